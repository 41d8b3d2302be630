/*
 * Request body for start; the Kotlin property validationApp is written to JSON under the key app.
 */
package com.evtetra.sdk.core.model.request.start

import com.google.gson.annotations.SerializedName
import com.evtetra.sdk.core.network.BaseRequest

data class StartRequest(
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("app") val validationApp: String
) : BaseRequest()
