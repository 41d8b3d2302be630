/*
 * Holds one head-to-head record for a player: id, name, bowling style, batting hand, run, ball and
 * dot counts, and a list of StatesModel rows. It is read from JSON by Gson and passed between
 * components as a Parcelable. The Parcel constructor reads the eight fields in exactly the order
 * writeToParcel writes them. The boxed counts use writeValue, so a missing count stays null on the
 * other side instead of turning into 0.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PlayerHeadToHead implements Parcelable {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("bowling_style")
    private String bowlingStyle;
    @Expose
    @SerializedName("batting_hand")
    private String battingHand;
    @Expose
    @SerializedName("runs")
    private Integer runs;
    @Expose
    @SerializedName("balls")
    private Integer balls;
    @Expose
    @SerializedName("dots")
    private Integer dots;
    @Expose
    @SerializedName("data")
    private List<? extends StatesModel> data;

    public PlayerHeadToHead() {

    }

    /**
     * Each boxed value is read as Object and kept only if it is an Integer; otherwise the field
     * becomes null. For example, runs written as null reads back as null rather than throwing on a
     * cast. Strings read back as null when null was written.
     */
    public PlayerHeadToHead(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Object id = parcel.readValue(int.class.getClassLoader());
        this.id = id instanceof Integer ? (Integer) id : null;
        name = parcel.readString();
        bowlingStyle = parcel.readString();
        battingHand = parcel.readString();
        Object runs = parcel.readValue(int.class.getClassLoader());
        this.runs = runs instanceof Integer ? (Integer) runs : null;
        Object balls = parcel.readValue(int.class.getClassLoader());
        this.balls = balls instanceof Integer ? (Integer) balls : null;
        Object dots = parcel.readValue(int.class.getClassLoader());
        this.dots = dots instanceof Integer ? (Integer) dots : null;
        // Works only because writeToParcel stored the list with writeTypedList; it is rebuilt
        // element by element through StatesModel.CREATOR.
        data = parcel.createTypedArrayList(StatesModel.CREATOR);
    }

    public final Integer getId() {
        return id;
    }

    public final void setId(Integer p) {
        id = p;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getBowlingStyle() {
        return bowlingStyle;
    }

    public final void setBowlingStyle(String bowlingStyle) {
        this.bowlingStyle = bowlingStyle;
    }

    public final String getBattingHand() {
        return battingHand;
    }

    public final void setBattingHand(String battingHand) {
        this.battingHand = battingHand;
    }

    public final Integer getRuns() {
        return runs;
    }

    public final void setRuns(Integer r) {
        runs = r;
    }

    public final Integer getBalls() {
        return balls;
    }

    public final void setBalls(Integer balls) {
        this.balls = balls;
    }

    public final Integer getDots() {
        return dots;
    }

    public final void setDots(Integer dots) {
        this.dots = dots;
    }

    /**
     * Casts the wildcard list to List<StatesModel> and returns the stored list itself, so changes
     * made through it reach this object.
     */
    public final List<StatesModel> getData() {
        return (List<StatesModel>) data;
    }

    public final void setData(List<? extends StatesModel> data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeValue(id);
        parcel.writeString(name);
        parcel.writeString(bowlingStyle);
        parcel.writeString(battingHand);
        parcel.writeValue(runs);
        parcel.writeValue(balls);
        parcel.writeValue(dots);
        // Written last, so it lines up with the createTypedArrayList read at the end of the Parcel
        // constructor.
        parcel.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling; the null argument
     * only picks the marker constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    public static final class CREATOR implements Parcelable.Creator<PlayerHeadToHead> {
        private CREATOR() {
        }

        @Override
        public PlayerHeadToHead createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PlayerHeadToHead(parcel);
        }

        @Override
        public PlayerHeadToHead[] newArray(int size) {
            return new PlayerHeadToHead[size];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }
}
