package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.FallOfWicket;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchOverSummary;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.ScoringRule;
import java.util.ArrayList;
import logging.Logger;
import utils.AppUtils;

public class MatchDataStore {

    public SQLiteDatabase database;
    public DatabaseHelper dbHelper;

    public ArrayList<BallStatistics> getBallStatisticsList(int matchId, int teamId, int currentOver, int inning) {
        ArrayList<BallStatistics> list = new ArrayList<>();
        // Each method reassigns the shared database field, so callers share one handle.
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            // Rows are returned in the order the database gives; no ORDER BY is applied.
            Cursor cursor = database.query(false, BallStatisticsTable.tableName, null, BallStatisticsTable.fkTeamIDColumn + "==\'" + teamId + "\' And " + BallStatisticsTable.fkMatchIDColumn + "==\'" + matchId + "\' And " + BallStatisticsTable.currentOverColumn + "==\'" + currentOver + "\' And " + BallStatisticsTable.inningColumn + "==\'" + inning + "\'", null, null, null, null, null);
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
     * the returned value is the dismiss type id column of the first matching fall-of-wicket row, 0
     * when none matches.
     */
    public final int getFallOfWicketRuns(int matchId, int teamId, int playerId, int inning) {
        int score = 0;
        Cursor cursor = database.query(false, FallOfWicketTable.tableName, null, FallOfWicketTable.fkMatchIDColumn + "==\'" + matchId + "\' AND " + FallOfWicketTable.inningColumn + "==\'" + inning + "\' AND " + FallOfWicketTable.fkTeamIDColumn + "==\'" + teamId + "\' AND " + FallOfWicketTable.fkDismissPlayerIDColumn + "==\'" + playerId + "\'", null, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            score = cursor.getInt(cursor.getColumnIndex(FallOfWicketTable.fkDismissTypeIDColumn));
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
            Cursor cursor = database.query(false, BallStatisticsTable.tableName, null, BallStatisticsTable.fkMatchIDColumn + "==\'" + battingMatchScore.getFkMatchId() + "\' And " + BallStatisticsTable.fkTeamIDColumn + "==\'" + battingMatchScore.getFkTeamId() + "\' And " + BallStatisticsTable.inningColumn
                    + "==\'" + battingMatchScore.getInning() + "\' And " + BallStatisticsTable.currentOverColumn + "==\'" + over + "\'", null, null, null, null, null);
            // Only the first matching ball row supplies the bowler id.
            if (cursor != null && cursor.moveToFirst()) {
                playerId = cursor.getInt(cursor.getColumnIndex(BallStatisticsTable.fkBowlerPlayerIDColumn));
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
            player.setBowlingInfo(getPlayerBowlingInfo(playerId, bowlingMatchScore.getFkTeamId(), battingMatchScore.getFkMatchId(), battingMatchScore.getInning()));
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
            Cursor cursor = database.query(false, BattingInfoTable.tableName, null, BattingInfoTable.fkMatchIDColumn + "==\'" + matchId + "\' And " + BattingInfoTable.fkTeamIDColumn + "==\'" + teamId + "\' And " + BattingInfoTable.inningColumn + "==\'" + inning + "\' And " + BattingInfoTable.batTypeColumn + "==?", new String[]{String.valueOf(batType)}, null, null, null, null);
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


}
