/*
 * Describes one delivery as the server sends it: who bowled and faced, runs and extras, dismissal
 * details, wagon position, saved and missed runs, and display names. Gson fills it, and a few
 * setters change it in place. The Parcel constructor and writeToParcel copy all 34 fields between
 * Android components in one fixed order. The edit state is split across two fields, and isEdit()
 * joins them.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of OverBall, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class OverBall implements Parcelable {
    /**
     * Player and id fields are plain ints, so an id missing from the JSON and an id of 0 look the
     * same.
     */
    @Expose
    @SerializedName("bowler_player_id")
    private int bowlerPlayerID;
    @Expose
    @SerializedName("dismiss_type_id")
    private int dismissTypeId;
    @Expose
    @SerializedName("d_ap1_player")
    private int dAP1Player;
    @Expose
    @SerializedName("d_ap2_player")
    private int dAP2Player;
    @Expose
    @SerializedName("team_id")
    private int teamId;
    @Expose
    @SerializedName("dismiss_player_id")
    private int dismissPlayerId;
    @Expose
    @SerializedName("sb_player_id")
    private int sbPlayerID;
    @Expose
    @SerializedName("nsb_player_id")
    private int nsbPlayerID;
    @Expose
    @SerializedName("run")
    private int run;
    @Expose
    @SerializedName("extra_type_id")
    private int extraTypeId;
    @Expose
    @SerializedName("extra_type_run")
    private int extraTypeRun;
    @Expose
    @SerializedName("extra_run")
    private int extraRun;
    /**
     * A boolean, while is_boundry and is_count_ball are ints; Gson reads a boolean field from JSON
     * true or false, not from a number.
     */
    @Expose
    @SerializedName("is_out")
    private boolean isOut;
    /**
     * Int flag from is_boundry, which isBoundry() returns; it is a separate field from boundry
     * below.
     */
    @Expose
    @SerializedName("is_boundry")
    private int isBoundry;
    @Expose
    @SerializedName("wagon_part")
    private int wagonPart;
    @Expose
    @SerializedName("wagon_degrees")
    private int wagonDegrees;
    @Expose
    @SerializedName("wagon_percentage")
    private int wagonPercentage;
    @Expose
    @SerializedName("dc_player_id")
    private int dcPlayerId;
    @Expose
    @SerializedName("fk_rs_player_id")
    private int fkRSPlayerID;
    @Expose
    @SerializedName("saved_runs")
    private int savedRuns;
    @Expose
    @SerializedName("fk_rm_player_id")
    private int fkRMPlayerID;
    @Expose
    @SerializedName("missed_runs")
    private int missedRuns;
    @Expose
    @SerializedName("match_ball_id")
    private int matchBallId;
    /**
     * Separate from isBoundry: it is set from the boundry key or by setBoundry, and isBoundry()
     * does not read it.
     */
    @Expose
    @SerializedName("boundry")
    private int boundry;
    @Expose
    @SerializedName("extra_type_code")
    private String extraTypeCode;
    /**
     * Local edit flag under the edit key, set by setEdit, and kept apart from isEdit, which comes
     * from is_edit.
     */
    @Expose
    @SerializedName("edit")
    private boolean edit;
    @Expose
    @SerializedName("opposite_team_id")
    private int oppositeTeamId;
    @Expose
    @SerializedName("ball_type")
    private String ballType;
    @Expose
    @SerializedName("ball")
    private String ball;
    @Expose
    @SerializedName("bowler_name")
    private String bowlerName;
    @Expose
    @SerializedName("batsman_name")
    private String batsmanName;
    /**
     * Server-side edit flag; it has no setter, so only Gson and the parcel set it.
     */
    @Expose
    @SerializedName("is_edit")
    private boolean isEdit;
    /**
     * An int, not a boolean, and isCountBall() returns the raw number.
     */
    @Expose
    @SerializedName("is_count_ball")
    private int isCountBall;
    @Expose
    @SerializedName("batsman_b_name")
    private String batsmanBName;

    /**
     * Gson uses this no-argument constructor, so a key absent from the JSON leaves its field at 0,
     * false or null.
     */
    public OverBall() {
    }

    /**
     * Getters return the stored values as Gson or the setters left them; an int key missing from
     * the JSON reads as 0, and a missing string reads as null.
     */
    public int getBowlerPlayerID() {
        return bowlerPlayerID;
    }

    public int getDismissTypeId() {
        return dismissTypeId;
    }

    public int getDAP1Player() {
        return dAP1Player;
    }

    public int getDAP2Player() {
        return dAP2Player;
    }

    public int getTeamId() {
        return teamId;
    }

    public int getDismissPlayerId() {
        return dismissPlayerId;
    }

    public int getSbPlayerID() {
        return sbPlayerID;
    }

    public int getNsbPlayerID() {
        return nsbPlayerID;
    }

    public int getRun() {
        return run;
    }

    public int getExtraTypeId() {
        return extraTypeId;
    }

    public int getExtraTypeRun() {
        return extraTypeRun;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public boolean isOut() {
        return isOut;
    }

    /**
     * Returns the int from is_boundry, not a boolean, so callers compare it with a number.
     */
    public int isBoundry() {
        return isBoundry;
    }

    public int getWagonPart() {
        return wagonPart;
    }

    public int getWagonDegrees() {
        return wagonDegrees;
    }

    public int getWagonPercentage() {
        return wagonPercentage;
    }

    public int getDcPlayerId() {
        return dcPlayerId;
    }

    public int getFkRSPlayerID() {
        return fkRSPlayerID;
    }

    public int getSavedRuns() {
        return savedRuns;
    }

    public int getFkRMPlayerID() {
        return fkRMPlayerID;
    }

    public int getMissedRuns() {
        return missedRuns;
    }

    public int getMatchBallId() {
        return matchBallId;
    }

    /**
     * Setters change this object in place: every holder of the same reference sees the new value,
     * but a copy rebuilt from a parcel does not.
     */
    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public void setBoundry(int boundry) {
        this.boundry = boundry;
    }

    public void setExtraTypeCode(String extraTypeCode) {
        this.extraTypeCode = extraTypeCode;
    }

    public void setExtraTypeId(int extraTypeId) {
        this.extraTypeId = extraTypeId;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public int getOppositeTeamId() {
        return oppositeTeamId;
    }

    public String getBallType() {
        return ballType;
    }

    public String getBall() {
        return ball;
    }

    public String getBowlerName() {
        return bowlerName;
    }

    public String getBatsmanName() {
        return batsmanName;
    }

    /** Edited here (setEdit) or, as the server says, before. */
    public boolean isEdit() {
        // True if either flag is set, so setEdit(false) cannot clear an is_edit value of true.
        return edit || isEdit;
    }

    public void setDismissTypeId(int dismissTypeId) {
        this.dismissTypeId = dismissTypeId;
    }

    public void setDAP2Player(int dAP2Player) {
        this.dAP2Player = dAP2Player;
    }

    public void setDAP1Player(int dAP1Player) {
        this.dAP1Player = dAP1Player;
    }

    public void setBowlerPlayerID(int bowlerPlayerID) {
        this.bowlerPlayerID = bowlerPlayerID;
    }

    public void setBowlerName(String bowlerName) {
        this.bowlerName = bowlerName;
    }

    public void setWagonPercentage(int wagonPercentage) {
        this.wagonPercentage = wagonPercentage;
    }

    public void setWagonDegrees(int wagonDegrees) {
        this.wagonDegrees = wagonDegrees;
    }

    public void setWagonPart(int wagonPart) {
        this.wagonPart = wagonPart;
    }

    public void setDcPlayerId(int dcPlayerId) {
        this.dcPlayerId = dcPlayerId;
    }

    public int isCountBall() {
        return isCountBall;
    }

    public String getExtraTypeCode() {
        return extraTypeCode;
    }

    public String getBatsmanBName() {
        return batsmanBName;
    }

    public void setBatsmanBName(String batsmanBName) {
        this.batsmanBName = batsmanBName;
    }

    /**
     * Reads back exactly the 34 values writeToParcel writes, in the same order. Inserting,
     * removing or reordering a line on one side only shifts every later field.
     */
    protected OverBall(Parcel in) {
        bowlerPlayerID = in.readInt();
        dismissTypeId = in.readInt();
        dAP1Player = in.readInt();
        dAP2Player = in.readInt();
        teamId = in.readInt();
        dismissPlayerId = in.readInt();
        sbPlayerID = in.readInt();
        nsbPlayerID = in.readInt();
        run = in.readInt();
        extraTypeId = in.readInt();
        extraTypeRun = in.readInt();
        extraRun = in.readInt();
        // Each boolean travels as one byte, and any non-zero byte reads as true.
        isOut = in.readByte() != 0;
        isBoundry = in.readInt();
        wagonPart = in.readInt();
        wagonDegrees = in.readInt();
        wagonPercentage = in.readInt();
        dcPlayerId = in.readInt();
        fkRSPlayerID = in.readInt();
        savedRuns = in.readInt();
        fkRMPlayerID = in.readInt();
        missedRuns = in.readInt();
        matchBallId = in.readInt();
        boundry = in.readInt();
        // readString gives back the null that writeString stored, so a missing extra type code
        // stays null.
        extraTypeCode = in.readString();
        edit = in.readByte() != 0;
        oppositeTeamId = in.readInt();
        ballType = in.readString();
        ball = in.readString();
        bowlerName = in.readString();
        batsmanName = in.readString();
        // isEdit is parceled on its own, so the server flag and the local edit flag both survive
        // the trip.
        isEdit = in.readByte() != 0;
        isCountBall = in.readInt();
        batsmanBName = in.readString();
    }

    /**
     * This order is the contract with the Parcel constructor; each boolean is written as the byte
     * 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bowlerPlayerID);
        dest.writeInt(dismissTypeId);
        dest.writeInt(dAP1Player);
        dest.writeInt(dAP2Player);
        dest.writeInt(teamId);
        dest.writeInt(dismissPlayerId);
        dest.writeInt(sbPlayerID);
        dest.writeInt(nsbPlayerID);
        dest.writeInt(run);
        dest.writeInt(extraTypeId);
        dest.writeInt(extraTypeRun);
        dest.writeInt(extraRun);
        dest.writeByte((byte) (isOut ? 1 : 0));
        dest.writeInt(isBoundry);
        dest.writeInt(wagonPart);
        dest.writeInt(wagonDegrees);
        dest.writeInt(wagonPercentage);
        dest.writeInt(dcPlayerId);
        dest.writeInt(fkRSPlayerID);
        dest.writeInt(savedRuns);
        dest.writeInt(fkRMPlayerID);
        dest.writeInt(missedRuns);
        dest.writeInt(matchBallId);
        dest.writeInt(boundry);
        dest.writeString(extraTypeCode);
        dest.writeByte((byte) (edit ? 1 : 0));
        dest.writeInt(oppositeTeamId);
        dest.writeString(ballType);
        dest.writeString(ball);
        dest.writeString(bowlerName);
        dest.writeString(batsmanName);
        dest.writeByte((byte) (isEdit ? 1 : 0));
        dest.writeInt(isCountBall);
        dest.writeString(batsmanBName);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR that Android uses to rebuild the object from a parcel and to make arrays of
     * it.
     */
    public static final Creator<OverBall> CREATOR = new Creator<OverBall>() {
        @Override
        public OverBall createFromParcel(Parcel in) {
            return new OverBall(in);
        }

        @Override
        public OverBall[] newArray(int size) {
            return new OverBall[size];
        }
    };

    /**
     * Returns only the local edit flag, without the server's is_edit; isEdit() gives the combined
     * value.
     */
    public boolean getEdit() {
        return edit;
    }

    public void setExtraTypeRun(int extraTypeRun) {
        this.extraTypeRun = extraTypeRun;
    }

    public void setNsbPlayerID(int nsbPlayerID) {
        this.nsbPlayerID = nsbPlayerID;
    }

    public void setBatsmanName(String batsmanName) {
        this.batsmanName = batsmanName;
    }

    public void setFkRSPlayerID(int fkRSPlayerID) {
        this.fkRSPlayerID = fkRSPlayerID;
    }

    public void setFkRMPlayerID(int fkRMPlayerID) {
        this.fkRMPlayerID = fkRMPlayerID;
    }

    public void setSavedRuns(int savedRuns) {
        this.savedRuns = savedRuns;
    }

    public void setMissedRuns(int missedRuns) {
        this.missedRuns = missedRuns;
    }

    public void setSbPlayerID(int sbPlayerID) {
        this.sbPlayerID = sbPlayerID;
    }

    public void setDismissPlayerId(int dismissPlayerId) {
        this.dismissPlayerId = dismissPlayerId;
    }
}
