/*
 * Pairs a string match id with an int tournament id for a token check.
 */
package com.norvirex.norvirex.api.request;

public class CheckUserTokenRequest {

    private String matchId;

    private int tournamentId;

    public CheckUserTokenRequest(String matchId, int tournamentId) {
        this.matchId = matchId;
        this.tournamentId = tournamentId;
    }
}
