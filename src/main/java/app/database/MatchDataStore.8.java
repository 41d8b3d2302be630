package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import androidx.annotation.NonNull;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.MatchOverSummary;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.OverBall;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.PlayingSquad;
import com.norvirex.norvirex.model.ScoringRuleData;
import java.util.ArrayList;

import org.json.JSONArray;

import util.Logger;

/*
 * Database queries and writes for match data: batting, bowling, ball-by-ball,
 * partnership, over summary, squad and score lookups and deletes.
 */
public class MatchDataStore {
    public DatabaseHelper databaseHelper;
    public SQLiteDatabase database;

    /**
     * Counts this team's batting rows for one inning of the match. It returns 0 when there are no
     * rows or the query throws an SQLiteException.
     */
    public int countBattingInfo(int fkMatchId, int fkTeamId, int inning) {
        int recordCount = 0;
        // Each method reassigns the shared database field before use. getOverCounts and
        // countBallsInOver do not, so they rely on an earlier call having set it.
        database = databaseHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor cursor0 = database.query(false, PlayerBattingTable.tableName, null, PlayerBattingTable.fkMatchIDColumn + "=='" + fkMatchId + "' And " + PlayerBattingTable.fkTeamIDColumn + "=='" + fkTeamId + "' And " + PlayerBattingTable.inningColumn + "=='" + inning + "'", null, null, null, null, null);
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
        database = databaseHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor cursor0 = database.query(false, PlayerBattingTable.tableName, null, PlayerBattingTable.fkMatchIDColumn + "=='" + fkMatchId + "'", null, null, null, PlayerBattingTable.battingOrderColumn, null);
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
        database = databaseHelper.getWritableDatabase();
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
        database = databaseHelper.getWritableDatabase();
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
        database = databaseHelper.getWritableDatabase();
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
        database = databaseHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor cursor = database.query(false, PlayerBowlingInfoTable.tableName, null, PlayerBowlingInfoTable.fkMatchIDColumn + "=='" + fkMatchId + "'", null, null, null, null, null);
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
        database = databaseHelper.getWritableDatabase();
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
        database = databaseHelper.getWritableDatabase();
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
        database = databaseHelper.getWritableDatabase();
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
        database = databaseHelper.getWritableDatabase();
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
        database = databaseHelper.getWritableDatabase();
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
        database = databaseHelper.getWritableDatabase();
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
        database = databaseHelper.getWritableDatabase();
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
        database = databaseHelper.getWritableDatabase();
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
        database = databaseHelper.getWritableDatabase();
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
        database = databaseHelper.getWritableDatabase();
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
        database = databaseHelper.getWritableDatabase();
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
        database = databaseHelper.getWritableDatabase();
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
        database = databaseHelper.getWritableDatabase();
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
}
