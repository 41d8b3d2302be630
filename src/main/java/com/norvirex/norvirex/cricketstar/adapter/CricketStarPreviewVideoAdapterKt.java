/*
 * Binds each CricketStarVideosModel to a preview row with an upload_video caption built from the
 * angle, a thumbnail and a fixed set of visible controls. The thumbnail comes from the stored
 * thumbnail URL through AppUtils.loadImage, or from the video URL through Glide when that URL is
 * null or empty. Play and delete taps are registered as child clicks, so the host handles them
 * through the adapter's item-child click listener.
 */
package com.norvirex.norvirex.cricketstar.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.CricketStarVideosModel;
import com.norvirex.norvirex.model.SpannableTextKt;
import com.norvirex.norvirex.shots.widget.component.PrepareView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import utils.AppUtils;

public final class CricketStarPreviewVideoAdapterKt extends BaseQuickAdapter<CricketStarVideosModel, BaseViewHolder> {

    public DisplayMetrics displayMetrics;
    public Context context;

    /**
     * The passed context is kept in the context field, but convert reads the inherited mContext,
     * which BaseQuickAdapter sets from the parent view when it creates holders.
     */
    public CricketStarPreviewVideoAdapterKt(Context mContext, int layoutResId, List<CricketStarVideosModel> data) {
        super(layoutResId, data);
        context = mContext;
    }

    @Override
    public void convert(BaseViewHolder holder, CricketStarVideosModel item) {
        RelativeLayout rtlVideoPreview = holder.getView(R.id.rtlVideoPreview);
        // Both loading paths below draw into the ImageView with id thumb inside the PrepareView,
        // not into the PrepareView itself.
        ImageView playerView = ((PrepareView) holder.getView(R.id.prepareView)).findViewById(R.id.thumb);

        displayMetrics = mContext.getResources().getDisplayMetrics();

        // A null item passes null as the format argument of upload_video.
        holder.setText(
                R.id.tvSelectVideo,
                mContext.getString(R.string.upload_video, item != null ? item.getAngle() : null)
        );

        String videoThumbnailUrl = item != null ? item.getVideoThumbnailUrl() : null;
        // With no stored thumbnail URL, the image comes from the video URL through Glide with a
        // RequestOptions set up first. A null and an empty URL both take this path.
        if (videoThumbnailUrl == null || videoThumbnailUrl.length() == 0) {
            RequestOptions videoThumbnailTransform = new RequestOptions();
            videoThumbnailTransform.isMemoryCacheable();
            Glide.with(mContext)
                    .setDefaultRequestOptions(videoThumbnailTransform)
                    .load(item != null ? item.getVideoUrl() : null)
                    .into(playerView);
        } else {
            utils.AppUtils.loadImage(
                    mContext,
                    item != null ? item.getVideoThumbnailUrl() : null,
                    playerView,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "l",
                    "video_thumbnail/"
            );
        }

        ArrayList<SpannableTextKt> spanList = new ArrayList<>();
        spanList.add(new SpannableTextKt(String.valueOf(item != null ? item.getAngle() : null), ContextCompat.getColor(mContext, R.color.pie_text), 1f));
        spanList.add(new SpannableTextKt(String.valueOf(item != null ? item.getTimeText() : null), ContextCompat.getColor(mContext, R.color.pie_text), 1f));
        spanList.add(new SpannableTextKt(String.valueOf(item != null ? item.getSizeText() : null), ContextCompat.getColor(mContext, R.color.pie_text), 1f));

        // Each id given to addOnClickListener is routed to the adapter's item-child click
        // listener, which tells imgPlay, start_play and imgDelete taps apart by view id.
        holder.addOnClickListener(R.id.imgPlay);
        holder.addOnClickListener(R.id.start_play);
        // In setGone the boolean means visible. On every bind, false hides cardAction, tvVideoNote
        // and imgDelete, and true shows imgOverlay.
        holder.setGone(R.id.cardAction, false);
        holder.setGone(R.id.tvVideoNote, false);
        holder.setGone(R.id.imgOverlay, true);

        holder.setGone(R.id.imgDelete, false);
        holder.addOnClickListener(R.id.imgDelete);
    }
}
