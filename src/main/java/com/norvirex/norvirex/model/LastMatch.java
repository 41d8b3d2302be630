/*
 * Describes one past match: both team names, the result, the margin, the winner, the toss winner,
 * the player's own team, the overs and the player's figures. Counts such as runs, wickets and
 * overs stay as the server's strings, so any arithmetic must parse them first. The two string
 * lists come back as the same list objects Gson built. Only runs has a setter, so no other field
 * can be changed through the methods shown.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of LastMatch, filled by Gson from the server JSON (snake_case keys).
 */
public class LastMatch {
    @Expose
    @SerializedName("match_date_time")
    private String matchDateTime;
    @Expose
    @SerializedName("team_a_name")
    private String teamAName;
    @Expose
    @SerializedName("team_b_name")
    private String teamBName;
    @Expose
    @SerializedName("match_result")
    private String matchResult;
    @Expose
    @SerializedName("win_by")
    private String winBy;
    @Expose
    @SerializedName("winning_team_name")
    private String winningTeamName;
    @Expose
    @SerializedName("overs")
    private String overs;
    @Expose
    @SerializedName("toss_won_team_name")
    private String tossWonTeamName;
    @Expose
    @SerializedName("player_team_name")
    private String playerTeamName;
    /**
     * Both lists are taken straight from JSON string arrays and are null when their key is absent.
     */
    @Expose
    @SerializedName("spell")
    private ArrayList<String> spell;
    @Expose
    @SerializedName("out_type_list")
    private ArrayList<String> outTypeList;
    @Expose
    @SerializedName("runs")
    private String runs;

    public LastMatch() {
    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public String getMatchResult() {
        return matchResult;
    }

    public String getWinBy() {
        return winBy;
    }

    public String getWinningTeamName() {
        return winningTeamName;
    }

    public String getOvers() {
        return overs;
    }

    public String getTossWonTeamName() {
        return tossWonTeamName;
    }

    public String getPlayerTeamName() {
        return playerTeamName;
    }

    public ArrayList<String> getSpell() {
        return spell;
    }

    public ArrayList<String> getOutTypeList() {
        return outTypeList;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    /**
     * This field is declared after the getters, but Gson binds by annotation, not by position, so
     * its place does not matter. A missing key leaves it at 0.
     */
    @Expose
    @SerializedName("match_id")
    private int matchId;

    public int getMatchId() {
        return matchId;
    }

    // A bowler's wickets in the match (the bowling current form card totals them).
    @Expose
    @SerializedName("wickets")
    private String wickets;

    public String getWickets() {
        return wickets;
    }
}
