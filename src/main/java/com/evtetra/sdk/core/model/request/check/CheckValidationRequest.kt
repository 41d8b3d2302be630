/*
 * Gson serializes referenceId under the key "reference", so the wire name differs from the
 * property name.
 */
package com.evtetra.sdk.core.model.request.check

import com.google.gson.annotations.SerializedName
import com.evtetra.sdk.core.network.BaseRequest

data class CheckValidationRequest(@SerializedName("reference") val referenceId: String) : BaseRequest()
