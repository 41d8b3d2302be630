/*
 * Holds an innings summary as Gson reads it: both team ids and wicket counts, runs, extras, balls,
 * target and required runs, and the balls_of100_balls and scot_at values. Setters cover every
 * field except ballsOf100Balls and scotAt, which only Gson fills. No accessor computes anything,
 * so related figures agree with each other only if whoever sets them keeps them in step.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of ScoringSummaryData, filled by Gson from the server JSON (snake_case keys).
 */
public class ScoringSummaryData {
    @Expose
    @SerializedName("bowling_team_wickets")
    private int bowlingTeamWickets;
    @Expose
    @SerializedName("bowling_team_id")
    private int bowlingTeamId;
    @Expose
    @SerializedName("batting_team_wickets")
    private int battingTeamWickets;
    /**
     * An int, so a missing key and a target of 0 both read as 0.
     */
    @Expose
    @SerializedName("target_run")
    private int targetRun;
    @Expose
    @SerializedName("total_run")
    private int totalRun;
    @Expose
    @SerializedName("batting_team_id")
    private int battingTeamId;
    @Expose
    @SerializedName("balls")
    private int balls;
    @Expose
    @SerializedName("total_extra_run")
    private int totalExtraRun;
    /**
     * Stored as sent or as set; nothing here derives it. Target 150 with total 120, for example,
     * leaves this at whatever was last assigned, not 30.
     */
    @Expose
    @SerializedName("required_run")
    private int requiredRun;
    /**
     * Has no setter, so only deserialization gives it a value other than 0.
     */
    @Expose
    @SerializedName("balls_of100_balls")
    private int ballsOf100Balls;
    /**
     * Kept as a raw string with no setter; null when the key is absent.
     */
    @Expose
    @SerializedName("scot_at")
    private String scotAt;

    public ScoringSummaryData() {
    }

    public void setBowlingTeamWickets(int bowlingTeamWickets) {
        this.bowlingTeamWickets = bowlingTeamWickets;
    }

    public void setBowlingTeamId(int bowlingTeamId) {
        this.bowlingTeamId = bowlingTeamId;
    }

    public void setBattingTeamWickets(int battingTeamWickets) {
        this.battingTeamWickets = battingTeamWickets;
    }

    public int getTargetRun() {
        return targetRun;
    }

    public int getTotalRun() {
        return totalRun;
    }

    public void setBattingTeamId(int battingTeamId) {
        this.battingTeamId = battingTeamId;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public int getBattingTeamWickets() {
        return battingTeamWickets;
    }

    public int getTotalExtraRun() {
        return totalExtraRun;
    }

    public int getBattingTeamId() {
        return battingTeamId;
    }

    public int getBowlingTeamId() {
        return bowlingTeamId;
    }

    public int getBowlingTeamWickets() {
        return bowlingTeamWickets;
    }

    public int getRequiredRun() {
        return requiredRun;
    }

    public int getBallsOf100Balls() {
        return ballsOf100Balls;
    }

    public int getBalls() {
        return balls;
    }

    public String getScotAt() {
        return scotAt;
    }

    public void setRequiredRun(int requiredRun) {
        this.requiredRun = requiredRun;
    }

    public void setTargetRun(int targetRun) {
        this.targetRun = targetRun;
    }

    public void setTotalRun(int totalRun) {
        this.totalRun = totalRun;
    }

    public void setTotalExtraRun(int totalExtraRun) {
        this.totalExtraRun = totalExtraRun;
    }
}
