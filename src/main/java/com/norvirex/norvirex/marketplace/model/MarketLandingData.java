/*
 * Carries the texts and lists of the marketplace landing screen: header, post-ad section, plan
 * cards, help, testimonials, tips and footer. Gson sets each field from one JSON key, and nothing
 * supplies defaults, so any key the server leaves out stays null. Readers must null-check strings
 * and lists alike. The setters let code build or patch an instance without parsing, and each
 * getter returns the stored list itself rather than a copy.
 */
package com.norvirex.norvirex.marketplace.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norvirex.norvirex.model.Testimonials;
import java.util.ArrayList;
import java.util.List;

/**
 * Model of MarketLandingData, filled by Gson from the server JSON (snake_case keys).
 */
public class MarketLandingData {
    @Expose
    @SerializedName("screen_header")
    private String screenHeader;
    @Expose
    @SerializedName("post_ad_title")
    private String postAdTitle;
    @Expose
    @SerializedName("post_ad_button_text")
    private String postAdButtonText;
    @Expose
    @SerializedName("plan_card_title")
    private String planCardTitle;
    @Expose
    @SerializedName("plan_card_button_text")
    private String planCardButtonText;
    @Expose
    @SerializedName("help_text")
    private String helpText;
    @Expose
    @SerializedName("help_button_text")
    private String helpButtonText;
    @Expose
    @SerializedName("footer_button_text")
    private String footerButtonText;
    /**
     * Parsed into MarketPlacePlan objects. It is typed as ArrayList, unlike the other lists, so
     * getPlanCardData hands back the concrete list type.
     */
    @Expose
    @SerializedName("plan_card_data")
    private ArrayList<MarketPlacePlan> planCardData;
    /**
     * A plain list of strings, one per post-ad card.
     */
    @Expose
    @SerializedName("post_ad_cards")
    private List<String> postAdCards;
    /**
     * Parsed into Testimonials objects, shown under testimonialsTitle.
     */
    @Expose
    @SerializedName("testimonials")
    private List<Testimonials> testimonials;
    @Expose
    @SerializedName("testimonials_title")
    private String testimonialsTitle;
    @Expose
    @SerializedName("tips_title")
    private String tipsTitle;
    /**
     * The link string paired with helpButtonText and helpText.
     */
    @Expose
    @SerializedName("help_button_url")
    private String helpButtonUrl;
    /**
     * A plain list of strings; it stays null when the key is missing, like every other list here.
     */
    @Expose
    @SerializedName("get_best_data")
    private List<String> getBestData;

    /**
     * No-argument constructor Gson can use before setting fields from JSON.
     */
    public MarketLandingData() {
    }

    public String getScreenHeader() {
        return screenHeader;
    }

    public void setScreenHeader(String screenHeader) {
        this.screenHeader = screenHeader;
    }

    public String getPostAdTitle() {
        return postAdTitle;
    }

    public void setPostAdTitle(String postAdTitle) {
        this.postAdTitle = postAdTitle;
    }

    public String getPostAdButtonText() {
        return postAdButtonText;
    }

    public void setPostAdButtonText(String postAdButtonText) {
        this.postAdButtonText = postAdButtonText;
    }

    public String getPlanCardTitle() {
        return planCardTitle;
    }

    public void setPlanCardTitle(String planCardTitle) {
        this.planCardTitle = planCardTitle;
    }

    public String getPlanCardButtonText() {
        return planCardButtonText;
    }

    public void setPlanCardButtonText(String planCardButtonText) {
        this.planCardButtonText = planCardButtonText;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public String getHelpButtonText() {
        return helpButtonText;
    }

    public void setHelpButtonText(String helpButtonText) {
        this.helpButtonText = helpButtonText;
    }

    public String getFooterButtonText() {
        return footerButtonText;
    }

    public void setFooterButtonText(String footerButtonText) {
        this.footerButtonText = footerButtonText;
    }

    public ArrayList<MarketPlacePlan> getPlanCardData() {
        return planCardData;
    }

    public void setPlanCardData(ArrayList<MarketPlacePlan> planCardData) {
        this.planCardData = planCardData;
    }

    public List<String> getPostAdCards() {
        return postAdCards;
    }

    public void setPostAdCards(List<String> postAdCards) {
        this.postAdCards = postAdCards;
    }

    public List<Testimonials> getTestimonials() {
        return testimonials;
    }

    public void setTestimonials(List<Testimonials> testimonials) {
        this.testimonials = testimonials;
    }

    public String getTestimonialsTitle() {
        return testimonialsTitle;
    }

    public void setTestimonialsTitle(String testimonialsTitle) {
        this.testimonialsTitle = testimonialsTitle;
    }

    public String getTipsTitle() {
        return tipsTitle;
    }

    public void setTipsTitle(String tipsTitle) {
        this.tipsTitle = tipsTitle;
    }

    public String getHelpButtonUrl() {
        return helpButtonUrl;
    }

    public void setHelpButtonUrl(String helpButtonUrl) {
        this.helpButtonUrl = helpButtonUrl;
    }

    public List<String> getGetBestData() {
        return getBestData;
    }

    public void setGetBestData(List<String> getBestData) {
        this.getBestData = getBestData;
    }
}
