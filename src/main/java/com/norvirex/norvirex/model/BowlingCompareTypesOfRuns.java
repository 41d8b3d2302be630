package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of BowlingCompareTypesOfRuns, filled by Gson from the server JSON (snake_case keys).
 */
public class BowlingCompareTypesOfRuns {
    @Expose
    @SerializedName("team_a")
    private String teamA;
    @Expose
    @SerializedName("team_b")
    private String teamB;
    @Expose
    @SerializedName("graph_config")
    private String graphConfig;
    @Expose
    @SerializedName("statements_team_a")
    private String statementsTeamA;
    @Expose
    @SerializedName("statements_team_b")
    private String statementsTeamB;

    public BowlingCompareTypesOfRuns() {
    }

    public String getTeamA() {
        return teamA;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }

    public String getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(String graphConfig) {
        this.graphConfig = graphConfig;
    }

    public String getStatementsTeamA() {
        return statementsTeamA;
    }

    public void setStatementsTeamA(String statementsTeamA) {
        this.statementsTeamA = statementsTeamA;
    }

    public String getStatementsTeamB() {
        return statementsTeamB;
    }

    public void setStatementsTeamB(String statementsTeamB) {
        this.statementsTeamB = statementsTeamB;
    }
}
