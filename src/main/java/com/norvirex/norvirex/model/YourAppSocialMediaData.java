/*
 * Describes one social-media entry (type, link, icon, display name and a config id) that Gson
 * fills from JSON by the serialized keys and Android can pass as a Parcelable. Both constructors
 * first set the id to 0 and each string to empty, so JSON without a key keeps that default. The
 * Parcel constructor then overwrites them in the order writeToParcel used, id first, and CREATOR
 * delegates to it.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class YourAppSocialMediaData implements Parcelable {
    /**
     * The Parcelable contract requires this static factory under exactly this name; the static
     * block assigns it.
     */
    public static final YourAppSocialMediaData .CREATOR CREATOR;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("icon")
    private String icon;

    @Expose
    @SerializedName("display_name")
    private String displayName;
    /**
     * A boxed Integer, so a null from JSON or from the Parcel can be held here without failing
     * unboxing.
     */
    @Expose
    @SerializedName("your_app_social_media_config_id")
    private Integer yourAppSocialMediaConfigId;

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getType() {
        return this.type;
    }

    public final Integer getYourAppSocialMediaConfigId() {
        return this.yourAppSocialMediaConfigId;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setYourAppSocialMediaConfigId(Integer yourAppSocialMediaConfigId) {
        this.yourAppSocialMediaConfigId = yourAppSocialMediaConfigId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public YourAppSocialMediaData(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "in");
        // These defaults never survive a Parcel read: each is replaced below, and a value written
        // as null reads back as null.
        this.yourAppSocialMediaConfigId = 0;
        this.type = "";
        this.link = "";
        this.icon = "";
        this.displayName = "";
        // Order must match writeToParcel: id, type, link, icon, displayName. A shifted read would
        // cast a String to Integer and throw. The primitive int class has a null class loader, so
        // readValue uses its default one.
        this.yourAppSocialMediaConfigId = (Integer)parcel.readValue(Integer.TYPE.getClassLoader());
        this.type = (String)parcel.readValue(String.class.getClassLoader());
        this.link = (String)parcel.readValue(String.class.getClassLoader());
        this.icon = (String)parcel.readValue(String.class.getClassLoader());
        this.displayName = (String)parcel.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue stores a type tag ahead of each value so readValue can restore the Integer,
        // String or null.
        Intrinsics.checkNotNullParameter(parcel,  "dest");
        parcel.writeValue(this.yourAppSocialMediaConfigId);
        parcel.writeValue(this.type);
        parcel.writeValue(this.link);
        parcel.writeValue(this.icon);
        parcel.writeValue(this.displayName);
    }

    static {
        CREATOR = new YourAppSocialMediaData.CREATOR((DefaultConstructorMarker)null);
    }

    public YourAppSocialMediaData() {
        // Gson calls this constructor, so absent keys leave 0 or an empty string.
        this.yourAppSocialMediaConfigId = 0;
        this.type = "";
        this.link = "";
        this.icon = "";
        this.displayName = "";
    }

    public static final class CREATOR implements Creator<YourAppSocialMediaData> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public YourAppSocialMediaData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel,  "parcel");
            return new YourAppSocialMediaData(parcel);
        }

        @Override
        public YourAppSocialMediaData[] newArray(int size) {
            // The array starts filled with nulls.
            return new YourAppSocialMediaData[size];
        }
    }
}
