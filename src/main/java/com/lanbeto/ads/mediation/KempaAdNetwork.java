package com.lanbeto.ads.mediation;

import java.util.HashSet;
import java.util.Set;

/** One ad network in the ad config (name as in ADVendor) and its ad units. */
public class KempaAdNetwork {
    private String name = "";
    private Set<KempaAdUnit> kempaAdUnits = new HashSet<>();

    public String getName() {
        return name;
    }

    public Set<KempaAdUnit> getKempaAdUnits() {
        return kempaAdUnits;
    }

    public void setKempaAdUnits(Set<KempaAdUnit> kempaAdUnits) {
        this.kempaAdUnits = kempaAdUnits;
    }
}
