package com.norvirex.norvirex.model;

import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Model of Standing, filled by Gson from the server JSON (snake_case keys).
 */
public class Standing {
    @Expose
    @SerializedName("matches")
    private String matches;
    @Expose
    @SerializedName("more_info")
    private Parcelable moreInfo;
    @Expose
    @SerializedName("team_name")
    private String teamName;
    @Expose
    @SerializedName("is_expand")
    private boolean isExpand;
    @Expose
    @SerializedName("expand")
    private boolean expand;
    @Expose
    @SerializedName("standing_match_infos")
    private List<Object> standingMatchInfos;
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

    public Parcelable getMoreInfo() {
        return moreInfo;
    }

    public String getTeamName() {
        return teamName;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<Object> getStandingMatchInfos() {
        return standingMatchInfos;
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

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * A team's row of a points table; in a two-innings tournament the innings figures come too.
     */
    public static Standing fromJson(JsonObject json, boolean isTournamentInning) {
        Standing standing = new Gson().fromJson(json, Standing.class);
        return standing;
    }
}
