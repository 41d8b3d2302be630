/*
 * Collects the cards of a two-player bowling comparison, each declared as a generic wrapper that
 * Gson fills from the key in its @SerializedName. Most wrappers come from BattingComparison and
 * BattingInsights. This file adds two nested generics, Card for a config plus one data value and
 * Overall for an all, lhb and rhb split, and they nest as in Card<Overall<List<OutTypeGraph>>>.
 * Gson takes the type arguments from each field's declared generic type, so that signature must
 * match the JSON shape.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model of BowlingComparison (the bowling comparison of two players), filled by Gson from the server
 * JSON (snake_case keys). The card shapes are those of {@link BattingComparison}.
 */
public class BowlingComparison {
    @Expose
    @SerializedName("extras_graph_data")
    private BattingComparison.PlayersData<Overall<ExtraGraphModel>> extrasGraphData;
    /**
     * The only field typed with this file's Card; the all-batters list is reached by
     * getTypesOfWickets().getData().getAll(), and each step can be null.
     */
    @Expose
    @SerializedName("types_of_wickets")
    private Card<Overall<List<OutTypeGraph>>> typesOfWickets;
    @Expose
    @SerializedName("last_matches")
    private BattingComparison.LastMatchesData lastMatches;
    @Expose
    @SerializedName("badges_data")
    private BattingComparison.GraphData<Gamification> badgesData;
    @Expose
    @SerializedName("statistics")
    private BattingComparison.PlayersData<List<TitleValueModel>> statistics;
    @Expose
    @SerializedName("wicket_match_info_graph_graph_data")
    private BattingComparison.GraphData<WicketMatchInfoGraph> wicketMatchInfoGraphGraphData;
    @Expose
    @SerializedName("types_of_runs_graph_data")
    private BattingComparison.PlayersData<Overall<TypeOfRunsGraphModel>> typesOfRunsGraphData;
    @Expose
    @SerializedName("bowling_position_graph_data")
    private BattingComparison.PlayersData<BattingInsights.GraphFilter<PlayingPositionGraph>> bowlingPositionGraphData;
    /**
     * The field name differs from its JSON key; Gson matches on wagon_wheel_data, so renaming the
     * field does not change parsing.
     */
    @Expose
    @SerializedName("wagon_wheel_data")
    private BattingComparison.PlayersData<List<WagonWheelDataItem>> compareWagonWheelData;

    /**
     * There are no setters; after Gson fills the fields, the getters only read them.
     */
    public BowlingComparison() {
    }

    public BattingComparison.PlayersData<Overall<ExtraGraphModel>> getExtrasGraphData() {
        return extrasGraphData;
    }

    public Card<Overall<List<OutTypeGraph>>> getTypesOfWickets() {
        return typesOfWickets;
    }

    public BattingComparison.LastMatchesData getLastMatches() {
        return lastMatches;
    }

    public BattingComparison.GraphData<Gamification> getBadgesData() {
        return badgesData;
    }

    public BattingComparison.PlayersData<List<TitleValueModel>> getStatistics() {
        return statistics;
    }

    public BattingComparison.GraphData<WicketMatchInfoGraph> getWicketMatchInfoGraphGraphData() {
        return wicketMatchInfoGraphGraphData;
    }

    public BattingComparison.PlayersData<Overall<TypeOfRunsGraphModel>> getTypesOfRunsGraphData() {
        return typesOfRunsGraphData;
    }

    public BattingComparison.PlayersData<BattingInsights.GraphFilter<PlayingPositionGraph>> getBowlingPositionGraphData() {
        return bowlingPositionGraphData;
    }

    public BattingComparison.PlayersData<List<WagonWheelDataItem>> getCompareWagonWheelData() {
        return compareWagonWheelData;
    }

    /** A card with its graph config and one data value. */
    public static class Card<T> {
        /**
         * Card fields are written only by Gson, since Card has neither setters nor a constructor
         * that takes values.
         */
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

    /** A value for all batters, and for left- and right-handed batters only (the card's filter). */
    public static class Overall<T> {
        /**
         * Each of the three slots is null when its key is absent, so choosing one filter does not
         * guarantee the others exist.
         */
        @Expose
        @SerializedName("all")
        private T all;
        @Expose
        @SerializedName("lhb")
        private T lhb;
        @Expose
        @SerializedName("rhb")
        private T rhb;

        public T getAll() {
            return all;
        }

        public T getLhb() {
            return lhb;
        }

        public T getRhb() {
            return rhb;
        }
    }
}
