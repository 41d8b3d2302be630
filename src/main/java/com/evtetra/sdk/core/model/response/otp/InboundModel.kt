/*
 * Parcelable record of the phone number, SMS text and deeplink nested inside SendOtpResult.
 */
package com.evtetra.sdk.core.model.response.otp

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON key "text" fills smsMessage, and no field has a default.
 */
@Parcelize
internal data class InboundModel(
    @SerializedName("phoneNumber")
    @Keep
    val phoneNumber: String,

    @SerializedName("text")
    @Keep
    val smsMessage: String,

    @SerializedName("deeplink")
    @Keep
    val deeplink: String,
) : Parcelable
