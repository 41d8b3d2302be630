/*
 * Describes one entry of a multi-section feed as a single object type. Its itemType, read from the
 * "item_type" key, is what a BaseRecyclerViewAdapterHelper multi-item adapter uses to choose a
 * view type. Gson populates the exposed fields, and every list or object field stays null unless
 * its key appears in the JSON. The nested LastFiveMatches type wraps the "stat_data" array. The
 * one non-JSON field, playerAdapter, is attached by calling code through its setter and lives only
 * in memory with the entry.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvirex.norvirex.newsfeed.SuggestedPlayerAdapter;
import java.util.ArrayList;

/**
 * Model of ForYouFeedDataModel, filled by Gson from the server JSON (snake_case keys).
 */
public class ForYouFeedDataModel implements MultiItemEntity {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("suggested_player_list")
    private ArrayList<Player> suggestedPlayerList;
    @Expose
    @SerializedName("suggested_player_list_all")
    private ArrayList<Player> suggestedPlayerListAll;
    private transient SuggestedPlayerAdapter playerAdapter;
    @Expose
    @SerializedName("header_title")
    private String headerTitle;
    @Expose
    @SerializedName("matches_list")
    private ArrayList<NewsFeed.Match> matchesList;
    @Expose
    @SerializedName("quiz")
    private QuizModel quiz;
    /**
     * Shares the QuizModel type with quiz but comes from the separate "poll_new" key, so both can
     * be present on one entry and are read independently.
     */
    @Expose
    @SerializedName("poll_new")
    private QuizModel pollNew;
    @Expose
    @SerializedName("tournaments_list")
    private ArrayList<TournamentModel> tournamentsList;
    @Expose
    @SerializedName("last_five_matches")
    private LastFiveMatches lastFiveMatches;
    /**
     * challengeList and expenseTeamList hold the same element type but come from different keys
     * and are never merged here.
     */
    @Expose
    @SerializedName("challenge_list")
    private ArrayList<ArrangeMatchTeamData> challengeList;
    @Expose
    @SerializedName("pro_tips_list")
    private ArrayList<ProTipsModel> proTipsList;
    @Expose
    @SerializedName("expense_team_list")
    private ArrayList<ArrangeMatchTeamData> expenseTeamList;

    /**
     * Kept as a primitive int, so an entry whose JSON lacks "item_type" reports 0, which cannot be
     * told apart from an explicit type 0.
     */
    @Expose
    @SerializedName("item_type")
    private int itemType;

    public ForYouFeedDataModel() {
    }

    /**
     * Satisfies MultiItemEntity, whose multi-item adapters resolve each row's view type through
     * this method. The value returned must therefore match a type the adapter knows.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<Player> getSuggestedPlayerList() {
        return suggestedPlayerList;
    }

    public void setSuggestedPlayerList(ArrayList<Player> suggestedPlayerList) {
        this.suggestedPlayerList = suggestedPlayerList;
    }

    public ArrayList<Player> getSuggestedPlayerListAll() {
        return suggestedPlayerListAll;
    }

    public void setSuggestedPlayerListAll(ArrayList<Player> suggestedPlayerListAll) {
        this.suggestedPlayerListAll = suggestedPlayerListAll;
    }

    public SuggestedPlayerAdapter getPlayerAdapter() {
        return playerAdapter;
    }

    public void setPlayerAdapter(SuggestedPlayerAdapter playerAdapter) {
        this.playerAdapter = playerAdapter;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public ArrayList<NewsFeed.Match> getMatchesList() {
        return matchesList;
    }

    public void setMatchesList(ArrayList<NewsFeed.Match> matchesList) {
        this.matchesList = matchesList;
    }

    public QuizModel getQuiz() {
        return quiz;
    }

    public void setQuiz(QuizModel quiz) {
        this.quiz = quiz;
    }

    public QuizModel getPollNew() {
        return pollNew;
    }

    public void setPollNew(QuizModel pollNew) {
        this.pollNew = pollNew;
    }

    public ArrayList<TournamentModel> getTournamentsList() {
        return tournamentsList;
    }

    public void setTournamentsList(ArrayList<TournamentModel> tournamentsList) {
        this.tournamentsList = tournamentsList;
    }

    public LastFiveMatches getLastFiveMatches() {
        return lastFiveMatches;
    }

    public void setLastFiveMatches(LastFiveMatches lastFiveMatches) {
        this.lastFiveMatches = lastFiveMatches;
    }

    public ArrayList<ArrangeMatchTeamData> getChallengeList() {
        return challengeList;
    }

    public void setChallengeList(ArrayList<ArrangeMatchTeamData> challengeList) {
        this.challengeList = challengeList;
    }

    public ArrayList<ProTipsModel> getProTipsList() {
        return proTipsList;
    }

    public void setProTipsList(ArrayList<ProTipsModel> proTipsList) {
        this.proTipsList = proTipsList;
    }

    public ArrayList<ArrangeMatchTeamData> getExpenseTeamList() {
        return expenseTeamList;
    }

    public void setExpenseTeamList(ArrayList<ArrangeMatchTeamData> expenseTeamList) {
        this.expenseTeamList = expenseTeamList;
    }

    /**
     * The "last five matches" card of the feed: one stat row per match.
     */
    public static class LastFiveMatches {
        @Expose
        @SerializedName("stat_data")
        private ArrayList<ForYouLastFiveMatchesData> statData;

        /**
         * Returns the list Gson built, not a copy, so changes made through it alter this object.
         * It is null when "stat_data" is absent. There is no setter, so Gson's reflection is the
         * only path that assigns the field.
         */
        public ArrayList<ForYouLastFiveMatchesData> getStatData() {
            return statData;
        }
    }
}
