/*
 * Nullable phone number, country code and reference, made Parcelable by the Parcelize plugin.
 */
package com.evtetra.sdk.core.model.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtpExpireEvent(
    val phoneNumber: String?,
    val countryCode: String?,
    val reference: String?
) : Parcelable
