/*
 * Sign-in payload that holds a mobile number, a country code and a country id, plus either a
 * captcha token or an email. The two mobile-based constructors also set a token made by encrypting
 * the mobile number. The email constructor sets no token.
 */
package com.norvirex.norvirex.api.request;

import util.CryptoUtils;

public class SigninRequest {
    private String mobile;
    private String token;
    private String captchaToken;
    private String countryCode;
    /**
     * Package-private, unlike the other fields, so classes in this package can read it directly.
     */
    int countryId;
    private String email;

    public SigninRequest(String mobile, String countryCode, int countryId) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.countryId = countryId;
        try {
            // An encryption failure is only printed, which leaves token null in an otherwise
            // complete request.
            this.token = CryptoUtils.encrypt(mobile);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * The same as the first constructor, but it also carries the captcha token.
     */
    public SigninRequest(String captchaToken, String mobile, String countryCode, int countryId) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.countryId = countryId;
        this.captchaToken = captchaToken;
        try {
            this.token = CryptoUtils.encrypt(mobile);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Sets neither a token nor a captcha token, so both stay null.
     */
    public SigninRequest(String mobile, String countryCode, int countryId, String email) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.countryId = countryId;
        this.email = email;
    }
}
