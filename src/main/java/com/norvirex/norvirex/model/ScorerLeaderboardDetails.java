package com.norvirex.norvirex.model;

import com.google.gson.annotations.SerializedName;

/**
 * One line of a scorer's quality score: an icon, what it measures and the score for it.
 */
public class ScorerLeaderboardDetails {
    @SerializedName("image")
    private String image;
    @SerializedName("text")
    private String text;
    @SerializedName("value")
    private String value;

    public ScorerLeaderboardDetails() {
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
