/*
 * Shows title and value pairs as rows of the layout passed in. The title is plain text and the
 * value is parsed as HTML, so markup in the value renders as formatting.
 */
package com.norvirex.norvirex.premium;

import kotlin.jvm.internal.Intrinsics;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;

import java.util.List;

public final class BankDetailsAdapter extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {
    public final List<TitleValueModel> titleValues;

    public BankDetailsAdapter(int layoutResId, List<? extends TitleValueModel> playerAData) {
        super(layoutResId, (List<TitleValueModel>) playerAData);
        Intrinsics.checkNotNullParameter(playerAData, "playerAData");
        this.titleValues = (List<TitleValueModel>) playerAData;
    }

    @Override
    public void convert(BaseViewHolder holder, TitleValueModel item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText(R.id.tvTitle, item.getTitle());
        // Markup such as <b>bold</b> in the value shows as bold text instead of the raw tags.
        holder.setText(R.id.tvPlayerA, Html.fromHtml(item.getValue()));
    }
}
