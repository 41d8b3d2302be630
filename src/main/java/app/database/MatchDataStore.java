package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.MatchNote;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.OverBall;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.PlayingRole;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.UndoRuleData;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;
import util.AppUtils;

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
public class MatchDataStore {
    public SQLiteDatabase database;
    public NorvirexDatabaseHelper dbHelper;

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
                bowlingCursor.moveToLast();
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
                // Conflict algorithm 4 is SQLiteDatabase.CONFLICT_IGNORE. A conflicting row is
                // skipped and its id comes back as -1, so the returned list stays aligned
                // index-for-index with the input array.
                rowIds.add(Long.valueOf(this.database.insertWithOnConflict(tableName, "", contentValues, 4)));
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
            updateWicketRow(matchScore.getPkMatchDetId(), matchScore.getContentValues());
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
            ArrayList<PlayerBowlingInfo> playerBowlingInfos = getPlayerBowlingInfos(matchId, inning);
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
}
