/*
 * Holds one audit-log event in memory and converts it between three forms: a row read from a
 * database cursor, a ContentValues map for writing to the table, and a JSONObject. All three use
 * the MatchAuditLogTable column-name constants as keys, so the JSON keys and the database columns
 * match one for one. A column added to the table needs a matching line in the cursor constructor,
 * the JSON constructor, getContentValues and toJSON, or that value drops out of the path that
 * lacks the line. The six-argument constructor builds a fresh event stamped with the current time
 * and leaves the id at 0 until a caller sets it.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import app.database.CursorReader;
import app.database.MatchAuditLogTable;
import org.json.JSONException;
import org.json.JSONObject;
import utils.AppUtils;

/**
 * One event of the match audit log (tbl_MatchAuditLog): what happened at which over and ball.
 */
public class MatchAuditLog {

    /**
     * Row id; 0 means the event has no id yet, and getContentValues then leaves the key out.
     */
    private long pkMatchAuditLogId;
    private int fkMatchId;
    private int fkTeamId;
    private int inning;
    private int over;
    /**
     * The ball is kept as text, not a number, so it is copied and stored exactly as the caller
     * gives it and never parsed here.
     */
    private String ball;
    private String event;
    private String eventDateTime;

    public MatchAuditLog() {
    }

    /**
     * Reads whatever row the cursor is currently on, so the caller must move the cursor to a row
     * before calling this.
     */
    public MatchAuditLog(Cursor cursor) {
        pkMatchAuditLogId = CursorReader.getLong(cursor, MatchAuditLogTable.pkMatchAuditLogIDColumn);
        fkMatchId = CursorReader.getInt(cursor, MatchAuditLogTable.fkMatchIDColumn);
        fkTeamId = CursorReader.getInt(cursor, MatchAuditLogTable.fkTeamIDColumn);
        inning = CursorReader.getInt(cursor, MatchAuditLogTable.inningColumn);
        over = CursorReader.getInt(cursor, MatchAuditLogTable.overColumn);
        ball = CursorReader.getString(cursor, MatchAuditLogTable.ballColumn);
        event = CursorReader.getString(cursor, MatchAuditLogTable.eventColumn);
        eventDateTime = CursorReader.getString(cursor, MatchAuditLogTable.eventDateTimeColumn);
    }

    /**
     * Reads a row as written by toJSON (keys are the column names).
     */
    public MatchAuditLog(JSONObject json) {
        // The opt getters do not throw: a missing or unconvertible number becomes 0 and a missing
        // string becomes an empty string, so JSON without an id key gives pk 0 and the key is left
        // out later.
        pkMatchAuditLogId = json.optLong(MatchAuditLogTable.pkMatchAuditLogIDColumn);
        fkMatchId = json.optInt(MatchAuditLogTable.fkMatchIDColumn);
        fkTeamId = json.optInt(MatchAuditLogTable.fkTeamIDColumn);
        inning = json.optInt(MatchAuditLogTable.inningColumn);
        over = json.optInt(MatchAuditLogTable.overColumn);
        ball = json.optString(MatchAuditLogTable.ballColumn);
        event = json.optString(MatchAuditLogTable.eventColumn);
        eventDateTime = json.optString(MatchAuditLogTable.eventDateTimeColumn);
    }

    /**
     * The row values; the primary key only when the row has one, so an insert gets a new id.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // Example: an event from the six-argument constructor has pk 0, so the map holds seven
        // columns; a row read back with pk 42 holds eight, the id included.
        if (pkMatchAuditLogId > 0) {
            values.put(MatchAuditLogTable.pkMatchAuditLogIDColumn, pkMatchAuditLogId);
        }
        values.put(MatchAuditLogTable.fkMatchIDColumn, fkMatchId);
        values.put(MatchAuditLogTable.fkTeamIDColumn, fkTeamId);
        values.put(MatchAuditLogTable.inningColumn, inning);
        values.put(MatchAuditLogTable.overColumn, over);
        values.put(MatchAuditLogTable.ballColumn, ball);
        values.put(MatchAuditLogTable.eventColumn, event);
        values.put(MatchAuditLogTable.eventDateTimeColumn, eventDateTime);
        return values;
    }

    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        // A null ball, event or eventDateTime is not written as a key, because JSONObject.put with
        // a null value removes the mapping; the JSON constructor then reads it back as an empty
        // string.
        try {
            json.put(MatchAuditLogTable.pkMatchAuditLogIDColumn, pkMatchAuditLogId);
            json.put(MatchAuditLogTable.fkMatchIDColumn, fkMatchId);
            json.put(MatchAuditLogTable.fkTeamIDColumn, fkTeamId);
            json.put(MatchAuditLogTable.inningColumn, inning);
            json.put(MatchAuditLogTable.overColumn, over);
            json.put(MatchAuditLogTable.ballColumn, ball);
            json.put(MatchAuditLogTable.eventColumn, event);
            json.put(MatchAuditLogTable.eventDateTimeColumn, eventDateTime);
        } catch (JSONException e) {
            // A failed put is only logged; the keys added before it stay, and the partly filled
            // object is still returned.
            e.printStackTrace();
        }
        return json;
    }

    public MatchAuditLog(int fkMatchId, int fkTeamId, int inning, int over, String ball, String event) {
        this.fkMatchId = fkMatchId;
        this.fkTeamId = fkTeamId;
        this.inning = inning;
        this.over = over;
        this.ball = ball;
        this.event = event;
        // The time is taken when the object is constructed, not when it is stored, so it records
        // when the event object was created.
        eventDateTime = AppUtils.getCurrentDateTime();
    }

    public long getPkMatchAuditLogId() {
        return pkMatchAuditLogId;
    }

    public void setPkMatchAuditLogId(long pkMatchAuditLogId) {
        this.pkMatchAuditLogId = pkMatchAuditLogId;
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

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getOver() {
        return over;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getEventDateTime() {
        return eventDateTime;
    }

    public void setEventDateTime(String eventDateTime) {
        this.eventDateTime = eventDateTime;
    }
}
