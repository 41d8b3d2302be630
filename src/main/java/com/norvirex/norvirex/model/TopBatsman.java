/*
 * Holds one player's figures for a ranked list. These are identity fields, batting counts such as
 * runs, balls, fours and sixes, bowling figures such as wickets, overs, maidens and economy rate,
 * and the player, team and inning ids. Averages, rates and boundary counts arrive as strings while
 * match, run, ball, wicket and maiden counts are ints, so the string values need parsing before
 * any arithmetic. Only playerId, teamId, size and inning can be changed after parsing.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of TopBatsman, filled by Gson from the server JSON (snake_case keys).
 */
public class TopBatsman {
    @Expose
    @SerializedName("player_name")
    private String playerName;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    /**
     * is_player_pro is an int rather than a boolean, and both getIsPlayerPro and isPlayerPro
     * return this same value.
     */
    @Expose
    @SerializedName("is_player_pro")
    private int isPlayerPro;
    @Expose
    @SerializedName("s_r")
    private String sR;
    @Expose
    @SerializedName("scoring_region")
    private String scoringRegion;
    @Expose
    @SerializedName("batting_hand")
    private String battingHand;
    @Expose
    @SerializedName("wickets")
    private int wickets;
    @Expose
    @SerializedName("bowling_style")
    private String bowlingStyle;
    @Expose
    @SerializedName("average")
    private String average;
    @Expose
    @SerializedName("4s")
    private String n4s;
    @Expose
    @SerializedName("6s")
    private String n6s;
    @Expose
    @SerializedName("economy_rate")
    private String economyRate;
    @Expose
    @SerializedName("total_match")
    private int totalMatch;
    @Expose
    @SerializedName("total_runs")
    private int totalRuns;
    /**
     * An int, not a boolean, so a missing is_out key reads the same as an explicit 0.
     */
    @Expose
    @SerializedName("is_out")
    private int isOut;
    @Expose
    @SerializedName("balls")
    private int balls;
    @Expose
    @SerializedName("_0s")
    private String _0s;
    @Expose
    @SerializedName("overs")
    private String overs;
    @Expose
    @SerializedName("maidens")
    private int maidens;
    @Expose
    @SerializedName("player_id")
    private int playerId;
    @Expose
    @SerializedName("team_id")
    private int teamId;
    /**
     * size has a setter, so code other than Gson may overwrite the parsed value.
     */
    @Expose
    @SerializedName("size")
    private int size;

    public TopBatsman() {
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public int getIsPlayerPro() {
        return isPlayerPro;
    }

    public String getSR() {
        return sR;
    }

    public String getScoringRegion() {
        return scoringRegion;
    }

    public String getBattingHand() {
        return battingHand;
    }

    public int getWickets() {
        return wickets;
    }

    public String getBowlingStyle() {
        return bowlingStyle;
    }

    public int isPlayerPro() {
        return isPlayerPro;
    }

    public String getAverage() {
        return average;
    }

    public String get4s() {
        return n4s;
    }

    public String get6s() {
        return n6s;
    }

    public String getEconomyRate() {
        return economyRate;
    }

    public int getTotalMatch() {
        return totalMatch;
    }

    public int getTotalRuns() {
        return totalRuns;
    }

    public int getIsOut() {
        return isOut;
    }

    public int getBalls() {
        return balls;
    }

    public String get_0s() {
        return _0s;
    }

    public String getOvers() {
        return overs;
    }

    public int getMaidens() {
        return maidens;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Declared after the accessors; Gson matches fields by name, not by position, so its place in
     * the class does not matter.
     */
    @Expose
    @SerializedName("inning")
    private int inning;

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }
}
