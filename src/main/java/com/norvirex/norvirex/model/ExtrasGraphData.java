package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of ExtrasGraphData, filled by Gson from the server JSON (snake_case keys).
 */
public class ExtrasGraphData {
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;

    public ExtrasGraphData() {
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    // The totals of one player's extras (ProPersonalizedChartsFragmentKt's pie): wides and no balls.
    @Expose
    @SerializedName("all")
    private ExtraGraphModel all;

    public ExtraGraphModel getAll() {
        return all;
    }
}
