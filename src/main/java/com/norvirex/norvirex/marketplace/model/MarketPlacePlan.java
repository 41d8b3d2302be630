/*
 * Describes one marketplace plan as the server sends it: header, name, price with its currency,
 * note, save text, contact text, and counts for photos, categories, locations and posts. Gson
 * fills the fields by key through the no-argument constructor, and the getters and setters only
 * pass values through. The photo, category and location counts and the price are kept as strings,
 * so any arithmetic on them needs parsing first. The plan id and post count are ints that default
 * to 0 when their keys are absent.
 */
package com.norvirex.norvirex.marketplace.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of MarketPlacePlan, filled by Gson from the server JSON (snake_case keys).
 */
public class MarketPlacePlan {
    /**
     * An int that defaults to 0 when the key is missing. It has no accessor, so code reads the
     * public field directly.
     */
    @Expose
    @SerializedName("is_disable_for_payment")
    public int isDisableForPayment;
    @Expose
    @SerializedName("plan_header")
    private String planHeader;
    @Expose
    @SerializedName("plan_name")
    private String planName;
    /**
     * Kept as the server's text rather than a number; a missing key gives null.
     */
    @Expose
    @SerializedName("photos_count")
    private String photosCount;
    @Expose
    @SerializedName("categories_count")
    private String categoriesCount;
    @Expose
    @SerializedName("locations_count")
    private String locationsCount;
    @Expose
    @SerializedName("contact_us")
    private String contactUs;
    @Expose
    @SerializedName("currency")
    private String currency;
    /**
     * A string, so it is neither rounded nor reformatted here, and it is kept separate from
     * currency.
     */
    @Expose
    @SerializedName("plan_price")
    private String planPrice;
    @Expose
    @SerializedName("plan_note")
    private String planNote;
    @Expose
    @SerializedName("save_text")
    private String saveText;
    /**
     * Defaults to 0 if "plan_id" is absent, so a 0 cannot be told apart from a missing id.
     */
    @Expose
    @SerializedName("plan_id")
    private int planId;
    @Expose
    @SerializedName("post_count")
    private int postCount;

    public MarketPlacePlan() {
    }

    public String getPlanHeader() {
        return planHeader;
    }

    public void setPlanHeader(String planHeader) {
        this.planHeader = planHeader;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPhotosCount() {
        return photosCount;
    }

    public void setPhotosCount(String photosCount) {
        this.photosCount = photosCount;
    }

    public String getCategoriesCount() {
        return categoriesCount;
    }

    public void setCategoriesCount(String categoriesCount) {
        this.categoriesCount = categoriesCount;
    }

    public String getLocationsCount() {
        return locationsCount;
    }

    public void setLocationsCount(String locationsCount) {
        this.locationsCount = locationsCount;
    }

    public String getContactUs() {
        return contactUs;
    }

    public void setContactUs(String contactUs) {
        this.contactUs = contactUs;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPlanPrice() {
        return planPrice;
    }

    public void setPlanPrice(String planPrice) {
        this.planPrice = planPrice;
    }

    public String getPlanNote() {
        return planNote;
    }

    public void setPlanNote(String planNote) {
        this.planNote = planNote;
    }

    public String getSaveText() {
        return saveText;
    }

    public void setSaveText(String saveText) {
        this.saveText = saveText;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }
}
