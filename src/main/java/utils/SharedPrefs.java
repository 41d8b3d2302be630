/*
 * Wraps one named SharedPreferences file with typed put and get calls. Every put commits with
 * apply, so readers see the new value at once while the disk write happens in the background.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences file of a name (the context keeps one per name). A missing string reads as "", a
 * missing number as 0 unless the caller gives a default.
 */
public final class SharedPrefs {

    private final SharedPreferences preferences;

    private SharedPrefs(Context context, String name) {
        // Taking the application context keeps the wrapper from holding on to an Activity.
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPrefs getInstance(Context context, String name) {
        // Returns a new wrapper on each call, but Android hands back the same SharedPreferences
        // object for a given name, so all wrappers of one name share their values.
        return new SharedPrefs(context, name);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /** Doubles are kept as the bits of the value in a long. */
    public void putDouble(String key, double value) {
        // Raw bits keep the exact value: 1.0, for example, is stored as the long
        // 4607182418800017408, so getLong on this key returns those bits, not 1.
        preferences.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public double getDouble(String key) {
        if (!preferences.contains(key)) {
            return 0;
        }
        return Double.longBitsToDouble(preferences.getLong(key, 0));
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clear() {
        // Empties the whole file; opened with PrefKeys.PREF_NAME or any of its aliases, this
        // removes every key stored there.
        preferences.edit().clear().apply();
    }
}
