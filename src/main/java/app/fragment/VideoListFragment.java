/*
 * Lists a match's streams, taken from the "extra_video_ids" argument, in a RecyclerView. Each row
 * shows the stream's name and its YouTube thumbnail. A tap opens VideoYouTubePlayerActivity for
 * that stream and forwards match_id, extra_is_live and tournament_id from the hosting activity's
 * intent. The adapter and the click handler read the same videos list, so row positions and list
 * indexes match.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.model.StreamDetails;

import java.util.ArrayList;

import utils.AppUtils;

/**
 * The YouTube streams of a match ("extra_video_ids"); a tap plays one from its start time.
 */
public class VideoListFragment extends Fragment {
    public ArrayList<StreamDetails> videos = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Without arguments, or without the list, videos stays the empty list, and the screen
        // shows no rows.
        if (getArguments() != null && getArguments().getParcelableArrayList("extra_video_ids") != null) {
            videos = getArguments().getParcelableArrayList("extra_video_ids");
        }
        // The adapter gets the videos reference itself, so the position passed to the click
        // handler indexes the same items.
        recyclerView.setAdapter(new BaseQuickAdapter<StreamDetails, BaseViewHolder>(R.layout.raw_media_pager_item, videos) {
            @Override
            protected void convert(BaseViewHolder holder, StreamDetails item) {
                holder.setText(R.id.tvTitle, item.getStreamName());
                // The streaming URL field is used as a YouTube video id in the thumbnail URL.
                Glide.with(VideoListFragment.this).load("https://img.youtube.com/vi/" + item.getStreamingUrl() + "/0.jpg")
                        .into((ImageView) holder.getView(R.id.ivMedia));
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from videos, not from the adapter, which works because both
                // hold one list.
                StreamDetails stream = videos.get(position);
                Intent intent = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
                intent.putExtra("extra_video_id", stream.getStreamingUrl());
                intent.putExtra("extra_facebook_video_url", stream.getFacebookUrl());
                intent.putExtra("extra_video_status", stream.getStatus());
                // The stream's start time goes in as the seek offset, so playback begins where the
                // stream starts.
                intent.putExtra("video_seek_seconds", stream.getStreamStartTime());
                // These extras are copied from the hosting activity's intent, with 0 or false when
                // that intent lacks them.
                intent.putExtra("match_id", requireActivity().getIntent().getIntExtra("match_id", 0));
                intent.putExtra("extra_is_live", requireActivity().getIntent().getBooleanExtra("extra_is_live", false));
                intent.putExtra("tournament_id", requireActivity().getIntent().getIntExtra("tournament_id", 0));
                startActivity(intent);
                // Runs after startActivity so the transition applies to the screen that is
                // opening.
                AppUtils.applyActivityTransition(requireActivity(), true);
            }
        });
        return recyclerView;
    }
}
