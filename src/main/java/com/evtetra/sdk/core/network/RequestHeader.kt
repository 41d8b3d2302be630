/*
 * Holds request header values keyed by HeaderKey constants.
 */
package com.evtetra.sdk.core.network

data class RequestHeader(
    val headerMap: Map<HeaderKey, String>
)
