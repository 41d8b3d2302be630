/*
 * Request for an umpire-type service listing with city, service, contact, match count, prices and
 * experience. Unlike the coach request, the caller supplies type. Counts and prices are strings,
 * so no numeric format is enforced here.
 */
package com.norvirex.norvirex.api.request;

public class AddUmpireRequest {

    private String name;
    private int cityId;
    private int type;
    private int serviceId;
    private String primaryContact;
    private String matchCount;
    private String perMatchPrice;
    private String perDayPrice;
    private String experience;
    /**
     * Not a constructor parameter, so it always holds the empty string.
     */
    private String address = "";

    /**
     * The parameter order differs from the field order: cityId comes before serviceId, and type
     * comes last.
     */
    public AddUmpireRequest(String name, int cityId, int serviceId, String primaryContact,
                            String matchCount, String perMatchPrice, String perDayPrice, String experience, int type) {
        this.name = name;
        this.cityId = cityId;
        this.type = type;
        this.serviceId = serviceId;
        this.primaryContact = primaryContact;
        this.matchCount = matchCount;
        this.perMatchPrice = perMatchPrice;
        this.perDayPrice = perDayPrice;
        this.experience = experience;
    }
}
