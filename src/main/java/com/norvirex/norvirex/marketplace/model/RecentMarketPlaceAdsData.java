package com.norvirex.norvirex.marketplace.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of RecentMarketPlaceAdsData, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class RecentMarketPlaceAdsData implements Parcelable {
    /** itemType of a market post row and of the "learn more" row. */
    public static final int TYPE_MARKET_POST = 1;
    public static final int TYPE_LEARN_MORE = 2;


    @Expose
    @SerializedName("item_type")
    private int itemType;
    @Expose
    @SerializedName("market_place_ads")
    private Post marketPlaceAds;

    public RecentMarketPlaceAdsData() {
    }

    /**
     * A related-ads row from the server's JSON (the same keys Gson reads).
     */
    public RecentMarketPlaceAdsData(org.json.JSONObject json) {
        RecentMarketPlaceAdsData data = new com.google.gson.Gson().fromJson(json.toString(), RecentMarketPlaceAdsData.class);
        itemType = data.itemType;
        marketPlaceAds = data.marketPlaceAds;
    }

    public int getItemType() {
        return itemType;
    }

    public Post getMarketPlaceAds() {
        return marketPlaceAds;
    }

    protected RecentMarketPlaceAdsData(Parcel in) {
        itemType = in.readInt();
        marketPlaceAds = new com.google.gson.Gson().fromJson(in.readString(), Post.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeString(marketPlaceAds == null ? null : new com.google.gson.Gson().toJson(marketPlaceAds));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecentMarketPlaceAdsData> CREATOR = new Creator<RecentMarketPlaceAdsData>() {
        @Override
        public RecentMarketPlaceAdsData createFromParcel(Parcel in) {
            return new RecentMarketPlaceAdsData(in);
        }

        @Override
        public RecentMarketPlaceAdsData[] newArray(int size) {
            return new RecentMarketPlaceAdsData[size];
        }
    };
}
