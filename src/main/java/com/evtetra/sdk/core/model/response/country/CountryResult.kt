/*
 * Country list payload: Gson fills list from the JSON key list, one CountryModel per element.
 */
package com.evtetra.sdk.core.model.response.country

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.evtetra.sdk.core.network.BaseResult

@Keep
data class CountryResult(
    @SerializedName("list")
    @Keep
    val list: List<CountryModel>,
) : BaseResult()
