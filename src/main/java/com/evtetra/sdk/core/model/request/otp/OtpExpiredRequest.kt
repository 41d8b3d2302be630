/*
 * Request body whose phone number and country code may be null, unlike the other request bodies
 * shown alongside it.
 */
package com.evtetra.sdk.core.model.request.otp

import com.google.gson.annotations.SerializedName
import com.evtetra.sdk.core.network.BaseRequest

data class OtpExpiredRequest(
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("countryCode") val countryCode: String?
) : BaseRequest()
