/*
 * Renders newsfeed comments in a list, with each top-level row able to show its replies in a
 * nested list of the same adapter type. convert fills a row's text, avatar, reaction icons, reply
 * count and paging link, and registers which child views report clicks. For top-level rows,
 * onCreateDefViewHolder prepares the nested reply list once per holder, and clicks inside replies
 * are forwarded to a CommentActionListener. That listener is taken from the Context, so reply
 * actions need a Context that implements it.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.CommentActionListener;
import com.norvirex.norvirex.model.NewsfeedComment;

import java.util.List;

import logging.Logger;

import utils.AppUtils;

public class NewsFeedCommentAdapter extends BaseQuickAdapter<NewsfeedComment, BaseViewHolder> {
    public Context context;
    /**
     * When true, the reply branch of convert and the nested-list setup in onCreateDefViewHolder
     * are both skipped.
     */
    public boolean isReply;
    public CommentActionListener listener;
    /**
     * BaseViewHolder.setGone shows a view when passed true and sets it to GONE when passed false,
     * so layReplay and imgMenu are visible while this flag is true, which is its default.
     */
    public boolean hideActions = true;

    public NewsFeedCommentAdapter(Context context, int layoutResId, List<NewsfeedComment> data, boolean isReply) {
        super(layoutResId, data);
        this.context = context;
        this.isReply = isReply;
        // Any other Context leaves listener null, and clicks inside replies are then dropped
        // without error.
        if (context instanceof CommentActionListener) {
            listener = ((CommentActionListener) context);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, NewsfeedComment comment) {
        holder.setText(R.id.tvUserName, comment.getName());
        TextView tvComment = (TextView) holder.getView(R.id.tvComment);
        Logger.debug("Comment text " + comment.getComment() + "  adapter tags " + comment.getTaggedUsers());
        tvComment.setText(comment.getComment());
        tvComment.setMovementMethod(LinkMovementMethod.getInstance());
        // Holders are recycled, so the tagged-user list is replaced as the tag on every bind.
        tvComment.setTag(comment.getTaggedUsers());
        holder.setText(R.id.tvAgo, comment.getTimeAgo());
        // These ids are only registered here; the clicks go to whatever item-child listener is
        // attached to the RecyclerView showing this adapter.
        holder.addOnClickListener(R.id.tvUserName);
        holder.addOnClickListener(R.id.ivProfile);
        holder.addOnClickListener(R.id.imgMenu);
        holder.addOnClickListener(R.id.tvLike);
        holder.addOnClickListener(R.id.tvReply);
        holder.addOnClickListener(R.id.layLikes);
        holder.addOnLongClickListener(R.id.tvLike);

        holder.setGone(R.id.layReplay, hideActions);
        holder.setGone(R.id.imgMenu, hideActions);
        TextView tvLike = (TextView) holder.getView(R.id.tvLike);

        AppUtils.loadImage(mContext, comment.getProfilePhoto(), holder.<ImageView>getView(R.id.ivProfile), true, true, -1, false, null, "s", "user_profile/");
        AppUtils.setCommentReaction(mContext, comment, tvLike);

        if (!isReply) {
            holder.addOnClickListener(R.id.tvPreviousReply);

            // The dot is shown only when there are both replies and reactions. With one reply the
            // singular string R.string.replay gets "1"; with 3 replies R.string.replies gets "3".
            if (comment.getTotalReply() > 0) {
                holder.setGone(R.id.ivDot, comment.getTotalReaction() > 0);
                if (comment.getTotalReply() == 1) {
                    holder.setText(R.id.tvTotalReply, mContext.getString(R.string.replay, String.valueOf(comment.getTotalReply())));
                } else {
                    holder.setText(R.id.tvTotalReply, mContext.getString(R.string.replies, String.valueOf(comment.getTotalReply())));
                }
            } else {
                holder.setGone(R.id.ivDot, false);
                holder.setText(R.id.tvTotalReply, "");
            }

            // The earlier-replies link appears only when a reply page exists, reports a next page,
            // and that page number is above zero. Any other case hides it, including a null page.
            if (comment.getReplayPage() != null && comment.getReplayPage().hasNextPage() && comment.getReplayPage().getNextPage() > 0) {
                holder.setGone(R.id.tvPreviousReply, true);
            } else {
                holder.setGone(R.id.tvPreviousReply, false);
            }

            if (comment.getComments().size() > 0) {
                holder.setGone(R.id.recyclerReply, true);

                // Replies are shown with a nested adapter of the same type in reply mode
                NewsFeedCommentAdapter commentAdapter = new NewsFeedCommentAdapter(context, R.layout.raw_news_feed_comment_reply, comment.getComments(), true);

                RecyclerView recyclerReply = holder.getView(R.id.recyclerReply);
                recyclerReply.setAdapter(commentAdapter);

                Logger.debug("comment.getReplayPosition() " + comment.getReplayPosition());
                Logger.debug("comment.getReplayPosition() " + comment.getReplayPosition());
            } else {
                holder.setGone(R.id.recyclerReply, false);
            }
        }

        // With two or more reactions the two top icons are fetched. A zero entry means that slot
        // has no icon: for example, {0, X} puts X in ivLike1 and hides ivLike2, while two non-zero
        // entries fill both slots.
        if (comment.getTotalReaction() > 0) {
            if (comment.getTotalReaction() > 1) {

                holder.setGone(R.id.ivLike1, true);
                holder.setGone(R.id.ivLike2, true);

                int[] reactions = AppUtils.getTopReactionIcons(comment, 2);
                if (reactions[0] == 0) {
                    holder.setGone(R.id.ivLike2, false);
                    holder.setImageResource(R.id.ivLike1, reactions[1]);
                } else if (reactions[1] == 0) {
                    holder.setGone(R.id.ivLike2, false);
                    holder.setImageResource(R.id.ivLike1, reactions[0]);
                } else {
                    holder.setImageResource(R.id.ivLike1, reactions[0]);
                    holder.setImageResource(R.id.ivLike2, reactions[1]);
                }
            } else {
                // A single reaction needs only one icon, so ivLike2 is hidden and just one entry
                // is requested.
                holder.setGone(R.id.ivLike1, true);
                holder.setGone(R.id.ivLike2, false);

                int[] reactions = AppUtils.getTopReactionIcons(comment, 1);
                holder.setImageResource(R.id.ivLike1, reactions[0]);
            }

            holder.setText(R.id.tvTotalLikes, String.valueOf(comment.getTotalReaction()));
        } else {
            // No reactions clears the count and hides both icons, so a recycled row never shows
            // stale icons.
            holder.setText(R.id.tvTotalLikes, "");
            holder.setGone(R.id.ivLike1, false);
            holder.setGone(R.id.ivLike2, false);
        }
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        final BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // This runs once per created holder, not per bind, so the reply list's layout manager and
        // touch listener are attached only once even as convert swaps its adapter. Setting the
        // item animator to null turns off change animations on that list.
        if (!isReply) {
            RecyclerView recyclerReply = holder.getView(R.id.recyclerReply);
            recyclerReply.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            recyclerReply.setItemAnimator(null);
            recyclerReply.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    if (listener != null) {
                        // getLayoutPosition is read at click time, so it gives the parent row's
                        // current position even after the holder has been recycled. The second
                        // index is the reply's position inside the nested adapter.
                        listener.onCommentAction(view, (NewsfeedComment) adapter.getData().get(position), holder.getLayoutPosition(), position);
                    }
                }

                @Override
                public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildLongClick(adapter, view, position);
                    if (listener != null) {
                        listener.onReactionTouch(view, (NewsfeedComment) adapter.getData().get(position), holder.getLayoutPosition(), position);
                    }
                }
            });
        }
        return holder;
    }
}
