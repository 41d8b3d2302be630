/*
 * Holds one entry of the features list in ProLandingV3Model: two title-and-description pairs read
 * by Gson. It has only getters, so the values come from deserialisation alone and stay null for
 * absent keys.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of ProLandingV3Feature, filled by Gson from the server JSON (snake_case keys).
 */
public class ProLandingV3Feature {
    @Expose
    @SerializedName("title1")
    private String title1;
    @Expose
    @SerializedName("description1")
    private String description1;
    @Expose
    @SerializedName("title2")
    private String title2;
    @Expose
    @SerializedName("description2")
    private String description2;

    public ProLandingV3Feature() {
    }

    public String getTitle1() {
        return title1;
    }

    public String getDescription1() {
        return description1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getDescription2() {
        return description2;
    }
}
