/*
 * Holds one highlight clip for a player: ball, commentary, match date and id, opponent, player
 * name, summary, thumbnail and video links, and type. It is read by Gson from the JSON keys on
 * each field. Instances are built here only from a Parcel. writeToParcel and that constructor walk
 * the ten fields in the same order, with matchId as the only boxed value sent through writeValue
 * and the rest sent as strings.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PlayerHighlight implements Parcelable {
    @SerializedName("ball")
    private String ball;
    @SerializedName("commentary")
    private String commentary;
    @SerializedName("match_date")
    private String matchDate;
    @SerializedName("match_id")
    private Integer matchId;
    @SerializedName("opponent_team")
    private String opponentTeam;
    @SerializedName("player_name")
    private String playerName;
    @SerializedName("summary")
    private String summary;
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;
    @SerializedName("type")
    private String type;
    @SerializedName("video_url")
    private String videoUrl;

    /**
     * Each field first gets an empty string or 0 and is then replaced by the value read from the
     * parcel. As a result, a field that was written as null reads back as null, not as the empty
     * default. Intrinsics.checkNotNullParameter rejects a null parcel with a NullPointerException.
     */
    public PlayerHighlight(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        ball = "";
        commentary = "";
        matchDate = "";
        Integer num = 0;
        matchId = num;
        opponentTeam = "";
        summary = "";
        thumbnailUrl = "";
        type = "";
        videoUrl = "";
        playerName = "";
        ball = parcel.readString();
        commentary = parcel.readString();
        matchDate = parcel.readString();
        // A matchId written as null, or any value that is not an Integer, ends up null instead of
        // failing a cast.
        Object matchId = parcel.readValue(int.class.getClassLoader());
        this.matchId = matchId instanceof Integer ? (Integer) matchId : null;
        opponentTeam = parcel.readString();
        summary = parcel.readString();
        thumbnailUrl = parcel.readString();
        type = parcel.readString();
        videoUrl = parcel.readString();
        // Read last because writeToParcel writes playerName last, after videoUrl, even though the
        // field is declared before summary.
        playerName = parcel.readString();
    }

    public final String getBall() {
        return ball;
    }

    public final void setBall(String ball) {
        this.ball = ball;
    }

    public final String getCommentary() {
        return commentary;
    }

    public final void setCommentary(String commentary) {
        this.commentary = commentary;
    }

    public final String getMatchDate() {
        return matchDate;
    }

    public final void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public final Integer getMatchId() {
        return matchId;
    }

    public final void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public final String getOpponentTeam() {
        return opponentTeam;
    }

    public final void setOpponentTeam(String opponentTeam) {
        this.opponentTeam = opponentTeam;
    }

    public final String getPlayerName() {
        return playerName;
    }

    public final void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public final String getSummary() {
        return summary;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
    }

    public final String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public final void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order is ball, commentary, matchDate, matchId, opponentTeam, summary,
        // thumbnailUrl, type, videoUrl, playerName. Reordering any of these without changing the
        // reads shifts every later value into the wrong field.
        parcel.writeString(ball);
        parcel.writeString(commentary);
        parcel.writeString(matchDate);
        parcel.writeValue(matchId);
        parcel.writeString(opponentTeam);
        parcel.writeString(summary);
        parcel.writeString(thumbnailUrl);
        parcel.writeString(type);
        parcel.writeString(videoUrl);
        parcel.writeString(playerName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field named CREATOR to rebuild instances; the null argument
     * only selects the public marker constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    public static final class CREATOR implements Parcelable.Creator<PlayerHighlight> {
        private CREATOR() {
        }

        @Override
        public PlayerHighlight createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PlayerHighlight(parcel);
        }

        @Override
        public PlayerHighlight[] newArray(int size) {
            return new PlayerHighlight[size];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }
}
