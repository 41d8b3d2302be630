/*
 * Creates and migrates the app's SQLite database from table definitions kept in a raw JSON
 * resource, then seeds the scoring rules table from a second raw JSON resource. onCreate runs each
 * create query, stores the open database in the database field and then calls insertScoringRules,
 * which writes through that field, so seeding depends on onCreate having run first. onUpgrade,
 * which also serves downgrades, writes two sync keys with 0 into the preference table, runs each
 * drop query that does not mention tbl_AppPreference, and then rebuilds through onCreate. Failures
 * are caught and printed rather than thrown to SQLiteOpenHelper.
 */
package com.norvirex.norvirex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import resources.JsonResourceReader;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ScoringRules;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NorviRexDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "norvirex.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open; a stored version
     * above it calls onDowngrade, which here takes the same path.
     */
    public static final int DATABASE_VERSION = 61;
    public static final String TAG = NorviRexDbHelper.class.getSimpleName();
    /**
     * Single shared helper, filled lazily by getInstance.
     */
    public static NorviRexDbHelper instance;
    public JsonResourceReader mJsonToQuery;
    /**
     * Set only in onCreate; insertScoringRules writes through it, so it stays null until the
     * database has been created through this helper.
     */
    public SQLiteDatabase database;
    public Context context;

    /**
     * With a null context no JsonResourceReader is built, so onCreate and onUpgrade would then fail on
     * mJsonToQuery and only print the exception.
     */
    public NorviRexDbHelper(Context context) throws IOException, JSONException {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        if (context != null) {
            mJsonToQuery = new JsonResourceReader(context.getResources(), R.raw.table_definition);
        }
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and build two helpers; once
     * built, the context passed by later calls is ignored.
     */
    public static synchronized NorviRexDbHelper getInstance(Context context) throws IOException, JSONException {
        if (instance == null) {
            instance = new NorviRexDbHelper(context);
        }
        return instance;
    }

    /**
     * Writes one key/value pair into the preference table inside its own transaction on the given
     * db, replacing any row that clashes on a constraint. Returns a list holding the row id from
     * insertWithOnConflict, or an empty list if a SQLiteException is thrown, in which case the
     * transaction ends without being marked successful and is rolled back.
     */
    public ArrayList<Integer> insert(SQLiteDatabase db, String key, Long Value) {

        ContentValues cv = new ContentValues();
        cv.put(NorviRexContract.AppPreference.C_KEY, key);
        cv.put(NorviRexContract.AppPreference.C_VALUE, Value);

        ArrayList<Integer> ids = new ArrayList<>();

        try {

            db.beginTransaction();
            long id = db.insertWithOnConflict(NorviRexContract.AppPreference.TABLE, "", cv, SQLiteDatabase.CONFLICT_REPLACE);
            Logger.d("SERVER DATE TIME ID " + id);
            ids.add((int) id);

            db.setTransactionSuccessful();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path; it commits only if setTransactionSuccessful was reached.
            db.endTransaction();
        }

        return ids;
    }

    /**
     * Parses every rule object before writing any row, so a missing or mistyped key raises
     * JSONException and nothing is inserted. The JSON keys updateTotScore and changeStrike feed
     * setUpdateToScore and setStrikeChange. For an array of three objects, objectCount is 3, three
     * ContentValues are built and three rows are written in one transaction.
     */
    public void insertScoringRules() {
        JSONArray jsonObjectScoringRules;
        int objectCount;
        ContentValues[] clContentValues;
        try {
            jsonObjectScoringRules = new JsonResourceReader(context.getResources(), R.raw.scoring_rules).readJsonArray();
            objectCount = jsonObjectScoringRules.length();
            clContentValues = new ContentValues[objectCount];
            for (int i = 0; i < jsonObjectScoringRules.length(); i++) {
                ScoringRules scoringRules = new ScoringRules();

                JSONObject jsonObject = jsonObjectScoringRules.getJSONObject(i);
                scoringRules.setOutType(jsonObject.getString("outType"));
                scoringRules.setRunType(jsonObject.getString("runType"));
                scoringRules.setExtraType(jsonObject.getString("extraType"));
                scoringRules.setUpdateBatsmanScore(jsonObject.getInt("updateBatsmanScore"));
                scoringRules.setCountBallForBatsman(jsonObject.getInt("countBallForBatsman"));
                scoringRules.setCountBallForBowler(jsonObject.getInt("countBallForBowler"));
                scoringRules.setCountBowlerRun(jsonObject.getInt("countBowlerRun"));
                scoringRules.setUpdateToScore(jsonObject.getInt("updateTotScore"));
                scoringRules.setUpdateOver(jsonObject.getInt("updateOver"));
                scoringRules.setStrikeChange(jsonObject.getInt("changeStrike"));
                scoringRules.setFormula(jsonObject.getString("formula"));

                clContentValues[i] = scoringRules.getContentValues();
            }

            // All rows go in one transaction: a SQLiteException on any insert skips
            // setTransactionSuccessful, so endTransaction rolls back the rows already written.
            try {
                database.beginTransaction();
                for (int i = 0; i < objectCount; i++) {
                    final ContentValues values = clContentValues[i];
                    database.insertWithOnConflict(NorviRexContract.ScoringRules.TABLE, "", values, SQLiteDatabase.CONFLICT_REPLACE);
                }
                database.setTransactionSuccessful();

            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {

                database.endTransaction();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Stored before anything else so insertScoringRules, called at the end, writes to the
        // database now being created.
        database = db;
        Logger.d(TAG + " creating database...");
        try {
            final String[] sql = mJsonToQuery.readCreateQueries();
            for (String query : sql) {
                Logger.d(TAG + " executing query:\n" + query);
                db.execSQL(query);
            }
            Logger.d(TAG + " database created...");
            // Seeding runs only after every create query has succeeded; an exception from any
            // execSQL skips it.
            insertScoringRules();
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Downgrades rebuild the schema the same way as upgrades instead of letting
        // SQLiteOpenHelper throw.
        onUpgrade(db, oldVersion, newVersion);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.d("onUpgrade oldVersion " + oldVersion + " newVersion " + newVersion);
        Logger.d(TAG + " upgrading database");
        try {

            // The sync keys are reset to 0 before the drops; their table is skipped by the drop
            // loop below, so these rows outlast the rebuild.
            insert(db, "sync_date_time", 0L);
            insert(db, "sync_ground_date_time", 0L);
            final String[] query = mJsonToQuery.readDropQueries();
            Logger.d("dropTableQueries size " + query.length);
            Logger.d("dropTableQueries " + query);
            for (String q : query) {
                Logger.d(TAG + " dropping table:\n" + q);
                // the preference table survives upgrades
                if (!q.contains("tbl_AppPreference"))
                    db.execSQL(q);
            }
            Logger.d(TAG + " tables are dropped...");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside the try, so the rebuild runs even when reading or running the drop queries
        // failed part way.
        onCreate(db);
    }

}
