/*
 * Holds one sponsored promotion as Gson maps it from JSON: the sponsor name, images for app and
 * web, its placement, and where a tap should lead. It is Parcelable. The parcel carries eight
 * strings through writeString, then four values through writeValue. The Parcel constructor must
 * read them back with the matching method in the same order, because writeValue adds a type tag
 * that readString does not expect.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SponsorPromotion implements Parcelable {

    /**
     * The class declares no no-argument constructor. Unless an instance creator is registered,
     * Gson's reflective adapter then creates instances without running field initializers, so the
     * defaults of 0 and "" here are only certain for objects built by the Parcel constructor.
     */
    @SerializedName("listing_ad_master_id")
    @Expose
    private Integer listingAdMasterId = 0;

    @SerializedName("listing_ad_transaction_id")
    @Expose
    private Integer listingAdTransactionId = 0;

    @SerializedName("newsfeed_content_id")
    @Expose
    private Integer newsfeedContentId = 0;

    @SerializedName("sponsor_name")
    @Expose
    private String sponsorName;

    @SerializedName("redirection_url")
    @Expose
    private String redirectionUrl;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("position")
    @Expose
    private Integer position = 0;

    @SerializedName("sponsor_app_top_image")
    @Expose
    private String sponsorAppTopImage;

    @SerializedName("sponsor_web_top_image")
    @Expose
    private String sponsorWebTopImage;

    @SerializedName("sponsor_app_card_image")
    @Expose
    private String sponsorAppCardImage;

    @SerializedName("sponsor_web_card_image")
    @Expose
    private String sponsorWebCardImage;

    @SerializedName("screen_location")
    @Expose
    private String screenLocation;

    /**
     * An Integer flag rather than a boolean, with a declared default of 0.
     */
    @SerializedName("is_external_link")
    @Expose
    private Integer isExternalLink = 0;

    @SerializedName("redirection_type")
    @Expose
    private String redirectionType = "";

    @SerializedName("redirection_id")
    @Expose
    private String redirectionId = "";

    public Integer getListingAdMasterId() {
        return listingAdMasterId;
    }

    public void setListingAdMasterId(Integer listingAdMasterId) {
        this.listingAdMasterId = listingAdMasterId;
    }

    public Integer getListingAdTransactionId() {
        return listingAdTransactionId;
    }

    public void setListingAdTransactionId(Integer listingAdTransactionId) {
        this.listingAdTransactionId = listingAdTransactionId;
    }

    public Integer getNewsfeedContentId() {
        return newsfeedContentId;
    }

    public void setNewsfeedContentId(Integer newsfeedContentId) {
        this.newsfeedContentId = newsfeedContentId;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public String getRedirectionUrl() {
        return redirectionUrl;
    }

    public void setRedirectionUrl(String redirectionUrl) {
        this.redirectionUrl = redirectionUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getSponsorAppTopImage() {
        return sponsorAppTopImage;
    }

    public void setSponsorAppTopImage(String sponsorAppTopImage) {
        this.sponsorAppTopImage = sponsorAppTopImage;
    }

    public String getSponsorWebTopImage() {
        return sponsorWebTopImage;
    }

    public void setSponsorWebTopImage(String sponsorWebTopImage) {
        this.sponsorWebTopImage = sponsorWebTopImage;
    }

    public String getSponsorAppCardImage() {
        return sponsorAppCardImage;
    }

    public void setSponsorAppCardImage(String sponsorAppCardImage) {
        this.sponsorAppCardImage = sponsorAppCardImage;
    }

    public String getSponsorWebCardImage() {
        return sponsorWebCardImage;
    }

    public void setSponsorWebCardImage(String sponsorWebCardImage) {
        this.sponsorWebCardImage = sponsorWebCardImage;
    }

    public String getScreenLocation() {
        return screenLocation;
    }

    public void setScreenLocation(String screenLocation) {
        this.screenLocation = screenLocation;
    }

    public Integer isExternalLink() {
        return isExternalLink;
    }

    public void setExternalLink(Integer externalLink) {
        isExternalLink = externalLink;
    }

    public String getRedirectionType() {
        return redirectionType;
    }

    public void setRedirectionType(String redirectionType) {
        this.redirectionType = redirectionType;
    }

    public String getRedirectionId() {
        return redirectionId;
    }

    public void setRedirectionId(String redirectionId) {
        this.redirectionId = redirectionId;
    }

    /**
     * Field initializers run before this body, so any field not read here keeps its declared
     * default.
     */
    public SponsorPromotion(Parcel parcel) {
        // readString returns null wherever writeString wrote null, so the string fields keep their
        // nullness.
        sponsorName = parcel.readString();
        redirectionUrl = parcel.readString();
        type = parcel.readString();
        sponsorAppTopImage = parcel.readString();
        sponsorWebTopImage = parcel.readString();
        sponsorAppCardImage = parcel.readString();
        sponsorWebCardImage = parcel.readString();
        screenLocation = parcel.readString();
        // readValue returns Object. The instanceof test turns a written null into null, and turns
        // any non-Integer value into null instead of throwing. For example, a null position is
        // written as a null tag and comes back as null, not 0.
        Object positionValue = parcel.readValue(int.class.getClassLoader());
        position = positionValue instanceof Integer ? (Integer) positionValue : null;
        // A plain cast: a written null yields null, but a value of another type would throw
        // ClassCastException.
        isExternalLink = (Integer) parcel.readValue(int.class.getClassLoader());
        // Read with readValue to match the writeValue used for these two strings. Switching to
        // readString would misread the type tag.
        redirectionType = (String) parcel.readValue(String.class.getClassLoader());
        redirectionId = (String) parcel.readValue(String.class.getClassLoader());
    }

    public static final Parcelable.Creator<SponsorPromotion> CREATOR = new Parcelable.Creator<SponsorPromotion>() {
        @Override
        public SponsorPromotion createFromParcel(Parcel parcel) {
            return new SponsorPromotion(parcel);
        }

        @Override
        public SponsorPromotion[] newArray(int size) {
            return new SponsorPromotion[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order here is the contract with the Parcel constructor: eight writeString calls,
        // then position, isExternalLink, redirectionType and redirectionId through writeValue.
        parcel.writeString(sponsorName);
        parcel.writeString(redirectionUrl);
        parcel.writeString(type);
        parcel.writeString(sponsorAppTopImage);
        parcel.writeString(sponsorWebTopImage);
        parcel.writeString(sponsorAppCardImage);
        parcel.writeString(sponsorWebCardImage);
        parcel.writeString(screenLocation);
        parcel.writeValue(position);
        parcel.writeValue(isExternalLink);
        parcel.writeValue(redirectionType);
        parcel.writeValue(redirectionId);
    }
}
