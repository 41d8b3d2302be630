/*
 * Holds one row of a player's record against a bowling type (strike rate, wickets, dismissal type,
 * pace and spin figures, average), read by Gson from server JSON and editable through setters.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of PerformanceAgainstBowlingTypeData, filled by Gson from the server JSON (snake_case keys).
 */
public class PerformanceAgainstBowlingTypeData {
    @Expose
    @SerializedName("bowling_type")
    private String bowlingType;
    /**
     * Strike rate, pace, spin and average are strings, so they show as the server formatted them;
     * a missing key gives null.
     */
    @Expose
    @SerializedName("strike_rate")
    private String strikeRate;
    /**
     * wicket is the only int here and reads 0 when the key is missing.
     */
    @Expose
    @SerializedName("wicket")
    private int wicket;
    @Expose
    @SerializedName("dismiss_type")
    private String dismissType;
    @Expose
    @SerializedName("pace")
    private String pace;
    @Expose
    @SerializedName("spin")
    private String spin;

    public PerformanceAgainstBowlingTypeData() {
    }

    public String getBowlingType() {
        return bowlingType;
    }

    public void setBowlingType(String bowlingType) {
        this.bowlingType = bowlingType;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    public void setStrikeRate(String strikeRate) {
        this.strikeRate = strikeRate;
    }

    public int getWicket() {
        return wicket;
    }

    public void setWicket(int wicket) {
        this.wicket = wicket;
    }

    public String getDismissType() {
        return dismissType;
    }

    public void setDismissType(String dismissType) {
        this.dismissType = dismissType;
    }

    public String getPace() {
        return pace;
    }

    public void setPace(String pace) {
        this.pace = pace;
    }

    public String getSpin() {
        return spin;
    }

    public void setSpin(String spin) {
        this.spin = spin;
    }

    /**
     * Although declared after the methods, average is still bound by Gson through its annotation,
     * since field position does not matter; it has no setter.
     */
    @Expose
    @SerializedName("average")
    private String average;

    public String getAverage() {
        return average;
    }
}
