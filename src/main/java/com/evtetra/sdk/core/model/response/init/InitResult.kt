/*
 * Gson model of the init result, with each property bound to its JSON key by SerializedName. It
 * holds the main and alternative provider lists, localization settings, country flag options, app
 * packages, texts and links.
 */
package com.evtetra.sdk.core.model.response.init

import com.google.gson.annotations.SerializedName
import com.evtetra.sdk.core.model.LocalizationSettings
import com.evtetra.sdk.core.network.BaseResult

/**
 * Properties with a null default are optional. The others are non-null in Kotlin, but Gson can
 * build objects without calling this constructor, so a missing key can still leave them null.
 */
internal data class InitResult(
    @SerializedName("alternativeList")
    val alternativeValidationList: List<ProviderListItem>? = null,
    @SerializedName("localizationList")
    val localizationSettings: LocalizationSettings,
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("appPackageList")
    val appPackageList: List<AppPackageListItem>,
    @SerializedName("list")
    val providerList: List<ProviderListItem>,
    @SerializedName("alternativeValidationDescription")
    val alternativeValidationDescription: String? = null,
    @SerializedName("validation")
    val validation: String? = null,
    @SerializedName("countryFlag")
    val countryFlagOptions: CountryFlagOptions,
    @SerializedName("applicationName")
    val applicationName: String,
    @SerializedName("privacyLink")
    val privacyPolicyLink: String
) : BaseResult()
