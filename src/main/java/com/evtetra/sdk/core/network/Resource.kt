package com.evtetra.sdk.core.network

import com.evtetra.sdk.base.EvteTraError

/**
 * Result of a network call: exactly one of Success with data or Error with a EvteTraError.
 */
sealed class Resource<out T> {
    data class Success<out T : Any>(val data: T) : Resource<T>()
    data class Error(val error: EvteTraError) : Resource<Nothing>()
}
