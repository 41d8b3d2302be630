package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of BoundaryComparisonModel, filled by Gson from the server JSON (snake_case keys).
 */
public class BoundaryComparisonModel {
    @Expose
    @SerializedName("graph_config")
    private String graphConfig;

    public BoundaryComparisonModel() {
    }

    public String getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(String graphConfig) {
        this.graphConfig = graphConfig;
    }
}
