package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of CaptaincyGridModel, filled by Gson from the server JSON (snake_case keys).
 */
public class CaptaincyGridModel {
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;

    public CaptaincyGridModel() {
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }
}
