/*
 * Holds one innings of a match for a scorecard: score, overs, run-rate and ball summaries as
 * strings formatted by the server, plus the innings number, team id and name, and an all-out flag
 * stored as an int. An instance can be filled in three ways: by Gson through the no-arg
 * constructor, from an org.json object whose keys match the @SerializedName names, or from a
 * Parcel. A Parcel carries no field names, so writeToParcel and the Parcel constructor must list
 * the fields in the same order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;

/**
 * Model of MatchInning, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class MatchInning implements Parcelable {
    @Expose
    @SerializedName("score_summary")
    private String scoreSummary;
    @Expose
    @SerializedName("over_summary")
    private String overSummary;
    @Expose
    @SerializedName("is_all_out")
    private int isAllOut;
    @Expose
    @SerializedName("ball_summary")
    private String ballSummary;
    @Expose
    @SerializedName("over_played")
    private String overPlayed;
    @Expose
    @SerializedName("inning")
    private int inning;
    @Expose
    @SerializedName("run_rate_summary")
    private String runRateSummary;
    @Expose
    @SerializedName("team_id")
    private int teamId;
    @Expose
    @SerializedName("team_name")
    private String teamName;

    /**
     * Left empty for Gson, which sets the annotated fields itself; until then every string is null
     * and every int 0.
     */
    public MatchInning() {
    }

    /**
     * Missing keys give "" for strings and 0 for ints, so a partial object still builds; for
     * example, an object without "is_all_out" yields isAllOut 0.
     */
    public MatchInning(JSONObject json) {
        scoreSummary = json.optString("score_summary");
        overSummary = json.optString("over_summary");
        isAllOut = json.optInt("is_all_out");
        ballSummary = json.optString("ball_summary");
        overPlayed = json.optString("over_played");
        inning = json.optInt("inning");
        runRateSummary = json.optString("run_rate_summary");
        teamId = json.optInt("team_id");
        teamName = json.optString("team_name");
    }

    /**
     * this(json) runs first, so the given name replaces whatever "team_name" the object held, even
     * an empty one.
     */
    public MatchInning(JSONObject json, String teamName) {
        this(json);
        this.teamName = teamName;
    }

    public String getScoreSummary() {
        return scoreSummary;
    }

    public String getOverSummary() {
        return overSummary;
    }

    public int getIsAllOut() {
        return isAllOut;
    }

    public String getBallSummary() {
        return ballSummary;
    }

    public String getOverPlayed() {
        return overPlayed;
    }

    public int getInning() {
        return inning;
    }

    public String getRunRateSummary() {
        return runRateSummary;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    /**
     * Reads the nine values in the same order and with the same types that writeToParcel writes
     * them; swapping two reads would shift every later field.
     */
    protected MatchInning(Parcel in) {
        scoreSummary = in.readString();
        overSummary = in.readString();
        isAllOut = in.readInt();
        ballSummary = in.readString();
        overPlayed = in.readString();
        inning = in.readInt();
        runRateSummary = in.readString();
        teamId = in.readInt();
        teamName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scoreSummary);
        dest.writeString(overSummary);
        dest.writeInt(isAllOut);
        dest.writeString(ballSummary);
        dest.writeString(overPlayed);
        dest.writeInt(inning);
        dest.writeString(runRateSummary);
        dest.writeInt(teamId);
        dest.writeString(teamName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MatchInning> CREATOR = new Creator<MatchInning>() {
        @Override
        public MatchInning createFromParcel(Parcel in) {
            return new MatchInning(in);
        }

        @Override
        public MatchInning[] newArray(int size) {
            return new MatchInning[size];
        }
    };
}
