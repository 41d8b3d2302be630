/*
 * Holds one video entry that Gson fills from JSON keys such as video_url and time_value, and that
 * Android passes between components as a Parcelable. Each annotated field maps one JSON key, and
 * localMedia is attached in code. writeToParcel and the Parcel constructor walk the same sixteen
 * fields in the same order, so a change to one must be mirrored in the other, or every later field
 * reads shifted data. Integer fields go through writeValue and readValue so that a null survives
 * the trip, while strings use writeString and readString.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.luck.picture.lib.entity.LocalMedia;

public final class CricketStarVideosModel implements Parcelable {
    /**
     * Starts as null, unlike the other Integer fields, so a new instance or a JSON without
     * cric_star_video_id has no id at all.
     */
    @Expose
    @SerializedName("cric_star_video_id")
    private Integer cricStarVideoId;

    @Expose
    @SerializedName("video_url")
    private String videoUrl = "";

    @Expose
    @SerializedName("video_thumbnail_url")
    private String videoThumbnailUrl = "";

    @Expose
    @SerializedName("angle")
    private String angle = "";

    @Expose
    @SerializedName("time_text")
    private String timeText = "";

    /**
     * Starts at 60 rather than 0. Gson builds the object through the no-argument constructor, so a
     * JSON lacking time_value keeps 60.
     */
    @Expose
    @SerializedName("time_value")
    private Integer timeValue = 60;

    @Expose
    @SerializedName("time_attribute")
    private String timeAttribute = "";

    @Expose
    @SerializedName("size_text")
    private String sizeText = "";

    @Expose
    @SerializedName("size_value")
    private Integer sizeValue = 0;

    @Expose
    @SerializedName("video_order")
    private Integer videoOrder = 0;

    @Expose
    @SerializedName("role_video_id")
    private Integer roleVideoId = 0;

    @Expose
    @SerializedName("video_status")
    private Integer videoStatus = 0;

    /**
     * This field and the two below start as null rather than an empty string, so callers reading
     * them must allow null.
     */
    @Expose
    @SerializedName("size_attribute")
    private String sizeAttribute;

    @Expose
    @SerializedName("format_type")
    private String formatType;

    @Expose
    @SerializedName("playing_role")
    private String playingRole;

    private  LocalMedia localMedia;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here is the read order of the Parcel constructor. writeValue tags each Integer
        // with its type, so a null id is written as null and comes back as null.
        parcel.writeValue(this.cricStarVideoId);
        parcel.writeString(this.videoUrl);
        parcel.writeString(this.videoThumbnailUrl);
        parcel.writeString(this.angle);
        parcel.writeString(this.timeText);
        parcel.writeValue(this.timeValue);
        parcel.writeString(this.timeAttribute);
        parcel.writeString(this.sizeText);
        parcel.writeValue(this.sizeValue);
        parcel.writeValue(this.videoOrder);
        parcel.writeValue(this.roleVideoId);
        parcel.writeValue(this.videoStatus);
        parcel.writeString(this.sizeAttribute);
        parcel.writeString(this.formatType);
        parcel.writeString(this.playingRole);
        // Written last with writeValue, which records the value's type. The constructor reads it
        // back with LocalMedia's class loader.
        parcel.writeValue(this.localMedia);
    }

    /**
     * Android finds the creator through a public static field named CREATOR, so this field's name
     * must stay as it is.
     */
    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Parcelable.Creator<CricketStarVideosModel> {
        @Override
        public CricketStarVideosModel createFromParcel(Parcel parcel) {
            return new CricketStarVideosModel(parcel);
        }

        @Override
        public CricketStarVideosModel[] newArray(int size) {
            return new CricketStarVideosModel[size];
        }

        /**
         * Private, so instances come only from within the enclosing class, which creates just the
         * one held in the CREATOR field.
         */
        private CREATOR() {
        }
    }

    public final String getAngle() {
        return this.angle;
    }

    public final Integer getCricStarVideoId() {
        return this.cricStarVideoId;
    }

    public final String getFormatType() {
        return this.formatType;
    }

    public final LocalMedia getLocalMedia() {
        return this.localMedia;
    }

    public final String getPlayingRole() {
        return this.playingRole;
    }

    public final Integer getRoleVideoId() {
        return this.roleVideoId;
    }

    public final String getSizeAttribute() {
        return this.sizeAttribute;
    }

    public final String getSizeText() {
        return this.sizeText;
    }

    public final Integer getSizeValue() {
        return this.sizeValue;
    }

    public final String getTimeAttribute() {
        return this.timeAttribute;
    }

    public final String getTimeText() {
        return this.timeText;
    }

    public final Integer getTimeValue() {
        return this.timeValue;
    }

    public final Integer getVideoOrder() {
        return this.videoOrder;
    }

    public final Integer getVideoStatus() {
        return this.videoStatus;
    }

    public final String getVideoThumbnailUrl() {
        return this.videoThumbnailUrl;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final void setAngle(String angle) {
        this.angle = angle;
    }

    public final void setCricStarVideoId(Integer cricStarVideoId) {
        this.cricStarVideoId = cricStarVideoId;
    }

    public final void setFormatType(String formatType) {
        this.formatType = formatType;
    }

    public final void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    public final void setPlayingRole(String playingRole) {
        this.playingRole = playingRole;
    }

    public final void setRoleVideoId(Integer roleVideoId) {
        this.roleVideoId = roleVideoId;
    }

    public final void setSizeAttribute(String sizeAttribute) {
        this.sizeAttribute = sizeAttribute;
    }

    public final void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }

    public final void setSizeValue(Integer sizeValue) {
        this.sizeValue = sizeValue;
    }

    public final void setTimeAttribute(String timeAttribute) {
        this.timeAttribute = timeAttribute;
    }

    public final void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public final void setTimeValue(Integer timeValue) {
        this.timeValue = timeValue;
    }

    public final void setVideoOrder(Integer videoOrder) {
        this.videoOrder = videoOrder;
    }

    public final void setVideoStatus(Integer videoStatus) {
        this.videoStatus = videoStatus;
    }

    public final void setVideoThumbnailUrl(String videoThumbnailUrl) {
        this.videoThumbnailUrl = videoThumbnailUrl;
    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public CricketStarVideosModel(Parcel parcel) {
        // Runs the no-argument constructor and the field initializers first. All sixteen fields
        // are then overwritten from the Parcel, so those defaults never show in a restored object.
        this();
        // Values of an unexpected type are read as null
        Object value = parcel.readValue(Integer.TYPE.getClassLoader());
        this.cricStarVideoId = value instanceof Integer ? (Integer) value : null;
        this.videoUrl = parcel.readString();
        this.videoThumbnailUrl = parcel.readString();
        this.angle = parcel.readString();
        this.timeText = parcel.readString();
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        // A Parcel written by writeToParcel holds 60 or whatever value was set. A null written
        // there reads back as null, not as the 60 default.
        this.timeValue = value instanceof Integer ? (Integer) value : null;
        this.timeAttribute = parcel.readString();
        this.sizeText = parcel.readString();
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        this.sizeValue = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        this.videoOrder = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        this.roleVideoId = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        this.videoStatus = value instanceof Integer ? (Integer) value : null;
        this.sizeAttribute = parcel.readString();
        this.formatType = parcel.readString();
        this.playingRole = parcel.readString();
        // Uses LocalMedia's own class loader so that readValue can find that class when rebuilding
        // the value.
        value = parcel.readValue(LocalMedia.class.getClassLoader());
        this.localMedia = value instanceof LocalMedia ? (LocalMedia) value : null;
    }

    public CricketStarVideosModel() {
        // Sets the same zeros as the field initializers. timeValue is not touched here and keeps
        // 60, and cricStarVideoId stays null.
        this.sizeValue = 0;
        this.videoOrder = 0;
        this.roleVideoId = 0;
        this.videoStatus = 0;
    }
}
