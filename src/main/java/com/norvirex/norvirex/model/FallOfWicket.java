/*
 * Represents one fall-of-wicket row and converts it between three forms: a database Cursor,
 * ContentValues for writing to the table, and a JSONObject keyed by the same FallOfWicketTable
 * column names. toJSON and the JSONObject constructor use matching keys, so a round trip keeps
 * each field. The one exception is a null string, which put drops and which comes back empty.
 * getContentValues omits the primary key when it is not positive, so the table can assign one.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import app.database.CursorReader;
import app.database.FallOfWicketTable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fall of wicket of an inning (tbl_FallOfWicket): the wicket number, score and over, who was out and how.
 */
public class FallOfWicket {

    /**
     * A long, unlike the other ids; getContentValues treats 0 or less as a row that has not been
     * stored yet.
     */
    private long pkFallWicketId;
    private int fkMatchId;
    private int fkTeamId;
    private int inning;
    private int wicket;
    private int run;
    /**
     * Overs are kept as the text that was read, beside balls as an int; nothing here converts one
     * into the other or checks that they agree.
     */
    private String overs;
    private int balls;
    private int fkDismissPlayerId;
    private int fkDismissTypeId;
    /**
     * Dates are plain strings carried through unchanged; no format is parsed or enforced.
     */
    private String createdDate;
    private String modifiedDate;

    public FallOfWicket() {
    }

    /**
     * Reads each column of the cursor's current row through CursorReader, using the same column
     * names that getContentValues writes.
     */
    public FallOfWicket(Cursor cursor) {
        pkFallWicketId = CursorReader.getLong(cursor, FallOfWicketTable.pkFallWicketIDColumn);
        fkMatchId = CursorReader.getInt(cursor, FallOfWicketTable.fkMatchIDColumn);
        fkTeamId = CursorReader.getInt(cursor, FallOfWicketTable.fkTeamIDColumn);
        inning = CursorReader.getInt(cursor, FallOfWicketTable.inningColumn);
        wicket = CursorReader.getInt(cursor, FallOfWicketTable.wicketColumn);
        run = CursorReader.getInt(cursor, FallOfWicketTable.runColumn);
        overs = CursorReader.getString(cursor, FallOfWicketTable.oversColumn);
        balls = CursorReader.getInt(cursor, FallOfWicketTable.ballsColumn);
        fkDismissPlayerId = CursorReader.getInt(cursor, FallOfWicketTable.fkDismissPlayerIDColumn);
        fkDismissTypeId = CursorReader.getInt(cursor, FallOfWicketTable.fkDismissTypeIDColumn);
        createdDate = CursorReader.getString(cursor, FallOfWicketTable.createdDateColumn);
        modifiedDate = CursorReader.getString(cursor, FallOfWicketTable.modifiedDateColumn);
    }

    /**
     * Reads a row as written by toJSON (keys are the column names).
     */
    public FallOfWicket(JSONObject json) {
        // The opt methods give 0 for a missing numeric key and an empty string for a missing text
        // key, so a partial object still builds without an exception.
        pkFallWicketId = json.optLong(FallOfWicketTable.pkFallWicketIDColumn);
        fkMatchId = json.optInt(FallOfWicketTable.fkMatchIDColumn);
        fkTeamId = json.optInt(FallOfWicketTable.fkTeamIDColumn);
        inning = json.optInt(FallOfWicketTable.inningColumn);
        wicket = json.optInt(FallOfWicketTable.wicketColumn);
        run = json.optInt(FallOfWicketTable.runColumn);
        overs = json.optString(FallOfWicketTable.oversColumn);
        balls = json.optInt(FallOfWicketTable.ballsColumn);
        fkDismissPlayerId = json.optInt(FallOfWicketTable.fkDismissPlayerIDColumn);
        fkDismissTypeId = json.optInt(FallOfWicketTable.fkDismissTypeIDColumn);
        createdDate = json.optString(FallOfWicketTable.createdDateColumn);
        modifiedDate = json.optString(FallOfWicketTable.modifiedDateColumn);
    }

    /**
     * The row values; the primary key only when the row has one, so an insert gets a new id.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // For example, an object built with the no-arg constructor has pk 0 and gets no key
        // column, so an insert gets a new id; an object with pk 12 writes 12.
        if (pkFallWicketId > 0) {
            values.put(FallOfWicketTable.pkFallWicketIDColumn, pkFallWicketId);
        }
        values.put(FallOfWicketTable.fkMatchIDColumn, fkMatchId);
        values.put(FallOfWicketTable.fkTeamIDColumn, fkTeamId);
        values.put(FallOfWicketTable.inningColumn, inning);
        values.put(FallOfWicketTable.wicketColumn, wicket);
        values.put(FallOfWicketTable.runColumn, run);
        values.put(FallOfWicketTable.oversColumn, overs);
        values.put(FallOfWicketTable.ballsColumn, balls);
        values.put(FallOfWicketTable.fkDismissPlayerIDColumn, fkDismissPlayerId);
        values.put(FallOfWicketTable.fkDismissTypeIDColumn, fkDismissTypeId);
        values.put(FallOfWicketTable.createdDateColumn, createdDate);
        values.put(FallOfWicketTable.modifiedDateColumn, modifiedDate);
        return values;
    }

    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            // put with a null string value removes the key instead of storing null, so a null
            // overs value or date is absent from the output.
            json.put(FallOfWicketTable.pkFallWicketIDColumn, pkFallWicketId);
            json.put(FallOfWicketTable.fkMatchIDColumn, fkMatchId);
            json.put(FallOfWicketTable.fkTeamIDColumn, fkTeamId);
            json.put(FallOfWicketTable.inningColumn, inning);
            json.put(FallOfWicketTable.wicketColumn, wicket);
            json.put(FallOfWicketTable.runColumn, run);
            json.put(FallOfWicketTable.oversColumn, overs);
            json.put(FallOfWicketTable.ballsColumn, balls);
            json.put(FallOfWicketTable.fkDismissPlayerIDColumn, fkDismissPlayerId);
            json.put(FallOfWicketTable.fkDismissTypeIDColumn, fkDismissTypeId);
            json.put(FallOfWicketTable.createdDateColumn, createdDate);
            json.put(FallOfWicketTable.modifiedDateColumn, modifiedDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public long getPkFallWicketId() {
        return pkFallWicketId;
    }

    /**
     * Setters change only the in-memory fields; no setter touches the database.
     */
    public void setPkFallWicketId(long pkFallWicketId) {
        this.pkFallWicketId = pkFallWicketId;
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

    public int getWicket() {
        return wicket;
    }

    public void setWicket(int wicket) {
        this.wicket = wicket;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    /**
     * balls is an int kept apart from overs; setting one does not update the other.
     */
    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public int getFkDismissPlayerId() {
        return fkDismissPlayerId;
    }

    public void setFkDismissPlayerId(int fkDismissPlayerId) {
        this.fkDismissPlayerId = fkDismissPlayerId;
    }

    /**
     * The dismissal player and dismissal type are stored as plain int ids, and nothing here checks
     * them against other tables.
     */
    public int getFkDismissTypeId() {
        return fkDismissTypeId;
    }

    public void setFkDismissTypeId(int fkDismissTypeId) {
        this.fkDismissTypeId = fkDismissTypeId;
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
