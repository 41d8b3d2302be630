/*
 * Holds one news feed entry and moves it between JSON, the UI and Android parcels. Three
 * constructors parse a JSONObject. The base one copies flat fields. The Context variant also
 * builds a Media list with a NewsFeedPagerAdapter and a statement list. The engagement-id variant
 * may fill teamHeadToHead from a nested "data" object with Gson. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, because a Parcel is read back by
 * position; the pager adapter is not among them.
 */
package com.norvirex.norvirex.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import utils.AppUtils;

import com.norvirex.norvirex.newsfeed.NewsFeedPagerAdapter;

public class NewsfeedCommonType implements Parcelable {
    /**
     * Lets Android rebuild entries from a parcel; createFromParcel leaves all field reading to the
     * Parcel constructor.
     */
    public static final Creator<NewsfeedCommonType> CREATOR = new Creator<NewsfeedCommonType>() {
        @Override
        public NewsfeedCommonType createFromParcel(Parcel source) {
            return new NewsfeedCommonType(source);
        }

        @Override
        public NewsfeedCommonType[] newArray(int size) {
            return new NewsfeedCommonType[size];
        }
    };
    /**
     * Starts as an empty list, so an entry parsed without a usable "media" array gives an empty
     * list rather than null; the Parcel constructor replaces it with whatever the parcel holds.
     */
    private List<Media> mediaList = new ArrayList<>();

    /**
     * Marked transient and left out of writeToParcel, so a copy rebuilt from a parcel, or by Gson,
     * which skips transient fields, has a null adapter until setNewsFeedPagerAdapter is called.
     */
    private transient NewsFeedPagerAdapter newsFeedPagerAdapter;
    int id;
    private int typeId;
    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or moving a
     * field on one side only shifts every later read and yields wrong values or a failed read.
     */
    public NewsfeedCommonType(Parcel in) {
        this.id = in.readInt();
        this.typeId = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        this.photo = in.readString();
        this.playerName = in.readString();
        this.bannerUrl = in.readString();
        this.redirectUrl = in.readString();
        this.publishedDate = in.readString();
        this.actionText = in.readString();
        this.actionButtonColor = in.readString();
        this.actionButtonTextColor = in.readString();
        this.couponCode = in.readString();
        // A list written as null comes back as null, so mediaList and statements can be null on a
        // parcelled copy even though mediaList starts empty on a fresh object.
        this.mediaList = in.createTypedArrayList(Media.CREATOR);
        this.statements = in.createStringArrayList();
        // Passes the model class's own loader so readValue can find that class when it rebuilds
        // the value stored by writeValue; a null value comes back as null.
        this.teamHeadToHead = (QuickInsightsStatementModel) in.readValue(QuickInsightsStatementModel.class.getClassLoader());
        this.isExternalLink = in.readInt();
        this.isOpenInExternalBrowser = in.readInt();
        this.isBrandPromotion = in.readInt();
        this.promotionId = in.readString();
        this.bannerType = in.readString();
        this.redirectionType = in.readString();
        this.redirectionId = in.readInt();
    }

    String title;
    String description;
    String photo;
    String playerName;
    String bannerUrl;
    String redirectUrl;
    String publishedDate;
    String actionText;
    String actionButtonColor;
    String actionButtonTextColor;
    String couponCode;
    private List<String> statements;
    QuickInsightsStatementModel teamHeadToHead;
    int isExternalLink;
    int isOpenInExternalBrowser;
    int isBrandPromotion;
    String promotionId;
    String bannerType;
    String redirectionType;
    int redirectionId;

    public NewsfeedCommonType() {
    }

    /**
     * Copies the flat fields of one feed item. For a missing key, org.json's optInt gives 0 and
     * optString gives an empty string. So absent numbers read as 0 and absent strings as "",
     * except the two button colours below.
     */
    public NewsfeedCommonType(JSONObject jsonObject) {
        this.setId(jsonObject.optInt("news_feed_content_id"));
        this.setTypeId(jsonObject.optInt("user_enagagement_id"));
        this.setTitle(jsonObject.optString("title"));
        this.setDescription(jsonObject.optString("description"));
        this.setPhoto(jsonObject.optString("photo"));
        this.setPlayerName(jsonObject.optString("name"));
        this.setBannerUrl(jsonObject.optString("banner_url"));
        this.setRedirectUrl(jsonObject.optString("redirect_url"));
        this.setActionText(jsonObject.optString("button_text"));
        // Each colour is set only when AppUtils.isNotEmptyString accepts it; otherwise the field
        // keeps its null default. The key is read twice, once for the test and once for the value.
        if (AppUtils.isNotEmptyString(jsonObject.optString("button_color"))) {
            this.setActionButtonColor(jsonObject.optString("button_color"));
        }
        if (AppUtils.isNotEmptyString(jsonObject.optString("button_text_color"))) {
            this.setActionButtonTextColor(jsonObject.optString("button_text_color"));
        }
        this.setCouponCode(jsonObject.optString("coupon_code"));
        // Converts the server timestamp from the pattern yyyy-MM-dd'T'HH:mm:ss to day-month-year
        // with a 12-hour clock and AM/PM marker, so the stored string is display text, not the raw
        // value.
        this.setPublishedDate(AppUtils.formatDate(jsonObject.optString("published_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy hh:mm a"));
        this.setIsExternalLink(jsonObject.optInt("is_external_link"));
        this.setIsOpenInExternalBrowser(jsonObject.optInt("is_open_in_external_browser"));
        this.setIsBrandPromotion(jsonObject.optInt("is_brand_promotion"));
        this.setPromotionId(jsonObject.optString("promotion_id"));
        this.setBannerType(jsonObject.optString("banner_type"));
        this.setRedirectionType(jsonObject.optString("redirection_type"));
        this.setRedirectionId(jsonObject.optInt("redirection_id"));
    }

    /**
     * Runs the base JSON constructor first, then adds the media items and statements. The media
     * items need the Context to build their adapter.
     */
    public NewsfeedCommonType(Context context, JSONObject jsonObject) {
        this(jsonObject);
        JSONArray jsonArray = jsonObject.optJSONArray("media");
        // A missing, non-array or empty "media" value skips this block, leaving mediaList as its
        // initial empty list and the adapter null.
        if (jsonArray != null && jsonArray.length() > 0) {
            ArrayList<Media> mediaList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length() ; i++) {
                mediaList.add(new Media(jsonArray.optJSONObject(i)));
            }
            this.setMediaList(mediaList);
            // Assigns the field directly and then through the setter, both to the same new adapter
            // built from this entry's media list.
            this.setNewsFeedPagerAdapter(newsFeedPagerAdapter = new NewsFeedPagerAdapter(context,mediaList,false));
        }

        // statements stays null unless the key holds a non-empty array. Each element is taken with
        // optString, so non-string elements are stored in string form: [1, "a"] gives ["1", "a"].
        if (jsonObject.has("statements")) {
            JSONArray statementsArray = jsonObject.optJSONArray("statements");
            if (statementsArray != null && statementsArray.length() > 0) {
                ArrayList<String> statementList = new ArrayList<>();
                for (int i = 0; i < statementsArray.length(); i++) {
                    statementList.add(statementsArray.optString(i));
                }
                this.setStatements(statementList);
            }
        }
    }

    /**
     * Builds the flat fields first. Only engagement ids 50 and 51 also parse teamHeadToHead; every
     * other id leaves it null.
     */
    public NewsfeedCommonType(JSONObject jsonObject, int engagementId) {
        this(jsonObject);
        if (engagementId == 50 || engagementId == 51) {
            Gson gson = new Gson();
            // Objects.requireNonNull makes a missing or non-object "data" value fail here with
            // NullPointerException. Otherwise Gson maps the object's JSON text onto
            // QuickInsightsStatementModel.
            this.setTeamHeadToHead(gson.fromJson(Objects.requireNonNull(jsonObject.optJSONObject("data")).toString(), QuickInsightsStatementModel.class));
        }
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.typeId);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.photo);
        dest.writeString(this.playerName);
        dest.writeString(this.bannerUrl);
        dest.writeString(this.redirectUrl);
        dest.writeString(this.publishedDate);
        dest.writeString(this.actionText);
        dest.writeString(this.actionButtonColor);
        dest.writeString(this.actionButtonTextColor);
        dest.writeString(this.couponCode);
        dest.writeTypedList(this.mediaList);
        dest.writeStringList(this.statements);
        dest.writeValue(this.teamHeadToHead);
        dest.writeInt(this.isExternalLink);
        dest.writeInt(this.isOpenInExternalBrowser);
        dest.writeInt(this.isBrandPromotion);
        dest.writeString(this.promotionId);
        dest.writeString(this.bannerType);
        dest.writeString(this.redirectionType);
        dest.writeInt(this.redirectionId);
    }

    public NewsFeedPagerAdapter getNewsFeedPagerAdapter() {
        return newsFeedPagerAdapter;
    }

    public void setNewsFeedPagerAdapter(NewsFeedPagerAdapter newsFeedPagerAdapter) {
        this.newsFeedPagerAdapter = newsFeedPagerAdapter;
    }
    public String getActionButtonColor() {
        return actionButtonColor;
    }

    public String getActionButtonTextColor() {
        return actionButtonTextColor;
    }

    public String getActionText() {
        return actionText;
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public int getIsBrandPromotion() {
        return isBrandPromotion;
    }

    public int getIsExternalLink() {
        return isExternalLink;
    }

    public int getIsOpenInExternalBrowser() {
        return isOpenInExternalBrowser;
    }

    public List<Media> getMediaList() {
        return mediaList;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public int getRedirectionId() {
        return redirectionId;
    }

    public String getRedirectionType() {
        return redirectionType;
    }

    public List<String> getStatements() {
        return statements;
    }

    public QuickInsightsStatementModel getTeamHeadToHead() {
        return teamHeadToHead;
    }

    public String getTitle() {
        return title;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setActionButtonColor(String actionButtonColor) {
        this.actionButtonColor = actionButtonColor;
    }

    public void setActionButtonTextColor(String actionButtonTextColor) {
        this.actionButtonTextColor = actionButtonTextColor;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsBrandPromotion(int isBrandPromotion) {
        this.isBrandPromotion = isBrandPromotion;
    }

    public void setIsExternalLink(int isExternalLink) {
        this.isExternalLink = isExternalLink;
    }

    public void setIsOpenInExternalBrowser(int isOpenInExternalBrowser) {
        this.isOpenInExternalBrowser = isOpenInExternalBrowser;
    }

    public void setMediaList(List<Media> mediaList) {
        this.mediaList = mediaList;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setRedirectionId(int redirectionId) {
        this.redirectionId = redirectionId;
    }

    public void setRedirectionType(String redirectionType) {
        this.redirectionType = redirectionType;
    }

    public void setStatements(List<String> statements) {
        this.statements = statements;
    }

    public void setTeamHeadToHead(QuickInsightsStatementModel teamHeadToHead) {
        this.teamHeadToHead = teamHeadToHead;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
