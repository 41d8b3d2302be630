/*
 * Wraps a single int match id.
 */
package com.norvirex.norvirex.api.request;

public class RemovePlayingSquadRequest {

    private int matchId;


    public RemovePlayingSquadRequest(int matchId) {
        this.matchId = matchId;
    }
}
