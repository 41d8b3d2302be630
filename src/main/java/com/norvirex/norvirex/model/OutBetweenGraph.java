/*
 * Carries one data point: ball and run counts, an overall out count, per-player out counts and
 * percentage strings for two players, and bowling-type, player and inning fields. Gson fills the
 * annotated fields from JSON. Android parcels copy all fourteen fields by position, and compareTo
 * orders entries by ball count. Every field is a nullable boxed number or String, and the parcel
 * code uses writeValue and readValue, so nulls pass through.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutBetweenGraph implements Parcelable, Comparable<OutBetweenGraph> {
    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Creator<OutBetweenGraph> CREATOR = new Creator<OutBetweenGraph>() {
        @Override
        public OutBetweenGraph createFromParcel(Parcel source) {
            return new OutBetweenGraph(source);
        }

        @Override
        public OutBetweenGraph[] newArray(int size) {
            return new OutBetweenGraph[size];
        }
    };
    @Expose
    @SerializedName("balls")
    private Integer balls;
    @Expose
    @SerializedName("runs")
    public Integer runs;
    @Expose
    @SerializedName("out_count")
    public Integer outCount;
    @Expose
    @SerializedName("slot")
    public String slot;
    @Expose
    @SerializedName("player_a_out_count")
    public Integer outCountPlayerA;
    /**
     * The percentages are kept as strings, so any numeric use needs parsing by the caller.
     */
    @Expose
    @SerializedName("player_a_percentage")
    public String percentagePlayerA;
    @Expose
    @SerializedName("player_b_out_count")
    public Integer outCountPlayerB;
    @Expose
    @SerializedName("player_b_percentage")
    public String percentagePlayerB;
    public String gap;
    @Expose
    @SerializedName("bowling_type_id")
    private String bowlingTypeId;
    @Expose
    @SerializedName("bowling_type_name")
    private String bowlingTypeName;
    @Expose
    @SerializedName("bowling_type_code")
    private String bowlingTypeCode;
    @Expose
    @SerializedName("player_id")
    private Integer playerId;
    @Expose
    @SerializedName("inning")
    private Integer inning;

    /**
     * Reads the fourteen values in the exact order writeToParcel writes them. Each cast must match
     * the type writeValue stored, so changing a field's type or position on one side only gives a
     * ClassCastException or swapped values.
     */
    public OutBetweenGraph(Parcel in) {
        this.balls = (Integer) in.readValue(Integer.class.getClassLoader());
        this.runs = (Integer) in.readValue(Integer.class.getClassLoader());
        this.outCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.slot = (String) in.readValue(String.class.getClassLoader());
        this.outCountPlayerA = (Integer) in.readValue(Integer.class.getClassLoader());
        this.percentagePlayerA = (String) in.readValue(String.class.getClassLoader());
        this.outCountPlayerB = (Integer) in.readValue(Integer.class.getClassLoader());
        this.percentagePlayerB = (String) in.readValue(String.class.getClassLoader());
        this.gap = (String) in.readValue(String.class.getClassLoader());
        this.bowlingTypeId = (String) in.readValue(String.class.getClassLoader());
        this.bowlingTypeName = (String) in.readValue(String.class.getClassLoader());
        this.bowlingTypeCode = (String) in.readValue(String.class.getClassLoader());
        this.playerId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.inning = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before each value, which lets null Integer and String
        // fields come back as null.
        dest.writeValue(this.balls);
        dest.writeValue(this.runs);
        dest.writeValue(this.outCount);
        dest.writeValue(this.slot);
        dest.writeValue(this.outCountPlayerA);
        dest.writeValue(this.percentagePlayerA);
        dest.writeValue(this.outCountPlayerB);
        dest.writeValue(this.percentagePlayerB);
        dest.writeValue(this.gap);
        dest.writeValue(this.bowlingTypeId);
        dest.writeValue(this.bowlingTypeName);
        dest.writeValue(this.bowlingTypeCode);
        dest.writeValue(this.playerId);
        dest.writeValue(this.inning);
    }

    @Override
    public int compareTo(@NonNull OutBetweenGraph obj) {
        // Both ball counts are unboxed and widened to float, so a null balls on either side throws
        // NullPointerException. For 6 and 12 the result is negative, which puts the 6-ball entry
        // first when sorted.
        return Float.compare(balls, obj.balls);
    }

    /**
     * No-argument constructor for code that creates an empty instance and fills it through
     * setters; Gson can also use it.
     */
    public OutBetweenGraph() {
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * @return The balls
     */
    public Integer getBalls() {
        return balls;
    }

    public String getBowlingTypeCode() {
        return bowlingTypeCode;
    }

    public String getBowlingTypeId() {
        return bowlingTypeId;
    }

    public String getBowlingTypeName() {
        return bowlingTypeName;
    }

    public String getGap() {
        return gap;
    }

    public Integer getInning() {
        return inning;
    }

    public Integer getOutCount() {
        return outCount;
    }

    public Integer getOutCountPlayerA() {
        return outCountPlayerA;
    }

    public Integer getOutCountPlayerB() {
        return outCountPlayerB;
    }

    public String getPercentagePlayerA() {
        return percentagePlayerA;
    }

    public String getPercentagePlayerB() {
        return percentagePlayerB;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public Integer getRuns() {
        return runs;
    }

    public String getSlot() {
        return slot;
    }

    /**
     * @param balls The balls
     */
    public void setBalls(Integer balls) {
        this.balls = balls;
    }

    public void setBowlingTypeCode(String bowlingTypeCode) {
        this.bowlingTypeCode = bowlingTypeCode;
    }

    public void setBowlingTypeId(String bowlingTypeId) {
        this.bowlingTypeId = bowlingTypeId;
    }

    public void setBowlingTypeName(String bowlingTypeName) {
        this.bowlingTypeName = bowlingTypeName;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }

    public void setInning(Integer inning) {
        this.inning = inning;
    }

    public void setOutCount(Integer outCount) {
        this.outCount = outCount;
    }

    public void setOutCountPlayerA(Integer outCountPlayerA) {
        this.outCountPlayerA = outCountPlayerA;
    }

    public void setOutCountPlayerB(Integer outCountPlayerB) {
        this.outCountPlayerB = outCountPlayerB;
    }

    public void setPercentagePlayerA(String percentagePlayerA) {
        this.percentagePlayerA = percentagePlayerA;
    }

    public void setPercentagePlayerB(String percentagePlayerB) {
        this.percentagePlayerB = percentagePlayerB;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }
}
