package com.norvirex.norvirex.newsfeed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import java.util.List;

/**
 * Shows each comment suggestion string as the text of one row.
 */
public final class AutoCommentSuggestionsAdapterKt extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * BaseQuickAdapter is A the generic adapter abstract class.
     *
     * @param mContext      the mContext
     * @param layoutResId   The layout resource id of each item.
     * @param list suggestions
     */
    public AutoCommentSuggestionsAdapterKt(Context mContext, int layoutResId,
                                           List<String> list) {
        super(layoutResId, list);
        // The context is only null-checked and never stored; binding relies on the base adapter.
        Intrinsics.checkNotNullParameter(mContext, "mContext");
    }

    @Override
    public void convert(BaseViewHolder holder, String data) {

        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        // Data is non-null here, so every row gets text.
        holder.setText(R.id.tvComment, data);
    }
}
