/*
 * Assigns a service user to a match using int ids; type is public while the other fields are
 * private.
 */
package com.norvirex.norvirex.api.request;

public class SetMatchOfficialRequest {

    private int matchId;

    public int type;

    private int serviceUserId;

    public SetMatchOfficialRequest(int matchId, int type, int serviceUserId) {
        this.matchId = matchId;
        this.type = type;
        this.serviceUserId = serviceUserId;
    }
}
