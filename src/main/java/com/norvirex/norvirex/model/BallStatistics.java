/*
 * Holds one ball-by-ball scoring record and converts it between four forms: ContentValues rows for
 * BallByBallStatisticsTable, JSON keyed by the same column names, Android Parcels, and database
 * Cursor rows. Each conversion lists the fields one by one, so a new column has to be added to the
 * field list, both full ContentValues builders, toJSON, the JSON and String constructors, the
 * Cursor constructor and both Parcel methods. The ContentValues, JSON and Cursor paths match
 * fields by column name. The Parcel path depends on writeToParcel and the Parcel constructor
 * sharing one field order. The long constructor derives wagonPart from wagonDegrees, and every
 * other path copies wagonPart as it is stored.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import app.database.BallByBallStatisticsTable;

import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

/**
 * Implements Parcelable through CREATOR, writeToParcel and the Parcel constructor. Ids, counts and
 * flags are plain ints, so an unset value reads as 0 rather than null.
 */
public class BallStatistics implements Parcelable {

    /**
     * This is the only long field. It is filled from pk_ballID when that JSON key is positive, and
     * otherwise from the pk column. getContentValues leaves it out, while getContentValuesAll,
     * toJSON and the Parcel carry it.
     */
    private long pkMatchStatId;

    /**
     * Team id, one of the keys the JSON constructors read with getInt, so JSON without it is
     * rejected.
     */
    private int fkTeamId;

    private int fkMatchId;

    private int fkBowlerPlayerId;

    private int fkSbPlayerId;

    private int fkNsbPlayerId;

    /**
     * Both dismissal ids are read with getInt in the JSON constructors, so JSON input must carry
     * both keys even for a ball with no dismissal.
     */
    private int fkDismissTypeID;

    private int fkDismissPlayerID;

    private int run;

    private int fkCreatedBy;

    private int fkExtraTypeId;

    private int extraTypeRun;

    private int extraRun;

    private int isOut;

    private int currentOver;

    private int isBoundary;

    /**
     * Text value kept beside the int balls field. getContentValuesForBall writes exactly these
     * two. It can be null when built from JSON without the key, from an SQL NULL, or from a Parcel
     * that carried null.
     */
    private String ball;

    private int inning;

    private int isCountBall;

    /**
     * Read with optString on the JSON path, so an absent key gives an empty string, while the
     * Cursor path can give null.
     */
    private String ballType;

    /**
     * Falls in 0 to 8 when set by the long constructor. The JSON, Cursor, Parcel and setter paths
     * store whatever value they are given.
     */
    private int wagonPart;

    private int wagonDegrees;

    private int wagonPercentage;

    /**
     * Stored under fkDCPlayerIDColumn in every mapping, not under a column named after this field.
     */
    private int fkDropPlayerId;

    private int fkRSPlayerId;

    private int savedRuns;

    private int fkRMPlayerId;

    private int missedRuns;

    private int bowlingSide;

    private int fkWKPlayerId;

    /**
     * The explicit 0 is the same as the int default, so it changes nothing for objects built by
     * the no-arg constructor.
     */
    private int isBrilliantCatch = 0;

    /**
     * Only getContentValuesAll, toJSON and the Parcel carry this value. getContentValues writes
     * the current time for both dates instead.
     */
    private String createdDate;

    private String modifiedDate;

    private int balls;

    /**
     * Mapped to bonusRunColumn, which is singular, in every conversion.
     */
    private int bonusRuns;

    /**
     * Mapped to shotTypeIDColumn in every conversion. The field and accessor spelling differs from
     * the column constant.
     */
    private int shortTypeID;

    private int isDeclareRun;

    private int isShortRun;

    /**
     * Both sync values are read with optInt from JSON, so they default to 0 when the keys are
     * missing.
     */
    private int syncLag;

    private int syncStatus;

    /**
     * Parcelable requires this static CREATOR. createFromParcel hands the parcel to the Parcel
     * constructor, and newArray returns an array of nulls for the caller to fill.
     */
    public static final Creator<BallStatistics> CREATOR = new Creator<BallStatistics>() {
        @Override
        public BallStatistics createFromParcel(Parcel in) {
            return new BallStatistics(in);
        }

        @Override
        public BallStatistics[] newArray(int size) {
            return new BallStatistics[size];
        }
    };

    /**
     * Ints start at 0 and strings at null. Callers fill the object through the setters before
     * converting it.
     */
    public BallStatistics() {
    }

    /**
     * Builds the column map for a new row. The primary key is left out, and createdDate and
     * modifiedDate are both stamped with AppUtils.getCurrentDateTime() rather than taken from the
     * fields. The fields themselves are not updated, so getCreatedDate still returns its old value
     * after this call.
     */
    public ContentValues getContentValues() {
        ContentValues contentValue = new ContentValues();
        // ContentValues is keyed by column name, so the order of these puts has no effect on the
        // row written.
        contentValue.put(BallByBallStatisticsTable.fkTeamIDColumn, getFkTeamId());
        contentValue.put(BallByBallStatisticsTable.fkMatchIDColumn, getFkMatchId());
        contentValue.put(BallByBallStatisticsTable.fkBowlerPlayerIDColumn, getFkBowlerPlayerId());
        contentValue.put(BallByBallStatisticsTable.fkSBPlayerIDColumn, getFkSbPlayerId());
        contentValue.put(BallByBallStatisticsTable.fkNSBPlayerIDColumn, getFkNsbPlayerId());
        contentValue.put(BallByBallStatisticsTable.fkCreatedByColumn, getFkCreatedBy());
        contentValue.put(BallByBallStatisticsTable.runColumn, getRun());
        contentValue.put(BallByBallStatisticsTable.fkExtraTypeIDColumn, getFkExtraTypeId());
        contentValue.put(BallByBallStatisticsTable.extraTypeRunColumn, getExtraTypeRun());
        contentValue.put(BallByBallStatisticsTable.extraRunColumn, getExtraRun());
        contentValue.put(BallByBallStatisticsTable.isOutColumn, getIsOut());
        contentValue.put(BallByBallStatisticsTable.fkDismissTypeIDColumn, getFkDismissTypeID());
        contentValue.put(BallByBallStatisticsTable.fkDismissPlayerIDColumn, getFkDismissPlayerID());
        contentValue.put(BallByBallStatisticsTable.isBoundaryColumn, getIsBoundary());
        contentValue.put(BallByBallStatisticsTable.currentOverColumn, getCurrentOver());
        contentValue.put(BallByBallStatisticsTable.ballColumn, getBall());
        contentValue.put(BallByBallStatisticsTable.inningColumn, getInning());
        contentValue.put(BallByBallStatisticsTable.isCountBallColumn, getIsCountBall());
        contentValue.put(BallByBallStatisticsTable.ballTypeColumn, getBallType());
        contentValue.put(BallByBallStatisticsTable.wagonPartColumn, getWagonPart());
        contentValue.put(BallByBallStatisticsTable.wagonDegreesColumn, getWagonDegrees());
        contentValue.put(BallByBallStatisticsTable.wagonPercentageColumn, getWagonPercentage());
        contentValue.put(BallByBallStatisticsTable.fkDCPlayerIDColumn, getFkDropPlayerId());
        contentValue.put(BallByBallStatisticsTable.fkRSPlayerIDColumn, getFkRSPlayerId());
        contentValue.put(BallByBallStatisticsTable.savedRunsColumn, getSavedRuns());
        contentValue.put(BallByBallStatisticsTable.fkRMPlayerIDColumn, getFkRMPlayerId());
        contentValue.put(BallByBallStatisticsTable.missedRunsColumn, getMissedRuns());
        contentValue.put(BallByBallStatisticsTable.bowlingSideColumn, getBowlingSide());
        contentValue.put(BallByBallStatisticsTable.fkWKPlayerIDColumn, getFkWKPlayerId());
        contentValue.put(BallByBallStatisticsTable.isBrilliantCatchColumn, getIsBrilliantCatch());
        // Two separate calls to the clock, so the created and modified stamps are read one after
        // the other and need not be identical text.
        contentValue.put(BallByBallStatisticsTable.createdDateColumn, AppUtils.getCurrentDateTime());
        contentValue.put(BallByBallStatisticsTable.modifiedDateColumn, AppUtils.getCurrentDateTime());
        contentValue.put(BallByBallStatisticsTable.ballsColumn, getBalls());
        contentValue.put(BallByBallStatisticsTable.bonusRunColumn, getBonusRuns());
        contentValue.put(BallByBallStatisticsTable.shotTypeIDColumn, getShortTypeID());
        contentValue.put(BallByBallStatisticsTable.isDeclareRunColumn, getIsDeclareRun());
        contentValue.put(BallByBallStatisticsTable.isShortRunColumn, getIsShortRun());
        contentValue.put(BallByBallStatisticsTable.syncLagColumn, getSyncLag());
        contentValue.put(BallByBallStatisticsTable.syncStatusColumn, getSyncStatus());
        return contentValue;
    }

    /**
     * Same columns as getContentValues plus pkMatchStatIDColumn, with the dates taken from the
     * fields. It carries the same 40 columns the Cursor constructor reads, so a row read through
     * that constructor can be written back with its key and dates intact.
     */
    public ContentValues getContentValuesAll() {
        ContentValues contentValue = new ContentValues();
        contentValue.put(BallByBallStatisticsTable.pkMatchStatIDColumn, getPkMatchStatId());
        contentValue.put(BallByBallStatisticsTable.fkTeamIDColumn, getFkTeamId());
        contentValue.put(BallByBallStatisticsTable.fkMatchIDColumn, getFkMatchId());
        contentValue.put(BallByBallStatisticsTable.fkBowlerPlayerIDColumn, getFkBowlerPlayerId());
        contentValue.put(BallByBallStatisticsTable.fkSBPlayerIDColumn, getFkSbPlayerId());
        contentValue.put(BallByBallStatisticsTable.fkNSBPlayerIDColumn, getFkNsbPlayerId());
        contentValue.put(BallByBallStatisticsTable.fkCreatedByColumn, getFkCreatedBy());
        contentValue.put(BallByBallStatisticsTable.runColumn, getRun());
        contentValue.put(BallByBallStatisticsTable.fkExtraTypeIDColumn, getFkExtraTypeId());
        contentValue.put(BallByBallStatisticsTable.extraTypeRunColumn, getExtraTypeRun());
        contentValue.put(BallByBallStatisticsTable.extraRunColumn, getExtraRun());
        contentValue.put(BallByBallStatisticsTable.isOutColumn, getIsOut());
        contentValue.put(BallByBallStatisticsTable.fkDismissTypeIDColumn, getFkDismissTypeID());
        contentValue.put(BallByBallStatisticsTable.fkDismissPlayerIDColumn, getFkDismissPlayerID());
        contentValue.put(BallByBallStatisticsTable.isBoundaryColumn, getIsBoundary());
        contentValue.put(BallByBallStatisticsTable.currentOverColumn, getCurrentOver());
        contentValue.put(BallByBallStatisticsTable.ballColumn, getBall());
        contentValue.put(BallByBallStatisticsTable.inningColumn, getInning());
        contentValue.put(BallByBallStatisticsTable.isCountBallColumn, getIsCountBall());
        contentValue.put(BallByBallStatisticsTable.ballTypeColumn, getBallType());
        contentValue.put(BallByBallStatisticsTable.wagonPartColumn, getWagonPart());
        contentValue.put(BallByBallStatisticsTable.wagonDegreesColumn, getWagonDegrees());
        contentValue.put(BallByBallStatisticsTable.wagonPercentageColumn, getWagonPercentage());
        contentValue.put(BallByBallStatisticsTable.fkDCPlayerIDColumn, getFkDropPlayerId());
        contentValue.put(BallByBallStatisticsTable.fkRSPlayerIDColumn, getFkRSPlayerId());
        contentValue.put(BallByBallStatisticsTable.savedRunsColumn, getSavedRuns());
        contentValue.put(BallByBallStatisticsTable.fkRMPlayerIDColumn, getFkRMPlayerId());
        contentValue.put(BallByBallStatisticsTable.missedRunsColumn, getMissedRuns());
        contentValue.put(BallByBallStatisticsTable.bowlingSideColumn, getBowlingSide());
        contentValue.put(BallByBallStatisticsTable.fkWKPlayerIDColumn, getFkWKPlayerId());
        contentValue.put(BallByBallStatisticsTable.isBrilliantCatchColumn, getIsBrilliantCatch());
        // A null date is put as an SQL NULL value rather than being skipped.
        contentValue.put(BallByBallStatisticsTable.createdDateColumn, getCreatedDate());
        contentValue.put(BallByBallStatisticsTable.modifiedDateColumn, getModifiedDate());
        contentValue.put(BallByBallStatisticsTable.ballsColumn, getBalls());
        contentValue.put(BallByBallStatisticsTable.bonusRunColumn, getBonusRuns());
        contentValue.put(BallByBallStatisticsTable.shotTypeIDColumn, getShortTypeID());
        contentValue.put(BallByBallStatisticsTable.isDeclareRunColumn, getIsDeclareRun());
        contentValue.put(BallByBallStatisticsTable.isShortRunColumn, getIsShortRun());
        contentValue.put(BallByBallStatisticsTable.syncLagColumn, getSyncLag());
        contentValue.put(BallByBallStatisticsTable.syncStatusColumn, getSyncStatus());
        return contentValue;
    }

    /**
     * Holds only the ball and balls columns. Used with an update, it changes these two columns and
     * leaves the rest of the row as it is.
     */
    public ContentValues getContentValuesForBall() {
        ContentValues contentValue = new ContentValues();
        contentValue.put(BallByBallStatisticsTable.ballColumn, getBall());
        contentValue.put(BallByBallStatisticsTable.ballsColumn, getBalls());
        return contentValue;
    }

    /**
     * Keys are the table column names that both parsing constructors read, so the output parses
     * back. The key goes under the pk column, not pk_ballID. For example, a record with
     * pkMatchStatId 5 is written as 5 under that column, and the JSON constructor reads it back as
     * 5 because pk_ballID is absent and optInt gives 0.
     */
    public JSONObject toJSON() {
        JSONObject matchStatJson = new JSONObject();
        try {
            matchStatJson.put(BallByBallStatisticsTable.pkMatchStatIDColumn, getPkMatchStatId());
            matchStatJson.put(BallByBallStatisticsTable.fkTeamIDColumn, getFkTeamId());
            matchStatJson.put(BallByBallStatisticsTable.fkMatchIDColumn, getFkMatchId());
            matchStatJson.put(BallByBallStatisticsTable.fkBowlerPlayerIDColumn, getFkBowlerPlayerId());
            matchStatJson.put(BallByBallStatisticsTable.fkSBPlayerIDColumn, getFkSbPlayerId());
            matchStatJson.put(BallByBallStatisticsTable.fkNSBPlayerIDColumn, getFkNsbPlayerId());
            matchStatJson.put(BallByBallStatisticsTable.fkCreatedByColumn, getFkCreatedBy());
            matchStatJson.put(BallByBallStatisticsTable.fkExtraTypeIDColumn, getFkExtraTypeId());
            matchStatJson.put(BallByBallStatisticsTable.extraTypeRunColumn, getExtraTypeRun());
            matchStatJson.put(BallByBallStatisticsTable.extraRunColumn, getExtraRun());
            matchStatJson.put(BallByBallStatisticsTable.runColumn, getRun());
            matchStatJson.put(BallByBallStatisticsTable.isOutColumn, getIsOut());
            matchStatJson.put(BallByBallStatisticsTable.fkDismissTypeIDColumn, getFkDismissTypeID());
            matchStatJson.put(BallByBallStatisticsTable.fkDismissPlayerIDColumn, getFkDismissPlayerID());
            matchStatJson.put(BallByBallStatisticsTable.isBoundaryColumn, getIsBoundary());
            matchStatJson.put(BallByBallStatisticsTable.currentOverColumn, getCurrentOver());
            // A null ball removes the key instead of storing JSON null. The JSON constructors read
            // a missing ball key back as null.
            matchStatJson.put(BallByBallStatisticsTable.ballColumn, getBall());
            matchStatJson.put(BallByBallStatisticsTable.inningColumn, getInning());
            matchStatJson.put(BallByBallStatisticsTable.isCountBallColumn, getIsCountBall());
            // A null ballType, createdDate or modifiedDate also drops its key. The constructors
            // then read it back as an empty string through optString, not as null.
            matchStatJson.put(BallByBallStatisticsTable.ballTypeColumn, getBallType());
            matchStatJson.put(BallByBallStatisticsTable.wagonPartColumn, getWagonPart());
            matchStatJson.put(BallByBallStatisticsTable.wagonDegreesColumn, getWagonDegrees());
            matchStatJson.put(BallByBallStatisticsTable.wagonPercentageColumn, getWagonPercentage());
            matchStatJson.put(BallByBallStatisticsTable.fkDCPlayerIDColumn, getFkDropPlayerId());
            matchStatJson.put(BallByBallStatisticsTable.fkRSPlayerIDColumn, getFkRSPlayerId());
            matchStatJson.put(BallByBallStatisticsTable.savedRunsColumn, getSavedRuns());
            matchStatJson.put(BallByBallStatisticsTable.fkRMPlayerIDColumn, getFkRMPlayerId());
            matchStatJson.put(BallByBallStatisticsTable.missedRunsColumn, getMissedRuns());
            matchStatJson.put(BallByBallStatisticsTable.bowlingSideColumn, getBowlingSide());
            matchStatJson.put(BallByBallStatisticsTable.fkWKPlayerIDColumn, getFkWKPlayerId());
            matchStatJson.put(BallByBallStatisticsTable.isBrilliantCatchColumn, getIsBrilliantCatch());
            matchStatJson.put(BallByBallStatisticsTable.createdDateColumn, getCreatedDate());
            matchStatJson.put(BallByBallStatisticsTable.modifiedDateColumn, getModifiedDate());
            matchStatJson.put(BallByBallStatisticsTable.ballsColumn, getBalls());
            matchStatJson.put(BallByBallStatisticsTable.bonusRunColumn, getBonusRuns());
            matchStatJson.put(BallByBallStatisticsTable.shotTypeIDColumn, getShortTypeID());
            matchStatJson.put(BallByBallStatisticsTable.isDeclareRunColumn, getIsDeclareRun());
            matchStatJson.put(BallByBallStatisticsTable.isShortRunColumn, getIsShortRun());
            matchStatJson.put(BallByBallStatisticsTable.syncLagColumn, getSyncLag());
            matchStatJson.put(BallByBallStatisticsTable.syncStatusColumn, getSyncStatus());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return matchStatJson;
    }

    /**
     * The sequence here is the wire format, which differs from the ContentValues order: run comes
     * after the dismissal ids. The Parcel constructor reads the same sequence, so a field added or
     * moved here must be added or moved there too, or every later field is read into the wrong
     * variable. flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single writeLong must stay first to match the readLong that opens the Parcel
        // constructor.
        dest.writeLong(pkMatchStatId);
        dest.writeInt(fkTeamId);
        dest.writeInt(fkMatchId);
        dest.writeInt(fkBowlerPlayerId);
        dest.writeInt(fkSbPlayerId);
        dest.writeInt(fkNsbPlayerId);
        dest.writeInt(fkDismissTypeID);
        dest.writeInt(fkDismissPlayerID);
        dest.writeInt(run);
        dest.writeInt(fkCreatedBy);
        dest.writeInt(fkExtraTypeId);
        dest.writeInt(extraTypeRun);
        dest.writeInt(extraRun);
        dest.writeInt(isOut);
        dest.writeInt(currentOver);
        dest.writeInt(isBoundary);
        // writeString accepts null and readString returns it as null, so a missing ball survives
        // the Parcel round trip.
        dest.writeString(ball);
        dest.writeInt(inning);
        dest.writeInt(isCountBall);
        dest.writeString(ballType);
        dest.writeInt(wagonPart);
        dest.writeInt(wagonDegrees);
        dest.writeInt(wagonPercentage);
        dest.writeInt(fkDropPlayerId);
        dest.writeInt(fkRSPlayerId);
        dest.writeInt(savedRuns);
        dest.writeInt(fkRMPlayerId);
        dest.writeInt(missedRuns);
        dest.writeInt(bowlingSide);
        dest.writeInt(fkWKPlayerId);
        dest.writeInt(isBrilliantCatch);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
        dest.writeInt(balls);
        dest.writeInt(bonusRuns);
        dest.writeInt(shortTypeID);
        dest.writeInt(isDeclareRun);
        dest.writeInt(isShortRun);
        dest.writeInt(syncLag);
        dest.writeInt(syncStatus);
    }

    /**
     * The parameter order is not the field order. run follows fkNsbPlayerId, the dismissal ids
     * come after isOut, there is no wagonPart parameter, and syncStatus comes before syncLag, so
     * positional calls must follow this list exactly. Fields without a parameter keep their
     * default values.
     */
    public BallStatistics(long pkMatchStatId,
                          int fkTeamId,
                          int fkMatchId,
                          int fkBowlerPlayerId,
                          int fkSbPlayerId,
                          int fkNsbPlayerId,
                          int run,
                          int fkCreatedBy,
                          int fkExtraTypeId,
                          int extraTypeRun,
                          int extraRun,
                          int isOut,
                          int fkDismissTypeID,
                          int fkDismissPlayerID,
                          int currentOver,
                          int isBoundary,
                          String ball,
                          int inning,
                          int isCountBall,
                          String ballType,
                          int wagonDegrees,
                          int wagonPercentage,
                          int fkDropPlayerId,
                          int fkRSPlayerId,
                          int savedRuns,
                          int fkRMPlayerId,
                          int missedRuns,
                          int bowlingSide,
                          int balls,
                          int bonusRuns,
                          int shortTypeID,
                          int syncStatus,
                          int syncLag) {
        this.pkMatchStatId = pkMatchStatId;
        this.fkTeamId = fkTeamId;
        this.fkMatchId = fkMatchId;
        this.fkBowlerPlayerId = fkBowlerPlayerId;
        this.fkSbPlayerId = fkSbPlayerId;
        this.fkNsbPlayerId = fkNsbPlayerId;
        this.run = run;
        this.fkCreatedBy = fkCreatedBy;
        this.fkExtraTypeId = fkExtraTypeId;
        this.extraTypeRun = extraTypeRun;
        this.extraRun = extraRun;
        this.isOut = isOut;
        this.fkDismissTypeID = fkDismissTypeID;
        this.fkDismissPlayerID = fkDismissPlayerID;
        this.currentOver = currentOver;
        this.isBoundary = isBoundary;
        this.ball = ball;
        this.inning = inning;
        this.isCountBall = isCountBall;
        this.ballType = ballType;

        this.wagonDegrees = wagonDegrees;
        this.wagonPercentage = wagonPercentage;

        // Wagon wheel part (1 to 8) from the shot angle, one part per 45 degrees
        this.wagonPart = wagonDegrees > 0 ? (wagonDegrees / 45) + 1 : 0;
        // Angles of 360 or more would give part 9 or higher (360 / 45 + 1 = 9), so they are capped
        // at 8. An angle of 359 gives 7 + 1 = 8, 44 gives 1, and 45 gives 2, so each 45-degree
        // boundary belongs to the higher part. Zero or negative angles skip the formula and give
        // part 0.
        if (this.wagonPart > 8) {
            this.wagonPart = 8;
        }

        this.fkDropPlayerId = fkDropPlayerId;
        this.fkRSPlayerId = fkRSPlayerId;
        this.savedRuns = savedRuns;
        this.fkRMPlayerId = fkRMPlayerId;
        this.missedRuns = missedRuns;
        this.bowlingSide = bowlingSide;
        this.balls = balls;
        this.bonusRuns = bonusRuns;
        this.shortTypeID = shortTypeID;
        this.syncStatus = syncStatus;
        this.syncLag = syncLag;
    }

    /**
     * The getInt keys are team, match, bowler, Sb, Nsb, run, createdBy, extra type, extraTypeRun,
     * extraRun, isOut, both dismissal ids, currentOver, isBoundary and inning. getInt also accepts
     * a numeric string such as "3". wagonPart is taken as sent rather than derived from
     * wagonDegrees.
     */
    public BallStatistics(JSONObject matchStatJson) throws JSONException {

        try {
            // pk_ballID takes priority only when it is positive. A zero, negative, absent or
            // non-numeric value falls through to the pk column, and optLong gives 0 when that is
            // absent too. Example: {pk_ballID: 12} gives 12, and {pk_ballID: 0} with the pk column
            // set to 7 gives 7.
            if (matchStatJson.optInt("pk_ballID") > 0) {
                this.pkMatchStatId = matchStatJson.optLong("pk_ballID");
            } else {
                this.pkMatchStatId = matchStatJson.optLong(BallByBallStatisticsTable.pkMatchStatIDColumn);
            }
            // Fields read with getInt are required; a missing ball key leaves ball null. A missing
            // or non-numeric required key throws JSONException, which is rethrown to the caller, so
            // no half-filled object is returned.
            this.fkTeamId = matchStatJson.getInt(BallByBallStatisticsTable.fkTeamIDColumn);
            this.fkMatchId = matchStatJson.getInt(BallByBallStatisticsTable.fkMatchIDColumn);
            this.fkBowlerPlayerId = matchStatJson.getInt(BallByBallStatisticsTable.fkBowlerPlayerIDColumn);
            this.fkSbPlayerId = matchStatJson.getInt(BallByBallStatisticsTable.fkSBPlayerIDColumn);
            this.fkNsbPlayerId = matchStatJson.getInt(BallByBallStatisticsTable.fkNSBPlayerIDColumn);
            this.run = matchStatJson.getInt(BallByBallStatisticsTable.runColumn);
            this.fkCreatedBy = matchStatJson.getInt(BallByBallStatisticsTable.fkCreatedByColumn);
            this.fkExtraTypeId = matchStatJson.getInt(BallByBallStatisticsTable.fkExtraTypeIDColumn);
            this.extraTypeRun = matchStatJson.getInt(BallByBallStatisticsTable.extraTypeRunColumn);
            this.extraRun = matchStatJson.getInt(BallByBallStatisticsTable.extraRunColumn);
            this.isOut = matchStatJson.getInt(BallByBallStatisticsTable.isOutColumn);
            this.fkDismissTypeID = matchStatJson.getInt(BallByBallStatisticsTable.fkDismissTypeIDColumn);
            this.fkDismissPlayerID = matchStatJson.getInt(BallByBallStatisticsTable.fkDismissPlayerIDColumn);
            this.currentOver = matchStatJson.getInt(BallByBallStatisticsTable.currentOverColumn);
            this.isBoundary = matchStatJson.getInt(BallByBallStatisticsTable.isBoundaryColumn);
            this.ball = matchStatJson.has(BallByBallStatisticsTable.ballColumn) ? matchStatJson.getString(BallByBallStatisticsTable.ballColumn) : null;
            this.inning = matchStatJson.getInt(BallByBallStatisticsTable.inningColumn);
            // From here on every key is optional. optInt returns 0 for a missing or non-numeric
            // value, and optString returns an empty string for a missing one.
            this.isCountBall = matchStatJson.optInt(BallByBallStatisticsTable.isCountBallColumn);
            this.ballType = matchStatJson.optString(BallByBallStatisticsTable.ballTypeColumn);
            // Read independently of wagonDegrees, so the two values are only as consistent as the
            // sender made them.
            this.wagonPart = matchStatJson.optInt(BallByBallStatisticsTable.wagonPartColumn);
            this.wagonDegrees = matchStatJson.optInt(BallByBallStatisticsTable.wagonDegreesColumn);
            this.wagonPercentage = matchStatJson.optInt(BallByBallStatisticsTable.wagonPercentageColumn);
            this.fkDropPlayerId = matchStatJson.optInt(BallByBallStatisticsTable.fkDCPlayerIDColumn);
            this.fkRSPlayerId = matchStatJson.optInt(BallByBallStatisticsTable.fkRSPlayerIDColumn);
            this.savedRuns = matchStatJson.optInt(BallByBallStatisticsTable.savedRunsColumn);
            this.fkRMPlayerId = matchStatJson.optInt(BallByBallStatisticsTable.fkRMPlayerIDColumn);
            this.missedRuns = matchStatJson.optInt(BallByBallStatisticsTable.missedRunsColumn);
            this.bowlingSide = matchStatJson.optInt(BallByBallStatisticsTable.bowlingSideColumn);
            this.fkWKPlayerId = matchStatJson.optInt(BallByBallStatisticsTable.fkWKPlayerIDColumn);
            this.isBrilliantCatch = matchStatJson.optInt(BallByBallStatisticsTable.isBrilliantCatchColumn);
            // The date text is kept exactly as received. No parsing or format check is done here.
            this.createdDate = matchStatJson.optString(BallByBallStatisticsTable.createdDateColumn);
            this.modifiedDate = matchStatJson.optString(BallByBallStatisticsTable.modifiedDateColumn);
            this.balls = matchStatJson.optInt(BallByBallStatisticsTable.ballsColumn);
            this.bonusRuns = matchStatJson.optInt(BallByBallStatisticsTable.bonusRunColumn);
            this.shortTypeID = matchStatJson.optInt(BallByBallStatisticsTable.shotTypeIDColumn);
            this.isDeclareRun = matchStatJson.optInt(BallByBallStatisticsTable.isDeclareRunColumn);
            this.isShortRun = matchStatJson.optInt(BallByBallStatisticsTable.isShortRunColumn);
            this.syncLag = matchStatJson.optInt(BallByBallStatisticsTable.syncLagColumn);
            this.syncStatus = matchStatJson.optInt(BallByBallStatisticsTable.syncStatusColumn);
        } catch (JSONException e) {
            throw e;
        }
    }

    /**
     * Same field mapping as the JSONObject constructor, parsed from text first. Malformed text
     * throws in the JSONObject constructor and is rethrown to the caller as JSONException. Keep
     * the two mappings in step when adding a column.
     */
    public BallStatistics(String ballStr) throws JSONException {

        try {
            JSONObject matchStatJson = new JSONObject(ballStr);

            // The pk rule is the same as in the JSONObject constructor: pk_ballID is used only
            // when it is positive.
            if (matchStatJson.optInt("pk_ballID") > 0) {
                this.pkMatchStatId = matchStatJson.optLong("pk_ballID");
            } else {
                this.pkMatchStatId = matchStatJson.optLong(BallByBallStatisticsTable.pkMatchStatIDColumn);
            }
            this.fkTeamId = matchStatJson.getInt(BallByBallStatisticsTable.fkTeamIDColumn);
            this.fkMatchId = matchStatJson.getInt(BallByBallStatisticsTable.fkMatchIDColumn);
            this.fkBowlerPlayerId = matchStatJson.getInt(BallByBallStatisticsTable.fkBowlerPlayerIDColumn);
            this.fkSbPlayerId = matchStatJson.getInt(BallByBallStatisticsTable.fkSBPlayerIDColumn);
            this.fkNsbPlayerId = matchStatJson.getInt(BallByBallStatisticsTable.fkNSBPlayerIDColumn);
            this.run = matchStatJson.getInt(BallByBallStatisticsTable.runColumn);
            this.fkCreatedBy = matchStatJson.getInt(BallByBallStatisticsTable.fkCreatedByColumn);
            this.fkExtraTypeId = matchStatJson.getInt(BallByBallStatisticsTable.fkExtraTypeIDColumn);
            this.extraTypeRun = matchStatJson.getInt(BallByBallStatisticsTable.extraTypeRunColumn);
            this.extraRun = matchStatJson.getInt(BallByBallStatisticsTable.extraRunColumn);
            this.isOut = matchStatJson.getInt(BallByBallStatisticsTable.isOutColumn);
            this.fkDismissTypeID = matchStatJson.getInt(BallByBallStatisticsTable.fkDismissTypeIDColumn);
            this.fkDismissPlayerID = matchStatJson.getInt(BallByBallStatisticsTable.fkDismissPlayerIDColumn);
            this.currentOver = matchStatJson.getInt(BallByBallStatisticsTable.currentOverColumn);
            this.isBoundary = matchStatJson.getInt(BallByBallStatisticsTable.isBoundaryColumn);
            this.ball = matchStatJson.has(BallByBallStatisticsTable.ballColumn) ? matchStatJson.getString(BallByBallStatisticsTable.ballColumn) : null;
            this.inning = matchStatJson.getInt(BallByBallStatisticsTable.inningColumn);
            this.isCountBall = matchStatJson.optInt(BallByBallStatisticsTable.isCountBallColumn);
            this.ballType = matchStatJson.optString(BallByBallStatisticsTable.ballTypeColumn);
            this.wagonPart = matchStatJson.optInt(BallByBallStatisticsTable.wagonPartColumn);
            this.wagonDegrees = matchStatJson.optInt(BallByBallStatisticsTable.wagonDegreesColumn);
            this.wagonPercentage = matchStatJson.optInt(BallByBallStatisticsTable.wagonPercentageColumn);
            this.fkDropPlayerId = matchStatJson.optInt(BallByBallStatisticsTable.fkDCPlayerIDColumn);
            this.fkRSPlayerId = matchStatJson.optInt(BallByBallStatisticsTable.fkRSPlayerIDColumn);
            this.savedRuns = matchStatJson.optInt(BallByBallStatisticsTable.savedRunsColumn);
            this.fkRMPlayerId = matchStatJson.optInt(BallByBallStatisticsTable.fkRMPlayerIDColumn);
            this.missedRuns = matchStatJson.optInt(BallByBallStatisticsTable.missedRunsColumn);
            this.bowlingSide = matchStatJson.optInt(BallByBallStatisticsTable.bowlingSideColumn);
            this.fkWKPlayerId = matchStatJson.optInt(BallByBallStatisticsTable.fkWKPlayerIDColumn);
            this.isBrilliantCatch = matchStatJson.optInt(BallByBallStatisticsTable.isBrilliantCatchColumn);
            this.createdDate = matchStatJson.optString(BallByBallStatisticsTable.createdDateColumn);
            this.modifiedDate = matchStatJson.optString(BallByBallStatisticsTable.modifiedDateColumn);
            this.balls = matchStatJson.optInt(BallByBallStatisticsTable.ballsColumn);
            this.bonusRuns = matchStatJson.optInt(BallByBallStatisticsTable.bonusRunColumn);
            this.shortTypeID = matchStatJson.optInt(BallByBallStatisticsTable.shotTypeIDColumn);
            this.isDeclareRun = matchStatJson.optInt(BallByBallStatisticsTable.isDeclareRunColumn);
            this.isShortRun = matchStatJson.optInt(BallByBallStatisticsTable.isShortRunColumn);
            this.syncLag = matchStatJson.optInt(BallByBallStatisticsTable.syncLagColumn);
            this.syncStatus = matchStatJson.optInt(BallByBallStatisticsTable.syncStatusColumn);
        } catch (JSONException e) {
            throw e;
        }
    }

    /**
     * Reads the row at the cursor's current position, so the caller must move the cursor onto a
     * row first. Columns are looked up by name, so their order in the query does not matter, but
     * each of the 40 columns read here must be in the projection. Values pass through the setters,
     * and wagonPart is read as stored.
     */
    public BallStatistics(Cursor c) {
        // getLong is used because the key is the one long field. Every other numeric column is
        // read with getInt.
        setPkMatchStatId(c.getLong(c.getColumnIndex(BallByBallStatisticsTable.pkMatchStatIDColumn)));
        setFkTeamId(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.fkTeamIDColumn)));
        setFkMatchId(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.fkMatchIDColumn)));
        setFkBowlerPlayerId(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.fkBowlerPlayerIDColumn)));
        setFkSbPlayerId(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.fkSBPlayerIDColumn)));
        setFkNsbPlayerId(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.fkNSBPlayerIDColumn)));
        setFkCreatedBy(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.fkCreatedByColumn)));
        setFkExtraTypeId(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.fkExtraTypeIDColumn)));
        setExtraTypeRun(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.extraTypeRunColumn)));
        setExtraRun(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.extraRunColumn)));
        setRun(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.runColumn)));
        setIsOut(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.isOutColumn)));
        setFkDismissTypeID(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.fkDismissTypeIDColumn)));
        setFkDismissPlayerID(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.fkDismissPlayerIDColumn)));
        setCurrentOver(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.currentOverColumn)));
        setIsBoundary(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.isBoundaryColumn)));
        // getString returns null for an SQL NULL, so ball, ballType and both dates can be null on
        // this path. On the JSON path, optString gives empty strings for the last three instead.
        setBall(c.getString(c.getColumnIndex(BallByBallStatisticsTable.ballColumn)));
        setInning(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.inningColumn)));
        setIsCountBall(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.isCountBallColumn)));
        setBallType(c.getString(c.getColumnIndex(BallByBallStatisticsTable.ballTypeColumn)));
        setWagonPart(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.wagonPartColumn)));
        setWagonDegrees(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.wagonDegreesColumn)));
        setWagonPercentage(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.wagonPercentageColumn)));
        setFkDropPlayerId(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.fkDCPlayerIDColumn)));
        setFkRSPlayerId(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.fkRSPlayerIDColumn)));
        setSavedRuns(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.savedRunsColumn)));
        setFkRMPlayerId(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.fkRMPlayerIDColumn)));
        setMissedRuns(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.missedRunsColumn)));
        setBowlingSide(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.bowlingSideColumn)));
        setFkWKPlayerId(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.fkWKPlayerIDColumn)));
        setIsBrilliantCatch(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.isBrilliantCatchColumn)));
        setCreatedDate(c.getString(c.getColumnIndex(BallByBallStatisticsTable.createdDateColumn)));
        setModifiedDate(c.getString(c.getColumnIndex(BallByBallStatisticsTable.modifiedDateColumn)));
        setBalls(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.ballsColumn)));
        setBonusRuns(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.bonusRunColumn)));
        setShortTypeID(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.shotTypeIDColumn)));
        setIsDeclareRun(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.isDeclareRunColumn)));
        setIsShortRun(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.isShortRunColumn)));
        setSyncLag(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.syncLagColumn)));
        setSyncStatus(c.getInt(c.getColumnIndex(BallByBallStatisticsTable.syncStatusColumn)));
    }

    /**
     * Each read takes the next value from the parcel. A readInt where writeToParcel wrote a String
     * would shift every field after it.
     */
    public BallStatistics(Parcel in) {
        pkMatchStatId = in.readLong();
        fkTeamId = in.readInt();
        fkMatchId = in.readInt();
        fkBowlerPlayerId = in.readInt();
        fkSbPlayerId = in.readInt();
        fkNsbPlayerId = in.readInt();
        fkDismissTypeID = in.readInt();
        fkDismissPlayerID = in.readInt();
        run = in.readInt();
        fkCreatedBy = in.readInt();
        fkExtraTypeId = in.readInt();
        extraTypeRun = in.readInt();
        extraRun = in.readInt();
        isOut = in.readInt();
        currentOver = in.readInt();
        isBoundary = in.readInt();
        // Restores null when writeToParcel was given a null ball.
        ball = in.readString();
        inning = in.readInt();
        isCountBall = in.readInt();
        ballType = in.readString();
        wagonPart = in.readInt();
        wagonDegrees = in.readInt();
        wagonPercentage = in.readInt();
        fkDropPlayerId = in.readInt();
        fkRSPlayerId = in.readInt();
        savedRuns = in.readInt();
        fkRMPlayerId = in.readInt();
        missedRuns = in.readInt();
        bowlingSide = in.readInt();
        fkWKPlayerId = in.readInt();
        // Read after fkWKPlayerId and before the two dates, matching the position in
        // writeToParcel.
        isBrilliantCatch = in.readInt();
        createdDate = in.readString();
        modifiedDate = in.readString();
        balls = in.readInt();
        bonusRuns = in.readInt();
        shortTypeID = in.readInt();
        isDeclareRun = in.readInt();
        isShortRun = in.readInt();
        syncLag = in.readInt();
        syncStatus = in.readInt();
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Can return null, depending on how the object was built.
     */
    public String getBall() {
        return ball;
    }

    public String getBallType() {
        return ballType;
    }

    /**
     * The int count stored beside the string ball. Both are what getContentValuesForBall writes.
     */
    public int getBalls() {
        return balls;
    }

    public int getBonusRuns() {
        return bonusRuns;
    }

    public int getBowlingSide() {
        return bowlingSide;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getCurrentOver() {
        return currentOver;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public int getExtraTypeRun() {
        return extraTypeRun;
    }

    public int getFkBowlerPlayerId() {
        return fkBowlerPlayerId;
    }

    public int getFkCreatedBy() {
        return fkCreatedBy;
    }

    public int getFkDismissPlayerID() {
        return fkDismissPlayerID;
    }

    public int getFkDismissTypeID() {
        return fkDismissTypeID;
    }

    public int getFkDropPlayerId() {
        return fkDropPlayerId;
    }

    public int getFkExtraTypeId() {
        return fkExtraTypeId;
    }

    public int getFkMatchId() {
        return fkMatchId;
    }

    public int getFkNsbPlayerId() {
        return fkNsbPlayerId;
    }

    public int getFkRMPlayerId() {
        return fkRMPlayerId;
    }

    public int getFkRSPlayerId() {
        return fkRSPlayerId;
    }

    public int getFkSbPlayerId() {
        return fkSbPlayerId;
    }

    public int getFkTeamId() {
        return fkTeamId;
    }

    public int getFkWKPlayerId() {
        return fkWKPlayerId;
    }

    public int getInning() {
        return inning;
    }

    public int getIsBoundary() {
        return isBoundary;
    }

    public int getIsBrilliantCatch() {
        return isBrilliantCatch;
    }

    public int getIsCountBall() {
        return isCountBall;
    }

    public int getIsDeclareRun() {
        return isDeclareRun;
    }

    public int getIsOut() {
        return isOut;
    }

    public int getIsShortRun() {
        return isShortRun;
    }

    public int getMissedRuns() {
        return missedRuns;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    /**
     * Returns 0 for an object that was never given a key, for example one built with the no-arg
     * constructor or from JSON lacking both key names.
     */
    public long getPkMatchStatId() {
        return pkMatchStatId;
    }

    public int getRun() {
        return run;
    }

    public int getSavedRuns() {
        return savedRuns;
    }

    public int getShortTypeID() {
        return shortTypeID;
    }

    public int getSyncLag() {
        return syncLag;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public int getWagonDegrees() {
        return wagonDegrees;
    }

    /**
     * Returns the stored part. It is derived from the angle only in the long constructor, so
     * changing the angle later through setWagonDegrees leaves this value unchanged.
     */
    public int getWagonPart() {
        return wagonPart;
    }

    public int getWagonPercentage() {
        return wagonPercentage;
    }

    /**
     * getContentValuesForBall writes this value together with balls, so both are usually set
     * before that call.
     */
    public void setBall(String ball) {
        this.ball = ball;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public void setBonusRuns(int bonusRuns) {
        this.bonusRuns = bonusRuns;
    }

    public void setBowlingSide(int bowlingSide) {
        this.bowlingSide = bowlingSide;
    }

    /**
     * Affects only getContentValuesAll, toJSON and the Parcel. getContentValues writes its own
     * timestamp.
     */
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCurrentOver(int currentOver) {
        this.currentOver = currentOver;
    }

    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    public void setExtraTypeRun(int extraTypeRun) {
        this.extraTypeRun = extraTypeRun;
    }

    public void setFkBowlerPlayerId(int fkBowlerPlayerId) {
        this.fkBowlerPlayerId = fkBowlerPlayerId;
    }

    public void setFkCreatedBy(int fkCreatedBy) {
        this.fkCreatedBy = fkCreatedBy;
    }

    public void setFkDismissPlayerID(int fkDismissPlayerID) {
        this.fkDismissPlayerID = fkDismissPlayerID;
    }

    public void setFkDismissTypeID(int fkDismissTypeID) {
        this.fkDismissTypeID = fkDismissTypeID;
    }

    public void setFkDropPlayerId(int fkDropPlayerId) {
        this.fkDropPlayerId = fkDropPlayerId;
    }

    public void setFkExtraTypeId(int fkExtraTypeId) {
        this.fkExtraTypeId = fkExtraTypeId;
    }

    public void setFkMatchId(int fkMatchId) {
        this.fkMatchId = fkMatchId;
    }

    public void setFkNsbPlayerId(int fkNsbPlayerId) {
        this.fkNsbPlayerId = fkNsbPlayerId;
    }

    public void setFkRMPlayerId(int fkRMPlayerId) {
        this.fkRMPlayerId = fkRMPlayerId;
    }

    public void setFkRSPlayerId(int fkRSPlayerId) {
        this.fkRSPlayerId = fkRSPlayerId;
    }

    public void setFkSbPlayerId(int fkSbPlayerId) {
        this.fkSbPlayerId = fkSbPlayerId;
    }

    public void setFkTeamId(int fkTeamId) {
        this.fkTeamId = fkTeamId;
    }

    public void setFkWKPlayerId(int fkWKPlayerId) {
        this.fkWKPlayerId = fkWKPlayerId;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public void setIsBoundary(int isBoundary) {
        this.isBoundary = isBoundary;
    }

    public void setIsBrilliantCatch(int isBrilliantCatch) {
        this.isBrilliantCatch = isBrilliantCatch;
    }

    public void setIsCountBall(int isCountBall) {
        this.isCountBall = isCountBall;
    }

    public void setIsDeclareRun(int isDeclareRun) {
        this.isDeclareRun = isDeclareRun;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    public void setIsShortRun(int isShortRun) {
        this.isShortRun = isShortRun;
    }

    public void setMissedRuns(int missedRuns) {
        this.missedRuns = missedRuns;
    }

    /**
     * Like createdDate, this is ignored by getContentValues, which stamps the current time.
     */
    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    /**
     * getContentValues leaves this value out. Only getContentValuesAll, toJSON and the Parcel
     * carry it.
     */
    public void setPkMatchStatId(long pkMatchStatId) {
        this.pkMatchStatId = pkMatchStatId;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public void setSavedRuns(int savedRuns) {
        this.savedRuns = savedRuns;
    }

    public void setShortTypeID(int shortTypeID) {
        this.shortTypeID = shortTypeID;
    }

    public void setSyncLag(int syncLag) {
        this.syncLag = syncLag;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    /**
     * wagonPart stays as it was. Under the long constructor's rule, 100 degrees pairs with part
     * 100 / 45 + 1 = 3.
     */
    public void setWagonDegrees(int wagonDegrees) {
        this.wagonDegrees = wagonDegrees;
    }

    /**
     * Stored as given, with no check against the 0 to 8 range the long constructor produces.
     */
    public void setWagonPart(int wagonPart) {
        this.wagonPart = wagonPart;
    }

    /**
     * Stored as given, with no range check.
     */
    public void setWagonPercentage(int wagonPercentage) {
        this.wagonPercentage = wagonPercentage;
    }
}
