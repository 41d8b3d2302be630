/*
 * Holds a live-stream provider's profile, its name, city, match count, about text, social links,
 * id and logo, as filled by Gson from the named keys; it has getters only, so its values change
 * only through parsing.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of StreamProviderModel, filled by Gson from the server JSON (snake_case keys).
 */
public class StreamProviderModel {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    /**
     * Kept as a String as the server sends it, so a caller needing a number must parse it; null
     * when the key is missing.
     */
    @Expose
    @SerializedName("match_count")
    private String matchCount;
    @Expose
    @SerializedName("about_us")
    private String aboutUs;
    @Expose
    @SerializedName("facebook_link")
    private String facebookLink;
    @Expose
    @SerializedName("youtube_link")
    private String youtubeLink;
    /**
     * The only int field; zero when the key is missing.
     */
    @Expose
    @SerializedName("live_stream_provider_id")
    private int liveStreamProviderId;
    @Expose
    @SerializedName("logo")
    private String logo;

    public StreamProviderModel() {
    }

    public String getCityName() {
        return cityName;
    }

    public String getMatchCount() {
        return matchCount;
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

    public int getLiveStreamProviderId() {
        return liveStreamProviderId;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }
}
