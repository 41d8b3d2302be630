package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of LeaderBoardMatchInfo, filled by Gson from the server JSON (snake_case keys).
 */
public class LeaderBoardMatchInfo {
    @Expose
    @SerializedName("match_id")
    private int matchId;

    public LeaderBoardMatchInfo() {
    }

    public int getMatchId() {
        return matchId;
    }
}
