/*
 * Holds one titled comparison row with both teams' values kept as strings. Gson fills it from
 * title, team_a_stats and team_b_stats, and it is carried as a Parcel, including as an item of the
 * head-to-head stats list.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TeamHeadToHeadStat implements Parcelable {

    @Expose
    @SerializedName("title")
    private String title = "" ;
    @Expose
    @SerializedName("team_a_stats")
    private String teamAStats = "";
    @Expose
    @SerializedName("team_b_stats")
    private String teamBStats = "";


    public TeamHeadToHeadStat() {
    }


    /**
     * Reads the title, then the team A value, then the team B value, in the same order
     * writeToParcel writes them; a value written as null is read back as null.
     */
    public TeamHeadToHeadStat(Parcel in) {
        this.title = (String)in.readValue(String.class.getClassLoader());
        this.teamAStats = (String)in.readValue(String.class.getClassLoader());
        this.teamBStats = (String)in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.title);
        dest.writeValue(this.teamAStats);
        dest.writeValue(this.teamBStats);


    }

    /**
     * The private constructor leaves the static CREATOR field below as the only instance, which
     * Android uses to rebuild single rows and arrays of rows.
     */
    public static final class CREATOR implements Parcelable.Creator<TeamHeadToHeadStat> {
        private CREATOR() {
        }


        @Override
        public TeamHeadToHeadStat createFromParcel(Parcel parcel) {
            return new TeamHeadToHeadStat(parcel);
        }

        @Override
        public TeamHeadToHeadStat[] newArray(int size) {
            return new TeamHeadToHeadStat[size];
        }
    }


    public final String getTeamAStats() {
        return this.teamAStats;
    }

    public final String getTeamBStats() {
        return this.teamBStats;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTeamAStats(String teamAStats) {
        this.teamAStats = teamAStats;
    }

    public final void setTeamBStats(String teamBStats) {
        this.teamBStats = teamBStats;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
    public static final TeamHeadToHeadStat.CREATOR CREATOR = new TeamHeadToHeadStat.CREATOR();
}
