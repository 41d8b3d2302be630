/*
 * Logs a contact made with a service listing: its id, a type, the mobile number used and the
 * contact person's name.
 */
package com.norvirex.norvirex.api.request;

public class ServicesContactLogRequest {
    private String contactId;

    private String type;

    private String mobile;

    private String contactPersonName;

    public ServicesContactLogRequest(String contactId, String type, String mobile, String contactPersonName) {
        this.contactId = contactId;
        this.type = type;
        this.mobile = mobile;
        this.contactPersonName = contactPersonName;
    }
}
