package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of TeamRunsGivenGraph, filled by Gson from the server JSON (snake_case keys).
 */
public class TeamRunsGivenGraph {
    @Expose
    @SerializedName("maximum")
    private String maximum;
    @Expose
    @SerializedName("runs")
    private String runs;
    @Expose
    @SerializedName("avg_wickets")
    private int avgWickets;
    @Expose
    @SerializedName("gap")
    private String gap;

    public TeamRunsGivenGraph() {
    }

    public String getMaximum() {
        return maximum;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public int getAvgWickets() {
        return avgWickets;
    }

    public void setAvgWickets(int avgWickets) {
        this.avgWickets = avgWickets;
    }

    public String getGap() {
        return gap;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }
}
