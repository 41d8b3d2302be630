/*
 * POST body that carries a single string under the JSON key "data".
 */
package com.evtetra.sdk.core.network

import com.google.gson.annotations.SerializedName

data class ApiPostBody(
    @SerializedName("data")
    val data: String
)
