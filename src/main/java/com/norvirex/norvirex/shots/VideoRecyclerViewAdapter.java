/*
 * Binds a list of ball-by-ball commentary entries to video highlight rows in a RecyclerView. Each
 * row shows a locked, blurred overlay or a thumbnail, plus a ball number, a coloured outcome label
 * and commentary text. Holders forward clicks on the player area, unlock bar and download icon to
 * the child-click listener, tagged with the position stored at bind time. The child-click listener
 * must be set before holders are created, because click handlers are attached only in the holder
 * constructor.
 */
package com.norvirex.norvirex.shots;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.CommentaryModel;
import com.norvirex.norvirex.shots.widget.component.PrepareView;

import java.util.List;

public class VideoRecyclerViewAdapter extends RecyclerView.Adapter<VideoRecyclerViewAdapter.VideoHolder> {
    /**
     * Backing list, held by reference, so it must be mutable for addData; changing it elsewhere
     * needs a matching notify call.
     */
    public List<CommentaryModel> commentaries;
    /**
     * Read when each holder is constructed, so it must be assigned before the RecyclerView creates
     * rows.
     */
    public OnItemChildClickListener itemChildClickListener;
    public OnItemClickListener itemClickListener;
    /**
     * Fixed at construction; when true, rows show the lock overlay and skip thumbnail loading.
     */
    public boolean isShowLockView;

    public VideoRecyclerViewAdapter(List<CommentaryModel> commentaries, boolean isShowLockView) {
        this.commentaries = commentaries;
        this.isShowLockView = isShowLockView;
    }

    public void addData(List<CommentaryModel> datas) {
        // Old size is captured before addAll so the inserted range starts at the old end: 10
        // existing plus 5 new gives notifyItemRangeInserted(10, 5).
        int size = commentaries.size();
        commentaries.addAll(datas);
        notifyItemRangeInserted(size, datas.size());
    }

    /**
     * Converts a ball like "5.0" into "4.6"; other values are returned unchanged.
     */
    public final String formatBallOver(String input) {
        // Splits on a literal dot; "12.0" becomes "11.6", while "3.4" or "7" comes back unchanged.
        // A non-numeric over part throws NumberFormatException, and null input throws
        // NullPointerException.
        String ballInput[] = input.split("\\.");

        if (ballInput.length > 1 && ballInput[1].equalsIgnoreCase("0")) {
            return String.valueOf(Integer.parseInt(ballInput[0]) - 1) + ".6";
        } else {
            return input;
        }
    }


    public final void showBlurredView(View llBlurredView, View viewLock) {
        // The blur drawable is set before the lock view is animated visible, so it appears already
        // blurred.
        viewLock.setBackgroundResource(R.drawable.blur_img);
        Utils.animateVisible(viewLock);
    }

    @Override
    public int getItemCount() {
        return commentaries.size();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(
            @NonNull VideoHolder holder, int position) {
        final int mPosition = position;

        CommentaryModel model = commentaries.get(mPosition);
        // Reset on every bind because recycled holders keep the previous row's state.
        holder.ivDownload.setVisibility(View.VISIBLE);
        if (isShowLockView) {
            holder.lnrUnlockPro.setBackgroundResource(R.color.black_40_opacity);
            showBlurredView(holder.mPrepareView, holder.viewLock);
        } else {
            holder.viewLock.setVisibility(View.GONE);
            // With no thumbnail URL, Glide is given the video URL itself to fill the thumbnail
            // view.
            if (Utils.isEmptyString(model.getThumbUrl())) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.isMemoryCacheable();
                Glide.with(holder.mThumb.getContext()).setDefaultRequestOptions(requestOptions)
                        .load(model.getVideoUrl())
                        .into(holder.mThumb);
            } else {
                Utils.setImageFromUrl(holder.mThumb.getContext(), model.getThumbUrl(),
                        holder.mThumb, true, true, -1,
                        false, null, "l", "video_thumbnail/");
            }
        }

        // Stored for onClick; addData only appends, so positions already bound don't shift.
        holder.mPosition = mPosition;
        holder.tvBall.setText(formatBallOver(model.getBall()));
        holder.tvOutDetail.setText(model.getHowOut());
        // Visibility is set explicitly in both cases so a recycled row doesn't keep a stale
        // out-detail line.
        holder.tvOutDetail.setVisibility(Utils.isEmptyString(model.getHowOut()) ? View.GONE : View.VISIBLE);
        // Label priority is wicket, then boundary, then extra type, then plain runs. A ball
        // flagged both out and boundary is shown as a wicket.
        if (model.getIsOut() == 1) {
            // Falls back to "W" when no dismissal code is present.
            holder.tvBallLabel.setText(Utils.isEmptyString(model.getDismissTypeCode()) ? "W" : model.getDismissTypeCode());
            holder.tvBallLabel.setTextColor(holder.tvBallLabel.getContext().getResources().getColor(R.color.start_match_bg_overlay_color));
            holder.tvBallLabel.setBackgroundResource(R.drawable.commentary_wicket_background);
        } else if (model.getIsBoundry() == 1) {
            // Four styling applies if either run or extra run equals 4; any other boundary gets
            // six styling. The number shown is run when positive, otherwise extra run, so run 0
            // with extra run 4 shows "4".
            if (model.getRun() == 4 || model.getExtraRun() == 4) {
                holder.tvBallLabel.setText("" + (model.getRun() > 0 ? model.getRun() : model.getExtraRun()));
                holder.tvBallLabel.setTextColor(holder.tvBallLabel.getContext().getResources().getColor(R.color.ball_four));
                holder.tvBallLabel.setBackgroundResource(R.drawable.commentary_four_background);
            } else {
                holder.tvBallLabel.setText("" + (model.getRun() > 0 ? model.getRun() : model.getExtraRun()));
                holder.tvBallLabel.setTextColor(holder.tvBallLabel.getContext().getResources().getColor(R.color.ball_six));
                holder.tvBallLabel.setBackgroundResource(R.drawable.commentary_six_background);
            }
        } else if (!Utils.isEmptyString(model.getExtraTypeCode())) {
            holder.tvBallLabel.setText(model.getExtraTypeCode());
            holder.tvBallLabel.setTextColor(holder.tvBallLabel.getContext().getResources().getColor(R.color.ball_wide_no));
            holder.tvBallLabel.setBackgroundResource(R.drawable.commentary_extra_background);
        } else {
            // A ball with run 0 and extra run 0 shows "0".
            holder.tvBallLabel.setText("" + (model.getRun() > 0 ? model.getRun() : model.getExtraRun()));
            holder.tvBallLabel.setTextColor(holder.tvBallLabel.getContext().getResources().getColor(R.color.gray_text));
            holder.tvBallLabel.setBackgroundResource(R.drawable.commentary_run_background);
        }

        // Wicket and boundary rows put the commentary in tvBallDetailExtra and blank tvBallDetail;
        // other rows do the reverse. Clearing the unused view keeps recycled rows clean.
        // getCommentry() must not return null, since both branches call methods on it.
        if (model.getIsOut() == 1 || model.getIsBoundry() == 1) {
            String[] commentaryTempArray = model.getCommentry().split(",");
            holder.tvBallDetail.setText("");
            holder.tvBallDetailExtra.setText(model.getCommentry());
        } else {
            if (model.getCommentry().contains("#")) {
                // Commentary containing '#' is passed to Utils.getMultiSpanHasText to build styled
                // text instead of plain text.
                holder.tvBallDetail.setText(Utils.getMultiSpanHasText(holder.tvBallDetail.getContext(), model.getCommentry()));
            } else {
                holder.tvBallDetail.setText(model.getCommentry());
            }
            holder.tvBallDetailExtra.setText("");
        }
    }

    @Override
    @NonNull
    public VideoHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(isShowLockView ? R.layout.raw_match_highlight_video_player :
                        R.layout.raw_match_highlight_video_player, parent, false);
        return new VideoHolder(itemView);
    }

    /**
     * Inner, not static, so it reads the adapter's listener fields directly.
     */
    public class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public FrameLayout mPlayerContainer;
        public PrepareView mPrepareView;
        public int mPosition;
        public com.norvirex.android.view.TextView tvBall;
        public com.norvirex.android.view.TextView tvBallLabel;
        public com.norvirex.android.view.TextView tvBallDetail;
        public com.norvirex.android.view.TextView tvOutDetail;
        public com.norvirex.android.view.TextView tvBallDetailExtra;
        public ImageView mThumb, ivDownload;
        public View viewLock;
        public LinearLayout lnrUnlockPro;

        public VideoHolder(View itemView) {
            super(itemView);
            mPlayerContainer = itemView.findViewById(R.id.player_container);
            mPrepareView = itemView.findViewById(R.id.prepare_view);
            tvBall = itemView.findViewById(com.norvirex.zimbabwecricket.R.id.tvBall);
            tvOutDetail = itemView.findViewById(R.id.tvOutDetail);
            tvBallLabel = itemView.findViewById(com.norvirex.zimbabwecricket.R.id.tvBallLabel);
            tvBallDetail = itemView.findViewById(com.norvirex.zimbabwecricket.R.id.tvBallDetail);
            tvBallDetailExtra = itemView.findViewById(com.norvirex.zimbabwecricket.R.id.tvBallDetailExtra);
            // The thumbnail is looked up inside the PrepareView, so the layout must contain
            // prepare_view holding a thumb view.
            mThumb = mPrepareView.findViewById(R.id.thumb);
            viewLock = itemView.findViewById(com.norvirex.zimbabwecricket.R.id.viewPlayingStyleLock);
            lnrUnlockPro = itemView.findViewById(com.norvirex.zimbabwecricket.R.id.lnrUnlockPro);
            ivDownload = itemView.findViewById(R.id.ivDownload);

            // Only checked once here; holders built while no child-click listener is set never
            // forward clicks, even if one is set later.
            if (itemChildClickListener != null) {
                mPlayerContainer.setOnClickListener(this);
                lnrUnlockPro.setOnClickListener(this);
                ivDownload.setOnClickListener(this);

            }
            // Tagging the row with its holder lets code that only has the row view retrieve the
            // holder.
            this.itemView.setTag(this);
        }

        @Override
        public void onClick(View v) {
            // Dispatches by view id; each of the three registered child views forwards the view
            // and the position stored at bind time.
            if (v.getId() == R.id.player_container) {
                if (itemChildClickListener != null) {
                    itemChildClickListener.onItemChildClick(v, mPosition);
                }
            } else if (v.getId() == com.norvirex.zimbabwecricket.R.id.lnrUnlockPro) {
                if (itemChildClickListener != null) {
                    itemChildClickListener.onItemChildClick(v, mPosition);
                }
            } else if (v.getId() == R.id.ivDownload) {
                if (itemChildClickListener != null) {
                    itemChildClickListener.onItemChildClick(v, mPosition);
                }
            } else {
                // Any other view id reaches here, and nothing is called.
                if (itemClickListener != null) {
                    // Clicks on other views are not forwarded
                }
            }
        }
    }
}
