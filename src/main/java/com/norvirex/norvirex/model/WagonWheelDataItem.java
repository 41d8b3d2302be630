/*
 * Describes a single delivery for the wagon wheel: batting and bowling player ids, inning and
 * team, runs and extras, out and boundary flags, shot type, the wagon_degrees and wagon_percentage
 * strings, and the batting hand and bowling type. Gson fills the fields from their keys.
 * writeToParcel and the Parcel constructor copy all eighteen fields in one shared order, so an
 * item can travel inside WagonWheelData's lists.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of WagonWheelDataItem, filled by Gson from the server JSON (snake_case keys).
 */
public class WagonWheelDataItem implements Parcelable {
    @Expose
    @SerializedName("bat_player_id")
    private int batPlayerId;
    @Expose
    @SerializedName("bowl_player_id")
    private int bowlPlayerId;
    @Expose
    @SerializedName("inning")
    private int inning;
    @Expose
    @SerializedName("team_id")
    private int teamId;
    @Expose
    @SerializedName("run")
    private int run;
    @Expose
    @SerializedName("extra_run")
    private int extraRun;
    /**
     * Flags such as is_out and is_boundary arrive as ints. The getters return them as they are,
     * and an absent key reads as 0.
     */
    @Expose
    @SerializedName("is_out")
    private int isOut;
    @Expose
    @SerializedName("is_boundary")
    private int isBoundary;
    @Expose
    @SerializedName("shot_type_id")
    private int shotTypeId;
    /**
     * Kept as the server's strings, not numbers, so any arithmetic on these values has to parse
     * them first.
     */
    @Expose
    @SerializedName("wagon_degrees")
    private String wagonDegrees;
    @Expose
    @SerializedName("wagon_percentage")
    private String wagonPercentage;
    /**
     * The only public field, and it has no getter, so callers read it directly. It is still
     * parceled between wagonPercentage and bowlingTypeId.
     */
    @Expose
    @SerializedName("is_brilliant_catch")
    public int isBrilliantCatch;
    @Expose
    @SerializedName("bowling_type_id")
    private String bowlingTypeId;
    @Expose
    @SerializedName("dc_player_id")
    private int dcPlayerId;
    @Expose
    @SerializedName("rm_player_id")
    private int rmPlayerId;
    @Expose
    @SerializedName("rs_player_id")
    private int rsPlayerId;

    public WagonWheelDataItem() {
    }

    public int getBatPlayerId() {
        return batPlayerId;
    }

    public int getBowlPlayerId() {
        return bowlPlayerId;
    }

    public int getInning() {
        return inning;
    }

    public int getTeamId() {
        return teamId;
    }

    public int getRun() {
        return run;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public int isOut() {
        return isOut;
    }

    public int isBoundary() {
        return isBoundary;
    }

    public int getShotTypeId() {
        return shotTypeId;
    }

    public String getWagonDegrees() {
        return wagonDegrees;
    }

    public String getWagonPercentage() {
        return wagonPercentage;
    }

    public String getBowlingTypeId() {
        return bowlingTypeId;
    }

    /**
     * The setters for bowlingTypeId and the three player ids let code change an item after Gson
     * has filled it. Those new values are what writeToParcel then copies.
     */
    public void setBowlingTypeId(String bowlingTypeId) {
        this.bowlingTypeId = bowlingTypeId;
    }

    public int getDcPlayerId() {
        return dcPlayerId;
    }

    public void setDcPlayerId(int dcPlayerId) {
        this.dcPlayerId = dcPlayerId;
    }

    public int getRmPlayerId() {
        return rmPlayerId;
    }

    public void setRmPlayerId(int rmPlayerId) {
        this.rmPlayerId = rmPlayerId;
    }

    public int getRsPlayerId() {
        return rsPlayerId;
    }

    public void setRsPlayerId(int rsPlayerId) {
        this.rsPlayerId = rsPlayerId;
    }

    /**
     * Declared after the methods but still bound by Gson, and parceled last, after rsPlayerId.
     */
    @Expose
    @SerializedName("batting_hand")
    private String battingHand;
    @Expose
    @SerializedName("bowling_type_name")
    private String bowlingTypeName;

    public String getBattingHand() {
        return battingHand;
    }

    public String getBowlingTypeName() {
        return bowlingTypeName;
    }

    /**
     * Mirrors writeToParcel step for step, ints with readInt and strings with readString, in the
     * same sequence. Swapping the first two reads with the third would, for example, put the
     * inning into bowlPlayerId. A read of the wrong kind misaligns every later field.
     */
    protected WagonWheelDataItem(Parcel in) {
        batPlayerId = in.readInt();
        bowlPlayerId = in.readInt();
        inning = in.readInt();
        teamId = in.readInt();
        run = in.readInt();
        extraRun = in.readInt();
        isOut = in.readInt();
        isBoundary = in.readInt();
        shotTypeId = in.readInt();
        wagonDegrees = in.readString();
        wagonPercentage = in.readString();
        isBrilliantCatch = in.readInt();
        bowlingTypeId = in.readString();
        dcPlayerId = in.readInt();
        rmPlayerId = in.readInt();
        rsPlayerId = in.readInt();
        battingHand = in.readString();
        bowlingTypeName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(batPlayerId);
        dest.writeInt(bowlPlayerId);
        dest.writeInt(inning);
        dest.writeInt(teamId);
        dest.writeInt(run);
        dest.writeInt(extraRun);
        dest.writeInt(isOut);
        dest.writeInt(isBoundary);
        dest.writeInt(shotTypeId);
        // writeString accepts null, so items without these keys round-trip with null strings.
        dest.writeString(wagonDegrees);
        dest.writeString(wagonPercentage);
        dest.writeInt(isBrilliantCatch);
        dest.writeString(bowlingTypeId);
        dest.writeInt(dcPlayerId);
        dest.writeInt(rmPlayerId);
        dest.writeInt(rsPlayerId);
        dest.writeString(battingHand);
        dest.writeString(bowlingTypeName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this to rebuild items, including those inside WagonWheelData's lists written
     * with writeValue.
     */
    public static final Creator<WagonWheelDataItem> CREATOR = new Creator<WagonWheelDataItem>() {
        @Override
        public WagonWheelDataItem createFromParcel(Parcel in) {
            return new WagonWheelDataItem(in);
        }

        @Override
        public WagonWheelDataItem[] newArray(int size) {
            return new WagonWheelDataItem[size];
        }
    };
}
