package com.norvirex.norvirex.booking;

import callback.ResponseCallback;

/**
 * Callback for the promote dialog that ignores both results.
 */
public final class NoOpCallback implements ResponseCallback {
    @Override
    public void onSuccess(Object data) {
        // No-op
    }

    @Override
    public void onFailure(Object data) {
        // No-op
    }
}
