/*
 * Maps a sponsor category (id, name, priority) from JSON through Gson and carries it across
 * Android components as a Parcelable. The three fields are written with writeValue and read with
 * readValue in the same order, so a null Integer or name survives the round trip as null.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SponsorCategory implements Parcelable {

    @Expose
    @SerializedName("sponsor_category_id")
    private Integer sponsorCategoryId;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Boxed, so it is null when the JSON lacks the key. Code comparing priorities must allow for
     * that.
     */
    @Expose
    @SerializedName("priority")
    private Integer priority;

    public SponsorCategory() {
    }

    /**
     * Reads id, name and priority in the order writeToParcel writes them. int.class has no class
     * loader, so null is passed, and the boxed Integer does not need one.
     */
    public SponsorCategory(Parcel in) {
        sponsorCategoryId = (Integer) in.readValue(int.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        priority = (Integer) in.readValue(int.class.getClassLoader());
    }

    public Integer getSponsorCategoryId() {
        return sponsorCategoryId;
    }

    public void setSponsorCategoryId(Integer sponsorCategoryId) {
        this.sponsorCategoryId = sponsorCategoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(sponsorCategoryId);
        dest.writeValue(name);
        dest.writeValue(priority);
    }

    public static final Parcelable.Creator<SponsorCategory> CREATOR = new Parcelable.Creator<SponsorCategory>() {
        @Override
        public SponsorCategory createFromParcel(Parcel in) {
            return new SponsorCategory(in);
        }

        @Override
        public SponsorCategory[] newArray(int size) {
            return new SponsorCategory[size];
        }
    };
}
