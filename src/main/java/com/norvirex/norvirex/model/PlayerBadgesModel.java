/*
 * Holds one group of a player's badges, read from JSON through the @SerializedName keys and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * same seven fields in the same order: playerId, cardTitle, title, subTitle, type, totalUnlocked,
 * badgeList. A field added to one must be added to the other at the same position. Unlike the
 * other fields, cardTitle has no JSON annotations, so it is set through its setter or restored
 * from a parcel.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PlayerBadgesModel implements Parcelable {
    @Expose
    @SerializedName("player_id")
    private Integer playerId;
    private String cardTitle;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("sub_title")
    private String subTitle;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("total_unlocked")
    private Integer totalUnlocked;
    @Expose
    @SerializedName("badge_list")
    private List<PlayerBadgeData> badgeList;

    public PlayerBadgesModel() {

    }

    /**
     * Reads values back in the order writeToParcel wrote them, and each boxed or string field
     * comes back null if null was written. Intrinsics.checkNotNullParameter throws a
     * NullPointerException for a null parcel. This constructor always replaces badgeList with a
     * new ArrayList, which readList then fills with PlayerBadgeData items loaded through that
     * class's loader.
     */
    public PlayerBadgesModel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        playerId = (Integer) parcel.readValue(int.class.getClassLoader());
        cardTitle = (String) parcel.readValue(String.class.getClassLoader());
        title = (String) parcel.readValue(String.class.getClassLoader());
        subTitle = (String) parcel.readValue(String.class.getClassLoader());
        type = (String) parcel.readValue(String.class.getClassLoader());
        totalUnlocked = (Integer) parcel.readValue(int.class.getClassLoader());
        badgeList = new ArrayList<>();
        parcel.readList(badgeList, PlayerBadgeData.class.getClassLoader());
    }

    public final Integer getPlayerId() {
        return playerId;
    }

    public final void setPlayerId(Integer p) {
        playerId = p;
    }

    public final String getCardTitle() {
        return cardTitle;
    }

    public final void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    public final void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final Integer getTotalUnlocked() {
        return totalUnlocked;
    }

    public final void setTotalUnlocked(Integer totalUnlocked) {
        this.totalUnlocked = totalUnlocked;
    }

    public final List<PlayerBadgeData> getBadgeList() {
        return badgeList;
    }

    public final void setBadgeList(List<PlayerBadgeData> badgeList) {
        this.badgeList = badgeList;
    }

    /**
     * Every scalar field goes through writeValue, so null Integers and Strings survive the round
     * trip. The order of these writes is the contract that the Parcel constructor reads by.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeValue(playerId);
        dest.writeValue(cardTitle);
        dest.writeValue(title);
        dest.writeValue(subTitle);
        dest.writeValue(type);
        dest.writeValue(totalUnlocked);
        dest.writeList(badgeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field, which must be named CREATOR, to rebuild instances. The
     * null argument only selects the public marker constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    public static final class CREATOR implements Parcelable.Creator<PlayerBadgesModel> {
        private CREATOR() {
        }

        @Override
        public PlayerBadgesModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PlayerBadgesModel(parcel);
        }

        @Override
        public PlayerBadgesModel[] newArray(int size) {
            return new PlayerBadgesModel[size];
        }

        /**
         * The marker is ignored and the call goes straight to the private constructor; it exists
         * only so the static field above can be built.
         */
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }
}
