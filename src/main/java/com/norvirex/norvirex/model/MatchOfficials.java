/*
 * Describes one official assigned to a match: name, service type and ids, contact details, city,
 * photo, and the current user's rating and comment for them. An instance is filled by Gson through
 * the no-arg constructor, from an org.json object with the same keys, or from a Parcel.
 * writeToParcel must write the sixteen values in the same order the Parcel constructor reads them.
 * mobile is the one field the JSON constructor can leave null, and the one passed through the
 * Parcel with writeValue and readValue.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import org.json.JSONObject;

/**
 * Model of MatchOfficials, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class MatchOfficials implements Parcelable {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("match_service_type")
    private String matchServiceType;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    @Expose
    @SerializedName("is_new_match_official")
    private int isNewMatchOfficial;
    @Expose
    @SerializedName("primary_number")
    private String primaryNumber;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("match_official_id")
    private int matchOfficialId;
    @Expose
    @SerializedName("tournament_official_id")
    private int tournamentOfficialId;
    @Expose
    @SerializedName("service_id")
    private int serviceId;
    @Expose
    @SerializedName("match_service_id")
    private int matchServiceId;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("user_rating_id")
    private int userRatingId;
    /**
     * A float, unlike the int rating field; the JSON constructor narrows a double into it.
     */
    @Expose
    @SerializedName("user_rating")
    private float userRating;
    @Expose
    @SerializedName("user_comment")
    private String userComment;
    @Expose
    @SerializedName("rating")
    private int rating;
    @Expose
    @SerializedName("mobile")
    private String mobile;

    /**
     * Used by Gson, which leaves fields absent from the response null or 0.
     */
    public MatchOfficials() {
    }

    public MatchOfficials(JSONObject json) {
        name = json.optString("name");
        matchServiceType = json.optString("match_service_type");
        profilePhoto = json.optString("profile_photo");
        isNewMatchOfficial = json.optInt("is_new_match_official");
        primaryNumber = json.optString("primary_number");
        email = json.optString("email");
        matchOfficialId = json.optInt("match_official_id");
        tournamentOfficialId = json.optInt("tournament_official_id");
        serviceId = json.optInt("service_id");
        matchServiceId = json.optInt("match_service_id");
        cityName = json.optString("city_name");
        userRatingId = json.optInt("user_rating_id");
        // optDouble without a fallback returns NaN for a missing or non-numeric value, so an
        // official with no "user_rating" key gets NaN here, not 0; a value of 3.5 stays 3.5f after
        // the cast.
        userRating = (float) json.optDouble("user_rating");
        userComment = json.optString("user_comment");
        rating = json.optInt("rating");
        // The null fallback keeps an absent mobile as null instead of "", so a missing number
        // stays distinguishable from an empty one.
        mobile = json.optString("mobile", null);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getMatchServiceType() {
        return matchServiceType;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public int getIsNewMatchOfficial() {
        return isNewMatchOfficial;
    }

    public String getPrimaryNumber() {
        return primaryNumber;
    }

    public String getEmail() {
        return email;
    }

    public int getMatchOfficialId() {
        return matchOfficialId;
    }

    public int getTournamentOfficialId() {
        return tournamentOfficialId;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public int getServiceId() {
        return serviceId;
    }

    public int getMatchServiceId() {
        return matchServiceId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getUserRatingId() {
        return userRatingId;
    }

    public float getUserRating() {
        return userRating;
    }

    public String getUserComment() {
        return userComment;
    }

    public int getRating() {
        return rating;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    protected MatchOfficials(Parcel in) {
        name = in.readString();
        matchServiceType = in.readString();
        profilePhoto = in.readString();
        isNewMatchOfficial = in.readInt();
        primaryNumber = in.readString();
        email = in.readString();
        matchOfficialId = in.readInt();
        tournamentOfficialId = in.readInt();
        serviceId = in.readInt();
        matchServiceId = in.readInt();
        cityName = in.readString();
        userRatingId = in.readInt();
        userRating = in.readFloat();
        userComment = in.readString();
        rating = in.readInt();
        // readValue reads the type tag that writeValue wrote before the string, so the two calls
        // must stay matched; a plain readString here would misread the tag. The cast restores
        // either null or a String.
        mobile = (String) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(matchServiceType);
        dest.writeString(profilePhoto);
        dest.writeInt(isNewMatchOfficial);
        dest.writeString(primaryNumber);
        dest.writeString(email);
        dest.writeInt(matchOfficialId);
        dest.writeInt(tournamentOfficialId);
        dest.writeInt(serviceId);
        dest.writeInt(matchServiceId);
        dest.writeString(cityName);
        dest.writeInt(userRatingId);
        dest.writeFloat(userRating);
        dest.writeString(userComment);
        dest.writeInt(rating);
        // writeValue tags the value with its type, which lets a null mobile round-trip; it is
        // written last, matching its read position.
        dest.writeValue(mobile);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; the platform calls createFromParcel to rebuild an
     * official passed in an Intent or Bundle.
     */
    public static final Creator<MatchOfficials> CREATOR = new Creator<MatchOfficials>() {
        @Override
        public MatchOfficials createFromParcel(Parcel in) {
            return new MatchOfficials(in);
        }

        @Override
        public MatchOfficials[] newArray(int size) {
            return new MatchOfficials[size];
        }
    };
}
