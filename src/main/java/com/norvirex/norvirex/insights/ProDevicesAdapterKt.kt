/*
 * Lists the devices linked to an account, each with a remove button. The button is hidden on the
 * row whose device ID matches this device's udid, compared without regard to case.
 */
package com.norvirex.norvirex.insights

import android.app.Activity

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Device

class ProDevicesAdapterKt(layoutResId: Int, data: List<Device>?, mContext: Activity) : BaseQuickAdapter<Device, BaseViewHolder>(layoutResId, data) {
    var selectedPlan: Int = 0
    fun markUnselected(holder: BaseViewHolder) {
        val cardView: CardView = holder.getView(R.id.card_view)

        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background))
    }


    /**
     * Stores the position and then rebinds every row.
     */
    fun onPricingPlanClick(position: Int) {
        selectedPlan = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, device: Device) {
        holder.setText(R.id.tvDeviceName, device.deviceInfo)

        // Taps on btnRemove go to the adapter's item child click listener together with the row
        // position.
        holder.addOnClickListener(R.id.btnRemove)
        // The current device cannot be removed from its own list
        if (Utils.udid(mContext).equals(device.deviceId,true)) {
            holder.setGone(R.id.btnRemove, false)
        }else{
            holder.setGone(R.id.btnRemove, true)
        }
        // Every card gets the plain background, so no row is shown as selected.
        markUnselected(holder)

    }
}
