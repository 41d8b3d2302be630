package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import app.logging.Logger;
import app.util.AppUtils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.norvirex.model.InningBattingDetail;
import com.norvirex.norvirex.model.InningBowlingDetail;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.ShotType;
import com.norvirex.norvirex.model.Team;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Local SQLite persistence facade for NorviRex scoring data.
 */
public class MatchDataStore {

    public NorvirexDatabaseHelper dbHelper;
    public SQLiteDatabase database;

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
                return lhs.getInning() < rhs.getInning() ? 1 : 0;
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
                NorviRex.getApp();
                batsmanA = NorviRex.localStore.getPartnershipTotals(scoringRuleData.match.getPkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanA.getPkPlayerId(), scoringRuleData.batsmanA.getBattingInfo().getPair());
            }
            if (scoringRuleData.batsmanB != null) {
                NorviRex.getApp();
                batsmanB = NorviRex.localStore.getPartnershipTotals(scoringRuleData.match.getPkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanB.getPkPlayerId(), scoringRuleData.batsmanB.getBattingInfo().getPair());
            }
            if (batsmanA != null) {
                values.put(OverSummaryTable.batsmanAColumn, AppUtils.battingInfoSummary(batsmanA).toString());
            }
            if (batsmanB != null) {
                values.put(OverSummaryTable.batsmanBColumn, AppUtils.battingInfoSummary(batsmanB).toString());
            }
        } else {
            values.put(OverSummaryTable.batsmanAColumn, scoringRuleData.batsmanA == null ? "" : AppUtils.batsmanSummary(scoringRuleData.batsmanA).toString());
            values.put(OverSummaryTable.batsmanBColumn, scoringRuleData.batsmanB == null ? "" : AppUtils.batsmanSummary(scoringRuleData.batsmanB).toString());
        }
        values.put(OverSummaryTable.bowlerIdColumn, scoringRuleData.bowler == null ? 0 : scoringRuleData.bowler.getPkPlayerId()); //current bowler id
        values.put(OverSummaryTable.bowlerColumn, scoringRuleData.bowler == null ? "" : AppUtils.bowlerSummary(scoringRuleData.bowler).toString());

        // The next-bowler columns are set only when a next bowler is supplied.
        if (nextBowler != null) {
            values.put(OverSummaryTable.fkPlayerIDColumn, nextBowler.getPkPlayerId());
            values.put(OverSummaryTable.playerColumn, AppUtils.bowlerSummary(nextBowler).toString());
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

}
