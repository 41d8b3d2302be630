/*
 * Pairs a key with its title and carries the pair across screens as a Parcelable; Gson fills both
 * strings from JSON through the no-argument constructor. There are no accessors, so only parsing
 * and parcelling set or move the values.
 */
package com.norvirex.norvirex.marketplace.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A detail a buyer must give for a contact type ("requireKeys" of BuyerContactTypeData).
 */
public class RequireKey implements Parcelable {
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("title")
    private String title;

    public RequireKey() {
    }

    /**
     * Reads key before title, the order writeToParcel writes them; null strings come back as null.
     */
    protected RequireKey(Parcel in) {
        key = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RequireKey> CREATOR = new Creator<RequireKey>() {
        @Override
        public RequireKey createFromParcel(Parcel in) {
            return new RequireKey(in);
        }

        @Override
        public RequireKey[] newArray(int size) {
            return new RequireKey[size];
        }
    };
}
