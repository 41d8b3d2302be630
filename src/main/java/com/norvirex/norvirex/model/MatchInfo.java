/*
 * Holds head-to-head data for two teams (names, logos, ids, total matches, and wins batting first
 * and bowling first) plus the inning, inning format and total overs. Gson fills it, and it is
 * passed between Android components through a Parcel. The Parcel constructor and writeToParcel
 * must read and write the same fields in the same order. The two fields declared at the end of the
 * class are still the last two values in that sequence.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of MatchInfo, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class MatchInfo implements Parcelable {
    /**
     * Integer so that a missing count stays null; it goes through writeValue/readValue, which
     * preserve null, where writeInt could not.
     */
    @Expose
    @SerializedName("total_matches")
    private Integer totalMatches;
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
    private Integer wonCountBatFirst;
    @Expose
    @SerializedName("won_count_bowl_first")
    private Integer wonCountBowlFirst;
    @Expose
    @SerializedName("inning")
    private int inning;

    public MatchInfo() {
    }

    public Integer getTotalMatches() {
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

    public Integer getWonCountBatFirst() {
        return wonCountBatFirst;
    }

    public void setWonCountBatFirst(Integer wonCountBatFirst) {
        this.wonCountBatFirst = wonCountBatFirst;
    }

    public Integer getWonCountBowlFirst() {
        return wonCountBowlFirst;
    }

    public void setWonCountBowlFirst(Integer wonCountBowlFirst) {
        this.wonCountBowlFirst = wonCountBowlFirst;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding, removing or swapping a field in
     * only one of the two methods shifts every later value. readValue returns Object, hence the
     * Integer casts.
     */
    protected MatchInfo(Parcel in) {
        totalMatches = (Integer) in.readValue(Integer.class.getClassLoader());
        teamAName = in.readString();
        teamBName = in.readString();
        teamALogo = in.readString();
        teamBLogo = in.readString();
        teamAId = in.readInt();
        teamBId = in.readInt();
        wonCountBatFirst = (Integer) in.readValue(Integer.class.getClassLoader());
        wonCountBowlFirst = (Integer) in.readValue(Integer.class.getClassLoader());
        inning = in.readInt();
        inningFormat = in.readString();
        totalOvers = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records the value's type along with it, so a null Integer comes back as null
        // rather than 0.
        dest.writeValue(totalMatches);
        dest.writeString(teamAName);
        dest.writeString(teamBName);
        dest.writeString(teamALogo);
        dest.writeString(teamBLogo);
        // The int fields go through writeInt; they are 0 when the key was absent from the JSON.
        dest.writeInt(teamAId);
        dest.writeInt(teamBId);
        dest.writeValue(wonCountBatFirst);
        dest.writeValue(wonCountBowlFirst);
        dest.writeInt(inning);
        // inningFormat and totalOvers are the eleventh and twelfth values, written last here and
        // read last in the Parcel constructor.
        dest.writeString(inningFormat);
        dest.writeInt(totalOvers);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Android calls this to rebuild MatchInfo objects from a Parcel, for example when one is read
     * back from an Intent extra.
     */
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

    /**
     * Declared after CREATOR, but it is still the eleventh value in the Parcel.
     */
    @Expose
    @SerializedName("inning_format")
    private String inningFormat;

    public String getInningFormat() {
        return inningFormat;
    }

    public void setInningFormat(String inningFormat) {
        this.inningFormat = inningFormat;
    }

    /**
     * The twelfth and last value in the Parcel.
     */
    @Expose
    @SerializedName("total_overs")
    private int totalOvers;

    public int getTotalOvers() {
        return totalOvers;
    }

    public void setTotalOvers(int totalOvers) {
        this.totalOvers = totalOvers;
    }
}
