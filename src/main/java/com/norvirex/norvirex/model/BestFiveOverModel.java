package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of BestFiveOverModel (best five overs of each team), filled by Gson from the server JSON (snake_case keys): the card config, the match, the statement lines and the graph rows.
 */
public class BestFiveOverModel {
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    @Expose
    @SerializedName("match_info")
    private MatchInfo matchInfo;
    @Expose
    @SerializedName("statement")
    private ArrayList<String> statement;
    @Expose
    @SerializedName("graph_data")
    private ArrayList<GraphDataBestFiveOver> graphData;

    public BestFiveOverModel() {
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

    public ArrayList<String> getStatement() {
        return statement;
    }

    public void setStatement(ArrayList<String> statement) {
        this.statement = statement;
    }

    public ArrayList<GraphDataBestFiveOver> getGraphData() {
        return graphData;
    }

    public void setGraphData(ArrayList<GraphDataBestFiveOver> graphData) {
        this.graphData = graphData;
    }
}
