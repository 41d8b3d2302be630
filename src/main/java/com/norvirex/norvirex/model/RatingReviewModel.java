/*
 * Builds a rating at one of two depths: the one-argument JSONObject constructor reads only the
 * stars and count, and the two-argument one chains to it, adds the comment and, for a review, the
 * writer, date, match and a reply parsed by calling itself. Ids are boxed Integers so a missing
 * value can stay null instead of 0. The Parcel code writes them with writeValue and the reply with
 * writeParcelable, in one fixed order that the Parcel constructor reads back.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * A rating of a service profile. In "rating_data" a row of the star breakdown (rating: the star,
 * total_rating: how many gave it); in the review lists ("comment_list", the reviews page) a review:
 * who wrote it, its stars and comment, the match it was for and the profile owner's reply
 * ("reply_comment", a review itself).
 */
public class RatingReviewModel implements Parcelable {
    @Expose
    @SerializedName("rating")
    private float rating;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("total_rating")
    private int totalRating;
    @Expose
    @SerializedName("rating_id")
    private Integer ratingId;
    @Expose
    @SerializedName("user_id")
    private Integer userId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    @Expose
    @SerializedName("created_date")
    private String createdDate;
    @Expose
    @SerializedName("match_id")
    private Integer matchId;
    @Expose
    @SerializedName("reply_comment")
    private RatingReviewModel replyComment;

    public RatingReviewModel() {
    }

    /**
     * A star-breakdown row of "rating_data".
     */
    public RatingReviewModel(JSONObject json) {
        // optDouble falls back to 0 for a missing or unparseable "rating", and the cast narrows
        // the result to float; for example, 4.5 stays 4.5.
        rating = (float) json.optDouble("rating", 0);
        totalRating = json.optInt("total_rating");
    }

    /**
     * A review; isReview reads the writer, the match and the reply too.
     */
    public RatingReviewModel(JSONObject json, boolean isReview) {
        this(json);
        // The comment is read even when isReview is false, and optString gives "" for a missing
        // key, so this constructor never leaves comment null.
        comment = json.optString("comment");
        if (isReview) {
            // has() separates an absent key, kept as null, from a present one; a key present with
            // a JSON null still reads as 0 through optInt.
            ratingId = json.has("rating_id") ? json.optInt("rating_id") : null;
            userId = json.has("user_id") ? json.optInt("user_id") : null;
            name = json.optString("name");
            profilePhoto = json.optString("profile_photo");
            createdDate = json.optString("created_date");
            // match_id is null unless positive: a missing key, 0 or a negative value all give
            // null, while 57 stays 57.
            matchId = json.optInt("match_id") > 0 ? json.optInt("match_id") : null;
            JSONObject reply = json.optJSONObject("reply_comment");
            // The reply is parsed as a full review, so it may carry its own reply; the recursion
            // ends at the first object without a "reply_comment" object.
            replyComment = reply != null ? new RatingReviewModel(reply, true) : null;
        }
    }

    /**
     * Reads in the order writeToParcel writes; readValue restores the Integer ids, null included,
     * and readParcelable restores the nested reply or null.
     */
    protected RatingReviewModel(Parcel in) {
        rating = in.readFloat();
        comment = in.readString();
        totalRating = in.readInt();
        ratingId = (Integer) in.readValue(Integer.class.getClassLoader());
        userId = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        profilePhoto = in.readString();
        createdDate = in.readString();
        matchId = (Integer) in.readValue(Integer.class.getClassLoader());
        replyComment = in.readParcelable(RatingReviewModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(rating);
        dest.writeString(comment);
        dest.writeInt(totalRating);
        dest.writeValue(ratingId);
        dest.writeValue(userId);
        dest.writeString(name);
        dest.writeString(profilePhoto);
        dest.writeString(createdDate);
        dest.writeValue(matchId);
        dest.writeParcelable(replyComment, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RatingReviewModel> CREATOR = new Creator<RatingReviewModel>() {
        @Override
        public RatingReviewModel createFromParcel(Parcel in) {
            return new RatingReviewModel(in);
        }

        @Override
        public RatingReviewModel[] newArray(int size) {
            return new RatingReviewModel[size];
        }
    };

    public float getRating() {
        return rating;
    }

    public String getComment() {
        return comment;
    }

    public int getTotalRating() {
        return totalRating;
    }

    public Integer getRatingId() {
        return ratingId;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public RatingReviewModel getReplyComment() {
        return replyComment;
    }
}
