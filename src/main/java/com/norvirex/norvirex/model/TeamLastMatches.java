/*
 * Holds one past match of a team as read from JSON. Every value except the match id stays a raw
 * String, so callers parse dates, results, margins and overs themselves. There are getters only,
 * so the values come solely from deserialization.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of TeamLastMatches, filled by Gson from the server JSON (snake_case keys).
 */
public class TeamLastMatches {
    @Expose
    @SerializedName("opposite_team_name")
    private String oppositeTeamName;
    @Expose
    @SerializedName("match_date_time")
    private String matchDateTime;
    @Expose
    @SerializedName("match_result")
    private String matchResult;
    /**
     * Kept as text, so comparing it with a numeric team id needs a conversion by the caller.
     */
    @Expose
    @SerializedName("won_team_id")
    private String wonTeamId;
    @Expose
    @SerializedName("win_by")
    private String winBy;
    @Expose
    @SerializedName("overs")
    private String overs;

    public TeamLastMatches() {
    }

    public String getOppositeTeamName() {
        return oppositeTeamName;
    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public String getMatchResult() {
        return matchResult;
    }

    public String getWonTeamId() {
        return wonTeamId;
    }

    public String getWinBy() {
        return winBy;
    }

    public String getOvers() {
        return overs;
    }

    /**
     * A primitive int, so a response without match_id leaves it 0 rather than null; Gson matches
     * it by name, so its place after the getters does not matter.
     */
    @Expose
    @SerializedName("match_id")
    private int matchId;

    public int getMatchId() {
        return matchId;
    }
}
