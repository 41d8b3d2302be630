package com.norvirex.norvirex.matches;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PowerPlayOver;

import java.util.List;

/**
 * The overs of an inning to pick for a power play; a picked over is selected, an over of another
 * power play is disabled.
 */
public class PowerPlayOversAdapter extends BaseQuickAdapter<PowerPlayOver, BaseViewHolder> {
    public Context context;

    public PowerPlayOversAdapter(Context context, int layoutResId, List<PowerPlayOver> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PowerPlayOver item) {
        helper.setText(R.id.tvPowerPlayOver, String.valueOf(item.getOver()));
        helper.itemView.setSelected(item.isPowerPlay == 1);
        helper.itemView.setEnabled(item.isDisable != 1);
    }

    /**
     * The picked overs as "1,2,3"; empty when none is picked.
     */
    public String getSelectedOvers() {
        StringBuilder overs = new StringBuilder();
        for (PowerPlayOver over : getData()) {
            if (over.isPowerPlay == 1) {
                if (overs.length() > 0) {
                    overs.append(",");
                }
                overs.append(over.getOver());
            }
        }
        return overs.toString();
    }
}
