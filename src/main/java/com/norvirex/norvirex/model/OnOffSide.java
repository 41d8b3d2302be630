/*
 * Holds a run total and a list of StatesModel areas. Gson fills the annotated fields from JSON.
 * The object is passed between components as a Parcelable, and a nested CREATOR class rebuilds it.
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

public final class OnOffSide implements Parcelable {

    /**
     * Holds an instance of the nested CREATOR class, which Android looks up through this static
     * field to rebuild parcels.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    @Expose
    @SerializedName("runs")
    private Integer runs = 0;

    @Expose
    @SerializedName("area")
    private List<StatesModel> area = new ArrayList<>();

    public OnOffSide() {

    }

    public final void setArea(List<StatesModel> area) {
        Intrinsics.checkNotNullParameter(area, "<set-?>");
        this.area = area;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // writeValue tags runs with its type, so a null runs survives the trip; the Parcel
        // constructor reads these two values back in this order.
        parcel.writeValue(this.runs);
        parcel.writeTypedList(this.area);
    }

    public OnOffSide(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Object runsValue = parcel.readValue(Integer.TYPE.getClassLoader());
        // Anything other than an Integer read here, including null, leaves runs null.
        this.runs = runsValue instanceof Integer ? (Integer) runsValue : null;
        ArrayList areaList = parcel.createTypedArrayList(StatesModel.CREATOR);
        // A null list from the parcel stops construction with an exception rather than storing
        // null in area.
        Intrinsics.checkNotNull(areaList);
        this.area = areaList;
    }

    public final Integer getRuns() {
        return this.runs;
    }

    public final void setRuns(Integer runs) {
        this.runs = runs;
    }

    public final List<StatesModel> getArea() {
        return this.area;
    }

    public static final class CREATOR implements Creator<OnOffSide> {

        private CREATOR() {
        }

        public /* synthetic */ CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public OnOffSide createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new OnOffSide(parcel);
        }

        public OnOffSide[] newArray(int i) {
            return new OnOffSide[i];
        }
    }
}
