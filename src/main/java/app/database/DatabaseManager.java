package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BattingDuration;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.norvirex.model.FallOfWicket;
import com.norvirex.norvirex.model.MatchDLS;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.model.User;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;
import utils.AppUtils;

// Database access methods that clear, insert, update and query match, player
// and batting records.
public class DatabaseManager {

	/**
	 * Reassigned by every method from dbHelper.getWritableDatabase(), so it always refers to the
	 * handle used by the most recent call.
	 */
	public SQLiteDatabase database;
	public DatabaseHelper dbHelper;
	public Context context;
	/**
	 * Clause fragments indexed in the order ROLLBACK, ABORT, FAIL, IGNORE, REPLACE after an empty
	 * entry; the empty first entry means no conflict clause.
	 */
	public static final String[] conflictAlgorithms = new String[] { "",
		" OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ",
		" OR REPLACE " };

	/**
	 * Only keeps the context and builds the helper; no database is opened until a method calls
	 * getWritableDatabase().
	 */
	public DatabaseManager(Context context) throws IOException, JSONException {

		this.context = context;
		dbHelper = new DatabaseHelper(context);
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
									+ BattingInfoTable.runsColumn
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
				id = database.insertWithOnConflict(tableName, "", contentValue,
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

				id = database.insertWithOnConflict(tableName, "", contentValue,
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
					if (AppUtils.isEmpty(playerIds)) {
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
					if (AppUtils.isEmpty(playerIds)) {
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
}
