/*
 * Gathers a match's info, per-team head-to-head rows, a graph config and a list of statement lines
 * into one object that Gson fills from the keys below; graphConfig and statements can be replaced
 * afterwards, while the match info and head-to-head list can only be read.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of QuickInsightsStatementModel, filled by Gson from the server JSON (snake_case keys).
 */
public class QuickInsightsStatementModel {
    @Expose
    @SerializedName("match_info")
    private MatchInfo matchInfo;
    @Expose
    @SerializedName("team_head_to_head_stats")
    private java.util.List<TeamHeadToHeadStat> teamHeadToHeadStats;
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    /**
     * Read from the plural key "statements", whereas RunComparisionModel reads its lines from
     * "statement"; a list key absent from the JSON leaves its field null, not empty.
     */
    @Expose
    @SerializedName("statements")
    private java.util.List<String> statements;

    public QuickInsightsStatementModel() {
    }

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public java.util.List<TeamHeadToHeadStat> getTeamHeadToHeadStats() {
        return teamHeadToHeadStats;
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public java.util.List<String> getStatements() {
        return statements;
    }

    public void setStatements(java.util.List<String> statements) {
        this.statements = statements;
    }
}
