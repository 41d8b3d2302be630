/*
 * Twelve integer settings, each read by Gson under a key that names a chart or insight kind, such
 * as out types, extras, toss, average runs or tournament win ratio. Every field is a plain int, so
 * a key missing from the JSON leaves 0 and a value can never be null. Nothing in the class reads
 * or checks the values, so callers decide what each number means. The setters let a caller replace
 * a value after parsing.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of ChartTypes, filled by Gson from the server JSON (snake_case keys).
 */
public class ChartTypes {
    /**
     * Each field name is the camelCase form of its key. Gson matches on the SerializedName key,
     * not the field name, so a new entry needs both the field and a correctly spelled key.
     */
    @Expose
    @SerializedName("out_type")
    private int outType;
    @Expose
    @SerializedName("out_between_runs")
    private int outBetweenRuns;
    @Expose
    @SerializedName("types_of_wicket")
    private int typesOfWicket;
    @Expose
    @SerializedName("extras")
    private int extras;
    @Expose
    @SerializedName("toss")
    private int toss;
    @Expose
    @SerializedName("average_runs")
    private int averageRuns;
    @Expose
    @SerializedName("attacking_batsmen")
    private int attackingBatsmen;
    @Expose
    @SerializedName("wicket_taking_bowler")
    private int wicketTakingBowler;
    /**
     * The upcoming and past quick-insights keys are separate fields, so each value is read and
     * kept independently of the other.
     */
    @Expose
    @SerializedName("quick_upcoming_insights")
    private int quickUpcomingInsights;
    @Expose
    @SerializedName("quick_past_insights")
    private int quickPastInsights;
    /**
     * These tournament settings are ints like the rest, so they default to 0 when the server sends
     * no such key.
     */
    @Expose
    @SerializedName("tournament_win_ratio")
    private int tournamentWinRatio;
    @Expose
    @SerializedName("tournament_avg_score")
    private int tournamentAvgScore;

    public ChartTypes() {
    }

    public int getOutType() {
        return outType;
    }

    public void setOutType(int outType) {
        this.outType = outType;
    }

    public int getOutBetweenRuns() {
        return outBetweenRuns;
    }

    public void setOutBetweenRuns(int outBetweenRuns) {
        this.outBetweenRuns = outBetweenRuns;
    }

    public int getTypesOfWicket() {
        return typesOfWicket;
    }

    public void setTypesOfWicket(int typesOfWicket) {
        this.typesOfWicket = typesOfWicket;
    }

    public int getExtras() {
        return extras;
    }

    public void setExtras(int extras) {
        this.extras = extras;
    }

    public int getToss() {
        return toss;
    }

    public void setToss(int toss) {
        this.toss = toss;
    }

    public int getAverageRuns() {
        return averageRuns;
    }

    public void setAverageRuns(int averageRuns) {
        this.averageRuns = averageRuns;
    }

    public int getAttackingBatsmen() {
        return attackingBatsmen;
    }

    public void setAttackingBatsmen(int attackingBatsmen) {
        this.attackingBatsmen = attackingBatsmen;
    }

    public int getWicketTakingBowler() {
        return wicketTakingBowler;
    }

    public void setWicketTakingBowler(int wicketTakingBowler) {
        this.wicketTakingBowler = wicketTakingBowler;
    }

    public int getQuickUpcomingInsights() {
        return quickUpcomingInsights;
    }

    public void setQuickUpcomingInsights(int quickUpcomingInsights) {
        this.quickUpcomingInsights = quickUpcomingInsights;
    }

    public int getQuickPastInsights() {
        return quickPastInsights;
    }

    public void setQuickPastInsights(int quickPastInsights) {
        this.quickPastInsights = quickPastInsights;
    }

    public int getTournamentWinRatio() {
        return tournamentWinRatio;
    }

    public void setTournamentWinRatio(int tournamentWinRatio) {
        this.tournamentWinRatio = tournamentWinRatio;
    }

    public int getTournamentAvgScore() {
        return tournamentAvgScore;
    }

    public void setTournamentAvgScore(int tournamentAvgScore) {
        this.tournamentAvgScore = tournamentAvgScore;
    }
}
