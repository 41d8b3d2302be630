package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of ExtraRunGivenModel, filled by Gson from the server JSON (snake_case keys).
 */
public class ExtraRunGivenModel {
    @Expose
    @SerializedName("graph_config")
    private String graphConfig;
    @Expose
    @SerializedName("match_info")
    private boolean matchInfo;
    @Expose
    @SerializedName("graph_data")
    private ArrayList<GraphData> graphData;
    @Expose
    @SerializedName("statement")
    private ArrayList<Object> statement;

    public ExtraRunGivenModel() {
    }

    public String getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(String graphConfig) {
        this.graphConfig = graphConfig;
    }

    public boolean getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(boolean matchInfo) {
        this.matchInfo = matchInfo;
    }

    public ArrayList<GraphData> getGraphData() {
        return graphData;
    }

    public void setGraphData(ArrayList<GraphData> graphData) {
        this.graphData = graphData;
    }

    public ArrayList<Object> getStatement() {
        return statement;
    }

    public void setStatement(ArrayList<Object> statement) {
        this.statement = statement;
    }
}
