/*
 * Carries one match note row between three forms: a database Cursor row read through CursorReader,
 * ContentValues for writing a row, and a JSONObject keyed by the same column names. The cursor
 * constructor pairs with getContentValues, and the JSON constructor pairs with toJSON. All four
 * use the same field-to-column pairings, some under other names: run maps to the total-run column,
 * day to the match date-time column, data to the note-text column, and fkMatchNoteTypeId to the
 * note-type column. Flags such as isSynced, isCancelled, isActive and isDeleted are plain ints
 * copied as they are, and nothing here checks their values.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import app.database.CursorReader;
import app.database.MatchNoteTable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A note written during a match (tbl_MatchNote): breaks, events and commentary lines with the score at that moment.
 */
public class MatchNote {

    /**
     * Row id; 0 means the note has no row yet, and getContentValues then leaves the key out.
     */
    private long pkMatchNoteId;
    private int fkMatchId;
    private int fkTeamId;
    private int fkPlayerId;
    private int inning;
    private int fkMatchNoteTypeId;
    private int run;
    /**
     * Copied as text in every conversion; this class never parses it.
     */
    private String ball;
    /**
     * Kept in the match date-time column; the class does no date parsing or formatting on it, nor
     * on createdDate or modifiedDate.
     */
    private String day;
    /**
     * Holds the note text, which is written to and read from the note-text column.
     */
    private String data;
    private int isCloseOfPlay;
    private int fkCreatedBy;
    private int fkBallId;
    private int fkExtraTypeId;
    private int fkParentId;
    private int isSynced;
    private String reason;
    private int isCancelled;
    private int isActive;
    private int isDeleted;
    private String createdDate;
    private String modifiedDate;

    /**
     * Leaves every id and count at 0 and every string null; saving such a note through
     * getContentValues writes no id and NULL text columns.
     */
    public MatchNote() {
    }

    /**
     * Reads the row the cursor currently points at, one column per field, using the same pairings
     * getContentValues writes, so a row read here and saved back keeps each value in its own
     * column.
     */
    public MatchNote(Cursor cursor) {
        pkMatchNoteId = CursorReader.getLong(cursor, MatchNoteTable.pkMatchNoteIDColumn);
        fkMatchId = CursorReader.getInt(cursor, MatchNoteTable.fkMatchIDColumn);
        fkTeamId = CursorReader.getInt(cursor, MatchNoteTable.fkTeamIDColumn);
        fkPlayerId = CursorReader.getInt(cursor, MatchNoteTable.fkPlayerIDColumn);
        inning = CursorReader.getInt(cursor, MatchNoteTable.inningColumn);
        fkMatchNoteTypeId = CursorReader.getInt(cursor, MatchNoteTable.noteTypeColumn);
        run = CursorReader.getInt(cursor, MatchNoteTable.totalRunColumn);
        ball = CursorReader.getString(cursor, MatchNoteTable.ballColumn);
        day = CursorReader.getString(cursor, MatchNoteTable.matchDateTimeColumn);
        data = CursorReader.getString(cursor, MatchNoteTable.noteTextColumn);
        isCloseOfPlay = CursorReader.getInt(cursor, MatchNoteTable.isCloseOfPlayColumn);
        fkCreatedBy = CursorReader.getInt(cursor, MatchNoteTable.fkCreatedByColumn);
        fkBallId = CursorReader.getInt(cursor, MatchNoteTable.fkBallIDColumn);
        fkExtraTypeId = CursorReader.getInt(cursor, MatchNoteTable.fkExtraTypeIDColumn);
        fkParentId = CursorReader.getInt(cursor, MatchNoteTable.fkParentIDColumn);
        isSynced = CursorReader.getInt(cursor, MatchNoteTable.isSyncedColumn);
        reason = CursorReader.getString(cursor, MatchNoteTable.reasonColumn);
        isCancelled = CursorReader.getInt(cursor, MatchNoteTable.isCancelledColumn);
        isActive = CursorReader.getInt(cursor, MatchNoteTable.isActiveColumn);
        isDeleted = CursorReader.getInt(cursor, MatchNoteTable.isDeletedColumn);
        createdDate = CursorReader.getString(cursor, MatchNoteTable.createdDateColumn);
        modifiedDate = CursorReader.getString(cursor, MatchNoteTable.modifiedDateColumn);
    }

    /**
     * Reads a row as written by toJSON (keys are the column names).
     */
    public MatchNote(JSONObject json) {
        // Absent keys fall back to 0 or "", and optInt also accepts numbers sent as strings.
        // Because toJSON drops keys whose value is null, a note saved with a null ball comes back
        // with ball "" rather than null.
        pkMatchNoteId = json.optLong(MatchNoteTable.pkMatchNoteIDColumn);
        fkMatchId = json.optInt(MatchNoteTable.fkMatchIDColumn);
        fkTeamId = json.optInt(MatchNoteTable.fkTeamIDColumn);
        fkPlayerId = json.optInt(MatchNoteTable.fkPlayerIDColumn);
        inning = json.optInt(MatchNoteTable.inningColumn);
        fkMatchNoteTypeId = json.optInt(MatchNoteTable.noteTypeColumn);
        run = json.optInt(MatchNoteTable.totalRunColumn);
        ball = json.optString(MatchNoteTable.ballColumn);
        day = json.optString(MatchNoteTable.matchDateTimeColumn);
        data = json.optString(MatchNoteTable.noteTextColumn);
        isCloseOfPlay = json.optInt(MatchNoteTable.isCloseOfPlayColumn);
        fkCreatedBy = json.optInt(MatchNoteTable.fkCreatedByColumn);
        fkBallId = json.optInt(MatchNoteTable.fkBallIDColumn);
        fkExtraTypeId = json.optInt(MatchNoteTable.fkExtraTypeIDColumn);
        fkParentId = json.optInt(MatchNoteTable.fkParentIDColumn);
        isSynced = json.optInt(MatchNoteTable.isSyncedColumn);
        reason = json.optString(MatchNoteTable.reasonColumn);
        isCancelled = json.optInt(MatchNoteTable.isCancelledColumn);
        isActive = json.optInt(MatchNoteTable.isActiveColumn);
        isDeleted = json.optInt(MatchNoteTable.isDeletedColumn);
        createdDate = json.optString(MatchNoteTable.createdDateColumn);
        modifiedDate = json.optString(MatchNoteTable.modifiedDateColumn);
    }

    /**
     * The row values; the primary key only when the row has one, so an insert gets a new id.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // The check is > 0, so both 0 and negative ids are left out; for example, a note built
        // with new MatchNote() has id 0 and its values have no id key, while one read from a row
        // with id 12 carries 12.
        if (pkMatchNoteId > 0) {
            values.put(MatchNoteTable.pkMatchNoteIDColumn, pkMatchNoteId);
        }
        // Every remaining column is put each time, null strings included, so an update with these
        // values overwrites every column and clears any text column whose field is null.
        values.put(MatchNoteTable.fkMatchIDColumn, fkMatchId);
        values.put(MatchNoteTable.fkTeamIDColumn, fkTeamId);
        values.put(MatchNoteTable.fkPlayerIDColumn, fkPlayerId);
        values.put(MatchNoteTable.inningColumn, inning);
        values.put(MatchNoteTable.noteTypeColumn, fkMatchNoteTypeId);
        values.put(MatchNoteTable.totalRunColumn, run);
        values.put(MatchNoteTable.ballColumn, ball);
        values.put(MatchNoteTable.matchDateTimeColumn, day);
        values.put(MatchNoteTable.noteTextColumn, data);
        values.put(MatchNoteTable.isCloseOfPlayColumn, isCloseOfPlay);
        values.put(MatchNoteTable.fkCreatedByColumn, fkCreatedBy);
        values.put(MatchNoteTable.fkBallIDColumn, fkBallId);
        values.put(MatchNoteTable.fkExtraTypeIDColumn, fkExtraTypeId);
        values.put(MatchNoteTable.fkParentIDColumn, fkParentId);
        values.put(MatchNoteTable.isSyncedColumn, isSynced);
        values.put(MatchNoteTable.reasonColumn, reason);
        values.put(MatchNoteTable.isCancelledColumn, isCancelled);
        values.put(MatchNoteTable.isActiveColumn, isActive);
        values.put(MatchNoteTable.isDeletedColumn, isDeleted);
        values.put(MatchNoteTable.createdDateColumn, createdDate);
        values.put(MatchNoteTable.modifiedDateColumn, modifiedDate);
        return values;
    }

    /**
     * Builds a JSONObject keyed by the column names, for the JSON constructor to read back.
     * JSONObject.put removes a key whose value is null, so null strings such as reason are absent
     * from the result rather than set to JSON null.
     */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put(MatchNoteTable.pkMatchNoteIDColumn, pkMatchNoteId);
            json.put(MatchNoteTable.fkMatchIDColumn, fkMatchId);
            json.put(MatchNoteTable.fkTeamIDColumn, fkTeamId);
            json.put(MatchNoteTable.fkPlayerIDColumn, fkPlayerId);
            json.put(MatchNoteTable.inningColumn, inning);
            json.put(MatchNoteTable.noteTypeColumn, fkMatchNoteTypeId);
            json.put(MatchNoteTable.totalRunColumn, run);
            json.put(MatchNoteTable.ballColumn, ball);
            json.put(MatchNoteTable.matchDateTimeColumn, day);
            json.put(MatchNoteTable.noteTextColumn, data);
            json.put(MatchNoteTable.isCloseOfPlayColumn, isCloseOfPlay);
            json.put(MatchNoteTable.fkCreatedByColumn, fkCreatedBy);
            json.put(MatchNoteTable.fkBallIDColumn, fkBallId);
            json.put(MatchNoteTable.fkExtraTypeIDColumn, fkExtraTypeId);
            json.put(MatchNoteTable.fkParentIDColumn, fkParentId);
            json.put(MatchNoteTable.isSyncedColumn, isSynced);
            json.put(MatchNoteTable.reasonColumn, reason);
            json.put(MatchNoteTable.isCancelledColumn, isCancelled);
            json.put(MatchNoteTable.isActiveColumn, isActive);
            json.put(MatchNoteTable.isDeletedColumn, isDeleted);
            json.put(MatchNoteTable.createdDateColumn, createdDate);
            json.put(MatchNoteTable.modifiedDateColumn, modifiedDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public long getPkMatchNoteId() {
        return pkMatchNoteId;
    }

    /**
     * Setting a positive id makes getContentValues include the primary key; setting 0 drops it
     * again.
     */
    public void setPkMatchNoteId(long pkMatchNoteId) {
        this.pkMatchNoteId = pkMatchNoteId;
    }

    public int getFkMatchId() {
        return fkMatchId;
    }

    public void setFkMatchId(int fkMatchId) {
        this.fkMatchId = fkMatchId;
    }

    public int getFkTeamId() {
        return fkTeamId;
    }

    public void setFkTeamId(int fkTeamId) {
        this.fkTeamId = fkTeamId;
    }

    public int getFkPlayerId() {
        return fkPlayerId;
    }

    public void setFkPlayerId(int fkPlayerId) {
        this.fkPlayerId = fkPlayerId;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getFkMatchNoteTypeId() {
        return fkMatchNoteTypeId;
    }

    public void setFkMatchNoteTypeId(int fkMatchNoteTypeId) {
        this.fkMatchNoteTypeId = fkMatchNoteTypeId;
    }

    /**
     * Value of the total-run column, copied as stored; nothing here adds runs up.
     */
    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getIsCloseOfPlay() {
        return isCloseOfPlay;
    }

    public void setIsCloseOfPlay(int isCloseOfPlay) {
        this.isCloseOfPlay = isCloseOfPlay;
    }

    public int getFkCreatedBy() {
        return fkCreatedBy;
    }

    public void setFkCreatedBy(int fkCreatedBy) {
        this.fkCreatedBy = fkCreatedBy;
    }

    public int getFkBallId() {
        return fkBallId;
    }

    public void setFkBallId(int fkBallId) {
        this.fkBallId = fkBallId;
    }

    public int getFkExtraTypeId() {
        return fkExtraTypeId;
    }

    public void setFkExtraTypeId(int fkExtraTypeId) {
        this.fkExtraTypeId = fkExtraTypeId;
    }

    public int getFkParentId() {
        return fkParentId;
    }

    public void setFkParentId(int fkParentId) {
        this.fkParentId = fkParentId;
    }

    /**
     * A plain int flag; no range of values is enforced here.
     */
    public int getIsSynced() {
        return isSynced;
    }

    public void setIsSynced(int isSynced) {
        this.isSynced = isSynced;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getIsCancelled() {
        return isCancelled;
    }

    public void setIsCancelled(int isCancelled) {
        this.isCancelled = isCancelled;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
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

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }
}
