package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of SuggestedPlayerData, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class SuggestedPlayerData implements Parcelable {
    @Expose
    @SerializedName("player_id")
    private int playerId;
    @Expose
    @SerializedName("player_name")
    private String playerName;

    public SuggestedPlayerData() {
    }

    /**
     * A row that only carries a message (playerId -1) instead of a player.
     */
    public SuggestedPlayerData(int playerId, String playerName) {
        this.playerId = playerId;
        this.playerName = playerName;
    }

    protected SuggestedPlayerData(Parcel in) {
        playerId = in.readInt();
        playerName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(playerId);
        dest.writeString(playerName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SuggestedPlayerData> CREATOR = new Creator<SuggestedPlayerData>() {
        @Override
        public SuggestedPlayerData createFromParcel(Parcel in) {
            return new SuggestedPlayerData(in);
        }

        @Override
        public SuggestedPlayerData[] newArray(int size) {
            return new SuggestedPlayerData[size];
        }
    };
}
