package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of ExtraGraphModel, filled by Gson from the server JSON (snake_case keys).
 */
public class ExtraGraphModel {
    @Expose
    @SerializedName("extra_runs")
    private int extraRuns;
    @Expose
    @SerializedName("type")
    private String type;

    public ExtraGraphModel() {
    }

    public int getExtraRuns() {
        return extraRuns;
    }

    public void setExtraRuns(int extraRuns) {
        this.extraRuns = extraRuns;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    // A bowler's extras in the player comparison (BowlingComparisonFragment): wides and no balls, and
    // in how many overs one of each comes.
    @Expose
    @SerializedName("total_overs")
    private String totalOvers;
    @Expose
    @SerializedName("wide")
    private int wide;
    @Expose
    @SerializedName("wide_per")
    private String widePer;
    @Expose
    @SerializedName("noball")
    private int noball;
    @Expose
    @SerializedName("noball_per")
    private String noballPer;

    public String getTotalOvers() {
        return totalOvers;
    }

    public int getWide() {
        return wide;
    }

    public String getWidePer() {
        return widePer;
    }

    public int getNoball() {
        return noball;
    }

    public String getNoballPer() {
        return noballPer;
    }
}
