/*
 * Carries a player's id, team id and name, filled from JSON through the Gson keys or built by
 * hand, together with an edited flag that is not mapped to JSON. Only playerId, playerName and
 * isEdited go through the parcel, in that order. A copy rebuilt from a parcel therefore keeps
 * teamId at its initial 0.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PlayerDetail implements Parcelable {
    @Expose
    @SerializedName("player_id")
    private Integer playerId = 0;
    @Expose
    @SerializedName("team_id")
    private Integer teamId = 0;
    @Expose
    @SerializedName("player_name")
    private String playerName;

    /**
     * Changed only through setEdited or restored from the parcel byte; it has no JSON key.
     */
    private boolean isEdited;

    public PlayerDetail() {
        playerName = "";
    }

    /**
     * Runs the no-argument constructor first, so teamId starts at 0 before the name is set and the
     * int id is boxed into playerId.
     */
    public PlayerDetail(String name, int id) {
        this();
        this.playerName = name;
        this.playerId = id;
    }

    /**
     * Calls this() first, so teamId, which the parcel does not carry, keeps its default. An id
     * that was written as null, or any non-Integer value, becomes null rather than failing a cast.
     * The flag is one byte, and any non-zero value reads as true.
     */
    public PlayerDetail(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Object playerId = parcel.readValue(int.class.getClassLoader());
        this.playerId = playerId instanceof Integer ? (Integer) playerId : null;
        playerName = parcel.readString();
        isEdited = parcel.readByte() !=0;
    }

    public final Integer getPlayerId() {
        return playerId;
    }

    public final void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public final String getPlayerName() {
        return playerName;
    }

    public final void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public final Integer getTeamId() {
        return teamId;
    }

    public final void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public final boolean isEdited() {
        return isEdited;
    }

    public final void setEdited(boolean isEdited) {
        this.isEdited = isEdited;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeValue(playerId);
        parcel.writeString(playerName);
        // The boolean is stored as a byte, 1 for true and 0 for false, matching the read in the
        // Parcel constructor.
        parcel.writeByte((byte) (isEdited ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final CREATOR CREATOR = new CREATOR(null);

    public static final class CREATOR implements Parcelable.Creator<PlayerDetail> {
        private CREATOR() {
        }

        @Override
        public PlayerDetail createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PlayerDetail(parcel);
        }

        @Override
        public PlayerDetail[] newArray(int size) {
            return new PlayerDetail[size];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }
}
