/*
 * Wraps a single string team id.
 */
package com.norvirex.norvirex.api.request;

public class TeamIdRequest {
    private String teamId;

    public TeamIdRequest(String teamId) {
        this.teamId = teamId;
    }
}
