/*
 * Renders one batting scorecard row for each InningBattingDetail. Settings that apply to the whole
 * adapter decide the layout. headerRow turns every row into a name-only row, and oversLimit
 * controls the not-out star and the out-type view. matchFormat switches the out-type, strike-rate
 * and minutes columns between test and limited-overs content. Non-header rows register the video
 * icon, name and wickets views for child clicks, and show the video icon only when there are
 * highlights and a network connection.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBattingDetail;

import java.text.DecimalFormat;
import java.util.ArrayList;

import utils.AppUtils;
import utils.ToastUtils;

public class BattingAdapter extends BaseQuickAdapter<InningBattingDetail, BaseViewHolder> {
    public int oversLimit;
    public Activity activity;
    public ArrayList<InningBattingDetail> details;
    public DecimalFormat strikeRateFormat;
    public boolean headerRow;
    public String matchFormat;

    public BattingAdapter(int layoutResId, ArrayList<InningBattingDetail> data, Activity activity, int oversLimit, boolean headerRow, String matchFormat) {
        super(layoutResId, data);
        this.activity = activity;
        this.details = data;
        this.oversLimit = oversLimit;
        // Strike rate keeps two to three decimals: 150 prints "150.00" and 133.3333 prints
        // "133.333".
        strikeRateFormat = new DecimalFormat("###0.00#");
        this.headerRow = headerRow;
        this.matchFormat = matchFormat;
    }

    @Override
    public void convert(BaseViewHolder holder, InningBattingDetail item) {
        LinearLayout layout = holder.getView(R.id.layMain);
        layout.setWeightSum(1.12f);

        TextView txtName = holder.getView(R.id.txtName);
        // The impact-in arrow wins if both flags are 1; otherwise the drawable is cleared so a
        // recycled row loses any old arrow.
        if (item.getImpactPlayerIn() ==1) {
            txtName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_in_arrow_filled, 0);
        } else if (item.getImpactPlayerOut() == 1) {
            txtName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_out_arrow_filled, 0);
        } else {
            txtName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        if (headerRow) {
            holder.setText(R.id.txtName, item.getPlayerName());
            holder.setGone(R.id.txt_out_type, false);
            holder.setText(R.id.txtRun, "");
            holder.setText(R.id.txtBall, "");
            holder.setText(R.id.txt_four, "");
            holder.setText(R.id.txt_six, "");
            holder.setText(R.id.txt_sr, "");
            holder.setGone(R.id.img_line, true);
        } else {
            // A not-out batter gets a trailing star only when oversLimit is above 0, and the
            // short-circuit means the out type is read only in that case.
            holder.setText(R.id.txtName, item.getPlayerName() + (oversLimit > 0 && item.getOutType().equalsIgnoreCase("not out") ? "*" : ""));

            if (item.getBonusRuns() != 0) {
                // Bonus runs are added to the displayed total; for example, 45 runs with 5 bonus
                // shows "50".
                holder.setText(R.id.txtRun, String.valueOf(item.getTotalRun() + item.getBonusRuns()));
            } else {
                holder.setText(R.id.txtRun, "" + item.getTotalRun());
            }
            holder.setText(R.id.txtBall, "" + item.getTotalBall());
            holder.setText(R.id.txt_four, "" + item.getFourRun());
            holder.setText(R.id.txt_six, "" + item.getSixRun());
            holder.setGone(R.id.txt_out_type, oversLimit > 0);
            if (AppUtils.isTestMatch(matchFormat)) {
                // In test matches the out-type view carries the pair number instead of the
                // dismissal text.
                holder.setText(R.id.txt_out_type, activity.getString(R.string.pair_number, String.valueOf(item.getPair())));

                // A strike rate is shown as "-" only when it is 0 and no balls were faced.
                if (item.getStrick() == 0f && item.getTotalBall() == 0)
                    holder.setText(R.id.txt_sr, "-");
                else
                    holder.setText(R.id.txt_sr, strikeRateFormat.format(item.getStrick()));

            } else {
                holder.setGone(R.id.txt_out_type, !AppUtils.isEmptyString(item.getOutType()));
                holder.setText(R.id.txt_out_type, item.getOutType());
                holder.setText(R.id.txt_sr, strikeRateFormat.format(item.getStrick()));
            }

            holder.setGone(R.id.img_line, true);
            holder.setGone(R.id.txt_minutes, true);

            // Test rows put howManyTimeOut in the minutes column. Other rows show minutes, or "-"
            // when minutes is 0 or the batter was timed out or absent hurt, so non-test rows need
            // a non-null out type.
            if (AppUtils.isTestMatch(matchFormat))
                holder.setText(R.id.txt_minutes, String.valueOf(item.getHowManyTimeOut()));
            else
                holder.setText(R.id.txt_minutes, (!item.getOutType().equalsIgnoreCase("timed out") && !item.getOutType().equalsIgnoreCase("Absent hurt")) ? (item.getMinutes() > 0 ? String.valueOf(item.getMinutes()) : "-") : "-");

            // Taps on these views are reported through the adapter's item-child click callback
            // together with the row position.
            holder.addOnClickListener(R.id.ivVideoPlay);
            holder.addOnClickListener(R.id.txtName);
            holder.addOnClickListener(R.id.tvWickets);

            holder.setVisible(R.id.ivVideoPlay, item.getChHighLightVideos().size() > 0 && ToastUtils.isNetworkAvailable(mContext));
        }
    }

    @Override
    public int getItemCount() {
        // Reports the rows counted by the base adapter.
        return super.getItemCount();
    }
}
