/*
 * Lists ball videos as rows labelled by their 1-based position; the item strings themselves are
 * not displayed.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import java.util.List;

public class BallVideoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Context context;

    public BallVideoAdapter(Context context, List<String> data, int layoutId) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        // Position 0 is shown through the ball_video string with "1", position 2 with "3", and so
        // on.
        holder.setText(R.id.tvStreamName, context.getString(R.string.ball_video, String.valueOf(holder.getLayoutPosition() + 1)));
        holder.setGone(R.id.ivPlay, true);
    }

}
