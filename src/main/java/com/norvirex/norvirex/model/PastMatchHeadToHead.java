package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of PastMatchHeadToHead, filled by Gson from the server JSON (snake_case keys).
 */
public class PastMatchHeadToHead {
    @Expose
    @SerializedName("title")
    private String title;

    public PastMatchHeadToHead() {
    }

    public String getTitle() {
        return title;
    }
}
