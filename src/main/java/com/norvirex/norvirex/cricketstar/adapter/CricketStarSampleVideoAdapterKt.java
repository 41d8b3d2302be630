/*
 * Binds each CricketStarVideosModel to a video card sized to 87% of the screen width, with a
 * thumbnail, a highlighted details note and controls driven by videoStatus. A non-empty thumbnail
 * URL goes to AppUtils.loadImage, and otherwise Glide loads the video URL. Statuses 1 and 2 need a
 * LocalMedia and show its file name, 3 shows the uploaded state, and 0 shows the select button.
 * Rows are created by onCreateDefViewHolder as CustomViewHolder, and taps reach the host through
 * the adapter's item-child click listener.
 */
package com.norvirex.norvirex.cricketstar.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.CricketStarVideosModel;
import com.norvirex.norvirex.model.SpannableTextKt;
import com.norvirex.norvirex.shots.widget.component.PrepareView;
import com.luck.picture.lib.entity.LocalMedia;

import androidx.core.content.ContextCompat;


import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import utils.AppUtils;

public final class CricketStarSampleVideoAdapterKt
        extends BaseQuickAdapter<CricketStarVideosModel, CricketStarSampleVideoAdapterKt.CustomViewHolder> {

    public DisplayMetrics displayMetrics;
    public Context context;

    public CricketStarSampleVideoAdapterKt(Context mContext, int layoutResId, List<CricketStarVideosModel> data) {
        super(layoutResId, data);
        context = mContext;
    }

    @Override
    public void convert(CustomViewHolder holder, CricketStarVideosModel item) {
        // The holder is stored as the item view's tag on every bind, the same tag
        // onCreateDefViewHolder sets when the view is made.
        holder.itemView.setTag(holder);
        RelativeLayout rtlVideoPreview = holder.getView(R.id.rtlVideoPreview);
        LinearLayout lnrMain = holder.getView(R.id.lnrMain);
        ImageView playerView = ((PrepareView) holder.getView(R.id.prepareView)).findViewById(R.id.thumb);

        displayMetrics = mContext.getResources().getDisplayMetrics();

        ViewGroup.LayoutParams layoutParams = lnrMain.getLayoutParams();
        // The width is computed in whole pixels. On a 1080-pixel screen, 1080 * 87 = 93960, and
        // dividing by 100 gives 939. Null metrics give 0.
        layoutParams.width = (displayMetrics != null ? displayMetrics.widthPixels * 87 : 0) / 100;

        String videoThumbnailUrl = item != null ? item.getVideoThumbnailUrl() : null;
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

        // Each of the four values put into video_selection_details is paired with the pie_text
        // color. The list goes with the formatted string to AppUtils.getHighlightedText.
        // String.valueOf turns a missing value into the text "null".
        ArrayList<SpannableTextKt> spanList = new ArrayList<>();
        spanList.add(new SpannableTextKt(String.valueOf(item != null ? item.getAngle() : null), ContextCompat.getColor(mContext, R.color.pie_text), 1f));
        spanList.add(new SpannableTextKt(String.valueOf(item != null ? item.getTimeText() : null), ContextCompat.getColor(mContext, R.color.pie_text), 1f));
        spanList.add(new SpannableTextKt(String.valueOf(item != null ? item.getSizeText() : null), ContextCompat.getColor(mContext, R.color.pie_text), 1f));
        spanList.add(new SpannableTextKt(String.valueOf(item != null ? item.getFormatType() : null), ContextCompat.getColor(mContext, R.color.pie_text), 1f));

        holder.setText(
                R.id.tvVideoNote,
                utils.AppUtils.getHighlightedText(
                        mContext,
                        mContext.getString(
                                R.string.video_selection_details,
                                item != null ? item.getAngle() : null,
                                item != null ? item.getTimeText() : null,
                                item != null ? item.getSizeText() : null,
                                item != null ? item.getFormatType() : null
                        ), spanList
                )
        );

        // All eight ids go to the item-child click listener, and the host tells them apart by view
        // id.
        holder.addOnClickListener(R.id.imgPlay);
        holder.addOnClickListener(R.id.start_play);
        holder.addOnClickListener(R.id.tvSelectVideo);
        holder.addOnClickListener(R.id.tvVideoName);
        holder.addOnClickListener(R.id.tvUploadVideo);
        holder.addOnClickListener(R.id.tvPreview);
        holder.addOnClickListener(R.id.tvReUpload);
        holder.addOnClickListener(R.id.rtlProgress);

        // Only 0, 1, 2 and 3 change visibility. Statuses 1 or 2 without a LocalMedia, and a null
        // status, match no branch, so their views keep what the layout or an earlier bind left.
        Integer videoStatus = item != null ? item.getVideoStatus() : null;
        if (item != null && item.getLocalMedia() != null
                && videoStatus != null && (videoStatus == 1 || videoStatus == 2)) {
            // setGone's boolean means visible. Both of these states hide the select button and
            // success tick, and show the status block and file name.
            holder.setGone(R.id.tvSelectVideo, false);
            holder.setGone(R.id.lnrVideoStatus, true);
            holder.setGone(R.id.tvVideoName, true);
            holder.setGone(R.id.imgSuccess, false);
            holder.setGone(R.id.lnrPreviewButtons, false);

            // Status 1 shows the upload button with the progress hidden. Status 2 swaps the two.
            if (videoStatus == 1) {
                holder.setText(R.id.tvVideoStatus, mContext.getString(R.string.video_selected));
                holder.setGone(R.id.tvUploadVideo, true);
                holder.setGone(R.id.rtlProgress, false);
            } else if (videoStatus == 2) {
                holder.setText(R.id.tvVideoStatus, mContext.getString(R.string.uploading));
                holder.setGone(R.id.rtlProgress, true);
                holder.setGone(R.id.tvUploadVideo, false);
            }

            // Show only the file name, i.e. the part of the path after the last '/'
            String str = null;
            LocalMedia localMedia = item.getLocalMedia();
            if (localMedia != null) {
                String path = localMedia.getPath();
                if (path != null) {
                    int startIndex = 0;
                    LocalMedia currentMedia = item.getLocalMedia();
                    if (currentMedia != null) {
                        String currentPath = currentMedia.getPath();
                        if (currentPath != null) {
                            // For "/storage/DCIM/clip.mp4" the last '/' is at 13, so substring(14)
                            // gives "clip.mp4". A path with no '/' gives -1 + 1 = 0, which keeps
                            // the whole path.
                            startIndex = currentPath.lastIndexOf("/") + 1;
                        }
                    }
                    str = path.substring(startIndex);
                }
            }

            // A LocalMedia with a null path leaves str null, and that null is what reaches
            // setText.
            holder.setText(
                    R.id.tvVideoName,
                    str
            );

        } else if (videoStatus != null && videoStatus == 3) {
            // Uploaded state shows the status text, success tick and preview buttons. It hides the
            // select button, file name, upload button and progress.
            holder.setGone(R.id.tvSelectVideo, false);
            holder.setGone(R.id.lnrVideoStatus, true);
            holder.setText(R.id.tvVideoStatus, mContext.getString(R.string.uploaded_successful));
            holder.setGone(R.id.tvVideoName, false);
            holder.setGone(R.id.tvUploadVideo, false);
            holder.setGone(R.id.imgSuccess, true);
            holder.setGone(R.id.lnrPreviewButtons, true);

            holder.setGone(R.id.rtlProgress, false);
        } else if (videoStatus != null && videoStatus == 0) {
            // Status 0 shows the select button and hides the status block. Other views keep their
            // previous visibility.
            holder.setGone(R.id.tvSelectVideo, true);
            holder.setGone(R.id.lnrVideoStatus, false);
        }
    }

    @Override
    public CustomViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View cell = getItemView(R.layout.raw_cric_star_video, parent);
        CustomViewHolder viewHolder = new CustomViewHolder(cell);
        cell.setTag(viewHolder);
        return viewHolder;
    }

    /**
     * CustomViewHolder adds no members to BaseViewHolder. As an inner class, each instance holds a
     * reference to its adapter.
     */
    public final class CustomViewHolder extends BaseViewHolder {
        public CustomViewHolder(View view) {
            super(view);
        }
    }
}
