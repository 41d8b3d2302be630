package com.norvirex.norvirex.scorecard;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import java.util.List;

/**
 * The statements (HTML) of a player's stats card, one row each.
 */
public class PlayerMatchStatmentsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PlayerMatchStatmentsAdapter(List<String> data) {
        super(R.layout.raw_insights_statements, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String statement) {
        holder.setGone(R.id.tvValue, false);
        holder.setGone(R.id.ivDivider, false);
        ((TextView) holder.getView(R.id.tvTitle)).setText(Html.fromHtml(statement));
    }
}
