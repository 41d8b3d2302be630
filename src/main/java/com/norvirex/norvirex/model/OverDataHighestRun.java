/*
 * Holds one delivery: ball number, runs, extra type and extra run, boundary and out flags as ints,
 * the s_b player id and the over it fell in. Gson fills fields by key, so run and current_over,
 * declared further down, are mapped just like the fields at the top.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of OverDataHighestRun, filled by Gson from the server JSON (snake_case keys).
 */
public class OverDataHighestRun {
    /**
     * Public and with no getter, so callers read the int field directly; a value of 0 and a
     * missing key look the same.
     */
    @Expose
    @SerializedName("is_out")
    public int isOut;
    @Expose
    @SerializedName("extra_type_code")
    private String extraTypeCode;
    @Expose
    @SerializedName("extra_run")
    private int extraRun;
    @Expose
    @SerializedName("ball")
    private int ball;
    @Expose
    @SerializedName("s_b_player_id")
    public int sBPlayerId;
    @Expose
    @SerializedName("is_boundry")
    public int isBoundry;

    public OverDataHighestRun() {
    }

    public String getExtraTypeCode() {
        return extraTypeCode;
    }

    public void setExtraTypeCode(String extraTypeCode) {
        this.extraTypeCode = extraTypeCode;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    public int getBall() {
        return ball;
    }

    public void setBall(int ball) {
        this.ball = ball;
    }

    public int getSBPlayerId() {
        return sBPlayerId;
    }

    public void setSBPlayerId(int sBPlayerId) {
        this.sBPlayerId = sBPlayerId;
    }

    public int isBoundry() {
        return isBoundry;
    }

    /**
     * Writes isBoundry, the same field that isBoundry() returns.
     */
    public void setBoundry(int isBoundry) {
        this.isBoundry = isBoundry;
    }

    @Expose
    @SerializedName("run")
    private int run;

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    /**
     * Only Gson sets this, since the class has no setter for it.
     */
    @Expose
    @SerializedName("current_over")
    private int currentOver;

    public int getCurrentOver() {
        return currentOver;
    }
}
