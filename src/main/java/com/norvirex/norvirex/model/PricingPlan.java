/*
 * Holds one pricing plan's price, name and description as strings from the server, with getters
 * and setters.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of PricingPlan, filled by Gson from the server JSON (snake_case keys).
 */
public class PricingPlan {
    /**
     * Each field is null when its key is absent.
     */
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("plan_name")
    private String planName;
    @Expose
    @SerializedName("description")
    private String description;

    public PricingPlan() {
    }

    /**
     * The price is text exactly as sent, so nothing here does arithmetic on it or formats a
     * currency.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
