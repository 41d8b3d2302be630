package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of HighestRunInOverModel (over with the most runs of each team), filled by Gson from the server JSON (snake_case keys): the card config, the match, the statement lines and the graph rows.
 */
public class HighestRunInOverModel {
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
    private ArrayList<GraphDataOver> graphData;

    public HighestRunInOverModel() {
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

    public ArrayList<GraphDataOver> getGraphData() {
        return graphData;
    }

    public void setGraphData(ArrayList<GraphDataOver> graphData) {
        this.graphData = graphData;
    }
}
