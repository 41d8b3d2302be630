/*
 * Holds one marketplace post's detail response: the post data, the seller or job user behind it,
 * the cities it lists and its media. Gson builds it through the public no-argument constructor and
 * sets the four fields from the matching JSON keys. The getters and setters only read and replace
 * those references. A key absent from the JSON leaves its field null, so callers must check the
 * objects and lists before use.
 */
package com.norvirex.norvirex.marketplace.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.City;
import java.util.ArrayList;

/**
 * Model of MarketPlaceDetailsData, filled by Gson from the server JSON (snake_case keys).
 */
public class MarketPlaceDetailsData {
    @Expose
    @SerializedName("market_place_data")
    private MarketPlaceData marketPlaceData;
    @Expose
    @SerializedName("seller_or_job_user_info")
    private SellerOrJobUserInfo sellerOrJobUserInfo;
    /**
     * Null when the response has no "cities" key; an empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("cities")
    private ArrayList<City> cities;
    @Expose
    @SerializedName("market_place_media")
    private ArrayList<Media> marketPlaceMedia;

    public MarketPlaceDetailsData() {
    }

    public MarketPlaceData getMarketPlaceData() {
        return marketPlaceData;
    }

    public void setMarketPlaceData(MarketPlaceData marketPlaceData) {
        this.marketPlaceData = marketPlaceData;
    }

    public SellerOrJobUserInfo getSellerOrJobUserInfo() {
        return sellerOrJobUserInfo;
    }

    public void setSellerOrJobUserInfo(SellerOrJobUserInfo sellerOrJobUserInfo) {
        this.sellerOrJobUserInfo = sellerOrJobUserInfo;
    }

    public ArrayList<City> getCities() {
        return cities;
    }

    public void setCities(ArrayList<City> cities) {
        this.cities = cities;
    }

    public ArrayList<Media> getMarketPlaceMedia() {
        return marketPlaceMedia;
    }

    public void setMarketPlaceMedia(ArrayList<Media> marketPlaceMedia) {
        this.marketPlaceMedia = marketPlaceMedia;
    }
}
