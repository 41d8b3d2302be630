/*
 * Plays one YouTube video in the library's YouTubePlayerView. onCreate reads the video id, start
 * offset and match extras from the intent. It then registers the view as a lifecycle observer and,
 * once the player reports it is ready, loads the video at that offset. Two controls open the same
 * video in an external app or browser instead. The view is released in onDestroy.
 */
package com.norvirex.norvirex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.binding.ActivityVideoPlayerBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import utils.AppUtils;

/**
 * Plays one YouTube video (extra_video_id) from video_seek_seconds: a match stream, a help video
 * or a feed video. extra_is_live and match_id mark a live match stream.
 */
public class VideoYouTubePlayerActivity extends BaseActivity {
    public ActivityVideoPlayerBinding binding;
    public String videoId;
    public float seekSeconds;
    public boolean isLive;
    public int matchId;
    public int tournamentId;
    /**
     * Null until onReady hands over the player.
     */
    public YouTubePlayer youTubePlayer;

    /**
     * Static accessors give outside code the binding and the overlay switch of a given instance.
     */
    public static ActivityVideoPlayerBinding getBinding(VideoYouTubePlayerActivity activity) {
        return activity.binding;
    }

    public static void setOverlayVisibleStatic(VideoYouTubePlayerActivity activity, boolean visible) {
        activity.setOverlayVisible(visible);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        videoId = getIntent().getStringExtra("extra_video_id");
        // Callers pass the start either as a number or as text.
        Object seek = getIntent().getExtras() == null ? null : getIntent().getExtras().get("video_seek_seconds");
        // parseSeconds gets text either way. For example, an Integer 90 becomes "90" and then
        // 90.0, and "12.5" becomes 12.5.
        seekSeconds = parseSeconds(seek == null ? null : seek.toString());
        isLive = getIntent().getBooleanExtra("extra_is_live", false);
        matchId = getIntent().getIntExtra("match_id", 0);
        tournamentId = getIntent().getIntExtra("tournament_id", 0);

        // The overlay starts hidden and is shown only through setOverlayVisible.
        setOverlayVisible(false);
        // Lets the player view follow this activity's lifecycle.
        getLifecycle().addObserver(binding.youTubePlayerView);
        binding.youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer player) {
                youTubePlayer = player;
                // Without an id the player becomes ready but loads nothing.
                if (!AppUtils.isEmptyString(videoId)) {
                    player.loadVideo(videoId, seekSeconds);
                }
            }
        });
        binding.lnrWatchOnYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOnYoutube();
            }
        });
        binding.ivYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOnYoutube();
            }
        });
    }

    /**
     * Empty or null input gives 0, and so does text that is not a number, such as "abc".
     * Surrounding spaces are trimmed first, so " 30 " gives 30.0.
     */
    public static float parseSeconds(String value) {
        if (AppUtils.isEmptyString(value)) {
            return 0f;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public void setOverlayVisible(boolean visible) {
        binding.layOverlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void openOnYoutube() {
        // Without an id, the tap does nothing.
        if (AppUtils.isEmptyString(videoId)) {
            return;
        }
        // A plain ACTION_VIEW on the watch URL lets the YouTube app or a browser handle it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId)));
    }

    @Override
    public void onDestroy() {
        // The player view is released before the activity's own teardown.
        binding.youTubePlayerView.release();
        super.onDestroy();
    }
}
