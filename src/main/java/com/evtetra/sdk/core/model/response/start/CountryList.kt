/*
 * Gson model of one country entry, with code, phone code and name; each field defaults to null
 * when the JSON omits it.
 */
package com.evtetra.sdk.core.model.response.start

import com.google.gson.annotations.SerializedName

data class CountryList(
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("phoneCode")
    val phoneCode: String? = null,
    @SerializedName("countryName")
    val countryName: String? = null
)
