/*
 * Converts one batting-duration row between a database Cursor, ContentValues for writing, and a
 * JSONObject whose keys are the same column names. The two constructors read a row in, and
 * getContentValues and toJSON write it out, so a row read from one form can be written to the
 * other. The two writers differ only in the primary key: toJSON always writes it, while
 * getContentValues skips it when it is not positive.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import app.database.BattingDurationsTable;
import app.database.CursorReader;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * When a batter came in and went out in an inning (tbl_BattingDurations).
 */
public class BattingDuration {

    /**
     * Only the primary key is a long. The foreign ids and the inning are ints, and the start and
     * end times are kept as strings without parsing.
     */
    private long pk_batDurID;
    private int fkMatchId;
    private int fkTeamId;
    private int fkPlayerId;
    private int inning;
    private String startDateTime;
    private String endDateTime;

    public BattingDuration() {
    }

    public BattingDuration(Cursor cursor) {
        // The column constants from BattingDurationsTable also serve as the JSON keys below, so
        // renaming a column changes both forms.
        pk_batDurID = CursorReader.getLong(cursor, BattingDurationsTable.pkBatDurIDColumn);
        fkMatchId = CursorReader.getInt(cursor, BattingDurationsTable.fkMatchIDColumn);
        fkTeamId = CursorReader.getInt(cursor, BattingDurationsTable.fkTeamIDColumn);
        fkPlayerId = CursorReader.getInt(cursor, BattingDurationsTable.fkPlayerIDColumn);
        inning = CursorReader.getInt(cursor, BattingDurationsTable.inningColumn);
        startDateTime = CursorReader.getString(cursor, BattingDurationsTable.startDateTimeColumn);
        endDateTime = CursorReader.getString(cursor, BattingDurationsTable.endDateTimeColumn);
    }

    /**
     * Reads a row as written by toJSON (keys are the column names).
     */
    public BattingDuration(JSONObject json) {
        // optLong and optInt return 0 for a missing key, and optString returns an empty string. A
        // JSON object without "pk" therefore builds a row with key 0, and getContentValues then
        // leaves the key out.
        pk_batDurID = json.optLong(BattingDurationsTable.pkBatDurIDColumn);
        fkMatchId = json.optInt(BattingDurationsTable.fkMatchIDColumn);
        fkTeamId = json.optInt(BattingDurationsTable.fkTeamIDColumn);
        fkPlayerId = json.optInt(BattingDurationsTable.fkPlayerIDColumn);
        inning = json.optInt(BattingDurationsTable.inningColumn);
        startDateTime = json.optString(BattingDurationsTable.startDateTimeColumn);
        endDateTime = json.optString(BattingDurationsTable.endDateTimeColumn);
    }

    /**
     * The row values; the primary key only when the row has one, so an insert gets a new id.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // For example, a key of 0 yields six values, and a key of 12 yields seven, the seventh
        // being the key column.
        if (pk_batDurID > 0) {
            values.put(BattingDurationsTable.pkBatDurIDColumn, pk_batDurID);
        }
        values.put(BattingDurationsTable.fkMatchIDColumn, fkMatchId);
        values.put(BattingDurationsTable.fkTeamIDColumn, fkTeamId);
        values.put(BattingDurationsTable.fkPlayerIDColumn, fkPlayerId);
        values.put(BattingDurationsTable.inningColumn, inning);
        values.put(BattingDurationsTable.startDateTimeColumn, startDateTime);
        values.put(BattingDurationsTable.endDateTimeColumn, endDateTime);
        return values;
    }

    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            // The key is written even when it is 0. A new row passed through toJSON and then the
            // JSON constructor therefore still has no key in getContentValues.
            json.put(BattingDurationsTable.pkBatDurIDColumn, pk_batDurID);
            json.put(BattingDurationsTable.fkMatchIDColumn, fkMatchId);
            json.put(BattingDurationsTable.fkTeamIDColumn, fkTeamId);
            json.put(BattingDurationsTable.fkPlayerIDColumn, fkPlayerId);
            json.put(BattingDurationsTable.inningColumn, inning);
            // Android's JSONObject.put removes the key when the value is null. A null time is
            // therefore not written and reads back as an empty string.
            json.put(BattingDurationsTable.startDateTimeColumn, startDateTime);
            json.put(BattingDurationsTable.endDateTimeColumn, endDateTime);
        } catch (JSONException e) {
            // On a JSONException the stack trace is printed, and the object is returned holding
            // whatever keys were put before the failure.
            e.printStackTrace();
        }
        return json;
    }

    public long getPk_batDurID() {
        return pk_batDurID;
    }

    public void setPk_batDurID(long pk_batDurID) {
        this.pk_batDurID = pk_batDurID;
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

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }
}
