package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model of FieldingComparison, filled by Gson from the server JSON (snake_case keys): the two players'
 * match counts, their out types and their fielding badges, each with its card's graph config.
 */
public class FieldingComparison {
    @Expose
    @SerializedName("matches")
    private Matches matches;
    @Expose
    @SerializedName("badges_data")
    private BadgesData badgesData;
    @Expose
    @SerializedName("out_type_graph_data")
    private OutTypeGraphData outTypeGraphData;

    public FieldingComparison() {
    }

    public Matches getMatches() {
        return matches;
    }

    public BadgesData getBadgesData() {
        return badgesData;
    }

    public OutTypeGraphData getOutTypeGraphData() {
        return outTypeGraphData;
    }

    /** The matches card: how many matches each player played. */
    public static class Matches {
        @Expose
        @SerializedName("graph_config")
        private GraphConfig graphConfig;
        @Expose
        @SerializedName("data")
        private MatchCount data;

        public GraphConfig getGraphConfig() {
            return graphConfig;
        }

        public MatchCount getData() {
            return data;
        }
    }

    public static class MatchCount {
        @Expose
        @SerializedName("player_a_count")
        private Integer playerACount;
        @Expose
        @SerializedName("player_b_count")
        private Integer playerBCount;

        public Integer getPlayerACount() {
            return playerACount;
        }

        public Integer getPlayerBCount() {
            return playerBCount;
        }
    }

    /** The fielding badges card. */
    public static class BadgesData {
        @Expose
        @SerializedName("graph_config")
        private GraphConfig graphConfig;
        @Expose
        @SerializedName("data")
        private List<Gamification> data;

        public GraphConfig getGraphConfig() {
            return graphConfig;
        }

        public List<Gamification> getData() {
            return data;
        }
    }

    /** The out types card (catches, run outs, stumpings ...). */
    public static class OutTypeGraphData {
        @Expose
        @SerializedName("graph_config")
        private GraphConfig graphConfig;
        @Expose
        @SerializedName("data")
        private List<OutTypeGraph> data;

        public GraphConfig getGraphConfig() {
            return graphConfig;
        }

        public List<OutTypeGraph> getData() {
            return data;
        }
    }
}
