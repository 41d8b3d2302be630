package com.norvirex.norvirex.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ProPlanItem;

import java.util.List;

import utils.AppUtils;

/**
 * The Go Pro plans, one column each (R.layout.raw_pro_plan_item): tag, title, price and note; the
 * selected plan (selectedPos) is highlighted.
 */
public class ProPlanAdapter extends BaseQuickAdapter<ProPlanItem, BaseViewHolder> {

    public int selectedPos = -1;
    /** Plans of an upgrade: the price shown is the discounted one. */
    public boolean isUpgrade;

    public ProPlanAdapter(int layoutResId, List<ProPlanItem> data, boolean isUpgrade) {
        super(layoutResId, data);
        this.isUpgrade = isUpgrade;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProPlanItem item) {
        helper.setText(R.id.tvTag, item.getTagText());
        helper.setGone(R.id.tvTag, !AppUtils.isEmptyString(item.getTagText()));
        helper.setText(R.id.tvTitle, item.getTitle());
        String price = isUpgrade && !AppUtils.isEmptyString(item.getDiscountedPrice()) ? item.getDiscountedPrice()
                : (AppUtils.isEmptyString(item.getFormattedPrice()) ? item.getPrice() : item.getFormattedPrice());
        helper.setText(R.id.tvPrice, price);
        helper.setText(R.id.tvNote, item.getNote());
        helper.setBackgroundRes(R.id.lnrMain, helper.getAdapterPosition() == selectedPos
                ? R.drawable.border_background_14b393 : R.drawable.border_background_e7e8ea);
    }

    /** Marks the plan at the position as the selected one. */
    public void onPlanSelect(int position) {
        selectedPos = position;
        notifyDataSetChanged();
    }

    /** The selected plan, or null when none is. */
    public ProPlanItem getSelectedPlan() {
        return selectedPos >= 0 && selectedPos < getData().size() ? getData().get(selectedPos) : null;
    }
}
