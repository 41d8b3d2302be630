package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of ForYouFeedDataModel, filled by Gson from the server JSON (snake_case keys).
 */
public class ForYouFeedDataModel {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("suggested_player_list")
    private String suggestedPlayerList;
    @Expose
    @SerializedName("suggested_player_list_all")
    private String suggestedPlayerListAll;
    @Expose
    @SerializedName("player_adapter")
    private String playerAdapter;
    @Expose
    @SerializedName("header_title")
    private String headerTitle;
    @Expose
    @SerializedName("matches_list")
    private String matchesList;
    @Expose
    @SerializedName("quiz")
    private String quiz;
    @Expose
    @SerializedName("poll_new")
    private String pollNew;
    @Expose
    @SerializedName("tournaments_list")
    private String tournamentsList;
    @Expose
    @SerializedName("last_five_matches")
    private int lastFiveMatches;
    @Expose
    @SerializedName("challenge_list")
    private String challengeList;
    @Expose
    @SerializedName("pro_tips_list")
    private ArrayList<Object> proTipsList;
    @Expose
    @SerializedName("expense_team_list")
    private ArrayList<ArrangeMatchTeamData> expenseTeamList;

    public ForYouFeedDataModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSuggestedPlayerList() {
        return suggestedPlayerList;
    }

    public void setSuggestedPlayerList(String suggestedPlayerList) {
        this.suggestedPlayerList = suggestedPlayerList;
    }

    public String getSuggestedPlayerListAll() {
        return suggestedPlayerListAll;
    }

    public void setSuggestedPlayerListAll(String suggestedPlayerListAll) {
        this.suggestedPlayerListAll = suggestedPlayerListAll;
    }

    public String getPlayerAdapter() {
        return playerAdapter;
    }

    public void setPlayerAdapter(String playerAdapter) {
        this.playerAdapter = playerAdapter;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getMatchesList() {
        return matchesList;
    }

    public void setMatchesList(String matchesList) {
        this.matchesList = matchesList;
    }

    public String getQuiz() {
        return quiz;
    }

    public void setQuiz(String quiz) {
        this.quiz = quiz;
    }

    public String getPollNew() {
        return pollNew;
    }

    public void setPollNew(String pollNew) {
        this.pollNew = pollNew;
    }

    public String getTournamentsList() {
        return tournamentsList;
    }

    public void setTournamentsList(String tournamentsList) {
        this.tournamentsList = tournamentsList;
    }

    public int getLastFiveMatches() {
        return lastFiveMatches;
    }

    public void setLastFiveMatches(int lastFiveMatches) {
        this.lastFiveMatches = lastFiveMatches;
    }

    public String getChallengeList() {
        return challengeList;
    }

    public void setChallengeList(String challengeList) {
        this.challengeList = challengeList;
    }

    public ArrayList<Object> getProTipsList() {
        return proTipsList;
    }

    public void setProTipsList(ArrayList<Object> proTipsList) {
        this.proTipsList = proTipsList;
    }

    public ArrayList<ArrangeMatchTeamData> getExpenseTeamList() {
        return expenseTeamList;
    }

    public void setExpenseTeamList(ArrayList<ArrangeMatchTeamData> expenseTeamList) {
        this.expenseTeamList = expenseTeamList;
    }
}
