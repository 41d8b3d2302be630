/*
 * Turns a stored ad configuration into a vetted JSON string and hands it to the mediation adapter,
 * and separately starts the Google Mobile Ads and Audience Network SDKs. The config path runs
 * readAdConfig/prepareAdConfig (trim and optional double Base64 decode), then
 * validateAdConfig/filterAdConfig (parse, and possibly strip ad units), on a background thread
 * started by applyConfig. That thread then waits for a last activity before initializing the
 * adapter on the main thread. Shared state is the one-shot initialized flag and a static Gson used
 * for re-serialising stripped configs.
 */
package com.lanbeto.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbeto.ads.config.AdConfigRepository;
import com.lanbeto.ads.mediation.KempaAdConfig;
import com.lanbeto.ads.mediation.KempaAdNetwork;
import com.lanbeto.ads.mediation.KempaAdUnit;
import com.lanbeto.ads.mediation.KempaMediationAdapter;
import com.lanbeto.ads.util.Utils;
import com.lanbeto.lifecycle.LanbetoBooter;
import com.lanbeto.lifecycle.LanbetoLifeCycleListener;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

public class ADLibraryInitializor {

    public static String readAdConfig(AdConfigRepository repository) {
        return prepareAdConfig(repository);
    }

    /**
     * One-shot guard for initialize; once set to true it is never reset here, so SDK setup runs at
     * most once per process.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * The synchronized lock only covers starting the thread; the reading, sleeping and polling all
     * run on the new thread, so callers return at once.
     */
    public static synchronized void applyConfig(final AdConfigRepository repository) {
        new Thread() {
            @Override
            public void run() {
                String adConfig = validateAdConfig(readAdConfig(repository));
                // A null config skips mediation entirely: after a one-second pause the booter's
                // callbacks are started instead.
                if (!hasAdConfig(adConfig)) {
                    Utils.sleep(1000L);
                    LanbetoBooter.initWithCallbacks();
                    return;
                }

                // config prepared, waiting for the last activity
                int waitCount = 0;
                Activity activity;
                // Polls at most 10 times, sleeping 1000 ms after each miss, so the wait is bounded
                // at about 10 seconds before giving up.
                do {
                    activity = LanbetoLifeCycleListener.getInstance() != null ? LanbetoLifeCycleListener
                            .getInstance().getLastActivity() : null;
                    if (activity == null) {
                        Utils.sleep(1000L);
                    }
                    waitCount++;
                } while (activity == null && waitCount < 10);

                // Without an activity the config is parked as pending on the adapter; with one,
                // initialize is posted to the main looper so the adapter runs on the UI thread.
                if (activity == null) {
                    KempaMediationAdapter.setPendingConfiguration(adConfig);
                    Log.d("ruiv", "Exited mediation due to non init of lastActivity");
                } else {
                    new Handler(Looper.getMainLooper())
                            .post(() -> KempaMediationAdapter.initialize(adConfig));
                }
            }
        }.start();
    }

    public static String validateAdConfig(String adConfig) {
        return filterAdConfig(adConfig);
    }

    @Nullable
    public static String prepareAdConfig(AdConfigRepository repository) {
        // A null config passes through as null; in decode mode it is trimmed and decoded,
        // otherwise blank becomes null and anything else is trimmed, e.g. "  {..}  " becomes
        // "{..}".
        String adConfig = repository.getAdConfig();
        if (isNonNull(adConfig)) {
            if (repository.needDecode()) {
                adConfig = decodeBase64(adConfig.trim());
            } else if (Utils.isBlank(adConfig)) {
                adConfig = null;
            } else {
                adConfig = adConfig.trim();
            }
        }
        return adConfig;
    }

    public static boolean hasAdConfig(String adConfig) {
        return isNonNull(adConfig);
    }

    /**
     * Blank input or any decoding failure yields null instead of an exception.
     */
    public static String decodeBase64(String raw) {
        String json;
        if (Utils.isBlank(raw)) {
            json = null;
        } else {
            try {
                byte[] data = Base64.decode(raw, Base64.DEFAULT);
                // The input is Base64-decoded twice, so the stored text must be Base64 of a Base64
                // string.
                data = Base64.decode(data, Base64.DEFAULT);
                json = new String(data);
            } catch (Exception e) {
                json = null;
            }
        }
        return json;
    }

    public static String filterAdConfig(String json) {
        if (json == null) {
            return null;
        }

        try {
            Gson gson = new Gson();
            KempaAdConfig cfg = gson.fromJson(json, KempaAdConfig.class);

            Log.w("lanbeto", "config received - " + cfg.getVersion());
            // Any of three conditions disables serving: a minimum library version above 231, 231
            // in the disabled list, or the device's default timezone ID in the disabled-timezone
            // list.
            if (cfg.getMinLibraryVersion() > 231
                    || cfg.getDisabledLibraryVersion().contains(231)
                    || cfg.getDisabledTimezones().contains(TimeZone.getDefault().getID())) {
                Log.e("lanbeto",
                        " You are currently using obsolete version of LanbeTo library. Please update it to serve ads.  ");
                // strip all ad units so nothing is served
                for (KempaAdNetwork adNetwork : cfg.getAdNetworks()) {
                    adNetwork.setKempaAdUnits(new HashSet<>());
                }

                // The stripped config is re-serialised, so callers still get non-null JSON, but
                // with no units to serve.
                return ADLibraryInitializor.gson.toJson(cfg);
            }
            int count = 0;
            for (KempaAdNetwork network : cfg.getAdNetworks()) {
                for (KempaAdUnit adUnit : network.getKempaAdUnits()) {
                    // Counts units with an eCPM above -1 and a non-empty unit id; the total is
                    // only logged.
                    count += (adUnit.getEcpm() * 1.0f) > -1 && adUnit.getAdUnit().length() > 0 ? 1 : 0;
                }
            }

            Log.w("lanbeto", "count -> " + count);

        } catch (Throwable th) {
            Log.d("lanbeto",
                    "invalid ad config detected. Sleep for 30 seconds before retrying");
            // 10 * 60 * 1000 = 600000 ms, so the calling thread is blocked for ten minutes before
            // null is returned.
            Utils.sleep(10 * 60 * 1000L);
            json = null;
        }
        return json;
    }

    public static synchronized void initialize(Context context, RequestConfiguration configuration) {

        if (initialized.getAndSet(true)) {
            return;
        }
        // The request configuration is set before initialize so it applies from SDK start-up.
        MobileAds.setRequestConfiguration(configuration);
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        AudienceNetworkAds.initialize(context);
    }

    public static boolean isNonNull(String adConfig) {
        return adConfig != null;
    }

    /**
     * Shared instance used only to re-serialise a config whose ad units were stripped.
     */
    public static Gson gson = new Gson();
}
