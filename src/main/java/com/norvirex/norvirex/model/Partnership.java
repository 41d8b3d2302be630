/*
 * Represents one batting partnership of an inning: the two batters, the score, over and ball where
 * it started and ended, its runs, balls, overs text, run rate, and each batter's runs and balls.
 * It moves between three forms: a database Cursor read through CursorReader, ContentValues for
 * insert or update, and a JSONObject keyed by the same PartnershipTable column names, so toJSON
 * output feeds the JSON constructor. updateOvers keeps balls, overs and runRate in step, and
 * getContentValuesEnd writes only the end point and running totals.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import app.database.CursorReader;
import app.database.PartnershipTable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A batting partnership of an inning (tbl_Partnership): the pair, where it started and ended, and each batter's share.
 */
public class Partnership {

    /**
     * Stays 0 until the row has a database id; getContentValues leaves the key out while it is 0
     * or below.
     */
    private long pkPartnershipId;
    private int fkMatchId;
    private int fkTeamId;
    private int fkAPlayerId;
    private int fkBPlayerId;
    private int inning;
    /**
     * fromRun, fromOver and fromBall map to the start score, start over and start ball columns,
     * and the to fields hold the matching end point.
     */
    private int fromRun;
    /**
     * Over positions are kept as text, unlike the int ball positions beside them.
     */
    private String fromOver;
    private int fromBall;
    private int toRun;
    private String toOver;
    private int toBall;
    private int runs;
    /**
     * Text in overs.balls form built by updateOvers (for example, 14 balls gives "2.2"); setOvers
     * and setBalls do not update each other.
     */
    private String overs;
    private int balls;
    private String startDateTime;
    private String endDateTime;
    private String duration;
    /**
     * Text, not a number: updateOvers writes a double's String form such as "8.571428571428571",
     * and the JSON constructor defaults a missing key to "0".
     */
    private String runRate;
    /**
     * Each batter's share, where A and B follow fkAPlayerId and fkBPlayerId; nothing here checks
     * that the two run counts add up to runs.
     */
    private int playerARuns;
    private int playerABalls;
    private int playerBRuns;
    private int playerBBalls;
    /**
     * Read from and written to the wicket number column as text.
     */
    private String forWicket;
    private String createdDate;
    private String modifiedDate;

    public Partnership() {
    }

    /**
     * Reads every column of the current Cursor row, so the cursor must already be positioned on a
     * row; the column names come from PartnershipTable.
     */
    public Partnership(Cursor cursor) {
        pkPartnershipId = CursorReader.getLong(cursor, PartnershipTable.pkPartnershipIDColumn);
        fkMatchId = CursorReader.getInt(cursor, PartnershipTable.fkMatchIDColumn);
        fkTeamId = CursorReader.getInt(cursor, PartnershipTable.fkTeamIDColumn);
        fkAPlayerId = CursorReader.getInt(cursor, PartnershipTable.fkBatsmanAPlayerIDColumn);
        fkBPlayerId = CursorReader.getInt(cursor, PartnershipTable.fkBatsmanBPlayerIDColumn);
        inning = CursorReader.getInt(cursor, PartnershipTable.inningColumn);
        fromRun = CursorReader.getInt(cursor, PartnershipTable.startScoreColumn);
        fromOver = CursorReader.getString(cursor, PartnershipTable.startOverColumn);
        fromBall = CursorReader.getInt(cursor, PartnershipTable.startBallColumn);
        toRun = CursorReader.getInt(cursor, PartnershipTable.toRunColumn);
        toOver = CursorReader.getString(cursor, PartnershipTable.toOverColumn);
        toBall = CursorReader.getInt(cursor, PartnershipTable.toBallColumn);
        runs = CursorReader.getInt(cursor, PartnershipTable.runsColumn);
        overs = CursorReader.getString(cursor, PartnershipTable.oversColumn);
        balls = CursorReader.getInt(cursor, PartnershipTable.ballsColumn);
        startDateTime = CursorReader.getString(cursor, PartnershipTable.startDateTimeColumn);
        endDateTime = CursorReader.getString(cursor, PartnershipTable.endDateTimeColumn);
        duration = CursorReader.getString(cursor, PartnershipTable.durationColumn);
        runRate = CursorReader.getString(cursor, PartnershipTable.runRateColumn);
        playerARuns = CursorReader.getInt(cursor, PartnershipTable.playerARunsColumn);
        playerABalls = CursorReader.getInt(cursor, PartnershipTable.playerABallsColumn);
        playerBRuns = CursorReader.getInt(cursor, PartnershipTable.playerBRunsColumn);
        playerBBalls = CursorReader.getInt(cursor, PartnershipTable.playerBBallsColumn);
        forWicket = CursorReader.getString(cursor, PartnershipTable.wicketNumberColumn);
        createdDate = CursorReader.getString(cursor, PartnershipTable.createdDateColumn);
        // Created and modified dates stay as stored text, and no date parsing happens in this
        // class.
        modifiedDate = CursorReader.getString(cursor, PartnershipTable.modifiedDateColumn);
    }

    /**
     * Reads a row as written by toJSON (keys are the column names).
     */
    public Partnership(JSONObject json) {
        // optLong and optInt give 0, and optString gives an empty string, when a key is missing. A
        // partial JSON therefore yields a Partnership with 0 ids and empty text rather than an
        // exception.
        pkPartnershipId = json.optLong(PartnershipTable.pkPartnershipIDColumn);
        fkMatchId = json.optInt(PartnershipTable.fkMatchIDColumn);
        fkTeamId = json.optInt(PartnershipTable.fkTeamIDColumn);
        fkAPlayerId = json.optInt(PartnershipTable.fkBatsmanAPlayerIDColumn);
        fkBPlayerId = json.optInt(PartnershipTable.fkBatsmanBPlayerIDColumn);
        inning = json.optInt(PartnershipTable.inningColumn);
        fromRun = json.optInt(PartnershipTable.startScoreColumn);
        fromOver = json.optString(PartnershipTable.startOverColumn);
        fromBall = json.optInt(PartnershipTable.startBallColumn);
        toRun = json.optInt(PartnershipTable.toRunColumn);
        toOver = json.optString(PartnershipTable.toOverColumn);
        toBall = json.optInt(PartnershipTable.toBallColumn);
        runs = json.optInt(PartnershipTable.runsColumn);
        overs = json.optString(PartnershipTable.oversColumn);
        balls = json.optInt(PartnershipTable.ballsColumn);
        startDateTime = json.optString(PartnershipTable.startDateTimeColumn);
        endDateTime = json.optString(PartnershipTable.endDateTimeColumn);
        duration = json.optString(PartnershipTable.durationColumn);
        // Unlike the other text fields, run rate falls back to "0" instead of an empty string.
        runRate = json.optString(PartnershipTable.runRateColumn, "0");
        playerARuns = json.optInt(PartnershipTable.playerARunsColumn);
        playerABalls = json.optInt(PartnershipTable.playerABallsColumn);
        playerBRuns = json.optInt(PartnershipTable.playerBRunsColumn);
        playerBBalls = json.optInt(PartnershipTable.playerBBallsColumn);
        forWicket = json.optString(PartnershipTable.wicketNumberColumn);
        createdDate = json.optString(PartnershipTable.createdDateColumn);
        modifiedDate = json.optString(PartnershipTable.modifiedDateColumn);
    }

    /**
     * The row values; the primary key only when the row has one, so an insert gets a new id.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        if (pkPartnershipId > 0) {
            values.put(PartnershipTable.pkPartnershipIDColumn, pkPartnershipId);
        }
        // Every other column is always written, including the start fields and the created and
        // modified dates, so an update with these values overwrites all of those columns.
        values.put(PartnershipTable.fkMatchIDColumn, fkMatchId);
        values.put(PartnershipTable.fkTeamIDColumn, fkTeamId);
        values.put(PartnershipTable.fkBatsmanAPlayerIDColumn, fkAPlayerId);
        values.put(PartnershipTable.fkBatsmanBPlayerIDColumn, fkBPlayerId);
        values.put(PartnershipTable.inningColumn, inning);
        values.put(PartnershipTable.startScoreColumn, fromRun);
        values.put(PartnershipTable.startOverColumn, fromOver);
        values.put(PartnershipTable.startBallColumn, fromBall);
        values.put(PartnershipTable.toRunColumn, toRun);
        values.put(PartnershipTable.toOverColumn, toOver);
        values.put(PartnershipTable.toBallColumn, toBall);
        values.put(PartnershipTable.runsColumn, runs);
        values.put(PartnershipTable.oversColumn, overs);
        values.put(PartnershipTable.ballsColumn, balls);
        values.put(PartnershipTable.startDateTimeColumn, startDateTime);
        values.put(PartnershipTable.endDateTimeColumn, endDateTime);
        values.put(PartnershipTable.durationColumn, duration);
        values.put(PartnershipTable.runRateColumn, runRate);
        values.put(PartnershipTable.playerARunsColumn, playerARuns);
        values.put(PartnershipTable.playerABallsColumn, playerABalls);
        values.put(PartnershipTable.playerBRunsColumn, playerBRuns);
        values.put(PartnershipTable.playerBBallsColumn, playerBBalls);
        values.put(PartnershipTable.wicketNumberColumn, forWicket);
        values.put(PartnershipTable.createdDateColumn, createdDate);
        values.put(PartnershipTable.modifiedDateColumn, modifiedDate);
        return values;
    }

    /**
     * Keys are the PartnershipTable column names, matching what the JSON constructor reads back.
     * Passing a null String to put removes that key, so a null field comes back from the JSON
     * constructor as an empty string (or "0" for run rate).
     */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            // The id is written even when it is 0, unlike in getContentValues.
            json.put(PartnershipTable.pkPartnershipIDColumn, pkPartnershipId);
            json.put(PartnershipTable.fkMatchIDColumn, fkMatchId);
            json.put(PartnershipTable.fkTeamIDColumn, fkTeamId);
            json.put(PartnershipTable.fkBatsmanAPlayerIDColumn, fkAPlayerId);
            json.put(PartnershipTable.fkBatsmanBPlayerIDColumn, fkBPlayerId);
            json.put(PartnershipTable.inningColumn, inning);
            json.put(PartnershipTable.startScoreColumn, fromRun);
            json.put(PartnershipTable.startOverColumn, fromOver);
            json.put(PartnershipTable.startBallColumn, fromBall);
            json.put(PartnershipTable.toRunColumn, toRun);
            json.put(PartnershipTable.toOverColumn, toOver);
            json.put(PartnershipTable.toBallColumn, toBall);
            json.put(PartnershipTable.runsColumn, runs);
            json.put(PartnershipTable.oversColumn, overs);
            json.put(PartnershipTable.ballsColumn, balls);
            json.put(PartnershipTable.startDateTimeColumn, startDateTime);
            json.put(PartnershipTable.endDateTimeColumn, endDateTime);
            json.put(PartnershipTable.durationColumn, duration);
            json.put(PartnershipTable.runRateColumn, runRate);
            json.put(PartnershipTable.playerARunsColumn, playerARuns);
            json.put(PartnershipTable.playerABallsColumn, playerABalls);
            json.put(PartnershipTable.playerBRunsColumn, playerBRuns);
            json.put(PartnershipTable.playerBBallsColumn, playerBBalls);
            json.put(PartnershipTable.wicketNumberColumn, forWicket);
            json.put(PartnershipTable.createdDateColumn, createdDate);
            json.put(PartnershipTable.modifiedDateColumn, modifiedDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * One more legal ball of the partnership; the overs ("overs.balls") and run rate follow.
     */
    public void updateBalls() {
        // All the work, including balls++, is in updateOvers, so calling both methods for one
        // delivery counts it twice.
        updateOvers();
    }

    /**
     * Counts one ball, then rebuilds overs and runRate from balls and the current runs, so runs
     * must be updated before this call. For example, runs 21 and balls 13 before the call become
     * balls 14, overs "2.2" and runRate "9.0".
     */
    public void updateOvers() {
        balls++;
        // Integer division and remainder split balls by six: 14 gives 14 / 6 = 2 and 14 % 6 = 2,
        // so "2.2", and 6 gives "1.0".
        overs = (balls / 6) + "." + (balls % 6);
        // Both branches are promoted to double, so the zero case yields "0.0", not "0"; it only
        // arises if balls was -1 before the increment. Runs 10 over balls 7 gives 60.0 / 7 =
        // "8.571428571428571", with no rounding.
        runRate = String.valueOf(balls == 0 ? 0 : runs * 6.0 / balls);
    }

    /**
     * Where the partnership ended: score, over and ball, end time and duration.
     */
    public ContentValues getContentValuesEnd() {
        // Leaves out the id, match, team, batters, inning, start fields, forWicket and created and
        // modified dates, so an update with these values keeps those columns as they are.
        ContentValues values = new ContentValues();
        values.put(PartnershipTable.toRunColumn, toRun);
        values.put(PartnershipTable.toOverColumn, toOver);
        values.put(PartnershipTable.toBallColumn, toBall);
        values.put(PartnershipTable.endDateTimeColumn, endDateTime);
        values.put(PartnershipTable.durationColumn, duration);
        values.put(PartnershipTable.runsColumn, runs);
        values.put(PartnershipTable.oversColumn, overs);
        values.put(PartnershipTable.ballsColumn, balls);
        values.put(PartnershipTable.runRateColumn, runRate);
        values.put(PartnershipTable.playerARunsColumn, playerARuns);
        values.put(PartnershipTable.playerABallsColumn, playerABalls);
        values.put(PartnershipTable.playerBRunsColumn, playerBRuns);
        values.put(PartnershipTable.playerBBallsColumn, playerBBalls);
        return values;
    }

    public long getPkPartnershipId() {
        return pkPartnershipId;
    }

    public void setPkPartnershipId(long pkPartnershipId) {
        this.pkPartnershipId = pkPartnershipId;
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

    public int getFkAPlayerId() {
        return fkAPlayerId;
    }

    public void setFkAPlayerId(int fkAPlayerId) {
        this.fkAPlayerId = fkAPlayerId;
    }

    public int getFkBPlayerId() {
        return fkBPlayerId;
    }

    public void setFkBPlayerId(int fkBPlayerId) {
        this.fkBPlayerId = fkBPlayerId;
    }

    public int getInning() {
        return inning;
    }

    /**
     * Reads the same field as getInning; the getInnings/setInnings and getInning/setInning pairs
     * are interchangeable.
     */
    public int getInnings() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public void setInnings(int inning) {
        this.inning = inning;
    }

    public int getFromRun() {
        return fromRun;
    }

    public void setFromRun(int fromRun) {
        this.fromRun = fromRun;
    }

    public String getFromOver() {
        return fromOver;
    }

    public void setFromOver(String fromOver) {
        this.fromOver = fromOver;
    }

    public int getFromBall() {
        return fromBall;
    }

    public void setFromBall(int fromBall) {
        this.fromBall = fromBall;
    }

    public int getToRun() {
        return toRun;
    }

    public void setToRun(int toRun) {
        this.toRun = toRun;
    }

    public String getToOver() {
        return toOver;
    }

    public void setToOver(String toOver) {
        this.toOver = toOver;
    }

    public int getToBall() {
        return toBall;
    }

    public void setToBall(int toBall) {
        this.toBall = toBall;
    }

    public int getRuns() {
        return runs;
    }

    /**
     * Setting runs does not recompute runRate; that only happens in updateOvers.
     */
    public void setRuns(int runs) {
        this.runs = runs;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public int getBalls() {
        return balls;
    }

    /**
     * Does not rebuild overs or runRate, so set those yourself, since updateOvers would also add a
     * ball.
     */
    public void setBalls(int balls) {
        this.balls = balls;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getRunRate() {
        return runRate;
    }

    public void setRunRate(String runRate) {
        this.runRate = runRate;
    }

    public int getPlayerARuns() {
        return playerARuns;
    }

    public void setPlayerARuns(int playerARuns) {
        this.playerARuns = playerARuns;
    }

    public int getPlayerABalls() {
        return playerABalls;
    }

    public void setPlayerABalls(int playerABalls) {
        this.playerABalls = playerABalls;
    }

    public int getPlayerBRuns() {
        return playerBRuns;
    }

    public void setPlayerBRuns(int playerBRuns) {
        this.playerBRuns = playerBRuns;
    }

    public int getPlayerBBalls() {
        return playerBBalls;
    }

    public void setPlayerBBalls(int playerBBalls) {
        this.playerBBalls = playerBBalls;
    }

    public String getForWicket() {
        return forWicket;
    }

    public void setForWicket(String forWicket) {
        this.forWicket = forWicket;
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
