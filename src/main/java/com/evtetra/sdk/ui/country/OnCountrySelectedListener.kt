/*
 * Callback that receives the country the user picked in the country list.
 */
package com.evtetra.sdk.ui.country

import com.evtetra.sdk.ui.uimodel.CountryUiModel

internal interface OnCountrySelectedListener {
    fun onSelected(selectedCountry: CountryUiModel)
}
