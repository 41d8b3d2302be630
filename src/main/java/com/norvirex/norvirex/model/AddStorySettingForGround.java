/*
 * Holds a title, description, note, a caption limit, an available story count, a list of default
 * captions and a list of colour codes. Gson fills the fields from the JSON keys named in the
 * annotations, and the object moves between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor share one fixed order (three strings, two integers, two lists), and
 * CREATOR rebuilds instances through that constructor, so the two methods must change together.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class AddStorySettingForGround implements Parcelable {
    /**
     * Every field starts as an empty string, zero or an empty list, so when Gson builds through
     * the no-argument constructor, a key missing from the JSON leaves that default instead of
     * null.
     */
    @SerializedName("title")
    @Expose
    private String title = "";

    @SerializedName("description")
    @Expose
    private String description = "";

    @SerializedName("note")
    @Expose
    private String note = "";

    @SerializedName("caption_limit")
    @Expose
    private Integer captionLimit = 0;

    @SerializedName("available_story_count")
    @Expose
    private Integer availableStoryCount = 0;

    @SerializedName("default_caption_list")
    @Expose
    private List<String> defaultCaptionList = new ArrayList<>();

    @SerializedName("color_code_list")
    @Expose
    private List<String> colorCodeList = new ArrayList<>();

    /**
     * Android rebuilds Parcelable objects through a public static field named CREATOR; here it
     * holds the single instance of the nested class with the same name.
     */
    public static final CREATOR CREATOR = new CREATOR();

    public final Integer getAvailableStoryCount() {
        return this.availableStoryCount;
    }

    public final Integer getCaptionLimit() {
        return this.captionLimit;
    }

    public final List<String> getColorCodeList() {
        return this.colorCodeList;
    }

    public final List<String> getDefaultCaptionList() {
        return this.defaultCaptionList;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setAvailableStoryCount(Integer availableStoryCount) {
        this.availableStoryCount = availableStoryCount;
    }

    public final void setCaptionLimit(Integer captionLimit) {
        this.captionLimit = captionLimit;
    }

    public final void setColorCodeList(List<String> colorCodeList) {
        this.colorCodeList = colorCodeList;
    }

    public final void setDefaultCaptionList(List<String> defaultCaptionList) {
        this.defaultCaptionList = defaultCaptionList;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final static class CREATOR implements Parcelable.Creator<AddStorySettingForGround> {
        private CREATOR() {
        }

        @Override
        public AddStorySettingForGround createFromParcel(Parcel parcel) {
            return new AddStorySettingForGround(parcel);
        }

        @Override
        public AddStorySettingForGround[] newArray(int size) {
            return new AddStorySettingForGround[size];
        }
    }

    public AddStorySettingForGround() {

    }

    /**
     * Reads in the exact order writeToParcel writes; moving one field on either side shifts every
     * value after it. readValue returns null where a null was written, so null fields come back as
     * null, not as the defaults.
     */
    public AddStorySettingForGround(Parcel parcel) {

        this.title = (String) parcel.readValue(String.class.getClassLoader());
        this.description = (String) parcel.readValue(String.class.getClassLoader());
        this.note = (String) parcel.readValue(String.class.getClassLoader());
        this.captionLimit = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.availableStoryCount = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        // readList appends into the empty list the field initializer created, since initializers
        // run before this body, so the list ends up holding exactly the written items.
        List<String> captionList = this.defaultCaptionList;
        parcel.readList(captionList, String.class.getClassLoader());
        List<String> colorList = this.colorCodeList;
        parcel.readList(colorList, String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.title);
        parcel.writeValue(this.description);
        parcel.writeValue(this.note);
        parcel.writeValue(this.captionLimit);
        parcel.writeValue(this.availableStoryCount);
        // writeList stores the size and then each element, which readList above reads back in the
        // same order.
        parcel.writeList(this.defaultCaptionList);
        parcel.writeList(this.colorCodeList);
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened data holds no file descriptors.
        return 0;
    }

}
