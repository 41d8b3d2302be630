/*
 * Describes one provider entry from the init JSON: its app package, the ValidationMethod read from
 * the app key, an icon URL and optional texts, colours and a dialog flag.
 */
package com.evtetra.sdk.core.model.response.init

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.evtetra.sdk.core.def.ValidationMethod

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties, so every property
 * type, including ValidationMethod, must itself be parcelable.
 */
@Parcelize
internal data class ProviderListItem(
    @SerializedName("appPackage")
    val appPackage: String,
    @SerializedName("app")
    val validationMethod: ValidationMethod,
    @SerializedName("textColour")
    val textColour: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("icon")
    val iconUrl: String,
    @SerializedName("bgColour")
    val bgColour: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("showDialog")
    val showDialog: Boolean? = null,
) : Parcelable
