/*
 * Holds a new team's name, city id and tournament id as strings, each copied unchanged.
 */
package com.norvirex.norvirex.api.request;

public class AddTeamRequest {

    private String name;

    private String cityId;

    private String tournamentId;


    public AddTeamRequest(String name, String cityId, String tournamentId) {
        this.name = name;
        this.cityId = cityId;
        this.tournamentId = tournamentId;
    }
}
