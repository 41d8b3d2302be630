/*
 * Sets up a separately named Firebase app from a comma-separated key in the manifest metadata, and
 * serves the ad config as a Remote Config string. initialize or getInstance creates the single
 * instance and runs initFirebase. initFirebase sets the static initialized flag only when the key
 * is present and has at least three parts. get then fetches and activates values and reports to a
 * ConfigFetchListener on a background executor, logging a warning when the fetched minimum version
 * is above the built-in threshold. getAdConfig reads the value stored under the package-derived
 * key, and returns null until initialization succeeds.
 */
package com.lanbeto.ads.rc;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.lanbeto.ads.config.AdConfigRepository;
import com.lanbeto.ads.util.Utils;
import com.lanbeto.lifecycle.LanbeToConfiguration;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 *  This Singleton creator class for Firebase Remote Config.
 */
public class RCFetcher implements AdConfigRepository {
    public static RCFetcher instance;

    /**
     * Set only at the end of a successful initFirebase; get and getAdConfig check it before using
     * remoteConfig, which stays null otherwise.
     */
    public static boolean initialized;

    /**
     * Remote Config key for the ad config: the package name in lower case with dots turned into
     * underscores, so com.Example.App becomes com_example_app.
     */
    public String packagePrefix = "";

    /**
     * Name for the FirebaseApp, which keeps it apart from the default app; it includes the month,
     * day, year and hour at which the object was built.
     */
    public final String appName = "lanbeto_app_" + new SimpleDateFormat("MM_dd_yyyy_HH").format(new Date());

    public FirebaseRemoteConfig remoteConfig;

    private final ExecutorService fetchExecutor = Executors.newSingleThreadExecutor();

    private void onFetchSuccess(ConfigFetchListener listener, Boolean success) {
        Log.i("lanbeto", "success");
        warnIfOutdated();
        listener.onSuccess();
    }

    public static void onFetchFailure(ConfigFetchListener listener, Exception e) {
        Log.i("lanbeto", "fail");
        listener.onFailed();
    }

    /**
     * Lazily creates the instance from the application held by LanbeToConfiguration when none
     * exists yet.
     */
    public static RCFetcher getInstance() {
        if (instance == null) {
            initialize(LanbeToConfiguration.getInstance().getApplication());
        }

        return instance;
    }

    public static void initialize(Context context) {
        if(instance != null) return;

        instance = new RCFetcher();
        instance.initFirebase(context);
    }

    /**
     * Fallbacks used before any fetch: an empty ad config and a minimum version of 0, which never
     * triggers the outdated warning.
     */
    public final Map<String, Object> defaultConfig() {
        Map<String, Object> map = new HashMap<>();
        map.put(packagePrefix, "");
        map.put("library_min_version" , 0);
        map.put("library_min_warning_main", "LANBETO : WARNING");
        map.put("library_min_warning_sub", "UPDATE LIBRARY");
        return map;
    }

    public final void initFirebase(Context context) {
        String config = Utils.getMetadata("com.lanbeto.config.key", context);
        if (config == null || config.isEmpty()) {
            Log.e("lanbeto", "Lanbeto Config key is missing. Please contact support for keys.");
            if(LanbeToConfiguration.getInstance().getDebugMode()) {
                Toast.makeText(context, "Lanbeto Config key is missing. Please contact support for keys", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Expected format: projectId,apiKey,applicationId
        String[] keys = config.split(",");
        // Set before the length check, so an invalid key still yields a prefix while initialized
        // stays false.
        packagePrefix = LanbeToConfiguration.getInstance().getApplication().getPackageName()
                .toLowerCase()
                .replace(".", "_");
        // Only the first three parts are used; any extra parts are ignored.
        if (keys.length < 3) {
            Log.e("lanbeto", "Lanbeto Config key is invalid. Please contact support for keys");
            if(LanbeToConfiguration.getInstance().getDebugMode()) {
                Toast.makeText(context, "Lanbeto Config key is invalid. Please contact support for keys.", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                .setProjectId(keys[0])
                .setApiKey(keys[1])
                .setApplicationId(keys[2]).build(), appName);

        // Initialize Firebase Remote Config.
        remoteConfig = FirebaseRemoteConfig.getInstance(FirebaseApp.getInstance(appName));

        // Define Firebase Remote Config Settings.
        FirebaseRemoteConfigSettings firebaseRemoteConfigSettings =
                new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(15 * 60)
                        .build();

        // Define default config values. Defaults are used when fetched config values are not
        // available.
        remoteConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings);

        remoteConfig.setDefaultsAsync(defaultConfig());
        initialized = true;
    }

    public final void warnIfOutdated() {
        // Reads the activated values, so with only the defaults (version 0) nothing is logged.
        if (remoteConfig.getLong("library_min_version") > 231L) {
            String main = remoteConfig.getString("library_min_warning_main");
            String sub = remoteConfig.getString("library_min_warning_sub");
            Log.e("lanbeto", " \n\n\n\n\n" +
                    "============================================================\n " +
                    main + " \n "+sub+" \n" +
                    "============================================================\n\n\n\n\n\n ");
        }
    }

    public void get(ConfigFetchListener listener) {
        // Without a completed initFirebase, remoteConfig is null, so the listener fails at once on
        // the calling thread.
        if(!initialized) {
            Log.i("lanbeto", "not initialized");
            listener.onFailed();
            return;
        }
        // All calls share one single-thread executor, so the listener runs on a background
        // thread, not the main thread.
        remoteConfig.fetchAndActivate()
                .addOnSuccessListener(fetchExecutor,
                        success -> this.onFetchSuccess(listener, success))
                .addOnFailureListener(fetchExecutor,
                        fail -> onFetchFailure(listener, fail));
    }

    @Override
    public String getAdConfig() {
        if(!initialized) return null;
        return remoteConfig.getString(packagePrefix);
    }

    @Override
    public boolean needDecode() {
        return false;
    }
}
