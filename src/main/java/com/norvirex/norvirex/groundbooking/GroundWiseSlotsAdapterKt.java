package com.norvirex.norvirex.groundbooking;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.AutoFitGridLayoutManager;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.SlotData;
import com.norvirex.norvirex.model.SlotPerDayData;

import java.util.List;

import listener.SlotBookListener;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

/**
 * The grounds of the book-a-ground list for the chosen date: each row is one ground with its story,
 * distance, owner actions and a nested grid of its slots. Slot taps go to slotBookListener with the
 * ground they belong to; the first row points the story and booking help at its views once.
 */
public final class GroundWiseSlotsAdapterKt extends BaseQuickAdapter<SlotPerDayData, BaseViewHolder> {
    public final SlotBookListener slotBookListener;

    public GroundWiseSlotsAdapterKt(int layoutResId, List<SlotPerDayData> data, SlotBookListener slotBookListener) {
        super(layoutResId, data);
        this.slotBookListener = slotBookListener;
    }

    private boolean isCreator(SlotPerDayData item) {
        return !NorviRex.getInstance().isLoggedOut() && item.getCreatedBy() != null
                && item.getCreatedBy() == NorviRex.getInstance().getCurrentUser().getUserId();
    }

    @Override
    public void convert(BaseViewHolder holder, SlotPerDayData item) {
        holder.setIsRecyclable(false);
        holder.setText(R.id.tvGroundName, item.getName());
        holder.setText(R.id.tvDistance, item.getDistance());
        holder.setGone(R.id.tvDistance, !AppUtils.isEmptyString(item.getDistance()));

        boolean hasStory = !AppUtils.isEmptyString(item.getStoryId());
        holder.setGone(R.id.rtlStory, hasStory);
        holder.setGone(R.id.rtlAddStory, !hasStory && isCreator(item));
        holder.setGone(R.id.tvAddStatus, item.isDisplayAddStatusButton() != null && item.isDisplayAddStatusButton() == 1);
        holder.setGone(R.id.tvManageSlot, isCreator(item));
        holder.setGone(R.id.ivShareSlot, item.isAvailBooking() != null && item.isAvailBooking() == 1);
        holder.setGone(R.id.lnrAllDayBookedOverlay, item.isAvailBooking() != null && item.isAvailBooking() == 0);

        holder.addOnClickListener(R.id.rtlStory);
        holder.addOnClickListener(R.id.rtlAddStory);
        holder.addOnClickListener(R.id.tvAddStatus);
        holder.addOnClickListener(R.id.tvGroundName);
        holder.addOnClickListener(R.id.ivInfoGround);
        holder.addOnClickListener(R.id.ivQRGround);
        holder.addOnClickListener(R.id.tvDistance);
        holder.addOnClickListener(R.id.tvManageSlot);
        holder.addOnClickListener(R.id.tvBookForNextDay);
        holder.addOnClickListener(R.id.ivShareSlot);

        RecyclerView rvBookingAmount = holder.getView(R.id.rvBookingAmount);
        List<SlotData> slots = item.getSlotData();
        if (slots != null && !slots.isEmpty()) {
            holder.setGone(R.id.rvBookingAmount, true);
            holder.setGone(R.id.tvNoSlotsMessage, false);
            holder.setGone(R.id.tvBookForNextDay, false);
            SlotTimeAdapterKt slotTimeAdapter = new SlotTimeAdapterKt(R.layout.raw_slot_time, slots);
            slotTimeAdapter.showUserIcon = true;
            rvBookingAmount.setAdapter(slotTimeAdapter);
        } else {
            holder.setGone(R.id.rvBookingAmount, false);
            holder.setGone(R.id.tvNoSlotsMessage, !AppUtils.isEmptyString(item.getSlotText()));
            holder.setGone(R.id.tvBookForNextDay, true);
            holder.setText(R.id.tvNoSlotsMessage, item.getSlotText());
        }

        if (holder.getAdapterPosition() == 0) {
            showHelp(holder, rvBookingAmount, hasStory);
        }
    }

    /**
     * Each help is pointed at its view only while its preference flag is unset; the 100 ms delay
     * lets the nested grid lay out its first slot.
     */
    private void showHelp(BaseViewHolder holder, RecyclerView rvBookingAmount, boolean hasStory) {
        SharedPrefs prefs = SharedPrefs.getInstance(mContext, PrefKeys.PREF_NAME);
        if (hasStory && !prefs.getBoolean("pref_key_ground_story_help", false)) {
            View story = holder.getView(R.id.rtlStory);
            new Handler().postDelayed(() -> slotBookListener.onStoryHelpClick(story), 100);
        } else if (!prefs.getBoolean("pref_key_booking_slot_help", false)) {
            new Handler().postDelayed(() -> {
                if (rvBookingAmount.getLayoutManager() != null && rvBookingAmount.getLayoutManager().findViewByPosition(0) != null) {
                    slotBookListener.onBookHelpClick(rvBookingAmount.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvSlotTime));
                }
            }, 100);
        }
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
        RecyclerView rv = viewHolder.getView(R.id.rvBookingAmount);
        rv.setLayoutManager(new AutoFitGridLayoutManager(mContext, AppUtils.dpToPx(mContext, 90)));
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                SlotData slotData = (SlotData) adapter.getData().get(position);
                if (slotData != null && view.getId() == R.id.lnrMain) {
                    slotBookListener.onSlotClick(getData().get(viewHolder.getAdapterPosition()), slotData);
                }
            }
        });
        return viewHolder;
    }
}
