/*
 * Holds the player-of-the-match summary decoded by Gson: the player, both team names, date and
 * ground as text, and that player's batting and bowling rows as lists of TeamBatting and
 * TeamBowling. The object cannot be changed after decoding because it exposes only getters.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Model of PlayerOfTheMatch, filled by Gson from the server JSON (snake_case keys).
 */
public class PlayerOfTheMatch {
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    @Expose
    @SerializedName("player_name")
    private String playerName;
    @Expose
    @SerializedName("team_name")
    private String teamName;
    @Expose
    @SerializedName("opposite_team_name")
    private String oppositeTeamName;
    @Expose
    @SerializedName("match_date_time")
    private String matchDateTime;
    @Expose
    @SerializedName("ground_name")
    private String groundName;
    /**
     * These lists stay null, not empty, when their keys are missing from the JSON, so callers must
     * check before iterating.
     */
    @Expose
    @SerializedName("batting")
    private List<TeamBatting> batting;
    @Expose
    @SerializedName("bowling")
    private List<TeamBowling> bowling;

    public PlayerOfTheMatch() {
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getOppositeTeamName() {
        return oppositeTeamName;
    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public String getGroundName() {
        return groundName;
    }

    public List<TeamBatting> getBatting() {
        return batting;
    }

    public List<TeamBowling> getBowling() {
        return bowling;
    }

    /**
     * Declared after the getters, but Gson maps fields by annotation and not by position, so it
     * decodes like the other fields.
     */
    @Expose
    @SerializedName("match_id")
    private int matchId;

    public int getMatchId() {
        return matchId;
    }
}
