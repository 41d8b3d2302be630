/*
 * Wraps the performance-against card: its graph configuration plus one
 * BattingPerformanceAgainstData row for each entry of "graph_data", in JSON order.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of BattingPerformanceAgainstModel, filled by Gson from the server JSON (snake_case keys).
 */
public class BattingPerformanceAgainstModel {
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    /**
     * An absent "graph_data" key leaves this null rather than empty. setGraphData stores the given
     * list itself, not a copy.
     */
    @Expose
    @SerializedName("graph_data")
    private ArrayList<BattingPerformanceAgainstData> graphData;

    public BattingPerformanceAgainstModel() {
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public ArrayList<BattingPerformanceAgainstData> getGraphData() {
        return graphData;
    }

    public void setGraphData(ArrayList<BattingPerformanceAgainstData> graphData) {
        this.graphData = graphData;
    }
}
