package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of BestPartnershipModel (best partnership of each team), filled by Gson from the server JSON (snake_case keys): the card config, the match, the statement lines and the graph rows.
 */
public class BestPartnershipModel {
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
    private ArrayList<BestPartnershipData> graphData;

    public BestPartnershipModel() {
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

    public ArrayList<BestPartnershipData> getGraphData() {
        return graphData;
    }

    public void setGraphData(ArrayList<BestPartnershipData> graphData) {
        this.graphData = graphData;
    }
}
