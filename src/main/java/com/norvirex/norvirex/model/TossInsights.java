/*
 * Holds one team's toss record split by outcome. For tosses won and for tosses lost it keeps the
 * toss count, matches, batting-first and fielding-first figures and a result value, plus a
 * percentage of wins batting first. Every value is a String, so any sum or ratio requires parsing
 * first, and every field has a setter.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of TossInsights, filled by Gson from the server JSON (snake_case keys).
 */
public class TossInsights {
    /**
     * Kept as the text the server sends; Float.parseFloat throws NumberFormatException on an empty
     * or non-numeric value, so callers guard before converting.
     */
    @Expose
    @SerializedName("winning_bat_first_perc")
    private String winningBatFirstPerc;
    /**
     * The won group mirrors the lost group field for field: wonToss and lostToss, wonMatches and
     * lostMatches, wonBatFirst and lostBatFirst, wonFieldFirst and lostFieldFirst, win and loss.
     */
    @Expose
    @SerializedName("won_toss")
    private String wonToss;
    @Expose
    @SerializedName("won_matches")
    private String wonMatches;
    @Expose
    @SerializedName("won_bat_first")
    private String wonBatFirst;
    @Expose
    @SerializedName("won_field_first")
    private String wonFieldFirst;
    @Expose
    @SerializedName("win")
    private String win;
    @Expose
    @SerializedName("lost_toss")
    private String lostToss;
    @Expose
    @SerializedName("lost_matches")
    private String lostMatches;
    @Expose
    @SerializedName("lost_bat_first")
    private String lostBatFirst;
    @Expose
    @SerializedName("lost_field_first")
    private String lostFieldFirst;
    /**
     * Absent keys leave these fields null, since Gson sets only the keys it finds.
     */
    @Expose
    @SerializedName("loss")
    private String loss;

    public TossInsights() {
    }

    public String getWinningBatFirstPerc() {
        return winningBatFirstPerc;
    }

    /**
     * Setters accept any string without validation, so a value set here need not be numeric.
     */
    public void setWinningBatFirstPerc(String winningBatFirstPerc) {
        this.winningBatFirstPerc = winningBatFirstPerc;
    }

    public String getWonToss() {
        return wonToss;
    }

    public void setWonToss(String wonToss) {
        this.wonToss = wonToss;
    }

    public String getWonMatches() {
        return wonMatches;
    }

    public void setWonMatches(String wonMatches) {
        this.wonMatches = wonMatches;
    }

    public String getWonBatFirst() {
        return wonBatFirst;
    }

    public void setWonBatFirst(String wonBatFirst) {
        this.wonBatFirst = wonBatFirst;
    }

    public String getWonFieldFirst() {
        return wonFieldFirst;
    }

    public void setWonFieldFirst(String wonFieldFirst) {
        this.wonFieldFirst = wonFieldFirst;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getLostToss() {
        return lostToss;
    }

    public void setLostToss(String lostToss) {
        this.lostToss = lostToss;
    }

    public String getLostMatches() {
        return lostMatches;
    }

    public void setLostMatches(String lostMatches) {
        this.lostMatches = lostMatches;
    }

    public String getLostBatFirst() {
        return lostBatFirst;
    }

    public void setLostBatFirst(String lostBatFirst) {
        this.lostBatFirst = lostBatFirst;
    }

    public String getLostFieldFirst() {
        return lostFieldFirst;
    }

    public void setLostFieldFirst(String lostFieldFirst) {
        this.lostFieldFirst = lostFieldFirst;
    }

    public String getLoss() {
        return loss;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }
}
