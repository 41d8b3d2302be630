/*
 * Holds one shop entry filled by Gson; only the shop name can change after parsing, and a missing
 * shop_id leaves shopId at 0.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of CricketShopsModel, filled by Gson from the server JSON (snake_case keys).
 */
public class CricketShopsModel {
    @Expose
    @SerializedName("contact_person_name")
    private String contactPersonName;
    @Expose
    @SerializedName("shop_id")
    private int shopId;
    @Expose
    @SerializedName("primary_mobile")
    private String primaryMobile;
    @Expose
    @SerializedName("shop_name")
    private String shopName;

    public CricketShopsModel() {
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public int getShopId() {
        return shopId;
    }

    /**
     * The mobile number stays a String, keeping the digits exactly as received, leading zeros
     * included.
     */
    public String getPrimaryMobile() {
        return primaryMobile;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
