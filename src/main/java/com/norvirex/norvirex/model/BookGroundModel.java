/*
 * Represents one bookable listing row: a ground, or a tournament, scorer or commentator entry
 * whose JSON is nested. It travels between Android components as a Parcelable and can be built by
 * Gson, from a JSONObject, or from a Parcel. The three nested JSONObject fields cross the parcel
 * as toString() text and are reparsed by readJson. setTournamentData, setScorerData and
 * setCommentatorData each store their object and also overwrite the shared top-level fields from
 * it, so whichever of them runs last decides what getName, getRating and the others return.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model of BookGroundModel, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class BookGroundModel implements Parcelable {
    /**
     * tournamentData, scorerData and commentatorData are org.json objects, not Gson model types;
     * they are kept whole and only some of their keys are copied into the top-level fields.
     */
    @Expose
    @SerializedName("tournament_data")
    private JSONObject tournamentData;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("match_count")
    private String matchCount;
    @Expose
    @SerializedName("total_rating")
    private int totalRating;
    @Expose
    @SerializedName("rating")
    private String rating;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    @Expose
    @SerializedName("service_id")
    private int serviceId;
    @Expose
    @SerializedName("ground_type")
    private String groundType;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("media")
    private String media;
    @Expose
    @SerializedName("ground_id")
    private int groundId;
    @Expose
    @SerializedName("sponsored_url")
    private String sponsoredUrl;
    @Expose
    @SerializedName("city_id")
    private int cityId;
    @Expose
    @SerializedName("user_id")
    private int userId;
    @Expose
    @SerializedName("scorer_data")
    private JSONObject scorerData;
    @Expose
    @SerializedName("commentator_data")
    private JSONObject commentatorData;
    /**
     * Public with no getter or setter, so other code reads and writes it directly; it is parcelled
     * as an int like the other flags.
     */
    @Expose
    @SerializedName("is_registered")
    public int isRegistered;
    @Expose
    @SerializedName("booking_app_ground_id")
    private int bookingAppGroundId;
    /**
     * The only boolean flag; it is parcelled as a single byte, 1 or 0, and any non-zero byte reads
     * back as true.
     */
    @Expose
    @SerializedName("is_check")
    private boolean isCheck;
    @Expose
    @SerializedName("p_mobile")
    private String pMobile;

    public BookGroundModel() {
    }

    /**
     * optJSONObject returns null for a missing or non-object value, so the three nested fields can
     * be null after this. This constructor does not call readServiceFields, so the top-level
     * fields come only from the outer object even when nested ones are present.
     */
    public BookGroundModel(JSONObject json) {
        tournamentData = json.optJSONObject("tournament_data");
        name = json.optString("name");
        cityName = json.optString("city_name");
        matchCount = json.optString("match_count");
        totalRating = json.optInt("total_rating");
        rating = json.optString("rating");
        profilePhoto = json.optString("profile_photo");
        serviceId = json.optInt("service_id");
        groundType = json.optString("ground_type");
        price = json.optString("price");
        media = json.optString("media");
        groundId = json.optInt("ground_id");
        sponsoredUrl = json.optString("sponsored_url");
        cityId = json.optInt("city_id");
        userId = json.optInt("user_id");
        scorerData = json.optJSONObject("scorer_data");
        commentatorData = json.optJSONObject("commentator_data");
        isRegistered = json.optInt("is_registered");
        bookingAppGroundId = json.optInt("booking_app_ground_id");
        isCheck = json.optBoolean("is_check");
        pMobile = json.optString("p_mobile");
    }

    /**
     * Stores the object, then copies its service fields over the current ones. For example, an
     * object without total_rating resets totalRating to 0 even if the ground row had 4. A null
     * argument stores null and leaves the other fields as they were.
     */
    public void setTournamentData(JSONObject tournamentData) {
        this.tournamentData = tournamentData;
        readServiceFields(tournamentData);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityName() {
        return cityName;
    }

    public String getMatchCount() {
        return matchCount;
    }

    public int getTotalRating() {
        return totalRating;
    }

    public String getRating() {
        return rating;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getGroundType() {
        return groundType;
    }

    public String getPrice() {
        return price;
    }

    public String getMedia() {
        return media;
    }

    public int getGroundId() {
        return groundId;
    }

    public String getSponsoredUrl() {
        return sponsoredUrl;
    }

    public int getCityId() {
        return cityId;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Same store-then-copy step as setTournamentData, driven by the scorer object.
     */
    public void setScorerData(JSONObject scorerData) {
        this.scorerData = scorerData;
        readServiceFields(scorerData);
    }

    /**
     * Same store-then-copy step again, driven by the commentator object.
     */
    public void setCommentatorData(JSONObject commentatorData) {
        this.commentatorData = commentatorData;
        readServiceFields(commentatorData);
    }

    public int getBookingAppGroundId() {
        return bookingAppGroundId;
    }

    public void setBookingAppGroundId(int bookingAppGroundId) {
        this.bookingAppGroundId = bookingAppGroundId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public String getpMobile() {
        return pMobile;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel has no keys, so
     * adding, removing or reordering a field on one side only shifts every later read onto the
     * wrong value.
     */
    protected BookGroundModel(Parcel in) {
        tournamentData = readJson(in);
        name = in.readString();
        cityName = in.readString();
        matchCount = in.readString();
        totalRating = in.readInt();
        rating = in.readString();
        profilePhoto = in.readString();
        serviceId = in.readInt();
        groundType = in.readString();
        price = in.readString();
        media = in.readString();
        groundId = in.readInt();
        sponsoredUrl = in.readString();
        cityId = in.readInt();
        userId = in.readInt();
        scorerData = readJson(in);
        commentatorData = readJson(in);
        isRegistered = in.readInt();
        bookingAppGroundId = in.readInt();
        isCheck = in.readByte() != 0;
        pMobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // JSONObject is not Parcelable, so it is written as its text; null is written as a null
        // string, which readJson turns back into null.
        dest.writeString(tournamentData == null ? null : tournamentData.toString());
        dest.writeString(name);
        dest.writeString(cityName);
        dest.writeString(matchCount);
        dest.writeInt(totalRating);
        dest.writeString(rating);
        dest.writeString(profilePhoto);
        dest.writeInt(serviceId);
        dest.writeString(groundType);
        dest.writeString(price);
        dest.writeString(media);
        dest.writeInt(groundId);
        dest.writeString(sponsoredUrl);
        dest.writeInt(cityId);
        dest.writeInt(userId);
        // The scorer and commentator objects follow the same text-or-null encoding, in this fixed
        // position.
        dest.writeString(scorerData == null ? null : scorerData.toString());
        dest.writeString(commentatorData == null ? null : commentatorData.toString());
        dest.writeInt(isRegistered);
        dest.writeInt(bookingAppGroundId);
        // Boolean stored as one byte so the Parcel constructor can read it back with readByte.
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(pMobile);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    /**
     * Rebuilds a nested object from the text written by writeToParcel. Null text gives null, and
     * text that fails to parse also gives null instead of throwing, so such a value is lost
     * without an error.
     */
    private static JSONObject readJson(Parcel in) {
        String s = in.readString();
        if (s == null) {
            return null;
        }
        try {
            return new JSONObject(s);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Android looks up this public static final CREATOR field to rebuild instances from a Parcel;
     * newArray returns an array of the given size whose entries are all null.
     */
    public static final Creator<BookGroundModel> CREATOR = new Creator<BookGroundModel>() {
        @Override
        public BookGroundModel createFromParcel(Parcel in) {
            return new BookGroundModel(in);
        }

        @Override
        public BookGroundModel[] newArray(int size) {
            return new BookGroundModel[size];
        }
    };

    /**
     * A scorer, commentator or organiser listing row carries the service's own fields (the same
     * keys as a ground row); they are read into this model so the lists show and contact it.
     */
    private void readServiceFields(JSONObject json) {
        // Copies exactly ten fields. groundType, price, media, groundId, sponsoredUrl,
        // isRegistered, bookingAppGroundId, isCheck and the nested objects are left alone and keep
        // their ground-row values. Because opt methods return defaults for absent keys, a key
        // missing from json still overwrites its field.
        if (json == null) {
            return;
        }
        name = json.optString("name");
        cityName = json.optString("city_name");
        matchCount = json.optString("match_count");
        totalRating = json.optInt("total_rating");
        rating = json.optString("rating");
        profilePhoto = json.optString("profile_photo");
        serviceId = json.optInt("service_id");
        cityId = json.optInt("city_id");
        userId = json.optInt("user_id");
        pMobile = json.optString("p_mobile");
    }
}
