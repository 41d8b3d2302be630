/*
 * Carries one inning's interruption figures between the database, JSON and its callers: runs,
 * wickets and overs played at the interruption, plus the overs lost. The cursor constructor and
 * the JSON constructor read a record, and getContentValues and toJSON write one. All four use the
 * MatchDLSTable column constants as names, so the JSON keys equal the column names. A new record
 * comes from the seven-argument constructor, which stamps both dates with a single current-time
 * value and leaves the id at 0. In the shown code, modifiedDate changes afterwards only through
 * its setter.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import app.database.CursorReader;
import app.database.MatchDLSTable;
import org.json.JSONException;
import org.json.JSONObject;
import utils.AppUtils;

/**
 * The DLS state of an inning when overs were lost (tbl_MatchDLS): score, wickets and overs at the interruption and the overs lost.
 */
public class MatchDLS {

    /**
     * 0 until assigned; getContentValues treats any value of 0 or less as having no id and omits
     * the key.
     */
    private long pkMatchDLSId;
    private int fkMatchId;
    private int fkTeamId;
    private int inning;
    private int totalRun;
    private int totalWicket;
    /**
     * The overs figures are text, not numbers, so this class copies them as given and never
     * parses, compares or adds them.
     */
    private String oversPlayed;
    /**
     * Stored under oversLostColumn in both the database and the JSON, even though the field name
     * is singular.
     */
    private String overLost;
    private String createdDate;
    private String modifiedDate;

    public MatchDLS() {
    }

    /**
     * Reads the row the cursor currently points at, so the caller must have moved the cursor to a
     * row before calling this.
     */
    public MatchDLS(Cursor cursor) {
        pkMatchDLSId = CursorReader.getLong(cursor, MatchDLSTable.pkMatchDLSIDColumn);
        fkMatchId = CursorReader.getInt(cursor, MatchDLSTable.fkMatchIDColumn);
        fkTeamId = CursorReader.getInt(cursor, MatchDLSTable.fkTeamIDColumn);
        inning = CursorReader.getInt(cursor, MatchDLSTable.inningColumn);
        totalRun = CursorReader.getInt(cursor, MatchDLSTable.totalRunColumn);
        totalWicket = CursorReader.getInt(cursor, MatchDLSTable.totalWicketColumn);
        oversPlayed = CursorReader.getString(cursor, MatchDLSTable.oversPlayedColumn);
        overLost = CursorReader.getString(cursor, MatchDLSTable.oversLostColumn);
        createdDate = CursorReader.getString(cursor, MatchDLSTable.createdDateColumn);
        modifiedDate = CursorReader.getString(cursor, MatchDLSTable.modifiedDateColumn);
    }

    /**
     * Reads a row as written by toJSON (keys are the column names).
     */
    public MatchDLS(JSONObject json) {
        // The opt getters do not throw: a missing number becomes 0 and a missing string becomes an
        // empty string, so a partial object still builds, with zero runs, zero wickets or blank
        // overs.
        pkMatchDLSId = json.optLong(MatchDLSTable.pkMatchDLSIDColumn);
        fkMatchId = json.optInt(MatchDLSTable.fkMatchIDColumn);
        fkTeamId = json.optInt(MatchDLSTable.fkTeamIDColumn);
        inning = json.optInt(MatchDLSTable.inningColumn);
        totalRun = json.optInt(MatchDLSTable.totalRunColumn);
        totalWicket = json.optInt(MatchDLSTable.totalWicketColumn);
        oversPlayed = json.optString(MatchDLSTable.oversPlayedColumn);
        overLost = json.optString(MatchDLSTable.oversLostColumn);
        createdDate = json.optString(MatchDLSTable.createdDateColumn);
        modifiedDate = json.optString(MatchDLSTable.modifiedDateColumn);
    }

    /**
     * The row values; the primary key only when the row has one, so an insert gets a new id.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // Example: a record from the seven-argument constructor has pk 0, so nine columns are
        // written; a record read with pk 7 writes ten, the id included.
        if (pkMatchDLSId > 0) {
            values.put(MatchDLSTable.pkMatchDLSIDColumn, pkMatchDLSId);
        }
        values.put(MatchDLSTable.fkMatchIDColumn, fkMatchId);
        values.put(MatchDLSTable.fkTeamIDColumn, fkTeamId);
        values.put(MatchDLSTable.inningColumn, inning);
        values.put(MatchDLSTable.totalRunColumn, totalRun);
        values.put(MatchDLSTable.totalWicketColumn, totalWicket);
        values.put(MatchDLSTable.oversPlayedColumn, oversPlayed);
        values.put(MatchDLSTable.oversLostColumn, overLost);
        values.put(MatchDLSTable.createdDateColumn, createdDate);
        values.put(MatchDLSTable.modifiedDateColumn, modifiedDate);
        return values;
    }

    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        // JSONObject.put with a null value removes the key, so a null string field such as a null
        // modifiedDate is absent from the output and reads back as an empty string.
        try {
            json.put(MatchDLSTable.pkMatchDLSIDColumn, pkMatchDLSId);
            json.put(MatchDLSTable.fkMatchIDColumn, fkMatchId);
            json.put(MatchDLSTable.fkTeamIDColumn, fkTeamId);
            json.put(MatchDLSTable.inningColumn, inning);
            json.put(MatchDLSTable.totalRunColumn, totalRun);
            json.put(MatchDLSTable.totalWicketColumn, totalWicket);
            json.put(MatchDLSTable.oversPlayedColumn, oversPlayed);
            json.put(MatchDLSTable.oversLostColumn, overLost);
            json.put(MatchDLSTable.createdDateColumn, createdDate);
            json.put(MatchDLSTable.modifiedDateColumn, modifiedDate);
        } catch (JSONException e) {
            // A failed put is only logged; the keys added before it are kept, and the partial
            // object is still returned.
            e.printStackTrace();
        }
        return json;
    }

    public MatchDLS(int fkMatchId, int fkTeamId, int inning, int totalRun, int totalWicket, String oversPlayed, String overLost) {
        this.fkMatchId = fkMatchId;
        this.fkTeamId = fkTeamId;
        this.inning = inning;
        this.totalRun = totalRun;
        this.totalWicket = totalWicket;
        this.oversPlayed = oversPlayed;
        this.overLost = overLost;
        // Both dates come from one call, so a new record starts with modifiedDate equal to
        // createdDate.
        createdDate = AppUtils.getCurrentDateTime();
        modifiedDate = createdDate;
    }

    public long getPkMatchDLSId() {
        return pkMatchDLSId;
    }

    public void setPkMatchDLSId(long pkMatchDLSId) {
        this.pkMatchDLSId = pkMatchDLSId;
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

    public int getTotalRun() {
        return totalRun;
    }

    public void setTotalRun(int totalRun) {
        this.totalRun = totalRun;
    }

    public int getTotalWicket() {
        return totalWicket;
    }

    public void setTotalWicket(int totalWicket) {
        this.totalWicket = totalWicket;
    }

    public String getOversPlayed() {
        return oversPlayed;
    }

    public void setOversPlayed(String oversPlayed) {
        this.oversPlayed = oversPlayed;
    }

    public String getOverLost() {
        return overLost;
    }

    public void setOverLost(String overLost) {
        this.overLost = overLost;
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
