package database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchOverSummary;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.State;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.UndoRuleData;
import java.util.ArrayList;

import logging.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import utils.ApiCallback;
import utils.AppUtils;

/**
 * Reads and writes scoring rows in the local SQLite store. Each method takes its database handle
 * from dbHelper and keeps it in the shared database field, so calls on one instance overwrite each
 * other's handle.
 */
public class DatabaseHelper2 {

    public SQLiteDatabase database;

    public DatabaseHelper dbHelper;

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
            Cursor cursor = database.query(distinct, OverSummaryTable.TABLE_NAME, null, OverSummaryTable.FK_TEAM_ID + "=='" + undoRuleData.battingTeamMatchDetail.getFkTeamId() + "' And " + OverSummaryTable.FK_MATCH_ID + "=='" + undoRuleData.battingTeamMatchDetail.getFkMatchId() + "' And " + OverSummaryTable.INNING + "=='" + undoRuleData.battingTeamMatchDetail.getInning() + "' And " + OverSummaryTable.OVER_NUMBER + "=='" + (undoRuleData.ballStatistics.getCurrentOver() - 1) + "'", null, null, null, null, null);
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
        overSummaryColumns.put(OverSummaryColumns.FK_MATCH_ID, scoringRuleData.battingTeamMatchDetail.getFkMatchId());
        overSummaryColumns.put(OverSummaryColumns.FK_TEAM_ID, scoringRuleData.battingTeamMatchDetail.getFkTeamId());
        overSummaryColumns.put(OverSummaryColumns.INNING, scoringRuleData.battingTeamMatchDetail.getInning());
        overSummaryColumns.put(OverSummaryColumns.STATUS, 0);
        // The match date is stored in integer form through AppUtils.getDateAsInt.
        overSummaryColumns.put(OverSummaryColumns.MATCH_DATE, AppUtils.getDateAsInt(scoringRuleData.match.getMatchDateTime()));
        // The current user must be set. Its id is stored as the row's owner.
        overSummaryColumns.put(OverSummaryColumns.FK_USER_ID, NorviRex.getInstance().getCurrentUser().getUserId());
        overSummaryColumns.put(OverSummaryColumns.TOTAL_RUN, scoringRuleData.battingTeamMatchDetail.getTotalRun());
        overSummaryColumns.put(OverSummaryColumns.OVERS_PLAYED, scoringRuleData.battingTeamMatchDetail.getOversPlayed());
        overSummaryColumns.put(OverSummaryColumns.TYPE, 25);
        overSummaryColumns.put(OverSummaryColumns.DATA, AppUtils.buildOverData(scoringData).toString());
        overSummaryColumns.put(OverSummaryColumns.FLAG, totalBalls);
        overSummaryColumns.put(OverSummaryColumns.CREATED_DATE, AppUtils.getCurrentDateTime());
        // Each insert passes a one-element array, so one row is written per call.
        insertRows(OverSummaryColumns.TABLE_NAME, new ContentValues[]{overSummaryColumns});

    }

    public void updateMinutesBatted(int teamId, int matchId, int playerId, int inning, PlayerBattingInfo playerBattingInfo) {
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            boolean distinct = false;
            Cursor cursor = database.query(distinct, BattingTable.TABLE_NAME, null, BattingTable.FK_TEAM_ID + "=='" + teamId + "' And " + BattingTable.FK_MATCH_ID + "=='" + matchId + "' And " + BattingTable.INNING + "=='" + inning + "' And " + BattingTable.FK_PLAYER_ID + "=='" + playerId + "'", null, null, null, null, null);
            // A player can have several batting rows for the same team, match and inning. Their
            // durations are added together to get one total.
            if (cursor != null && cursor.moveToFirst()) {
                long diff = 0;
                do {
                    String startDate = cursor.getString(cursor.getColumnIndex(BattingTable.START_DATETIME));
                    long endDateTime = AppUtils.parseDateToMillis(cursor.getString(cursor.getColumnIndex(BattingTable.END_DATETIME)), "yyyy-MM-dd'T'HH:mm:ss");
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
        overSummaryColumns.put(OverSummaryColumns.FK_MATCH_ID, matchId);
        overSummaryColumns.put(OverSummaryColumns.FK_TEAM_ID, 0);
        overSummaryColumns.put(OverSummaryColumns.INNING, 1);
        overSummaryColumns.put(OverSummaryColumns.STATUS, 0);
        // The date comes from the caller's currentDate, not from a match.
        overSummaryColumns.put(OverSummaryColumns.MATCH_DATE, AppUtils.getDateAsInt(currentDate));
        overSummaryColumns.put(OverSummaryColumns.FK_USER_ID, NorviRex.getInstance().getCurrentUser().getUserId());
        overSummaryColumns.put(OverSummaryColumns.TOTAL_RUN, 0);
        overSummaryColumns.put(OverSummaryColumns.OVERS_PLAYED, "");
        overSummaryColumns.put(OverSummaryColumns.TYPE, 25);
        overSummaryColumns.put(OverSummaryColumns.DATA, AppUtils.buildOverData(overRecordString).toString());
        overSummaryColumns.put(OverSummaryColumns.FLAG, gameType);
        overSummaryColumns.put(OverSummaryColumns.CREATED_DATE, AppUtils.getCurrentDateTime());
        insertRows(OverSummaryColumns.TABLE_NAME, new ContentValues[]{overSummaryColumns});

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
                    teams.add(String.valueOf(cursor.getInt(cursor.getColumnIndex(TeamMasterTable.PK_TEAM_ID))));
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
            Cursor cursor = database.query(distinct, BattingInfoTable.TABLE_NAME, null, BattingInfoTable.FK_TEAM_ID + "=='" + ballStatistics.getFkTeamId() + "' And " + BattingInfoTable.FK_MATCH_ID + "=='" + ballStatistics.getFkMatchId() + "' And " + BattingInfoTable.INNING + "=='" + ballStatistics.getInning() + "' And " + BattingInfoTable.FK_PLAYER_ID + " IN(" + players + ")", null, null, null, null, null);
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
        overSummaryColumns.put(OverSummaryColumns.FK_MATCH_ID, scoringRuleData.battingTeamMatchDetail.getFkMatchId());
        overSummaryColumns.put(OverSummaryColumns.FK_TEAM_ID, scoringRuleData.battingTeamMatchDetail.getFkTeamId());
        overSummaryColumns.put(OverSummaryColumns.INNING, scoringRuleData.battingTeamMatchDetail.getInning());
        overSummaryColumns.put(OverSummaryColumns.STATUS, 0);
        overSummaryColumns.put(OverSummaryColumns.MATCH_DATE, AppUtils.getDateAsInt(scoringRuleData.match.getMatchDateTime()));
        overSummaryColumns.put(OverSummaryColumns.FK_USER_ID, NorviRex.getInstance().getCurrentUser().getUserId());
        overSummaryColumns.put(OverSummaryColumns.TOTAL_RUN, scoringRuleData.battingTeamMatchDetail.getTotalRun());
        overSummaryColumns.put(OverSummaryColumns.OVERS_PLAYED, scoringRuleData.battingTeamMatchDetail.getOversPlayed());
        overSummaryColumns.put(OverSummaryColumns.TYPE, 1);
        overSummaryColumns.put(OverSummaryColumns.DATA, AppUtils.buildScoringOverData(scoringRuleData,jsonObject).toString());
        overSummaryColumns.put(OverSummaryColumns.FLAG, totalBalls);
        overSummaryColumns.put(OverSummaryColumns.CREATED_DATE, AppUtils.getCurrentDateTime());

        // Written through the same insertRows path as the other over-summary rows.
        insertRows(OverSummaryColumns.TABLE_NAME, new ContentValues[]{overSummaryColumns});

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
        String duration = ApiCallback.getDuration(scoringRuleData.partnership.getStartDateTime(), endDateTime);

        String pWickets = ApiCallback.getWicketLabel(scoringRuleData.battingTeamMatchDetail.getTotalWicket());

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
        partnershipColumns.put(PartnershipColumns.WICKETS, pWickets);
        partnershipColumns.put(PartnershipColumns.RUNS, runsInPartnership);
        partnershipColumns.put(PartnershipColumns.OVERS, scoringRuleData.partnership.getOvers());
        partnershipColumns.put(PartnershipColumns.BALLS, scoringRuleData.partnership.getBalls());
        partnershipColumns.put(PartnershipColumns.RUN_RATE, runRate);
        partnershipColumns.put(PartnershipColumns.PLAYER_A_RUNS, playerAGRuns);
        partnershipColumns.put(PartnershipColumns.PLAYER_B_RUNS, playerBRuns);
        partnershipColumns.put(PartnershipColumns.PLAYER_A_BALLS, playerABallsPlayed1);
        partnershipColumns.put(PartnershipColumns.PLAYER_B_BALLS, playerBBallsPlayed1);
        partnershipColumns.put(PartnershipColumns.DURATION, duration);
        partnershipColumns.put(PartnershipColumns.END_DATETIME, endDateTime);
        partnershipColumns.put(PartnershipColumns.TEAM_OVERS_PLAYED, scoringRuleData.battingTeamMatchDetail.getOversPlayed());
        partnershipColumns.put(PartnershipColumns.TEAM_BALLS_PLAYED, scoringRuleData.battingTeamMatchDetail.getBallsPlayed());
        partnershipColumns.put(PartnershipColumns.TEAM_TOTAL_RUN, scoringRuleData.battingTeamMatchDetail.getTotalRun());

        // Exactly one partnership row is updated, picked by its primary key.
        String whereClause = PartnershipColumns.PK_PARTNERSHIP_ID + "=='" + scoringRuleData.partnership.getPkPartnershipId() + "'";
        updateRecords(PartnershipColumns.TABLE_NAME, partnershipColumns, whereClause, null);
    }

    public ArrayList<State> getStates() {
        ArrayList<State> states = new ArrayList<>();
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            boolean distinct = false;
            // Only rows whose active flag is '1' are returned.
            String whereClause = CityMasterTable.IS_ACTIVE + "=='1'";

            Cursor cursor = database.query(distinct, StateMasterTable.TABLE_NAME, null, whereClause, null, null, null, null, null);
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
            Cursor cursor = database.query(distinct, BowlingInfoTable.TABLE_NAME
                    , null, BowlingInfoTable.FK_PLAYER_ID + "=='" + playerId + "' And " + BowlingInfoTable.FK_MATCH_ID + "=='" + matchId + "' And " + BowlingInfoTable.FK_TEAM_ID + "=='" + teamId + "' And " + BowlingInfoTable.INNING + "=='" + inning + "'", null, null, null, null, null);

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
        overSummaryColumns.put(OverSummaryColumns.FK_MATCH_ID, matchScore.getFkMatchId());
        overSummaryColumns.put(OverSummaryColumns.FK_TEAM_ID, matchScore.getFkTeamId());
        overSummaryColumns.put(OverSummaryColumns.INNING, matchScore.getInning());
        overSummaryColumns.put(OverSummaryColumns.STATUS, 0);
        overSummaryColumns.put(OverSummaryColumns.MATCH_DATE, AppUtils.getDateAsInt(match.getMatchDateTime()));
        overSummaryColumns.put(OverSummaryColumns.FK_USER_ID, NorviRex.getInstance().getCurrentUser().getUserId());
        // TOTAL_RUN is filled from totalWickets.
        overSummaryColumns.put(OverSummaryColumns.TOTAL_RUN, totalWickets);
        overSummaryColumns.put(OverSummaryColumns.OVERS_PLAYED, matchScore.getOversPlayed());
        overSummaryColumns.put(OverSummaryColumns.TYPE, 31);
        // DATA combines the ball total, ball statistics, wickets and both over strings into one
        // JSON value.
        overSummaryColumns.put(OverSummaryColumns.DATA, AppUtils.buildMatchOverData(totalBalls, ballStatistics, totalWickets, overRecordString, overDetailString).toString());
        overSummaryColumns.put(OverSummaryColumns.FLAG, 0);
        overSummaryColumns.put(OverSummaryColumns.CREATED_DATE, AppUtils.getCurrentDateTime());

        insertRows(OverSummaryColumns.TABLE_NAME, new ContentValues[]{overSummaryColumns});

    }
}
