/*
 * One match entry inside a leaderboard row, with a match id, team name, score and date. Only Gson
 * sets these fields, since there are no setters.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of LeaderBoardMatchInfo, filled by Gson from the server JSON (snake_case keys).
 */
public class LeaderBoardMatchInfo {
    /**
     * This is an int, so a missing "match_id" reads as 0 rather than null.
     */
    @Expose
    @SerializedName("match_id")
    private int matchId;

    public LeaderBoardMatchInfo() {
    }

    public int getMatchId() {
        return matchId;
    }

    @Expose
    @SerializedName("team_name")
    private String teamName;
    @Expose
    @SerializedName("score")
    private String score;
    @Expose
    @SerializedName("date")
    private String date;

    public String getTeamName() {
        return teamName;
    }

    public String getScore() {
        return score;
    }

    public String getDate() {
        return date;
    }
}
