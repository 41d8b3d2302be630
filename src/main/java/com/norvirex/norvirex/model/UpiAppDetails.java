/*
 * Describes an installed payment app by its display name, its icon as Base64 text and its package
 * name. It is built directly from those three strings and passed between components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the three strings in the same fixed
 * order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class UpiAppDetails implements Parcelable {

    private String appName;

    /**
     * The icon is kept as an encoded String, so it is parcelled with writeString like the other
     * fields, and nothing in this class decodes it.
     */
    private String iconBase64;

    private String packageName;


    public UpiAppDetails(String appName, String iconBase64, String packageName) {
        this.appName = appName;
        this.iconBase64 = iconBase64;
        this.packageName = packageName;
    }

    /**
     * Reads in the order writeToParcel writes (name, icon, package), and readString returns null
     * for any string that was written as null.
     */
    public UpiAppDetails(Parcel in) {
        appName = in.readString();
        iconBase64 = in.readString();
        packageName = in.readString();
    }

    /**
     * Android locates this public static field by the name CREATOR, even though it is declared
     * before its nested class.
     */
    public static final CREATOR CREATOR = new CREATOR();

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getIconBase64() {
        return this.iconBase64;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setIconBase64(String iconBase64) {
        this.iconBase64 = iconBase64;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeString(iconBase64);
        dest.writeString(packageName);
    }

    public static final class CREATOR implements Creator<UpiAppDetails> {
        private CREATOR() {
        }

        @Override
        public UpiAppDetails createFromParcel(Parcel parcel) {
            return new UpiAppDetails(parcel);
        }

        @Override
        public UpiAppDetails[] newArray(int size) {
            return new UpiAppDetails[size];
        }
    }
}
