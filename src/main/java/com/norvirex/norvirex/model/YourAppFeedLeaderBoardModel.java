/*
 * Holds one leaderboard row (title, player id, player name, photo and two stats strings) that Gson
 * fills from JSON by the serialized keys and that Android can carry as a Parcelable. Unlike the
 * contact and social-media models, it sets no defaults, so fields missing from the JSON or written
 * as null stay null. The Parcel constructor reads the six values in the order writeToParcel writes
 * them, and CREATOR rebuilds instances through that constructor.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class YourAppFeedLeaderBoardModel implements Parcelable {
    /**
     * The Parcelable contract requires this factory under exactly this name; the static block
     * assigns it once.
     */
    public static final YourAppFeedLeaderBoardModel .CREATOR CREATOR;
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("player_id")
    private Integer playerId;

    @Expose
    @SerializedName("player_name")
    private String playerName;

    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;

    @Expose
    @SerializedName("main_stats")
    private String mainStats;

    @Expose
    @SerializedName("other_stats")
    private String otherStats;

    public final String getMainStats() {
        return this.mainStats;
    }

    public final String getOtherStats() {
        return this.otherStats;
    }

    public final Integer getPlayerId() {
        return this.playerId;
    }

    public final String getPlayerName() {
        return this.playerName;
    }

    public final String getProfilePhoto() {
        return this.profilePhoto;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setMainStats(String mainStats) {
        this.mainStats = mainStats;
    }

    public final void setOtherStats(String otherStats) {
        this.otherStats = otherStats;
    }

    public final void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public final void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public final void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public YourAppFeedLeaderBoardModel(Parcel parcel) {
        // Kotlin's runtime throws here if the Parcel is null, before any read.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.title = (String)parcel.readValue(String.class.getClassLoader());
        // The order must stay title, playerId, playerName, profilePhoto, mainStats, otherStats, as
        // in writeToParcel; reading out of step would cast a String as an Integer and throw.
        this.playerId = (Integer)parcel.readValue(Integer.TYPE.getClassLoader());
        this.playerName = (String)parcel.readValue(String.class.getClassLoader());
        this.profilePhoto = (String)parcel.readValue(String.class.getClassLoader());
        this.mainStats = (String)parcel.readValue(String.class.getClassLoader());
        this.otherStats = (String)parcel.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue records each value's type, including null, so the boxed playerId and any null
        // strings come back as written; the flags are ignored.
        Intrinsics.checkNotNullParameter(parcel,  "dest");
        parcel.writeValue(this.title);
        parcel.writeValue(this.playerId);
        parcel.writeValue(this.playerName);
        parcel.writeValue(this.profilePhoto);
        parcel.writeValue(this.mainStats);
        parcel.writeValue(this.otherStats);
    }

    static {
        CREATOR = new YourAppFeedLeaderBoardModel.CREATOR((DefaultConstructorMarker)null);
    }

    /**
     * Leaves every field null; Gson uses this constructor and assigns only the keys present in the
     * JSON.
     */
    public YourAppFeedLeaderBoardModel() {
    }

    public static final class CREATOR implements Creator<YourAppFeedLeaderBoardModel> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public YourAppFeedLeaderBoardModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel,  "parcel");
            // All field decoding is handed to the Parcel constructor.
            return new YourAppFeedLeaderBoardModel(parcel);
        }

        @Override
        public YourAppFeedLeaderBoardModel[] newArray(int size) {
            // Elements start null.
            return new YourAppFeedLeaderBoardModel[size];
        }
    }
}
