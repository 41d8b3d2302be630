/*
 * Carries extras from two JSON shapes in one class. One is a list of innings, each with an inning
 * number, a total_support count and an ExtraRuns breakdown by kind. The other is a team comparison
 * with a graph config, both teams' ExtraGraphModel rows and their TitleValueModel statements. Gson
 * fills whichever keys a response has and leaves the rest null or 0, and no field has a setter.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Extras given in each inning of a match, filled by Gson from the server JSON (snake_case keys).
 */
public class Extras {
    @Expose
    @SerializedName("inning_data")
    private List<InningDatum> inningData;

    public Extras() {
    }

    /**
     * Null when the response has no inning_data key, as with the team comparison.
     */
    public List<InningDatum> getInningData() {
        return inningData;
    }

    /** The extras of one inning. */
    public static class InningDatum {
        @Expose
        @SerializedName("inning")
        private int inning;
        @Expose
        @SerializedName("total_support")
        private int totalSupport;
        @Expose
        @SerializedName("extras")
        private ExtraRuns extras;

        public int getInning() {
            return inning;
        }

        public int getTotalSupport() {
            return totalSupport;
        }

        public ExtraRuns getExtras() {
            return extras;
        }
    }

    /** Extra runs by kind. */
    public static class ExtraRuns {
        @Expose
        @SerializedName("total")
        private int total;
        @Expose
        @SerializedName("wide")
        private int wide;
        @Expose
        @SerializedName("no_ball")
        private int noBall;
        @Expose
        @SerializedName("bye")
        private int bye;
        @Expose
        @SerializedName("leg_bye")
        private int legBye;
        @Expose
        @SerializedName("penalty")
        private int penalty;

        public int getTotal() {
            return total;
        }

        public int getWide() {
            return wide;
        }

        public int getNoBall() {
            return noBall;
        }

        public int getBye() {
            return bye;
        }

        public int getLegBye() {
            return legBye;
        }

        public int getPenalty() {
            return penalty;
        }
    }

    // Team comparison (insights/team/get-team-extras-comparison): both teams' extras and statements.
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    @Expose
    @SerializedName("team_a")
    private java.util.ArrayList<ExtraGraphModel> teamA;
    @Expose
    @SerializedName("team_b")
    private java.util.ArrayList<ExtraGraphModel> teamB;
    @Expose
    @SerializedName("statements_team_a")
    private java.util.ArrayList<TitleValueModel> statementsTeamA;
    @Expose
    @SerializedName("statements_team_b")
    private java.util.ArrayList<TitleValueModel> statementsTeamB;

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    /**
     * teamA and teamB are separate lists, and nothing here pairs them by index or checks that they
     * have the same length.
     */
    public java.util.ArrayList<ExtraGraphModel> getTeamA() {
        return teamA;
    }

    public java.util.ArrayList<ExtraGraphModel> getTeamB() {
        return teamB;
    }

    /**
     * Each team's statements come from their own key.
     */
    public java.util.ArrayList<TitleValueModel> getStatementsTeamA() {
        return statementsTeamA;
    }

    public java.util.ArrayList<TitleValueModel> getStatementsTeamB() {
        return statementsTeamB;
    }
}
