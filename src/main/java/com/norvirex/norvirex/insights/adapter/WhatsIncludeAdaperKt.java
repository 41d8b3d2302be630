/*
 * Binds plain strings, one per row, into the tvFeature text view.
 */
package com.norvirex.norvirex.insights.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

public final class WhatsIncludeAdaperKt extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Protected on a final class, so only classes in this package can construct it.
     */
    protected WhatsIncludeAdaperKt() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String data) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        // A null string throws here instead of leaving the row empty.
        Intrinsics.checkNotNullParameter(data, "data");

        baseViewHolder.setText(R.id.tvFeature, data);
    }
}
