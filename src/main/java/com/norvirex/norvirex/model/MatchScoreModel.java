package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of MatchScoreModel, filled by Gson from the server JSON (snake_case keys).
 */
public class MatchScoreModel {
    @Expose
    @SerializedName("match_inning")
    private boolean matchInning;
    @Expose
    @SerializedName("team_a")
    private String teamA;
    @Expose
    @SerializedName("team_b")
    private String teamB;
    @Expose
    @SerializedName("match_summary")
    private String matchSummary;

    public MatchScoreModel() {
    }

    public boolean getMatchInning() {
        return matchInning;
    }

    public void setMatchInning(boolean matchInning) {
        this.matchInning = matchInning;
    }

    public String getTeamA() {
        return teamA;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }

    public String getMatchSummary() {
        return matchSummary;
    }

    public void setMatchSummary(String matchSummary) {
        this.matchSummary = matchSummary;
    }
}
