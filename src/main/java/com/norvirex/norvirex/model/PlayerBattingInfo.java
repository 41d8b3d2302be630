/*
 * Keeps one batter's running innings figures (runs, balls, run-kind counts, strike rate, dismissal
 * and strike status) and converts them between a SQLite row, org.json, a Parcel and a copy. Per
 * ball, updateRunScored credits runs when the ScoringRule allows, updateBallFaced counts the ball
 * and recomputes SR from the totals, and updateDotBall counts dots; calling updateBallFaced last
 * makes SR include that ball's runs. The getContentValue*Update methods then build partial row
 * updates holding only the columns each step touches, while getContentValues builds the full row.
 * status, switched by setStriker, setNonStriker and setOut, marks striker, non-striker or neither.
 * JSON keys and database columns share the BattingInfoTable names.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import app.database.BattingInfoTable;
import app.database.CursorReader;
import org.json.JSONException;
import org.json.JSONObject;
import utils.AppUtils;

/**
 * A batter's innings in a match (tbl_MatchPlayerBat). status is "SB" for the striker, "NSB" for the non-striker and empty otherwise.
 */
public class PlayerBattingInfo implements Parcelable {

    /**
     * pkPlayerBatId is the row key, a long to match SQLite row ids; a value of 0 or less is left
     * out of getContentValues.
     */
    private long pkPlayerBatId;
    private int fkMatchId;
    private int fkTeamId;
    private int fkPlayerId;
    private int inning;
    private int position;
    private int ballFaced;
    private int runScored;
    private int bonusRun;
    private int singles;
    private int doubles;
    private int triples;
    private int fours;
    private int sixes;
    private int dotBalls;
    private int rn0s;
    /**
     * rn0s to rn6s count balls by runs taken, kept beside dotBalls, singles, doubles, triples,
     * fours and sixes; updateRunScored and updateDotBall raise both sets together, except that a
     * four or six not flagged as a boundary raises only rn4s or rn6s.
     */
    private int rn1s;
    private int rn2s;
    private int rn3s;
    private int rn4s;
    private int rn6s;
    private int minutesBatted;
    /**
     * SR is the strike rate, runs per 100 balls faced, recomputed by updateBallFaced.
     */
    private double SR;
    /**
     * Dismissal fields hold the type id and the player ids of bowler, keeper and two fielders, set
     * through setOut or the setters; all default to 0.
     */
    private int fkDismissTypeId;
    private int fkBowlerId;
    private int fkWKPlayerId;
    private int fkDAP1PlayerId;
    private int fkDAP2PlayerId;
    private int pair;
    private int isBrilliantCatch;
    private String outOther;
    /**
     * status drives isStriker and isNonStriker; only SB and NSB count, compared ignoring case, and
     * any other value, null included, means neither.
     */
    private String status;
    private String createdDate;
    private String modifiedDate;

    public PlayerBattingInfo() {
    }

    /**
     * Reads the cursor's current row, each column looked up by its BattingInfoTable name; the key
     * is read with getLong to match the long field, SR with getDouble so a stored fraction such as
     * 125.5 survives.
     */
    public PlayerBattingInfo(Cursor cursor) {
        pkPlayerBatId = CursorReader.getLong(cursor, BattingInfoTable.pkPlayerBatIDColumn);
        fkMatchId = CursorReader.getInt(cursor, BattingInfoTable.fkMatchIDColumn);
        fkTeamId = CursorReader.getInt(cursor, BattingInfoTable.fkTeamIDColumn);
        fkPlayerId = CursorReader.getInt(cursor, BattingInfoTable.fkPlayerIDColumn);
        inning = CursorReader.getInt(cursor, BattingInfoTable.inningColumn);
        position = CursorReader.getInt(cursor, BattingInfoTable.positionColumn);
        ballFaced = CursorReader.getInt(cursor, BattingInfoTable.ballFacedColumn);
        runScored = CursorReader.getInt(cursor, BattingInfoTable.runScoredColumn);
        bonusRun = CursorReader.getInt(cursor, BattingInfoTable.bonusRunColumn);
        singles = CursorReader.getInt(cursor, BattingInfoTable.singlesColumn);
        doubles = CursorReader.getInt(cursor, BattingInfoTable.doublesColumn);
        triples = CursorReader.getInt(cursor, BattingInfoTable.triplesColumn);
        fours = CursorReader.getInt(cursor, BattingInfoTable.foursColumn);
        sixes = CursorReader.getInt(cursor, BattingInfoTable.sixesColumn);
        dotBalls = CursorReader.getInt(cursor, BattingInfoTable.dotBallsColumn);
        rn0s = CursorReader.getInt(cursor, BattingInfoTable.rn0sColumn);
        rn1s = CursorReader.getInt(cursor, BattingInfoTable.rn1sColumn);
        rn2s = CursorReader.getInt(cursor, BattingInfoTable.rn2sColumn);
        rn3s = CursorReader.getInt(cursor, BattingInfoTable.rn3sColumn);
        rn4s = CursorReader.getInt(cursor, BattingInfoTable.rn4sColumn);
        rn6s = CursorReader.getInt(cursor, BattingInfoTable.rn6sColumn);
        minutesBatted = CursorReader.getInt(cursor, BattingInfoTable.minutesBattedColumn);
        SR = CursorReader.getDouble(cursor, BattingInfoTable.SRColumn);
        fkDismissTypeId = CursorReader.getInt(cursor, BattingInfoTable.fkDismissTypeIDColumn);
        fkBowlerId = CursorReader.getInt(cursor, BattingInfoTable.fkBowlerPlayerIDColumn);
        fkWKPlayerId = CursorReader.getInt(cursor, BattingInfoTable.fkWKPlayerIDColumn);
        fkDAP1PlayerId = CursorReader.getInt(cursor, BattingInfoTable.fkDAP1PlayerIDColumn);
        fkDAP2PlayerId = CursorReader.getInt(cursor, BattingInfoTable.fkDAP2PlayerIDColumn);
        pair = CursorReader.getInt(cursor, BattingInfoTable.pairColumn);
        isBrilliantCatch = CursorReader.getInt(cursor, BattingInfoTable.isBrilliantCatchColumn);
        outOther = CursorReader.getString(cursor, BattingInfoTable.outOtherColumn);
        status = CursorReader.getString(cursor, BattingInfoTable.statusColumn);
        createdDate = CursorReader.getString(cursor, BattingInfoTable.createdDateColumn);
        modifiedDate = CursorReader.getString(cursor, BattingInfoTable.modifiedDateColumn);
    }

    /**
     * Reads a row as written by toJSON (keys are the column names).
     */
    public PlayerBattingInfo(JSONObject json) {
        // The opt readers never throw on a missing key: a missing or unparsable number gives 0 and
        // a missing string gives an empty string rather than null.
        pkPlayerBatId = json.optLong(BattingInfoTable.pkPlayerBatIDColumn);
        fkMatchId = json.optInt(BattingInfoTable.fkMatchIDColumn);
        fkTeamId = json.optInt(BattingInfoTable.fkTeamIDColumn);
        fkPlayerId = json.optInt(BattingInfoTable.fkPlayerIDColumn);
        inning = json.optInt(BattingInfoTable.inningColumn);
        position = json.optInt(BattingInfoTable.positionColumn);
        ballFaced = json.optInt(BattingInfoTable.ballFacedColumn);
        runScored = json.optInt(BattingInfoTable.runScoredColumn);
        bonusRun = json.optInt(BattingInfoTable.bonusRunColumn);
        singles = json.optInt(BattingInfoTable.singlesColumn);
        doubles = json.optInt(BattingInfoTable.doublesColumn);
        triples = json.optInt(BattingInfoTable.triplesColumn);
        fours = json.optInt(BattingInfoTable.foursColumn);
        sixes = json.optInt(BattingInfoTable.sixesColumn);
        dotBalls = json.optInt(BattingInfoTable.dotBallsColumn);
        rn0s = json.optInt(BattingInfoTable.rn0sColumn);
        rn1s = json.optInt(BattingInfoTable.rn1sColumn);
        rn2s = json.optInt(BattingInfoTable.rn2sColumn);
        rn3s = json.optInt(BattingInfoTable.rn3sColumn);
        rn4s = json.optInt(BattingInfoTable.rn4sColumn);
        rn6s = json.optInt(BattingInfoTable.rn6sColumn);
        minutesBatted = json.optInt(BattingInfoTable.minutesBattedColumn);
        // The explicit 0 matters, because optDouble without a default gives NaN for a missing key,
        // and a NaN SR would later make toJSON's put throw.
        SR = json.optDouble(BattingInfoTable.SRColumn, 0);
        fkDismissTypeId = json.optInt(BattingInfoTable.fkDismissTypeIDColumn);
        fkBowlerId = json.optInt(BattingInfoTable.fkBowlerPlayerIDColumn);
        fkWKPlayerId = json.optInt(BattingInfoTable.fkWKPlayerIDColumn);
        fkDAP1PlayerId = json.optInt(BattingInfoTable.fkDAP1PlayerIDColumn);
        fkDAP2PlayerId = json.optInt(BattingInfoTable.fkDAP2PlayerIDColumn);
        pair = json.optInt(BattingInfoTable.pairColumn);
        isBrilliantCatch = json.optInt(BattingInfoTable.isBrilliantCatchColumn);
        outOther = json.optString(BattingInfoTable.outOtherColumn);
        status = json.optString(BattingInfoTable.statusColumn);
        createdDate = json.optString(BattingInfoTable.createdDateColumn);
        modifiedDate = json.optString(BattingInfoTable.modifiedDateColumn);
    }

    /**
     * The row values; the primary key only when the row has one, so an insert gets a new id.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // Example: a new row with id 0 carries no key column and SQLite assigns one, while a row
        // read back with id 12 keeps 12 in the values.
        if (pkPlayerBatId > 0) {
            values.put(BattingInfoTable.pkPlayerBatIDColumn, pkPlayerBatId);
        }
        values.put(BattingInfoTable.fkMatchIDColumn, fkMatchId);
        values.put(BattingInfoTable.fkTeamIDColumn, fkTeamId);
        values.put(BattingInfoTable.fkPlayerIDColumn, fkPlayerId);
        values.put(BattingInfoTable.inningColumn, inning);
        values.put(BattingInfoTable.positionColumn, position);
        values.put(BattingInfoTable.ballFacedColumn, ballFaced);
        values.put(BattingInfoTable.runScoredColumn, runScored);
        values.put(BattingInfoTable.bonusRunColumn, bonusRun);
        values.put(BattingInfoTable.singlesColumn, singles);
        values.put(BattingInfoTable.doublesColumn, doubles);
        values.put(BattingInfoTable.triplesColumn, triples);
        values.put(BattingInfoTable.foursColumn, fours);
        values.put(BattingInfoTable.sixesColumn, sixes);
        values.put(BattingInfoTable.dotBallsColumn, dotBalls);
        values.put(BattingInfoTable.rn0sColumn, rn0s);
        values.put(BattingInfoTable.rn1sColumn, rn1s);
        values.put(BattingInfoTable.rn2sColumn, rn2s);
        values.put(BattingInfoTable.rn3sColumn, rn3s);
        values.put(BattingInfoTable.rn4sColumn, rn4s);
        values.put(BattingInfoTable.rn6sColumn, rn6s);
        values.put(BattingInfoTable.minutesBattedColumn, minutesBatted);
        values.put(BattingInfoTable.SRColumn, SR);
        values.put(BattingInfoTable.fkDismissTypeIDColumn, fkDismissTypeId);
        values.put(BattingInfoTable.fkBowlerPlayerIDColumn, fkBowlerId);
        values.put(BattingInfoTable.fkWKPlayerIDColumn, fkWKPlayerId);
        values.put(BattingInfoTable.fkDAP1PlayerIDColumn, fkDAP1PlayerId);
        values.put(BattingInfoTable.fkDAP2PlayerIDColumn, fkDAP2PlayerId);
        values.put(BattingInfoTable.pairColumn, pair);
        values.put(BattingInfoTable.isBrilliantCatchColumn, isBrilliantCatch);
        // A null string is stored as SQL NULL.
        values.put(BattingInfoTable.outOtherColumn, outOther);
        values.put(BattingInfoTable.statusColumn, status);
        values.put(BattingInfoTable.createdDateColumn, createdDate);
        values.put(BattingInfoTable.modifiedDateColumn, modifiedDate);
        return values;
    }

    /**
     * Builds a JSON object keyed by the same column names the JSON constructor reads, so toJSON
     * then new PlayerBattingInfo(json) restores every number; a null string is dropped by put and
     * comes back as an empty string.
     */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            // The key goes into JSON even when it is 0, unlike in getContentValues.
            json.put(BattingInfoTable.pkPlayerBatIDColumn, pkPlayerBatId);
            json.put(BattingInfoTable.fkMatchIDColumn, fkMatchId);
            json.put(BattingInfoTable.fkTeamIDColumn, fkTeamId);
            json.put(BattingInfoTable.fkPlayerIDColumn, fkPlayerId);
            json.put(BattingInfoTable.inningColumn, inning);
            json.put(BattingInfoTable.positionColumn, position);
            json.put(BattingInfoTable.ballFacedColumn, ballFaced);
            json.put(BattingInfoTable.runScoredColumn, runScored);
            json.put(BattingInfoTable.bonusRunColumn, bonusRun);
            json.put(BattingInfoTable.singlesColumn, singles);
            json.put(BattingInfoTable.doublesColumn, doubles);
            json.put(BattingInfoTable.triplesColumn, triples);
            json.put(BattingInfoTable.foursColumn, fours);
            json.put(BattingInfoTable.sixesColumn, sixes);
            json.put(BattingInfoTable.dotBallsColumn, dotBalls);
            json.put(BattingInfoTable.rn0sColumn, rn0s);
            json.put(BattingInfoTable.rn1sColumn, rn1s);
            json.put(BattingInfoTable.rn2sColumn, rn2s);
            json.put(BattingInfoTable.rn3sColumn, rn3s);
            json.put(BattingInfoTable.rn4sColumn, rn4s);
            json.put(BattingInfoTable.rn6sColumn, rn6s);
            json.put(BattingInfoTable.minutesBattedColumn, minutesBatted);
            json.put(BattingInfoTable.SRColumn, SR);
            json.put(BattingInfoTable.fkDismissTypeIDColumn, fkDismissTypeId);
            json.put(BattingInfoTable.fkBowlerPlayerIDColumn, fkBowlerId);
            json.put(BattingInfoTable.fkWKPlayerIDColumn, fkWKPlayerId);
            json.put(BattingInfoTable.fkDAP1PlayerIDColumn, fkDAP1PlayerId);
            json.put(BattingInfoTable.fkDAP2PlayerIDColumn, fkDAP2PlayerId);
            json.put(BattingInfoTable.pairColumn, pair);
            json.put(BattingInfoTable.isBrilliantCatchColumn, isBrilliantCatch);
            json.put(BattingInfoTable.outOtherColumn, outOther);
            json.put(BattingInfoTable.statusColumn, status);
            json.put(BattingInfoTable.createdDateColumn, createdDate);
            json.put(BattingInfoTable.modifiedDateColumn, modifiedDate);
        } catch (JSONException e) {
            // SR is the one value whose content can make put throw here (NaN or infinite); the
            // catch only logs, so the object is returned with the keys after the failing one
            // missing.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Copies every field; a null source leaves the new object at defaults, with all counts 0 and
     * strings null. String fields share the same references as the source.
     */
    public PlayerBattingInfo(PlayerBattingInfo from) {
        if (from == null) {
            return;
        }
        pkPlayerBatId = from.pkPlayerBatId;
        fkMatchId = from.fkMatchId;
        fkTeamId = from.fkTeamId;
        fkPlayerId = from.fkPlayerId;
        inning = from.inning;
        position = from.position;
        ballFaced = from.ballFaced;
        runScored = from.runScored;
        bonusRun = from.bonusRun;
        singles = from.singles;
        doubles = from.doubles;
        triples = from.triples;
        fours = from.fours;
        sixes = from.sixes;
        dotBalls = from.dotBalls;
        rn0s = from.rn0s;
        rn1s = from.rn1s;
        rn2s = from.rn2s;
        rn3s = from.rn3s;
        rn4s = from.rn4s;
        rn6s = from.rn6s;
        minutesBatted = from.minutesBatted;
        SR = from.SR;
        fkDismissTypeId = from.fkDismissTypeId;
        fkBowlerId = from.fkBowlerId;
        fkWKPlayerId = from.fkWKPlayerId;
        fkDAP1PlayerId = from.fkDAP1PlayerId;
        fkDAP2PlayerId = from.fkDAP2PlayerId;
        pair = from.pair;
        isBrilliantCatch = from.isBrilliantCatch;
        outOther = from.outOther;
        status = from.status;
        createdDate = from.createdDate;
        modifiedDate = from.modifiedDate;
    }

    public boolean isStriker() {
        // The constant goes first, so a null status returns false instead of throwing; lower-case
        // sb also counts as striker.
        return "SB".equalsIgnoreCase(status);
    }

    public boolean isNonStriker() {
        return "NSB".equalsIgnoreCase(status);
    }

    /**
     * Sets this batter's status only; the partner batter's object is not touched.
     */
    public void setStriker() {
        status = "SB";
    }

    public void setNonStriker() {
        status = "NSB";
    }

    /**
     * Records the dismissal: how out, the bowler and up to two fielders; the batter leaves the
     * crease.
     */
    public void setOut(int dismissTypeId, int bowlerId, int fielder1Id, int fielder2Id, String outOther) {
        // Only the fields named here change; keeper id and the brilliant-catch flag keep their
        // current values and are set apart, before getContentValueOutUpdate writes them with the
        // rest.
        fkDismissTypeId = dismissTypeId;
        fkBowlerId = bowlerId;
        fkDAP1PlayerId = fielder1Id;
        fkDAP2PlayerId = fielder2Id;
        this.outOther = outOther;
        // Clearing status takes the batter off both ends, so isStriker and isNonStriker both
        // become false.
        status = "";
    }

    /**
     * A dismissal type that leaves the batter not out (retired hurt, absent hurt); outOther holds
     * the not-out flag.
     */
    public void setNotOut(int dismissTypeId, int bowlerId, int fielder1Id, int fielder2Id, String outOther) {
        // Delegates wholly to setOut, so status is cleared here too; a not-out record differs only
        // by the values the caller passes.
        setOut(dismissTypeId, bowlerId, fielder1Id, fielder2Id, outOther);
    }

    /**
     * Adds the runs of a ball to the batter when the rule credits the batter, counting boundaries
     * and the run kind (the ball faced is counted apart, by ScoringManager).
     */
    public void updateRunScored(ScoringRule rule, BallStatistics ball) {
        // Takes the run and boundary flag from the ball record; a null ball throws
        // NullPointerException.
        updateRunScored(rule, ball.getRun(), ball.getIsBoundary());
    }

    /**
     * The same crediting for a super-over ball, reading its run and boundary flag.
     */
    public void updateRunScored(ScoringRule rule, BallByBallSuperOver ball) {
        updateRunScored(rule, ball.getRun(), ball.isBoundary());
    }

    private void updateRunScored(ScoringRule rule, int run, int isBoundary) {
        // When the rule's flag is anything but 1, no runs and no counters change.
        if (rule.getUpdateBatsmanScore() == 1) {
            runScored += run;
            // Boundary fours and sixes are tested first. Example: run 4 with isBoundary 1 adds 4
            // runs and raises fours and rn4s; a run of 5 or 0 adds its runs but raises no counter,
            // dots being counted by updateDotBall.
            if (isBoundary == 1 && run == 4) {
                fours++;
                rn4s++;
            } else if (isBoundary == 1 && run == 6) {
                sixes++;
                rn6s++;
            } else if (run == 1) {
                // For 1, 2 and 3 the boundary flag is not tested, so a 1 flagged as a boundary
                // still counts as a single.
                singles++;
                rn1s++;
            } else if (run == 2) {
                doubles++;
                rn2s++;
            } else if (run == 3) {
                triples++;
                rn3s++;
            } else if (run == 4) {
                // A 4 or 6 not flagged as a boundary, that is run in full, raises only the rn
                // counter, so fours and sixes hold boundary hits alone.
                rn4s++;
            } else if (run == 6) {
                rn6s++;
            }
        }
    }

    public void updateBallFaced() {
        // Counts the ball, then recomputes SR from the totals, so updateRunScored for the same
        // ball must come first to be included. Example: 30 runs after the 24th ball gives 30 *
        // 100.0 / 24 = 125.0; the double literal keeps the fraction that integer division would
        // drop.
        ballFaced++;
        SR = ballFaced == 0 ? 0 : runScored * 100.0 / ballFaced;
    }

    public void updateDotBall() {
        // Raises dotBalls and rn0s together but leaves ballFaced and SR alone; the ball itself is
        // counted by updateBallFaced.
        dotBalls++;
        rn0s++;
    }

    /**
     * Pair cricket: a dismissal costs the batter runs instead of the innings.
     */
    public void updateRunPairCricket(int runLoose) {
        // Subtracts with no floor, so runScored can go below zero; SR is not recomputed until the
        // next updateBallFaced.
        runScored -= runLoose;
    }

    /**
     * Partial update for a strike change: status plus a modifiedDate stamped when these values are
     * built, not when the update runs.
     */
    public ContentValues getContentValueStrikeUpdate() {
        ContentValues values = new ContentValues();
        values.put(BattingInfoTable.statusColumn, status);
        values.put(BattingInfoTable.modifiedDateColumn, AppUtils.getCurrentDateTime());
        return values;
    }

    /**
     * Partial update after setOut or setNotOut: dismissal columns, status and a fresh
     * modifiedDate; keeper and brilliant-catch values are written as they stand on the object, and
     * score columns are untouched.
     */
    public ContentValues getContentValueOutUpdate() {
        ContentValues values = new ContentValues();
        values.put(BattingInfoTable.statusColumn, status);
        values.put(BattingInfoTable.fkDismissTypeIDColumn, fkDismissTypeId);
        values.put(BattingInfoTable.fkBowlerPlayerIDColumn, fkBowlerId);
        values.put(BattingInfoTable.fkDAP1PlayerIDColumn, fkDAP1PlayerId);
        values.put(BattingInfoTable.fkDAP2PlayerIDColumn, fkDAP2PlayerId);
        values.put(BattingInfoTable.fkWKPlayerIDColumn, fkWKPlayerId);
        values.put(BattingInfoTable.isBrilliantCatchColumn, isBrilliantCatch);
        values.put(BattingInfoTable.outOtherColumn, outOther);
        values.put(BattingInfoTable.modifiedDateColumn, AppUtils.getCurrentDateTime());
        return values;
    }

    /**
     * Partial update for a scoring ball: every run and ball counter plus SR and a fresh
     * modifiedDate; dismissal columns, status and minutesBatted are not included.
     */
    public ContentValues getContentValueScoreUpdate() {
        ContentValues values = new ContentValues();
        values.put(BattingInfoTable.runScoredColumn, runScored);
        values.put(BattingInfoTable.ballFacedColumn, ballFaced);
        values.put(BattingInfoTable.bonusRunColumn, bonusRun);
        values.put(BattingInfoTable.singlesColumn, singles);
        values.put(BattingInfoTable.doublesColumn, doubles);
        values.put(BattingInfoTable.triplesColumn, triples);
        values.put(BattingInfoTable.foursColumn, fours);
        values.put(BattingInfoTable.sixesColumn, sixes);
        values.put(BattingInfoTable.dotBallsColumn, dotBalls);
        values.put(BattingInfoTable.rn0sColumn, rn0s);
        values.put(BattingInfoTable.rn1sColumn, rn1s);
        values.put(BattingInfoTable.rn2sColumn, rn2s);
        values.put(BattingInfoTable.rn3sColumn, rn3s);
        values.put(BattingInfoTable.rn4sColumn, rn4s);
        values.put(BattingInfoTable.rn6sColumn, rn6s);
        values.put(BattingInfoTable.SRColumn, SR);
        values.put(BattingInfoTable.modifiedDateColumn, AppUtils.getCurrentDateTime());
        return values;
    }

    /**
     * Covers only what updateBallFaced and updateDotBall change, plus SR and modifiedDate; the run
     * counters are left out.
     */
    public ContentValues getContentValueBallUpdate() {
        ContentValues values = new ContentValues();
        values.put(BattingInfoTable.ballFacedColumn, ballFaced);
        values.put(BattingInfoTable.dotBallsColumn, dotBalls);
        values.put(BattingInfoTable.rn0sColumn, rn0s);
        values.put(BattingInfoTable.SRColumn, SR);
        values.put(BattingInfoTable.modifiedDateColumn, AppUtils.getCurrentDateTime());
        return values;
    }

    /**
     * Writes minutesBatted alone; unlike the other partial updates it does not refresh
     * modifiedDate.
     */
    public ContentValues getContentValuesMinutesBated() {
        ContentValues values = new ContentValues();
        values.put(BattingInfoTable.minutesBattedColumn, minutesBatted);
        return values;
    }

    /**
     * The row as the sync sends it: the same keys as toJSON.
     */
    public JSONObject toJSONForSync() {
        // toJSON builds a new object on each call, so the caller may add sync fields without
        // touching another copy.
        return toJSON();
    }

    public long getPkPlayerBatId() {
        return pkPlayerBatId;
    }

    public void setPkPlayerBatId(long pkPlayerBatId) {
        this.pkPlayerBatId = pkPlayerBatId;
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

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getBallFaced() {
        return ballFaced;
    }

    public void setBallFaced(int ballFaced) {
        this.ballFaced = ballFaced;
    }

    public int getRunScored() {
        return runScored;
    }

    /**
     * SR is not recomputed here; it follows on the next updateBallFaced.
     */
    public void setRunScored(int runScored) {
        this.runScored = runScored;
    }

    public int getBonusRun() {
        return bonusRun;
    }

    public void setBonusRun(int bonusRun) {
        this.bonusRun = bonusRun;
    }

    public int getSingles() {
        return singles;
    }

    public void setSingles(int singles) {
        this.singles = singles;
    }

    public int getDoubles() {
        return doubles;
    }

    public void setDoubles(int doubles) {
        this.doubles = doubles;
    }

    public int getTriples() {
        return triples;
    }

    public void setTriples(int triples) {
        this.triples = triples;
    }

    public int getFours() {
        return fours;
    }

    public void setFours(int fours) {
        this.fours = fours;
    }

    public int getSixes() {
        return sixes;
    }

    public void setSixes(int sixes) {
        this.sixes = sixes;
    }

    public int getDotBalls() {
        return dotBalls;
    }

    public void setDotBalls(int dotBalls) {
        this.dotBalls = dotBalls;
    }

    public int getRn0s() {
        return rn0s;
    }

    public void setRn0s(int rn0s) {
        this.rn0s = rn0s;
    }

    public int getRn1s() {
        return rn1s;
    }

    public void setRn1s(int rn1s) {
        this.rn1s = rn1s;
    }

    public int getRn2s() {
        return rn2s;
    }

    public void setRn2s(int rn2s) {
        this.rn2s = rn2s;
    }

    public int getRn3s() {
        return rn3s;
    }

    public void setRn3s(int rn3s) {
        this.rn3s = rn3s;
    }

    public int getRn4s() {
        return rn4s;
    }

    public void setRn4s(int rn4s) {
        this.rn4s = rn4s;
    }

    public int getRn6s() {
        return rn6s;
    }

    public void setRn6s(int rn6s) {
        this.rn6s = rn6s;
    }

    public int getMinutesBatted() {
        return minutesBatted;
    }

    public void setMinutesBatted(int minutesBatted) {
        this.minutesBatted = minutesBatted;
    }

    public double getSR() {
        return SR;
    }

    /**
     * Stored as given; the next updateBallFaced overwrites it from runScored and ballFaced.
     */
    public void setSR(double SR) {
        this.SR = SR;
    }

    public int getFkDismissTypeId() {
        return fkDismissTypeId;
    }

    public void setFkDismissTypeId(int fkDismissTypeId) {
        this.fkDismissTypeId = fkDismissTypeId;
    }

    public int getFkBowlerId() {
        return fkBowlerId;
    }

    public void setFkBowlerId(int fkBowlerId) {
        this.fkBowlerId = fkBowlerId;
    }

    public int getFkWKPlayerId() {
        return fkWKPlayerId;
    }

    public void setFkWKPlayerId(int fkWKPlayerId) {
        this.fkWKPlayerId = fkWKPlayerId;
    }

    public int getFkDAP1PlayerId() {
        return fkDAP1PlayerId;
    }

    public void setFkDAP1PlayerId(int fkDAP1PlayerId) {
        this.fkDAP1PlayerId = fkDAP1PlayerId;
    }

    public int getFkDAP2PlayerId() {
        return fkDAP2PlayerId;
    }

    public void setFkDAP2PlayerId(int fkDAP2PlayerId) {
        this.fkDAP2PlayerId = fkDAP2PlayerId;
    }

    public int getPair() {
        return pair;
    }

    public void setPair(int pair) {
        this.pair = pair;
    }

    public int getIsBrilliantCatch() {
        return isBrilliantCatch;
    }

    public void setIsBrilliantCatch(int isBrilliantCatch) {
        this.isBrilliantCatch = isBrilliantCatch;
    }

    public String getOutOther() {
        return outOther;
    }

    public void setOutOther(String outOther) {
        this.outOther = outOther;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    /**
     * Reads fields in exactly the order writeToParcel writes them, with pkPlayerBatId as a long
     * and SR as a double; changing one list without the other shifts every later value.
     */
    protected PlayerBattingInfo(Parcel in) {
        pkPlayerBatId = in.readLong();
        fkMatchId = in.readInt();
        fkTeamId = in.readInt();
        fkPlayerId = in.readInt();
        inning = in.readInt();
        position = in.readInt();
        ballFaced = in.readInt();
        runScored = in.readInt();
        bonusRun = in.readInt();
        singles = in.readInt();
        doubles = in.readInt();
        triples = in.readInt();
        fours = in.readInt();
        sixes = in.readInt();
        dotBalls = in.readInt();
        rn0s = in.readInt();
        rn1s = in.readInt();
        rn2s = in.readInt();
        rn3s = in.readInt();
        rn4s = in.readInt();
        rn6s = in.readInt();
        minutesBatted = in.readInt();
        SR = in.readDouble();
        fkDismissTypeId = in.readInt();
        fkBowlerId = in.readInt();
        fkWKPlayerId = in.readInt();
        fkDAP1PlayerId = in.readInt();
        fkDAP2PlayerId = in.readInt();
        pair = in.readInt();
        isBrilliantCatch = in.readInt();
        // Strings may be null; writeString and readString carry null through.
        outOther = in.readString();
        status = in.readString();
        createdDate = in.readString();
        modifiedDate = in.readString();
    }

    /**
     * Writes the fields declared at the top of the class in the order the Parcel constructor reads
     * them; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pkPlayerBatId);
        dest.writeInt(fkMatchId);
        dest.writeInt(fkTeamId);
        dest.writeInt(fkPlayerId);
        dest.writeInt(inning);
        dest.writeInt(position);
        dest.writeInt(ballFaced);
        dest.writeInt(runScored);
        dest.writeInt(bonusRun);
        dest.writeInt(singles);
        dest.writeInt(doubles);
        dest.writeInt(triples);
        dest.writeInt(fours);
        dest.writeInt(sixes);
        dest.writeInt(dotBalls);
        dest.writeInt(rn0s);
        dest.writeInt(rn1s);
        dest.writeInt(rn2s);
        dest.writeInt(rn3s);
        dest.writeInt(rn4s);
        dest.writeInt(rn6s);
        dest.writeInt(minutesBatted);
        dest.writeDouble(SR);
        dest.writeInt(fkDismissTypeId);
        dest.writeInt(fkBowlerId);
        dest.writeInt(fkWKPlayerId);
        dest.writeInt(fkDAP1PlayerId);
        dest.writeInt(fkDAP2PlayerId);
        dest.writeInt(pair);
        dest.writeInt(isBrilliantCatch);
        dest.writeString(outOther);
        dest.writeString(status);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR to rebuild the object and arrays of it from a
     * Parcel.
     */
    public static final Creator<PlayerBattingInfo> CREATOR = new Creator<PlayerBattingInfo>() {
        @Override
        public PlayerBattingInfo createFromParcel(Parcel in) {
            return new PlayerBattingInfo(in);
        }

        @Override
        public PlayerBattingInfo[] newArray(int size) {
            return new PlayerBattingInfo[size];
        }
    };

    /** Bonus runs credited to the batter (bonusRun column). */
    private int bonusRuns;

    /**
     * Returns bonusRun, the same value as getBonusRun and the one held in the bonusRun column, the
     * Parcel and the JSON.
     */
    public int getBonusRuns() {
        return bonusRun;
    }

    /**
     * Writes bonusRun, so it has the same effect as setBonusRun.
     */
    public void setBonusRuns(int bonusRuns) {
        this.bonusRun = bonusRuns;
    }
}
