/*
 * Stores key/value settings as rows in the tbl_AppPreference SQLite table. The typed put methods
 * all pass through insertValue, which builds a ContentValues row and hands it to the application's
 * localStore. The typed get methods all pass through getValue, which reads the value column as
 * text; they then parse it or fall back to a default. Reads and deletes create a database helper
 * from the application instance when none is set, store the opened writable database in the shared
 * database field, and wrap their work in a transaction. Database failures in these helpers are
 * printed rather than thrown.
 */
package com.norvirex.android.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.database.NorviRexContract;
import app.database.NorvirexDatabaseHelper;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.WeakHashMap;

import org.json.JSONException;

public class PreferenceUtil {
    public static WeakHashMap<String, PreferenceUtil> instances = new WeakHashMap<>();
    /**
     * Reassigned by every read or delete to the connection that call opened.
     */
    public SQLiteDatabase database;
    public NorvirexDatabaseHelper dbHelper;

    public PreferenceUtil(Context context) throws IOException, JSONException {
        dbHelper = new NorvirexDatabaseHelper(context);
    }

    /**
     * Creates a fresh instance on each call; if the constructor throws, the stack trace is printed
     * and null is returned.
     */
    public static PreferenceUtil getInstance(Context ctx, String name) {
        PreferenceUtil result = null;
        try {
            result = new PreferenceUtil(ctx);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;

    }

    public final void deleteAllPreferences() {
        try {
            // Falls back to a helper built on the application instance when dbHelper is not set.
            if (dbHelper == null) {
                dbHelper = new NorvirexDatabaseHelper(NorviRex.getInstance());
            }
            database = dbHelper.getWritableDatabase();

            // The delete only commits if setTransactionSuccessful is reached; if an exception is
            // thrown before it, endTransaction rolls the work back.
            database.beginTransaction();


            String sql = "DELETE FROM tbl_AppPreference";
            database.execSQL(sql);

            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

    }

    public final void deleteByKey(String key) {
        try {
            if (dbHelper == null) {
                dbHelper = new NorvirexDatabaseHelper(NorviRex.getInstance());
            }
            database = dbHelper.getWritableDatabase();
            database.beginTransaction();

            // Bound parameter; String.valueOf turns a null key into the literal text "null".
            String where = NorviRexContract.AppPreference.C_KEY + "==?";
            database.delete(NorviRexContract.AppPreference.TABLE, where, new String[]{String.valueOf(key)});
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

    }

    /**
     * Returns the value column of the first matching row as text, or "" when no row matches; a
     * stored SQL NULL comes back as null.
     */
    public final Object getValue(String key) {
        String C_VALUE = "";
        try {
            if (dbHelper == null) {
                dbHelper = new NorvirexDatabaseHelper(NorviRex.getInstance());
            }

            database = dbHelper.getWritableDatabase();
            try {
                database.beginTransaction();
                String query = "SELECT *  FROM tbl_AppPreference WHERE key=?";

                Cursor cur = database.rawQuery(query, new String[]{String.valueOf(key)});

                // Only the first row the query returns is used, so if a key has more than one row
                // the others are ignored.
                if (cur != null && cur.getCount() > 0) {
                    cur.moveToFirst();


                    int col_value = cur.getColumnIndex(NorviRexContract.AppPreference.C_VALUE);

                    C_VALUE = cur.getString(col_value);
                }
                cur.close();
                database.setTransactionSuccessful();
            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                database.endTransaction();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }


        return C_VALUE;


    }

    public void clearAll() {
        deleteAllPreferences();
    }

    /**
     * Only Boolean, String, Long, Integer and Double values set the value column; null or any
     * other type inserts the key with no value.
     */
    public final void insertValue(String key, Object value) {

        ContentValues cv = new ContentValues();
        cv.put(NorviRexContract.AppPreference.C_KEY, key);
        if (value instanceof Boolean) {
            cv.put(NorviRexContract.AppPreference.C_VALUE, (Boolean) value);
        } else if (value instanceof String) {
            cv.put(NorviRexContract.AppPreference.C_VALUE, (String) value);
        } else if (value instanceof Long) {
            cv.put(NorviRexContract.AppPreference.C_VALUE, (Long) value);
        } else if (value instanceof Integer) {
            cv.put(NorviRexContract.AppPreference.C_VALUE, (Integer) value);
        } else if (value instanceof Double) {
            cv.put(NorviRexContract.AppPreference.C_VALUE, (Double) value);
        }
        // Inserts through the application's localStore rather than through this object's dbHelper.
        NorviRex.getInstance().localStore.insertRows(NorviRexContract.AppPreference.TABLE, new ContentValues[]{cv});
    }

    /**
     * A missing or empty value gives defaultValue; any other text except "0" (case-insensitive) is
     * true, so "1" gives true and "0" gives false.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        String object = (String) getValue(key);
        if (object == null || object.equalsIgnoreCase("")) {
            return defaultValue;
        }

        return !object.equalsIgnoreCase("0");
    }

    /**
     * A missing or empty value gives 0; stored text such as "2.5" parses to 2.5, and non-numeric
     * text throws NumberFormatException to the caller.
     */
    public double getDouble(String key) {

        Object object = getValue(key);
        Logger.d("obj " + object);
        if (object == null || String.valueOf(object).equalsIgnoreCase("")) {
            return 0;
        }
        if (object instanceof String) {
            return Double.parseDouble(object.toString());
        }
        return (Double) object;
    }

    /**
     * A missing or empty value gives 0; "12" parses to 12, while text such as "12.0" throws
     * NumberFormatException.
     */
    public int getInteger(String key) {
        int n = 0;
        Object object = getValue(key);
        if (object == null) {
            return n;
        }
        if (String.valueOf(object).equalsIgnoreCase("")) {
            return 0;
        }
        if (object instanceof String) {
            return Integer.parseInt(object.toString());
        }
        return (Integer) object;
    }

    /**
     * The int default is widened to long; "42" parses to 42L.
     */
    public long getLong(String key, int defaultValue) {
        Object object = getValue(key);
        if (object == null || String.valueOf(object).equalsIgnoreCase("")) {
            return defaultValue;
        }
        return Long.parseLong(object.toString());
    }

    /**
     * Returns "" rather than null when the key has no row.
     */
    public String getString(String key) {
        return (String) getValue(key);
    }

    public void putBoolean(String key, boolean value) {
        insertValue(key, value);
    }

    public void putDouble(String key, Double value) {
        insertValue(key, value);
    }

    public void putInteger(String key, Integer value) {
        insertValue(key, value);
    }

    public void putLong(String key, Long value) {
        insertValue(key, value);
    }

    public void putString(String key, String value) {
        insertValue(key, value);
    }

    public void removePreference(String key) {
        deleteByKey(key);
    }

    /**
     * Only an empty result falls back to defaultValue; because String.valueOf(null) is "null", a
     * stored SQL NULL is returned as null.
     */
    public String getString(String key, String defaultValue) {
        Object object = getValue(key);
        if (String.valueOf(object).equalsIgnoreCase("")) {
            return defaultValue;
        }
        return (String) object;
    }

    /**
     * Same parsing as getInteger(String), but a missing or empty value returns defaultValue
     * instead of 0.
     */
    public int getInteger(String key, int defaultValue) {
        Object object = getValue(key);
        if (object == null) {
            return defaultValue;
        }

        if (String.valueOf(object).equalsIgnoreCase("")) {
            return defaultValue;
        }
        if (object instanceof String) {
            return Integer.parseInt(object.toString());
        }
        return (Integer) object;
    }
}
