/*
 * Request to add a single player to a team, carrying a pin, a country code, a mobile number and a
 * one-time code alongside the ids. All six values are strings, stored exactly as given with no
 * checks.
 */
package com.norvirex.norvirex.api.request;

public class AddPlayerToTeamRequestWithSecurity {

    private String playerId;
    private String teamId;
    private String pin;
    private String countryCode;
    private String mobile;

    private String otp;

    public AddPlayerToTeamRequestWithSecurity(String playerId, String teamId, String pin, String countryCode, String mobile, String otp) {
        this.playerId = playerId;
        this.teamId = teamId;
        this.pin = pin;
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.otp = otp;
    }
}
