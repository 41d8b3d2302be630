// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): only the members the app calls. No ads are served: every load fails with no fill.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** The initialization state of the ad network adapters, by adapter name. */
public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
