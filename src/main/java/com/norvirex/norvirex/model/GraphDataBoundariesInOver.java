package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of GraphDataBoundariesInOver, filled by Gson from the server JSON (snake_case keys).
 */
public class GraphDataBoundariesInOver {
    @Expose
    @SerializedName("over_data")
    private ArrayList<Object> overData;
    @Expose
    @SerializedName("total_runs")
    private int totalRuns;
    @Expose
    @SerializedName("bowler_name")
    private String bowlerName;

    public GraphDataBoundariesInOver() {
    }

    public ArrayList<Object> getOverData() {
        return overData;
    }

    public void setOverData(ArrayList<Object> overData) {
        this.overData = overData;
    }

    public int getTotalRuns() {
        return totalRuns;
    }

    public void setTotalRuns(int totalRuns) {
        this.totalRuns = totalRuns;
    }

    public String getBowlerName() {
        return bowlerName;
    }

    public void setBowlerName(String bowlerName) {
        this.bowlerName = bowlerName;
    }
}
