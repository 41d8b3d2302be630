package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of BadgeFilterModel, filled by Gson from the server JSON (snake_case keys).
 */
public class BadgeFilterModel {
    @Expose
    @SerializedName("badge_name")
    private String badgeName;
    @Expose
    @SerializedName("match_type")
    private String matchType;
    @Expose
    @SerializedName("badge_type")
    private String badgeType;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("id")
    private int id;

    public BadgeFilterModel() {
    }

    public String getBadgeName() {
        return badgeName;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getBadgeType() {
        return badgeType;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }
}
