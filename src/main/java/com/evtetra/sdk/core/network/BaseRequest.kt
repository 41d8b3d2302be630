package com.evtetra.sdk.core.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.evtetra.sdk.EvteTra

@Keep
open class BaseRequest {
    /**
     * Read once, when each request object is constructed; a later change to EvteTra.p does not
     * alter existing requests.
     */
    @SerializedName("bundleId")
    @Keep
    val bundleId: String? = EvteTra.p
}
