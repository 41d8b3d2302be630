/*
 * Declares a sink for sending an optional log message.
 */
package com.evtetra.sdk.core.repository.log

interface LogRepository {
    fun sendLog(message: String?)
}
