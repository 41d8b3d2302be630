package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of FieldingComparison, filled by Gson from the server JSON (snake_case keys).
 */
public class FieldingComparison {
    @Expose
    @SerializedName("badges_data")
    private String badgesData;
    @Expose
    @SerializedName("out_type_graph_data")
    private String outTypeGraphData;

    public FieldingComparison() {
    }

    public String getBadgesData() {
        return badgesData;
    }

    public void setBadgesData(String badgesData) {
        this.badgesData = badgesData;
    }

    public String getOutTypeGraphData() {
        return outTypeGraphData;
    }

    public void setOutTypeGraphData(String outTypeGraphData) {
        this.outTypeGraphData = outTypeGraphData;
    }
}
