/*
 * Carries the state saved at the end of an over between three forms: a database Cursor row read
 * through CursorReader, ContentValues for writing, and a JSONObject keyed by the same column
 * names, which the JSON constructor reads back. The numbers for the over (innings, overs, runs,
 * wickets, run rate) sit beside string columns holding the score, the two bowlers' and two
 * batters' data, a summary, the previous innings and the active countries. These strings are
 * copied as text and never parsed here. All four conversions use the same field-to-column
 * pairings, so a value keeps its column across cursor, values and JSON.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import app.database.CursorReader;
import app.database.OverSummaryTable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The summary kept at the end of an over (tbl_MatchOverSummary): score, run rate, and the batters and bowlers with their figures as JSON.
 */
public class MatchOverSummary {

    private long pkMatchOverSummaryID;
    private int fkMatchId;
    private int fkTeamId;
    private int innings;
    private int overs;
    /**
     * The score as text, kept alongside run and wicket; nothing here derives any of the three from
     * the others.
     */
    private String score;
    private int run;
    private int wicket;
    /**
     * Run rate as a double; the JSON constructor reads 0 when the key is absent, and toJSON fails
     * on a NaN or infinite value.
     */
    private double runRate;
    /**
     * First bowler: the id goes in the bowler-id column and the data in the bowler column.
     */
    private int fkABowlerID;
    private String bowlerAData;
    /**
     * Second bowler: its id is stored in the player-id column and its data in the player column,
     * not in columns named for a bowler.
     */
    private int fkBBowlerID;
    private String bowlerBData;
    /**
     * Batter ids and data go to the batsman A and B columns in pairs.
     */
    private int fkABatsmanID;
    private String batsmanAData;
    private int fkBBatsmanID;
    private String batsmanBData;
    private String summaryData;
    private String previousInning;
    private String activeCountries;
    private String createdDate;
    private String modifiedDate;

    /**
     * Leaves ids, counts and runRate at 0 and strings null until setters fill them.
     */
    public MatchOverSummary() {
    }

    /**
     * Reads the cursor's current row, using the same column pairings getContentValues writes;
     * runRate comes through CursorReader.getDouble.
     */
    public MatchOverSummary(Cursor cursor) {
        pkMatchOverSummaryID = CursorReader.getLong(cursor, OverSummaryTable.pkMatchOverSummaryIDColumn);
        fkMatchId = CursorReader.getInt(cursor, OverSummaryTable.fkMatchIDColumn);
        fkTeamId = CursorReader.getInt(cursor, OverSummaryTable.fkTeamIDColumn);
        innings = CursorReader.getInt(cursor, OverSummaryTable.inningColumn);
        overs = CursorReader.getInt(cursor, OverSummaryTable.oversColumn);
        score = CursorReader.getString(cursor, OverSummaryTable.scoreColumn);
        run = CursorReader.getInt(cursor, OverSummaryTable.runsColumn);
        wicket = CursorReader.getInt(cursor, OverSummaryTable.wicketsColumn);
        runRate = CursorReader.getDouble(cursor, OverSummaryTable.runRateColumn);
        fkABowlerID = CursorReader.getInt(cursor, OverSummaryTable.bowlerIdColumn);
        bowlerAData = CursorReader.getString(cursor, OverSummaryTable.bowlerColumn);
        fkBBowlerID = CursorReader.getInt(cursor, OverSummaryTable.fkPlayerIDColumn);
        bowlerBData = CursorReader.getString(cursor, OverSummaryTable.playerColumn);
        fkABatsmanID = CursorReader.getInt(cursor, OverSummaryTable.batsmanAIdColumn);
        batsmanAData = CursorReader.getString(cursor, OverSummaryTable.batsmanAColumn);
        fkBBatsmanID = CursorReader.getInt(cursor, OverSummaryTable.batsmanBIdColumn);
        batsmanBData = CursorReader.getString(cursor, OverSummaryTable.batsmanBColumn);
        summaryData = CursorReader.getString(cursor, OverSummaryTable.summaryDataColumn);
        previousInning = CursorReader.getString(cursor, OverSummaryTable.previousInningColumn);
        activeCountries = CursorReader.getString(cursor, OverSummaryTable.activeCountriesColumn);
        createdDate = CursorReader.getString(cursor, OverSummaryTable.createdDateColumn);
        modifiedDate = CursorReader.getString(cursor, OverSummaryTable.modifiedDateColumn);
    }

    /**
     * Reads a row as written by toJSON (keys are the column names).
     */
    public MatchOverSummary(JSONObject json) {
        // Other absent keys give 0 or "". Because toJSON drops null strings, a summary with null
        // batter data comes back with "" there after one round trip.
        pkMatchOverSummaryID = json.optLong(OverSummaryTable.pkMatchOverSummaryIDColumn);
        fkMatchId = json.optInt(OverSummaryTable.fkMatchIDColumn);
        fkTeamId = json.optInt(OverSummaryTable.fkTeamIDColumn);
        innings = json.optInt(OverSummaryTable.inningColumn);
        overs = json.optInt(OverSummaryTable.oversColumn);
        score = json.optString(OverSummaryTable.scoreColumn);
        run = json.optInt(OverSummaryTable.runsColumn);
        wicket = json.optInt(OverSummaryTable.wicketsColumn);
        // The explicit fallback keeps an absent run rate at 0.0; without it, optDouble would
        // return NaN.
        runRate = json.optDouble(OverSummaryTable.runRateColumn, 0);
        fkABowlerID = json.optInt(OverSummaryTable.bowlerIdColumn);
        bowlerAData = json.optString(OverSummaryTable.bowlerColumn);
        fkBBowlerID = json.optInt(OverSummaryTable.fkPlayerIDColumn);
        bowlerBData = json.optString(OverSummaryTable.playerColumn);
        fkABatsmanID = json.optInt(OverSummaryTable.batsmanAIdColumn);
        batsmanAData = json.optString(OverSummaryTable.batsmanAColumn);
        fkBBatsmanID = json.optInt(OverSummaryTable.batsmanBIdColumn);
        batsmanBData = json.optString(OverSummaryTable.batsmanBColumn);
        summaryData = json.optString(OverSummaryTable.summaryDataColumn);
        previousInning = json.optString(OverSummaryTable.previousInningColumn);
        activeCountries = json.optString(OverSummaryTable.activeCountriesColumn);
        createdDate = json.optString(OverSummaryTable.createdDateColumn);
        modifiedDate = json.optString(OverSummaryTable.modifiedDateColumn);
    }

    /**
     * The row values; the primary key only when the row has one, so an insert gets a new id.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // For example, a summary read from a row with id 40 writes 40, while a new one with id 0
        // writes no id key.
        if (pkMatchOverSummaryID > 0) {
            values.put(OverSummaryTable.pkMatchOverSummaryIDColumn, pkMatchOverSummaryID);
        }
        // Every other column is put each time, including null strings, which write NULL and clear
        // that column on update.
        values.put(OverSummaryTable.fkMatchIDColumn, fkMatchId);
        values.put(OverSummaryTable.fkTeamIDColumn, fkTeamId);
        values.put(OverSummaryTable.inningColumn, innings);
        values.put(OverSummaryTable.oversColumn, overs);
        values.put(OverSummaryTable.scoreColumn, score);
        values.put(OverSummaryTable.runsColumn, run);
        values.put(OverSummaryTable.wicketsColumn, wicket);
        // Put as a double with no rounding, so a run rate of 6.3333333 is stored as is, not as
        // 6.33.
        values.put(OverSummaryTable.runRateColumn, runRate);
        values.put(OverSummaryTable.bowlerIdColumn, fkABowlerID);
        values.put(OverSummaryTable.bowlerColumn, bowlerAData);
        values.put(OverSummaryTable.fkPlayerIDColumn, fkBBowlerID);
        values.put(OverSummaryTable.playerColumn, bowlerBData);
        values.put(OverSummaryTable.batsmanAIdColumn, fkABatsmanID);
        values.put(OverSummaryTable.batsmanAColumn, batsmanAData);
        values.put(OverSummaryTable.batsmanBIdColumn, fkBBatsmanID);
        values.put(OverSummaryTable.batsmanBColumn, batsmanBData);
        values.put(OverSummaryTable.summaryDataColumn, summaryData);
        values.put(OverSummaryTable.previousInningColumn, previousInning);
        values.put(OverSummaryTable.activeCountriesColumn, activeCountries);
        values.put(OverSummaryTable.createdDateColumn, createdDate);
        values.put(OverSummaryTable.modifiedDateColumn, modifiedDate);
        return values;
    }

    /**
     * Builds the JSON form that the JSON constructor reads. JSONObject.put removes a key whose
     * value is null, so null string fields are absent from the output.
     */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put(OverSummaryTable.pkMatchOverSummaryIDColumn, pkMatchOverSummaryID);
            json.put(OverSummaryTable.fkMatchIDColumn, fkMatchId);
            json.put(OverSummaryTable.fkTeamIDColumn, fkTeamId);
            json.put(OverSummaryTable.inningColumn, innings);
            json.put(OverSummaryTable.oversColumn, overs);
            json.put(OverSummaryTable.scoreColumn, score);
            json.put(OverSummaryTable.runsColumn, run);
            json.put(OverSummaryTable.wicketsColumn, wicket);
            // put(String, double) throws JSONException for NaN or infinite values; the catch then
            // runs, and the keys from the bowler columns onward are missing from the returned
            // object.
            json.put(OverSummaryTable.runRateColumn, runRate);
            json.put(OverSummaryTable.bowlerIdColumn, fkABowlerID);
            json.put(OverSummaryTable.bowlerColumn, bowlerAData);
            json.put(OverSummaryTable.fkPlayerIDColumn, fkBBowlerID);
            json.put(OverSummaryTable.playerColumn, bowlerBData);
            json.put(OverSummaryTable.batsmanAIdColumn, fkABatsmanID);
            json.put(OverSummaryTable.batsmanAColumn, batsmanAData);
            json.put(OverSummaryTable.batsmanBIdColumn, fkBBatsmanID);
            json.put(OverSummaryTable.batsmanBColumn, batsmanBData);
            json.put(OverSummaryTable.summaryDataColumn, summaryData);
            json.put(OverSummaryTable.previousInningColumn, previousInning);
            json.put(OverSummaryTable.activeCountriesColumn, activeCountries);
            json.put(OverSummaryTable.createdDateColumn, createdDate);
            json.put(OverSummaryTable.modifiedDateColumn, modifiedDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public long getPkMatchOverSummaryID() {
        return pkMatchOverSummaryID;
    }

    /**
     * A positive id makes getContentValues include the primary key.
     */
    public void setPkMatchOverSummaryID(long pkMatchOverSummaryID) {
        this.pkMatchOverSummaryID = pkMatchOverSummaryID;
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

    public int getInnings() {
        return innings;
    }

    /**
     * Returns the same innings value as getInnings; both names read the one field.
     */
    public int getInning() {
        return innings;
    }

    public void setInnings(int innings) {
        this.innings = innings;
    }

    public int getOvers() {
        return overs;
    }

    public void setOvers(int overs) {
        this.overs = overs;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public int getWicket() {
        return wicket;
    }

    public void setWicket(int wicket) {
        this.wicket = wicket;
    }

    public double getRunRate() {
        return runRate;
    }

    /**
     * Accepts any double; a NaN or infinite value later makes toJSON stop at the run-rate key.
     */
    public void setRunRate(double runRate) {
        this.runRate = runRate;
    }

    public int getFkABowlerID() {
        return fkABowlerID;
    }

    public void setFkABowlerID(int fkABowlerID) {
        this.fkABowlerID = fkABowlerID;
    }

    public String getBowlerAData() {
        return bowlerAData;
    }

    public void setBowlerAData(String bowlerAData) {
        this.bowlerAData = bowlerAData;
    }

    public int getFkBBowlerID() {
        return fkBBowlerID;
    }

    /**
     * The value ends up in the player-id column, following the pairings above.
     */
    public void setFkBBowlerID(int fkBBowlerID) {
        this.fkBBowlerID = fkBBowlerID;
    }

    public String getBowlerBData() {
        return bowlerBData;
    }

    public void setBowlerBData(String bowlerBData) {
        this.bowlerBData = bowlerBData;
    }

    public int getFkABatsmanID() {
        return fkABatsmanID;
    }

    public void setFkABatsmanID(int fkABatsmanID) {
        this.fkABatsmanID = fkABatsmanID;
    }

    public String getBatsmanAData() {
        return batsmanAData;
    }

    public void setBatsmanAData(String batsmanAData) {
        this.batsmanAData = batsmanAData;
    }

    public int getFkBBatsmanID() {
        return fkBBatsmanID;
    }

    public void setFkBBatsmanID(int fkBBatsmanID) {
        this.fkBBatsmanID = fkBBatsmanID;
    }

    public String getBatsmanBData() {
        return batsmanBData;
    }

    public void setBatsmanBData(String batsmanBData) {
        this.batsmanBData = batsmanBData;
    }

    public String getSummaryData() {
        return summaryData;
    }

    public void setSummaryData(String summaryData) {
        this.summaryData = summaryData;
    }

    public String getPreviousInning() {
        return previousInning;
    }

    public void setPreviousInning(String previousInning) {
        this.previousInning = previousInning;
    }

    public String getActiveCountries() {
        return activeCountries;
    }

    public void setActiveCountries(String activeCountries) {
        this.activeCountries = activeCountries;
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
