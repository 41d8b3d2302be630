/*
 * Lists match officials by name and marks at most one row, the official stored by selectOfficial.
 */
package com.norvirex.norvirex.matches;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchOfficials;

import java.util.List;

/**
 * The match officials to pick one from (change of scorer).
 */
public class OfficialSelectionAdapter extends BaseQuickAdapter<MatchOfficials, BaseViewHolder> {
    public Context context;
    public boolean isSelectionMode;
    public MatchOfficials selectedOfficial;

    public OfficialSelectionAdapter(Context context, int layoutResId, List<MatchOfficials> data, boolean isSelectionMode) {
        super(layoutResId, data);
        this.context = context;
        this.isSelectionMode = isSelectionMode;
    }

    @Override
    public void convert(BaseViewHolder helper, MatchOfficials item) {
        helper.setText(R.id.tvPlayerName, item.getName());
        // The mark uses reference equality, so an equal but different MatchOfficials object is not
        // marked.
        boolean selected = item == selectedOfficial;
        helper.setGone(R.id.imgSelected, selected);
        helper.setGone(R.id.cvSelectedBackground, selected);
    }

    public void selectOfficial(int position) {
        // Every row is redrawn so the row marked before loses its mark.
        selectedOfficial = getData().get(position);
        notifyDataSetChanged();
    }
}
