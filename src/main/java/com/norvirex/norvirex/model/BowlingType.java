/*
 * Holds one bowling-type row and moves it between three forms: a database Cursor row, a JSON
 * object keyed by the table's column names, and ContentValues for writing back. The cursor, JSON
 * and write paths all take their column names from BowlingTypeTable constants, so they stay in
 * step only while they share those constants.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import app.database.BowlingTypeTable;
import app.database.CursorReader;
import org.json.JSONObject;

/**
 * A bowling type of the metadata (tbl_BowlingType).
 */
public class BowlingType {

    private int pkBowlingTypeId;
    private String type;
    private String typeCode;
    /**
     * Kept as the int read from the row or JSON and written back unchanged by getContentValue;
     * nothing here limits it to particular values.
     */
    private int isActive;

    public BowlingType() {
    }

    /**
     * Reads the row the cursor currently points at, so the caller positions the cursor on a row
     * first.
     */
    public BowlingType(Cursor cursor) {
        pkBowlingTypeId = CursorReader.getInt(cursor, BowlingTypeTable.pkBowlingTypeIDColumn);
        type = CursorReader.getString(cursor, BowlingTypeTable.typeColumn);
        typeCode = CursorReader.getString(cursor, BowlingTypeTable.typeCodeColumn);
        isActive = CursorReader.getInt(cursor, BowlingTypeTable.isActiveColumn);
    }

    /**
     * Reads a row as written by None (keys are the column names).
     */
    public BowlingType(JSONObject json) {
        // optInt and optString do not throw on a missing key: the ints fall back to 0 and the
        // texts to empty strings, not null, so a partial object still builds.
        pkBowlingTypeId = json.optInt(BowlingTypeTable.pkBowlingTypeIDColumn);
        type = json.optString(BowlingTypeTable.typeColumn);
        typeCode = json.optString(BowlingTypeTable.typeCodeColumn);
        isActive = json.optInt(BowlingTypeTable.isActiveColumn);
    }

    /**
     * The row values; the primary key only when the row has one, so an insert gets a new id.
     */
    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        // A pk of 0, which is the default from the no-arg constructor or from JSON without the id
        // key, leaves the id column out of the values; a pk of 7 is written as 7.
        if (pkBowlingTypeId > 0) {
            values.put(BowlingTypeTable.pkBowlingTypeIDColumn, pkBowlingTypeId);
        }
        values.put(BowlingTypeTable.typeColumn, type);
        values.put(BowlingTypeTable.typeCodeColumn, typeCode);
        values.put(BowlingTypeTable.isActiveColumn, isActive);
        return values;
    }

    public int getPkBowlingTypeId() {
        return pkBowlingTypeId;
    }

    public void setPkBowlingTypeId(int pkBowlingTypeId) {
        this.pkBowlingTypeId = pkBowlingTypeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }
}
