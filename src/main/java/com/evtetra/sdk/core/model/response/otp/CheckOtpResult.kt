/*
 * Gson-mapped result of an OTP check, carrying a session id and a validation flag that may be
 * true, false or null.
 */
package com.evtetra.sdk.core.model.response.otp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.evtetra.sdk.core.network.BaseResult

/**
 * Every field defaults to null, so Kotlin generates a no-argument constructor.
 */
@Keep
internal data class CheckOtpResult(
    @SerializedName("sessionId")
    @Keep
    val sessionId: String? = null,

    @SerializedName("validationStatus")
    @Keep
    val validationStatus: Boolean? = null,

) : BaseResult()
