// Stand-in for com.google.android.gms.ads.identifier.AdvertisingIdClient: only the members the app calls.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

/** The advertising id lookup. There is no advertising id service here, so the lookup fails. */
public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("The advertising id service is not available");
    }

    /** An advertising id and whether ad tracking is limited. */
    public static final class Info {
        private final String advertisingId;
        private final boolean limitAdTrackingEnabled;

        public Info(String advertisingId, boolean limitAdTrackingEnabled) {
            this.advertisingId = advertisingId;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return advertisingId;
        }

    }
}
