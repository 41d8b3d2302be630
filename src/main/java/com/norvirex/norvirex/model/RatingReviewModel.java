package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of RatingReviewModel, filled by Gson from the server JSON (snake_case keys).
 */
public class RatingReviewModel {
    @Expose
    @SerializedName("rating")
    private float rating;
    @Expose
    @SerializedName("comment")
    private String comment;

    public RatingReviewModel() {
    }

    public float getRating() {
        return rating;
    }

    public String getComment() {
        return comment;
    }
}
