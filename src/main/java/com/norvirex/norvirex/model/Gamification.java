/*
 * Builds one record in three ways: by Gson through the @SerializedName keys, by the JSONObject
 * constructor using the same key names, and from a Parcel. The paths differ on missing data. Gson
 * leaves absent strings and isAllMatches null, while the JSONObject path fills in non-null
 * defaults. Only isAllMatches and the two player count strings have setters, so everything else is
 * fixed after construction.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;

/**
 * Model of Gamification, filled by Gson from the server JSON (snake_case keys).
 */
public class Gamification implements android.os.Parcelable {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("match_id")
    private int matchId;
    @Expose
    @SerializedName("gamification_id")
    private int gamificationId;
    @Expose
    @SerializedName("player_gamification_id")
    private int playerGamificationId;
    @Expose
    @SerializedName("share_message")
    private String shareMessage;
    @Expose
    @SerializedName("is_locked")
    private boolean isLocked;
    @Expose
    @SerializedName("player_id")
    private int playerId;
    @Expose
    @SerializedName("player_name")
    private String playerName;
    @Expose
    @SerializedName("player_photo")
    private String playerPhoto;
    @Expose
    @SerializedName("is_player_pro")
    private int isPlayerPro;
    /**
     * A boxed Integer, unlike the other numeric fields, so it is null when Gson finds no
     * "is_all_matches" key. Callers that unbox it must handle that case.
     */
    @Expose
    @SerializedName("is_all_matches")
    private Integer isAllMatches;
    @Expose
    @SerializedName("player_a_count")
    private String playerACount;
    @Expose
    @SerializedName("player_b_count")
    private String playerBCount;

    public Gamification() {
    }

    /**
     * Reads every key with the opt methods, which return a default for a missing or mistyped key
     * instead of throwing. Numbers default to 0, booleans to false, and strings to a non-null
     * value, so a sparse object still yields a fully populated instance.
     */
    public Gamification(JSONObject json) {
        name = json.optString("name");
        description = json.optString("description");
        icon = json.optString("icon");
        matchId = json.optInt("match_id");
        gamificationId = json.optInt("gamification_id");
        playerGamificationId = json.optInt("player_gamification_id");
        shareMessage = json.optString("share_message");
        // optBoolean accepts a JSON boolean or the strings "true" and "false". A numeric 1 under
        // "is_locked" is not treated as true and yields false.
        isLocked = json.optBoolean("is_locked");
        playerId = json.optInt("player_id");
        playerName = json.optString("player_name");
        playerPhoto = json.optString("player_photo");
        isPlayerPro = json.optInt("is_player_pro");
        // optInt returns a primitive that is autoboxed, so on this path isAllMatches is never
        // null, and a missing key gives 0.
        isAllMatches = json.optInt("is_all_matches");
        playerACount = json.optString("player_a_count");
        playerBCount = json.optString("player_b_count");
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getGamificationId() {
        return gamificationId;
    }

    public int getPlayerGamificationId() {
        return playerGamificationId;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerPhoto() {
        return playerPhoto;
    }

    public int getIsPlayerPro() {
        return isPlayerPro;
    }

    public Integer getIsAllMatches() {
        return isAllMatches;
    }

    public void setIsAllMatches(Integer isAllMatches) {
        this.isAllMatches = isAllMatches;
    }

    public String getPlayerACount() {
        return playerACount;
    }

    public void setPlayerACount(String playerACount) {
        this.playerACount = playerACount;
    }

    public String getPlayerBCount() {
        return playerBCount;
    }

    public void setPlayerBCount(String playerBCount) {
        this.playerBCount = playerBCount;
    }

    /** Parcelable, so a list of badges can be passed to BadgeDetailActivity in an Intent. */
    public Gamification(android.os.Parcel in) {
        name = in.readString();
        description = in.readString();
        icon = in.readString();
        matchId = in.readInt();
        gamificationId = in.readInt();
        playerGamificationId = in.readInt();
        shareMessage = in.readString();
        // The boolean travels as one byte, written as 1 or 0, and any non-zero byte reads back as
        // true.
        isLocked = in.readByte() != 0;
        playerId = in.readInt();
        playerName = in.readString();
        playerPhoto = in.readString();
        isPlayerPro = in.readInt();
        // Pairs with writeValue, which stores a type tag, so a null isAllMatches is restored as
        // null instead of being forced to 0 as readInt would.
        isAllMatches = (Integer) in.readValue(Integer.class.getClassLoader());
        playerACount = in.readString();
        playerBCount = in.readString();
    }

    /**
     * The write order interleaves strings, ints, a byte and a tagged value, and it must match the
     * Parcel constructor read for read. Inserting a field in only one of the two methods misaligns
     * every later value.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(icon);
        dest.writeInt(matchId);
        dest.writeInt(gamificationId);
        dest.writeInt(playerGamificationId);
        dest.writeString(shareMessage);
        dest.writeByte((byte) (isLocked ? 1 : 0));
        dest.writeInt(playerId);
        dest.writeString(playerName);
        dest.writeString(playerPhoto);
        dest.writeInt(isPlayerPro);
        dest.writeValue(isAllMatches);
        dest.writeString(playerACount);
        dest.writeString(playerBCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel hands the Parcel to the public Parcel constructor, and newArray only
     * allocates a null-filled array.
     */
    public static final Creator<Gamification> CREATOR = new Creator<Gamification>() {
        @Override
        public Gamification createFromParcel(android.os.Parcel in) {
            return new Gamification(in);
        }

        @Override
        public Gamification[] newArray(int size) {
            return new Gamification[size];
        }
    };
}
