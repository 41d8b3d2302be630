package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.model.AnalyticsEvent;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.DismissType;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.PlayingSquad;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.model.UndoTransaction;
import java.util.ArrayList;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Reads and writes match, score, partnership, batting, bowling and dismissal rows through the
// database helper.
public class MatchDataStore {

    public DatabaseHelper dbHelper;
    public SQLiteDatabase database;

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
            runRt = utils.AppUtils.calculateRunRate(Float.parseFloat(scoringRuleData.partnership.getOvers()), partnershipRuns);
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

        cv.put(ScoreEventTable.fkMatchIDColumn, matchScore.getFkMatchId());
        cv.put(ScoreEventTable.fkTeamIDColumn, matchScore.getFkTeamId());
        cv.put(ScoreEventTable.inningColumn, matchScore.getInning());
        cv.put(ScoreEventTable.fkPlayerIDColumn, 0);

        int date = utils.AppUtils.toDateValue(match.getMatchDateTime());
        cv.put(ScoreEventTable.matchDateColumn, date);/*match date*/
        cv.put(ScoreEventTable.fkUserIDColumn, NorviRex.getInstance().getCurrentUser().getUserId());
        cv.put(ScoreEventTable.scoreColumn, runs);/*score*/
        cv.put(ScoreEventTable.oversPlayedColumn, matchScore.getOversPlayed());/*oversplayed*/
        // Event type 18 marks a ball event; the other score events below use 4, 3 and 2.
        cv.put(ScoreEventTable.eventTypeColumn, 18);

        cv.put(ScoreEventTable.eventDataColumn, utils.AppUtils.getBallEventJson(wicketType, ballStatistics, runs, extraType,
                dismissanceTypeName).toString());

        cv.put(ScoreEventTable.isDeletedColumn, 0);/*is deleted*/
        cv.put(ScoreEventTable.createdDateColumn, utils.AppUtils.getCurrentDateTime());

        insertRows(ScoreEventTable.tableName, new ContentValues[]{cv});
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

            result = database.update(BattingInfoTable.tableName, content,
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
            if (utils.AppUtils.isEmpty(oversPlayedInDb)) {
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

        cv.put(ScoreEventTable.fkMatchIDColumn, matchScore.getFkMatchId());
        cv.put(ScoreEventTable.fkTeamIDColumn, matchScore.getFkTeamId());
        cv.put(ScoreEventTable.inningColumn, matchScore.getInning());
        cv.put(ScoreEventTable.fkPlayerIDColumn, 0);

        int date = utils.AppUtils.toDateValue(match.getMatchDateTime());
        cv.put(ScoreEventTable.matchDateColumn, date);/*match date*/
        cv.put(ScoreEventTable.fkUserIDColumn, NorviRex.getInstance().getCurrentUser().getUserId());
        cv.put(ScoreEventTable.scoreColumn, partnership.getRuns());/*score*/
        cv.put(ScoreEventTable.oversPlayedColumn, matchScore.getOversPlayed());/*oversplayed*/
        cv.put(ScoreEventTable.eventTypeColumn, 4);

        cv.put(ScoreEventTable.eventDataColumn, utils.AppUtils.getPartnershipEventJson(match, matchScore, partnership).toString());

        cv.put(ScoreEventTable.isDeletedColumn, 0);/*is deleted*/
        cv.put(ScoreEventTable.createdDateColumn, utils.AppUtils.getCurrentDateTime());

        insertRows(ScoreEventTable.tableName, new ContentValues[]{cv});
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

        cv.put(ScoreEventTable.fkMatchIDColumn, matchScore.getFkMatchId());
        cv.put(ScoreEventTable.fkTeamIDColumn, matchScore.getFkTeamId());
        cv.put(ScoreEventTable.inningColumn, matchScore.getInning());
        cv.put(ScoreEventTable.fkPlayerIDColumn, playerA.getPkPlayerId());

        int date = utils.AppUtils.toDateValue(match.getMatchDateTime());
        cv.put(ScoreEventTable.matchDateColumn, date);/*match date*/
        cv.put(ScoreEventTable.fkUserIDColumn, NorviRex.getInstance().getCurrentUser().getUserId());
        cv.put(ScoreEventTable.scoreColumn, playerA.getBattingInfo().getRunScored());/*score*/
        cv.put(ScoreEventTable.oversPlayedColumn, matchScore.getOversPlayed());/*oversplayed*/
        cv.put(ScoreEventTable.eventTypeColumn, 3);

        cv.put(ScoreEventTable.eventDataColumn, utils.AppUtils.getBatsmanEventJson(match, matchScore, playerA).toString());

        cv.put(ScoreEventTable.isDeletedColumn, 0);/*is deleted*/
        cv.put(ScoreEventTable.createdDateColumn, utils.AppUtils.getCurrentDateTime());

        insertRows(ScoreEventTable.tableName, new ContentValues[]{cv});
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

        cv.put(ScoreEventTable.fkMatchIDColumn, matchScore.getFkMatchId());
        cv.put(ScoreEventTable.fkTeamIDColumn, matchScore.getFkTeamId());
        cv.put(ScoreEventTable.inningColumn, matchScore.getInning());
        cv.put(ScoreEventTable.fkPlayerIDColumn, 0);

        int date = utils.AppUtils.toDateValue(match.getMatchDateTime());
        cv.put(ScoreEventTable.matchDateColumn, date);/*match date*/
        cv.put(ScoreEventTable.fkUserIDColumn, NorviRex.getInstance().getCurrentUser().getUserId());
        cv.put(ScoreEventTable.scoreColumn, matchScore.getTotalRun());/*score*/
        cv.put(ScoreEventTable.oversPlayedColumn, matchScore.getOversPlayed());/*oversplayed*/
        cv.put(ScoreEventTable.eventTypeColumn, 2);

        cv.put(ScoreEventTable.eventDataColumn, utils.AppUtils.getInningTotalEventJson(match, matchScore).toString());

        cv.put(ScoreEventTable.isDeletedColumn, 0);/*is deleted*/
        cv.put(ScoreEventTable.createdDateColumn, utils.AppUtils.getCurrentDateTime());

        insertRows(ScoreEventTable.tableName, new ContentValues[]{cv});
    }

}
