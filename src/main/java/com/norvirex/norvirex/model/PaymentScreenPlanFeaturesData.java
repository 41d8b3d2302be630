/*
 * Describes one plan feature: a title, a note and an Integer flag from the "is_enabled" key,
 * parcelled as elements of PaymentScreenPlanData's feature list. The fields start as "", "" and 0.
 * The Parcel constructor and writeToParcel move the three values in the same order: title, note,
 * then the flag.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PaymentScreenPlanFeaturesData implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    @Expose
    @SerializedName("title")
    private String title = "";
    @Expose
    @SerializedName("note")
    private String note = "";
    @Expose
    @SerializedName("is_enabled")
    private Integer isEnabled = 0;

    public PaymentScreenPlanFeaturesData() {
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setNote(String str) {
        this.note = str;
    }

    public final void setEnabled(Integer num) {
        this.isEnabled = num;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getNote() {
        return this.note;
    }

    public final Integer isEnabled() {
        return this.isEnabled;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final class CREATOR implements Parcelable.Creator<PaymentScreenPlanFeaturesData> {
        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public PaymentScreenPlanFeaturesData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PaymentScreenPlanFeaturesData(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public PaymentScreenPlanFeaturesData[] newArray(int size) {
            return new PaymentScreenPlanFeaturesData[size];
        }

    }

    /**
     * The three default assignments repeat the field initializers and are then overwritten, so a
     * null that was written comes back null.
     */
    public PaymentScreenPlanFeaturesData(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "in");
        this.title = "";
        this.note = "";
        this.isEnabled = 0;
        this.title = (String) parcel.readValue(String.class.getClassLoader());
        this.note = (String) parcel.readValue(String.class.getClassLoader());
        // Read last to match writeToParcel; Integer.TYPE's loader is null, and readValue
        // identifies the Integer from its type tag.
        this.isEnabled = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeValue(this.title);
        parcel.writeValue(this.note);
        parcel.writeValue(this.isEnabled);
    }
}
