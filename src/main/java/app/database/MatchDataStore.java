package app.database;

import android.content.ContentValues;
import android.content.Intent;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import androidx.annotation.NonNull;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.AnalyticsEvent;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BattingDuration;
import com.norvirex.norvirex.model.BowlingType;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.DismissType;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.norvirex.model.FallOfWicket;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.InningBattingDetail;
import com.norvirex.norvirex.model.InningBowlingDetail;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchAuditLog;
import com.norvirex.norvirex.model.MatchDLS;
import com.norvirex.norvirex.model.MatchNote;
import com.norvirex.norvirex.model.MatchOverSummary;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.OverBall;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.PlayingRole;
import com.norvirex.norvirex.model.PlayingSquad;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.ScoringRules;
import com.norvirex.norvirex.model.ScoringSummaryData;
import com.norvirex.norvirex.model.ShotType;
import com.norvirex.norvirex.model.State;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.model.UndoTransaction;
import com.norvirex.norvirex.model.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiCallback;
import logging.Logger;
import resources.JsonResourceReader;
import utils.AppUtils;

// Part of the MatchDataStore class that writes and reads match scores, bowling and batting
// records, commentary and notes. The members below are declared elsewhere in the class and
// are used here:
//   public ArrayList<Long> insertRows(String tableName, ContentValues[] valuesArray)
//   public ArrayList<BallStatistics> getBallStatistics(int matchId, int inning)
//   public final void deleteDismissedBatsman(ScoringRuleData data)
//   public ArrayList<PlayerBowlingInfo> getPlayerBowlingInfos(int matchId, int inning)
//   public Integer updateRecords(String tableName, ContentValues values, String whereClause, String[] whereArgs)
//   public MatchScore getMatchScoreByInning(int matchId, int inning)
//   public void updateWicketRow(long rowId, ContentValues values)
//   public void updateBowlingRow(long rowId, ContentValues values)

// Reads and writes match, score, partnership, batting, bowling and dismissal rows through the
// database helper.

/**
 * Local SQLite persistence facade for NorviRex scoring data.
 */

// Database read and write helpers for super over, commentary, batting, bowling and city records.

/*
 * Database queries and writes for match data: batting, bowling, ball-by-ball,
 * partnership, over summary, squad and score lookups and deletes.
 */

// Runs match, batting, bowling and partnership queries and updates against the local database.

// Database access methods that clear, insert, update and query match, player
// and batting records.

/**
 * Reads and writes scoring rows in the local SQLite store. Each method takes its database handle
 * from dbHelper and keeps it in the shared database field, so calls on one instance overwrite each
 * other's handle.
 */
public class MatchDataStore {

    public SQLiteDatabase database;
    public NorvirexDatabaseHelper dbHelper;

    /**
     * Runs once, on the first launch: loads the scoring rules when the table has none yet.
     */
    public void initFirstLaunchData() {
        database = dbHelper.getWritableDatabase();
        if (DatabaseUtils.queryNumEntries(database, ScoringRulesTable.tableName) == 0) {
            loadScoringRules();
        }
    }

    /**
     * Countries are written with replace-on-conflict, so a later metadata sync updates a country
     * (its login options, number lengths) instead of keeping the first copy.
     */
    public ArrayList<Long> bulkInsertCountries(String tableName, ContentValues[] contentValuesArr) {
        ArrayList<Long> rowIds = new ArrayList<>();
        if (contentValuesArr == null || contentValuesArr.length == 0) {
            return rowIds;
        }
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            for (ContentValues contentValues : contentValuesArr) {
                rowIds.add(database.insertWithOnConflict(tableName, null, quoteColumns(contentValues), SQLiteDatabase.CONFLICT_REPLACE));
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return rowIds;
    }

    public void insertCommentary(int matchId, int teamId, int playerId, long ballId, int inning, BallByBallExtendedCommentary.Type type, int bowlingSide, String teamName) {
        // Commentary is never stored for a team named "Pair Cricket", in any letter case.
        if (teamName.equalsIgnoreCase("Pair Cricket")) {
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(BallByBallExtendedCommentaryTable.fkMatchIDColumn, Integer.valueOf(matchId));
        contentValues.put(BallByBallExtendedCommentaryTable.fkTeamIDColumn, Integer.valueOf(teamId));
        contentValues.put(BallByBallExtendedCommentaryTable.fkPlayerIDColumn, Integer.valueOf(playerId));
        contentValues.put(BallByBallExtendedCommentaryTable.fkBallIDColumn, Long.valueOf(ballId));
        contentValues.put(BallByBallExtendedCommentaryTable.inningColumn, Integer.valueOf(inning));
        contentValues.put(BallByBallExtendedCommentaryTable.bowlingSideColumn, Integer.valueOf(bowlingSide));
        // The commentary type is stored as its enum name through toString.
        contentValues.put(BallByBallExtendedCommentaryTable.commentaryTypeColumn, type.toString());
        contentValues.put(BallByBallExtendedCommentaryTable.createdDateColumn, AppUtils.getCurrentDateTime());
        contentValues.put(BallByBallExtendedCommentaryTable.modifiedDateColumn, AppUtils.getCurrentDateTime());
        insertRows(BallByBallExtendedCommentaryTable.tableName, new ContentValues[]{contentValues});
    }

    public void updateBallDismissal(OverBall overBall, int matchId, int inning) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(BattingInfoTable.fkBowlerPlayerIDColumn, overBall.getBowlerPlayerID());
        contentValues.put(BattingInfoTable.fkDismissTypeIDColumn, overBall.getDismissTypeId());
        contentValues.put(BattingInfoTable.fkDAP1PlayerIDColumn, Integer.valueOf(overBall.getDAP1Player()));
        contentValues.put(BattingInfoTable.fkDAP2PlayerIDColumn, Integer.valueOf(overBall.getDAP2Player()));
        // The batting row to update is the one that matches match, inning, batting team and
        // dismissed player. The other batting rows of the inning are left untouched.
        updateRecords(BattingInfoTable.tableName, contentValues, BattingInfoTable.fkMatchIDColumn + "=='" + matchId + "' And " + BattingInfoTable.inningColumn + "=='" + inning + "' And " + BattingInfoTable.fkTeamIDColumn + "=='" + overBall.getTeamId() + "' And " + BattingInfoTable.fkDismissPlayerIDColumn + "=='" + overBall.getDismissPlayerId() + "'", null);
    }

    public void removeEmptyBowlerRecords(int matchId, int teamId, int inning) {
        this.database = this.dbHelper.getWritableDatabase();
        try {
            this.database.beginTransaction();
            // Only bowlers with zero wickets, zero runs and overs stored as either "0" or "0.0"
            // are candidates, since both forms mean no overs bowled.
            Cursor bowlingCursor = this.database.query(false, BowlingInfoTable.tableName, null, BowlingInfoTable.fkMatchIDColumn + "=='" + matchId + "' And " + BowlingInfoTable.fkTeamIDColumn + "=='" + teamId + "' And " + BowlingInfoTable.inningColumn + "=='" + inning + "' And " + BowlingInfoTable.wicketsColumn + "=='0' And " + BowlingInfoTable.runColumn + "=='0' And (" + BowlingInfoTable.oversColumn + "=='0' OR " + BowlingInfoTable.oversColumn + "=='0.0')", null, null, null, null, null);
            if (bowlingCursor != null && bowlingCursor.getCount() > 0) {
                bowlingCursor.moveToFirst();
                do {
                    PlayerBowlingInfo playerBowlingInfo = new PlayerBowlingInfo(bowlingCursor);
                    // This checks the ball rows for the bowler in this match and inning. A
                    // matching ball row keeps the bowling record.
                    Cursor ballCursor = this.database.query(false, BallByBallStatisticsTable.tableName, null, BallByBallStatisticsTable.fkMatchIDColumn + "=='" + matchId + "' And " + BallByBallStatisticsTable.fkBowlerPlayerIDColumn + "=='" + playerBowlingInfo.getFkPlayerId() + "' And " + BallByBallStatisticsTable.inningColumn + "=='" + inning + "'", null, null, null, null, null);
                    // A bowler without any bowled ball is removed from the bowling records
                    if (ballCursor != null && ballCursor.getCount() == 0) {
                        Logger.log("deleted BowlInfo record " + this.database.delete(BowlingInfoTable.tableName, BowlingInfoTable.fkMatchIDColumn + "=='" + matchId + "' And " + BowlingInfoTable.fkTeamIDColumn + "=='" + teamId + "' And " + BowlingInfoTable.inningColumn + "=='" + inning + "' And " + BowlingInfoTable.fkPlayerIDColumn + "=='" + playerBowlingInfo.getFkPlayerId() + "'", null));
                        ballCursor.close();
                    }
                } while (bowlingCursor.moveToNext());
                bowlingCursor.close();
            }
            this.database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
        }
    }

    public JSONArray getMatchScoresJson(UndoRuleData undoRuleData) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        this.database = this.dbHelper.getWritableDatabase();
        try {
            this.database.beginTransaction();
            // All score rows of the batting team's match are returned, for every inning and team.
            // If none exist, the array is empty.
            Cursor cursor = this.database.query(false, MatchScoreTable.tableName, null, MatchScoreTable.fkMatchIDColumn + "=='" + undoRuleData.battingTeamMatchDetail.getFkMatchId() + "'", null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    jsonArray.put(new MatchScore(cursor).toJSON());
                } while (cursor.moveToNext());
                cursor.close();
            }
            this.database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
        }
        return jsonArray;
    }

    public Player getPlayer(int userId) {
        this.database = this.dbHelper.getWritableDatabase();
        Player player = null;
        try {
            this.database.beginTransaction();
            // If the user is not found or the query fails, null is returned.
            Cursor cursor = this.database.query(false, UserMasterTable.tableName, null, UserMasterTable.pkUserIDColumn + "=='" + userId + "'", null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                player = new Player(cursor, false);
                cursor.close();
            }
            this.database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
        }
        return player;
    }

    public ArrayList<Long> bulkInsert(String tableName, ContentValues[] contentValuesArr) {
        // For a null or empty input array, an empty list is returned and the database is never
        // opened.
        if (contentValuesArr == null || contentValuesArr.length == 0) {
            return new ArrayList<>();
        }
        ArrayList<Long> rowIds = new ArrayList<>();
        this.database = this.dbHelper.getWritableDatabase();
        try {
            this.database.beginTransaction();
            for (ContentValues contentValues : contentValuesArr) {
                // A conflicting row is skipped and its id comes back as -1, so the returned list stays
                // aligned index-for-index with the input array.
                rowIds.add(Long.valueOf(this.database.insertWithOnConflict(tableName, "", quoteColumns(contentValues), SQLiteDatabase.CONFLICT_IGNORE)));
            }
            this.database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
        }
        return rowIds;
    }

    public void recalculateMatchScore(int matchId, int inning, boolean resetWickets) {
        // If the inning has no balls and a reset was asked for, the score row is zeroed directly.
        // In that case the sum query below would return NULL sums and no team id to match on.
        if (resetWickets && getBallStatistics(matchId, inning).size() == 0) {
            MatchScore matchScore = getMatchScoreByInning(matchId, inning);
            matchScore.setOversPlayed("0");
            matchScore.setTotalRun(0);
            matchScore.setTotalExtra(0);
            matchScore.setTotalWicket(0);
            matchScore.setTotalWicket(0);
            ContentValues scoreValues = matchScore.getContentValues();
            scoreValues.put(MatchScoreTable.ballsPlayedColumn, Integer.valueOf(0));
            updateWicketRow(matchScore.getPkMatchDetId(), scoreValues);
            return;
        }
        this.database = this.dbHelper.getWritableDatabase();
        try {
            this.database.beginTransaction();
            // The sums cover every ball of the inning. fk_teamID is not aggregated, so SQLite
            // takes it from one of the matched rows. For example, run 100, extraRun 5 and
            // extraTypeRun 7 give 112 total runs and 12 extras.
            Cursor sumCursor = this.database.rawQuery("select SUM(run) as runs, SUM(extraRun) as extraRuns, SUM(extraTypeRun) as extraTypeRun, fk_teamID FROM tbl_BallByBallStatistics where fk_matchID = " + matchId + " and inning = " + inning, null);
            if (sumCursor != null && sumCursor.moveToFirst()) {
                int runs = sumCursor.getInt(sumCursor.getColumnIndex("runs"));
                int extraRuns = sumCursor.getInt(sumCursor.getColumnIndex("extraRuns"));
                int extraTypeRuns = sumCursor.getInt(sumCursor.getColumnIndex("extraTypeRun"));
                int teamId = sumCursor.getInt(sumCursor.getColumnIndex("fk_teamID"));
                int totalRuns = runs + extraRuns + extraTypeRuns;
                int totalExtras = extraRuns + extraTypeRuns;
                Cursor penaltyCursor = this.database.rawQuery("select penaltyRun,negativeRun from tbl_MatchScore where " + MatchScoreTable.fkMatchIDColumn + " = '" + matchId + "' And " + MatchScoreTable.inningColumn + " = '" + inning + "' And " + MatchScoreTable.fkTeamIDColumn + " = '" + teamId + "'", null);
                if (penaltyCursor != null && penaltyCursor.moveToFirst()) {
                    // Penalty runs are added and negative runs subtracted after the ball sums. For
                    // example, 112 + 5 penalty − 2 negative gives 115.
                    totalRuns = (totalRuns + penaltyCursor.getInt(penaltyCursor.getColumnIndex("penaltyRun"))) - penaltyCursor.getInt(penaltyCursor.getColumnIndex("negativeRun"));
                }
                if (penaltyCursor != null) {
                    penaltyCursor.close();
                }
                sumCursor.close();
                // Only total runs and extras are written here. Wickets and balls played are
                // cleared only when resetWickets is true.
                updateMatchScore(matchId, inning, teamId, totalRuns, totalExtras, resetWickets);
            }
            this.database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
        }
    }

    public void recalculateBowlingInfo(int matchId, int inning) {
        // If the inning has no ball rows, the existing bowling rows are zeroed in place rather
        // than deleted, so each bowler keeps a row.
        if (getBallStatistics(matchId, inning).size() == 0) {
            ArrayList<PlayerBowlingInfo> playerBowlingInfos = getMatchPlayerBowl(matchId, inning, countRows("SELECT fk_teamID FROM tbl_MatchPlayerBowl WHERE fk_matchID=? AND inning=? LIMIT 1", matchId, inning));
            for (int index = 0; index < playerBowlingInfos.size(); index++) {
                PlayerBowlingInfo playerBowlingInfo = playerBowlingInfos.get(index);
                playerBowlingInfo.setOvers("0");
                playerBowlingInfo.setRun(0);
                playerBowlingInfo.setBonusRuns(0);
                playerBowlingInfo.setRn4s(0);
                playerBowlingInfo.setRn6s(0);
                playerBowlingInfo.setWide(0);
                playerBowlingInfo.setNoBall(0);
                playerBowlingInfo.setWickets(0);
                playerBowlingInfo.setExtraRun(0);
                updateBowlingRow(playerBowlingInfo.getPkPlayerBowlId(), playerBowlingInfo.getContentValues());
            }
            return;
        }
        this.database = this.dbHelper.getWritableDatabase();
        try {
            this.database.beginTransaction();
            // One row per bowler, grouped by fk_bowler_playerID and ordered by the bowler's first
            // ball row (min pk_matchStatID), so bowlers come out in the order they first bowled.
            // "runs" adds extraTypeRun to every ball but adds extraRun only for the extra types
            // outside the NOT IN list. "balls" counts only deliveries that pass both the
            // extra-type and dismiss-type filters. Ball labels containing .7 through .10 are left
            // out of "balls". nullif turns a zero ball count into NULL.
            String bowlerQuery = "SELECT min(pk_matchStatID) pk_matchStatID, fk_teamID, createdDate,fk_matchID,fk_bowler_playerID AS fk_playerID, inning, \nSUM(CASE when (run = 0 AND isCountBall = 1) then 1 else 0 end) AS rn0s, \nifnull(SUM(case when(isBoundary=1 AND (run=4 OR (fk_extraTypeID IN (1,9)AND extraRun = 4))) then 1 else 0 end ),0) AS rn4s,\nifnull(SUM(case when(isBoundary=1 AND run=6) then 1 else 0 end),0) AS rn6s, \nifnull(SUM(case when(fk_extraTypeID IN (1,9)) then ifnull(extraTypeRun,0) else 0 end ),0) AS extraTypeRunWide, \nifnull(SUM(case when(fk_extraTypeID IN (2,6,7,10,11,12)) then ifnull(extraTypeRun,0) else 0 end ),0) AS extraTypeRunNoBall, \nifnull(SUM(case when(fk_extraTypeID IN (1,9)) then ifnull(extraRun,0) else 0 end ),0) AS extraRun, \nSUM(run + ifnull(extraTypeRun,0)+ case when(fk_extraTypeID NOT IN (3,4,6,7,8,11,12))then ifnull(extraRun,0) else 0 end ) AS runs, \nnullif(SUM(case when (((ifnull(fk_extraTypeID,0) IN (0,3,4,9,10,11,12) AND ifnull(fk_dismissTypeID,0) IN (0,1,2,4,5,8,9,10,16,19,6,11,3) AND ball not like '%.7%' AND ball not like '%.8%'AND ball not like '%.9%'AND ball not like '%.10%') OR (fk_dismissTypeID IN (13,14) AND isCountBall=1)))then 1 else 0 end),0) AS balls, \nifnull(SUM( case when(fk_extraTypeID in (1,9)) then 1 else 0 end),0) as wides, ifnull(SUM(case when(fk_extraTypeID in (2,6,7,10,11,12)) then 1 else 0 end),0) as noBall, \nSUM(case when((isOut=1) and (fk_dismissTypeID in(1,2,3,4,5,7,8,10,16,17,19)))then 1 else 0 end) as wickets \nFROM tbl_BallByBallStatistics WHERE fk_matchID = '"
                    + matchId + "' AND inning = '" + inning + "'  group by fk_bowler_playerID order by pk_matchStatID asc";
            // Groups by bowler and over. An over is kept only when its summed runs are 0 and
            // exactly 6 deliveries of the listed extra types were counted. Every row returned
            // stands for one maiden and carries the constant '1'.
            String maidenQuery = "SELECT fk_bowler_playerID, '1' AS maidens FROM tbl_BallByBallStatistics WHERE fk_matchID = "
                    + matchId + " AND inning = " + inning
                    + " GROUP BY fk_bowler_playerID , currentOver\nHAVING (case when (SUM(run + (case when extraTypeRun = 0 then 0 else extraTypeRun end) + (case when fk_extraTypeID NOT IN (3 , 4) then (case when extraRun = 0 then 0 else extraRun end) else 0 end)) = 0\n        AND SUM((case when (fk_extraTypeID = 0 OR fk_extraTypeID IN (3 , 4)) then 1 else 0 end)) = 6)then 1 else 0 end) > 0 ORDER BY pk_matchStatID ASC";
            String teamQuery = "SELECT fk_teamID FROM tbl_MatchPlayerBowl WHERE fk_matchID = " + matchId + " AND inning = " + inning
                    + " LIMIT 1";
            Logger.log("Bowler Query " + bowlerQuery);
            Cursor bowlerCursor = this.database.rawQuery(bowlerQuery, null);
            Cursor maidenCursor = this.database.rawQuery(maidenQuery, null);
            Cursor teamCursor = this.database.rawQuery(teamQuery, null);
            // The team id is read from the bowling table before the delete below clears it. If no
            // bowling row exists, teamId is 0.
            int teamId = (teamCursor != null && teamCursor.moveToFirst()) ? teamCursor.getInt(teamCursor.getColumnIndex("fk_teamID")) : 0;
            // Every bowling row of this match and inning is deleted and then rebuilt from the ball
            // rows. The delete is committed only if setTransactionSuccessful is reached. An
            // SQLiteException before that point rolls it back.
            this.database.delete(BowlingInfoTable.tableName, BowlingInfoTable.fkMatchIDColumn + "=='" + matchId + "' And " + BowlingInfoTable.inningColumn + "=='" + inning + "'", null);
            if (bowlerCursor != null && bowlerCursor.moveToFirst()) {
                int bowlerIndex = 0;
                do {
                    int matchStatId = bowlerCursor.getInt(bowlerCursor.getColumnIndex("pk_matchStatID"));
                    int playerId = bowlerCursor.getInt(bowlerCursor.getColumnIndex("fk_playerID"));
                    String firstBallQuery = "select createdDate from tbl_BallByBallStatistics where fk_matchID=" + matchId + " and fk_bowler_playerID=" + playerId + " and inning =" + inning + " order by pk_matchStatID asc limit 1";
                    String lastBallQuery = "select createdDate from tbl_BallByBallStatistics where fk_matchID=" + matchId + " and fk_bowler_playerID=" + playerId + " and inning =" + inning + " order by pk_matchStatID desc limit 1";
                    Cursor firstBallCursor = this.database.rawQuery(firstBallQuery, null);
                    Cursor lastBallCursor = this.database.rawQuery(lastBallQuery, null);
                    // If the bowler has no ball row, the date is left as an empty string.
                    String firstBallDate = (firstBallCursor != null && firstBallCursor.moveToFirst()) ? firstBallCursor.getString(firstBallCursor.getColumnIndex("createdDate")) : "";
                    String lastBallDate = (lastBallCursor != null && lastBallCursor.moveToFirst()) ? lastBallCursor.getString(lastBallCursor.getColumnIndex("createdDate")) : "";
                    if (firstBallCursor != null) {
                        firstBallCursor.close();
                    }
                    if (lastBallCursor != null) {
                        lastBallCursor.close();
                    }
                    // Each row of the maiden query is one maiden over of a bowler
                    int maidens;
                    // The maiden cursor is scanned from its first row again for every bowler. With
                    // B bowlers and M maiden rows this costs B×M reads.
                    if (maidenCursor != null && maidenCursor.moveToFirst()) {
                        maidens = 0;
                        do {
                            if (playerId == maidenCursor.getInt(maidenCursor.getColumnIndex("fk_bowler_playerID"))) {
                                maidens++;
                            }
                        } while (maidenCursor.moveToNext());
                    } else {
                        maidens = 0;
                    }
                    PlayerBowlingInfo playerBowlingInfo = new PlayerBowlingInfo(bowlerCursor, matchId, inning, teamId, playerId, maidens, firstBallDate, lastBallDate);
                    insertRows(BowlingInfoTable.tableName, new ContentValues[]{playerBowlingInfo.getContentValues()});
                    // The first bowler gets ball id 0. Every later bowler gets the row id just
                    // before their first ball, so a bowler whose first ball row is 57 is tied to
                    // ball 56. The empty team name means the "Pair Cricket" check in
                    // insertCommentary never skips these rows.
                    insertCommentary(playerBowlingInfo.getFkMatchId(), playerBowlingInfo.getFkTeamId(), playerBowlingInfo.getFkPlayerId(), bowlerIndex > 0 ? matchStatId - 1 : 0L, playerBowlingInfo.getInning(), BallByBallExtendedCommentary.Type.NEXT_BOWLER, 0, "");
                    bowlerIndex++;
                } while (bowlerCursor.moveToNext());
                bowlerCursor.close();
                teamCursor.close();
            }
            if (maidenCursor != null) {
                maidenCursor.close();
            }
            this.database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
        }
    }

    public JSONObject getMatchScoreJson(MatchScore matchScore) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        this.database = this.dbHelper.getWritableDatabase();
        try {
            this.database.beginTransaction();
            // If no row matches, an empty JSONObject is returned.
            Cursor cursor = this.database.query(false, MatchScoreTable.tableName, null, MatchScoreTable.fkTeamIDColumn + "=='" + matchScore.getFkTeamId() + "' And " + MatchScoreTable.fkMatchIDColumn + "=='" + matchScore.getFkMatchId() + "' And " + MatchScoreTable.inningColumn + "=='" + matchScore.getInning() + "'", null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                jsonObject = new MatchScore(cursor).toJSON();
                cursor.close();
            }
            this.database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
        }
        return jsonObject;
    }

    public String getUserName(int userId) {
        String name = "";
        // User id 0 returns an empty name without querying the database.
        if (userId == 0) {
            return "";
        }
        this.database = this.dbHelper.getWritableDatabase();
        Cursor cursor = null;
        try {
            String query = "SELECT * FROM tbl_UserMaster WHERE pk_userID=" + userId;
            cursor = this.database.rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // If several rows match, the name from the last one is returned.
                do {
                    name = cursor.getString(cursor.getColumnIndex(UserMasterTable.nameColumn));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return name;
    }

    public void insertMatchDetail(ScoringRuleData scoringRuleData) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(FallOfWicketTable.fkMatchIDColumn, Integer.valueOf(scoringRuleData.battingTeamMatchDetail.getFkMatchId()));
        contentValues.put(FallOfWicketTable.fkTeamIDColumn, Integer.valueOf(scoringRuleData.battingTeamMatchDetail.getFkTeamId()));
        contentValues.put(FallOfWicketTable.runColumn, Integer.valueOf(scoringRuleData.battingTeamMatchDetail.getTotalRun()));
        // A total wicket count of 0 is stored as 1 in the fall-of-wicket row.
        contentValues.put(FallOfWicketTable.wicketColumn, Integer.valueOf(scoringRuleData.battingTeamMatchDetail.getTotalWicket() == 0 ? 1 : scoringRuleData.battingTeamMatchDetail.getTotalWicket()));
        contentValues.put(FallOfWicketTable.oversColumn, scoringRuleData.battingTeamMatchDetail.getOversPlayed());
        contentValues.put(FallOfWicketTable.ballsColumn, Integer.valueOf(scoringRuleData.battingTeamMatchDetail.getBallsPlayed()));
        contentValues.put(FallOfWicketTable.fkDismissPlayerIDColumn, Integer.valueOf(scoringRuleData.dismissedBatsman.getPkPlayerId()));
        contentValues.put(FallOfWicketTable.fkDismissTypeIDColumn, Integer.valueOf(scoringRuleData.dismissedBatsman.getBattingInfo().getFkDismissTypeId()));
        contentValues.put(FallOfWicketTable.createdDateColumn, AppUtils.getCurrentDateTime());
        contentValues.put(FallOfWicketTable.inningColumn, Integer.valueOf(scoringRuleData.battingTeamMatchDetail.getInning()));
        // The dismissed batsman is removed before the fall-of-wicket row is inserted.
        deleteDismissedBatsman(scoringRuleData);
        insertRows(FallOfWicketTable.tableName, new ContentValues[]{contentValues});
    }

    public final void updateMatchScore(int matchId, int inning, int teamId, int totalRuns, int totalExtras, boolean resetWickets) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MatchScoreTable.totalRunColumn, Integer.valueOf(totalRuns));
        contentValues.put(MatchScoreTable.totalExtraColumn, Integer.valueOf(totalExtras));
        // If resetWickets is false, the wicket and balls-played columns keep their current values.
        if (resetWickets) {
            contentValues.put(MatchScoreTable.totalWicketColumn, Integer.valueOf(0));
            contentValues.put(MatchScoreTable.ballsPlayedColumn, Integer.valueOf(0));
        }
        // The update touches only the row that matches match, inning and team together.
        String whereClause = MatchScoreTable.fkMatchIDColumn + " = '" + matchId + "' And " + MatchScoreTable.inningColumn + " = '" + inning + "' And " + MatchScoreTable.fkTeamIDColumn + " = '" + teamId + "'";
        updateRecords(MatchScoreTable.tableName, contentValues, whereClause, null);
    }

    public int getAbsentCount(int matchId, int teamId, int inning) {
        int absentCount = 0;
        this.database = this.dbHelper.getWritableDatabase();
        try {
            this.database.beginTransaction();
            // This counts the batting rows of this team, match and inning with dismiss type id 21,
            // returned under the alias "absent". If no row matches, the count is 0.
            String query = "SELECT COUNT(*) as absent FROM tbl_MatchPlayerBat Where fk_teamID='" + teamId + "' And " + "fk_matchID='" + matchId + "'" + " AND " + "inning" + "='" + inning + "' AND fk_dismissTypeID=21";
            Cursor cursor = this.database.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                absentCount = cursor.getInt(cursor.getColumnIndex("absent"));
                cursor.close();
            }
            this.database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
        }
        return absentCount;
    }

    public JSONArray getMatchNotesJson(UndoRuleData undoRuleData) {
        this.database = this.dbHelper.getWritableDatabase();
        JSONArray jsonArray = new JSONArray();
        try {
            this.database.beginTransaction();
            // All notes of the match are returned, in database order.
            Cursor cursor = this.database.query(false, MatchNoteTable.tableName, null, MatchNoteTable.fkMatchIDColumn + "=='" + undoRuleData.battingTeamMatchDetail.getFkMatchId() + "'", null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    jsonArray.put(new MatchNote(cursor).toJSON());
                } while (cursor.moveToNext());
                cursor.close();
            }
            this.database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
        }
        return jsonArray;
    }

    public ArrayList<PlayingRole> getPlayingRoles() {
        ArrayList<PlayingRole> roles = new ArrayList<>();
        this.database = this.dbHelper.getWritableDatabase();
        try {
            this.database.beginTransaction();
            // Only roles marked active are listed.
            Cursor cursor = this.database.rawQuery("SELECT * FROM tbl_PlayingRole WHERE isActive=1", null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    PlayingRole playingRole = new PlayingRole();
                    playingRole.setPkPlayingRoleId(cursor.getInt(cursor.getColumnIndex(PlayingRoleTable.pkPlayingRoleIDColumn)));
                    playingRole.setRole(cursor.getString(cursor.getColumnIndex(PlayingRoleTable.roleColumn)));
                    roles.add(playingRole);
                } while (cursor.moveToNext());
                cursor.close();
            }
            this.database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
        }
        return roles;
    }

    public void insertBallStatistics(int matchId, int inning, int teamId, String heading, String message, String detail, BallStatistics ballStatistics) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MatchNoteTable.fkMatchIDColumn, Integer.valueOf(matchId));
        contentValues.put(MatchNoteTable.fkTeamIDColumn, Integer.valueOf(teamId));
        contentValues.put(MatchNoteTable.inningColumn, Integer.valueOf(inning));
        // Ball id, extra type and parent are stored as 0, and the note is created active.
        contentValues.put(MatchNoteTable.fkBallIDColumn, 0);
        contentValues.put(MatchNoteTable.isActiveColumn, 1);
        // The creator is the current user, so a current user must exist when this is called.
        contentValues.put(MatchNoteTable.fkCreatedByColumn, Integer.valueOf(NorviRex.getInstance().getCurrentUser().getUserId()));
        contentValues.put(MatchNoteTable.fkExtraTypeIDColumn, 0);
        // A null ballStatistics stores an empty ball label, both in the column and in the built
        // commentary text.
        contentValues.put(MatchNoteTable.ballColumn, ballStatistics != null ? ballStatistics.getBall() : "");
        contentValues.put(MatchNoteTable.noteTypeColumn, 32);
        contentValues.put(MatchNoteTable.noteTextColumn, AppUtils.buildCommentary(heading, message, detail, ballStatistics != null ? ballStatistics.getBall() : "").toString());
        contentValues.put(MatchNoteTable.fkParentIDColumn, 0);
        contentValues.put(MatchNoteTable.createdDateColumn, AppUtils.getCurrentDateTime());
        insertRows(MatchNoteTable.tableName, new ContentValues[]{contentValues});
    }

    public Cursor getCityCursor() {
        new ArrayList<>();
        this.database = this.dbHelper.getWritableDatabase();
        Cursor cursor = null;
        try {
            this.database.beginTransaction();
            // The id column is aliased to _id, which Android's CursorAdapter requires. The caller
            // owns the returned cursor and must close it. The method returns null if the query
            // throws.
            cursor = this.database.rawQuery("SELECT pk_cityID as _id,cityName FROM tbl_CityMaster WHERE isActive = 1", null);
            this.database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
        }
        return cursor;
    }

    /**
     * The team id is appended straight after "fk_teamID=", so callers add the number and any
     * further clauses.
     */
    private static final String JOIN_USERS_TEAM_PLAYER = "SELECT user.pk_userID, user.fk_userTypeID," +
            " user.name, user.email, user.countryCode," +
            "user.mobile, user.password, user.facebookID, user.googleID, user.fk_bowlingTypeID, " +
            "user.battingHand, user.photo, user.DOB," +
            "user.createdDate,user.modifiedDate,user.fk_cityID,user.fk_playingRoleID," +
            "user.isActive,user.isVerified,user.fk_pathID,user.photoType, user.isPro, user.isValidDevice, user.sellerID, user.gender," +
            "user.fk_countryID,user.isPrimaryLogin, team.playerSkill FROM tbl_TeamPlayerMapping as team \n" +
            "INNER JOIN tbl_UserMaster as user ON team.fk_playerID = user.pk_userID WHERE team.fk_teamID= ";

    /**
     * A LEFT JOIN keeps squad rows with no matching user; callers add the team id and the
     * remaining filters.
     */
    private static final String JOIN_USERS_MATCHSQUAD_PLAYER = "SELECT user.*,team.* FROM " +
            "tbl_MatchPlayingSquad as team LEFT JOIN tbl_UserMaster as user ON team.fk_playerID = " +
            "user.pk_userID WHERE team.fk_teamID=";

    /**
     * Adds this ball's runs and balls for both batsmen to the stored partnership and rewrites its
     * runs, overs and run rate.
     */
    public void updatePartnership2(ScoringRule scoringRule, ScoringRuleData scoringRuleData, int
            batsmanARuns, int batsmanBRuns, int
                                           batsmanABalls, int batsmanBBalls) {

        // With no current partnership there is no row to update, so nothing is written.
        if (scoringRuleData.partnership == null) {
            return;
        }

        // Partnership runs are the team total minus the total when this partnership began; for
        // example 142 now and 97 at the start gives 45.
        int partnershipRuns = scoringRuleData.battingTeamMatchDetail.getTotalRun() - scoringRuleData
                .partnership.getFromRun();

        // Overs are advanced only when the rule asks for it, so the run rate below uses the overs
        // after this ball.
        if (scoringRule.getUpdateOver() == 1) {
            scoringRuleData.partnership.updateOvers();
        }

        String runRt = "0.0";

        // "0" and "0.0" both mean no overs yet, and the run rate stays "0.0" instead of dividing
        // runs by zero overs.
        if (scoringRuleData.partnership.getOvers().equalsIgnoreCase("0") || scoringRuleData
                .partnership.getOvers()
                .equalsIgnoreCase("0.0")) {
            runRt = "0.0";
        } else {
            runRt = utils.AppUtils.getRunRate(Float.parseFloat(scoringRuleData.partnership.getOvers()), partnershipRuns);
        }

        int playerARuns;
        int playerABall;
        int playerBRuns;
        int playerBBall;

        // The run and ball counts belong to batsmanA, who may be either player of the partnership
        if (scoringRuleData.partnership.getFkAPlayerId() == scoringRuleData.batsmanA.getPkPlayerId()) {
            playerARuns = scoringRuleData.partnership.getPlayerARuns() + batsmanARuns;
            playerABall = scoringRuleData.partnership.getPlayerABalls() + batsmanABalls;

            playerBRuns = scoringRuleData.partnership.getPlayerBRuns() + batsmanBRuns;
            playerBBall = scoringRuleData.partnership.getPlayerBBalls() + batsmanBBalls;

        } else {
            // When batsmanA is stored as player B of the partnership, the arguments are swapped so
            // each player's runs and balls go to their own column.
            playerARuns = scoringRuleData.partnership.getPlayerARuns() + batsmanBRuns;
            playerABall = scoringRuleData.partnership.getPlayerABalls() + batsmanBBalls;

            playerBRuns = batsmanARuns + scoringRuleData.partnership.getPlayerBRuns();
            playerBBall = batsmanABalls + scoringRuleData.partnership.getPlayerBBalls();
        }


        ContentValues cvPartnership = new ContentValues();
        cvPartnership.put(PartnershipTable.runsColumn, partnershipRuns);
        cvPartnership.put(PartnershipTable.oversColumn, scoringRuleData.partnership.getOvers());
        cvPartnership.put(PartnershipTable.ballsColumn, scoringRuleData.partnership.getBalls());
        cvPartnership.put(PartnershipTable.runRateColumn, runRt);
        cvPartnership.put(PartnershipTable.playerARunsColumn, playerARuns);
        cvPartnership.put(PartnershipTable.playerBRunsColumn, playerBRuns);
        cvPartnership.put(PartnershipTable.playerABallsColumn, playerABall);
        cvPartnership.put(PartnershipTable.playerBBallsColumn, playerBBall);

        // Only the partnership row with this primary key is updated; the other partnerships of the
        // innings stay as they are.
        updateRecords(PartnershipTable.tableName, cvPartnership, PartnershipTable.pkPartnershipIDColumn +
                "=='" + scoringRuleData.partnership.getPkPartnershipId() + "'", null);
    }

    /**
     * Looks up one analytics event by name.
     */
    public AnalyticsEvent getAnalyticsEvent(String eventName) {

        database = dbHelper.getWritableDatabase();
        AnalyticsEvent appSettingObj = null;

        try {
            database.beginTransaction();

            String[] args = new String[]{eventName};
            String query = "select * from " + AnalyticsEventTable.tableName + " where " +
                    AnalyticsEventTable.eventNameColumn + " == ? COLLATE " +
                    "NOCASE";

            Cursor cursor = database.rawQuery(query, args);

            // Event names are matched without regard to case; only the first matching row is used
            // and null is returned when none match.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                appSettingObj = new AnalyticsEvent(cursor);
                cursor.close();
            }
            database.setTransactionSuccessful();

        } catch (SQLiteException e) {

            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return appSettingObj;
    }

    /**
     * Collects the bowling rows of the current bowler, and of the previous bowler when different,
     * for this match and innings as JSON. The array holds zero, one or two entries.
     */
    public JSONArray getBowlingInfoJson(UndoRuleData undoRuleData) throws JSONException {
        JSONArray jsonPlayerInfo = new JSONArray();
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();

            Cursor cursor = database.query(
                    false,
                    BowlingInfoTable.tableName,
                    null,
                    BowlingInfoTable.fkTeamIDColumn + "=='" + undoRuleData.bowlingTeamMatchDetail.getFkTeamId() + "'" +
                            " And " + BowlingInfoTable.fkMatchIDColumn + "=='" + undoRuleData.battingTeamMatchDetail.getFkMatchId() + "'" +
                            " And " + BowlingInfoTable.inningColumn + "=='" + undoRuleData.battingTeamMatchDetail.getInning() + "'" +
                            " And " + BowlingInfoTable.fkPlayerIDColumn + "=='" + undoRuleData.bowler.getPkPlayerId() + "'",
                    null,
                    null,
                    null,
                    null,
                    null);

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                PlayerBowlingInfo playerInfo = new PlayerBowlingInfo(cursor);
                jsonPlayerInfo.put(playerInfo.toJSON());
                cursor.close();
            }

            // The previous bowler's figures are added only when there is one and they differ from
            // the current bowler, so the same row is never added twice.
            if (undoRuleData.previousBowler != null && undoRuleData.previousBowler.getPkPlayerId() != undoRuleData.bowler.getPkPlayerId()) {
                Cursor cursor2 = database.query(
                        false,
                        BowlingInfoTable.tableName,
                        null,
                        BowlingInfoTable.fkTeamIDColumn + "=='" + undoRuleData.bowlingTeamMatchDetail.getFkTeamId() + "'" +
                                " And " + BowlingInfoTable.fkMatchIDColumn + "=='" + undoRuleData.battingTeamMatchDetail.getFkMatchId() + "'" +
                                " And " + BowlingInfoTable.inningColumn + "=='" + undoRuleData.battingTeamMatchDetail.getInning() + "'" +
                                " And " + BowlingInfoTable.fkPlayerIDColumn + "=='" + undoRuleData.previousBowler.getPkPlayerId() + "'",
                        null,
                        null,
                        null,
                        null,
                        null);

                if (cursor2 != null && cursor2.getCount() > 0) {
                    cursor2.moveToFirst();
                    PlayerBowlingInfo playerInfo2 = new PlayerBowlingInfo(cursor2);
                    jsonPlayerInfo.put(playerInfo2.toJSON());
                    cursor2.close();
                }
            }

            database.setTransactionSuccessful();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return jsonPlayerInfo;
    }

    /**
     * Returns the team's players sorted by name, with each player's skill from the mapping table;
     * the list is empty when none exist or the query fails.
     */
    public ArrayList<Player> getTeamPlayers(int pk_teamID) {
        ArrayList<Player> playerList = new ArrayList<Player>();
        database = dbHelper.getReadableDatabase();

        try {
            database.beginTransaction();

            Cursor cursor = database.rawQuery(JOIN_USERS_TEAM_PLAYER + pk_teamID +
                    " Order By user.name ASC", null);

            Logger.debug("pk_teamID= " + pk_teamID);
            if (cursor.moveToFirst()) {
                do {
                    playerList.add(new Player(cursor, false));
                } while (cursor.moveToNext());
            }

            cursor.close();
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return playerList;
    }

    /**
     * Queues one ball as a score event row that belongs to no player, so its player id is 0.
     */
    public void insertScoreRecord(Match match, MatchScore matchScore, BallStatistics ballStatistics,
                                  int runs,
                                  int wicketType, String extraType, String dismissanceTypeName) {
        ContentValues cv = new ContentValues();

        cv.put(MatchNoteTable.fkMatchIDColumn, matchScore.getFkMatchId());
        cv.put(MatchNoteTable.fkTeamIDColumn, matchScore.getFkTeamId());
        cv.put(MatchNoteTable.inningColumn, matchScore.getInning());
        cv.put(MatchNoteTable.fkPlayerIDColumn, 0);

        int date = utils.AppUtils.getDateAsInt(match.getMatchDateTime());
        cv.put(MatchNoteTable.matchDateTimeColumn, date);/*match date*/
        cv.put(MatchNoteTable.fkUserIDColumn, NorviRex.getInstance().getCurrentUser().getUserId());
        cv.put(MatchNoteTable.totalRunColumn, runs);/*score*/
        cv.put(MatchNoteTable.oversPlayedColumn, matchScore.getOversPlayed());/*oversplayed*/
        // Event type 18 marks a ball event; the other score events below use 4, 3 and 2.
        cv.put(MatchNoteTable.noteTypeColumn, 18);

        cv.put(MatchNoteTable.noteTextColumn, utils.AppUtils.getBallEventJson(wicketType, ballStatistics, runs, extraType,
                dismissanceTypeName).toString());

        cv.put(MatchNoteTable.isDeletedColumn, 0);/*is deleted*/
        cv.put(MatchNoteTable.createdDateColumn, utils.AppUtils.getCurrentDateTime());

        insertRows(MatchNoteTable.tableName, new ContentValues[]{cv});
    }

    /**
     * Reverts a dismissal: marks the batsman NOTOUT and removes the matching fall-of-wicket rows.
     * Returns the number of batting rows updated, which is 0 when nothing matched or an
     * SQLiteException was caught.
     */
    public int markNotOut(int pkTeamID, int pkMatchID, int pkPlayerID, int dismissPlayerID, int
            inning) {

        database = dbHelper.getWritableDatabase();

        int result = 0;
        try {

            Logger.info("UPDATE DISMISS PLAYER ID " + dismissPlayerID);
            database.beginTransaction();

            ContentValues content = new ContentValues();
            content.put(BattingInfoTable.howOutColumn, "NOTOUT");
            // The fall-of-wicket run value is read before the update and written back onto the
            // batting row together with NOTOUT.
            int fallOfWickectRun = getFallOfWicketRuns(pkMatchID, pkTeamID, pkPlayerID,
                    inning);
            content.put(BattingInfoTable.fallOfWicketRunsColumn, fallOfWickectRun);

            result = database.update(BattingInfoTable.tableName, quoteColumns(content),
                    BattingInfoTable.fkTeamIDColumn + "=='" + pkTeamID + "'" + " And " + BattingInfoTable.fkMatchIDColumn + "=='" + pkMatchID +
                            "'" + " And " + BattingInfoTable.inningColumn + "=='" + inning + "'" + " And " + BattingInfoTable.fkPlayerIDColumn +
                            "=='" + pkPlayerID + "'", null);

            Logger.info("UPDATE MATCH Player BAT OF " + pkPlayerID + "  IS " + result);

            // The fall-of-wicket rows for the dismissed player are removed in the same transaction
            // as the batting update, so both changes commit together or neither does.
            int idFallOfWicket = database.delete(FallOfWicketTable.tableName, FallOfWicketTable.fkMatchIDColumn +
                    "=='" + pkMatchID + "'" + " And " + FallOfWicketTable.fkTeamIDColumn + "=='" + pkTeamID +
                    "'" + " And " + FallOfWicketTable.fkDismissPlayerIDColumn + "=='" + dismissPlayerID + "'", null);
            Logger.info("DELETE PLAYER RECORD idFallOfWicket " + idFallOfWicket);
            database.setTransactionSuccessful();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return result;
    }

    /**
     * Fills the overs played of one innings' score row only when it is still blank.
     */
    public void updateIfBlank(int inning, int matchId, String oversPlayed) {
        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();

            String selectionScore = MatchScoreTable.fkMatchIDColumn + "=='" + matchId + "'" +
                    " AND " + MatchScoreTable.inningColumn + "=='" + inning + "'";
            Cursor cursorScore = database.query(
                    false,
                    MatchScoreTable.tableName,
                    null,
                    selectionScore,
                    null,
                    null,
                    null,
                    null,
                    null);
            // When no score row exists the stored overs stay empty, and the update below then
            // matches no row.
            String oversPlayedInDb = "";
            if (cursorScore != null && cursorScore.moveToFirst()) {
                oversPlayedInDb = cursorScore.getString(cursorScore.getColumnIndex
                        (MatchScoreTable.oversPlayedColumn));
                cursorScore.close();
            }

            // Overs played are written only when the stored value is empty, so a value already
            // recorded is never overwritten.
            if (utils.AppUtils.isEmptyString(oversPlayedInDb)) {
                ContentValues content = new ContentValues();
                content.put(MatchScoreTable.oversPlayedColumn, oversPlayed);
                database.update(MatchScoreTable.tableName, content, selectionScore, null);

            }

            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns every playing-squad row of the bowling team's match as JSON, with both teams' rows
     * included, since only the match id is filtered.
     */
    public JSONArray getPlayingSquadJson(UndoRuleData undoRuleData) {
        JSONObject jsonPlayingSquad = new JSONObject();
        database = dbHelper.getWritableDatabase();

        JSONArray jsonArrPlayingSquad = new JSONArray();
        try {
            database.beginTransaction();

            Cursor cursor = database.query(
                    false,
                    PlayingSquadTable.tableName,
                    null,
                    PlayingSquadTable.fkMatchIDColumn + "=='" + undoRuleData.bowlingTeamMatchDetail.getFkMatchId() + "'",
                    null,
                    null,
                    null,
                    null,
                    null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    PlayingSquad playingSquad = new PlayingSquad(cursor);
                    jsonArrPlayingSquad.put(playingSquad.toJson());

                } while (cursor.moveToNext());
                cursor.close();
            }
            database.setTransactionSuccessful();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return jsonArrPlayingSquad;
    }

    /**
     * Returns the team's players not in commaSeparateUsers, sorted by name; the list text is
     * placed straight into a NOT IN clause.
     */
    public ArrayList<Player> getPlayersExcluding(int pk_teamID, String commaSeparateUsers) {
        Logger.debug("ids= " + commaSeparateUsers);
        ArrayList<Player> playerList = new ArrayList<Player>();
        database = dbHelper.getReadableDatabase();
        try {
            database.beginTransaction();

            Cursor cursor = database.rawQuery("SELECT user.*,team.* FROM tbl_TeamPlayerMapping as " +
                    "team INNER JOIN tbl_UserMaster as user ON team.fk_playerID = user.pk_userID " +
                    "WHERE team.fk_teamID=" + pk_teamID +
                    " And " + "user.pk_userID NOT IN (" + commaSeparateUsers + ") " +
                    "Order By user.name ASC", null);
            if (cursor != null && cursor.moveToFirst()) {

                do {
                    playerList.add(new Player(cursor, false));

                } while (cursor.moveToNext());
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return playerList;
    }

    /**
     * Queues a partnership score event carrying the partnership's runs as its score.
     */
    public void insertPartnershipRecord(Match match, MatchScore matchScore, Partnership
            partnership) {
        ContentValues cv = new ContentValues();

        cv.put(MatchNoteTable.fkMatchIDColumn, matchScore.getFkMatchId());
        cv.put(MatchNoteTable.fkTeamIDColumn, matchScore.getFkTeamId());
        cv.put(MatchNoteTable.inningColumn, matchScore.getInning());
        cv.put(MatchNoteTable.fkPlayerIDColumn, 0);

        int date = utils.AppUtils.getDateAsInt(match.getMatchDateTime());
        cv.put(MatchNoteTable.matchDateTimeColumn, date);/*match date*/
        cv.put(MatchNoteTable.fkUserIDColumn, NorviRex.getInstance().getCurrentUser().getUserId());
        cv.put(MatchNoteTable.totalRunColumn, partnership.getRuns());/*score*/
        cv.put(MatchNoteTable.oversPlayedColumn, matchScore.getOversPlayed());/*oversplayed*/
        cv.put(MatchNoteTable.noteTypeColumn, 4);

        cv.put(MatchNoteTable.noteTextColumn, utils.AppUtils.getPartnershipEventJson(match, matchScore, partnership).toString());

        cv.put(MatchNoteTable.isDeletedColumn, 0);/*is deleted*/
        cv.put(MatchNoteTable.createdDateColumn, utils.AppUtils.getCurrentDateTime());

        insertRows(MatchNoteTable.tableName, new ContentValues[]{cv});
    }

    /**
     * Writes the overs and runs of one player in this match and team onto the playing-squad row.
     */
    public void updateBowlerFigures(int pkMatchID, int pkTeamID, int pkPlayerID, int overs, int ballRun) {
        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();

            ContentValues cv = new ContentValues();
            cv.put(PlayingSquadTable.oversColumn, overs);
            cv.put(PlayingSquadTable.runsColumn, ballRun);
            String whereClause = PlayingSquadTable.fkMatchIDColumn + "=='" + pkMatchID + "'" +
                    " And " + PlayingSquadTable.fkTeamIDColumn + "=='" + pkTeamID + "'" +
                    " And " + PlayingSquadTable.fkPlayerIDColumn + "=='" + pkPlayerID + "'";
            database.update(PlayingSquadTable.tableName, cv, whereClause, null);

            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();

        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the wicket balls of one innings of a match, in the order the query gives them;
     * returns an empty list when there are none or the query fails.
     */
    public ArrayList<BallStatistics> getWickets(int pkMatchID, int inning) {

        database = dbHelper.getWritableDatabase();

        ArrayList<BallStatistics> wickets = new ArrayList<>();


        try {
            database.beginTransaction();

            // A ball counts as a wicket when isOut is 1 or its dismiss type is 15 or 13, and
            // dismiss type 21 is always left out even when isOut is set.
            String SELECT_QUERY = "select * from tbl_BallByBallStatistics where (isOut = 1 OR " +
                    "(fk_dismissTypeID IN (15, 13))) AND fk_dismissTypeID != 21 AND fk_matchID =" +
                    " " + pkMatchID +
                    " and inning =" +
                    " " + inning;

            Cursor cursor = database.rawQuery(SELECT_QUERY, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    wickets.add(new BallStatistics(cursor));
                } while (cursor.moveToNext());
            }

            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return wickets;
    }

    /**
     * With no matching row, an empty UndoTransaction is returned, never null.
     */
    public UndoTransaction getLastUndoTransaction(int fkMatchId, int fkBowlerTeamId, int inning, String currentBall,
                                                  int isSuperOver) {
        UndoTransaction undoTransaction = new UndoTransaction();
        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();

            // Takes the newest undo row for this ball, innings, bowling team and super-over flag;
            // ordering by the key descending with limit 1 leaves one row, so moveToLast gives that
            // same row.
            Cursor cursor = database.query(
                    false,
                    UndoTransactionTable.tableName,
                    null,
                    UndoTransactionTable.ballColumn + "==? AND "
                            + UndoTransactionTable.fkMatchIDColumn + "=='" + fkMatchId + "' AND "
                            + UndoTransactionTable.inningColumn + "=='" + inning + "' AND "
                            + UndoTransactionTable.fkTeamIDColumn + "=='" + fkBowlerTeamId + "' AND "
                            + UndoTransactionTable.isSuperOverColumn + "=='" + isSuperOver + "'",
                    new String[]{currentBall},
                    null,
                    null,
                    UndoTransactionTable.pkTransactionIDColumn + " DESC",
                    "1");

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToLast();
                undoTransaction = new UndoTransaction(cursor);
                cursor.close();
            }

            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return undoTransaction;
    }

    /**
     * Returns this match's squad players of the team, leaving out substitutes, players marked
     * isImpactPlayerOut and the ids listed in commaSeparateUsers.
     */
    public ArrayList<Player> getSquadPlayers(int pk_teamID, int pkMatchID, String commaSeparateUsers, boolean
            isUsingRole) {
        ArrayList<Player> playerList = new ArrayList<Player>();
        database = dbHelper.getReadableDatabase();
        try {
            database.beginTransaction();

            Cursor cursor;

            if (isUsingRole) {
                // With roles on, wicketkeepers come first; substitutes and players marked
                // isImpactPlayerOut are left out in both orderings.
                String sql = JOIN_USERS_MATCHSQUAD_PLAYER + pk_teamID + " AND team.isSubstitute=0 And team" +
                        ".isImpactPlayerOut=0 AND user.pk_userID NOT IN (" + commaSeparateUsers + ") AND team" +
                        ".fk_matchID=" + pkMatchID + " order By team.isWicketKeeper DESC, team.isSubstitute " +
                        "ASC, user.name ASC";
                cursor = database.rawQuery(sql, null);
            } else {
                String sql = JOIN_USERS_MATCHSQUAD_PLAYER + pk_teamID + " AND team.isSubstitute=0 And team" +
                        ".isImpactPlayerOut=0 AND user.pk_userID NOT IN (" + commaSeparateUsers + ") AND team" +
                        ".fk_matchID=" + pkMatchID + " order " +
                        "By team" +
                        ".isSubstitute ASC , user.name ASC";
                cursor = database.rawQuery(sql, null);
            }

            Logger.debug("pk_teamID= " + pk_teamID);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        playerList.add(new Player(cursor, isUsingRole));

                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return playerList;
    }

    /**
     * Queues a batting score event for one player with their runs scored as the score.
     */
    public void insertBattingRecord(Match match, MatchScore matchScore, Player playerA) {
        ContentValues cv = new ContentValues();

        cv.put(MatchNoteTable.fkMatchIDColumn, matchScore.getFkMatchId());
        cv.put(MatchNoteTable.fkTeamIDColumn, matchScore.getFkTeamId());
        cv.put(MatchNoteTable.inningColumn, matchScore.getInning());
        cv.put(MatchNoteTable.fkPlayerIDColumn, playerA.getPkPlayerId());

        int date = utils.AppUtils.getDateAsInt(match.getMatchDateTime());
        cv.put(MatchNoteTable.matchDateTimeColumn, date);/*match date*/
        cv.put(MatchNoteTable.fkUserIDColumn, NorviRex.getInstance().getCurrentUser().getUserId());
        cv.put(MatchNoteTable.totalRunColumn, playerA.getBattingInfo().getRunScored());/*score*/
        cv.put(MatchNoteTable.oversPlayedColumn, matchScore.getOversPlayed());/*oversplayed*/
        cv.put(MatchNoteTable.noteTypeColumn, 3);

        cv.put(MatchNoteTable.noteTextColumn, utils.AppUtils.getBatsmanEventJson(match, matchScore, playerA).toString());

        cv.put(MatchNoteTable.isDeletedColumn, 0);/*is deleted*/
        cv.put(MatchNoteTable.createdDateColumn, utils.AppUtils.getCurrentDateTime());

        insertRows(MatchNoteTable.tableName, new ContentValues[]{cv});
    }

    /**
     * Returns every ball-by-ball row of one innings of a match.
     */
    public ArrayList<BallStatistics> getBallStatistics(int pkMatchID, int inning) {

        database = dbHelper.getWritableDatabase();

        ArrayList<BallStatistics> ballStatistics = new ArrayList<>();


        try {
            database.beginTransaction();

            String SELECT_QUERY = "select * from tbl_BallByBallStatistics where fk_matchID =" +
                    " " + pkMatchID +
                    " and inning =" +
                    " " + inning;

            Cursor cursor = database.rawQuery(SELECT_QUERY, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ballStatistics.add(new BallStatistics(cursor));
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }

            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return ballStatistics;
    }

    /**
     * Returns the dismiss type with this id, or null when none exists.
     */
    public DismissType getDismissType(int pkDismissTypeID) {
        DismissType dismissType = null;

        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();

            Cursor cursor = database.query(DismissTypeTable.tableName, null, DismissTypeTable
                    .pkDismissTypeIDColumn +
                    "='" + pkDismissTypeID + "'", null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                dismissType = new DismissType(cursor);
                cursor.close();
            }

            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return dismissType;
    }

    /**
     * Returns every squad player of the team for this match except the ids in commaSeparateUsers.
     */
    public ArrayList<Player> getSquadPlayersForMatch(int pk_teamID, int pkMatchID, String commaSeparateUsers, boolean
            isUsingRole) {
        ArrayList<Player> playerList = new ArrayList<Player>();
        database = dbHelper.getReadableDatabase();
        try {
            database.beginTransaction();

            Cursor cursor;

            // Unlike getSquadPlayers, substitutes and isImpactPlayerOut players are kept here;
            // they sort after the others.
            if (isUsingRole) {
                String sql = JOIN_USERS_MATCHSQUAD_PLAYER + pk_teamID + " AND user.pk_userID NOT IN " +
                        "(" + commaSeparateUsers + ") AND team" +
                        ".fk_matchID=" + pkMatchID + " order By team.isWicketKeeper DESC, team.isSubstitute " +
                        "ASC, user.name ASC";
                cursor = database.rawQuery(sql, null);
            } else {
                String sql = JOIN_USERS_MATCHSQUAD_PLAYER + pk_teamID + " AND user.pk_userID NOT IN " +
                        "(" + commaSeparateUsers + ") AND team" +
                        ".fk_matchID=" + pkMatchID + " order " +
                        "By team" +
                        ".isSubstitute ASC, user.name ASC";
                cursor = database.rawQuery(sql, null);
            }

            Logger.debug("pk_teamID= " + pk_teamID);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        // Players are always built with the role flag true here, whatever
                        // isUsingRole is.
                        playerList.add(new Player(cursor, true));

                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return playerList;
    }

    /**
     * Queues an innings total score event with the team's total runs as the score.
     */
    public void insertInningsTotal(Match match, MatchScore matchScore) {
        ContentValues cv = new ContentValues();

        cv.put(MatchNoteTable.fkMatchIDColumn, matchScore.getFkMatchId());
        cv.put(MatchNoteTable.fkTeamIDColumn, matchScore.getFkTeamId());
        cv.put(MatchNoteTable.inningColumn, matchScore.getInning());
        cv.put(MatchNoteTable.fkPlayerIDColumn, 0);

        int date = utils.AppUtils.getDateAsInt(match.getMatchDateTime());
        cv.put(MatchNoteTable.matchDateTimeColumn, date);/*match date*/
        cv.put(MatchNoteTable.fkUserIDColumn, NorviRex.getInstance().getCurrentUser().getUserId());
        cv.put(MatchNoteTable.totalRunColumn, matchScore.getTotalRun());/*score*/
        cv.put(MatchNoteTable.oversPlayedColumn, matchScore.getOversPlayed());/*oversplayed*/
        cv.put(MatchNoteTable.noteTypeColumn, 2);

        cv.put(MatchNoteTable.noteTextColumn, utils.AppUtils.getInningTotalEventJson(match, matchScore).toString());

        cv.put(MatchNoteTable.isDeletedColumn, 0);/*is deleted*/
        cv.put(MatchNoteTable.createdDateColumn, utils.AppUtils.getCurrentDateTime());

        insertRows(MatchNoteTable.tableName, new ContentValues[]{cv});
    }

    public ArrayList<BallStatistics> getBallStatisticsList(int matchId, int teamId, int currentOver, int inning) {
        ArrayList<BallStatistics> list = new ArrayList<>();
        // Each method reassigns the shared database field, so callers share one handle.
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            // Rows are returned in the order the database gives; no ORDER BY is applied.
            Cursor cursor = database.query(false, BallByBallStatisticsTable.tableName, null, BallByBallStatisticsTable.fkTeamIDColumn + "==\'" + teamId + "\' And " + BallByBallStatisticsTable.fkMatchIDColumn + "==\'" + matchId + "\' And " + BallByBallStatisticsTable.currentOverColumn + "==\'" + currentOver + "\' And " + BallByBallStatisticsTable.inningColumn + "==\'" + inning + "\'", null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    BallStatistics statistics = new BallStatistics(cursor);
                    list.add(statistics);
                } while (cursor.moveToNext());
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return list;
    }


    public String getDismissTypeCode(int dismissTypeId) {
        database = dbHelper.getWritableDatabase();
        String code = "";
        try {
            database.beginTransaction();
            // Returns "" when no dismiss type has this id.
            Cursor cursor = database.rawQuery("SELECT typeCode FROM tbl_DismissType where pk_dismissTypeID == \'" + dismissTypeId + "\'", null);
            if (cursor != null && cursor.moveToFirst()) {
                code = cursor.getString(cursor.getColumnIndex(DismissTypeTable.typeCodeColumn));
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return code;
    }


    public int getSquadCount(int matchId, int teamId) {
        database = dbHelper.getWritableDatabase();
        int squad = 0;
        try {
            database.beginTransaction();
            // Counts only non-substitute players of the team in the match.
            Cursor cursor = database.rawQuery("SELECT COUNT(*) as squad FROM tbl_MatchPlayingSquad Where fk_teamID=\'" + teamId + "\' And fk_matchID=\'" + matchId + "\' And isSubstitute=0", null);
            if (cursor != null && cursor.moveToFirst()) {
                squad = cursor.getInt(cursor.getColumnIndex("squad"));
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return squad;
    }

    public void insertMatchScore(Match match, MatchScore score, String reason, int isCancelled) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MatchNoteTable.fkMatchIDColumn, match.getPkMatchId());
        contentValues.put(MatchNoteTable.fkTeamIDColumn, score.getFkTeamId());

        contentValues.put(MatchNoteTable.inningColumn, score.getInning());
        // New notes always start unsynced and not deleted.
        contentValues.put(MatchNoteTable.isSyncedColumn, 0);
        contentValues.put(MatchNoteTable.matchDateTimeColumn, AppUtils.parseDateTime(match.getMatchDateTime()));
        // Requires a logged-in user; getCurrentUser() is dereferenced directly.
        contentValues.put(MatchNoteTable.fkUserIDColumn, NorviRex.getInstance().getCurrentUser().getUserId());
        contentValues.put(MatchNoteTable.totalRunColumn, score.getTotalRun());
        contentValues.put(MatchNoteTable.oversPlayedColumn, score.getOversPlayed());
        contentValues.put(MatchNoteTable.isCancelledColumn, isCancelled);
        contentValues.put(MatchNoteTable.reasonColumn, reason);
        contentValues.put(MatchNoteTable.isDeletedColumn, 0);

        contentValues.put(MatchNoteTable.createdDateColumn, AppUtils.getCurrentDateTime());


        // insertRows takes an array, so the single row is wrapped in a one-element array.
        ContentValues[] contentValuesObject = new ContentValues[1];
        contentValuesObject[0] = contentValues;
        insertRows(MatchNoteTable.tableName, contentValuesObject);
    }

    public ArrayList<BallByBallSuperOver> getSuperOverBalls(int matchId, int teamId, int superOverNumber, int inning) {
        ArrayList<BallByBallSuperOver> list = new ArrayList<>();
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            // Filters by team, match, super over number and inning; an empty list means no balls
            // were recorded.
            Cursor cursor = database.query(false, MatchSuperOverBallByBallTable.tableName, null, MatchSuperOverBallByBallTable.fkTeamIDColumn + "==\'" + teamId + "\' And " + MatchSuperOverBallByBallTable.fkMatchIDColumn + "==\'" + matchId + "\' And " + MatchSuperOverBallByBallTable.superOverNumberColumn + "==\'" + superOverNumber + "\' And " + MatchSuperOverBallByBallTable.inningColumn + "==\'" + inning + "\'", null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    BallByBallSuperOver statistics = new BallByBallSuperOver(cursor);
                    list.add(statistics);
                } while (cursor.moveToNext());
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return list;
    }

    /**
     * Uses the database field as last assigned by another method, with no transaction of its own;
     * the returned value is the run column of the first matching fall-of-wicket row, 0
     * when none matches.
     */
    public final int getFallOfWicketRuns(int matchId, int teamId, int playerId, int inning) {
        int score = 0;
        Cursor cursor = database.query(false, FallOfWicketTable.tableName, null, FallOfWicketTable.fkMatchIDColumn + "==\'" + matchId + "\' AND " + FallOfWicketTable.inningColumn + "==\'" + inning + "\' AND " + FallOfWicketTable.fkTeamIDColumn + "==\'" + teamId + "\' AND " + FallOfWicketTable.fkDismissPlayerIDColumn + "==\'" + playerId + "\'", null, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            score = cursor.getInt(cursor.getColumnIndex(FallOfWicketTable.runColumn));
            cursor.close();
        }
        return score;
    }


    /**
     * Counts the team's playing squad (impact player rules applied) minus the players marked absent in the inning.
     */
    public int getActivePlayerCount(int matchId, int teamId, int inning) {
        database = dbHelper.getWritableDatabase();
        int active = 0;
        int squad = 0;
        try {
            database.beginTransaction();
            // A player is counted when not a substitute and either has both impact flags at 0 or
            // both at 1. Players marked impact-out are counted only when their id equals the value
            // returned by the nested select on the batting table.
            String query = "SELECT COUNT(*) as squad FROM tbl_MatchPlayingSquad Where fk_teamID=\'" + teamId + "\' And fk_matchID=\'" + matchId + "\' "
                    + "And isSubstitute=0 "
                    + "AND ((isImpactSubstitute=0 And isImpactPlayerIn=0) "
                    + "OR (isImpactPlayerIn=1 AND isImpactSubstitute =1))"
                    + "And (isImpactPlayerOut=0 OR (fk_playerID= (select fk_playerID from tbl_MatchPlayerBat where " + "fk_teamID=\'" + teamId + "\' And fk_matchID=\'" + matchId + "\')))";
            Logger.debug("query " + query);
            Cursor cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                squad = cursor.getInt(cursor.getColumnIndex("squad"));
                cursor.close();
            }

            // Only batting rows of this inning whose dismiss type id is 21 are counted and
            // subtracted from the squad; the squad count itself does not depend on the inning.
            query = "SELECT COUNT(*) as absent FROM tbl_MatchPlayerBat Where fk_teamID=\'" + teamId + "\' And fk_matchID=\'" + matchId + "\' "
                    + "AND inning=\'" + inning + "\'"
                    + " AND fk_dismissTypeID=21";
            cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                active = cursor.getInt(cursor.getColumnIndex("absent"));
                cursor.close();
            }

            // Without any absent rows the squad count is returned as is; otherwise each absent row
            // is subtracted, so a squad of 11 with 2 absent rows gives 9.
            if (active > 0) {
                active = squad - active;
            } else {
                active = squad;
            }


            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            // fall back to the squad count read so far
            active = squad;
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return active;
    }

    public MatchScore saveMatchScore(MatchScore score) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MatchScoreTable.fkMatchIDColumn, score.getFkMatchId());
        contentValues.put(MatchScoreTable.fkTeamIDColumn, score.getFkTeamId());
        contentValues.put(MatchScoreTable.inningColumn, score.getInning());

        contentValues.put(MatchScoreTable.oversPlayedColumn, score.getOversPlayed());
        contentValues.put(MatchScoreTable.totalExtraColumn, score.getTotalExtra());
        contentValues.put(MatchScoreTable.totalRunColumn, score.getTotalRun());
        contentValues.put(MatchScoreTable.totalWicketColumn, score.getTotalWicket());
        contentValues.put(MatchScoreTable.penaltyRunColumn, score.getPenaltyRun());
        contentValues.put(MatchScoreTable.isDeclareColumn, score.getIsDeclare());
        contentValues.put(MatchScoreTable.isForfeitedColumn, score.getIsForfeited());
        contentValues.put(MatchScoreTable.isFollowOnColumn, score.getIsFollowOn());

        contentValues.put(MatchScoreTable.leadByColumn, score.getLeadBy());
        contentValues.put(MatchScoreTable.trailByColumn, score.getTrailBy());

        ContentValues[] v = new ContentValues[1];
        v[0] = contentValues;


        // insertRows returns one generated row id per input row, in order; the single id becomes
        // the new primary key on the score object.
        ArrayList<Long> list = insertRows(MatchScoreTable.tableName, v);
        score.setPkMatchDetId(list.get(0));
        return score;
    }

    /**
     * Fills the dismissal template's placeholders with the bowler and fielder names of the current row.
     */
    public final String formatCommentary(Cursor cursor) {
        String template = cursor.getString(cursor.getColumnIndex(DismissTypeTable.displayTemplateColumn));
        Logger.debug("template " + template);
        if (AppUtils.isEmptyString(template)) {
            template = "";
            return template;
        }
        // The check looks for the bare name, but only the full "{{bowler_name}}" form is replaced.
        if (template.contains("bowler_name")) {
            // Needs the cursor to carry a column aliased "bname".
            template = template.replace("{{bowler_name}}", cursor.getString(cursor.getColumnIndex("bname")));
        }
        if (template.contains("fielder_name")) {
            String name = getUserName(cursor.getInt(cursor.getColumnIndex(BattingInfoTable.fkFielder1PlayerIDColumn)));
            template = template.replace("{{fielder_name}}", name);
        }
        // The wicketkeeper name is taken from the first fielder column.
        if (template.contains("wicketkeeper_name")) {
            String name = getUserName(cursor.getInt(cursor.getColumnIndex(BattingInfoTable.fkFielder1PlayerIDColumn)));
            template = template.replace("{{wicketkeeper_name}}", name);
        }
        // Joins both fielder names as "A, B"; if only one name is non-empty, that name is used
        // alone.
        if (template.contains("fielders")) {
            String name = getUserName(cursor.getInt(cursor.getColumnIndex(BattingInfoTable.fkFielder1PlayerIDColumn)));
            if (getUserName(cursor.getInt(cursor.getColumnIndex(BattingInfoTable.fkFielder2PlayerIDColumn))).length() > 0) {
                if (name.length() > 0) {
                    name += ", " + getUserName(cursor.getInt(cursor.getColumnIndex(BattingInfoTable.fkFielder2PlayerIDColumn)));
                } else {
                    name = getUserName(cursor.getInt(cursor.getColumnIndex(BattingInfoTable.fkFielder2PlayerIDColumn)));
                }
            }
            template = template.replace("{{fielders}}", name);
        }
        return template;
    }

    public int getExtraTypeId(String typeCode) {
        int typeId = 0;
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            // typeCode is bound as a LIKE pattern, so % or _ in it act as wildcards and the match
            // ignores ASCII case; 0 is returned when nothing matches.
            Cursor cursor = database.rawQuery("SELECT pk_extraTypeID FROM tbl_ExtraType where typeCode LIKE ?", new String[]{String.valueOf(typeCode)});
            if (cursor != null && cursor.moveToFirst()) {
                typeId = cursor.getInt(cursor.getColumnIndex(ExtraTypeTable.pkExtraTypeIDColumn));
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return typeId;

    }

    public Player getLastOverBowler(MatchScore battingMatchScore, MatchScore bowlingMatchScore) {
        int playerId = 0;
        database = dbHelper.getWritableDatabase();
        // oversPlayed must be a whole number string; a value like "4.3" makes parseInt throw
        // NumberFormatException before any query runs.
        int over = Integer.parseInt(battingMatchScore.getOversPlayed());
        // Looks up the over before the current count, so 5 overs played reads the rows stored with
        // current over 4.
        over = over - 1;
        try {
            database.beginTransaction();
            Cursor cursor = database.query(false, BallByBallStatisticsTable.tableName, null, BallByBallStatisticsTable.fkMatchIDColumn + "==\'" + battingMatchScore.getFkMatchId() + "\' And " + BallByBallStatisticsTable.fkTeamIDColumn + "==\'" + battingMatchScore.getFkTeamId() + "\' And " + BallByBallStatisticsTable.inningColumn
                    + "==\'" + battingMatchScore.getInning() + "\' And " + BallByBallStatisticsTable.currentOverColumn + "==\'" + over + "\'", null, null, null, null, null);
            // Only the first matching ball row supplies the bowler id.
            if (cursor != null && cursor.moveToFirst()) {
                playerId = cursor.getInt(cursor.getColumnIndex(BallByBallStatisticsTable.fkBowlerPlayerIDColumn));
                Logger.debug("playerId " + playerId);
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        Player player = null;
        // A bowler id of 0 means no row was found, and the method then returns null.
        if (playerId != 0) {
            player = getPlayer(playerId);
            // Bowling figures are read for the bowling side's team id but with the batting side's
            // match id and inning.
            player.setBowlingInfo(getPlayerBowlingInfo(playerId, battingMatchScore.getFkMatchId(), bowlingMatchScore.getFkTeamId(), battingMatchScore.getInning()));
        }


        return player;

    }

    public void insertExtendedCommentary(int matchId, int inning, ArrayList<BallByBallExtendedCommentary> list) {
        // Rows are inserted in list order; matchId and inning are not used, each item supplies its
        // own values.
        ContentValues[] contentValues = new ContentValues[list.size()];
        for (int i = 0; i < list.size(); i++) {
            contentValues[i] = list.get(i).getContentValues();
        }
        insertRows(BallByBallExtendedCommentaryTable.tableName, contentValues);
    }

    public int getPlayerBattingCount(Player player) {
        database = dbHelper.getWritableDatabase();
        int count = 0;
        // Declared outside try so the finally block can close it even if reading fails.
        Cursor cursor = null;
        try {
            PlayerBattingInfo battingInfo = player.getBattingInfo();
            // Counts this player's batting rows for the match, team, inning and pair, using the
            // values from the player's batting info.
            String query = "SELECT COUNT(*) as penalize FROM tbl_MatchPlayerBat"
                    + " WHERE fk_matchID=" + battingInfo.getFkMatchId() + " And fk_teamID=" + battingInfo.getFkTeamId() + " And inning="
                    + battingInfo.getInning() + " And fk_playerID=" + player.getPkPlayerId() + " And pair=" + battingInfo.getPair();
            Logger.debug("total run query " + query);
            cursor = database.rawQuery(query, null);
            // COUNT(*) always returns one row, so count is 0 when nothing matches.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                count = cursor.getInt(cursor.getColumnIndex("penalize"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    public String getGroundName(int groundId) {
        database = dbHelper.getWritableDatabase();
        String name = "";
        try {
            database.beginTransaction();
            // Returns "" when no ground has this id.
            Cursor cursor = database.query(false, GroundMasterTable.tableName, null, GroundMasterTable.pkGroundIDColumn + "==\'" + groundId + "\'", null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndex(GroundMasterTable.groundNameColumn));
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return name;
    }

    public int getSuperOverRuns(int matchId, int inning) {
        database = dbHelper.getWritableDatabase();
        int runs = 0;
        try {
            database.beginTransaction();
            // Each ball contributes run + extraTypeRun + extraRun, so a ball with 1 run, 1
            // extra-type run and 2 extra runs adds 4.
            String query = "SELECT fk_teamID,sum(run + extraTypeRun + extraRun)  as run from tbl_MatchSuperOverBallByBall where fk_matchID = " + matchId + " And inning = " + inning;
            Cursor cursor = database.rawQuery(query, null);
            // The query aggregates with no GROUP BY, so it yields at most one row holding the sum
            // over every team's balls in the inning; fk_teamID is just a value taken from one of
            // those rows.
            if (cursor != null && cursor.moveToLast()) {
                // The sum is aliased "run" so it can be read through the table's run column name.
                runs = cursor.getInt(cursor.getColumnIndex(MatchSuperOverBallByBallTable.runColumn));
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return runs;
    }

    public void replaceFallOfWickets(int matchId, int inning, ArrayList<FallOfWicket> list, int teamId) {
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            // The delete commits on its own before the inserts below run, so a failure during
            // insertion leaves this team's inning with no fall-of-wicket rows.
            database.delete(FallOfWicketTable.tableName, FallOfWicketTable.fkMatchIDColumn + " = \'" + matchId + "\'" + " And " + FallOfWicketTable.inningColumn + " = \'" + inning + "\'" + " And " + FallOfWicketTable.fkTeamIDColumn + " = \'" + teamId + "\'", null);
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        // An empty list still clears the existing rows and passes an empty array to insertRows.
        ContentValues[] contentValues = new ContentValues[list.size()];
        for (int i = 0; i < list.size(); i++) {
            contentValues[i] = list.get(i).getContentValues();
        }
        insertRows(FallOfWicketTable.tableName, contentValues);
    }

    public String getOutPlayerIds(int teamId, int matchId, int inning) {
        String ids = "";
        // Counts a batter as out when the status is OUT, SB or NSB.
        database = dbHelper.getWritableDatabase();
        String query = "Select fk_playerID from tbl_MatchPlayerBat where fk_matchID==\'" +
                matchId + "\' And fk_teamID==\'" + teamId + "\' And inning==\'" + inning +
                "\' And (status ==\'OUT\' Or status ==\'SB\' Or status ==\'NSB\')";
        try {
            database.beginTransaction();
            Cursor cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                ids = "";
                do {
                    // Builds a comma-separated id list with no trailing comma, such as "12,15,31";
                    // no matching rows gives "".
                    if (ids.equalsIgnoreCase("")) {
                        ids = cursor.getInt(cursor.getColumnIndex(BattingInfoTable.fkPlayerIDColumn)) + "";
                    } else {
                        ids = ids + "," + cursor.getInt(cursor.getColumnIndex(BattingInfoTable.fkPlayerIDColumn));
                    }
                } while (cursor.moveToNext());
                cursor.close();
            }

            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return ids;
    }

    public Ground getGroundByName(String name) {
        database = dbHelper.getWritableDatabase();
        Ground ground = null;
        try {
            database.beginTransaction();
            // Matched with LIKE, so the lookup ignores ASCII case; only the first matching ground
            // is returned, marked selected, or null when none matches.
            Cursor cursor = database.query(false, GroundMasterTable.tableName, null, GroundMasterTable.groundNameColumn + " Like ?", new String[]{String.valueOf(name)}, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                ground = new Ground(cursor);
                ground.setSelected(true);
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return ground;
    }

    public ScoringRule getScoringRule(String type1, String type2, String type3) {
        database = dbHelper.getWritableDatabase();
        // An empty rule is returned instead of null when no row matches all three types.
        ScoringRule rule = new ScoringRule();
        try {
            database.beginTransaction();
            Cursor cursor = database.query(false, ScoringRulesTable.tableName, null, ScoringRulesTable.type1Column + "==? And " + ScoringRulesTable.type2Column + "==? And " + ScoringRulesTable.type3Column + "==?", new String[]{String.valueOf(type1), String.valueOf(type2), String.valueOf(type3)}, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                rule = new ScoringRule(cursor);
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return rule;
    }


    public void replaceMatchOverSummaries(int matchId, int inning, ArrayList<MatchOverSummary> list) {
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            // Clears every team's over summaries for the match and inning, unlike the
            // fall-of-wicket replace, which also filters by team.
            database.delete(OverSummaryTable.tableName, OverSummaryTable.fkMatchIDColumn + " = \'" + matchId + "\'" + " And " + OverSummaryTable.inningColumn + " = \'" + inning + "\'", null);
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        // The delete has already committed; the new summaries are inserted in a separate step.
        ContentValues[] contentValues = new ContentValues[list.size()];
        for (int i = 0; i < list.size(); i++) {
            contentValues[i] = list.get(i).getContentValues();
        }
        insertRows(OverSummaryTable.tableName, contentValues);
    }


    public String getBattedPlayerIds(int teamId, int matchId, int inning) {
        String ids = "";
        database = dbHelper.getWritableDatabase();
        // Same as the out-player list, but also includes batters with status NOTOUT.
        String query = "Select fk_playerID from tbl_MatchPlayerBat where fk_matchID==\'" +
                matchId + "\' And fk_teamID==\'" + teamId + "\' And inning==\'" + inning
                + "\' And (status ==\'NOTOUT\' Or status ==\'OUT\'"
                + " Or status ==\'SB\' Or status ==\'NSB\')";

        try {
            database.beginTransaction();
            Cursor cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                ids = "";
                do {
                    if (ids.equalsIgnoreCase("")) {
                        ids = cursor.getInt(cursor.getColumnIndex(BattingInfoTable.fkPlayerIDColumn)) + "";
                    } else {
                        ids = ids + "," + cursor.getInt(cursor.getColumnIndex(BattingInfoTable.fkPlayerIDColumn));
                    }
                } while (cursor.moveToNext());
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return ids;
    }

    public ArrayList<Ground> getSelectedGrounds(int city) {
        ArrayList<Ground> list = new ArrayList<>();
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            // Only active grounds of the city are listed; an empty list means none.
            Cursor cursor = database.query(false, GroundMasterTable.tableName, null, GroundMasterTable.fkCityIDColumn + "==\'" + city + "\' And " + GroundMasterTable.isActiveColumn + "==\'" + 1 + "\'", null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    list.add(new Ground(cursor));
                } while (cursor.moveToNext());
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return list;
    }

    public Player getBatterByType(int matchId, int teamId, int inning, String batType) {
        database = dbHelper.getWritableDatabase();
        PlayerBattingInfo battingInfo = null;
        try {
            database.beginTransaction();
            // Only the first row with the given bat type is used; batType is bound as an argument,
            // the other filters are built into the string.
            Cursor cursor = database.query(false, BattingInfoTable.tableName, null, BattingInfoTable.fkMatchIDColumn + "==\'" + matchId + "\' And " + BattingInfoTable.fkTeamIDColumn + "==\'" + teamId + "\' And " + BattingInfoTable.inningColumn + "==\'" + inning + "\' And " + BattingInfoTable.statusColumn + "==?", new String[]{String.valueOf(batType)}, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                battingInfo = new PlayerBattingInfo(cursor);
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        // If no row matched or the query threw, battingInfo is still null here and this line
        // throws a NullPointerException.
        Player player = getPlayer(battingInfo.getFkPlayerId());
        player.setBattingInfo(battingInfo);

        return player;
    }

    /**
     * Replaces every stored batting row for one match, inning and team with the given list. The
     * team comes from the first element, so the list must not be empty, and all its entries are
     * taken to belong to that team.
     */
    public void replaceBattingInfos(int matchId, int inning, ArrayList<PlayerBattingInfo> battingInfos) {
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            // Only rows for this match, inning and team are removed, so the other side's batting
            // rows for the same inning are kept.
            String tWhere = BattingInfoTable.fkMatchIDColumn + " = '" + matchId + "'" + " And "
                    + BattingInfoTable.inningColumn + " = '" + inning + "'" + " And "
                    + BattingInfoTable.fkTeamIDColumn + " = '"
                    + battingInfos.get(0).getFkTeamId() + "'";
            database.delete(BattingInfoTable.tableName, tWhere, null);
            // The delete is committed in its own transaction before insertRows runs, so the new
            // rows are written after it, not as part of it.
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        // One ContentValues per element, in list order, so the rows are written in the same order
        // as the list.
        ContentValues[] values = new ContentValues[battingInfos.size()];

        for (int index = 0; index < battingInfos.size(); index++) {
            values[index] = battingInfos.get(index).getContentValues();
        }

        insertRows(BattingInfoTable.tableName, values);
    }

    /**
     * Returns a comma-separated list of batting player ids for one team and inning, restricted to
     * rows with status SB or NSB. For example, ids 12, 7 and 30 give "12,7,30". With no match it
     * returns "".
     */
    public String getBattingPlayerIds(int teamId, int matchId, int inning) {
        String playerIds = "";
        database = dbHelper.getWritableDatabase();

        String selectQuery = "Select fk_playerID from tbl_MatchPlayerBat where fk_matchID=='" + matchId + "' And fk_teamID=='" + teamId + "' And inning=='" + inning + "' And (status =='SB' Or status =='NSB')";
        Logger.log("query " + selectQuery);
        try {
            database.beginTransaction();
            Cursor cursor = database.rawQuery(selectQuery, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // The first id is added without a leading comma, and each later id is added
                    // with one.
                    if (playerIds.equalsIgnoreCase("")) {
                        playerIds = playerIds + cursor.getInt(cursor.getColumnIndex(BattingInfoTable.fkPlayerIDColumn));
                    } else {
                        playerIds = playerIds + "," + cursor.getInt(cursor.getColumnIndex(BattingInfoTable.fkPlayerIDColumn));
                    }
                } while (cursor.moveToNext());
                // The cursor is closed only when it has rows.
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return playerIds;
    }

    /**
     * Lists bowlers of one team and inning who have a positive over count, in insertion order of
     * their bowling rows. Each row carries the user's columns through the LEFT JOIN. A bowler with
     * no user row still appears.
     */
    public ArrayList<InningBowlingDetail> getBowlingDetails(int teamId, int matchId, int inning) {
        ArrayList<InningBowlingDetail> bowlingDetails = new ArrayList<InningBowlingDetail>();
        database = dbHelper.getWritableDatabase();
        Cursor cursor = null;
        try {
            String selectQuery = "SELECT * FROM tbl_MatchPlayerBowl as M LEFT JOIN tbl_UserMaster as user  ON  user.pk_userID=M.fk_playerID WHERE M.fk_teamID=" + teamId + " AND M.fk_matchID=" + matchId + " AND M.inning=" + inning + " AND M.overs>0 Order by M.pk_playerBowlID";
            cursor = database.rawQuery(selectQuery, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    InningBowlingDetail inningBowlingDetail = new InningBowlingDetail(cursor);
                    bowlingDetails.add(inningBowlingDetail);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return bowlingDetails;
    }

    /**
     * Reads the stored score text for the over summary row matching this over count. If several
     * rows match, the last one returned wins. The method returns "" when none match.
     */
    public String getSquadValue(int matchId, int teamId, int inning, int oversPlayed) {
        String score = "";
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor cursor = database.query(false, OverSummaryTable.tableName, null, OverSummaryTable.fkMatchIDColumn + "=='" + matchId + "' And " + OverSummaryTable.fkTeamIDColumn + "=='" + teamId + "' And " + OverSummaryTable.inningColumn + "=='" + inning + "' And " + OverSummaryTable.oversPlayedColumn + "=='" + oversPlayed + "'", null, null, null, null, null);

            if (cursor != null && cursor.moveToLast()) {
                score = cursor.getString(cursor.getColumnIndex(OverSummaryTable.scoreColumn));
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return score;
    }

    /**
     * Same delete-then-insert pattern as replaceBattingInfos, applied to partnerships. The team id
     * comes from the first element, so the list must not be empty.
     */
    public void replacePartnerships(int matchId, int inning, ArrayList<Partnership> partnerships) {
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            String whereClause = PartnershipTable.fkMatchIDColumn + " = '" + matchId + "'" + " And "
                    + PartnershipTable.inningColumn + " = '" + inning + "'" + " And "
                    + PartnershipTable.fkTeamIDColumn + " = '"
                    + partnerships.get(0).getFkTeamId() + "'";
            database.delete(PartnershipTable.tableName, whereClause, null);
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        ContentValues[] values = new ContentValues[partnerships.size()];

        for (int index = 0; index < partnerships.size(); index++) {
            values[index] = partnerships.get(index).getContentValues();
        }

        insertRows(PartnershipTable.tableName, values);
    }

    /**
     * Looks up the score column for the row matching this match detail id and team. The method
     * returns "" both when no row exists and when the stored value is SQL NULL.
     */
    public String getScoreSummary(MatchScore matchScore) {
        String scoreSummary = "";
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor cursor = database.query(false, MatchScoreTable.tableName, null, MatchScoreTable.pkMatchDetIDColumn + "=='" + matchScore.getPkMatchDetId() + "'" + " AND " + MatchScoreTable.fkTeamIDColumn + "=='" + matchScore.getFkTeamId() + "'", null, null, null, null, null);


            if (cursor != null && cursor.moveToFirst()) {
                scoreSummary = cursor.getString(cursor.getColumnIndex(MatchScoreTable.scoreColumn));
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        if (scoreSummary != null) {
            return scoreSummary;
        } else {
            return "";
        }
    }

    /**
     * Returns two strings. The first is a per-type breakdown, such as "wd 3, nb 2". The second is
     * the total of those runs, such as "5".
     */
    public ArrayList<String> getExtrasSummary(int teamId, int matchId, int inning) {
        ArrayList<String> extrasSummary = new ArrayList<String>();
        StringBuilder stringBuilder = new StringBuilder();
        int extraRunCount = 0;
        database = dbHelper.getWritableDatabase();
        Cursor cursor = null;
        try {
            // Each extra ball counts both its extra-type runs and its extra runs. Rows are grouped
            // by the looked-up type code, so each type appears once with its summed runs. Balls
            // with no extra type (id 0 or below) are excluded.
            String selectQuery = "SELECT *,(SELECT typeCode FROM tbl_ExtraType WHERE B.fk_extraTypeID=pk_extraTypeID) as typeCode ,SUM(B.extraTypeRun+ B.extraRun) as teamExtra FROM tbl_BallByBallStatistics as B WHERE B.fk_teamID=" + teamId + " AND B.fk_matchID=" + matchId + " AND B.inning=" + inning + " AND B.fk_extraTypeID > 0 GROUP BY typeCode";
            cursor = database.rawQuery(selectQuery, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    stringBuilder.append(cursor.getString(cursor.getColumnIndex(ExtraTypeTable.typeCodeColumn)).toLowerCase());
                    stringBuilder.append(" ");
                    stringBuilder.append(cursor.getInt(cursor.getColumnIndex("teamExtra")));
                    extraRunCount = extraRunCount + cursor.getInt(cursor.getColumnIndex("teamExtra"));
                    // A separator is appended after every entry except the one at the last cursor
                    // position.
                    if ((cursor.getCount() - 1) != cursor.getPosition()) {
                        stringBuilder.append(", ");
                    }
                } while (cursor.moveToNext());

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        // Both entries are always present. With no extras they are "" and "0".
        extrasSummary.add(stringBuilder.toString());
        extrasSummary.add(extraRunCount + "");
        return extrasSummary;
    }

    /**
     * Loads every score row for the match and sorts the list by inning.
     */
    public ArrayList<MatchScore> getMatchScores(int matchId) {
        ArrayList<MatchScore> matchScores = new ArrayList<MatchScore>();
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor cursor = database.query(false, MatchScoreTable.tableName, null, MatchScoreTable.fkMatchIDColumn + "=='" + matchId + "'", null, null, null, null, null);


            // The cursor is closed on both the empty path and the non-empty path.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    MatchScore matchScore = new MatchScore(cursor);
                    matchScores.add(matchScore);
                } while (cursor.moveToNext());
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        Collections.sort(matchScores, new Comparator<MatchScore>() {
            @Override
            public int compare(MatchScore lhs, MatchScore rhs) {
                return Integer.compare(lhs.getInning(), rhs.getInning());
            }
        });

        return matchScores;
    }

    /**
     * Inserts a single match row and returns a Match built from the same arguments. The primary
     * key on that Match is the id returned by the insert, not the matchId argument.
     */
    public Match insertMatch(int matchId, String matchType, String ballType, String pitchType, String oversType, int cityId, int groundId, String matchDateTime, int createdBy, String createdDate, int innings, Team teamA, Team teamB, int fkTournamentId, int fkTournamentRoundId, int oversPerBowler, int balls, int ballsPerBowler, int oversPerPair, int type, int homeTeamId) {

        ContentValues matchValue = new ContentValues();
        matchValue.put(MatchMasterTable.pkMatchIDColumn, matchId);
        matchValue.put(MatchMasterTable.matchTypeColumn, matchType);
        matchValue.put(MatchMasterTable.ballTypeColumn, ballType);
        matchValue.put(MatchMasterTable.pitchTypeColumn, pitchType);
        matchValue.put(MatchMasterTable.oversColumn, oversType);
        matchValue.put(MatchMasterTable.fkGroundIDColumn, groundId);
        matchValue.put(MatchMasterTable.fkCityIDColumn, cityId);
        matchValue.put(MatchMasterTable.matchDateTimeColumn, matchDateTime);
        matchValue.put(MatchMasterTable.fkCreatedByColumn, createdBy);
        matchValue.put(MatchMasterTable.createdDateColumn, createdDate);
        matchValue.put(MatchMasterTable.inningColumn, innings);
        matchValue.put(MatchMasterTable.fkATeamIDColumn, teamA.getPk_teamID());
        matchValue.put(MatchMasterTable.fkBTeamIDColumn, teamB.getPk_teamID());
        matchValue.put(MatchMasterTable.teamANameColumn, teamA.getName());
        matchValue.put(MatchMasterTable.teamBNameColumn, teamB.getName());
        matchValue.put(MatchMasterTable.fkTournamentIDColumn, fkTournamentId);
        matchValue.put(MatchMasterTable.fkTournamentRoundIDColumn, fkTournamentRoundId);
        matchValue.put(MatchMasterTable.oversPerBowlerColumn, oversPerBowler);
        matchValue.put(MatchMasterTable.ballsColumn, balls);
        matchValue.put(MatchMasterTable.ballsPerBowlerColumn, ballsPerBowler);
        matchValue.put(MatchMasterTable.oversPerPairColumn, oversPerPair);
        matchValue.put(MatchMasterTable.typeColumn, type);
        matchValue.put(MatchMasterTable.fkHomeTeamIDColumn, homeTeamId);
        ArrayList<Long> rowIds = insertRows(MatchMasterTable.tableName, new ContentValues[]{matchValue});
        Match match = new Match();
        // The row id is narrowed from long to int.
        match.setPkMatchId((int) rowIds.get(0).longValue());
        match.setMatchType(matchType);
        match.setBallType(ballType);
        match.setPitchType(pitchType);
        match.setOvers(oversType);
        match.setFkGroundId(groundId);
        match.setFkCityId(cityId);
        match.setMatchDateTime(matchDateTime);
        match.setFkCreatedBy(createdBy);
        match.setCreatedDate(createdDate);
        match.setInning(innings);
        match.setFkATeamID(teamA.getPk_teamID());
        match.setFkBTeamID(teamB.getPk_teamID());
        match.setTeamAName(teamA.getName());
        match.setTeamBName(teamB.getName());
        match.setFkTournamentId(fkTournamentId);
        match.setFkTournamentRoundID(fkTournamentRoundId);
        match.setOversPerBowler(oversPerBowler);
        match.setBallsPerBowler(ballsPerBowler);
        match.setBalls(balls);
        match.setOversPerPair(oversPerPair);
        match.setType(type);
        match.setFkHomeTeamId(homeTeamId);
        return match;
    }

    /**
     * Collects the bowler id from every super-over ball of the match. An id repeats once per ball
     * bowled. The teamId argument is not part of the query.
     */
    public ArrayList<Integer> getSuperOverBowlerIds(int teamId, int matchId) {
        ArrayList<Integer> playerIds = new ArrayList<Integer>();
        database = dbHelper.getWritableDatabase();
        String selectQuery = "Select fk_bowler_playerID from tbl_MatchSuperOverBallByBall where fk_matchID=='" + matchId + "'";
        try {
            database.beginTransaction();
            Cursor cursor = database.rawQuery(selectQuery, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    playerIds.add(cursor.getInt(cursor.getColumnIndex(MatchSuperOverBallByBallTable.fkBowlerPlayerIDColumn)));
                } while (cursor.moveToNext());
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return playerIds;
    }

    /**
     * Builds one scorecard line per batter in batting-position order. Rows are grouped by player,
     * and runScored is summed across that player's rows. The bowler's name and the captain flag
     * come from sub-selects.
     */
    public ArrayList<InningBattingDetail> getBattingDetails(int teamId, int matchId, int inning) {

        ArrayList<InningBattingDetail> battingDetails = new ArrayList<InningBattingDetail>();
        database = dbHelper.getWritableDatabase();
        Cursor cursor = null;
        try {

            String selectQuery = "SELECT *, (Select name from tbl_UserMaster WHERE pk_userID=M.fk_BowlerID) as  bname, (Select isCaptain from tbl_MatchPlayingSquad WHERE fk_playerID=M.fk_playerID AND fk_teamID=M.fk_teamID AND fk_matchID=M.fk_matchID) as  isCaptain, SUM(M.runScored) as runScored FROM tbl_MatchPlayerBat as M LEFT JOIN tbl_UserMaster as user ON user.pk_userID=M.fk_playerID LEFT JOIN tbl_DismissType as D ON D.pk_dismissTypeID=M.fk_DismissTypeID WHERE M.fk_teamID=" + teamId + " AND M.fk_matchID=" + matchId + " AND M.inning=" + inning + " GROUP BY M.fk_playerID Order by M.position";

            cursor = database.rawQuery(selectQuery, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    InningBattingDetail inningBattingDetail = new InningBattingDetail(cursor);
                    // Only OUT and NOTOUT entries are rewritten into formatted dismissal text.
                    // Every other out type keeps its stored value.
                    if (inningBattingDetail.getOutType().equalsIgnoreCase("OUT") || inningBattingDetail.getOutType().equalsIgnoreCase("NOTOUT")) {
                        inningBattingDetail.setOutType(formatCommentary(cursor));
                    }
                    battingDetails.add(inningBattingDetail);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return battingDetails;
    }

    /**
     * Returns null when no shot type has this id.
     */
    public ShotType getShotType(int pkShotTypeId) {
        ShotType shotType = null;
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor cursor = database.query(false, ShotTypeTable.tableName, null, ShotTypeTable.pkShotTypeIDColumn + "=='" + pkShotTypeId + "'", null, null, null, null, null);

            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                shotType = new ShotType(cursor);
                cursor.close();
            }

            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return shotType;
    }

    /**
     * Writes one over-summary row built from the current scoring state.
     */
    public void saveEndOverSummary(ScoringRuleData scoringRuleData, EndOverSummary endOverSummary, Player nextBowler) {
        // The runs for the over include extras. For example, 6 runs, 1 extra-type run and 2 extra
        // runs give 9.
        int runRateRun = endOverSummary.getRuns() + endOverSummary.getExtraTypeRuns() + endOverSummary.getExtraRun();
        // The run rate uses the whole innings total and overs played, not the runs of this over.
        String runRate = AppUtils.getRunRate(Double.parseDouble(scoringRuleData.battingTeamMatchDetail.getOversPlayed()), scoringRuleData.battingTeamMatchDetail.getTotalRun());
        ContentValues values = new ContentValues();
        values.put(OverSummaryTable.fkMatchIDColumn, scoringRuleData.match.getPkMatchId());
        values.put(OverSummaryTable.fkTeamIDColumn, scoringRuleData.battingTeamMatchDetail.getFkTeamId());
        values.put(OverSummaryTable.inningColumn, scoringRuleData.battingTeamMatchDetail.getInning());
        values.put(OverSummaryTable.oversPlayedColumn, scoringRuleData.battingTeamMatchDetail.getOversPlayed());
        values.put(OverSummaryTable.runsColumn, runRateRun);
        values.put(OverSummaryTable.wicketsColumn, endOverSummary.getWickets());
        values.put(OverSummaryTable.scoreColumn, scoringRuleData.battingTeamMatchDetail.getTotalRun() + "/" + scoringRuleData.battingTeamMatchDetail.getTotalWicket());
        values.put(OverSummaryTable.runRateColumn, runRate);
        // A missing batter or bowler is stored as id 0 with an empty summary.
        values.put(OverSummaryTable.batsmanAIdColumn, scoringRuleData.batsmanA == null ? 0 : scoringRuleData.batsmanA.getPkPlayerId());
        values.put(OverSummaryTable.batsmanBIdColumn, scoringRuleData.batsmanB == null ? 0 : scoringRuleData.batsmanB.getPkPlayerId());

        // In pair cricket, batter summaries come from that batter's pair partnership totals rather
        // than the live batter object. The column is left unset when no totals are found.
        if (AppUtils.isPairCricket(scoringRuleData.match)) {
            PlayerBattingInfo batsmanA = null;
            PlayerBattingInfo batsmanB = null;
            if (scoringRuleData.batsmanA != null) {
                NorviRex.getInstance();
                batsmanA = NorviRex.localStore.getPartnershipTotals(scoringRuleData.match.getPkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanA.getPkPlayerId(), scoringRuleData.batsmanA.getBattingInfo().getPair());
            }
            if (scoringRuleData.batsmanB != null) {
                NorviRex.getInstance();
                batsmanB = NorviRex.localStore.getPartnershipTotals(scoringRuleData.match.getPkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanB.getPkPlayerId(), scoringRuleData.batsmanB.getBattingInfo().getPair());
            }
            if (batsmanA != null) {
                values.put(OverSummaryTable.batsmanAColumn, AppUtils.getBatsmanJson(batsmanA).toString());
            }
            if (batsmanB != null) {
                values.put(OverSummaryTable.batsmanBColumn, AppUtils.getBatsmanJson(batsmanB).toString());
            }
        } else {
            values.put(OverSummaryTable.batsmanAColumn, scoringRuleData.batsmanA == null ? "" : AppUtils.getBatsmanJson(scoringRuleData.batsmanA).toString());
            values.put(OverSummaryTable.batsmanBColumn, scoringRuleData.batsmanB == null ? "" : AppUtils.getBatsmanJson(scoringRuleData.batsmanB).toString());
        }
        values.put(OverSummaryTable.bowlerIdColumn, scoringRuleData.bowler == null ? 0 : scoringRuleData.bowler.getPkPlayerId()); //current bowler id
        values.put(OverSummaryTable.bowlerColumn, scoringRuleData.bowler == null ? "" : AppUtils.getBowlerJson(scoringRuleData.bowler).toString());

        // The next-bowler columns are set only when a next bowler is supplied.
        if (nextBowler != null) {
            values.put(OverSummaryTable.fkPlayerIDColumn, nextBowler.getPkPlayerId());
            values.put(OverSummaryTable.playerColumn, AppUtils.getBowlerJson(nextBowler).toString());
        }
        // The previous-inning summary is stored only for the second innings of a match whose
        // inning value is 1. It is never stored for pair cricket.
        if (scoringRuleData.match.getInning() == 1 && scoringRuleData.battingTeamMatchDetail.getInning() == 2) {
            if (!AppUtils.isPairCricket(scoringRuleData.match)) {
                values.put(OverSummaryTable.previousInningColumn, AppUtils.previousInningSummary(AppUtils.getPreviousInning(scoringRuleData)).toString());
            }
        }

        values.put(OverSummaryTable.activeCountriesColumn, AppUtils.getActiveCountries());
        insertRows(OverSummaryTable.tableName, new ContentValues[]{values});
    }

    /**
     * Clears the substitute flag for this player in the squad of this match and team. When the
     * player is not flagged as a substitute, the transaction commits with no change.
     */
    public void setSubstitute(int fkTeamId, int matchId, Player substitutePlayer) {
        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();
            if (substitutePlayer.isSubstitute()) {
                String updateTable1 = "Update tbl_MatchPlayingSquad set isSubstitute =0 where fk_matchID =" + matchId + " And fk_teamID=" + fkTeamId + " And fk_playerID =" + substitutePlayer.getPkPlayerId();
                database.execSQL(updateTable1);
            }
            database.setTransactionSuccessful();
            Logger.log(" Change player role");
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Starts from getPlayer and attaches bowling figures for this match, team and inning when a
     * row exists. Otherwise the player is returned without bowling info.
     */
    public Player getPlayerWithBowling(int pkMatchId, int fkTeamId, int inning, int fkPlayerId) {
        Player player = getPlayer(fkPlayerId);

        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor cursor = database.query(false, BowlingInfoTable.tableName, null, BowlingInfoTable.fkMatchIDColumn + "=='" + pkMatchId + "' And " + BowlingInfoTable.fkTeamIDColumn + "=='" + fkTeamId + "' And " + BowlingInfoTable.inningColumn + "=='" + inning + "' And " + BowlingInfoTable.fkPlayerIDColumn + "=='" + fkPlayerId + "'", null, null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                PlayerBowlingInfo bowlingInfo = new PlayerBowlingInfo(cursor);
                player.setBowlingInfo(bowlingInfo);
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return player;
    }

	public Context context;

	/** The conflict algorithms. */
	public static final String[] conflictAlgorithms = new String[] {
		// INSERT INTO TABLE rule
			"",
			// INSERT OR ROLLBACK INTO TABLE rule
			" OR ROLLBACK ",
			// INSERT OR ABORT INTO TABLE rule
			" OR ABORT ",
			// INSERT OR FAIL INTO TABLE rule
			" OR FAIL ",
			// INSERT OR IGNORE INTO TABLE rule
			" OR IGNORE ",
			// INSERT OR REPLACE INTO TABLE rule
			" OR REPLACE " };
	/**
	 * Gets the fall of wickets.
	 *
	 * @param fkTeamID
	 *            the fk team id
	 * @param matchId
	 *            the match id
	 * @param inning
	 *            the inning
	 * @return the fall of wickets
	 */
	public ArrayList<InningBowlingDetail> getFallOfWickets(int fkTeamID,
			int matchId, int inning) {
		ArrayList<InningBowlingDetail> wicketFall = new ArrayList<InningBowlingDetail>();
		// getWritableDatabase is called on every method, so the field always holds the helper's
		// current database.
		database = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		try {
			// The dismissal type comes from a correlated subquery. Because of the LEFT JOIN, a
			// wicket whose dismissed player has no user row is still listed. Rows are ordered by
			// wicket number.
			String query = "SELECT *, (Select type from tbl_DismissType WHERE pk_dismissTypeID=M.fk_dismissTypeID) as  type FROM tbl_FallOfWicket as M LEFT JOIN tbl_UserMaster as user  ON  user.pk_userID=M.fk_dismissPlayerID WHERE M.fk_teamID="
					+ fkTeamID
					+ " AND  M.fk_matchID="
					+ matchId
					+ " AND M.inning="
					+ inning
					+ " ORDER BY M.wicket";
			cursor = database.rawQuery(query, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					InningBowlingDetail e = new InningBowlingDetail(cursor, true);
					// A "Retired hurt" entry keeps its place in the list, but the player name is
					// suffixed, e.g. "Smith" becomes "Smith (Retired hurt)". getDimisType must not
					// be null here, or the exception is caught and only the rows built so far are
					// returned.
					if (e.getDimisType().equalsIgnoreCase("Retired hurt")) {
						e.setPlayerName(e.getPlayerName() + " (" + e.getDimisType() + ")");
					}
					wicketFall.add(e);
				} while (cursor.moveToNext());
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return wicketFall;
	}


	/**
	 * Get All Shot Type Data
	 *
	 * @param wagonPart
	 *            the wagon part
	 * @param bowlingTypeID
	 *            the bowling type id, ignored when not positive
	 *
	 * @return the shot type
	 */
	public ArrayList<ShotType> getShotTypes(int wagonPart, int bowlingTypeID) {

		logging.Logger.log("WAGON PART " + wagonPart + "  BOWLING TYPE ID " + bowlingTypeID);

		ArrayList<ShotType> shotTypes = new ArrayList<ShotType>();

		Cursor cursor = null;

		database = dbHelper.getWritableDatabase();

		try {
			database.beginTransaction();

			// A bowlingTypeID of 0 or less drops the bowling type filter, so every shot of the
			// wagon part is returned.
			if (bowlingTypeID > 0) {
				cursor = database.query(
						false,
						ShotTypeTable.tableName,
						null,
						ShotTypeTable.wagonPartColumn + "=='" + wagonPart + "' And " + ShotTypeTable.bowlingTypeIDColumn + "=='" + bowlingTypeID
								+ "'", null, null, null, null, null);
			} else {
				cursor = database.query(
						false,
						ShotTypeTable.tableName,
						null,
						ShotTypeTable.wagonPartColumn + "=='" + wagonPart + "'",
						null, null, null, null, null);
			}

			if (cursor != null && cursor.moveToFirst()) {
				do {
					shotTypes.add(new ShotType(cursor));
				} while (cursor.moveToNext());
				cursor.close();
			}
			// The transaction wraps a read only. It is marked successful so that endTransaction
			// commits rather than rolls back.
			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}

		return shotTypes;
	}


	/**
	 * Insert partnership to DB
	 *
	 * @param scoreInfo
	 *            object contains match and team info
	 * @param batsmanA
	 *            Information of Batsman A
	 * @param batsmanB
	 *            Information of Batsman B
	 * @return Partnership Object
	 */
	public Partnership insertPartnership(MatchScore scoreInfo, Player batsmanA, Player batsmanB) {
		// wicket number of the new partnership
		String wicketNumber = com.norvirex.android.util.DatabaseUtils.getForWicketPartnership(scoreInfo.getTotalWicket() + 1);
		ContentValues values = new ContentValues();
		values.put(PartnershipTable.fkMatchIDColumn, scoreInfo.getFkMatchId());
		values.put(PartnershipTable.fkTeamIDColumn, scoreInfo.getFkTeamId());
		values.put(PartnershipTable.inningColumn, scoreInfo.getInning());
		values.put(PartnershipTable.fkBatsmanAPlayerIDColumn, batsmanA.getPkPlayerId());
		values.put(PartnershipTable.fkBatsmanBPlayerIDColumn, batsmanB.getPkPlayerId());
		values.put(PartnershipTable.createdDateColumn, AppUtils.getCurrentDateTime());
		values.put(PartnershipTable.startOverColumn, scoreInfo.getOversPlayed());
		values.put(PartnershipTable.startScoreColumn, scoreInfo.getTotalRun());
		values.put(PartnershipTable.runsColumn, "0");
		values.put(PartnershipTable.wicketNumberColumn, wicketNumber);
		values.put(PartnershipTable.modifiedDateColumn, AppUtils.getCurrentDateTime());

		// insertRows returns one id per ContentValues, so index 0 is the id of the single row
		// inserted here. The stored row is then read back to return it.
		ArrayList<Long> partnershipID = insertRows(PartnershipTable.tableName, new ContentValues[] { values });
		return getPartnership(partnershipID.get(0));
	}

	/**
	 * Update Batsman
	 * 
	 * @param matchId
	 *            the match id
	 * @param inning
	 *            the inning
	 * @param previousPlayer
	 *            the player to replace
	 * @param newPlayer
	 *            the replacing player
	 */
	public void updateBatsman(int matchId, int inning, Player previousPlayer, Player newPlayer) {

		ContentValues values = new ContentValues();
		values.put(BallByBallStatisticsTable.fkBowlerPlayerIDColumn, newPlayer.getPkPlayerId());

		String whereClause = BallByBallStatisticsTable.fkMatchIDColumn + "=='" + matchId + "' And " + BallByBallStatisticsTable.inningColumn
				+ "=='" + inning + "' And " + BallByBallStatisticsTable.fkBowlerPlayerIDColumn + "=='" + previousPlayer.getPkPlayerId() + "'";

		updateRecords(BallByBallStatisticsTable.tableName, values, whereClause, null);

	}

	/**
	 * Count maidens.
	 *
	 * @param fkTeamID
	 *            the fk team id
	 * @param fkMatchID
	 *            the fk match id
	 * @param fkPlayerID
	 *            the fk player id
	 * @param inning
	 *            the inning
	 * @return the int
	 */
	public int countMaidens(int fkTeamID, int fkMatchID, int fkPlayerID,
			int inning) {
		int count = 0;
		database = dbHelper.getWritableDatabase();
		try {
			database.beginTransaction();
			// Rows whose ballType is 'dot_ball' are left out before grouping by currentOver, so
			// they do not count toward the 6 balls.
			String query = "SELECT * , count(ball) as totalBall, sum(run) as totRun, sum(extraTypeRun) as totExtRun FROM tbl_BallByBallStatistics WHERE fk_teamID="
					+ fkTeamID
					+ " AND fk_matchID="
					+ fkMatchID
					+ " AND fk_bowler_playerID=" + fkPlayerID + " AND inning="
					+ inning + " And ballType!='dot_ball' GROUP BY currentOver";
			Cursor cursor = database.rawQuery(query, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					// A group is one over of this bowler in this inning. It counts as a maiden
					// only when it has exactly 6 rows left after the dot_ball filter, and both its
					// runs and extra runs add up to 0. A group of 5 rows, or one with a single
					// wide, is not counted.
					if (cursor.getInt(cursor.getColumnIndex("totalBall")) == 6
							&& cursor.getInt(cursor.getColumnIndex("totRun")) == 0
							&& cursor.getInt(cursor.getColumnIndex("totExtRun")) == 0) {
						count++;
					}
				} while (cursor.moveToNext());
				cursor.close();
			}

			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}

		return count;

	}

	/**
	 * Get count of the impact players
	 * 
	 * @param matchId
	 *            match ID
	 * @param fkTeamID
	 *            team ID
	 * 
	 * @return impact player count
	 */
	public int countImpactPlayers(int matchId, int fkTeamID) {
		int impactPlayerCount = 0;

		database = dbHelper.getWritableDatabase();

		try {
			database.beginTransaction();

			// Counts squad members who are not substitutes and have isImpactPlayerIn set to 1. The
			// result is 0 when there are none or when the query fails.
			String query = "SELECT COUNT(*) as squad FROM tbl_MatchPlayingSquad Where fk_teamID='" + fkTeamID + "' And fk_matchID='" + matchId
					+ "' And isSubstitute=0 And isImpactPlayerIn=1";

			Cursor cursor = database.rawQuery(query, null);

			if (cursor != null && cursor.moveToFirst()) {
				impactPlayerCount = cursor.getInt(cursor.getColumnIndex("squad"));
				cursor.close();
			}

			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return impactPlayerCount;
	}

	/**
	 * Gets the state of a city.
	 *
	 * @param city
	 *            the city
	 * @return the state, or null if not found
	 */
	public State getStateForCity(City city) {

		// A null city returns null without touching the database.
		if (city == null) {
			return null;
		}

		State state = null;
		database = dbHelper.getWritableDatabase();
		try {
			database.beginTransaction();
			Cursor cursor = database.query(false, StateMasterTable.tableName, null, StateMasterTable.pkStateIDColumn + "=='"
					+ city.getFkStateId() + "'", null, null, null, null, null);

			if (cursor != null && cursor.moveToFirst()) {

				state = new State(cursor);
				cursor.close();
			}
			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return state;
	}

	/**
	 * Insert partnership for Rule
	 * 
	 * @param data
	 *            the data contained match and batting team info
	 * @return Partnership object
	 */
	public Partnership insertPartnershipForRule(ScoringRuleData data) {
		// wicket number of the new partnership
		String wicketNumber = com.norvirex.android.util.DatabaseUtils.getForWicketPartnership(data.battingTeamMatchDetail.getTotalWicket() + 1);
		ContentValues values = new ContentValues();
		values.put(PartnershipTable.fkMatchIDColumn, data.battingTeamMatchDetail.getFkMatchId());
		values.put(PartnershipTable.fkTeamIDColumn, data.battingTeamMatchDetail.getFkTeamId());
		values.put(PartnershipTable.inningColumn, data.battingTeamMatchDetail.getInning());
		values.put(PartnershipTable.fkBatsmanAPlayerIDColumn, data.batsmanA.getPkPlayerId());
		values.put(PartnershipTable.fkBatsmanBPlayerIDColumn, data.batsmanB.getPkPlayerId());
		values.put(PartnershipTable.createdDateColumn, AppUtils.getCurrentDateTime());
		values.put(PartnershipTable.startOverColumn, data.battingTeamMatchDetail.getOversPlayed());
		// The starting ball is taken from the score only when the match tracks balls played;
		// otherwise it is stored as 0.
		values.put(PartnershipTable.startBallColumn, AppUtils.isBallsPlayedTracked(data.match) ? data.battingTeamMatchDetail.getBallsPlayed() : 0);
		values.put(PartnershipTable.startScoreColumn, data.battingTeamMatchDetail.getTotalRun());
		values.put(PartnershipTable.runsColumn, "0");
		values.put(PartnershipTable.ballsColumn, 0);
		values.put(PartnershipTable.wicketNumberColumn, wicketNumber);
		values.put(PartnershipTable.modifiedDateColumn, AppUtils.getCurrentDateTime());
		ArrayList<Long> partnershipID = insertRows(PartnershipTable.tableName, new ContentValues[] { values });
		return getPartnership(partnershipID.get(0));
	}

	/**
	 * Update Fielder
	 * 
	 * @param matchId
	 *            the match id
	 * @param inning
	 *            the inning
	 * @param currentOver
	 *            the current over
	 * @param fieldPlayer
	 *            the player to set
	 */
	public void updateFielder(int matchId, int inning, int currentOver, Player fieldPlayer) {

		ContentValues values = new ContentValues();
		// Every ball of the given over in this match and inning gets the new player id in the
		// bowler column, whichever team batted.
		values.put(BallByBallStatisticsTable.fkBowlerPlayerIDColumn, fieldPlayer.getPkPlayerId());

		String whereClause = BallByBallStatisticsTable.fkMatchIDColumn + "=='" + matchId + "' And " + BallByBallStatisticsTable.inningColumn
				+ "=='" + inning + "' And " + BallByBallStatisticsTable.currentOverColumn + "=='" + currentOver + "'";

		updateRecords(BallByBallStatisticsTable.tableName, values, whereClause, null);

	}


	/**
	 * Get All Bowling Type
	 *
	 * @param includeNA
	 *            whether the 'NA' type is included
	 *
	 * @return the bowling type
	 */
	public ArrayList<BowlingType> getBowlingTypes(boolean includeNA) {

		ArrayList<BowlingType> bowlingTypes = new ArrayList<BowlingType>();

		Cursor cursor = null;

		database = dbHelper.getWritableDatabase();

		try {
			database.beginTransaction();
			String query = "SELECT * FROM tbl_BowlingType WHERE isActive=1";
			// Without includeNA, the type with code 'NA' is left out; only active types are ever
			// returned.
			if (!includeNA)
				query += " And typeCode != 'NA'";

			cursor = database.rawQuery(query,
					null);

			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					BowlingType g = new BowlingType();
					g.setPkBowlingTypeId(cursor
							.getInt(cursor
									.getColumnIndex(BowlingTypeTable.pkBowlingTypeIDColumn)));
					g.setTypeCode(cursor.getString(cursor
							.getColumnIndex(BowlingTypeTable.typeCodeColumn)));
					g.setType(cursor.getString(cursor
							.getColumnIndex(BowlingTypeTable.typeColumn)));
					bowlingTypes.add(g);
				} while (cursor.moveToNext());
				cursor.close();
			}
			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}

		return bowlingTypes;

	}

	/**
	 * Gets the substitute squad entry that is marked as impact player in.
	 *
	 * @param matchId
	 *            the match id
	 * @param teamId
	 *            the team id
	 *
	 * @return the squad entry, or null if not found
	 */
	public PlayingSquad getActiveSquad(int matchId, int teamId) {
		PlayingSquad squad = null;

		database = dbHelper.getWritableDatabase();
		try {

			database.beginTransaction();
			// Only a substitute flagged as impact player in matches. If several rows match, the
			// first one returned is used.
			String selection = PlayingSquadTable.fkMatchIDColumn + "=='" + matchId + "' And " + PlayingSquadTable.fkTeamIDColumn
					+ "=='" + teamId + "' And " + PlayingSquadTable.isSubstituteColumn + "=='1' And "
					+ PlayingSquadTable.isImpactPlayerInColumn + "=='1'";

			Cursor cursor = database.query(false, PlayingSquadTable.tableName, null, selection, null, null, null, null, null);

			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				squad = new PlayingSquad(cursor);
				cursor.close();
			}
			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return squad;
	}


	/**
	 * Gets a state by its id.
	 *
	 * @return the state, or null if not found
	 */
	public State getStateById(int stateId) {

		State state = null;
		database = dbHelper.getWritableDatabase();
		try {
			database.beginTransaction();
			Cursor cursor = database.query(false, StateMasterTable.tableName, null, StateMasterTable.pkStateIDColumn + "=='"
					+ stateId + "'", null, null, null, null, null);

			if (cursor != null && cursor.moveToFirst()) {

				state = new State(cursor);
				cursor.close();
			}
			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return state;
	}

	/**
	 * Insert batting datas in DB
	 *
	 * @param playerBattingInfo
	 *            the player batting data
	 */
	public PlayerBattingInfo insertBattingInfo(PlayerBattingInfo playerBattingInfo) {

		ContentValues values = new ContentValues();
		values.put(BattingInfoTable.fkMatchIDColumn, playerBattingInfo.getFkMatchId());
		values.put(BattingInfoTable.fkTeamIDColumn, playerBattingInfo.getFkTeamId());
		values.put(BattingInfoTable.fkPlayerIDColumn, playerBattingInfo.getFkPlayerId());
		values.put(BattingInfoTable.statusColumn, playerBattingInfo.getStatus());
		values.put(BattingInfoTable.runScoredColumn, 0);
		values.put(BattingInfoTable.ballFacedColumn, 0);
		values.put(BattingInfoTable.foursColumn, 0);
		values.put(BattingInfoTable.sixesColumn, 0);
		values.put(BattingInfoTable.dotBallsColumn, 0);
		values.put(BattingInfoTable.singlesColumn, 0);
		values.put(BattingInfoTable.doublesColumn, 0);
		values.put(BattingInfoTable.triplesColumn, 0);
		values.put(BattingInfoTable.createdDateColumn, AppUtils.getCurrentDateTime());
		values.put(BattingInfoTable.inningColumn, playerBattingInfo.getInning());
		values.put(BattingInfoTable.positionColumn, playerBattingInfo.getPosition());
		values.put(BattingInfoTable.pairColumn, playerBattingInfo.getPair());
		// Only the generated primary key is written back; the other fields of the object are
		// returned as passed in.
		ArrayList<Long> battingID = insertRows(BattingInfoTable.tableName, new ContentValues[] { values });
		playerBattingInfo.setPkPlayerBatId(battingID.get(0));
		return playerBattingInfo;
	}

	/**
	 * Delete extended commentary
	 *
	 * @param rule
	 *            the data contained match and batting team info
	 */
	public void deleteExtendedCommentary(ScoringRuleData rule) {
		try {
			database = dbHelper.getWritableDatabase();
			database.beginTransaction();
			// Removes all extended commentary for the match and the batting inning in the rule;
			// count may be 0.
			int count = database.delete(BallByBallExtendedCommentaryTable.tableName, BallByBallExtendedCommentaryTable.fkMatchIDColumn
					+ "=='" + rule.match.getPkMatchId() + "' And " + BallByBallExtendedCommentaryTable.inningColumn + "=='" + rule.battingTeamMatchDetail.getInning() + "'", null);
			database.setTransactionSuccessful();
			logging.Logger.log("deleteBallByBallExtendedCommentary Records " + count);
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}

	}

	/**
	 * Gets the captain of a team in a match.
	 */
	public Player getCaptain(int fkMatchId, int fkTeamId) {

		Player player = null;

		Cursor cursor = null;

		database = dbHelper.getWritableDatabase();

		try {
			// The subquery picks one captain row. If no squad row has isCaptain = 1, nothing
			// matches and null is returned.
			String query = "SELECT * FROM tbl_UserMaster WHERE pk_userID = (Select fk_playerID FROM tbl_MatchPlayingSquad WHERE isCaptain= 1 And fk_matchID = " + fkMatchId
					+ " And fk_teamID =  " + fkTeamId + " )";
			cursor = database.rawQuery(query, null);

			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				player = new Player(cursor, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return player;
	}


	/**
	 * GET last BallStatistic
	 *
	 * @param matchId
	 *            the  match id
	 *
	 * @return the BallStatistic
	 */
	public BallStatistics getLastBallStatistics(int matchId) {

		logging.Logger.log("fkMatchId " + matchId);

		BallStatistics ballStatistics = null;
		database = dbHelper.getWritableDatabase();
		database.beginTransaction();
		try {
			Cursor cursor = database.query(false, BallByBallStatisticsTable.tableName, null, BallByBallStatisticsTable.fkMatchIDColumn + "=='"
					+ matchId + "'", null, null, null, null, null);

			if (cursor != null && cursor.getCount() > 0) {
				// The cursor is positioned on the last row, so the loop body runs once and then
				// moveToNext fails. The result is the last row in the order SQLite returned them,
				// since the query has no ORDER BY.
				cursor.moveToLast();
				do {
					ballStatistics = new BallStatistics(cursor);
				} while (cursor.moveToNext());
				cursor.close();
			}

			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}

		return ballStatistics;
	}

	/**
	 * Gets the state id of a city.
	 *
	 * @param cityId
	 *            the city id
	 * @return the state id, or 0 if not found
	 */
	public int getIntColumn(int cityId) {

		// Stays 0 when the city id has no row or the query fails.
		int stateID = 0;

		database = dbHelper.getWritableDatabase();

		try {

			database.beginTransaction();

			Cursor cursor = database.query(false, CityMasterTable.tableName, null, CityMasterTable.pkCityIDColumn + "=='"
					+ cityId + "'", null, null, null, null, null);

			if (cursor != null && cursor.moveToFirst()) {
				stateID = cursor.getInt(cursor.getColumnIndex(CityMasterTable.fkStateIDColumn));
				cursor.close();
			}

			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return stateID;
	}

	/**
	 * Insert bowling info
	 *
	 * @param playerBowlingInfo
	 *            the player bowling data
	 */
	public PlayerBowlingInfo insertBowlingInfo(PlayerBowlingInfo playerBowlingInfo) {
		ContentValues values = new ContentValues();
		values.put(BowlingInfoTable.fkMatchIDColumn, playerBowlingInfo.getFkMatchId());
		values.put(BowlingInfoTable.fkTeamIDColumn, playerBowlingInfo.getFkTeamId());
		values.put(BowlingInfoTable.fkPlayerIDColumn, playerBowlingInfo.getFkPlayerId());
		values.put(BowlingInfoTable.oversColumn, playerBowlingInfo.getOvers());
		values.put(BowlingInfoTable.runColumn, playerBowlingInfo.getRun());
		values.put(BowlingInfoTable.createdDateColumn, playerBowlingInfo.getCreatedDate());
		values.put(BowlingInfoTable.modifiedDateColumn, playerBowlingInfo.getModifiedDate());
		values.put(BowlingInfoTable.inningColumn, playerBowlingInfo.getInning());
		// The generated id is set on the same object that was passed in, and that object is
		// returned.
		ArrayList<Long> playerBowlingInfoID = insertRows(BowlingInfoTable.tableName, new ContentValues[] { values });
		playerBowlingInfo.setPkPlayerBowlId(playerBowlingInfoID.get(0));
		return playerBowlingInfo;
	}


	/**
	 * Delete last Record in DB
	 */
	public int deleteLastBallStatistics() {

		database = dbHelper.getWritableDatabase();
		// The highest id is read before the transaction begins, so the row deleted is the newest
		// ball of any match, not of a particular match.
		long maxID = getMaxId();
		int count = 0;
		try {
			database.beginTransaction();

			// Deletes at most one row, because the match is on the primary key. The return value
			// is 0 when the table was empty.
			count = database.delete(BallByBallStatisticsTable.tableName, BallByBallStatisticsTable.pkMatchStatIDColumn + "=='" + maxID
					+ "'", null);

			// Reset maximum row id
			database.execSQL("UPDATE sqlite_sequence SET seq = (SELECT MAX(pk_matchStatID) FROM tbl_BallByBallStatistics) WHERE name == 'tbl_BallByBallStatistics'");

			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}

		return count;

	}

	/**
	 * Gets the active cities.
	 *
	 * @return the active cities
	 */
	public ArrayList<City> getActiveCities() {

		ArrayList<City> cityList = new ArrayList<City>();

		database = dbHelper.getWritableDatabase();
		try {
			database.beginTransaction();

			Cursor cursor = database.query(false, CityMasterTable.tableName, null, CityMasterTable.isActiveColumn + "=='1'", null, null, null, null, null);

			if (cursor != null && cursor.moveToFirst()) {
				do {
					cityList.add(new City(cursor));
				} while (cursor.moveToNext());

				cursor.close();
			}
			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}

		return cityList;
	}


	/**
	 * GET BallStatistic
	 *
	 * @param matchId
	 *            the  match id
	 * @param teamId
	 *            the team id
	 * @param overPlayed
	 *            the over played
	 * @param inning
	 *            the inning
	 * @return the BallStatistic, or the last one of the match if none matches
	 */
	public BallStatistics getBallStatistics(int matchId, int teamId, int overPlayed, int inning) {

		logging.Logger.log("fkMatchId " + matchId + "  fkTeamId " + teamId + "  overPlayed " + overPlayed);

		BallStatistics ballStatistics = null;
		database = dbHelper.getWritableDatabase();
		database.beginTransaction();
		try {
			Cursor cursor = database.query(false, BallByBallStatisticsTable.tableName, null, BallByBallStatisticsTable.fkTeamIDColumn + "=='" + teamId + "' And "
					+ BallByBallStatisticsTable.fkMatchIDColumn + "=='"
					+ matchId + "' And " + BallByBallStatisticsTable.currentOverColumn + "=='" + overPlayed + "' And " + BallByBallStatisticsTable.inningColumn + "=='" + inning + "'", null, null, null, null, null);

			if (cursor != null && cursor.getCount() > 0) {
				// As in getLastBallStatistics, only the last returned row for this over is kept.
				cursor.moveToLast();
				do {
					ballStatistics = new BallStatistics(cursor);
				} while (cursor.moveToNext());
				cursor.close();
			}

			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}

		// When no ball matches the team, over and inning, the last ball of the whole match is
		// returned instead. The result is null only if the match has no balls at all.
		if (ballStatistics == null) {
			ballStatistics = getLastBallStatistics(matchId);
		}

		return ballStatistics;
	}

	/**
	 * Get Super Over Runs for match and inning
	 *
	 * @param ballByBallSuperOver
	 *            the data contained match and inning number info
	 *            @return runs runs
	 */
	public int getSuperOverRuns(BallByBallSuperOver ballByBallSuperOver) {
		int runs = 0;

		Cursor cursor = null;

		database = dbHelper.getWritableDatabase();

		try {

			database.beginTransaction();

			// The total for each ball is run plus extraTypeRun plus extraRun, aliased as run. The
			// value is read back through MatchSuperOverBallByBallTable.runColumn.
			String query = "SELECT sum(run + extraTypeRun + extraRun)  as run from tbl_MatchSuperOverBallByBall where fk_matchID = " +
					ballByBallSuperOver.getFkMatchId() + " And inning = " + ballByBallSuperOver.getInning() + " And superOverNumber = " + ballByBallSuperOver.getSuperOverNumber();

			cursor = database.rawQuery(query, null);

			// SUM over no rows still yields one row holding NULL, and getInt on NULL gives 0. So a
			// super over with no balls reports 0 runs.
			if (cursor != null && cursor.moveToLast()) {
				runs = cursor.getInt(cursor.getColumnIndex(MatchSuperOverBallByBallTable.runColumn));
				cursor.close();
			}

			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return runs;
	}

	/**
	 * Insert row in tableName, replacing on conflict
	 *
	 * @param table
	 *            table name in which row is to be inserted
	 * @param values
	 *            the column values to insert
	 */
	public void insertRecord(String table, ContentValues values) {
		database = dbHelper.getWritableDatabase();

		try {

			database.beginTransaction();
			// With CONFLICT_REPLACE, a row that collides on a unique or primary key is deleted and
			// the new values are inserted in its place. Columns left out of values therefore do
			// not survive from the old row.
			database.insertWithOnConflict(table, "", quoteColumns(values), SQLiteDatabase.CONFLICT_REPLACE);
			database.setTransactionSuccessful();

		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Delete ball by ball in DB
	 * 
	 * @param id
	 *            is  ball id in DB
	 */
	public int deleteBallByBall(Long id) {
		database = dbHelper.getWritableDatabase();
		int count = 0;
		try {
			database.beginTransaction();
			// Deletes by primary key, so at most one ball is removed. The returned count tells
			// whether it existed.
			count = database.delete(BallByBallStatisticsTable.tableName, BallByBallStatisticsTable.pkMatchStatIDColumn + "=='" + id
					+ "'", null);
			database.setTransactionSuccessful();
			logging.Logger.log("delete Ball " + count);

		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return count;

	}

	/**
	 * Gets the cities based on provided country id and user search query
	 * 
	 * @param partialName
	 *            the partial name
	 * @return the cities based on provided country id and user search query
	 */
	public Cursor searchCities(String partialName, int countryId) {

		ArrayList<City> city = new ArrayList<City>();
		Cursor cursor = null;
		database = dbHelper.getWritableDatabase();

		try {
			database.beginTransaction();

			String query = "";

			// A countryId of 0 or less searches active cities in every country.
			if (countryId > 0)
				query = "SELECT pk_cityID as _id,cityName FROM tbl_CityMaster WHERE cityName LIKE ? AND fk_countryID='"
						+ countryId + "' AND isActive = 1";
			else
				query = "SELECT pk_cityID as _id,cityName FROM tbl_CityMaster WHERE cityName LIKE ?"
						+ " AND  isActive = 1";

			// The text is bound as an argument and made a prefix match. For example, "Mum" matches
			// any cityName starting with "Mum".
			cursor = database.rawQuery(query, new String[] { partialName + "%" });

			database.setTransactionSuccessful();

		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {

			database.endTransaction();

		}

		// The cursor is returned open and the caller must close it. It is null if the query threw.
		// The list declared above is never filled.
		return cursor;
	}

    // Super Over
    public Long getMaxSuperOverId() {
        // Every method here reassigns the shared database field before use. Callers sharing one
        // instance across threads would see each other's handle.
        database = dbHelper.getWritableDatabase();
        Long ballBySuperOverId;
        String query = "SELECT MAX(" + MatchSuperOverBallByBallTable.pkMatchSuperOverBBIDColumn + ") FROM " + MatchSuperOverBallByBallTable.tableName;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        // MAX over an empty table returns a single NULL row, and getLong reads it as 0, so an
        // empty table reports 0 rather than null.
        ballBySuperOverId = cursor.getLong(0);
        cursor.close();
        return ballBySuperOverId;
    }

    /**
     * Returns the last row the query yields for the match, which is taken to be the most recent
     * super-over ball. It returns null when there is none or when an SQLite error is caught.
     */
    public BallByBallSuperOver getSuperOverBall(int fk_matchId) {
        BallByBallSuperOver superOver = null;
        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();
            String selection = MatchSuperOverBallByBallTable.fkMatchIDColumn + "=='" + fk_matchId + "'";
            Cursor superOverCursor = database.query(false, MatchSuperOverBallByBallTable.tableName, null, selection, null, null,
                    null, null, null);
            // The cursor is closed only when it has a row, and an empty cursor is left open.
            if (null != superOverCursor && superOverCursor.moveToLast()) {
                superOver = new BallByBallSuperOver(superOverCursor);
                superOverCursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return superOver;
    }

    /**
     * Builds a summary for the given super-over inning. In even innings it also reads the previous
     * inning's runs and wickets as the target. Returns null only if an SQLite error occurs before
     * the object is created.
     */
    public ScoringSummaryData getSuperOverSummary(BallByBallSuperOver superOver) {
        database = dbHelper.getWritableDatabase();
        ScoringSummaryData scoringSummaryData = null;

        try {
            database.beginTransaction();

            Cursor runCursorBowlingTeam = null;
            String queryBowlingTeam = null;
            // Only an even inning has a first innings to chase. For inning 2 the query reads
            // inning 1 of the same super over, while an odd inning leaves the query null and the
            // target at zero.
            if (superOver.getInning() % 2 == 0) {
                queryBowlingTeam = "SELECT fk_teamID,sum(run + extraTypeRun + extraRun)  as run, sum(isOut) as wickets from tbl_MatchSuperOverBallByBall"
                        + " where fk_matchID = "
                        + superOver.getFkMatchId()
                        + " And inning = "
                        + (superOver.getInning() - 1)
                        + " And superOverNumber = "
                        + superOver.getSuperOverNumber();
            }
            String queryBattingTeam = "SELECT fk_teamID,sum(run + extraTypeRun + extraRun)  as run, sum(extraTypeRun + extraRun)  as extraRun, sum(isOut) as wickets from tbl_MatchSuperOverBallByBall"
                    + " where fk_matchID = "
                    + superOver.getFkMatchId()
                    + " And inning = "
                    + superOver.getInning()
                    + " And superOverNumber = "
                    + superOver.getSuperOverNumber();
            // The bowling-side query runs only when it was built for an even inning.
            if (!AppUtils.isEmptyString(queryBowlingTeam)) {
                runCursorBowlingTeam = database.rawQuery(queryBowlingTeam, null);
            }
            Cursor runCursorBattingTeam = database.rawQuery(queryBattingTeam, null);

            scoringSummaryData = new ScoringSummaryData();
            // moveToLast is used on the aggregate row, and a SUM with no matching rows yields a
            // row of nulls that getInt reads as 0.
            if (null != runCursorBowlingTeam && runCursorBowlingTeam.moveToLast()) {

                scoringSummaryData.setTargetRun(runCursorBowlingTeam.getInt(runCursorBowlingTeam.getColumnIndex(MatchSuperOverBallByBallTable.runColumn)));
                scoringSummaryData.setBowlingTeamWickets(runCursorBowlingTeam.getInt(runCursorBowlingTeam.getColumnIndex("wickets")));
                scoringSummaryData.setBowlingTeamId(runCursorBowlingTeam.getInt(runCursorBowlingTeam.getColumnIndex("fk_teamID")));
            }
            if (runCursorBowlingTeam != null) {
                runCursorBowlingTeam.close();
            }

            if (null != runCursorBattingTeam && runCursorBattingTeam.moveToLast()) {

                scoringSummaryData.setBattingTeamWickets(runCursorBattingTeam.getInt(runCursorBattingTeam.getColumnIndex("wickets")));
                scoringSummaryData.setTotalRun(runCursorBattingTeam.getInt(runCursorBattingTeam.getColumnIndex(MatchSuperOverBallByBallTable.runColumn)));
                // Extra runs are summed separately from the total, so wides and no-balls are
                // counted inside both the run total and the extra total of the batting side.
                scoringSummaryData.setTotalExtraRun(runCursorBattingTeam.getInt(runCursorBattingTeam.getColumnIndex(MatchSuperOverBallByBallTable.extraRunColumn)));
                // The chasing side needs one more than the target to win. For example, a target of
                // 12 with 9 scored gives (12 + 1) - 9 = 4 required.
                scoringSummaryData.setRequiredRun((scoringSummaryData.getTargetRun() + 1) - scoringSummaryData.getTotalRun());
                scoringSummaryData.setBattingTeamId(runCursorBattingTeam.getInt(runCursorBattingTeam.getColumnIndex("fk_teamID")));

                int ball;
                if (superOver.getBall().contains(".")) {
                    // The ball string is read as "overs.balls" and converted to a ball count. For
                    // example, "0.4" gives 0 * 6 + 4 = 4, and "1" with no dot gives 6.
                    ball = (Integer.parseInt(superOver.getBall().split("\\.")[0]) * 6) + Integer.parseInt(superOver.getBall().split("\\.")[1]);
                } else {
                    ball = Integer.parseInt(superOver.getBall()) * 6;
                }
                // A ball that does not count, such as a wide or no-ball, is taken off the count. A
                // stored "0.4" with isCountBall 0 reports 3 legal balls.
                scoringSummaryData.setBalls(superOver.isCountBall() == 0 ? (ball - 1) : ball);
                runCursorBattingTeam.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return scoringSummaryData;
    }

    /**
     * Returns the value from insertContentValues for the single row, and the caller treats it as
     * the insert result.
     */
    public long insertSuperOverBall(BallByBallSuperOver superOver) {
        return insertContentValues(MatchSuperOverBallByBallTable.tableName, new ContentValues[]{superOver.getContentValues()});
    }

    /**
     * Seeds the scoring rules table from the bundled JSON resource, one row per array element. A
     * missing key throws JSONException, which is caught, so no rows are inserted at all.
     */
    public void loadScoringRules() {
        ContentValues[] contentValues;
        try {
            JsonResourceReader reader = new JsonResourceReader(this.context.getResources(), R.raw.scoring_rules);
            JSONArray jArray = reader.readJsonArray();
            contentValues = new ContentValues[jArray.length()];
            ScoringRules scoringRules;
            for (int i = 0; i < jArray.length(); i++) {
                scoringRules = new ScoringRules();
                JSONObject json = jArray.getJSONObject(i);
                scoringRules.setOutType(json.getString("outType"));
                scoringRules.setRunType(json.getString("runType"));
                scoringRules.setExtraType(json.getString("extraType"));
                scoringRules.setUpdateBatsmanScore(json.getInt("updateBatsmanScore"));
                scoringRules.setCountBallForBatsman(json.getInt("countBallForBatsman"));
                scoringRules.setCountBallForBowler(json.getInt("countBallForBowler"));
                scoringRules.setCountBowlerRun(json.getInt("countBowlerRun"));
                scoringRules.setUpdateToScore(json.getInt("updateTotScore"));
                scoringRules.setUpdateOver(json.getInt("updateOver"));
                scoringRules.setStrikeChange(json.getInt("changeStrike"));
                scoringRules.setFormula(json.getString("formula"));
                // Each JSON key maps to one setter, and "updateTotScore" and "changeStrike" differ
                // from the setter names.
                contentValues[i] = scoringRules.getContentValues();
            }
            insertRows(ScoringRulesTable.tableName, contentValues);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sums isOut for one super-over inning, and returns 0 when no balls exist or on error.
     */
    public int getSuperOverWickets(BallByBallSuperOver superOver) {
        int wickets = 0;
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();

            String queryBowlingTeam = null;

            // Despite the variable name, this counts wickets of the inning passed in, not the
            // previous inning.
            queryBowlingTeam = "SELECT sum(isOut) as wickets from tbl_MatchSuperOverBallByBall"
                    + " where fk_matchID = "
                    + superOver.getFkMatchId()
                    + " And inning = "
                    + (superOver.getInning())
                    + " And superOverNumber = "
                    + superOver.getSuperOverNumber();
            Cursor runCursor = database.rawQuery(queryBowlingTeam, null);

            if (null != runCursor && runCursor.moveToLast()) {

                wickets = runCursor.getInt(runCursor.getColumnIndex("wickets"));
                runCursor.close();
            }

            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return wickets;
    }

    /**
     * Removes the highest-id super-over ball, which acts as undo for the last delivery. Returns
     * the number of rows deleted, so 0 means nothing matched.
     */
    public int deleteLastSuperOverBall() {
        database = dbHelper.getWritableDatabase();

        // The maximum id is read before the transaction begins. It is the row treated as the last
        // ball, so deletion relies on ids rising in the order balls were recorded.
        long ballId = getMaxSuperOverId();

        int count = 0;
        try {
            database.beginTransaction();
            String whereClause = MatchSuperOverBallByBallTable.pkMatchSuperOverBBIDColumn + "=='" + ballId + "'";
            count = database.delete(MatchSuperOverBallByBallTable.tableName, whereClause, null);
            // The sqlite_sequence counter is rewound to the current maximum id so that the next
            // insert reuses the deleted id instead of leaving a gap. This keeps getMaxSuperOverId
            // pointing at the latest ball after a repeated undo.
            database.execSQL("UPDATE sqlite_sequence SET seq = (SELECT MAX(pk_matchSuperOverBBID) FROM tbl_MatchSuperOverBallByBall) WHERE name == 'tbl_MatchSuperOverBallByBall'");
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return count;
    }

    /**
     * Serializes every super-over ball for the match, and returns an empty array when there are
     * none.
     */
    public JSONArray getSuperOverJson(int matchId) {
        JSONArray array = new JSONArray();

        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();

            Cursor cursor = database.query(false, MatchSuperOverBallByBallTable.tableName, null, MatchSuperOverBallByBallTable.fkMatchIDColumn + "=='" + matchId + "'",
                    null, null, null, null, null);
            if (null != cursor && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    array.put(new BallByBallSuperOver(cursor).toJSON());
                }
                while (cursor.moveToNext());
                cursor.close();
            } else if (cursor != null)
                cursor.close();

            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return array;
    }

    /**
     * Returns null when the city id is not found or an error occurs.
     */
    public City getCity(int cityId) {

        City city = null;
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            String cityWhere = CityMasterTable.pkCityIDColumn + "=='" + cityId + "'";
            Cursor cursor = database.query(false, CityMasterTable.tableName, null, cityWhere,
                    null, null, null, null, null);
            if (null != cursor && cursor.moveToFirst()) {
                city = new City(cursor);
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return city;
    }

    /**
     * The code of the country the city is in (marketplace plans are priced by it); "" when the city is not found.
     */
    public String getCityCode(int cityId) {
        int countryId = 0;
        Cursor cursor = dbHelper.getReadableDatabase().query(CityMasterTable.tableName,
                new String[]{CityMasterTable.fkCountryIDColumn}, CityMasterTable.pkCityIDColumn + "=?",
                new String[]{String.valueOf(cityId)}, null, null, null);
        if (cursor.moveToFirst()) {
            countryId = cursor.getInt(0);
        }
        cursor.close();
        return countryId == 0 ? "" : getCountryCode(countryId);
    }

    /**
     * Returns an empty string, not null, when the city is not found.
     */
    public String getCityName(int cityId) {

        String cityName = "";
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            String cityWhere = CityMasterTable.pkCityIDColumn + "=='" + cityId + "'";
            Cursor cursor = database.query(false, CityMasterTable.tableName, null, cityWhere,
                    null, null, null, null, null);
            if (null != cursor && cursor.moveToFirst()) {
                cityName = cursor.getString(cursor.getColumnIndex(CityMasterTable.cityNameColumn));
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return cityName;
    }

    /**
     * LIKE with no wildcards matches the whole name, and in SQLite it ignores ASCII case. It
     * returns the first match, or 0 when none is found.
     */
    public int getCityIdByName(String cityName) {

        int cityId = 0;
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            String cityWhere = CityMasterTable.cityNameColumn + " Like ?";
            Cursor cursor = database.query(false, CityMasterTable.tableName, null, cityWhere,
                    new String[]{String.valueOf(cityName)}, null, null, null, null);
            if (null != cursor && cursor.moveToFirst()) {
                cityId = cursor.getInt(cursor.getColumnIndex(CityMasterTable.pkCityIDColumn));
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return cityId;
    }


    /**
     * Despite the parameter name, the value filters on the country id column, and only active
     * cities are returned.
     */
    public ArrayList<City> getCities(int stateID) {
        ArrayList<City> cityArrayList = new ArrayList<>();
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            String where = CityMasterTable.isActiveColumn + "=='" + 1 + "' And " + CityMasterTable.fkCountryIDColumn + "=='" + stateID + "'";

            Cursor cursor = database.query(false, CityMasterTable.tableName, null, where, null, null, null, null, null);

            if (null != cursor && cursor.moveToFirst()) {
                do {
                    City city = new City(cursor);
                    cityArrayList.add(city);
                } while (cursor.moveToNext());
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return cityArrayList;
    }


    /**
     * Aliases the key as _id, as Android cursor adapters require that column. The cursor is
     * returned open, and the caller must close it. Returns null if the query throws.
     */
    public Cursor getCityCursor(int stateID) {
        Cursor cursor = null;
        ArrayList<City> cityArrayList = new ArrayList<>();
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            String where = "SELECT pk_cityID as _id,cityName FROM tbl_CityMaster WHERE fk_countryID='" + stateID + "' AND isActive = 1";


            cursor = database.rawQuery(where, null);

            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return cursor;
    }

    /**
     * Looks only at the last recorded ball of this match, team and inning, and checks its
     * dismissal type against a fixed id list.
     */
    public boolean isWicketFallType(MatchScore score) {
        boolean isWicket = false;

        database = dbHelper.getWritableDatabase();
        // The dismissal type ids that count here as a fallen wicket.
        Integer[] wicketTypeArray = {2, 4, 10, 16, 19};
        try {
            database.beginTransaction();
            String whereClause = BallByBallStatisticsTable.fkMatchIDColumn + "=='" + score.getFkMatchId() + "' And " +
                    BallByBallStatisticsTable.fkTeamIDColumn + "=='" + score.getFkTeamId() + "' And " + BallByBallStatisticsTable.inningColumn + "=='" + score.getInning() + "'";
            Cursor cursor = database.query(false, BallByBallStatisticsTable.tableName, null, whereClause, null, null, null, null, null);
            if (null != cursor && cursor.moveToLast()) {
                Logger.log("COUNT " + cursor.getCount());
                int id = cursor.getInt(cursor.getColumnIndex(BallByBallStatisticsTable.fkDismissTypeIDColumn));
                Logger.log("id >>  " + id);
                isWicket = Arrays.asList(wicketTypeArray).contains(id);
                cursor.close();
            }
            database.setTransactionSuccessful();


        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return isWicket;
    }

    /**
     * Same check as isWicketFallType, with a wider set of dismissal type ids.
     */
    public boolean isWicketFallTypeExtended(MatchScore score) {
        boolean isWicket = false;

        database = dbHelper.getWritableDatabase();
        Integer[] wicketTypeArray = {2, 4, 6, 10, 11, 16, 18, 19};
        try {
            database.beginTransaction();
            String whereClause = BallByBallStatisticsTable.fkMatchIDColumn + "=='" + score.getFkMatchId() + "' And " +
                    BallByBallStatisticsTable.fkTeamIDColumn + "=='" + score.getFkTeamId() + "' And " + BallByBallStatisticsTable.inningColumn + "=='" + score.getInning() + "'";
            Cursor cursor = database.query(false, BallByBallStatisticsTable.tableName, null, whereClause, null, null, null, null, null);
            if (null != cursor && cursor.moveToLast()) {
                Logger.log("COUNT " + cursor.getCount());
                int id = cursor.getInt(cursor.getColumnIndex(BallByBallStatisticsTable.fkDismissTypeIDColumn));
                Logger.log("id >>  " + id);
                isWicket = Arrays.asList(wicketTypeArray).contains(id);
                cursor.close();
            }
            database.setTransactionSuccessful();


        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return isWicket;
    }

    /**
     * Filters on match only, so teamId does not narrow the result.
     */
    public JSONArray getBallStatisticsJson(int matchId, int teamId) {
        JSONArray array = new JSONArray();

        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();

            Cursor cursor = database.query(false, BallByBallStatisticsTable.tableName, null, BallByBallStatisticsTable.fkMatchIDColumn + "=='" + matchId + "'",
                    null, null, null, null, null);
            if (null != cursor && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    array.put(new BallStatistics(cursor).toJSON());
                }
                while (cursor.moveToNext());
                cursor.close();
            } else if (cursor != null)
                cursor.close();

            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return array;
    }


    /**
     * Collects the distinct ball ids recorded for one inning of one super over. Duplicates
     * collapse in the set.
     */
    public HashSet<Integer> getBallIdSet(int matchId, int inning, int superOverNumber) {
        HashSet<Integer> ids = new HashSet<>();
        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();
            String selection = MatchSuperOverBallByBallTable.fkMatchIDColumn + "=='" + matchId + "' And " + MatchSuperOverBallByBallTable.inningColumn + "=='" + inning
                    + "' And " + MatchSuperOverBallByBallTable.superOverNumberColumn + "=='" + superOverNumber + "'";
            Cursor ballCursor = database.query(false, MatchSuperOverBallByBallTable.tableName, null, selection, null, null,
                    null, null, null);
            if (null != ballCursor && ballCursor.moveToFirst()) {
                do {
                    ids.add(ballCursor.getInt(ballCursor.getColumnIndex(MatchSuperOverBallByBallTable.pkMatchSuperOverBBIDColumn)));
                } while (ballCursor.moveToNext());
                ballCursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return ids;
    }

    /**
     * Reads the pair from the last batting row of the inning. With no rows, battingInfo stays null
     * and the return dereferences it, throwing NullPointerException.
     */
    public int getBattingPair(int matchId, int teamId, int inning) {
        PlayerBattingInfo battingInfo = null;
        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();
            String selection = BattingInfoTable.fkMatchIDColumn + "=='" + matchId + "' And " + BattingInfoTable.fkTeamIDColumn + "=='" + teamId
                    + "' And " + BattingInfoTable.inningColumn + "=='" + inning + "'";
            Cursor pairCursor = database.query(false, BattingInfoTable.tableName, null, selection, null, null,
                    null, null, null);
            if (null != pairCursor && pairCursor.getCount() > 0) {
                pairCursor.moveToLast();
                battingInfo = new PlayerBattingInfo(pairCursor);
                pairCursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return battingInfo.getPair();
    }


    public void insertUndoTransaction(UndoTransaction undoTransaction) {
        insertRows(UndoTransactionTable.tableName, new ContentValues[]{undoTransaction.getContentValues()});
    }

    /**
     * Deletes every placeholder batting row for the batting team's inning with 0 runs, 0 balls and
     * an empty howToOut, meaning batsmen added who never faced.
     */
    public void deleteBattingRecord(ScoringRuleData object) {
        try {
            database = dbHelper.getWritableDatabase();
            database.beginTransaction();
            String whereClause = BattingInfoTable.fkMatchIDColumn + "=='" + object.match.getPkMatchId() + "' And " + BattingInfoTable.fkTeamIDColumn + "=='" +
                    object.battingTeamMatchDetail.getFkTeamId() + "' And " + BattingInfoTable.runScoredColumn + "=='" + 0 + "' And " +
                    BattingInfoTable.ballFacedColumn + "=='" + 0 + "' And " + BattingInfoTable.howOutColumn + "== '' " + "And " + BattingInfoTable.inningColumn + "=='" + object.battingTeamMatchDetail.getInning() + "'";
            int id = database.delete(BattingInfoTable.tableName, whereClause, null);
            database.setTransactionSuccessful();
            Logger.log("delete bat record ID " + id);
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Matches the fall-of-wicket row by player and by the current overs played, so the overs value
     * must still equal the one stored when the wicket fell.
     */
    public final void deleteDismissedBatsman(ScoringRuleData object) {
        try {
            database = dbHelper.getWritableDatabase();
            database.beginTransaction();
            String whereClause = FallOfWicketTable.fkMatchIDColumn + "=='" + object.match.getPkMatchId() + "' And " +
                    FallOfWicketTable.fkTeamIDColumn + "=='" + object.battingTeamMatchDetail.getFkTeamId() + "' And " +
                    FallOfWicketTable.inningColumn + "=='" + object.battingTeamMatchDetail.getInning() + "' And " +
                    FallOfWicketTable.fkDismissPlayerIDColumn + "=='" + object.dismissedBatsman.getPkPlayerId() +
                    "' And " + FallOfWicketTable.oversColumn + "=='" + object.battingTeamMatchDetail.getOversPlayed() + "'";

            database.delete(FallOfWicketTable.tableName, whereClause, null);
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes every bowling row for this player in the team's inning. The deleted count is only
     * logged.
     */
    public void deleteBowlingInfo(int pk_matchID, int fk_bowlingTeamID, int inning, int playerID) {
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            String whereClause = BowlingInfoTable.fkMatchIDColumn + "=='" + pk_matchID + "' And " + BowlingInfoTable.fkTeamIDColumn + "=='" +
                    fk_bowlingTeamID + "' And " + BowlingInfoTable.inningColumn + "=='" + inning + "' And " +
                    BowlingInfoTable.fkPlayerIDColumn + "=='" + playerID + "'";
            int id = database.delete(BowlingInfoTable.tableName, whereClause, null);
            Logger.log("deleted BowlInfo record " + id);
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns null if either the batting info or the player record is missing, and the player
     * carries its batting info when both exist.
     */
    public Player getBattingPlayer(int matchId, int teamId, int inning, String playerName) {
        PlayerBattingInfo battingInfo = getPlayerBattingInfo(matchId, teamId, inning, playerName);
        Player player;
        if (battingInfo != null) {
            player = getPlayer(battingInfo.getFkPlayerId());
            if (player != null) {
                player.setBattingInfo(battingInfo);
            }
        } else {
            player = null;
        }
        return player;
    }

    /**
     * Returns null when no match row exists or on error. The early return still marks the
     * transaction successful before the finally block ends it.
     */
    public Match getMatch(int matchId) {
        Match match;
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor cursor = database.query(false, MatchMasterTable.tableName, null, MatchMasterTable.pkMatchIDColumn + "==" + matchId,
                    null, null, null, null, null);
            // The cursor is not null-checked, so a null cursor would throw here.
            if (!cursor.moveToFirst()) {
                database.setTransactionSuccessful();
                return null;
            }
            match = new Match(cursor);
            cursor.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
            return null;
        } finally {
            database.endTransaction();
        }
        return match;
    }

    /**
     * Removes all extended commentary rows for the match.
     */
    public void deleteCommentary(int matchId) {
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            String whereClause =
                    BallByBallExtendedCommentaryTable.fkMatchIDColumn + " = '" + matchId + "'";
            database.delete(BallByBallExtendedCommentaryTable.tableName, whereClause, null);
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    public JSONArray getCommentaryJson(int matchId) {
        JSONArray array = new JSONArray();

        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();

            Cursor cursor = database.query(false, BallByBallExtendedCommentaryTable.tableName, null, BallByBallExtendedCommentaryTable.fkMatchIDColumn + "=='" + matchId + "'",
                    null, null, null, null, null);
            if (null != cursor && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    array.put(new BallByBallExtendedCommentary(cursor).toJSON());
                }
                while (cursor.moveToNext());
                cursor.close();
            } else if (cursor != null)
                cursor.close();

            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return array;
    }

    /**
     * Returns the last partnership row for the match and team, or null when there is none.
     */
    public Partnership getPartnership(int matchId, int teamId) {
        Partnership partnership = null;
        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();
            String selection = PartnershipTable.fkMatchIDColumn + "=='" + matchId + "' And " + PartnershipTable.fkTeamIDColumn + "=='" + teamId + "'";
            Cursor partnershipCursor = database.query(false, PartnershipTable.tableName, null, selection, null, null,
                    null, null, null);
            if (null != partnershipCursor && partnershipCursor.getCount() > 0) {
                partnershipCursor.moveToLast();
                partnership = new Partnership(partnershipCursor);
                partnershipCursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return partnership;
    }

    /**
     * Filters on match only, so teamId does not narrow the result.
     */
    public JSONArray getBattingDurationJson(int matchId, int teamId) {
        JSONArray array = new JSONArray();

        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();

            Cursor cursor = database.query(false, BattingDurationsTable.tableName, null, BattingDurationsTable.fkMatchIDColumn + "=='" + matchId + "'",
                    null, null, null, null, null);
            if (null != cursor && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    array.put(new BattingDuration(cursor).toJSON());
                }
                while (cursor.moveToNext());
                cursor.close();
            } else if (cursor != null)
                cursor.close();

            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return array;
    }

    /**
     * Deletes fall of wicket.
     *
     * @param exceptionMatchId exceptionMatchId
     * @param exceptionTeamId  exceptionTeamId
     * @param fkX             fkX
     * @param mInning          mInning
     */
    public void deleteFallOfWicket(int exceptionMatchId, int exceptionTeamId, int fkX, int mInning) {
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            // Integer values are compared as quoted text; SQLite type affinity lets '5' match an
            // integer column holding 5.
            final int recordCount = database.delete(FallOfWicketTable.tableName, FallOfWicketTable.fkMatchIDColumn + "=='"
                            + exceptionMatchId + "' And " + FallOfWicketTable.fkTeamIDColumn + "=='" + exceptionTeamId
                            + "' And " + FallOfWicketTable.inningColumn + "=='" + mInning + "' And "
                            + FallOfWicketTable.fkDismissPlayerIDColumn + "=='" + fkX + "'", null);
            Logger.log("DELETE PLAYER RECORD idFallOfWicket " + recordCount);
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * get key  value .
     *
     * @param  groundPrimaryKey groundPrimaryKey
     * @return the Id
     */
    public int getMatchKeyValue(int groundPrimaryKey) {
        database = dbHelper.getWritableDatabase();
        int groundServerKey = 0;
        try {
            database.beginTransaction();
            Cursor cursor;

            cursor = database.query(false, GroundMasterTable.tableName, null, GroundMasterTable.pkGroundIDColumn
                    + "=='" + groundPrimaryKey + "'" , null, null, null, null, null);
            // When the cursor exists but is empty it is not closed.
            if (cursor != null && cursor.moveToFirst()) {
                groundServerKey = cursor.getInt(cursor.getColumnIndex(GroundMasterTable.pkGroundIDColumn));
                cursor.close();
            }

            database.setTransactionSuccessful();
        }catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return groundServerKey;
    }

    /**
     * Get MatchAuditLog list.
     *
     * @return the MAtch Audit log list
     */
    public ArrayList<MatchAuditLog> getMatchAuditLogs(int mFkMatchId) {
        database = dbHelper.getReadableDatabase();
        ArrayList<MatchAuditLog> matchNoteList = new ArrayList<MatchAuditLog>();

        Cursor sqliteCursor = database.query(MatchAuditLogTable.tableName, null, MatchAuditLogTable.fkMatchIDColumn
                + "='" + mFkMatchId  + "'", null, null, null, null);
        if (sqliteCursor == null) {
            return matchNoteList;
        }
        if (sqliteCursor.moveToFirst()) {
            do {
                matchNoteList.add(new MatchAuditLog(sqliteCursor));
            } while (sqliteCursor.moveToNext());
        }
        sqliteCursor.close();
        return matchNoteList;
    }

    /**
     * Returns all fall of wickets as JSON array.
     *
     * @param exceptionMatchId exceptionMatchId
     * @param exceptionTeamId  exceptionTeamId
     * @return the JSONArray
     */
    public JSONArray getFallOfWicketsJson(int exceptionMatchId, int exceptionTeamId) {
        JSONArray mJsonArray = new JSONArray();
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor mCursor;
            mCursor = database.query(false, FallOfWicketTable.tableName, null, FallOfWicketTable.fkMatchIDColumn
                    + "=='" + exceptionMatchId + "'", null, null, null, null, null);
            // getCount is checked before moveToFirst so that the do-while never reads from an
            // empty cursor.
            if (mCursor != null && mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                do {
                    JSONObject jsonObject2 = new FallOfWicket(mCursor).toJSON();
                    mJsonArray.put(jsonObject2);
                } while (mCursor.moveToNext());
                mCursor.close();
            } else if (mCursor != null) {
                mCursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return mJsonArray;
    }

    /**
     * Gets maxId.
     *
     * @return the maxId
     */
    public Long getMaxId() {
        database = dbHelper.getWritableDatabase();
        String query = "SELECT MAX(" + BallByBallStatisticsTable.pkMatchStatIDColumn + ") FROM " + BallByBallStatisticsTable.tableName;
        Cursor cursor = database.rawQuery(query, null);
        // An aggregate query always yields one row, so moveToFirst succeeds even on an empty
        // table.
        cursor.moveToFirst();
        Long maxPk = cursor.getLong(0);
        cursor.close();
        return maxPk;
    }

    /**
     * delete in UndoTransaction Table.
     *
     * @param transactionId transactionId
     */

    public void deleteUndoTransaction(int transactionId) {
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            database.delete(UndoTransactionTable.tableName, UndoTransactionTable.pkTransactionIDColumn + "=='" + transactionId + "'"
                    , null);
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }


    }

    /**
     * Get list of countries.
     *
     * @return list of countries
     */
    public ArrayList<Country> getActiveCountries() {
        database = dbHelper.getReadableDatabase();
        ArrayList<Country> countryList = new ArrayList<Country>();
        // Orders rows with a null position last and the rest by ascending position: in SQLite
        // "position is null" is 0 for set values and 1 for nulls, so those sort first.
        Cursor cursor = database.query(CountryMasterTable.tableName, null, CountryMasterTable.isActiveColumn + "=?",
                new String[]{"1"}, null, null, "position is null, position");
        if (cursor == null) {
            return countryList;
        }
        // moveToNext from the initial before-first position also reaches the first row, so no
        // separate moveToFirst is needed.
        while (cursor.moveToNext()) {
            Country c = new Country(cursor);
            countryList.add(c);
        }
        cursor.close();
        return countryList;
    }

    /**
     * getPlayerBowlingInfos.
     *
     * @param tabMatchId tabMatchId
     * @param fkTeamId   fkTeamId
     * @return the player bowling info list
     */
    public ArrayList<PlayerBowlingInfo> getPlayerBowlingInfos(int tabMatchId, int fkTeamId) {

        ArrayList<PlayerBowlingInfo> players = new ArrayList<>();
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor cursor;
            cursor = database.query(false, BowlingInfoTable.tableName, null, BowlingInfoTable.fkMatchIDColumn
                    + "=='" + tabMatchId + "' And " + BowlingInfoTable.fkTeamIDColumn + "=='" + fkTeamId + "'", null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {

                cursor.moveToFirst();
                do {
                    players.add(new PlayerBowlingInfo(cursor));

                } while (cursor.moveToNext());
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return players;
    }

    /**
     * Gets JSONArray for the Match table.
     *
     * @param mPkMatchId mPkMatchId
     * @return the JSONArray
     */
    public JSONArray getMatchesJson(int mPkMatchId) {

        JSONArray matchesJsonArray = new JSONArray();
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor mCursor;
            mCursor = database.query(false, MatchMasterTable.tableName, null, MatchMasterTable.pkMatchIDColumn
                    + "=='" + mPkMatchId + "'", null, null, null, null, null);
            if (mCursor != null && mCursor.getCount() > 0) {

                mCursor.moveToFirst();
                do {
                    JSONObject matchJsonObject = new Match(mCursor).toJSON();
                    matchesJsonArray.put(matchJsonObject);
                } while (mCursor.moveToNext());
                mCursor.close();
            } else if (mCursor != null) {
                mCursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return matchesJsonArray;
    }

    /**
     * replacePlayerWithUndo.
     * @param tabMatchId tabMatchId
     * @param tabTeamId  tabTeamId
     * @param oldPlayer  oldPlayer
     * @param newPlayer  newPlayer
     * @param mInning    mInning
     */
    public void replacePlayerWithUndo(int tabMatchId, int tabTeamId, int oldPlayer, int newPlayer, int mInning) {
        database = dbHelper.getWritableDatabase();
        try {
            // All undo rewrites and table updates run in one transaction, so if any statement
            // throws SQLiteException nothing is committed and the player replacement is applied
            // wholly or not at all.
            database.beginTransaction();
            /**
             * Update undo transactions
             */
            String query1 = "SELECT undo.* FROM tbl_BallByBallStatistics as b inner join tbl_UndoTransaction as  undo on b.ball == " +
                    "undo.ball where undo.fk_matchID=" + tabMatchId + " And undo.fk_teamID=" + tabTeamId +
                    " And (b.fk_SB_playerID=" + oldPlayer + " OR b.fk_NSB_playerID=" + oldPlayer + ")";
            Cursor cursor = database.rawQuery(query1, null);
            if(cursor != null && cursor.getCount() > 0){
                cursor.moveToFirst();
                do{
                    int id = cursor.getInt(cursor.getColumnIndex(UndoTransactionTable.pkTransactionIDColumn));

                    // The stored old-row JSON is rewritten by plain text replacement of the
                    // pattern playerID":<old>, so it only matches keys ending in playerID whose
                    // value is followed by a comma; a value that is the last field in its object
                    // is left unchanged. With old 12 and new 45, "playerID":12, becomes
                    // "playerID":45, while "playerID":120, is untouched because the comma is part
                    // of the pattern.
                    String updateQuery = "UPDATE tbl_UndoTransaction SET table_old_row = replace(table_old_row, 'playerID\":"+oldPlayer + ",','playerID\":"+newPlayer + ",') WHERE pk_TransactionID ==" + id;
                    Logger.log("UPDATE QUERY "+updateQuery);
                    database.execSQL(updateQuery);
                }while (cursor.moveToNext());

                // The cursor is closed only when it returned rows; an empty cursor is left open.
                cursor.close();
            }
            // Only ball rows with syncStatus 1 are re-pointed here, unlike replacePlayerInInnings,
            // which rewrites every matching ball row; rows with any other sync status keep the old
            // player id.
            String mUpdateSBQuery = "UPDATE tbl_BallByBallStatistics SET fk_SB_playerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_SB_playerID="+ oldPlayer + " And syncStatus="
                    +1;
            database.execSQL(mUpdateSBQuery);

            String mUpdateNSBQuery = "UPDATE tbl_BallByBallStatistics SET fk_NSB_playerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_NSB_playerID="+ oldPlayer + " And syncStatus="
                    +1;
            database.execSQL(mUpdateNSBQuery);

            // Batting durations, batting rows and both partnership slots are updated for the given
            // inning only, while the undo rewrite above is not limited by inning.
            String mUpdateBattingDurationsQuery = "UPDATE tbl_BattingDurations SET fk_playerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_playerID="+ oldPlayer ;

            database.execSQL(mUpdateBattingDurationsQuery);


            String mUpdateMatchPlayerBatQuery = "UPDATE tbl_MatchPlayerBat SET fk_playerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_playerID="+ oldPlayer ;

            database.execSQL(mUpdateMatchPlayerBatQuery);

            String mUpdateFkAQuery = "UPDATE tbl_Partnership SET fk_A_playerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_A_playerID="+ oldPlayer ;

            database.execSQL(mUpdateFkAQuery);

            String mUpdateFkBQuery = "UPDATE tbl_Partnership SET fk_B_playerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_B_playerID="+ oldPlayer ;

            database.execSQL(mUpdateFkBQuery);

            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }
    /**
     * Gets JSONArray for the MatchDLS table.
     *
     * @param pkMatchId pkMatchId
     * @return the JSONArray
     */
    public JSONArray getMatchDlsJson(int pkMatchId) {
        JSONArray mJsonArray = new JSONArray();
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor mCursor;
            mCursor = database.query(false, MatchDLSTable.tableName, null, MatchDLSTable.fkMatchIDColumn + "=='"
                    + pkMatchId + "'", null, null, null, null, null);
            if (mCursor != null && mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                do {
                    JSONObject jsonObject2 = new MatchDLS(mCursor).toJSON();
                    mJsonArray.put(jsonObject2);
                } while (mCursor.moveToNext());
                mCursor.close();
            } else if (mCursor != null) {
                mCursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return mJsonArray;
    }
    /**
     * Gets string value  row.
     *
     * @param pkMatchId     pkMatchId
     * @param pkType        pkType
     * @param inningId      inningId
     * @param subInningId   subInningId
     * @return the string value
     */
    public String getColumnStringValue(int pkMatchId, int pkType, int inningId, int subInningId) {
        database = dbHelper.getWritableDatabase();
        String resultString = "";
        try {
            database.beginTransaction();
            Cursor mCursor;
            mCursor = database.query(false, BattingDurationsTable.tableName, null,
                    BattingDurationsTable.fkMatchIDColumn + "=='"
                            + pkMatchId + "' And " + BattingDurationsTable.typeColumn + "=='" + pkType + "' And "
                            + BattingDurationsTable.inningColumn + "=='" + inningId + "' And " + BattingDurationsTable.subInningColumn + "=='" + subInningId + "'"
                    , null, null, null, null, null);
            if (mCursor != null && mCursor.moveToFirst()) {
                resultString = mCursor.getString(mCursor.getColumnIndex(BattingDurationsTable.valueColumn));

                mCursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return resultString;
    }

    /**
     * delete in match DLS Table.
     *
     * @param scoringRuleData scoringRuleData
     */

    public void deleteMatchDls(ScoringRuleData scoringRuleData) {
        try {
            database = dbHelper.getWritableDatabase();
            database.beginTransaction();
            int recordCount = database.delete(MatchDLSTable.tableName, MatchDLSTable.fkMatchIDColumn + "=='" + scoringRuleData.match.getPkMatchId() + "' And "
                            + MatchDLSTable.fkTeamIDColumn + "=='" + scoringRuleData.battingTeamMatchDetail.getFkTeamId() + "'"
                            + " And " + MatchDLSTable.inningColumn + "=='" + scoringRuleData.battingTeamMatchDetail.getInning() + "'"
                    , null);
            database.setTransactionSuccessful();
            Logger.log("deleteMatchDLS Records " + recordCount);
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * delete all rows of a match.
     *
     * @param scoringRuleData scoringRuleData
     */

    public void deleteMatchDlsByMatch(ScoringRuleData scoringRuleData) {
        try {
            database = dbHelper.getWritableDatabase();
            database.beginTransaction();
            int recordCount = database.delete(MatchDLSTable.tableName, MatchDLSTable.fkMatchIDColumn + "=='" + scoringRuleData.match.getPkMatchId() + "'"
                    , null);
            database.setTransactionSuccessful();
            Logger.log("deleteMatchDLS Records " + recordCount);
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the country of the given city.
     *
     * @param cityObject the city object
     * @return the country object
     */
    public Country getCountryByCity(final City cityObject) {

        // A null city returns null without touching the database.
        if (cityObject == null) {
            return null;
        }

        Country country = null;
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor cursor = database.query(false, CountryMasterTable.tableName, null, CountryMasterTable.pkCountryIDColumn
                            + "=='" + cityObject.getFkCountryId() + "'"
                    , null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                country = new Country(cursor);
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return country;
    }
    /**
     * Get list of Match Notes One inning.
     *
     * @return list of Match Notes
     */
    public ArrayList<MatchNote> getMatchNotesByInning(int fkX, int mInning) {
        database = dbHelper.getWritableDatabase();
        ArrayList<MatchNote> matchNoteList = new ArrayList<MatchNote>();
        try {
            database.beginTransaction();
            String query1 = "SELECT * FROM tbl_MatchNote WHERE fk_matchId = "
                    + fkX + " and inning = " + mInning + " and fk_matchNoteTypeID = 32";
            Cursor cursor = database.rawQuery(query1, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {

                    MatchNote note = new MatchNote(cursor);
                    matchNoteList.add(note);

                } while (cursor.moveToNext());
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return matchNoteList;
    }

    /**
     * delete in match note Table.
     *  @param pkMatchId    pkMatchId
     * @param pkType       pkType
     * @param subInningId  subInningId
     */

    public void deleteMatchNotes(int pkMatchId, int pkType, int subInningId) {
        try {
            database = dbHelper.getWritableDatabase();
            database.beginTransaction();
            int recordCount = database.delete(MatchNoteTable.tableName, MatchNoteTable.fkMatchIDColumn + "=='" + pkMatchId + "' And "
                            + MatchNoteTable.fkTeamIDColumn + "=='" + pkType + "'"
                            + " And " + MatchNoteTable.inningColumn + "=='" + subInningId + "'"
                            + " And (fk_matchNoteTypeID=1 OR fk_matchNoteTypeID=25)"
                    , null);
            database.setTransactionSuccessful();
            Logger.log("deleteMatchNotes Records " + recordCount);
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }
    /**
     * Get list of Match Notes of type 18.
     *
     * @return list of Match Notes
     */
    public ArrayList<MatchNote> getMatchNotesOfType18(int mPkMatchId, int mInning) {
        database = dbHelper.getWritableDatabase();
        ArrayList<MatchNote> matchNoteList = new ArrayList<MatchNote>();
        try {
            database.beginTransaction();
            String query1 = "SELECT * FROM tbl_MatchNote WHERE fk_matchId = "
                    + mPkMatchId + " and fk_matchNoteTypeID = 18";
            Cursor cursor = database.rawQuery(query1, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {

                    MatchNote note = new MatchNote(cursor);
                    matchNoteList.add(note);

                } while (cursor.moveToNext());
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return matchNoteList;
    }
    /**
     * Gets JSONArray for MatchNote table.
     *
     * @param pkType      pkType
     * @param inningId    inningId
     * @return the JSONArray
     */
    public JSONArray getMatchNotesJson(int pkType, int inningId) {
        JSONArray mJsonArray = new JSONArray();
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor mCursor;
            mCursor = database.query(false, MatchNoteTable.tableName, null, MatchNoteTable.fkMatchIDColumn + "=='" + pkType + "'", null, null, null, null, null);
            if (mCursor != null && mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                do {
                    JSONObject jsonObject2 = new MatchNote(mCursor).toJSON();
                    mJsonArray.put(jsonObject2);
                } while (mCursor.moveToNext());
                mCursor.close();
            } else if (mCursor != null) {
                mCursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return mJsonArray;
    }

    /**
     * Update records table values.
     *
     * @param tableName  Table Name
     * @param cv          ContentValues
     * @param where       String
     * @param whereArgs   String[]
     * @return the Integer
     */
    public Integer updateRecords(String tableName, ContentValues cv, String where, String[] whereArgs) {

        if (cv == null) {
            return 0;
        }
        database = dbHelper.getWritableDatabase();
        int updatedRecords = 0;
        try {
            database.beginTransaction();
            updatedRecords = database.updateWithOnConflict(tableName, quoteColumns(cv), where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
            Logger.log("Updated records " + updatedRecords);
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        // Stays 0 when the update throws, the same as when no rows matched.
        return updatedRecords;
    }
    /**
     * Get list of Match Notes of type 31.
     *
     * @return list of Match Notes
     */
    public ArrayList<MatchNote> getMatchNotes(int fkX, int mInning) {

        database = dbHelper.getWritableDatabase();
        ArrayList<MatchNote> matchNoteList = new ArrayList<MatchNote>();
        try {
            database.beginTransaction();
            String query1 = "SELECT * FROM tbl_MatchNote WHERE fk_matchId = "
                    + fkX + " and fk_matchNoteTypeID = 31";
            Cursor cursor = database.rawQuery(query1, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {

                    MatchNote matchNote = new MatchNote(cursor);
                    matchNoteList.add(matchNote);

                } while (cursor.moveToNext());
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return matchNoteList;
    }
    /**
     * Gets JSONArray for MatchScore table.
     *
     * @param pkType pkType
     * @return the JSONArray
     */
    public JSONArray getMatchScoresJson(int pkType) {

        JSONArray mJsonArray = new JSONArray();
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor mCursor;
            mCursor = database.query(false, MatchScoreTable.tableName, null, MatchScoreTable.fkMatchIDColumn + "=='" + pkType + "'", null, null, null, null, null);
            if (mCursor != null && mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                do {
                    JSONObject jsonObject2 = new MatchScore(mCursor).toJSON();
                    mJsonArray.put(jsonObject2);
                } while (mCursor.moveToNext());
                mCursor.close();
            } else if (mCursor != null) {
                mCursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return mJsonArray;
    }

    /**
     * Get Country by id.
     *
     * @return the country
     */
    public Country getCountryById(int id) {
        database = dbHelper.getWritableDatabase();
        Country country = null;
        try {
            database.beginTransaction();
            Cursor cursor = database.query(false, CountryMasterTable.tableName, null, CountryMasterTable.pkCountryIDColumn
                            + "=='" + id  + "'"
                    , null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                country = new Country(cursor);
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return country;
    }

    /**
     * replacePlayer.
     * @param tabMatchId tabMatchId
     * @param tabTeamId  tabTeamId
     * @param oldPlayer  oldPlayer
     * @param newPlayer  newPlayer
     * @param mInning    mInning
     */
    public void replacePlayerInInnings(int tabMatchId, int tabTeamId, int oldPlayer, int newPlayer, int mInning) {
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            String mUpdateSBQuery = "UPDATE tbl_BallByBallStatistics SET fk_SB_playerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_SB_playerID="+ oldPlayer ;

            database.execSQL(mUpdateSBQuery);

            String mUpdateNSBQuery = "UPDATE tbl_BallByBallStatistics SET fk_NSB_playerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_NSB_playerID="+ oldPlayer ;

            database.execSQL(mUpdateNSBQuery);

            // The dismissed-player column is re-pointed as well, so wickets credited to the old
            // player move to the new one.
            String mUpdateAutoIncrementNSBQuery = "UPDATE tbl_BallByBallStatistics SET fk_dismissPlayerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_dismissPlayerID="+ oldPlayer ;

            database.execSQL(mUpdateAutoIncrementNSBQuery);

            String mUpdateBattingDurationsQuery = "UPDATE tbl_BattingDurations SET fk_playerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_playerID="+ oldPlayer ;

            database.execSQL(mUpdateBattingDurationsQuery);


            String mUpdateMatchPlayerBatQuery = "UPDATE tbl_MatchPlayerBat SET fk_playerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_playerID="+ oldPlayer ;

            database.execSQL(mUpdateMatchPlayerBatQuery);

            String mUpdateFkAQuery = "UPDATE tbl_Partnership SET fk_A_playerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_A_playerID="+ oldPlayer ;

            database.execSQL(mUpdateFkAQuery);

            String mUpdateFkBQuery = "UPDATE tbl_Partnership SET fk_B_playerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_B_playerID="+ oldPlayer ;

            database.execSQL(mUpdateFkBQuery);

            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * delete in match note Table.
     * @param scoringRuleData scoringRuleData
     */

    public void deleteMatchNotesByMatch(ScoringRuleData scoringRuleData) {
        try {
            database = dbHelper.getWritableDatabase();
            database.beginTransaction();
            int recordCount = database.delete(MatchNoteTable.tableName, MatchNoteTable.fkMatchIDColumn + "=='"+ scoringRuleData.match.getPkMatchId() + "'", null);
            database.setTransactionSuccessful();
            Logger.log("deleteMatchNotes Records " + recordCount);
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Gets the country id of an active city.
     *
     * @param cityId cityId
     * @return the country id
     */

    public String getCountryIdForCity(int cityId) {
        // Falls back to "1" when the city is unknown or inactive, or its country is inactive; the
        // id is read as a string.
        String countryId = "1";
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            String query = "SELECT CoM.pk_countryID FROM tbl_CityMaster AS CM " +
                    "JOIN tbl_CountryMaster AS CoM ON CoM.pk_countryID=CM.fk_countryID AND CoM.isActive=1 " +
                    "AND CM.isActive=1\n" +
                    "WHERE CM.pk_cityID='"+cityId+"'";

            Cursor cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                    countryId = cursor.getString(cursor.getColumnIndex(CountryMasterTable.pkCountryIDColumn));
                    cursor.close();
                }

            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return countryId;
    }

    /**
     * Gets the country code.
     *
     * @param countryId     countryId
     * @return the country code
     */
    public String getCountryCode(int countryId) {
        // Falls back to "IN" when no country row matches this id.
        String resultString = "IN";
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor mCursor;
            mCursor = database.query(false, CountryMasterTable.tableName, null,
                    CountryMasterTable.pkCountryIDColumn + "=='"
                            + countryId +"'"
                    , null, null, null, null, null);
            if (mCursor != null && mCursor.moveToFirst()) {
                resultString = mCursor.getString(mCursor.getColumnIndex(CountryMasterTable.countryCodeColumn));

                mCursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return resultString;
    }

    /**
     * Counts this team's batting rows for one inning of the match. It returns 0 when there are no
     * rows or the query throws an SQLiteException.
     */
    public int countBattingInfo(int fkMatchId, int fkTeamId, int inning) {
        int recordCount = 0;
        // Each method reassigns the shared database field before use. getOverCounts and
        // countBallsInOver do not, so they rely on an earlier call having set it.
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor cursor0 = database.query(false, BattingInfoTable.tableName, null, BattingInfoTable.fkMatchIDColumn + "=='" + fkMatchId + "' And " + BattingInfoTable.fkTeamIDColumn + "=='" + fkTeamId + "' And " + BattingInfoTable.inningColumn + "=='" + inning + "'", null, null, null, null, null);
            if (cursor0 != null && cursor0.moveToFirst()) {
                recordCount = cursor0.getCount();
                cursor0.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return recordCount;
    }

    /**
     * Rows are filtered by match only, so batting rows of every team and inning are returned in
     * batting order. An empty array means no rows or a swallowed SQLiteException.
     */
    public JSONArray getBattingInfoJson(int fkMatchId, int fkTeamId) {
        JSONArray jsonArray = new JSONArray();
        PlayerBattingInfo playerBattingInfo;
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor cursor0 = database.query(false, BattingInfoTable.tableName, null, BattingInfoTable.fkMatchIDColumn + "=='" + fkMatchId + "'", null, null, null, BattingInfoTable.positionColumn, null);
            if (cursor0 != null && cursor0.getCount() > 0) {
                cursor0.moveToFirst();
                do {
                    playerBattingInfo = new PlayerBattingInfo(cursor0);
                    jsonArray.put(playerBattingInfo.toJSONForSync());
                } while (cursor0.moveToNext());
                cursor0.close();
            } else if (cursor0 != null) {
                cursor0.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return jsonArray;
    }

    /**
     * This does not insert a row. It writes the ball's fields through updateRecords onto the row
     * whose primary key equals the ball's match ball id.
     */
    public void insertBall(OverBall overBall) {
        ContentValues overballContentValues = new ContentValues();
        overballContentValues.put(BallByBallStatisticsTable.fkBowlerPlayerIDColumn, overBall.getBowlerPlayerID());
        overballContentValues.put(BallByBallStatisticsTable.fkSBPlayerIDColumn, overBall.getSbPlayerID());
        overballContentValues.put(BallByBallStatisticsTable.fkNSBPlayerIDColumn, overBall.getNsbPlayerID());
        overballContentValues.put(BallByBallStatisticsTable.runColumn, overBall.getRun());
        overballContentValues.put(BallByBallStatisticsTable.fkExtraTypeIDColumn, overBall.getExtraTypeId());
        overballContentValues.put(BallByBallStatisticsTable.extraTypeRunColumn, overBall.getExtraTypeRun());
        overballContentValues.put(BallByBallStatisticsTable.extraRunColumn, overBall.getExtraRun());
        overballContentValues.put(BallByBallStatisticsTable.isOutColumn, overBall.isOut());
        overballContentValues.put(BallByBallStatisticsTable.fkDismissTypeIDColumn, overBall.getDismissTypeId());
        overballContentValues.put(BallByBallStatisticsTable.fkDismissPlayerIDColumn, overBall.getDismissPlayerId());
        overballContentValues.put(BallByBallStatisticsTable.isBoundaryColumn, overBall.isBoundry());
        overballContentValues.put(BallByBallStatisticsTable.wagonPartColumn, overBall.getWagonPart());
        overballContentValues.put(BallByBallStatisticsTable.wagonDegreesColumn, overBall.getWagonDegrees());
        overballContentValues.put(BallByBallStatisticsTable.wagonPercentageColumn, overBall.getWagonPercentage());
        overballContentValues.put(BallByBallStatisticsTable.fkDCPlayerIDColumn, overBall.getDcPlayerId());
        overballContentValues.put(BallByBallStatisticsTable.fkRSPlayerIDColumn, overBall.getFkRSPlayerID());
        overballContentValues.put(BallByBallStatisticsTable.savedRunsColumn, overBall.getSavedRuns());
        overballContentValues.put(BallByBallStatisticsTable.fkRMPlayerIDColumn, overBall.getFkRMPlayerID());
        overballContentValues.put(BallByBallStatisticsTable.missedRunsColumn, overBall.getMissedRuns());
        updateRecords(BallByBallStatisticsTable.tableName, overballContentValues, BallByBallStatisticsTable.pkMatchStatIDColumn + "=='" + overBall.getMatchBallId() + "'", null);
    }

    public void deleteMatchScore(int fkMatchId) {
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            database.delete(MatchScoreTable.tableName, MatchScoreTable.fkMatchIDColumn + "=='" + fkMatchId + "'", null);
            database.setTransactionSuccessful();
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the super over row that comes last in cursor order for the match, or null when the
     * match has none.
     */
    public BallByBallSuperOver getLastSuperOver(int fkMatchId) {
        BallByBallSuperOver ballByballSuperOver = null;
        database = dbHelper.getWritableDatabase();
        database.beginTransaction();
        try {
            Cursor cursor = database.query(false, MatchSuperOverBallByBallTable.tableName, null, MatchSuperOverBallByBallTable.fkMatchIDColumn + "=='" + fkMatchId + "'", null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                // After moveToLast, moveToNext fails at once, so the loop body runs exactly once
                // and keeps the last row.
                cursor.moveToLast();
                do {
                    ballByballSuperOver = new BallByBallSuperOver(cursor);
                } while (cursor.moveToNext());
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return ballByballSuperOver;
    }

    /**
     * Builds one PlayerBowlingInfo per bowler from the super over balls of one inning. Bowlers are
     * ordered by the id of their first ball.
     */
    public ArrayList<PlayerBowlingInfo> getSuperOverBowlingInfo(int fkMatchId, int inning, int superOverNo) {
        database = dbHelper.getWritableDatabase();
        ArrayList<PlayerBowlingInfo> playerBowlingInfoList = new ArrayList<>();
        PlayerBowlingInfo playerBowlingInfo;
        try {
            database.beginTransaction();
            // Aggregates per bowler. pk_matchSuperOverBBID is the bowler's first ball id. balls is
            // wrapped in nullif, so a bowler with no counted balls gets NULL instead of 0. Rows
            // whose ball value contains .7, .8, .9 or .10 are never counted as balls.
            String query2 = "SELECT min(pk_matchSuperOverBBID) pk_matchSuperOverBBID, " +
                    "fk_teamID, createdDate," +
                    "fk_matchID," +
                    "fk_bowler_playerID AS fk_playerID, inning, \n" +
                    "SUM(CASE when (run = 0 AND isCountBall = 1) then 1 else 0 end) AS rn0s, \n" +
                    "ifnull(SUM(case when(isBoundary=1 AND (run=4 OR (fk_extraTypeID IN (1,9)" +
                    "AND extraRun = 4))) then 1 else 0 end ),0) AS rn4s,\n" +
                    "ifnull(SUM(case when(isBoundary=1 AND run=6) then 1 else 0 end),0) AS rn6s, \n" +
                    "ifnull(SUM(case when(fk_extraTypeID IN (1,9)) then ifnull(extraTypeRun,0) else 0 end ),0) AS extraTypeRunWide, \n" +
                    "ifnull(SUM(case when(fk_extraTypeID IN (2,6,7,10,11,12)) then ifnull(extraTypeRun,0) else 0 end ),0) AS extraTypeRunNoBall, \n" +
                    "ifnull(SUM(case when(fk_extraTypeID IN (1,9)) then ifnull(extraRun,0) else 0 end ),0) AS extraRun, \n" +
                    "SUM(run + ifnull(extraTypeRun,0)+ " +
                    "case when(fk_extraTypeID NOT IN (3,4,6,7,8,11,12))then ifnull(extraRun,0) else 0 end ) AS runs, \n" +
                    "nullif(SUM(case when (((ifnull(fk_extraTypeID,0) IN (0,3,4,9,10,11,12) " +
                    "AND ifnull(fk_dismissTypeID,0) IN (0,1,2,4,5,8,9,10,16,19,6,11,3) AND ball not like '%.7%' " +
                    "AND ball not like '%.8%'AND ball not like '%.9%'AND ball not like '%.10%') " +
                    "OR (fk_dismissTypeID IN (13,14) AND isCountBall=1)))then 1 else 0 end),0) AS balls, \n" +
                    "ifnull(SUM( case when(fk_extraTypeID in (1,9)) then 1 else 0 end),0) as wides, " +
                    "ifnull(SUM(case when(fk_extraTypeID in (2,6,7,10,11,12)) then 1 else 0 end),0) as noBall, \n" +
                    "SUM(case when((isOut=1) and (fk_dismissTypeID in(1,2,3,4,5,7,8,10,16,17,19)))then 1 else 0 end) as wickets \n" +
                    "FROM tbl_MatchSuperOverBallByBall " +
                    "WHERE fk_matchID = '" + fkMatchId + "' " +
                    "AND inning = '" + inning + "'  group by fk_bowler_playerID order by pk_matchSuperOverBBID asc";

            Logger.log("Bowler Query " + query2);
            Cursor cursor = database.rawQuery(query2, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int ballId = cursor.getInt(cursor.getColumnIndex("pk_matchSuperOverBBID"));
                    int fkPlayerId = cursor.getInt(cursor.getColumnIndex("fk_playerID"));
                    String startTime = "";
                    String endTime = "";
                    // The first and last ball by primary key give the bowler's start and end
                    // createdDate. Each stays "" if its query returns no row.
                    String stTime = "select createdDate from tbl_MatchSuperOverBallByBall where fk_matchID=" + fkMatchId + " and fk_bowler_playerID=" + fkPlayerId + " and inning =" + inning + " order by pk_matchSuperOverBBID asc limit 1";
                    String edTime = "select createdDate from tbl_MatchSuperOverBallByBall where fk_matchID=" + fkMatchId + " and fk_bowler_playerID=" + fkPlayerId + " and inning =" + inning + " order by pk_matchSuperOverBBID desc limit 1";
                    Cursor cursor1 = database.rawQuery(stTime, null);
                    Cursor cursor2 = database.rawQuery(edTime, null);
                    if (cursor1 != null && cursor1.moveToFirst())
                        startTime = cursor1.getString(cursor1.getColumnIndex("createdDate"));
                    if (cursor2 != null && cursor2.moveToFirst())
                        endTime = cursor2.getString(cursor2.getColumnIndex("createdDate"));
                    if (cursor1 != null)
                        cursor1.close();
                    if (cursor2 != null)
                        cursor2.close();
                    Logger.log("query create " + stTime + "  value " + startTime);
                    Logger.log("query modify " + edTime + "  value " + endTime);
                    // The 0 argument and superOverNo are passed through as given. The cursor is
                    // still on the current grouped row, so its aggregate columns are read here.
                    playerBowlingInfo = new PlayerBowlingInfo(cursor, fkMatchId, inning, superOverNo, fkPlayerId, 0, startTime, endTime);
                    playerBowlingInfoList.add(playerBowlingInfo);
                    Logger.log("new bowler Ball id " + ballId);
                } while (cursor.moveToNext());
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return playerBowlingInfoList;
    }

    /**
     * Like getBattingInfoJson, this filters by match only and returns rows in table order.
     */
    public JSONArray getBowlingInfoJson(int fkMatchId, int fkTeamId) {
        JSONArray bowlingInfoArray = new JSONArray();
        PlayerBowlingInfo playerBowlingInfo;
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor cursor = database.query(false, BowlingInfoTable.tableName, null, BowlingInfoTable.fkMatchIDColumn + "=='" + fkMatchId + "'", null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    playerBowlingInfo = new PlayerBowlingInfo(cursor);
                    bowlingInfoArray.put(playerBowlingInfo.toJSONForSync());
                } while (cursor.moveToNext());
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return bowlingInfoArray;
    }

    /**
     * The table must have an fk_matchID column, or the delete throws. An SQLiteException is caught
     * and only printed.
     */
    public void deleteByMatch(String tableName, int fkMatchId) {
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            database.delete(tableName, "fk_matchID = '" + fkMatchId + "'", null);
            database.setTransactionSuccessful();
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Only a squad row marked as both captain and wicket keeper for this team and match matches.
     * The first such row is used.
     */
    public Player getSelectedPlayer(int fkTeamId, int fkMatchId) {
        int fkPlayerId = 0;
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor cursor = database.query(false, PlayingSquadTable.tableName, null, PlayingSquadTable.fkTeamIDColumn + "=='" + fkTeamId + "' And " + PlayingSquadTable.fkMatchIDColumn + "=='"
                    + fkMatchId + "' And " + PlayingSquadTable.isCaptainColumn + "=='1' And " + PlayingSquadTable.isWicketKeeperColumn + "=='1'",
                    null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                fkPlayerId = cursor.getInt(cursor.getColumnIndex(PlayingSquadTable.fkPlayerIDColumn));
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            database.endTransaction();
        }
        // A player id of 0 is treated as "none found", so the method returns null instead of
        // looking up a player.
        if (fkPlayerId != 0) {
            return getPlayer(fkPlayerId);
        } else {
            return null;
        }
    }

    /**
     * Returns the first score row for the match and team, or null when there is none.
     */
    public MatchScore getMatchScore(int fkMatchId, int fkTeamId) {
        MatchScore matchScore = null;
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor cursor = database.query(false, MatchScoreTable.tableName, null, MatchScoreTable.fkMatchIDColumn + "=='" + fkMatchId + "' And " + MatchScoreTable.fkTeamIDColumn + "=='" + fkTeamId + "'", null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                matchScore = new MatchScore(cursor);
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return matchScore;
    }

    public JSONArray getOverSummaryJson(int fkMatchId, int fkTeamId) {
        JSONArray overSummaryArray = new JSONArray();
        MatchOverSummary matchOverSummary;
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            // Over summaries of all teams and innings of the match are returned in table order.
            Cursor cursor = database.query(false, OverSummaryTable.tableName, null, OverSummaryTable.fkMatchIDColumn + "=='" + fkMatchId + "'", null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    matchOverSummary = new MatchOverSummary(cursor);
                    overSummaryArray.put(matchOverSummary.toJSON());
                } while (cursor.moveToNext());
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return overSummaryArray;
    }

    /**
     * The where clause "1" matches every row, so all three master tables are emptied. The returned
     * counts are only logged. The three deletes share one transaction and are committed together.
     */
    public void deleteAllMasterData() {
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            int idState = database.delete(StateMasterTable.tableName, "1", null);
            int idCity = database.delete(CityMasterTable.tableName, "1", null);
            int idGround = database.delete(GroundMasterTable.tableName, "1", null);
            Logger.log("idState " + idState + " idCity " + idCity + " idGround " + idGround);
            database.setTransactionSuccessful();
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * overPlayed must be an integer or "over.ball" with integer parts; otherwise Integer.parseInt
     * throws NumberFormatException. A value without a dot is used directly as the currentOver to
     * match.
     */
    public BallStatistics getBallStatistics(int fkMatchId, int fkTeamId, @NonNull String overPlayed, int inning) {
        BallStatistics ballStatistics = null;
        Logger.log("fkMatchId " + fkMatchId + "  fkTeamId " + fkTeamId + "  overPlayed " + overPlayed);
        database = dbHelper.getWritableDatabase();
        database.beginTransaction();
        String currentOver = overPlayed;
        // A partly played over is looked up by the over of the last recorded ball,
        // or by the next over when that ball was not a counted one.
        if (overPlayed.contains(".")) {
            // For "3.2", over is 3. If the last recorded ball has isCountBall 0, the lookup uses
            // over "4". Otherwise it uses that ball's currentOver. When the inning has no balls,
            // "3.2" itself is matched.
            int over = Integer.parseInt(overPlayed.split("\\.")[0]);
            // The ball part is parsed only to validate it; its value is discarded.
            Integer.parseInt(overPlayed.split("\\.")[1]);
            ArrayList<Integer> overCount = getOverCounts(fkMatchId, fkTeamId, inning);
            if (overCount.size() > 0) {
                if (overCount.get(0) == 0) {
                    currentOver = "" + (over + 1);
                } else {
                    currentOver = "" + overCount.get(1);
                }
            }
        }
        try {
            Cursor cursor = database.query(false, BallByBallStatisticsTable.tableName, null, BallByBallStatisticsTable.fkTeamIDColumn + "=='" + fkTeamId + "' And " + BallByBallStatisticsTable.fkMatchIDColumn + "=='" + fkMatchId + "' And " + BallByBallStatisticsTable.currentOverColumn + "=='" + currentOver + "' And " + BallByBallStatisticsTable.inningColumn + "=='" + inning + "'", null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                // moveToLast followed by a failing moveToNext leaves ballStatistics built from the
                // last matching row, or null when there is no match.
                cursor.moveToLast();
                do {
                    ballStatistics = new BallStatistics(cursor);
                } while (cursor.moveToNext());
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return ballStatistics;
    }

    /**
     * Looks up the score by inning alone, without team. The first matching row wins, or null when
     * there is none.
     */
    public MatchScore getMatchScoreByInning(int fkMatchId, int inning) {
        MatchScore matchScore = null;
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor cursor = database.query(false, MatchScoreTable.tableName, null, MatchScoreTable.fkMatchIDColumn + "=='" + fkMatchId + "' And " + MatchScoreTable.inningColumn + "=='" + inning + "'", null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                matchScore = new MatchScore(cursor);
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return matchScore;
    }

    /**
     * Partnerships of every team and inning of the match are returned.
     */
    public JSONArray getPartnershipJson(int fkMatchId, int fkTeamId) {
        JSONArray jsonArray = new JSONArray();
        Partnership partnership;
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor cursor = database.query(false, PartnershipTable.tableName, null, PartnershipTable.fkMatchIDColumn + "=='" + fkMatchId + "'", null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    partnership = new Partnership(cursor);
                    jsonArray.put(partnership.toJSON());
                } while (cursor.moveToNext());
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return jsonArray;
    }

    /**
     * Marks every ball of the match with id up to and including matchBallId as unsynced
     * (syncStatus 0), so those balls are sent again.
     */
    public void resetSyncStatus(int fkMatchId, long matchBallId) {
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            String query = "update tbl_ballbyballstatistics set syncStatus=0 where fk_matchID=" + fkMatchId + " And pk_matchStatID <=" + matchBallId;
            Logger.log("query " + query);
            database.execSQL(query);
            database.setTransactionSuccessful();
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes only this team's inning overs strictly greater than the given over, so that over
     * itself is kept. The count of deleted rows is logged.
     */
    public void deleteOverSummary(MatchOverSummary matchOverSummary) {
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            int r = database.delete(OverSummaryTable.tableName, OverSummaryTable.fkMatchIDColumn + "=='" + matchOverSummary.getFkMatchId() + "' And " + OverSummaryTable.fkTeamIDColumn + "=='" + matchOverSummary.getFkTeamId() + "' And " + OverSummaryTable.inningColumn + "=='" + matchOverSummary.getInnings() + "' And " + OverSummaryTable.oversColumn + ">" + matchOverSummary.getOvers(), null);
            Logger.log("DELETE OVER SUMMARY Record " + r);
            database.setTransactionSuccessful();
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns [isCountBall, currentOver] of the last row in cursor order, or an empty list when
     * the inning has no balls. It opens no transaction of its own.
     */
    public ArrayList<Integer> getOverCounts(int fkMatchId, int fkTeamId, int inning) {
        ArrayList<Integer> countIsCountBall = new ArrayList<>();
        Logger.log("fkMatchId " + fkMatchId + "  fkTeamId " + fkTeamId);
        try {
            Cursor cursor = database.query(false, BallByBallStatisticsTable.tableName, null, BallByBallStatisticsTable.fkTeamIDColumn + "=='" + fkTeamId + "' And " + BallByBallStatisticsTable.fkMatchIDColumn + "=='" + fkMatchId + "' And " + BallByBallStatisticsTable.inningColumn + "=='" + inning + "'", null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToLast();
                countIsCountBall.add(cursor.getInt(cursor.getColumnIndex(BallByBallStatisticsTable.isCountBallColumn)));
                countIsCountBall.add(cursor.getInt(cursor.getColumnIndex(BallByBallStatisticsTable.currentOverColumn)));
                cursor.close();
            }
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        }
        return countIsCountBall;
    }

    /**
     * Returns the country with that primary key, or null. The mobile max length is read only for
     * the log.
     */
    public Country getCountry(int fkCountryId) {
        Country country = null;
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor cursor = database.query(false, CountryMasterTable.tableName, null, CountryMasterTable.pkCountryIDColumn + "=='" + fkCountryId + "'", null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                country = new Country(cursor);
                Logger.log("length " + country.getMobileMaxLength());
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return country;
    }

    /**
     * Squad rows of all teams of the match are returned, in table order.
     */
    public JSONArray getPlayingSquadJson(int fkMatchId, int fkTeamId) {
        JSONArray squadArray = new JSONArray();
        PlayingSquad playingSquad;
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor cursor = database.query(false, PlayingSquadTable.tableName, null, PlayingSquadTable.fkMatchIDColumn + "=='" + fkMatchId + "'", null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    playingSquad = new PlayingSquad(cursor);
                    squadArray.put(playingSquad.toJson());
                } while (cursor.moveToNext());
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return squadArray;
    }

    /**
     * Unlike deleteOverSummary, this removes every over summary of the bowling team's current
     * inning of the match.
     */
    public void deleteOverSummaryFor(ScoringRuleData scoringRuleData) {
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            int r = database.delete(OverSummaryTable.tableName, OverSummaryTable.fkMatchIDColumn + "=='" + scoringRuleData.match.getPkMatchId() + "' And " + OverSummaryTable.fkTeamIDColumn + "=='" + scoringRuleData.bowlingTeamMatchDetail.getFkTeamId() + "' And " + OverSummaryTable.inningColumn + "=='" + scoringRuleData.bowlingTeamMatchDetail.getInning() + "'", null);
            Logger.log("DELETE OVER SUMMARY Record " + r);
            database.setTransactionSuccessful();
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    // Next ball number in the over: 0 after five counted balls, back to 1 past six.
    public int countBallsInOver(int fkMatchId, int fkTeamId, int innings, int currentOver) {
        // Stays 1 when no counted non-dot_ball rows exist for the over, or when the query throws.
        int ballCount = 1;
        try {
            // Only rows with isCountBall 1 and a ballType other than 'dot_ball' are counted. This
            // uses the shared database field without reopening it.
            String query = "SELECT *  FROM tbl_BallByBallStatistics WHERE fk_teamID=" + fkTeamId + " AND fk_matchID=" + fkMatchId + " AND inning=" + innings + " AND currentOver=" + (currentOver) + " And isCountBall==1 And ballType!='dot_ball'";
            Logger.log("query " + query);
            Cursor cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                ballCount = cursor.getCount();
                cursor.close();
                // Worked values: 3 rows gives 4; 5 rows gives 0; 6 rows gives 7, which wraps to 1;
                // 8 rows gives 9, which also becomes 1.
                if (ballCount == 5) {
                    ballCount = 0;
                } else {
                    ++ballCount;
                    if (ballCount >= 7) {
                        ballCount = 1;
                    }
                }
            }
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        }
        return ballCount;
    }

    /**
     * Returns every batting row for the match and inning, whichever team they belong to. The list
     * is empty when there are no rows or the query fails.
     */
    public ArrayList<PlayerBattingInfo> getBattingByInning(int matchId, int inning) {
        ArrayList<PlayerBattingInfo> playerList = new ArrayList<>();
        database = dbHelper.getWritableDatabase();

        try {
            String SQL = "select * FROM tbl_MatchPlayerBat where fk_matchID = " + matchId + " and inning = " + inning;


            database.beginTransaction();

            Cursor cursor1 = database.rawQuery(SQL, null);


            // A cursor with no rows fails moveToFirst, so an empty inning adds nothing.
            if (cursor1 != null && cursor1.moveToFirst()) {
                do {
                    PlayerBattingInfo pbi = new PlayerBattingInfo(cursor1);
                    playerList.add(pbi);

                } while (cursor1.moveToNext());
                cursor1.close();
            }

            // This is reached only when no SQLiteException was thrown. Otherwise endTransaction
            // rolls the transaction back.
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return playerList;
    }

    /**
     * Lists the team's players with userId left out, sorted by name. Each row adds playerSkill
     * from the mapping table to the user columns.
     */
    public ArrayList<Player> getTeamPlayers(int teamId, int userId) {
        ArrayList<Player> arrayListPlayer = new ArrayList<Player>();
        database = dbHelper.getReadableDatabase();
        try {
            database.beginTransaction();
            // The NOT IN list holds one id, so only that single user is excluded.
            Cursor cursor = database.rawQuery("SELECT user.pk_userID, user.fk_userTypeID, user.name, user.email, user.countryCode," +
                    "user.mobile, user.password, user.facebookID, user.googleID, user.fk_bowlingTypeID, user.battingHand, user.photo, user.DOB," +
                    "user.createdDate,user.modifiedDate,user.fk_cityID,user.fk_playingRoleID,user.isActive,user.isVerified,user.fk_pathID," +
                    "user.photoType, user.isPro, user.isValidDevice, user.sellerID, user.gender," +
                    "user.fk_countryID,user.isPrimaryLogin, team.playerSkill FROM tbl_TeamPlayerMapping as team \n" +
                    "INNER JOIN tbl_UserMaster as user ON team.fk_playerID = user.pk_userID WHERE team.fk_teamID= " + teamId + " AND user.pk_userID NOT IN(" + userId + ")  Order By user.name ASC", null);
            Logger.info("pk_teamID= " + teamId);

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    Player p = new Player(cursor, false);
                    arrayListPlayer.add(p);
                } while (cursor.moveToNext());
            }
            cursor.close();
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return arrayListPlayer;
    }

    /**
     * Fall-of-wicket rows are matched on dismissedPlayerId, while the duration, batting and
     * partnership rows are matched on playerId. A partnership row goes if the player is either
     * partner.
     */
    public void deletePlayerRecords(int matchId, int teamId, int playerId, int dismissedPlayerId, int inning) {
        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();

            // All four deletes share one transaction. If any of them throws, the earlier ones are
            // rolled back too.
            int idDur = database.delete(BattingDurationsTable.tableName, BattingDurationsTable.fkMatchIDColumn + "=='" + matchId + "' And "
                            + BattingDurationsTable.fkTeamIDColumn + "=='" + teamId + "' And " + BattingDurationsTable.inningColumn + "=='" + inning + "' And " + BattingDurationsTable.fkPlayerIDColumn + "=='" + playerId + "'",
                    null);

            int idBat = database.delete(BattingInfoTable.tableName, BattingInfoTable.fkMatchIDColumn + "=='" + matchId + "' And "
                            + BattingInfoTable.fkTeamIDColumn + "=='" + teamId + "' And " + BattingInfoTable.inningColumn + "=='" + inning + "' And " + BattingInfoTable.fkPlayerIDColumn + "=='" + playerId + "'",
                    null);

            int idPart = database.delete(PartnershipTable.tableName, PartnershipTable.fkMatchIDColumn + "=='" + matchId + "' And "
                    + PartnershipTable.fkTeamIDColumn + "=='" + teamId + "' And " + PartnershipTable.inningColumn + "=='" + inning + "' And (" + PartnershipTable.fkBatsmanAPlayerIDColumn + "=='" + playerId + "' OR " + PartnershipTable.fkBatsmanBPlayerIDColumn + "=='" + playerId + "')", null);

            int idFallOfWicket = database.delete(FallOfWicketTable.tableName, FallOfWicketTable.fkMatchIDColumn + "=='" + matchId + "' And "
                    + FallOfWicketTable.fkTeamIDColumn + "=='" + teamId + "' And " + FallOfWicketTable.inningColumn + "=='" + inning + "' And " + FallOfWicketTable.fkDismissPlayerIDColumn + "=='" + dismissedPlayerId + "'", null);

            // These are counts of deleted rows. Zero means nothing matched.
            Logger.debug("DELETE PLAYER RECORD idDur " + idDur);
            Logger.debug("DELETE PLAYER RECORD idBat " + idBat);
            Logger.debug("DELETE PLAYER RECORD idPart " + idPart);
            Logger.debug("DELETE PLAYER RECORD idFallOfWicket " + idFallOfWicket);

            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Works on the database field as an earlier call left it, because this method does not open a
     * connection. It counts only balls with isCountBall 1 that are not dot_ball in this over.
     */
    public int getNextOverBallNumber(int matchId, int bowlingTeamId, int inning, int overNumber) {
        // With no matching rows the result stays 1.
        int ballCount = 1;
        try {
            String query = "SELECT *  FROM tbl_BallByBallStatistics WHERE fk_teamID=" + bowlingTeamId + " AND fk_matchID=" + matchId
                    + " AND inning=" + inning + " AND currentOver=" + overNumber + " And isCountBall==1 And ballType!='dot_ball'";

            Logger.debug("query " + query);

            Cursor cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                ballCount = cursor.getCount();
                cursor.close();
                // 4 or 9 counted balls give ball number 0
                if (ballCount == 4 || ballCount == 9) {
                    return 0;
                }
                Logger.debug("getCurrentOverBallOf100Balls " + ballCount);
                // The result is count + 1, wrapped to 1 at 6 and from 11 on. For example, a count
                // of 3 gives 4, 5 gives 6 and then 1, and 10 gives 11 and then 1.
                ballCount = ballCount + 1;

                if (ballCount == 6 || ballCount >= 11) {
                    ballCount = 1;
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return ballCount;
    }

    /**
     * Gathers dismissed-player ids across every inning of the super over for this team.
     * getDismissedIdsCsv is the variant that filters by inning.
     */
    public ArrayList<Integer> getSuperOverDismissedIds(int teamId, int matchId) {
        ArrayList<Integer> result = new ArrayList<>();
        database = dbHelper.getWritableDatabase();
        String query = "Select fk_dismissPlayerID from tbl_MatchSuperOverBallByBall where fk_matchID=='" + matchId
                + "' And fk_teamID=='" + teamId + "'";

        try {
            database.beginTransaction();
            Cursor cursor = database.rawQuery(query, null);

            if (cursor != null && cursor.getCount() > 0) {
                // getCount above is greater than 0, so moveToFirst lands on a row and the do-while
                // reads at least one.
                cursor.moveToFirst();
                do {
                    result.add(cursor.getInt(cursor.getColumnIndex(MatchSuperOverBallByBallTable.fkDismissPlayerIDColumn)));
                } while (cursor.moveToNext());

                cursor.close();
            }
            database.setTransactionSuccessful();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return result;
    }

    /**
     * Returns null when no team row has this id.
     */
    public Team getTeamById(int teamId) {
        database = dbHelper.getWritableDatabase();
        database.beginTransaction();
        Team team = null;
        try {
            // Only the first row is used if the id somehow matched several.
            Cursor cr = database.query(false, TeamMasterTable.tableName, null, TeamMasterTable.pkTeamIDColumn + "==" + teamId, null, null, null, null, null);
            if (cr.moveToFirst()) {
                team = new Team(cr);
                cr.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return team;
    }

    /**
     * Clears the duration, batting and partnership rows of both the striker and the non-striker.
     * It also clears bowling rows that have no balls and no overs.
     */
    public void deleteDismissalRecords(MatchScore batsmanInfo, int batsmanPlayerId, int nonStrikerPlayerId, Player bowlerInfo, MatchScore bowlingInfo) {

        // Match, team and inning come from batsmanInfo. Only the bowling delete takes its team
        // from bowlingInfo.
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();

            // All seven deletes run in one transaction, so a failure in any of them undoes the
            // rest.
            database.delete(BattingDurationsTable.tableName,
                    BattingDurationsTable.fkMatchIDColumn + "=='" + batsmanInfo.getFkMatchId() + "' And "
                            + BattingDurationsTable.fkTeamIDColumn + "=='" + batsmanInfo.getFkTeamId() + "' And " + BattingDurationsTable.inningColumn
                            + "=='" + batsmanInfo.getInning() + "' And " + BattingDurationsTable.fkPlayerIDColumn + "=='" + batsmanPlayerId + "'",
                    null);

            database.delete(BattingDurationsTable.tableName,
                    BattingDurationsTable.fkMatchIDColumn + "=='" + batsmanInfo.getFkMatchId() + "' And "
                            + BattingDurationsTable.fkTeamIDColumn + "=='" + batsmanInfo.getFkTeamId() + "' And " + BattingDurationsTable.inningColumn
                            + "=='" + batsmanInfo.getInning() + "' And " + BattingDurationsTable.fkPlayerIDColumn + "=='" + nonStrikerPlayerId + "'",
                    null);

            database.delete(BattingInfoTable.tableName, BattingInfoTable.fkMatchIDColumn + "=='" + batsmanInfo.getFkMatchId() + "' And " + BattingInfoTable.fkTeamIDColumn
                            + "=='" + batsmanInfo.getFkTeamId() + "' And "
                            + BattingInfoTable.inningColumn + "=='" + batsmanInfo.getInning() + "' And "
                            + BattingInfoTable.fkPlayerIDColumn + "=='" + batsmanPlayerId + "'",
                    null);

            database.delete(BattingInfoTable.tableName, BattingInfoTable.fkMatchIDColumn + "=='" + batsmanInfo.getFkMatchId() + "' And " + BattingInfoTable.fkTeamIDColumn
                            + "=='" + batsmanInfo.getFkTeamId() + "' And "
                            + BattingInfoTable.inningColumn + "=='" + batsmanInfo.getInning() + "' And "
                            + BattingInfoTable.fkPlayerIDColumn + "=='" + nonStrikerPlayerId + "'",
                    null);

            database.delete(PartnershipTable.tableName, PartnershipTable.fkMatchIDColumn + "=='" + batsmanInfo.getFkMatchId() + "' And "
                            + PartnershipTable.fkTeamIDColumn + "=='" + batsmanInfo.getFkTeamId() + "' And " + PartnershipTable.inningColumn
                            + "=='" + batsmanInfo.getInning() + "' And " + "(" + PartnershipTable.fkBatsmanAPlayerIDColumn
                            + "=='" + batsmanPlayerId + "' OR " + PartnershipTable.fkBatsmanBPlayerIDColumn + "=='" + batsmanPlayerId + "')",
                    null);

            database.delete(PartnershipTable.tableName, PartnershipTable.fkMatchIDColumn + "=='" + batsmanInfo.getFkMatchId() + "' And "
                            + PartnershipTable.fkTeamIDColumn + "=='" + batsmanInfo.getFkTeamId() + "' And " + PartnershipTable.inningColumn
                            + "=='" + batsmanInfo.getInning() + "' And " + "(" + PartnershipTable.fkBatsmanAPlayerIDColumn
                            + "=='" + nonStrikerPlayerId + "' OR " + PartnershipTable.fkBatsmanBPlayerIDColumn + "=='" + nonStrikerPlayerId + "')",
                    null);

            // Overs is tested against both '0' and '0.0', so a zero stored in either text form
            // matches. Only bowling rows with no balls bowled are removed.
            database.delete(BowlingInfoTable.tableName, BowlingInfoTable.fkMatchIDColumn + "=='" + batsmanInfo.getFkMatchId() + "' And "
                            + BowlingInfoTable.fkTeamIDColumn + "=='" + bowlingInfo.getFkTeamId() + "' And " + BowlingInfoTable.inningColumn
                            + "=='" + batsmanInfo.getInning() + "' And " + BowlingInfoTable.ballsColumn + "=='" + 0 + "' And "
                            + "(" + BowlingInfoTable.oversColumn + "=='" + 0 + "' OR " + BowlingInfoTable.oversColumn + "=='" + 0.0 + "')",
                    null);

            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

    }

    /**
     * Like getNextOverBallNumber, this uses the database field without opening it and counts only
     * counted, non-dot balls in this super over.
     */
    public int getNextSuperOverBallNumber(int matchId, int bowlingTeamId, int inning, int superOverNumber) {
        // With no matching rows the result stays 1.
        int ballCount = 1;
        try {
            String query = "SELECT *  FROM tbl_MatchSuperOverBallByBall WHERE fk_teamID=" + bowlingTeamId + " AND fk_matchID=" + matchId
                    + " AND inning=" + inning + " AND superOverNumber=" + superOverNumber
                    + " And isCountBall==1 And ballType!='dot_ball'";

            Logger.debug("query " + query);
            Cursor cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                ballCount = cursor.getCount();
                cursor.close();
                // 5 counted balls give ball number 0
                if (ballCount == 5) {
                    return 0;
                }
                // The result is count + 1, wrapped to 1 from 7 on. For example, a count of 2 gives
                // 3, and 6 gives 7 and then 1.
                ballCount = ballCount + 1;
                if (ballCount >= 7) {
                    ballCount = 1;
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return ballCount;

    }

    /**
     * Joins the dismissed-player ids for this super-over inning with commas, for example
     * "12,40,7". The result is an empty string when no rows match.
     */
    public String getDismissedIdsCsv(int teamId, int matchId, int inning) {
        String result = "";
        database = dbHelper.getWritableDatabase();
        String query = "Select fk_dismissPlayerID from tbl_MatchSuperOverBallByBall where fk_matchID=='" + matchId
                + "' And fk_teamID=='" + teamId + "' And inning=='" + inning + "'";

        try {
            database.beginTransaction();
            Cursor cursor = database.rawQuery(query, null);

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = "";
                do {
                    // An empty result means this is the first id, so no leading comma is added.
                    if (result.equalsIgnoreCase("")) {
                        result = "" + cursor.getInt(cursor.getColumnIndex(MatchSuperOverBallByBallTable.fkDismissPlayerIDColumn));
                    } else {
                        result = result + "," + cursor.getInt(cursor.getColumnIndex(MatchSuperOverBallByBallTable.fkDismissPlayerIDColumn));
                    }
                } while (cursor.moveToNext());

                cursor.close();
            }
            database.setTransactionSuccessful();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return result;
    }

    /**
     * Counts counted balls in one over. It runs on the database field as already opened, because
     * no connection is fetched here.
     */
    public int getBallsInOver(Match match, MatchScore bowlingStats, int containerOvers) {
        int numberOfBalls = 0;
        try {
            database.beginTransaction();
            String query = "select count (pk_matchStatID) as balls from tbl_BallByBallStatistics where fk_matchID ="
                    + match.getPkMatchId() + " And fk_teamID=" + bowlingStats.getFkTeamId() + " And inning ="
                    + bowlingStats.getInning() + " And isCountBall = 1 And currentOver = " + containerOvers;
            Cursor cursor = database.rawQuery(query, null);
            // A COUNT query always returns exactly one row, so moveToFirst succeeds even when no
            // balls match. In that case the count is 0.
            if (cursor != null && cursor.moveToFirst()) {
                numberOfBalls = cursor.getInt(cursor.getColumnIndex("balls"));
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        Logger.debug("Over balls " + numberOfBalls);
        return numberOfBalls;
    }

    /**
     * Removes a single player from a team's match list, matching on match, team and player.
     */
    public void deleteMatchTeamRecord(int matchId, int teamId, int playerId) {
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            database.delete(PlayingSquadTable.tableName, PlayingSquadTable.fkMatchIDColumn + "=='" + matchId + "' And "
                            + PlayingSquadTable.fkTeamIDColumn + "=='" + teamId + "' And " + PlayingSquadTable.fkPlayerIDColumn + "=='" + playerId + "'",
                    null);
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns null when no user is signed in. It returns an empty string when the user's city has
     * no active city and country pair.
     */
    public String getCountryId() {
        String primaryIdCountryId = "";
        if (NorviRex.getInstance().getCurrentUser() == null) {
            return null;
        }

        database = dbHelper.getWritableDatabase();
        String query;


        try {
            database.beginTransaction();
            // Both the city and its country must be active, or no row comes back.
            query = "SELECT CoM.pk_countryID FROM tbl_CityMaster AS CM JOIN tbl_CountryMaster AS CoM ON CoM.pk_countryID=CM.fk_countryID AND CoM.isActive=1 AND CM.isActive=1\n" +
                    "WHERE CM.pk_cityID='" + NorviRex.getInstance().getCurrentUser().getCityId() + "'";
            Cursor primaryIdCursor = database.rawQuery(query, null);

            if (primaryIdCursor != null && primaryIdCursor.moveToFirst()) {

                primaryIdCountryId = primaryIdCursor.getString(primaryIdCursor.getColumnIndex(CountryMasterTable.pkCountryIDColumn));
                primaryIdCursor.close();
            }

            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return primaryIdCountryId;
    }

    /**
     * Matches on team, match, super-over number and striker. Inning is not part of the filter.
     */
    public ArrayList<BallByBallSuperOver> getSuperOverBalls(BallByBallSuperOver ballByBall, int strikerPlayerId) {
        ArrayList<BallByBallSuperOver> list = new ArrayList<>();
        database = dbHelper.getWritableDatabase();

        try {
            database.beginTransaction();
            Cursor cur = database.query(false, MatchSuperOverBallByBallTable.tableName, null, MatchSuperOverBallByBallTable.fkTeamIDColumn + "=='"
                    + ballByBall.getFkTeamId() + "' And " + MatchSuperOverBallByBallTable.fkMatchIDColumn + "=='"
                    + ballByBall.getFkMatchId() + "' And " + MatchSuperOverBallByBallTable.superOverNumberColumn + "=='"
                    + ballByBall.getSuperOverNumber() + "' And " + MatchSuperOverBallByBallTable.fkSBPlayerIDColumn + "=='"
                    + strikerPlayerId + "'", null, null, null, null, null);

            if (cur != null && cur.moveToFirst()) {
                do {
                    list.add(new BallByBallSuperOver(cur));
                } while (cur.moveToNext());

                cur.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return list;
    }

    /**
     * Sums runs and balls faced for one batsman within one pair. This query does not run inside a
     * transaction.
     */
    public PlayerBattingInfo getPartnershipTotals(int matchId, int teamId, int inning, int batsmanPlayerId, int pair) {

        // Get writable database
        database = dbHelper.getWritableDatabase();

        PlayerBattingInfo total = new PlayerBattingInfo();
        String SQL = "";
        Cursor cursor = null;
        try {
            SQL = "SELECT SUM(runScored) as runScored, SUM(ballFaced) as ballFaced FROM tbl_MatchPlayerBat WHERE fk_matchID="
                    + matchId + " And fk_teamID=" + teamId + " And inning=" + inning + " And fk_playerID=" + batsmanPlayerId + " And pair="
                    + pair;
            Logger.debug("total run query " + SQL);
            cursor = database.rawQuery(SQL, null);
            // A SUM query always returns one row, so this branch runs even when nothing matched.
            // In that case the sums are SQL NULL.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                total.setRunScored(cursor.getInt(cursor.getColumnIndex(BattingInfoTable.runScoredColumn)));
                total.setBallFaced(cursor.getInt(cursor.getColumnIndex(BattingInfoTable.ballFacedColumn)));

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally here, so it is released even when reading a column
            // throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        return total;

    }

    /**
     * Sets IS_PROCESSED to 1 on the batting rows of this player. The id passed as bowlingTeamId is
     * matched against the batting table's team column.
     */
    public void markRecordProcessed(int matchId, int bowlingTeamId, int inning, int playerId) {

        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            ContentValues values = new ContentValues();
            values.put(BattingInfoTable.isProcessedColumn, 1);
            database.update(BattingInfoTable.tableName, quoteColumns(values), BattingInfoTable.fkTeamIDColumn + "=='" + bowlingTeamId + "' And "
                            + BattingInfoTable.fkMatchIDColumn + "=='" + matchId + "' And " + BattingInfoTable.inningColumn + "=='" + inning + "' And " + BattingInfoTable.fkPlayerIDColumn + "=='" + playerId + "'",
                    null);
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes every match-player row for the match, across all teams.
     */
    public void deleteByMatch(int matchId) {
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            database.delete(PlayingSquadTable.tableName, PlayingSquadTable.fkMatchIDColumn + "=='" + matchId + "'",null);
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns "INR" when no user is signed in. It returns an empty string when the user's city has
     * no active city and country pair.
     */
    public String getCurrencySymbol() {
        String currencySymbol = "";
        if (NorviRex.getInstance().getCurrentUser() == null) {
            return "INR";
        }

        database = dbHelper.getWritableDatabase();
        String query;
        try {
            database.beginTransaction();
            query = "SELECT CoM.currencySymbol FROM tbl_CityMaster AS CM JOIN tbl_CountryMaster AS CoM ON CoM.pk_countryID=CM.fk_countryID AND CoM.isActive=1 AND CM.isActive=1\n" +
                    "WHERE CM.pk_cityID='" + NorviRex.getInstance().getCurrentUser().getCityId() + "'";
            Cursor primaryIdCursor = database.rawQuery(query, null);
            if (primaryIdCursor != null && primaryIdCursor.moveToFirst()) {
                currencySymbol = primaryIdCursor.getString(primaryIdCursor.getColumnIndex(CountryMasterTable.currencySymbolColumn));
                primaryIdCursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return currencySymbol;
    }

    /**
     * Returns null when no row matches.
     */
    public MatchDLS getMatchDls(int matchId, int firstTeamId, int currentInning) {
        MatchDLS ms = null;
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            String where = MatchDLSTable.fkMatchIDColumn + "=='" + matchId + "' And " + MatchDLSTable.fkTeamIDColumn + "=='" + firstTeamId + "' And " + MatchDLSTable.inningColumn + "=='" + currentInning + "'";
            Cursor cursor = database.query(false, MatchDLSTable.tableName, null, where, null, null, null, null, null);
            // moveToLast picks the last row the query returns when several match. The query has no
            // ORDER BY.
            if (cursor != null && cursor.moveToLast()) {
                ms = new MatchDLS(cursor);
                cursor.close();
            }

            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return ms;
    }

    /**
     * Adds up totalRun over every score row of the team in this match. A SUM query returns one row
     * even when nothing matched.
     */
    public int getTeamTotalRuns(int teamId, int matchId) {
        database = dbHelper.getWritableDatabase();
        int totalRuns = 0;
        try {
            database.beginTransaction();
            String SQL = "SELECT sum(totalRun) as totalRun FROM tbl_MatchScore WHERE fk_teamID="
                    + teamId + " AND fk_matchID=" + matchId;

            Cursor cursor = database.rawQuery(SQL, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                totalRuns = cursor.getInt(cursor.getColumnIndex("totalRun"));
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return totalRuns;
    }

    /**
     * Adds reRunsOfNoBallAndBYe to totalByeRun of the bowling team's active wicketkeeper. If no
     * squad row has both keeper flags set to 1, nothing is updated.
     */
    public void addByeRuns(final ScoringRuleData data, final int reRunsOfNoBallAndBYe) {
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            // totalByeRun is cast to integer before the addition, so a value stored as text still
            // adds numerically. For example, '7' plus 2 gives 9.
            String query = "Update tbl_MatchPlayingSquad set totalByeRun =((Select (CAST(totalByeRun  as integer)+" + reRunsOfNoBallAndBYe
                    + ") from  tbl_MatchPlayingSquad where fk_matchID =" + data.match.getPkMatchId() + " And fk_teamID="
                    + data.bowlingTeamMatchDetail.getFkTeamId()
                    + " And isWicketKeeper=1 And isActiveWicketKeeper=1 ))  where fk_matchID ="
                    + data.match.getPkMatchId() + " And fk_teamID=" + data.bowlingTeamMatchDetail.getFkTeamId()
                    + " And isWicketKeeper=1 And isActiveWicketKeeper=1";
            database.execSQL(query);
            database.setTransactionSuccessful();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

    }

    /**
     * Each update*Row method writes the given values to the single row whose primary id matches.
     */
    public void updateFallOfWicketRow(long rid, ContentValues values) {
        updateRecords(FallOfWicketTable.tableName, values, FallOfWicketTable.pkFallWicketIDColumn + "=='" + rid + "'", null);
    }

    public void updatePlayerRow(int playerId, ContentValues values) {
        updateRecords(MatchMasterTable.tableName, values, MatchMasterTable.pkMatchIDColumn + "=='" + playerId + "'", null);
    }

    public void updateWicketRow(long wicketId, ContentValues values) {
        updateRecords(MatchScoreTable.tableName, values, MatchScoreTable.pkMatchDetIDColumn + "=='" + wicketId + "'", null);
    }

    public void updateSquadRow(int playerId, ContentValues values) {
        updateRecords(PlayingSquadTable.tableName, values, PlayingSquadTable.pkSquadIDColumn + "=='" + playerId + "'", null);
    }

    public void updatePartnershipRow(long partId, ContentValues values) {
        updateRecords(PartnershipTable.tableName, values, PartnershipTable.pkPartnershipIDColumn + "=='" + partId + "'", null);
    }

    public void updateDurationRow(long id, ContentValues values) {
        updateRecords(BallByBallStatisticsTable.tableName, values, BallByBallStatisticsTable.pkMatchStatIDColumn + "=='" + id + "'", null);
    }

    public void updateSuperOverBallRow(long id, ContentValues values) {
        updateRecords(MatchSuperOverBallByBallTable.tableName, values, MatchSuperOverBallByBallTable.pkMatchSuperOverBBIDColumn + "=='" + id + "'", null);
    }

    public void updateBattingRow(long id, ContentValues values) {
        updateRecords(BattingInfoTable.tableName, values, BattingInfoTable.pkPlayerBatIDColumn + "=='" + id + "'", null);
    }

    /**
     * Touches only duration rows whose END_TIME is an empty string, which leaves rows that already
     * have an end time as they are.
     */
    public void updateDismissalByKeys(int matchId, int teamId, int playerId, int inning, ContentValues values) {
        updateRecords(BattingDurationsTable.tableName, values, BattingDurationsTable.fkMatchIDColumn + "=='" + matchId + "' And "
                        + BattingDurationsTable.fkTeamIDColumn + "=='" + teamId + "' And "
                        + BattingDurationsTable.fkPlayerIDColumn + "=='" + playerId + "' And "
                        + BattingDurationsTable.inningColumn + "=='" + inning + "' And "
                        + BattingDurationsTable.endDateTimeColumn + "==''",
                null);
    }

    public void updateDismissalRow(long id, ContentValues values) {
        updateRecords(BattingDurationsTable.tableName, values, BattingDurationsTable.pkBatDurIDColumn + "=='" + id + "'", null);
    }

    public void updateBowlingRow(long id, ContentValues values) {
        updateRecords(BowlingInfoTable.tableName, values, BowlingInfoTable.pkPlayerBowlIDColumn + "=='" + id + "'", null);
    }

	/**
	 * Only keeps the context and builds the helper; no database is opened until a method calls
	 * getWritableDatabase().
	 */
	public MatchDataStore(Context context) throws IOException, JSONException {

		this.context = context;
		dbHelper = new NorvirexDatabaseHelper(context);
	}

	/**
	 * Deletes every row of the named table in one transaction; an SQLiteException is printed and
	 * the transaction rolls back, leaving the table as it was.
	 */
	public void clearTable(String tableName) {

		database = dbHelper.getWritableDatabase();

		try {
			database.beginTransaction();

			// A where clause of "1" matches every row, so the delete returns the number of rows
			// removed instead of 0.
			int i = database.delete(tableName, "1", null);
			Logger.debug("tableName record deleted " + i);
			database.setTransactionSuccessful();

		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Totals one bowler's balls in one over of one inning. SUM yields NULL on no matching rows
	 * while COUNT yields 0, so a single row always comes back; how NULL sums read depends on
	 * EndOverSummary.
	 */
	public EndOverSummary getEndOverSummary(int matchID, int teamID,
			int bowlerID, int over, int inning) {
		EndOverSummary endOverSummary = null;

		database = dbHelper.getWritableDatabase();

		try {
			database.beginTransaction();

			// All filter values are compared as quoted text against the columns, so an over of 3
			// becomes currentOver='3'.
			String query = "SELECT SUM(run) as run, SUM(extraTypeRun) as extraTypeRun, SUM(extraRun) as extraRun, SUM(isOut) as isOut, COUNT(pk_matchStatID) as balls FROM tbl_BallByBallStatistics Where fk_teamID='"
					+ teamID + "' And fk_matchID='" + matchID
					+ "' And fk_bowler_playerID='" + bowlerID
					+ "' And currentOver='" + over + "' And inning='" + inning
					+ "'";
			Cursor c = database.rawQuery(query, null);

			if (c != null) {
				if (c.moveToFirst()) {
					endOverSummary = new EndOverSummary(c);
					// The cursor is closed only when it has a row; with no row it is left open.
					c.close();
				}
			}
			database.setTransactionSuccessful();

		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return endOverSummary;
	}

	/**
	 * Same totals as getEndOverSummary, but rows whose ballType is 'dot_ball' are left out, so
	 * "balls" counts only the non-dot deliveries of the over.
	 */
	public EndOverSummary getEndOverSummaryExcludingDots(int matchID,
			int teamID, int bowlerID, int over, int inning) {
		EndOverSummary endOverSummary = null;

		database = dbHelper.getWritableDatabase();

		try {
			database.beginTransaction();

			String query = "SELECT SUM(run) as run, SUM(extraTypeRun) as extraTypeRun, SUM(extraRun) as extraRun, SUM(isOut) as isOut, COUNT(pk_matchStatID) as balls FROM tbl_BallByBallStatistics Where fk_teamID='"
					+ teamID + "' And fk_matchID='" + matchID
					+ "' And fk_bowler_playerID='" + bowlerID
					+ "' And currentOver='" + over + "' And inning='" + inning
					+ "' And ballType!='dot_ball'";
			Cursor c = database.rawQuery(query, null);

			if (c != null) {
				if (c.moveToFirst()) {
					endOverSummary = new EndOverSummary(c);
					c.close();
				}
			}
			database.setTransactionSuccessful();

		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return endOverSummary;
	}

	public void deleteUndoData(int matchID) {

		try {
			database = dbHelper.getWritableDatabase();
			database.beginTransaction();

			int i = database
					.delete(UndoTransactionTable.tableName,
							UndoTransactionTable.fkMatchIDColumn + "=='"
									+ matchID + "'", null);
			database.setTransactionSuccessful();
			Logger.debug("delete undo data ID " + i);

		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Removes the batting team's rows in this inning that have no runs, are not out and are typed
	 * SB or NSB, i.e. entries for batsmen who never scored or got out.
	 */
	public void deleteBattingRecords(ScoringRuleData scoringRuleData) {

		try {
			database = dbHelper.getWritableDatabase();
			database.beginTransaction();

			int i = database
					.delete(BattingInfoTable.tableName,

							BattingInfoTable.fkMatchIDColumn
									+ "=='"
									+ scoringRuleData.match.getPkMatchId()
									+ "' And "
									+ BattingInfoTable.fkTeamIDColumn
									+ "=='"
									+ scoringRuleData.battingTeamMatchDetail
											.getFkTeamId()
									+ "' And "
									+ BattingInfoTable.runScoredColumn
									+ "=='0' And "
									+ BattingInfoTable.isOutColumn
									+ "=='0' And "
									+ BattingInfoTable.battingTypeColumn
									+ " In('SB','NSB') And "
									+ BattingInfoTable.inningColumn
									+ "=='"
									+ scoringRuleData.battingTeamMatchDetail
											.getInning() + "'", null);
			database.setTransactionSuccessful();
			Logger.debug("delete bat record ID " + i);

		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Inserts each row in one transaction and returns the row id of every insert, in input order;
	 * null or empty input returns an empty list without opening the database.
	 */
	public ArrayList<Long> insertRows(String tableName,
			ContentValues[] contentValues) {

		ArrayList<Long> rowIds = new ArrayList<Long>();
		long id = 0;

		if (null == contentValues || contentValues.length == 0) {
			return rowIds;
		}

		database = dbHelper.getWritableDatabase();

		try {

			database.beginTransaction();

			for (ContentValues contentValue : contentValues) {
				// CONFLICT_REPLACE deletes any row clashing on a unique key and inserts this one,
				// so repeated rows overwrite instead of failing. insertWithOnConflict returns -1
				// for a row that could not be inserted.
				id = database.insertWithOnConflict(tableName, "", quoteColumns(contentValue),
						SQLiteDatabase.CONFLICT_REPLACE);
				rowIds.add(id);
			}

			database.setTransactionSuccessful();

		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return rowIds;
	}

	/**
	 * Like insertRows but returns only the id of the last insert; returns 0 when the array is null
	 * or empty.
	 */
	public long insertContentValues(String tableName,
			ContentValues[] contentValues) {

		long id = 0;

		if (null == contentValues || contentValues.length == 0) {
			return id;
		}

		database = dbHelper.getWritableDatabase();

		try {

			database.beginTransaction();

			for (ContentValues contentValue : contentValues) {

				id = database.insertWithOnConflict(tableName, "", quoteColumns(contentValue),
						SQLiteDatabase.CONFLICT_REPLACE);
			}

			database.setTransactionSuccessful();

		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return id;
	}

	public long insertBallStatistics(BallStatistics ballStatistics) {
		return insertContentValues(BallByBallStatisticsTable.tableName,
				new ContentValues[] { ballStatistics.getContentValues() });
	}

	/**
	 * Records when a batsman started batting by stamping the current date and time as the start.
	 */
	public void insertBattingDuration(int matchID, int teamID, int playerID,
			int inning) {

		ContentValues values = new ContentValues();

		values.put(BattingDurationsTable.fkMatchIDColumn, matchID);
		values.put(BattingDurationsTable.fkTeamIDColumn, teamID);
		values.put(BattingDurationsTable.fkPlayerIDColumn, playerID);
		values.put(BattingDurationsTable.startDateTimeColumn,
				AppUtils.getCurrentDateTime());
		values.put(BattingDurationsTable.inningColumn, inning);

		insertRows(BattingDurationsTable.tableName,
				new ContentValues[] { values });
	}

	/**
	 * Returns the first batting row of the team in this inning with the given batting type, or
	 * null when none matches; battingType is passed as a bound argument.
	 */
	public PlayerBattingInfo getPlayerBattingInfo(int matchID, int teamID,
			int inning, String battingType) {
		PlayerBattingInfo playerBattingInfo = null;

		database = dbHelper.getWritableDatabase();

		try {
			database.beginTransaction();

			Cursor c = database.query(false, BattingInfoTable.tableName, null,

			BattingInfoTable.fkTeamIDColumn + "=='" + teamID + "' And "
					+ BattingInfoTable.fkMatchIDColumn + "=='" + matchID
					+ "' And " + BattingInfoTable.inningColumn + "=='" + inning
					+ "' And " + BattingInfoTable.battingTypeColumn + "==?",
					new String[] { battingType }, null, null, null, null);

			if (c != null) {
				if (c.moveToFirst()) {
					playerBattingInfo = new PlayerBattingInfo(c);

					c.close();
				}
			}
			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return playerBattingInfo;
	}

	/**
	 * Order matters: first clear the active flag from the current keeper, then set keeper and
	 * active on the new player, so at most one active keeper is left for the team in this match.
	 */
	public void updateWicketKeeper(int teamID, int matchID, Player player) {

		database = dbHelper.getWritableDatabase();
		try {
			database.beginTransaction();

			String sql = "Update tbl_MatchPlayingSquad set isActiveWicketKeeper =0 where fk_matchID ="
					+ matchID
					+ " And fk_teamID="
					+ teamID
					+ " And isWicketKeeper=1 And isActiveWicketKeeper=1";
			database.execSQL(sql);

			sql = "Update tbl_MatchPlayingSquad set isActiveWicketKeeper =1, isWicketKeeper=1 where fk_matchID ="
					+ matchID
					+ " And fk_teamID="
					+ teamID
					+ " And fk_playerID ="
					+ player.getPkPlayerId();
			database.execSQL(sql);

			database.setTransactionSuccessful();
			Logger.debug(" Change keeper");
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Each role is exclusive within the team: giving a player keeper, captain or substitute first
	 * clears it from whoever holds it.
	 */
	public void updatePlayerRole(int teamID, int matchID, Player player) {

		database = dbHelper.getWritableDatabase();
		try {
			database.beginTransaction();

			String sql;

			if (player.getIsWicketKeeper() == 1) {

				sql = "Update tbl_MatchPlayingSquad set isActiveWicketKeeper =0 where fk_matchID ="
						+ matchID
						+ " And fk_teamID="
						+ teamID
						+ " And isWicketKeeper=1 And isActiveWicketKeeper=1";
				database.execSQL(sql);

				sql = "Update tbl_MatchPlayingSquad set isActiveWicketKeeper =1, isWicketKeeper=1 where fk_matchID ="
						+ matchID
						+ " And fk_teamID="
						+ teamID
						+ " And fk_playerID ="
						+ player.getPkPlayerId();
				database.execSQL(sql);
			} else {
				sql = "Update tbl_MatchPlayingSquad set isActiveWicketKeeper =0, isWicketKeeper=0 where fk_matchID ="
						+ matchID
						+ " And fk_teamID="
						+ teamID
						+ " And fk_playerID ="
						+ player.getPkPlayerId();
				database.execSQL(sql);
			}

			// A player whose captain flag is not 1 leaves the captain columns untouched, so the
			// current captain keeps the role.
			if (player.getIsCaptain() == 1) {

				sql = "Update tbl_MatchPlayingSquad set isCaptain =0 where fk_matchID ="
						+ matchID
						+ " And fk_teamID="
						+ teamID
						+ " And isCaptain=1";
				database.execSQL(sql);

				sql = "Update tbl_MatchPlayingSquad set isCaptain =1 where fk_matchID ="
						+ matchID
						+ " And fk_teamID="
						+ teamID
						+ " And fk_playerID ="
						+ player.getPkPlayerId();
				database.execSQL(sql);

			}

			if (player.isSubstitute()) {

				sql = "Update tbl_MatchPlayingSquad set isSubstitute =0 where fk_matchID ="
						+ matchID
						+ " And fk_teamID="
						+ teamID
						+ " And isSubstitute=1";
				database.execSQL(sql);

				sql = "Update tbl_MatchPlayingSquad set isSubstitute =1 where fk_matchID ="
						+ matchID
						+ " And fk_teamID="
						+ teamID
						+ " And fk_playerID ="
						+ player.getPkPlayerId();
				database.execSQL(sql);
			} else {

				sql = "Update tbl_MatchPlayingSquad set isSubstitute =0 where fk_matchID ="
						+ matchID
						+ " And fk_teamID="
						+ teamID
						+ " And fk_playerID ="
						+ player.getPkPlayerId();
				database.execSQL(sql);
			}

			database.setTransactionSuccessful();
			Logger.debug(" Change player role");
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Builds a comma-separated list of player ids from batting rows, then bowling rows, of the
	 * match, e.g. "12,15,12"; a player who both batted and bowled, or has several rows, appears
	 * more than once. Returns "" when there are none.
	 */
	public String getPlayedPlayerIds(int matchID) {
		String playerIds = "";

		database = dbHelper.getWritableDatabase();
		try {
			database.beginTransaction();

			// batting played players
			Cursor c = database.query(false, BattingInfoTable.tableName, null,

			BattingInfoTable.fkMatchIDColumn + "=='" + matchID + "'", null,
					null, null, null, null);
			if (c != null && c.moveToFirst()) {
				do {
					if (AppUtils.isEmptyString(playerIds)) {
						playerIds = String.valueOf(c.getInt(c
								.getColumnIndex(BattingInfoTable.fkPlayerIDColumn)));
					} else {
						playerIds = playerIds
								+ ","
								+ String.valueOf(c.getInt(c
										.getColumnIndex(BattingInfoTable.fkPlayerIDColumn)));
					}
				} while (c.moveToNext());

				c.close();
			}

			// bowling played players
			c = database.query(false, BowlingInfoTable.tableName, null,

			BowlingInfoTable.fkMatchIDColumn + "=='" + matchID + "'", null,
					null, null, null, null);
			if (c != null && c.moveToFirst()) {
				do {
					if (AppUtils.isEmptyString(playerIds)) {
						playerIds = String.valueOf(c.getInt(c
								.getColumnIndex(BowlingInfoTable.fkPlayerIDColumn)));
					} else {
						playerIds = playerIds
								+ ","
								+ String.valueOf(c.getInt(c
										.getColumnIndex(BowlingInfoTable.fkPlayerIDColumn)));
					}
				} while (c.moveToNext());

				c.close();
			}

			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return playerIds;
	}

	/**
	 * Returns the last of the player's batting rows for this team and inning in cursor order, or
	 * null when there are none.
	 */
	public PlayerBattingInfo getLastPlayerBattingInfo(int matchID, int teamID,
			int playerID, int inning) {
		PlayerBattingInfo playerBattingInfo = null;

		database = dbHelper.getWritableDatabase();

		try {
			database.beginTransaction();

			Cursor c = database.query(false, BattingInfoTable.tableName, null,

			BattingInfoTable.fkMatchIDColumn + "=='" + matchID + "' And "
					+ BattingInfoTable.fkTeamIDColumn + "=='" + teamID
					+ "' And " + BattingInfoTable.inningColumn + "=='" + inning
					+ "' And " + BattingInfoTable.fkPlayerIDColumn + "=='"
					+ playerID + "'", null, null, null, null, null);

			if (c != null && c.getCount() > 0) {
				c.moveToLast();
				playerBattingInfo = new PlayerBattingInfo(c);

				c.close();
			}
			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return playerBattingInfo;
	}

	/**
	 * First deletes users mapped only to this team (not mapped to any other team), then the team's
	 * mappings; reversing the order would empty the subquery and delete no users.
	 */
	public void deleteTeamPlayers(int teamID) {

		database = dbHelper.getWritableDatabase();
		try {
			database.beginTransaction();

			String sql = "Delete from tbl_userMaster where pk_userID IN (Select fk_playerID from tbl_TeamPlayerMapping where fk_teamID ="
					+ teamID
					+ ") and pk_userID NOT IN (Select fk_playerID from tbl_TeamPlayerMapping where fk_teamID !="
					+ teamID + ")";

			String sql2 = "Delete from tbl_TeamPlayerMapping where fk_teamID ="
					+ teamID;

			database.execSQL(sql);
			database.execSQL(sql2);

			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}

	}

	/**
	 * The team row and its players are removed in separate transactions, so a failure in the
	 * second leaves the team deleted but its players kept.
	 */
	public void deleteTeam(int teamID) {

		try {
			database = dbHelper.getWritableDatabase();
			database.beginTransaction();

			int i = database.delete(TeamMasterTable.tableName,
					TeamMasterTable.pkTeamIDColumn + "=='" + teamID + "'", null);
			database.setTransactionSuccessful();
			Logger.debug("deleteTeam ID " + i);

		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		deleteTeamPlayers(teamID);
	}

	/**
	 * Deletes every user but the given one; with a null user nothing is deleted.
	 */
	public void deleteUsersExcept(User user) {

		database = dbHelper.getWritableDatabase();
		try {
			database.beginTransaction();

			if (user != null) {
				int i = database.delete(UserMasterTable.tableName,
						UserMasterTable.pkUserIDColumn + " NOT IN ("
								+ user.getUserId() + ")", null);
				Logger.debug("DELETE USERS " + i);
			}
			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Batting durations of the two batsmen of the undo data for the batting team; player ids are
	 * joined into the IN list, e.g. 7 and 9 give IN(7,9).
	 */
	public JSONArray getBattingDurationsJson(UndoRuleData undoRuleData) {
		JSONArray battingDurationsJsonArray = null;
		database = dbHelper.getWritableDatabase();

		String players = undoRuleData.playerA.getPkPlayerId() + ","
				+ undoRuleData.playerB.getPkPlayerId();

		try {
			database.beginTransaction();

			Cursor c = database
					.query(false,

					BattingDurationsTable.tableName, null,

					BattingDurationsTable.fkMatchIDColumn
							+ "=='"
							+ undoRuleData.battingTeamMatchDetail
									.getFkMatchId()
							+ "' And "
							+ BattingDurationsTable.fkTeamIDColumn
							+ "=='"
							+ undoRuleData.battingTeamMatchDetail
									.getFkTeamId() + "' And "
							+ BattingDurationsTable.fkPlayerIDColumn
							+ " IN(" + players + ")", null, null,
							null, null, null);
			battingDurationsJsonArray = new JSONArray();

			// The cursor here is used without a null check, unlike the other queries.
			if (c.moveToFirst()) {

				do {

					BattingDuration battingDuration = new BattingDuration(c);
					battingDurationsJsonArray.put(battingDuration.toJSON());

				} while (c.moveToNext());
			}
			c.close();

			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return battingDurationsJsonArray;
	}

	public JSONArray getExtendedCommentaryJson(UndoRuleData undoRuleData) {
		database = dbHelper.getWritableDatabase();
		JSONArray extendedCommentaryJsonArray = new JSONArray();

		try {
			database.beginTransaction();

			Cursor c = database
					.query(false,

					BallByBallExtendedCommentaryTable.tableName,
							null,

							BallByBallExtendedCommentaryTable.fkMatchIDColumn
									+ "=='"
									+ undoRuleData.battingTeamMatchDetail
											.getFkMatchId()
									+ "' And "
									+ BallByBallExtendedCommentaryTable.inningColumn
									+ "=='"
									+ undoRuleData.battingTeamMatchDetail
											.getInning() + "'",

							null, null, null, null, null);

			if (c != null && c.moveToFirst()) {

				do {

					BallByBallExtendedCommentary ballByBallExtendedCommentary = new BallByBallExtendedCommentary(
							c);
					extendedCommentaryJsonArray
							.put(ballByBallExtendedCommentary.toJSON());

				} while (c.moveToNext());
				c.close();
			}

			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return extendedCommentaryJsonArray;
	}

	/**
	 * Returns the last row stored for the previous ball of this team, match and inning as JSON, or
	 * an empty object when there is none.
	 */
	public JSONObject getLastBallStatisticsJson(UndoRuleData undoRuleData) {
		JSONObject lastBallStatisticsJsonObject = new JSONObject();

		database = dbHelper.getWritableDatabase();

		try {
			database.beginTransaction();

			Cursor c = database
					.query(false,

					BallByBallStatisticsTable.tableName, null,

					BallByBallStatisticsTable.fkTeamIDColumn
							+ "=='"
							+ undoRuleData.battingTeamMatchDetail
									.getFkTeamId()
							+ "' And "
							+ BallByBallStatisticsTable.fkMatchIDColumn
							+ "=='"
							+ undoRuleData.battingTeamMatchDetail
									.getFkMatchId()
							+ "' And "
							+ BallByBallStatisticsTable.ballColumn + "=='"
							+ undoRuleData.previousBall + "' And "
							+ BallByBallStatisticsTable.inningColumn
							+ "=='"
							+ undoRuleData.battingTeamMatchDetail
									.getInning() + "'",

					null, null, null, null, null);

			if (c != null && c.getCount() > 0) {

				c.moveToLast();
				BallStatistics lastBallStatistics = new BallStatistics(c);

				lastBallStatisticsJsonObject = lastBallStatistics.toJSON();
				c.close();
			}

			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return lastBallStatisticsJsonObject;
	}

	/**
	 * Same lookup for super-over balls, keyed by superOverNumber equal to previousBallSuperOver;
	 * an empty object when no row matches.
	 */
	public JSONObject getLastSuperOverBallJson(UndoRuleData undoRuleData) {
		JSONObject lastBallStatisticsSuperOverJsonObject = new JSONObject();

		database = dbHelper.getWritableDatabase();

		try {
			database.beginTransaction();

			Cursor c = database
					.query(false,

					MatchSuperOverBallByBallTable.tableName, null,

					MatchSuperOverBallByBallTable.fkTeamIDColumn
							+ "=='"
							+ undoRuleData.ballStatisticsSuperOver
									.getFkTeamId()
							+ "' And "
							+ MatchSuperOverBallByBallTable.fkMatchIDColumn
							+ "=='"
							+ undoRuleData.ballStatisticsSuperOver
									.getFkMatchId()
							+ "' And "
							+ MatchSuperOverBallByBallTable.superOverNumberColumn
							+ "=='"
							+ undoRuleData.previousBallSuperOver
							+ "' And "
							+ MatchSuperOverBallByBallTable.inningColumn
							+ "=='"
							+ undoRuleData.ballStatisticsSuperOver
									.getInning() + "'",

					null, null, null, null, null);

			if (c != null && c.getCount() > 0) {

				c.moveToLast();
				BallByBallSuperOver lastBallByBallSuperOver = new BallByBallSuperOver(
						c);

				lastBallStatisticsSuperOverJsonObject = lastBallByBallSuperOver
						.toJSON();
				c.close();
			}

			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return lastBallStatisticsSuperOverJsonObject;
	}

	/**
	 * Only the first fall-of-wicket row of the team in the match is returned; an empty object when
	 * there are none.
	 */
	public JSONObject getFallOfWicketJson(MatchScore matchScore) {
		JSONObject fallOfWicketJsonObject = new JSONObject();

		database = dbHelper.getWritableDatabase();

		try {
			database.beginTransaction();

			Cursor c = database
					.query(false, FallOfWicketTable.tableName, null,

					FallOfWicketTable.fkTeamIDColumn + "=='"
							+ matchScore.getFkTeamId() + "' and "
							+ FallOfWicketTable.fkMatchIDColumn + "=='"
							+ matchScore.getFkMatchId() + "'", null, null,
							null, null, null);

			if (c != null && c.getCount() > 0) {
				c.moveToFirst();

				FallOfWicket fallOfWicket = new FallOfWicket(c);

				fallOfWicketJsonObject = fallOfWicket.toJSON();
				c.close();
			}

			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return fallOfWicketJsonObject;
	}

	/**
	 * Returns null when no partnership has this id.
	 */
	public Partnership getPartnership(long partnershipID) {
		Partnership partnership = null;

		database = dbHelper.getWritableDatabase();

		try {
			database.beginTransaction();

			Cursor c = database.query(false, PartnershipTable.tableName, null,
					PartnershipTable.pkPartnershipIDColumn + "=='"
							+ partnershipID + "'", null, null, null, null,
					null);

			if (c != null && c.getCount() > 0) {
				c.moveToFirst();
				partnership = new Partnership(c);
				c.close();
			}
			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return partnership;
	}

	public JSONArray getMatchDlsJson(UndoRuleData undoRuleData) {
		database = dbHelper.getWritableDatabase();
		JSONArray dlsJsonArray = new JSONArray();

		try {
			database.beginTransaction();

			Cursor c = database
					.query(false,

					MatchDLSTable.tableName, null,

					MatchDLSTable.fkTeamIDColumn
							+ "=='"
							+ undoRuleData.battingTeamMatchDetail
									.getFkTeamId()
							+ "' And "
							+ MatchDLSTable.fkMatchIDColumn
							+ "=='"
							+ undoRuleData.battingTeamMatchDetail
									.getFkMatchId()
							+ "' And "
							+ MatchDLSTable.inningColumn
							+ "=='"
							+ undoRuleData.battingTeamMatchDetail
									.getInning() + "'",

					null, null, null, null, null);

			if (c != null && c.moveToFirst()) {

				do {

					MatchDLS matchDls = new MatchDLS(c);
					dlsJsonArray.put(matchDls.toJSON());

				} while (c.moveToNext());
				c.close();
			}

			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return dlsJsonArray;
	}

	// Runs the two batsmen scored together up to the given ball, whichever of
	// them was on strike.
	public int getPartnershipRuns(int matchID, int inning, String overBall,
			int playerID, int partnerPlayerID) {
		int runs = 0;

		database = dbHelper.getWritableDatabase();

		try {
			database.beginTransaction();

			// Extras are wrapped in IFNULL so a NULL extra does not make the whole sum NULL. With
			// no matching balls SUM is NULL and getInt reads it as 0.
			String query = "SELECT SUM(run + IFNULL(extraTypeRun, 0) + IFNULL(extraRun, 0)) AS runs FROM tbl_BallByBallStatistics WHERE fk_matchID = "
					+ matchID + " AND inning = " + inning
					+ " AND CAST(ball AS DECIMAL(8, 1)) <= ?"
					+ " AND  (( fk_SB_playerID = " + playerID
					+ " AND fk_NSB_playerID = " + partnerPlayerID
					+ ") OR ( fk_SB_playerID = " + partnerPlayerID
					+ " AND fk_NSB_playerID = " + playerID + "))";

			Cursor c = database.rawQuery(query, new String[] { overBall });

			if (c != null) {
				if (c.moveToFirst()) {

					runs = c.getInt(c.getColumnIndex("runs"));
					c.close();
				}
			}
			database.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return runs;
	}

    public JSONObject getMatchOverSummary(UndoRuleData undoRuleData) {
        JSONObject overSummary = new JSONObject();
        MatchOverSummary matchOverSummary;
        database = dbHelper.getWritableDatabase();
        // If a SQLiteException occurs, it is only printed. endTransaction then runs without
        // setTransactionSuccessful, and the caller gets whatever default value was set before the
        // failure.
        try {
            database.beginTransaction();
            boolean distinct = false;
            // Fetches the summary of the over before the current one. For example,
            // getCurrentOver() of 5 reads the row for over 4. If several rows match, only the
            // first is used. With no match, the empty JSONObject created above is returned.
            Cursor cursor = database.query(distinct, OverSummaryTable.tableName, null, OverSummaryTable.fkTeamIDColumn + "=='" + undoRuleData.battingTeamMatchDetail.getFkTeamId() + "' And " + OverSummaryTable.fkMatchIDColumn + "=='" + undoRuleData.battingTeamMatchDetail.getFkMatchId() + "' And " + OverSummaryTable.inningColumn + "=='" + undoRuleData.battingTeamMatchDetail.getInning() + "' And " + OverSummaryTable.oversColumn + "=='" + (undoRuleData.ballStatistics.getCurrentOver() - 1) + "'", null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                matchOverSummary = new MatchOverSummary(cursor);
                cursor.close();
                overSummary = matchOverSummary.toJSON();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return overSummary;
    }

    public ArrayList<Player> getSquadPlayers(int teamId, int matchId, String ids) {
        Logger.debug("teamId= " + teamId + " matchId=" + matchId + " ids=" + ids);

        ArrayList<Player> players = new ArrayList<>();
        database = dbHelper.getReadableDatabase();

        try {
            database.beginTransaction();
            // ids is inserted as-is into NOT IN (...). It must be a comma-separated list of player
            // ids, for example "12,34". Substitutes and players marked impact-out are always
            // excluded. The rows come back ordered by user name.
            Cursor cursor = database.rawQuery("SELECT user.*,team.* FROM tbl_MatchPlayingSquad as team LEFT JOIN tbl_UserMaster as user ON team.fk_playerID = user.pk_userID WHERE team.fk_teamID=" + teamId + " AND team.fk_matchID=" + matchId + " AND team.isSubstitute=0 And team.isImpactPlayerOut=0  AND team.fk_playerID NOT IN (" + ids + ") Order By user.name ASC", null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    // The list is built only when the cursor has rows. An empty result returns an
                    // empty list.
                    players.add(new Player(cursor, false));

                } while (cursor.moveToNext());
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return players;
    }

    /**
     * Queues one over-summary row with status 0 and type 25. FLAG holds totalBalls, and DATA holds
     * the JSON built from scoringData.
     */
    public void insertOverSummary(ScoringRuleData scoringRuleData, String scoringData, int totalBalls) {
        ContentValues overSummaryColumns = new ContentValues();
        overSummaryColumns.put(MatchNoteTable.fkMatchIDColumn, scoringRuleData.battingTeamMatchDetail.getFkMatchId());
        overSummaryColumns.put(MatchNoteTable.fkTeamIDColumn, scoringRuleData.battingTeamMatchDetail.getFkTeamId());
        overSummaryColumns.put(MatchNoteTable.inningColumn, scoringRuleData.battingTeamMatchDetail.getInning());
        overSummaryColumns.put(MatchNoteTable.isSyncedColumn, 0);
        // The match date is stored in integer form through AppUtils.getDateAsInt.
        overSummaryColumns.put(MatchNoteTable.matchDateTimeColumn, AppUtils.getDateAsInt(scoringRuleData.match.getMatchDateTime()));
        // The current user must be set. Its id is stored as the row's owner.
        overSummaryColumns.put(MatchNoteTable.fkUserIDColumn, NorviRex.getInstance().getCurrentUser().getUserId());
        overSummaryColumns.put(MatchNoteTable.totalRunColumn, scoringRuleData.battingTeamMatchDetail.getTotalRun());
        overSummaryColumns.put(MatchNoteTable.oversPlayedColumn, scoringRuleData.battingTeamMatchDetail.getOversPlayed());
        overSummaryColumns.put(MatchNoteTable.noteTypeColumn, 25);
        overSummaryColumns.put(MatchNoteTable.noteTextColumn, AppUtils.buildOverData(scoringData).toString());
        overSummaryColumns.put(MatchNoteTable.isDeletedColumn, totalBalls);
        overSummaryColumns.put(MatchNoteTable.createdDateColumn, AppUtils.getCurrentDateTime());
        // Each insert passes a one-element array, so one row is written per call.
        insertRows(MatchNoteTable.tableName, new ContentValues[]{overSummaryColumns});

    }

    public void updateMinutesBatted(int teamId, int matchId, int playerId, int inning, PlayerBattingInfo playerBattingInfo) {
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            boolean distinct = false;
            Cursor cursor = database.query(distinct, BattingDurationsTable.tableName, null, BattingDurationsTable.fkTeamIDColumn + "=='" + teamId + "' And " + BattingDurationsTable.fkMatchIDColumn + "=='" + matchId + "' And " + BattingDurationsTable.inningColumn + "=='" + inning + "' And " + BattingDurationsTable.fkPlayerIDColumn + "=='" + playerId + "'", null, null, null, null, null);
            // A player can have several batting rows for the same team, match and inning. Their
            // durations are added together to get one total.
            if (cursor != null && cursor.moveToFirst()) {
                long diff = 0;
                do {
                    String startDate = cursor.getString(cursor.getColumnIndex(BattingDurationsTable.startDateTimeColumn));
                    long endDateTime = AppUtils.parseDateToMillis(cursor.getString(cursor.getColumnIndex(BattingDurationsTable.endDateTimeColumn)), "yyyy-MM-dd'T'HH:mm:ss");
                    long startDateTime = AppUtils.parseDateToMillis(startDate, "yyyy-MM-dd'T'HH:mm:ss");
                    // The gap for each batting row is measured in milliseconds. Rows whose end is
                    // not after their start give zero or a negative gap, and they are skipped
                    // rather than subtracted.
                    long dateDiff = (endDateTime - startDateTime);
                    if (dateDiff > 0) {
                        diff = diff + dateDiff;
                    }
                } while (cursor.moveToNext());

                // Integer division truncates to whole minutes. For example, 150000 ms gives 2. Any
                // total under 60000 ms gives 0, and that falls to the branch below.
                long minutes = (diff / 60000);
                if (minutes > 0) {
                    playerBattingInfo.setMinutesBatted((int) minutes);
                } else {
                    // Any batting spell that reaches this point is recorded as lasting at least
                    // one minute, even when the summed time is zero.
                    playerBattingInfo.setMinutesBatted(1);//min 1 minute for batting
                }
                cursor.close();
                // The stored row is updated only when at least one batting row matched. Otherwise
                // playerBattingInfo is left untouched.
                updateBattingRow(playerBattingInfo.getPkPlayerBatId(), playerBattingInfo.getContentValuesMinutesBated());
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    public ArrayList<Team> getTeams(int userId, int notInTeamId) {
        database = dbHelper.getWritableDatabase();
        ArrayList<Team> teams = new ArrayList<>();
        try {
            database.beginTransaction();
            // Lists teams the user created or plays for, leaving out the single team notInTeamId.
            // The results are ordered by name.
            String query = "Select * from tbl_TeamMaster where (fk_createdBy = " + userId + " OR pk_teamID in (select fk_teamID from tbl_TeamPlayerMapping where fk_playerID = " + userId + ")) and pk_teamID NOT IN (" + notInTeamId + ") order by name";
            Cursor cursor = database.rawQuery(query, null);
            // No null check is made on the cursor. It is closed whether or not any rows were read.
            if (cursor.moveToFirst()) {
                do {

                    Team team = new Team(cursor);
                    teams.add(team);
                } while (cursor.moveToNext());
            }
            cursor.close();
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return teams;
    }

    /**
     * Returns an empty JSONObject when no partnership row matches.
     */
    public JSONObject getPartnership(UndoRuleData undoRuleData) throws JSONException {
        JSONObject partnership = new JSONObject();
        Partnership partnershipObject;
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            // The pair may be stored in either order as player A and player B
            String query = "SELECT * FROM tbl_Partnership WHERE fk_teamID=='" + undoRuleData.battingTeamMatchDetail.getFkTeamId() + "' And fk_matchID=='" + undoRuleData.battingTeamMatchDetail.getFkMatchId() + "' And inning=='" + undoRuleData.battingTeamMatchDetail.getInning() + "' And ((fk_A_playerID=='" + undoRuleData.playerB.getPkPlayerId() + "' And fk_B_playerID=='" + undoRuleData.playerA.getPkPlayerId() + "') OR (fk_A_playerID=='" + undoRuleData.playerA.getPkPlayerId() + "' And fk_B_playerID=='" + undoRuleData.playerB.getPkPlayerId() + "'))";

            Cursor cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                partnershipObject = new Partnership(cursor);
                cursor.close();

                partnership = partnershipObject.toJSON();

            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return partnership;
    }

    public ArrayList<Player> getSquadPlayersWithImpactSubs(int teamId, int matchId, String ids) {
        Logger.debug("teamId= " + teamId + " matchId=" + matchId + " ids=" + ids);

        ArrayList<Player> players = new ArrayList<>();
        database = dbHelper.getReadableDatabase();

        try {
            database.beginTransaction();
            // Like getSquadPlayers, but players flagged as impact substitutes are also left out.
            Cursor cursor = database.rawQuery("SELECT user.*,team.* FROM tbl_MatchPlayingSquad as team LEFT JOIN tbl_UserMaster as user ON team.fk_playerID = user.pk_userID WHERE team.fk_teamID=" + teamId + " AND team.fk_matchID=" + matchId + " AND team.isSubstitute=0 And team.isImpactPlayerOut=0 And team.isImpactSubstitute=0  AND team.fk_playerID NOT IN (" + ids + ") Order By user.name ASC", null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    players.add(new Player(cursor, false));

                } while (cursor.moveToNext());
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return players;
    }

    /**
     * Writes a type 25 record that is not tied to a team. Team is 0, inning is 1, runs are 0 and
     * overs played is empty. FLAG carries gameType here instead of a ball count.
     */
    public void insertOverRecord(int matchId, String currentDate, String overRecordString, int gameType) {
        ContentValues overSummaryColumns = new ContentValues();
        overSummaryColumns.put(MatchNoteTable.fkMatchIDColumn, matchId);
        overSummaryColumns.put(MatchNoteTable.fkTeamIDColumn, 0);
        overSummaryColumns.put(MatchNoteTable.inningColumn, 1);
        overSummaryColumns.put(MatchNoteTable.isSyncedColumn, 0);
        // The date comes from the caller's currentDate, not from a match.
        overSummaryColumns.put(MatchNoteTable.matchDateTimeColumn, AppUtils.getDateAsInt(currentDate));
        overSummaryColumns.put(MatchNoteTable.fkUserIDColumn, NorviRex.getInstance().getCurrentUser().getUserId());
        overSummaryColumns.put(MatchNoteTable.totalRunColumn, 0);
        overSummaryColumns.put(MatchNoteTable.oversPlayedColumn, "");
        overSummaryColumns.put(MatchNoteTable.noteTypeColumn, 25);
        overSummaryColumns.put(MatchNoteTable.noteTextColumn, AppUtils.buildOverData(overRecordString).toString());
        overSummaryColumns.put(MatchNoteTable.isDeletedColumn, gameType);
        overSummaryColumns.put(MatchNoteTable.createdDateColumn, AppUtils.getCurrentDateTime());
        insertRows(MatchNoteTable.tableName, new ContentValues[]{overSummaryColumns});

    }

    public ArrayList<String> getTeamIds(int userId, int notInTeamId) {
        database = dbHelper.getWritableDatabase();
        ArrayList<String> teams = new ArrayList<>();
        try {
            database.beginTransaction();
            // Uses the same filter as getTeams, but returns only the team ids as strings and
            // without ordering.
            String query = "Select * from tbl_TeamMaster where (fk_createdBy = " + userId + " OR pk_teamID in (select fk_teamID from tbl_TeamPlayerMapping where fk_playerID = " + userId + ")) and pk_teamID NOT IN (" + notInTeamId + ")";
            Cursor cursor = database.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    teams.add(String.valueOf(cursor.getInt(cursor.getColumnIndex(TeamMasterTable.pkTeamIDColumn))));
                } while (cursor.moveToNext());
            }
            cursor.close();
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return teams;
    }

    public JSONArray getPlayerBattingInfos(BallStatistics ballStatistics) throws JSONException {
        database = dbHelper.getWritableDatabase();
        // Builds the IN list from the striker and non-striker. For example, players 12 and 34 give
        // "12,34".
        String players = ballStatistics.getFkSbPlayerId() + "," + ballStatistics.getFkNsbPlayerId();
        // Stays null if an exception is thrown before the array is created. Otherwise it holds one
        // JSON object per matching batsman, which may be none.
        JSONArray jsonArray = null;
        try {
            database.beginTransaction();
            boolean distinct = false;
            // The query can return up to two rows, one for each batsman at the crease.
            Cursor cursor = database.query(distinct, BattingInfoTable.tableName, null, BattingInfoTable.fkTeamIDColumn + "=='" + ballStatistics.getFkTeamId() + "' And " + BattingInfoTable.fkMatchIDColumn + "=='" + ballStatistics.getFkMatchId() + "' And " + BattingInfoTable.inningColumn + "=='" + ballStatistics.getInning() + "' And " + BattingInfoTable.fkPlayerIDColumn + " IN(" + players + ")", null, null, null, null, null);
            jsonArray = new JSONArray();
            JSONObject jsonObject;
            PlayerBattingInfo playerBattingInfo;
            if (cursor.moveToFirst()) {
                do {
                    playerBattingInfo = new PlayerBattingInfo(cursor);
                    jsonObject = playerBattingInfo.toJSON();
                    jsonArray.put(jsonObject);

                } while (cursor.moveToNext());
            }
            cursor.close();
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return jsonArray;
    }


    public ArrayList<Player> getSquadPlayersNotOut(int teamId, int matchId, String ids) {
        Logger.debug("teamId= " + teamId + " matchId=" + matchId + " ids=" + ids);

        ArrayList<Player> players = new ArrayList<>();
        database = dbHelper.getReadableDatabase();

        try {
            database.beginTransaction();
            // The filter is the same as getSquadPlayers. The caller's ids list decides which
            // players count as out.
            Cursor cursor = database.rawQuery("SELECT user.*,team.* FROM tbl_MatchPlayingSquad as team LEFT JOIN tbl_UserMaster as user ON team.fk_playerID = user.pk_userID WHERE team.fk_teamID=" + teamId + " AND team.fk_matchID=" + matchId + " AND team.isSubstitute=0 And team.isImpactPlayerOut=0 AND team.fk_playerID " + " NOT IN (" + ids + ") Order By user.name ASC", null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    players.add(new Player(cursor, false));

                } while (cursor.moveToNext());
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return players;
    }

    /**
     * Uses the same columns as insertOverSummary but with type 1. DATA is built from both the rule
     * data and the passed JSON string.
     */
    public void insertScoringOverSummary(ScoringRuleData scoringRuleData, String jsonObject, int totalBalls) {
        ContentValues overSummaryColumns = new ContentValues();
        overSummaryColumns.put(MatchNoteTable.fkMatchIDColumn, scoringRuleData.battingTeamMatchDetail.getFkMatchId());
        overSummaryColumns.put(MatchNoteTable.fkTeamIDColumn, scoringRuleData.battingTeamMatchDetail.getFkTeamId());
        overSummaryColumns.put(MatchNoteTable.inningColumn, scoringRuleData.battingTeamMatchDetail.getInning());
        overSummaryColumns.put(MatchNoteTable.isSyncedColumn, 0);
        overSummaryColumns.put(MatchNoteTable.matchDateTimeColumn, AppUtils.getDateAsInt(scoringRuleData.match.getMatchDateTime()));
        overSummaryColumns.put(MatchNoteTable.fkUserIDColumn, NorviRex.getInstance().getCurrentUser().getUserId());
        overSummaryColumns.put(MatchNoteTable.totalRunColumn, scoringRuleData.battingTeamMatchDetail.getTotalRun());
        overSummaryColumns.put(MatchNoteTable.oversPlayedColumn, scoringRuleData.battingTeamMatchDetail.getOversPlayed());
        overSummaryColumns.put(MatchNoteTable.noteTypeColumn, 1);
        overSummaryColumns.put(MatchNoteTable.noteTextColumn, AppUtils.buildScoringOverData(scoringRuleData,jsonObject).toString());
        overSummaryColumns.put(MatchNoteTable.isDeletedColumn, totalBalls);
        overSummaryColumns.put(MatchNoteTable.createdDateColumn, AppUtils.getCurrentDateTime());

        // Written through the same insertRows path as the other over-summary rows.
        insertRows(MatchNoteTable.tableName, new ContentValues[]{overSummaryColumns});

    }

    public void updatePartnership(ScoringRule scoringRule, ScoringRuleData scoringRuleData, int playerARunsScored, int playerBRunsScored, int playerABallsPlayed, int playerBBallsPlayed) {
        // Without a current partnership nothing is written. The call only logs an error.
        if (scoringRuleData.partnership == null) {
            Logger.error("PARTNERSHIP NULL");
            return;
        }
        // Counts the runs made since this partnership began. For example, a team total of 120 with
        // fromRun 95 gives 25.
        int runsInPartnership = scoringRuleData.battingTeamMatchDetail.getTotalRun() - scoringRuleData.partnership.getFromRun();
        String runRate = "0.0";

        // Over-based matches track partnership length in overs and derive a run rate from them.
        // Other matches track balls and keep the run rate at "0.0".
        if (AppUtils.isOverBasedMatch(scoringRuleData.match)) {
            // The partnership's overs or balls advance only when the scoring rule asks for it.
            // Balls that do not count toward the over leave them unchanged.
            if (scoringRule.getUpdateOver() == 1) {
                scoringRuleData.partnership.updateOvers();
            }

            // A null or "0" overs value is never parsed or divided by. The run rate stays "0.0"
            // until at least part of an over has been recorded.
            if (scoringRuleData.partnership.getOvers() == null || scoringRuleData.partnership.getOvers().equalsIgnoreCase("0")) {
                runRate = "0.0";
            } else {
                runRate = AppUtils.getRunRate(Float.parseFloat(scoringRuleData.partnership.getOvers()), runsInPartnership);
            }
        } else {
            if (scoringRule.getUpdateOver() == 1) {
                scoringRuleData.partnership.updateBalls();
            }

        }

        String endDateTime = AppUtils.getCurrentDateTime();
        // The duration runs from the partnership's stored start time to now. END_DATETIME is set
        // to this same moment.
        String duration = com.norvirex.android.util.DatabaseUtils.getDuration(scoringRuleData.partnership.getStartDateTime(), endDateTime);

        String pWickets = com.norvirex.android.util.DatabaseUtils.getForWicketPartnership(scoringRuleData.battingTeamMatchDetail.getTotalWicket());

        // The partnership's player A may be either of the current batsmen
        int playerAGRuns, playerABallsPlayed1, playerBRuns, playerBBallsPlayed1;
        // The stored partnership fixes which batsman is A. The deltas passed in follow batsmanA
        // and batsmanB. When the stored A is batsmanA, each delta goes to its own side. Otherwise
        // A's and B's deltas are swapped before being added to the stored totals.
        if (scoringRuleData.partnership.getFkAPlayerId() == scoringRuleData.batsmanA.getPkPlayerId()) {
            playerAGRuns = (scoringRuleData.partnership.getPlayerARuns() + playerARunsScored);
            playerABallsPlayed1 = scoringRuleData.partnership.getPlayerABalls() + playerABallsPlayed;
            playerBRuns = (scoringRuleData.partnership.getPlayerBRuns() + playerBRunsScored);
            playerBBallsPlayed1 = (scoringRuleData.partnership.getPlayerBBalls() + playerBBallsPlayed);
        } else {
            // In this case the stored player A is the other batsman, so he receives the B-side
            // runs and balls.
            playerAGRuns = (scoringRuleData.partnership.getPlayerARuns() + playerBRunsScored);
            playerABallsPlayed1 = scoringRuleData.partnership.getPlayerABalls() + playerBBallsPlayed;

            playerBRuns = playerARunsScored + scoringRuleData.partnership.getPlayerBRuns();
            playerBBallsPlayed1 = playerABallsPlayed + scoringRuleData.partnership.getPlayerBBalls();
        }

        ContentValues partnershipColumns = new ContentValues();
        partnershipColumns.put(PartnershipTable.wicketNumberColumn, pWickets);
        partnershipColumns.put(PartnershipTable.runsColumn, runsInPartnership);
        partnershipColumns.put(PartnershipTable.oversColumn, scoringRuleData.partnership.getOvers());
        partnershipColumns.put(PartnershipTable.ballsColumn, scoringRuleData.partnership.getBalls());
        partnershipColumns.put(PartnershipTable.runRateColumn, runRate);
        partnershipColumns.put(PartnershipTable.playerARunsColumn, playerAGRuns);
        partnershipColumns.put(PartnershipTable.playerBRunsColumn, playerBRuns);
        partnershipColumns.put(PartnershipTable.playerABallsColumn, playerABallsPlayed1);
        partnershipColumns.put(PartnershipTable.playerBBallsColumn, playerBBallsPlayed1);
        partnershipColumns.put(PartnershipTable.durationColumn, duration);
        partnershipColumns.put(PartnershipTable.endDateTimeColumn, endDateTime);
        partnershipColumns.put(PartnershipTable.toOverColumn, scoringRuleData.battingTeamMatchDetail.getOversPlayed());
        partnershipColumns.put(PartnershipTable.toBallColumn, scoringRuleData.battingTeamMatchDetail.getBallsPlayed());
        partnershipColumns.put(PartnershipTable.toRunColumn, scoringRuleData.battingTeamMatchDetail.getTotalRun());

        // Exactly one partnership row is updated, picked by its primary key.
        String whereClause = PartnershipTable.pkPartnershipIDColumn + "=='" + scoringRuleData.partnership.getPkPartnershipId() + "'";
        updateRecords(PartnershipTable.tableName, partnershipColumns, whereClause, null);
    }

    public ArrayList<State> getStates() {
        ArrayList<State> states = new ArrayList<>();
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            boolean distinct = false;
            // Only rows whose active flag is '1' are returned.
            String whereClause = CityMasterTable.isActiveColumn + "=='1'";

            Cursor cursor = database.query(distinct, StateMasterTable.tableName, null, whereClause, null, null, null, null, null);
            State state;

            // An empty table or a failed query gives an empty list, not null.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    state = new State(cursor);
                    states.add(state);
                } while (cursor.moveToNext());
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return states;
    }

    public PlayerBowlingInfo getPlayerBowlingInfo(int playerId, int matchId, int teamId, int inning) {
        database = dbHelper.getWritableDatabase();
        PlayerBowlingInfo playerBowlingInfo = null;
        try {
            database.beginTransaction();
            boolean distinct = false;

            // The lookup is keyed by player, match, team and inning. When several rows match, only
            // the first is read.
            Cursor cursor = database.query(distinct, BowlingInfoTable.tableName
                    , null, BowlingInfoTable.fkPlayerIDColumn + "=='" + playerId + "' And " + BowlingInfoTable.fkMatchIDColumn + "=='" + matchId + "' And " + BowlingInfoTable.fkTeamIDColumn + "=='" + teamId + "' And " + BowlingInfoTable.inningColumn + "=='" + inning + "'", null, null, null, null, null);

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                playerBowlingInfo = new PlayerBowlingInfo(cursor);
                cursor.close();
            }
            if (cursor != null) {
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        // Null when the bowler has no row for this inning or when the query fails.
        return playerBowlingInfo;
    }

    public ArrayList<Player> getSquadPlayersNoWicketKeeper(int teamId, int matchId, String ids) {
        // ids is not logged here, unlike in the other squad lookups.
        Logger.debug("teamId= " + teamId + " matchId=" + matchId);
        ArrayList<Player> players = new ArrayList<>();
        database = dbHelper.getReadableDatabase();
        try {
            database.beginTransaction();
            // This query also leaves out the active wicket keeper. It has no ORDER BY, so row
            // order is not fixed.
            Cursor cursor = database.rawQuery("SELECT user.*,team.* FROM tbl_MatchPlayingSquad as team LEFT JOIN tbl_UserMaster as user ON team.fk_playerID = user.pk_userID WHERE team.fk_teamID=" + teamId + " AND team.fk_matchID=" + matchId + " AND team.isSubstitute=0 And team.isImpactPlayerOut=0 AND team.isActiveWicketKeeper=0 AND team.fk_playerID " + " NOT IN (" + ids + ")", null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    players.add(new Player(cursor, false));

                } while (cursor.moveToNext());
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return players;
    }

    /**
     * Writes a type 31 row. FLAG is always 0, and the ball count is carried inside DATA.
     */
    public void insertMatchOverSummary(Match match, MatchScore matchScore, BallStatistics ballStatistics, int totalWickets, int totalBalls, String overRecordString, String overDetailString) {
        ContentValues overSummaryColumns = new ContentValues();
        overSummaryColumns.put(MatchNoteTable.fkMatchIDColumn, matchScore.getFkMatchId());
        overSummaryColumns.put(MatchNoteTable.fkTeamIDColumn, matchScore.getFkTeamId());
        overSummaryColumns.put(MatchNoteTable.inningColumn, matchScore.getInning());
        overSummaryColumns.put(MatchNoteTable.isSyncedColumn, 0);
        overSummaryColumns.put(MatchNoteTable.matchDateTimeColumn, AppUtils.getDateAsInt(match.getMatchDateTime()));
        overSummaryColumns.put(MatchNoteTable.fkUserIDColumn, NorviRex.getInstance().getCurrentUser().getUserId());
        // TOTAL_RUN is filled from totalWickets.
        overSummaryColumns.put(MatchNoteTable.totalRunColumn, totalWickets);
        overSummaryColumns.put(MatchNoteTable.oversPlayedColumn, matchScore.getOversPlayed());
        overSummaryColumns.put(MatchNoteTable.noteTypeColumn, 31);
        // DATA combines the ball total, ball statistics, wickets and both over strings into one
        // JSON value.
        overSummaryColumns.put(MatchNoteTable.noteTextColumn, AppUtils.buildMatchOverData(totalBalls, ballStatistics, totalWickets, overRecordString, overDetailString).toString());
        overSummaryColumns.put(MatchNoteTable.isDeletedColumn, 0);
        overSummaryColumns.put(MatchNoteTable.createdDateColumn, AppUtils.getCurrentDateTime());

        insertRows(MatchNoteTable.tableName, new ContentValues[]{overSummaryColumns});

    }

    // ---- Members the scoring screens call (helper "scoring"); values are bound as parameters. ----

    public PlayerBattingInfo getPlayerBatInfo(int matchId, int teamId, int playerId, int inning) {
        PlayerBattingInfo info = null;
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM tbl_MatchPlayerBat WHERE fk_matchID=? AND fk_teamID=? AND fk_playerID=? AND inning=? ORDER BY pk_playerBatID DESC LIMIT 1",
                new String[]{String.valueOf(matchId), String.valueOf(teamId), String.valueOf(playerId), String.valueOf(inning)});
        if (cursor.moveToFirst()) {
            info = new PlayerBattingInfo(cursor);
        }
        cursor.close();
        return info;
    }

    /** The number of batting rows of the inning: the next batter's position. */
    public int getMatchPlayerBatRecordCount(int matchId, int teamId, int inning) {
        return countRows("SELECT COUNT(*) FROM tbl_MatchPlayerBat WHERE fk_matchID=? AND fk_teamID=? AND inning=?", matchId, teamId, inning);
    }

    public int getBattingPlayerCount(int matchId, int teamId, int inning) {
        return getMatchPlayerBatRecordCount(matchId, teamId, inning);
    }

    public int getDismissedPlayerCount(int matchId, int teamId, int inning) {
        return countRows("SELECT COUNT(*) FROM tbl_MatchPlayerBat WHERE fk_matchID=? AND fk_teamID=? AND inning=? AND isOut=1", matchId, teamId, inning);
    }

    /** Squad players of the team in the match who can bat: not substitutes, not replaced by an impact player. */
    public int getPlayingSquadCount(int matchId, int teamId, int inning) {
        return countRows("SELECT COUNT(*) FROM tbl_MatchPlayingSquad WHERE fk_matchID=? AND fk_teamID=? AND isSubstitute=0 AND isImpactPlayerOut=0", matchId, teamId);
    }

    public final int countRows(String query, int... args) {
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = String.valueOf(args[i]);
        }
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery(query, values);
        int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return count;
    }

    /** Balls of the same super over faced by the player. */
    public ArrayList<BallByBallSuperOver> getOverBall(BallByBallSuperOver ball, int playerId) {
        ArrayList<BallByBallSuperOver> list = new ArrayList<>();
        for (BallByBallSuperOver b : getSuperOverBalls(ball.getFkMatchId(), ball.getFkTeamId(), ball.getSuperOverNumber(), ball.getInning())) {
            if (b.getFkSbPlayerId() == playerId) {
                list.add(b);
            }
        }
        return list;
    }

    public ArrayList<PlayerBowlingInfo> getMatchPlayerBowl(int matchId, int inning, int teamId) {
        ArrayList<PlayerBowlingInfo> list = new ArrayList<>();
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM tbl_MatchPlayerBowl WHERE fk_matchID=? AND inning=? AND fk_teamID=? ORDER BY pk_playerBowlID",
                new String[]{String.valueOf(matchId), String.valueOf(inning), String.valueOf(teamId)});
        while (cursor.moveToNext()) {
            list.add(new PlayerBowlingInfo(cursor));
        }
        cursor.close();
        return list;
    }

    public String getInningStartTime(MatchScore matchScore) {
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT inningStartTime FROM tbl_MatchScore WHERE pk_matchScoreID=?", new String[]{String.valueOf(matchScore.getPkMatchDetId())});
        String time = cursor.moveToFirst() ? cursor.getString(0) : "";
        cursor.close();
        return time == null ? "" : time;
    }

    public void updateBowlerStats(int matchId, int teamId, int inning) {
        recalculateBowlingInfo(matchId, inning);
    }

    /** True when the inning already has a batter marked on strike. */
    public boolean isStrikerSelected(MatchScore matchScore) {
        return countRows("SELECT COUNT(*) FROM tbl_MatchPlayerBat WHERE fk_matchID=? AND fk_teamID=? AND inning=? AND status='SB'",
                matchScore.getFkMatchId(), matchScore.getFkTeamId(), matchScore.getInning()) > 0;
    }

    /** True while the inning has no ball recorded. */
    public boolean isScoreNotEntered(MatchScore matchScore) {
        return countRows("SELECT COUNT(*) FROM tbl_BallByBallStatistics WHERE fk_matchID=? AND fk_teamID=? AND inning=?",
                matchScore.getFkMatchId(), matchScore.getFkTeamId(), matchScore.getInning()) == 0;
    }

    /** After an undo, bowling rows left without a ball are removed. */
    public void refreshAfterUndo() {
        database = dbHelper.getWritableDatabase();
        database.delete(BowlingInfoTable.tableName, BowlingInfoTable.ballsColumn + "=0 AND (" + BowlingInfoTable.oversColumn + "='0' OR " + BowlingInfoTable.oversColumn + "='0.0')", null);
    }

    public int getSuperOverTotalRuns(BallByBallSuperOver ball) {
        int runs = 0;
        for (BallByBallSuperOver b : getSuperOverBalls(ball.getFkMatchId(), ball.getFkTeamId(), ball.getSuperOverNumber(), ball.getInning())) {
            runs += b.getRun() + b.getExtraTypeRun() + b.getExtraRun();
        }
        return runs;
    }

    public int getSuperOverTotalWickets(BallByBallSuperOver ball) {
        int wickets = 0;
        for (BallByBallSuperOver b : getSuperOverBalls(ball.getFkMatchId(), ball.getFkTeamId(), ball.getSuperOverNumber(), ball.getInning())) {
            if (b.getIsOut() == 1) {
                wickets++;
            }
        }
        return wickets;
    }

    public int getSuperOverInningRuns(int matchId, int inning) {
        return countRows("SELECT IFNULL(SUM(run + extraTypeRun + extraRun), 0) FROM tbl_MatchSuperOverBallByBall WHERE fk_matchID=? AND inning=?", matchId, inning);
    }

    public MatchDLS getMatchDLS(int matchId, int teamId, int inning) {
        MatchDLS matchDLS = null;
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM tbl_MatchDLS WHERE fk_matchID=? AND fk_teamID=? AND inning=? ORDER BY pk_matchDLSID DESC LIMIT 1",
                new String[]{String.valueOf(matchId), String.valueOf(teamId), String.valueOf(inning)});
        if (cursor.moveToFirst()) {
            matchDLS = new MatchDLS(cursor);
        }
        cursor.close();
        return matchDLS;
    }

    /** In pair cricket the total at the end of each pair's overs is kept. */
    public void savePairOverData(ScoringRuleData data) {
        insertInningsTotal(data.match, data.battingTeamMatchDetail);
    }

    public void updateBrilliantCatch(int matchId, int teamId, int inning, int dismissedPlayerId) {
        ContentValues values = new ContentValues();
        values.put(BattingInfoTable.isBrilliantCatchColumn, 1);
        updateBatsmanValues(matchId, teamId, dismissedPlayerId, inning, values);
    }

    public void updateBatsmanValues(int matchId, int teamId, int playerId, int inning, ContentValues values) {
        database = dbHelper.getWritableDatabase();
        database.update(BattingInfoTable.tableName, quoteColumns(values), BattingInfoTable.fkMatchIDColumn + "=? AND " + BattingInfoTable.fkTeamIDColumn + "=? AND "
                        + BattingInfoTable.fkPlayerIDColumn + "=? AND " + BattingInfoTable.inningColumn + "=?",
                new String[]{String.valueOf(matchId), String.valueOf(teamId), String.valueOf(playerId), String.valueOf(inning)});
    }

    public void updateBatsmanBattingInfo(int matchId, int teamId, int playerId, int inning, PlayerBattingInfo battingInfo) {
        updateBatsmanValues(matchId, teamId, playerId, inning, battingInfo.getContentValues());
    }

    /** The start time of the innings break goes to the screens that show the break timer. */
    public void broadcastTimerData(int inning, int matchId, String inningStartTime) {
        Intent intent = new Intent("intent_filter_timer_data");
        intent.putExtra("match_id", matchId);
        intent.putExtra("inning", inning);
        intent.putExtra("inning_start_time", inningStartTime);
        context.sendBroadcast(intent);
    }

    /** Closes the running partnership of the inning before the new batter's one starts. */
    public void updatePartnershipBatsman(int matchId, int teamId, int playerId, int inning) {
        ContentValues values = new ContentValues();
        values.put(PartnershipTable.endDateTimeColumn, AppUtils.getCurrentDateTime());
        database = dbHelper.getWritableDatabase();
        database.update(PartnershipTable.tableName, values, PartnershipTable.fkMatchIDColumn + "=? AND " + PartnershipTable.fkTeamIDColumn + "=? AND "
                        + PartnershipTable.inningColumn + "=? AND (" + PartnershipTable.endDateTimeColumn + " IS NULL OR " + PartnershipTable.endDateTimeColumn + "='')",
                new String[]{String.valueOf(matchId), String.valueOf(teamId), String.valueOf(inning)});
    }

    /** A resumed inning is open again: its end time is cleared. */
    public void resumeInning(int matchId, int teamId, int inning) {
        ContentValues values = new ContentValues();
        values.put(MatchScoreTable.inningEndTimeColumn, "");
        database = dbHelper.getWritableDatabase();
        database.update(MatchScoreTable.tableName, values, MatchScoreTable.fkMatchIDColumn + "=? AND " + MatchScoreTable.fkTeamIDColumn + "=? AND " + MatchScoreTable.inningColumn + "=?",
                new String[]{String.valueOf(matchId), String.valueOf(teamId), String.valueOf(inning)});
    }

    /** The status of the batter's last batting row of the inning, "" when there is none. */
    public String getBatsmanRecord(int matchId, int teamId, int inning, int playerId) {
        PlayerBattingInfo info = getPlayerBatInfo(matchId, teamId, playerId, inning);
        return info == null || info.getStatus() == null ? "" : info.getStatus();
    }

    /** A new batting row for the batter at the next position of the inning. */
    public BallStatistics getLastBallOfOver(int matchId, int teamId, int over, int inning) {
        ArrayList<BallStatistics> balls = getBallStatisticsList(matchId, teamId, over, inning);
        return balls.isEmpty() ? null : balls.get(balls.size() - 1);
    }

    /** Commentary rows whose ball no longer exists (undone balls) are removed. */
    public void clearDeletedBalls(int matchId) {
        database = dbHelper.getWritableDatabase();
        database.delete(BallByBallExtendedCommentaryTable.tableName, BallByBallExtendedCommentaryTable.fkMatchIDColumn + "=? AND "
                        + BallByBallExtendedCommentaryTable.fkBallIDColumn + ">0 AND " + BallByBallExtendedCommentaryTable.fkBallIDColumn
                        + " NOT IN (SELECT pk_matchStatID FROM tbl_BallByBallStatistics WHERE fk_matchID=?)",
                new String[]{String.valueOf(matchId), String.valueOf(matchId)});
    }

    public int getDismissTypeId(String type) {
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT pk_dismissTypeID FROM tbl_DismissType WHERE type LIKE ?", new String[]{type});
        int id = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return id;
    }

    public String getDismissTypeName(int dismissTypeId) {
        DismissType dismissType = getDismissType(dismissTypeId);
        return dismissType == null || dismissType.getType() == null ? "" : dismissType.getType();
    }

    public ArrayList<DismissType> getDismissTypes() {
        ArrayList<DismissType> list = new ArrayList<>();
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM tbl_DismissType WHERE isActive=1 ORDER BY pk_dismissTypeID", null);
        while (cursor.moveToNext()) {
            list.add(new DismissType(cursor));
        }
        cursor.close();
        return list;
    }

    public String getPlayerName(int playerId) {
        Player player = getPlayer(playerId);
        return player == null || player.getName() == null ? "" : player.getName();
    }

    public ArrayList<MatchScore> getScoreDataOfMatchDetail(int matchId) {
        ArrayList<MatchScore> list = new ArrayList<>();
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM tbl_MatchScore WHERE fk_matchID=? ORDER BY inning, pk_matchScoreID", new String[]{String.valueOf(matchId)});
        while (cursor.moveToNext()) {
            list.add(new MatchScore(cursor));
        }
        cursor.close();
        return list;
    }

    /** The balls of the inning on which a batter got out, in the order they were bowled. */
    public ArrayList<BallStatistics> getBallByBallDataForFallOfWicket(int matchId, int inning) {
        ArrayList<BallStatistics> list = new ArrayList<>();
        for (BallStatistics ball : getBallStatistics(matchId, inning)) {
            if (ball.getFkDismissTypeID() > 0) {
                list.add(ball);
            }
        }
        return list;
    }

    /** The regenerated commentary of an edited inning replaces its out and next-batter rows. */
    public void insertModifiedExtednedCommentary(int matchId, int inning, ArrayList<BallByBallExtendedCommentary> commentary) {
        database = dbHelper.getWritableDatabase();
        for (BallByBallExtendedCommentary row : commentary) {
            database.delete(BallByBallExtendedCommentaryTable.tableName, BallByBallExtendedCommentaryTable.fkMatchIDColumn + "=? AND "
                            + BallByBallExtendedCommentaryTable.inningColumn + "=? AND " + BallByBallExtendedCommentaryTable.commentaryTypeColumn + "=?",
                    new String[]{String.valueOf(matchId), String.valueOf(inning), String.valueOf(row.getCommentaryType())});
        }
        ContentValues[] values = new ContentValues[commentary.size()];
        for (int i = 0; i < commentary.size(); i++) {
            values[i] = commentary.get(i).getContentValues();
        }
        insertRows(BallByBallExtendedCommentaryTable.tableName, values);
    }

    /** In pair cricket: how often this batter has been out in the inning. */
    public int getBatsmanOutCountForPair(Player batsman) {
        PlayerBattingInfo info = batsman.getBattingInfo();
        return countRows("SELECT COUNT(*) FROM tbl_BallByBallStatistics WHERE fk_matchID=? AND fk_teamID=? AND inning=? AND fk_dismissPlayerID=?",
                info.getFkMatchId(), info.getFkTeamId(), info.getInning(), batsman.getPkPlayerId());
    }

    /** Milestone notes: every fifty of the team, of a batter and of a partnership. */
    public void insertMatchNoteOfTeam(Match match, MatchScore score) {
        insertMatchScore(match, score, score.getTotalRun() + " runs " + AppUtils.getTeamName(match, score), 0);
    }

    public void insertMatchNoteOfPlayer(Match match, MatchScore score, Player player) {
        insertMatchScore(match, score, player.getName() + " " + player.getBattingInfo().getRunScored() + " (" + player.getBattingInfo().getBallFaced() + ")", 0);
    }

    public void insertMatchNoteOfPartnership(Match match, MatchScore score, Partnership partnership) {
        insertMatchScore(match, score, partnership.getRuns() + " runs partnership", 0);
    }

    public void updateMatchSummaryWicket(long overSummaryId, ContentValues values) {
        updateRecords(OverSummaryTable.tableName, values, OverSummaryTable.pkMatchOverSummaryIDColumn + "==?", new String[]{String.valueOf(overSummaryId)});
    }

    /** A match event (innings start, break, end, end of day) as a note of the inning. */
    public void insertMatchEventCommentary(ScoringRuleData data, String event, int type) {
        insertMatchScore(data.match, data.battingTeamMatchDetail, event, type);
    }

    /** The summary row of the over that just ended: runs and wickets of the over and its bowler. */
    public void insertEndOverSummary(ScoringRuleData data, EndOverSummary summary, Player bowler) {
        MatchOverSummary row = new MatchOverSummary();
        row.setFkMatchId(data.battingTeamMatchDetail.getFkMatchId());
        row.setFkTeamId(data.battingTeamMatchDetail.getFkTeamId());
        row.setInnings(data.battingTeamMatchDetail.getInning());
        row.setOvers(data.currentBall != null ? data.currentBall.getCurrentOver() : 0);
        row.setScore(data.battingTeamMatchDetail.getTotalRun() + "/" + data.battingTeamMatchDetail.getTotalWicket());
        row.setRun(summary != null ? summary.getRuns() + summary.getExtraTypeRuns() + summary.getExtraRun() : 0);
        row.setWicket(summary != null ? summary.getWickets() : 0);
        if (bowler != null) {
            row.setFkABowlerID(bowler.getPkPlayerId());
            row.setBowlerAData(bowler.getName());
        }
        row.setCreatedDate(AppUtils.getCurrentDateTime());
        insertRows(OverSummaryTable.tableName, new ContentValues[]{row.getContentValues()});
    }

    /** Stores a ball of the inning and gives back its row id. */
    public long insertBall(BallStatistics ball) {
        return insertRows(BallByBallStatisticsTable.tableName, new ContentValues[]{ball.getContentValues()}).get(0);
    }

    /** The last ball the team has bowled to it in the inning (the overs are those already played). */
    public BallStatistics getLastBallStatistics(int matchId, int teamId, float oversPlayed, int inning) {
        BallStatistics ball = null;
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM tbl_BallByBallStatistics WHERE fk_matchID=? AND fk_teamID=? AND inning=? ORDER BY pk_matchStatID DESC LIMIT 1",
                new String[]{String.valueOf(matchId), String.valueOf(teamId), String.valueOf(inning)});
        if (cursor.moveToFirst()) {
            ball = new BallStatistics(cursor);
        }
        cursor.close();
        return ball;
    }

    /** The batting row of the batter in the given pair (pair cricket). */
    public PlayerBattingInfo getPlayerBattingInfo(int matchId, int teamId, int inning, int playerId, int pair) {
        PlayerBattingInfo info = null;
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM tbl_MatchPlayerBat WHERE fk_matchID=? AND fk_teamID=? AND inning=? AND fk_playerID=? AND pair=? ORDER BY pk_playerBatID DESC LIMIT 1",
                new String[]{String.valueOf(matchId), String.valueOf(teamId), String.valueOf(inning), String.valueOf(playerId), String.valueOf(pair)});
        if (cursor.moveToFirst()) {
            info = new PlayerBattingInfo(cursor);
        }
        cursor.close();
        return info;
    }

    public String getExtraTypeCode(int extraTypeId) {
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT typeCode FROM tbl_ExtraType WHERE pk_extraTypeID=?", new String[]{String.valueOf(extraTypeId)});
        String code = cursor.moveToFirst() ? cursor.getString(0) : "";
        cursor.close();
        return code == null ? "" : code;
    }

    /** The city id of a ground (0 when the ground is unknown). */
    public int getCityIdFromGround(int groundId) {
        database = dbHelper.getWritableDatabase();
        int cityId = 0;
        try {
            database.beginTransaction();
            Cursor cursor = database.query(false, GroundMasterTable.tableName, null, GroundMasterTable.pkGroundIDColumn + "==?", new String[]{String.valueOf(groundId)}, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                cityId = cursor.getInt(cursor.getColumnIndex(GroundMasterTable.fkCityIDColumn));
            }
            if (cursor != null) cursor.close();
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return cityId;
    }

    /**
     * The batting and bowling tables have columns named 0s, 1s, 4s, 6s: SQLite takes such a name only
     * quoted, so the keys that start with a digit are written as `0s`.
     */
    private static ContentValues quoteColumns(ContentValues values) {
        if (values == null) {
            return null;
        }
        ContentValues quoted = new ContentValues();
        for (String key : values.keySet()) {
            Object value = values.get(key);
            String column = !key.isEmpty() && Character.isDigit(key.charAt(0)) ? "`" + key + "`" : key;
            if (value == null) {
                quoted.putNull(column);
            } else if (value instanceof Integer) {
                quoted.put(column, (Integer) value);
            } else if (value instanceof Long) {
                quoted.put(column, (Long) value);
            } else if (value instanceof Float) {
                quoted.put(column, (Float) value);
            } else if (value instanceof Double) {
                quoted.put(column, (Double) value);
            } else if (value instanceof Boolean) {
                quoted.put(column, (Boolean) value);
            } else if (value instanceof byte[]) {
                quoted.put(column, (byte[]) value);
            } else {
                quoted.put(column, value.toString());
            }
        }
        return quoted;
    }
}
