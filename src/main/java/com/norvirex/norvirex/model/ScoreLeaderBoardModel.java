/*
 * Holds one scorer's leaderboard entry as Gson maps it from the server JSON: name, city, rank, the
 * sqs_percentage text, a photo and a list of ScorerLeaderboardDetails lines. Each exposed field is
 * bound to its snake_case key by @SerializedName, and Gson sets fields directly, so the setters
 * serve only code that builds or edits an entry by hand.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of ScoreLeaderBoardModel, filled by Gson from the server JSON (snake_case keys).
 */
public class ScoreLeaderBoardModel {
    @Expose
    @SerializedName("score_name")
    private String scoreName;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("rank")
    private int rank;
    @Expose
    @SerializedName("sqs_percentage")
    private String sqsPercentage;
    @Expose
    @SerializedName("detail")
    private java.util.List<ScorerLeaderboardDetails> detail;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;

    public ScoreLeaderBoardModel() {
    }

    public String getScoreName() {
        return scoreName;
    }

    public void setScoreName(String scoreName) {
        this.scoreName = scoreName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getSqsPercentage() {
        return sqsPercentage;
    }

    public void setSqsPercentage(String sqsPercentage) {
        this.sqsPercentage = sqsPercentage;
    }

    public java.util.List<ScorerLeaderboardDetails> getDetail() {
        return detail;
    }

    public void setDetail(java.util.List<ScorerLeaderboardDetails> detail) {
        this.detail = detail;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    /**
     * No setter exists for this or userId, so outside deserialization they keep the parsed value
     * or 0.
     */
    @SerializedName("score_id")
    private int scoreId;
    @SerializedName("user_id")
    private int userId;

    public int getScoreId() {
        return scoreId;
    }

    public int getUserId() {
        return userId;
    }
}
