/*
 * Binds each MyGroundBookingModel to a booking list row through BaseQuickAdapter's convert. Every
 * field read checks the item for null, so a null entry renders empty text and hides its optional
 * sections. A row shows the booker and team sections only when their names exist. It also shows an
 * HTML-rendered weekday, date and time summary with a ball-type icon, then either the paid amount
 * or a rejection or cancel reason, and a status tag colored by booking status. setShowStatusPrefix
 * changes only rows bound after it is called, since nothing here refreshes the list.
 */
package com.norvirex.norvirex.groundbooking;

import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MyGroundBookingModel;

import java.util.ArrayList;
import java.util.Date;

import utils.AppUtils;
import utils.ToastUtils;

public final class GroundBookingListAdapterKt extends BaseQuickAdapter<MyGroundBookingModel, BaseViewHolder> {
    public final String separatorHtml;
    /**
     * False by default and read on every bind in convert.
     */
    public boolean showStatusPrefix;

    public GroundBookingListAdapterKt(int layoutResId, ArrayList<MyGroundBookingModel> data) {
        super(layoutResId, data);
        // HTML separator placed between parts of the slot summary. &#160 adds non-breaking spaces
        // on both sides, and the markup only renders because the summary goes through
        // Html.fromHtml.
        this.separatorHtml = "<font color='#A1A6AA'>&#160|&#160</font>";

    }

    @Override
    public void convert(BaseViewHolder holder, MyGroundBookingModel item) {
        holder.setText(R.id.tvGroundName, item != null ? item.getGroundName() : null);
        holder.setText(R.id.tvBookedByName, item != null ? item.getContactName() : null);
        holder.setText(R.id.tvTeamName, item != null ? item.getTeamName() : null);
        // setGone shows the view when its flag is true and hides it otherwise, so the booker
        // section appears only with a contact name and the no-details message only without one.
        holder.setGone(R.id.rtlBookedBy, !TextUtils.isEmpty(item != null ? item.getContactName() : null));
        holder.setGone(R.id.tvPlayingTeam, !TextUtils.isEmpty(item != null ? item.getTeamName() : null));
        holder.setGone(R.id.rtlTeam, !TextUtils.isEmpty(item != null ? item.getTeamName() : null));
        holder.setGone(R.id.tvNoDetailsMessage, TextUtils.isEmpty(item != null ? item.getContactName() : null));

        // Clearing the image when there is no photo keeps a recycled row from showing the previous
        // booking's picture.
        if (!TextUtils.isEmpty(item != null ? item.getProfilePhoto() : null)) {
            AppUtils.loadImage(this.mContext, item != null ? item.getProfilePhoto() : null, (ImageView) holder.getView(R.id.imgBookedByPhoto), true, true, 0, false, null, "s", "user_profile/");
        } else {
            ((ImageView) holder.getView(R.id.imgBookedByPhoto)).setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(item != null ? item.getTeamLogo() : null)) {
            AppUtils.loadImage(this.mContext, item != null ? item.getTeamLogo() : null, (ImageView) holder.getView(R.id.imgTeamLogo), true, true, 0, false, null, "s", "team_logo/");
        } else {
            ((ImageView) holder.getView(R.id.imgTeamLogo)).setImageDrawable(null);
        }

        TextView tvSlotDetails = (TextView) holder.getView(R.id.tvSlotDetails);


        // The slot date string must match yyyy-MM-dd'T'HH:mm:ss, and the one parsed Date feeds
        // both the full weekday name and the dd-MM-yyyy part.
        Date date = AppUtils.parseDate(item != null ? item.getSlotDate() : null, "yyyy-MM-dd'T'HH:mm:ss");

        // The summary reads weekday, separator, dd-MM-yyyy date, separator, slot time. For TENNIS,
        // LEATHER or OTHER ball types one more separator is appended and a matching icon is set.
        // Any other type, including null, gets no trailing separator and icon resource 0, which
        // also clears an icon left on a recycled row.
        String summary = new StringBuilder().append( DateFormat.format("EEEE", date)).append(' ').append(this.separatorHtml).append(' ').append(DateFormat.format("dd-MM-yyyy", date)).append(' ').append(this.separatorHtml).append(' ').append(item != null ? item.getSlotTime() : null).toString();
        if ("TENNIS".equals(item != null ? item.getBallType() : null)) {
            summary = new StringBuilder().append(summary).append(" ").append(this.separatorHtml).toString();
            ToastUtils.setDrawable(tvSlotDetails, R.drawable.tennis_ball_stats);
        }
        else if ("LEATHER".equals(item != null ? item.getBallType() : null)) {
            summary = new StringBuilder().append(summary).append(" ").append(this.separatorHtml).toString();
            ToastUtils.setDrawable(tvSlotDetails, R.drawable.leather_ball_stats);
        } else if ("OTHER".equals(item != null ? item.getBallType() : null)) {
            summary = new StringBuilder().append(summary).append(" ").append(this.separatorHtml).toString();
            ToastUtils.setDrawable(tvSlotDetails, R.drawable.other_ball_stats);
        } else {
            ToastUtils.setDrawable(tvSlotDetails, 0);
        }

        holder.setText(R.id.tvSlotDetails, Html.fromHtml(summary));

        // StringBuilder writes a null amount as the word null after the rupee label.
        holder.setText(R.id.tvReceivedAmount,new StringBuilder().append(this.mContext.getString(R.string.rupees)).append(item != null ? item.getAmountPaid() : null).toString());

        String bookingStatus=item!=null?item.getBookingStatus():null;
        if (bookingStatus!=null){

            // Statuses other than the four listed, and a null status, leave the tag background
            // untouched, so a recycled row keeps whatever color it last had.
            switch(bookingStatus){
                case "PENDING":
                    holder.setBackgroundRes(R.id.cardSlotStatus,R.drawable.bg_ground_half_booked_tag);
                    break;

                case "REJECTED":
                case "CANCELLED":
                    holder.setBackgroundRes(R.id.cardSlotStatus,R.drawable.bg_ground_rejected_booked_tag);
                    break;

                case "APPROVED":
                    holder.setBackgroundRes(R.id.cardSlotStatus,R.drawable.bg_ground_full_booked_tag);
                    break;
            }
        }
        String status="";
        if (showStatusPrefix){
            // With the prefix on, the status word and a dash come before the label, for example
            // APPROVED - followed by the full booked text.
            status = new StringBuilder().append(item != null ? item.getBookingStatus() : null).append(" - ").toString();
        }
        // Full booked only when the flag is exactly 1; null or any other value falls through to
        // the half booked text.
        String slotStatus=(item!=null && ((item.isFullSlotBook()!=null && item.isFullSlotBook()==1)))?mContext.getString(R.string.full_booked):mContext.getString(R.string.half_booked);
        holder.setText(R.id.tvSlotStatus, (status+slotStatus));

        holder.setGone(R.id.tvNote, !TextUtils.isEmpty(item != null ? item.getNote() : null));

        // The note text is set on every bind, even when hidden, so a recycled row does not keep an
        // old note.
        holder.setText(R.id.tvNote,item!=null?item.getNote():null);

        // The reason is shown when either a rejection note or a cancel reason exists; the amount otherwise
        holder.setGone(R.id.tvRejectReason, !(TextUtils.isEmpty(item != null ? item.getRejectionNote() : null)
                && TextUtils.isEmpty(item != null ? item.getCancelReason() : null))
        );

        holder.setGone(R.id.lnrAmountReceived, TextUtils.isEmpty(item != null ? item.getRejectionNote() : null)
                && TextUtils.isEmpty(item != null ? item.getCancelReason() : null));

        // A rejection note takes precedence over a cancel reason when both exist. The label string
        // is passed again on its own with the red_link color. When both are empty the cancel
        // branch still sets text, but the view is hidden above.
        if (!TextUtils.isEmpty(item != null ? item.getRejectionNote() : null))
        {
            holder.setText(R.id.tvRejectReason, AppUtils.getColoredSpan(this.mContext, new StringBuilder().append(this.mContext.getString(R.string.reject_reason_colon)).append(' ').append(item != null ? item.getRejectionNote() : null).toString(), this.mContext.getString(R.string.reject_reason_colon), ContextCompat.getColor(this.mContext, R.color.red_link), 1.0f));
        } else {
            holder.setText(R.id.tvRejectReason,AppUtils.getColoredSpan(this.mContext,new StringBuilder().append(this.mContext.getString(R.string.cancel_reason_colon)).append(' ').append(item != null ? item.getCancelReason() : null).toString(),this.mContext.getString(R.string.cancel_reason_colon),ContextCompat.getColor(this.mContext, R.color.red_link),1.0f));
        }

        // Taps on the booker and team sections reach the adapter's child-click listener, separate
        // from the row's own click.
        holder.addOnClickListener(R.id.rtlBookedBy);
        holder.addOnClickListener(R.id.rtlTeam);

    }

    public final void setShowStatusPrefix(boolean showStatusPrefix) {
        this.showStatusPrefix = showStatusPrefix;
    }
}
