/*
 * One leaderboard row read by Gson: a player's name, city, photo, total, rank and rank change.
 * rank, both rank-change fields and playerId also have setters.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of BadgeLeaderboard, filled by Gson from the server JSON (snake_case keys).
 */
public class BadgeLeaderboard {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("total_value")
    private int totalValue;
    /**
     * Boxed, so it is null when the key is absent; unboxing it without a check throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("is_player_pro")
    private Integer isPlayerPro;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    @Expose
    @SerializedName("rank")
    private int rank;
    /**
     * changeRankValue is text while changeRank is an int; the two are stored separately and
     * neither is derived from the other here.
     */
    @Expose
    @SerializedName("change_rank_value")
    private String changeRankValue;
    @Expose
    @SerializedName("change_rank")
    private int changeRank;
    @Expose
    @SerializedName("player_id")
    private int playerId;

    public BadgeLeaderboard() {
    }

    public String getName() {
        return name;
    }

    public String getCityName() {
        return cityName;
    }

    public int getTotalValue() {
        return totalValue;
    }

    /**
     * Returns the Integer, not a boolean, despite the is prefix.
     */
    public Integer isPlayerPro() {
        return isPlayerPro;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getChangeRankValue() {
        return changeRankValue;
    }

    public void setChangeRankValue(String changeRankValue) {
        this.changeRankValue = changeRankValue;
    }

    public int getChangeRank() {
        return changeRank;
    }

    public void setChangeRank(int changeRank) {
        this.changeRank = changeRank;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }
}
