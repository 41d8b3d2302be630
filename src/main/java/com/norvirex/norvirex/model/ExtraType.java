package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import app.database.CursorReader;
import app.database.ExtraTypeTable;
import org.json.JSONObject;

/**
 * An extra type of the metadata (tbl_ExtraType): wide, no-ball, bye, leg bye.
 */
public class ExtraType {

    private int pkExtraTypeId;
    private String type;
    private String typeCode;
    private int isActive;

    public ExtraType() {
    }

    public ExtraType(Cursor cursor) {
        pkExtraTypeId = CursorReader.getInt(cursor, ExtraTypeTable.pkExtraTypeIDColumn);
        type = CursorReader.getString(cursor, ExtraTypeTable.typeColumn);
        typeCode = CursorReader.getString(cursor, ExtraTypeTable.typeCodeColumn);
        isActive = CursorReader.getInt(cursor, ExtraTypeTable.isActiveColumn);
    }

    /**
     * Reads a row as written by None (keys are the column names).
     */
    public ExtraType(JSONObject json) {
        pkExtraTypeId = json.optInt(ExtraTypeTable.pkExtraTypeIDColumn);
        type = json.optString(ExtraTypeTable.typeColumn);
        typeCode = json.optString(ExtraTypeTable.typeCodeColumn);
        isActive = json.optInt(ExtraTypeTable.isActiveColumn);
    }

    /**
     * The row values; the primary key only when the row has one, so an insert gets a new id.
     */
    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        if (pkExtraTypeId > 0) {
            values.put(ExtraTypeTable.pkExtraTypeIDColumn, pkExtraTypeId);
        }
        values.put(ExtraTypeTable.typeColumn, type);
        values.put(ExtraTypeTable.typeCodeColumn, typeCode);
        values.put(ExtraTypeTable.isActiveColumn, isActive);
        return values;
    }

    public int getPkExtraTypeId() {
        return pkExtraTypeId;
    }

    public void setPkExtraTypeId(int pkExtraTypeId) {
        this.pkExtraTypeId = pkExtraTypeId;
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
