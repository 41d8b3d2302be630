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
    private String teamHeadToHeadStats;
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    @Expose
    @SerializedName("statements")
    private String statements;

    public QuickInsightsStatementModel() {
    }

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public String getTeamHeadToHeadStats() {
        return teamHeadToHeadStats;
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public String getStatements() {
        return statements;
    }

    public void setStatements(String statements) {
        this.statements = statements;
    }
}
