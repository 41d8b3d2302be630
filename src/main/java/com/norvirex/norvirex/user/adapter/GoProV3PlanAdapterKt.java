/*
 * Renders subscription plan cards with title, duration, price, a struck-through old price,
 * benefits joined by bullets, and the selected and popular states. selectedPosition is the one
 * piece of shared state. setSelectedPositionAndRefresh changes it and redraws every row, and
 * convert compares it with each row's adapter position.
 */
package com.norvirex.norvirex.user.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Paint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ProLandingV3Plan;

import java.util.ArrayList;

import utils.AppUtils;

public final class GoProV3PlanAdapterKt extends BaseQuickAdapter<ProLandingV3Plan, BaseViewHolder> {
    public int selectedPosition = 0;
    public final boolean selectable;

    public GoProV3PlanAdapterKt(int layoutResId, ArrayList<ProLandingV3Plan> data, boolean selectable) {
        super(layoutResId, data);
        Intrinsics.checkNotNullParameter(data, "data");
        this.selectable = selectable;
    }

    @Override
    public void convert(BaseViewHolder holder, ProLandingV3Plan proPlanItem) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(proPlanItem, "proPlanItem");

        holder.setText(R.id.tvPlanName, proPlanItem.getTitle());
        holder.setText(R.id.tvPlanDuration, proPlanItem.getDuration());

        // With an empty formatted price, the text falls back to currency followed by price, for
        // example "USD" and "499" giving "USD499".
        String formattedPrice = AppUtils.isEmptyString(proPlanItem.getFormattedPrice()) ? proPlanItem.getCurrency() + proPlanItem.getPrice() : proPlanItem.getFormattedPrice();
        holder.setText(R.id.tvPrice, formattedPrice);
        // A false flag makes the old price GONE. The strike-through below is still applied to that
        // view.
        holder.setGone(R.id.tvOldPrice, false);

        com.norvirex.android.view.TextView textView = holder.getView(R.id.tvOldPrice);
        // Bitwise OR adds the strike-through bit while keeping the paint flags the view already
        // has.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        int size = proPlanItem.getFeatures().size();
        String benefits = "";
        // The first feature goes in as is, and each later one is prefixed by two spaces, the
        // bullet string and two spaces. Features a, b and c therefore become "a  •  b  •  c" if
        // the bullet is "•", and an empty list gives "".
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                benefits = proPlanItem.getFeatures().get(i);
            } else {
                String bullet = mContext.getString(R.string.bullet);
                String benefit = "  " + bullet + "  " + proPlanItem.getFeatures().get(i);
                benefits += benefit;
            }
        }

        holder.setText(R.id.tvPlanBenefits, benefits);

        // selectedPosition starts at 0, so the first plan shows as selected until another is
        // chosen.
        if (selectedPosition == holder.getAdapterPosition()) {
            holder.setBackgroundRes(R.id.layMain, R.drawable.go_pro_v3_pro_selected_plan_gradient);
            holder.setGone(R.id.imgSelectedPlan, true);
        } else {
            holder.setBackgroundRes(R.id.layMain, R.drawable.go_pro_v3_deselected_plan_gradient);
            holder.setGone(R.id.imgSelectedPlan, false);
        }

        Integer popular = proPlanItem.isPopular();
        // The POPULAR badge shows only when isPopular is exactly 1 and this row is the selected
        // one; a null value counts as not popular.
        holder.setGone(R.id.cardPopular, popular != null && popular == 1 && selectedPosition == holder.getAdapterPosition());
        holder.setText(R.id.tvPopularTag, "POPULAR");
    }

    /**
     * Marks the tapped plan as selected and redraws every row.
     */
    public final void setSelectedPositionAndRefresh(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
