package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.FallOfWicket;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchAuditLog;
import com.norvirex.norvirex.model.MatchDLS;
import com.norvirex.norvirex.model.MatchNote;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.ScoringRuleData;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import util.Logger;

public class MatchDataStore {

    /**
     * Dbhelper.
     */
    public DatabaseHelper dbHelper;
    /**
     * The database.
     */
    public SQLiteDatabase database;

    /**
     * Deletes fall of wicket.
     *
     * @param exceptionMatchId exceptionMatchId
     * @param exceptionTeamId  exceptionTeamId
     * @param fkX             fkX
     * @param mInning          mInning
     */
    public void deleteFallOfWicket(int exceptionMatchId, int exceptionTeamId, int fkX, int mInning) {
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            // Integer values are compared as quoted text; SQLite type affinity lets '5' match an
            // integer column holding 5.
            final int recordCount = database.delete(FallOfWicketTable.TABLE_NAME, FallOfWicketTable.COLUMN_MATCH_ID + "=='"
                            + exceptionMatchId + "' And " + FallOfWicketTable.COLUMN_TEAM_ID + "=='" + exceptionTeamId
                            + "' And " + FallOfWicketTable.COLUMN_INNING + "=='" + mInning + "' And "
                            + FallOfWicketTable.COLUMN_PLAYER_ID + "=='" + fkX + "'", null);
            Logger.log("DELETE PLAYER RECORD idFallOfWicket " + recordCount);
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * get key  value .
     *
     * @param  groundPrimaryKey groundPrimaryKey
     * @return the Id
     */
    public int getMatchKeyValue(int groundPrimaryKey) {
        database = dbHelper.getWritableDatabase();
        int groundServerKey = 0;
        try {
            database.beginTransaction();
            Cursor cursor;

            cursor = database.query(false, GroundMasterTable.TABLE_NAME, null, GroundMasterTable.COLUMN_PRIMARY_KEY
                    + "=='" + groundPrimaryKey + "'" , null, null, null, null, null);
            // When the cursor exists but is empty it is not closed.
            if (cursor != null && cursor.moveToFirst()) {
                groundServerKey = cursor.getInt(cursor.getColumnIndex(GroundMasterTable.COLUMN_SERVER_KEY));
                cursor.close();
            }

            database.setTransactionSuccessful();
        }catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return groundServerKey;
    }

    /**
     * Get MatchAuditLog list.
     *
     * @return the MAtch Audit log list
     */
    public ArrayList<MatchAuditLog> getMatchAuditLogs(int mFkMatchId) {
        database = dbHelper.getReadableDatabase();
        ArrayList<MatchAuditLog> matchNoteList = new ArrayList<MatchAuditLog>();

        Cursor sqliteCursor = database.query(MatchAuditLogTable.TABLE_NAME, null, MatchAuditLogTable.COLUMN_MATCH_ID
                + "='" + mFkMatchId  + "'", null, null, null, null);
        if (sqliteCursor == null) {
            return matchNoteList;
        }
        if (sqliteCursor.moveToFirst()) {
            do {
                matchNoteList.add(new MatchAuditLog(sqliteCursor));
            } while (sqliteCursor.moveToNext());
        }
        sqliteCursor.close();
        return matchNoteList;
    }

    /**
     * Returns all fall of wickets as JSON array.
     *
     * @param exceptionMatchId exceptionMatchId
     * @param exceptionTeamId  exceptionTeamId
     * @return the JSONArray
     */
    public JSONArray getFallOfWicketsJson(int exceptionMatchId, int exceptionTeamId) {
        JSONArray mJsonArray = new JSONArray();
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor mCursor;
            mCursor = database.query(false, FallOfWicketTable.TABLE_NAME, null, FallOfWicketTable.COLUMN_MATCH_ID
                    + "=='" + exceptionMatchId + "'", null, null, null, null, null);
            // getCount is checked before moveToFirst so that the do-while never reads from an
            // empty cursor.
            if (mCursor != null && mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                do {
                    JSONObject jsonObject2 = new FallOfWicket(mCursor).toJSON();
                    mJsonArray.put(jsonObject2);
                } while (mCursor.moveToNext());
                mCursor.close();
            } else if (mCursor != null) {
                mCursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return mJsonArray;
    }

    /**
     * Gets maxId.
     *
     * @return the maxId
     */
    public Long getMaxId() {
        database = dbHelper.getWritableDatabase();
        String query = "SELECT MAX(" + BallByBallStatisticsTable.COLUMN_PRIMARY_KEY + ") FROM " + BallByBallStatisticsTable.TABLE_NAME;
        Cursor cursor = database.rawQuery(query, null);
        // An aggregate query always yields one row, so moveToFirst succeeds even on an empty
        // table.
        cursor.moveToFirst();
        Long maxPk = cursor.getLong(0);
        cursor.close();
        return maxPk;
    }

    /**
     * delete in UndoTransaction Table.
     *
     * @param transactionId transactionId
     */

    public void deleteUndoTransaction(int transactionId) {
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            database.delete(UndoTransactionTable.TABLE_NAME, UndoTransactionTable.COLUMN_TRANSACTION_ID + "=='" + transactionId + "'"
                    , null);
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }


    }

    /**
     * Get list of countries.
     *
     * @return list of countries
     */
    public ArrayList<Country> getActiveCountries() {
        database = dbHelper.getReadableDatabase();
        ArrayList<Country> countryList = new ArrayList<Country>();
        // Orders rows with a null position last and the rest by ascending position: in SQLite
        // "position is null" is 0 for set values and 1 for nulls, so those sort first.
        Cursor cursor = database.query(CountryMasterTable.TABLE_NAME, null, CountryMasterTable.COLUMN_IS_ACTIVE + "=?",
                new String[]{"1"}, null, null, "position is null, position");
        if (cursor == null) {
            return countryList;
        }
        // moveToNext from the initial before-first position also reaches the first row, so no
        // separate moveToFirst is needed.
        while (cursor.moveToNext()) {
            Country c = new Country(cursor);
            countryList.add(c);
        }
        cursor.close();
        return countryList;
    }

    /**
     * getPlayerBowlingInfos.
     *
     * @param tabMatchId tabMatchId
     * @param fkTeamId   fkTeamId
     * @return the player bowling info list
     */
    public ArrayList<PlayerBowlingInfo> getPlayerBowlingInfos(int tabMatchId, int fkTeamId) {

        ArrayList<PlayerBowlingInfo> players = new ArrayList<>();
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor cursor;
            cursor = database.query(false, BowlingInfoTable.TABLE_NAME, null, BowlingInfoTable.COLUMN_MATCH_ID
                    + "=='" + tabMatchId + "' And " + BowlingInfoTable.COLUMN_TEAM_ID + "=='" + fkTeamId + "'", null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {

                cursor.moveToFirst();
                do {
                    players.add(new PlayerBowlingInfo(cursor));

                } while (cursor.moveToNext());
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return players;
    }

    /**
     * Gets JSONArray for the Match table.
     *
     * @param mPkMatchId mPkMatchId
     * @return the JSONArray
     */
    public JSONArray getMatchesJson(int mPkMatchId) {

        JSONArray matchesJsonArray = new JSONArray();
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor mCursor;
            mCursor = database.query(false, MatchMasterTable.TABLE_NAME, null, MatchMasterTable.COLUMN_MATCH_ID
                    + "=='" + mPkMatchId + "'", null, null, null, null, null);
            if (mCursor != null && mCursor.getCount() > 0) {

                mCursor.moveToFirst();
                do {
                    JSONObject matchJsonObject = new Match(mCursor).toJSON();
                    matchesJsonArray.put(matchJsonObject);
                } while (mCursor.moveToNext());
                mCursor.close();
            } else if (mCursor != null) {
                mCursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return matchesJsonArray;
    }

    /**
     * replacePlayerWithUndo.
     * @param tabMatchId tabMatchId
     * @param tabTeamId  tabTeamId
     * @param oldPlayer  oldPlayer
     * @param newPlayer  newPlayer
     * @param mInning    mInning
     */
    public void replacePlayerWithUndo(int tabMatchId, int tabTeamId, int oldPlayer, int newPlayer, int mInning) {
        database = dbHelper.getWritableDatabase();
        try {
            // All undo rewrites and table updates run in one transaction, so if any statement
            // throws SQLiteException nothing is committed and the player replacement is applied
            // wholly or not at all.
            database.beginTransaction();
            /**
             * Update undo transactions
             */
            String query1 = "SELECT undo.* FROM tbl_BallByBallStatistics as b inner join tbl_UndoTransaction as  undo on b.ball == " +
                    "undo.ball where undo.fk_matchID=" + tabMatchId + " And undo.fk_teamID=" + tabTeamId +
                    " And (b.fk_SB_playerID=" + oldPlayer + " OR b.fk_NSB_playerID=" + oldPlayer + ")";
            Cursor cursor = database.rawQuery(query1, null);
            if(cursor != null && cursor.getCount() > 0){
                cursor.moveToFirst();
                do{
                    int id = cursor.getInt(cursor.getColumnIndex(UndoTransactionTable.COLUMN_TRANSACTION_ID));

                    // The stored old-row JSON is rewritten by plain text replacement of the
                    // pattern playerID":<old>, so it only matches keys ending in playerID whose
                    // value is followed by a comma; a value that is the last field in its object
                    // is left unchanged. With old 12 and new 45, "playerID":12, becomes
                    // "playerID":45, while "playerID":120, is untouched because the comma is part
                    // of the pattern.
                    String updateQuery = "UPDATE tbl_UndoTransaction SET table_old_row = replace(table_old_row, 'playerID\":"+oldPlayer + ",','playerID\":"+newPlayer + ",') WHERE pk_TransactionID ==" + id;
                    Logger.log("UPDATE QUERY "+updateQuery);
                    database.execSQL(updateQuery);
                }while (cursor.moveToNext());

                // The cursor is closed only when it returned rows; an empty cursor is left open.
                cursor.close();
            }
            // Only ball rows with syncStatus 1 are re-pointed here, unlike replacePlayerInInnings,
            // which rewrites every matching ball row; rows with any other sync status keep the old
            // player id.
            String mUpdateSBQuery = "UPDATE tbl_BallByBallStatistics SET fk_SB_playerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_SB_playerID="+ oldPlayer + " And syncStatus="
                    +1;
            database.execSQL(mUpdateSBQuery);

            String mUpdateNSBQuery = "UPDATE tbl_BallByBallStatistics SET fk_NSB_playerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_NSB_playerID="+ oldPlayer + " And syncStatus="
                    +1;
            database.execSQL(mUpdateNSBQuery);

            // Batting durations, batting rows and both partnership slots are updated for the given
            // inning only, while the undo rewrite above is not limited by inning.
            String mUpdateBattingDurationsQuery = "UPDATE tbl_BattingDurations SET fk_playerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_playerID="+ oldPlayer ;

            database.execSQL(mUpdateBattingDurationsQuery);


            String mUpdateMatchPlayerBatQuery = "UPDATE tbl_MatchPlayerBat SET fk_playerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_playerID="+ oldPlayer ;

            database.execSQL(mUpdateMatchPlayerBatQuery);

            String mUpdateFkAQuery = "UPDATE tbl_Partnership SET fk_A_playerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_A_playerID="+ oldPlayer ;

            database.execSQL(mUpdateFkAQuery);

            String mUpdateFkBQuery = "UPDATE tbl_Partnership SET fk_B_playerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_B_playerID="+ oldPlayer ;

            database.execSQL(mUpdateFkBQuery);

            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }
    /**
     * Gets JSONArray for the MatchDLS table.
     *
     * @param pkMatchId pkMatchId
     * @return the JSONArray
     */
    public JSONArray getMatchDlsJson(int pkMatchId) {
        JSONArray mJsonArray = new JSONArray();
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor mCursor;
            mCursor = database.query(false, MatchDLSTable.TABLE_NAME, null, MatchDLSTable.COLUMN_MATCH_ID + "=='"
                    + pkMatchId + "'", null, null, null, null, null);
            if (mCursor != null && mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                do {
                    JSONObject jsonObject2 = new MatchDLS(mCursor).toJSON();
                    mJsonArray.put(jsonObject2);
                } while (mCursor.moveToNext());
                mCursor.close();
            } else if (mCursor != null) {
                mCursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return mJsonArray;
    }
    /**
     * Gets string value  row.
     *
     * @param pkMatchId     pkMatchId
     * @param pkType        pkType
     * @param inningId      inningId
     * @param subInningId   subInningId
     * @return the string value
     */
    public String getColumnStringValue(int pkMatchId, int pkType, int inningId, int subInningId) {
        database = dbHelper.getWritableDatabase();
        String resultString = "";
        try {
            database.beginTransaction();
            Cursor mCursor;
            mCursor = database.query(false, BattingDurationsTable.TABLE_NAME, null,
                    BattingDurationsTable.COLUMN_MATCH_ID + "=='"
                            + pkMatchId + "' And " + BattingDurationsTable.COLUMN_TYPE + "=='" + pkType + "' And "
                            + BattingDurationsTable.COLUMN_INNING + "=='" + inningId + "' And " + BattingDurationsTable.COLUMN_SUB_INNING + "=='" + subInningId + "'"
                    , null, null, null, null, null);
            if (mCursor != null && mCursor.moveToFirst()) {
                resultString = mCursor.getString(mCursor.getColumnIndex(BattingDurationsTable.COLUMN_VALUE));

                mCursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return resultString;
    }

    /**
     * delete in match DLS Table.
     *
     * @param scoringRuleData scoringRuleData
     */

    public void deleteMatchDls(ScoringRuleData scoringRuleData) {
        try {
            database = dbHelper.getWritableDatabase();
            database.beginTransaction();
            int recordCount = database.delete(MatchDLSTable.TABLE_NAME, MatchDLSTable.COLUMN_MATCH_ID + "=='" + scoringRuleData.match.getPkMatchId() + "' And "
                            + MatchDLSTable.COLUMN_TEAM_ID + "=='" + scoringRuleData.battingTeamMatchDetail.getFkTeamId() + "'"
                            + " And " + MatchDLSTable.COLUMN_INNING + "=='" + scoringRuleData.battingTeamMatchDetail.getInning() + "'"
                    , null);
            database.setTransactionSuccessful();
            Logger.log("deleteMatchDLS Records " + recordCount);
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * delete all rows of a match.
     *
     * @param scoringRuleData scoringRuleData
     */

    public void deleteMatchDlsByMatch(ScoringRuleData scoringRuleData) {
        try {
            database = dbHelper.getWritableDatabase();
            database.beginTransaction();
            int recordCount = database.delete(PlayingSquadTable.TABLE_NAME, PlayingSquadTable.COLUMN_MATCH_ID + "=='" + scoringRuleData.match.getPkMatchId() + "'"
                    , null);
            database.setTransactionSuccessful();
            Logger.log("deleteMatchDLS Records " + recordCount);
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the country of the given city.
     *
     * @param cityObject the city object
     * @return the country object
     */
    public Country getCountryByCity(final City cityObject) {

        // A null city returns null without touching the database.
        if (cityObject == null) {
            return null;
        }

        Country country = null;
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor cursor = database.query(false, CountryMasterTable.TABLE_NAME, null, CountryMasterTable.COLUMN_COUNTRY_ID
                            + "=='" + cityObject.getFkCountryId() + "'"
                    , null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                country = new Country(cursor);
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return country;
    }
    /**
     * Get list of Match Notes One inning.
     *
     * @return list of Match Notes
     */
    public ArrayList<MatchNote> getMatchNotesByInning(int fkX, int mInning) {
        database = dbHelper.getWritableDatabase();
        ArrayList<MatchNote> matchNoteList = new ArrayList<MatchNote>();
        try {
            database.beginTransaction();
            String query1 = "SELECT * FROM tbl_MatchNote WHERE fk_matchId = "
                    + fkX + " and inning = " + mInning + " and fk_matchNoteTypeID = 32";
            Cursor cursor = database.rawQuery(query1, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {

                    MatchNote note = new MatchNote(cursor);
                    matchNoteList.add(note);

                } while (cursor.moveToNext());
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return matchNoteList;
    }

    /**
     * delete in match note Table.
     *  @param pkMatchId    pkMatchId
     * @param pkType       pkType
     * @param subInningId  subInningId
     */

    public void deleteMatchNotes(int pkMatchId, int pkType, int subInningId) {
        try {
            database = dbHelper.getWritableDatabase();
            database.beginTransaction();
            int recordCount = database.delete(MatchNoteTable.TABLE_NAME, MatchNoteTable.COLUMN_MATCH_ID + "=='" + pkMatchId + "' And "
                            + MatchNoteTable.COLUMN_TEAM_ID + "=='" + pkType + "'"
                            + " And " + MatchNoteTable.COLUMN_INNING + "=='" + subInningId + "'"
                            + " And (fk_matchNoteTypeID=1 OR fk_matchNoteTypeID=25)"
                    , null);
            database.setTransactionSuccessful();
            Logger.log("deleteMatchNotes Records " + recordCount);
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }
    /**
     * Get list of Match Notes of type 18.
     *
     * @return list of Match Notes
     */
    public ArrayList<MatchNote> getMatchNotesOfType18(int mPkMatchId, int mInning) {
        database = dbHelper.getWritableDatabase();
        ArrayList<MatchNote> matchNoteList = new ArrayList<MatchNote>();
        try {
            database.beginTransaction();
            String query1 = "SELECT * FROM tbl_MatchNote WHERE fk_matchId = "
                    + mPkMatchId + " and fk_matchNoteTypeID = 18";
            Cursor cursor = database.rawQuery(query1, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {

                    MatchNote note = new MatchNote(cursor);
                    matchNoteList.add(note);

                } while (cursor.moveToNext());
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return matchNoteList;
    }
    /**
     * Gets JSONArray for MatchNote table.
     *
     * @param pkType      pkType
     * @param inningId    inningId
     * @return the JSONArray
     */
    public JSONArray getMatchNotesJson(int pkType, int inningId) {
        JSONArray mJsonArray = new JSONArray();
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor mCursor;
            mCursor = database.query(false, MatchNoteTable.TABLE_NAME, null, MatchNoteTable.COLUMN_MATCH_ID + "=='" + pkType + "'", null, null, null, null, null);
            if (mCursor != null && mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                do {
                    JSONObject jsonObject2 = new MatchNote(mCursor).toJSON();
                    mJsonArray.put(jsonObject2);
                } while (mCursor.moveToNext());
                mCursor.close();
            } else if (mCursor != null) {
                mCursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return mJsonArray;
    }

    /**
     * Update records table values.
     *
     * @param tableName  Table Name
     * @param cv          ContentValues
     * @param where       String
     * @param whereArgs   String[]
     * @return the Integer
     */
    public Integer updateRecords(String tableName, ContentValues cv, String where, String[] whereArgs) {

        if (cv == null) {
            return 0;
        }
        database = dbHelper.getWritableDatabase();
        int updatedRecords = 0;
        try {
            database.beginTransaction();
            updatedRecords = database.updateWithOnConflict(tableName, cv, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
            Logger.log("Updated records " + updatedRecords);
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        // Stays 0 when the update throws, the same as when no rows matched.
        return updatedRecords;
    }
    /**
     * Get list of Match Notes of type 31.
     *
     * @return list of Match Notes
     */
    public ArrayList<MatchNote> getMatchNotes(int fkX, int mInning) {

        database = dbHelper.getWritableDatabase();
        ArrayList<MatchNote> matchNoteList = new ArrayList<MatchNote>();
        try {
            database.beginTransaction();
            String query1 = "SELECT * FROM tbl_MatchNote WHERE fk_matchId = "
                    + fkX + " and fk_matchNoteTypeID = 31";
            Cursor cursor = database.rawQuery(query1, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {

                    MatchNote matchNote = new MatchNote(cursor);
                    matchNoteList.add(matchNote);

                } while (cursor.moveToNext());
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return matchNoteList;
    }
    /**
     * Gets JSONArray for MatchScore table.
     *
     * @param pkType pkType
     * @return the JSONArray
     */
    public JSONArray getMatchScoresJson(int pkType) {

        JSONArray mJsonArray = new JSONArray();
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor mCursor;
            mCursor = database.query(false, MatchScoreTable.TABLE_NAME, null, MatchScoreTable.COLUMN_MATCH_ID + "=='" + pkType + "'", null, null, null, null, null);
            if (mCursor != null && mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                do {
                    JSONObject jsonObject2 = new MatchScore(mCursor).toJSON();
                    mJsonArray.put(jsonObject2);
                } while (mCursor.moveToNext());
                mCursor.close();
            } else if (mCursor != null) {
                mCursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return mJsonArray;
    }

    /**
     * Get Country by id.
     *
     * @return the country
     */
    public Country getCountryById(int id) {
        database = dbHelper.getWritableDatabase();
        Country country = null;
        try {
            database.beginTransaction();
            Cursor cursor = database.query(false, CountryMasterTable.TABLE_NAME, null, CountryMasterTable.COLUMN_COUNTRY_ID
                            + "=='" + id  + "'"
                    , null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                country = new Country(cursor);
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return country;
    }

    /**
     * replacePlayer.
     * @param tabMatchId tabMatchId
     * @param tabTeamId  tabTeamId
     * @param oldPlayer  oldPlayer
     * @param newPlayer  newPlayer
     * @param mInning    mInning
     */
    public void replacePlayerInInnings(int tabMatchId, int tabTeamId, int oldPlayer, int newPlayer, int mInning) {
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            String mUpdateSBQuery = "UPDATE tbl_BallByBallStatistics SET fk_SB_playerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_SB_playerID="+ oldPlayer ;

            database.execSQL(mUpdateSBQuery);

            String mUpdateNSBQuery = "UPDATE tbl_BallByBallStatistics SET fk_NSB_playerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_NSB_playerID="+ oldPlayer ;

            database.execSQL(mUpdateNSBQuery);

            // The dismissed-player column is re-pointed as well, so wickets credited to the old
            // player move to the new one.
            String mUpdateAutoIncrementNSBQuery = "UPDATE tbl_BallByBallStatistics SET fk_dismissPlayerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_dismissPlayerID="+ oldPlayer ;

            database.execSQL(mUpdateAutoIncrementNSBQuery);

            String mUpdateBattingDurationsQuery = "UPDATE tbl_BattingDurations SET fk_playerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_playerID="+ oldPlayer ;

            database.execSQL(mUpdateBattingDurationsQuery);


            String mUpdateMatchPlayerBatQuery = "UPDATE tbl_MatchPlayerBat SET fk_playerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_playerID="+ oldPlayer ;

            database.execSQL(mUpdateMatchPlayerBatQuery);

            String mUpdateFkAQuery = "UPDATE tbl_Partnership SET fk_A_playerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_A_playerID="+ oldPlayer ;

            database.execSQL(mUpdateFkAQuery);

            String mUpdateFkBQuery = "UPDATE tbl_Partnership SET fk_B_playerID = "+newPlayer+ " WHERE fk_matchID ="+tabMatchId+" And fk_teamID="
                    + tabTeamId +" And inning="+mInning +" And fk_B_playerID="+ oldPlayer ;

            database.execSQL(mUpdateFkBQuery);

            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * delete in match note Table.
     * @param scoringRuleData scoringRuleData
     */

    public void deleteMatchNotesByMatch(ScoringRuleData scoringRuleData) {
        try {
            database = dbHelper.getWritableDatabase();
            database.beginTransaction();
            int recordCount = database.delete(MatchNoteTable.TABLE_NAME, MatchNoteTable.COLUMN_MATCH_ID + "=='"+ scoringRuleData.match.getPkMatchId() + "'", null);
            database.setTransactionSuccessful();
            Logger.log("deleteMatchNotes Records " + recordCount);
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Gets the country id of an active city.
     *
     * @param cityId cityId
     * @return the country id
     */

    public String getCountryIdForCity(int cityId) {
        // Falls back to "1" when the city is unknown or inactive, or its country is inactive; the
        // id is read as a string.
        String countryId = "1";
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            String query = "SELECT CoM.pk_countryID FROM tbl_CityMaster AS CM " +
                    "JOIN tbl_CountryMaster AS CoM ON CoM.pk_countryID=CM.fk_countryID AND CoM.isActive=1 " +
                    "AND CM.isActive=1\n" +
                    "WHERE CM.pk_cityID='"+cityId+"'";

            Cursor cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                    countryId = cursor.getString(cursor.getColumnIndex(CountryMasterTable.COLUMN_COUNTRY_ID));
                    cursor.close();
                }

            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return countryId;
    }

    /**
     * Gets the country code.
     *
     * @param countryId     countryId
     * @return the country code
     */
    public String getCountryCode(int countryId) {
        // Falls back to "IN" when no country row matches this id.
        String resultString = "IN";
        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            Cursor mCursor;
            mCursor = database.query(false, CountryMasterTable.TABLE_NAME, null,
                    CountryMasterTable.COLUMN_COUNTRY_ID + "=='"
                            + countryId +"'"
                    , null, null, null, null, null);
            if (mCursor != null && mCursor.moveToFirst()) {
                resultString = mCursor.getString(mCursor.getColumnIndex(CountryMasterTable.COLUMN_COUNTRY_CODE));

                mCursor.close();
            }
            database.setTransactionSuccessful();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return resultString;
    }
}
