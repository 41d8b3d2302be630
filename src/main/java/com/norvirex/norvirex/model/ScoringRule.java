/*
 * Describes how one kind of ball is scored, as read from a scoring rules table row through
 * CursorReader. The three type strings identify the ball by run, extra and out type, and the int
 * columns hold what that ball counts for. The is… predicates classify the ball by prefix and exact
 * string matches, and runTypeToRun turns a run type plus the runs run into the runs scored.
 */
package com.norvirex.norvirex.model;

import android.database.Cursor;
import app.database.CursorReader;
import app.database.ScoringRulesTable;

/**
 * The scoring rule for a ball: for its run type, extra type and out type, what the ball counts for the batter, the bowler, the team and the over.
 */
public class ScoringRule {

    private long pkId;
    private String runType;
    private String extraType;
    private String outType;
    private String formula;
    private int updateOver;
    private int strikeChange;
    private int updateTotalScore;
    private int countBallForBatsman;
    private int updateBatsmanScore;
    private int countBallForBowler;
    private int countBowlerRun;

    public ScoringRule() {
    }

    /**
     * Reads the cursor's current row, so the cursor must already be moved onto a row. The type1,
     * type2 and type3 columns land in runType, extraType and outType, in that order.
     */
    public ScoringRule(Cursor cursor) {
        pkId = CursorReader.getLong(cursor, ScoringRulesTable.pkIDColumn);
        runType = CursorReader.getString(cursor, ScoringRulesTable.type1Column);
        extraType = CursorReader.getString(cursor, ScoringRulesTable.type2Column);
        outType = CursorReader.getString(cursor, ScoringRulesTable.type3Column);
        formula = CursorReader.getString(cursor, ScoringRulesTable.formulaColumn);
        updateOver = CursorReader.getInt(cursor, ScoringRulesTable.updateOverColumn);
        strikeChange = CursorReader.getInt(cursor, ScoringRulesTable.changeStrikeColumn);
        updateTotalScore = CursorReader.getInt(cursor, ScoringRulesTable.updateScoreTeamColumn);
        countBallForBatsman = CursorReader.getInt(cursor, ScoringRulesTable.countBallBatsmanColumn);
        updateBatsmanScore = CursorReader.getInt(cursor, ScoringRulesTable.countRunBatsmanColumn);
        countBallForBowler = CursorReader.getInt(cursor, ScoringRulesTable.countBallBowlerColumn);
        countBowlerRun = CursorReader.getInt(cursor, ScoringRulesTable.countRunBowlerColumn);
    }

    /**
     * The runs a run type stands for: "rn" is the runs the batters ran, "4" and "6" boundaries,
     * anything else none.
     */
    public static int runTypeToRun(String runType, int runs) {
        // The literal is compared first, so a null run type falls through every branch and yields
        // 0. For example, ("rn", 3) gives 3, ("RN", 2) gives 2 because that test ignores case,
        // ("4", 1) gives 4 whatever was run, and ("wd", 2) gives 0.
        if ("4".equals(runType)) {
            return 4;
        } else if ("6".equals(runType)) {
            return 6;
        } else if ("rn".equalsIgnoreCase(runType)) {
            return runs;
        }
        return 0;
    }

    /**
     * False for null, for empty and for the text "0"; any other out type counts as out, even one
     * that no other predicate here recognises.
     */
    public boolean isOut() {
        return outType != null && !outType.isEmpty() && !"0".equals(outType);
    }

    /**
     * The same test applied to extraType, so "0" is not an extra but any wide, no-ball or bye text
     * is.
     */
    public boolean isExtra() {
        return extraType != null && !extraType.isEmpty() && !"0".equals(extraType);
    }

    /**
     * A case-sensitive prefix test, so "wide_ball_bye" is also a wide; isWideBye tells that case
     * apart.
     */
    public boolean isWide() {
        return extraType != null && extraType.startsWith("wide_ball");
    }

    /**
     * Also true for "no_ball_bye" and "no_ball_leg_bye"; isNoBallBye separates those out.
     */
    public boolean isNoBall() {
        return extraType != null && extraType.startsWith("no_ball");
    }

    public boolean isExtraWideNoball() {
        return isWide() || isNoBall();
    }

    /**
     * Exact matches ignoring case, so "no_ball_bye" and "wide_ball_bye" are not byes here even
     * though they contain the word.
     */
    public boolean isBye() {
        return "bye".equalsIgnoreCase(extraType) || "leg_bye".equalsIgnoreCase(extraType);
    }

    /**
     * Prefix tests, so any longer form starting with these stems also matches, and every match is
     * also isNoBall.
     */
    public boolean isNoBallBye() {
        return extraType != null && (extraType.startsWith("no_ball_bye") || extraType.startsWith("no_ball_leg_bye"));
    }

    /**
     * Unlike isWide, this is an exact match that ignores case.
     */
    public boolean isWideBye() {
        return "wide_ball_bye".equalsIgnoreCase(extraType);
    }

    /**
     * Dismissals credited to the bowler: bowled, caught (not run out or the like), lbw, stumped,
     * hit wicket.
     */
    public boolean isBowlerWicket() {
        // A null out type gives false. bowled, lbw and hit_wicket must match whole, ignoring case,
        // while caught and stumped are case-sensitive prefixes, so "caught_behind" counts but
        // "run_out" does not.
        return outType != null && (outType.equalsIgnoreCase("bowled") || outType.startsWith("caught") || outType.equalsIgnoreCase("lbw")
                || outType.startsWith("stumped") || outType.equalsIgnoreCase("hit_wicket"));
    }

    public long getPkId() {
        return pkId;
    }

    public void setPkId(long pkId) {
        this.pkId = pkId;
    }

    public String getRunType() {
        return runType;
    }

    public void setRunType(String runType) {
        this.runType = runType;
    }

    public String getExtraType() {
        return extraType;
    }

    public void setExtraType(String extraType) {
        this.extraType = extraType;
    }

    public String getOutType() {
        return outType;
    }

    public void setOutType(String outType) {
        this.outType = outType;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public int getUpdateOver() {
        return updateOver;
    }

    public void setUpdateOver(int updateOver) {
        this.updateOver = updateOver;
    }

    public int getStrikeChange() {
        return strikeChange;
    }

    public void setStrikeChange(int strikeChange) {
        this.strikeChange = strikeChange;
    }

    public int getUpdateTotalScore() {
        return updateTotalScore;
    }

    public void setUpdateTotalScore(int updateTotalScore) {
        this.updateTotalScore = updateTotalScore;
    }

    public int getCountBallForBatsman() {
        return countBallForBatsman;
    }

    public void setCountBallForBatsman(int countBallForBatsman) {
        this.countBallForBatsman = countBallForBatsman;
    }

    public int getUpdateBatsmanScore() {
        return updateBatsmanScore;
    }

    public void setUpdateBatsmanScore(int updateBatsmanScore) {
        this.updateBatsmanScore = updateBatsmanScore;
    }

    public int getCountBallForBowler() {
        return countBallForBowler;
    }

    public void setCountBallForBowler(int countBallForBowler) {
        this.countBallForBowler = countBallForBowler;
    }

    public int getCountBowlerRun() {
        return countBowlerRun;
    }

    public void setCountBowlerRun(int countBowlerRun) {
        this.countBowlerRun = countBowlerRun;
    }

    /** The same for a recorded ball: "rn" is the runs run on that ball. */
    public static int runTypeToRun(String runType, BallStatistics ball) {
        // A null ball counts as 0 runs run, so "rn" then gives 0 while "4" and "6" still give 4
        // and 6.
        return runTypeToRun(runType, ball != null ? ball.getRun() : 0);
    }
}
