/*
 * Tells DiffUtil that rows with the same countryCode are one item, unchanged only when equals
 * holds. A retitled country with the same code is updated in place rather than removed and
 * inserted.
 */
package com.evtetra.sdk.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evtetra.sdk.ui.uimodel.CountryUiModel

internal class CountryDiffUtil(
    private val oldList: List<CountryUiModel>,
    private val newList: List<CountryUiModel>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        newList[newItemPosition].countryCode == oldList[oldItemPosition].countryCode

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        newList[newItemPosition] == oldList[oldItemPosition]
}
