/*
 * Carries the captaincy grid payload for two teams: the name of each team and of each captain,
 * batsman and bowler lists per team, and per-team lists of grid cells. Gson fills it through the
 * no-arg constructor, matching each field by its SerializedName key, and a key absent from the
 * JSON leaves its field null. Each grid cell is a CaptaincyGridPlayerData pairing a bowler id, a
 * batsman id and a color string. The getters hand out the stored lists themselves, so a caller
 * that edits a returned list changes this object.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The captaincy grid of both teams (batsmen against bowlers under each captain), filled by Gson from the server JSON (snake_case keys).
 */
public class CaptaincyGridData {
    @Expose
    @SerializedName("team_aname")
    private String teamAName;
    @Expose
    @SerializedName("team_bname")
    private String teamBName;
    @Expose
    @SerializedName("captain_aname")
    private String captainAName;
    @Expose
    @SerializedName("captain_bname")
    private String captainBName;
    /**
     * These keys join the team letter to the next word with no underscore, as in
     * "team_abatsman_data", so a rename must copy that exact spelling or Gson will leave the field
     * null.
     */
    @Expose
    @SerializedName("team_abatsman_data")
    private java.util.ArrayList<PlayerDataItem> teamABatsmanData;
    @Expose
    @SerializedName("team_abowler_data")
    private java.util.ArrayList<PlayerDataItem> teamABowlerData;
    @Expose
    @SerializedName("team_bbatsman_data")
    private java.util.ArrayList<PlayerDataItem> teamBBatsmanData;
    @Expose
    @SerializedName("team_bbowler_data")
    private java.util.ArrayList<PlayerDataItem> teamBBowlerData;
    /**
     * Team A's grid cells are held apart from team A's PlayerDataItem lists above, and nothing in
     * this class links the two by id.
     */
    @Expose
    @SerializedName("captaincy_grid_team_adata")
    private java.util.ArrayList<CaptaincyGridPlayerData> captaincyGridTeamAData;
    @Expose
    @SerializedName("captaincy_grid_team_bdata")
    private java.util.ArrayList<CaptaincyGridPlayerData> captaincyGridTeamBData;

    public CaptaincyGridData() {
    }

    public String getTeamAName() {
        return teamAName;
    }

    public void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    public String getCaptainAName() {
        return captainAName;
    }

    public void setCaptainAName(String captainAName) {
        this.captainAName = captainAName;
    }

    public String getCaptainBName() {
        return captainBName;
    }

    public void setCaptainBName(String captainBName) {
        this.captainBName = captainBName;
    }

    public java.util.ArrayList<PlayerDataItem> getTeamABatsmanData() {
        return teamABatsmanData;
    }

    /**
     * Stores the given list as is, with no copy; null is accepted and simply replaces the stored
     * list.
     */
    public void setTeamABatsmanData(java.util.ArrayList<PlayerDataItem> teamABatsmanData) {
        this.teamABatsmanData = teamABatsmanData;
    }

    public java.util.ArrayList<PlayerDataItem> getTeamABowlerData() {
        return teamABowlerData;
    }

    public void setTeamABowlerData(java.util.ArrayList<PlayerDataItem> teamABowlerData) {
        this.teamABowlerData = teamABowlerData;
    }

    public java.util.ArrayList<PlayerDataItem> getTeamBBatsmanData() {
        return teamBBatsmanData;
    }

    public void setTeamBBatsmanData(java.util.ArrayList<PlayerDataItem> teamBBatsmanData) {
        this.teamBBatsmanData = teamBBatsmanData;
    }

    public java.util.ArrayList<PlayerDataItem> getTeamBBowlerData() {
        return teamBBowlerData;
    }

    public void setTeamBBowlerData(java.util.ArrayList<PlayerDataItem> teamBBowlerData) {
        this.teamBBowlerData = teamBBowlerData;
    }

    public java.util.ArrayList<CaptaincyGridPlayerData> getCaptaincyGridTeamAData() {
        return captaincyGridTeamAData;
    }

    public void setCaptaincyGridTeamAData(java.util.ArrayList<CaptaincyGridPlayerData> captaincyGridTeamAData) {
        this.captaincyGridTeamAData = captaincyGridTeamAData;
    }

    public java.util.ArrayList<CaptaincyGridPlayerData> getCaptaincyGridTeamBData() {
        return captaincyGridTeamBData;
    }

    public void setCaptaincyGridTeamBData(java.util.ArrayList<CaptaincyGridPlayerData> captaincyGridTeamBData) {
        this.captaincyGridTeamBData = captaincyGridTeamBData;
    }
}
