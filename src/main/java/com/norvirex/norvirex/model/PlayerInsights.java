/*
 * Carries a player's summary profile as decoded by Gson from a JSON object, with each field
 * matched to its snake_case key and left at its Java default when that key is absent.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of PlayerInsights, filled by Gson from the server JSON (snake_case keys).
 */
public class PlayerInsights {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("dob")
    private String dob;
    /**
     * Age and playerId are ints, so missing keys read as 0 rather than null.
     */
    @Expose
    @SerializedName("age")
    private int age;
    @Expose
    @SerializedName("batting_hand")
    private String battingHand;
    @Expose
    @SerializedName("playing_role")
    private String playingRole;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    @Expose
    @SerializedName("bowling_style")
    private String bowlingStyle;
    @Expose
    @SerializedName("player_id")
    private int playerId;

    public PlayerInsights() {
    }

    public String getName() {
        return name;
    }

    public String getDob() {
        return dob;
    }

    public int getAge() {
        return age;
    }

    public String getBattingHand() {
        return battingHand;
    }

    public String getPlayingRole() {
        return playingRole;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getBowlingStyle() {
        return bowlingStyle;
    }

    public int getPlayerId() {
        return playerId;
    }

    /**
     * The only setter, letting callers replace the decoded player id; every other field can only
     * be read after decoding.
     */
    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }
}
