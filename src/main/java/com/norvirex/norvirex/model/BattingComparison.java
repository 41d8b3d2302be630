/*
 * Each card field is typed as one of the three nested wrappers, and Gson fills the wrapper's type
 * parameter from the declared field type. For example, it reads both players of the types-of-runs
 * card as List<BatsmanTypeOfRunsGraph>. LastMatchesData is PlayersData plus both players' innings
 * counts. No setters exist, so Gson reflection is the only code shown that writes these fields.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model of BattingComparison (the batting comparison of two players), filled by Gson from the server
 * JSON (snake_case keys): each card holds its graph config and either one data list or the two
 * players' data side by side.
 */
public class BattingComparison {
    /**
     * Each player's value is a BattingInsights.GraphFilter, so the positions arrive as five lists
     * per player, keyed "all" through "four".
     */
    @Expose
    @SerializedName("playing_position_graph_data")
    private PlayersData<BattingInsights.GraphFilter<PlayingPositionGraph>> playingPositionGraphData;
    @Expose
    @SerializedName("out_between_graph_data")
    private GraphData<OutBetweenGraph> outBetweenGraphData;
    @Expose
    @SerializedName("out_between_balls_graph_data")
    private GraphData<OutBetweenGraph> outBetweenBallsGraphData;
    @Expose
    @SerializedName("statistics")
    private PlayersData<List<TitleValueModel>> statistics;
    @Expose
    @SerializedName("out_type_graph_data")
    private GraphData<OutTypeGraph> outTypeGraphData;
    @Expose
    @SerializedName("playing_style_graph_data")
    private PlayersData<List<PlayingStyleGraph>> playingStyleGraphData;
    @Expose
    @SerializedName("last_matches")
    private LastMatchesData lastMatches;
    @Expose
    @SerializedName("badges_data")
    private GraphData<Gamification> badgesData;
    @Expose
    @SerializedName("awards_details")
    private GraphData<Gamification> awardsDetails;
    @Expose
    @SerializedName("types_of_runs_graph_data")
    private PlayersData<List<BatsmanTypeOfRunsGraph>> typesOfRunsGraphData;
    /**
     * Gson matches the JSON key "wagon_wheel_data", not the field name. The field can be renamed
     * freely, but the key must match what the server sends.
     */
    @Expose
    @SerializedName("wagon_wheel_data")
    private PlayersData<List<WagonWheelDataItem>> compareWagonWheelData;

    public BattingComparison() {
    }

    public PlayersData<BattingInsights.GraphFilter<PlayingPositionGraph>> getPlayingPositionGraphData() {
        return playingPositionGraphData;
    }

    public GraphData<OutBetweenGraph> getOutBetweenGraphData() {
        return outBetweenGraphData;
    }

    public GraphData<OutBetweenGraph> getOutBetweenBallsGraphData() {
        return outBetweenBallsGraphData;
    }

    public PlayersData<List<TitleValueModel>> getStatistics() {
        return statistics;
    }

    public GraphData<OutTypeGraph> getOutTypeGraphData() {
        return outTypeGraphData;
    }

    public PlayersData<List<PlayingStyleGraph>> getPlayingStyleGraphData() {
        return playingStyleGraphData;
    }

    public LastMatchesData getLastMatches() {
        return lastMatches;
    }

    public GraphData<Gamification> getBadgesData() {
        return badgesData;
    }

    public GraphData<Gamification> getAwardsDetails() {
        return awardsDetails;
    }

    public PlayersData<List<BatsmanTypeOfRunsGraph>> getTypesOfRunsGraphData() {
        return typesOfRunsGraphData;
    }

    public PlayersData<List<WagonWheelDataItem>> getCompareWagonWheelData() {
        return compareWagonWheelData;
    }

    /** A card with one data list for both players (each row holds both players' values). */
    public static class GraphData<T> {
        /**
         * Inside BattingComparison, the name GraphData means this nested class. It hides the
         * package-level GraphData type that BallWiseBoundaryMatchModel uses.
         */
        @Expose
        @SerializedName("graph_config")
        private GraphConfig graphConfig;
        @Expose
        @SerializedName("data")
        private List<T> data;

        public GraphConfig getGraphConfig() {
            return graphConfig;
        }

        public List<T> getData() {
            return data;
        }
    }

    /** A card with each player's data on its own. */
    public static class PlayersData<T> {
        @Expose
        @SerializedName("graph_config")
        private GraphConfig graphConfig;
        /**
         * playerA and playerB share the type T. If the "player_b" key is absent, only that side is
         * null, so check each side on its own.
         */
        @Expose
        @SerializedName("player_a")
        private T playerA;
        @Expose
        @SerializedName("player_b")
        private T playerB;

        public GraphConfig getGraphConfig() {
            return graphConfig;
        }

        public T getPlayerA() {
            return playerA;
        }

        public T getPlayerB() {
            return playerB;
        }
    }

    /** The current form card: each player's last matches and the innings count shown beside them. */
    public static class LastMatchesData extends PlayersData<List<LastMatch>> {
        /**
         * The innings counts are strings read from the same JSON object as the inherited
         * "player_a" and "player_b" keys. This works because Gson also reflects over the fields
         * declared in PlayersData.
         */
        @Expose
        @SerializedName("player_a_innings_count")
        private String playerAInningsCount;
        @Expose
        @SerializedName("player_b_innings_count")
        private String playerBInningsCount;

        public String getPlayerAInningsCount() {
            return playerAInningsCount;
        }

        public String getPlayerBInningsCount() {
            return playerBInningsCount;
        }
    }
}
