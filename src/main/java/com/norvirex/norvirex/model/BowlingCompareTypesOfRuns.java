/*
 * Holds a types-of-runs comparison between team A and team B: one VelriLin.TypesOfRunsGraphData
 * per team, one graph config shared by both, and a title/value statement list for each team. Gson
 * fills all of them from the keys named in @SerializedName, and the accessors only read and
 * replace the fields.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of BowlingCompareTypesOfRuns, filled by Gson from the server JSON (snake_case keys).
 */
public class BowlingCompareTypesOfRuns {
    /**
     * The two team fields share one type; each is null if its key is missing from the JSON.
     */
    @Expose
    @SerializedName("team_a")
    private VelriLin.TypesOfRunsGraphData teamA;
    @Expose
    @SerializedName("team_b")
    private VelriLin.TypesOfRunsGraphData teamB;
    /**
     * A single config applies to both teams' data; there is no per-team config.
     */
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    /**
     * Written with the full java.util.ArrayList name because the file does not import it; each
     * list is null, not empty, when its key is absent.
     */
    @Expose
    @SerializedName("statements_team_a")
    private java.util.ArrayList<TitleValueModel> statementsTeamA;
    @Expose
    @SerializedName("statements_team_b")
    private java.util.ArrayList<TitleValueModel> statementsTeamB;

    /**
     * No-arg constructor for Gson.
     */
    public BowlingCompareTypesOfRuns() {
    }

    public VelriLin.TypesOfRunsGraphData getTeamA() {
        return teamA;
    }

    public void setTeamA(VelriLin.TypesOfRunsGraphData teamA) {
        this.teamA = teamA;
    }

    public VelriLin.TypesOfRunsGraphData getTeamB() {
        return teamB;
    }

    public void setTeamB(VelriLin.TypesOfRunsGraphData teamB) {
        this.teamB = teamB;
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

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
