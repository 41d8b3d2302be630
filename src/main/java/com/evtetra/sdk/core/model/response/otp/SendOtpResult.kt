/*
 * Parcelable, Gson-mapped payload for a sent OTP: reference, timeout, phone number, code length
 * (JSON key "length") and an optional nested InboundModel.
 */
package com.evtetra.sdk.core.model.response.otp

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.evtetra.sdk.core.network.BaseResult
import kotlinx.parcelize.Parcelize

/**
 * Only reference has a default, so Kotlin callers must pass the other fields.
 */
@Keep
@Parcelize
internal data class SendOtpResult(
    @SerializedName("reference")
    @Keep
    val reference: String? = null,

    @SerializedName("timeout")
    @Keep
    val timeout: Int?,

    @SerializedName("phoneNumber")
    @Keep
    val phoneNumber: String?,

    @SerializedName("length")
    @Keep
    val otpCodeLength: Int?,

    @SerializedName("inbound")
    @Keep
    val inboundModel: InboundModel?,
) : BaseResult(), Parcelable
