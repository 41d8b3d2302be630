/*
 * Holds five lists of WicketMatchInfoGraph entries that Gson fills from the keys all, one, two,
 * three and four, and carries them across a Parcel. Both constructors start every list empty, and
 * the Parcel path fills those fresh lists in place. The getters hand back the stored list itself
 * through an unchecked cast, so a caller's changes are seen by this object. The setters store the
 * list that is passed in.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class WicketsInMatchGraphData implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();

    /**
     * Declared with a wildcard so the setters accept a list of any WicketMatchInfoGraph subtype;
     * the getters cast the wildcard away.
     */
    @Expose
    @SerializedName("all")
    private List<? extends WicketMatchInfoGraph> all;

    @Expose
    @SerializedName("four")
    private List<? extends WicketMatchInfoGraph> four;

    @Expose
    @SerializedName("one")
    private List<? extends WicketMatchInfoGraph> one;

    @Expose
    @SerializedName("three")
    private List<? extends WicketMatchInfoGraph> three;

    @Expose
    @SerializedName("two")
    private List<? extends WicketMatchInfoGraph> two;

    /**
     * Starts every list empty rather than null, so the getters return an empty list until Gson or
     * a setter replaces it.
     */
    public WicketsInMatchGraphData() {
        this.all = new ArrayList<>();
        this.one = new ArrayList<>();
        this.two = new ArrayList<>();
        this.three = new ArrayList<>();
        this.four = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    public final List<WicketMatchInfoGraph> getAll() {
        return (List<WicketMatchInfoGraph>) this.all;
    }

    @SuppressWarnings("unchecked")
    public final List<WicketMatchInfoGraph> getFour() {
        return (List<WicketMatchInfoGraph>) this.four;
    }

    @SuppressWarnings("unchecked")
    public final List<WicketMatchInfoGraph> getOne() {
        return (List<WicketMatchInfoGraph>) this.one;
    }

    @SuppressWarnings("unchecked")
    public final List<WicketMatchInfoGraph> getThree() {
        return (List<WicketMatchInfoGraph>) this.three;
    }

    @SuppressWarnings("unchecked")
    public final List<WicketMatchInfoGraph> getTwo() {
        return (List<WicketMatchInfoGraph>) this.two;
    }

    /**
     * Stores the given list itself, null included. writeList writes a null list as a null marker,
     * and the Parcel constructor then leaves that field as an empty list.
     */
    public final void setAll(List<? extends WicketMatchInfoGraph> list) {
        this.all = list;
    }

    public final void setFour(List<? extends WicketMatchInfoGraph> list) {
        this.four = list;
    }

    public final void setOne(List<? extends WicketMatchInfoGraph> list) {
        this.one = list;
    }

    public final void setThree(List<? extends WicketMatchInfoGraph> list) {
        this.three = list;
    }

    public final void setTwo(List<? extends WicketMatchInfoGraph> list) {
        this.two = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the lists in the order all, one, two, three, four, which differs from the field
        // declaration order. The Parcel constructor reads in this same order, so any change must
        // be made in both places.
        dest.writeList(this.all);
        dest.writeList(this.one);
        dest.writeList(this.two);
        dest.writeList(this.three);
        dest.writeList(this.four);
    }

    public static final class CREATOR implements Parcelable.Creator<WicketsInMatchGraphData> {
        private CREATOR() {
        }

        @Override
        public WicketsInMatchGraphData createFromParcel(Parcel parcel) {
            return new WicketsInMatchGraphData(parcel);
        }

        @Override
        public WicketsInMatchGraphData[] newArray(int i) {
            return new WicketsInMatchGraphData[i];
        }
    }

    /**
     * readList appends into the list it is given, which is why each field first gets a new empty
     * ArrayList; the Parcel carries only the contents. Each item is read with
     * WicketMatchInfoGraph's class loader.
     */
    public WicketsInMatchGraphData(Parcel parcel) {
        this.all = new ArrayList<>();
        this.one = new ArrayList<>();
        this.two = new ArrayList<>();
        this.three = new ArrayList<>();
        this.four = new ArrayList<>();
        List<? extends WicketMatchInfoGraph> allList = this.all;
        if (allList != null) {
            parcel.readList(allList, WicketMatchInfoGraph.class.getClassLoader());
        }
        List<? extends WicketMatchInfoGraph> oneList = this.one;
        if (oneList != null) {
            parcel.readList(oneList, WicketMatchInfoGraph.class.getClassLoader());
        }
        List<? extends WicketMatchInfoGraph> twoList = this.two;
        if (twoList != null) {
            parcel.readList(twoList, WicketMatchInfoGraph.class.getClassLoader());
        }
        List<? extends WicketMatchInfoGraph> threeList = this.three;
        if (threeList != null) {
            parcel.readList(threeList, WicketMatchInfoGraph.class.getClassLoader());
        }
        List<? extends WicketMatchInfoGraph> fourList = this.four;
        if (fourList != null) {
            parcel.readList(fourList, WicketMatchInfoGraph.class.getClassLoader());
        }
    }
}
