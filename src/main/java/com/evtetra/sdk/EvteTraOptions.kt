package com.evtetra.sdk

import androidx.annotation.Keep

import java.util.Locale

/**
 * Configuration options for EvteTra SDK initialization.
 */
@Keep
data class EvteTraOptions(
    @Keep var isLogEnabled: Boolean = true,
    @Keep val evteTraTheme: EvteTraTheme? = null,
    @Keep val locale: Locale? = null
)
