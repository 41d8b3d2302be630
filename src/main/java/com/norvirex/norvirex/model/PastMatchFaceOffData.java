/*
 * Holds one row of a past match's face-off figures as Gson reads it from server JSON; the class
 * only carries data and has no logic.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of PastMatchFaceOffData, filled by Gson from the server JSON (snake_case keys).
 */
public class PastMatchFaceOffData {
    /**
     * isOut and isTotal arrive as ints, not booleans, and are returned that way; a missing key
     * leaves 0, as for every int field here.
     */
    @Expose
    @SerializedName("is_out")
    private int isOut;
    @Expose
    @SerializedName("is_total")
    private int isTotal;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("runs")
    private int runs;
    @Expose
    @SerializedName("balls")
    private int balls;
    @Expose
    @SerializedName("dots")
    private int dots;
    @Expose
    @SerializedName("boundaries")
    private int boundaries;
    /**
     * Strike rate and economy stay strings, so the server's formatting is shown as sent, and a
     * missing key gives null.
     */
    @Expose
    @SerializedName("sr")
    private String sr;
    @Expose
    @SerializedName("eco")
    private String eco;

    public PastMatchFaceOffData() {
    }

    public int isOut() {
        return isOut;
    }

    public int isTotal() {
        return isTotal;
    }

    public String getName() {
        return name;
    }

    public int getRuns() {
        return runs;
    }

    public int getBalls() {
        return balls;
    }

    public int getDots() {
        return dots;
    }

    public int getBoundaries() {
        return boundaries;
    }

    public String getSr() {
        return sr;
    }

    public String getEco() {
        return eco;
    }
}
