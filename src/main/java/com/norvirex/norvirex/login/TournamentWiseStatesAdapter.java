package com.norvirex.norvirex.login;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.model.TournamentWiseStatModel;

import java.util.ArrayList;

public class TournamentWiseStatesAdapter extends BaseQuickAdapter<TournamentWiseStatModel, BaseViewHolder> {


    @Override
    public void convert(BaseViewHolder helper, TournamentWiseStatModel item) {

        try {
            ArrayList<TitleValueModel> statsData = item.getStatsData();
            helper.setText(R.id.tvType, item.getTournamentName());
            // The first four stats fill fixed columns in order. If there are fewer than four, the
            // exception is caught and the later fields keep their recycled text, tvOtherData
            // included.
            helper.setText(R.id.tvFirstColumn, statsData.get(0).getValue());
            helper.setText(R.id.tvSecondColumn, statsData.get(1).getValue());
            helper.setText(R.id.tvThirdColumn, statsData.get(2).getValue());
            helper.setText(R.id.tvOthers, statsData.get(3).getValue());
            helper.setText(R.id.tvOtherData, item.getOtherData());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes layout id 0 to the base adapter, so the row layout must come from elsewhere before
     * rows are created.
     */
    protected TournamentWiseStatesAdapter() {
        super((int) 0);
    }


}
