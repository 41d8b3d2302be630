/*
 * Contact form payload: name, a mobile number with a separate country code, message text and a
 * type string, all stored as given.
 */
package com.norvirex.norvirex.api.request;

public class ContactUsRequest {
    private String name;
    private String mobile;
    private String message;
    private String type;
    private String countryCode;

    /**
     * countryCode comes last here, after type.
     */
    public ContactUsRequest(String name, String mobile, String message, String type, String countryCode) {
        this.name = name;
        this.mobile = mobile;
        this.message = message;
        this.type = type;
        this.countryCode = countryCode;
    }
}
