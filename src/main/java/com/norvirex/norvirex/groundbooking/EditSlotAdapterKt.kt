/*
 * Binds an editable list of slot rows, styling each row by its booking status (isSlotBook) and
 * cancellation flag. Start time, end time and price are enabled only for available, uncancelled
 * slots. A SlotPriceWatcher is attached once per holder and writes every price edit straight back
 * into the adapter's SlotData. It also tells the hosting EditSlotDetailsActivityKt when the user
 * has changed data.
 */
package com.norvirex.norvirex.groundbooking

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.SlotData
import utils.AppUtils

/**
 * showCancelOverlay lets the owner decide whether cancelled slots get the cancel overlay.
 */
class EditSlotAdapterKt(layoutResId: Int, data: List<SlotData>, var showCancelOverlay:Boolean) :
        BaseQuickAdapter<SlotData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, slotData: SlotData) {
        holder.setText(R.id.tvSlotText, slotData.slotText)
        holder.setText(R.id.tvStartTime, slotData.slotStartTime)
        holder.setText(R.id.tvEndTime, slotData.slotEndTime)
        holder.setText(R.id.tvBookedBy, AppUtils.getHighlightedText(mContext, "Booked by " + slotData.bookingContactName,slotData.bookingContactName))

        if (slotData.slotPrice != null)
            // Assigning the price here fires SlotPriceWatcher, which writes the same value back.
            // The field is unfocused at that point, so the activity is not marked as changed.
            holder.setText(R.id.edtPrice, slotData.slotPrice)

        holder.addOnClickListener(R.id.tvEditBooking)
        holder.addOnClickListener(R.id.tvStartTime)
        holder.addOnClickListener(R.id.tvEndTime)
        holder.addOnClickListener(R.id.tvCancelSlot)
        holder.addOnClickListener(R.id.tvCancelBooking)

        // The overlay needs both the adapter-wide switch and a cancelled slot (isCancel == 1).
        var showOverlay = showCancelOverlay && slotData.isCancel == 1
        holder.setGone(R.id.lnrCancelOverlay, showOverlay)

        // Cancel Booking shows for any non-null, non-zero isSlotBook value, which covers statuses
        // 1, 2 and 3.
        holder.setGone(R.id.tvCancelBooking, slotData.isSlotBook != null && slotData.isSlotBook != 0)

        // Status values outside 0 to 3 match no branch and keep whatever styling the layout
        // already has.
        when (slotData.isSlotBook) {
            0 -> {  //available
                holder.setBackgroundRes(R.id.tvStartTime, R.drawable.round_corner_72797f_border_trans_bg_r_2)
                holder.setBackgroundRes(R.id.tvEndTime, R.drawable.round_corner_72797f_border_trans_bg_r_2)
                holder.setBackgroundRes(R.id.edtPrice, R.drawable.round_corner_72797f_border_trans_bg_r_2)

                holder.setTextColor(R.id.tvStartTime, ContextCompat.getColor(mContext,R.color.dark_gray))
                holder.setTextColor(R.id.tvEndTime, ContextCompat.getColor(mContext,R.color.dark_gray))
                holder.setTextColor(R.id.edtPrice, ContextCompat.getColor(mContext,R.color.dark_gray))

                // An available slot stays editable and cancellable only while isCancel is 0.
                setSlotFieldsEnabled(holder, slotData.isCancel == 0)
                holder.setGone(R.id.tvCancelSlot, slotData.isCancel == 0)
                holder.setGone(R.id.tvDueAmount, false)
            }

            1, 2 -> { //booked
                holder.setBackgroundRes(R.id.tvStartTime, R.drawable.border_background_green)
                holder.setBackgroundRes(R.id.tvEndTime, R.drawable.border_background_green)
                holder.setBackgroundRes(R.id.edtPrice, R.drawable.border_background_green)

                holder.setTextColor(R.id.tvStartTime, ContextCompat.getColor(mContext, R.color.white))
                holder.setTextColor(R.id.tvEndTime, ContextCompat.getColor(mContext, R.color.white))
                holder.setTextColor(R.id.edtPrice, ContextCompat.getColor(mContext, R.color.white))

                setSlotFieldsEnabled(holder, false)
                holder.setGone(R.id.tvCancelSlot, false)
                holder.setGone(R.id.tvDueAmount, false)
            }

            3 -> { //booked, shows due amount
                holder.setBackgroundRes(R.id.tvStartTime, R.drawable.border_background_light_orange)
                holder.setBackgroundRes(R.id.tvEndTime, R.drawable.border_background_light_orange)
                holder.setBackgroundRes(R.id.edtPrice, R.drawable.border_background_light_orange)
                holder.setTextColor(R.id.tvStartTime, ContextCompat.getColor(mContext, R.color.dark_gray))
                holder.setTextColor(R.id.tvEndTime, ContextCompat.getColor(mContext, R.color.dark_gray))
                holder.setTextColor(R.id.edtPrice, ContextCompat.getColor(mContext, R.color.dark_gray))

                setSlotFieldsEnabled(holder, false)
                holder.setGone(R.id.tvCancelSlot, false)

                // The due amount shows only when it parses to more than zero. For example, "150.5"
                // shows "Due Amt: 150.5", while "0" or an empty value hides it.
                holder.setGone(R.id.tvDueAmount, !slotData.dueAmount.isNullOrEmpty() && slotData.dueAmount!!.toFloat() > 0)
                holder.setText(R.id.tvDueAmount, "Due Amt: " + slotData.dueAmount)
            }
        }

        // Cancelled slots end up with the neutral grey border whatever their status branch set.
        if (slotData.isCancel == 1) {
            holder.setBackgroundRes(R.id.tvStartTime, R.drawable.round_corner_72797f_border_trans_bg_r_2)
            holder.setBackgroundRes(R.id.tvEndTime, R.drawable.round_corner_72797f_border_trans_bg_r_2)
            holder.setBackgroundRes(R.id.edtPrice, R.drawable.round_corner_72797f_border_trans_bg_r_2)
        }
    }

    private fun setSlotFieldsEnabled(holder: BaseViewHolder, enabled:Boolean){
        holder.setEnabled(R.id.tvStartTime, enabled)
        holder.setEnabled(R.id.tvEndTime, enabled)
        holder.setEnabled(R.id.edtPrice, enabled)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        var viewHolder = super.onCreateDefViewHolder(parent, viewType)
        var editPrice = viewHolder.getView<EditText>(R.id.edtPrice)
        // The watcher is added here rather than in convert so that only one watcher is ever
        // attached to each EditText.
        editPrice.addTextChangedListener(SlotPriceWatcher(editPrice, this, viewHolder))
        return viewHolder
    }

    class SlotPriceWatcher(private val text: EditText, private val adapter: EditSlotAdapterKt, private val holder: BaseViewHolder) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        /**
         * Requires the adapter's context to be an EditSlotDetailsActivityKt, or the cast throws.
         * Focus separates user typing from text set during binding.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (text.hasFocus())
                (adapter.mContext as EditSlotDetailsActivityKt).setDataChanged(true)
            // Uses the holder's current adapter position, so the edit lands on whichever SlotData
            // the row shows now.
            adapter.data[holder.adapterPosition].slotPrice = text.text.toString()
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
