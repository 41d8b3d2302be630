/*
 * Holds the highest-partnership card as Gson reads it: the graph config plus one row list for each
 * of two teams.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of HighestPartnershipModel, filled by Gson from the server JSON (snake_case keys).
 */
public class HighestPartnershipModel {
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    /**
     * Both team lists reuse HighlightsPlayerData, so partnership values such as player_a_name and
     * for_wicket come from that class. Either list is null when its key is absent.
     */
    @Expose
    @SerializedName("team_a")
    private ArrayList<HighlightsPlayerData> teamA;
    @Expose
    @SerializedName("team_b")
    private ArrayList<HighlightsPlayerData> teamB;

    public HighestPartnershipModel() {
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public ArrayList<HighlightsPlayerData> getTeamA() {
        return teamA;
    }

    public void setTeamA(ArrayList<HighlightsPlayerData> teamA) {
        this.teamA = teamA;
    }

    public ArrayList<HighlightsPlayerData> getTeamB() {
        return teamB;
    }

    public void setTeamB(ArrayList<HighlightsPlayerData> teamB) {
        this.teamB = teamB;
    }
}
