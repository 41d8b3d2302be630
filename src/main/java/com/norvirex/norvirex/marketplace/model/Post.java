/*
 * One of a seller's marketplace posts in list form: title, media string, the "ago" text, its own
 * id and the marketplace id, plus draft, available and active values held as ints. Gson fills it
 * by key through the no-argument constructor. Only the active value has accessors; the draft and
 * available values are read through their public fields.
 */
package com.norvirex.norvirex.marketplace.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of Post, filled by Gson from the server JSON (snake_case keys).
 */
public class Post {
    @Expose
    @SerializedName("is_draft")
    public int isDraft;
    @Expose
    @SerializedName("is_available")
    public int isAvailable;
    @Expose
    @SerializedName("is_active")
    public int isActive;
    @Expose
    @SerializedName("market_place_id")
    private int marketPlaceId;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Separate from marketPlaceId; both are ints that read 0 when their keys are missing.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("media")
    private String media;
    @Expose
    @SerializedName("ago")
    private String ago;

    public Post() {
    }

    public int isActive() {
        return isActive;
    }

    public void setActive(int isActive) {
        this.isActive = isActive;
    }

    public int getMarketPlaceId() {
        return marketPlaceId;
    }

    public void setMarketPlaceId(int marketPlaceId) {
        this.marketPlaceId = marketPlaceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getAgo() {
        return ago;
    }

    public void setAgo(String ago) {
        this.ago = ago;
    }
}
