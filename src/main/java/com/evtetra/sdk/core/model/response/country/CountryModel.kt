/*
 * Country entry of the country list reply, mapped by Gson from JSON keys with the same names.
 */
package com.evtetra.sdk.core.model.response.country

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CountryModel(
    @SerializedName("countryCode")
    @Keep
    val countryCode: String,
    @SerializedName("phoneCode")
    @Keep
    val phoneCode: String,
    @SerializedName("title")
    @Keep
    val title: String,
    @SerializedName("inbound")
    @Keep
    val inbound: Boolean,
    @SerializedName("flashCall")
    @Keep
    val flashCall: Boolean,
)
