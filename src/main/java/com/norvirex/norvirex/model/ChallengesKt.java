/*
 * One challenge entry with a team name, logo and mobile, a statement, an "ago" text, a status, and
 * the arrange-match and team ids. It is built in one of two ways: Gson goes through the no-arg
 * constructor, and the JSONObject constructor reads the same snake_case keys by hand, so both must
 * keep the same key spelling. On the Gson path a missing key leaves a string null, while on the
 * JSONObject path it leaves an empty string, so callers may see either.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of ChallengesKt, filled by Gson from the server JSON (snake_case keys).
 */
public class ChallengesKt {
    @Expose
    @SerializedName("team_name")
    private String teamName;
    @Expose
    @SerializedName("statement")
    private String statement;
    @Expose
    @SerializedName("ago")
    private String ago;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("arrange_match_id")
    private int arrangeMatchId;
    @Expose
    @SerializedName("team_id")
    private int teamId;

    public ChallengesKt() {
    }

    /** One challenge of the arrange-match list (ChallengesListFragmentKt). */
    public ChallengesKt(org.json.JSONObject json) {
        // optString and optInt never throw on a missing key: strings fall back to empty text and
        // ids to 0, so an id of 0 means the key was absent or was 0.
        teamName = json.optString("team_name");
        statement = json.optString("statement");
        ago = json.optString("ago");
        logo = json.optString("logo");
        status = json.optString("status");
        mobile = json.optString("mobile");
        arrangeMatchId = json.optInt("arrange_match_id");
        teamId = json.optInt("team_id");
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getStatement() {
        return statement;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public String getAgo() {
        return ago;
    }

    public void setAgo(String ago) {
        this.ago = ago;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getArrangeMatchId() {
        return arrangeMatchId;
    }

    public void setArrangeMatchId(int arrangeMatchId) {
        this.arrangeMatchId = arrangeMatchId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }
}
