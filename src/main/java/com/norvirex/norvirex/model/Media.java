/*
 * Holds one media item, an image or video URL plus its upload, team, redirect, button-color and
 * coupon details. It can be filled from an org.json JSONObject key by key, from a Gson JsonObject
 * through the shared gson instance, or through its constructors and setters. It moves between
 * Android components as a Parcelable, and the Parcel constructor must read fields in the exact
 * order writeToParcel writes them. equals and hashCode use only the media URL compared without
 * case, so two items whose URLs differ only in case count as the same item in lists and hash sets,
 * while compareTo orders by the exact URL.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONObject;

import utils.AppUtils;

import app.api.ApiConstants;

public class Media implements Parcelable, Comparable<Media> {
    /**
     * When Gson parses, this field is filled from either "media_id" or
     * "marketplace_brand_media_id".
     */
    @Expose
    @SerializedName(value = "media_id", alternate = {"marketplace_brand_media_id"})
    private int mediaId;

    /**
     * When Gson parses, this field is filled from "media", "marketplace_brand_media" or "cover".
     * It is also the only field that equals, hashCode and compareTo look at.
     */
    @Expose
    @SerializedName(value = "media", alternate = {"marketplace_brand_media", "cover"})
    private String mediaUrl;

    @Expose
    @SerializedName(value = "media_type", alternate = {"cover_type"})
    private String mediaType;

    private String title;
    private String description;
    @Expose
    @SerializedName("orientation")
    private String orientation;
    private String teamA;
    private String teamB;
    private String uploadedBy;
    private String uploadedDate;
    private String videoUrl;
    /**
     * The JSONObject constructor treats 0 as a video and reads videoUrl only in that case; any
     * other value is treated as a photo.
     */
    @Expose
    @SerializedName("is_photo")
    private int isPhoto;
    private String tournamentName;
    private int uploadedById;
    /**
     * This flag is not written to the Parcel, so a copy rebuilt from a Parcel always starts as
     * false.
     */
    private boolean isSelected = false;
    @Expose
    @SerializedName("created_by")
    private Integer createdBy;
    /**
     * The list starts empty rather than null, and the Parcel constructor depends on this because
     * readList appends into the existing list.
     */
    @Expose
    @SerializedName("media_details")
    private ArrayList<Media> mediaDetails = new ArrayList<>();
    @Expose
    @SerializedName("medias_count")
    private int mediasCount;
    @Expose
    @SerializedName("market_place_id")
    private int marketPlaceId;
    private String redirectUrl;
    private String actionButtonColor, actionButtonTextColor;
    private String couponCode;
    private boolean isSponsor;
    private String redirectType;
    private String redirectIdString;
    private int redirectId;
    private String type;
    private static Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    public Media() {
    }

    /**
     * Wraps a bare URL as an image: media type "image" and isPhoto 1.
     */
    public Media(final String mediaUrl) {
        this.setMediaUrl(mediaUrl);
        this.setMediaType("image");
        this.setIsPhoto(1);
    }


    /**
     * Sets only these six fields. Every other field keeps its default, for example isPhoto 0 and
     * an empty mediaDetails list.
     */
    public Media(int mediaId, String mediaType, String mediaUrl, String title, String descriptions, String orientations) {
        this.mediaId = mediaId;
        this.mediaType = mediaType;
        this.mediaUrl = mediaUrl;
        this.title = title;
        this.description = descriptions;
        this.orientation = orientations;
    }

    /**
     * Each key is read with an opt method, so a missing key gives "" for strings and 0 for ints
     * instead of throwing.
     */
    public Media(JSONObject object) {
        this.setMediaId(object.optInt("media_id"));
        // "url" takes priority over "media": for {"url":"a.jpg","media":"b.jpg"}, mediaUrl becomes
        // "a.jpg".
        if (object.has("url")) {
            this.setMediaUrl(object.optString("url"));
        } else {
            this.setMediaUrl(object.optString("media"));
        }
        this.setMediaType(object.optString("media_type"));
        this.setOrientation(object.optString("orientation"));
        this.setTeamA(object.optString("team_a_name"));
        this.setTeamB(object.optString("team_b_name"));
        this.setUploadedBy(object.optString("uploaded_by"));
        this.setUploadedDate(object.optString("uploaded_date"));
        this.setTournamentName(object.optString("tournament_name"));
        // If "is_photo" is missing it defaults to 1, so the item is treated as a photo unless the
        // JSON sends 0.
        this.setIsPhoto(object.optInt("is_photo", 1));
        this.setUploadedById(object.optInt("uploaded_by_id"));
        this.setRedirectUrl(object.optString("red_url"));
        // A color is stored only when AppUtils.isNotEmptyString accepts it. Otherwise the field
        // keeps its earlier value, which is null on a new object. The text color is checked and
        // stored without trimming.
        if (AppUtils.isNotEmptyString(object.optString("button_color").trim()))
            this.setActionButtonColor(object.optString("button_color").trim());
        if (AppUtils.isNotEmptyString(object.optString("button_text_color")))
            this.setActionButtonTextColor(object.optString("button_text_color"));
        // optString never returns null, so redirectType holds at least "" and the equalsIgnoreCase
        // call below is always made on a non-null value.
        this.setRedirectType(object.optString("redirect_type"));
        // For the "ch_shots" type the redirect id is kept as a string in redirectIdString. For any
        // other type it is read as an int into redirectId, so each object sets only one of the
        // two.
        if (redirectType.equalsIgnoreCase("ch_shots")) {
            this.setRedirectIdString(object.optString("redirect_id"));
        } else {
            this.setRedirectId(object.optInt("redirect_id"));
        }
        this.setCouponCode(object.optString("coupon_code"));
        if (getIsPhoto() == 0) {
            this.setVideoUrl(object.optString("video"));
        }
        this.setType(object.optString("type"));
    }

    /**
     * Replaces mediaUrl with ApiConstants.BASE_URL, then "/", then the "photo" key, and marks the
     * item as a photo. For example, "g/1.png" gives BASE_URL + "/g/1.png". If "photo" is missing,
     * the URL ends in "/". All other fields are left as they were.
     */
    public void setGiftDate(JSONObject object) {
        this.setMediaUrl(ApiConstants.BASE_URL + "/" + object.optString("photo"));
        this.setIsPhoto(1);
    }

    // reading from Parcel in the order writeToParcel writes
    public Media(Parcel in) {
        mediaId = in.readInt();
        mediaType = in.readString();
        mediaUrl = in.readString();
        title = in.readString();
        description = in.readString();
        orientation = in.readString();
        teamA = in.readString();
        teamB = in.readString();
        uploadedBy = in.readString();
        uploadedDate = in.readString();
        videoUrl = in.readString();
        isPhoto = in.readInt();
        mediasCount = in.readInt();
        redirectUrl = in.readString();
        actionButtonColor = in.readString();
        actionButtonTextColor = in.readString();
        couponCode = in.readString();
        // readList appends to the empty list the field initializer already created. Each nested
        // Media is rebuilt through CREATOR using this class loader.
        in.readList(mediaDetails, Media.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing any write here requires the same change at the same position in Media(Parcel).
        // Fields not written, such as tournamentName, redirectType, redirectId, type, uploadedById
        // and isSponsor, come back with their default values after a Parcel round trip.
        dest.writeInt(mediaId);
        dest.writeString(mediaType);
        dest.writeString(mediaUrl);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(orientation);
        dest.writeString(teamA);
        dest.writeString(teamB);
        dest.writeString(uploadedBy);
        dest.writeString(uploadedDate);
        dest.writeString(videoUrl);
        dest.writeInt(isPhoto);
        dest.writeInt(mediasCount);
        dest.writeString(redirectUrl);
        dest.writeString(actionButtonColor);
        dest.writeString(actionButtonTextColor);
        dest.writeString(couponCode);
        dest.writeList(mediaDetails);
    }

    /**
     * Android looks up this static field by reflection to rebuild a Media from a Parcel. It is
     * also used for the nested items in mediaDetails.
     */
    public static final Creator<Media> CREATOR = new Creator<Media>() {
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    /**
     * Parsing here honours the SerializedName alternates. Keys handled only by the JSONObject
     * constructor, such as "url" and "red_url", are not read on this path.
     */
    public static Media fromJson(JsonObject object) {
        return gson.fromJson(object, Media.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getActionButtonColor() {
        return actionButtonColor;
    }

    public String getActionButtonTextColor() {
        return actionButtonTextColor;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getDescription() {
        return description;
    }

    public int getIsPhoto() {
        return isPhoto;
    }

    public ArrayList<Media> getMediaDetails() {
        return mediaDetails;
    }

    public int getMediaId() {
        return mediaId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public int getMediasCount() {
        return mediasCount;
    }

    public String getOrientation() {
        return orientation;
    }

    public int getRedirectId() {
        return redirectId;
    }


    public String getRedirectIdString() {
        return redirectIdString;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getTitle() {
        return title;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public String getType() {
        return type;
    }

    public String getUploadedBy() {
        return uploadedBy;
    }

    public int getUploadedById() {
        return uploadedById;
    }

    public String getUploadedDate() {
        return uploadedDate;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isPortrait() {
        // Putting the literal first means a null orientation returns false. The match ignores
        // case, so "Portrait" returns true.
        if ("portrait".equalsIgnoreCase(orientation)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSponsor() {
        return isSponsor;
    }

    public void setActionButtonColor(String actionButtonColor) {
        this.actionButtonColor = actionButtonColor;
    }

    public void setActionButtonTextColor(String actionButtonTextColor) {
        this.actionButtonTextColor = actionButtonTextColor;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsPhoto(int isPhoto) {
        this.isPhoto = isPhoto;
    }

    public void setMediaDetails(ArrayList<Media> mediaDetails) {
        this.mediaDetails = mediaDetails;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setMediasCount(int mediasCount) {
        this.mediasCount = mediasCount;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setRedirectId(int redirectId) {
        this.redirectId = redirectId;
    }

    public void setRedirectIdString(String redirectIdString) {
        this.redirectIdString = redirectIdString;
    }

    public void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSponsor(boolean sponsor) {
        isSponsor = sponsor;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUploadedBy(String uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    public void setUploadedById(int uploadedById) {
        this.uploadedById = uploadedById;
    }

    public void setUploadedDate(String uploadedDate) {
        this.uploadedDate = uploadedDate;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Two items are equal when their mediaUrl matches ignoring case. hashCode follows the same rule.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof Media)) {
            return false;
        }

        Media other = (Media) obj;
        // Two null URLs are equal. A null URL is never equal to a non-null one.
        return mediaUrl == null ? other.mediaUrl == null : mediaUrl.equalsIgnoreCase(other.mediaUrl);
    }

    @Override
    public int hashCode() {
        int h = 0;
        if (mediaUrl != null) {
            for (int i = 0; i < mediaUrl.length(); i++) {
                // Uses the String.hashCode formula on case-folded characters. Converting to upper
                // and then lower case maps every pair of characters that equalsIgnoreCase treats
                // as equal to the same value. For example, "Ab" and "aB" both give 31*97+98 =
                // 3105. A null URL gives 0.
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(mediaUrl.charAt(i)));
            }
        }
        return h;
    }

    @Override
    public int compareTo(@NonNull Media o) {
        // Null URLs sort first, and two null URLs compare as 0.
        if (mediaUrl == null || o.mediaUrl == null) {
            return mediaUrl == o.mediaUrl ? 0 : (mediaUrl == null ? -1 : 1);
        }
        // Uses case-sensitive String order, so "A" sorts before "a" (65 vs 97) even though equals
        // treats them as the same.
        return mediaUrl.compareTo(o.mediaUrl);
    }
}
