/*
 * Describes one row of a match-score list shown by a multi-type adapter. Gson fills the team, run,
 * over, wicket and innings fields, and getItemType picks the row layout from whether the data list
 * has entries. The class exposes only getters, so a row cannot be changed after parsing.
 */
package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Model of ScoreOnGroundData, filled by Gson from the server JSON (snake_case keys).
 */
public class ScoreOnGroundData implements MultiItemEntity {
    /** A row with one match score. */
    public static final int TYPE_LIST = 1;
    /** A row holding a grid of average scores (its data). */
    public static final int TYPE_GRID = 2;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Like every int here, reads as 0 when the key is missing, which cannot be told apart from a
     * real 0.
     */
    @Expose
    @SerializedName("total_run")
    private int totalRun;
    @Expose
    @SerializedName("over_played")
    private int overPlayed;
    @Expose
    @SerializedName("total_wicket")
    private int totalWicket;
    @Expose
    @SerializedName("highlight_team_id")
    private int highlightTeamId;
    @Expose
    @SerializedName("team_a_id")
    private int teamAId;
    @Expose
    @SerializedName("team_a_name")
    private String teamAName;
    @Expose
    @SerializedName("team_b_id")
    private int teamBId;
    @Expose
    @SerializedName("team_b_name")
    private String teamBName;
    /**
     * Whether this is null or empty is the only thing that decides the row's view type.
     */
    @Expose
    @SerializedName("data")
    private List<TitleValueModel> data;
    @Expose
    @SerializedName("match_inning")
    private int matchInning;
    @Expose
    @SerializedName("score_inning")
    private int scoreInning;


    public ScoreOnGroundData() {
    }

    public String getTitle() {
        return title;
    }

    public int getTotalRun() {
        return totalRun;
    }

    public int getOverPlayed() {
        return overPlayed;
    }

    public int getTotalWicket() {
        return totalWicket;
    }

    public int getHighlightTeamId() {
        return highlightTeamId;
    }

    public int getTeamAId() {
        return teamAId;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public int getTeamBId() {
        return teamBId;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public List<TitleValueModel> getData() {
        return data;
    }

    public int getMatchInning() {
        return matchInning;
    }

    public int getScoreInning() {
        return scoreInning;
    }

    /**
     * Returns TYPE_GRID (2) when data has at least one entry, and TYPE_LIST (1) when it is null or
     * empty, as when the JSON omits "data". For example, three TitleValueModel cells give 2 and
     * data = [] gives 1, so the title and totals alone never make a grid row.
     */
    @Override
    public int getItemType() {
        return data != null && !data.isEmpty() ? TYPE_GRID : TYPE_LIST;
    }

    /**
     * Declared after the getters but mapped the same way, because field order does not matter to
     * Gson.
     */
    @Expose
    @SerializedName("match_id")
    private int matchId;

    public int getMatchId() {
        return matchId;
    }
}
