/*
 * Holds a chart's settings plus one SlotGraphData per slot, read by Gson from graph_config and
 * graph_data.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of AverageRunsModel, filled by Gson from the server JSON (snake_case keys).
 */
public class AverageRunsModel {
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    /**
     * Null, not empty, when graph_data is missing; check before iterating.
     */
    @Expose
    @SerializedName("graph_data")
    private java.util.ArrayList<SlotGraphData> graphData;

    public AverageRunsModel() {
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public java.util.ArrayList<SlotGraphData> getGraphData() {
        return graphData;
    }

    public void setGraphData(java.util.ArrayList<SlotGraphData> graphData) {
        this.graphData = graphData;
    }

    /** Runs and wickets of both teams in one slot of overs. */
    public static class SlotGraphData {
        /**
         * Static nesting lets Gson build each entry without an AverageRunsModel instance. There
         * are no setters, so entries are fixed once parsed.
         */
        @Expose
        @SerializedName("slot")
        private String slot;
        /**
         * Runs and wickets arrive as text; parse them before adding or plotting.
         */
        @Expose
        @SerializedName("team_a_runs")
        private String teamARuns;
        @Expose
        @SerializedName("team_a_wickets")
        private String teamAWickets;
        @Expose
        @SerializedName("team_b_runs")
        private String teamBRuns;
        @Expose
        @SerializedName("team_b_wickets")
        private String teamBWickets;

        public String getSlot() {
            return slot;
        }

        public String getTeamARuns() {
            return teamARuns;
        }

        public String getTeamAWickets() {
            return teamAWickets;
        }

        public String getTeamBRuns() {
            return teamBRuns;
        }

        public String getTeamBWickets() {
            return teamBWickets;
        }
    }
}
