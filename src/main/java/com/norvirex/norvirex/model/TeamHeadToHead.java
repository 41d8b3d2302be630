/*
 * Holds a head-to-head comparison of two teams: their ids, names and logos, the total match count,
 * and a list of titled stat rows. Gson fills it, and it is carried between components as a Parcel.
 * The Parcel constructor and writeToParcel must handle the eight values in the same order, with
 * the stats list in the middle written by writeList and read by readList.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class TeamHeadToHead implements Parcelable {

    @Expose
    @SerializedName("team_a_id")
    private Integer teamAId = 0;
    @Expose
    @SerializedName("team_b_id")
    private Integer teamBId = 0;
    @Expose
    @SerializedName("team_a_name")
    private String teamAName = "" ;
    @Expose
    @SerializedName("team_b_name")
    private String teamBName = "";
    @Expose
    @SerializedName("team_a_logo")
    private String teamALogo = "";
    @Expose
    @SerializedName("team_b_logo")
    private String teamBLogo = "";
    /**
     * Gson fills the list from either the stats key or the graph_data key, so both response shapes
     * map here; the list starts empty rather than null.
     */
    @Expose
    @SerializedName(value = "stats", alternate = "graph_data")
    private List<TeamHeadToHeadStat> teamHeadToHeadStats = new ArrayList();


    @Expose
    @SerializedName("total_matches")
    private Integer totalMatches = 0;



    public TeamHeadToHead() {
    }


    /**
     * Reads in the order writeToParcel writes. readList appends to the list it is given, so a
     * fresh ArrayList is used; TeamHeadToHeadStat's class loader lets readList find that class
     * when it rebuilds each item.
     */
    public TeamHeadToHead(Parcel in) {
        this.teamAId = (Integer)in.readValue(Integer.TYPE.getClassLoader());
        this.teamBId = (Integer)in.readValue(Integer.TYPE.getClassLoader());
        this.teamAName = (String)in.readValue(String.class.getClassLoader());
        this.teamBName = (String)in.readValue(String.class.getClassLoader());
        this.teamALogo = (String)in.readValue(String.class.getClassLoader());
        this.teamBLogo = (String)in.readValue(String.class.getClassLoader());
        this.teamHeadToHeadStats = new ArrayList();

        in.readList(this.teamHeadToHeadStats, TeamHeadToHeadStat.class.getClassLoader());
        this.totalMatches = (Integer)in.readValue(Integer.TYPE.getClassLoader());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.teamAId);
        dest.writeValue(this.teamBId);
        dest.writeValue(this.teamAName);
        dest.writeValue(this.teamBName);
        dest.writeValue(this.teamALogo);
        dest.writeValue(this.teamBLogo);
        // writeList writes each stat row through writeValue, which parcels a TeamHeadToHeadStat by
        // calling its own writeToParcel.
        dest.writeList(this.teamHeadToHeadStats);
        dest.writeValue(this.totalMatches);


    }

    public static final class CREATOR implements Parcelable.Creator<TeamHeadToHead> {
        private CREATOR() {
        }


        @Override
        public TeamHeadToHead createFromParcel(Parcel parcel) {
            return new TeamHeadToHead(parcel);
        }

        @Override
        public TeamHeadToHead[] newArray(int size) {
            return new TeamHeadToHead[size];
        }
    }



    public final Integer getTeamAId() {
        return this.teamAId;
    }

    public final String getTeamALogo() {
        return this.teamALogo;
    }

    public final String getTeamAName() {
        return this.teamAName;
    }

    public final Integer getTeamBId() {
        return this.teamBId;
    }

    public final String getTeamBLogo() {
        return this.teamBLogo;
    }

    public final String getTeamBName() {
        return this.teamBName;
    }


    /**
     * Returns the stored list itself, not a copy, so any change the caller makes also changes this
     * object.
     */
    public final List<TeamHeadToHeadStat> getTeamHeadToHeadStats() {
        return this.teamHeadToHeadStats;
    }

    public final Integer getTotalMatches() {
        return this.totalMatches;
    }

    public final void setTeamAId(Integer teamAId) {
        this.teamAId = teamAId;
    }

    public final void setTeamALogo(String teamALogo) {
        this.teamALogo = teamALogo;
    }

    public final void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public final void setTeamBId(Integer teamBId) {
        this.teamBId = teamBId;
    }

    public final void setTeamBLogo(String teamBLogo) {
        this.teamBLogo = teamBLogo;
    }

    public final void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    /**
     * Stores the given reference as is; passing null leaves the field null, and
     * getTeamHeadToHeadStats then returns null.
     */
    public final void setTeamHeadToHeadStats(List<TeamHeadToHeadStat> teamHeadToHeadStats) {
        this.teamHeadToHeadStats = teamHeadToHeadStats;
    }

    public final void setTotalMatches(Integer totalMatches) {
        this.totalMatches = totalMatches;
    }
    /**
     * Public static CREATOR field that Android uses to rebuild this class from a Parcel; the space
     * before .CREATOR is legal Java.
     */
    public static final TeamHeadToHead .CREATOR CREATOR = new TeamHeadToHead .CREATOR();
}
