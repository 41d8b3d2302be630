package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of TypeOfWicketsModel, filled by Gson from the server JSON (snake_case keys).
 */
public class TypeOfWicketsModel {
    @Expose
    @SerializedName("graph_config")
    private String graphConfig;
    @Expose
    @SerializedName("graph_data")
    private String graphData;
    @Expose
    @SerializedName("match_info")
    private MatchInfo matchInfo;
    @Expose
    @SerializedName("statement")
    private ArrayList<String> statement;

    public TypeOfWicketsModel() {
    }

    public String getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(String graphConfig) {
        this.graphConfig = graphConfig;
    }

    public String getGraphData() {
        return graphData;
    }

    public void setGraphData(String graphData) {
        this.graphData = graphData;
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
}
