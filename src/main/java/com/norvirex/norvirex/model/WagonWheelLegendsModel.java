/*
 * Holds one legend entry: a title, a value, an item color, a font color and a type, with only
 * title and value mapped from JSON. An entry is built either by the four-argument constructor or
 * from a Parcel. writeToParcel and the Parcel constructor keep the same five-field order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class WagonWheelLegendsModel implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();

    @Expose
    @SerializedName("title")
    private String title = "";

    @Expose
    @SerializedName("value")
    private String value = "";
    /**
     * These three fields have no JSON mapping. They are set only by the four-argument constructor,
     * the setters or a Parcel.
     */
    private String itemColor = "";
    private String fontColor = "";
    private String type = "";

    /**
     * The field initializers run first, then each field is replaced by readString, which can
     * return null, so the "" defaults do not hold after this constructor.
     */
    public WagonWheelLegendsModel(Parcel parcel) {
        this.title = parcel.readString();
        this.value = parcel.readString();
        this.itemColor = parcel.readString();
        this.fontColor = parcel.readString();
        this.type = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getFontColor() {
        return this.fontColor;
    }

    public final String getItemColor() {
        return this.itemColor;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public final void setItemColor(String itemColor) {
        this.itemColor = itemColor;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the read order in the Parcel constructor: title, value, itemColor, fontColor,
        // type.
        dest.writeString(this.title);
        dest.writeString(this.value);
        dest.writeString(this.itemColor);
        dest.writeString(this.fontColor);
        dest.writeString(this.type);
    }

    /**
     * type is not a parameter and keeps its "" default until setType is called. Null arguments are
     * stored as they are.
     */
    public WagonWheelLegendsModel(String title, String value, String itemColor, String fontColor) {
        this.title = title;
        this.value = value;
        this.itemColor = itemColor;
        this.fontColor = fontColor;
    }

    public static final class CREATOR implements Parcelable.Creator<WagonWheelLegendsModel> {
        private CREATOR() {
        }

        @Override
        public WagonWheelLegendsModel createFromParcel(Parcel parcel) {
            return new WagonWheelLegendsModel(parcel);
        }

        @Override
        public WagonWheelLegendsModel[] newArray(int size) {
            return new WagonWheelLegendsModel[size];
        }
    }
}
