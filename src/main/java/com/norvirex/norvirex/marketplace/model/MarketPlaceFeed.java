/*
 * One row of the marketplace feed; its itemType picks among the post, header, start-selling,
 * featured-brand and custom-ad kinds. Rows come either from Gson directly or from the JSONObject
 * constructor, which parses the object with Gson and copies each field over. The flag that expands
 * a row's city list is transient, so parsing never sets it and it starts false. Rows move between
 * screens as Parcelables, written and read field by field in one fixed order. The like and
 * bookmark ints are public and also have accessors, so both paths change the same value.
 */
package com.norvirex.norvirex.marketplace.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norvirex.norvirex.model.NewsfeedCommonType;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Model of MarketPlaceFeed, filled by Gson from the server JSON (snake_case keys).
 */
public class MarketPlaceFeed implements MultiItemEntity, Parcelable {
    /**
     * Row kinds of the marketplace feed ("item_type"); 0 rows are dropped by the feed.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_POST = 2;
    public static final int TYPE_START_SELLING = 3;
    public static final int TYPE_FEATURES_BRAND = 4;
    public static final int TYPE_CUSTOM_ADS = 5;

    /**
     * An int, not a boolean; isLike() and setLike() read and write this same field.
     */
    @Expose
    @SerializedName("is_like")
    public int isLike;
    @Expose
    @SerializedName("is_bookmark")
    public int isBookmark;
    /**
     * The row shows all the post's cities instead of the first one (set by the feed's "more" tap).
     */
    public transient boolean isShowAllCities;
    @Expose
    @SerializedName("market_place_data")
    private MarketPlaceData marketPlaceData;
    /**
     * Compared against the TYPE_ constants above; a row whose JSON has no "item_type" keeps the
     * int default 0.
     */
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
    /**
     * A single string, unlike the City list in MarketPlaceDetailsData; null when the key is
     * absent.
     */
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
    private ArrayList<MarketBrandDataModel> marketBrandList;
    @Expose
    @SerializedName("market_brand_ad_model")
    private MarketBrandAdModel marketBrandAdModel;
    @Expose
    @SerializedName("published_date")
    private String publishedDate;
    @Expose
    @SerializedName("total_views")
    private int totalViews;

    /**
     * Gson creates the instance through this constructor and then sets each field from the JSON.
     */
    public MarketPlaceFeed() {
    }

    /**
     * A feed row from the server's JSON (the same keys Gson reads).
     */
    public MarketPlaceFeed(JSONObject json) {
        // A constructor cannot replace this, so a temporary instance is parsed and its fields
        // copied one by one. A new field must be copied here too, or rows built from a JSONObject
        // drop it. A JSON value of the wrong type makes Gson throw out of this constructor.
        // isShowAllCities is not copied and stays false.
        MarketPlaceFeed feed = new Gson().fromJson(json.toString(), MarketPlaceFeed.class);
        isLike = feed.isLike;
        isBookmark = feed.isBookmark;
        marketPlaceData = feed.marketPlaceData;
        itemType = feed.itemType;
        id = feed.id;
        totalLikes = feed.totalLikes;
        marketPlaceId = feed.marketPlaceId;
        cardTitle = feed.cardTitle;
        cities = feed.cities;
        locationText = feed.locationText;
        isViewSavedCollection = feed.isViewSavedCollection;
        newsfeedCommonType = feed.newsfeedCommonType;
        marketBrandList = feed.marketBrandList;
        marketBrandAdModel = feed.marketBrandAdModel;
        publishedDate = feed.publishedDate;
        totalViews = feed.totalViews;
    }

    /**
     * Reads in exactly the order writeToParcel writes. A field added to one method must go in at
     * the same point in the other, or every later value comes from the wrong slot. The brand list
     * and brand ad stay null after unparcelling.
     */
    protected MarketPlaceFeed(Parcel in) {
        isLike = in.readInt();
        isBookmark = in.readInt();
        // The transient expand flag is parcelled as one byte, so unlike the JSON path it survives
        // the trip to another screen.
        isShowAllCities = in.readByte() != 0;
        // MarketPlaceData's class loader lets the nested Parcelable's class be found when it is
        // read back. A null written by writeParcelable reads back as null.
        marketPlaceData = in.readParcelable(MarketPlaceData.class.getClassLoader());
        itemType = in.readInt();
        id = in.readString();
        totalLikes = in.readInt();
        marketPlaceId = in.readInt();
        cardTitle = in.readString();
        cities = in.readString();
        locationText = in.readString();
        isViewSavedCollection = in.readByte() != 0;
        newsfeedCommonType = in.readParcelable(NewsfeedCommonType.class.getClassLoader());
        publishedDate = in.readString();
        totalViews = in.readInt();
    }

    /**
     * The brand list and brand ad of the non-post rows are not parcelled; only post rows are
     * passed to other screens.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isLike);
        dest.writeInt(isBookmark);
        dest.writeByte((byte) (isShowAllCities ? 1 : 0));
        dest.writeParcelable(marketPlaceData, flags);
        dest.writeInt(itemType);
        dest.writeString(id);
        dest.writeInt(totalLikes);
        dest.writeInt(marketPlaceId);
        dest.writeString(cardTitle);
        dest.writeString(cities);
        dest.writeString(locationText);
        dest.writeByte((byte) (isViewSavedCollection ? 1 : 0));
        dest.writeParcelable(newsfeedCommonType, flags);
        dest.writeString(publishedDate);
        dest.writeInt(totalViews);
    }

    /**
     * The parcel holds no file descriptors, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework uses this to rebuild rows from a Parcel, one at a time or into arrays.
     */
    public static final Creator<MarketPlaceFeed> CREATOR = new Creator<MarketPlaceFeed>() {
        @Override
        public MarketPlaceFeed createFromParcel(Parcel in) {
            return new MarketPlaceFeed(in);
        }

        @Override
        public MarketPlaceFeed[] newArray(int size) {
            return new MarketPlaceFeed[size];
        }
    };

    /**
     * Returns the raw int of "is_like", not a boolean.
     */
    public int isLike() {
        return isLike;
    }

    public void setLike(int isLike) {
        this.isLike = isLike;
    }

    public int isBookmark() {
        return isBookmark;
    }

    public void setBookmark(int isBookmark) {
        this.isBookmark = isBookmark;
    }

    /**
     * The expand flag has no getter; the public field is read directly.
     */
    public void setShowAllCities(boolean isShowAllCities) {
        this.isShowAllCities = isShowAllCities;
    }

    public MarketPlaceData getMarketPlaceData() {
        return marketPlaceData;
    }

    public void setMarketPlaceData(MarketPlaceData marketPlaceData) {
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

    public ArrayList<MarketBrandDataModel> getMarketBrandList() {
        return marketBrandList;
    }

    public void setMarketBrandList(ArrayList<MarketBrandDataModel> marketBrandList) {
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
