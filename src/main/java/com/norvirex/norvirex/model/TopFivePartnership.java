/*
 * Holds one partnership between two batsmen labelled A and B. It records each one's runs and
 * balls, the pair's total runs and balls, extras, the match id, date text and overs, and a
 * highlight team string. All counts are ints filled by Gson, so absent keys read 0, and the class
 * offers getters only.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of TopFivePartnership, filled by Gson from the server JSON (snake_case keys).
 */
public class TopFivePartnership {
    @Expose
    @SerializedName("player_a_name")
    private String playerAName;
    @Expose
    @SerializedName("player_b_name")
    private String playerBName;
    @Expose
    @SerializedName("player_a_runs")
    private int playerARuns;
    @Expose
    @SerializedName("player_a_balls")
    private int playerABalls;
    @Expose
    @SerializedName("player_b_runs")
    private int playerBRuns;
    @Expose
    @SerializedName("player_b_balls")
    private int playerBBalls;
    /**
     * Totals are stored as received and not derived from the per-player fields, so nothing here
     * checks that totalRuns equals playerARuns plus playerBRuns plus extras.
     */
    @Expose
    @SerializedName("total_runs")
    private int totalRuns;
    @Expose
    @SerializedName("total_balls")
    private int totalBalls;
    /**
     * Date and time stay a raw string, and parsing and formatting are left to the caller.
     */
    @Expose
    @SerializedName("match_date_time")
    private String matchDateTime;
    @Expose
    @SerializedName("match_overs")
    private int matchOvers;
    @Expose
    @SerializedName("highlight_team")
    private String highlightTeam;
    @Expose
    @SerializedName("extras")
    private int extras;

    public TopFivePartnership() {
    }

    public String getPlayerAName() {
        return playerAName;
    }

    public String getPlayerBName() {
        return playerBName;
    }

    public int getPlayerARuns() {
        return playerARuns;
    }

    public int getPlayerABalls() {
        return playerABalls;
    }

    public int getPlayerBRuns() {
        return playerBRuns;
    }

    public int getPlayerBBalls() {
        return playerBBalls;
    }

    public int getTotalRuns() {
        return totalRuns;
    }

    public int getTotalBalls() {
        return totalBalls;
    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public int getMatchOvers() {
        return matchOvers;
    }

    public String getHighlightTeam() {
        return highlightTeam;
    }

    public int getExtras() {
        return extras;
    }

    @Expose
    @SerializedName("match_id")
    private int matchId;

    public int getMatchId() {
        return matchId;
    }
}
