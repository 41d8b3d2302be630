/*
 * Gson model of two optional URLs, left null when absent from JSON.
 */
package com.evtetra.sdk.core.model

import com.google.gson.annotations.SerializedName

data class LocalizationSettings(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("defaultUrl")
    val defaultUrl: String? = null
)
