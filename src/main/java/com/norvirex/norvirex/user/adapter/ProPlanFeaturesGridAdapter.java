package com.norvirex.norvirex.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PaymentScreenPlanFeaturesData;
import com.norvirex.norvirex.model.ProPlanItem;

import java.util.List;

/**
 * The Go Pro features against the plans (R.layout.raw_pro_plan_feature_grid_item): the feature and
 * a column per plan (up to three) marked when the feature is included; a tapped column selects
 * its plan (child click on lnrRawOne/Two/Three) and the selected column is highlighted.
 */
public class ProPlanFeaturesGridAdapter extends BaseQuickAdapter<PaymentScreenPlanFeaturesData, BaseViewHolder> {

    private static final int[] COLUMNS = {R.id.lnrRawOne, R.id.lnrRawTwo, R.id.lnrRawThree};
    private static final int[] MARKS = {R.id.ivRawOne, R.id.ivRawTwo, R.id.ivRawThree};

    public int selectedPos = -1;
    public List<ProPlanItem> plans;

    public ProPlanFeaturesGridAdapter(int layoutResId, List<PaymentScreenPlanFeaturesData> data, List<ProPlanItem> plans) {
        super(layoutResId, data);
        this.plans = plans;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentScreenPlanFeaturesData item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        boolean included = item.isEnabled() != null && item.isEnabled() == 1;
        for (int i = 0; i < COLUMNS.length; i++) {
            boolean hasPlan = plans != null && i < plans.size();
            helper.setGone(COLUMNS[i], hasPlan);
            helper.setImageResource(MARKS[i], included ? R.drawable.ic_round_tick_selected : R.drawable.close_tick);
            helper.setBackgroundRes(COLUMNS[i], i == selectedPos ? R.drawable.border_background_14b393 : R.drawable.border_background_e7e8ea);
            helper.addOnClickListener(COLUMNS[i]);
        }
    }

    /** Highlights the column of the plan at the position. */
    public void onPlanSelect(int position) {
        selectedPos = position;
        notifyDataSetChanged();
    }
}
