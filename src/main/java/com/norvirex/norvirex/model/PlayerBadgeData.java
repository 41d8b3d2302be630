/*
 * Models one badge for a player: identifiers, names, description text, icon strings for the locked
 * and unlocked states, and Integer values such as an unlock flag, a total and a leaderboard flag,
 * each bound to a JSON key. The no-argument constructor gives strings "" and Integers 0, and the
 * Parcel constructor runs it before overwriting every field from the stream. Parceling mixes two
 * encodings: Integer fields go through writeValue and readValue, strings through writeString and
 * readString. Each read must use the same method and position as its write. Thirteen values travel
 * in total: two Integers, eight strings, then three Integers.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PlayerBadgeData implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR(null);

    /**
     * The boxed Integer fields here default to 0 but can hold null after a setter call or a parcel
     * read, so callers that unbox them need a check.
     */
    @Expose
    @SerializedName("gamification_id")
    private Integer gamificationId;

    @Expose
    @SerializedName("player_id")
    private Integer playerId;

    @Expose
    @SerializedName("badge_name")
    private String badgeName;

    @Expose
    @SerializedName("player_name")
    private String playerName;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("unlocked_at")
    private String unlockedAt;

    @Expose
    @SerializedName("share_message")
    private String shareMessage;

    @Expose
    @SerializedName("unlocked_icon")
    private String unlockedIcon;

    @Expose
    @SerializedName("locked_icon")
    private String lockedIcon;

    /**
     * Stored as an Integer as it arrives under the "is_unlocked" key; nothing in this class limits
     * it to 0 or 1.
     */
    @Expose
    @SerializedName("is_unlocked")
    private Integer isUnlocked;

    @Expose
    @SerializedName("total_value")
    private Integer totalValue;

    @Expose
    @SerializedName("has_leaderboard")
    private Integer hasLeaderboard;

    public PlayerBadgeData() {
        this.gamificationId = 0;
        this.playerId = 0;
        this.badgeName = "";
        this.playerName = "";
        this.type = "";
        this.description = "";
        this.unlockedAt = "";
        this.shareMessage = "";
        this.unlockedIcon = "";
        this.lockedIcon = "";
        this.isUnlocked = 0;
        this.totalValue = 0;
        this.hasLeaderboard = 0;
    }

    public final Integer getGamificationId() {
        return this.gamificationId;
    }

    public final void setGamificationId(Integer num) {
        this.gamificationId = num;
    }

    public final Integer getPlayerId() {
        return this.playerId;
    }

    public final void setPlayerId(Integer num) {
        this.playerId = num;
    }

    public final String getBadgeName() {
        return this.badgeName;
    }

    public final void setBadgeName(String str) {
        this.badgeName = str;
    }

    public final String getPlayerName() {
        return this.playerName;
    }

    public final void setPlayerName(String str) {
        this.playerName = str;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String str) {
        this.type = str;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final String getUnlockedAt() {
        return this.unlockedAt;
    }

    public final void setUnlockedAt(String str) {
        this.unlockedAt = str;
    }

    public final String getShareMessage() {
        return this.shareMessage;
    }

    public final void setShareMessage(String str) {
        this.shareMessage = str;
    }

    public final String getUnlockedIcon() {
        return this.unlockedIcon;
    }

    public final void setUnlockedIcon(String str) {
        this.unlockedIcon = str;
    }

    public final String getLockedIcon() {
        return this.lockedIcon;
    }

    public final void setLockedIcon(String str) {
        this.lockedIcon = str;
    }

    public final Integer isUnlocked() {
        return this.isUnlocked;
    }

    public final void setUnlocked(Integer num) {
        this.isUnlocked = num;
    }

    public final Integer getTotalValue() {
        return this.totalValue;
    }

    public final void setTotalValue(Integer num) {
        this.totalValue = num;
    }

    public final Integer getHasLeaderboard() {
        return this.hasLeaderboard;
    }

    public final void setHasLeaderboard(Integer num) {
        this.hasLeaderboard = num;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final class CREATOR implements Parcelable.Creator<PlayerBadgeData> {
        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public PlayerBadgeData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PlayerBadgeData(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public PlayerBadgeData[] newArray(int size) {
            return new PlayerBadgeData[size];
        }
    }

    /**
     * Because this() runs first the fields start at their defaults, but every field is then
     * overwritten, so no default survives a parcel read. A string written as null comes back null,
     * and so does an Integer.
     */
    public PlayerBadgeData(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Object readValue = parcel.readValue(Integer.TYPE.getClassLoader());
        // The instanceof test turns anything other than an Integer, including a null written by
        // writeValue, into null instead of throwing ClassCastException.
        this.gamificationId = readValue instanceof Integer ? (Integer) readValue : null;
        Object readValue2 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.playerId = readValue2 instanceof Integer ? (Integer) readValue2 : null;
        // readString pairs with writeString; using writeValue for this field on the other side
        // would misalign the stream, because writeValue puts a type tag first.
        this.badgeName = parcel.readString();
        this.playerName = parcel.readString();
        this.type = parcel.readString();
        this.description = parcel.readString();
        this.unlockedAt = parcel.readString();
        this.shareMessage = parcel.readString();
        this.unlockedIcon = parcel.readString();
        this.lockedIcon = parcel.readString();
        Object readValue3 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.isUnlocked = readValue3 instanceof Integer ? (Integer) readValue3 : null;
        Object readValue4 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.totalValue = readValue4 instanceof Integer ? (Integer) readValue4 : null;
        Object readValue5 = parcel.readValue(Integer.TYPE.getClassLoader());
        // The last value read, matching the final writeValue in writeToParcel.
        this.hasLeaderboard = readValue5 instanceof Integer ? (Integer) readValue5 : null;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Integers use writeValue so that null can be written; writeInt takes only a non-null int.
        parcel.writeValue(this.gamificationId);
        parcel.writeValue(this.playerId);
        // The eight strings sit between the two Integer groups, and their order must stay
        // identical to the reads in the Parcel constructor.
        parcel.writeString(this.badgeName);
        parcel.writeString(this.playerName);
        parcel.writeString(this.type);
        parcel.writeString(this.description);
        parcel.writeString(this.unlockedAt);
        parcel.writeString(this.shareMessage);
        parcel.writeString(this.unlockedIcon);
        parcel.writeString(this.lockedIcon);
        parcel.writeValue(this.isUnlocked);
        parcel.writeValue(this.totalValue);
        parcel.writeValue(this.hasLeaderboard);
    }
}
