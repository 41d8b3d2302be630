/*
 * Holds one point of a match graph for a team and an inning: over number, runs, total score, run
 * rate, and the wickets attached to that point. Gson fills every field, including the wicket list.
 * The JSONObject constructor reads only the scalar keys.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.json.JSONObject;

/**
 * Model of MatchGraphData, filled by Gson from the server JSON (snake_case keys).
 */
public class MatchGraphData {
    @Expose
    @SerializedName("wicket")
    private List<MatchGraphDataWickets> wicket;
    @Expose
    @SerializedName("inning")
    private int inning;
    @Expose
    @SerializedName("total_score")
    private int totalScore;
    @Expose
    @SerializedName("team_id")
    private int teamId;
    @Expose
    @SerializedName("run_rate")
    private String runRate;
    @Expose
    @SerializedName("over")
    private int over;
    @Expose
    @SerializedName("runs")
    private int runs;

    public MatchGraphData() {
    }

    /**
     * Does not read the wicket key, so getWicket returns null for objects built here. Missing
     * numbers become 0 and missing strings become empty.
     */
    public MatchGraphData(JSONObject json) {
        inning = json.optInt("inning");
        totalScore = json.optInt("total_score");
        teamId = json.optInt("team_id");
        runRate = json.optString("run_rate");
        over = json.optInt("over");
        runs = json.optInt("runs");
    }

    public List<MatchGraphDataWickets> getWicket() {
        return wicket;
    }

    public int getInning() {
        return inning;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getRunRate() {
        return runRate;
    }

    public int getOver() {
        return over;
    }

    public int getRuns() {
        return runs;
    }
}
