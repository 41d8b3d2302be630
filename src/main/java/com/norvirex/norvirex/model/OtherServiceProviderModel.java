/*
 * Holds one service provider listing as the server sends it, filled by Gson from snake_case keys.
 * It has getters and no setters, so its values are fixed after parsing. Links, texts and the logo
 * stay raw strings, and Gson maps the market_place_media array into Media objects element by
 * element.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Model of OtherServiceProviderModel, filled by Gson from the server JSON (snake_case keys).
 */
public class OtherServiceProviderModel {
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("about_us")
    private String aboutUs;
    @Expose
    @SerializedName("facebook_link")
    private String facebookLink;
    @Expose
    @SerializedName("youtube_link")
    private String youtubeLink;
    @Expose
    @SerializedName("share_message")
    private String shareMessage;
    @Expose
    @SerializedName("partner_help_text")
    private String partnerHelpText;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("logo")
    private String logo;
    /**
     * Primitive int, so a missing service_provider_id reads as 0.
     */
    @Expose
    @SerializedName("service_provider_id")
    private int serviceProviderId;
    @Expose
    @SerializedName("service_name")
    private String serviceName;
    /**
     * Null when the key is absent; Gson builds each element as a Media.
     */
    @Expose
    @SerializedName("market_place_media")
    private List<Media> marketPlaceMedia;
    /**
     * Boxed Integer, so a missing is_partner stays null rather than 0.
     */
    @Expose
    @SerializedName("is_partner")
    private Integer isPartner;

    /**
     * Gson can create the instance through this constructor before it sets fields.
     */
    public OtherServiceProviderModel() {
    }

    public String getCityName() {
        return cityName;
    }

    public String getAddress() {
        return address;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public String getFacebookLink() {
        return facebookLink;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public String getPartnerHelpText() {
        return partnerHelpText;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getServiceProviderId() {
        return serviceProviderId;
    }

    public String getServiceName() {
        return serviceName;
    }

    /**
     * Returns the field itself, which may be null.
     */
    public List<Media> getMarketPlaceMedia() {
        return marketPlaceMedia;
    }

    /**
     * Returns the boxed value, which may be null; unboxing it without a check throws
     * NullPointerException.
     */
    public Integer isPartner() {
        return isPartner;
    }
}
