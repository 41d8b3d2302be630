/*
 * Binds booking slots into a grid of cells for the BaseQuickAdapter recycler library. Each cell
 * shows the start time, an optional amount text, a tick and a background. The background and tick
 * follow the slot's booking state (0, 1, 2 or 3), its cancel flag and whether it was booked by the
 * ground owner. Three flags, set through their setters before binding, switch selection mode, the
 * user icon and a narrower compact cell. toggleSlotSelection flips a slot's selected flag, and
 * only for slots that the tick logic treats as selectable, then rebinds that one cell.
 */
package com.norvirex.norvirex.groundbooking;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.SlotData;

import java.util.List;

import utils.AppUtils;

public final class SlotTimeAdapterKt extends BaseQuickAdapter<SlotData, BaseViewHolder> {
    /**
     * When true, selectable slots show a tick, and booked or cancelled cells are dimmed to 30%
     * opacity.
     */
    public boolean selectionEnabled;
    public boolean showUserIcon;
    public boolean compactMode;

    public SlotTimeAdapterKt(int layoutResId, List<SlotData> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, SlotData slotData) {
        holder.setText(R.id.tvSlotTime, slotData.getSlotStartTime());

        LinearLayout mainLayout = holder.getView(R.id.lnrMain);
        TextView tvSlotTime = holder.getView(R.id.tvSlotTime);
        TextView tvSlotAmount = holder.getView(R.id.tvSlotAmount);

        // The user icon appears only when the ground owner did not book the slot and the slot's
        // state is not 0; a null state counts as not 0. A null owner flag clears the icon.
        Integer bookedByGroundOwner = slotData.isBookedByGroundOwner();
        if (bookedByGroundOwner != null && bookedByGroundOwner.intValue() == 0) {
            Integer slotBook = slotData.isSlotBook();
            if ((slotBook == null || slotBook.intValue() != 0) && showUserIcon) {
                tvSlotTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppUtils.getDrawableCompat(R.drawable.ic_user_booking_12, mContext), null, null, null);
            } else {
                tvSlotTime.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            tvSlotTime.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }

        // The cell width is set in dp and converted to pixels: 70 in compact mode, otherwise 90.
        mainLayout.getLayoutParams().width = AppUtils.dpToPx(mContext, compactMode ? 70 : 90);
        // Clearing the amount first stops a recycled holder from showing a previous slot's text
        // when this slot has none.
        holder.setText(R.id.tvSlotAmount, "");

        String slotText = slotData.getSlotText();
        if (slotText != null) {
            holder.setText(R.id.tvSlotAmount, slotText);
        }

        // Tick is only shown for slots with state 0 or 3 that are not cancelled
        boolean showTick = false;
        // Example: with selection on, a slot in state 3 with cancel 0 shows the tick, while cancel
        // 1 or state 1 hides it.
        if (selectionEnabled) {
            Integer slotBook = slotData.isSlotBook();
            if ((slotBook != null && slotBook.intValue() == 0) || (slotBook != null && slotBook.intValue() == 3)) {
                Integer cancel = slotData.isCancel();
                showTick = cancel != null && cancel.intValue() == 0;
            }
        }
        // In this library setGone shows the view when the flag is true and hides it with GONE when
        // false.
        holder.setGone(R.id.imgTick, showTick);
        Boolean selected = slotData.isSelected();
        holder.setImageResource(R.id.imgTick,
                selected.booleanValue() ? R.drawable.ic_selected_slot : R.drawable.ic_un_selected_slot);
        // Opacity is reset to full before the state checks, because a recycled cell may still
        // carry 0.3 from an earlier bind.
        holder.setAlpha(R.id.lnrMain, 1.0F);

        // State 0 gets a green border (a lighter variant in compact mode), states 1 and 2 a filled
        // green with white text, and state 3 light orange; any other value keeps the previous
        // background.
        Integer slotBook = slotData.isSlotBook();
        if (slotBook != null && slotBook.intValue() == 0) {
            if (compactMode) {
                holder.setBackgroundRes(R.id.rtlSlot, R.drawable.round_border_green_trans_bg);
            } else {
                holder.setBackgroundRes(R.id.rtlSlot, R.drawable.border_background_green_border_no_padding);
            }

            holder.setTextColor(R.id.tvSlotTime, ContextCompat.getColor(mContext, R.color.dark_gray));
        } else if (slotBook != null && (slotBook.intValue() == 1 || slotBook.intValue() == 2)) {
            holder.setBackgroundRes(R.id.rtlSlot, R.drawable.border_background_green);
            holder.setTextColor(R.id.tvSlotTime, ContextCompat.getColor(mContext, R.color.white));
            if (selectionEnabled) {
                holder.setAlpha(R.id.lnrMain, 0.3F);
            }
        } else if (slotBook != null && slotBook.intValue() == 3) {
            holder.setBackgroundRes(R.id.rtlSlot, R.drawable.border_background_light_orange);
            holder.setTextColor(R.id.tvSlotTime, ContextCompat.getColor(mContext, R.color.dark_gray));
        }

        // A cancelled slot, or one with a null cancel flag, overrides the state background with
        // gray and drops lnrMain from the child-click ids so taps are ignored; otherwise lnrMain
        // is registered for child clicks.
        Integer cancel = slotData.isCancel();
        if (cancel == null || cancel.intValue() != 0) {
            holder.setBackgroundRes(R.id.rtlSlot, R.drawable.background_gray_fill);
            holder.getChildClickViewIds().remove(R.id.lnrMain);
            if (selectionEnabled) {
                holder.setAlpha(R.id.lnrMain, 0.3F);
            }
        } else {
            holder.addOnClickListener(R.id.lnrMain);
        }
        // Compact mode forces white on both texts, overriding the state colours set above.
        if (compactMode) {
            holder.setTextColor(R.id.tvSlotAmount, ContextCompat.getColor(mContext, R.color.white));
            holder.setTextColor(R.id.tvSlotTime, ContextCompat.getColor(mContext, R.color.white));
        }

    }

    /**
     * The guard matches the tick rule: only state 0 or 3 passes, and then only when cancel is 0.
     * For example, state 3 with cancel 0 flips selected from false to true and rebinds one item.
     */
    public final void toggleSlotSelection(int position) {
        Integer slotBook = getData().get(position).isSlotBook();
        if (slotBook == null || slotBook.intValue() != 0) {
            Integer slotBookAgain = getData().get(position).isSlotBook();
            if (slotBookAgain == null || slotBookAgain.intValue() != 3) {
                return;
            }
        }
        Integer cancel = getData().get(position).isCancel();
        if (cancel != null && cancel.intValue() == 0) {
            SlotData data = getData().get(position);
            Boolean selected = getData().get(position).isSelected();
            data.setSelected(!selected.booleanValue());
            notifyItemChanged(position);
        }

    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup group, int viewType) {
        BaseViewHolder viewHolder = super.onCreateDefViewHolder(group, viewType);
        return viewHolder;
    }

    /**
     * These setters do not trigger a rebind; the new value shows only when cells are bound again.
     */
    public final void setSelectionEnabled(boolean isEnabled) {
        selectionEnabled = isEnabled;
    }

    public final void setShowUserIcon(boolean show) {
        showUserIcon = show;
    }

    public final void setCompactMode(boolean isCompact) {
        compactMode = isCompact;
    }
}
