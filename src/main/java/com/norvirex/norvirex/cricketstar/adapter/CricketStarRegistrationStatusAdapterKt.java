/*
 * Shows registration steps as a list in which each row has a title, a description, a round marker
 * and a connector line. A step whose isCompleted is 1 gets the color_e50695 marker, title and
 * line. Any other value, or a null item, gets the grey marker, the light_divider line and a
 * dark_gray title. The connector line is hidden on the last row only.
 */
package com.norvirex.norvirex.cricketstar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;

import androidx.core.content.ContextCompat;

import java.util.List;

public final class CricketStarRegistrationStatusAdapterKt extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {

    public CricketStarRegistrationStatusAdapterKt(int layoutResId, List<? extends TitleValueModel> data) {
        super(layoutResId, (List<TitleValueModel>) data);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, TitleValueModel item) {
        viewHolder.setText(R.id.tvTitle, item != null ? item.getTitle() : null);
        viewHolder.setText(R.id.tvDescription, item != null ? item.getText() : null);

        if (item != null && item.getIsCompleted() == 1) {
            viewHolder.setImageResource(R.id.imgRound, R.drawable.circle_e50695);
            viewHolder.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.color_e50695));
            viewHolder.setBackgroundColor(
                    R.id.lnrLine,
                    ContextCompat.getColor(mContext, R.color.color_e50695)
            );
        } else {
            viewHolder.setImageResource(R.id.imgRound, R.drawable.circle_eeeeee);
            viewHolder.setBackgroundColor(
                    R.id.lnrLine,
                    ContextCompat.getColor(mContext, R.color.light_divider)
            );
            viewHolder.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.dark_gray));
        }
        // lnrLine is visible unless this row is the last one. With 4 items, position 3 equals size
        // minus 1, so visible is false and the line goes GONE.
        viewHolder.setGone(R.id.lnrLine, getData().size() - 1 != viewHolder.getAdapterPosition());
    }
}
