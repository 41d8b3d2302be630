package com.norvirex.norvirex.api.request;

/**
 * Asks whether the user may create a match between two teams.
 */
public class CheckUserCreateMatchRequest {
    private int teamAId;
    private int teamBId;
    private int tournamentId;

    public CheckUserCreateMatchRequest(int teamAId, int teamBId, int tournamentId) {
        this.teamAId = teamAId;
        this.teamBId = teamBId;
        this.tournamentId = tournamentId;
    }
}
