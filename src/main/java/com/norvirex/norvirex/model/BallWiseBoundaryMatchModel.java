/*
 * Pairs a card's graph configuration with a single GraphData object, read from the keys
 * "graph_config" and "graph_data". Both fields stay null when the JSON lacks them.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of BallWiseBoundaryMatchModel, filled by Gson from the server JSON (snake_case keys).
 */
public class BallWiseBoundaryMatchModel {
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    /**
     * GraphData here is the type of that name in this package, not the nested
     * BattingComparison.GraphData.
     */
    @Expose
    @SerializedName("graph_data")
    private GraphData graphData;

    public BallWiseBoundaryMatchModel() {
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public GraphData getGraphData() {
        return graphData;
    }

    public void setGraphData(GraphData graphData) {
        this.graphData = graphData;
    }
}
