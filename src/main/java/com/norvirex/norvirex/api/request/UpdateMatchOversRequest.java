package com.norvirex.norvirex.api.request;

/**
 * The overs and balls of a match after the scorer changed them.
 */
public class UpdateMatchOversRequest {
    private String matchId;
    private String overs;
    private String balls;

    public UpdateMatchOversRequest(String matchId, String overs, String balls) {
        this.matchId = matchId;
        this.overs = overs;
        this.balls = balls;
    }
}
