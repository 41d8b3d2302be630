/*
 * Holds one row of a batter's record against a bowling type. Gson fills it and nothing here can
 * change it afterwards: runs, fours and sixes are ints, while average, strike rate and outs are
 * strings.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of BattingPerformanceAgainstData, filled by Gson from the server JSON (snake_case keys).
 */
public class BattingPerformanceAgainstData {
    @Expose
    @SerializedName("bowling_type")
    private String bowlingType;
    @Expose
    @SerializedName("runs")
    private int runs;
    /**
     * Average, strike rate and outs are kept as text without parsing. Gson also accepts a JSON
     * number for these String fields and stores it as text.
     */
    @Expose
    @SerializedName("average")
    private String average;
    @Expose
    @SerializedName("strike_rate")
    private String strikeRate;
    @Expose
    @SerializedName("fours")
    private int fours;
    @Expose
    @SerializedName("sixes")
    private int sixes;
    @Expose
    @SerializedName("outs")
    private String outs;

    public BattingPerformanceAgainstData() {
    }

    public String getBowlingType() {
        return bowlingType;
    }

    public int getRuns() {
        return runs;
    }

    public String getAverage() {
        return average;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    public int getFours() {
        return fours;
    }

    public int getSixes() {
        return sixes;
    }

    public String getOuts() {
        return outs;
    }
}
