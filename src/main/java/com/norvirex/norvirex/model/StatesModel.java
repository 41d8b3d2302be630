/*
 * Holds a title, value and type triple that can be filled by Gson, by a JSONObject, by a Parcel,
 * or built from a title alone with the value set later through setValue.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;

/**
 * Model of StatesModel, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class StatesModel implements Parcelable {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Leaves value and type null; only title and value have setters, so type stays null for
     * objects built this way.
     */
    public StatesModel(String title) {
        this.title = title;
    }

    public StatesModel() {
    }

    /**
     * optString returns an empty string for a missing key, so fields built by this path are never
     * null.
     */
    public StatesModel(JSONObject json) {
        title = json.optString("title");
        value = json.optString("value");
        type = json.optString("type");
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    /**
     * Must read title, value and type in the order writeToParcel writes them.
     */
    protected StatesModel(Parcel in) {
        title = in.readString();
        value = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StatesModel> CREATOR = new Creator<StatesModel>() {
        @Override
        public StatesModel createFromParcel(Parcel in) {
            return new StatesModel(in);
        }

        @Override
        public StatesModel[] newArray(int size) {
            return new StatesModel[size];
        }
    };

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
