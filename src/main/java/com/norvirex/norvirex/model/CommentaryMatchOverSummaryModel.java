/*
 * Keeps every value as a String, including runs, balls, overs and wickets, so callers must parse
 * any number they need. It is filled either by Gson through the no-arg constructor or by the
 * JSONObject constructor, which reads the same keys by hand. CommentaryModel uses the second way
 * and may pass a null object. With no setters, the values are fixed once the object is built.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * The end-of-over summary row shown in ball-by-ball commentary: over number, runs and wickets in
 * the over, the batting team's score, and the two batsmen's and the bowler's figures at the end
 * of the over.
 */
public class CommentaryMatchOverSummaryModel {
    @Expose @SerializedName("over") private String over;
    @Expose @SerializedName("run") private String run;
    @Expose @SerializedName("wicket") private String wicket;
    @Expose @SerializedName("team_name") private String teamName;
    @Expose @SerializedName("score") private String score;
    @Expose @SerializedName("over_summary") private String overSummary;
    @Expose @SerializedName("over_balls") private String overBalls;
    /**
     * There are fixed slots for two batsmen, each with a name, runs and balls; the bowl1 block
     * holds overs, maidens, runs and wickets for a single bowler.
     */
    @Expose @SerializedName("bats_man1_name") private String batsMan1Name;
    @Expose @SerializedName("bat1_data_run") private String bat1DataRun;
    @Expose @SerializedName("bat1_data_ball") private String bat1DataBall;
    @Expose @SerializedName("bats_man2_name") private String batsMan2Name;
    @Expose @SerializedName("bat2_data_run") private String bat2DataRun;
    @Expose @SerializedName("bat2_data_ball") private String bat2DataBall;
    @Expose @SerializedName("bowl1_name") private String bowl1Name;
    @Expose @SerializedName("bowl1_data_over") private String bowl1DataOver;
    @Expose @SerializedName("bowl1_data_maiden") private String bowl1DataMaiden;
    @Expose @SerializedName("bowl1_data_run") private String bowl1DataRun;
    @Expose @SerializedName("bowl1_data_wicket") private String bowl1DataWicket;

    public CommentaryMatchOverSummaryModel() {
    }

    /** Reads the summary from its JSON object; a null object gives an empty summary. */
    public CommentaryMatchOverSummaryModel(JSONObject json) {
        // Returning early leaves every field null, unlike a missing key, which optString turns
        // into an empty string, so callers need to check for both. Because of this,
        // CommentaryModel always holds a summary object even when the ball's JSON has none.
        if (json == null) return;
        // optString returns the text form of any value, so a number 4 in the JSON arrives as "4".
        over = json.optString("over");
        run = json.optString("run");
        wicket = json.optString("wicket");
        teamName = json.optString("team_name");
        score = json.optString("score");
        overSummary = json.optString("over_summary");
        overBalls = json.optString("over_balls");
        batsMan1Name = json.optString("bats_man1_name");
        bat1DataRun = json.optString("bat1_data_run");
        bat1DataBall = json.optString("bat1_data_ball");
        batsMan2Name = json.optString("bats_man2_name");
        bat2DataRun = json.optString("bat2_data_run");
        bat2DataBall = json.optString("bat2_data_ball");
        bowl1Name = json.optString("bowl1_name");
        bowl1DataOver = json.optString("bowl1_data_over");
        bowl1DataMaiden = json.optString("bowl1_data_maiden");
        bowl1DataRun = json.optString("bowl1_data_run");
        bowl1DataWicket = json.optString("bowl1_data_wicket");
    }

    /**
     * These return null only after a null JSON object, or on the Gson path when a key is missing.
     */
    public String getOver() { return over; }
    public String getRun() { return run; }
    public String getWicket() { return wicket; }
    public String getTeamName() { return teamName; }
    public String getScore() { return score; }
    public String getOverSummary() { return overSummary; }
    public String getOverBalls() { return overBalls; }
    public String getBatsMan1Name() { return batsMan1Name; }
    public String getBat1DataRun() { return bat1DataRun; }
    public String getBat1DataBall() { return bat1DataBall; }
    public String getBatsMan2Name() { return batsMan2Name; }
    public String getBat2DataRun() { return bat2DataRun; }
    public String getBat2DataBall() { return bat2DataBall; }
    public String getBowl1Name() { return bowl1Name; }
    public String getBowl1DataOver() { return bowl1DataOver; }
    public String getBowl1DataMaiden() { return bowl1DataMaiden; }
    public String getBowl1DataRun() { return bowl1DataRun; }
    public String getBowl1DataWicket() { return bowl1DataWicket; }
}
