package com.norvirex.norvirex.marketplace.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of MarketBrandAdModel, filled by Gson from the server JSON (snake_case keys).
 */
public class MarketBrandAdModel {
    @Expose
    @SerializedName("market_brand_ad_media")
    private String marketBrandAdMedia;

    public MarketBrandAdModel() {
    }

    public String getMarketBrandAdMedia() {
        return marketBrandAdMedia;
    }
}
