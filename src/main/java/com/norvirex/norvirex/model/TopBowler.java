/*
 * Holds one bowler's line for a ranked list: name, photo and player id, with overs, maidens, runs,
 * wickets and economy. Overs and economy are strings while the counts are ints, so only the ints
 * can be summed directly.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of TopBowler, filled by Gson from the server JSON (snake_case keys).
 */
public class TopBowler {
    @Expose
    @SerializedName("player_name")
    private String playerName;
    @Expose
    @SerializedName("overs")
    private String overs;
    @Expose
    @SerializedName("maidens")
    private int maidens;
    @Expose
    @SerializedName("runs")
    private int runs;
    @Expose
    @SerializedName("total_wickets")
    private int totalWickets;
    @Expose
    @SerializedName("economy")
    private String economy;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;

    public TopBowler() {
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getOvers() {
        return overs;
    }

    public int getMaidens() {
        return maidens;
    }

    public int getRuns() {
        return runs;
    }

    public int getTotalWickets() {
        return totalWickets;
    }

    public String getEconomy() {
        return economy;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    /**
     * Declared after the getters; a missing player_id reads as 0, and with no setters the value
     * comes only from deserialization.
     */
    @Expose
    @SerializedName("player_id")
    private int playerId;

    public int getPlayerId() {
        return playerId;
    }
}
