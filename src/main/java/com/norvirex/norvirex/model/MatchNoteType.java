/*
 * Holds one entry of the match note type lookup: an id, a type name, a short code, a display
 * template and an active flag. An entry is read from a database Cursor or from a JSONObject keyed
 * by the column names, and getContentValue turns it back into ContentValues for writing. Unlike
 * the note and over-summary models, it has no toJSON.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import app.database.CursorReader;
import database.MatchNoteTypeTable;
import org.json.JSONObject;

/**
 * A match note type of the metadata (tbl_MatchNoteType).
 */
public class MatchNoteType {

    private int pkMatchNoteTypeId;
    private String type;
    private String typeCode;
    private String displayTemplate;
    private int isActive;

    public MatchNoteType() {
    }

    /**
     * Reads the cursor's current row, using the same column pairings getContentValue writes.
     */
    public MatchNoteType(Cursor cursor) {
        pkMatchNoteTypeId = CursorReader.getInt(cursor, MatchNoteTypeTable.pkMatchNoteTypeIDColumn);
        type = CursorReader.getString(cursor, MatchNoteTypeTable.typeColumn);
        typeCode = CursorReader.getString(cursor, MatchNoteTypeTable.typeCodeColumn);
        displayTemplate = CursorReader.getString(cursor, MatchNoteTypeTable.displayTemplateColumn);
        isActive = CursorReader.getInt(cursor, MatchNoteTypeTable.isActiveColumn);
    }

    /**
     * Reads a row as written by None (keys are the column names).
     */
    public MatchNoteType(JSONObject json) {
        // A missing key yields 0 or "", so an object without the type code builds an entry with an
        // empty code.
        pkMatchNoteTypeId = json.optInt(MatchNoteTypeTable.pkMatchNoteTypeIDColumn);
        type = json.optString(MatchNoteTypeTable.typeColumn);
        typeCode = json.optString(MatchNoteTypeTable.typeCodeColumn);
        displayTemplate = json.optString(MatchNoteTypeTable.displayTemplateColumn);
        isActive = json.optInt(MatchNoteTypeTable.isActiveColumn);
    }

    /**
     * The row values; the primary key only when the row has one, so an insert gets a new id.
     */
    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        // For example, id 7 is put, while id 0 or -1 is not. Every other column is put even when
        // its string is null, which writes NULL.
        if (pkMatchNoteTypeId > 0) {
            values.put(MatchNoteTypeTable.pkMatchNoteTypeIDColumn, pkMatchNoteTypeId);
        }
        values.put(MatchNoteTypeTable.typeColumn, type);
        values.put(MatchNoteTypeTable.typeCodeColumn, typeCode);
        values.put(MatchNoteTypeTable.displayTemplateColumn, displayTemplate);
        values.put(MatchNoteTypeTable.isActiveColumn, isActive);
        return values;
    }

    public int getPkMatchNoteTypeId() {
        return pkMatchNoteTypeId;
    }

    public void setPkMatchNoteTypeId(int pkMatchNoteTypeId) {
        this.pkMatchNoteTypeId = pkMatchNoteTypeId;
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

    public String getDisplayTemplate() {
        return displayTemplate;
    }

    public void setDisplayTemplate(String displayTemplate) {
        this.displayTemplate = displayTemplate;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }
}
