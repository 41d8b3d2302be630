/*
 * Holds the details of a stream as Gson maps them from JSON (duration, URLs, name, status, start
 * time, resolution and an official flag) and passes them between Android components as a
 * Parcelable. String fields start as "" and the start time as "0". Gson keeps these defaults when
 * a key is absent, because the class has a no-argument constructor. The parcel holds five strings,
 * one int and then two more strings, and the Parcel constructor must read them in that sequence.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class StreamDetails implements Parcelable {

    public StreamDetails() {
    }

    /**
     * duration
     */
    @Expose
    @SerializedName("duration")
    private String duration = "";

    /**
     * link
     */
    @Expose
    @SerializedName("streaming_url")
    private String streamingUrl = "";

    @Expose
    @SerializedName("stream_name")
    private String streamName = "";

    @Expose
    @SerializedName("status")
    private String status = "";

    /**
     * stream_start_time
     */
    @Expose
    @SerializedName("stream_start_time")
    private String streamStartTime = "0";

    /**
     * facebook_url
     */
    @Expose
    @SerializedName("facebook_url")
    private String facebookUrl = "";

    /**
     * resolution
     */
    @Expose
    @SerializedName("resolution")
    private String resolution = "";

    /**
     * is_official
     */
    @Expose
    @SerializedName("is_official")
    private int isOfficial;


    /**
     * Reads in writeToParcel's order. isOfficial sits sixth, between streamStartTime and
     * facebookUrl, so moving either call shifts every later read. readString returns null for a
     * null written string, so a field set to null does not come back as its "" default.
     */
    public StreamDetails(Parcel in) {
        this();
        duration = in.readString();
        streamingUrl = in.readString();
        streamName = in.readString();
        status = in.readString();
        streamStartTime = in.readString();
        isOfficial = in.readInt();

        facebookUrl = in.readString();
        resolution = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(duration);
        dest.writeString(streamingUrl);
        dest.writeString(streamName);
        dest.writeString(status);
        dest.writeString(streamStartTime);
        // Written with writeInt because isOfficial is a primitive int, so it is never null and
        // defaults to 0.
        dest.writeInt(isOfficial);
        dest.writeString(facebookUrl);
        dest.writeString(resolution);
    }

    public static final Parcelable.Creator<StreamDetails> CREATOR = new Parcelable.Creator<StreamDetails>() {

        @Override
        public StreamDetails createFromParcel(Parcel parcel) {
            return new StreamDetails(parcel);
        }

        @Override
        public StreamDetails[] newArray(int i) {
            return new StreamDetails[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStreamingUrl() {
        return streamingUrl;
    }

    public void setStreamingUrl(String streamingUrl) {
        this.streamingUrl = streamingUrl;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStreamStartTime() {
        return streamStartTime;
    }

    public void setStreamStartTime(String streamStartTime) {
        this.streamStartTime = streamStartTime;
    }

    /**
     * Returns the raw int rather than a boolean, so callers must compare it to a value themselves.
     */
    public int isOfficial() {
        return isOfficial;
    }

    public void setOfficial(int official) {
        isOfficial = official;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }
}
