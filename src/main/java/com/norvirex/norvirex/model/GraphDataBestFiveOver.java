/*
 * Holds counts for one slot of one team, plus two string lists for batsmen and bowlers. It has
 * plain getters and setters and no derived values. Primitive counts read 0 and the lists read null
 * when their keys are missing.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The best five-over slot of a team, filled by Gson from the server JSON (snake_case keys).
 */
public class GraphDataBestFiveOver {
    @Expose
    @SerializedName("team_id")
    private int teamId;
    /**
     * Kept as text exactly as sent; nothing here parses it into over numbers.
     */
    @Expose
    @SerializedName("slot")
    private String slot;
    @Expose
    @SerializedName("runs")
    private int runs;
    @Expose
    @SerializedName("wicket")
    private int wicket;
    @Expose
    @SerializedName("0s")
    private int _0s;
    @Expose
    @SerializedName("4s")
    private int _4s;
    @Expose
    @SerializedName("6s")
    private int _6s;
    /**
     * batsmenList and bowlersList are separate string lists from their own keys. The getters
     * return the stored lists, so changes made through them alter this object.
     */
    @Expose
    @SerializedName("batsmen_list")
    private java.util.List<String> batsmenList;
    @Expose
    @SerializedName("bowlers_list")
    private java.util.List<String> bowlersList;

    public GraphDataBestFiveOver() {
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getWicket() {
        return wicket;
    }

    public void setWicket(int wicket) {
        this.wicket = wicket;
    }

    public int get0s() {
        return _0s;
    }

    public void set0s(int _0s) {
        this._0s = _0s;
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

    public java.util.List<String> getBatsmenList() {
        return batsmenList;
    }

    public void setBatsmenList(java.util.List<String> batsmenList) {
        this.batsmenList = batsmenList;
    }

    public java.util.List<String> getBowlersList() {
        return bowlersList;
    }

    public void setBowlersList(java.util.List<String> bowlersList) {
        this.bowlersList = bowlersList;
    }
}
