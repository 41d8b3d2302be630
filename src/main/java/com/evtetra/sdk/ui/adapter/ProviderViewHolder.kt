/*
 * Fills one provider row from a ProviderListItem: label, click handler, background tint, text
 * colour and a Coil-loaded icon, each set again on every bind.
 */
package com.evtetra.sdk.ui.adapter

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.evtetra.sdk.core.model.response.init.ProviderListItem
import com.evtetra.sdk.databinding.VkItemProviderBinding
import com.evtetra.sdk.utils.updateBackground
import coil.Coil
import coil.request.ImageRequest

internal class ProviderViewHolder(
    val binding: VkItemProviderBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(provider: ProviderListItem, doOnClick: (provider: ProviderListItem) -> Unit) {

        binding.tvProvider.text = provider.text

        // Reset on each bind so the lambda captures this provider, not one from an earlier bind.
        itemView.setOnClickListener {
            doOnClick(provider)
        }

        // updateBackground tints the layout's own background drawable, so without bgColour that
        // tint is cleared and a recycled view does not keep a colour from an earlier provider.
        val background = provider.bgColour
        if (background != null) {
            binding.root.updateBackground(background)
        } else {
            binding.root.background?.setTintList(null)
        }

        // The colour is expected without a leading #, so FF0000 becomes #FF0000. Color.parseColor
        // throws IllegalArgumentException for a string it cannot parse.
        binding.tvProvider.setTextColor(Color.parseColor("#" + provider.textColour))

        binding.ivProviderIcon.let { iconView ->
            val iconUrl = provider.iconUrl
            val iconLoadRequest = ImageRequest.Builder(iconView.context)
                .data(iconUrl)
                .target(iconView)
                .build()

            // enqueue loads the image asynchronously and sets it on iconView when it is done.
            Coil.imageLoader(iconView.context).enqueue(iconLoadRequest)
        }
    }
}
