package com.norvirex.norvirex.faq;

import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FaqsQueAnsModel;

import java.util.List;

/**
 * FAQ list: each row shows a question; a tap opens or closes its answer (HTML).
 */
public class HelpFAQsAdapter extends BaseQuickAdapter<FaqsQueAnsModel, BaseViewHolder> {
    public boolean isHindi;

    public HelpFAQsAdapter(List<FaqsQueAnsModel> data) {
        super(R.layout.raw_help_faq, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final FaqsQueAnsModel item) {
        holder.setText(R.id.tvQuestion, Html.fromHtml(item.getQuestion() == null ? "" : item.getQuestion()));
        holder.setText(R.id.tvAnswer, Html.fromHtml(item.getAnswer() == null ? "" : item.getAnswer()));
        holder.setGone(R.id.tvAnswer, item.isExpanded());
        holder.getView(R.id.layQuestion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setExpanded(!item.isExpanded());
                holder.setGone(R.id.tvAnswer, item.isExpanded());
            }
        });
    }
}
