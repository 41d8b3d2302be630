/*
 * One selectable option with a title, a media string, purchase-plan text and a type. Only Gson
 * sets them, since no setters exist.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of LiveStreamOptionSelectionModel, filled by Gson from the server JSON (snake_case keys).
 */
public class LiveStreamOptionSelectionModel {
    @Expose
    @SerializedName("purchase_plan_text")
    private String purchasePlanText;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("media")
    private String media;

    public LiveStreamOptionSelectionModel() {
    }

    public String getPurchasePlanText() {
        return purchasePlanText;
    }

    public String getTitle() {
        return title;
    }

    public String getMedia() {
        return media;
    }

    /**
     * The type is a free-form string, so any branching on it compares text and must handle null
     * when the key is missing.
     */
    @Expose
    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }
}
