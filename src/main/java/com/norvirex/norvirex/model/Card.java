/*
 * A card with corner text, title, description and a list of InsightVideos media. There are only
 * getters, so the fields are set only by Gson reading the JSON, and the list is null when
 * "media_list" is absent.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Model of Card, filled by Gson from the server JSON (snake_case keys).
 */
public class Card {
    @Expose
    @SerializedName("corner_text")
    private String cornerText;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("media_list")
    private List<InsightVideos> mediaList;

    public Card() {
    }

    public String getCornerText() {
        return cornerText;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<InsightVideos> getMediaList() {
        return mediaList;
    }
}
