/*
 * Holds one row of an outs graph: a count of outs and a gap kept as text. Gson sets both through
 * their @SerializedName keys, or the setters do.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of OutBetweenBallsGraph, filled by Gson from the server JSON (snake_case keys).
 */
public class OutBetweenBallsGraph {
    @Expose
    @SerializedName("out_count")
    private int outCount;
    /**
     * Kept as a String, exactly as the server sends it; nothing here parses it as a number.
     */
    @Expose
    @SerializedName("gap")
    private String gap;

    public OutBetweenBallsGraph() {
    }

    public int getOutCount() {
        return outCount;
    }

    public void setOutCount(int outCount) {
        this.outCount = outCount;
    }

    public String getGap() {
        return gap;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }
}
