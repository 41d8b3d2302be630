/*
 * Describes one highlight clip: ball type, city, match and player ids, player name, summary,
 * thumbnail URL and video URL. Gson fills it through the @SerializedName keys, and it is carried
 * across a Parcel. The two ids are boxed Integers so they can be null; the Parcel carries them
 * with writeValue and readValue, which keep a null as null, while the strings use writeString and
 * readString. The writer and the reader share one fixed field order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class WatchHighlight implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();

    @SerializedName("ball_type")
    private String ballType = "";

    @SerializedName("city_name")
    private String cityName = "";

    /**
     * Boxed Integer defaulting to 0; it can still become null through setMatchId or a Parcel that
     * holds null.
     */
    @SerializedName("match_id")
    private Integer matchId = 0;

    @SerializedName("player_id")
    private Integer playerId = 0;

    @SerializedName("player_name")
    private String playerName = "";

    @SerializedName("summary")
    private String summary = "";

    @SerializedName("thumbnail_url")
    private String thumbnailUrl = "";

    @SerializedName("video_url")
    private String videoUrl = "";

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getBallType() {
        return this.ballType;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final Integer getMatchId() {
        return this.matchId;
    }

    public final Integer getPlayerId() {
        return this.playerId;
    }

    public final String getPlayerName() {
        return this.playerName;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final void setBallType(String str) {
        this.ballType = str;
    }

    public final void setCityName(String str) {
        this.cityName = str;
    }

    public final void setMatchId(Integer num) {
        this.matchId = num;
    }

    public final void setPlayerId(Integer num) {
        this.playerId = num;
    }

    public final void setPlayerName(String str) {
        this.playerName = str;
    }

    public final void setSummary(String str) {
        this.summary = str;
    }

    public final void setThumbnailUrl(String str) {
        this.thumbnailUrl = str;
    }

    public final void setVideoUrl(String str) {
        this.videoUrl = str;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ballType);
        dest.writeString(this.cityName);
        // writeValue writes a type tag before each value, so a null id becomes a null marker and
        // an Integer is written as an int. The reader must therefore use readValue, in this same
        // position.
        dest.writeValue(this.matchId);
        dest.writeValue(this.playerId);
        dest.writeString(this.playerName);
        dest.writeString(this.summary);
        dest.writeString(this.thumbnailUrl);
        dest.writeString(this.videoUrl);
    }

    public static final class CREATOR implements Parcelable.Creator<WatchHighlight> {
        private CREATOR() {
        }

        @Override
        public WatchHighlight createFromParcel(Parcel parcel) {
            return new WatchHighlight(parcel);
        }

        @Override
        public WatchHighlight[] newArray(int i) {
            return new WatchHighlight[i];
        }
    }

    /**
     * The field initializers run first, then every field is overwritten in writeToParcel's order;
     * readString can yield null.
     */
    public WatchHighlight(Parcel parcel) {
        this.ballType = parcel.readString();
        this.cityName = parcel.readString();
        // int.class has no class loader, so readValue gets null and uses the default loader, which
        // is enough for Integer. Any value that is not an Integer, null included, becomes null, so
        // an id written as null reads back as null, not 0.
        Object matchIdValue = parcel.readValue(int.class.getClassLoader());
        this.matchId = matchIdValue instanceof Integer ? (Integer) matchIdValue : null;
        Object playerIdValue = parcel.readValue(int.class.getClassLoader());
        this.playerId = playerIdValue instanceof Integer ? (Integer) playerIdValue : null;
        this.playerName = parcel.readString();
        this.summary = parcel.readString();
        this.thumbnailUrl = parcel.readString();
        this.videoUrl = parcel.readString();
    }
}
