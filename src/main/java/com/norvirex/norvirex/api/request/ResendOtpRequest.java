/*
 * Request payload for resending a one-time code. The two-argument form also sets a token made by
 * encrypting the mobile number; the email form leaves the token null.
 */
package com.norvirex.norvirex.api.request;

import util.CryptoUtils;

public class ResendOtpRequest {
    private String mobile;
    private String token;
    private String countryCode;
    private String email;

    public ResendOtpRequest(String mobile, String countryCode) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        try {
            // If encryption throws, the stack trace is printed and token stays null, yet the
            // object is still returned.
            this.token = CryptoUtils.encrypt(mobile);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public ResendOtpRequest(String mobile, String countryCode, String email) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.email = email;
    }
}
