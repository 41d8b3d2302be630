package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of CricInsightVideo, filled by Gson from the server JSON (snake_case keys).
 */
public class CricInsightVideo {
    @Expose
    @SerializedName("videos")
    private String videos;
    @Expose
    @SerializedName("header_title")
    private String headerTitle;

    public CricInsightVideo() {
    }

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }
}
