/*
 * Holds the count of wickets of one dismissal type for a team and an inning, filled either by Gson
 * or by the JSONObject constructor reading the same keys.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;

/**
 * Model of MatchGraphWickets, filled by Gson from the server JSON (snake_case keys).
 */
public class MatchGraphWickets {
    @Expose
    @SerializedName("total_count")
    private int totalCount;
    @Expose
    @SerializedName("dismiss_type")
    private String dismissType;
    @Expose
    @SerializedName("inning")
    private int inning;
    @Expose
    @SerializedName("team_id")
    private int teamId;

    public MatchGraphWickets() {
    }

    /**
     * Missing keys give 0 and an empty string rather than throwing.
     */
    public MatchGraphWickets(JSONObject json) {
        totalCount = json.optInt("total_count");
        dismissType = json.optString("dismiss_type");
        inning = json.optInt("inning");
        teamId = json.optInt("team_id");
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getDismissType() {
        return dismissType;
    }

    public int getInning() {
        return inning;
    }

    public int getTeamId() {
        return teamId;
    }
}
