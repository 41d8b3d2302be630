/*
 * Describes a player in a suggested batting or bowling order, holding two pairs of figures side by
 * side, filled by Gson, by setters, or from a Parcel. The two-argument constructor fills only id
 * and name, leaving every figure null until a setter or parsing gives it a value.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A player of the suggested batting or bowling order, filled by Gson from the server JSON (snake_case keys).
 */
public class SuggestedPlayerData implements Parcelable {
    /**
     * An Integer, not an int, so a missing player_id stays null instead of becoming zero.
     */
    @Expose
    @SerializedName("player_id")
    private Integer playerId;
    @Expose
    @SerializedName("player_name")
    private String playerName;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    /**
     * average and sr form one pair of figures and avg and eco another; they come from different
     * JSON keys and nothing here copies one pair into the other.
     */
    @Expose
    @SerializedName("average")
    private String average;
    @Expose
    @SerializedName("sr")
    private String sr;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("avg")
    private String avg;
    @Expose
    @SerializedName("eco")
    private String eco;

    public SuggestedPlayerData() {
    }

    public SuggestedPlayerData(Integer playerId, String playerName) {
        this.playerId = playerId;
        this.playerName = playerName;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getSr() {
        return sr;
    }

    public void setSr(String sr) {
        this.sr = sr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAvg() {
        return avg;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }

    public String getEco() {
        return eco;
    }

    public void setEco(String eco) {
        this.eco = eco;
    }

    protected SuggestedPlayerData(Parcel in) {
        // readValue pairs with writeValue, which writes a type tag before the value, so a null id
        // comes back as null where readInt could not carry it.
        playerId = (Integer) in.readValue(getClass().getClassLoader());
        // The strings follow in the same order as writeToParcel writes them; any change on one
        // side must be made on the other.
        playerName = in.readString();
        profilePhoto = in.readString();
        average = in.readString();
        sr = in.readString();
        status = in.readString();
        avg = in.readString();
        eco = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(playerId);
        dest.writeString(playerName);
        dest.writeString(profilePhoto);
        dest.writeString(average);
        dest.writeString(sr);
        dest.writeString(status);
        dest.writeString(avg);
        dest.writeString(eco);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    /**
     * Used by Android to rebuild an instance from a Parcel and to size arrays for typed reads.
     */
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
