/*
 * Wraps a single string player id.
 */
package com.norvirex.norvirex.api.request;

public class PlayerIdRequest {

    private String playerId;

    public PlayerIdRequest(String playerId) {
        this.playerId = playerId;
    }
}
