package com.evtetra.sdk.core.util

import com.evtetra.sdk.base.EvteTraError
import com.evtetra.sdk.core.network.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs action with the data of a success and returns the resource unchanged. */
inline fun <T> Resource<T>.onSuccessResource(action: (T) -> Unit): Resource<T> {
    if (this is Resource.Success) action(data)
    return this
}

/** Runs action with the error of a failure and returns the resource unchanged. */
inline fun <T> Resource<T>.onErrorResource(action: (EvteTraError) -> Unit): Resource<T> {
    if (this is Resource.Error) action(error)
    return this
}

suspend fun <T> Resource<T>.onSuccessResourceSuspend(action: suspend (T) -> Unit): Resource<T> {
    if (this is Resource.Success) action(data)
    return this
}

suspend fun <T> Resource<T>.onErrorResourceSuspend(action: suspend (EvteTraError) -> Unit): Resource<T> {
    if (this is Resource.Error) action(error)
    return this
}

/** Runs action in scope after delayMillis. */
fun runDelayed(scope: CoroutineScope, delayMillis: Long, action: () -> Unit): Job =
    scope.launch {
        delay(delayMillis)
        action()
    }
