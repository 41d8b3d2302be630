/*
 * Shows each recent match result as its text on a colored badge, with the background chosen from
 * the result string.
 */
package com.norvirex.norvirex.insights.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import java.util.List;

public final class Last5MatchResultAdapterKt extends BaseQuickAdapter<String, BaseViewHolder> {

    public Last5MatchResultAdapterKt(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String result) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(result, "result");

        holder.setText(R.id.tvTitle, result);
        // Matching is exact and case-sensitive: "W" picks the win background, "L" the loss one,
        // and every other string, including lowercase or empty, gets the tie background.
        holder.setBackgroundRes(R.id.lnrMainContent,
                result.equals("W") ? R.drawable.win_bg : result.equals("L") ? R.drawable.loss_bg : R.drawable.tie_bg);
    }
}
