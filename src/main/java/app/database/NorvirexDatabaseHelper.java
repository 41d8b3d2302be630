/*
 * Builds and rebuilds the app's SQLite database from raw JSON resources. On first open, onCreate
 * runs each create statement read from table_definition in turn and then fills the scoring rules
 * table from scoring_rules. On any version change, in either direction, onUpgrade zeroes two sync
 * timestamps, runs the drop queries except those naming the preference table, and calls onCreate
 * again. Resource, JSON and SQL exceptions are printed and not rethrown, so the callbacks return
 * normally even after a partial build.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ScoringRules;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import resources.JsonResourceReader;
import logging.Logger;

/**
 * Opens norvirex.db at schema version 65 and builds tables from the table_definition raw
 * resource.
 */
public class NorvirexDatabaseHelper extends SQLiteOpenHelper {

    
	/**
	 * Prefix put in front of the create, drop and upgrade log messages.
	 */
	public static final String TAG = "h0";
	public Context context;
	/**
	 * Stays null when the constructor is given a null context; onCreate and onUpgrade both read
	 * their SQL through it.
	 */
	public JsonResourceReader sqlReader;
	/**
	 * Set only by onCreate. loadScoringRules writes through this field, so it needs onCreate to
	 * have run on this instance first.
	 */
	public SQLiteDatabase database;

	public NorvirexDatabaseHelper(Context context) throws IOException, JSONException {
		// SQLiteOpenHelper compares 65 with the version stored in the file to choose onCreate,
		// onUpgrade or onDowngrade.
		super(context, "norvirex.db", null, 65);
		this.context = context;
		if(context != null)
		sqlReader = new JsonResourceReader(context.getResources(), R.raw.table_definition);

	}

	/**
	 * Writes one key with a numeric value in its own transaction on the given database, replacing
	 * a row that conflicts on a unique key. The list holds the returned row ID narrowed to int, or
	 * stays empty if the insert throws SQLiteException.
	 */
	public ArrayList<Integer> insertPreference(SQLiteDatabase database, String key, Long value){

		ContentValues values = new ContentValues();
		values.put(AppPreferenceTable.keyColumn, key);
		values.put(AppPreferenceTable.valueColumn, value);
		
		long numberofRows;
		ArrayList<Integer> insertIdList = new ArrayList<Integer>();
		
		try
		{

			database.beginTransaction();

			numberofRows = database.insertWithOnConflict(AppPreferenceTable.tableName, "", values, SQLiteDatabase.CONFLICT_REPLACE);
			Logger.log("SERVER DATE TIME ID "+numberofRows);
			insertIdList.add((int) numberofRows);

			database.setTransactionSuccessful();

		}

		catch(SQLiteException e){
			e.printStackTrace();
		}

		finally
		{
			// Without setTransactionSuccessful having run, endTransaction rolls the insert back.
			database.endTransaction();
		}

		return insertIdList;

	}

    /**
     * Reads the scoring_rules array, maps each object through ScoringRules to ContentValues, then
     * inserts all of them in one transaction. Every object is parsed before any insert, so a
     * missing key or wrong type throws JSONException and nothing is written. For example, in a
     * three-object array whose third object lacks formula, none of the three rows are inserted.
     */
    public void loadScoringRules() {

        try {
            JsonResourceReader scoringRulesReader = new JsonResourceReader(context.getResources(), R.raw.scoring_rules);
            JSONArray arrScoringTable = scoringRulesReader.readJsonArray();
            ContentValues[] scoringRuleValues = new ContentValues[arrScoringTable.length()];
            for (int i = 0; i < arrScoringTable.length(); i++) {
                ScoringRules scoringRules = new ScoringRules();
                JSONObject dataJson = arrScoringTable.getJSONObject(i);
                scoringRules.setOutType(dataJson.getString("outType"));
                scoringRules.setRunType(dataJson.getString("runType"));
                scoringRules.setExtraType(dataJson.getString("extraType"));
                scoringRules.setUpdateBatsmanScore(dataJson.getInt("updateBatsmanScore"));
                scoringRules.setCountBallForBatsman(dataJson.getInt("countBallForBatsman"));
                scoringRules.setCountBallForBowler(dataJson.getInt("countBallForBowler"));
                scoringRules.setCountBowlerRun(dataJson.getInt("countBowlerRun"));
                // The JSON keys updateTotScore and changeStrike feed setters with different names,
                // so renaming either side needs the other checked.
                scoringRules.setUpdateToScore(dataJson.getInt("updateTotScore"));
                scoringRules.setUpdateOver(dataJson.getInt("updateOver"));
                scoringRules.setStrikeChange(dataJson.getInt("changeStrike"));
                scoringRules.setFormula(dataJson.getString("formula"));
                scoringRuleValues[i] = scoringRules.getContentValues();
            }

            // SQLiteOpenHelper runs onCreate inside its own transaction, so this one nests in it.
            // An insert failure ends it unmarked, which rolls back the whole outer transaction,
            // including the tables created before it.
            try {
                database.beginTransaction();
                int scoringRulesSize = scoringRuleValues.length;
                for (int i = 0; i < scoringRulesSize; i++) {
                    ContentValues values = scoringRuleValues[i];
                    database.insertWithOnConflict(ScoringRulesTable.tableName, "", values, SQLiteDatabase.CONFLICT_REPLACE);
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
	public void onCreate(SQLiteDatabase database) {
		// Saved before loadScoringRules runs, because that method uses this field and not a
		// parameter.
		this.database = database;
		Logger.log(TAG+" creating database...");
		try {
			// Statements run in resource order. The first one that throws skips the rest along
			// with the scoring rules, and the catch below keeps the exception from leaving
			// onCreate.
			String[] creationSql = sqlReader.readCreateQueries();
			for(String sql : creationSql) {
				Logger.log(TAG+" executing query:\n"+sql);
				database.execSQL(sql);
			}
			Logger.log(TAG+" database created...");
            loadScoringRules();
		} catch (IOException | JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
            e.printStackTrace();
        }
	}
	


	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		Logger.log("onUpgrade oldVersion "+oldVersion+" newVersion "+newVersion);

		Logger.log(TAG+" upgrading database");
		try {
			// Both sync timestamps are replaced with 0 in the preference table before the drops,
			// and the loop below leaves that table standing.
			insertPreference(database,"sync_date_time",0L);
			insertPreference(database,"sync_ground_date_time",0L);

			String[] dropTableQueries = sqlReader.readDropQueries();

			Logger.log("dropTableQueries size "+dropTableQueries.length);
			Logger.log("dropTableQueries "+dropTableQueries);

			for(String query : dropTableQueries) {
				
				Logger.log(TAG+" dropping table:\n"+query);

                // The match is by substring, so any drop query whose text contains
                // tbl_AppPreference anywhere is skipped.
                if (query.contains("tbl_AppPreference")) {
                    // preferences survive the upgrade
                } else {
                    database.execSQL(query);
                }

				
			}
			Logger.log(TAG+" tables are dropped...");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
            e.printStackTrace();
        }
		// This call sits outside the try, so onCreate runs even when reading or executing the drop
		// queries failed partway.
		onCreate(database);
	}
	 

	@Override
	public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		// This override replaces SQLiteOpenHelper's default, which throws on a downgrade. Opening
		// a version 66 file with this helper gets the same reset, drop and rebuild as an upgrade.
		onUpgrade(database, oldVersion, newVersion);
	}
}
