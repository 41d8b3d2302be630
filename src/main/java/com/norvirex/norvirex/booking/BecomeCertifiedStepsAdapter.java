package com.norvirex.norvirex.booking;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import java.util.List;

/**
 * The numbered steps of a "become certified / verified" screen; each step's text may hold HTML.
 */
public class BecomeCertifiedStepsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BecomeCertifiedStepsAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvStepNo, (helper.getAdapterPosition() + 1) + ".");
        helper.setText(R.id.tvStep, Html.fromHtml(item));
    }
}
