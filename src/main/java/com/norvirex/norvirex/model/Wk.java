/*
 * Holds a dismissal type text and a wicket count that Gson fills from dismiss_type_text and
 * total_wickets. Both travel across a Parcel in that order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Wk implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();

    @Expose
    @SerializedName("dismiss_type_text")
    private String dismissTypeText;

    @Expose
    @SerializedName("total_wickets")
    private Integer totalWickets;

    /**
     * Both fields start null with this constructor, so callers must handle a null from
     * getTotalWickets before unboxing it.
     */
    public Wk() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getDismissTypeText() {
        return this.dismissTypeText;
    }

    public final Integer getTotalWickets() {
        return this.totalWickets;
    }

    public final void setDismissTypeText(String str) {
        this.dismissTypeText = str;
    }

    public final void setTotalWickets(Integer num) {
        this.totalWickets = num;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dismissTypeText);
        // writeValue writes a null count as a null marker instead of forcing a number.
        dest.writeValue(this.totalWickets);
    }

    public static final class CREATOR implements Parcelable.Creator<Wk> {
        private CREATOR() {
        }

        @Override
        public Wk createFromParcel(Parcel parcel) {
            return new Wk(parcel);
        }

        @Override
        public Wk[] newArray(int i) {
            return new Wk[i];
        }
    }

    public Wk(Parcel parcel) {
        this.dismissTypeText = parcel.readString();
        // Any value read back that is not an Integer, null included, is stored as null, so an
        // unset count stays unset after the round trip.
        Object totalWicketsValue = parcel.readValue(int.class.getClassLoader());
        this.totalWickets = totalWicketsValue instanceof Integer ? (Integer) totalWicketsValue : null;
    }
}
