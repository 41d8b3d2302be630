/*
 * Lists match tips as numbered rows, each showing a zero-padded index and the tip rendered from
 * HTML.
 */
package com.norvirex.norvirex.newsfeed;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import java.util.List;

public class NewsFeedMatchTipsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public NewsFeedMatchTipsAdapter(List<String> data) {
        super(R.layout.raw_match_tip, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        // One-based item number, zero-padded to two digits
        holder.setText(R.id.tvItemCount, ((holder.getAdapterPosition() + 1 < 10) ? "0" : "") + (holder.getAdapterPosition() + 1) + ".");
        // The tip string is parsed as HTML, so markup such as bold tags shows as styled text.
        holder.setText(R.id.tvStatement, Html.fromHtml(item));
    }
}
