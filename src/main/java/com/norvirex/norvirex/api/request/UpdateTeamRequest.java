/*
 * Two constructors: the two-argument one leaves name null, so it sets only teamId, an int, and
 * cityId, a string.
 */
package com.norvirex.norvirex.api.request;

public class UpdateTeamRequest {

    private String name;

    private int teamId;

    private String cityId;


    public UpdateTeamRequest(int teamId, String name, String cityId) {
        this.name = name;
        this.teamId = teamId;
        this.cityId = cityId;
    }

    public UpdateTeamRequest(int teamId, String cityId) {
        this.teamId = teamId;
        this.cityId = cityId;
    }
}
