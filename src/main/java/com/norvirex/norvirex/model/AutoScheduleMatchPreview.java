/*
 * Holds a preview of one scheduled match: ground, city, group, round, match number, start time and
 * the two teams with their ids and names. Gson maps JSON keys onto the fields through
 * @SerializedName. The object is passed as a Parcelable. Integers go through writeValue and
 * readValue so they can carry null, and Strings go through writeString and readString.
 * writeToParcel and the Parcel constructor share a fixed order starting with cityId, not the order
 * the fields are declared in.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class AutoScheduleMatchPreview implements Parcelable {
    @SerializedName("ground_id")
    private Integer groundId = 0;

    @SerializedName("city_id")
    private Integer cityId = 0;

    @SerializedName("city_name")
    private String cityName = "";

    @SerializedName("ground_name")
    private String groundName = "";

    /**
     * groupId is a String while groundId, cityId and roundId are Integers, so each goes through a
     * different pair of Parcel calls; changing a type means changing both the write and the read.
     */
    @SerializedName("group_id")
    private String groupId = "";

    @SerializedName("group_name")
    private String groupName = "";

    @SerializedName("match_no")
    private Integer matchNo = 0;

    @SerializedName("match_start_time")
    private String matchStartTime = "";

    @SerializedName("round_id")
    private Integer roundId = 0;

    @SerializedName("team_a_id")
    private Integer teamAId = 0;

    @SerializedName("team_a_name")
    private String teamAName = "";

    @SerializedName("team_b_id")
    private Integer teamBId = 0;

    @SerializedName("team_b_name")
    private String teamBName = "";

    /**
     * Android uses this public static CREATOR field to rebuild instances; createFromParcel calls
     * the Parcel constructor.
     */
    public static final CREATOR CREATOR = new CREATOR();

    public final Integer getCityId() {
        return this.cityId;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final Integer getGroundId() {
        return this.groundId;
    }

    public final String getGroundName() {
        return this.groundName;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final Integer getMatchNo() {
        return this.matchNo;
    }

    public final String getMatchStartTime() {
        return this.matchStartTime;
    }

    public final Integer getRoundId() {
        return this.roundId;
    }

    public final Integer getTeamAId() {
        return this.teamAId;
    }

    public final String getTeamAName() {
        return this.teamAName;
    }

    public final Integer getTeamBId() {
        return this.teamBId;
    }

    public final String getTeamBName() {
        return this.teamBName;
    }

    public final void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public final void setGroundId(Integer groundId) {
        this.groundId = groundId;
    }

    public final void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final void setMatchNo(Integer matchNo) {
        this.matchNo = matchNo;
    }

    public final void setMatchStartTime(String matchStartTime) {
        this.matchStartTime = matchStartTime;
    }

    public final void setRoundId(Integer roundId) {
        this.roundId = roundId;
    }

    public final void setTeamAId(Integer teamAId) {
        this.teamAId = teamAId;
    }

    public final void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public final void setTeamBId(Integer teamBId) {
        this.teamBId = teamBId;
    }

    public final void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    public final static class CREATOR implements Parcelable.Creator<AutoScheduleMatchPreview> {
        private CREATOR() {
        }

        @Override
        public AutoScheduleMatchPreview createFromParcel(Parcel parcel) {
            return new AutoScheduleMatchPreview(parcel);
        }

        @Override
        public AutoScheduleMatchPreview[] newArray(int size) {
            return new AutoScheduleMatchPreview[size];
        }
    }

    /**
     * This Parcel constructor is the class's only constructor. Reads follow writeToParcel's order
     * exactly: cityId, cityName, groundId, groundName, groupId, groupName, matchNo,
     * matchStartTime, roundId, teamAId, teamAName, teamBId, teamBName.
     */
    public AutoScheduleMatchPreview(Parcel parcel) {

        Object cityIdValue = parcel.readValue(Integer.TYPE.getClassLoader());
        // readValue returns Object; a written null reads back as null, fails the instanceof test
        // and leaves the field null instead of the default 0, while a written Integer such as 3
        // passes and is cast back to 3. The same pattern repeats for each Integer field below.
        this.cityId = cityIdValue instanceof Integer ? (Integer) cityIdValue : null;
        // readString returns null where writeString wrote null, so String fields also keep a null
        // rather than the empty default.
        this.cityName = parcel.readString();
        Object groundIdValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.groundId = groundIdValue instanceof Integer ? (Integer) groundIdValue : null;
        this.groundName = parcel.readString();
        this.groupId = parcel.readString();
        this.groupName = parcel.readString();
        Object matchNoValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.matchNo = matchNoValue instanceof Integer ? (Integer) matchNoValue : null;
        this.matchStartTime = parcel.readString();
        Object roundIdValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.roundId = roundIdValue instanceof Integer ? (Integer) roundIdValue : null;
        Object teamAIdValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.teamAId = teamAIdValue instanceof Integer ? (Integer) teamAIdValue : null;
        this.teamAName = parcel.readString();
        Object teamBIdValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.teamBId = teamBIdValue instanceof Integer ? (Integer) teamBIdValue : null;
        this.teamBName = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order here is the contract the constructor reads by; a field added in the
        // middle on one side only shifts every later value, and a String then lands in an Integer
        // slot as null through the instanceof check.
        parcel.writeValue(this.cityId);
        parcel.writeString(this.cityName);
        parcel.writeValue(this.groundId);
        parcel.writeString(this.groundName);
        parcel.writeString(this.groupId);
        parcel.writeString(this.groupName);
        parcel.writeValue(this.matchNo);
        parcel.writeString(this.matchStartTime);
        parcel.writeValue(this.roundId);
        parcel.writeValue(this.teamAId);
        parcel.writeString(this.teamAName);
        parcel.writeValue(this.teamBId);
        parcel.writeString(this.teamBName);
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are part of the flattened data.
        return 0;
    }
}
