/*
 * Shows one row per day of bookable slots, each row holding its own grid of slot cells, and
 * reports slot taps and the help-tip target through OnSlotBookListener. onCreateDefViewHolder sets
 * up each row's inner grid and tap handling once. convert then fills the row for the bound day:
 * header text, whether the book-all-day action and the overlay show, and a new SlotTimeAdapterKt
 * over that day's slots. hasNoBookedSlots decides the book-all-day visibility, and showSlotHelpTip
 * runs only for the first row.
 */
package com.norvirex.norvirex.booking

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.AutoFitGridLayoutManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData

class DayWiseSlotsAdapterKt(layoutResId: Int, data: MutableList<SlotPerDayData>, val onSlotBookListener: OnSlotBookListener) :
    BaseQuickAdapter<SlotPerDayData, BaseViewHolder>(
        layoutResId,
        data
    ) {
    /**
     * The layout manager and touch listener are attached once per holder here rather than in
     * convert, so binding a row does not add another listener to its inner grid each time.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        val rvBookingAmount = viewHolder.getView<RecyclerView>(R.id.rvBookingAmount)
        // The column width passed to AutoFitGridLayoutManager is 90 dp converted to pixels for the
        // screen density.
        rvBookingAmount.layoutManager =
            AutoFitGridLayoutManager(
                mContext,
                Utils.convertDp2Pixels(mContext, 90)
            )
        rvBookingAmount.addOnItemTouchListener(
            object : OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)

                    val slotData: SlotData? =
                        adapter?.data?.get(position) as SlotData?
                    slotData?.let {

                        // Only child taps on the lnrMain view are forwarded; taps on any other
                        // child id are dropped.
                        when (view!!.id) {
                            R.id.lnrMain -> {
                                // The day is found by the row holder's current adapterPosition in
                                // the outer list; getOrNull turns an out-of-range value such as -1
                                // into null, so no callback fires.
                                data.getOrNull(viewHolder.adapterPosition)?.let { day ->
                                    onSlotBookListener.onSingleSlotBook(
                                        day as SlotPerDayData,
                                        slotData
                                    )
                                }
                            }
                        }
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                }
            }
        )
        return viewHolder
    }

    interface OnSlotBookListener {
        fun onSingleSlotBook(slotPerDayConfigure: SlotPerDayData, slotData: SlotData)
        fun showBookOnBoarding(view: View?)
    }

    /**
     * Returns true only when the day has at least one slot and none is booked or cancelled; a null
     * or empty list gives false. For example, booked values 0 and null with cancel values 0 and
     * null give true, but one slot with cancel 1 gives false.
     */
    fun hasNoBookedSlots(item: SlotPerDayData): Boolean {
        item.slotData?.let { timeSlots ->
            if (timeSlots.isNotEmpty()) {
                for (slot in timeSlots) {
                    // Any positive booked value disqualifies the day; a null value is treated as
                    // unbooked.
                    if ((slot.isSlotBook() ?: 0) > 0) {
                        return false
                    }
                    slot.isCancel()?.let { isCancel ->
                        if (isCancel == 1) {
                            return false
                        }
                    }
                }
                return true
            }
        }
        return false
    }

    override fun convert(holder: BaseViewHolder, slotPerDayConfigure: SlotPerDayData) {
        // A non-recyclable holder is not handed to another day after it scrolls off.
        holder.setIsRecyclable(false)
        holder.setText(R.id.tvSlotDate, slotPerDayConfigure.slotDate)
        holder.setText(R.id.tvSlotDay, "(${slotPerDayConfigure.dayName})")

        holder.setGone(R.id.tvEditSlot, false)

        holder.addOnClickListener(R.id.tvEditSlot)
        holder.addOnClickListener(R.id.tvAllDayEditSlot)

        holder.addOnClickListener(R.id.tvBookAllDay)
        // In this adapter library the second argument of setGone is the visible flag, so
        // book-all-day shows only when hasNoBookedSlots is true and the day's own isCancel() is 0.
        holder.setGone(
            R.id.tvBookAllDay,
            hasNoBookedSlots(slotPerDayConfigure) && slotPerDayConfigure.isCancel() == 0
        )

        //Overlay for all day downtime booked.
        holder.setGone(R.id.lnrAllDayBookedOverlay, slotPerDayConfigure.isAvailBooking() == 0)

        //use to show available/downtime and booking for all slots.
        val rvBookingAmount = holder.getView<RecyclerView>(R.id.rvBookingAmount)
        // With slots present the inner grid shows and the empty message hides; otherwise the
        // reverse, with the message text taken from slotText.
        if (rvBookingAmount != null && slotPerDayConfigure.slotData != null && slotPerDayConfigure.slotData!!.isNotEmpty()) {
            holder.setGone(R.id.rvBookingAmount, true)
            holder.setGone(R.id.tvNoSlotsMessage, false)
            rvBookingAmount.adapter =
                SlotTimeAdapterKt(
                    R.layout.raw_slot_time,
                    slotPerDayConfigure.slotData!!
                )
            if (holder.adapterPosition == 0 && !slotPerDayConfigure.slotData.isNullOrEmpty()) {
                showSlotHelpTip(rvBookingAmount)
            }
        } else {
            holder.setGone(R.id.rvBookingAmount, false)
            holder.setGone(R.id.tvNoSlotsMessage, true)
            holder.setText(R.id.tvNoSlotsMessage, slotPerDayConfigure.slotText)
        }
    }

    fun showSlotHelpTip(rvAmount: RecyclerView?) {
        val isGoldOnBoardingDone = PreferenceUtil.getInstance(
            mContext,
            AppConstants.APP_PREF
        ).getBoolean("pref_key_booking_slot_help", false)

        if (isGoldOnBoardingDone)
            return
        try {
            // The 100 ms delay gives the inner grid time to lay out so findViewByPosition(0) can
            // return the first cell; if it is still absent then, no tip is shown.
            Handler().postDelayed(
                {
                    // Point the on-boarding tip at the first slot once it has been laid out
                    if (rvAmount?.layoutManager!!.findViewByPosition(0) != null) {
                        onSlotBookListener.showBookOnBoarding(rvAmount?.layoutManager!!.findViewByPosition(0)?.findViewById(R.id.tvSlotTime))
                    }
                },
                100
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
