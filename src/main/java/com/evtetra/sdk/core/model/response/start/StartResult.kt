/*
 * Start payload with a deeplink and a reference; either is null when the JSON omits it.
 */
package com.evtetra.sdk.core.model.response.start

import com.google.gson.annotations.SerializedName
import com.evtetra.sdk.core.network.BaseResult

data class StartResult(
    @SerializedName("deeplink")
    val deeplink: String? = null,
    @SerializedName("reference")
    val reference: String? = null
) : BaseResult()
