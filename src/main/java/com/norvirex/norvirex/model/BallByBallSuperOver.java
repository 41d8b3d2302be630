/*
 * Holds one super-over ball row and converts it between four forms: a database Cursor row, a
 * JSONObject keyed by the table's column names, ContentValues for writing the row back, and an
 * Android Parcel. Every form goes through the same column-name constants of
 * MatchSuperOverBallByBallTable, so a row written one way can be read back another way. The Parcel
 * form depends on writeToParcel and the Parcel constructor handling the fields in the same order.
 * The short constructor creates a new ball in code and stamps its created and modified dates with
 * the current time.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import app.database.CursorReader;
import app.database.MatchSuperOverBallByBallTable;
import org.json.JSONException;
import org.json.JSONObject;
import utils.AppUtils;

/**
 * One ball of a super over (tbl_MatchSuperOverBallByBall), kept like a ball of the match itself.
 */
public class BallByBallSuperOver implements Parcelable {

    /**
     * Row id as a long; getContentValues writes it only when it is above 0, so 0 (the default)
     * marks a ball that has no row yet.
     */
    private long pkMatchSuperOverBBID;
    private int fkTeamId;
    private int fkMatchId;
    private int fkBowlerPlayerId;
    private int fkSbPlayerId;
    private int fkNsbPlayerId;
    private int run;
    private int fkCreatedBy;
    private int fkExtraTypeId;
    private int extraTypeRun;
    private int extraRun;
    /**
     * Kept as the raw int from the column and returned as an int by isOut(); no boolean conversion
     * happens anywhere in this class.
     */
    private int isOut;
    private int fkDismissTypeID;
    private int fkDismissPlayerID;
    private int currentOver;
    private int isBoundary;
    /**
     * Text value, separate from the int counter balls; strings in this class stay null unless a
     * constructor or setter fills them.
     */
    private String ball;
    private int inning;
    private int isCountBall;
    private String ballType;
    private int wagonPart;
    private int wagonDegrees;
    private int wagonPercentage;
    private int wagonHeight;
    /**
     * Read and written under fkDCPlayerIDColumn, not a column named after this field, in the
     * cursor, JSON and ContentValues mappings alike.
     */
    private int fkDropPlayerId;
    private int fkRSPlayerId;
    private int savedRuns;
    private int fkRMPlayerId;
    private int missedRuns;
    private int bowlingSide;
    private int fkWKPlayerId;
    private int fkDAP1PlayerId;
    private int fkDAP2PlayerId;
    /**
     * Stored under isBrilliantCatchColumn; its accessors are isBrilliantCatch, getIsBrilliantCatch
     * and setBrilliantCatch.
     */
    private int brilliantCatch;
    private int superOverNumber;
    private int balls;
    /**
     * Date strings are copied as given. This class only fills them itself in the field-by-field
     * constructor, so an update must set modifiedDate through the setter first.
     */
    private String createdDate;
    private String modifiedDate;

    /**
     * Every int is left at 0, pk at 0L, and every string at null. getContentValues on such an
     * object leaves out the pk and puts nulls for the four string columns.
     */
    public BallByBallSuperOver() {
    }

    /**
     * Fills every field from the row the cursor is on, through CursorReader and the table's
     * column-name constants; the caller must already have moved the cursor to a row, and this
     * constructor neither moves nor closes it.
     */
    public BallByBallSuperOver(Cursor cursor) {
        pkMatchSuperOverBBID = CursorReader.getLong(cursor, MatchSuperOverBallByBallTable.pkMatchSuperOverBBIDColumn);
        fkTeamId = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.fkTeamIDColumn);
        fkMatchId = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.fkMatchIDColumn);
        fkBowlerPlayerId = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.fkBowlerPlayerIDColumn);
        fkSbPlayerId = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.fkSBPlayerIDColumn);
        fkNsbPlayerId = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.fkNSBPlayerIDColumn);
        run = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.runColumn);
        fkCreatedBy = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.fkCreatedByColumn);
        fkExtraTypeId = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.fkExtraTypeIDColumn);
        extraTypeRun = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.extraTypeRunColumn);
        extraRun = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.extraRunColumn);
        isOut = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.isOutColumn);
        fkDismissTypeID = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.fkDismissTypeIDColumn);
        fkDismissPlayerID = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.fkDismissPlayerIDColumn);
        currentOver = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.currentOverColumn);
        isBoundary = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.isBoundaryColumn);
        ball = CursorReader.getString(cursor, MatchSuperOverBallByBallTable.ballColumn);
        inning = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.inningColumn);
        isCountBall = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.isCountBallColumn);
        ballType = CursorReader.getString(cursor, MatchSuperOverBallByBallTable.ballTypeColumn);
        wagonPart = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.wagonPartColumn);
        wagonDegrees = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.wagonDegreesColumn);
        wagonPercentage = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.wagonPercentageColumn);
        wagonHeight = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.wagonHeightColumn);
        // The drop-player field comes from the fkDC column, which matches how getContentValues and
        // toJSON write it.
        fkDropPlayerId = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.fkDCPlayerIDColumn);
        fkRSPlayerId = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.fkRSPlayerIDColumn);
        savedRuns = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.savedRunsColumn);
        fkRMPlayerId = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.fkRMPlayerIDColumn);
        missedRuns = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.missedRunsColumn);
        bowlingSide = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.bowlingSideColumn);
        fkWKPlayerId = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.fkWKPlayerIDColumn);
        fkDAP1PlayerId = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.fkDAP1PlayerIDColumn);
        fkDAP2PlayerId = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.fkDAP2PlayerIDColumn);
        // The brilliantCatch field is filled from the isBrilliantCatch column.
        brilliantCatch = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.isBrilliantCatchColumn);
        superOverNumber = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.superOverNumberColumn);
        balls = CursorReader.getInt(cursor, MatchSuperOverBallByBallTable.ballsColumn);
        createdDate = CursorReader.getString(cursor, MatchSuperOverBallByBallTable.createdDateColumn);
        modifiedDate = CursorReader.getString(cursor, MatchSuperOverBallByBallTable.modifiedDateColumn);
    }

    /**
     * Reads a row as written by toJSON (keys are the column names).
     */
    public BallByBallSuperOver(JSONObject json) {
        // optLong and optInt give 0 when a key is absent or cannot be read as a number, so missing
        // fields end up as they would with the empty constructor, not as an error; for example, a
        // JSON without the pk key yields pk 0, which getContentValues then leaves out.
        pkMatchSuperOverBBID = json.optLong(MatchSuperOverBallByBallTable.pkMatchSuperOverBBIDColumn);
        fkTeamId = json.optInt(MatchSuperOverBallByBallTable.fkTeamIDColumn);
        fkMatchId = json.optInt(MatchSuperOverBallByBallTable.fkMatchIDColumn);
        fkBowlerPlayerId = json.optInt(MatchSuperOverBallByBallTable.fkBowlerPlayerIDColumn);
        fkSbPlayerId = json.optInt(MatchSuperOverBallByBallTable.fkSBPlayerIDColumn);
        fkNsbPlayerId = json.optInt(MatchSuperOverBallByBallTable.fkNSBPlayerIDColumn);
        run = json.optInt(MatchSuperOverBallByBallTable.runColumn);
        fkCreatedBy = json.optInt(MatchSuperOverBallByBallTable.fkCreatedByColumn);
        fkExtraTypeId = json.optInt(MatchSuperOverBallByBallTable.fkExtraTypeIDColumn);
        extraTypeRun = json.optInt(MatchSuperOverBallByBallTable.extraTypeRunColumn);
        extraRun = json.optInt(MatchSuperOverBallByBallTable.extraRunColumn);
        isOut = json.optInt(MatchSuperOverBallByBallTable.isOutColumn);
        fkDismissTypeID = json.optInt(MatchSuperOverBallByBallTable.fkDismissTypeIDColumn);
        fkDismissPlayerID = json.optInt(MatchSuperOverBallByBallTable.fkDismissPlayerIDColumn);
        currentOver = json.optInt(MatchSuperOverBallByBallTable.currentOverColumn);
        isBoundary = json.optInt(MatchSuperOverBallByBallTable.isBoundaryColumn);
        // optString gives an empty string, not null, when the key is absent. Because toJSON drops
        // keys whose string value is null, a null ball comes back as "" after a JSON round trip.
        ball = json.optString(MatchSuperOverBallByBallTable.ballColumn);
        inning = json.optInt(MatchSuperOverBallByBallTable.inningColumn);
        isCountBall = json.optInt(MatchSuperOverBallByBallTable.isCountBallColumn);
        ballType = json.optString(MatchSuperOverBallByBallTable.ballTypeColumn);
        wagonPart = json.optInt(MatchSuperOverBallByBallTable.wagonPartColumn);
        wagonDegrees = json.optInt(MatchSuperOverBallByBallTable.wagonDegreesColumn);
        wagonPercentage = json.optInt(MatchSuperOverBallByBallTable.wagonPercentageColumn);
        wagonHeight = json.optInt(MatchSuperOverBallByBallTable.wagonHeightColumn);
        // Uses the same fkDC key that toJSON writes for fkDropPlayerId, so the value survives the
        // round trip.
        fkDropPlayerId = json.optInt(MatchSuperOverBallByBallTable.fkDCPlayerIDColumn);
        fkRSPlayerId = json.optInt(MatchSuperOverBallByBallTable.fkRSPlayerIDColumn);
        savedRuns = json.optInt(MatchSuperOverBallByBallTable.savedRunsColumn);
        fkRMPlayerId = json.optInt(MatchSuperOverBallByBallTable.fkRMPlayerIDColumn);
        missedRuns = json.optInt(MatchSuperOverBallByBallTable.missedRunsColumn);
        bowlingSide = json.optInt(MatchSuperOverBallByBallTable.bowlingSideColumn);
        fkWKPlayerId = json.optInt(MatchSuperOverBallByBallTable.fkWKPlayerIDColumn);
        fkDAP1PlayerId = json.optInt(MatchSuperOverBallByBallTable.fkDAP1PlayerIDColumn);
        fkDAP2PlayerId = json.optInt(MatchSuperOverBallByBallTable.fkDAP2PlayerIDColumn);
        brilliantCatch = json.optInt(MatchSuperOverBallByBallTable.isBrilliantCatchColumn);
        superOverNumber = json.optInt(MatchSuperOverBallByBallTable.superOverNumberColumn);
        balls = json.optInt(MatchSuperOverBallByBallTable.ballsColumn);
        // Missing date keys become empty strings here, so a JSON-built ball can carry "" dates
        // into getContentValues.
        createdDate = json.optString(MatchSuperOverBallByBallTable.createdDateColumn);
        modifiedDate = json.optString(MatchSuperOverBallByBallTable.modifiedDateColumn);
    }

    /**
     * The row values; the primary key only when the row has one, so an insert gets a new id.
     */
    public ContentValues getContentValues() {
        // Each call builds a new ContentValues, so changes made to the returned object do not
        // reach this ball.
        ContentValues values = new ContentValues();
        // Example: a new ball with pk 0 gives values without the pk column. After
        // setPkMatchSuperOverBBID(42) the same call includes pk 42, which lets a caller match the
        // stored row.
        if (pkMatchSuperOverBBID > 0) {
            values.put(MatchSuperOverBallByBallTable.pkMatchSuperOverBBIDColumn, pkMatchSuperOverBBID);
        }
        // Every other column is put on every call, zeros included, so an update built from these
        // values overwrites each column with this object's current state.
        values.put(MatchSuperOverBallByBallTable.fkTeamIDColumn, fkTeamId);
        values.put(MatchSuperOverBallByBallTable.fkMatchIDColumn, fkMatchId);
        values.put(MatchSuperOverBallByBallTable.fkBowlerPlayerIDColumn, fkBowlerPlayerId);
        values.put(MatchSuperOverBallByBallTable.fkSBPlayerIDColumn, fkSbPlayerId);
        values.put(MatchSuperOverBallByBallTable.fkNSBPlayerIDColumn, fkNsbPlayerId);
        values.put(MatchSuperOverBallByBallTable.runColumn, run);
        values.put(MatchSuperOverBallByBallTable.fkCreatedByColumn, fkCreatedBy);
        values.put(MatchSuperOverBallByBallTable.fkExtraTypeIDColumn, fkExtraTypeId);
        values.put(MatchSuperOverBallByBallTable.extraTypeRunColumn, extraTypeRun);
        values.put(MatchSuperOverBallByBallTable.extraRunColumn, extraRun);
        values.put(MatchSuperOverBallByBallTable.isOutColumn, isOut);
        values.put(MatchSuperOverBallByBallTable.fkDismissTypeIDColumn, fkDismissTypeID);
        values.put(MatchSuperOverBallByBallTable.fkDismissPlayerIDColumn, fkDismissPlayerID);
        values.put(MatchSuperOverBallByBallTable.currentOverColumn, currentOver);
        values.put(MatchSuperOverBallByBallTable.isBoundaryColumn, isBoundary);
        // Java null strings are put as SQL NULL rather than skipped, so a null ball or ballType
        // clears that column on update.
        values.put(MatchSuperOverBallByBallTable.ballColumn, ball);
        values.put(MatchSuperOverBallByBallTable.inningColumn, inning);
        values.put(MatchSuperOverBallByBallTable.isCountBallColumn, isCountBall);
        values.put(MatchSuperOverBallByBallTable.ballTypeColumn, ballType);
        values.put(MatchSuperOverBallByBallTable.wagonPartColumn, wagonPart);
        values.put(MatchSuperOverBallByBallTable.wagonDegreesColumn, wagonDegrees);
        values.put(MatchSuperOverBallByBallTable.wagonPercentageColumn, wagonPercentage);
        values.put(MatchSuperOverBallByBallTable.wagonHeightColumn, wagonHeight);
        // The drop-player value goes under the fkDC column name, the same one the cursor
        // constructor reads.
        values.put(MatchSuperOverBallByBallTable.fkDCPlayerIDColumn, fkDropPlayerId);
        values.put(MatchSuperOverBallByBallTable.fkRSPlayerIDColumn, fkRSPlayerId);
        values.put(MatchSuperOverBallByBallTable.savedRunsColumn, savedRuns);
        values.put(MatchSuperOverBallByBallTable.fkRMPlayerIDColumn, fkRMPlayerId);
        values.put(MatchSuperOverBallByBallTable.missedRunsColumn, missedRuns);
        values.put(MatchSuperOverBallByBallTable.bowlingSideColumn, bowlingSide);
        values.put(MatchSuperOverBallByBallTable.fkWKPlayerIDColumn, fkWKPlayerId);
        values.put(MatchSuperOverBallByBallTable.fkDAP1PlayerIDColumn, fkDAP1PlayerId);
        values.put(MatchSuperOverBallByBallTable.fkDAP2PlayerIDColumn, fkDAP2PlayerId);
        values.put(MatchSuperOverBallByBallTable.isBrilliantCatchColumn, brilliantCatch);
        values.put(MatchSuperOverBallByBallTable.superOverNumberColumn, superOverNumber);
        values.put(MatchSuperOverBallByBallTable.ballsColumn, balls);
        // Dates are written exactly as held; nothing here refreshes modifiedDate.
        values.put(MatchSuperOverBallByBallTable.createdDateColumn, createdDate);
        values.put(MatchSuperOverBallByBallTable.modifiedDateColumn, modifiedDate);
        return values;
    }

    /**
     * Unlike getContentValues, this always writes the pk, including 0, so a JSON copy keeps the
     * row's identity. The keys are the same column names the JSON constructor reads.
     */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        // All puts share one try block: if one throws, the puts after it are skipped and the
        // object built so far is returned.
        try {
            json.put(MatchSuperOverBallByBallTable.pkMatchSuperOverBBIDColumn, pkMatchSuperOverBBID);
            json.put(MatchSuperOverBallByBallTable.fkTeamIDColumn, fkTeamId);
            json.put(MatchSuperOverBallByBallTable.fkMatchIDColumn, fkMatchId);
            json.put(MatchSuperOverBallByBallTable.fkBowlerPlayerIDColumn, fkBowlerPlayerId);
            json.put(MatchSuperOverBallByBallTable.fkSBPlayerIDColumn, fkSbPlayerId);
            json.put(MatchSuperOverBallByBallTable.fkNSBPlayerIDColumn, fkNsbPlayerId);
            json.put(MatchSuperOverBallByBallTable.runColumn, run);
            json.put(MatchSuperOverBallByBallTable.fkCreatedByColumn, fkCreatedBy);
            json.put(MatchSuperOverBallByBallTable.fkExtraTypeIDColumn, fkExtraTypeId);
            json.put(MatchSuperOverBallByBallTable.extraTypeRunColumn, extraTypeRun);
            json.put(MatchSuperOverBallByBallTable.extraRunColumn, extraRun);
            json.put(MatchSuperOverBallByBallTable.isOutColumn, isOut);
            json.put(MatchSuperOverBallByBallTable.fkDismissTypeIDColumn, fkDismissTypeID);
            json.put(MatchSuperOverBallByBallTable.fkDismissPlayerIDColumn, fkDismissPlayerID);
            json.put(MatchSuperOverBallByBallTable.currentOverColumn, currentOver);
            json.put(MatchSuperOverBallByBallTable.isBoundaryColumn, isBoundary);
            // Putting a null value under a key removes that key in org.json, so null strings
            // produce no entry and read back through optString as "".
            json.put(MatchSuperOverBallByBallTable.ballColumn, ball);
            json.put(MatchSuperOverBallByBallTable.inningColumn, inning);
            json.put(MatchSuperOverBallByBallTable.isCountBallColumn, isCountBall);
            json.put(MatchSuperOverBallByBallTable.ballTypeColumn, ballType);
            json.put(MatchSuperOverBallByBallTable.wagonPartColumn, wagonPart);
            json.put(MatchSuperOverBallByBallTable.wagonDegreesColumn, wagonDegrees);
            json.put(MatchSuperOverBallByBallTable.wagonPercentageColumn, wagonPercentage);
            json.put(MatchSuperOverBallByBallTable.wagonHeightColumn, wagonHeight);
            // Matches the fkDC key that the JSON constructor reads into fkDropPlayerId.
            json.put(MatchSuperOverBallByBallTable.fkDCPlayerIDColumn, fkDropPlayerId);
            json.put(MatchSuperOverBallByBallTable.fkRSPlayerIDColumn, fkRSPlayerId);
            json.put(MatchSuperOverBallByBallTable.savedRunsColumn, savedRuns);
            json.put(MatchSuperOverBallByBallTable.fkRMPlayerIDColumn, fkRMPlayerId);
            json.put(MatchSuperOverBallByBallTable.missedRunsColumn, missedRuns);
            json.put(MatchSuperOverBallByBallTable.bowlingSideColumn, bowlingSide);
            json.put(MatchSuperOverBallByBallTable.fkWKPlayerIDColumn, fkWKPlayerId);
            json.put(MatchSuperOverBallByBallTable.fkDAP1PlayerIDColumn, fkDAP1PlayerId);
            json.put(MatchSuperOverBallByBallTable.fkDAP2PlayerIDColumn, fkDAP2PlayerId);
            json.put(MatchSuperOverBallByBallTable.isBrilliantCatchColumn, brilliantCatch);
            json.put(MatchSuperOverBallByBallTable.superOverNumberColumn, superOverNumber);
            json.put(MatchSuperOverBallByBallTable.ballsColumn, balls);
            json.put(MatchSuperOverBallByBallTable.createdDateColumn, createdDate);
            json.put(MatchSuperOverBallByBallTable.modifiedDateColumn, modifiedDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Parameters do not follow field order: wagonDegrees and wagonPercentage come straight after
     * ballType, with wagonPart skipped. wagonPart, wagonHeight, fkWKPlayerId, both DAP ids and
     * brilliantCatch are not parameters and stay at 0 until their setters are called. With this
     * many positional ints, a swapped argument still compiles.
     */
    public BallByBallSuperOver(long pkMatchSuperOverBBID, int fkTeamId, int fkMatchId, int fkBowlerPlayerId, int fkSbPlayerId, int fkNsbPlayerId, int run, int fkCreatedBy,
                               int fkExtraTypeId, int extraTypeRun, int extraRun, int isOut, int fkDismissTypeID, int fkDismissPlayerID, int currentOver, int isBoundary, String ball,
                               int inning, int isCountBall, String ballType, int wagonDegrees, int wagonPercentage, int fkDropPlayerId, int fkRSPlayerId, int savedRuns,
                               int fkRMPlayerId, int missedRuns, int bowlingSide, int superOverNumber, int balls) {
        // The pk is taken as given; passing 0 keeps it out of getContentValues, so the ball is
        // written as a new row.
        this.pkMatchSuperOverBBID = pkMatchSuperOverBBID;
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
        this.fkDropPlayerId = fkDropPlayerId;
        this.fkRSPlayerId = fkRSPlayerId;
        this.savedRuns = savedRuns;
        this.fkRMPlayerId = fkRMPlayerId;
        this.missedRuns = missedRuns;
        this.bowlingSide = bowlingSide;
        this.superOverNumber = superOverNumber;
        this.balls = balls;
        // Both dates come from one call to getCurrentDateTime, so a new ball starts with identical
        // created and modified values.
        createdDate = AppUtils.getCurrentDateTime();
        modifiedDate = createdDate;
    }

    /**
     * Returns the same raw int as getIsBoundary, not a boolean, so callers compare it with a value
     * themselves.
     */
    public int isBoundary() {
        return isBoundary;
    }

    /**
     * Same value as getIsCountBall; it has two getters that stay in step because both read the one
     * field.
     */
    public int isCountBall() {
        return isCountBall;
    }

    /**
     * Same value as getIsOut.
     */
    public int isOut() {
        return isOut;
    }

    /**
     * Reads the brilliantCatch field, the same one getIsBrilliantCatch returns.
     */
    public int isBrilliantCatch() {
        return brilliantCatch;
    }

    public long getPkMatchSuperOverBBID() {
        return pkMatchSuperOverBBID;
    }

    /**
     * Setting this after an insert makes later getContentValues calls include the id whenever it
     * is above 0.
     */
    public void setPkMatchSuperOverBBID(long pkMatchSuperOverBBID) {
        this.pkMatchSuperOverBBID = pkMatchSuperOverBBID;
    }

    public int getFkTeamId() {
        return fkTeamId;
    }

    public void setFkTeamId(int fkTeamId) {
        this.fkTeamId = fkTeamId;
    }

    public int getFkMatchId() {
        return fkMatchId;
    }

    public void setFkMatchId(int fkMatchId) {
        this.fkMatchId = fkMatchId;
    }

    public int getFkBowlerPlayerId() {
        return fkBowlerPlayerId;
    }

    public void setFkBowlerPlayerId(int fkBowlerPlayerId) {
        this.fkBowlerPlayerId = fkBowlerPlayerId;
    }

    public int getFkSbPlayerId() {
        return fkSbPlayerId;
    }

    public void setFkSbPlayerId(int fkSbPlayerId) {
        this.fkSbPlayerId = fkSbPlayerId;
    }

    public int getFkNsbPlayerId() {
        return fkNsbPlayerId;
    }

    public void setFkNsbPlayerId(int fkNsbPlayerId) {
        this.fkNsbPlayerId = fkNsbPlayerId;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public int getFkCreatedBy() {
        return fkCreatedBy;
    }

    public void setFkCreatedBy(int fkCreatedBy) {
        this.fkCreatedBy = fkCreatedBy;
    }

    public int getFkExtraTypeId() {
        return fkExtraTypeId;
    }

    public void setFkExtraTypeId(int fkExtraTypeId) {
        this.fkExtraTypeId = fkExtraTypeId;
    }

    public int getExtraTypeRun() {
        return extraTypeRun;
    }

    public void setExtraTypeRun(int extraTypeRun) {
        this.extraTypeRun = extraTypeRun;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    public int getIsOut() {
        return isOut;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    public int getFkDismissTypeID() {
        return fkDismissTypeID;
    }

    public void setFkDismissTypeID(int fkDismissTypeID) {
        this.fkDismissTypeID = fkDismissTypeID;
    }

    public int getFkDismissPlayerID() {
        return fkDismissPlayerID;
    }

    public void setFkDismissPlayerID(int fkDismissPlayerID) {
        this.fkDismissPlayerID = fkDismissPlayerID;
    }

    public int getCurrentOver() {
        return currentOver;
    }

    public void setCurrentOver(int currentOver) {
        this.currentOver = currentOver;
    }

    public int getIsBoundary() {
        return isBoundary;
    }

    public void setIsBoundary(int isBoundary) {
        this.isBoundary = isBoundary;
    }

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getIsCountBall() {
        return isCountBall;
    }

    public void setIsCountBall(int isCountBall) {
        this.isCountBall = isCountBall;
    }

    public String getBallType() {
        return ballType;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public int getWagonPart() {
        return wagonPart;
    }

    public void setWagonPart(int wagonPart) {
        this.wagonPart = wagonPart;
    }

    public int getWagonDegrees() {
        return wagonDegrees;
    }

    public void setWagonDegrees(int wagonDegrees) {
        this.wagonDegrees = wagonDegrees;
    }

    public int getWagonPercentage() {
        return wagonPercentage;
    }

    public void setWagonPercentage(int wagonPercentage) {
        this.wagonPercentage = wagonPercentage;
    }

    public int getWagonHeight() {
        return wagonHeight;
    }

    public void setWagonHeight(int wagonHeight) {
        this.wagonHeight = wagonHeight;
    }

    /**
     * Backs the fkDC column in every mapping this class does.
     */
    public int getFkDropPlayerId() {
        return fkDropPlayerId;
    }

    public void setFkDropPlayerId(int fkDropPlayerId) {
        this.fkDropPlayerId = fkDropPlayerId;
    }

    public int getFkRSPlayerId() {
        return fkRSPlayerId;
    }

    public void setFkRSPlayerId(int fkRSPlayerId) {
        this.fkRSPlayerId = fkRSPlayerId;
    }

    public int getSavedRuns() {
        return savedRuns;
    }

    public void setSavedRuns(int savedRuns) {
        this.savedRuns = savedRuns;
    }

    public int getFkRMPlayerId() {
        return fkRMPlayerId;
    }

    public void setFkRMPlayerId(int fkRMPlayerId) {
        this.fkRMPlayerId = fkRMPlayerId;
    }

    public int getMissedRuns() {
        return missedRuns;
    }

    public void setMissedRuns(int missedRuns) {
        this.missedRuns = missedRuns;
    }

    public int getBowlingSide() {
        return bowlingSide;
    }

    public void setBowlingSide(int bowlingSide) {
        this.bowlingSide = bowlingSide;
    }

    public int getFkWKPlayerId() {
        return fkWKPlayerId;
    }

    public void setFkWKPlayerId(int fkWKPlayerId) {
        this.fkWKPlayerId = fkWKPlayerId;
    }

    public int getFkDAP1PlayerId() {
        return fkDAP1PlayerId;
    }

    public void setFkDAP1PlayerId(int fkDAP1PlayerId) {
        this.fkDAP1PlayerId = fkDAP1PlayerId;
    }

    public int getFkDAP2PlayerId() {
        return fkDAP2PlayerId;
    }

    public void setFkDAP2PlayerId(int fkDAP2PlayerId) {
        this.fkDAP2PlayerId = fkDAP2PlayerId;
    }

    public int getIsBrilliantCatch() {
        return brilliantCatch;
    }

    /**
     * Writes the field that isBrilliantCatch and getIsBrilliantCatch both read.
     */
    public void setBrilliantCatch(int brilliantCatch) {
        this.brilliantCatch = brilliantCatch;
    }

    public int getSuperOverNumber() {
        return superOverNumber;
    }

    public void setSuperOverNumber(int superOverNumber) {
        this.superOverNumber = superOverNumber;
    }

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    /**
     * Nothing in this class calls this, so a change must set the modified date here before saving
     * if the stored row should show it.
     */
    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, the long pk first, then ints
     * and strings in turn. A field added, removed or moved in one method must change in the other
     * too, or every later value is read into the wrong field.
     */
    protected BallByBallSuperOver(Parcel in) {
        pkMatchSuperOverBBID = in.readLong();
        fkTeamId = in.readInt();
        fkMatchId = in.readInt();
        fkBowlerPlayerId = in.readInt();
        fkSbPlayerId = in.readInt();
        fkNsbPlayerId = in.readInt();
        run = in.readInt();
        fkCreatedBy = in.readInt();
        fkExtraTypeId = in.readInt();
        extraTypeRun = in.readInt();
        extraRun = in.readInt();
        isOut = in.readInt();
        fkDismissTypeID = in.readInt();
        fkDismissPlayerID = in.readInt();
        currentOver = in.readInt();
        isBoundary = in.readInt();
        // readString returns null for a string written as null, so unlike the JSON path a null
        // ball or ballType stays null through a Parcel.
        ball = in.readString();
        inning = in.readInt();
        isCountBall = in.readInt();
        ballType = in.readString();
        wagonPart = in.readInt();
        wagonDegrees = in.readInt();
        wagonPercentage = in.readInt();
        wagonHeight = in.readInt();
        fkDropPlayerId = in.readInt();
        fkRSPlayerId = in.readInt();
        savedRuns = in.readInt();
        fkRMPlayerId = in.readInt();
        missedRuns = in.readInt();
        bowlingSide = in.readInt();
        fkWKPlayerId = in.readInt();
        fkDAP1PlayerId = in.readInt();
        fkDAP2PlayerId = in.readInt();
        brilliantCatch = in.readInt();
        superOverNumber = in.readInt();
        balls = in.readInt();
        // The two dates are the last values written, so they are the last read; the Parcel holds
        // nothing after them for this object.
        createdDate = in.readString();
        modifiedDate = in.readString();
    }

    /**
     * The flags argument is ignored; every field is written the same way whatever the flags say.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The pk is written with writeLong to match its long type and the readLong at the start of
        // the Parcel constructor.
        dest.writeLong(pkMatchSuperOverBBID);
        dest.writeInt(fkTeamId);
        dest.writeInt(fkMatchId);
        dest.writeInt(fkBowlerPlayerId);
        dest.writeInt(fkSbPlayerId);
        dest.writeInt(fkNsbPlayerId);
        dest.writeInt(run);
        dest.writeInt(fkCreatedBy);
        dest.writeInt(fkExtraTypeId);
        dest.writeInt(extraTypeRun);
        dest.writeInt(extraRun);
        dest.writeInt(isOut);
        dest.writeInt(fkDismissTypeID);
        dest.writeInt(fkDismissPlayerID);
        dest.writeInt(currentOver);
        dest.writeInt(isBoundary);
        // writeString takes null, so unset strings need no special handling here.
        dest.writeString(ball);
        dest.writeInt(inning);
        dest.writeInt(isCountBall);
        dest.writeString(ballType);
        dest.writeInt(wagonPart);
        dest.writeInt(wagonDegrees);
        dest.writeInt(wagonPercentage);
        dest.writeInt(wagonHeight);
        dest.writeInt(fkDropPlayerId);
        dest.writeInt(fkRSPlayerId);
        dest.writeInt(savedRuns);
        dest.writeInt(fkRMPlayerId);
        dest.writeInt(missedRuns);
        dest.writeInt(bowlingSide);
        dest.writeInt(fkWKPlayerId);
        dest.writeInt(fkDAP1PlayerId);
        dest.writeInt(fkDAP2PlayerId);
        dest.writeInt(brilliantCatch);
        dest.writeInt(superOverNumber);
        dest.writeInt(balls);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
    }

    /**
     * Returning 0 states that the Parcel holds no file descriptors, which holds here because every
     * field is a number or a string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR field; the system uses it
     * to rebuild objects when they are unparceled.
     */
    public static final Creator<BallByBallSuperOver> CREATOR = new Creator<BallByBallSuperOver>() {
        @Override
        public BallByBallSuperOver createFromParcel(Parcel in) {
            // Hands off to the protected Parcel constructor, which reads the fields in
            // writeToParcel's order.
            return new BallByBallSuperOver(in);
        }

        @Override
        public BallByBallSuperOver[] newArray(int size) {
            // Returns an array of the requested size with every slot null; Android fills the slots
            // when it rebuilds arrays of these objects.
            return new BallByBallSuperOver[size];
        }
    };
}
