package com.norvirex.norvirex.api.request;

/**
 * A rating and review of a ground, coach, shop or other service.
 */
public class GiveRating {
    private float rating;
    private String ecosystemType;
    private int ecosystemId;
    private int ratingId;
    private String review;
    private int parentId;

    public GiveRating(float rating, String ecosystemType, int ecosystemId, int ratingId, String review, int parentId) {
        this.rating = rating;
        this.ecosystemType = ecosystemType;
        this.ecosystemId = ecosystemId;
        this.ratingId = ratingId;
        this.review = review;
        this.parentId = parentId;
    }
}
