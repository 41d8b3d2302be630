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

        itemView.setOnClickListener {
            doOnClick(provider)
        }

        // Without bgColour the background is left as it is, so a recycled view can keep a colour
        // from an earlier provider.
        provider.bgColour?.let { background ->
            binding.root.updateBackground(background)
        }

        // textColour is stored without the leading '#'; Color.parseColor throws if the result is
        // not a valid colour string.
        binding.tvProvider.setTextColor(Color.parseColor("#" + provider.textColour))

        binding.ivProviderIcon.let { iconView ->
            val iconUrl = provider.iconUrl
            val iconLoadRequest = ImageRequest.Builder(iconView.context)
                .data(iconUrl)
                .target(iconView)
                .build()

            // The icon loads asynchronously into the view through the shared image loader for that
            // context.
            Coil.imageLoader(iconView.context).enqueue(iconLoadRequest)
        }
    }
}
