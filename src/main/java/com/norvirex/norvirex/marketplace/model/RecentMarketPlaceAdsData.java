package com.norvirex.norvirex.marketplace.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of RecentMarketPlaceAdsData, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class RecentMarketPlaceAdsData implements Parcelable {

    @Expose
    @SerializedName("item_type")
    private int itemType;
    @Expose
    @SerializedName("market_place_ads")
    private String marketPlaceAds;

    public RecentMarketPlaceAdsData() {
    }

    public int getItemType() {
        return itemType;
    }

    public String getMarketPlaceAds() {
        return marketPlaceAds;
    }

    protected RecentMarketPlaceAdsData(Parcel in) {
        itemType = in.readInt();
        marketPlaceAds = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeString(marketPlaceAds);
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
