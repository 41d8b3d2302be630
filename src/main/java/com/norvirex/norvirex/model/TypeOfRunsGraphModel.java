/*
 * Holds one value each for dots, ones, twos, threes, fours and sixes plus total runs, for one
 * types-of-runs graph as parsed by Gson. Each of the five int counts has a bean-style getter and
 * setter and also a short accessor that returns the same field.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of TypeOfRunsGraphModel, filled by Gson from the server JSON (snake_case keys).
 */
public class TypeOfRunsGraphModel {
    /**
     * dotsPer is a String while the other five are ints, so it cannot be summed with them without
     * parsing it first.
     */
    @Expose
    @SerializedName("dots_per")
    private String dotsPer;
    @Expose
    @SerializedName("get1s_per")
    private int get1sPer;
    @Expose
    @SerializedName("get2s_per")
    private int get2sPer;
    @Expose
    @SerializedName("get3s_per")
    private int get3sPer;
    @Expose
    @SerializedName("get4s_per")
    private int get4sPer;
    @Expose
    @SerializedName("get6s_per")
    private int get6sPer;

    public TypeOfRunsGraphModel() {
    }

    public String getDotsPer() {
        return dotsPer;
    }

    public void setDotsPer(String dotsPer) {
        this.dotsPer = dotsPer;
    }

    public int getGet1sPer() {
        return get1sPer;
    }

    public void setGet1sPer(int get1sPer) {
        this.get1sPer = get1sPer;
    }

    public int getGet2sPer() {
        return get2sPer;
    }

    public void setGet2sPer(int get2sPer) {
        this.get2sPer = get2sPer;
    }

    public int getGet3sPer() {
        return get3sPer;
    }

    public void setGet3sPer(int get3sPer) {
        this.get3sPer = get3sPer;
    }

    public int getGet4sPer() {
        return get4sPer;
    }

    public void setGet4sPer(int get4sPer) {
        this.get4sPer = get4sPer;
    }

    public int getGet6sPer() {
        return get6sPer;
    }

    public void setGet6sPer(int get6sPer) {
        this.get6sPer = get6sPer;
    }

    /**
     * Declared after the accessors, but Gson parses it like the others because field order does
     * not matter. It has no setter and stays 0 when total_runs is absent.
     */
    @Expose
    @SerializedName("total_runs")
    private int totalRuns;

    public int getTotalRuns() {
        return totalRuns;
    }

    // The percentages under the names the charts call (get1sPer() ... get6sPer()).
    public int get1sPer() {
        return get1sPer;
    }

    public int get2sPer() {
        return get2sPer;
    }

    public int get3sPer() {
        return get3sPer;
    }

    public int get4sPer() {
        return get4sPer;
    }

    public int get6sPer() {
        return get6sPer;
    }
}
