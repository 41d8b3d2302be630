/*
 * Receives a fielding-insights payload as Gson parses it: a title, a list of innings that each
 * carry a title and rows of fielding data, help and share texts, and lock fields. Gson leaves a
 * field null when its key is absent from the response, and that includes both list fields and the
 * Integer isLocked, so readers must check for null before use.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of MatchFieldingInsihgtsModel, filled by Gson from the server JSON (snake_case keys).
 */
public class MatchFieldingInsihgtsModel {
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Null when the response has no inning key; an empty JSON array gives an empty list.
     */
    @Expose
    @SerializedName("inning")
    private ArrayList<Inning> inning;
    @Expose
    @SerializedName("help_video")
    private String helpVideo;
    @Expose
    @SerializedName("help_text")
    private String helpText;
    @Expose
    @SerializedName("share_text")
    private String shareText;

    public MatchFieldingInsihgtsModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<Inning> getInning() {
        return inning;
    }

    public void setInning(ArrayList<Inning> inning) {
        this.inning = inning;
    }

    public String getHelpVideo() {
        return helpVideo;
    }

    public void setHelpVideo(String helpVideo) {
        this.helpVideo = helpVideo;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    /** The rows of one inning, under its title. */
    public static class Inning {
        @Expose
        @SerializedName("title")
        private String title;
        /**
         * The rows for one inning; null when the key is absent.
         */
        @Expose
        @SerializedName("fielding_data")
        private ArrayList<FieldingInsightsData> fieldingData;

        public String getTitle() {
            return title;
        }

        public ArrayList<FieldingInsightsData> getFieldingData() {
            return fieldingData;
        }
    }

    /**
     * The lock fields are declared after the nested class. Gson maps each field by its annotation,
     * so the field's position in the class does not matter.
     */
    @Expose
    @SerializedName("is_locked")
    private Integer isLocked;

    public Integer getIsLocked() {
        return isLocked;
    }

    @Expose
    @SerializedName("lock_text")
    private String lockText;

    public String getLockText() {
        return lockText;
    }

    @Expose
    @SerializedName("lock_button_text")
    private String lockButtonText;

    public String getLockButtonText() {
        return lockButtonText;
    }
}
