/*
 * Fills one row per stream through a RecyclerView quick adapter, in one of two modes chosen at
 * construction. In detailed mode a row shows an emptied title, the stream name, a thumbnail, a
 * coloured status card with a blinking dot for live streams, and a duration. In the short mode
 * only the name is set. Both modes fall back to a numbered name when the stream has none, and both
 * always show the play icon.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StreamDetails;

import java.util.List;

import logging.Logger;
import utils.AppUtils;

public class MatchYoutubeVideAdapter extends BaseQuickAdapter<StreamDetails, BaseViewHolder> {
    public Context context;
    /**
     * Fixed at construction; it picks which view ids convert sets, so it has to match the layout
     * passed in.
     */
    public boolean isDetailed;


    public MatchYoutubeVideAdapter(Context context, @Nullable List<StreamDetails> data, @LayoutRes int layoutResId, boolean isDetailed) {
        super(layoutResId, data);
        this.context = context;
        this.isDetailed = isDetailed;
    }

    @Override
    public void convert(BaseViewHolder helper, StreamDetails media) {
        if (isDetailed) {
            CardView cardStatus = helper.getView(R.id.cardStatus);
            helper.setText(R.id.tvTitle, "");
            // An empty name becomes the video_stream text with the 1-based row, so layout position
            // 2 gets 3.
            helper.setText(R.id.tvDescription,AppUtils.isEmptyString(media.getStreamName())?context.getString(R.string.video_stream,String.valueOf(helper.getLayoutPosition()+1)):media.getStreamName());
            // The thumbnail address is built from the streaming url through the youtube_thumb_url
            // format; without a url, a fixed image address is used.
            if (!AppUtils.isEmptyString(media.getStreamingUrl())) {
                AppUtils.loadImage(context, context.getString(R.string.youtube_thumb_url, media.getStreamingUrl()), (ImageView) helper.getView(R.id.imgMedia), true, true, -1, false, null, "", "");
            } else {
                AppUtils.loadImage(context, "https://media.example/android_resources/fb-live-stream-thumb-01.jpg", (ImageView) helper.getView(R.id.imgMedia), true, true, -1, false, null, "", "");
            }
            Logger.log("media.getStatus() " + media.getStatus());
            // Rows are reused, so the dot is hidden and its animation cleared before the status
            // decides again; setGone shows a view on true and hides it on false.
            helper.setGone(R.id.ivDot, false);
            helper.getView(R.id.ivDot).clearAnimation();
            // Statuses are matched ignoring case; each of the three known statuses shows the card
            // in its own colour, and only Live shows the dot and starts the blink.
            if (media.getStatus().equalsIgnoreCase("Scheduled")) {
                helper.setGone(R.id.cardStatus, true);
                cardStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orange_light));
                helper.setText(R.id.tvStreamStatus, media.getStatus());
            } else if (media.getStatus().equalsIgnoreCase("Completed")) {
                cardStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.match_team_b_bg_color));
                helper.setText(R.id.tvStreamStatus, media.getStatus());
                helper.setGone(R.id.cardStatus, true);
            } else if (media.getStatus().equalsIgnoreCase("Live")) {
                cardStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.red_text));
                helper.setText(R.id.tvStreamStatus, media.getStatus());
                helper.setGone(R.id.ivDot, true);
                startBlinkAnimation(helper.getView(R.id.ivDot));
                helper.setGone(R.id.cardStatus, true);
            }
            Logger.log("IS VISISBLE " + (cardStatus.getVisibility() == View.VISIBLE));
            // The duration view is shown only when the duration is non-empty.
            helper.setGone(R.id.tvZone, !AppUtils.isEmptyString(media.getDuration()));
            helper.setText(R.id.tvZone, media.getDuration());
        } else {
            helper.setText(R.id.tvStreamName, AppUtils.isEmptyString(media.getStreamName())?context.getString(R.string.video_stream,String.valueOf(helper.getLayoutPosition()+1)):media.getStreamName());
        }
        helper.setGone(R.id.ivPlay, true);
    }

    /**
     * Loads R.anim.blink and attaches it to the view; the row's next bind removes it through
     * clearAnimation.
     */
    public final void startBlinkAnimation(View view) {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.blink);
        view.setAnimation(anim);
    }
}
