/*
 * Holds the tournament ground insights response as Gson builds it. Each JSON section becomes one
 * field, and most are a generic Section that pairs a GraphConfig with that card's data; score on
 * ground, highlights and statements have their own shapes. Gson fills the private fields by
 * reflection through the no-argument constructor, which is why there are no setters. A section
 * whose key is absent from the JSON stays null, so every getter can return null and readers must
 * check before touching its graph config or data.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of TournamentInsights (insights/tournament/get-tournament-ground-insights-data), filled by
 * Gson from the server JSON (snake_case keys): one card a section, each with its graph config.
 */
public class TournamentInsights {
    @Expose
    @SerializedName("score_on_ground")
    private ScoreOnGround scoreOnGround;
    /**
     * Gson takes the type argument from this field's declared type, so data is parsed as a
     * MatchInfo object here but as a list of rows in the list-typed sections below. Changing a
     * type argument changes which JSON shape is accepted.
     */
    @Expose
    @SerializedName("winning_counts")
    private Section<MatchInfo> winningCounts;
    @Expose
    @SerializedName("highlights")
    private Highlights highlights;
    @Expose
    @SerializedName("types_of_wickets")
    private Section<PlayerTypeOfWicketGraph> typesOfWickets;
    @Expose
    @SerializedName("last_matches")
    private Section<ArrayList<LastMatch>> lastMatches;
    @Expose
    @SerializedName("spin_vs_pace")
    private Section<ArrayList<SpinVsPaceData>> spinVsPace;
    @Expose
    @SerializedName("extras")
    private Section<ArrayList<ExtraGraphModel>> extras;
    @Expose
    @SerializedName("total_boundaries")
    private Section<ArrayList<TitleValueModel>> totalBoundaries;
    /**
     * The JSON key is statements while the field and getter say bowlingInsightsStatements.
     * Renaming the field leaves parsing intact, but changing the SerializedName value does not.
     */
    @Expose
    @SerializedName("statements")
    private Statements bowlingInsightsStatements;

    public TournamentInsights() {
    }

    public ScoreOnGround getScoreOnGround() {
        return scoreOnGround;
    }

    public Section<MatchInfo> getWinningCounts() {
        return winningCounts;
    }

    public Highlights getHighlights() {
        return highlights;
    }

    public Section<PlayerTypeOfWicketGraph> getTypesOfWickets() {
        return typesOfWickets;
    }

    public Section<ArrayList<LastMatch>> getLastMatches() {
        return lastMatches;
    }

    public Section<ArrayList<SpinVsPaceData>> getSpinVsPace() {
        return spinVsPace;
    }

    public Section<ArrayList<ExtraGraphModel>> getExtras() {
        return extras;
    }

    public Section<ArrayList<TitleValueModel>> getTotalBoundaries() {
        return totalBoundaries;
    }

    public Statements getBowlingInsightsStatements() {
        return bowlingInsightsStatements;
    }

    /** A card: its graph config and its data. */
    public static class Section<T> {
        @Expose
        @SerializedName("graph_config")
        private GraphConfig graphConfig;
        @Expose
        @SerializedName("data")
        private T data;

        public GraphConfig getGraphConfig() {
            return graphConfig;
        }

        public T getData() {
            return data;
        }
    }

    /** Scores on the ground: match rows, and the grid rows of average scores. */
    public static class ScoreOnGround {
        @Expose
        @SerializedName("graph_config")
        private GraphConfig graphConfig;
        @Expose
        @SerializedName("data")
        private ArrayList<ScoreOnGroundData> data;
        /**
         * The grid rows sit under their own key but parse into the same ScoreOnGroundData type as
         * data, so both lists share one row layout.
         */
        @Expose
        @SerializedName("score_on_ground_grids")
        private ArrayList<ScoreOnGroundData> scoreOnGroundGrids;

        public GraphConfig getGraphConfig() {
            return graphConfig;
        }

        public ArrayList<ScoreOnGroundData> getData() {
            return data;
        }

        public ArrayList<ScoreOnGroundData> getScoreOnGroundGrids() {
            return scoreOnGroundGrids;
        }
    }

    /** Highlight groups of the tournament. */
    public static class Highlights {
        @Expose
        @SerializedName("graph_config")
        private GraphConfig graphConfig;
        /**
         * Unlike Section, this list sits under highlights_data rather than data.
         */
        @Expose
        @SerializedName("highlights_data")
        private ArrayList<HighlightsData> highlightsData;

        public GraphConfig getGraphConfig() {
            return graphConfig;
        }

        public ArrayList<HighlightsData> getHighlightsData() {
            return highlightsData;
        }
    }

    /** Statement lines of the extras and boundaries cards. */
    public static class Statements {
        @Expose
        @SerializedName("extras")
        private ArrayList<TitleValueModel> extras;
        /**
         * Either list stays null, not empty, when its key is missing.
         */
        @Expose
        @SerializedName("boundaries")
        private ArrayList<TitleValueModel> boundaries;

        public ArrayList<TitleValueModel> getExtras() {
            return extras;
        }

        public ArrayList<TitleValueModel> getBoundaries() {
            return boundaries;
        }
    }
}
