/*
 * Holds one team's score for one inning as a mutable record that moves between the SQLite row, a
 * JSON object and an Android Parcel, with the same fields in each form. Scoring code changes it in
 * memory through the update methods, which keep totalRun, totalExtra, negativeRun, leadBy,
 * trailBy, ballsPlayed and oversPlayed in step. It then stores only the columns it touched through
 * one of the partial ContentValues builders, while getContentValues gives the full row for an
 * insert. The Parcel constructor and writeToParcel must read and write the fields in the same
 * order.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import app.database.CursorReader;
import app.database.MatchScoreTable;
import com.norvirex.norvirex.model.ScoringRule;
import org.json.JSONException;
import org.json.JSONObject;
import utils.AppUtils;

/**
 * Score of one team in one inning of a match (tbl_MatchScore): runs, wickets, overs, lead and trail.
 */
public class MatchScore implements Parcelable {

    /**
     * Row id; it stays 0 from the no-arg constructor, and a JSON object without the key also gives
     * 0.
     */
    private long pkMatchDetId;
    private int fkMatchId;
    private int fkTeamId;
    private int inning;
    /**
     * Count of legal balls; updateOvers and updateOversForceEnd derive oversPlayed from it, but
     * the setters can set the two apart.
     */
    private int ballsPlayed;
    /**
     * Text in the form overs-dot-balls where the part after the dot runs from 0 to 5, e.g. 13
     * balls give "2.1"; it is not a decimal fraction of an over.
     */
    private String oversPlayed;
    private int totalRun;
    private int penaltyRun;
    private int totalWicket;
    private int totalExtra;
    private int isDeclare;
    private int isFollowOn;
    private int isAllOut;
    private int isForfeited;
    /**
     * Lead and trail are kept as two separate counts rather than one signed difference;
     * updateTotalRun and updateNegativeTotalRun move runs between them only when matchInning is 2.
     */
    private int leadBy;
    private int trailBy;
    private String score;
    private String createdDate;
    private String modifiedDate;
    private String inningStartTime;
    private String inningEndTime;
    /**
     * Running sum of the runs taken off by updateNegativeTotalRun; totalRun already has them
     * subtracted.
     */
    private int negativeRun;
    /**
     * Set by the caller and stored through getContentValueForDL; no method here computes either
     * revised value.
     */
    private String revisedOvers;
    private int revisedTarget;

    public MatchScore() {
    }

    public MatchScore(Cursor cursor) {
        // Each field takes the MatchScoreTable column of the same meaning from the cursor's
        // current row, so the caller positions the cursor before calling.
        pkMatchDetId = CursorReader.getLong(cursor, MatchScoreTable.pkMatchDetIDColumn);
        fkMatchId = CursorReader.getInt(cursor, MatchScoreTable.fkMatchIDColumn);
        fkTeamId = CursorReader.getInt(cursor, MatchScoreTable.fkTeamIDColumn);
        inning = CursorReader.getInt(cursor, MatchScoreTable.inningColumn);
        ballsPlayed = CursorReader.getInt(cursor, MatchScoreTable.ballsPlayedColumn);
        oversPlayed = CursorReader.getString(cursor, MatchScoreTable.oversPlayedColumn);
        totalRun = CursorReader.getInt(cursor, MatchScoreTable.totalRunColumn);
        penaltyRun = CursorReader.getInt(cursor, MatchScoreTable.penaltyRunColumn);
        totalWicket = CursorReader.getInt(cursor, MatchScoreTable.totalWicketColumn);
        totalExtra = CursorReader.getInt(cursor, MatchScoreTable.totalExtraColumn);
        isDeclare = CursorReader.getInt(cursor, MatchScoreTable.isDeclareColumn);
        isFollowOn = CursorReader.getInt(cursor, MatchScoreTable.isFollowOnColumn);
        isAllOut = CursorReader.getInt(cursor, MatchScoreTable.isAllOutColumn);
        isForfeited = CursorReader.getInt(cursor, MatchScoreTable.isForfeitedColumn);
        leadBy = CursorReader.getInt(cursor, MatchScoreTable.leadByColumn);
        trailBy = CursorReader.getInt(cursor, MatchScoreTable.trailByColumn);
        score = CursorReader.getString(cursor, MatchScoreTable.scoreColumn);
        createdDate = CursorReader.getString(cursor, MatchScoreTable.createdDateColumn);
        modifiedDate = CursorReader.getString(cursor, MatchScoreTable.modifiedDateColumn);
        inningStartTime = CursorReader.getString(cursor, MatchScoreTable.inningStartTimeColumn);
        inningEndTime = CursorReader.getString(cursor, MatchScoreTable.inningEndTimeColumn);
        negativeRun = CursorReader.getInt(cursor, MatchScoreTable.negativeRunColumn);
        revisedOvers = CursorReader.getString(cursor, MatchScoreTable.revisedOversColumn);
        revisedTarget = CursorReader.getInt(cursor, MatchScoreTable.revisedTargetColumn);
    }

    /**
     * Reads a row as written by toJSON (keys are the column names).
     */
    public MatchScore(JSONObject json) {
        // A missing key gives 0 for numbers and an empty string for text, as org.json opt calls
        // do. A null string written by toJSON therefore comes back as "" rather than null.
        pkMatchDetId = json.optLong(MatchScoreTable.pkMatchDetIDColumn);
        fkMatchId = json.optInt(MatchScoreTable.fkMatchIDColumn);
        fkTeamId = json.optInt(MatchScoreTable.fkTeamIDColumn);
        inning = json.optInt(MatchScoreTable.inningColumn);
        ballsPlayed = json.optInt(MatchScoreTable.ballsPlayedColumn);
        oversPlayed = json.optString(MatchScoreTable.oversPlayedColumn);
        totalRun = json.optInt(MatchScoreTable.totalRunColumn);
        penaltyRun = json.optInt(MatchScoreTable.penaltyRunColumn);
        totalWicket = json.optInt(MatchScoreTable.totalWicketColumn);
        totalExtra = json.optInt(MatchScoreTable.totalExtraColumn);
        isDeclare = json.optInt(MatchScoreTable.isDeclareColumn);
        isFollowOn = json.optInt(MatchScoreTable.isFollowOnColumn);
        isAllOut = json.optInt(MatchScoreTable.isAllOutColumn);
        isForfeited = json.optInt(MatchScoreTable.isForfeitedColumn);
        leadBy = json.optInt(MatchScoreTable.leadByColumn);
        trailBy = json.optInt(MatchScoreTable.trailByColumn);
        score = json.optString(MatchScoreTable.scoreColumn);
        createdDate = json.optString(MatchScoreTable.createdDateColumn);
        modifiedDate = json.optString(MatchScoreTable.modifiedDateColumn);
        inningStartTime = json.optString(MatchScoreTable.inningStartTimeColumn);
        inningEndTime = json.optString(MatchScoreTable.inningEndTimeColumn);
        negativeRun = json.optInt(MatchScoreTable.negativeRunColumn);
        revisedOvers = json.optString(MatchScoreTable.revisedOversColumn);
        revisedTarget = json.optInt(MatchScoreTable.revisedTargetColumn);
    }

    /**
     * The row values; the primary key only when the row has one, so an insert gets a new id.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // Zero or negative ids, including the 0 a new object starts with, are left out.
        if (pkMatchDetId > 0) {
            values.put(MatchScoreTable.pkMatchDetIDColumn, pkMatchDetId);
        }
        values.put(MatchScoreTable.fkMatchIDColumn, fkMatchId);
        values.put(MatchScoreTable.fkTeamIDColumn, fkTeamId);
        values.put(MatchScoreTable.inningColumn, inning);
        values.put(MatchScoreTable.ballsPlayedColumn, ballsPlayed);
        // String columns are put as they are, so a null field is stored as SQL NULL.
        values.put(MatchScoreTable.oversPlayedColumn, oversPlayed);
        values.put(MatchScoreTable.totalRunColumn, totalRun);
        values.put(MatchScoreTable.penaltyRunColumn, penaltyRun);
        values.put(MatchScoreTable.totalWicketColumn, totalWicket);
        values.put(MatchScoreTable.totalExtraColumn, totalExtra);
        values.put(MatchScoreTable.isDeclareColumn, isDeclare);
        values.put(MatchScoreTable.isFollowOnColumn, isFollowOn);
        values.put(MatchScoreTable.isAllOutColumn, isAllOut);
        values.put(MatchScoreTable.isForfeitedColumn, isForfeited);
        values.put(MatchScoreTable.leadByColumn, leadBy);
        values.put(MatchScoreTable.trailByColumn, trailBy);
        values.put(MatchScoreTable.scoreColumn, score);
        values.put(MatchScoreTable.createdDateColumn, createdDate);
        values.put(MatchScoreTable.modifiedDateColumn, modifiedDate);
        values.put(MatchScoreTable.inningStartTimeColumn, inningStartTime);
        values.put(MatchScoreTable.inningEndTimeColumn, inningEndTime);
        values.put(MatchScoreTable.negativeRunColumn, negativeRun);
        values.put(MatchScoreTable.revisedOversColumn, revisedOvers);
        values.put(MatchScoreTable.revisedTargetColumn, revisedTarget);
        return values;
    }

    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            // Keys are the MatchScoreTable column names, the same ones the JSON constructor reads;
            // a null string field makes org.json drop its key rather than write null.
            json.put(MatchScoreTable.pkMatchDetIDColumn, pkMatchDetId);
            json.put(MatchScoreTable.fkMatchIDColumn, fkMatchId);
            json.put(MatchScoreTable.fkTeamIDColumn, fkTeamId);
            json.put(MatchScoreTable.inningColumn, inning);
            json.put(MatchScoreTable.ballsPlayedColumn, ballsPlayed);
            json.put(MatchScoreTable.oversPlayedColumn, oversPlayed);
            json.put(MatchScoreTable.totalRunColumn, totalRun);
            json.put(MatchScoreTable.penaltyRunColumn, penaltyRun);
            json.put(MatchScoreTable.totalWicketColumn, totalWicket);
            json.put(MatchScoreTable.totalExtraColumn, totalExtra);
            json.put(MatchScoreTable.isDeclareColumn, isDeclare);
            json.put(MatchScoreTable.isFollowOnColumn, isFollowOn);
            json.put(MatchScoreTable.isAllOutColumn, isAllOut);
            json.put(MatchScoreTable.isForfeitedColumn, isForfeited);
            json.put(MatchScoreTable.leadByColumn, leadBy);
            json.put(MatchScoreTable.trailByColumn, trailBy);
            json.put(MatchScoreTable.scoreColumn, score);
            json.put(MatchScoreTable.createdDateColumn, createdDate);
            json.put(MatchScoreTable.modifiedDateColumn, modifiedDate);
            json.put(MatchScoreTable.inningStartTimeColumn, inningStartTime);
            json.put(MatchScoreTable.inningEndTimeColumn, inningEndTime);
            json.put(MatchScoreTable.negativeRunColumn, negativeRun);
            json.put(MatchScoreTable.revisedOversColumn, revisedOvers);
            json.put(MatchScoreTable.revisedTargetColumn, revisedTarget);
        } catch (JSONException e) {
            // Only the printed stack trace marks a failure; the caller still gets whatever keys
            // were put before it.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The columns a ball changes: runs, wickets, extras, overs and balls played, lead and trail.
     */
    public ContentValues getContentValueScoreUpdate() {
        // Built for an UPDATE of an existing row: no key, match, team or inning column is
        // included, so the caller supplies the row selection. Negative runs are written too.
        ContentValues values = new ContentValues();
        values.put(MatchScoreTable.totalRunColumn, totalRun);
        values.put(MatchScoreTable.totalWicketColumn, totalWicket);
        values.put(MatchScoreTable.totalExtraColumn, totalExtra);
        values.put(MatchScoreTable.oversPlayedColumn, oversPlayed);
        values.put(MatchScoreTable.ballsPlayedColumn, ballsPlayed);
        values.put(MatchScoreTable.leadByColumn, leadBy);
        values.put(MatchScoreTable.trailByColumn, trailBy);
        values.put(MatchScoreTable.negativeRunColumn, negativeRun);
        // The current time goes only into the values; the modifiedDate field on this object keeps
        // its old value, so after the update it no longer matches the stored row.
        values.put(MatchScoreTable.modifiedDateColumn, AppUtils.getCurrentDateTime());
        return values;
    }

    public ContentValues getContentValueWicketUpdate() {
        // Pairs with updateWickets, which does not touch isAllOut, so the caller sets it through
        // setIsAllOut before building these values when the side is out.
        ContentValues values = new ContentValues();
        values.put(MatchScoreTable.totalWicketColumn, totalWicket);
        values.put(MatchScoreTable.isAllOutColumn, isAllOut);
        values.put(MatchScoreTable.modifiedDateColumn, AppUtils.getCurrentDateTime());
        return values;
    }

    public ContentValues getContentValueOverUpdate() {
        // Pairs with updateOvers, updateBalls and updateOversForceEnd, writing back the two fields
        // they change.
        ContentValues values = new ContentValues();
        values.put(MatchScoreTable.oversPlayedColumn, oversPlayed);
        values.put(MatchScoreTable.ballsPlayedColumn, ballsPlayed);
        values.put(MatchScoreTable.modifiedDateColumn, AppUtils.getCurrentDateTime());
        return values;
    }

    /**
     * The DLS revision of the inning: revised overs and target.
     */
    public ContentValues getContentValueForDL() {
        ContentValues values = new ContentValues();
        values.put(MatchScoreTable.revisedOversColumn, revisedOvers);
        values.put(MatchScoreTable.revisedTargetColumn, revisedTarget);
        values.put(MatchScoreTable.modifiedDateColumn, AppUtils.getCurrentDateTime());
        return values;
    }

    public void updateWickets() {
        // Adds exactly one wicket with no upper limit; isAllOut and the stored row are left to the
        // caller.
        totalWicket++;
    }

    /**
     * Adds a ball to the total as its rule says: the runs off the bat, the extra and the runs
     * taken on it; an extra's runs also go to the extras.
     */
    public void updateScore(ScoringRule rule, BallStatistics ball) {
        // Bonus runs count toward the total on every ball, but runs off the bat and bonus runs are
        // never added to the extras. Example: run 1, extra-type run 1, extra run 2 and bonus 0 add
        // 4 to totalRun and, when rule.isExtra() is true, 3 to totalExtra.
        int runs = ball.getRun() + ball.getExtraTypeRun() + ball.getExtraRun() + ball.getBonusRuns();
        totalRun += runs;
        if (rule.isExtra()) {
            totalExtra += ball.getExtraTypeRun() + ball.getExtraRun();
        }
    }

    /**
     * Adds runs to the total. In a two-innings match (matchInning 2) the runs first cut this
     * team's trail and then add to its lead.
     */
    public void updateTotalRun(int run, int matchInning) {
        // The total always moves; lead and trail change only when matchInning is exactly 2, so any
        // other value leaves both untouched.
        totalRun += run;
        if (matchInning == 2) {
            if (trailBy > 0) {
                // Example: trailing by 10, 15 runs give trail -5, so trailBy becomes 0 and leadBy
                // 5; 4 runs instead give trailBy 6 and leadBy 0.
                int trail = trailBy - run;
                trailBy = Math.max(trail, 0);
                leadBy = trail < 0 ? -trail : 0;
            } else {
                // With no trail the runs go straight onto the lead, e.g. a lead of 3 plus 6 runs
                // gives 9.
                leadBy += run;
            }
        }
    }

    /**
     * Takes runs off the total (negative runs); in a two-innings match the lead shrinks first.
     */
    public void updateNegativeTotalRun(int run, int matchInning) {
        // The runs are taken off totalRun and added to negativeRun by the same amount, so totalRun
        // plus negativeRun is the same before and after this call.
        totalRun -= run;
        negativeRun += run;
        if (matchInning == 2) {
            if (leadBy > 0) {
                // Example: a lead of 5 and 8 negative runs give lead -3, so leadBy becomes 0 and
                // trailBy 3; with 2 runs leadBy becomes 3 and trailBy keeps its value.
                int lead = leadBy - run;
                leadBy = Math.max(lead, 0);
                trailBy = lead < 0 ? -lead : trailBy;
            } else {
                // With no lead the runs add to whatever trail there is, e.g. a trail of 4 plus 3
                // gives 7.
                trailBy += run;
            }
        }
    }

    /**
     * Pair cricket: a dismissal costs the batting side runs instead of ending the pair.
     */
    public void updateRunLoosePairCricket(int runLoose) {
        // Only totalRun moves: negativeRun, lead and trail stay as they are, and nothing keeps the
        // total from going below zero.
        totalRun -= runLoose;
    }

    public void updateRunGainPairCricket(int runGain) {
        // Adds to totalRun alone, without the lead and trail handling of updateTotalRun.
        totalRun += runGain;
    }

    /**
     * One more legal ball: the balls and the overs ("overs.balls") move on, six balls to the over.
     */
    public void updateOvers() {
        // The count moves first and the text is rebuilt from it, so the text never shows a sixth
        // ball: 11 balls become 12 and "2.0", not "1.6".
        ballsPlayed++;
        oversPlayed = (ballsPlayed / 6) + "." + (ballsPlayed % 6);
    }

    public void updateBalls() {
        // Same effect as updateOvers, so both names move the one ball count.
        updateOvers();
    }

    /**
     * Ends the current over early: the overs move to the next whole over.
     */
    public void updateOversForceEnd() {
        // Rounds the ball count up to a whole over: 13 balls give 2 + 1 = 3 overs, so 18 balls and
        // "3.0". A count already on an over boundary, such as 12, stays at 12 and "2.0", and 0
        // gives "0.0".
        int overs = ballsPlayed / 6 + (ballsPlayed % 6 == 0 ? 0 : 1);
        ballsPlayed = overs * 6;
        oversPlayed = overs + ".0";
    }

    public long getPkMatchDetId() {
        return pkMatchDetId;
    }

    public void setPkMatchDetId(long pkMatchDetId) {
        this.pkMatchDetId = pkMatchDetId;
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

    public int getBallsPlayed() {
        return ballsPlayed;
    }

    public void setBallsPlayed(int ballsPlayed) {
        // Sets the count alone; oversPlayed is not rebuilt, so setOversPlayed is needed too to
        // keep the pair in step.
        this.ballsPlayed = ballsPlayed;
    }

    public String getOversPlayed() {
        return oversPlayed;
    }

    public void setOversPlayed(String oversPlayed) {
        this.oversPlayed = oversPlayed;
    }

    public int getTotalRun() {
        return totalRun;
    }

    public void setTotalRun(int totalRun) {
        // Replaces the total without touching extras, negativeRun, lead or trail.
        this.totalRun = totalRun;
    }

    public int getPenaltyRun() {
        return penaltyRun;
    }

    public void setPenaltyRun(int penaltyRun) {
        this.penaltyRun = penaltyRun;
    }

    public int getTotalWicket() {
        return totalWicket;
    }

    public void setTotalWicket(int totalWicket) {
        this.totalWicket = totalWicket;
    }

    public int getTotalExtra() {
        return totalExtra;
    }

    public void setTotalExtra(int totalExtra) {
        this.totalExtra = totalExtra;
    }

    public int getIsDeclare() {
        return isDeclare;
    }

    public void setIsDeclare(int isDeclare) {
        this.isDeclare = isDeclare;
    }

    public int getIsFollowOn() {
        return isFollowOn;
    }

    public void setIsFollowOn(int isFollowOn) {
        this.isFollowOn = isFollowOn;
    }

    public int getIsAllOut() {
        return isAllOut;
    }

    public void setIsAllOut(int isAllOut) {
        this.isAllOut = isAllOut;
    }

    public int getIsForfeited() {
        return isForfeited;
    }

    public void setIsForfeited(int isForfeited) {
        this.isForfeited = isForfeited;
    }

    public int getLeadBy() {
        return leadBy;
    }

    public void setLeadBy(int leadBy) {
        this.leadBy = leadBy;
    }

    public int getTrailBy() {
        return trailBy;
    }

    public void setTrailBy(int trailBy) {
        this.trailBy = trailBy;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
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

    public String getInningStartTime() {
        return inningStartTime;
    }

    public void setInningStartTime(String inningStartTime) {
        this.inningStartTime = inningStartTime;
    }

    public String getInningEndTime() {
        return inningEndTime;
    }

    public void setInningEndTime(String inningEndTime) {
        this.inningEndTime = inningEndTime;
    }

    public int getNegativeRun() {
        return negativeRun;
    }

    public void setNegativeRun(int negativeRun) {
        this.negativeRun = negativeRun;
    }

    public String getRevisedOvers() {
        return revisedOvers;
    }

    public void setRevisedOvers(String revisedOvers) {
        this.revisedOvers = revisedOvers;
    }

    public int getRevisedTarget() {
        return revisedTarget;
    }

    public void setRevisedTarget(int revisedTarget) {
        this.revisedTarget = revisedTarget;
    }

    protected MatchScore(Parcel in) {
        // Reads the fields in exactly the order writeToParcel writes them; a field added, removed
        // or moved in one must change in the other, or every later field is read from the wrong
        // slot.
        pkMatchDetId = in.readLong();
        fkMatchId = in.readInt();
        fkTeamId = in.readInt();
        inning = in.readInt();
        ballsPlayed = in.readInt();
        // readString gives back null for a null written by writeString, so unlike the JSON route a
        // null text field stays null through a parcel.
        oversPlayed = in.readString();
        totalRun = in.readInt();
        penaltyRun = in.readInt();
        totalWicket = in.readInt();
        totalExtra = in.readInt();
        isDeclare = in.readInt();
        isFollowOn = in.readInt();
        isAllOut = in.readInt();
        isForfeited = in.readInt();
        leadBy = in.readInt();
        trailBy = in.readInt();
        score = in.readString();
        createdDate = in.readString();
        modifiedDate = in.readString();
        inningStartTime = in.readString();
        inningEndTime = in.readString();
        negativeRun = in.readInt();
        revisedOvers = in.readString();
        revisedTarget = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The long id goes first, then ints and strings in the order the fields are declared.
        dest.writeLong(pkMatchDetId);
        dest.writeInt(fkMatchId);
        dest.writeInt(fkTeamId);
        dest.writeInt(inning);
        dest.writeInt(ballsPlayed);
        dest.writeString(oversPlayed);
        dest.writeInt(totalRun);
        dest.writeInt(penaltyRun);
        dest.writeInt(totalWicket);
        dest.writeInt(totalExtra);
        dest.writeInt(isDeclare);
        dest.writeInt(isFollowOn);
        dest.writeInt(isAllOut);
        dest.writeInt(isForfeited);
        dest.writeInt(leadBy);
        dest.writeInt(trailBy);
        dest.writeString(score);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
        dest.writeString(inningStartTime);
        dest.writeString(inningEndTime);
        dest.writeInt(negativeRun);
        dest.writeString(revisedOvers);
        dest.writeInt(revisedTarget);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this field by name to rebuild MatchScore objects and arrays from a Parcel,
     * so it must stay public, static and named CREATOR.
     */
    public static final Creator<MatchScore> CREATOR = new Creator<MatchScore>() {
        @Override
        public MatchScore createFromParcel(Parcel in) {
            return new MatchScore(in);
        }

        @Override
        public MatchScore[] newArray(int size) {
            return new MatchScore[size];
        }
    };
}
