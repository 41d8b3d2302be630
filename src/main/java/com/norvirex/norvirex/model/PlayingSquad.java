/*
 * Holds one row of the match playing-squad table and moves it between three forms: a database
 * Cursor, a ContentValues for writes, and a JSONObject whose keys are the same PlayingSquadTable
 * column names. The Cursor and JSON constructors fill every field, and getContentValues and toJson
 * emit every field again, so a row read from either source can be written to the other. Role and
 * impact-substitution markers are plain ints, copied exactly as stored with no range checks. The
 * only logic is around the primary key, which goes to the database only when it is positive.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import app.database.CursorReader;
import app.database.PlayingSquadTable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A player of a team's playing squad for a match (tbl_MatchPlayingSquad): captain, keeper, substitute and impact player flags.
 */
public class PlayingSquad {

    /**
     * Row id, held as a long while the foreign keys are ints; it is 0 in a new object, and
     * getContentValues then leaves the key column out.
     */
    private long pkSquadId;
    private int fkMatchId;
    private int fkTeamId;
    private int fkPlayerId;
    private String playerName;
    private int isWicketKeeper;
    private int isCaptain;
    private int isSubstitute;
    private int isActiveWicketKeeper;
    /**
     * A run count, not a marker, though it sits among the int markers and is copied the same way.
     */
    private int totalByeRun;
    private int isImpactSubstitute;
    private int isImpactPlayerIn;
    private int isImpactPlayerOut;

    public PlayingSquad() {
    }

    /**
     * Takes every field from the cursor's current row through CursorReader, by column name, so the
     * column order in the query does not matter. Nothing here moves the cursor, so the caller
     * positions it on each row before building an object.
     */
    public PlayingSquad(Cursor cursor) {
        pkSquadId = CursorReader.getLong(cursor, PlayingSquadTable.pkSquadIDColumn);
        fkMatchId = CursorReader.getInt(cursor, PlayingSquadTable.fkMatchIDColumn);
        fkTeamId = CursorReader.getInt(cursor, PlayingSquadTable.fkTeamIDColumn);
        fkPlayerId = CursorReader.getInt(cursor, PlayingSquadTable.fkPlayerIDColumn);
        playerName = CursorReader.getString(cursor, PlayingSquadTable.playerNameColumn);
        isWicketKeeper = CursorReader.getInt(cursor, PlayingSquadTable.isWicketKeeperColumn);
        isCaptain = CursorReader.getInt(cursor, PlayingSquadTable.isCaptainColumn);
        isSubstitute = CursorReader.getInt(cursor, PlayingSquadTable.isSubstituteColumn);
        isActiveWicketKeeper = CursorReader.getInt(cursor, PlayingSquadTable.isActiveWicketKeeperColumn);
        totalByeRun = CursorReader.getInt(cursor, PlayingSquadTable.totalByeRunColumn);
        isImpactSubstitute = CursorReader.getInt(cursor, PlayingSquadTable.isImpactSubstituteColumn);
        isImpactPlayerIn = CursorReader.getInt(cursor, PlayingSquadTable.isImpactPlayerInColumn);
        isImpactPlayerOut = CursorReader.getInt(cursor, PlayingSquadTable.isImpactPlayerOutColumn);
    }

    /**
     * Reads a row as written by toJson (keys are the column names).
     */
    public PlayingSquad(JSONObject json) {
        // The opt getters never throw: optLong and optInt give 0 for a missing or non-numeric key,
        // and optString never gives null for a missing key. A JSON row without an id therefore
        // yields pkSquadId 0, and that row is inserted as new when written.
        pkSquadId = json.optLong(PlayingSquadTable.pkSquadIDColumn);
        fkMatchId = json.optInt(PlayingSquadTable.fkMatchIDColumn);
        fkTeamId = json.optInt(PlayingSquadTable.fkTeamIDColumn);
        fkPlayerId = json.optInt(PlayingSquadTable.fkPlayerIDColumn);
        playerName = json.optString(PlayingSquadTable.playerNameColumn);
        isWicketKeeper = json.optInt(PlayingSquadTable.isWicketKeeperColumn);
        isCaptain = json.optInt(PlayingSquadTable.isCaptainColumn);
        isSubstitute = json.optInt(PlayingSquadTable.isSubstituteColumn);
        isActiveWicketKeeper = json.optInt(PlayingSquadTable.isActiveWicketKeeperColumn);
        totalByeRun = json.optInt(PlayingSquadTable.totalByeRunColumn);
        isImpactSubstitute = json.optInt(PlayingSquadTable.isImpactSubstituteColumn);
        isImpactPlayerIn = json.optInt(PlayingSquadTable.isImpactPlayerInColumn);
        isImpactPlayerOut = json.optInt(PlayingSquadTable.isImpactPlayerOutColumn);
    }

    /**
     * The row values; the primary key only when the row has one, so an insert gets a new id.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // Any id of 0 or less counts as "no row yet". For example, an object from new
        // PlayingSquad() has id 0, so the key column is omitted and the database assigns one; an
        // object read from a row with id 12 puts 12 into the values.
        if (pkSquadId > 0) {
            values.put(PlayingSquadTable.pkSquadIDColumn, pkSquadId);
        }
        values.put(PlayingSquadTable.fkMatchIDColumn, fkMatchId);
        values.put(PlayingSquadTable.fkTeamIDColumn, fkTeamId);
        values.put(PlayingSquadTable.fkPlayerIDColumn, fkPlayerId);
        // ContentValues accepts a null string, so a missing name is written as a null column
        // value.
        values.put(PlayingSquadTable.playerNameColumn, playerName);
        values.put(PlayingSquadTable.isWicketKeeperColumn, isWicketKeeper);
        values.put(PlayingSquadTable.isCaptainColumn, isCaptain);
        values.put(PlayingSquadTable.isSubstituteColumn, isSubstitute);
        values.put(PlayingSquadTable.isActiveWicketKeeperColumn, isActiveWicketKeeper);
        values.put(PlayingSquadTable.totalByeRunColumn, totalByeRun);
        values.put(PlayingSquadTable.isImpactSubstituteColumn, isImpactSubstitute);
        values.put(PlayingSquadTable.isImpactPlayerInColumn, isImpactPlayerIn);
        values.put(PlayingSquadTable.isImpactPlayerOutColumn, isImpactPlayerOut);
        return values;
    }

    /**
     * Writes every field, the id included even when it is 0, under the column-name keys that the
     * JSON constructor reads. A round trip therefore restores the same values, apart from a null
     * name.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(PlayingSquadTable.pkSquadIDColumn, pkSquadId);
            json.put(PlayingSquadTable.fkMatchIDColumn, fkMatchId);
            json.put(PlayingSquadTable.fkTeamIDColumn, fkTeamId);
            json.put(PlayingSquadTable.fkPlayerIDColumn, fkPlayerId);
            // JSONObject.put with a null value removes the key, so a null playerName is absent
            // from the output and comes back through optString as a non-null value.
            json.put(PlayingSquadTable.playerNameColumn, playerName);
            json.put(PlayingSquadTable.isWicketKeeperColumn, isWicketKeeper);
            json.put(PlayingSquadTable.isCaptainColumn, isCaptain);
            json.put(PlayingSquadTable.isSubstituteColumn, isSubstitute);
            json.put(PlayingSquadTable.isActiveWicketKeeperColumn, isActiveWicketKeeper);
            json.put(PlayingSquadTable.totalByeRunColumn, totalByeRun);
            json.put(PlayingSquadTable.isImpactSubstituteColumn, isImpactSubstitute);
            json.put(PlayingSquadTable.isImpactPlayerInColumn, isImpactPlayerIn);
            json.put(PlayingSquadTable.isImpactPlayerOutColumn, isImpactPlayerOut);
        } catch (JSONException e) {
            // A put failure is only printed; the object built so far is still returned, so callers
            // may get a JSON object with some fields missing.
            e.printStackTrace();
        }
        return json;
    }

    public long getPkSquadId() {
        return pkSquadId;
    }

    /**
     * Setting a positive id here makes getContentValues include the key column, so the written
     * values then carry that id.
     */
    public void setPkSquadId(long pkSquadId) {
        this.pkSquadId = pkSquadId;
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

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    /**
     * Setters and getters pass each int through unchanged; nothing here enforces that only one
     * squad member holds a role.
     */
    public int getIsWicketKeeper() {
        return isWicketKeeper;
    }

    public void setIsWicketKeeper(int isWicketKeeper) {
        this.isWicketKeeper = isWicketKeeper;
    }

    public int getIsCaptain() {
        return isCaptain;
    }

    public void setIsCaptain(int isCaptain) {
        this.isCaptain = isCaptain;
    }

    public int getIsSubstitute() {
        return isSubstitute;
    }

    public void setIsSubstitute(int isSubstitute) {
        this.isSubstitute = isSubstitute;
    }

    public int getIsActiveWicketKeeper() {
        return isActiveWicketKeeper;
    }

    public void setIsActiveWicketKeeper(int isActiveWicketKeeper) {
        this.isActiveWicketKeeper = isActiveWicketKeeper;
    }

    public int getTotalByeRun() {
        return totalByeRun;
    }

    public void setTotalByeRun(int totalByeRun) {
        this.totalByeRun = totalByeRun;
    }

    public int getIsImpactSubstitute() {
        return isImpactSubstitute;
    }

    public void setIsImpactSubstitute(int isImpactSubstitute) {
        this.isImpactSubstitute = isImpactSubstitute;
    }

    public int getIsImpactPlayerIn() {
        return isImpactPlayerIn;
    }

    public void setIsImpactPlayerIn(int isImpactPlayerIn) {
        this.isImpactPlayerIn = isImpactPlayerIn;
    }

    public int getIsImpactPlayerOut() {
        return isImpactPlayerOut;
    }

    public void setIsImpactPlayerOut(int isImpactPlayerOut) {
        this.isImpactPlayerOut = isImpactPlayerOut;
    }
}
