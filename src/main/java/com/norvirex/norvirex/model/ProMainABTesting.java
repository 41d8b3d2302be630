package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of ProMainABTesting, filled by Gson from the server JSON (snake_case keys).
 */
public class ProMainABTesting {
    @Expose
    @SerializedName("is_features_section_scroll_automatically")
    public int isFeaturesSectionScrollAutomatically;
    @Expose
    @SerializedName("item_type")
    private String itemType;
    @Expose
    @SerializedName("features_section_scroll_speed")
    private String featuresSectionScrollSpeed;
    @Expose
    @SerializedName("pro_plan_data")
    private ProPlanData proPlanData;
    @Expose
    @SerializedName("today_pro_text")
    private String todayProText;
    @Expose
    @SerializedName("today_pro_image")
    private String todayProImage;
    @Expose
    @SerializedName("features")
    private ArrayList<ProChildABTesting> features;
    @Expose
    @SerializedName("pro_available_plans")
    private String proAvailablePlans;
    @Expose
    @SerializedName("cric_insight_video")
    private CricInsightVideo cricInsightVideo;
    @Expose
    @SerializedName("cric_testimonials")
    private String cricTestimonials;
    @Expose
    @SerializedName("media")
    private String media;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("footer_note")
    private String footerNote;
    @Expose
    @SerializedName("secondary_button_text")
    private String secondaryButtonText;
    @Expose
    @SerializedName("primary_button_text")
    private String primaryButtonText;
    @Expose
    @SerializedName("what_you_get_data")
    private ArrayList<ProChildABTesting> whatYouGetData;

    public ProMainABTesting() {
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getFeaturesSectionScrollSpeed() {
        return featuresSectionScrollSpeed;
    }

    public void setFeaturesSectionScrollSpeed(String featuresSectionScrollSpeed) {
        this.featuresSectionScrollSpeed = featuresSectionScrollSpeed;
    }

    public ProPlanData getProPlanData() {
        return proPlanData;
    }

    public void setProPlanData(ProPlanData proPlanData) {
        this.proPlanData = proPlanData;
    }

    public String getTodayProText() {
        return todayProText;
    }

    public void setTodayProText(String todayProText) {
        this.todayProText = todayProText;
    }

    public String getTodayProImage() {
        return todayProImage;
    }

    public void setTodayProImage(String todayProImage) {
        this.todayProImage = todayProImage;
    }

    public ArrayList<ProChildABTesting> getFeatures() {
        return features;
    }

    public void setFeatures(ArrayList<ProChildABTesting> features) {
        this.features = features;
    }

    public String getProAvailablePlans() {
        return proAvailablePlans;
    }

    public void setProAvailablePlans(String proAvailablePlans) {
        this.proAvailablePlans = proAvailablePlans;
    }

    public CricInsightVideo getCricInsightVideo() {
        return cricInsightVideo;
    }

    public void setCricInsightVideo(CricInsightVideo cricInsightVideo) {
        this.cricInsightVideo = cricInsightVideo;
    }

    public String getCricTestimonials() {
        return cricTestimonials;
    }

    public void setCricTestimonials(String cricTestimonials) {
        this.cricTestimonials = cricTestimonials;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFooterNote() {
        return footerNote;
    }

    public void setFooterNote(String footerNote) {
        this.footerNote = footerNote;
    }

    public String getSecondaryButtonText() {
        return secondaryButtonText;
    }

    public void setSecondaryButtonText(String secondaryButtonText) {
        this.secondaryButtonText = secondaryButtonText;
    }

    public String getPrimaryButtonText() {
        return primaryButtonText;
    }

    public void setPrimaryButtonText(String primaryButtonText) {
        this.primaryButtonText = primaryButtonText;
    }

    public ArrayList<ProChildABTesting> getWhatYouGetData() {
        return whatYouGetData;
    }

    public void setWhatYouGetData(ArrayList<ProChildABTesting> whatYouGetData) {
        this.whatYouGetData = whatYouGetData;
    }
}
