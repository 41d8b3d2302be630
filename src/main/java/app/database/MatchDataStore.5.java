package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BowlingType;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.InningBowlingDetail;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.PlayingSquad;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.ShotType;
import com.norvirex.norvirex.model.State;
import java.util.ArrayList;
import util.ApiCallback;
import util.AppUtils;

public class MatchDataStore {

	public Context context;

	/** The database. */
	public SQLiteDatabase database;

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

	/** The helper. */
	public DatabaseHelper dbHelper;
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
		String wicketNumber = ApiCallback.numberToString(scoreInfo.getTotalWicket() + 1);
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
		String wicketNumber = ApiCallback.numberToString(data.battingTeamMatchDetail.getTotalWicket() + 1);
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
		values.put(PlayerBattingTable.fkMatchIDColumn, playerBattingInfo.getFkMatchId());
		values.put(PlayerBattingTable.fkTeamIDColumn, playerBattingInfo.getFkTeamId());
		values.put(PlayerBattingTable.fkPlayerIDColumn, playerBattingInfo.getFkPlayerId());
		values.put(PlayerBattingTable.statusColumn, playerBattingInfo.getStatus());
		values.put(PlayerBattingTable.runsColumn, 0);
		values.put(PlayerBattingTable.ballsColumn, 0);
		values.put(PlayerBattingTable.foursColumn, 0);
		values.put(PlayerBattingTable.sixesColumn, 0);
		values.put(PlayerBattingTable.dotBallsColumn, 0);
		values.put(PlayerBattingTable.singlesColumn, 0);
		values.put(PlayerBattingTable.doublesColumn, 0);
		values.put(PlayerBattingTable.triplesColumn, 0);
		values.put(PlayerBattingTable.createdDateColumn, AppUtils.getCurrentDateTime());
		values.put(PlayerBattingTable.inningColumn, playerBattingInfo.getInning());
		values.put(PlayerBattingTable.positionColumn, playerBattingInfo.getPosition());
		values.put(PlayerBattingTable.pairColumn, playerBattingInfo.getPair());
		// Only the generated primary key is written back; the other fields of the object are
		// returned as passed in.
		ArrayList<Long> battingID = insertRows(PlayerBattingTable.tableName, new ContentValues[] { values });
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
			database.insertWithOnConflict(table, "", values, SQLiteDatabase.CONFLICT_REPLACE);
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

}
