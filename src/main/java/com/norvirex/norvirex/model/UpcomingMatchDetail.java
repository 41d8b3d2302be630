/*
 * Describes one upcoming match: its teams, ground, city, tournament, start time and each side's
 * TeamScore. Gson reads it from the JSON keys given in @SerializedName, and Android passes it
 * between components as a Parcelable. Strings travel through writeString and readString, and
 * Integers through writeValue and readValue. Each Integer is read through an instanceof check, so
 * a null or wrongly typed value becomes null instead of throwing. The two TeamScore objects are
 * nested with writeParcelable. writeToParcel and the Parcel constructor must keep the same field
 * order, and the nested CREATOR rebuilds instances from a Parcel.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UpcomingMatchDetail implements Parcelable {
    @Expose
    @SerializedName("match_id")
    private Integer matchId;

    @Expose
    @SerializedName("match_type")
    private String matchType;

    @Expose
    @SerializedName("match_inning")
    private Integer matchInning;

    @Expose
    @SerializedName("current_inning")
    private Integer currentInning;

    @Expose
    @SerializedName("ball_type")
    private String ballType;

    @Expose
    @SerializedName("overs")
    private Integer overs;

    @Expose
    @SerializedName("ground_id")
    private Integer groundId;

    @Expose
    @SerializedName("ground_name")
    private String groundName;

    @Expose
    @SerializedName("city_id")
    private Integer cityId;

    @Expose
    @SerializedName("city_name")
    private String cityName;

    @Expose
    @SerializedName("team_a_id")
    private Integer teamAId;

    @Expose
    @SerializedName("team_a_name")
    private String teamAName;

    @Expose
    @SerializedName("team_a_logo")
    private String teamALogo;

    @Expose
    @SerializedName("team_b_id")
    private Integer teamBId;

    @Expose
    @SerializedName("team_b_name")
    private String teamBName;

    @Expose
    @SerializedName("team_b_logo")
    private String teamBLogo;

    /**
     * Kept as the raw string from JSON; no parsing happens in this class, so its format is
     * whatever the source sends.
     */
    @Expose
    @SerializedName("start_datetime")
    private String startDatetime;

    /**
     * A String, unlike the other ids, so it travels through writeString and readString rather than
     * writeValue.
     */
    @Expose
    @SerializedName("tournament_id")
    private String tournamentId;

    @Expose
    @SerializedName("tournament_name")
    private String tournamentName;

    @Expose
    @SerializedName("tournament_round_name")
    private String tournamentRoundName;

    @Expose
    @SerializedName("match_summary")
    private String matchSummary;

    @Expose
    @SerializedName("rrr")
    private String rrr;

    /**
     * Gson builds a TeamScore from the nested team_a object. Parcelling relies on TeamScore being
     * Parcelable, which writeParcelable requires.
     */
    @Expose
    @SerializedName("team_a")
    private TeamScore teamAScore;
    @Expose
    @SerializedName("team_b")
    private TeamScore teamBScore;

    /**
     * Used by Gson and by the Parcel constructor through this(). It sets nothing, so every field
     * starts null.
     */
    public UpcomingMatchDetail() {
    }

    public final Integer getMatchId() {
        return this.matchId;
    }

    public final void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public final String getMatchType() {
        return this.matchType;
    }

    public final void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public final Integer getMatchInning() {
        return this.matchInning;
    }

    public final void setMatchInning(Integer matchInning) {
        this.matchInning = matchInning;
    }

    public final Integer getCurrentInning() {
        return this.currentInning;
    }

    public final void setCurrentInning(Integer currentInning) {
        this.currentInning = currentInning;
    }

    public final String getBallType() {
        return this.ballType;
    }

    public final void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public final Integer getOvers() {
        return this.overs;
    }

    public final void setOvers(Integer overs) {
        this.overs = overs;
    }

    public final Integer getGroundId() {
        return this.groundId;
    }

    public final void setGroundId(Integer groundId) {
        this.groundId = groundId;
    }

    public final String getGroundName() {
        return this.groundName;
    }

    public final void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public final Integer getCityId() {
        return this.cityId;
    }

    public final void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public final Integer getTeamAId() {
        return this.teamAId;
    }

    public final void setTeamAId(Integer teamAId) {
        this.teamAId = teamAId;
    }

    public final String getTeamAName() {
        return this.teamAName;
    }

    public final void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public final String getTeamALogo() {
        return this.teamALogo;
    }

    public final void setTeamALogo(String teamALogo) {
        this.teamALogo = teamALogo;
    }

    public final Integer getTeamBId() {
        return this.teamBId;
    }

    public final void setTeamBId(Integer teamBId) {
        this.teamBId = teamBId;
    }

    public final String getTeamBName() {
        return this.teamBName;
    }

    public final void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    public final String getTeamBLogo() {
        return this.teamBLogo;
    }

    public final void setTeamBLogo(String teamBLogo) {
        this.teamBLogo = teamBLogo;
    }

    public final String getStartDatetime() {
        return this.startDatetime;
    }

    public final void setStartDatetime(String startDatetime) {
        this.startDatetime = startDatetime;
    }

    public final String getTournamentId() {
        return this.tournamentId;
    }

    public final void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    public final String getTournamentName() {
        return this.tournamentName;
    }

    public final void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public final String getTournamentRoundName() {
        return this.tournamentRoundName;
    }

    public final void setTournamentRoundName(String tournamentRoundName) {
        this.tournamentRoundName = tournamentRoundName;
    }

    public final String getMatchSummary() {
        return this.matchSummary;
    }

    public final void setMatchSummary(String matchSummary) {
        this.matchSummary = matchSummary;
    }

    public final String getRrr() {
        return this.rrr;
    }

    public final void setRrr(String rrr) {
        this.rrr = rrr;
    }

    /**
     * Returns the stored TeamScore itself, so changes a caller makes to it show up in this object.
     */
    public final TeamScore getTeamAScore() {
        return this.teamAScore;
    }

    public final void setTeamAScore(TeamScore teamScore) {
        this.teamAScore = teamScore;
    }

    public final TeamScore getTeamBScore() {
        return this.teamBScore;
    }

    public final void setTeamBScore(TeamScore teamScore) {
        this.teamBScore = teamScore;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only content flag Parcelable
     * defines.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 24 fields in a fixed order that the Parcel constructor mirrors exactly. Eight
     * Integers go through writeValue, fourteen Strings through writeString, and the two scores
     * through writeParcelable. Moving or adding a line on only one side misaligns every later
     * field.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        // Fails at once if parcel is null, before anything is written.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // writeValue tags the Integer so a null is kept. writeString also stores null, and
        // readString returns it as null.
        parcel.writeValue(this.matchId);
        parcel.writeString(this.matchType);
        parcel.writeValue(this.matchInning);
        parcel.writeValue(this.currentInning);
        parcel.writeString(this.ballType);
        parcel.writeValue(this.overs);
        parcel.writeValue(this.groundId);
        parcel.writeString(this.groundName);
        parcel.writeValue(this.cityId);
        parcel.writeString(this.cityName);
        parcel.writeValue(this.teamAId);
        parcel.writeString(this.teamAName);
        parcel.writeString(this.teamALogo);
        parcel.writeValue(this.teamBId);
        parcel.writeString(this.teamBName);
        parcel.writeString(this.teamBLogo);
        parcel.writeString(this.startDatetime);
        parcel.writeString(this.tournamentId);
        parcel.writeString(this.tournamentName);
        parcel.writeString(this.tournamentRoundName);
        parcel.writeString(this.matchSummary);
        parcel.writeString(this.rrr);
        // writeParcelable records the class name and then the score's own fields; a null score is
        // written as a marker and read back as null. flags is passed on so nested writes see the
        // same context.
        parcel.writeParcelable(this.teamAScore, flags);
        parcel.writeParcelable(this.teamBScore, flags);
    }

    public UpcomingMatchDetail(Parcel parcel) {
        // this() must be the first statement, so the null check comes after it. The no-arg
        // constructor does no work, so nothing touches the parcel before the check.
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // readValue returns the tagged value as an Object.
        Object matchIdValue = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer nullInteger = null;
        // The instanceof test turns both a stored null and a value of another type into null,
        // where a plain cast would throw ClassCastException.
        this.matchId = matchIdValue instanceof Integer ? (Integer) matchIdValue : null;
        this.matchType = parcel.readString();
        Object matchInningValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.matchInning = matchInningValue instanceof Integer ? (Integer) matchInningValue : null;
        Object currentInningValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.currentInning = currentInningValue instanceof Integer ? (Integer) currentInningValue : null;
        this.ballType = parcel.readString();
        Object oversValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.overs = oversValue instanceof Integer ? (Integer) oversValue : null;
        Object groundIdValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.groundId = groundIdValue instanceof Integer ? (Integer) groundIdValue : null;
        this.groundName = parcel.readString();
        Object cityIdValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.cityId = cityIdValue instanceof Integer ? (Integer) cityIdValue : null;
        this.cityName = parcel.readString();
        Object teamAIdValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.teamAId = teamAIdValue instanceof Integer ? (Integer) teamAIdValue : null;
        this.teamAName = parcel.readString();
        this.teamALogo = parcel.readString();
        Object teamBIdValue = parcel.readValue(Integer.TYPE.getClassLoader());
        // Same instanceof pattern as the other Integer fields: a non-Integer value here yields
        // null.
        this.teamBId = teamBIdValue instanceof Integer ? (Integer) teamBIdValue : nullInteger;
        this.teamBName = parcel.readString();
        this.teamBLogo = parcel.readString();
        this.startDatetime = parcel.readString();
        this.tournamentId = parcel.readString();
        this.tournamentName = parcel.readString();
        this.tournamentRoundName = parcel.readString();
        this.matchSummary = parcel.readString();
        this.rrr = parcel.readString();
        // Needs TeamScore's class loader to resolve the class name that writeParcelable recorded;
        // the two reads follow the two writes, team A first.
        this.teamAScore = (TeamScore) parcel.readParcelable(TeamScore.class.getClassLoader());
        this.teamBScore = (TeamScore) parcel.readParcelable(TeamScore.class.getClassLoader());
    }

    /**
     * Android looks up the public static field named CREATOR when unparcelling this type. The
     * nested class shares that name, which Java permits.
     */
    public static final class CREATOR implements Creator<UpcomingMatchDetail> {
        private CREATOR() {
        }

        /**
         * The DefaultConstructorMarker argument is ignored. This overload only lets the static field
         * below reach the private constructor.
         */
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        public UpcomingMatchDetail createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Delegates to the Parcel constructor, which consumes the fields in writeToParcel's
            // order.
            return new UpcomingMatchDetail(parcel);
        }

        public UpcomingMatchDetail[] newArray(int size) {
            // Returns an array of the given size filled with nulls, for the Parcel machinery's
            // typed arrays.
            return new UpcomingMatchDetail[size];
        }
    }

    /**
     * The single creator instance, built through the marker overload because the no-arg
     * constructor is private.
     */
    public static final CREATOR CREATOR = new CREATOR((DefaultConstructorMarker) null);
}
