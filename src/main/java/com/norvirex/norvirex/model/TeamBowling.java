/*
 * Holds a team's bowling totals filled by Gson; counts are ints that read zero when missing, while
 * overs and economy are Strings that read null.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of TeamBowling, filled by Gson from the server JSON (snake_case keys).
 */
public class TeamBowling {
    /**
     * Overs and economy are kept as the server's text, so they are shown without rounding or
     * reformatting.
     */
    @Expose
    @SerializedName("overs")
    private String overs;
    @Expose
    @SerializedName("maidens")
    private int maidens;
    @Expose
    @SerializedName("runs")
    private int runs;
    @Expose
    @SerializedName("wickets")
    private int wickets;
    @Expose
    @SerializedName("economy")
    private String economy;

    public TeamBowling() {
    }

    public String getOvers() {
        return overs;
    }

    public int getMaidens() {
        return maidens;
    }

    public int getRuns() {
        return runs;
    }

    public int getWickets() {
        return wickets;
    }

    public String getEconomy() {
        return economy;
    }
}
