package com.evtetra.sdk

import androidx.annotation.Keep

import com.evtetra.sdk.base.EvteTraError

/**
 * Receives the single outcome of a verification: a session id on success, or a EvteTraError on
 * failure or cancellation.
 */
@Keep
interface VerifyCompleteListener {
    fun onSuccess(sessionId: String)
    fun onFail(error: EvteTraError)
}
