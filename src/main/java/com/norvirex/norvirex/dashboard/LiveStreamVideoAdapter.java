package com.norvirex.norvirex.dashboard;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchLiveStreamModel;

import java.util.List;

/**
 * Rows of live-streamed matches (the feed's live card and the Watch tab's live list). A row shows
 * the stream's status; tapping it is handled by the host.
 */
public class LiveStreamVideoAdapter extends BaseQuickAdapter<MatchLiveStreamModel, BaseViewHolder> {

    public Context context;
    public boolean isFromFeed;

    public LiveStreamVideoAdapter(int layoutResId, Context context, List<MatchLiveStreamModel> data, boolean isFromFeed) {
        super(layoutResId, data);
        this.context = context;
        this.isFromFeed = isFromFeed;
    }

    @Override
    public void convert(BaseViewHolder holder, MatchLiveStreamModel item) {
        holder.setText(R.id.tvTitle, item.getStatus());
    }
}
