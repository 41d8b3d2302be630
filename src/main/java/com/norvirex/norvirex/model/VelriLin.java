/*
 * Holds one insights response made of many sections, each a field Gson fills from its own key. The
 * sections are a graph config, runs-given and runs-scored breakdowns, several title-value lists,
 * last matches, toss insights, players, top batters and bowlers, player of the match, extras rows
 * and statements. Each section has a getter and a setter, and the setter stores the given object
 * itself without copying, so a list changed after setting changes in the model too. Any key absent
 * from the JSON leaves its field null.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norvirex.norvirex.insights.InsightsGraphConfigKt;
import java.util.ArrayList;

/**
 * Model of VelriLin, filled by Gson from the server JSON (snake_case keys).
 */
public class VelriLin {
    /**
     * The graph_config key maps to InsightsGraphConfigKt from the insights package, not to the
     * GraphConfig type that TournamentInsights and TypeOfWicketsModel use.
     */
    @Expose
    @SerializedName("graph_config")
    private InsightsGraphConfigKt insightsGraphConfigKt;
    /**
     * Given and scored share the TypesOfRunsGraphData type, each split into all, lhb and rhb
     * parts. Swapping the two SerializedName values would silently swap the two graphs.
     */
    @Expose
    @SerializedName("types_of_runs_given_graph_data")
    private TypesOfRunsGraphData typesOfRunsGivenGraphData;
    @Expose
    @SerializedName("types_of_runs_scored_graph_data")
    private TypesOfRunsGraphData typesOfRunsScoredGraphData;
    /**
     * statistics, overallInsights and totalBoundaries are all TitleValueModel lists, told apart
     * only by their keys.
     */
    @Expose
    @SerializedName("statistics")
    private ArrayList<TitleValueModel> statistics;
    @Expose
    @SerializedName("last_matches")
    private ArrayList<TeamLastMatches> lastMatches;
    @Expose
    @SerializedName("toss_insights")
    private TossInsights tossInsights;
    @Expose
    @SerializedName("overall_insights")
    private ArrayList<TitleValueModel> overallInsights;
    @Expose
    @SerializedName("total_boundaries")
    private ArrayList<TitleValueModel> totalBoundaries;
    @Expose
    @SerializedName("players")
    private ArrayList<TeamPlayerCombination> players;
    @Expose
    @SerializedName("team_runs_given_graph")
    private ArrayList<TeamRunsGivenGraph> teamRunsGivenGraph;
    /**
     * Scored rows reuse the TeamRunsGivenGraph type, so both graphs share one row layout.
     */
    @Expose
    @SerializedName("team_runs_scored_graph")
    private ArrayList<TeamRunsGivenGraph> teamRunsScoredGraph;
    /**
     * topBatsmans and topBowlers are separate lists of different row types. Their order is
     * whatever the JSON array gives, since nothing here sorts them.
     */
    @Expose
    @SerializedName("top_batsmans")
    private ArrayList<TopBatsman> topBatsmans;
    @Expose
    @SerializedName("top_bowlers")
    private ArrayList<TopBowler> topBowlers;
    @Expose
    @SerializedName("player_of_the_match")
    private ArrayList<PlayerOfTheMatch> playerOfTheMatch;
    /**
     * Rows for the extras graph come from extra_graph_model_list, while statements holds the
     * extras statement lines; these are two separate keys.
     */
    @Expose
    @SerializedName("extra_graph_model_list")
    private ArrayList<ExtraGraphModel> extraGraphModelList;
    /**
     * This refers to the nested VelriLin.Statements below, which holds only extras. It is a
     * different class from TournamentInsights.Statements, which also has boundaries, so code that
     * uses both must qualify the name.
     */
    @Expose
    @SerializedName("statements")
    private Statements statements;

    public VelriLin() {
    }

    public InsightsGraphConfigKt getInsightsGraphConfigKt() {
        return insightsGraphConfigKt;
    }

    public void setInsightsGraphConfigKt(InsightsGraphConfigKt insightsGraphConfigKt) {
        this.insightsGraphConfigKt = insightsGraphConfigKt;
    }

    public TypesOfRunsGraphData getTypesOfRunsGivenGraphData() {
        return typesOfRunsGivenGraphData;
    }

    public void setTypesOfRunsGivenGraphData(TypesOfRunsGraphData typesOfRunsGivenGraphData) {
        this.typesOfRunsGivenGraphData = typesOfRunsGivenGraphData;
    }

    public TypesOfRunsGraphData getTypesOfRunsScoredGraphData() {
        return typesOfRunsScoredGraphData;
    }

    public void setTypesOfRunsScoredGraphData(TypesOfRunsGraphData typesOfRunsScoredGraphData) {
        this.typesOfRunsScoredGraphData = typesOfRunsScoredGraphData;
    }

    public ArrayList<TitleValueModel> getStatistics() {
        return statistics;
    }

    public void setStatistics(ArrayList<TitleValueModel> statistics) {
        this.statistics = statistics;
    }

    public ArrayList<TeamLastMatches> getLastMatches() {
        return lastMatches;
    }

    public void setLastMatches(ArrayList<TeamLastMatches> lastMatches) {
        this.lastMatches = lastMatches;
    }

    public TossInsights getTossInsights() {
        return tossInsights;
    }

    public void setTossInsights(TossInsights tossInsights) {
        this.tossInsights = tossInsights;
    }

    public ArrayList<TitleValueModel> getOverallInsights() {
        return overallInsights;
    }

    public void setOverallInsights(ArrayList<TitleValueModel> overallInsights) {
        this.overallInsights = overallInsights;
    }

    public ArrayList<TitleValueModel> getTotalBoundaries() {
        return totalBoundaries;
    }

    public void setTotalBoundaries(ArrayList<TitleValueModel> totalBoundaries) {
        this.totalBoundaries = totalBoundaries;
    }

    public ArrayList<TeamPlayerCombination> getPlayers() {
        return players;
    }

    public void setPlayers(ArrayList<TeamPlayerCombination> players) {
        this.players = players;
    }

    public ArrayList<TeamRunsGivenGraph> getTeamRunsGivenGraph() {
        return teamRunsGivenGraph;
    }

    public void setTeamRunsGivenGraph(ArrayList<TeamRunsGivenGraph> teamRunsGivenGraph) {
        this.teamRunsGivenGraph = teamRunsGivenGraph;
    }

    public ArrayList<TeamRunsGivenGraph> getTeamRunsScoredGraph() {
        return teamRunsScoredGraph;
    }

    public void setTeamRunsScoredGraph(ArrayList<TeamRunsGivenGraph> teamRunsScoredGraph) {
        this.teamRunsScoredGraph = teamRunsScoredGraph;
    }

    public ArrayList<TopBatsman> getTopBatsmans() {
        return topBatsmans;
    }

    public void setTopBatsmans(ArrayList<TopBatsman> topBatsmans) {
        this.topBatsmans = topBatsmans;
    }

    public ArrayList<TopBowler> getTopBowlers() {
        return topBowlers;
    }

    public void setTopBowlers(ArrayList<TopBowler> topBowlers) {
        this.topBowlers = topBowlers;
    }

    public ArrayList<PlayerOfTheMatch> getPlayerOfTheMatch() {
        return playerOfTheMatch;
    }

    public void setPlayerOfTheMatch(ArrayList<PlayerOfTheMatch> playerOfTheMatch) {
        this.playerOfTheMatch = playerOfTheMatch;
    }

    public ArrayList<ExtraGraphModel> getExtraGraphModelList() {
        return extraGraphModelList;
    }

    public void setExtraGraphModelList(ArrayList<ExtraGraphModel> extraGraphModelList) {
        this.extraGraphModelList = extraGraphModelList;
    }

    public Statements getStatements() {
        return statements;
    }

    /**
     * Replaces the statements object as a whole; there is no way to set its extras alone.
     */
    public void setStatements(Statements statements) {
        this.statements = statements;
    }

    /** Types-of-runs graph for all batters and for left- and right-hand batters. */
    public static class TypesOfRunsGraphData {
        /**
         * Each of the three can be null on its own when its key is missing, even if the others are
         * present.
         */
        @Expose
        @SerializedName("all")
        private TypeOfRunsGraphModel all;
        @Expose
        @SerializedName("lhb")
        private TypeOfRunsGraphModel lhb;
        @Expose
        @SerializedName("rhb")
        private TypeOfRunsGraphModel rhb;

        public TypeOfRunsGraphModel getAll() {
            return all;
        }

        public TypeOfRunsGraphModel getLhb() {
            return lhb;
        }

        public TypeOfRunsGraphModel getRhb() {
            return rhb;
        }
    }

    /** Statement lists shown under the cards. */
    public static class Statements {
        /**
         * Null when the extras key is absent.
         */
        @Expose
        @SerializedName("extras")
        private ArrayList<TitleValueModel> extras;

        public ArrayList<TitleValueModel> getExtras() {
            return extras;
        }
    }
}
