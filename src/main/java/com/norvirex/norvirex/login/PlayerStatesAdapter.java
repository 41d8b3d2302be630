/*
 * Fills one row per match type with up to four stat columns. The second and third columns are
 * hidden together with their divider lines when their values are empty.
 */
package com.norvirex.norvirex.login;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PlayerStatModel;

import java.util.List;

import utils.AppUtils;

public class PlayerStatesAdapter extends BaseQuickAdapter<PlayerStatModel,BaseViewHolder> {
    /**
     * This list sets the row count through getItemCount, apart from the list held by the base
     * adapter. It must be assigned before the list is measured.
     */
    public List<PlayerStatModel> stats;

    protected PlayerStatesAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PlayerStatModel statModel) {
        // The match type is shown upper-cased, for example "odi" as "ODI".
        baseViewHolder.setText(R.id.tvType,statModel.getMatchType().toUpperCase());
        baseViewHolder.setText(R.id.tvFirstColumn,statModel.getFirstColumn());
        // When AppUtils.isEmptyString reports the second column empty, both the value and its
        // separator line are hidden. Otherwise both are shown and the text is set.
        if (AppUtils.isEmptyString(statModel.getSecondColumn())) {
            baseViewHolder.setGone(R.id.tvSecondColumn,false);
            baseViewHolder.setGone(R.id.tvSecondLine,false);
        } else {
            baseViewHolder.setGone(R.id.tvSecondColumn,true);
            baseViewHolder.setGone(R.id.tvSecondLine,true);
            baseViewHolder.setText(R.id.tvSecondColumn,statModel.getSecondColumn());
        }
        if (AppUtils.isEmptyString(statModel.getThirdColumn())) {
            baseViewHolder.setGone(R.id.tvThirdColumn,false);
            baseViewHolder.setGone(R.id.tvThirdLine,false);
        } else {
            baseViewHolder.setGone(R.id.tvThirdColumn,true);
            baseViewHolder.setGone(R.id.tvThirdLine,true);
            baseViewHolder.setText(R.id.tvThirdColumn,statModel.getThirdColumn());
        }

        baseViewHolder.setText(R.id.tvOthers,statModel.getOtherColumn());
    }

    @Override
    public int getItemCount() {
        return stats.size();
    }
}
