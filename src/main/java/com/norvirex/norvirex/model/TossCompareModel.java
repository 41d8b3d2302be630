/*
 * Compares two teams' toss records: a TossInsights for each team, a shared GraphConfig and a list
 * of statement rows per team. The statements use TitleValueModel, whose getItemType always returns
 * 2, so they can feed a multi-type list adapter directly.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of TossCompareModel, filled by Gson from the server JSON (snake_case keys).
 */
public class TossCompareModel {
    @Expose
    @SerializedName("team_a")
    private TossInsights teamA;
    @Expose
    @SerializedName("team_b")
    private TossInsights teamB;
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    /**
     * Declared as ArrayList rather than List, so Gson builds ArrayList instances; a missing key
     * leaves the field null, not an empty list.
     */
    @Expose
    @SerializedName("statements_team_a")
    private java.util.ArrayList<TitleValueModel> statementsTeamA;
    @Expose
    @SerializedName("statements_team_b")
    private java.util.ArrayList<TitleValueModel> statementsTeamB;

    public TossCompareModel() {
    }

    public TossInsights getTeamA() {
        return teamA;
    }

    public void setTeamA(TossInsights teamA) {
        this.teamA = teamA;
    }

    public TossInsights getTeamB() {
        return teamB;
    }

    public void setTeamB(TossInsights teamB) {
        this.teamB = teamB;
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    /**
     * Returns the stored list itself, so adding to it changes this model.
     */
    public java.util.ArrayList<TitleValueModel> getStatementsTeamA() {
        return statementsTeamA;
    }

    public void setStatementsTeamA(java.util.ArrayList<TitleValueModel> statementsTeamA) {
        this.statementsTeamA = statementsTeamA;
    }

    public java.util.ArrayList<TitleValueModel> getStatementsTeamB() {
        return statementsTeamB;
    }

    public void setStatementsTeamB(java.util.ArrayList<TitleValueModel> statementsTeamB) {
        this.statementsTeamB = statementsTeamB;
    }
}
