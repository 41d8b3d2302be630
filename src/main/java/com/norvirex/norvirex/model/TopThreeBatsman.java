/*
 * Wraps one response for a best-batsmen chart: a GraphConfig, the MatchInfo and the
 * GraphDataBestBatsman series, each under its own key. Every part has a getter and a setter, so
 * parts can be swapped after Gson builds the object.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of TopThreeBatsman, filled by Gson from the server JSON (snake_case keys).
 */
public class TopThreeBatsman {
    /**
     * Each nested object is null when its key is absent, so callers check it before reading its
     * fields.
     */
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    @Expose
    @SerializedName("match_info")
    private MatchInfo matchInfo;
    @Expose
    @SerializedName("graph_data_best_batsman")
    private GraphDataBestBatsman graphDataBestBatsman;

    public TopThreeBatsman() {
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public GraphDataBestBatsman getGraphDataBestBatsman() {
        return graphDataBestBatsman;
    }

    public void setGraphDataBestBatsman(GraphDataBestBatsman graphDataBestBatsman) {
        this.graphDataBestBatsman = graphDataBestBatsman;
    }
}
