/*
 * Describes one entry in an options list: title, type, media, redirection URL, and an optional
 * badge with its own text and colors. Fields are mapped from JSON keys through Gson annotations,
 * and the class is passed between components as a Parcelable. Every field is written and read as a
 * tagged value in the same order, so nulls survive a Parcel round trip. The two-argument
 * constructor sets only title and type and leaves every other field at its "" or 0 default.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MoreOptionModel implements Parcelable {
    @Expose
    @SerializedName(value = "title")
    private String title = "";

    @Expose
    @SerializedName(value = "type")
    private String type = "";

    @Expose
    @SerializedName(value = "media")
    private String media = "";

    @Expose
    @SerializedName(value = "redirection_url")
    private String redirectionUrl = "";

    /**
     * The badge flag is boxed and defaults to 0.
     */
    @Expose
    @SerializedName(value = "is_show_badge")
    private Integer isShowBadge = 0;

    @Expose
    @SerializedName(value = "badge_text")
    private String badgeText = "";

    @Expose
    @SerializedName(value = "badge_color")
    private String badgeColor = "";

    @Expose
    @SerializedName(value = "badge_text_color")
    private String badgeTextColor = "";


    public MoreOptionModel(Parcel parcel) {
        // Field initializers run first and are then overwritten by the parceled values, so a null
        // that was written comes back as null, not "". Each cast must match the type written at
        // the same position in writeToParcel, or the read throws a ClassCastException.
        this.title = (String) parcel.readValue(String.class.getClassLoader());
        this.type = (String) parcel.readValue(String.class.getClassLoader());
        this.media = (String) parcel.readValue(String.class.getClassLoader());
        this.redirectionUrl = (String) parcel.readValue(String.class.getClassLoader());
        this.isShowBadge = (Integer) parcel.readValue(int.class.getClassLoader());
        this.badgeText = (String) parcel.readValue(String.class.getClassLoader());
        this.badgeColor = (String) parcel.readValue(String.class.getClassLoader());
        this.badgeTextColor = (String) parcel.readValue(String.class.getClassLoader());
    }

    /**
     * Android locates this static field named CREATOR by reflection. The nested class's private
     * constructor keeps this the only instance.
     */
    public static final CREATOR CREATOR = new CREATOR();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes must match the reads in the Parcel constructor one for one.
        dest.writeValue(title);
        dest.writeValue(type);
        dest.writeValue(media);
        dest.writeValue(redirectionUrl);
        dest.writeValue(isShowBadge);
        dest.writeValue(badgeText);
        dest.writeValue(badgeColor);
        dest.writeValue(badgeTextColor);
    }

    /**
     * For example, new MoreOptionModel("Help", "help") gives media "" and isShowBadge 0; the badge
     * fields stay "".
     */
    public MoreOptionModel(String title, String type) {
        this.title = title;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getBadgeColor() {
        return this.badgeColor;
    }

    public final String getBadgeText() {
        return this.badgeText;
    }

    public final String getBadgeTextColor() {
        return this.badgeTextColor;
    }

    public final String getMedia() {
        return this.media;
    }

    public final String getRedirectionUrl() {
        return this.redirectionUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Returns a boxed value that may be null after a Parcel read or after setShowBadge(null), so
     * check for null before unboxing.
     */
    public final Integer isShowBadge() {
        return this.isShowBadge;
    }

    public final void setBadgeColor(String badgeColor) {
        this.badgeColor = badgeColor;
    }

    public final void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
    }

    public final void setBadgeTextColor(String badgeTextColor) {
        this.badgeTextColor = badgeTextColor;
    }

    public final void setMedia(String media) {
        this.media = media;
    }

    public final void setRedirectionUrl(String redirectionUrl) {
        this.redirectionUrl = redirectionUrl;
    }

    public final void setShowBadge(Integer isShowBadge) {
        this.isShowBadge = isShowBadge;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public static final class CREATOR implements Parcelable.Creator<MoreOptionModel> {
        private CREATOR() {
        }

        @Override
        public MoreOptionModel createFromParcel(Parcel parcel) {
            return new MoreOptionModel(parcel);
        }

        @Override
        public MoreOptionModel[] newArray(int size) {
            return new MoreOptionModel[size];
        }
    }
}
