/*
 * Describes one stream theme: its URL, name, image, preview image, ticker id, and premium and
 * selected flags, mapped from JSON keys through Gson annotations and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor share one field order.
 * Strings are written as plain strings, and the three Integer fields are written as tagged values
 * so that a null Integer survives the round trip.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MobileStreamTheme implements Parcelable {
    @Expose
    @SerializedName(value = "url")
    private String url;

    @Expose
    @SerializedName(value = "name")
    private String name;

    @Expose
    @SerializedName(value = "image")
    private String image;

    @Expose
    @SerializedName(value = "ticker_id")
    private Integer tickerId;

    @Expose
    @SerializedName(value = "is_premium")
    private Integer isPremium;

    @Expose
    @SerializedName(value = "preview_image")
    private String previewImage;

    /**
     * Starts at 0 and has no JSON key; a value read back from a Parcel can set it to null.
     */
    private Integer isSelected = 0;


    public MobileStreamTheme(Parcel parcel) {
        this.url = parcel.readString();
        this.name = parcel.readString();
        this.image = parcel.readString();
        // values that are not Integer are read as null
        Object tickerIdValue = parcel.readValue(int.class.getClassLoader());
        this.tickerId = tickerIdValue instanceof Integer ? (Integer) tickerIdValue : null;
        Object isPremiumValue = parcel.readValue(int.class.getClassLoader());
        this.isPremium = isPremiumValue instanceof Integer ? (Integer) isPremiumValue : null;
        Object isSelectedValue = parcel.readValue(int.class.getClassLoader());
        this.isSelected = isSelectedValue instanceof Integer ? (Integer) isSelectedValue : null;
        this.previewImage = parcel.readString();
    }

    /**
     * Android finds this static field named CREATOR by reflection. Its type is the nested class
     * below, and that class's private constructor keeps this the only instance.
     */
    public static final CREATOR CREATOR = new CREATOR();

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.url);
        parcel.writeString(this.name);
        parcel.writeString(this.image);
        // These must stay in the same order as the reads in the Parcel constructor: tickerId,
        // isPremium, isSelected, then previewImage.
        parcel.writeValue(this.tickerId);
        parcel.writeValue(this.isPremium);
        parcel.writeValue(this.isSelected);
        parcel.writeString(this.previewImage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPreviewImage() {
        return this.previewImage;
    }

    public final Integer getTickerId() {
        return this.tickerId;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Both flags are returned boxed and may be null, so callers that unbox them to int must check
     * for null first.
     */
    public final Integer isPremium() {
        return this.isPremium;
    }

    public final Integer isSelected() {
        return this.isSelected;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPremium(Integer isPremium) {
        this.isPremium = isPremium;
    }

    public final void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public final void setSelected(Integer isSelected) {
        this.isSelected = isSelected;
    }

    public final void setTickerId(Integer tickerId) {
        this.tickerId = tickerId;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public static final class CREATOR implements Parcelable.Creator<MobileStreamTheme> {
        private CREATOR() {
        }

        @Override
        public MobileStreamTheme createFromParcel(Parcel parcel) {
            return new MobileStreamTheme(parcel);
        }

        @Override
        public MobileStreamTheme[] newArray(int size) {
            return new MobileStreamTheme[size];
        }
    }
}
