/*
 * Describes one team's row of a points table: Gson fills the result counts, points, run rate and
 * logo from the keys named in the annotations, plus a nested StandingMoreInfo and a list of
 * StandingMatchInfo entries. The list, the expand flag and the index can be set afterwards, so a
 * list screen can attach match details, open or close a row, and record the row's position.
 */
package com.norvirex.norvirex.model;

import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * Model of Standing, filled by Gson from the server JSON (snake_case keys).
 */
public class Standing {
    @Expose
    @SerializedName("matches")
    private String matches;
    /**
     * Holds the figures behind the row's rates; null when the response has no more_info object.
     */
    @Expose
    @SerializedName("more_info")
    private StandingMoreInfo moreInfo;
    @Expose
    @SerializedName("team_name")
    private String teamName;
    @Expose
    @SerializedName("is_expand")
    private boolean isExpand;
    @Expose
    @SerializedName("expand")
    private boolean expand;
    /**
     * Starts as an empty list, so a response without this key leaves it empty instead of null.
     */
    @Expose
    @SerializedName("standing_match_infos")
    private List<StandingMatchInfo> standingMatchInfos = new ArrayList<>();
    @Expose
    @SerializedName("group_id")
    private int groupId;
    @Expose
    @SerializedName("round_id")
    private int roundId;
    @Expose
    @SerializedName("team_id")
    private int teamId;
    @Expose
    @SerializedName("index")
    private int index;

    public Standing() {
    }

    public String getMatches() {
        return matches;
    }

    public StandingMoreInfo getMoreInfo() {
        return moreInfo;
    }

    public String getTeamName() {
        return teamName;
    }

    /**
     * Reads the expand field, the one setExpand changes, not the field filled from is_expand.
     */
    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<StandingMatchInfo> getStandingMatchInfos() {
        return standingMatchInfos;
    }

    public void setStandingMatchInfos(List<StandingMatchInfo> standingMatchInfos) {
        this.standingMatchInfos = standingMatchInfos;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getRoundId() {
        return roundId;
    }

    public int getTeamId() {
        return teamId;
    }

    /**
     * Stores a position chosen by the caller; Gson also fills it from the index key when present.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * A team's row of a points table; in a two-innings tournament the innings figures come too.
     */
    public static Standing fromJson(JsonObject json, boolean isTournamentInning) {
        // A default Gson honours @SerializedName and does not require @Expose, so every field here
        // is filled from its key; keys absent from the object leave ints at zero and Strings null.
        Standing standing = new Gson().fromJson(json, Standing.class);
        return standing;
    }

    @Expose
    @SerializedName("team_logo")
    private String teamLogo;
    @Expose
    @SerializedName("won")
    private String won;
    @Expose
    @SerializedName("lost")
    private String lost;
    @Expose
    @SerializedName("tied")
    private String tied;
    @Expose
    @SerializedName("no_result")
    private String noResult;
    @Expose
    @SerializedName("points")
    private String points;
    @Expose
    @SerializedName("net_run_rate")
    private String netRunRate;
    @Expose
    @SerializedName("bonus_points")
    private String bonusPoints;

    public int getIndex() {
        return index;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getWon() {
        return won;
    }

    public String getLost() {
        return lost;
    }

    public String getTied() {
        return tied;
    }

    public String getNoResult() {
        return noResult;
    }

    public String getPoints() {
        return points;
    }

    public String getNetRunRate() {
        return netRunRate;
    }

    public String getBonusPoints() {
        return bonusPoints;
    }
}
