package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of BestBatsmanInInningModel, filled by Gson from the server JSON (snake_case keys).
 */
public class BestBatsmanInInningModel {
    @Expose
    @SerializedName("graph_config")
    private boolean graphConfig;
    @Expose
    @SerializedName("match_info")
    private boolean matchInfo;
    @Expose
    @SerializedName("statement")
    private ArrayList<String> statement;
    @Expose
    @SerializedName("graph_data")
    private TopBatsman graphData;

    public BestBatsmanInInningModel() {
    }

    public boolean getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(boolean graphConfig) {
        this.graphConfig = graphConfig;
    }

    public boolean getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(boolean matchInfo) {
        this.matchInfo = matchInfo;
    }

    public ArrayList<String> getStatement() {
        return statement;
    }

    public void setStatement(ArrayList<String> statement) {
        this.statement = statement;
    }

    public TopBatsman getGraphData() {
        return graphData;
    }

    public void setGraphData(TopBatsman graphData) {
        this.graphData = graphData;
    }
}
