/*
 * Wraps the captaincy grid card as two parts, a GraphConfig and the CaptaincyGridData it shows.
 * Gson reads each part from its snake_case key and leaves it null when that key is missing.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of the captaincy grid card, filled by Gson from the server JSON (snake_case keys).
 */
public class CaptaincyGridModel {
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    @Expose
    @SerializedName("captaincy_grid_data")
    private CaptaincyGridData captaincyGridData;

    public CaptaincyGridModel() {
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public CaptaincyGridData getCaptaincyGridData() {
        return captaincyGridData;
    }

    public void setCaptaincyGridData(CaptaincyGridData captaincyGridData) {
        this.captaincyGridData = captaincyGridData;
    }
}
