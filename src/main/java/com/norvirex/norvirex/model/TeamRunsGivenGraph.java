/*
 * Holds one point of a team's runs-given graph: boxed runs, average wickets and over number, plus
 * maximum and gap kept as strings. The setters let code fill or adjust a point after Gson builds
 * it, though over has a getter only.
 */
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
    /**
     * Boxed Float and Integer fields stay null when a key is absent, so unboxing them into float
     * or int arithmetic throws NullPointerException.
     */
    @Expose
    @SerializedName("runs")
    private Float runs;
    @Expose
    @SerializedName("avg_wickets")
    private Float avgWickets;
    @Expose
    @SerializedName("over")
    private Integer over;
    @Expose
    @SerializedName("gap")
    private String gap;

    public TeamRunsGivenGraph() {
    }

    public String getMaximum() {
        return maximum;
    }

    public void setMaximum(String maximum) {
        this.maximum = maximum;
    }
    public Integer getOver() {
        return over;
    }
    public Float getRuns() {
        return runs;
    }

    public void setRuns(Float runs) {
        this.runs = runs;
    }

    public Float getAvgWickets() {
        return avgWickets;
    }

    public void setAvgWickets(Float avgWickets) {
        this.avgWickets = avgWickets;
    }

    public String getGap() {
        return gap;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }
}
