/*
 * Holds five strings parsed by Gson and passes them between screens as a Parcel, each writeString
 * matched by a readString in the same order. The two help texts are the only fields that can
 * change after parsing.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of DailyTopPerformersHelpModel, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class DailyTopPerformersHelpModel implements Parcelable {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("share_message")
    private String shareMessage;
    @Expose
    @SerializedName("help_text1")
    private String helpText1;
    @Expose
    @SerializedName("help_text2")
    private String helpText2;

    public DailyTopPerformersHelpModel() {
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public String getHelpText1() {
        return helpText1;
    }

    /**
     * Only the two help texts have setters; title, icon and share message stay as parsed or
     * unparceled.
     */
    public void setHelpText1(String helpText1) {
        this.helpText1 = helpText1;
    }

    public String getHelpText2() {
        return helpText2;
    }

    public void setHelpText2(String helpText2) {
        this.helpText2 = helpText2;
    }

    /**
     * Same order as writeToParcel: title, icon, share message, then both help texts; readString
     * gives back null where null was written.
     */
    protected DailyTopPerformersHelpModel(Parcel in) {
        title = in.readString();
        icon = in.readString();
        shareMessage = in.readString();
        helpText1 = in.readString();
        helpText2 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeString(shareMessage);
        dest.writeString(helpText1);
        dest.writeString(helpText2);
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }

    /**
     * Android looks up this static field by name to unparcel the model.
     */
    public static final Creator<DailyTopPerformersHelpModel> CREATOR = new Creator<DailyTopPerformersHelpModel>() {
        @Override
        public DailyTopPerformersHelpModel createFromParcel(Parcel in) {
            return new DailyTopPerformersHelpModel(in);
        }

        @Override
        public DailyTopPerformersHelpModel[] newArray(int size) {
            // Returns an array of nulls for the caller to fill.
            return new DailyTopPerformersHelpModel[size];
        }
    };
}
