/*
 * Request body describing the device: country code, time zone, device name, call-permission flag
 * and installed apps, none of them nullable.
 */
package com.evtetra.sdk.core.model.request.init

import com.google.gson.annotations.SerializedName
import com.evtetra.sdk.core.network.BaseRequest

/**
 * Gson writes timeZone as "timezone" and callPermissionGranted as "isCallPermissionGranted"; the
 * installed apps are sent as one string.
 */
data class InitRequest(
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("timezone") val timeZone: String,
    @SerializedName("deviceName") val deviceName: String,
    @SerializedName("isCallPermissionGranted") val callPermissionGranted: Boolean,
    @SerializedName("installedApps") val installedApps: String
) : BaseRequest()
