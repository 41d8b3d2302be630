/*
 * Carries one row of a batter's run breakdown against a bowling type. It holds counts of dot
 * balls, ones, twos, threes, fours and sixes, the total runs and balls, and a percentage for each
 * count. Gson fills every field from JSON, while the eleven-argument constructor builds a row from
 * the counts alone. The class computes nothing itself: the percentages are only what the server
 * sent or what a setter stored, and no check ties the counts to the totals.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of BatsmanTypeOfRunsGraph, filled by Gson from the server JSON (snake_case keys).
 */
public class BatsmanTypeOfRunsGraph {
    /**
     * The counts are ints, so an absent key gives 0. A JSON number with a fraction part makes Gson
     * fail the parse instead of rounding.
     */
    @Expose
    @SerializedName("dot_balls")
    private int dotBalls;
    @Expose
    @SerializedName("total1s")
    private int total1s;
    @Expose
    @SerializedName("total2s")
    private int total2s;
    @Expose
    @SerializedName("total3s")
    private int total3s;
    @Expose
    @SerializedName("total4s")
    private int total4s;
    @Expose
    @SerializedName("total6s")
    private int total6s;
    @Expose
    @SerializedName("total_runs")
    private int totalRuns;
    @Expose
    @SerializedName("total_balls")
    private int totalBalls;
    /**
     * The percentages are floats kept apart from the counts. For example, 12 dot balls out of 30
     * balls would be 40.0 percent, but this field holds that only if the server sends it, because
     * nothing here divides dotBalls by totalBalls.
     */
    @Expose
    @SerializedName("dot_balls_per")
    private float dotBallsPer;
    @Expose
    @SerializedName("total1s_per")
    private float total1sPer;
    @Expose
    @SerializedName("total2s_per")
    private float total2sPer;
    @Expose
    @SerializedName("total3s_per")
    private float total3sPer;
    @Expose
    @SerializedName("total4s_per")
    private float total4sPer;
    @Expose
    @SerializedName("total6s_per")
    private float total6sPer;
    /**
     * The bowling type name, id and style all arrive as strings, so the id is text rather than a
     * number.
     */
    @Expose
    @SerializedName("bowling_type_name")
    private String bowlingTypeName;
    @Expose
    @SerializedName("bowling_type_id")
    private String bowlingTypeId;
    @Expose
    @SerializedName("bowling_style")
    private String bowlingStyle;

    public BatsmanTypeOfRunsGraph() {
    }

    /**
     * The id comes before the name, so swapping the first two arguments still compiles but stores
     * each value in the other field. The six percentage fields are not set here and keep 0.0f
     * until their setters run.
     */
    public BatsmanTypeOfRunsGraph(String bowlingTypeId, String bowlingTypeName, String bowlingStyle, int dotBalls, int total1s, int total2s,
                                  int total3s, int total4s, int total6s, int totalRuns, int totalBalls) {
        this.bowlingTypeId = bowlingTypeId;
        this.bowlingTypeName = bowlingTypeName;
        this.bowlingStyle = bowlingStyle;
        this.dotBalls = dotBalls;
        this.total1s = total1s;
        this.total2s = total2s;
        this.total3s = total3s;
        this.total4s = total4s;
        this.total6s = total6s;
        this.totalRuns = totalRuns;
        this.totalBalls = totalBalls;
    }

    public int getDotBalls() {
        return dotBalls;
    }

    public void setDotBalls(int dotBalls) {
        this.dotBalls = dotBalls;
    }

    public int getTotal1s() {
        return total1s;
    }

    public void setTotal1s(int total1s) {
        this.total1s = total1s;
    }

    public int getTotal2s() {
        return total2s;
    }

    public void setTotal2s(int total2s) {
        this.total2s = total2s;
    }

    public int getTotal3s() {
        return total3s;
    }

    public void setTotal3s(int total3s) {
        this.total3s = total3s;
    }

    public int getTotal4s() {
        return total4s;
    }

    public void setTotal4s(int total4s) {
        this.total4s = total4s;
    }

    public int getTotal6s() {
        return total6s;
    }

    public void setTotal6s(int total6s) {
        this.total6s = total6s;
    }

    public int getTotalRuns() {
        return totalRuns;
    }

    public void setTotalRuns(int totalRuns) {
        this.totalRuns = totalRuns;
    }

    public int getTotalBalls() {
        return totalBalls;
    }

    public void setTotalBalls(int totalBalls) {
        this.totalBalls = totalBalls;
    }

    public float getDotBallsPer() {
        return dotBallsPer;
    }

    public void setDotBallsPer(float dotBallsPer) {
        this.dotBallsPer = dotBallsPer;
    }

    public float getTotal1sPer() {
        return total1sPer;
    }

    public void setTotal1sPer(float total1sPer) {
        this.total1sPer = total1sPer;
    }

    public float getTotal2sPer() {
        return total2sPer;
    }

    public void setTotal2sPer(float total2sPer) {
        this.total2sPer = total2sPer;
    }

    public float getTotal3sPer() {
        return total3sPer;
    }

    public void setTotal3sPer(float total3sPer) {
        this.total3sPer = total3sPer;
    }

    public float getTotal4sPer() {
        return total4sPer;
    }

    public void setTotal4sPer(float total4sPer) {
        this.total4sPer = total4sPer;
    }

    public float getTotal6sPer() {
        return total6sPer;
    }

    public void setTotal6sPer(float total6sPer) {
        this.total6sPer = total6sPer;
    }

    public String getBowlingTypeName() {
        return bowlingTypeName;
    }

    public void setBowlingTypeName(String bowlingTypeName) {
        this.bowlingTypeName = bowlingTypeName;
    }

    public String getBowlingTypeId() {
        return bowlingTypeId;
    }

    public void setBowlingTypeId(String bowlingTypeId) {
        this.bowlingTypeId = bowlingTypeId;
    }
}
