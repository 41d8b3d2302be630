/*
 * Holds one brand's name, logo and id as Gson reads them from JSON. Only the id has a setter, so
 * name and logo keep whatever parsing gave them.
 */
package com.norvirex.norvirex.marketplace.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of MarketBrandDataModel, filled by Gson from the server JSON (snake_case keys).
 */
public class MarketBrandDataModel {
    @Expose
    @SerializedName("marketplace_brand_name")
    private String marketplaceBrandName;
    @Expose
    @SerializedName("marketplace_brand_logo")
    private String marketplaceBrandLogo;
    /**
     * An int, so it reads 0 when the key is absent from the JSON.
     */
    @Expose
    @SerializedName("marketplace_brand_id")
    private int marketplaceBrandId;

    public MarketBrandDataModel() {
    }

    public String getMarketplaceBrandName() {
        return marketplaceBrandName;
    }

    public String getMarketplaceBrandLogo() {
        return marketplaceBrandLogo;
    }

    public int getMarketplaceBrandId() {
        return marketplaceBrandId;
    }

    public void setMarketplaceBrandId(int marketplaceBrandId) {
        this.marketplaceBrandId = marketplaceBrandId;
    }
}
