/*
 * Renders one row per day of ground-booking slots, each row holding a nested grid of that day's
 * time slots built by SlotTimeAdapterKt. The flags readOnly, selectionMode and darkBackground are
 * read during binding and decide which day-level controls show, how the nested adapter behaves and
 * the text colour. Each holder's grid gets its layout manager and a touch listener once, at
 * creation. That listener routes taps on a slot either to the nested adapter's selection toggle or
 * to onSlotBookListener. A help hint is triggered for the first day's first slot until a
 * preference flag is set.
 */
package com.norvirex.norvirex.groundbooking

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import callbacks.SlotActionListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.AutoFitGridLayoutManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs

class DayWiseSlotsAdapterKt(layoutResId: Int, data: List<SlotPerDayData>,
                            val onSlotBookListener: SlotActionListener) : BaseQuickAdapter<SlotPerDayData, BaseViewHolder>(layoutResId, data) {

    var selectionMode = false
    var readOnly = false
    var darkBackground = false


    /**
     * True only when the day has at least one slot and every slot has isSlotBook of zero or less
     * and is not cancelled; for example, isSlotBook values 0, 0, 2 return false at the third slot.
     */
    private fun isAllDayBookable(data: SlotPerDayData): Boolean {
        val slotData = data.slotData

        if (slotData.isNullOrEmpty())
            return false

        for (i in slotData.indices) {
            var slotBook = slotData[i].isSlotBook!!
            if (slotBook > 0)
                return false

            var isCancel = slotData[i].isCancel
            if (isCancel != null && isCancel == 1)
                return false
        }

        return true
    }

    override fun convert(holder: BaseViewHolder, slotPerDayConfigure: SlotPerDayData) {
        // Holders are never reused, so each row keeps the nested adapter and visibility state from
        // its own binding.
        holder.setIsRecyclable(false)
        holder.setText(R.id.tvSlotDate, AppUtils.formatDate(slotPerDayConfigure.slotDate, "yyyy-MM-dd", "dd-MM-yyyy"))
        holder.setText(R.id.tvSlotDay, "(" + slotPerDayConfigure.dayName + ")")
        // In BaseQuickAdapter, setGone(id, true) makes a view visible and false makes it GONE, so
        // read-only rows hide every day-level action.
        if (readOnly) {
            holder.setGone(R.id.ivEditSlot, false)
            holder.setGone(R.id.ivShareSlot, false)
            holder.setGone(R.id.lnrAllDayBookedOverlay, false)
            holder.setGone(R.id.tvBookAllDay, false)
        } else {
            // These child clicks go to whatever item-child-click listener the owner of this
            // adapter registers.
            holder.addOnClickListener(R.id.ivEditSlot)
            holder.addOnClickListener(R.id.ivShareSlot)
            holder.addOnClickListener(R.id.tvAllDayEditSlot)
            holder.addOnClickListener(R.id.tvBookAllDay)

            // Booking the whole day also requires the day itself to be uncancelled (isCancel ==
            // 0).
            var bookForAllDay = isAllDayBookable(slotPerDayConfigure) && slotPerDayConfigure.isCancel == 0
            holder.setGone(R.id.tvBookAllDay, bookForAllDay)


            val availBooking = slotPerDayConfigure.isAvailBooking
            // The "all day booked" overlay shows only when isAvailBooking is 0.
            holder.setGone(R.id.lnrAllDayBookedOverlay, availBooking == 0)

            // Edit and share show only outside selection mode and only for days with
            // isAvailBooking == 1.
            val editSlot = !selectionMode && slotPerDayConfigure.isAvailBooking == 1
            holder.setGone(R.id.ivEditSlot, editSlot)

            val shareSlot = !selectionMode && slotPerDayConfigure.isAvailBooking == 1
            holder.setGone(R.id.ivShareSlot, shareSlot)
        }

        //Show booking slot amount
        var rvBookingAmount = holder.getView<RecyclerView?>(R.id.rvBookingAmount)
        if (rvBookingAmount != null) {
            var list = slotPerDayConfigure.slotData

            if (!list.isNullOrEmpty()) {
                holder.setGone(R.id.rvBookingAmount, true)
                holder.setGone(R.id.tvNoSlotsMessage, false)
                val slotTimeAdapter = SlotTimeAdapterKt(R.layout.raw_slot_time, list)
                // Copies this adapter's flags onto the nested adapter so the slot grid matches the
                // day row's mode.
                slotTimeAdapter.selectionEnabled = selectionMode
                slotTimeAdapter.compactMode = darkBackground
                slotTimeAdapter.showUserIcon = !readOnly
                rvBookingAmount.adapter = slotTimeAdapter
                // Only the top row triggers the help hint, so it anchors to a single slot view.
                if (holder.adapterPosition == 0 && !slotPerDayConfigure.slotData.isNullOrEmpty()) {
                    showSlotHelp(rvBookingAmount)
                }
            } else {
                holder.setGone(R.id.rvBookingAmount, false)
                holder.setGone(R.id.tvNoSlotsMessage, true)
                holder.setText(R.id.tvNoSlotsMessage, slotPerDayConfigure.slotText)
            }
        } else {
            holder.setGone(R.id.rvBookingAmount, false)
            holder.setGone(R.id.tvNoSlotsMessage, true)
            holder.setText(R.id.tvNoSlotsMessage, slotPerDayConfigure.slotText)
        }

        if (darkBackground) {
            holder.setTextColor(R.id.tvSlotDate, ContextCompat.getColor(mContext, R.color.white))
            holder.setTextColor(R.id.tvSlotDay, ContextCompat.getColor(mContext, R.color.white))
            holder.setTextColor(R.id.tvNoSlotsMessage, ContextCompat.getColor(mContext, R.color.white))
        }
    }

    private fun showSlotHelp(rvBookingAmount: RecyclerView?) {
        // Nothing happens once the booking-slot help preference is true.
        if (!SharedPrefs.getInstance(mContext, PrefKeys.BOOKING_SLOT).getBoolean("pref_key_booking_slot_help", false)) {
            try {
                // The 100 ms delay lets the nested grid lay out its first child before
                // findViewByPosition(0) is queried.
                Handler().postDelayed({
                    if (rvBookingAmount?.layoutManager!!.findViewByPosition(0) != null) {
                        val tvSlotTime = rvBookingAmount?.layoutManager!!.findViewByPosition(0)
                        onSlotBookListener.onHelpRequested(tvSlotTime?.findViewById(R.id.tvSlotTime))
                    }
                }, 100)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)

        val rv = viewHolder.getView<RecyclerView>(R.id.rvBookingAmount)
        // Column width is 70 dp in dark mode, otherwise 90 dp, read when the holder is created;
        // changing darkBackground later does not resize existing grids.
        rv.layoutManager = AutoFitGridLayoutManager(mContext, AppUtils.dpToPx(mContext, if (darkBackground) 70 else 90))

        rv.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                //default click
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // The adapter here is the nested slot adapter, so position indexes that day's
                // slots.
                var item = adapter?.data?.get(position) as SlotData?
                if (item != null) {
                    when (view!!.id) {
                        R.id.lnrMain -> {
                            // In selection mode a tap toggles the slot; otherwise the listener
                            // gets the day at this holder's current position, read at click time,
                            // plus the tapped slot.
                            if (selectionMode)
                                (adapter as SlotTimeAdapterKt).toggleSlotSelection(position)
                            else
                                onSlotBookListener.onSlotClick(data[viewHolder.adapterPosition], item)
                        }
                    }
                }
            }
        })

        return viewHolder
    }
}
