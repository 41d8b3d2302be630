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
    @Expose
    @SerializedName("inning")
    private ArrayList<Object> inning;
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

    public ArrayList<Object> getInning() {
        return inning;
    }

    public void setInning(ArrayList<Object> inning) {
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
}
