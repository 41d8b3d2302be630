/*
 * The retrying set allows at most one pending retry per ad. adFailed adds the ad and schedules a
 * task on ThreadFactory after the configured delay. That task removes the ad from the set and
 * calls loadAd on the UI thread. adLoaded removes the ad too, so a later failure starts a new
 * retry.
 */
package com.lanbeto.ads.mediation;

import com.lanbeto.ads.KempaAd;
import com.lanbeto.ads.error.ADError;
import com.lanbeto.ads.util.Action;
import com.lanbeto.ads.util.ThreadFactory;
import com.lanbeto.ads.util.Utils;
import com.lanbeto.lifecycle.LanbeToConfiguration;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Loads an ad again, after the configured retry delay, when it failed for no fill or a network problem. */
public class FillRetryManager {
    private static final FillRetryManager instance = new FillRetryManager();
    private final Set<KempaAd> retrying = Collections.synchronizedSet(new HashSet<KempaAd>());

    public static FillRetryManager getInstance() {
        return instance;
    }

    public void adLoaded(KempaAd ad) {
        retrying.remove(ad);
    }

    public void adFailed(final KempaAd ad, ADError error) {
        // FATAL errors are never retried. add returns false when a retry is already pending, so
        // failures during the wait do not stack more retries.
        if (error == ADError.FATAL || !retrying.add(ad)) {
            return;
        }
        long delay = LanbeToConfiguration.getInstance().retryDelayWithManager();
        ThreadFactory.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                // The ad leaves the set before reloading, so if that reload fails it can be
                // scheduled again.
                retrying.remove(ad);
                Utils.runOnUi(new Action() {
                    @Override
                    public void doAction() {
                        ad.loadAd();
                    }
                });
            }
        }, delay);
    }
}
