/*
 * Describes one purchasable plan as received: an id, type, title, note, icon, currency, several
 * price strings, footer and tag texts, and a store product id. All prices stay strings exactly as
 * the server formats them, so nothing here parses or compares them or converts currency. Every
 * field has a setter, so the app can overwrite values after reading.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of ProPlanItem, filled by Gson from the server JSON (snake_case keys).
 */
public class ProPlanItem {
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * A plain int, so an absent plan_id reads as 0.
     */
    @Expose
    @SerializedName("plan_id")
    private int planId;
    @Expose
    @SerializedName("plan_type")
    private String planType;
    @Expose
    @SerializedName("note")
    private String note;
    /**
     * actualPrice, price, formattedPrice and discountedPrice come from separate keys; this class
     * keeps them independent and never derives one from another.
     */
    @Expose
    @SerializedName("actual_price")
    private String actualPrice;
    @Expose
    @SerializedName("currency")
    private String currency;
    /**
     * The icon is kept as the received string; this class neither loads nor checks it.
     */
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("formatted_price")
    private String formattedPrice;
    @Expose
    @SerializedName("discounted_price")
    private String discountedPrice;
    @Expose
    @SerializedName("footer_text")
    private String footerText;
    /**
     * Null when absent, so callers decide whether to show a tag at all.
     */
    @Expose
    @SerializedName("tag_text")
    private String tagText;

    public ProPlanItem() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public String getFooterText() {
        return footerText;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public String getTagText() {
        return tagText;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    // The Google Play product of the plan (its store price replaces formattedPrice).
    @SerializedName("product_id")
    private String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
