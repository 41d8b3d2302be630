/*
 * Holds one fielding insight as Gson parses it: inning title, player name, photo and region,
 * bowler and batsman names, a statement, and groups of values under the dropped_at, last_at,
 * lost_at and saved_at keys, plus runs lost and runs saved. Every value except is_pro is a String,
 * so overs, scores and runs arrive as text and are never parsed here. Each private field has a
 * getter and a setter.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of FieldingInsightsData, filled by Gson from the server JSON (snake_case keys).
 */
public class FieldingInsightsData {
    /**
     * Public with no accessor, unlike every other field, and an int rather than a boolean; a
     * missing key leaves it 0.
     */
    @Expose
    @SerializedName("is_pro")
    public int isPro;
    @Expose
    @SerializedName("inning_title")
    private String inningTitle;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    /**
     * Player name, photo and region belong to the player; the bowler and batsman names are
     * separate strings below.
     */
    @Expose
    @SerializedName("player_name")
    private String playerName;
    @Expose
    @SerializedName("region")
    private String region;
    @Expose
    @SerializedName("bowler_name")
    private String bowlerName;
    @Expose
    @SerializedName("statement")
    private String statement;
    @Expose
    @SerializedName("batsman_name")
    private String batsmanName;
    /**
     * The dropped_at group has four values: text, overs, score and team score.
     */
    @Expose
    @SerializedName("dropped_at_text")
    private String droppedAtText;
    @Expose
    @SerializedName("dropped_at_overs")
    private String droppedAtOvers;
    @Expose
    @SerializedName("dropped_at_score")
    private String droppedAtScore;
    @Expose
    @SerializedName("dropped_at_team_score")
    private String droppedAtTeamScore;
    /**
     * The last_at group follows the dropped_at layout with its own four keys.
     */
    @Expose
    @SerializedName("last_at_text")
    private String lastAtText;
    @Expose
    @SerializedName("last_at_overs")
    private String lastAtOvers;
    /**
     * last_at_score and last_at_team_score are separate keys, so a card can have one without the
     * other.
     */
    @Expose
    @SerializedName("last_at_score")
    private String lastAtScore;
    @Expose
    @SerializedName("last_at_team_score")
    private String lastAtTeamScore;
    /**
     * The lost_at group has only text and overs; its run count is the separate runs_lost field.
     */
    @Expose
    @SerializedName("lost_at_text")
    private String lostAtText;
    @Expose
    @SerializedName("lost_at_overs")
    private String lostAtOvers;
    /**
     * Text rather than a number, so any sum or comparison needs the caller to parse it first.
     */
    @Expose
    @SerializedName("runs_lost")
    private String runsLost;
    /**
     * The saved_at group likewise pairs text and overs with the separate runs_saved field.
     */
    @Expose
    @SerializedName("saved_at_text")
    private String savedAtText;
    @Expose
    @SerializedName("saved_at_overs")
    private String savedAtOvers;
    @Expose
    @SerializedName("runs_saved")
    private String runsSaved;

    /**
     * Leaves every String null and is_pro 0 until Gson or the setters fill them.
     */
    public FieldingInsightsData() {
    }

    public String getInningTitle() {
        return inningTitle;
    }

    /**
     * Setters store the value as given, without checks or formatting.
     */
    public void setInningTitle(String inningTitle) {
        this.inningTitle = inningTitle;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getBowlerName() {
        return bowlerName;
    }

    public void setBowlerName(String bowlerName) {
        this.bowlerName = bowlerName;
    }

    public String getStatement() {
        return statement;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public String getBatsmanName() {
        return batsmanName;
    }

    public void setBatsmanName(String batsmanName) {
        this.batsmanName = batsmanName;
    }

    public String getDroppedAtText() {
        return droppedAtText;
    }

    public void setDroppedAtText(String droppedAtText) {
        this.droppedAtText = droppedAtText;
    }

    /**
     * Overs stay as text, so a value such as 12.4 is kept exactly as sent.
     */
    public String getDroppedAtOvers() {
        return droppedAtOvers;
    }

    public void setDroppedAtOvers(String droppedAtOvers) {
        this.droppedAtOvers = droppedAtOvers;
    }

    public String getDroppedAtScore() {
        return droppedAtScore;
    }

    public void setDroppedAtScore(String droppedAtScore) {
        this.droppedAtScore = droppedAtScore;
    }

    public String getDroppedAtTeamScore() {
        return droppedAtTeamScore;
    }

    public void setDroppedAtTeamScore(String droppedAtTeamScore) {
        this.droppedAtTeamScore = droppedAtTeamScore;
    }

    public String getLastAtText() {
        return lastAtText;
    }

    public void setLastAtText(String lastAtText) {
        this.lastAtText = lastAtText;
    }

    public String getLastAtOvers() {
        return lastAtOvers;
    }

    public void setLastAtOvers(String lastAtOvers) {
        this.lastAtOvers = lastAtOvers;
    }

    public String getLastAtScore() {
        return lastAtScore;
    }

    public void setLastAtScore(String lastAtScore) {
        this.lastAtScore = lastAtScore;
    }

    public String getLastAtTeamScore() {
        return lastAtTeamScore;
    }

    public void setLastAtTeamScore(String lastAtTeamScore) {
        this.lastAtTeamScore = lastAtTeamScore;
    }

    public String getLostAtText() {
        return lostAtText;
    }

    public void setLostAtText(String lostAtText) {
        this.lostAtText = lostAtText;
    }

    public String getLostAtOvers() {
        return lostAtOvers;
    }

    public void setLostAtOvers(String lostAtOvers) {
        this.lostAtOvers = lostAtOvers;
    }

    public String getRunsLost() {
        return runsLost;
    }

    public void setRunsLost(String runsLost) {
        this.runsLost = runsLost;
    }

    public String getSavedAtText() {
        return savedAtText;
    }

    public void setSavedAtText(String savedAtText) {
        this.savedAtText = savedAtText;
    }

    public String getSavedAtOvers() {
        return savedAtOvers;
    }

    public void setSavedAtOvers(String savedAtOvers) {
        this.savedAtOvers = savedAtOvers;
    }

    /**
     * Returns the runs_saved text as parsed, or null when the key was absent.
     */
    public String getRunsSaved() {
        return runsSaved;
    }

    public void setRunsSaved(String runsSaved) {
        this.runsSaved = runsSaved;
    }
}
