/*
 * Carries a JSON array of player ids and one team id; the array is kept by reference, so edits
 * made before serialization appear in the request.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.JsonArray;

public class AddPlayerToTeamRequest {

    private JsonArray playerIds;
    private String teamId;

    public AddPlayerToTeamRequest(JsonArray playerIds, String teamId) {
        this.playerIds = playerIds;
        this.teamId = teamId;
    }
}
