package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of NewsfeedViewClick, filled by Gson from the server JSON (snake_case keys).
 */
public class NewsfeedViewClick {
    @Expose
    @SerializedName("feed_id")
    private String feedId;
    @Expose
    @SerializedName("card_type")
    private String cardType;

    public NewsfeedViewClick() {
    }

    public NewsfeedViewClick(String feedId, String cardType) {
        this.feedId = feedId;
        this.cardType = cardType;
    }
}
