package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Model of GraphConfig, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class GraphConfig implements Parcelable {
    @Expose
    @SerializedName("color")
    public List<String> color;
    @Expose
    @SerializedName("is_locked")
    public int isLocked;
    @Expose
    @SerializedName("lock_text")
    private String lockText;
    @Expose
    @SerializedName("lock_button_text")
    private String lockButtonText;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("help_video")
    private String helpVideo;
    @Expose
    @SerializedName("share_text")
    private String shareText;
    @Expose
    @SerializedName("help_text")
    private String helpText;

    public GraphConfig() {
    }

    public String getLockText() {
        return lockText;
    }

    public void setLockText(String lockText) {
        this.lockText = lockText;
    }

    public String getLockButtonText() {
        return lockButtonText;
    }

    public void setLockButtonText(String lockButtonText) {
        this.lockButtonText = lockButtonText;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHelpVideo() {
        return helpVideo;
    }

    public void setHelpVideo(String helpVideo) {
        this.helpVideo = helpVideo;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    protected GraphConfig(Parcel in) {
        color = (List<String>) in.readValue(getClass().getClassLoader());
        isLocked = in.readInt();
        lockText = in.readString();
        lockButtonText = in.readString();
        name = in.readString();
        helpVideo = in.readString();
        shareText = in.readString();
        helpText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(color);
        dest.writeInt(isLocked);
        dest.writeString(lockText);
        dest.writeString(lockButtonText);
        dest.writeString(name);
        dest.writeString(helpVideo);
        dest.writeString(shareText);
        dest.writeString(helpText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GraphConfig> CREATOR = new Creator<GraphConfig>() {
        @Override
        public GraphConfig createFromParcel(Parcel in) {
            return new GraphConfig(in);
        }

        @Override
        public GraphConfig[] newArray(int size) {
            return new GraphConfig[size];
        }
    };
}
