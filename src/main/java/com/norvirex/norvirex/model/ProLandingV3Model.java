/*
 * Gathers the content of a Pro landing screen: plans, features, a benefits section, two video
 * sections, a title and a description, all filled by Gson in one pass from the server JSON. Nested
 * lists are built from ProLandingV3Plan, ProLandingV3Feature and ProLearnMoreData items, and any
 * absent section stays null rather than empty, so callers check each one before use.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of ProLandingV3Model, filled by Gson from the server JSON (snake_case keys).
 */
public class ProLandingV3Model {
    /**
     * ArrayList is concrete, so Gson creates these lists directly when the keys are present.
     */
    @Expose
    @SerializedName("plans")
    private ArrayList<ProLandingV3Plan> plans;
    @Expose
    @SerializedName("features")
    private ArrayList<ProLandingV3Feature> features;
    @Expose
    @SerializedName("cric_insight_video")
    private CricInsightVideo cricInsightVideo;
    @Expose
    @SerializedName("benefits")
    private Benefits benefits;
    /**
     * Shares the CricInsightVideo type with cricInsightVideo, so both keys are expected to have
     * one shape.
     */
    @Expose
    @SerializedName("cric_testimonials")
    private CricInsightVideo cricTestimonials;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;

    public ProLandingV3Model() {
    }

    public ArrayList<ProLandingV3Plan> getPlans() {
        return plans;
    }

    public void setPlans(ArrayList<ProLandingV3Plan> plans) {
        this.plans = plans;
    }

    public ArrayList<ProLandingV3Feature> getFeatures() {
        return features;
    }

    public void setFeatures(ArrayList<ProLandingV3Feature> features) {
        this.features = features;
    }

    public CricInsightVideo getCricInsightVideo() {
        return cricInsightVideo;
    }

    public void setCricInsightVideo(CricInsightVideo cricInsightVideo) {
        this.cricInsightVideo = cricInsightVideo;
    }

    public Benefits getBenefits() {
        return benefits;
    }

    public void setBenefits(Benefits benefits) {
        this.benefits = benefits;
    }

    public CricInsightVideo getCricTestimonials() {
        return cricTestimonials;
    }

    public void setCricTestimonials(CricInsightVideo cricTestimonials) {
        this.cricTestimonials = cricTestimonials;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The "benefits" section: its title and the cards of what Pro unlocks. */
    public static class Benefits {
        /**
         * Benefits is static, so Gson creates it without an enclosing ProLandingV3Model; it has no
         * setters, so only deserialisation fills it.
         */
        @Expose
        @SerializedName("title")
        private String title;
        /**
         * Each element is a ProLearnMoreData card; a missing data key leaves the list null, not
         * empty.
         */
        @Expose
        @SerializedName("data")
        private ArrayList<ProLearnMoreData> data;

        public String getTitle() {
            return title;
        }

        public ArrayList<ProLearnMoreData> getData() {
            return data;
        }
    }
}
