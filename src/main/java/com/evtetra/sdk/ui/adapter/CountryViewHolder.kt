/*
 * Holds one country row and writes its title and phone code into the two text views.
 */
package com.evtetra.sdk.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetra.sdk.R
import com.evtetra.sdk.ui.uimodel.CountryUiModel

internal class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Both views are looked up once per holder and reused on every bind.
     */
    private val countryNameView = view.findViewById<TextView>(R.id.tvCountryName)
    private val countryCodeView = view.findViewById<TextView>(R.id.tvCountryCode)

    fun bind(country: CountryUiModel) {
        countryNameView.text = country.title
        countryCodeView.text = country.phoneCode
    }
}
