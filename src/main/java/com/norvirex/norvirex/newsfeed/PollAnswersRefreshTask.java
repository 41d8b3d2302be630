/*
 * Second half of a poll answer tap: it looks up the feed item again at the holder's current
 * position and, if that item still has a poll, tells its answers adapter to redraw every row.
 */
package com.norvirex.norvirex.newsfeed;

public class PollAnswersRefreshTask implements Runnable{
    public final PollAnswerItemClickListener listener;

    public PollAnswersRefreshTask(PollAnswerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {


        if (listener.newsFeedAdapter.getItem(listener.viewHolder.getLayoutPosition()) != null) {
            if (listener.newsFeedAdapter.getItem(listener.viewHolder.getLayoutPosition()).getPollNew() != null) {
                listener.newsFeedAdapter.getItem(listener.viewHolder.getLayoutPosition()).getPollNew().getAnswersAdapter().notifyDataSetChanged();
            }

        }
    }
}
