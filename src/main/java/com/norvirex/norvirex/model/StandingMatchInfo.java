/*
 * Holds one match listed under a standings row, with its date, a team name, a margin text and a
 * won flag, all filled by Gson.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of StandingMatchInfo, filled by Gson from the server JSON (snake_case keys).
 */
public class StandingMatchInfo {
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("team_name")
    private String teamName;
    @Expose
    @SerializedName("win_by")
    private String winBy;
    @Expose
    @SerializedName("is_won")
    private int isWon;

    public StandingMatchInfo() {
    }

    public String getDate() {
        return date;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getWinBy() {
        return winBy;
    }

    /**
     * Returns the raw int from is_won, not a boolean, and zero when the key is missing.
     */
    public int isWon() {
        return isWon;
    }
}
