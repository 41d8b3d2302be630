/*
 * Describes one tip tied to a video, built from a JSON object, from a video id and title, or from
 * a Parcel. The JSON constructor reads fallback keys first and override keys after them, so a
 * later key replaces an earlier one when both are present. writeToParcel and the Parcel
 * constructor share one field order, which must be kept in step.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import utils.AppUtils;

public class CricketTips implements Parcelable {
    /**
     * Filled from news_feed_content_id by the JSON constructor. When that key is present, it also
     * becomes tipId.
     */
    int id;
    private int tipId = 0;
    private String title, description;
    private String seekToTime;
    private String videoId;
    /**
     * Starts at 0 and is set only through setCurrentTime or the Parcel, never from JSON.
     */
    private float currentTime = 0f;
    private int redirectId = 0;
    String redirectUrl, redirectType, actionText;
    String actionButtonColor;
    String actionButtonTextColor;

    public CricketTips(String videoId, String title) {
        this.videoId = videoId;
        this.title = title;
    }

    public String getSeekToTime() {
        return seekToTime;
    }

    public void setSeekToTime(String seekToTime) {
        this.seekToTime = seekToTime;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }


    /**
     * Android reads this public static field by name to rebuild tips from a Parcel.
     */
    public static final Creator<CricketTips> CREATOR = new Creator<CricketTips>() {
        @Override
        public CricketTips createFromParcel(Parcel parcel) {
            return new CricketTips(parcel);
        }

        @Override
        public CricketTips[] newArray(int i) {
            return new CricketTips[i];
        }
    };

    public float getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(float currentTime) {
        this.currentTime = currentTime;
    }

    public CricketTips() {
    }

    public int getTipId() {
        return tipId;
    }

    public void setTipId(int tipId) {
        this.tipId = tipId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * optInt and optString give 0 and an empty string for absent keys instead of throwing, so a
     * sparse JSON object still produces a tip.
     */
    public CricketTips(JSONObject tipsObj) {
        this.setId(tipsObj.optInt("news_feed_content_id"));
        this.setTitle(tipsObj.optString("title"));
        // tipId takes cricket_tip_id first, and news_feed_content_id overrides it when present.
        // For example, {cricket_tip_id: 5, news_feed_content_id: 9} yields tipId 9 and id 9.
        this.setTipId(tipsObj.optInt("cricket_tip_id"));

        if (tipsObj.has("news_feed_content_id")) {
            this.setTipId(tipsObj.optInt("news_feed_content_id"));
        }

        // When the question key is present, it replaces the value read from title.
        if (tipsObj.has("question")) {
            this.setTitle(tipsObj.optString("question"));
        }

        // Guarded by has, so a JSON without video_id leaves videoId null rather than an empty
        // string.
        if (tipsObj.has("video_id")) {
            this.setVideoId(tipsObj.optString("video_id"));
        }

        // Reads t first, then video_time overrides it when that key exists. For example, {t: "30",
        // video_time: "45"} gives "45".
        this.setSeekToTime(tipsObj.optString("t"));

        if (tipsObj.has("video_time")) {
            this.setSeekToTime(tipsObj.optString("video_time"));
        }

        this.setDescription(tipsObj.optString("description"));
        this.setRedirectUrl(tipsObj.optString("redirect_url"));
        this.setRedirectType(tipsObj.optString("redirect_type"));
        this.setRedirectId(tipsObj.optInt("redirect_id"));
        this.setActionText(tipsObj.optString("button_text"));

        // The colours are set only when AppUtils.isNotEmptyString accepts the value. Otherwise
        // each colour field stays null.
        if (AppUtils.isNotEmptyString(tipsObj.optString("button_color")))
            this.setActionButtonColor(tipsObj.optString("button_color"));

        if (AppUtils.isNotEmptyString(tipsObj.optString("button_text_color")))
            this.setActionButtonTextColor(tipsObj.optString("button_text_color"));

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getActionButtonTextColor() {
        return actionButtonTextColor;
    }

    public void setActionButtonTextColor(String actionButtonTextColor) {
        this.actionButtonTextColor = actionButtonTextColor;
    }

    public String getActionButtonColor() {
        return actionButtonColor;
    }

    public void setActionButtonColor(String actionButtonColor) {
        this.actionButtonColor = actionButtonColor;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public int getRedirectId() {
        return redirectId;
    }

    public void setRedirectId(int redirectId) {
        this.redirectId = redirectId;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public CricketTips(Parcel in) {
        // Reads in exactly the order writeToParcel writes: an int, two strings, an int, a string,
        // a float, a string, an int, then three strings. Any change must be mirrored there.
        id = in.readInt();
        videoId = in.readString();
        title = in.readString();
        tipId = in.readInt();
        seekToTime = in.readString();
        currentTime = in.readFloat();
        redirectUrl = in.readString();
        redirectId = in.readInt();
        actionText = in.readString();
        actionButtonColor = in.readString();
        actionButtonTextColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(videoId);
        dest.writeString(title);
        dest.writeInt(tipId);
        dest.writeString(seekToTime);
        dest.writeFloat(currentTime);
        dest.writeString(redirectUrl);
        dest.writeInt(redirectId);
        dest.writeString(actionText);
        dest.writeString(actionButtonColor);
        dest.writeString(actionButtonTextColor);
    }
}
