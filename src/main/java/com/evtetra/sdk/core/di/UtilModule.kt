/*
 * One Gson parser, created on first use and shared by all callers.
 */
package com.evtetra.sdk.core.di

import com.google.gson.Gson

internal object UtilModule {
    val jsonParser: Gson by lazy { Gson() }
}
