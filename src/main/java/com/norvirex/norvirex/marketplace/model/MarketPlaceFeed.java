package com.norvirex.norvirex.marketplace.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norvirex.norvirex.model.NewsfeedCommonType;

/**
 * Model of MarketPlaceFeed, filled by Gson from the server JSON (snake_case keys).
 */
public class MarketPlaceFeed {
    @Expose
    @SerializedName("is_like")
    public int isLike;
    @Expose
    @SerializedName("is_bookmark")
    public int isBookmark;
    @Expose
    @SerializedName("is_show_all_cities")
    public int isShowAllCities;
    @Expose
    @SerializedName("market_place_data")
    private String marketPlaceData;
    @Expose
    @SerializedName("item_type")
    private int itemType;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("total_likes")
    private int totalLikes;
    @Expose
    @SerializedName("market_place_id")
    private int marketPlaceId;
    @Expose
    @SerializedName("card_title")
    private String cardTitle;
    @Expose
    @SerializedName("cities")
    private String cities;
    @Expose
    @SerializedName("location_text")
    private String locationText;
    @Expose
    @SerializedName("is_view_saved_collection")
    private boolean isViewSavedCollection;
    @Expose
    @SerializedName("newsfeed_common_type")
    private NewsfeedCommonType newsfeedCommonType;
    @Expose
    @SerializedName("market_brand_list")
    private String marketBrandList;
    @Expose
    @SerializedName("market_brand_ad_model")
    private MarketBrandAdModel marketBrandAdModel;
    @Expose
    @SerializedName("published_date")
    private String publishedDate;
    @Expose
    @SerializedName("total_views")
    private int totalViews;

    public MarketPlaceFeed() {
    }

    public String getMarketPlaceData() {
        return marketPlaceData;
    }

    public void setMarketPlaceData(String marketPlaceData) {
        this.marketPlaceData = marketPlaceData;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public void setTotalLikes(int totalLikes) {
        this.totalLikes = totalLikes;
    }

    public int getMarketPlaceId() {
        return marketPlaceId;
    }

    public void setMarketPlaceId(int marketPlaceId) {
        this.marketPlaceId = marketPlaceId;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public String getCities() {
        return cities;
    }

    public void setCities(String cities) {
        this.cities = cities;
    }

    public String getLocationText() {
        return locationText;
    }

    public void setLocationText(String locationText) {
        this.locationText = locationText;
    }

    public boolean isViewSavedCollection() {
        return isViewSavedCollection;
    }

    public void setViewSavedCollection(boolean isViewSavedCollection) {
        this.isViewSavedCollection = isViewSavedCollection;
    }

    public NewsfeedCommonType getNewsfeedCommonType() {
        return newsfeedCommonType;
    }

    public void setNewsfeedCommonType(NewsfeedCommonType newsfeedCommonType) {
        this.newsfeedCommonType = newsfeedCommonType;
    }

    public String getMarketBrandList() {
        return marketBrandList;
    }

    public void setMarketBrandList(String marketBrandList) {
        this.marketBrandList = marketBrandList;
    }

    public MarketBrandAdModel getMarketBrandAdModel() {
        return marketBrandAdModel;
    }

    public void setMarketBrandAdModel(MarketBrandAdModel marketBrandAdModel) {
        this.marketBrandAdModel = marketBrandAdModel;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public int getTotalViews() {
        return totalViews;
    }

    public void setTotalViews(int totalViews) {
        this.totalViews = totalViews;
    }
}
