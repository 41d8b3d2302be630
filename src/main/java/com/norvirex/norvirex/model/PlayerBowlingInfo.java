/*
 * Holds one bowler's figures for one inning of a match and moves them between the database, JSON,
 * Android parcels and the live scoring flow. Instances come from a stored row via the cursor,
 * JSON, copy or parcel constructors, or are rebuilt by the aggregate constructor from sums over
 * ball rows. During scoring, the update methods change counters in memory one ball at a time. The
 * matching getContentValue methods then return only the changed columns plus a fresh modified
 * time, for a partial row update. The scoring updates that change balls or runs recompute the
 * economy, and those that change balls also rebuild the overs text.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import app.database.BowlingInfoTable;
import app.database.CursorReader;
import org.json.JSONException;
import org.json.JSONObject;
import utils.AppUtils;

/**
 * A bowler's figures in a match inning (tbl_MatchPlayerBowl).
 */
public class PlayerBowlingInfo implements Parcelable {

    /**
     * Row id; zero or negative means the row has not been stored yet, which getContentValues uses
     * to leave the key out of an insert.
     */
    private long pkPlayerBowlId;
    private int fkMatchId;
    private int fkTeamId;
    private int fkPlayerId;
    private int inning;
    /**
     * Text in the form whole overs, a dot, then leftover balls, rebuilt from balls by integer
     * division; for example, 13 balls gives "2.1".
     */
    private String overs;
    /**
     * The legal-ball count that overs and economyRate are derived from; updateRunGiven never
     * changes it.
     */
    private int balls;
    private int maidens;
    private int run;
    private int wickets;
    private int extraRun;
    private int wide;
    private int noBall;
    /**
     * Runs per six balls, computed as run * 6.0 / balls; for example, 25 runs off 20 balls gives
     * 7.5.
     */
    private double economyRate;
    private int dotBalls;
    private int fours;
    private int sixes;
    /**
     * Extra runs summed over wides only, kept apart from the noBall sum so each kind can be
     * reported on its own.
     */
    private int extraTypeRunWide;
    private int extraTypeRunNoBall;
    private int bonusRuns;
    /**
     * Moves in step with dotBalls in updateDots, and the aggregate constructor copies it into
     * dotBalls; rn4s and rn6s pair with fours and sixes the same way.
     */
    private int rn0s;
    private int rn4s;
    private int rn6s;
    private String createdDate;
    private String modifiedDate;

    public PlayerBowlingInfo() {
    }

    /**
     * Reads every column of a stored row by its name through CursorReader, so the cursor must be
     * positioned on a row of this table's shape.
     */
    public PlayerBowlingInfo(Cursor cursor) {
        pkPlayerBowlId = CursorReader.getLong(cursor, BowlingInfoTable.pkPlayerBowlIDColumn);
        fkMatchId = CursorReader.getInt(cursor, BowlingInfoTable.fkMatchIDColumn);
        fkTeamId = CursorReader.getInt(cursor, BowlingInfoTable.fkTeamIDColumn);
        fkPlayerId = CursorReader.getInt(cursor, BowlingInfoTable.fkPlayerIDColumn);
        inning = CursorReader.getInt(cursor, BowlingInfoTable.inningColumn);
        overs = CursorReader.getString(cursor, BowlingInfoTable.oversColumn);
        balls = CursorReader.getInt(cursor, BowlingInfoTable.ballsColumn);
        maidens = CursorReader.getInt(cursor, BowlingInfoTable.maidensColumn);
        run = CursorReader.getInt(cursor, BowlingInfoTable.runColumn);
        wickets = CursorReader.getInt(cursor, BowlingInfoTable.wicketsColumn);
        extraRun = CursorReader.getInt(cursor, BowlingInfoTable.extraRunColumn);
        wide = CursorReader.getInt(cursor, BowlingInfoTable.widesColumn);
        noBall = CursorReader.getInt(cursor, BowlingInfoTable.noBallColumn);
        economyRate = CursorReader.getDouble(cursor, BowlingInfoTable.economyRateColumn);
        dotBalls = CursorReader.getInt(cursor, BowlingInfoTable.dotBallsColumn);
        fours = CursorReader.getInt(cursor, BowlingInfoTable.foursColumn);
        sixes = CursorReader.getInt(cursor, BowlingInfoTable.sixesColumn);
        extraTypeRunWide = CursorReader.getInt(cursor, BowlingInfoTable.extraTypeRunWideColumn);
        extraTypeRunNoBall = CursorReader.getInt(cursor, BowlingInfoTable.extraTypeRunNoBallColumn);
        bonusRuns = CursorReader.getInt(cursor, BowlingInfoTable.bonusRunColumn);
        rn0s = CursorReader.getInt(cursor, BowlingInfoTable.rn0sColumn);
        rn4s = CursorReader.getInt(cursor, BowlingInfoTable.rn4sColumn);
        rn6s = CursorReader.getInt(cursor, BowlingInfoTable.rn6sColumn);
        createdDate = CursorReader.getString(cursor, BowlingInfoTable.createdDateColumn);
        modifiedDate = CursorReader.getString(cursor, BowlingInfoTable.modifiedDateColumn);
    }

    /**
     * Reads a row as written by toJSON (keys are the column names).
     */
    public PlayerBowlingInfo(JSONObject json) {
        // Missing keys give 0 for the numeric fields, so a partial object yields zeros rather than
        // failing.
        pkPlayerBowlId = json.optLong(BowlingInfoTable.pkPlayerBowlIDColumn);
        fkMatchId = json.optInt(BowlingInfoTable.fkMatchIDColumn);
        fkTeamId = json.optInt(BowlingInfoTable.fkTeamIDColumn);
        fkPlayerId = json.optInt(BowlingInfoTable.fkPlayerIDColumn);
        inning = json.optInt(BowlingInfoTable.inningColumn);
        overs = json.optString(BowlingInfoTable.oversColumn);
        balls = json.optInt(BowlingInfoTable.ballsColumn);
        maidens = json.optInt(BowlingInfoTable.maidensColumn);
        run = json.optInt(BowlingInfoTable.runColumn);
        wickets = json.optInt(BowlingInfoTable.wicketsColumn);
        extraRun = json.optInt(BowlingInfoTable.extraRunColumn);
        wide = json.optInt(BowlingInfoTable.widesColumn);
        noBall = json.optInt(BowlingInfoTable.noBallColumn);
        // The explicit 0 default is needed because org.json's optDouble without a default returns
        // NaN, which would then be written to the row.
        economyRate = json.optDouble(BowlingInfoTable.economyRateColumn, 0);
        dotBalls = json.optInt(BowlingInfoTable.dotBallsColumn);
        fours = json.optInt(BowlingInfoTable.foursColumn);
        sixes = json.optInt(BowlingInfoTable.sixesColumn);
        extraTypeRunWide = json.optInt(BowlingInfoTable.extraTypeRunWideColumn);
        extraTypeRunNoBall = json.optInt(BowlingInfoTable.extraTypeRunNoBallColumn);
        bonusRuns = json.optInt(BowlingInfoTable.bonusRunColumn);
        rn0s = json.optInt(BowlingInfoTable.rn0sColumn);
        rn4s = json.optInt(BowlingInfoTable.rn4sColumn);
        rn6s = json.optInt(BowlingInfoTable.rn6sColumn);
        createdDate = json.optString(BowlingInfoTable.createdDateColumn);
        modifiedDate = json.optString(BowlingInfoTable.modifiedDateColumn);
    }

    /**
     * The row values; the primary key only when the row has one, so an insert gets a new id.
     */
    public ContentValues getContentValues() {
        // Holds every column, unlike the partial update builders further down, so it suits a full
        // insert or replace.
        ContentValues values = new ContentValues();
        // The key is put only for a stored row; a new row with id 0 omits it so the database
        // assigns one.
        if (pkPlayerBowlId > 0) {
            values.put(BowlingInfoTable.pkPlayerBowlIDColumn, pkPlayerBowlId);
        }
        values.put(BowlingInfoTable.fkMatchIDColumn, fkMatchId);
        values.put(BowlingInfoTable.fkTeamIDColumn, fkTeamId);
        values.put(BowlingInfoTable.fkPlayerIDColumn, fkPlayerId);
        values.put(BowlingInfoTable.inningColumn, inning);
        values.put(BowlingInfoTable.oversColumn, overs);
        values.put(BowlingInfoTable.ballsColumn, balls);
        values.put(BowlingInfoTable.maidensColumn, maidens);
        values.put(BowlingInfoTable.runColumn, run);
        values.put(BowlingInfoTable.wicketsColumn, wickets);
        values.put(BowlingInfoTable.extraRunColumn, extraRun);
        values.put(BowlingInfoTable.widesColumn, wide);
        values.put(BowlingInfoTable.noBallColumn, noBall);
        values.put(BowlingInfoTable.economyRateColumn, economyRate);
        values.put(BowlingInfoTable.dotBallsColumn, dotBalls);
        values.put(BowlingInfoTable.foursColumn, fours);
        values.put(BowlingInfoTable.sixesColumn, sixes);
        values.put(BowlingInfoTable.extraTypeRunWideColumn, extraTypeRunWide);
        values.put(BowlingInfoTable.extraTypeRunNoBallColumn, extraTypeRunNoBall);
        values.put(BowlingInfoTable.bonusRunColumn, bonusRuns);
        values.put(BowlingInfoTable.rn0sColumn, rn0s);
        values.put(BowlingInfoTable.rn4sColumn, rn4s);
        values.put(BowlingInfoTable.rn6sColumn, rn6s);
        values.put(BowlingInfoTable.createdDateColumn, createdDate);
        values.put(BowlingInfoTable.modifiedDateColumn, modifiedDate);
        return values;
    }

    /**
     * Writes every field under its column name, which is the same key set the JSON constructor
     * reads back.
     */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put(BowlingInfoTable.pkPlayerBowlIDColumn, pkPlayerBowlId);
            json.put(BowlingInfoTable.fkMatchIDColumn, fkMatchId);
            json.put(BowlingInfoTable.fkTeamIDColumn, fkTeamId);
            json.put(BowlingInfoTable.fkPlayerIDColumn, fkPlayerId);
            json.put(BowlingInfoTable.inningColumn, inning);
            json.put(BowlingInfoTable.oversColumn, overs);
            json.put(BowlingInfoTable.ballsColumn, balls);
            json.put(BowlingInfoTable.maidensColumn, maidens);
            json.put(BowlingInfoTable.runColumn, run);
            json.put(BowlingInfoTable.wicketsColumn, wickets);
            json.put(BowlingInfoTable.extraRunColumn, extraRun);
            json.put(BowlingInfoTable.widesColumn, wide);
            json.put(BowlingInfoTable.noBallColumn, noBall);
            json.put(BowlingInfoTable.economyRateColumn, economyRate);
            json.put(BowlingInfoTable.dotBallsColumn, dotBalls);
            json.put(BowlingInfoTable.foursColumn, fours);
            json.put(BowlingInfoTable.sixesColumn, sixes);
            json.put(BowlingInfoTable.extraTypeRunWideColumn, extraTypeRunWide);
            json.put(BowlingInfoTable.extraTypeRunNoBallColumn, extraTypeRunNoBall);
            json.put(BowlingInfoTable.bonusRunColumn, bonusRuns);
            json.put(BowlingInfoTable.rn0sColumn, rn0s);
            json.put(BowlingInfoTable.rn4sColumn, rn4s);
            json.put(BowlingInfoTable.rn6sColumn, rn6s);
            json.put(BowlingInfoTable.createdDateColumn, createdDate);
            json.put(BowlingInfoTable.modifiedDateColumn, modifiedDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Copies field by field; the two date strings and overs are shared references, which is
     * harmless because String is immutable.
     */
    public PlayerBowlingInfo(PlayerBowlingInfo from) {
        // A null source leaves every field at its Java default: zero numbers and null strings.
        if (from == null) {
            return;
        }
        pkPlayerBowlId = from.pkPlayerBowlId;
        fkMatchId = from.fkMatchId;
        fkTeamId = from.fkTeamId;
        fkPlayerId = from.fkPlayerId;
        inning = from.inning;
        overs = from.overs;
        balls = from.balls;
        maidens = from.maidens;
        run = from.run;
        wickets = from.wickets;
        extraRun = from.extraRun;
        wide = from.wide;
        noBall = from.noBall;
        economyRate = from.economyRate;
        dotBalls = from.dotBalls;
        fours = from.fours;
        sixes = from.sixes;
        extraTypeRunWide = from.extraTypeRunWide;
        extraTypeRunNoBall = from.extraTypeRunNoBall;
        bonusRuns = from.bonusRuns;
        rn0s = from.rn0s;
        rn4s = from.rn4s;
        rn6s = from.rn6s;
        createdDate = from.createdDate;
        modifiedDate = from.modifiedDate;
    }

    /**
     * Figures of one bowler summed from the balls (a grouped query with the columns runs, balls,
     * wickets, wides, noBall, extraRun, extraTypeRunWide, extraTypeRunNoBall, rn0s, rn4s, rn6s);
     * the overs follow from the balls, the first and last ball times give the dates.
     */
    public PlayerBowlingInfo(Cursor cursor, int matchId, int inning, int teamId, int playerId, int maidens, String firstBallDate, String lastBallDate) {
        // Identity, maidens and the two dates come from the caller because the grouped query over
        // balls does not supply them.
        fkMatchId = matchId;
        this.inning = inning;
        fkTeamId = teamId;
        fkPlayerId = playerId;
        this.maidens = maidens;
        createdDate = firstBallDate;
        modifiedDate = lastBallDate;
        // Reads a column literally named "runs", not runColumn, so the grouped query must alias
        // its run sum with that exact name.
        run = CursorReader.getInt(cursor, "runs");
        balls = CursorReader.getInt(cursor, BowlingInfoTable.ballsColumn);
        wickets = CursorReader.getInt(cursor, BowlingInfoTable.wicketsColumn);
        wide = CursorReader.getInt(cursor, BowlingInfoTable.widesColumn);
        noBall = CursorReader.getInt(cursor, BowlingInfoTable.noBallColumn);
        extraRun = CursorReader.getInt(cursor, BowlingInfoTable.extraRunColumn);
        extraTypeRunWide = CursorReader.getInt(cursor, BowlingInfoTable.extraTypeRunWideColumn);
        extraTypeRunNoBall = CursorReader.getInt(cursor, BowlingInfoTable.extraTypeRunNoBallColumn);
        rn0s = CursorReader.getInt(cursor, BowlingInfoTable.rn0sColumn);
        rn4s = CursorReader.getInt(cursor, BowlingInfoTable.rn4sColumn);
        rn6s = CursorReader.getInt(cursor, BowlingInfoTable.rn6sColumn);
        // The grouped query supplies only the rn counts, so dotBalls, fours and sixes are filled
        // from them to keep both pairs equal.
        dotBalls = rn0s;
        fours = rn4s;
        sixes = rn6s;
        // Integer division and remainder by six; for example, 20 balls gives 3 and 2, so "3.2".
        overs = (balls / 6) + "." + (balls % 6);
        // The guard covers a bowler with no legal balls yet, for example only wides, where
        // dividing by zero would give Infinity or NaN.
        economyRate = balls == 0 ? 0 : run * 6.0 / balls;
    }

    /**
     * A wicket for the bowler when the rule's dismissal is credited to the bowler.
     */
    public void updateWickets(ScoringRule rule) {
        // Whether the dismissal counts for the bowler is decided wholly by the rule; other
        // dismissals leave the count unchanged.
        if (rule.isBowlerWicket()) {
            wickets++;
        }
    }

    /**
     * Raises both dot counters together so that dotBalls and rn0s stay equal; the change is saved
     * through getContentValueRunGiven.
     */
    public void updateDots() {
        dotBalls++;
        rn0s++;
    }

    /**
     * One more legal ball; the overs ("overs.balls") and the economy follow.
     */
    public void updateBalls() {
        // Runs are not touched here, so runs already added for this ball by updateRunGiven are now
        // spread over one more ball; for example, 10 runs after 5 balls gives an economy of 10.
        balls++;
        overs = (balls / 6) + "." + (balls % 6);
        // No zero guard is needed because balls is at least 1 right after the increment.
        economyRate = run * 6.0 / balls;
    }

    /**
     * Same steps as updateBalls, with a zero guard on the economy; the over columns are saved
     * through getContentValueOverUpdate.
     */
    public void updateOvers() {
        balls++;
        overs = (balls / 6) + "." + (balls % 6);
        economyRate = balls == 0 ? 0 : run * 6.0 / balls;
    }

    /**
     * Runs given off a ball when the rule charges them to the bowler, with wides and no-balls.
     */
    public void updateRunGiven(ScoringRule rule, ScoringRuleData data) {
        // Takes the ball from the regular ball-by-ball state; the super-over variant below reads a
        // different ball object but applies the same rule.
        BallStatistics ball = data.currentBall;
        updateRunGiven(rule, ball.getRun(), ball.getExtraTypeRun(), ball.getIsBoundary());
    }

    public void updateRunGivenSuperOver(ScoringRule rule, ScoringRuleData data) {
        BallByBallSuperOver ball = data.currentBallSuperOver;
        updateRunGiven(rule, ball.getRun(), ball.getExtraTypeRun(), ball.isBoundary());
    }

    /**
     * Only changes the run, boundary, wide and no-ball counters and the economy; the ball count is
     * left to updateBalls or updateOvers.
     */
    private void updateRunGiven(ScoringRule rule, int runs, int extraTypeRun, int isBoundary) {
        // Runs reach the bowler only when the rule's flag equals exactly 1; then the batter's runs
        // and the extra runs are both added, so a wide with 1 extra and 0 off the bat adds 1.
        if (rule.getCountBowlerRun() == 1) {
            run += runs + extraTypeRun;
            // A boundary is counted only when the flag is 1 and the runs are exactly 4 or 6; 4
            // runs that were run or overthrown with the flag at 0 raise neither counter.
            if (isBoundary == 1 && runs == 4) {
                fours++;
                rn4s++;
            } else if (isBoundary == 1 && runs == 6) {
                sixes++;
                rn6s++;
            }
        }
        // Wide is tested before no-ball, so a rule that reports both is counted once, as a wide;
        // these counters change even when the rule charges no runs to the bowler.
        if (rule.isWide()) {
            wide++;
            extraTypeRunWide += extraTypeRun;
        } else if (rule.isNoBall()) {
            noBall++;
            extraTypeRunNoBall += extraTypeRun;
        }
        // Recomputed even with no change in balls, because run may have changed; with zero legal
        // balls, such as a first-ball wide worth 1, it stays 0.
        economyRate = balls == 0 ? 0 : run * 6.0 / balls;
    }

    /**
     * Pairs with updateWickets: only the wicket count and the current time go into the update, and
     * every other column keeps its stored value.
     */
    public ContentValues getContentValueWicketUpdate() {
        ContentValues values = new ContentValues();
        values.put(BowlingInfoTable.wicketsColumn, wickets);
        values.put(BowlingInfoTable.modifiedDateColumn, AppUtils.getCurrentDateTime());
        return values;
    }

    /**
     * Nothing here changes maidens, so the caller sets them through setMaidens before building
     * this update.
     */
    public ContentValues getContentValuesMaidenUpdate() {
        ContentValues values = new ContentValues();
        values.put(BowlingInfoTable.maidensColumn, maidens);
        values.put(BowlingInfoTable.modifiedDateColumn, AppUtils.getCurrentDateTime());
        return values;
    }

    /**
     * Pairs with updateBalls and updateOvers, carrying the three values they change.
     */
    public ContentValues getContentValueOverUpdate() {
        ContentValues values = new ContentValues();
        values.put(BowlingInfoTable.oversColumn, overs);
        values.put(BowlingInfoTable.ballsColumn, balls);
        values.put(BowlingInfoTable.economyRateColumn, economyRate);
        values.put(BowlingInfoTable.modifiedDateColumn, AppUtils.getCurrentDateTime());
        return values;
    }

    /**
     * Pairs with updateRunGiven and updateDots, covering every counter either of them can change,
     * so one update stores the result of a ball.
     */
    public ContentValues getContentValueRunGiven() {
        ContentValues values = new ContentValues();
        values.put(BowlingInfoTable.runColumn, run);
        values.put(BowlingInfoTable.widesColumn, wide);
        values.put(BowlingInfoTable.noBallColumn, noBall);
        values.put(BowlingInfoTable.extraTypeRunWideColumn, extraTypeRunWide);
        values.put(BowlingInfoTable.extraTypeRunNoBallColumn, extraTypeRunNoBall);
        values.put(BowlingInfoTable.dotBallsColumn, dotBalls);
        values.put(BowlingInfoTable.foursColumn, fours);
        values.put(BowlingInfoTable.sixesColumn, sixes);
        values.put(BowlingInfoTable.rn0sColumn, rn0s);
        values.put(BowlingInfoTable.rn4sColumn, rn4s);
        values.put(BowlingInfoTable.rn6sColumn, rn6s);
        values.put(BowlingInfoTable.economyRateColumn, economyRate);
        values.put(BowlingInfoTable.modifiedDateColumn, AppUtils.getCurrentDateTime());
        return values;
    }

    /**
     * Unlike the other update builders, this one writes the stored dates rather than the current
     * time, so the aggregate constructor's first and last ball times can be saved as they are.
     */
    public ContentValues getContentValueDateUpdate() {
        ContentValues values = new ContentValues();
        values.put(BowlingInfoTable.createdDateColumn, createdDate);
        values.put(BowlingInfoTable.modifiedDateColumn, modifiedDate);
        return values;
    }

    /**
     * Returns the same full object as toJSON, key for key.
     */
    public JSONObject toJSONForSync() {
        return toJSON();
    }

    /**
     * Stays 0 for an unsaved row until the caller sets the id the database returns.
     */
    public long getPkPlayerBowlId() {
        return pkPlayerBowlId;
    }

    public void setPkPlayerBowlId(long pkPlayerBowlId) {
        this.pkPlayerBowlId = pkPlayerBowlId;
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

    public String getOvers() {
        return overs;
    }

    /**
     * Sets the text only; balls and economyRate are not recomputed from it.
     */
    public void setOvers(String overs) {
        this.overs = overs;
    }

    public int getBalls() {
        return balls;
    }

    /**
     * Sets the count only; overs and economyRate keep their old values until the next scoring
     * update.
     */
    public void setBalls(int balls) {
        this.balls = balls;
    }

    public int getMaidens() {
        return maidens;
    }

    public void setMaidens(int maidens) {
        this.maidens = maidens;
    }

    public int getRun() {
        return run;
    }

    /**
     * Sets the total only; economyRate keeps its old value until the next update that recomputes
     * it.
     */
    public void setRun(int run) {
        this.run = run;
    }

    public int getWickets() {
        return wickets;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    public int getWide() {
        return wide;
    }

    public void setWide(int wide) {
        this.wide = wide;
    }

    public int getNoBall() {
        return noBall;
    }

    public void setNoBall(int noBall) {
        this.noBall = noBall;
    }

    public double getEconomyRate() {
        return economyRate;
    }

    public void setEconomyRate(double economyRate) {
        this.economyRate = economyRate;
    }

    public int getDotBalls() {
        return dotBalls;
    }

    public void setDotBalls(int dotBalls) {
        this.dotBalls = dotBalls;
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

    public int getExtraTypeRunWide() {
        return extraTypeRunWide;
    }

    public void setExtraTypeRunWide(int extraTypeRunWide) {
        this.extraTypeRunWide = extraTypeRunWide;
    }

    public int getExtraTypeRunNoBall() {
        return extraTypeRunNoBall;
    }

    public void setExtraTypeRunNoBall(int extraTypeRunNoBall) {
        this.extraTypeRunNoBall = extraTypeRunNoBall;
    }

    public int getBonusRuns() {
        return bonusRuns;
    }

    public void setBonusRuns(int bonusRuns) {
        this.bonusRuns = bonusRuns;
    }

    public int getRn0s() {
        return rn0s;
    }

    public void setRn0s(int rn0s) {
        this.rn0s = rn0s;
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
     * Reads fields in exactly the order writeToParcel writes them, each with the same type;
     * adding, removing or reordering a field on one side without the other misreads every value
     * after it.
     */
    protected PlayerBowlingInfo(Parcel in) {
        pkPlayerBowlId = in.readLong();
        fkMatchId = in.readInt();
        fkTeamId = in.readInt();
        fkPlayerId = in.readInt();
        inning = in.readInt();
        overs = in.readString();
        balls = in.readInt();
        maidens = in.readInt();
        run = in.readInt();
        wickets = in.readInt();
        extraRun = in.readInt();
        wide = in.readInt();
        noBall = in.readInt();
        economyRate = in.readDouble();
        dotBalls = in.readInt();
        fours = in.readInt();
        sixes = in.readInt();
        extraTypeRunWide = in.readInt();
        extraTypeRunNoBall = in.readInt();
        bonusRuns = in.readInt();
        rn0s = in.readInt();
        rn4s = in.readInt();
        rn6s = in.readInt();
        createdDate = in.readString();
        modifiedDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order that the parcel constructor reads, with the long id first and
        // the double economy rate in the middle.
        dest.writeLong(pkPlayerBowlId);
        dest.writeInt(fkMatchId);
        dest.writeInt(fkTeamId);
        dest.writeInt(fkPlayerId);
        dest.writeInt(inning);
        dest.writeString(overs);
        dest.writeInt(balls);
        dest.writeInt(maidens);
        dest.writeInt(run);
        dest.writeInt(wickets);
        dest.writeInt(extraRun);
        dest.writeInt(wide);
        dest.writeInt(noBall);
        dest.writeDouble(economyRate);
        dest.writeInt(dotBalls);
        dest.writeInt(fours);
        dest.writeInt(sixes);
        dest.writeInt(extraTypeRunWide);
        dest.writeInt(extraTypeRunNoBall);
        dest.writeInt(bonusRuns);
        dest.writeInt(rn0s);
        dest.writeInt(rn4s);
        dest.writeInt(rn6s);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android parcel system uses this static creator to rebuild instances and arrays of them,
     * and it must stay public and named CREATOR.
     */
    public static final Creator<PlayerBowlingInfo> CREATOR = new Creator<PlayerBowlingInfo>() {
        @Override
        public PlayerBowlingInfo createFromParcel(Parcel in) {
            // Hands reading to the parcel constructor, so the field order there is the only order
            // kept.
            return new PlayerBowlingInfo(in);
        }

        @Override
        public PlayerBowlingInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size, to be filled by the parcel system.
            return new PlayerBowlingInfo[size];
        }
    };
}
