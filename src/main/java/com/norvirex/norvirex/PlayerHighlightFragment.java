/*
 * Plays highlight clips ball by ball for a player. onCreateView sets up the video player and a
 * horizontal strip of balls. A caller then calls getBattingHighlights or getBowlingHighlights,
 * which either reuse MatchHighlightVideoPlayerActivity's static ball list or fetch a list from the
 * API. showBalls installs the list and plays one ball, and tapping a ball calls play. The fields
 * balls and adapter are shared by showBalls and play, so play needs an earlier showBalls with a
 * non-empty list.
 */
package com.norvirex.norvirex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiCallback;
import app.api.ApiClient;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.CommentaryModel;
import com.norvirex.norvirex.scorecard.BallByBallVideoAdaperKt;
import com.norvirex.norvirex.shots.widget.component.VodControlView;
import com.norvirex.norvirex.shots.widget.controller.StandardVideoController;

import java.util.ArrayList;

import logging.Logger;

import org.json.JSONArray;

import retrofit2.Call;
import utils.AppUtils;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Batting or bowling highlight videos of a player (in a match, or all of them), or the balls the
 * caller handed to MatchHighlightVideoPlayerActivity: a list of balls, the chosen one playing above.
 */
public class PlayerHighlightFragment extends Fragment {
    public VideoView videoView;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView tvEmpty;
    /**
     * showBalls replaces this list as a whole. play indexes into it, so it must stay the same list
     * the adapter shows.
     */
    public ArrayList<CommentaryModel> balls = new ArrayList<>();
    /**
     * Null until showBalls receives its first non-empty list.
     */
    public BallByBallVideoAdaperKt adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_highlight, container, false);
        videoView = view.findViewById(R.id.videoView);
        recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progressBar);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        StandardVideoController controller = new StandardVideoController(requireActivity());
        controller.addControlComponent(new VodControlView(requireActivity()));
        // Turns off the controller's orientation handling.
        controller.setEnableOrientation(false);
        videoView.setVideoController(controller);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // BRVAH's OnItemClickListener is an item touch listener on the RecyclerView. It works
        // without the adapter registering anything, and the position it gives indexes into balls.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                play(position);
            }
        });
        return view;
    }

    public VideoView getVideoView() {
        return videoView;
    }

    public void getBattingHighlights(int matchId, int playerId) {
        loadHighlights(matchId, playerId, "batting");
    }

    public void getBowlingHighlights(int matchId, int playerId) {
        loadHighlights(matchId, playerId, "bowling");
    }

    public final void loadHighlights(int matchId, int playerId, String type) {
        // With no player id (0 or below) and a list already held by the activity, that list is
        // shown from the activity's "position" extra, and no request is made. If the list is
        // empty, the method goes on to request with the given player id.
        if (playerId <= 0 && !MatchHighlightVideoPlayerActivity.ballList.isEmpty()) {
            showBalls(MatchHighlightVideoPlayerActivity.ballList, requireActivity().getIntent().getIntExtra("position", 0));
            return;
        }
        String udid = AppUtils.getDeviceId(getActivity());
        String token = NorviRex.getInstance().getAccessToken2();
        Call<JsonObject> call;
        // A positive match id asks for that match's clips of the given type. Otherwise the
        // all-matches endpoint is used: "bowling" gets bowling clips, and any other type gets
        // batting clips.
        if (matchId > 0) {
            call = NorviRex.apiService.getPlayerHighlightVideos(udid, token, playerId, matchId, type);
        } else if ("bowling".equals(type)) {
            call = NorviRex.apiService.getPlayeBowlingrHighlight(udid, token, playerId, null, null);
        } else {
            call = NorviRex.apiService.getPlayeBattingrHighlight(udid, token, playerId, null, null);
        }
        // Shown before the request and hidden again in the callback.
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.enqueue("player_highlights_" + type, call, new ApiCallback() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse err, @Nullable BaseResponse response) {
                // After the fragment is detached its views must not be touched, so the callback
                // returns before changing progressBar.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                if (err != null) {
                    Logger.log("err " + err);
                    showEmpty(err.getMessage());
                    return;
                }
                // The list starts empty, so a null response, a missing array or a parse failure
                // all end in the "no data" message.
                ArrayList<CommentaryModel> list = new ArrayList<>();
                try {
                    JSONArray array = response == null ? null : response.getJsonArray();
                    if (array != null) {
                        list = new Gson().fromJson(array.toString(), new TypeToken<ArrayList<CommentaryModel>>() {
                        }.getType());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A freshly fetched list always starts from the first ball.
                showBalls(list, 0);
            }
        });
    }

    public final void showBalls(ArrayList<CommentaryModel> list, int position) {
        balls = list;
        if (balls.isEmpty()) {
            showEmpty(getString(R.string.no_data));
            return;
        }
        tvEmpty.setVisibility(View.GONE);
        adapter = new BallByBallVideoAdaperKt(getActivity(), R.layout.raw_over_commentary_ball, balls);
        recyclerView.setAdapter(adapter);
        // A position past the end falls back to the first ball. For example, position 5 with 3
        // balls plays ball 0.
        play(position < balls.size() ? position : 0);
    }

    /**
     * Highlights the chosen ball, scrolls it into view, then stops and frees the previous clip
     * before loading the new URL, so each clip starts fresh.
     */
    public final void play(int position) {
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(position);
        videoView.release();
        videoView.setUrl(balls.get(position).getVideoUrl());
        videoView.start();
    }

    public final void showEmpty(String message) {
        // Stops any clip that is playing and empties the strip, so no old ball can still be
        // tapped.
        videoView.release();
        recyclerView.setAdapter(null);
        tvEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText(message);
    }

    @Override
    public void onPause() {
        super.onPause();
        // videoView is set only in onCreateView, so it is null if the view was never created.
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // Frees the player while the view still exists, before the fragment tears the view down.
        if (videoView != null) {
            videoView.release();
        }
        super.onDestroyView();
    }
}
