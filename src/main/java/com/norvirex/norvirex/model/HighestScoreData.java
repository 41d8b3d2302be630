/*
 * Holds one set of summary figures: team and ground names, a title, overs, highest first- and
 * second-innings runs, and counts and percentages of matches won batting or bowling first. Gson
 * fills the fields from the annotated JSON keys, and Android passes the object between components
 * as a Parcelable. Every field is a boxed Integer or a String written with writeValue, so null
 * fields come back as null. The Parcel constructor and writeToParcel share a fixed field order
 * that differs from the declaration order, and CREATOR builds instances through that constructor.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class HighestScoreData implements Parcelable {
    /**
     * Android finds this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final CREATOR CREATOR = new CREATOR();
    @Expose
    @SerializedName("ground_name")
    private String groundName;
    @Expose
    @SerializedName("team_name")
    private String teamName;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("overs")
    private String overs;
    /**
     * Kept as text exactly as the JSON gives it; this class does no numeric parsing of it or of
     * the percentage fields.
     */
    @Expose
    @SerializedName("highest_runs_in_first_inning")
    private String highestRunsInFirstInning;
    @Expose
    @SerializedName("highest_runs_in_sec_inning")
    private String highestRunsInSecInning;
    @Expose
    @SerializedName("bat_first_and_won_percentage")
    private String batFirstAndWonPercentage;
    @Expose
    @SerializedName("bowl_first_and_won_percentage")
    private String bowlFirstAndWonPercentage;
    /**
     * totalMatches is text while noOfMatches is a boxed Integer; they come from different JSON
     * keys and are set independently.
     */
    @Expose
    @SerializedName("total_matches")
    private String totalMatches;
    @Expose
    @SerializedName("no_of_matches")
    private Integer noOfMatches;
    @Expose
    @SerializedName("bat_first_and_won")
    private Integer batFirstAndWon;
    @Expose
    @SerializedName("bowl_first_and_won")
    private Integer bowlFirstAndWon;

    /**
     * Leaves every field null until Gson or the setters fill it.
     */
    public HighestScoreData() {
    }

    /**
     * Reads in writeToParcel's order: teamName, title, groundName and overs, then the three
     * Integer counts, then the five remaining Strings.
     */
    public HighestScoreData(Parcel parcel) {
        teamName = (String) parcel.readValue(String.class.getClassLoader());
        title = (String) parcel.readValue(String.class.getClassLoader());
        groundName = (String) parcel.readValue(String.class.getClassLoader());
        overs = (String) parcel.readValue(String.class.getClassLoader());
        // A null count written by writeValue reads back as null, not 0, so callers of
        // getNoOfMatches and the other Integer getters must handle null.
        noOfMatches = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        batFirstAndWon = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        bowlFirstAndWon = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        highestRunsInFirstInning = (String) parcel.readValue(String.class.getClassLoader());
        highestRunsInSecInning = (String) parcel.readValue(String.class.getClassLoader());
        batFirstAndWonPercentage = (String) parcel.readValue(String.class.getClassLoader());
        bowlFirstAndWonPercentage = (String) parcel.readValue(String.class.getClassLoader());
        totalMatches = (String) parcel.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public final Integer getBatFirstAndWon() {
        return this.batFirstAndWon;
    }

    public final String getBatFirstAndWonPercentage() {
        return this.batFirstAndWonPercentage;
    }

    public final Integer getBowlFirstAndWon() {
        return this.bowlFirstAndWon;
    }

    public final String getBowlFirstAndWonPercentage() {
        return this.bowlFirstAndWonPercentage;
    }

    public final String getGroundName() {
        return this.groundName;
    }

    public final String getHighestRunsInFirstInning() {
        return this.highestRunsInFirstInning;
    }

    public final String getHighestRunsInSecInning() {
        return this.highestRunsInSecInning;
    }

    public final Integer getNoOfMatches() {
        return this.noOfMatches;
    }

    public final String getOvers() {
        return this.overs;
    }

    public final String getTeamName() {
        return this.teamName;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTotalMatches() {
        return this.totalMatches;
    }

    public final void setBatFirstAndWon(Integer batFirstAndWon) {
        this.batFirstAndWon = batFirstAndWon;
    }

    public final void setBatFirstAndWonPercentage(String batFirstAndWonPercentage) {
        this.batFirstAndWonPercentage = batFirstAndWonPercentage;
    }

    public final void setBowlFirstAndWon(Integer bowlFirstAndWon) {
        this.bowlFirstAndWon = bowlFirstAndWon;
    }

    public final void setBowlFirstAndWonPercentage(String bowlFirstAndWonPercentage) {
        this.bowlFirstAndWonPercentage = bowlFirstAndWonPercentage;
    }

    public final void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public final void setHighestRunsInFirstInning(String highestRunsInFirstInning) {
        this.highestRunsInFirstInning = highestRunsInFirstInning;
    }

    public final void setHighestRunsInSecInning(String highestRunsInSecInning) {
        this.highestRunsInSecInning = highestRunsInSecInning;
    }

    public final void setNoOfMatches(Integer noOfMatches) {
        this.noOfMatches = noOfMatches;
    }

    public final void setOvers(String overs) {
        this.overs = overs;
    }

    public final void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTotalMatches(String totalMatches) {
        this.totalMatches = totalMatches;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Changing this sequence without the same change in the Parcel constructor shifts later
        // values into the wrong fields, and a cast there throws ClassCastException wherever a
        // String lands in an Integer slot or the reverse.
        parcel.writeValue(this.teamName);
        parcel.writeValue(this.title);
        parcel.writeValue(this.groundName);
        parcel.writeValue(this.overs);
        parcel.writeValue(this.noOfMatches);
        parcel.writeValue(this.batFirstAndWon);
        parcel.writeValue(this.bowlFirstAndWon);
        parcel.writeValue(this.highestRunsInFirstInning);
        parcel.writeValue(this.highestRunsInSecInning);
        parcel.writeValue(this.batFirstAndWonPercentage);
        parcel.writeValue(this.bowlFirstAndWonPercentage);
        parcel.writeValue(this.totalMatches);
    }

    public static final class CREATOR implements Parcelable.Creator<HighestScoreData> {
        private CREATOR() {
        }

        @Override
        public HighestScoreData createFromParcel(Parcel parcel) {
            return new HighestScoreData(parcel);
        }

        @Override
        public HighestScoreData[] newArray(int i) {
            // Returns an array of the given size with every slot null.
            return new HighestScoreData[i];
        }
    }
}
