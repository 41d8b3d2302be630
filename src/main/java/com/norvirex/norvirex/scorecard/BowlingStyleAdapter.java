/*
 * Lists bowling styles and keeps at most one selected entry, matched by object identity.
 * toggleSelection sets or clears that entry and redraws every row, and convert marks the row whose
 * item is that same object.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BowlingType;

import java.util.List;

/**
 * Bowling styles to pick the bowler's one from; tapping the picked style again clears it.
 */
public class BowlingStyleAdapter extends BaseQuickAdapter<BowlingType, BaseViewHolder> {
    public Context context;
    public BowlingType selectedType;

    public BowlingStyleAdapter(Context context, int layoutResId, List<BowlingType> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, BowlingType item) {
        helper.setText(R.id.tvBowlingStyle, item.getType());
        helper.itemView.setSelected(item == selectedType);
    }

    public void toggleSelection(int position) {
        BowlingType type = getData().get(position);
        // Tapping the selected position clears the choice, and tapping any other position replaces
        // it.
        selectedType = type == selectedType ? null : type;
        // A full redraw is needed so the row that was selected before loses its mark.
        notifyDataSetChanged();
    }
}
