package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of BestFiveOverModel, filled by Gson from the server JSON (snake_case keys).
 */
public class BestFiveOverModel {
    @Expose
    @SerializedName("graph_config")
    private String graphConfig;
    @Expose
    @SerializedName("match_info")
    private MatchInfo matchInfo;
    @Expose
    @SerializedName("graph_data")
    private ArrayList<GraphData> graphData;
    @Expose
    @SerializedName("statement")
    private ArrayList<String> statement;

    public BestFiveOverModel() {
    }

    public String getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(String graphConfig) {
        this.graphConfig = graphConfig;
    }

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public ArrayList<GraphData> getGraphData() {
        return graphData;
    }

    public void setGraphData(ArrayList<GraphData> graphData) {
        this.graphData = graphData;
    }

    public ArrayList<String> getStatement() {
        return statement;
    }

    public void setStatement(ArrayList<String> statement) {
        this.statement = statement;
    }
}
