/*
 * Describes the user behind a marketplace or job post: two ids, name, city, profile photo, and the
 * int values is_brand_seller and is_user_profile_photo. Gson builds it with the no-argument
 * constructor and fills each field by key. The two int values have read accessors but no setters,
 * so code that changes them must write the public fields.
 */
package com.norvirex.norvirex.marketplace.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of SellerOrJobUserInfo, filled by Gson from the server JSON (snake_case keys).
 */
public class SellerOrJobUserInfo {
    @Expose
    @SerializedName("is_brand_seller")
    public int isBrandSeller;
    @Expose
    @SerializedName("is_user_profile_photo")
    public int isUserProfilePhoto;
    /**
     * Distinct from userId below; each is 0 when its key is missing.
     */
    @Expose
    @SerializedName("seller_or_job_user_id")
    private int sellerOrJobUserId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    @Expose
    @SerializedName("user_id")
    private int userId;

    public SellerOrJobUserInfo() {
    }

    public int isBrandSeller() {
        return isBrandSeller;
    }

    public int isUserProfilePhoto() {
        return isUserProfilePhoto;
    }

    public int getSellerOrJobUserId() {
        return sellerOrJobUserId;
    }

    public void setSellerOrJobUserId(int sellerOrJobUserId) {
        this.sellerOrJobUserId = sellerOrJobUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
