/*
 * Empty open supertype that CheckResult and StartResult extend as payload models.
 */
package com.evtetra.sdk.core.network

import androidx.annotation.Keep

@Keep
open class BaseResult
