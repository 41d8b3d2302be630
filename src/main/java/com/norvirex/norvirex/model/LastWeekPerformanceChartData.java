/*
 * Holds a day name with total wickets and total runs for that day, mapped by Gson from
 * total_wickets, total_runs and day_name and moved between components as a Parcelable.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LastWeekPerformanceChartData implements Parcelable {

    /**
     * Android looks up this public static field by name when unparcelling, so its name must not
     * change.
     */
    public static final CREATOR CREATOR = new CREATOR();

    @Expose
    @SerializedName("total_wickets")
    private Integer totalWickets;

    @Expose
    @SerializedName("total_runs")
    private Integer totalRuns;

    @Expose
    @SerializedName("day_name")
    private String dayName;

    /**
     * Reads with readValue in the same order writeToParcel writes with writeValue, so a null count
     * or name comes back as null rather than 0.
     */
    public LastWeekPerformanceChartData(Parcel in) {
        this.totalWickets = (Integer)in.readValue(Integer.TYPE.getClassLoader());
        this.totalRuns = (Integer)in.readValue(Integer.TYPE.getClassLoader());
        this.dayName = (String)in.readValue(String.class.getClassLoader());
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.totalWickets);
        dest.writeValue(this.totalRuns);
        dest.writeValue(this.dayName);
    }

    public int describeContents() {
        return 0;
    }

    public LastWeekPerformanceChartData() {
    }

    public final Integer getTotalWickets() {
        return this.totalWickets;
    }

    public final void setTotalWickets(Integer totalWickets) {
        this.totalWickets = totalWickets;
    }

    public final Integer getTotalRuns() {
        return this.totalRuns;
    }

    public final void setTotalRuns(Integer totalRuns) {
        this.totalRuns = totalRuns;
    }

    public final String getDayName() {
        return this.dayName;
    }

    public final void setDayName(String dayName) {
        this.dayName = dayName;
    }

    /**
     * Rebuilds instances for the framework through the Parcel constructor.
     */
    public static final class CREATOR implements Creator<LastWeekPerformanceChartData> {
        private CREATOR() {
        }

        public LastWeekPerformanceChartData createFromParcel(Parcel in) {
            return new LastWeekPerformanceChartData(in);
        }

        public LastWeekPerformanceChartData[] newArray(int size) {
            return new LastWeekPerformanceChartData[size];
        }

    }
}
