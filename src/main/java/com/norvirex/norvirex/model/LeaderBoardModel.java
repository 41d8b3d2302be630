/*
 * One leaderboard row for a player: identity (id, name, photo, team, city, rank), batting totals,
 * bowling totals, fielding totals and a nested list of per-match entries. Almost all statistics
 * are stored as strings formatted by the server. The ids, rank, pro flag and progress rate are
 * ints that read 0 when absent. Two booleans hold the expanded state: setExpand writes both, while
 * isExpand reads only one. Setters and getters pass references through without copying, so a list
 * given to setMatchInfoArrayList stays shared with the caller.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of LeaderBoardModel, filled by Gson from the server JSON (snake_case keys).
 */
public class LeaderBoardModel {
    /**
     * This is an int, so an absent "player_id" gives 0, and the getter returns that 0 unchanged.
     */
    @Expose
    @SerializedName("player_id")
    private int playerId;
    /**
     * This int flag keeps the raw server number, and nothing here checks its range.
     */
    @Expose
    @SerializedName("is_player_pro")
    private int isPlayerPro;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    /**
     * The counts and averages from here on are strings, so sorting them as text misorders numbers:
     * "9" compares greater than "12". Parse them before comparing or summing.
     */
    @Expose
    @SerializedName("total_match")
    private String totalMatch;
    @Expose
    @SerializedName("total_innings")
    private String totalInnings;
    @Expose
    @SerializedName("total_runs")
    private String totalRuns;
    @Expose
    @SerializedName("highest_run")
    private String highestRun;
    @Expose
    @SerializedName("average")
    private String average;
    @Expose
    @SerializedName("strike_rate")
    private String strikeRate;
    @Expose
    @SerializedName("not_out")
    private String notOut;
    @Expose
    @SerializedName("sixes")
    private String sixes;
    @Expose
    @SerializedName("fours")
    private String fours;
    @Expose
    @SerializedName("fifties")
    private String fifties;
    @Expose
    @SerializedName("centuries")
    private String centuries;
    @Expose
    @SerializedName("team_name")
    private String teamName;
    @Expose
    @SerializedName("association_tag")
    private String associationTag;
    /**
     * This field is separate from highestRun and is filled from its own key, so setting one leaves
     * the other unchanged.
     */
    @Expose
    @SerializedName("highest_run_not_out")
    private String highestRunNotOut;
    /**
     * Unlike the string statistics around it, this is an int, so it reads 0 when the key is
     * absent.
     */
    @Expose
    @SerializedName("progress_rate")
    private int progressRate;
    @Expose
    @SerializedName("detail")
    private String detail;
    @Expose
    @SerializedName("more_details")
    private String moreDetails;
    @Expose
    @SerializedName("team_id")
    private int teamId;
    @Expose
    @SerializedName("maiden")
    private String maiden;
    /**
     * The bowling totals start here. Like the batting ones they are strings, and economy keeps
     * whatever decimal formatting the server sent.
     */
    @Expose
    @SerializedName("total_wickets")
    private String totalWickets;
    @Expose
    @SerializedName("balls")
    private String balls;
    @Expose
    @SerializedName("highest_wicket")
    private String highestWicket;
    @Expose
    @SerializedName("economy")
    private String economy;
    /**
     * The fielding totals that follow are strings. Each has its own setter and getter, and none is
     * derived from another here.
     */
    @Expose
    @SerializedName("catches")
    private String catches;
    @Expose
    @SerializedName("caught_behind")
    private String caughtBehind;
    @Expose
    @SerializedName("run_outs")
    private String runOuts;
    @Expose
    @SerializedName("assist_run_outs")
    private String assistRunOuts;
    @Expose
    @SerializedName("stumpings")
    private String stumpings;
    @Expose
    @SerializedName("caught_and_bowled")
    private String caughtAndBowled;
    @Expose
    @SerializedName("dismissal")
    private String dismissal;
    /**
     * Gson fills this field and expand from two different keys, so after parsing they can differ
     * until setExpand makes them equal.
     */
    @Expose
    @SerializedName("is_expand")
    private boolean isExpand;
    @Expose
    @SerializedName("expand")
    private boolean expand;
    /**
     * The list starts empty. Gson builds the object through the no-arg constructor, so the list
     * stays empty rather than null when the key is absent.
     */
    @Expose
    @SerializedName("match_info_array_list")
    private ArrayList<LeaderBoardMatchInfo> matchInfoArrayList = new ArrayList<>();
    @Expose
    @SerializedName("city_name")
    private String cityName;
    /**
     * The rank is an int as the server sent it, 0 when the key is absent, and setRank can
     * overwrite it.
     */
    @Expose
    @SerializedName("rank")
    private int rank;
    @Expose
    @SerializedName("most3_wicket")
    private String most3Wicket;
    @Expose
    @SerializedName("most5_wicket")
    private String most5Wicket;

    public LeaderBoardModel() {
    }

    /**
     * This setter and the ones like it only assign. None of them validates or trims input, so null
     * or empty strings are stored as given.
     */
    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setIsPlayerPro(int isPlayerPro) {
        this.isPlayerPro = isPlayerPro;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setTotalMatch(String totalMatch) {
        this.totalMatch = totalMatch;
    }

    public void setTotalInnings(String totalInnings) {
        this.totalInnings = totalInnings;
    }

    public void setTotalRuns(String totalRuns) {
        this.totalRuns = totalRuns;
    }

    public void setHighestRun(String highestRun) {
        this.highestRun = highestRun;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public void setStrikeRate(String strikeRate) {
        this.strikeRate = strikeRate;
    }

    public void setNotOut(String notOut) {
        this.notOut = notOut;
    }

    public void setSixes(String sixes) {
        this.sixes = sixes;
    }

    public void setFours(String fours) {
        this.fours = fours;
    }

    public void setFifties(String fifties) {
        this.fifties = fifties;
    }

    public void setCenturies(String centuries) {
        this.centuries = centuries;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setAssociationTag(String associationTag) {
        this.associationTag = associationTag;
    }

    public void setHighestRunNotOut(String highestRunNotOut) {
        this.highestRunNotOut = highestRunNotOut;
    }

    /**
     * Returns the same string Gson stored, which is null when the key was absent. Any parsing of
     * it must handle both null and non-numeric text.
     */
    public String getTotalRuns() {
        return totalRuns;
    }

    public void setProgressRate(int progressRate) {
        this.progressRate = progressRate;
    }

    public String getTotalInnings() {
        return totalInnings;
    }

    public String getAverage() {
        return average;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    public String getHighestRun() {
        return highestRun;
    }

    public String getHighestRunNotOut() {
        return highestRunNotOut;
    }

    public String getNotOut() {
        return notOut;
    }

    public String getSixes() {
        return sixes;
    }

    public String getFours() {
        return fours;
    }

    public String getFifties() {
        return fifties;
    }

    public String getCenturies() {
        return centuries;
    }

    /**
     * The detail and moreDetails fields hold free text, stored and returned unchanged.
     */
    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setMoreDetails(String moreDetails) {
        this.moreDetails = moreDetails;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setMaiden(String maiden) {
        this.maiden = maiden;
    }

    public void setTotalWickets(String totalWickets) {
        this.totalWickets = totalWickets;
    }

    public void setBalls(String balls) {
        this.balls = balls;
    }

    public void setHighestWicket(String highestWicket) {
        this.highestWicket = highestWicket;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }

    public String getTotalWickets() {
        return totalWickets;
    }

    public String getEconomy() {
        return economy;
    }

    public String getMaiden() {
        return maiden;
    }

    public String getHighestWicket() {
        return highestWicket;
    }

    public void setCatches(String catches) {
        this.catches = catches;
    }

    public void setCaughtBehind(String caughtBehind) {
        this.caughtBehind = caughtBehind;
    }

    public void setRunOuts(String runOuts) {
        this.runOuts = runOuts;
    }

    public void setAssistRunOuts(String assistRunOuts) {
        this.assistRunOuts = assistRunOuts;
    }

    public void setStumpings(String stumpings) {
        this.stumpings = stumpings;
    }

    public void setCaughtAndBowled(String caughtAndBowled) {
        this.caughtAndBowled = caughtAndBowled;
    }

    public void setDismissal(String dismissal) {
        this.dismissal = dismissal;
    }

    public String getTotalMatch() {
        return totalMatch;
    }

    public String getDismissal() {
        return dismissal;
    }

    public String getCatches() {
        return catches;
    }

    public String getStumpings() {
        return stumpings;
    }

    public String getRunOuts() {
        return runOuts;
    }

    public String getCaughtAndBowled() {
        return caughtAndBowled;
    }

    public String getCaughtBehind() {
        return caughtBehind;
    }

    public String getAssistRunOuts() {
        return assistRunOuts;
    }

    public int getPlayerId() {
        return playerId;
    }

    /**
     * Reads isExpand, not expand, so a state that came only from the "expand" key is not seen here
     * until setExpand runs.
     */
    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Writes both fields, so the two expanded flags agree afterwards whatever Gson gave them, and
     * isExpand() then returns the value passed in.
     */
    public void setExpand(boolean expand) {
        this.expand = expand;
        this.isExpand = expand;
    }

    public String getName() {
        return name;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getDetail() {
        return detail;
    }

    public String getMoreDetails() {
        return moreDetails;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public int getIsPlayerPro() {
        return isPlayerPro;
    }

    public String getAssociationTag() {
        return associationTag;
    }

    public int getProgressRate() {
        return progressRate;
    }

    public ArrayList<LeaderBoardMatchInfo> getMatchInfoArrayList() {
        return matchInfoArrayList;
    }

    /**
     * Stores the caller's list reference in place of the initial empty list. Passing null makes
     * getMatchInfoArrayList return null.
     */
    public void setMatchInfoArrayList(ArrayList<LeaderBoardMatchInfo> matchInfoArrayList) {
        this.matchInfoArrayList = matchInfoArrayList;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Replaces the value Gson read. Nothing here keeps ranks unique or ordered across rows.
     */
    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getMost3Wicket() {
        return most3Wicket;
    }

    public void setMost3Wicket(String most3Wicket) {
        this.most3Wicket = most3Wicket;
    }

    public String getMost5Wicket() {
        return most5Wicket;
    }

    public void setMost5Wicket(String most5Wicket) {
        this.most5Wicket = most5Wicket;
    }

    /**
     * Returns 0 when "team_id" was absent, because the field is a primitive int.
     */
    public int getTeamId() {
        return teamId;
    }

    /**
     * Balls is a string like the other bowling totals, so any arithmetic on it needs parsing
     * first.
     */
    public String getBalls() {
        return balls;
    }
}
