/*
 * Handles a tap on a poll answer inside a news feed card. It marks the tapped position as selected
 * in that card's answers adapter. After 500 ms it runs PollAnswersRefreshTask, which redraws the
 * answers.
 */
package com.norvirex.norvirex.newsfeed;

import android.os.Handler;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.quiz.PollAnswersAdapter;

public class PollAnswerItemClickListener extends OnItemClickListener {
    public final NewsFeedAdapter newsFeedAdapter;
    public final NewsFeedAdapter.VideoViewHolder viewHolder;

    public PollAnswerItemClickListener(NewsFeedAdapter newsFeedAdapter, NewsFeedAdapter.VideoViewHolder viewHolder) {
        this.newsFeedAdapter = newsFeedAdapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks coming from any adapter other than a PollAnswersAdapter are ignored.
        if (adapter instanceof PollAnswersAdapter) {

            // The feed item is looked up by the holder's current layout position on every call, so
            // the answer is applied to whatever item the holder shows now. A null item or a
            // missing poll skips the tap.
            if (this.newsFeedAdapter.getItem(viewHolder.getLayoutPosition()) != null) {
                if (this.newsFeedAdapter.getItem(viewHolder.getLayoutPosition()).getPollNew() != null) {

                    this.newsFeedAdapter.getItem(viewHolder.getLayoutPosition()).getPollNew().getAnswersAdapter().setSelectedPosition(position);
                    // The selection is stored immediately, but the redraw is deferred by 500 ms to
                    // a separate task.
                    new Handler().postDelayed(new PollAnswersRefreshTask(this), 500);

                }
            }
        }
    }
}
