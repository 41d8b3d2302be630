/*
 * Holds one entry with public fields and no accessors, filled by Gson and carried between screens
 * as a Parcel. writeToParcel and the Parcel constructor must keep the same order: a string, two
 * ints, then two strings.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of EcoSystemModel, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class EcoSystemModel implements Parcelable {
    @Expose
    @SerializedName("type_text")
    public String typeText;
    /**
     * A public int flag that callers read and write directly; it is 0 when the key is absent, and
     * the same holds for isSpecialEcoSystem.
     */
    @Expose
    @SerializedName("is_my_display")
    public int isMyDisplay;
    @Expose
    @SerializedName("is_special_eco_system")
    public int isSpecialEcoSystem;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("my_title")
    public String myTitle;

    public EcoSystemModel() {
    }

    /**
     * Must mirror writeToParcel field by field; a swap would read an int where a string was
     * written.
     */
    protected EcoSystemModel(Parcel in) {
        typeText = in.readString();
        isMyDisplay = in.readInt();
        isSpecialEcoSystem = in.readInt();
        title = in.readString();
        myTitle = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeText);
        dest.writeInt(isMyDisplay);
        dest.writeInt(isSpecialEcoSystem);
        dest.writeString(title);
        dest.writeString(myTitle);
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors.
        return 0;
    }

    /**
     * Required by Android, which finds it by the name CREATOR.
     */
    public static final Creator<EcoSystemModel> CREATOR = new Creator<EcoSystemModel>() {
        @Override
        public EcoSystemModel createFromParcel(Parcel in) {
            return new EcoSystemModel(in);
        }

        @Override
        public EcoSystemModel[] newArray(int size) {
            return new EcoSystemModel[size];
        }
    };
}
