/*
 * Represents a user who can be mentioned, with an id, display name, photo and city, built from an
 * org.json JSONObject or from a Parcel. The Gson annotations bind the same four keys that the
 * JSONObject constructor reads. The Parcel order is id, name, city, avatar, which differs from the
 * field declaration order. writeToParcel and the Parcel constructor must keep that order
 * identical.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public final class UserMention implements Parcelable {
    @Expose
    @SerializedName("player_id")
    private int userId;
    @Expose
    @SerializedName("name")
    private String displayName;
    @Expose
    @SerializedName("profile_photo")
    private String avatar;
    @Expose
    @SerializedName("city_name")
    private String cityName;

    /**
     * City is read before avatar here to match writeToParcel; following the field order instead
     * would swap the two.
     */
    public UserMention(Parcel parcel) {
        userId = parcel.readInt();
        displayName = parcel.readString();
        cityName = parcel.readString();
        avatar = parcel.readString();
    }

    /**
     * optInt gives 0 when "player_id" is missing or not numeric, and optString gives "" for a
     * missing key, so this constructor never throws on missing keys.
     */
    public UserMention(JSONObject obj) {
        userId = obj.optInt("player_id");
        displayName = obj.optString("name");
        avatar = obj.optString("profile_photo");
        cityName = obj.optString("city_name");
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order (int, then name, city, avatar) is what the Parcel constructor expects.
        parcel.writeInt(userId);
        parcel.writeString(displayName);
        parcel.writeString(cityName);
        parcel.writeString(avatar);
    }

    /**
     * Android rebuilds mentions through this public static CREATOR, which calls the Parcel
     * constructor.
     */
    public static final CREATOR CREATOR = new CREATOR();
    public static final class CREATOR implements Creator<UserMention> {
        private CREATOR() {
        }

        @Override
        public UserMention createFromParcel(Parcel parcel) {
            return new UserMention(parcel);
        }

        @Override
        public UserMention[] newArray(int size) {
            return new UserMention[size];
        }
    }
}
