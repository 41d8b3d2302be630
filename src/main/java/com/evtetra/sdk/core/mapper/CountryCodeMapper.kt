/*
 * Maps a country response model to its UI model and adds a flag image URL.
 */
package com.evtetra.sdk.core.mapper

import com.evtetra.sdk.core.NetworkConstants
import com.evtetra.sdk.core.model.response.country.CountryModel
import com.evtetra.sdk.ui.uimodel.CountryUiModel

import java.util.Locale

internal object CountryCodeMapper {
    /**
     * For countryCode "DE" the URL is BASE_URL_COUNTRY_FLAG + "de" + COUNTRY_FLAG_EXT.
     * Locale.ENGLISH keeps the lowercasing the same on every device locale.
     */
    fun CountryModel.toUiModel(): CountryUiModel =
        CountryUiModel(
            countryCode = countryCode,
            phoneCode = phoneCode,
            title = title,
            inbound = inbound,
            flashCall = flashCall,
            flagImageUrl = NetworkConstants.BASE_URL_COUNTRY_FLAG + countryCode.lowercase(Locale.ENGLISH) + NetworkConstants.COUNTRY_FLAG_EXT
        )
}
