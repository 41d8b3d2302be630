/*
 * Shows past-match head-to-head titles as pill-shaped tabs, parsing each title as HTML first. The
 * row whose adapter position equals selectedPosition gets a green background and white text, and
 * every other row gets gray and black. setSelectedPosition only stores the index, so rows change
 * colour only when they are bound again.
 */
package com.norvirex.norvirex.scorecard;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.AutofitTextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PastMatchHeadToHead;

import java.util.List;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class HeadToHeadPhasesAdapterKt extends BaseQuickAdapter<PastMatchHeadToHead, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted until another position is set.
     */
    public int selectedPosition;

    @Override
    public void convert(BaseViewHolder helper, PastMatchHeadToHead item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        helper.setText(R.id.tvTabText,Html.fromHtml(item.getTitle()));
        AutofitTextView tvTabText=helper.getView(R.id.tvTabText);
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // highlight of the item it showed before.
        if(helper.getAdapterPosition()==selectedPosition) {
            helper.itemView.setBackgroundResource(R.drawable.round_corner_green_fill);
            tvTabText.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        } else {
            helper.itemView.setBackgroundResource(R.drawable.round_corner_gray_fill);
            tvTabText.setTextColor(ContextCompat.getColor(mContext,R.color.black_text));
        }
    }

    public HeadToHeadPhasesAdapterKt(int layout, List<PastMatchHeadToHead> data) {
        super(layout, data);
    }

    /**
     * Does not refresh any rows itself.
     */
    public final void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
