package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BattingDuration;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.ScoringRules;
import com.norvirex.norvirex.model.ScoringSummaryData;
import com.norvirex.norvirex.model.UndoTransaction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;
import reader.JsonResourceReader;
import util.AppUtils;

// Database read and write helpers for super over, commentary, batting, bowling and city records.
public class MatchDataStore {

    public SQLiteDatabase database;
    public Context context;
    public DatabaseHelper dbHelper;

    // Super Over
    public Long getMaxSuperOverId() {
        // Every method here reassigns the shared database field before use. Callers sharing one
        // instance across threads would see each other's handle.
        database = dbHelper.getWritableDatabase();
        Long ballBySuperOverId;
        String query = "SELECT MAX(" + MatchSuperOverBallByBallTable.PK_ID + ") FROM " + MatchSuperOverBallByBallTable.TABLE_NAME;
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
            String selection = MatchSuperOverBallByBallTable.FK_MATCH_ID + "=='" + fk_matchId + "'";
            Cursor superOverCursor = database.query(false, MatchSuperOverBallByBallTable.TABLE_NAME, null, selection, null, null,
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

                scoringSummaryData.setTargetRun(runCursorBowlingTeam.getInt(runCursorBowlingTeam.getColumnIndex(MatchSuperOverBallByBallTable.RUN)));
                scoringSummaryData.setBowlingTeamWickets(runCursorBowlingTeam.getInt(runCursorBowlingTeam.getColumnIndex("wickets")));
                scoringSummaryData.setBowlingTeamId(runCursorBowlingTeam.getInt(runCursorBowlingTeam.getColumnIndex("fk_teamID")));
            }

            if (null != runCursorBattingTeam && runCursorBattingTeam.moveToLast()) {

                scoringSummaryData.setBattingTeamWickets(runCursorBattingTeam.getInt(runCursorBattingTeam.getColumnIndex("wickets")));
                scoringSummaryData.setTotalRun(runCursorBattingTeam.getInt(runCursorBattingTeam.getColumnIndex(MatchSuperOverBallByBallTable.RUN)));
                // Extra runs are summed separately from the total, so wides and no-balls are
                // counted inside both the run total and the extra total of the batting side.
                scoringSummaryData.setTotalExtraRun(runCursorBattingTeam.getInt(runCursorBattingTeam.getColumnIndex(MatchSuperOverBallByBallTable.EXTRA_RUN)));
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
        return insertContentValues(MatchSuperOverBallByBallTable.TABLE_NAME, new ContentValues[]{superOver.getContentValues()});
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
            insertRows(ScoringRulesTable.TABLE_NAME, contentValues);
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
            String whereClause = MatchSuperOverBallByBallTable.PK_ID + "=='" + ballId + "'";
            count = database.delete(MatchSuperOverBallByBallTable.TABLE_NAME, whereClause, null);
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

            Cursor cursor = database.query(false, MatchSuperOverBallByBallTable.TABLE_NAME, null, MatchSuperOverBallByBallTable.FK_MATCH_ID + "=='" + matchId + "'",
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
            String cityWhere = CityMasterTable.PK_CITY_ID + "=='" + cityId + "'";
            Cursor cursor = database.query(false, CityMasterTable.TABLE_NAME, null, cityWhere,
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
     * Returns an empty string, not null, when the city is not found.
     */
    public String getCityName(int cityId) {

        String cityName = "";
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            String cityWhere = CityMasterTable.PK_CITY_ID + "=='" + cityId + "'";
            Cursor cursor = database.query(false, CityMasterTable.TABLE_NAME, null, cityWhere,
                    null, null, null, null, null);
            if (null != cursor && cursor.moveToFirst()) {
                cityName = cursor.getString(cursor.getColumnIndex(CityMasterTable.CITY_NAME));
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
            String cityWhere = CityMasterTable.CITY_NAME + " Like ?";
            Cursor cursor = database.query(false, CityMasterTable.TABLE_NAME, null, cityWhere,
                    new String[]{String.valueOf(cityName)}, null, null, null, null);
            if (null != cursor && cursor.moveToFirst()) {
                cityId = cursor.getInt(cursor.getColumnIndex(CityMasterTable.PK_CITY_ID));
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
            String where = CityMasterTable.IS_ACTIVE + "=='" + 1 + "' And " + CityMasterTable.FK_COUNTRY_ID + "=='" + stateID + "'";

            Cursor cursor = database.query(false, CityMasterTable.TABLE_NAME, null, where, null, null, null, null, null);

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
            String whereClause = BallByBallStatisticsTable.FK_MATCH_ID + "=='" + score.getFkMatchId() + "' And " +
                    BallByBallStatisticsTable.FK_TEAM_ID + "=='" + score.getFkTeamId() + "' And " + BallByBallStatisticsTable.INNING + "=='" + score.getInning() + "'";
            Cursor cursor = database.query(false, BallByBallStatisticsTable.TABLE_NAME, null, whereClause, null, null, null, null, null);
            if (null != cursor && cursor.moveToLast()) {
                Logger.log("COUNT " + cursor.getCount());
                int id = cursor.getInt(cursor.getColumnIndex(BallByBallStatisticsTable.DISMISS_TYPE_ID));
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
            String whereClause = BallByBallStatisticsTable.FK_MATCH_ID + "=='" + score.getFkMatchId() + "' And " +
                    BallByBallStatisticsTable.FK_TEAM_ID + "=='" + score.getFkTeamId() + "' And " + BallByBallStatisticsTable.INNING + "=='" + score.getInning() + "'";
            Cursor cursor = database.query(false, BallByBallStatisticsTable.TABLE_NAME, null, whereClause, null, null, null, null, null);
            if (null != cursor && cursor.moveToLast()) {
                Logger.log("COUNT " + cursor.getCount());
                int id = cursor.getInt(cursor.getColumnIndex(BallByBallStatisticsTable.DISMISS_TYPE_ID));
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

            Cursor cursor = database.query(false, BallByBallStatisticsTable.TABLE_NAME, null, BallByBallStatisticsTable.FK_MATCH_ID + "=='" + matchId + "'",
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
            String selection = BallByBallStatisticsTable.FK_MATCH_ID + "=='" + matchId + "' And " + BallByBallStatisticsTable.INNING + "=='" + inning
                    + "' And " + BallByBallStatisticsTable.SUPER_OVER_NUMBER + "=='" + superOverNumber + "'";
            Cursor ballCursor = database.query(false, BallByBallStatisticsTable.TABLE_NAME, null, selection, null, null,
                    null, null, null);
            if (null != ballCursor && ballCursor.moveToFirst()) {
                do {
                    ids.add(ballCursor.getInt(ballCursor.getColumnIndex(BallByBallStatisticsTable.BALL_ID)));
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
            String selection = BattingInfoTable.FK_MATCH_ID + "=='" + matchId + "' And " + BattingInfoTable.FK_TEAM_ID + "=='" + teamId
                    + "' And " + BattingInfoTable.INNING + "=='" + inning + "'";
            Cursor pairCursor = database.query(false, BattingInfoTable.TABLE_NAME, null, selection, null, null,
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
        insertRows(UndoTransactionTable.TABLE_NAME, new ContentValues[]{undoTransaction.getContentValues()});
    }

    /**
     * Deletes every placeholder batting row for the batting team's inning with 0 runs, 0 balls and
     * an empty howToOut, meaning batsmen added who never faced.
     */
    public void deleteBattingRecord(ScoringRuleData object) {
        try {
            database = dbHelper.getWritableDatabase();
            database.beginTransaction();
            String whereClause = BattingInfoTable.FK_MATCH_ID + "=='" + object.match.getPkMatchId() + "' And " + BattingInfoTable.FK_TEAM_ID + "=='" +
                    object.battingTeamMatchDetail.getFkTeamId() + "' And " + BattingInfoTable.RUN + "=='" + 0 + "' And " +
                    BattingInfoTable.BALL + "=='" + 0 + "' And " + BattingInfoTable.HOW_TO_OUT + "== '' " + "And " + BattingInfoTable.INNING + "=='" + object.battingTeamMatchDetail.getInning() + "'";
            int id = database.delete(BattingInfoTable.TABLE_NAME, whereClause, null);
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
            String whereClause = FallOfWicketTable.FK_MATCH_ID + "=='" + object.match.getPkMatchId() + "' And " +
                    FallOfWicketTable.FK_TEAM_ID + "=='" + object.battingTeamMatchDetail.getFkTeamId() + "' And " +
                    FallOfWicketTable.INNING + "=='" + object.battingTeamMatchDetail.getInning() + "' And " +
                    FallOfWicketTable.DISMISSED_PLAYER_ID + "=='" + object.dismissedBatsman.getPkPlayerId() +
                    "' And " + FallOfWicketTable.OVER + "=='" + object.battingTeamMatchDetail.getOversPlayed() + "'";

            database.delete(FallOfWicketTable.TABLE_NAME, whereClause, null);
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
            String whereClause = BowlingInfoTable.FK_MATCH_ID + "=='" + pk_matchID + "' And " + BowlingInfoTable.FK_TEAM_ID + "=='" +
                    fk_bowlingTeamID + "' And " + BowlingInfoTable.INNING + "=='" + inning + "' And " +
                    BowlingInfoTable.FK_PLAYER_ID + "=='" + playerID + "'";
            int id = database.delete(BowlingInfoTable.TABLE_NAME, whereClause, null);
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
            Cursor cursor = database.query(false, MatchTable.TABLE_NAME, null, MatchTable.PK_MATCH_ID + "==" + matchId,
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
                    BallByBallExtendedCommentaryTable.FK_MATCH_ID + " = '" + matchId + "'";
            database.delete(BallByBallExtendedCommentaryTable.TABLE_NAME, whereClause, null);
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

            Cursor cursor = database.query(false, BallByBallExtendedCommentaryTable.TABLE_NAME, null, BallByBallExtendedCommentaryTable.FK_MATCH_ID + "=='" + matchId + "'",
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
            String selection = PartnershipTable.FK_MATCH_ID + "=='" + matchId + "' And " + PartnershipTable.FK_TEAM_ID + "=='" + teamId + "'";
            Cursor partnershipCursor = database.query(false, PartnershipTable.TABLE_NAME, null, selection, null, null,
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

            Cursor cursor = database.query(false, BattingDurationsTable.TABLE_NAME, null, BattingDurationsTable.FK_MATCH_ID + "=='" + matchId + "'",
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

}
