/*
 * Holds one batting partnership for a team and an inning: each batter's name, runs and balls, and
 * the pair's total runs and balls. Objects come either from Gson through the annotated fields or
 * from the JSONObject constructor, which reads the same snake_case keys by hand. If a key is
 * renamed, the annotation and that constructor must be changed together.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;

/**
 * Model of MatchGraphPartnership, filled by Gson from the server JSON (snake_case keys).
 */
public class MatchGraphPartnership {
    @Expose
    @SerializedName("player_run_a")
    private int playerRunA;
    @Expose
    @SerializedName("player_run_b")
    private int playerRunB;
    @Expose
    @SerializedName("total_runs")
    private int totalRuns;
    @Expose
    @SerializedName("total_balls")
    private int totalBalls;
    @Expose
    @SerializedName("player_name_a")
    private String playerNameA;
    /**
     * Each batter's balls are text while the runs are int, so the constructor fills them with
     * optString and optInt respectively.
     */
    @Expose
    @SerializedName("player_ball_a")
    private String playerBallA;
    @Expose
    @SerializedName("player_name_b")
    private String playerNameB;
    @Expose
    @SerializedName("player_ball_b")
    private String playerBallB;
    @Expose
    @SerializedName("inning")
    private int inning;
    @Expose
    @SerializedName("team_id")
    private int teamId;

    public MatchGraphPartnership() {
    }

    /**
     * An absent key gives 0 or an empty string, never an exception. The totals are read from the
     * JSON, not computed from the two batters' figures, so they need not equal the sums.
     */
    public MatchGraphPartnership(JSONObject json) {
        playerRunA = json.optInt("player_run_a");
        playerRunB = json.optInt("player_run_b");
        totalRuns = json.optInt("total_runs");
        totalBalls = json.optInt("total_balls");
        playerNameA = json.optString("player_name_a");
        playerBallA = json.optString("player_ball_a");
        playerNameB = json.optString("player_name_b");
        playerBallB = json.optString("player_ball_b");
        inning = json.optInt("inning");
        teamId = json.optInt("team_id");
    }

    public int getPlayerRunA() {
        return playerRunA;
    }

    public int getPlayerRunB() {
        return playerRunB;
    }

    public int getTotalRuns() {
        return totalRuns;
    }

    public int getTotalBalls() {
        return totalBalls;
    }

    public String getPlayerNameA() {
        return playerNameA;
    }

    public String getPlayerBallA() {
        return playerBallA;
    }

    public String getPlayerNameB() {
        return playerNameB;
    }

    public String getPlayerBallB() {
        return playerBallB;
    }

    public int getInning() {
        return inning;
    }

    public int getTeamId() {
        return teamId;
    }
}
