package com.norvirex.norvirex.api.request;

/**
 * Signs in (or resets) with the PIN; the mobile and country code are null for a guest.
 */
public class SigninPinRequest {
    private String mobile;
    private String countryCode;
    private String pin;
    private String pseudoId;

    public SigninPinRequest(String mobile, String countryCode, String pin, String pseudoId) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.pin = pin;
        this.pseudoId = pseudoId;
    }
}
