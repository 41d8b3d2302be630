/*
 * Holds one row of a team's best-partnership graph: the team id, both players' names, photos and
 * pro flags, the for_wicket value, the stand's runs and balls, each player's own runs and balls,
 * and the over and run span. Gson fills every field from the snake_case key named in its
 * @SerializedName. The getters and setters only read and replace fields, with no checks or
 * conversion.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One best-partnership row of a team, filled by Gson from the server JSON (snake_case keys).
 */
public class BestPartnershipData {
    /**
     * Identifies the team the row belongs to; if team_id is absent, Gson sets nothing and the int
     * keeps Java's default 0.
     */
    @Expose
    @SerializedName("team_id")
    private int teamId;
    /**
     * The two pro flags are ints, not booleans, so the JSON must send a number here; a missing key
     * leaves 0.
     */
    @Expose
    @SerializedName("is_player_apro")
    private int isPlayerAPro;
    @Expose
    @SerializedName("is_player_bpro")
    private int isPlayerBPro;
    @Expose
    @SerializedName("player_aname")
    private String playerAName;
    @Expose
    @SerializedName("player_bname")
    private String playerBName;
    @Expose
    @SerializedName("player_aprofile_photo")
    private String playerAProfilePhoto;
    @Expose
    @SerializedName("player_bprofile_photo")
    private String playerBProfilePhoto;
    /**
     * Kept as text, not an int, so any ordering or arithmetic on it needs parsing first.
     */
    @Expose
    @SerializedName("for_wicket")
    private String forWicket;
    /**
     * The partnership totals are ints, while the per-player runs and balls below are Strings.
     * Comparing them needs Integer.parseInt first, e.g. "23" becomes 23 before it is set against
     * runs 41, and parseInt throws on null or non-numeric text.
     */
    @Expose
    @SerializedName("runs")
    private int runs;
    @Expose
    @SerializedName("balls")
    private int balls;
    @Expose
    @SerializedName("player_aruns")
    private String playerARuns;
    @Expose
    @SerializedName("player_aballs")
    private String playerABalls;
    @Expose
    @SerializedName("player_bruns")
    private String playerBRuns;
    @Expose
    @SerializedName("player_bballs")
    private String playerBBalls;
    /**
     * The four span bounds fromOver, toOver, fromRun and toRun are Strings stored exactly as sent;
     * nothing here checks that a from value comes before its to value.
     */
    @Expose
    @SerializedName("from_over")
    private String fromOver;
    @Expose
    @SerializedName("to_over")
    private String toOver;
    @Expose
    @SerializedName("from_run")
    private String fromRun;
    @Expose
    @SerializedName("to_run")
    private String toRun;

    /**
     * No-arg constructor that Gson uses to create the instance before it sets the fields.
     */
    public BestPartnershipData() {
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getIsPlayerAPro() {
        return isPlayerAPro;
    }

    public void setIsPlayerAPro(int isPlayerAPro) {
        this.isPlayerAPro = isPlayerAPro;
    }

    public int getIsPlayerBPro() {
        return isPlayerBPro;
    }

    public void setIsPlayerBPro(int isPlayerBPro) {
        this.isPlayerBPro = isPlayerBPro;
    }

    public String getPlayerAName() {
        return playerAName;
    }

    public void setPlayerAName(String playerAName) {
        this.playerAName = playerAName;
    }

    public String getPlayerBName() {
        return playerBName;
    }

    public void setPlayerBName(String playerBName) {
        this.playerBName = playerBName;
    }

    public String getPlayerAProfilePhoto() {
        return playerAProfilePhoto;
    }

    public void setPlayerAProfilePhoto(String playerAProfilePhoto) {
        this.playerAProfilePhoto = playerAProfilePhoto;
    }

    public String getPlayerBProfilePhoto() {
        return playerBProfilePhoto;
    }

    public void setPlayerBProfilePhoto(String playerBProfilePhoto) {
        this.playerBProfilePhoto = playerBProfilePhoto;
    }

    public String getForWicket() {
        return forWicket;
    }

    public void setForWicket(String forWicket) {
        this.forWicket = forWicket;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public String getPlayerARuns() {
        return playerARuns;
    }

    public void setPlayerARuns(String playerARuns) {
        this.playerARuns = playerARuns;
    }

    public String getPlayerABalls() {
        return playerABalls;
    }

    public void setPlayerABalls(String playerABalls) {
        this.playerABalls = playerABalls;
    }

    public String getPlayerBRuns() {
        return playerBRuns;
    }

    public void setPlayerBRuns(String playerBRuns) {
        this.playerBRuns = playerBRuns;
    }

    public String getPlayerBBalls() {
        return playerBBalls;
    }

    public void setPlayerBBalls(String playerBBalls) {
        this.playerBBalls = playerBBalls;
    }

    public String getFromOver() {
        return fromOver;
    }

    public void setFromOver(String fromOver) {
        this.fromOver = fromOver;
    }

    public String getToOver() {
        return toOver;
    }

    public void setToOver(String toOver) {
        this.toOver = toOver;
    }

    public String getFromRun() {
        return fromRun;
    }

    public void setFromRun(String fromRun) {
        this.fromRun = fromRun;
    }

    public String getToRun() {
        return toRun;
    }

    public void setToRun(String toRun) {
        this.toRun = toRun;
    }
}
