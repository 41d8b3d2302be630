package com.norvirex.norvirex.booking;

import com.norvirex.norvirex.marketplace.OnCallBackResponse;

/**
 * Callback for the promote dialog that ignores both results.
 */
public final class NoOpCallback implements OnCallBackResponse {
    @Override
    public void doOnSuccess(Object data) {
        // No-op
    }

    @Override
    public void doOnError(Object data) {
        // No-op
    }
}
