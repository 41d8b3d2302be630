/*
 * Lists Device entries as cards, each showing its device info text and a remove button. Taps on
 * the button go to the adapter's child-click listener.
 */
package com.norvirex.norvirex.insights.adapter

import android.app.Activity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Device
import utils.AppUtils

class ProDevicesAdapterKt(
    layoutResId: Int,
    list: List<Device>?,
    mContext: Activity
) : BaseQuickAdapter<Device, BaseViewHolder>(
    layoutResId, list
) {

    override fun convert(holder: BaseViewHolder, device: Device) {
        holder.setText(R.id.tvDeviceName,device.deviceInfo)
        // Registering the button forwards its taps to the adapter's child-click listener.
        holder.addOnClickListener(R.id.btnRemove)

        // The remove button is hidden for the entry whose deviceId matches this device's id,
        // ignoring case, and shown for every other entry.
        if (AppUtils.getDeviceId(mContext).equals(device.deviceId,true))
            holder.setGone(R.id.btnRemove,false)
        else
            holder.setGone(R.id.btnRemove,true)

        setBackground(holder)
    }

    /**
     * Every card gets the same raw_background colour.
     */
    private fun setBackground(holderMine: BaseViewHolder) {
        val cardView = holderMine.getView<CardView>(R.id.card_view)

        cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                mContext,
                com.norvirex.norvirex.R.color.raw_background
            )
        )
    }
}
