/*
 * Holds one team's score summary for a match as text: batting values under bat_ keys and a few
 * others, values such as stumpings and run outs, bowling values under bowl_ keys, and the match
 * title. Gson fills it by the keys below, and each field also has a public setter and getter, so
 * an instance can also be built by hand one field at a time.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of ScoreInfo, filled by Gson from the server JSON (snake_case keys).
 */
public class ScoreInfo {
    /**
     * Every value, counts and rates included, is a String, so numbers arrive already formatted and
     * any arithmetic needs parsing first; a key missing from the JSON leaves its field null rather
     * than "0".
     */
    @Expose
    @SerializedName("team_name")
    private String teamName;
    @Expose
    @SerializedName("bat_run")
    private String batRun;
    @Expose
    @SerializedName("bat_high_score")
    private String batHighScore;
    @Expose
    @SerializedName("bat_four")
    private String batFour;
    @Expose
    @SerializedName("bat_six")
    private String batSix;
    @Expose
    @SerializedName("strike_rate")
    private String strikeRate;
    @Expose
    @SerializedName("innings")
    private String innings;
    @Expose
    @SerializedName("bat_avg")
    private String batAvg;
    @Expose
    @SerializedName("only_runs")
    private String onlyRuns;
    @Expose
    @SerializedName("cathches")
    private String cathches;
    @Expose
    @SerializedName("stumpings")
    private String stumpings;
    @Expose
    @SerializedName("run_outs")
    private String runOuts;
    @Expose
    @SerializedName("run_saved")
    private String runSaved;
    @Expose
    @SerializedName("brilliant_catches")
    private String brilliantCatches;
    @Expose
    @SerializedName("bowl_over")
    private String bowlOver;
    @Expose
    @SerializedName("bowl_eco")
    private String bowlEco;
    @Expose
    @SerializedName("bowl_wicket")
    private String bowlWicket;
    /**
     * The same exact matching applies to "bowl_heighest_wicket": the annotation value, not the
     * Java name, decides which key fills this field.
     */
    @Expose
    @SerializedName("bowl_heighest_wicket")
    private String bowlHeighestWicket;
    @Expose
    @SerializedName("maiden_overs")
    private String maidenOvers;
    @Expose
    @SerializedName("only_wickets")
    private String onlyWickets;
    @Expose
    @SerializedName("bowl_run")
    private String bowlRun;
    @Expose
    @SerializedName("match_title")
    private String matchTitle;

    /**
     * Gson uses this empty constructor, so each field stays null until its key is found or its
     * setter is called.
     */
    public ScoreInfo() {
    }

    /**
     * Setters and getters are plain assignments with no validation or formatting, so whatever text
     * is set, null or "" included, comes back unchanged.
     */
    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setBatRun(String batRun) {
        this.batRun = batRun;
    }

    public void setBatHighScore(String batHighScore) {
        this.batHighScore = batHighScore;
    }

    public void setBatFour(String batFour) {
        this.batFour = batFour;
    }

    public void setBatSix(String batSix) {
        this.batSix = batSix;
    }

    public void setStrikeRate(String strikeRate) {
        this.strikeRate = strikeRate;
    }

    public void setInnings(String innings) {
        this.innings = innings;
    }

    public void setBatAvg(String batAvg) {
        this.batAvg = batAvg;
    }

    public void setOnlyRuns(String onlyRuns) {
        this.onlyRuns = onlyRuns;
    }

    public void setCathches(String cathches) {
        this.cathches = cathches;
    }

    public void setStumpings(String stumpings) {
        this.stumpings = stumpings;
    }

    public void setRunOuts(String runOuts) {
        this.runOuts = runOuts;
    }

    public void setRunSaved(String runSaved) {
        this.runSaved = runSaved;
    }

    public void setBrilliantCatches(String brilliantCatches) {
        this.brilliantCatches = brilliantCatches;
    }

    public void setBowlOver(String bowlOver) {
        this.bowlOver = bowlOver;
    }

    public void setBowlEco(String bowlEco) {
        this.bowlEco = bowlEco;
    }

    public void setBowlWicket(String bowlWicket) {
        this.bowlWicket = bowlWicket;
    }

    public void setBowlHeighestWicket(String bowlHeighestWicket) {
        this.bowlHeighestWicket = bowlHeighestWicket;
    }

    public void setMaidenOvers(String maidenOvers) {
        this.maidenOvers = maidenOvers;
    }

    public void setOnlyWickets(String onlyWickets) {
        this.onlyWickets = onlyWickets;
    }

    public void setBowlRun(String bowlRun) {
        this.bowlRun = bowlRun;
    }

    public void setMatchTitle(String matchTitle) {
        this.matchTitle = matchTitle;
    }

    public String getBowlOver() {
        return bowlOver;
    }

    public String getMaidenOvers() {
        return maidenOvers;
    }

    public String getBowlWicket() {
        return bowlWicket;
    }

    public String getBowlEco() {
        return bowlEco;
    }

    public String getBatRun() {
        return batRun;
    }

    public String getBatFour() {
        return batFour;
    }

    public String getBatSix() {
        return batSix;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    public String getCathches() {
        return cathches;
    }

    public String getRunOuts() {
        return runOuts;
    }

    public String getStumpings() {
        return stumpings;
    }

    public String getRunSaved() {
        return runSaved;
    }

    public String getBrilliantCatches() {
        return brilliantCatches;
    }

    public String getMatchTitle() {
        return matchTitle;
    }

    public String getBowlRun() {
        return bowlRun;
    }

    public String getOnlyRuns() {
        return onlyRuns;
    }

    public String getOnlyWickets() {
        return onlyWickets;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getInnings() {
        return innings;
    }

    public String getBatHighScore() {
        return batHighScore;
    }

    public String getBatAvg() {
        return batAvg;
    }

    public String getBowlHeighestWicket() {
        return bowlHeighestWicket;
    }
}
