/*
 * Parcelable send-call payload that Gson fills from the reference, timeout and phoneNumber keys.
 */
package com.evtetra.sdk.core.model.response.call

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.evtetra.sdk.core.network.BaseResult
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SendCallResult(
    @SerializedName("reference")
    @Keep
    val reference: String? = null,
    @SerializedName("timeout")
    @Keep
    val timeout: Int,
    @SerializedName("phoneNumber")
    @Keep
    val phoneNumber: String,
) : BaseResult(), Parcelable
