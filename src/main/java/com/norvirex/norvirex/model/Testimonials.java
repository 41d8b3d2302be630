/*
 * Holds one testimonial: the author's name and photo, a pro flag, the body text and a score. Both
 * ratting and rating are mapped, each from its own key, so a response may fill either one while
 * the other stays 0.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of Testimonials, filled by Gson from the server JSON (snake_case keys).
 */
public class Testimonials {
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    /**
     * Boxed, so it is null when is_player_pro is absent, and comparing it with == against an int
     * unboxes it and throws on null.
     */
    @Expose
    @SerializedName("is_player_pro")
    private Integer isPlayerPro;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Separate from rating below; setting one does not change the other.
     */
    @Expose
    @SerializedName("ratting")
    private int ratting;
    @Expose
    @SerializedName("body_content")
    private String bodyContent;
    @Expose
    @SerializedName("rating")
    private int rating;

    public Testimonials() {
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public Integer getIsPlayerPro() {
        return isPlayerPro;
    }

    public void setIsPlayerPro(Integer isPlayerPro) {
        this.isPlayerPro = isPlayerPro;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRatting() {
        return ratting;
    }

    public void setRatting(int ratting) {
        this.ratting = ratting;
    }

    public String getBodyContent() {
        return bodyContent;
    }

    public void setBodyContent(String bodyContent) {
        this.bodyContent = bodyContent;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
