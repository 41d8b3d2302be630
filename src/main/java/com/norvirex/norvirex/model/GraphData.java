/*
 * One Gson model covering several groups of keys. These are player ids with a run value, two
 * per-player series, innings extras with a total, a dismissal type, and title/value series for two
 * named teams. Only Gson populates the fields that have no setter. Any key absent from a given
 * payload leaves its field null or 0. Nothing is computed here: the extras and the total are kept
 * as the server's strings and never summed.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of GraphData, filled by Gson from the server JSON (snake_case keys).
 */
public class GraphData {
    /**
     * run, teamId, batPlayerId and bowlPlayerId have getters but no setters, so only Gson
     * reflection assigns them. As primitives they read 0 when their key is missing.
     */
    @Expose
    @SerializedName("run")
    private int run;
    @Expose
    @SerializedName("team_id")
    private int teamId;
    @Expose
    @SerializedName("bat_player_id")
    private int batPlayerId;
    @Expose
    @SerializedName("bowl_player_id")
    private int bowlPlayerId;
    /**
     * playerAData and playerBData share an element type but come from separate keys and are never
     * combined here.
     */
    @Expose
    @SerializedName("player_a_data")
    private ArrayList<PerformanceAgainstBowlingTypeData> playerAData;
    @Expose
    @SerializedName("player_b_data")
    private ArrayList<PerformanceAgainstBowlingTypeData> playerBData;
    @Expose
    @SerializedName("inning")
    private int inning;
    /**
     * The extras are Strings, not ints. Gson stores a JSON number under these keys as its text, so
     * a value of 5 becomes "5", and any arithmetic needs parsing by the caller.
     */
    @Expose
    @SerializedName("wides")
    private String wides;
    @Expose
    @SerializedName("no_balls")
    private String noBalls;
    @Expose
    @SerializedName("byes")
    private String byes;
    @Expose
    @SerializedName("leg_byes")
    private String legByes;
    @Expose
    @SerializedName("penalty")
    private String penalty;
    /**
     * Received alongside the extras rather than derived from them. Nothing here checks that it
     * equals their sum.
     */
    @Expose
    @SerializedName("total_count")
    private String totalCount;
    /**
     * dismissType and dismissTypeId are independent fields. Updating one with its setter leaves
     * the other unchanged.
     */
    @Expose
    @SerializedName("dismiss_type")
    private String dismissType;
    @Expose
    @SerializedName("dismiss_type_id")
    private int dismissTypeId;
    /**
     * Each team's series is paired with its name in a separate field: teamAData with teamAName,
     * and teamBData with teamBName. Keeping each pair in step is up to the caller.
     */
    @Expose
    @SerializedName("team_a_data")
    private ArrayList<TitleValueModel> teamAData;
    @Expose
    @SerializedName("team_a_name")
    private String teamAName;
    @Expose
    @SerializedName("team_b_data")
    private ArrayList<TitleValueModel> teamBData;
    @Expose
    @SerializedName("team_b_name")
    private String teamBName;

    public GraphData() {
    }

    public int getRun() {
        return run;
    }

    public int getTeamId() {
        return teamId;
    }

    public int getBatPlayerId() {
        return batPlayerId;
    }

    public int getBowlPlayerId() {
        return bowlPlayerId;
    }

    public ArrayList<PerformanceAgainstBowlingTypeData> getPlayerAData() {
        return playerAData;
    }

    public void setPlayerAData(ArrayList<PerformanceAgainstBowlingTypeData> playerAData) {
        this.playerAData = playerAData;
    }

    public ArrayList<PerformanceAgainstBowlingTypeData> getPlayerBData() {
        return playerBData;
    }

    public void setPlayerBData(ArrayList<PerformanceAgainstBowlingTypeData> playerBData) {
        this.playerBData = playerBData;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public String getWides() {
        return wides;
    }

    public void setWides(String wides) {
        this.wides = wides;
    }

    public String getNoBalls() {
        return noBalls;
    }

    public void setNoBalls(String noBalls) {
        this.noBalls = noBalls;
    }

    public String getByes() {
        return byes;
    }

    public void setByes(String byes) {
        this.byes = byes;
    }

    public String getLegByes() {
        return legByes;
    }

    public void setLegByes(String legByes) {
        this.legByes = legByes;
    }

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getDismissType() {
        return dismissType;
    }

    public void setDismissType(String dismissType) {
        this.dismissType = dismissType;
    }

    public int getDismissTypeId() {
        return dismissTypeId;
    }

    public void setDismissTypeId(int dismissTypeId) {
        this.dismissTypeId = dismissTypeId;
    }

    public ArrayList<TitleValueModel> getTeamAData() {
        return teamAData;
    }

    public void setTeamAData(ArrayList<TitleValueModel> teamAData) {
        this.teamAData = teamAData;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public ArrayList<TitleValueModel> getTeamBData() {
        return teamBData;
    }

    public void setTeamBData(ArrayList<TitleValueModel> teamBData) {
        this.teamBData = teamBData;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }
}
