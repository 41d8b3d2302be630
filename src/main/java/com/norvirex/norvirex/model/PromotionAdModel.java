/*
 * Holds the display settings of one promotional ad: its media, size and timing Integers,
 * close-button and auto-collapse flags, redirection target and colours. Gson reads it from JSON,
 * and it is passed around as a Parcelable. Both constructors seed the same defaults, empty strings
 * and zero Integers, but leave bannerType null. writeToParcel emits fourteen values and the Parcel
 * constructor reads them in the same order; that order is the only link between the two sides.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PromotionAdModel implements Parcelable {
    /**
     * Static CREATOR required by Parcelable. The marker constructor only delegates to the private
     * one.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    @Expose
    @SerializedName("media")
    private String media;
    @Expose
    @SerializedName("height")
    private Integer height;
    @Expose
    @SerializedName("default_ad_display_duration")
    private Integer defaultAdDisplayDuration;
    @Expose
    @SerializedName("timer_second")
    private Integer timerSecond;
    /**
     * This flag and the two that follow are boxed Integers, not booleans. They can be null after a
     * null was parceled or passed to a setter, and unboxing a null throws.
     */
    @Expose
    @SerializedName("is_external_link")
    private Integer isExternalLink;
    @Expose
    @SerializedName("is_display_close_button")
    private Integer isDisplayCloseButton;

    @Expose
    @SerializedName("is_auto_collapse")
    private Integer isAutoCollapse;

    @Expose
    @SerializedName("auto_collapse_second")
    private Integer autoCollapseSecond;

    @Expose
    @SerializedName("redirection_type")
    private String redirectionType;

    @Expose
    @SerializedName("redirection_id")
    private String redirectionId;

    @Expose
    @SerializedName("redirection_url")
    private String redirectionUrl;

    @Expose
    @SerializedName("icon_tint_color")
    private String iconTintColor;

    @Expose
    @SerializedName("timer_text_color")
    private String timerTextColor;

    @Expose
    @SerializedName("banner_type")
    private String bannerType;

    public final Integer getAutoCollapseSecond() {
        return autoCollapseSecond;
    }

    public final String getBannerType() {
        return bannerType;
    }

    public final Integer getDefaultAdDisplayDuration() {
        return defaultAdDisplayDuration;
    }

    public final Integer getHeight() {
        return height;
    }

    public final String getIconTintColor() {
        return iconTintColor;
    }

    public final String getMedia() {
        return media;
    }

    public final String getRedirectionId() {
        return redirectionId;
    }

    public final String getRedirectionType() {
        return redirectionType;
    }

    public final String getRedirectionUrl() {
        return redirectionUrl;
    }

    public final Integer getTimerSecond() {
        return timerSecond;
    }

    public final String getTimerTextColor() {
        return timerTextColor;
    }

    /**
     * Returns the raw Integer flag. The caller decides which values count as on.
     */
    public final Integer isAutoCollapse() {
        return isAutoCollapse;
    }

    public final Integer isDisplayCloseButton() {
        return isDisplayCloseButton;
    }

    public final Integer isExternalLink() {
        return isExternalLink;
    }

    public final void setAutoCollapse(Integer num) {
        isAutoCollapse = num;
    }

    public final void setAutoCollapseSecond(Integer num) {
        autoCollapseSecond = num;
    }

    public final void setBannerType(String str) {
        bannerType = str;
    }

    public final void setDefaultAdDisplayDuration(Integer num) {
        defaultAdDisplayDuration = num;
    }

    public final void setDisplayCloseButton(Integer num) {
        isDisplayCloseButton = num;
    }

    public final void setExternalLink(Integer num) {
        isExternalLink = num;
    }

    public final void setHeight(Integer num) {
        height = num;
    }

    public final void setIconTintColor(String str) {
        iconTintColor = str;
    }

    public final void setMedia(String str) {
        media = str;
    }

    public final void setRedirectionId(String str) {
        redirectionId = str;
    }

    public final void setRedirectionType(String str) {
        redirectionType = str;
    }

    public final void setRedirectionUrl(String str) {
        redirectionUrl = str;
    }

    public final void setTimerSecond(Integer num) {
        timerSecond = num;
    }

    public final void setTimerTextColor(String str) {
        timerTextColor = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Rejects a null parcel first.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // Each writeValue stores a type tag with the value, so readValue restores Strings and
        // Integers, nulls included.
        parcel.writeValue(media);
        parcel.writeValue(height);
        parcel.writeValue(defaultAdDisplayDuration);
        parcel.writeValue(timerSecond);
        parcel.writeValue(isExternalLink);
        parcel.writeValue(isDisplayCloseButton);
        parcel.writeValue(isAutoCollapse);
        parcel.writeValue(autoCollapseSecond);
        // bannerType is written ninth, between autoCollapseSecond and redirectionType, rather than
        // last as in declaration order. The constructor reads it from the same ninth slot.
        parcel.writeValue(bannerType);
        parcel.writeValue(redirectionType);
        parcel.writeValue(redirectionId);
        parcel.writeValue(redirectionUrl);
        parcel.writeValue(iconTintColor);
        parcel.writeValue(timerTextColor);
    }

    public PromotionAdModel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The reads that follow overwrite every one of these defaults. After construction each
        // field holds exactly what was parceled, null included.
        media = "";
        height = 0;
        defaultAdDisplayDuration = 0;
        timerSecond = 0;
        isExternalLink = 0;
        isDisplayCloseButton = 0;
        isAutoCollapse = 0;
        autoCollapseSecond = 0;
        redirectionType = "";
        redirectionId = "";
        redirectionUrl = "";
        iconTintColor = "";
        timerTextColor = "";
        // The read order mirrors writeToParcel one for one. Adding a field on only one side shifts
        // every later value into the wrong field or makes a cast fail.
        media = (String) parcel.readValue(String.class.getClassLoader());
        height = (Integer) parcel.readValue(int.class.getClassLoader());
        defaultAdDisplayDuration = (Integer) parcel.readValue(int.class.getClassLoader());
        timerSecond = (Integer) parcel.readValue(int.class.getClassLoader());
        isExternalLink = (Integer) parcel.readValue(int.class.getClassLoader());
        isDisplayCloseButton = (Integer) parcel.readValue(int.class.getClassLoader());
        isAutoCollapse = (Integer) parcel.readValue(int.class.getClassLoader());
        autoCollapseSecond = (Integer) parcel.readValue(int.class.getClassLoader());
        // The ninth slot, matching where bannerType was written.
        bannerType = (String) parcel.readValue(String.class.getClassLoader());
        redirectionType = (String) parcel.readValue(String.class.getClassLoader());
        redirectionId = (String) parcel.readValue(String.class.getClassLoader());
        redirectionUrl = (String) parcel.readValue(String.class.getClassLoader());
        iconTintColor = (String) parcel.readValue(String.class.getClassLoader());
        timerTextColor = (String) parcel.readValue(String.class.getClassLoader());
    }

    public PromotionAdModel() {
        // Keys missing from the JSON keep these empty strings and zero Integers when Gson builds
        // through this constructor. bannerType gets no default and stays null.
        media = "";
        height = 0;
        defaultAdDisplayDuration = 0;
        timerSecond = 0;
        isExternalLink = 0;
        isDisplayCloseButton = 0;
        isAutoCollapse = 0;
        autoCollapseSecond = 0;
        redirectionType = "";
        redirectionId = "";
        redirectionUrl = "";
        iconTintColor = "";
        timerTextColor = "";
    }

    public static final class CREATOR implements Parcelable.Creator<PromotionAdModel> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public PromotionAdModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Delegates to the Parcel constructor.
            return new PromotionAdModel(parcel);
        }

        @Override
        public PromotionAdModel[] newArray(int i) {
            // Array of i null slots.
            return new PromotionAdModel[i];
        }
    }
}
