package com.lanbeto.ads.mediation;

/** One ad unit in the ad config: its id, type ("banner", "app_open", "rewarded"), banner size and eCPM. */
public class KempaAdUnit {
    private String adUnit = "";
    private String type = "";
    private String size = "";
    private float ecpm = -1f;

    public String getAdUnit() {
        return adUnit;
    }

    public String getType() {
        return type;
    }

    public String getSize() {
        return size;
    }

    public float getEcpm() {
        return ecpm;
    }
}
