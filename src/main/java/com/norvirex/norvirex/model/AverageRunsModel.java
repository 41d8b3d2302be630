package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of AverageRunsModel, filled by Gson from the server JSON (snake_case keys).
 */
public class AverageRunsModel {
    @Expose
    @SerializedName("graph_config")
    private String graphConfig;
    @Expose
    @SerializedName("graph_data")
    private GraphData graphData;

    public AverageRunsModel() {
    }

    public String getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(String graphConfig) {
        this.graphConfig = graphConfig;
    }

    public GraphData getGraphData() {
        return graphData;
    }

    public void setGraphData(GraphData graphData) {
        this.graphData = graphData;
    }
}
