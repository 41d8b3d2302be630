/*
 * A commentary row tied to one ball, stored in a local table and moved as JSON. Rows come from a
 * database cursor, from JSON written by toJSON, or from one of the two field constructors for a
 * new row. getContentValues and toJSON write them back out. commentaryType holds the name of a
 * Type constant, and both new-row constructors stamp created and modified with the same current
 * time.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import app.database.BallByBallExtendedCommentaryTable;
import app.database.CursorReader;
import org.json.JSONException;
import org.json.JSONObject;
import utils.AppUtils;

/**
 * A commentary line added to a ball (tbl_BallByBallExtendedCommentary): the next batter or bowler, the batter out, the bowling side.
 */
public class BallByBallExtendedCommentary {

    /**
     * Stays 0 in rows built by the field constructors, which are not yet stored.
     */
    private long pkBallByBallExtendedCommentaryId;
    private int fkMatchId;
    private int fkTeamId;
    private int inning;
    /**
     * A long, like the row's own key, while the match, team and player ids are int.
     */
    private long fkBallId;
    private int fkPlayerId;
    /**
     * A plain number; nothing here limits its range.
     */
    private int bowlingSide;
    /**
     * Name of a Type constant; the String constructor turns it back with Type.valueOf.
     */
    private String commentaryType;
    private String createdDate;
    private String modifiedDate;

    public BallByBallExtendedCommentary() {
    }

    /**
     * The cursor must sit on a row; each column name from the table class is passed to
     * CursorReader.
     */
    public BallByBallExtendedCommentary(Cursor cursor) {
        pkBallByBallExtendedCommentaryId = CursorReader.getLong(cursor, BallByBallExtendedCommentaryTable.pkBallByBallExtendedCommentaryIDColumn);
        fkMatchId = CursorReader.getInt(cursor, BallByBallExtendedCommentaryTable.fkMatchIDColumn);
        fkTeamId = CursorReader.getInt(cursor, BallByBallExtendedCommentaryTable.fkTeamIDColumn);
        inning = CursorReader.getInt(cursor, BallByBallExtendedCommentaryTable.inningColumn);
        fkBallId = CursorReader.getLong(cursor, BallByBallExtendedCommentaryTable.fkBallIDColumn);
        fkPlayerId = CursorReader.getInt(cursor, BallByBallExtendedCommentaryTable.fkPlayerIDColumn);
        bowlingSide = CursorReader.getInt(cursor, BallByBallExtendedCommentaryTable.bowlingSideColumn);
        commentaryType = CursorReader.getString(cursor, BallByBallExtendedCommentaryTable.commentaryTypeColumn);
        createdDate = CursorReader.getString(cursor, BallByBallExtendedCommentaryTable.createdDateColumn);
        modifiedDate = CursorReader.getString(cursor, BallByBallExtendedCommentaryTable.modifiedDateColumn);
    }

    /**
     * Reads a row as written by toJSON (keys are the column names).
     */
    public BallByBallExtendedCommentary(JSONObject json) {
        pkBallByBallExtendedCommentaryId = json.optLong(BallByBallExtendedCommentaryTable.pkBallByBallExtendedCommentaryIDColumn);
        fkMatchId = json.optInt(BallByBallExtendedCommentaryTable.fkMatchIDColumn);
        fkTeamId = json.optInt(BallByBallExtendedCommentaryTable.fkTeamIDColumn);
        inning = json.optInt(BallByBallExtendedCommentaryTable.inningColumn);
        fkBallId = json.optLong(BallByBallExtendedCommentaryTable.fkBallIDColumn);
        fkPlayerId = json.optInt(BallByBallExtendedCommentaryTable.fkPlayerIDColumn);
        bowlingSide = json.optInt(BallByBallExtendedCommentaryTable.bowlingSideColumn);
        commentaryType = json.optString(BallByBallExtendedCommentaryTable.commentaryTypeColumn);
        createdDate = json.optString(BallByBallExtendedCommentaryTable.createdDateColumn);
        modifiedDate = json.optString(BallByBallExtendedCommentaryTable.modifiedDateColumn);
    }

    /**
     * The row values; the primary key only when the row has one, so an insert gets a new id.
     */
    public ContentValues getContentValues() {
        // Example: a row from a field constructor has id 0 and yields nine values. A row read back
        // with id 57 yields ten, so the key can address that row.
        ContentValues values = new ContentValues();
        if (pkBallByBallExtendedCommentaryId > 0) {
            values.put(BallByBallExtendedCommentaryTable.pkBallByBallExtendedCommentaryIDColumn, pkBallByBallExtendedCommentaryId);
        }
        values.put(BallByBallExtendedCommentaryTable.fkMatchIDColumn, fkMatchId);
        values.put(BallByBallExtendedCommentaryTable.fkTeamIDColumn, fkTeamId);
        values.put(BallByBallExtendedCommentaryTable.inningColumn, inning);
        values.put(BallByBallExtendedCommentaryTable.fkBallIDColumn, fkBallId);
        values.put(BallByBallExtendedCommentaryTable.fkPlayerIDColumn, fkPlayerId);
        values.put(BallByBallExtendedCommentaryTable.bowlingSideColumn, bowlingSide);
        values.put(BallByBallExtendedCommentaryTable.commentaryTypeColumn, commentaryType);
        values.put(BallByBallExtendedCommentaryTable.createdDateColumn, createdDate);
        values.put(BallByBallExtendedCommentaryTable.modifiedDateColumn, modifiedDate);
        return values;
    }

    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        // Unlike getContentValues, the key is written even when it is 0. put drops a null string
        // such as commentaryType, so the JSON constructor reads it back as empty text rather than
        // null.
        try {
            json.put(BallByBallExtendedCommentaryTable.pkBallByBallExtendedCommentaryIDColumn, pkBallByBallExtendedCommentaryId);
            json.put(BallByBallExtendedCommentaryTable.fkMatchIDColumn, fkMatchId);
            json.put(BallByBallExtendedCommentaryTable.fkTeamIDColumn, fkTeamId);
            json.put(BallByBallExtendedCommentaryTable.inningColumn, inning);
            json.put(BallByBallExtendedCommentaryTable.fkBallIDColumn, fkBallId);
            json.put(BallByBallExtendedCommentaryTable.fkPlayerIDColumn, fkPlayerId);
            json.put(BallByBallExtendedCommentaryTable.bowlingSideColumn, bowlingSide);
            json.put(BallByBallExtendedCommentaryTable.commentaryTypeColumn, commentaryType);
            json.put(BallByBallExtendedCommentaryTable.createdDateColumn, createdDate);
            json.put(BallByBallExtendedCommentaryTable.modifiedDateColumn, modifiedDate);
        } catch (JSONException e) {
            // A failed put is only logged; the object returned then lacks the keys after the
            // failing one.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * What a commentary line tells; stored by name in commentaryType.
     */
    public enum Type {
        /**
         * Stored through toString, which for these constants is the name. Renaming a constant
         * makes valueOf throw IllegalArgumentException for rows saved under the old name.
         */
        NEXT_BATSMAN, NEXT_BOWLER, OUT_BATSMAN, BOWLING_SIDE
    }

    public BallByBallExtendedCommentary(int fkMatchId, int fkTeamId, int fkPlayerId, long fkBallId, int inning, Type type, int bowlingSide) {
        this.fkMatchId = fkMatchId;
        this.fkTeamId = fkTeamId;
        this.fkPlayerId = fkPlayerId;
        this.fkBallId = fkBallId;
        this.inning = inning;
        // type must not be null, or toString throws.
        this.commentaryType = type.toString();
        this.bowlingSide = bowlingSide;
        // Created and modified share one timestamp on a new row, and the id stays 0 until stored.
        createdDate = AppUtils.getCurrentDateTime();
        modifiedDate = createdDate;
    }

    public long getPkBallByBallExtendedCommentaryId() {
        return pkBallByBallExtendedCommentaryId;
    }

    public void setPkBallByBallExtendedCommentaryId(long pkBallByBallExtendedCommentaryId) {
        this.pkBallByBallExtendedCommentaryId = pkBallByBallExtendedCommentaryId;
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

    public long getFkBallId() {
        return fkBallId;
    }

    public void setFkBallId(long fkBallId) {
        this.fkBallId = fkBallId;
    }

    public int getFkPlayerId() {
        return fkPlayerId;
    }

    public void setFkPlayerId(int fkPlayerId) {
        this.fkPlayerId = fkPlayerId;
    }

    public int getBowlingSide() {
        return bowlingSide;
    }

    public void setBowlingSide(int bowlingSide) {
        this.bowlingSide = bowlingSide;
    }

    public String getCommentaryType() {
        return commentaryType;
    }

    /**
     * Takes any text unchecked, whereas the String constructor rejects a value that is not a Type
     * name.
     */
    public void setCommentaryType(String commentaryType) {
        this.commentaryType = commentaryType;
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

    /** The same row from the type's name, in the order the scorecard editor builds it. */
    public BallByBallExtendedCommentary(int fkMatchId, int fkTeamId, int inning, int fkPlayerId, long fkBallId, String type, int bowlingSide) {
        // Type.valueOf needs the exact constant name: "NEXT_BOWLER" gives NEXT_BOWLER, other text
        // throws IllegalArgumentException and null throws NullPointerException. The argument order
        // differs from the Type constructor: inning is third here and fifth there, and both
        // positions are ints, so a mix-up compiles.
        this(fkMatchId, fkTeamId, fkPlayerId, fkBallId, inning, Type.valueOf(type), bowlingSide);
    }
}
