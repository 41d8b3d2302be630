/*
 * Binds SlotData items into time-slot cells for a BaseQuickAdapter list. Each cell gets the start
 * time, a fixed 90dp width and a background chosen by booking state. A child click on lnrMain is
 * registered only for slots that are not cancelled.
 */
package com.norvirex.norvirex.booking

import android.view.ViewGroup
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.SlotData

class SlotTimeAdapterKt(layoutResId: Int, data: MutableList<SlotData>) : BaseQuickAdapter<SlotData, BaseViewHolder>(layoutResId, data) {
    var isShowAutoFillDialog= false;
    /**
     * Returns the default holder unchanged.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)

        return holder
    }

    override fun convert(holder: BaseViewHolder, slotData: SlotData) {
        holder.setText(R.id.tvSlotTime, slotData.slotStartTime)
        // The width is set on every bind, converting 90dp to pixels for the current screen
        // density.
        holder.getView<LinearLayout>(com.norvirex.zimbabwecricket.R.id.lnrMain).layoutParams.width = Utils.convertDp2Pixels(mContext, 90)
        // The amount is cleared first because holders are reused, so text from an earlier slot
        // would otherwise remain.
        holder.setText(R.id.tvSlotAmount, "")
        // isSlotBook 0 shows slotText under the time, 1 and 2 share the green fill, and 3 uses
        // light orange; any other value sets no background here.
        when (slotData.isSlotBook) {
            0 -> {
                holder.setBackgroundRes(R.id.tvSlotTime, R.drawable.border_background_green_border_no_padding)
                slotData.slotText?.let {
                    holder.setText(R.id.tvSlotAmount, it)
                }
            }
            1, 2 -> {
                holder.setBackgroundRes(R.id.tvSlotTime, R.drawable.border_background_green)
            }
            3 -> {
                holder.setBackgroundRes(R.id.tvSlotTime, R.drawable.border_background_light_orange)
            }
        }

        // This runs after the booking background on purpose, so a cancelled slot's gray fill
        // overrides it. Removing lnrMain from childClickViewIds stops a reused holder from keeping
        // a click registered for an earlier, uncancelled slot.
        when (slotData.isCancel) {
            0 -> {
                holder.addOnClickListener(com.norvirex.zimbabwecricket.R.id.lnrMain)
            }
            else -> {
                holder.childClickViewIds.remove(com.norvirex.zimbabwecricket.R.id.lnrMain)
                holder.setBackgroundRes(R.id.tvSlotTime, R.drawable.background_gray_fill)
            }
        }
    }
}
