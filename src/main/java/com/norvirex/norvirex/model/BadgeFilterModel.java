/*
 * A badge filter option read by Gson and passed between Android components as a Parcelable. It has
 * getters only, so values are fixed once parsed or unparcelled.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of BadgeFilterModel, filled by Gson from the server JSON (snake_case keys).
 */
public class BadgeFilterModel implements Parcelable {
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

    /**
     * Stays 0 when is_default is absent.
     */
    @SerializedName("is_default")
    private int isDefault;

    public int getIsDefault() {
        return isDefault;
    }

    /**
     * Reads the six fields in the order writeToParcel writes them: four strings, then id, then
     * isDefault. Reading the two ints in swapped order would silently exchange their values.
     */
    protected BadgeFilterModel(Parcel in) {
        badgeName = in.readString();
        matchType = in.readString();
        badgeType = in.readString();
        description = in.readString();
        id = in.readInt();
        isDefault = in.readInt();
    }

    /**
     * Android rebuilds instances from a parcel through this public static field.
     */
    public static final Creator<BadgeFilterModel> CREATOR = new Creator<BadgeFilterModel>() {
        @Override
        public BadgeFilterModel createFromParcel(Parcel in) {
            return new BadgeFilterModel(in);
        }

        @Override
        public BadgeFilterModel[] newArray(int size) {
            return new BadgeFilterModel[size];
        }
    };

    /**
     * 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(badgeName);
        dest.writeString(matchType);
        dest.writeString(badgeType);
        dest.writeString(description);
        dest.writeInt(id);
        dest.writeInt(isDefault);
    }
}
