/*
 * Groups the data for a statistics view: a GraphConfig with its graph points, two per-team lists,
 * face-off rows and statements, each list made of TitleValueModel entries filled by Gson from the
 * named keys.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of Statistics, filled by Gson from the server JSON (snake_case keys).
 */
public class Statistics {
    /**
     * Getters hand out the stored list itself, not a copy, so changes a caller makes to it show up
     * in this object; lists whose key is absent stay null.
     */
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    @Expose
    @SerializedName("graph_data")
    private ArrayList<TitleValueModel> graphData;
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

    public ArrayList<TitleValueModel> getGraphData() {
        return graphData;
    }

    public void setGraphData(ArrayList<TitleValueModel> graphData) {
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

    /**
     * These two have getters only, so unlike the four above they are set only through Gson
     * parsing.
     */
    @Expose
    @SerializedName("face_off_data")
    private java.util.ArrayList<TitleValueModel> faceOffData;
    @Expose
    @SerializedName("statements")
    private java.util.ArrayList<TitleValueModel> statements;

    public java.util.ArrayList<TitleValueModel> getFaceOffData() {
        return faceOffData;
    }

    public java.util.ArrayList<TitleValueModel> getStatements() {
        return statements;
    }
}
