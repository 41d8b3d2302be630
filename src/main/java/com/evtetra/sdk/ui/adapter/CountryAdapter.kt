/*
 * Shows countries in a RecyclerView and reports taps to an optional listener. show diffs the new
 * list against the current one, so only changed rows are notified. Each row reads its position
 * again at click time.
 */
package com.evtetra.sdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evtetra.sdk.R
import com.evtetra.sdk.ui.uimodel.CountryUiModel

internal class CountryAdapter : RecyclerView.Adapter<CountryViewHolder>() {

    private var countries: List<CountryUiModel> = emptyList()

    var listener: CountryItemClickListener? = null

    @LayoutRes
    val resource = R.layout.vk_item_country

    fun show(newList: List<CountryUiModel>) {
        // calculateDiff runs on the calling thread, so a long list blocks that thread while rows
        // are compared.
        val diffUtilCallback = CountryDiffUtil(countries, newList)
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
        diffResult.dispatchUpdatesTo(this)
        countries = newList
    }

    override fun getItemCount() = countries.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, p1: Int): CountryViewHolder {
        val view = LayoutInflater
            .from(viewGroup.context)
            .inflate(resource, viewGroup, false)

        return CountryViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: CountryViewHolder, position: Int) {
        viewHolder.bind(countries[position])

        viewHolder.itemView.setOnClickListener {
            // Read at click time, not captured at bind, so a row moved by a later diff reports its
            // current index. NO_POSITION, as for a row being removed, is ignored.
            val clickedPosition = viewHolder.adapterPosition
            if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listener?.onItemClickListener(
                viewHolder.itemView,
                countries[clickedPosition],
                clickedPosition
            )
        }
    }
}
