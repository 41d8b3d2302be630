/*
 * Shows purchasable live stream plans as cards, choosing which prices to show per plan and
 * highlighting the selected card. Selection lives in selectedPosition and selectedPlan. selectPlan
 * updates both, sets each plan's check flag and rebinds every row, while convert reads
 * selectedPosition to pick the background and the tick.
 */
package com.norvirex.norvirex.premium;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.LiveSteamPlan;

import java.util.List;

import utils.AppUtils;

public final class LiveStreamPlanAdapterV1 extends BaseQuickAdapter<LiveSteamPlan, BaseViewHolder> {
    public final Context context;
    public final List<LiveSteamPlan> planList;
    /**
     * Adapter position of the highlighted card; the -1 set in the constructor means no card
     * matches until one is chosen.
     */
    public int selectedPosition;
    public boolean showOffer;
    /**
     * Null until selectPlan runs; setSelectedPosition leaves it unchanged.
     */
    public LiveSteamPlan selectedPlan;

    public LiveStreamPlanAdapterV1(
            Context context,
            int layoutResId, List<LiveSteamPlan> mDataArray, boolean showOffer) {
        super(layoutResId, mDataArray);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mDataArray, "mDataArray");
        this.context = context;
        this.planList = mDataArray;
        this.showOffer = showOffer;
        this.selectedPosition = -1;
    }

    /**
     * Only stores the index: it does not rebind rows or update selectedPlan or the check flags, so
     * the caller must refresh the list for the highlight to move.
     */
    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(BaseViewHolder holder,
                        LiveSteamPlan item) {
        Object value;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        holder.setText(R.id.tvPlanName, item.getPlanName());

        holder.setText(R.id.tvSaveText, item.getSaveText());

        TextView tvOriginalPrice = (com.norvirex.android.view.TextView) holder.getView(R.id.tvOriginalPrice);
        // ORs strike-through into the existing paint flags, so other flags survive and a recycled
        // row stays struck on each rebind.
        tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // With currency "$", actual "10", plan "8" and offer "7": a fifty-off flag of 1 shows a
        // struck "$10" and "$8"; otherwise a non-empty offer shows a struck "$10" and "$7";
        // otherwise the struck view is hidden and "$8" shows. In this library setGone(id, true)
        // makes the view visible.
        value = item.isEligibleForFiftyOff();
        if (value != null && ((Integer) value).intValue() == 1) {
            holder.setGone(R.id.tvOriginalPrice, true);
            holder.setText(R.id.tvOriginalPrice, item.getCurrency() + item.getPlanActualPrice());
            holder.setText(R.id.tvPrice, item.getCurrency() + item.getPlanPrice());
        } else if (!AppUtils.isEmptyString(item.getPlanOfferPrice())) {
            holder.setGone(R.id.tvOriginalPrice, true);
            holder.setText(R.id.tvOriginalPrice, item.getCurrency() + item.getPlanActualPrice());
            holder.setText(R.id.tvPrice, item.getCurrency() + item.getPlanOfferPrice());
        } else {
            holder.setGone(R.id.tvOriginalPrice, false);
            holder.setText(R.id.tvPrice, item.getCurrency() + item.getPlanPrice());
        }

        // The save text is visible only when it is non-null and non-empty.
        holder.setGone(R.id.tvSaveText, !(item.getSaveText() == null || item.getSaveText().length() == 0));

        CardView cardMain = (CardView) holder.getView(R.id.cardMain);
        if (this.selectedPosition == holder.getAdapterPosition()) {
            holder.setBackgroundRes(R.id.layMain, R.drawable.go_pro_v3_pro_selected_plan_gradient);
            holder.setGone(R.id.imgSelectedPlan, true);
        } else {
            holder.setBackgroundRes(R.id.layMain, R.drawable.go_pro_v3_deselected_plan_gradient);
            holder.setGone(R.id.imgSelectedPlan, false);
        }

        // setVisible hides with INVISIBLE, so the popular badge keeps its space when the
        // recommended flag is null or not 1.
        holder.setVisible(R.id.cardPopular,
                item.isRecommended() != null && item.isRecommended().intValue() == 1);
    }

    /**
     * position must index the data list, since that plan is read after the loop. That plan gets
     * check 1, every other plan gets 0, and then all rows are rebound.
     */
    public final void selectPlan(int position) {
        int size = getData().size();

        for (int i = 0; i < size; i++) {
            if (i == position) {
                (getData().get(i)).setCheck(1);
            } else {
                (getData().get(i)).setCheck(0);
            }
        }
        this.selectedPosition = position;
        this.selectedPlan = getData().get(position);
        this.notifyDataSetChanged();
    }

    public final LiveSteamPlan getSelectedPlan() {
        return this.selectedPlan;
    }
}
