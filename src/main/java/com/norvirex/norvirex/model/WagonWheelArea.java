/*
 * Groups three OnOffSide values that Gson reads from all_side, off_side and on_side, and carries
 * them across a Parcel as nested Parcelables. writeToParcel and the Parcel constructor use the
 * same order: all, offSide, then onSide.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class WagonWheelArea implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();

    @Expose
    @SerializedName("all_side")
    private OnOffSide all;

    @Expose
    @SerializedName("off_side")
    private OnOffSide offSide;

    @Expose
    @SerializedName("on_side")
    private OnOffSide onSide;

    /**
     * All three sides start null with this constructor, and the getters return null until a setter
     * or Gson fills them.
     */
    public WagonWheelArea() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final OnOffSide getAll() {
        return this.all;
    }

    public final OnOffSide getOffSide() {
        return this.offSide;
    }

    public final OnOffSide getOnSide() {
        return this.onSide;
    }

    public final void setAll(OnOffSide onOffSide) {
        this.all = onOffSide;
    }

    public final void setOffSide(OnOffSide onOffSide) {
        this.offSide = onOffSide;
    }

    public final void setOnSide(OnOffSide onOffSide) {
        this.onSide = onOffSide;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes each value's class name before its contents, or a null marker for
        // a null field, so a null side comes back null.
        dest.writeParcelable(this.all, flags);
        dest.writeParcelable(this.offSide, flags);
        dest.writeParcelable(this.onSide, flags);
    }

    public static final class CREATOR implements Parcelable.Creator<WagonWheelArea> {
        private CREATOR() {
        }

        @Override
        public WagonWheelArea createFromParcel(Parcel parcel) {
            return new WagonWheelArea(parcel);
        }

        @Override
        public WagonWheelArea[] newArray(int i) {
            return new WagonWheelArea[i];
        }
    }

    public WagonWheelArea(Parcel parcel) {
        // The OnOffSide class loader resolves the class name written by writeParcelable. Reads
        // must stay in the order in which the sides were written.
        this.all = (OnOffSide) parcel.readParcelable(OnOffSide.class.getClassLoader());
        this.offSide = (OnOffSide) parcel.readParcelable(OnOffSide.class.getClassLoader());
        this.onSide = (OnOffSide) parcel.readParcelable(OnOffSide.class.getClassLoader());
    }
}
