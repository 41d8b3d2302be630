/*
 * Gson model for one JSON entry whose package key becomes packageName.
 */
package com.evtetra.sdk.core.model.response.init

import com.google.gson.annotations.SerializedName

internal data class AppPackageListItem(
    @SerializedName("package")
    val packageName: String
)
