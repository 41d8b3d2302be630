/*
 * Bundles the settings for one graph: colors, a lock state with its text and button text, a name,
 * help and share text, axis labels, and a list of TitleValueModel options. Gson fills it by key.
 * The Parcel constructor and writeToParcel copy all fifteen fields in one fixed order. color and
 * isLocked are public fields with no accessors, while the axis fields and the option list have
 * getters only.
 */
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
    /**
     * Written with the generic writeValue, so the list is stored with a type tag. The other two
     * lists use the typed string-list and typed-list Parcel methods instead.
     */
    @Expose
    @SerializedName("color")
    public List<String> color;
    /**
     * An int rather than a boolean, so a missing "is_locked" key leaves it at 0.
     */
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

    @Expose
    @SerializedName("x_axis_text")
    private String xAxisText;
    @Expose
    @SerializedName("y_axis_text")
    private String yAxisText;
    @Expose
    @SerializedName("y_axis_text_one")
    private String yAxisTextOne;
    @Expose
    @SerializedName("y_axis_text_two")
    private String yAxisTextTwo;
    @Expose
    @SerializedName("y_axis_text_three")
    private String yAxisTextThree;

    @Expose
    @SerializedName("axis_text")
    private java.util.ArrayList<String> axisText;
    @Expose
    @SerializedName("option_config")
    private java.util.ArrayList<TitleValueModel> optionConfig;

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

    public String getXAxisText() {
        return xAxisText;
    }

    public String getYAxisText() {
        return yAxisText;
    }

    public String getYAxisTextOne() {
        return yAxisTextOne;
    }

    public String getYAxisTextTwo() {
        return yAxisTextTwo;
    }

    public String getYAxisTextThree() {
        return yAxisTextThree;
    }

    public java.util.ArrayList<String> getAxisText() {
        return axisText;
    }

    public java.util.ArrayList<TitleValueModel> getOptionConfig() {
        return optionConfig;
    }

    protected GraphConfig(Parcel in) {
        // readValue returns an untyped Object, hence the unchecked cast. A null color written by
        // writeValue comes back as null.
        color = (List<String>) in.readValue(getClass().getClassLoader());
        isLocked = in.readInt();
        lockText = in.readString();
        lockButtonText = in.readString();
        name = in.readString();
        helpVideo = in.readString();
        shareText = in.readString();
        helpText = in.readString();
        xAxisText = in.readString();
        yAxisText = in.readString();
        yAxisTextOne = in.readString();
        yAxisTextTwo = in.readString();
        yAxisTextThree = in.readString();
        // createStringArrayList and createTypedArrayList return null when a null list was written,
        // and otherwise return a new ArrayList. The typed call needs TitleValueModel.CREATOR, so
        // TitleValueModel must itself be Parcelable.
        axisText = in.createStringArrayList();
        optionConfig = in.createTypedArrayList(TitleValueModel.CREATOR);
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
        dest.writeString(xAxisText);
        dest.writeString(yAxisText);
        dest.writeString(yAxisTextOne);
        dest.writeString(yAxisTextTwo);
        dest.writeString(yAxisTextThree);
        dest.writeStringList(axisText);
        // writeTypedList writes each TitleValueModel through its own writeToParcel. That element
        // layout must stay in step with TitleValueModel's CREATOR, or this list and anything read
        // after it come back misaligned.
        dest.writeTypedList(optionConfig);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds CREATOR by name when unmarshalling. It delegates to the protected Parcel
     * constructor, and newArray only allocates a null-filled array.
     */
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
