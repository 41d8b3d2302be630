/*
 * Binds SpinVsPaceData rows into a list layout. The BaseQuickAdapter base calls convert for each
 * row it shows, and convert copies the type and six bowling figures into their text views. The
 * adapter also keeps its own reference to the list it was given and reports that list's size as
 * the item count.
 */
package com.norvirex.norvirex.insights.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.SpinVsPaceData;

import java.util.List;

public final class TournamentSpinVsPaceAdapter extends BaseQuickAdapter<SpinVsPaceData, BaseViewHolder> {
    /**
     * Same list object that is handed to the base adapter. getItemCount reads this field and not
     * the base adapter's data, so both must refer to one list for the row count to match what is
     * bound.
     */
    public final List<SpinVsPaceData> items;

    public TournamentSpinVsPaceAdapter(int layoutId, List<SpinVsPaceData> items) {
        super(layoutId, items);
        Intrinsics.checkNotNullParameter(items, "spinVsPaceData");
        this.items = items;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SpinVsPaceData spinVsPaceData) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(spinVsPaceData, "item");

        baseViewHolder.setText(R.id.tvType, spinVsPaceData.getType());
        String innings = spinVsPaceData.getInnings();
        // Every figure except type must be non-null. A null value throws a NullPointerException
        // here, before the remaining views of the row are set.
        Intrinsics.checkNotNull(innings);
        // The innings figure is shown in the view whose id is tvMatches.
        baseViewHolder.setText(R.id.tvMatches, innings);
        String overs = spinVsPaceData.getOvers();
        Intrinsics.checkNotNull(overs);
        baseViewHolder.setText(R.id.tvOvers, overs);
        String wickets = spinVsPaceData.getWickets();
        Intrinsics.checkNotNull(wickets);
        baseViewHolder.setText(R.id.tvWickets, wickets);
        String avg = spinVsPaceData.getAvg();
        Intrinsics.checkNotNull(avg);
        baseViewHolder.setText(R.id.tvAvg, avg);
        String sR = spinVsPaceData.getSR();
        Intrinsics.checkNotNull(sR);
        baseViewHolder.setText(R.id.tvSr, sR);
        String economy = spinVsPaceData.getEconomy();
        Intrinsics.checkNotNull(economy);
        baseViewHolder.setText(R.id.tvEconomy, economy);
    }

    @Override
    public int getItemCount() {
        // Replaces the base class's count with the stored list's size alone.
        return items.size();
    }

}
