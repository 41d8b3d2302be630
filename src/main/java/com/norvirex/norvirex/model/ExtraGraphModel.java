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
}
