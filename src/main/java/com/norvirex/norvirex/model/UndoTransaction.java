/*
 * Maps one row of the undo table between SQLite and Java. The Cursor constructor reads a stored
 * row, the field constructor builds a new one, and getContentValues turns either back into column
 * values for writing. Column names come from UndoTransactionTable, so the constructor,
 * getContentValues and the table must agree on them. Match, team, inning, ball label and the
 * super-over value identify which ball the saved old rows belong to.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import app.database.CursorReader;
import app.database.UndoTransactionTable;

/**
 * The rows a ball changed, kept so the ball can be undone (tbl_UndoTransaction): table_old_row holds them as JSON.
 */
public class UndoTransaction {

    private long pk_ID;
    private int fkMatchId;
    private int fkTeamId;
    private int inning;
    private String ball;
    private String table_old_row;
    private int isSuperOver;

    public UndoTransaction() {
    }

    /**
     * Expects the cursor to be positioned on a row. All seven columns are read, including the
     * primary key, so a model built here keeps its id.
     */
    public UndoTransaction(Cursor cursor) {
        pk_ID = CursorReader.getLong(cursor, UndoTransactionTable.pkTransactionIDColumn);
        fkMatchId = CursorReader.getInt(cursor, UndoTransactionTable.fkMatchIDColumn);
        fkTeamId = CursorReader.getInt(cursor, UndoTransactionTable.fkTeamIDColumn);
        inning = CursorReader.getInt(cursor, UndoTransactionTable.inningColumn);
        ball = CursorReader.getString(cursor, UndoTransactionTable.ballColumn);
        table_old_row = CursorReader.getString(cursor, UndoTransactionTable.tableOldRowColumn);
        isSuperOver = CursorReader.getInt(cursor, UndoTransactionTable.isSuperOverColumn);
    }

    /**
     * The row values; the primary key only when the row has one, so an insert gets a new id.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // Example: a model from the field constructor has pk_ID 0, so the values hold six columns;
        // one read from a row with id 12 holds all seven, 12 included.
        if (pk_ID > 0) {
            values.put(UndoTransactionTable.pkTransactionIDColumn, pk_ID);
        }
        values.put(UndoTransactionTable.fkMatchIDColumn, fkMatchId);
        values.put(UndoTransactionTable.fkTeamIDColumn, fkTeamId);
        values.put(UndoTransactionTable.inningColumn, inning);
        values.put(UndoTransactionTable.ballColumn, ball);
        values.put(UndoTransactionTable.tableOldRowColumn, table_old_row);
        values.put(UndoTransactionTable.isSuperOverColumn, isSuperOver);
        return values;
    }

    /**
     * Leaves pk_ID at 0 so getContentValues omits it; setPk_ID can store an id afterwards.
     */
    public UndoTransaction(int fkMatchId, int fkTeamId, int inning, String ball, String tableOldRow, int isSuperOver) {
        this.fkMatchId = fkMatchId;
        this.fkTeamId = fkTeamId;
        this.inning = inning;
        this.ball = ball;
        this.table_old_row = tableOldRow;
        this.isSuperOver = isSuperOver;
    }

    public long getPk_ID() {
        return pk_ID;
    }

    public void setPk_ID(long pk_ID) {
        this.pk_ID = pk_ID;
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

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public String getTable_old_row() {
        return table_old_row;
    }

    public void setTable_old_row(String table_old_row) {
        this.table_old_row = table_old_row;
    }

    public int getIsSuperOver() {
        return isSuperOver;
    }

    public void setIsSuperOver(int isSuperOver) {
        this.isSuperOver = isSuperOver;
    }
}
