/*
 * Carries a seller's marketplace profile: name, city, creation date, photo, seller id, a nested
 * settings object and the list of that seller's posts. Gson creates it with the no-argument
 * constructor and fills each field from its key, including the nested SellerSetting and the Post
 * items under "my_post". Absent keys leave the objects and the list null and the seller id 0, so
 * callers must check before reading.
 */
package com.norvirex.norvirex.marketplace.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of MarketPlaceProfileModel, filled by Gson from the server JSON (snake_case keys).
 */
public class MarketPlaceProfileModel {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("created_date")
    private String createdDate;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    @Expose
    @SerializedName("seller_setting")
    private SellerSetting sellerSetting;
    /**
     * Each element is a Post parsed with Post's own keys. The list is null rather than empty when
     * "my_post" is missing.
     */
    @Expose
    @SerializedName("my_post")
    private ArrayList<Post> myPost;
    @Expose
    @SerializedName("seller_id")
    private int sellerId;

    public MarketPlaceProfileModel() {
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

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public SellerSetting getSellerSetting() {
        return sellerSetting;
    }

    public void setSellerSetting(SellerSetting sellerSetting) {
        this.sellerSetting = sellerSetting;
    }

    public ArrayList<Post> getMyPost() {
        return myPost;
    }

    public void setMyPost(ArrayList<Post> myPost) {
        this.myPost = myPost;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    /**
     * The seller's own settings ("seller_setting"): the header of their active posts.
     */
    public static class SellerSetting {
        /**
         * Public with no accessors; null when "seller_setting" lacks this key.
         */
        @SerializedName("my_active_header_title")
        public String myActiveHeaderTitle;
    }
}
