/*
 * Lists recent search terms as single text rows.
 */
package com.norvirex.norvirex.marketplace.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import java.util.ArrayList;

public final class RecentSearchAdapterKt extends BaseQuickAdapter<String, BaseViewHolder> {
    public RecentSearchAdapterKt(int layoutResId, ArrayList<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String s) {
        // Each term is shown exactly as stored, with no trimming or formatting.
        holder.setText(R.id.tvSearchKey, s);
    }
}
