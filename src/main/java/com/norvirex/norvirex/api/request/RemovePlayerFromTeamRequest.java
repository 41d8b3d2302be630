/*
 * Names the team and the player to remove, both as string ids.
 */
package com.norvirex.norvirex.api.request;

public class RemovePlayerFromTeamRequest {

    private String teamId;

    private String playerId;

    public RemovePlayerFromTeamRequest(String teamId, String playerId) {
        this.teamId = teamId;
        this.playerId = playerId;
    }
}
