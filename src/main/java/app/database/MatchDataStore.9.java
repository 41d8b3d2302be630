package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchDLS;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import java.util.ArrayList;
import util.Logger;

// Runs match, batting, bowling and partnership queries and updates against the local database.
public class MatchDataStore {
    public SQLiteDatabase database;
    public DatabaseHelper dbHelper;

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
            int idDur = database.delete(PlayerDurationTable.TABLE_NAME, PlayerDurationTable.MATCH_ID + "=='" + matchId + "' And "
                            + PlayerDurationTable.TEAM_ID + "=='" + teamId + "' And " + PlayerDurationTable.INNING + "=='" + inning + "' And " + PlayerDurationTable.PLAYER_ID + "=='" + playerId + "'",
                    null);

            int idBat = database.delete(PlayerBattingTable.TABLE_NAME, PlayerBattingTable.MATCH_ID + "=='" + matchId + "' And "
                            + PlayerBattingTable.TEAM_ID + "=='" + teamId + "' And " + PlayerBattingTable.INNING + "=='" + inning + "' And " + PlayerBattingTable.PLAYER_ID + "=='" + playerId + "'",
                    null);

            int idPart = database.delete(PartnershipTable.TABLE_NAME, PartnershipTable.MATCH_ID + "=='" + matchId + "' And "
                    + PartnershipTable.TEAM_ID + "=='" + teamId + "' And " + PartnershipTable.INNING + "=='" + inning + "' And (" + PartnershipTable.FIRST_PLAYER_ID + "=='" + playerId + "' OR " + PartnershipTable.SECOND_PLAYER_ID + "=='" + playerId + "')", null);

            int idFallOfWicket = database.delete(FallOfWicketTable.TABLE_NAME, FallOfWicketTable.MATCH_ID + "=='" + matchId + "' And "
                    + FallOfWicketTable.TEAM_ID + "=='" + teamId + "' And " + FallOfWicketTable.INNING + "=='" + inning + "' And " + FallOfWicketTable.DISMISSED_PLAYER_ID + "=='" + dismissedPlayerId + "'", null);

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
                    result.add(cursor.getInt(cursor.getColumnIndex(SuperOverBallTable.DISMISS_PLAYER_ID)));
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
            Cursor cr = database.query(false, TeamTable.TABLE_NAME, null, TeamTable.ID + "==" + teamId, null, null, null, null, null);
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
            database.delete(PlayerDurationTable.TABLE_NAME,
                    PlayerDurationTable.MATCH_ID + "=='" + batsmanInfo.getFkMatchId() + "' And "
                            + PlayerDurationTable.TEAM_ID + "=='" + batsmanInfo.getFkTeamId() + "' And " + PlayerDurationTable.INNING
                            + "=='" + batsmanInfo.getInning() + "' And " + PlayerDurationTable.PLAYER_ID + "=='" + batsmanPlayerId + "'",
                    null);

            database.delete(PlayerDurationTable.TABLE_NAME,
                    PlayerDurationTable.MATCH_ID + "=='" + batsmanInfo.getFkMatchId() + "' And "
                            + PlayerDurationTable.TEAM_ID + "=='" + batsmanInfo.getFkTeamId() + "' And " + PlayerDurationTable.INNING
                            + "=='" + batsmanInfo.getInning() + "' And " + PlayerDurationTable.PLAYER_ID + "=='" + nonStrikerPlayerId + "'",
                    null);

            database.delete(PlayerBattingTable.TABLE_NAME, PlayerBattingTable.MATCH_ID + "=='" + batsmanInfo.getFkMatchId() + "' And " + PlayerBattingTable.TEAM_ID
                            + "=='" + batsmanInfo.getFkTeamId() + "' And "
                            + PlayerBattingTable.INNING + "=='" + batsmanInfo.getInning() + "' And "
                            + PlayerBattingTable.PLAYER_ID + "=='" + batsmanPlayerId + "'",
                    null);

            database.delete(PlayerBattingTable.TABLE_NAME, PlayerBattingTable.MATCH_ID + "=='" + batsmanInfo.getFkMatchId() + "' And " + PlayerBattingTable.TEAM_ID
                            + "=='" + batsmanInfo.getFkTeamId() + "' And "
                            + PlayerBattingTable.INNING + "=='" + batsmanInfo.getInning() + "' And "
                            + PlayerBattingTable.PLAYER_ID + "=='" + nonStrikerPlayerId + "'",
                    null);

            database.delete(PartnershipTable.TABLE_NAME, PartnershipTable.MATCH_ID + "=='" + batsmanInfo.getFkMatchId() + "' And "
                            + PartnershipTable.TEAM_ID + "=='" + batsmanInfo.getFkTeamId() + "' And " + PartnershipTable.INNING
                            + "=='" + batsmanInfo.getInning() + "' And " + "(" + PartnershipTable.FIRST_PLAYER_ID
                            + "=='" + batsmanPlayerId + "' OR " + PartnershipTable.SECOND_PLAYER_ID + "=='" + batsmanPlayerId + "')",
                    null);

            database.delete(PartnershipTable.TABLE_NAME, PartnershipTable.MATCH_ID + "=='" + batsmanInfo.getFkMatchId() + "' And "
                            + PartnershipTable.TEAM_ID + "=='" + batsmanInfo.getFkTeamId() + "' And " + PartnershipTable.INNING
                            + "=='" + batsmanInfo.getInning() + "' And " + "(" + PartnershipTable.FIRST_PLAYER_ID
                            + "=='" + nonStrikerPlayerId + "' OR " + PartnershipTable.SECOND_PLAYER_ID + "=='" + nonStrikerPlayerId + "')",
                    null);

            // Overs is tested against both '0' and '0.0', so a zero stored in either text form
            // matches. Only bowling rows with no balls bowled are removed.
            database.delete(PlayerBowlingTable.TABLE_NAME, PlayerBowlingTable.MATCH_ID + "=='" + batsmanInfo.getFkMatchId() + "' And "
                            + PlayerBowlingTable.TEAM_ID + "=='" + bowlingInfo.getFkTeamId() + "' And " + PlayerBowlingTable.INNING
                            + "=='" + batsmanInfo.getInning() + "' And " + PlayerBowlingTable.BALLS + "=='" + 0 + "' And "
                            + "(" + PlayerBowlingTable.OVERS + "=='" + 0 + "' OR " + PlayerBowlingTable.OVERS + "=='" + 0.0 + "')",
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
                        result = "" + cursor.getInt(cursor.getColumnIndex(SuperOverBallTable.DISMISS_PLAYER_ID));
                    } else {
                        result = result + "," + cursor.getInt(cursor.getColumnIndex(SuperOverBallTable.DISMISS_PLAYER_ID));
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
            database.delete(MatchPlayerTable.TABLE_NAME, MatchPlayerTable.MATCH_ID + "=='" + matchId + "' And "
                            + MatchPlayerTable.TEAM_ID + "=='" + teamId + "' And " + MatchPlayerTable.PLAYER_ID + "=='" + playerId + "'",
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

                primaryIdCountryId = primaryIdCursor.getString(primaryIdCursor.getColumnIndex(CountryTable.COUNTRY_ID));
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
            Cursor cur = database.query(false, SuperOverBallTable.TABLE_NAME, null, SuperOverBallTable.TEAM_ID + "=='"
                    + ballByBall.getFkTeamId() + "' And " + SuperOverBallTable.MATCH_ID + "=='"
                    + ballByBall.getFkMatchId() + "' And " + SuperOverBallTable.SUPER_OVER_NUMBER + "=='"
                    + ballByBall.getSuperOverNumber() + "' And " + SuperOverBallTable.STRIKER_ID + "=='"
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
                total.setRunScored(cursor.getInt(cursor.getColumnIndex(PlayerBattingTable.RUN_SCORED)));
                total.setBallFaced(cursor.getInt(cursor.getColumnIndex(PlayerBattingTable.BALL_FACED)));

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
            values.put(PlayerBattingTable.IS_PROCESSED, 1);
            database.update(PlayerBattingTable.TABLE_NAME, values, PlayerBattingTable.TEAM_ID + "=='" + bowlingTeamId + "' And "
                            + PlayerBattingTable.MATCH_ID + "=='" + matchId + "' And " + PlayerBattingTable.INNING + "=='" + inning + "' And " + PlayerBattingTable.PLAYER_ID + "=='" + playerId + "'",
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
            database.delete(MatchPlayerTable.TABLE_NAME, MatchPlayerTable.MATCH_ID + "=='" + matchId + "'",null);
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
                currencySymbol = primaryIdCursor.getString(primaryIdCursor.getColumnIndex(CountryTable.CURRENCY_SYMBOL));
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
            String where = MatchDlsTable.MATCH_ID + "=='" + matchId + "' And " + MatchDlsTable.TEAM_ID + "=='" + firstTeamId + "' And " + MatchDlsTable.INNING + "=='" + currentInning + "'";
            Cursor cursor = database.query(false, MatchDlsTable.TABLE_NAME, null, where, null, null, null, null, null);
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
        updateRecords(FallOfWicketTable.TABLE_NAME, values, FallOfWicketTable.ID + "=='" + rid + "'", null);
    }

    public void updatePlayerRow(int playerId, ContentValues values) {
        updateRecords(PlayerTable.TABLE_NAME, values, PlayerTable.ID + "=='" + playerId + "'", null);
    }

    public void updateWicketRow(long wicketId, ContentValues values) {
        updateRecords(WicketTable.TABLE_NAME, values, WicketTable.ID + "=='" + wicketId + "'", null);
    }

    public void updateSquadRow(int playerId, ContentValues values) {
        updateRecords(PlayingSquadTable.TABLE_NAME, values, PlayingSquadTable.ID + "=='" + playerId + "'", null);
    }

    public void updatePartnershipRow(long partId, ContentValues values) {
        updateRecords(PartnershipTable.TABLE_NAME, values, PartnershipTable.ID + "=='" + partId + "'", null);
    }

    public void updateDurationRow(long id, ContentValues values) {
        updateRecords(MatchDurationTable.TABLE_NAME, values, MatchDurationTable.ID + "=='" + id + "'", null);
    }

    public void updateSuperOverBallRow(long id, ContentValues values) {
        updateRecords(SuperOverBallTable.TABLE_NAME, values, SuperOverBallTable.ID + "=='" + id + "'", null);
    }

    public void updateBattingRow(long id, ContentValues values) {
        updateRecords(PlayerBattingTable.TABLE_NAME, values, PlayerBattingTable.ID + "=='" + id + "'", null);
    }

    /**
     * Touches only duration rows whose END_TIME is an empty string, which leaves rows that already
     * have an end time as they are.
     */
    public void updateDismissalByKeys(int matchId, int teamId, int playerId, int inning, ContentValues values) {
        updateRecords(PlayerDurationTable.TABLE_NAME, values, PlayerDurationTable.MATCH_ID + "=='" + matchId + "' And "
                        + PlayerDurationTable.TEAM_ID + "=='" + teamId + "' And "
                        + PlayerDurationTable.PLAYER_ID + "=='" + playerId + "' And "
                        + PlayerDurationTable.INNING + "=='" + inning + "' And "
                        + PlayerDurationTable.END_TIME + "==''",
                null);
    }

    public void updateDismissalRow(long id, ContentValues values) {
        updateRecords(PlayerDurationTable.TABLE_NAME, values, PlayerDurationTable.ID + "=='" + id + "'", null);
    }

    public void updateBowlingRow(long id, ContentValues values) {
        updateRecords(PlayerBowlingTable.TABLE_NAME, values, PlayerBowlingTable.ID + "=='" + id + "'", null);
    }
}
