/*
 * Holds one player entry of a team combination: name, photo reference and skill as raw strings,
 * plus a numeric id. There are no setters, so the values come only from Gson.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of TeamPlayerCombination, filled by Gson from the server JSON (snake_case keys).
 */
public class TeamPlayerCombination {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    @Expose
    @SerializedName("player_skill")
    private String playerSkill;

    public TeamPlayerCombination() {
    }

    public String getName() {
        return name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getPlayerSkill() {
        return playerSkill;
    }

    /**
     * A missing player_id leaves this 0, which callers cannot tell apart from an id of 0.
     */
    @Expose
    @SerializedName("player_id")
    private int playerId;

    public int getPlayerId() {
        return playerId;
    }
}
