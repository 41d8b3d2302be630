package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of MatchInfo, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class MatchInfo implements Parcelable {
    @Expose
    @SerializedName("total_matches")
    private int totalMatches;
    @Expose
    @SerializedName("team_a_name")
    private String teamAName;
    @Expose
    @SerializedName("team_b_name")
    private String teamBName;
    @Expose
    @SerializedName("team_a_logo")
    private String teamALogo;
    @Expose
    @SerializedName("team_b_logo")
    private String teamBLogo;
    @Expose
    @SerializedName("team_a_id")
    private int teamAId;
    @Expose
    @SerializedName("team_b_id")
    private int teamBId;
    @Expose
    @SerializedName("won_count_bat_first")
    private boolean wonCountBatFirst;
    @Expose
    @SerializedName("won_count_bowl_first")
    private boolean wonCountBowlFirst;
    @Expose
    @SerializedName("inning")
    private int inning;

    public MatchInfo() {
    }

    public int getTotalMatches() {
        return totalMatches;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public String getTeamALogo() {
        return teamALogo;
    }

    public String getTeamBLogo() {
        return teamBLogo;
    }

    public int getTeamAId() {
        return teamAId;
    }

    public int getTeamBId() {
        return teamBId;
    }

    public boolean getWonCountBatFirst() {
        return wonCountBatFirst;
    }

    public void setWonCountBatFirst(boolean wonCountBatFirst) {
        this.wonCountBatFirst = wonCountBatFirst;
    }

    public boolean getWonCountBowlFirst() {
        return wonCountBowlFirst;
    }

    public void setWonCountBowlFirst(boolean wonCountBowlFirst) {
        this.wonCountBowlFirst = wonCountBowlFirst;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    protected MatchInfo(Parcel in) {
        totalMatches = in.readInt();
        teamAName = in.readString();
        teamBName = in.readString();
        teamALogo = in.readString();
        teamBLogo = in.readString();
        teamAId = in.readInt();
        teamBId = in.readInt();
        wonCountBatFirst = in.readByte() != 0;
        wonCountBowlFirst = in.readByte() != 0;
        inning = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalMatches);
        dest.writeString(teamAName);
        dest.writeString(teamBName);
        dest.writeString(teamALogo);
        dest.writeString(teamBLogo);
        dest.writeInt(teamAId);
        dest.writeInt(teamBId);
        dest.writeByte((byte) (wonCountBatFirst ? 1 : 0));
        dest.writeByte((byte) (wonCountBowlFirst ? 1 : 0));
        dest.writeInt(inning);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MatchInfo> CREATOR = new Creator<MatchInfo>() {
        @Override
        public MatchInfo createFromParcel(Parcel in) {
            return new MatchInfo(in);
        }

        @Override
        public MatchInfo[] newArray(int size) {
            return new MatchInfo[size];
        }
    };
}
