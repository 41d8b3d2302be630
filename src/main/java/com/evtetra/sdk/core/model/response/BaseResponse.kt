/*
 * Generic response envelope that Gson fills with optional meta and a result typed by a BaseResult
 * subclass.
 */
package com.evtetra.sdk.core.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.evtetra.sdk.core.model.Meta
import com.evtetra.sdk.core.network.BaseResult

@Keep
open class BaseResponse<T : BaseResult> {

    @SerializedName("meta")
    @Keep
    var meta: Meta? = null
        /**
         * Only Gson reflection sets this, so callers can read it but not change it.
         */
        private set

    /**
     * Reading this before Gson fills it, as when the JSON has no result key, throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("result")
    @Keep
    lateinit var result: T

}
