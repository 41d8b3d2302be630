/*
 * Describes one video entry (id, thumbnail field and name) for Gson to fill from JSON and for
 * Android to pass as a Parcelable. It uses writeString and readString rather than writeValue, so
 * the three nullable strings travel in the fixed order videoId, thumbUrl, name, which both sides
 * must keep. No defaults are set, so absent keys stay null.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class YoutubeVideoModel implements Parcelable {
    public static final YoutubeVideoModel .CREATOR CREATOR;
    @Expose
    @SerializedName("video_id")
    private String videoId;

    /**
     * The JSON key "media" maps onto thumbUrl, so renaming the field does not change which key
     * Gson reads.
     */
    @Expose
    @SerializedName("media")
    private String thumbUrl;
    @Expose
    @SerializedName("name")
    private String name;

    public final String getName() {
        return this.name;
    }

    public final String getThumbUrl() {
        return this.thumbUrl;
    }

    public final String getVideoId() {
        return this.videoId;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public final void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // writeString accepts null and readString returns it as null, so no type tag is needed for
        // these fields.
        parcel.writeString(this.videoId);
        parcel.writeString(this.thumbUrl);
        parcel.writeString(this.name);
    }

    static {
        CREATOR = new YoutubeVideoModel.CREATOR((DefaultConstructorMarker)null);
    }

    public YoutubeVideoModel() {
    }

    public static final class CREATOR implements Creator<YoutubeVideoModel> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public YoutubeVideoModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel,  "parcel");
            return new YoutubeVideoModel(parcel);
        }

        @Override
        public YoutubeVideoModel[] newArray(int size) {
            return new YoutubeVideoModel[size];
        }
    }

    public YoutubeVideoModel(Parcel parcel) {
        // Runs the empty constructor first, so the fields start null until the reads below fill
        // them.
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.videoId = parcel.readString();
        this.thumbUrl = parcel.readString();
        this.name = parcel.readString();
    }
}
