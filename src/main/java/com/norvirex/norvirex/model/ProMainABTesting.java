/*
 * Models the Go Pro screen's content and also serves as one row of its list. It implements
 * MultiItemEntity, whose getItemType tells the list adapter which row layout to use. Gson fills
 * the annotated fields from the server JSON; itemType has no Gson annotation and whatYouGetData is
 * transient, so both are set through their setters before the object is handed to the adapter.
 * Nested content comes as ProPlanData, ProChildABTesting lists and CricInsightVideo sections, any
 * of which may be null.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of ProMainABTesting, filled by Gson from the server JSON (snake_case keys).
 */
public class ProMainABTesting implements com.chad.library.adapter.base.entity.MultiItemEntity {
    // The rows of the Go Pro list (GoProABTestingAdapter), set by the app.
    public static final int TYPE_INTRO = 1;
    /**
     * These are values for itemType; each row kind needs a distinct number because the adapter
     * picks a layout by it.
     */
    public static final int TYPE_WHAT_YOU_GET = 2;
    public static final int TYPE_PLAN = 3;

    /**
     * Public with no accessor, so callers read the raw int directly; it is 0 when absent.
     */
    @Expose
    @SerializedName("is_features_section_scroll_automatically")
    public int isFeaturesSectionScrollAutomatically;
    /**
     * Not annotated for Gson. getItemType returns it for MultiItemEntity, so it must be set before
     * the row is shown; otherwise it stays 0, which matches none of the TYPE_ constants.
     */
    private int itemType;
    /**
     * A boxed Float, so an absent speed stays null instead of 0 and callers can tell the two cases
     * apart.
     */
    @Expose
    @SerializedName("features_section_scroll_speed")
    private Float featuresSectionScrollSpeed;
    /**
     * proPlanData and proAvailablePlans share the ProPlanData type but come from different keys
     * and are kept apart.
     */
    @Expose
    @SerializedName("pro_plan_data")
    private ProPlanData proPlanData;
    @Expose
    @SerializedName("today_pro_text")
    private String todayProText;
    @Expose
    @SerializedName("today_pro_image")
    private String todayProImage;
    /**
     * Each element is a ProChildABTesting entry; the list stays null when the key is absent.
     */
    @Expose
    @SerializedName("features")
    private ArrayList<ProChildABTesting> features;
    @Expose
    @SerializedName("pro_available_plans")
    private ProPlanData proAvailablePlans;
    @Expose
    @SerializedName("cric_insight_video")
    private CricInsightVideo cricInsightVideo;
    @Expose
    @SerializedName("cric_testimonials")
    private CricInsightVideo cricTestimonials;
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
    // The answer's "what_you_get_data" is an object (title, footer_text, data): the screen builds this list from its data
    private transient ArrayList<ProChildABTesting> whatYouGetData;

    public ProMainABTesting() {
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * No check is made that the value is one of the TYPE_ constants.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public Float getFeaturesSectionScrollSpeed() {
        return featuresSectionScrollSpeed;
    }

    public void setFeaturesSectionScrollSpeed(Float featuresSectionScrollSpeed) {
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

    public ProPlanData getProAvailablePlans() {
        return proAvailablePlans;
    }

    public void setProAvailablePlans(ProPlanData proAvailablePlans) {
        this.proAvailablePlans = proAvailablePlans;
    }

    public CricInsightVideo getCricInsightVideo() {
        return cricInsightVideo;
    }

    public void setCricInsightVideo(CricInsightVideo cricInsightVideo) {
        this.cricInsightVideo = cricInsightVideo;
    }

    public CricInsightVideo getCricTestimonials() {
        return cricTestimonials;
    }

    public void setCricTestimonials(CricInsightVideo cricTestimonials) {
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

    /**
     * Null until setWhatYouGetData is called, because deserialisation never fills it.
     */
    public ArrayList<ProChildABTesting> getWhatYouGetData() {
        return whatYouGetData;
    }

    public void setWhatYouGetData(ArrayList<ProChildABTesting> whatYouGetData) {
        this.whatYouGetData = whatYouGetData;
    }
}
