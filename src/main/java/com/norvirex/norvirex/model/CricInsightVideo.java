package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of CricInsightVideo, filled by Gson from the server JSON (snake_case keys).
 */
public class CricInsightVideo {
    @Expose
    @SerializedName("videos")
    private java.util.ArrayList<InsightVideos> videos;
    @Expose
    @SerializedName("header_title")
    private String headerTitle;

    public CricInsightVideo() {
    }

    public java.util.ArrayList<InsightVideos> getVideos() {
        return videos;
    }

    public void setVideos(java.util.ArrayList<InsightVideos> videos) {
        this.videos = videos;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    // The same block carries the testimonials (cricTestimonials of the Go Pro data).
    @Expose
    @SerializedName("testimonials")
    private java.util.ArrayList<Testimonials> testimonials;

    public java.util.ArrayList<Testimonials> getTestimonials() {
        return testimonials;
    }
}
