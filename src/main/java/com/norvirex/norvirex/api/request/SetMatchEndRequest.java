/*
 * Ends a match with a result, a win-by text and the winning team id, each sent as a string.
 */
package com.norvirex.norvirex.api.request;

public class SetMatchEndRequest {

    private String matchId;

    private String matchResult;

    private String winBy;

    private String wonTeamId;

    public SetMatchEndRequest(String matchId, String matchResult, String winBy, String wonTeamId) {
        this.matchId = matchId;
        this.matchResult = matchResult;
        this.winBy = winBy;
        this.wonTeamId = wonTeamId;
    }
}
