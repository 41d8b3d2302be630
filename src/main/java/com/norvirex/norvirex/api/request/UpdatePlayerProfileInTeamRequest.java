/*
 * Sends a team id, a captain id and a JSON array of player entries; the array is held by
 * reference, not copied.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.JsonArray;

public class UpdatePlayerProfileInTeamRequest {

    private String teamId;

    private String captainId;

    private JsonArray players;

    public UpdatePlayerProfileInTeamRequest(String teamId, String captainId, JsonArray players) {
        this.teamId = teamId;
        this.captainId = captainId;
        this.players = players;
    }
}
