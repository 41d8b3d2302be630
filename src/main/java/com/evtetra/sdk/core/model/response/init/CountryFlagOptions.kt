/*
 * Gson model holding the country flag url and image extension values.
 */
package com.evtetra.sdk.core.model.response.init

import com.google.gson.annotations.SerializedName

internal data class CountryFlagOptions(
    @SerializedName("url")
    val countryFlagsBaseUrl: String,
    @SerializedName("extension")
    val imageExtension: String
)
