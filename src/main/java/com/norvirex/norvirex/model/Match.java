/*
 * Holds one match record and moves it between four forms: a database row read through a Cursor,
 * ContentValues for writing the row back, a JSONObject, and an Android Parcel. The cursor, JSON
 * and parcel constructors each fill all fifty-one fields. getContentValueAll and toJSON carry only
 * the table columns, leaving out seven display fields such as ground, city and round names. Three
 * narrower ContentValues builders write just a few columns each, and each stamps the modified date
 * with the current time. Parcel reading and writing share one fixed field order that must stay
 * aligned on both sides.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import app.database.CursorReader;
import app.database.MatchMasterTable;
import org.json.JSONException;
import org.json.JSONObject;
import utils.AppUtils;

/**
 * A match as the scorer keeps it (tbl_MatchMaster): teams, format, toss, innings and result.
 */
public class Match implements Parcelable {

    /**
     * A value of zero or below means the match has no row yet. getContentValueAll then leaves the
     * key out, while toJSON and the parcel still carry the value as it is.
     */
    private int pkMatchId;
    private String matchType;
    private int inning;
    /**
     * Saved without the rest of the row by both getContentValueSuperOver and
     * getContentValueInning, so either of those updates changes it on its own.
     */
    private int currentInning;
    private String ballType;
    private String pitchType;
    private String matchResult;
    /**
     * Kept as text, while balls is an int. The cursor, JSON and parcel paths copy it unchanged, so
     * no parsing or validation of the format happens in this class.
     */
    private String overs;
    private int balls;
    private String overReduce;
    /**
     * Written apart from the rest of the row by getContentValueForDL, together with isVJD,
     * overReduce and overs. An update built there changes these four and the modified date only.
     */
    private int isDL;
    private String matchDateTime;
    private String matchEndDateTime;
    private int fkCreatedBy;
    private String createdDate;
    private String modifiedDate;
    private int fkGroundId;
    private int fkCityId;
    private int fkATeamID;
    private String teamAName;
    private int fkBTeamID;
    private String teamBName;
    /**
     * Holds a team id in the same int form as fkATeamID and fkBTeamID. Nothing in this class
     * checks that it equals either of them, and the same holds for the bat-first, field-first and
     * winner ids below.
     */
    private int fkTossWonTeamID;
    private int fkBatFirstTeamID;
    private int fkFieldFirstTeamID;
    private int fkWonTeamID;
    private int type;
    private int fkBFPlayerID;
    private int fkPOMPlayerID;
    private int fkBBoPlayerID;
    private int fkBBaPlayerID;
    private int fkTournamentGroupID;
    private int fkTournamentId;
    private int fkTournamentRoundID;
    private int fkPathID;
    /**
     * Read through either getWinBy or getWinby. Both return this same field.
     */
    private String winBy;
    private int oversPerBowler;
    private int ballsPerBowler;
    private int isVJD;
    private int isSuperOver;
    private int oversPerPair;
    private int fkMatchCategoryMasterID;
    private int fkMatchSubCategoryMasterID;
    private int fkHomeTeamId;
    /**
     * First of seven fields that come only from extra query columns, a JSON object or a parcel.
     * getContentValueAll and toJSON do not write them, so no save path in this class stores them
     * in the table.
     */
    private String matchSummary;
    private String matchEvent;
    private String followeeName;
    private String tournamentRoundName;
    private String groundName;
    private String cityName;
    private String matchStartTime;

    /**
     * Leaves every int at 0 and every String at null. getContentValueAll on a fresh instance
     * therefore omits the key and writes nulls to the text columns until setters fill them in.
     */
    public Match() {
    }

    /**
     * Copies the row the cursor currently points at into all fifty-one fields, one CursorReader
     * call per column, reading ints and strings by column name rather than by position.
     */
    public Match(Cursor cursor) {
        pkMatchId = CursorReader.getInt(cursor, MatchMasterTable.pkMatchIDColumn);
        matchType = CursorReader.getString(cursor, MatchMasterTable.matchTypeColumn);
        inning = CursorReader.getInt(cursor, MatchMasterTable.inningColumn);
        currentInning = CursorReader.getInt(cursor, MatchMasterTable.currentInningColumn);
        ballType = CursorReader.getString(cursor, MatchMasterTable.ballTypeColumn);
        pitchType = CursorReader.getString(cursor, MatchMasterTable.pitchTypeColumn);
        matchResult = CursorReader.getString(cursor, MatchMasterTable.matchResultColumn);
        overs = CursorReader.getString(cursor, MatchMasterTable.oversColumn);
        balls = CursorReader.getInt(cursor, MatchMasterTable.ballsColumn);
        overReduce = CursorReader.getString(cursor, MatchMasterTable.overReduceColumn);
        isDL = CursorReader.getInt(cursor, MatchMasterTable.isDLColumn);
        matchDateTime = CursorReader.getString(cursor, MatchMasterTable.matchDateTimeColumn);
        matchEndDateTime = CursorReader.getString(cursor, MatchMasterTable.matchEndDateTimeColumn);
        fkCreatedBy = CursorReader.getInt(cursor, MatchMasterTable.fkCreatedByColumn);
        createdDate = CursorReader.getString(cursor, MatchMasterTable.createdDateColumn);
        modifiedDate = CursorReader.getString(cursor, MatchMasterTable.modifiedDateColumn);
        fkGroundId = CursorReader.getInt(cursor, MatchMasterTable.fkGroundIDColumn);
        fkCityId = CursorReader.getInt(cursor, MatchMasterTable.fkCityIDColumn);
        fkATeamID = CursorReader.getInt(cursor, MatchMasterTable.fkATeamIDColumn);
        teamAName = CursorReader.getString(cursor, MatchMasterTable.teamANameColumn);
        fkBTeamID = CursorReader.getInt(cursor, MatchMasterTable.fkBTeamIDColumn);
        teamBName = CursorReader.getString(cursor, MatchMasterTable.teamBNameColumn);
        fkTossWonTeamID = CursorReader.getInt(cursor, MatchMasterTable.fkTossWonTeamIDColumn);
        fkBatFirstTeamID = CursorReader.getInt(cursor, MatchMasterTable.fkBatFirstTeamIDColumn);
        fkFieldFirstTeamID = CursorReader.getInt(cursor, MatchMasterTable.fkFieldFirstTeamIDColumn);
        fkWonTeamID = CursorReader.getInt(cursor, MatchMasterTable.fkWonTeamIDColumn);
        type = CursorReader.getInt(cursor, MatchMasterTable.typeColumn);
        fkBFPlayerID = CursorReader.getInt(cursor, MatchMasterTable.fkBFPlayerIDColumn);
        fkPOMPlayerID = CursorReader.getInt(cursor, MatchMasterTable.fkPOMPlayerIDColumn);
        fkBBoPlayerID = CursorReader.getInt(cursor, MatchMasterTable.fkBBoPlayerIDColumn);
        fkBBaPlayerID = CursorReader.getInt(cursor, MatchMasterTable.fkBBaPlayerIDColumn);
        fkTournamentGroupID = CursorReader.getInt(cursor, MatchMasterTable.fkTournamentGroupIDColumn);
        fkTournamentId = CursorReader.getInt(cursor, MatchMasterTable.fkTournamentIDColumn);
        fkTournamentRoundID = CursorReader.getInt(cursor, MatchMasterTable.fkTournamentRoundIDColumn);
        fkPathID = CursorReader.getInt(cursor, MatchMasterTable.fkPathIDColumn);
        winBy = CursorReader.getString(cursor, MatchMasterTable.winByColumn);
        oversPerBowler = CursorReader.getInt(cursor, MatchMasterTable.oversPerBowlerColumn);
        ballsPerBowler = CursorReader.getInt(cursor, MatchMasterTable.ballsPerBowlerColumn);
        isVJD = CursorReader.getInt(cursor, MatchMasterTable.isVJDColumn);
        isSuperOver = CursorReader.getInt(cursor, MatchMasterTable.isSuperOverColumn);
        oversPerPair = CursorReader.getInt(cursor, MatchMasterTable.oversPerPairColumn);
        fkMatchCategoryMasterID = CursorReader.getInt(cursor, MatchMasterTable.fkMatchCategoryMasterIDColumn);
        fkMatchSubCategoryMasterID = CursorReader.getInt(cursor, MatchMasterTable.fkMatchSubCategoryMasterIDColumn);
        fkHomeTeamId = CursorReader.getInt(cursor, MatchMasterTable.fkHomeTeamIDColumn);
        // These seven names are plain strings, not MatchMasterTable constants. The query behind
        // the cursor must return columns under exactly these names for the display fields to be
        // filled.
        matchSummary = CursorReader.getString(cursor, "match_summary");
        matchEvent = CursorReader.getString(cursor, "match_event");
        followeeName = CursorReader.getString(cursor, "followee_name");
        tournamentRoundName = CursorReader.getString(cursor, "tournament_round_name");
        groundName = CursorReader.getString(cursor, "ground_name");
        cityName = CursorReader.getString(cursor, "city_name");
        matchStartTime = CursorReader.getString(cursor, "match_start_time");
    }

    /**
     * Reads a row as written by toJSON (keys are the column names).
     */
    public Match(JSONObject json) {
        // optInt yields 0 when a key is absent or cannot be read as a number. A JSON object
        // without an id therefore gives pkMatchId 0, and getContentValueAll then leaves the key
        // out so an insert gets a new id.
        pkMatchId = json.optInt(MatchMasterTable.pkMatchIDColumn);
        // optString yields an empty string for an absent key, so text fields built here are not
        // null. toJSON leaves out any key whose value was null, so such a field comes back as an
        // empty string after a round trip. A JSON null value is read as the four-letter text null.
        matchType = json.optString(MatchMasterTable.matchTypeColumn);
        inning = json.optInt(MatchMasterTable.inningColumn);
        currentInning = json.optInt(MatchMasterTable.currentInningColumn);
        ballType = json.optString(MatchMasterTable.ballTypeColumn);
        pitchType = json.optString(MatchMasterTable.pitchTypeColumn);
        matchResult = json.optString(MatchMasterTable.matchResultColumn);
        overs = json.optString(MatchMasterTable.oversColumn);
        balls = json.optInt(MatchMasterTable.ballsColumn);
        overReduce = json.optString(MatchMasterTable.overReduceColumn);
        isDL = json.optInt(MatchMasterTable.isDLColumn);
        matchDateTime = json.optString(MatchMasterTable.matchDateTimeColumn);
        matchEndDateTime = json.optString(MatchMasterTable.matchEndDateTimeColumn);
        fkCreatedBy = json.optInt(MatchMasterTable.fkCreatedByColumn);
        createdDate = json.optString(MatchMasterTable.createdDateColumn);
        modifiedDate = json.optString(MatchMasterTable.modifiedDateColumn);
        fkGroundId = json.optInt(MatchMasterTable.fkGroundIDColumn);
        fkCityId = json.optInt(MatchMasterTable.fkCityIDColumn);
        fkATeamID = json.optInt(MatchMasterTable.fkATeamIDColumn);
        teamAName = json.optString(MatchMasterTable.teamANameColumn);
        fkBTeamID = json.optInt(MatchMasterTable.fkBTeamIDColumn);
        teamBName = json.optString(MatchMasterTable.teamBNameColumn);
        fkTossWonTeamID = json.optInt(MatchMasterTable.fkTossWonTeamIDColumn);
        fkBatFirstTeamID = json.optInt(MatchMasterTable.fkBatFirstTeamIDColumn);
        fkFieldFirstTeamID = json.optInt(MatchMasterTable.fkFieldFirstTeamIDColumn);
        fkWonTeamID = json.optInt(MatchMasterTable.fkWonTeamIDColumn);
        type = json.optInt(MatchMasterTable.typeColumn);
        fkBFPlayerID = json.optInt(MatchMasterTable.fkBFPlayerIDColumn);
        fkPOMPlayerID = json.optInt(MatchMasterTable.fkPOMPlayerIDColumn);
        fkBBoPlayerID = json.optInt(MatchMasterTable.fkBBoPlayerIDColumn);
        fkBBaPlayerID = json.optInt(MatchMasterTable.fkBBaPlayerIDColumn);
        fkTournamentGroupID = json.optInt(MatchMasterTable.fkTournamentGroupIDColumn);
        fkTournamentId = json.optInt(MatchMasterTable.fkTournamentIDColumn);
        fkTournamentRoundID = json.optInt(MatchMasterTable.fkTournamentRoundIDColumn);
        fkPathID = json.optInt(MatchMasterTable.fkPathIDColumn);
        winBy = json.optString(MatchMasterTable.winByColumn);
        oversPerBowler = json.optInt(MatchMasterTable.oversPerBowlerColumn);
        ballsPerBowler = json.optInt(MatchMasterTable.ballsPerBowlerColumn);
        isVJD = json.optInt(MatchMasterTable.isVJDColumn);
        isSuperOver = json.optInt(MatchMasterTable.isSuperOverColumn);
        oversPerPair = json.optInt(MatchMasterTable.oversPerPairColumn);
        fkMatchCategoryMasterID = json.optInt(MatchMasterTable.fkMatchCategoryMasterIDColumn);
        fkMatchSubCategoryMasterID = json.optInt(MatchMasterTable.fkMatchSubCategoryMasterIDColumn);
        fkHomeTeamId = json.optInt(MatchMasterTable.fkHomeTeamIDColumn);
        // toJSON does not write these seven keys. After a round trip through it they come back as
        // empty strings, and they are filled only when the incoming JSON carries them from another
        // source.
        matchSummary = json.optString("match_summary");
        matchEvent = json.optString("match_event");
        followeeName = json.optString("followee_name");
        tournamentRoundName = json.optString("tournament_round_name");
        groundName = json.optString("ground_name");
        cityName = json.optString("city_name");
        matchStartTime = json.optString("match_start_time");
    }

    /**
     * The row values; the primary key only when the row has one, so an insert gets a new id.
     */
    public ContentValues getContentValueAll() {
        // Holds the whole row, so an update built from it rewrites every listed column, including
        // columns whose field is null, not just the ones that changed.
        ContentValues values = new ContentValues();
        // Example: a match from the default constructor has pkMatchId 0, so no key is put and the
        // database assigns one on insert. A loaded match with id 12 puts 12, so an update writes
        // the same key back and an insert asks for id 12.
        if (pkMatchId > 0) {
            values.put(MatchMasterTable.pkMatchIDColumn, pkMatchId);
        }
        // A null String field is stored as SQL NULL. The seven display-only fields are not part of
        // this set at all.
        values.put(MatchMasterTable.matchTypeColumn, matchType);
        values.put(MatchMasterTable.inningColumn, inning);
        values.put(MatchMasterTable.currentInningColumn, currentInning);
        values.put(MatchMasterTable.ballTypeColumn, ballType);
        values.put(MatchMasterTable.pitchTypeColumn, pitchType);
        values.put(MatchMasterTable.matchResultColumn, matchResult);
        values.put(MatchMasterTable.oversColumn, overs);
        values.put(MatchMasterTable.ballsColumn, balls);
        values.put(MatchMasterTable.overReduceColumn, overReduce);
        values.put(MatchMasterTable.isDLColumn, isDL);
        values.put(MatchMasterTable.matchDateTimeColumn, matchDateTime);
        values.put(MatchMasterTable.matchEndDateTimeColumn, matchEndDateTime);
        values.put(MatchMasterTable.fkCreatedByColumn, fkCreatedBy);
        values.put(MatchMasterTable.createdDateColumn, createdDate);
        values.put(MatchMasterTable.modifiedDateColumn, modifiedDate);
        values.put(MatchMasterTable.fkGroundIDColumn, fkGroundId);
        values.put(MatchMasterTable.fkCityIDColumn, fkCityId);
        values.put(MatchMasterTable.fkATeamIDColumn, fkATeamID);
        values.put(MatchMasterTable.teamANameColumn, teamAName);
        values.put(MatchMasterTable.fkBTeamIDColumn, fkBTeamID);
        values.put(MatchMasterTable.teamBNameColumn, teamBName);
        values.put(MatchMasterTable.fkTossWonTeamIDColumn, fkTossWonTeamID);
        values.put(MatchMasterTable.fkBatFirstTeamIDColumn, fkBatFirstTeamID);
        values.put(MatchMasterTable.fkFieldFirstTeamIDColumn, fkFieldFirstTeamID);
        values.put(MatchMasterTable.fkWonTeamIDColumn, fkWonTeamID);
        values.put(MatchMasterTable.typeColumn, type);
        values.put(MatchMasterTable.fkBFPlayerIDColumn, fkBFPlayerID);
        values.put(MatchMasterTable.fkPOMPlayerIDColumn, fkPOMPlayerID);
        values.put(MatchMasterTable.fkBBoPlayerIDColumn, fkBBoPlayerID);
        values.put(MatchMasterTable.fkBBaPlayerIDColumn, fkBBaPlayerID);
        values.put(MatchMasterTable.fkTournamentGroupIDColumn, fkTournamentGroupID);
        values.put(MatchMasterTable.fkTournamentIDColumn, fkTournamentId);
        values.put(MatchMasterTable.fkTournamentRoundIDColumn, fkTournamentRoundID);
        values.put(MatchMasterTable.fkPathIDColumn, fkPathID);
        values.put(MatchMasterTable.winByColumn, winBy);
        values.put(MatchMasterTable.oversPerBowlerColumn, oversPerBowler);
        values.put(MatchMasterTable.ballsPerBowlerColumn, ballsPerBowler);
        values.put(MatchMasterTable.isVJDColumn, isVJD);
        values.put(MatchMasterTable.isSuperOverColumn, isSuperOver);
        values.put(MatchMasterTable.oversPerPairColumn, oversPerPair);
        values.put(MatchMasterTable.fkMatchCategoryMasterIDColumn, fkMatchCategoryMasterID);
        values.put(MatchMasterTable.fkMatchSubCategoryMasterIDColumn, fkMatchSubCategoryMasterID);
        values.put(MatchMasterTable.fkHomeTeamIDColumn, fkHomeTeamId);
        return values;
    }

    /**
     * Returns exactly what getContentValueAll builds: a fresh object on each call, so callers may
     * change it without touching later results.
     */
    public ContentValues getContentValue() {
        return getContentValueAll();
    }

    /**
     * Writes the same forty-four table columns as getContentValueAll, under the column names the
     * JSON constructor reads back. The seven display fields are not included.
     */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        // org.json declares the checked JSONException on put, so the whole sequence is wrapped in
        // one block.
        try {
            // Unlike getContentValueAll, the id is written even when it is 0, so the JSON always
            // carries an id key.
            json.put(MatchMasterTable.pkMatchIDColumn, pkMatchId);
            // Putting a null String removes the key instead of storing JSON null. A reader then
            // sees the key as absent, and the JSON constructor turns it into an empty string.
            json.put(MatchMasterTable.matchTypeColumn, matchType);
            json.put(MatchMasterTable.inningColumn, inning);
            json.put(MatchMasterTable.currentInningColumn, currentInning);
            json.put(MatchMasterTable.ballTypeColumn, ballType);
            json.put(MatchMasterTable.pitchTypeColumn, pitchType);
            json.put(MatchMasterTable.matchResultColumn, matchResult);
            json.put(MatchMasterTable.oversColumn, overs);
            json.put(MatchMasterTable.ballsColumn, balls);
            json.put(MatchMasterTable.overReduceColumn, overReduce);
            json.put(MatchMasterTable.isDLColumn, isDL);
            json.put(MatchMasterTable.matchDateTimeColumn, matchDateTime);
            json.put(MatchMasterTable.matchEndDateTimeColumn, matchEndDateTime);
            json.put(MatchMasterTable.fkCreatedByColumn, fkCreatedBy);
            json.put(MatchMasterTable.createdDateColumn, createdDate);
            json.put(MatchMasterTable.modifiedDateColumn, modifiedDate);
            json.put(MatchMasterTable.fkGroundIDColumn, fkGroundId);
            json.put(MatchMasterTable.fkCityIDColumn, fkCityId);
            json.put(MatchMasterTable.fkATeamIDColumn, fkATeamID);
            json.put(MatchMasterTable.teamANameColumn, teamAName);
            json.put(MatchMasterTable.fkBTeamIDColumn, fkBTeamID);
            json.put(MatchMasterTable.teamBNameColumn, teamBName);
            json.put(MatchMasterTable.fkTossWonTeamIDColumn, fkTossWonTeamID);
            json.put(MatchMasterTable.fkBatFirstTeamIDColumn, fkBatFirstTeamID);
            json.put(MatchMasterTable.fkFieldFirstTeamIDColumn, fkFieldFirstTeamID);
            json.put(MatchMasterTable.fkWonTeamIDColumn, fkWonTeamID);
            json.put(MatchMasterTable.typeColumn, type);
            json.put(MatchMasterTable.fkBFPlayerIDColumn, fkBFPlayerID);
            json.put(MatchMasterTable.fkPOMPlayerIDColumn, fkPOMPlayerID);
            json.put(MatchMasterTable.fkBBoPlayerIDColumn, fkBBoPlayerID);
            json.put(MatchMasterTable.fkBBaPlayerIDColumn, fkBBaPlayerID);
            json.put(MatchMasterTable.fkTournamentGroupIDColumn, fkTournamentGroupID);
            json.put(MatchMasterTable.fkTournamentIDColumn, fkTournamentId);
            json.put(MatchMasterTable.fkTournamentRoundIDColumn, fkTournamentRoundID);
            json.put(MatchMasterTable.fkPathIDColumn, fkPathID);
            json.put(MatchMasterTable.winByColumn, winBy);
            json.put(MatchMasterTable.oversPerBowlerColumn, oversPerBowler);
            json.put(MatchMasterTable.ballsPerBowlerColumn, ballsPerBowler);
            json.put(MatchMasterTable.isVJDColumn, isVJD);
            json.put(MatchMasterTable.isSuperOverColumn, isSuperOver);
            json.put(MatchMasterTable.oversPerPairColumn, oversPerPair);
            json.put(MatchMasterTable.fkMatchCategoryMasterIDColumn, fkMatchCategoryMasterID);
            json.put(MatchMasterTable.fkMatchSubCategoryMasterIDColumn, fkMatchSubCategoryMasterID);
            json.put(MatchMasterTable.fkHomeTeamIDColumn, fkHomeTeamId);
        } catch (JSONException e) {
            // On a failure the keys put so far stay in the object and it is still returned, so
            // callers get no signal beyond the printed stack trace.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The innings state: current inning, super over, result and the end of the match.
     */
    public ContentValues getContentValueInning() {
        // Only these seven columns go into the result, so an update with them leaves teams, toss,
        // format and every other stored column as they were.
        ContentValues values = new ContentValues();
        values.put(MatchMasterTable.currentInningColumn, currentInning);
        values.put(MatchMasterTable.isSuperOverColumn, isSuperOver);
        values.put(MatchMasterTable.fkWonTeamIDColumn, fkWonTeamID);
        values.put(MatchMasterTable.winByColumn, winBy);
        values.put(MatchMasterTable.matchResultColumn, matchResult);
        values.put(MatchMasterTable.matchEndDateTimeColumn, matchEndDateTime);
        // The modified date is the time of this call from AppUtils, not the modifiedDate field.
        // This method does not update that field, so reading it afterwards still gives the older
        // value.
        values.put(MatchMasterTable.modifiedDateColumn, AppUtils.getCurrentDateTime());
        return values;
    }

    /**
     * The DLS state: whether DLS applies and the overs the match was cut to.
     */
    public ContentValues getContentValueForDL() {
        // Four match columns plus the modified date. An update built from this leaves the rest of
        // the row untouched, including the current inning and the result.
        ContentValues values = new ContentValues();
        values.put(MatchMasterTable.isDLColumn, isDL);
        values.put(MatchMasterTable.isVJDColumn, isVJD);
        values.put(MatchMasterTable.overReduceColumn, overReduce);
        values.put(MatchMasterTable.oversColumn, overs);
        // Stamped with the current time in the same way as getContentValueInning, again without
        // changing the modifiedDate field.
        values.put(MatchMasterTable.modifiedDateColumn, AppUtils.getCurrentDateTime());
        return values;
    }

    /**
     * An update built from this changes just three columns: the super-over flag, the current
     * inning and a fresh modified date.
     */
    public ContentValues getContentValueSuperOver() {
        ContentValues values = new ContentValues();
        values.put(MatchMasterTable.isSuperOverColumn, isSuperOver);
        values.put(MatchMasterTable.currentInningColumn, currentInning);
        values.put(MatchMasterTable.modifiedDateColumn, AppUtils.getCurrentDateTime());
        return values;
    }

    public int getPkMatchId() {
        return pkMatchId;
    }

    /**
     * Setting a value above zero makes getContentValueAll include the key column in later results.
     */
    public void setPkMatchId(int pkMatchId) {
        this.pkMatchId = pkMatchId;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getCurrentInning() {
        return currentInning;
    }

    public void setCurrentInning(int currentInning) {
        this.currentInning = currentInning;
    }

    public String getBallType() {
        return ballType;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public String getPitchType() {
        return pitchType;
    }

    public void setPitchType(String pitchType) {
        this.pitchType = pitchType;
    }

    public String getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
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

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public String getOverReduce() {
        return overReduce;
    }

    public void setOverReduce(String overReduce) {
        this.overReduce = overReduce;
    }

    /**
     * Returned as the raw int from the column or JSON. No mapping to a boolean happens here, so
     * callers compare the number themselves.
     */
    public int getIsDL() {
        return isDL;
    }

    public void setIsDL(int isDL) {
        this.isDL = isDL;
    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public void setMatchDateTime(String matchDateTime) {
        this.matchDateTime = matchDateTime;
    }

    public String getMatchEndDateTime() {
        return matchEndDateTime;
    }

    /**
     * getContentValueInning copies this field as it stands, so it must be set before that method
     * is called for the end time to reach the table.
     */
    public void setMatchEndDateTime(String matchEndDateTime) {
        this.matchEndDateTime = matchEndDateTime;
    }

    public int getFkCreatedBy() {
        return fkCreatedBy;
    }

    public void setFkCreatedBy(int fkCreatedBy) {
        this.fkCreatedBy = fkCreatedBy;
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

    public int getFkGroundId() {
        return fkGroundId;
    }

    public void setFkGroundId(int fkGroundId) {
        this.fkGroundId = fkGroundId;
    }

    public int getFkCityId() {
        return fkCityId;
    }

    public void setFkCityId(int fkCityId) {
        this.fkCityId = fkCityId;
    }

    public int getFkATeamID() {
        return fkATeamID;
    }

    public void setFkATeamID(int fkATeamID) {
        this.fkATeamID = fkATeamID;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public int getFkBTeamID() {
        return fkBTeamID;
    }

    public void setFkBTeamID(int fkBTeamID) {
        this.fkBTeamID = fkBTeamID;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    public int getFkTossWonTeamID() {
        return fkTossWonTeamID;
    }

    public void setFkTossWonTeamID(int fkTossWonTeamID) {
        this.fkTossWonTeamID = fkTossWonTeamID;
    }

    public int getFkBatFirstTeamID() {
        return fkBatFirstTeamID;
    }

    public void setFkBatFirstTeamID(int fkBatFirstTeamID) {
        this.fkBatFirstTeamID = fkBatFirstTeamID;
    }

    public int getFkFieldFirstTeamID() {
        return fkFieldFirstTeamID;
    }

    public void setFkFieldFirstTeamID(int fkFieldFirstTeamID) {
        this.fkFieldFirstTeamID = fkFieldFirstTeamID;
    }

    public int getFkWonTeamID() {
        return fkWonTeamID;
    }

    public void setFkWonTeamID(int fkWonTeamID) {
        this.fkWonTeamID = fkWonTeamID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFkBFPlayerID() {
        return fkBFPlayerID;
    }

    public void setFkBFPlayerID(int fkBFPlayerID) {
        this.fkBFPlayerID = fkBFPlayerID;
    }

    public int getFkPOMPlayerID() {
        return fkPOMPlayerID;
    }

    public void setFkPOMPlayerID(int fkPOMPlayerID) {
        this.fkPOMPlayerID = fkPOMPlayerID;
    }

    public int getFkBBoPlayerID() {
        return fkBBoPlayerID;
    }

    public void setFkBBoPlayerID(int fkBBoPlayerID) {
        this.fkBBoPlayerID = fkBBoPlayerID;
    }

    public int getFkBBaPlayerID() {
        return fkBBaPlayerID;
    }

    public void setFkBBaPlayerID(int fkBBaPlayerID) {
        this.fkBBaPlayerID = fkBBaPlayerID;
    }

    public int getFkTournamentGroupID() {
        return fkTournamentGroupID;
    }

    public void setFkTournamentGroupID(int fkTournamentGroupID) {
        this.fkTournamentGroupID = fkTournamentGroupID;
    }

    public int getFkTournamentId() {
        return fkTournamentId;
    }

    public void setFkTournamentId(int fkTournamentId) {
        this.fkTournamentId = fkTournamentId;
    }

    public int getFkTournamentRoundID() {
        return fkTournamentRoundID;
    }

    public void setFkTournamentRoundID(int fkTournamentRoundID) {
        this.fkTournamentRoundID = fkTournamentRoundID;
    }

    public int getFkPathID() {
        return fkPathID;
    }

    public void setFkPathID(int fkPathID) {
        this.fkPathID = fkPathID;
    }

    public String getWinBy() {
        return winBy;
    }

    /**
     * Returns the same field as getWinBy, so either spelling gives the same value.
     */
    public String getWinby() {
        return winBy;
    }

    public void setWinBy(String winBy) {
        this.winBy = winBy;
    }

    public int getOversPerBowler() {
        return oversPerBowler;
    }

    public void setOversPerBowler(int oversPerBowler) {
        this.oversPerBowler = oversPerBowler;
    }

    public int getBallsPerBowler() {
        return ballsPerBowler;
    }

    public void setBallsPerBowler(int ballsPerBowler) {
        this.ballsPerBowler = ballsPerBowler;
    }

    public int getIsVJD() {
        return isVJD;
    }

    public void setIsVJD(int isVJD) {
        this.isVJD = isVJD;
    }

    public int getIsSuperOver() {
        return isSuperOver;
    }

    public void setIsSuperOver(int isSuperOver) {
        this.isSuperOver = isSuperOver;
    }

    public int getOversPerPair() {
        return oversPerPair;
    }

    public void setOversPerPair(int oversPerPair) {
        this.oversPerPair = oversPerPair;
    }

    public int getFkMatchCategoryMasterID() {
        return fkMatchCategoryMasterID;
    }

    public void setFkMatchCategoryMasterID(int fkMatchCategoryMasterID) {
        this.fkMatchCategoryMasterID = fkMatchCategoryMasterID;
    }

    public int getFkMatchSubCategoryMasterID() {
        return fkMatchSubCategoryMasterID;
    }

    public void setFkMatchSubCategoryMasterID(int fkMatchSubCategoryMasterID) {
        this.fkMatchSubCategoryMasterID = fkMatchSubCategoryMasterID;
    }

    public int getFkHomeTeamId() {
        return fkHomeTeamId;
    }

    public void setFkHomeTeamId(int fkHomeTeamId) {
        this.fkHomeTeamId = fkHomeTeamId;
    }

    /**
     * Filled only from the cursor's extra columns, JSON, a parcel or this setter. No ContentValues
     * or toJSON output in this class carries it.
     */
    public String getMatchSummary() {
        return matchSummary;
    }

    public void setMatchSummary(String matchSummary) {
        this.matchSummary = matchSummary;
    }

    public String getMatchEvent() {
        return matchEvent;
    }

    public void setMatchEvent(String matchEvent) {
        this.matchEvent = matchEvent;
    }

    public String getFolloweeName() {
        return followeeName;
    }

    public void setFolloweeName(String followeeName) {
        this.followeeName = followeeName;
    }

    public String getTournamentRoundName() {
        return tournamentRoundName;
    }

    public void setTournamentRoundName(String tournamentRoundName) {
        this.tournamentRoundName = tournamentRoundName;
    }

    public String getGroundName() {
        return groundName;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getMatchStartTime() {
        return matchStartTime;
    }

    public void setMatchStartTime(String matchStartTime) {
        this.matchStartTime = matchStartTime;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with the same int or String
     * type at each step. One read out of place shifts every later field and mixes ints with
     * strings.
     */
    protected Match(Parcel in) {
        pkMatchId = in.readInt();
        matchType = in.readString();
        inning = in.readInt();
        currentInning = in.readInt();
        ballType = in.readString();
        pitchType = in.readString();
        matchResult = in.readString();
        overs = in.readString();
        balls = in.readInt();
        overReduce = in.readString();
        isDL = in.readInt();
        matchDateTime = in.readString();
        matchEndDateTime = in.readString();
        fkCreatedBy = in.readInt();
        createdDate = in.readString();
        modifiedDate = in.readString();
        fkGroundId = in.readInt();
        fkCityId = in.readInt();
        fkATeamID = in.readInt();
        teamAName = in.readString();
        fkBTeamID = in.readInt();
        teamBName = in.readString();
        fkTossWonTeamID = in.readInt();
        fkBatFirstTeamID = in.readInt();
        fkFieldFirstTeamID = in.readInt();
        fkWonTeamID = in.readInt();
        type = in.readInt();
        fkBFPlayerID = in.readInt();
        fkPOMPlayerID = in.readInt();
        fkBBoPlayerID = in.readInt();
        fkBBaPlayerID = in.readInt();
        fkTournamentGroupID = in.readInt();
        fkTournamentId = in.readInt();
        fkTournamentRoundID = in.readInt();
        fkPathID = in.readInt();
        winBy = in.readString();
        oversPerBowler = in.readInt();
        ballsPerBowler = in.readInt();
        isVJD = in.readInt();
        isSuperOver = in.readInt();
        oversPerPair = in.readInt();
        fkMatchCategoryMasterID = in.readInt();
        fkMatchSubCategoryMasterID = in.readInt();
        fkHomeTeamId = in.readInt();
        // Unlike the table and JSON forms, the parcel does carry the seven display fields, so a
        // copy rebuilt from a parcel keeps them.
        matchSummary = in.readString();
        matchEvent = in.readString();
        followeeName = in.readString();
        tournamentRoundName = in.readString();
        groundName = in.readString();
        cityName = in.readString();
        matchStartTime = in.readString();
    }

    /**
     * Writes all fifty-one fields in a fixed order that the Parcel constructor mirrors. A new
     * field has to be added at the same position in both, or every later value is read into the
     * wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pkMatchId);
        // writeString accepts null and readString gives null back, so null text fields survive the
        // parcel unchanged, unlike the JSON path where they become empty strings.
        dest.writeString(matchType);
        dest.writeInt(inning);
        dest.writeInt(currentInning);
        dest.writeString(ballType);
        dest.writeString(pitchType);
        dest.writeString(matchResult);
        dest.writeString(overs);
        dest.writeInt(balls);
        dest.writeString(overReduce);
        dest.writeInt(isDL);
        dest.writeString(matchDateTime);
        dest.writeString(matchEndDateTime);
        dest.writeInt(fkCreatedBy);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
        dest.writeInt(fkGroundId);
        dest.writeInt(fkCityId);
        dest.writeInt(fkATeamID);
        dest.writeString(teamAName);
        dest.writeInt(fkBTeamID);
        dest.writeString(teamBName);
        dest.writeInt(fkTossWonTeamID);
        dest.writeInt(fkBatFirstTeamID);
        dest.writeInt(fkFieldFirstTeamID);
        dest.writeInt(fkWonTeamID);
        dest.writeInt(type);
        dest.writeInt(fkBFPlayerID);
        dest.writeInt(fkPOMPlayerID);
        dest.writeInt(fkBBoPlayerID);
        dest.writeInt(fkBBaPlayerID);
        dest.writeInt(fkTournamentGroupID);
        dest.writeInt(fkTournamentId);
        dest.writeInt(fkTournamentRoundID);
        dest.writeInt(fkPathID);
        dest.writeString(winBy);
        dest.writeInt(oversPerBowler);
        dest.writeInt(ballsPerBowler);
        dest.writeInt(isVJD);
        dest.writeInt(isSuperOver);
        dest.writeInt(oversPerPair);
        dest.writeInt(fkMatchCategoryMasterID);
        dest.writeInt(fkMatchSubCategoryMasterID);
        dest.writeInt(fkHomeTeamId);
        dest.writeString(matchSummary);
        dest.writeString(matchEvent);
        dest.writeString(followeeName);
        dest.writeString(tournamentRoundName);
        dest.writeString(groundName);
        dest.writeString(cityName);
        dest.writeString(matchStartTime);
    }

    /**
     * No file descriptors are written into the parcel, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances from a parcel, so
     * the name and the public static modifiers must stay.
     */
    public static final Creator<Match> CREATOR = new Creator<Match>() {
        @Override
        public Match createFromParcel(Parcel in) {
            return new Match(in);
        }

        @Override
        public Match[] newArray(int size) {
            return new Match[size];
        }
    };
}
