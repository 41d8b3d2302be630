package com.norvirex.norvirex.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * What a user can rate after a match (booking/get-match-eco-system-rating-data/{matchId}): the
 * ground the match was played on and the match officials. Parsed with Gson in the scorecard
 * summary and shown by RateMatchOfficialBottomSheetFragmentKt.
 */
public class MatchEcoSystemRateModel {

    @SerializedName("ground_id")
    private int groundId;

    @SerializedName("ground_name")
    private String groundName;

    @SerializedName("ground_photo")
    private String groundPhoto;

    /** The ecosystem type sent back with a ground rating; "GROUND" when the server leaves it out. */
    @SerializedName("ground_service_type")
    private String groundServiceType;

    @SerializedName("user_rating_id")
    private int userRatingId;

    @SerializedName("user_rating")
    private float userRating;

    @SerializedName("user_comment")
    private String userComment;

    @SerializedName("match_officials")
    private List<MatchOfficials> matchOfficials;

    public MatchEcoSystemRateModel() {
    }

    public int getGroundId() {
        return groundId;
    }

    public String getGroundName() {
        return groundName;
    }

    public String getGroundPhoto() {
        return groundPhoto;
    }

    public String getGroundServiceType() {
        return groundServiceType == null || groundServiceType.isEmpty() ? "GROUND" : groundServiceType;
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

    /** Never null. */
    public List<MatchOfficials> getMatchOfficials() {
        if (matchOfficials == null)
            matchOfficials = new ArrayList<>();
        return matchOfficials;
    }
}
