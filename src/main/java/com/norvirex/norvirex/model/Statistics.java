package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of Statistics, filled by Gson from the server JSON (snake_case keys).
 */
public class Statistics {
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    @Expose
    @SerializedName("graph_data")
    private String graphData;
    @Expose
    @SerializedName("team_a")
    private ArrayList<TitleValueModel> teamA;
    @Expose
    @SerializedName("team_b")
    private ArrayList<TitleValueModel> teamB;

    public Statistics() {
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public String getGraphData() {
        return graphData;
    }

    public void setGraphData(String graphData) {
        this.graphData = graphData;
    }

    public ArrayList<TitleValueModel> getTeamA() {
        return teamA;
    }

    public void setTeamA(ArrayList<TitleValueModel> teamA) {
        this.teamA = teamA;
    }

    public ArrayList<TitleValueModel> getTeamB() {
        return teamB;
    }

    public void setTeamB(ArrayList<TitleValueModel> teamB) {
        this.teamB = teamB;
    }
}
