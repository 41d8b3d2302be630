/*
 * Groups the data for comparing two teams' recent matches: a graph configuration, a list of
 * past-match entries for each team, and a list of title/value statement rows for each team. The
 * team A and team B fields come in pairs with the same types, so both sides are read and set the
 * same way. Every accessor hands back the stored reference itself.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of LastMatches, filled by Gson from the server JSON (snake_case keys).
 */
public class LastMatches {
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    /**
     * This list is null, not empty, when "team_a" is absent, because it has no initializer. The
     * same holds for the other lists here.
     */
    @Expose
    @SerializedName("team_a")
    private ArrayList<TeamLastMatches> teamA;
    @Expose
    @SerializedName("team_b")
    private ArrayList<TeamLastMatches> teamB;
    @Expose
    @SerializedName("statements_team_a")
    private ArrayList<TitleValueModel> statementsTeamA;
    @Expose
    @SerializedName("statements_team_b")
    private ArrayList<TitleValueModel> statementsTeamB;

    public LastMatches() {
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public ArrayList<TeamLastMatches> getTeamA() {
        return teamA;
    }

    public void setTeamA(ArrayList<TeamLastMatches> teamA) {
        this.teamA = teamA;
    }

    public ArrayList<TeamLastMatches> getTeamB() {
        return teamB;
    }

    public void setTeamB(ArrayList<TeamLastMatches> teamB) {
        this.teamB = teamB;
    }

    public ArrayList<TitleValueModel> getStatementsTeamA() {
        return statementsTeamA;
    }

    public void setStatementsTeamA(ArrayList<TitleValueModel> statementsTeamA) {
        this.statementsTeamA = statementsTeamA;
    }

    public ArrayList<TitleValueModel> getStatementsTeamB() {
        return statementsTeamB;
    }

    public void setStatementsTeamB(ArrayList<TitleValueModel> statementsTeamB) {
        this.statementsTeamB = statementsTeamB;
    }
}
