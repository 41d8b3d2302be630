/*
 * Represents one shot from the shot type metadata together with a player's runs, balls and wickets
 * with it. It can be built from a database cursor row or from a JSON object keyed by the same
 * column names. getContentValue writes back only the metadata columns, so the three figures are
 * read in but never stored in the table.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import app.database.CursorReader;
import app.database.ShotTypeTable;
import org.json.JSONObject;

/**
 * A batting shot of the metadata (tbl_ShotType) for a wagon wheel part and bowling type; runs, balls and wickets are the figures of a player with it.
 */
public class ShotType {

    private int pkShotTypeId;
    private String shotName;
    private int bowlingTypeId;
    private int wagonPart;
    private String shotImageName;
    private int isActive;
    private int runs;
    private int balls;
    private int wickets;

    public ShotType() {
    }

    /**
     * Expects the cursor to be on a row that, besides the ShotTypeTable columns, has result
     * columns named exactly runs, balls and wickets.
     */
    public ShotType(Cursor cursor) {
        pkShotTypeId = CursorReader.getInt(cursor, ShotTypeTable.pkShotTypeIDColumn);
        shotName = CursorReader.getString(cursor, ShotTypeTable.shotNameColumn);
        bowlingTypeId = CursorReader.getInt(cursor, ShotTypeTable.bowlingTypeIDColumn);
        wagonPart = CursorReader.getInt(cursor, ShotTypeTable.wagonPartColumn);
        shotImageName = CursorReader.getString(cursor, ShotTypeTable.shotImageNameColumn);
        isActive = CursorReader.getInt(cursor, ShotTypeTable.isActiveColumn);
        // Literal names rather than ShotTypeTable constants, because getContentValue never writes
        // these three to the shot table.
        runs = CursorReader.getInt(cursor, "runs");
        balls = CursorReader.getInt(cursor, "balls");
        wickets = CursorReader.getInt(cursor, "wickets");
    }

    /**
     * Reads a row as written by None (keys are the column names).
     */
    public ShotType(JSONObject json) {
        // optInt and optString do not throw on a missing key; a missing int reads as 0, so JSON
        // without runs, balls or wickets leaves those figures at 0.
        pkShotTypeId = json.optInt(ShotTypeTable.pkShotTypeIDColumn);
        shotName = json.optString(ShotTypeTable.shotNameColumn);
        bowlingTypeId = json.optInt(ShotTypeTable.bowlingTypeIDColumn);
        wagonPart = json.optInt(ShotTypeTable.wagonPartColumn);
        shotImageName = json.optString(ShotTypeTable.shotImageNameColumn);
        isActive = json.optInt(ShotTypeTable.isActiveColumn);
        runs = json.optInt("runs");
        balls = json.optInt("balls");
        wickets = json.optInt("wickets");
    }

    /**
     * The row values; the primary key only when the row has one, so an insert gets a new id.
     */
    public ContentValues getContentValue() {
        // Builds only the table's own columns and leaves out runs, balls and wickets, so saving a
        // ShotType never stores a player's figures.
        ContentValues values = new ContentValues();
        // An id of 0 is omitted so the database assigns a new one on insert; a positive id is
        // written as given.
        if (pkShotTypeId > 0) {
            values.put(ShotTypeTable.pkShotTypeIDColumn, pkShotTypeId);
        }
        values.put(ShotTypeTable.shotNameColumn, shotName);
        values.put(ShotTypeTable.bowlingTypeIDColumn, bowlingTypeId);
        values.put(ShotTypeTable.wagonPartColumn, wagonPart);
        values.put(ShotTypeTable.shotImageNameColumn, shotImageName);
        values.put(ShotTypeTable.isActiveColumn, isActive);
        return values;
    }

    public int getPkShotTypeId() {
        return pkShotTypeId;
    }

    public void setPkShotTypeId(int pkShotTypeId) {
        this.pkShotTypeId = pkShotTypeId;
    }

    public String getShotName() {
        return shotName;
    }

    public void setShotName(String shotName) {
        this.shotName = shotName;
    }

    public int getBowlingTypeId() {
        return bowlingTypeId;
    }

    public void setBowlingTypeId(int bowlingTypeId) {
        this.bowlingTypeId = bowlingTypeId;
    }

    public int getWagonPart() {
        return wagonPart;
    }

    public void setWagonPart(int wagonPart) {
        this.wagonPart = wagonPart;
    }

    public String getShotImageName() {
        return shotImageName;
    }

    public void setShotImageName(String shotImageName) {
        this.shotImageName = shotImageName;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getBalls() {
        return balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public int getWickets() {
        return wickets;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }
}
