/*
 * Writes messages to Android logcat under one fixed tag, but only while isEnabled is true. Because
 * it starts false, every call does nothing until a caller turns it on.
 */
package com.evtetra.sdk.core.util

import android.util.Log
import com.evtetra.sdk.core.network.RequestHeader

object Logger {

    private const val TAG = "EvteTra"
    var isEnabled: Boolean = false

    fun info(message: String?) {
        // Null messages are dropped silently here and in debug, error and warn; verbose takes only
        // non-null strings.
        if (isEnabled) message?.let { Log.i(TAG, it) }
    }

    fun debug(message: String?) {
        if (isEnabled) message?.let { Log.d(TAG, it) }
    }

    fun error(message: String?) {
        if (isEnabled) message?.let { Log.e(TAG, it) }
    }

    fun warn(message: String?) {
        if (isEnabled) message?.let { Log.w(TAG, it) }
    }

    fun verbose(message: String) {
        if (isEnabled) Log.v(TAG, message)
    }

    fun printNetworkRequest(
        request: String,
        header: RequestHeader
    ) {
    }

}
