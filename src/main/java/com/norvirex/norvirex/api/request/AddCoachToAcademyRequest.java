/*
 * Request body for adding a coach tied to a center, with type fixed at 4 and address left empty.
 * Its fields are private and have no accessors, so only a reflective serializer reads them.
 */
package com.norvirex.norvirex.api.request;

public class AddCoachToAcademyRequest {
    private String name;
    private int cityId;
    private int type;
    private int serviceId;
    private int centerId;
    private String primaryContact;
    private String description;
    /**
     * Not a constructor parameter, so it always holds the empty string.
     */
    private String address = "";

    public AddCoachToAcademyRequest(String name, int cityId, int centerId, int serviceId, String primaryContact, String description) {
        this.name = name;
        this.cityId = cityId;
        this.type = 4;
        this.serviceId = serviceId;
        this.centerId = centerId;
        this.primaryContact = primaryContact;
        this.description = description;
    }
}
