/*
 * Request body for checking a flash call, sending phone number, reference and country code as
 * non-null strings under Gson-annotated keys.
 */
package com.evtetra.sdk.core.model.request.otp

import com.google.gson.annotations.SerializedName
import com.evtetra.sdk.core.network.BaseRequest

data class CheckFlashCallRequest(
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("reference") val reference: String,
    @SerializedName("countryCode") val countryCode: String) : BaseRequest()
