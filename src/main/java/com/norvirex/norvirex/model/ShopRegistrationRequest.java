/*
 * Packs the shop registration form into one object that Gson serializes as the request body, each
 * field under its snake_case key. There are no getters or setters, so the full constructor is the
 * only way to fill it in code.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A cricket shop to add (booking/add-sport-shop) or update: the fields of the shop registration
 * form, under the keys of the shop rows (shop_name, contact_person_name, primary_mobile).
 */
public class ShopRegistrationRequest {
    /**
     * Serialized as a number even when it is 0; with no setter, its value is fixed at
     * construction.
     */
    @Expose
    @SerializedName("shop_id")
    private int shopId;
    @Expose
    @SerializedName("shop_name")
    private String shopName;
    @Expose
    @SerializedName("contact_person_name")
    private String contactPersonName;
    @Expose
    @SerializedName("primary_mobile")
    private String primaryMobile;
    @Expose
    @SerializedName("secondary_mobile")
    private String secondaryMobile;
    /**
     * Phone parts are Strings, so leading zeros in codes and numbers survive serialization.
     */
    @Expose
    @SerializedName("std_code")
    private String stdCode;
    @Expose
    @SerializedName("landline_number")
    private String landlineNumber;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("city_id")
    private int cityId;
    @Expose
    @SerializedName("about_us")
    private String aboutUs;

    public ShopRegistrationRequest() {
    }

    /**
     * Parameters are positional and several Strings sit next to each other, so swapping
     * primaryMobile and secondaryMobile, or stdCode and landlineNumber, still compiles but sends
     * the values under the wrong keys.
     */
    public ShopRegistrationRequest(int shopId, String shopName, String contactPersonName, String primaryMobile, String secondaryMobile,
                                   String stdCode, String landlineNumber, String address, int cityId, String aboutUs) {
        // Each argument is stored as is; under Gson's default settings a null String field is left
        // out of the JSON rather than sent as null.
        this.shopId = shopId;
        this.shopName = shopName;
        this.contactPersonName = contactPersonName;
        this.primaryMobile = primaryMobile;
        this.secondaryMobile = secondaryMobile;
        this.stdCode = stdCode;
        this.landlineNumber = landlineNumber;
        this.address = address;
        this.cityId = cityId;
        this.aboutUs = aboutUs;
    }
}
