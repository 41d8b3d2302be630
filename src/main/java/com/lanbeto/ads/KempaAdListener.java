/*
 * Receives an ad's load result, load errors and completion with reward status.
 */
package com.lanbeto.ads;

import com.lanbeto.ads.error.ADError;

public interface KempaAdListener {
    void onAdCompleted(boolean isRewarded);
    void onAdLoaded();
    void onError(ADError error);
}
