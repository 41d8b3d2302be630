/*
 * Binds per-player head-to-head records into rows. Each row shows the name, either the bowling
 * style or the batting hand, a runs/balls/dots line, and a nested horizontal list of run types.
 * The nested RecyclerView gets its horizontal layout manager once, when the holder is created.
 * Each bind then only attaches a new RunTypeAdapter built from that item's data.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PlayerHeadToHead;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HeadToHeadAdapter extends BaseQuickAdapter<PlayerHeadToHead, BaseViewHolder> {
    public final Context context;
    /**
     * Chosen per adapter, not per row: true puts the bowling style in tvStyleName, false puts the
     * batting hand there.
     */
    public final boolean showBowlingStyle;

    public HeadToHeadAdapter(Context context,int layout,List<PlayerHeadToHead> data,boolean showBowlingStyle) {
        super(layout, data);
        this.context = context;
        this.showBowlingStyle = showBowlingStyle;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
        RecyclerView rvHeadToHead=viewHolder.getView(R.id.recycleRunType);
        // Done at holder creation, so a recycled holder keeps this manager and binding only swaps
        // the adapter.
        rvHeadToHead.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        return viewHolder;
    }

    @Override
    public void convert(BaseViewHolder helper, PlayerHeadToHead item) {
        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        helper.setText(R.id.tvName,item.getName());
        helper.setText(R.id.tvStyleName,showBowlingStyle?item.getBowlingStyle():item.getBattingHand());


        // Runs, balls and dots are converted to strings and passed in that order into the
        // stats_string_data format.
        helper.setText(R.id.tvStats, context.getString(R.string.stats_string_data, String.valueOf( item.getRuns()), String.valueOf( item.getBalls()), String.valueOf( item.getDots())));
        // A new adapter is built on every bind, so a recycled row shows only the current item's
        // run types.
        RunTypeAdapter runTypeAdapter=new RunTypeAdapter(context, R.layout.raw_wagon_legends,item.getData(),false);
        RecyclerView rvRunType=helper.getView(R.id.recycleRunType);
        rvRunType.setAdapter(runTypeAdapter);
    }
}
