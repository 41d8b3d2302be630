/*
 * Pairs a GraphConfig with two TopBowler lists, one per team, all filled by Gson. An absent key
 * leaves its field null.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of GraphDataBestBowler, filled by Gson from the server JSON (snake_case keys).
 */
public class GraphDataBestBowler {
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    /**
     * Each setter swaps in a whole new list, and the getters hand back the stored list itself, not
     * a copy.
     */
    @Expose
    @SerializedName("team_a")
    private ArrayList<TopBowler> teamA;
    @Expose
    @SerializedName("team_b")
    private ArrayList<TopBowler> teamB;

    public GraphDataBestBowler() {
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public ArrayList<TopBowler> getTeamA() {
        return teamA;
    }

    public void setTeamA(ArrayList<TopBowler> teamA) {
        this.teamA = teamA;
    }

    public ArrayList<TopBowler> getTeamB() {
        return teamB;
    }

    public void setTeamB(ArrayList<TopBowler> teamB) {
        this.teamB = teamB;
    }
}
