/*
 * Holds one player's batting insights: the graph configuration, the statistics rows, the last
 * matches, each card's statements, and the rows behind each graph. Gson fills the fields by
 * reflection and the class has only getters, so other code can read but not change the parsed
 * object. Cards differ in shape. Playing style and playing position arrive as GraphFilter objects
 * with one list per filter. Out type, the two out-between cards, types of runs and wagon wheel
 * arrive as flat lists. BattingComparison reuses GraphFilter for each player's playing positions.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norvirex.norvirex.insights.InsightsGraphConfigKt;
import java.util.ArrayList;
import java.util.List;

/**
 * Model of BattingInsights (insights/player/get-player-batting-insights), filled by Gson from the
 * server JSON (snake_case keys).
 */
public class BattingInsights {
    /**
     * Here the key "graph_config" maps to InsightsGraphConfigKt, not to the GraphConfig type that
     * the other models in this package use for that key.
     */
    @Expose
    @SerializedName("graph_config")
    private InsightsGraphConfigKt insightsGraphConfigKt;
    @Expose
    @SerializedName("statistics")
    private List<TitleValueModel> titleValueModel;
    @Expose
    @SerializedName("last_matches")
    private List<LastMatch> lastMatches;
    @Expose
    @SerializedName("statements")
    private Statements battingInsightsStatements;
    @Expose
    @SerializedName("playing_style_graph_data")
    private GraphFilter<PlayingStyleGraph> playingStyleGraphDataFilter;
    @Expose
    @SerializedName("out_type_graph_data")
    private List<OutTypeGraph> outTypeGraphData;
    /**
     * Both out-between fields hold a flat list of OutBetweenGraph rows with no split by filter.
     */
    @Expose
    @SerializedName("out_between_graph_data")
    private List<OutBetweenGraph> outBetweenGraphDataFilter;
    @Expose
    @SerializedName("out_between_balls_graph_data")
    private List<OutBetweenGraph> outBetweenBallsGraphDataFilter;
    @Expose
    @SerializedName("playing_position_graph_data")
    private GraphFilter<PlayingPositionGraph> playingPositionGraphData;
    /**
     * These two fields are declared as ArrayList, while the other list fields here are declared as
     * List. Gson builds an ArrayList for a List field as well, so the difference only shows in the
     * getters' return types.
     */
    @Expose
    @SerializedName("types_of_runs_graph_data")
    private ArrayList<BatsmanTypeOfRunsGraph> typesOfRunsGraphData;
    @Expose
    @SerializedName("wagon_wheel_data")
    private ArrayList<WagonWheelDataItem> wagonWheelData;

    public BattingInsights() {
    }

    public InsightsGraphConfigKt getInsightsGraphConfigKt() {
        return insightsGraphConfigKt;
    }

    public List<TitleValueModel> getTitleValueModel() {
        return titleValueModel;
    }

    public List<LastMatch> getLastMatches() {
        return lastMatches;
    }

    public Statements getBattingInsightsStatements() {
        return battingInsightsStatements;
    }

    public GraphFilter<PlayingStyleGraph> getPlayingStyleGraphDataFilter() {
        return playingStyleGraphDataFilter;
    }

    public List<OutTypeGraph> getOutTypeGraphData() {
        return outTypeGraphData;
    }

    public List<OutBetweenGraph> getOutBetweenGraphDataFilter() {
        return outBetweenGraphDataFilter;
    }

    public List<OutBetweenGraph> getOutBetweenBallsGraphDataFilter() {
        return outBetweenBallsGraphDataFilter;
    }

    public GraphFilter<PlayingPositionGraph> getPlayingPositionGraphData() {
        return playingPositionGraphData;
    }

    public ArrayList<BatsmanTypeOfRunsGraph> getTypesOfRunsGraphData() {
        return typesOfRunsGraphData;
    }

    public ArrayList<WagonWheelDataItem> getWagonWheelData() {
        return wagonWheelData;
    }

    /** One statement list a card. */
    public static class Statements {
        /**
         * Each list holds the statement rows for the card its key names, such as "current_form" or
         * "out_between_balls". A card the server leaves out gets a null list, not an empty one.
         */
        @Expose
        @SerializedName("current_form")
        private List<TitleValueModel> currentForm;
        @Expose
        @SerializedName("playing_style")
        private List<TitleValueModel> playingStyle;
        @Expose
        @SerializedName("out_type")
        private List<TitleValueModel> outType;
        @Expose
        @SerializedName("out_between_runs")
        private List<TitleValueModel> outBetweenRuns;
        @Expose
        @SerializedName("out_between_balls")
        private List<TitleValueModel> outBetweenBalls;
        @Expose
        @SerializedName("batting_position")
        private List<TitleValueModel> battingPosition;
        @Expose
        @SerializedName("types_of_runs")
        private List<TitleValueModel> typesOfRuns;
        /**
         * The key "wagon_wheel_data" appears both here and on the outer class. Gson keeps them
         * apart because each belongs to a different JSON object.
         */
        @Expose
        @SerializedName("wagon_wheel_data")
        private List<TitleValueModel> wagonWheelData;

        public List<TitleValueModel> getCurrentForm() {
            return currentForm;
        }

        public List<TitleValueModel> getPlayingStyle() {
            return playingStyle;
        }

        public List<TitleValueModel> getOutType() {
            return outType;
        }

        public List<TitleValueModel> getOutBetweenRuns() {
            return outBetweenRuns;
        }

        public List<TitleValueModel> getOutBetweenBalls() {
            return outBetweenBalls;
        }

        public List<TitleValueModel> getBattingPosition() {
            return battingPosition;
        }

        public List<TitleValueModel> getTypesOfRuns() {
            return typesOfRuns;
        }

        public List<TitleValueModel> getWagonWheelData() {
            return wagonWheelData;
        }
    }

    /** Graph rows for all matches and for each of the four filters. */
    public static class GraphFilter<T> {
        /**
         * Gson reads the five keys independently. A payload with only "all" therefore leaves the
         * other four lists null, so check a filter's list for null before using it.
         */
        @Expose
        @SerializedName("all")
        private List<T> all;
        @Expose
        @SerializedName("one")
        private List<T> one;
        @Expose
        @SerializedName("two")
        private List<T> two;
        @Expose
        @SerializedName("three")
        private List<T> three;
        @Expose
        @SerializedName("four")
        private List<T> four;

        public List<T> getAll() {
            return all;
        }

        public List<T> getOne() {
            return one;
        }

        public List<T> getTwo() {
            return two;
        }

        public List<T> getThree() {
            return three;
        }

        public List<T> getFour() {
            return four;
        }
    }
}
