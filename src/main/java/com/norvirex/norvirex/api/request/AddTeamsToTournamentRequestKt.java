/*
 * Holds a JSON array of teams and a tournament id, both set once by the constructor; the class has
 * no accessors.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.JsonArray;

/**
 * The teams added to a tournament.
 */
public class AddTeamsToTournamentRequestKt {
    private JsonArray teams;
    private String tournamentId;

    public AddTeamsToTournamentRequestKt(JsonArray teams, String tournamentId) {
        this.teams = teams;
        this.tournamentId = tournamentId;
    }
}
