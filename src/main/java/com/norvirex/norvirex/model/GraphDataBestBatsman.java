/*
 * Pairs a GraphConfig with two TopBatsman lists, one per team, all filled by Gson. Any key missing
 * from the JSON leaves its field null.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of GraphDataBestBatsman, filled by Gson from the server JSON (snake_case keys).
 */
public class GraphDataBestBatsman {
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    /**
     * Each setter replaces the whole list, and the getters return the stored list itself rather
     * than a copy.
     */
    @Expose
    @SerializedName("team_a")
    private ArrayList<TopBatsman> teamA;
    @Expose
    @SerializedName("team_b")
    private ArrayList<TopBatsman> teamB;

    public GraphDataBestBatsman() {
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public ArrayList<TopBatsman> getTeamA() {
        return teamA;
    }

    public void setTeamA(ArrayList<TopBatsman> teamA) {
        this.teamA = teamA;
    }

    public ArrayList<TopBatsman> getTeamB() {
        return teamB;
    }

    public void setTeamB(ArrayList<TopBatsman> teamB) {
        this.teamB = teamB;
    }
}
