/*
 * Holds one team's entry in a ranking of top teams, with counts of won, lost, tie, drawn and
 * no-result matches, win percentage, rank, logo and a verified flag, filled by Gson and changeable
 * through a setter for each field.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of TableTopper, filled by Gson from the server JSON (snake_case keys).
 */
public class TableTopper {
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * The won, lost, tie, rank and percentage values are ints and read zero when missing, while
     * drawn and nr are Strings that read null, so callers check the two groups differently.
     */
    @Expose
    @SerializedName("won")
    private int won;
    @Expose
    @SerializedName("win_percentage")
    private int winPercentage;
    @Expose
    @SerializedName("lost")
    private int lost;
    @Expose
    @SerializedName("tie")
    private int tie;
    @Expose
    @SerializedName("drawn")
    private String drawn;
    @Expose
    @SerializedName("nr")
    private String nr;
    /**
     * Kept as the text the server sends; no date parsing is done here.
     */
    @Expose
    @SerializedName("since_date")
    private String sinceDate;
    @Expose
    @SerializedName("rank")
    private int rank;
    @Expose
    @SerializedName("team_logo")
    private String teamLogo;
    /**
     * Read as an int flag, not a boolean; zero when the key is missing.
     */
    @Expose
    @SerializedName("is_verified")
    private int isVerified;

    public TableTopper() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWon() {
        return won;
    }

    public void setWon(int won) {
        this.won = won;
    }

    public int getWinPercentage() {
        return winPercentage;
    }

    public void setWinPercentage(int winPercentage) {
        this.winPercentage = winPercentage;
    }

    public int getLost() {
        return lost;
    }

    public void setLost(int lost) {
        this.lost = lost;
    }

    public int getTie() {
        return tie;
    }

    public void setTie(int tie) {
        this.tie = tie;
    }

    public String getDrawn() {
        return drawn;
    }

    public void setDrawn(String drawn) {
        this.drawn = drawn;
    }

    public String getNr() {
        return nr;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public String getSinceDate() {
        return sinceDate;
    }

    public void setSinceDate(String sinceDate) {
        this.sinceDate = sinceDate;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    @SerializedName("matches")
    private int matches;
    @SerializedName("team_id")
    private int teamId;

    public int getMatches() {
        return matches;
    }

    public int getTeamId() {
        return teamId;
    }
}
