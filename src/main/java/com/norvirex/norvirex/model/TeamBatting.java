/*
 * Holds a team's batting totals: runs as an int and the other figures as text, filled by Gson.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of TeamBatting, filled by Gson from the server JSON (snake_case keys).
 */
public class TeamBatting {
    @Expose
    @SerializedName("runs")
    private int runs;
    @Expose
    @SerializedName("ball_faced")
    private String ballFaced;
    @Expose
    @SerializedName("4s")
    private String n4s;
    @Expose
    @SerializedName("6s")
    private String n6s;
    @Expose
    @SerializedName("s_r")
    private String sR;

    public TeamBatting() {
    }

    public int getRuns() {
        return runs;
    }

    public String getBallFaced() {
        return ballFaced;
    }

    public String get4s() {
        return n4s;
    }

    public String get6s() {
        return n6s;
    }

    public String getSR() {
        return sR;
    }
}
