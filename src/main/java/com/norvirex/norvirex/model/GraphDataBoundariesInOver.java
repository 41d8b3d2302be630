/*
 * Holds one Gson-read graph entry about boundaries by over for a team's inning: the per-over rows,
 * a run total, bowler names, the inning and the team id, each taken from its snake_case key.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of GraphDataBoundariesInOver, filled by Gson from the server JSON (snake_case keys).
 */
public class GraphDataBoundariesInOver {
    /**
     * Rows for the overs; stays null when the JSON has no over_data key, because the no-argument
     * constructor never sets it.
     */
    @Expose
    @SerializedName("over_data")
    private ArrayList<OverDataHighestRun> overData;
    /**
     * Stays 0 when total_runs is absent, so 0 can mean either no runs or no key.
     */
    @Expose
    @SerializedName("total_runs")
    private int totalRuns;
    @Expose
    @SerializedName("bowler_name")
    private java.util.List<String> bowlerName;

    public GraphDataBoundariesInOver() {
    }

    public ArrayList<OverDataHighestRun> getOverData() {
        return overData;
    }

    public void setOverData(ArrayList<OverDataHighestRun> overData) {
        this.overData = overData;
    }

    public int getTotalRuns() {
        return totalRuns;
    }

    public void setTotalRuns(int totalRuns) {
        this.totalRuns = totalRuns;
    }

    public java.util.List<String> getBowlerName() {
        return bowlerName;
    }

    public void setBowlerName(java.util.List<String> bowlerName) {
        this.bowlerName = bowlerName;
    }

    /**
     * The inning arrives as text here, unlike the Integer inning of the maiden-over model, so
     * numeric comparison needs parsing first.
     */
    @Expose
    @SerializedName("inning")
    private String inning;

    public String getInning() {
        return inning;
    }

    public void setInning(String inning) {
        this.inning = inning;
    }

    @Expose
    @SerializedName("team_id")
    private int teamId;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }
}
