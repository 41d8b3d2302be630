/*
 * Request body for sending a call; Gson writes each field under the key named in its
 * SerializedName annotation.
 */
package com.evtetra.sdk.core.model.request.otp

import com.google.gson.annotations.SerializedName
import com.evtetra.sdk.core.network.BaseRequest

data class SendCallRequest(
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("mnc") val mnc: String,
    @SerializedName("mcc") val mcc: String
) : BaseRequest()
