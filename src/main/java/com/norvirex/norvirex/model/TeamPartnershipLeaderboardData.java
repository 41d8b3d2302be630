/*
 * Carries one batting partnership for a leaderboard: the pair's combined runs, balls and overs,
 * each partner's name, photo, runs and balls, the match id, a broken flag and a wicket label. Gson
 * fills the fields from the JSON keys named in each @SerializedName, and the getters and setters
 * pass them through unchanged. As a Parcelable it can travel in Intents and Bundles, so
 * writeToParcel and the Parcel constructor must handle the fourteen fields in the same order.
 * Every field starts non-null, so keys missing from the JSON keep 0, 0.0 or "" when Gson builds
 * through the no-arg constructor.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TeamPartnershipLeaderboardData implements Parcelable {

    /**
     * Android finds the creator through this public static field named CREATOR. Its type is the
     * nested class of the same name, so one shared instance serves every unparcel.
     */
    public static final CREATOR CREATOR = new CREATOR();

    @SerializedName("balls")
    @Expose
    private Integer balls = 0;

    @SerializedName("runs")
    @Expose
    private Integer runs = 0;

    /**
     * Held as a Double and passed through as received; this class does no conversion to or from
     * balls.
     */
    @SerializedName("overs")
    @Expose
    private Double overs = 0.0;

    public final Integer getBalls() {
        return balls;
    }

    public final void setBalls(Integer balls) {
        this.balls = balls;
    }

    public final Double getOvers() {
        return this.overs;
    }

    public final void setOvers(Double dbl) {
        this.overs = dbl;
    }

    public final Integer getRuns() {
        return this.runs;
    }

    public final void setRuns(Integer num) {
        this.runs = num;
    }

    @SerializedName("player_a_name")
    @Expose
    private String playerAName = "";

    @SerializedName("player_a_profile_photo")
    @Expose
    private String playerAProfilePhoto = "";

    public final String getPlayerAProfilePhoto() {
        return this.playerAProfilePhoto;
    }

    public final void setPlayerAProfilePhoto(String str) {
        this.playerAProfilePhoto = str;
    }

    @SerializedName("player_b_name")
    @Expose
    private String playerBName = "";

    @SerializedName("player_b_profile_photo")
    @Expose
    private String playerBProfilePhoto = "";

    public final String getPlayerBProfilePhoto() {
        return this.playerBProfilePhoto;
    }

    public final void setPlayerBProfilePhoto(String str) {
        this.playerBProfilePhoto = str;
    }

    @SerializedName("player_a_runs")
    @Expose
    private Integer playerARuns = 0;

    @SerializedName("player_a_balls")
    @Expose
    private Integer playerABalls = 0;

    @SerializedName("player_b_runs")
    @Expose
    private Integer playerBRuns = 0;

    @SerializedName("player_b_balls")
    @Expose
    private Integer playerBBalls = 0;

    @SerializedName("match_id")
    @Expose
    private Integer matchId = 0;

    /**
     * Kept as an Integer flag rather than a boolean, so both the JSON and the parcel carry a
     * number; callers read it through isBroken().
     */
    @SerializedName("is_broken")
    @Expose
    private Integer isBroken = 0;

    @SerializedName("for_wicket")
    @Expose
    private String forWicket = "";

    public TeamPartnershipLeaderboardData() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, starting with matchId even
     * though it is declared later. Moving or adding a field on one side alone shifts every
     * following value into the wrong field and can throw a ClassCastException. readValue restores
     * nulls because writeValue records a type tag for each value.
     */
    public TeamPartnershipLeaderboardData(Parcel parcel) {
        matchId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        balls = (Integer) parcel.readValue(Integer.class.getClassLoader());
        runs = (Integer) parcel.readValue(Integer.class.getClassLoader());
        overs = (Double) parcel.readValue(Double.class.getClassLoader());
        playerAName = (String) parcel.readValue(String.class.getClassLoader());
        playerAProfilePhoto = (String) parcel.readValue(String.class.getClassLoader());
        playerARuns = (Integer) parcel.readValue(Integer.class.getClassLoader());
        playerABalls = (Integer) parcel.readValue(Integer.class.getClassLoader());
        playerBName = (String) parcel.readValue(String.class.getClassLoader());
        playerBProfilePhoto = (String) parcel.readValue(String.class.getClassLoader());
        playerBRuns = (Integer) parcel.readValue(Integer.class.getClassLoader());
        playerBBalls = (Integer) parcel.readValue(Integer.class.getClassLoader());
        isBroken = (Integer) parcel.readValue(Integer.class.getClassLoader());
        forWicket = (String) parcel.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format that the Parcel constructor reads back; append any new
        // field at the same position in both.
        dest.writeValue(matchId);
        dest.writeValue(balls);
        dest.writeValue(runs);
        dest.writeValue(overs);
        dest.writeValue(playerAName);
        dest.writeValue(playerAProfilePhoto);
        dest.writeValue(playerARuns);
        dest.writeValue(playerABalls);
        dest.writeValue(playerBName);
        dest.writeValue(playerBProfilePhoto);
        dest.writeValue(playerBRuns);
        dest.writeValue(playerBBalls);
        dest.writeValue(isBroken);
        dest.writeValue(forWicket);
    }

    /**
     * The private constructor stops code outside this class from making more creators, so only the
     * static field's instance is used.
     */
    public static final class CREATOR implements Parcelable.Creator<TeamPartnershipLeaderboardData> {
        private CREATOR() {
        }

        @Override
        public TeamPartnershipLeaderboardData createFromParcel(Parcel parcel) {
            return new TeamPartnershipLeaderboardData(parcel);
        }

        @Override
        public TeamPartnershipLeaderboardData[] newArray(int size) {
            // Returns an array of nulls of the requested length, as the Parcelable contract
            // expects.
            return new TeamPartnershipLeaderboardData[size];
        }
    }

    public final String getPlayerAName() {
        return this.playerAName;
    }

    public final void setPlayerAName(String str) {
        this.playerAName = str;
    }

    public final Integer getPlayerARuns() {
        return this.playerARuns;
    }

    public final void setPlayerARuns(Integer num) {
        this.playerARuns = num;
    }

    public final Integer getPlayerABalls() {
        return this.playerABalls;
    }

    public final void setPlayerABalls(Integer num) {
        this.playerABalls = num;
    }

    public final String getPlayerBName() {
        return this.playerBName;
    }

    public final void setPlayerBName(String str) {
        this.playerBName = str;
    }

    public final Integer getPlayerBRuns() {
        return this.playerBRuns;
    }

    public final void setPlayerBRuns(Integer num) {
        this.playerBRuns = num;
    }

    public final Integer getPlayerBBalls() {
        return this.playerBBalls;
    }

    public final void setPlayerBBalls(Integer num) {
        this.playerBBalls = num;
    }

    public final Integer getMatchId() {
        return this.matchId;
    }

    public final void setMatchId(Integer num) {
        this.matchId = num;
    }

    /**
     * Returns the boxed flag; unboxing it into an int throws NullPointerException if a null was
     * set or parcelled in.
     */
    public final Integer isBroken() {
        return this.isBroken;
    }

    public final void setBroken(Integer num) {
        this.isBroken = num;
    }

    public final String getForWicket() {
        return this.forWicket;
    }

    public final void setForWicket(String str) {
        this.forWicket = str;
    }
}
