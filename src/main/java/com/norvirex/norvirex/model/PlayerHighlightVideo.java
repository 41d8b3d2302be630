/*
 * Holds one highlight video entry: its link, inning, run, player and team ids, and a boundary
 * marker stored as an Integer. It is read by Gson from the JSON keys and passed between components
 * as a Parcelable. The parcel holds videoUrl, then the five boxed values in the order playerId,
 * teamId, inning, run, isBoundary. This matches writeToParcel rather than the order in which the
 * fields are declared.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PlayerHighlightVideo implements Parcelable {
    @Expose
    @SerializedName("video_url")
    private String videoUrl;
    @Expose
    @SerializedName("inning")
    private Integer inning;
    @Expose
    @SerializedName("run")
    private Integer run;
    @Expose
    @SerializedName("player_id")
    private Integer playerId;
    @Expose
    @SerializedName("team_id")
    private Integer teamId;
    @Expose
    @SerializedName("is_boundary")
    private Integer isBoundary;

    /**
     * Every boxed field starts at 0 and is then replaced by what the parcel holds. A value written
     * as null therefore reads back as null, and a non-Integer value also becomes null instead of
     * failing a cast. videoUrl likewise becomes null if null was written.
     */
    public PlayerHighlightVideo(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        videoUrl = "";
        Integer num = 0;
        playerId = num;
        teamId = num;
        inning = num;
        run = num;
        isBoundary = num;
        videoUrl = parcel.readString();
        Object playerId = parcel.readValue(int.class.getClassLoader());
        this.playerId = playerId instanceof Integer ? (Integer) playerId : null;
        Object teamId = parcel.readValue(int.class.getClassLoader());
        this.teamId = teamId instanceof Integer ? (Integer) teamId : null;
        Object inning = parcel.readValue(int.class.getClassLoader());
        this.inning = inning instanceof Integer ? (Integer) inning : null;
        Object run = parcel.readValue(int.class.getClassLoader());
        this.run = run instanceof Integer ? (Integer) run : null;
        Object isBoundary = parcel.readValue(int.class.getClassLoader());
        this.isBoundary = isBoundary instanceof Integer ? (Integer) isBoundary : null;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public final Integer getPlayerId() {
        return playerId;
    }

    public final void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public final Integer getTeamId() {
        return teamId;
    }

    public final void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public final Integer getInning() {
        return inning;
    }

    public final void setInning(Integer inning) {
        this.inning = inning;
    }

    public final Integer getRun() {
        return run;
    }

    public final void setRun(Integer run) {
        this.run = run;
    }

    /**
     * Returns the stored Integer, not a boolean, so callers must handle null and decide which
     * numbers count as a boundary.
     */
    public final Integer isBoundary() {
        return isBoundary;
    }

    /**
     * Stores the Integer as given, with no check on its value; null is accepted.
     */
    public final void setBoundary(Integer isBoundary) {
        this.isBoundary = isBoundary;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(videoUrl);
        parcel.writeValue(playerId);
        parcel.writeValue(teamId);
        parcel.writeValue(inning);
        parcel.writeValue(run);
        // isBoundary is written last to match the final read in the Parcel constructor. writeValue
        // keeps a null distinct from 0.
        parcel.writeValue(isBoundary);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling; the null argument
     * only picks the marker constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    public static final class CREATOR implements Parcelable.Creator<PlayerHighlightVideo> {
        private CREATOR() {
        }

        @Override
        public PlayerHighlightVideo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PlayerHighlightVideo(parcel);
        }

        @Override
        public PlayerHighlightVideo[] newArray(int size) {
            return new PlayerHighlightVideo[size];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }
}
