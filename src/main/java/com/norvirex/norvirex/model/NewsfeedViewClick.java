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

    /** The record as the feed-view sync sends it. */
    public org.json.JSONObject getJSON() {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("feed_id", feedId);
            json.put("card_type", cardType);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
