package com.norvirex.norvirex.api.request;

/**
 * Verifies the OTP sent to a mobile (or an email).
 */
public class VerifyOtpRequest {
    private String countryCode;
    private String mobile;
    private String otp;
    private String pseudoId;

    public VerifyOtpRequest(String countryCode, String mobile, String otp, String pseudoId) {
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.otp = otp;
        this.pseudoId = pseudoId;
    }
}
