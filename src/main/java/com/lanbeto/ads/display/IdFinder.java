/*
 * Finds one device identifier per process and hands it to callers. initialize starts a background
 * thread that reads the advertising id. If that id is blank, is made only of dashes and zeros, or
 * the lookup throws, the Firebase installation id is used with an "fb:" prefix. If that is empty,
 * the device signature is used with an "sg:" prefix. The first non-blank id is taken under the
 * instance lock, stored in uniqueId and passed to every listener queued by getUniqueId.
 */
package com.lanbeto.ads.display;

import android.content.Context;

import androidx.annotation.Keep;

import com.lanbeto.lifecycle.LanbeToConfiguration;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

@Keep
public class IdFinder {

    /**
     * Holds the raw advertising id from the last read, even one that was rejected; it is empty
     * until fetchAdId runs.
     */
    private static AtomicReference<String> adId = new AtomicReference<>("");
    /**
     * Caches the Firebase id after a successful task, so later getFbId calls answer at once.
     */
    private static AtomicReference<String> fbId = new AtomicReference<>("");

    private static IdFinder instance;
    private static AtomicReference<String> uniqueId = new AtomicReference<>("");
    private ArrayList<IdOnFound> listeners = new ArrayList<>();

    static {
        instance = new IdFinder();
    }

    public static IdFinder getInstance() {
        return instance;
    }

    public static void initialize(Context context) {
        LanbeToConfiguration.log("libApi : initialize");
        getInstance().findId(context);
    }

    private void useSignature() {
        idFound("sg:" + DeviceSignature.getInstance().getSignature());
    }

    public String getAdId() {
        return adId.get();
    }

    private void fetchAdId(Context context) {
        try {
            String tempId = "";
            AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (idInfo != null) {
                tempId = idInfo.getId();
            }

            // The id is stored before it is checked, so getAdId returns the raw value even when it
            // is rejected.
            adId.set(tempId);

            String id = tempId;
            // An id made only of dashes and zeros is treated as unavailable
            String sanitized = id.replace("-", "").replace("0", "").trim();

            if (sanitized.length() > 0) {
                idFound(id);
                return;
            }
        } catch (Throwable e) {
        }
        findFirebaseId();
    }

    private void findAdId(Context context) {
        // The advertising id lookup blocks and must stay off the main thread, so it runs on a new
        // thread.
        new Thread(() -> fetchAdId(context)).start();
    }

    private void findId(Context context) {
        // A second call made before the first lookup finishes starts another thread, but idFound
        // keeps only the first id.
        if (uniqueId.get().length() > 0) {
            return;
        }

        findAdId(context);
    }

    private synchronized void idFound(String id) {
        if (id == null || id.trim().length() == 0) {
            return;
        }

        // Later ids are dropped, so the advertising id, the Firebase id and the signature never
        // overwrite one another.
        if (uniqueId.get().length() > 0) {
            return;
        }

        uniqueId.set(id.trim());

        for (IdOnFound idOnFound : listeners) {
            idOnFound.onFound(id.trim());
        }

        // Each listener is notified once and then released; later callers are answered directly
        // from uniqueId.
        listeners.clear();
    }

    public void getFbId(final IdOnFound iFound) {
        if (fbId.get().length() > 0) {
            iFound.onFound(fbId.get());
            return;
        }

        try {
            if (FirebaseInstallations.getInstance() != null) {
                // The result arrives later through onFirebaseTask; returning here skips the empty
                // fallback below.
                FirebaseInstallations.getInstance().getId().addOnCompleteListener(task -> onFirebaseTask(iFound, task));
                return;
            }
        } catch (Throwable ignored) {
        }

        iFound.onFound("");
    }

    private void handleFirebaseId(String id) {
        if (id.length() > 0) {
            idFound("fb:" + id);
        } else {
            useSignature();
        }
    }

    private static void onFirebaseTask(IdOnFound iFound, Task task) {
        if (task.isSuccessful()) {
            // The id is trimmed before caching; a failed task reports "" without caching anything,
            // so the next call tries again.
            fbId.set(((String) task.getResult()).trim());
            iFound.onFound(fbId.get());
        } else {
            iFound.onFound("");
        }
    }

    private void findFirebaseId() {
        getFbId(s -> handleFirebaseId(s));
    }

    public synchronized void getUniqueId(IdOnFound idOnFound) {
        if (uniqueId.get().length() > 0) {
            idOnFound.onFound(uniqueId.get());
        } else {
            // Waits for the first id found; the list is guarded by the same lock as idFound.
            listeners.add(idOnFound);
        }
    }
}
