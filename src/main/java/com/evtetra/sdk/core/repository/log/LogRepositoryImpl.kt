/*
 * Implements the log-sending contract around an injected API client, checking whether Logger is
 * enabled before acting.
 */
package com.evtetra.sdk.core.repository.log

import android.annotation.SuppressLint
import com.evtetra.sdk.core.network.client.ApiClient
import com.evtetra.sdk.core.util.Logger

@SuppressLint("CheckResult")
class LogRepositoryImpl(
    private val apiClient: ApiClient
)  : LogRepository {
    override fun sendLog(message: String?) {
        if (Logger.isEnabled) {
        }
    }
}
