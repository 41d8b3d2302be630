/*
 * Adapts a list of video models into RecyclerView rows, loading each row's thumbnail and routing
 * taps on the player area to a child-click listener. onCreateViewHolder inflates the row and the
 * VideoHolder constructor looks up its views; onBindViewHolder loads the image and records the
 * bound position on the holder, which onClick later reports. The list given to the constructor is
 * held by reference, so addData grows that same list. setOnItemChildClickListener must be called
 * before holders are created, because each holder wires its player container only if a listener
 * already exists at construction.
 */
package com.norvirex.norvirex.cricketstar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.CricketStarVideosModel;
import com.norvirex.norvirex.shots.OnItemChildClickListener;
import com.norvirex.norvirex.shots.OnItemClickListener;
import com.norvirex.norvirex.shots.widget.component.PrepareView;

import java.util.List;

public class CricketStarVideoAdapter extends RecyclerView.Adapter<CricketStarVideoAdapter.VideoHolder> {

    /**
     * Read through getChildClickListener on every tap, so replacing it affects existing holders
     * only if they were wired when it was non-null.
     */
    public OnItemChildClickListener childClickListener;
    public OnItemClickListener itemClickListener;
    public List<CricketStarVideosModel> videos;


    public CricketStarVideoAdapter(List<CricketStarVideosModel> data) {
        videos = data;
    }

    /**
     * Appends after the current last item and announces only the new range, e.g. 10 existing plus
     * 5 new notifies 5 insertions starting at position 10, so earlier rows are not rebound. An
     * empty list notifies a count of 0.
     */
    public void addData(List<CricketStarVideosModel> moreData) {
        final int oldSize = videos.size();
        videos.addAll(moreData);
        notifyItemRangeInserted(oldSize, moreData.size());
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        CricketStarVideosModel starVideoDataModel = videos.get(position);
        // With no thumbnail URL, the video URL itself is handed to Glide as the image source;
        // otherwise the shared Utils loader fetches the thumbnail URL.
        if (Utils.isEmptyString(starVideoDataModel.getVideoThumbnailUrl())) {
            RequestOptions options = new RequestOptions();
            options.isMemoryCacheable();
            Glide.with(holder.mThumb.getContext()).setDefaultRequestOptions(options).load(starVideoDataModel.getVideoUrl()).into(holder.mThumb);
        } else {
            Utils.setImageFromUrl(holder.mThumb.getContext(), starVideoDataModel.getVideoThumbnailUrl(), holder.mThumb, true, true, -1, false, null, "", "");
        }

        // Holders are reused across rows, so the position is overwritten on each bind; onClick
        // reports whatever row was bound last.
        holder.mPosition = position;
    }


    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_cric_star_video, parent, false);
        return new VideoHolder(view);
    }


    /**
     * Holds the row's views and acts as the click handler for them, reporting taps with the stored
     * mPosition.
     */
    public class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public FrameLayout mPlayerContainer;
        public PrepareView mPrepareView;
        public ImageView mThumb;
        public int mPosition;
        public AppCompatImageView imgSuccess;
        public RelativeLayout rtlVideoPreview;
        public AppCompatImageView imgPlay;
        public TextView tvVideoNote;
        public CardView cardAction;
        public TextView tvSelectVideo;
        public LinearLayout lnrVideoStatus;
        public TextView tvVideoStatus;
        public TextView tvVideoName;
        public LinearLayout lnrPreviewButtons;
        public TextView tvPreview;
        public TextView tvReUpload;
        public ProgressBar progressBar;
        public TextView tvUploadVideo;
        public AppCompatImageView imgPreview;

        public VideoHolder(View itemView) {
            super(itemView);
            mPlayerContainer = itemView.findViewById(R.id.player_container);
            mPrepareView = itemView.findViewById(R.id.prepare_view);
            // The thumbnail lives inside the PrepareView, so it is looked up there rather than on
            // the row root.
            mThumb = mPrepareView.findViewById(R.id.thumb);
            rtlVideoPreview = itemView.findViewById(R.id.rtlVideoPreview);
            imgPlay = itemView.findViewById(R.id.imgPlay);
            tvVideoNote = itemView.findViewById(R.id.tvVideoNote);
            cardAction = itemView.findViewById(R.id.cardAction);
            tvSelectVideo = itemView.findViewById(R.id.tvSelectVideo);
            lnrVideoStatus = itemView.findViewById(R.id.lnrVideoStatus);
            tvVideoStatus = itemView.findViewById(R.id.tvVideoStatus);
            tvVideoName = itemView.findViewById(R.id.tvVideoName);
            lnrPreviewButtons = itemView.findViewById(R.id.lnrPreviewButtons);
            tvPreview = itemView.findViewById(R.id.tvPreview);
            tvReUpload = itemView.findViewById(R.id.tvReUpload);
            progressBar = itemView.findViewById(R.id.progressBar);
            tvUploadVideo = itemView.findViewById(R.id.tvUploadVideo);
            imgSuccess = itemView.findViewById(R.id.imgSuccess);

            // Wiring happens once, here; a listener set after this holder exists never gets the
            // player container connected for it.
            if (getChildClickListener() != null) {
                mPlayerContainer.setOnClickListener(this);
            }
            // Tagging the row with its holder lets code that only has the row view get back to the
            // holder.
            itemView.setTag(this);
        }

        @Override
        public void onClick(View view) {
            // Each recognised id forwards the tapped view and stored position to the child
            // listener, with a null check so taps before a listener is set are ignored.
            if (view.getId() == R.id.player_container) {
                if (getChildClickListener() != null) {
                    getChildClickListener().onItemChildClick(view, mPosition);
                }
            } else if (view.getId() == R.id.lnrUnlockPro) {
                if (getChildClickListener() != null) {
                    getChildClickListener().onItemChildClick(view, mPosition);
                }
            } else if (view.getId() == R.id.ivDownload) {
                if (getChildClickListener() != null) {
                    getChildClickListener().onItemChildClick(view, mPosition);
                }
            } else {
                if (getItemClickListener() != null) {
                    // Plain item clicks trigger no action.
                }
            }
        }
    }

    private OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public OnItemChildClickListener getChildClickListener() {
        return childClickListener;
    }

}
