/*
 * Request body for checking a code, sending phone number, reference, the code itself and country
 * code, each a non-null string with an explicit Gson key.
 */
package com.evtetra.sdk.core.model.request.otp

import com.google.gson.annotations.SerializedName
import com.evtetra.sdk.core.network.BaseRequest

data class CheckOtpRequest(
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("reference") val reference: String,
    @SerializedName("code") val code: String,
    @SerializedName("countryCode") val countryCode: String) : BaseRequest()
