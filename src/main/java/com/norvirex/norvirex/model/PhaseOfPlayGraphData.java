/*
 * Pairs a list of PastMatchHeadToHead entries from the "head_to_head" key with one
 * YearlyInningsModelDataOne value from "phases_of_play". Both types are defined outside this file.
 * The no-argument constructor starts the list empty and leaves the phases value null. Parceling
 * writes the list first and the value second, and the Parcel constructor reads them in that order.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PhaseOfPlayGraphData implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR(null);

    @Expose
    @SerializedName("head_to_head")
    private List<PastMatchHeadToHead> pastMatchHeadToHead;

    /**
     * Null until a setter, Gson or a parcel read fills it; the getter returns it as it is, with no
     * default.
     */
    @Expose
    @SerializedName("phases_of_play")
    private YearlyInningsModelDataOne phasesOfPlayData;

    public PhaseOfPlayGraphData() {
        this.pastMatchHeadToHead = new ArrayList<>();
    }

    public final List<PastMatchHeadToHead> getPastMatchHeadToHead() {
        return this.pastMatchHeadToHead;
    }

    public final void setPastMatchHeadToHead(List<PastMatchHeadToHead> list) {
        this.pastMatchHeadToHead = list;
    }

    public final YearlyInningsModelDataOne getPhasesOfPlayData() {
        return this.phasesOfPlayData;
    }

    public final void setPhasesOfPlayData(YearlyInningsModelDataOne yearlyInningsModelDataOne) {
        this.phasesOfPlayData = yearlyInningsModelDataOne;
    }

    public static final class CREATOR implements Parcelable.Creator<PhaseOfPlayGraphData> {
        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public PhaseOfPlayGraphData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PhaseOfPlayGraphData(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public PhaseOfPlayGraphData[] newArray(int size) {
            return new PhaseOfPlayGraphData[size];
        }
    }

    /**
     * Does not call the no-argument constructor; instead it builds its own empty list and lets
     * readList append the parcelled entries into it.
     */
    public PhaseOfPlayGraphData(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        ArrayList<PastMatchHeadToHead> arrayList = new ArrayList<>();
        this.pastMatchHeadToHead = arrayList;
        Intrinsics.checkNotNull(arrayList);
        parcel.readList(arrayList, PastMatchHeadToHead.class.getClassLoader());
        // The YearlyInningsModelDataOne class loader is passed so readValue can resolve that type
        // from the stream; a null written on the other side comes back as null.
        this.phasesOfPlayData = (YearlyInningsModelDataOne) parcel.readValue(YearlyInningsModelDataOne.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The list must be written first because the Parcel constructor reads it before the phases
        // value.
        parcel.writeList(this.pastMatchHeadToHead);
        parcel.writeValue(this.phasesOfPlayData);
    }
}
