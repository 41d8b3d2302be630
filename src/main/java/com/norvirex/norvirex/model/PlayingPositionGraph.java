/*
 * Holds one point of a player's by-position chart as decoded by Gson, carrying runs, average,
 * strike rate, economy, overs and wicket figures, and orders such points by their position value.
 * Collections.sort or a sorted collection calls compareTo, which parses position as a number on
 * every comparison, so the position text must be numeric for sorting to succeed. Setters exist for
 * every field, letting callers adjust a decoded point before it is sorted or plotted.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of PlayingPositionGraph, filled by Gson from the server JSON (snake_case keys).
 */
public class PlayingPositionGraph implements Comparable<PlayingPositionGraph> {
    @Expose
    @SerializedName("runs")
    private String runs;
    /**
     * Position is a string but must parse as a float for compareTo; runsPer, over and totalWickets
     * are ints that default to 0.
     */
    @Expose
    @SerializedName("position")
    private String position;
    @Expose
    @SerializedName("runs_per")
    private int runsPer;
    @Expose
    @SerializedName("avg")
    private String avg;
    @Expose
    @SerializedName("total_match")
    private String totalMatch;
    @Expose
    @SerializedName("sr")
    private String sr;
    @Expose
    @SerializedName("over")
    private int over;
    @Expose
    @SerializedName("economy")
    private String economy;
    @Expose
    @SerializedName("total_wickets")
    private int totalWickets;
    @Expose
    @SerializedName("totover")
    private String totover;

    public PlayingPositionGraph() {
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getRunsPer() {
        return runsPer;
    }

    public void setRunsPer(int runsPer) {
        this.runsPer = runsPer;
    }

    public String getAvg() {
        return avg;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }

    public String getTotalMatch() {
        return totalMatch;
    }

    public void setTotalMatch(String totalMatch) {
        this.totalMatch = totalMatch;
    }

    public String getSr() {
        return sr;
    }

    public void setSr(String sr) {
        this.sr = sr;
    }

    public int getOver() {
        return over;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public String getEconomy() {
        return economy;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }

    public int getTotalWickets() {
        return totalWickets;
    }

    public void setTotalWickets(int totalWickets) {
        this.totalWickets = totalWickets;
    }

    public String getTotover() {
        return totover;
    }

    public void setTotover(String totover) {
        this.totover = totover;
    }

    /** Orders graphs by batting position, the x value of the position charts. */
    @Override
    public int compareTo(PlayingPositionGraph other) {
        // Parsing gives numeric order: positions 3 and 10 compare as 3.0 < 10.0, so 3 comes first,
        // whereas plain string comparison would put "10" before "3". A null position throws
        // NullPointerException and text such as "N/A" throws NumberFormatException, which aborts
        // the whole sort.
        return Float.compare(Float.parseFloat(position), Float.parseFloat(other.position));
    }
}
