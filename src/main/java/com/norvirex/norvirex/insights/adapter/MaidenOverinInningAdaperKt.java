/*
 * Binds one row per maiden over: the over number, plus the batsman and bowler name lists, each
 * formatted by AppUtils.joinList.
 */
package com.norvirex.norvirex.insights.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.GraphDataMaidenOverInInning;

import java.util.List;

import utils.AppUtils;

public final class MaidenOverinInningAdaperKt extends BaseQuickAdapter<GraphDataMaidenOverInInning, BaseViewHolder> {

    public MaidenOverinInningAdaperKt(Context context, int layoutResId, List<? extends GraphDataMaidenOverInInning> data) {
        // The cast is unchecked; it lets a list typed with any subtype of the item class be passed
        // in.
        super(layoutResId, (List<GraphDataMaidenOverInInning>) data);
        // The context is only checked for null and is not kept; binding uses the base adapter's
        // mContext.
        Intrinsics.checkNotNullParameter(context, "mContext");
    }

    @Override
    public void convert(BaseViewHolder holder, GraphDataMaidenOverInInning graphDataMaidenOverInInning) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null item throws here, before any view is touched.
        Intrinsics.checkNotNull(graphDataMaidenOverInInning);
        holder.setText(R.id.tvOverNumber, String.valueOf(graphDataMaidenOverInInning.getOver()));

        holder.setText(R.id.tvBatsman, AppUtils.joinList(graphDataMaidenOverInInning.getBatsmenList()));
        holder.setText(R.id.tvBowler, AppUtils.joinList(graphDataMaidenOverInInning.getBowlersList()));

    }
}
