/*
 * Binds TournamentWiseStatModel items to rows that hold a tournament name, up to four stat values
 * in fixed columns and an extra-data line. StatesListFragment's row taps expand or collapse that
 * extra-data line.
 */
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

        // Any exception, such as from a null stats list, is only printed. The row then keeps
        // whatever was set before the failure, which can include old values from a recycled view.
        try {
            ArrayList<TitleValueModel> statsData = item.getStatsData();
            helper.setText(R.id.tvType, item.getTournamentName());
            // The first four stats fill fixed columns in order. If there are fewer than four, the
            // missing columns are left blank.
            helper.setText(R.id.tvFirstColumn, statsData.size() > 0 ? statsData.get(0).getValue() : "");
            helper.setText(R.id.tvSecondColumn, statsData.size() > 1 ? statsData.get(1).getValue() : "");
            helper.setText(R.id.tvThirdColumn, statsData.size() > 2 ? statsData.get(2).getValue() : "");
            helper.setText(R.id.tvOthers, statsData.size() > 3 ? statsData.get(3).getValue() : "");
            helper.setText(R.id.tvOtherData, item.getOtherData());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The constructor is protected, so only classes in this package or subclasses can create the
     * adapter.
     */
    protected TournamentWiseStatesAdapter() {
        super(0);
    }


}
