/*
 * Names one inning of one match with two ints, for deletion.
 */
package com.norvirex.norvirex.api.request;

public class DeleteMatchInningRequest {


    private int matchId;
    private int inning;

    public DeleteMatchInningRequest(int matchId, int inning) {
        this.matchId = matchId;
        this.inning = inning;
    }
}
