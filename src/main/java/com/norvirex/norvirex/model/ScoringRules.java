/*
 * Carries a scoring rule row on its way into the scoring_rules table. It has the same three type
 * strings and int columns that ScoringRule reads back from a cursor, is filled through setters and
 * is turned into ContentValues for an insert or update. This class only writes rows; ScoringRule
 * reads them.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import app.database.ScoringRulesTable;

/**
 * A scoring rule row as loaded from R.raw.scoring_rules into the scoring_rules table.
 */
public class ScoringRules {

    private long pkId;
    private String runType;
    private String extraType;
    private String outType;
    private String formula;
    private int updateOver;
    private int strikeChange;
    /**
     * Written to the same column that ScoringRule reads into updateTotalScore, so the two names
     * hold one value.
     */
    private int updateToScore;
    private int countBallForBatsman;
    private int updateBatsmanScore;
    private int countBallForBowler;
    private int countBowlerRun;

    public ScoringRules() {
    }

    /**
     * The row values; the primary key only when the row has one, so an insert gets a new id.
     */
    public ContentValues getContentValues() {
        // A new map on each call, so later setter calls do not change values already handed to the
        // database.
        ContentValues values = new ContentValues();
        // A zero or negative id is left out so the database assigns one on insert; a positive id
        // is written as given, and how a clash with an existing row is handled is up to the insert
        // call.
        if (pkId > 0) {
            values.put(ScoringRulesTable.pkIDColumn, pkId);
        }
        // Strings are put as given, so a null type string is stored as a NULL column value.
        values.put(ScoringRulesTable.type1Column, runType);
        values.put(ScoringRulesTable.type2Column, extraType);
        values.put(ScoringRulesTable.type3Column, outType);
        values.put(ScoringRulesTable.formulaColumn, formula);
        // Each int is written even when it is 0, so every column of the row gets a value.
        values.put(ScoringRulesTable.updateOverColumn, updateOver);
        values.put(ScoringRulesTable.changeStrikeColumn, strikeChange);
        values.put(ScoringRulesTable.updateScoreTeamColumn, updateToScore);
        values.put(ScoringRulesTable.countBallBatsmanColumn, countBallForBatsman);
        values.put(ScoringRulesTable.countRunBatsmanColumn, updateBatsmanScore);
        values.put(ScoringRulesTable.countBallBowlerColumn, countBallForBowler);
        values.put(ScoringRulesTable.countRunBowlerColumn, countBowlerRun);
        return values;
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

    public int getUpdateToScore() {
        return updateToScore;
    }

    public void setUpdateToScore(int updateToScore) {
        this.updateToScore = updateToScore;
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
}
