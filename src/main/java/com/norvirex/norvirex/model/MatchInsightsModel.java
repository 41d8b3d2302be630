package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of a match insights card whose graph rows differ by card (OvertOverModel, Extras), filled by Gson from the server JSON (snake_case keys).
 */
public class MatchInsightsModel {
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    @Expose
    @SerializedName("match_info")
    private MatchInfo matchInfo;
    @Expose
    @SerializedName("graph_data")
    private java.util.ArrayList<Object> graphData;

    public MatchInsightsModel() {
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

    public java.util.ArrayList<Object> getGraphData() {
        return graphData;
    }

    public void setGraphData(java.util.ArrayList<Object> graphData) {
        this.graphData = graphData;
    }
}
