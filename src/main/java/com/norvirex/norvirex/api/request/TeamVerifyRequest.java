/*
 * Pairs a team id with a one-time code to verify.
 */
package com.norvirex.norvirex.api.request;

public class TeamVerifyRequest {

    private String teamId;

    private String otp;

    public TeamVerifyRequest(String teamId, String otp) {
        this.teamId = teamId;
        this.otp = otp;
    }
}
