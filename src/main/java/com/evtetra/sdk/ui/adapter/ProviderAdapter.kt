/*
 * Lists providers and passes each row's tap to the doOnClick lambda given at construction.
 */
package com.evtetra.sdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetra.sdk.core.model.response.init.ProviderListItem
import com.evtetra.sdk.databinding.VkItemProviderBinding

internal class ProviderAdapter(
    private val doOnClick: (item: ProviderListItem) -> Unit,
) : RecyclerView.Adapter<ProviderViewHolder>() {

    private val providers = mutableListOf<ProviderListItem>()

    /**
     * Copies the elements into its own list, so later changes to newProviderList do not reach the
     * adapter. notifyDataSetChanged rebinds every row, and an empty list clears the adapter.
     */
    fun show(newProviderList: List<ProviderListItem>) {
        providers.clear()
        providers.addAll(newProviderList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = providers.size

    /**
     * The Int named position is the view type. It is unused because all rows share one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ProviderViewHolder {
        val view =
            VkItemProviderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProviderViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ProviderViewHolder, position: Int) {
        viewHolder.bind(providers[position], doOnClick)
    }
}
