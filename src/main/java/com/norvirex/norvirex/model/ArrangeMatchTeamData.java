/*
 * Holds one team's data: an id, a verification flag, name, logo, creation date and a set of
 * statistics and amounts. All of these are strings except the two integers and a list of strings.
 * Gson fills the fields from JSON; the logo accepts either of two keys. The object travels as a
 * Parcelable: writeToParcel writes two Integers, thirteen Strings and the list, and the Parcel
 * constructor reads them back in that same order, which CREATOR relies on.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ArrangeMatchTeamData implements Parcelable {
    /**
     * Each field starts as zero, an empty string or an empty list, so a key missing from the JSON
     * keeps that default when Gson builds through the no-argument constructor.
     */
    @SerializedName("team_id")
    @Expose
    private Integer teamId = 0;

    @SerializedName("is_verified")
    @Expose
    private Integer isVerified = 0;

    @SerializedName("team_name")
    @Expose
    private String teamName = "";

    /**
     * Gson reads this field from either "logo" or "team_logo"; if both keys appear, the one later
     * in the JSON wins. When writing JSON, Gson always uses "logo".
     */
    @SerializedName(value = "logo", alternate = {"team_logo"})
    @Expose
    private String logo = "";

    @SerializedName("created_date")
    @Expose
    private String createdDate = "";

    /**
     * Counts, dates, the win percentage and the amounts are kept as strings exactly as received; a
     * caller doing arithmetic must parse them and handle an empty string.
     */
    @SerializedName("total_players")
    @Expose
    private String totalPlayers = "";

    @SerializedName("ball_types")
    @Expose
    private String ballTypes = "";

    @SerializedName("total_individual_matches_played")
    @Expose
    private String totalIndividualMatchesPlayed = "";

    @SerializedName("last_played_match_date")
    @Expose
    private String lastPlayedMatchDate = "";

    @SerializedName("matches_played")
    @Expose
    private String matchesPlayed = "";

    @SerializedName("matches_won")
    @Expose
    private String matchesWon = "";

    @SerializedName("matches_loss")
    @Expose
    private String matchesLoss = "";

    @SerializedName("won_per")
    @Expose
    private String wonPer = "";

    @SerializedName("amount_payable")
    @Expose
    private String amountPayable = "";

    @SerializedName("amount_settled")
    @Expose
    private String amountSettled = "";

    /**
     * Kept as raw strings in the order received. The Parcel constructor appends into this initial
     * list rather than replacing it.
     */
    @SerializedName("last_match_stat")
    @Expose
    private List<String> lastMatchStat = new ArrayList<>();

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final CREATOR CREATOR = new CREATOR();

    public final String getAmountPayable() {
        return this.amountPayable;
    }

    public final String getAmountSettled() {
        return this.amountSettled;
    }

    public final String getBallTypes() {
        return this.ballTypes;
    }

    public final String getCreatedDate() {
        return this.createdDate;
    }

    public final List<String> getLastMatchStat() {
        return this.lastMatchStat;
    }

    public final String getLastPlayedMatchDate() {
        return this.lastPlayedMatchDate;
    }

    public final String getLogo() {
        return this.logo;
    }

    public final String getMatchesLoss() {
        return this.matchesLoss;
    }

    public final String getMatchesPlayed() {
        return this.matchesPlayed;
    }

    public final String getMatchesWon() {
        return this.matchesWon;
    }

    public final Integer getTeamId() {
        return this.teamId;
    }

    public final String getTeamName() {
        return this.teamName;
    }

    public final String getTotalIndividualMatchesPlayed() {
        return this.totalIndividualMatchesPlayed;
    }

    public final String getTotalPlayers() {
        return this.totalPlayers;
    }

    public final String getWonPer() {
        return this.wonPer;
    }

    /**
     * Returns the stored Integer flag rather than a boolean, so callers compare the number
     * themselves.
     */
    public final Integer isVerified() {
        return this.isVerified;
    }

    public final void setAmountPayable(String amountPayable) {
        this.amountPayable = amountPayable;
    }

    public final void setAmountSettled(String amountSettled) {
        this.amountSettled = amountSettled;
    }

    public final void setBallTypes(String ballTypes) {
        this.ballTypes = ballTypes;
    }

    public final void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public final void setLastMatchStat(List<String> lastMatchStat) {
        this.lastMatchStat = lastMatchStat;
    }

    public final void setLastPlayedMatchDate(String lastPlayedMatchDate) {
        this.lastPlayedMatchDate = lastPlayedMatchDate;
    }

    public final void setLogo(String logo) {
        this.logo = logo;
    }

    public final void setMatchesLoss(String matchesLoss) {
        this.matchesLoss = matchesLoss;
    }

    public final void setMatchesPlayed(String matchesPlayed) {
        this.matchesPlayed = matchesPlayed;
    }

    public final void setMatchesWon(String matchesWon) {
        this.matchesWon = matchesWon;
    }

    public final void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public final void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public final void setTotalIndividualMatchesPlayed(String totalIndividualMatchesPlayed) {
        this.totalIndividualMatchesPlayed = totalIndividualMatchesPlayed;
    }

    public final void setTotalPlayers(String totalPlayers) {
        this.totalPlayers = totalPlayers;
    }

    public final void setVerified(Integer isVerified) {
        this.isVerified = isVerified;
    }

    public final void setWonPer(String wonPer) {
        this.wonPer = wonPer;
    }

    public final static class CREATOR implements Parcelable.Creator<ArrangeMatchTeamData> {
        private CREATOR() {
        }

        @Override
        public ArrangeMatchTeamData createFromParcel(Parcel parcel) {
            return new ArrangeMatchTeamData(parcel);
        }

        @Override
        public ArrangeMatchTeamData[] newArray(int size) {
            return new ArrangeMatchTeamData[size];
        }
    }

    public ArrangeMatchTeamData() {

    }

    /**
     * Must read in the same order writeToParcel writes: teamId, isVerified, then thirteen Strings
     * from teamName to amountSettled, then the list. Swapping two reads silently assigns one
     * field's value to another of the same type, and a String read into an Integer field fails the
     * cast.
     */
    public ArrangeMatchTeamData(Parcel parcel) {

        // Integer.TYPE is int.class, whose class loader is null; readValue still rebuilds boxed
        // Integers from their type tag, and a written null comes back as null.
        this.teamId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.isVerified = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.teamName = (String) parcel.readValue(String.class.getClassLoader());
        this.logo = (String) parcel.readValue(String.class.getClassLoader());
        this.createdDate = (String) parcel.readValue(String.class.getClassLoader());
        this.totalPlayers = (String) parcel.readValue(String.class.getClassLoader());
        this.ballTypes = (String) parcel.readValue(String.class.getClassLoader());
        this.totalIndividualMatchesPlayed = (String) parcel.readValue(String.class.getClassLoader());
        this.lastPlayedMatchDate = (String) parcel.readValue(String.class.getClassLoader());
        this.matchesPlayed = (String) parcel.readValue(String.class.getClassLoader());
        this.matchesWon = (String) parcel.readValue(String.class.getClassLoader());
        this.matchesLoss = (String) parcel.readValue(String.class.getClassLoader());
        this.wonPer = (String) parcel.readValue(String.class.getClassLoader());
        this.amountPayable = (String) parcel.readValue(String.class.getClassLoader());
        this.amountSettled = (String) parcel.readValue(String.class.getClassLoader());
        // The field initializer has already set an empty list before this body runs, so readList
        // appends the written strings into it and the list ends with exactly those items.
        List<String> statList = this.lastMatchStat;
        if (statList != null) {
            parcel.readList(statList, String.class.getClassLoader());
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeValue tags each value with its type, which lets readValue in the constructor return
        // an Integer or String again, or null for a null field.
        parcel.writeValue(this.teamId);
        parcel.writeValue(this.isVerified);
        parcel.writeValue(this.teamName);
        parcel.writeValue(this.logo);
        parcel.writeValue(this.createdDate);
        parcel.writeValue(this.totalPlayers);
        parcel.writeValue(this.ballTypes);
        parcel.writeValue(this.totalIndividualMatchesPlayed);
        parcel.writeValue(this.lastPlayedMatchDate);
        parcel.writeValue(this.matchesPlayed);
        parcel.writeValue(this.matchesWon);
        parcel.writeValue(this.matchesLoss);
        parcel.writeValue(this.wonPer);
        parcel.writeValue(this.amountPayable);
        parcel.writeValue(this.amountSettled);
        // Written last, after all scalar fields, to match the constructor reading the list last.
        parcel.writeList(this.lastMatchStat);
    }

    @Override
    public int describeContents() {
        // 0 means the flattened data holds no file descriptors.
        return 0;
    }
}
