/*
 * At construction, copies the user's id, name and mobile next to the tournament and comment, so
 * later changes to that User are not reflected.
 */
package com.norvirex.norvirex.api.request;

import com.norvirex.norvirex.model.User;

public class TournamentInterest {

    private int tournamentId;
    private String tournamentName;
    private int userId;
    private String playerName;
    private String mobile;
    private String comment;

    /**
     * user must not be null, or the call to user.getUserId() throws a NullPointerException.
     */
    public TournamentInterest(int tournamentId, String tournamentName, User user, String comment) {
        this.tournamentId = tournamentId;
        this.tournamentName = tournamentName;
        this.userId = user.getUserId();
        this.playerName = user.getName();
        this.mobile = user.getMobile();
        this.comment = comment;
    }
}
