/*
 * Gson fills the public fields of one marketplace post, and Parcelable lets the post travel in an
 * Intent or Bundle. The Parcel constructor reads values in exactly the order writeToParcel writes
 * them: fourteen strings, then ten ints, then the city list and the media list. A field added,
 * removed or moved must change in the same slot in both places. Otherwise every later value is
 * read into the wrong field.
 */
package com.norvirex.norvirex.marketplace.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Media;
import java.util.ArrayList;

/**
 * A marketplace post ("market_place_data" of a feed row and of the post details): what is sold, by whom, where, its media and how the seller is contacted (contact_type CALL_ME, CHAT, EMAIL_ME, WEBSITE, WHATSAPP_ME).
 */
public class MarketPlaceData implements Parcelable {
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("contact_type")
    public String contactType;
    @Expose
    @SerializedName("seller_name")
    public String sellerName;
    @Expose
    @SerializedName("website_url")
    public String websiteUrl;
    @Expose
    @SerializedName("mobile")
    public String mobile;
    @Expose
    @SerializedName("country_code")
    public String countryCode;
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("action_button_name")
    public String actionButtonName;
    @Expose
    @SerializedName("share_message")
    public String shareMessage;
    @Expose
    @SerializedName("profile_photo")
    public String profilePhoto;
    /**
     * Price is kept as text, with the currency symbol in a field of its own.
     */
    @Expose
    @SerializedName("price")
    public String price;
    @Expose
    @SerializedName("currency_symbol")
    public String currencySymbol;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("posted_date")
    public String postedDate;
    @Expose
    @SerializedName("seller_id")
    public int sellerId;
    /**
     * This and the other flags are ints, and they read 0 when their keys are absent.
     */
    @Expose
    @SerializedName("is_available")
    public int isAvailable;
    @Expose
    @SerializedName("user_id")
    public int userId;
    @Expose
    @SerializedName("is_active")
    public int isActive;
    @Expose
    @SerializedName("total_view")
    public int totalView;
    @Expose
    @SerializedName("market_place_id")
    public int marketPlaceId;
    @Expose
    @SerializedName("is_publish")
    public int isPublish;
    @Expose
    @SerializedName("is_draft")
    public int isDraft;
    @Expose
    @SerializedName("market_place_brand_id")
    public int marketPlaceBrandId;
    @Expose
    @SerializedName("is_brand_post")
    public int isBrandPost;
    /**
     * Parsed into City objects and carried through the parcel with City.CREATOR.
     */
    @Expose
    @SerializedName("cities")
    public ArrayList<City> cities;
    @Expose
    @SerializedName("market_place_media")
    public ArrayList<Media> marketPlaceMedia;

    public MarketPlaceData() {
    }

    protected MarketPlaceData(Parcel in) {
        title = in.readString();
        contactType = in.readString();
        sellerName = in.readString();
        websiteUrl = in.readString();
        mobile = in.readString();
        countryCode = in.readString();
        email = in.readString();
        actionButtonName = in.readString();
        shareMessage = in.readString();
        profilePhoto = in.readString();
        price = in.readString();
        currencySymbol = in.readString();
        description = in.readString();
        postedDate = in.readString();
        sellerId = in.readInt();
        isAvailable = in.readInt();
        userId = in.readInt();
        isActive = in.readInt();
        totalView = in.readInt();
        marketPlaceId = in.readInt();
        isPublish = in.readInt();
        isDraft = in.readInt();
        marketPlaceBrandId = in.readInt();
        isBrandPost = in.readInt();
        // A list written as null by writeTypedList comes back null here, not empty.
        cities = in.createTypedArrayList(City.CREATOR);
        marketPlaceMedia = in.createTypedArrayList(Media.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(contactType);
        dest.writeString(sellerName);
        dest.writeString(websiteUrl);
        dest.writeString(mobile);
        dest.writeString(countryCode);
        dest.writeString(email);
        dest.writeString(actionButtonName);
        dest.writeString(shareMessage);
        dest.writeString(profilePhoto);
        dest.writeString(price);
        dest.writeString(currencySymbol);
        dest.writeString(description);
        dest.writeString(postedDate);
        dest.writeInt(sellerId);
        dest.writeInt(isAvailable);
        dest.writeInt(userId);
        dest.writeInt(isActive);
        dest.writeInt(totalView);
        dest.writeInt(marketPlaceId);
        dest.writeInt(isPublish);
        dest.writeInt(isDraft);
        dest.writeInt(marketPlaceBrandId);
        dest.writeInt(isBrandPost);
        dest.writeTypedList(cities);
        dest.writeTypedList(marketPlaceMedia);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild posts from a parcel, for example when reading them back
     * from Intent extras.
     */
    public static final Creator<MarketPlaceData> CREATOR = new Creator<MarketPlaceData>() {
        @Override
        public MarketPlaceData createFromParcel(Parcel in) {
            return new MarketPlaceData(in);
        }

        @Override
        public MarketPlaceData[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new MarketPlaceData[size];
        }
    };
}
