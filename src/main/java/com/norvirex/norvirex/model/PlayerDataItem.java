/*
 * Represents one player entry in a team list, decoded by Gson from JSON and rebuilt across Android
 * component boundaries through the Parcelable contract. The Parcel constructor and writeToParcel
 * must stay in step: writeToParcel emits thirteen fields in a fixed order and the constructor
 * reads them back in that same order, so adding, removing or reordering a field on one side only
 * shifts every later value. Two extra constructors build items locally from a name and colour, or
 * from player id, team id and name, leaving the other fields at their defaults.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of PlayerDataItem, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class PlayerDataItem implements Parcelable {
    @Expose
    @SerializedName("player_id")
    private int playerId;
    @Expose
    @SerializedName("batting_hand")
    private String battingHand;
    @Expose
    @SerializedName("team_id")
    private int teamId;
    @Expose
    @SerializedName("player_name")
    private String playerName;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    @Expose
    @SerializedName("how_to_out")
    private String howToOut;
    @Expose
    @SerializedName("bowling_type")
    private String bowlingType;
    /**
     * Public with no accessors; it is still carried through the Parcel, between bowlingType and
     * color.
     */
    @Expose
    @SerializedName("is_playing_squad")
    public int isPlayingSquad;
    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("color_name")
    private String colorName;
    @Expose
    @SerializedName("resource_id")
    private int resourceId;
    @Expose
    @SerializedName("bowling_type_code")
    private String bowlingTypeCode;
    @Expose
    @SerializedName("last_matches_played")
    private int lastMatchesPlayed;

    public PlayerDataItem() {
    }

    public PlayerDataItem(String playerName, String color) {
        this.playerName = playerName;
        this.color = color;
    }

    public PlayerDataItem(int playerId, int teamId, String playerName) {
        this.playerId = playerId;
        this.teamId = teamId;
        this.playerName = playerName;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getBattingHand() {
        return battingHand;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getHowToOut() {
        return howToOut;
    }

    /**
     * Typed as CharSequence although the field is a String; callers needing String methods must
     * call toString().
     */
    public CharSequence getBowlingType() {
        return bowlingType;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getBowlingTypeCode() {
        return bowlingTypeCode;
    }

    public void setBowlingTypeCode(String bowlingTypeCode) {
        this.bowlingTypeCode = bowlingTypeCode;
    }

    public int getLastMatchesPlayed() {
        return lastMatchesPlayed;
    }

    public void setLastMatchesPlayed(int lastMatchesPlayed) {
        this.lastMatchesPlayed = lastMatchesPlayed;
    }

    /**
     * Reads in exactly the order writeToParcel wrote; strings use readString, which returns null
     * for a string that was written as null.
     */
    protected PlayerDataItem(Parcel in) {
        playerId = in.readInt();
        battingHand = in.readString();
        teamId = in.readInt();
        playerName = in.readString();
        profilePhoto = in.readString();
        howToOut = in.readString();
        // bowlingType goes through writeValue and readValue, which record a type tag ahead of the
        // data, so the cast back to String holds as long as the writer wrote a String or null.
        bowlingType = (String) in.readValue(getClass().getClassLoader());
        isPlayingSquad = in.readInt();
        color = in.readString();
        colorName = in.readString();
        resourceId = in.readInt();
        bowlingTypeCode = in.readString();
        lastMatchesPlayed = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(playerId);
        dest.writeString(battingHand);
        dest.writeInt(teamId);
        dest.writeString(playerName);
        dest.writeString(profilePhoto);
        dest.writeString(howToOut);
        // Must stay paired with readValue in the constructor; switching to writeString on only one
        // side would misalign every field read after it.
        dest.writeValue(bowlingType);
        dest.writeInt(isPlayingSquad);
        dest.writeString(color);
        dest.writeString(colorName);
        dest.writeInt(resourceId);
        dest.writeString(bowlingTypeCode);
        dest.writeInt(lastMatchesPlayed);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild single instances and arrays
     * when unparcelling.
     */
    public static final Creator<PlayerDataItem> CREATOR = new Creator<PlayerDataItem>() {
        @Override
        public PlayerDataItem createFromParcel(Parcel in) {
            return new PlayerDataItem(in);
        }

        @Override
        public PlayerDataItem[] newArray(int size) {
            return new PlayerDataItem[size];
        }
    };
}
