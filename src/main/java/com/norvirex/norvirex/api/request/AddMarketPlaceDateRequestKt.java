/*
 * Gson model whose fields each map to a snake_case key through @SerializedName; @Expose on every
 * field keeps them all when Gson is set to serialize only exposed fields. Three fields are public
 * with no accessors and the rest are private with getter/setter pairs. Implementing Serializable
 * lets an instance travel in an Intent extra or a Bundle.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of AddMarketPlaceDateRequestKt, filled by Gson from the server JSON (snake_case keys).
 */
public class AddMarketPlaceDateRequestKt implements java.io.Serializable {
    /**
     * isDraft and isPublish ("is_draft", "is_publish") are separate keys from draft and publish
     * below, and each pair is read and written independently.
     */
    @Expose
    @SerializedName("is_draft")
    public Integer isDraft;
    @Expose
    @SerializedName("is_publish")
    public Integer isPublish;
    /**
     * Public and without accessors, unlike the other string fields.
     */
    @Expose
    @SerializedName("sub_category_ids")
    public String subCategoryIds;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("city_ids")
    private String cityIds;
    @Expose
    @SerializedName("currency_symbol")
    private String currencySymbol;
    /**
     * Primitive int, so a missing key leaves 0 rather than null.
     */
    @Expose
    @SerializedName("market_place_id")
    private int marketPlaceId;
    @Expose
    @SerializedName("plan_id")
    private int planId;
    /**
     * Integer rather than int, so it stays null until set or filled, and Gson leaves null fields
     * out of its output by default.
     */
    @Expose
    @SerializedName("draft")
    private Integer draft;
    @Expose
    @SerializedName("publish")
    private Integer publish;

    /**
     * No-arg constructor; every field starts as null or 0 until a setter or Gson fills it.
     */
    public AddMarketPlaceDateRequestKt() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCityIds() {
        return cityIds;
    }

    public void setCityIds(String cityIds) {
        this.cityIds = cityIds;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public int getMarketPlaceId() {
        return marketPlaceId;
    }

    public void setMarketPlaceId(int marketPlaceId) {
        this.marketPlaceId = marketPlaceId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public Integer getDraft() {
        return draft;
    }

    public void setDraft(Integer draft) {
        this.draft = draft;
    }

    public Integer getPublish() {
        return publish;
    }

    public void setPublish(Integer publish) {
        this.publish = publish;
    }
}
