/*
 * Carries one insight video's id, title, description, media location, a time value and a
 * YouTube-link flag, filled by Gson from JSON and passed between Android components as a
 * Parcelable. CREATOR rebuilds instances through the Parcel constructor, which reads four strings
 * and then two ints in the same order writeToParcel writes them.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class InsightVideos implements Parcelable {

    /**
     * Android looks up this public static field by name when unparcelling, so it must stay named
     * CREATOR.
     */
    public static final CREATOR CREATOR = new CREATOR();

    /**
     * Gson fills this from either id or video_id; media below works the same way with media and
     * media_url.
     */
    @Expose
    @SerializedName(value = "id",alternate = "video_id")
    private String id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName(value = "media",alternate = "media_url")
    private String media;

    /**
     * Defaults to 0 and is filled from the JSON key t.
     */
    @Expose
    @SerializedName("t")
    private Integer time=0;

    @Expose
    @SerializedName("is_youtube_link")
    private Integer isYoutubeLink=0;

    public InsightVideos() {
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getMedia() {
        return this.media;
    }

    public final void setMedia(String media) {
        this.media = media;
    }

    public final Integer getTime() {
        return this.time;
    }

    public final void setTime(Integer time) {
        this.time = time;
    }

    public final Integer isYoutubeLink() {
        return this.isYoutubeLink;
    }

    public final void setYoutubeLink(Integer isYoutubeLink) {
        this.isYoutubeLink = isYoutubeLink;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.media);
        // A null time or link flag is written as 0, because writeInt takes a primitive; after a
        // round trip these two fields are never null.
        Number time = this.time;
        parcel.writeInt(time != null ? time.intValue() : 0);

        Number isYoutubeLink = this.isYoutubeLink;
        parcel.writeInt(isYoutubeLink != null ? isYoutubeLink.intValue() : 0);
    }

    public InsightVideos(Parcel parcel) {
        this.isYoutubeLink = 0;
        this.id = parcel.readString();
        this.title = parcel.readString();
        this.description = parcel.readString();
        this.media = parcel.readString();
        this.time = parcel.readInt();
        this.isYoutubeLink = parcel.readInt();
    }

    public  int describeContents() {
        return 0;
    }

    /**
     * Gives the framework instances rebuilt through the Parcel constructor and typed arrays of the
     * requested size.
     */
    public static final class CREATOR implements Creator<InsightVideos> {
        private CREATOR() {
        }

        public InsightVideos createFromParcel(Parcel parcel) {
            return new InsightVideos(parcel);
        }

        public InsightVideos[] newArray(int size) {
            return new InsightVideos[size];
        }
    }
}
