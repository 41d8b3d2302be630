/*
 * Binds ground-booking rows in a RecyclerView: title and status text, a badge colored by the
 * numeric status flag, a cancel action only for flag 0, four highlighted detail lines and a
 * both-team marker. The host gets cancel taps through the adapter's child-click listener, which
 * convert registers, and drops a row with removeItem.
 */
package com.norvirex.norvirex.booking;

import android.content.Context;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ViewBookingModel;

import androidx.core.content.ContextCompat;

import java.util.List;

import utils.AppUtils;

public final class ViewGroundBookingAdapter extends BaseQuickAdapter<ViewBookingModel, BaseViewHolder> {

    public Context context;

    public ViewGroundBookingAdapter(Context context, int layoutResId, List<ViewBookingModel> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Removes and animates only when position is inside the list, so a stale index such as 5 in a
     * 5-item list is ignored.
     */
    public final void removeItem(int position) {
        if (getData().size() > position) {
            getData().remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, ViewBookingModel item) {
        holder.setText(R.id.tvBookingRequest, item.getTitle());
        holder.setText(R.id.tvStatus, item.getStatus());

        // Reset first because rows are recycled; without it, a row reused from a cancellable
        // booking would keep its cancel button.
        holder.setGone(R.id.tvCancel, false);
        CardView cardViewStatus = holder.getView(R.id.cardViewStatus);
        Integer num = item.getStatusFlag();
        if (num != null && num == 0) {
            // Only bookings with status flag 0 can be cancelled
            cardViewStatus.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.orange_light));
            holder.setTextColor(R.id.tvStatus, ContextCompat.getColor(this.context, R.color.dark_bold_text));
            holder.setGone(R.id.tvCancel, true);
            // Makes tvCancel a child-click target, so the host's child-click listener receives the
            // tap with this row's position.
            holder.addOnClickListener(R.id.tvCancel);
        } else {
            Integer n = item.getStatusFlag();
            if (n != null && n == 1) {
                cardViewStatus.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.win_team));
                holder.setTextColor(R.id.tvStatus, ContextCompat.getColor(this.context, R.color.white));
            } else {

                // Any other flag, including null, gets the red badge.
                cardViewStatus.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.red_link));
                holder.setTextColor(R.id.tvStatus, ContextCompat.getColor(this.context, R.color.white));
            }
        }

        // Each line formats its value into a string resource and highlights that value within the
        // result; a null context passes null text.
        holder.setText(R.id.tvSlotName, AppUtils.getHighlightedText(this.context, context != null ? context.getString(R.string.slot_data, item.getSlotDate()) : null, item.getSlotDate()));
        holder.setText(R.id.tvTeamName, AppUtils.getHighlightedText(this.context, context != null ? context.getString(R.string.team_data, item.getTeamName()) : null, item.getTeamName()));
        holder.setText(R.id.tvContactName, AppUtils.getHighlightedText(this.context, context != null ? context.getString(R.string.contact_name_data, item.getContactName()) : null, item.getContactName()));
        holder.setText(R.id.tvContactNumber, AppUtils.getHighlightedText(this.context, context != null ? context.getString(R.string.contact_number_data, item.getContactNumber()) : null, String.valueOf(item.getContactNumber())));

        Integer bookedBothTeam = item.isBookedBothTeam();
        // The marker and its divider are shown only when the flag equals 1; null or any other
        // value hides them.
        holder.setGone(R.id.tvBookForBothTeam, bookedBothTeam != null && bookedBothTeam == 1);
        Integer bookedBothTeam1 = item.isBookedBothTeam();
        holder.setGone(R.id.viewDivider, bookedBothTeam1 != null && bookedBothTeam1 == 1);
    }
}
