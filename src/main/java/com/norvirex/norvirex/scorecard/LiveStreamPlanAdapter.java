/*
 * Lists stream plans as selectable cards and tracks which one the user picked. selectPosition()
 * updates the check flag on every plan, records the selected index and plan, and rebinds all rows.
 * convert() then styles the selected row with a colored card and white semibold text, and styles
 * every other row white with dark regular text. A disabling overlay appears on unselected rows
 * when the adapter was built with freePlan set.
 */
package com.norvirex.norvirex.scorecard;

import java.util.Objects;
import android.content.Context;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.LiveSteamPlan;

import java.util.List;

import logging.Logger;
import utils.AppUtils;
import utils.PrefKeys;

public final class LiveStreamPlanAdapter extends BaseQuickAdapter<LiveSteamPlan, BaseViewHolder> {
    public final Context context;
    public final List<LiveSteamPlan> plans;
    public boolean freePlan;
    /**
     * Index of the highlighted row; -1 from the constructor means nothing is selected, so no row
     * matches the adapter position.
     */
    public int selectedPosition;
    /**
     * Stays null until selectPosition() is called; setSelectedPosition() does not update it.
     */
    public LiveSteamPlan selectedPlan;
    public LiveStreamPlanAdapter(Context context, int layoutResId, List<LiveSteamPlan> mDataArray, boolean freePlan) {
        super(layoutResId, mDataArray);
        this.context = context;
        this.plans = mDataArray;
        this.freePlan = freePlan;
        this.selectedPosition = -1;
    }

    @Override
    public void convert(BaseViewHolder holder, LiveSteamPlan item) {
        holder.setText(R.id.tvPlanName, item.getPlanName());
        String currency;
        // A price is shown only for plans whose type equals PLAN_TYPE_INR, as a leading space, the
        // currency and the price; every other plan type gets an empty price text.
        if (Objects.equals(item.getPlanType(), PrefKeys.PLAN_TYPE_INR)) {
            currency = " " + item.getCurrency() + item.getPlanPrice();
        } else {
            currency = "";
        }

        holder.setText(R.id.tvPrice, currency);
        Logger.info("isFreePlan " + this.freePlan);
        CardView layMainMenu = (CardView)holder.getView(R.id.cardMain);
        // Each branch sets the same views (tick, overlay, card color, text colors and typefaces),
        // so a recycled row never keeps styling from a previous position.
        if (this.selectedPosition == holder.getAdapterPosition()) {
            holder.setImageResource(R.id.ivTick, R.drawable.ic_round_tick_selected_white);
            holder.setGone(R.id.viewDisable, false);
            item.setCheck(1);
            layMainMenu.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.win_team));
            AppUtils.setTypeface(this.mContext, (TextView)holder.getView(R.id.tvPlanName), this.mContext.getString(R.string.font_sourcesans_pro_semibold));
            AppUtils.setTypeface(this.mContext, (TextView)holder.getView(R.id.tvPrice), this.mContext.getString(R.string.font_sourcesans_pro_semibold));
            holder.setTextColor(R.id.tvPlanName, ContextCompat.getColor(this.context, R.color.white));
            holder.setTextColor(R.id.tvPrice, ContextCompat.getColor(this.context, R.color.white));
        } else {
            // On unselected rows the overlay is visible exactly when freePlan is true.
            holder.setGone(R.id.viewDisable, this.freePlan);
            layMainMenu.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
            item.setCheck(0);
            holder.setImageResource(R.id.ivTick, R.drawable.ic_round_tick_unselected);
            holder.setTextColor(R.id.tvPlanName, ContextCompat.getColor(this.context, R.color.black_text));
            holder.setTextColor(R.id.tvPrice, ContextCompat.getColor(this.context, R.color.black_text));
            AppUtils.setTypeface(this.mContext, (TextView)holder.getView(R.id.tvPlanName), this.mContext.getString(R.string.font_sourcesans_pro_regular));
            AppUtils.setTypeface(this.mContext, (TextView)holder.getView(R.id.tvPrice), this.mContext.getString(R.string.font_sourcesans_pro_regular));
        }

    }

    /**
     * The position must be a valid index into the data, or get() throws. For example, with 3 plans
     * and position 1 the check flags become 0, 1, 0, selectedPlan becomes the second plan, and
     * notifyDataSetChanged() rebinds all rows so only row 1 shows the selected style.
     */
    public final void selectPosition(int position) {
        int size = this.getData().size();

        for(int i = 0; i < size; ++i) {
            if (i == position) {
                this.getData().get(i).setCheck(1);
            } else {
                this.getData().get(i).setCheck(0);
            }
        }

        this.selectedPosition = position;
        this.selectedPlan = this.getData().get(position);
        this.notifyDataSetChanged();
    }


    public final LiveSteamPlan getSelectedPlan() {
        return this.selectedPlan;
    }

    /**
     * Changes only the highlighted index. The check flags, selectedPlan and the displayed rows
     * stay as they are until a later rebind.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
