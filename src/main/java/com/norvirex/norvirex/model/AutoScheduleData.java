/*
 * Carries tournament, round and match settings as one object, filled by Gson from JSON and passed
 * between Android components as a Parcelable. Every field has a getter and a setter. The Parcel
 * constructor and writeToParcel move all 22 fields in one fixed order, and that shared order is
 * the only thing tying the two together.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of AutoScheduleData, filled by Gson from the server JSON (snake_case keys).
 */
public class AutoScheduleData implements Parcelable {
    @Expose
    @SerializedName("tournament_id")
    private int tournamentId;
    @Expose
    @SerializedName("tournament_round_id")
    private int tournamentRoundId;
    /**
     * Dates and times are kept as text in whatever form the JSON had; nothing here parses them.
     */
    @Expose
    @SerializedName("start_date")
    private String startDate;
    @Expose
    @SerializedName("start_time")
    private String startTime;
    /**
     * matchDuration is a whole number while breakTime is text, so the two need different handling
     * when combined.
     */
    @Expose
    @SerializedName("match_duration")
    private int matchDuration;
    @Expose
    @SerializedName("break_time")
    private String breakTime;
    @Expose
    @SerializedName("daily_per_ground_matches")
    private int dailyPerGroundMatches;
    /**
     * Null when the key is absent. writeStringList and createStringArrayList carry a null list
     * through a parcel as null and an empty list as empty.
     */
    @Expose
    @SerializedName("week_days")
    private ArrayList<String> weekDays;
    /**
     * Text rather than a number; parse it before any arithmetic.
     */
    @Expose
    @SerializedName("number_of_time_team_play")
    private String numberOfTimeTeamPlay;
    @Expose
    @SerializedName("tournament_round_name")
    private String tournamentRoundName;
    @Expose
    @SerializedName("tournament_from_date")
    private String tournamentFromDate;
    @Expose
    @SerializedName("tournament_to_date")
    private String tournamentToDate;
    @Expose
    @SerializedName("tournament_name")
    private String tournamentName;
    /**
     * matchOvers is text, while matchBalls, oversPerBowler and ballsPerBowler are ints.
     */
    @Expose
    @SerializedName("match_overs")
    private String matchOvers;
    @Expose
    @SerializedName("ball_type")
    private String ballType;
    @Expose
    @SerializedName("match_inning")
    private int matchInning;
    @Expose
    @SerializedName("match_type")
    private String matchType;
    @Expose
    @SerializedName("pitch_type")
    private String pitchType;
    @Expose
    @SerializedName("overs_per_bowler")
    private int oversPerBowler;
    @Expose
    @SerializedName("match_balls")
    private int matchBalls;
    @Expose
    @SerializedName("balls_per_bowler")
    private int ballsPerBowler;
    @Expose
    @SerializedName("overs_per_pair")
    private int oversPerPair;

    /**
     * Leaves ints at 0 and references at null until Gson or the setters fill them.
     */
    public AutoScheduleData() {
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public int getTournamentRoundId() {
        return tournamentRoundId;
    }

    public void setTournamentRoundId(int tournamentRoundId) {
        this.tournamentRoundId = tournamentRoundId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getMatchDuration() {
        return matchDuration;
    }

    public void setMatchDuration(int matchDuration) {
        this.matchDuration = matchDuration;
    }

    public String getBreakTime() {
        return breakTime;
    }

    public void setBreakTime(String breakTime) {
        this.breakTime = breakTime;
    }

    public int getDailyPerGroundMatches() {
        return dailyPerGroundMatches;
    }

    public void setDailyPerGroundMatches(int dailyPerGroundMatches) {
        this.dailyPerGroundMatches = dailyPerGroundMatches;
    }

    /**
     * Returns the list itself, not a copy, so changes made by the caller alter this object.
     */
    public ArrayList<String> getWeekDays() {
        return weekDays;
    }

    /**
     * Keeps the caller's list by reference; later changes to that list show here and in the next
     * parcel written.
     */
    public void setWeekDays(ArrayList<String> weekDays) {
        this.weekDays = weekDays;
    }

    public String getNumberOfTimeTeamPlay() {
        return numberOfTimeTeamPlay;
    }

    public void setNumberOfTimeTeamPlay(String numberOfTimeTeamPlay) {
        this.numberOfTimeTeamPlay = numberOfTimeTeamPlay;
    }

    public String getTournamentRoundName() {
        return tournamentRoundName;
    }

    public void setTournamentRoundName(String tournamentRoundName) {
        this.tournamentRoundName = tournamentRoundName;
    }

    public String getTournamentFromDate() {
        return tournamentFromDate;
    }

    public void setTournamentFromDate(String tournamentFromDate) {
        this.tournamentFromDate = tournamentFromDate;
    }

    public String getTournamentToDate() {
        return tournamentToDate;
    }

    public void setTournamentToDate(String tournamentToDate) {
        this.tournamentToDate = tournamentToDate;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getMatchOvers() {
        return matchOvers;
    }

    public void setMatchOvers(String matchOvers) {
        this.matchOvers = matchOvers;
    }

    public String getBallType() {
        return ballType;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public int getMatchInning() {
        return matchInning;
    }

    public void setMatchInning(int matchInning) {
        this.matchInning = matchInning;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getPitchType() {
        return pitchType;
    }

    public void setPitchType(String pitchType) {
        this.pitchType = pitchType;
    }

    public int getOversPerBowler() {
        return oversPerBowler;
    }

    public void setOversPerBowler(int oversPerBowler) {
        this.oversPerBowler = oversPerBowler;
    }

    public int getMatchBalls() {
        return matchBalls;
    }

    public void setMatchBalls(int matchBalls) {
        this.matchBalls = matchBalls;
    }

    public int getBallsPerBowler() {
        return ballsPerBowler;
    }

    public void setBallsPerBowler(int ballsPerBowler) {
        this.ballsPerBowler = ballsPerBowler;
    }

    public int getOversPerPair() {
        return oversPerPair;
    }

    public void setOversPerPair(int oversPerPair) {
        this.oversPerPair = oversPerPair;
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, int, String, String, int and so on.
     * Swapping two reads of the same type, such as matchBalls and ballsPerBowler, compiles and
     * runs but exchanges their values. A mismatch of types misreads every field after it. A new
     * field must go at the same position in both methods.
     */
    protected AutoScheduleData(Parcel in) {
        tournamentId = in.readInt();
        tournamentRoundId = in.readInt();
        startDate = in.readString();
        startTime = in.readString();
        matchDuration = in.readInt();
        breakTime = in.readString();
        dailyPerGroundMatches = in.readInt();
        weekDays = in.createStringArrayList();
        numberOfTimeTeamPlay = in.readString();
        tournamentRoundName = in.readString();
        tournamentFromDate = in.readString();
        tournamentToDate = in.readString();
        tournamentName = in.readString();
        matchOvers = in.readString();
        ballType = in.readString();
        matchInning = in.readInt();
        matchType = in.readString();
        pitchType = in.readString();
        oversPerBowler = in.readInt();
        matchBalls = in.readInt();
        ballsPerBowler = in.readInt();
        oversPerPair = in.readInt();
    }

    /**
     * Android rebuilds instances from a parcel through this public static field, which must keep
     * the name CREATOR.
     */
    public static final Creator<AutoScheduleData> CREATOR = new Creator<AutoScheduleData>() {
        @Override
        public AutoScheduleData createFromParcel(Parcel in) {
            return new AutoScheduleData(in);
        }

        @Override
        public AutoScheduleData[] newArray(int size) {
            return new AutoScheduleData[size];
        }
    };

    /**
     * 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are ignored. Every field is written, nulls included, so the reader stays aligned field
     * for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tournamentId);
        dest.writeInt(tournamentRoundId);
        dest.writeString(startDate);
        dest.writeString(startTime);
        dest.writeInt(matchDuration);
        dest.writeString(breakTime);
        dest.writeInt(dailyPerGroundMatches);
        dest.writeStringList(weekDays);
        dest.writeString(numberOfTimeTeamPlay);
        dest.writeString(tournamentRoundName);
        dest.writeString(tournamentFromDate);
        dest.writeString(tournamentToDate);
        dest.writeString(tournamentName);
        dest.writeString(matchOvers);
        dest.writeString(ballType);
        dest.writeInt(matchInning);
        dest.writeString(matchType);
        dest.writeString(pitchType);
        dest.writeInt(oversPerBowler);
        dest.writeInt(matchBalls);
        dest.writeInt(ballsPerBowler);
        dest.writeInt(oversPerPair);
    }
}
