/*
 * Callback pair that reports whether a remote config fetch succeeded or failed.
 */
package com.lanbeto.ads.rc;

public interface ConfigFetchListener {
    void onSuccess();
    void onFailed();
}
