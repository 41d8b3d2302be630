/*
 * Holds one Gson-read row that counts runs by type for a team and inning, or for an over slot,
 * with a count for each run value from dots up to sixes.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Runs by type (dots, ones ... sixes) of a team or an over slot, filled by Gson from the server JSON.
 */
public class GraphDataRunComparision {
    @Expose
    @SerializedName("team_id")
    private int teamId;
    @Expose
    @SerializedName("inning")
    private int inning;
    /**
     * Stays null for rows that arrive without an over_slot key.
     */
    @Expose
    @SerializedName("over_slot")
    private String overSlot;
    @Expose
    @SerializedName("0s")
    private int _0s;
    @Expose
    @SerializedName("1s")
    private int _1s;
    @Expose
    @SerializedName("2s")
    private int _2s;
    @Expose
    @SerializedName("3s")
    private int _3s;
    @Expose
    @SerializedName("4s")
    private int _4s;
    /**
     * The keys jump from "4s" to "6s", so no field holds a five.
     */
    @Expose
    @SerializedName("6s")
    private int _6s;

    public GraphDataRunComparision() {
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public String getOverSlot() {
        return overSlot;
    }

    public void setOverSlot(String overSlot) {
        this.overSlot = overSlot;
    }

    public int get0s() {
        return _0s;
    }

    public void set0s(int _0s) {
        this._0s = _0s;
    }

    public int get1s() {
        return _1s;
    }

    public void set1s(int _1s) {
        this._1s = _1s;
    }

    public int get2s() {
        return _2s;
    }

    public void set2s(int _2s) {
        this._2s = _2s;
    }

    public int get3s() {
        return _3s;
    }

    public void set3s(int _3s) {
        this._3s = _3s;
    }

    public int get4s() {
        return _4s;
    }

    public void set4s(int _4s) {
        this._4s = _4s;
    }

    public int get6s() {
        return _6s;
    }

    public void set6s(int _6s) {
        this._6s = _6s;
    }
}
