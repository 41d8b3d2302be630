/*
 * Shows a two-column comparison. Each row takes its title and first value from list A and, when
 * list B has entries, the second value from list B at the same adapter position.
 */
package com.norvirex.norvirex.insights;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.zimbabwecricket.R;

import java.util.List;

public class StatisticsAdapter  extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {
    public List<TitleValueModel> titleValuesA;
    public List<TitleValueModel> titleValuesB;
    public boolean hasDivider = false;
    public StatisticsAdapter(int layoutResId, List<TitleValueModel> titleValuesA, List<TitleValueModel> titleValuesB, boolean hasDivider) {
        super(layoutResId, titleValuesA);
        this.titleValuesA = titleValuesA;
        this.titleValuesB = titleValuesB;
        this.hasDivider = hasDivider;
    }

    public void clear() {
        int size = getData().size();
        getData().clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public int getItemCount() {
        // Row count follows list A only, so a non-empty list B must hold at least as many entries
        // for the positional lookup in convert to find one.
        return titleValuesA.size();
    }


    @Override
    public void convert(BaseViewHolder holder, TitleValueModel titleValue) {
        holder.setText(R.id.tvTitle, titleValue.getTitle());

        holder.setText(com.norvirex.norvirex.R.id.tvPlayerA, titleValue.getValue());

        // A null or empty B hides the second column, so single-player tables stay one column wide.
        if(titleValuesB!=null && titleValuesB.size()>0){

            holder.setText(com.norvirex.norvirex.R.id.tvPlayerB, titleValuesB.get(holder.getAdapterPosition()).getValue());
            holder.setGone(com.norvirex.norvirex.R.id.tvPlayerB,true);
        }else {
            holder.setGone(com.norvirex.norvirex.R.id.tvPlayerB,false);

        }
    }
}
