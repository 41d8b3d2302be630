/*
 * Describes one payment option (title, icon and gateway code) that Gson fills from server JSON and
 * that travels between screens as a Parcelable; only the icon can be changed after loading.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of PaymentDataModel, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class PaymentDataModel implements Parcelable {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("code")
    private String code;

    public PaymentDataModel() {
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /** The bank or wallet code the payment gateway takes. */
    public String getCode() {
        return code;
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them; changing one order
     * without the other swaps the values between fields.
     */
    protected PaymentDataModel(Parcel in) {
        title = in.readString();
        icon = in.readString();
        code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeString(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static final CREATOR to rebuild instances and arrays from a
     * Parcel, so its name and modifiers must stay.
     */
    public static final Creator<PaymentDataModel> CREATOR = new Creator<PaymentDataModel>() {
        @Override
        public PaymentDataModel createFromParcel(Parcel in) {
            return new PaymentDataModel(in);
        }

        @Override
        public PaymentDataModel[] newArray(int size) {
            return new PaymentDataModel[size];
        }
    };
}
