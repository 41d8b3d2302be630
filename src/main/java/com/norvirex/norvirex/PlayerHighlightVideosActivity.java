/*
 * Plays a player's highlight clips one after another in an embedded video view, with a tappable
 * list of balls below it. onCreate reads the player id, match id, watch flag, source and type from
 * the launching intent, then wires up the player and the buttons. If a player id was passed, it
 * asks the API for the clip list. The response is parsed with Gson into highlightVideos, and
 * initPlayback then builds the adapter and plays the clip at currentIndex. currentIndex is the
 * shared cursor: list taps and the completion listener move it, and playHighlight either plays
 * that clip or shows a locked thumbnail once the stored free play count is used up.
 */
package com.norvirex.norvirex;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.login.PlayerHighlightVideoAdapterKt;
import com.norvirex.norvirex.model.PlayerHighlight;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.shots.widget.component.PrepareView;
import com.google.gson.Gson;

import com.norvirex.norvirex.shots.widget.component.VideoTitleComponent;
import com.norvirex.norvirex.shots.widget.controller.StandardVideoController;
import app.binding.HighlightVideosBinding;
import com.norvirex.norvirex.insights.GoProBottomSheetFragmentKt;
import logging.Logger;
import app.api.ApiCallback;
import app.api.ApiClient;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import utils.AppUtils;
import utils.ToastUtils;
import util.DownloadInfo;
import utils.PrefKeys;
import utils.SharedPrefs;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Every view is reached through the generated binding, so binding must be assigned in onCreate
 * before any listener, callback or lifecycle method touches it.
 */
public final class PlayerHighlightVideosActivity extends ScreenCaptureActivity {

    /**
     * Static instance of the member-less Companion class declared at the end of this class.
     */
    public static final Companion Companion = new Companion();

    /**
     * Inflated in onCreate; the lambdas and the anonymous listeners reach it through getBinding or
     * a captured local.
     */
    public HighlightVideosBinding binding;

    /**
     * Null only when the intent has no extras at all; if extras exist but the key is absent,
     * Bundle.getInt yields 0.
     */
    public Integer matchId;
    public Integer playerId;
    public PlayerHighlightVideoAdapterKt adapter;
    public String shareText;
    /**
     * Index into highlightVideos of the clip being shown or locked; it starts at 0 and is moved by
     * list taps and by clip completion.
     */
    public int currentIndex;
    /**
     * True when opened from the watch flow; only then does the free play limit apply, and it also
     * selects the back-navigation URI and the path segment of the share link.
     */
    public boolean fromWatch;
    /**
     * Read only by downloadHandler, which shows nothing while this is null.
     */
    public DownloadInfo download;
    public String source = "";
    /**
     * Sent unchanged to the highlight API as the filter; "all" unless the intent supplies another
     * value.
     */
    public String type = "all";
    public StandardVideoController controller;
    public ArrayList<PlayerHighlight> highlightVideos = new ArrayList<>();
    /**
     * Holds -1 until initPlayback loads the stored count; playHighlight then increments it and
     * writes it back.
     */
    public int playCount = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read before setupClickListeners because that method compares playerId
        // with the signed-in user's id to decide whether the download button stays visible.
        super.onCreate(savedInstanceState);
        binding = HighlightVideosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);

        setupActionBar();

        Bundle extras = getIntent().getExtras();
        playerId = extras != null ? Integer.valueOf(extras.getInt("playerId")) : null;
        Bundle extras1 = getIntent().getExtras();
        matchId = extras1 != null ? Integer.valueOf(extras1.getInt("match_id")) : null;
        Bundle extras2 = getIntent().getExtras();
        fromWatch = extras2 != null ? extras2.getBoolean("extra_from_watch", false) : false;
        Bundle extras3 = getIntent().getExtras();
        String sourceValue = "";
        if (extras3 != null) {
            // The key strings must match exactly what the launching screen puts into the intent,
            // or the defaults "" and "all" are used.
            String string = extras3.getString("extra_from_scource", "");
            if (string != null) {
                sourceValue = string;
            }
        }
        source = sourceValue;
        Bundle extras4 = getIntent().getExtras();
        String typeValue = "all";
        if (extras4 != null) {
            String string = extras4.getString("extra_tyep", "all");
            if (string != null) {
                typeValue = string;
            }
        }
        type = typeValue;

        setupVideoPlayer();
        setupClickListeners();

        // With no player id, no request is made and the list and player are never filled.
        if (playerId != null) {
            fetchHighlights();
        }
    }

    /**
     * Hides the support action bar; the screen's own ivBack button handles navigation.
     */
    public final void setupActionBar() {
        ActionBar actionBarCompat = getSupportActionBar();
        if (actionBarCompat != null) {
            actionBarCompat.hide();
        }
    }

    /**
     * Looping is off so that each clip reaches the completed state, which the listener below uses
     * to advance. The controller's own orientation handling is off because ivFullScreen rotates
     * the activity directly.
     */
    public final void setupVideoPlayer() {
        binding.mVideoView.setLooping(false);
        binding.mVideoView.setScreenScaleType(5);
        controller = new StandardVideoController(this);
        controller.setEnableOrientation(false);
        controller.addControlComponent(new VideoTitleComponent(this));
        binding.mVideoView.setVideoController(controller);
        binding.mVideoView.addOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                Logger.debug("onPlayerStateChanged " + playerState);
                // 11: full screen, 10: normal screen
                if (playerState == 11) {
                    Logger.debug("enter full screen");
                    getBinding(PlayerHighlightVideosActivity.this).mVideoView.setScreenScaleType(1);
                } else if (playerState == 10) {
                    getBinding(PlayerHighlightVideosActivity.this).mVideoView.setScreenScaleType(1);
                    Logger.debug("enter normal screen");
                }
            }

            @Override
            public void onPlayStateChanged(int playState) {
                Logger.debug("onPlayStateChanged " + playState);
                // 0: idle, 5: playback completed
                if (playState == 0) {
                    // Returning to idle hands the view back to AppUtils.prepareVideoView, the same
                    // call playHighlight makes before starting a clip.
                    AppUtils.prepareVideoView(getBinding(PlayerHighlightVideosActivity.this).mVideoView);
                } else if (playState == 5) {
                    // Example: with three clips and currentIndex 1, completion moves the index to
                    // 2, refreshes the list selection and plays it. When clip 2 finishes there is
                    // no next clip, so a landscape screen is turned back to portrait.
                    if (getCurrentIndex() < getHighlightVideos().size() - 1) {
                        setCurrentIndex(getCurrentIndex() + 1);
                        getAdapter(PlayerHighlightVideosActivity.this).setSelectedPosition(getCurrentIndex());
                        getAdapter(PlayerHighlightVideosActivity.this).notifyDataSetChanged();
                        playHighlightAt(PlayerHighlightVideosActivity.this, getCurrentIndex());
                    } else if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
            }
        });
    }

    /**
     * Sets visibility of the download button and attaches the click handlers. It must run after
     * the extras are read, since it uses fromWatch and playerId.
     */
    public final void setupClickListeners() {
        // Download is hidden once the free limit is reached, which can only happen when fromWatch
        // is true.
        if (isFreeLimitReached()) {
            binding.ivDownloadVideo.setVisibility(View.GONE);
        }

        // A signed-in viewer keeps the download button only on their own highlights (playerId
        // equals their user id); signed-out viewers are not checked here.
        if (!NorviRex.getInstance().isLoggedOut()) {
            Integer id = playerId;
            int userId = NorviRex.getInstance().getCurrentUser().getUserId();
            if (id == null || id.intValue() != userId) {
                binding.ivDownloadVideo.setVisibility(View.GONE);
            }
        }
        binding.ivBack.setOnClickListener(view -> onBackPressed());

        // Toggles between portrait and landscape; any requested orientation other than portrait,
        // including unspecified, goes to portrait.
        binding.ivFullScreen.setOnClickListener(view -> {
            Logger.debug("requestedOrientation " + getRequestedOrientation());
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });

        binding.ivDownloadVideo.setOnClickListener(view -> {
            // currentIndex must point into highlightVideos; an empty list is skipped, as in share.
            if (highlightVideos.isEmpty()) {
                return;
            }
            String videoUrl = highlightVideos.get(currentIndex).getVideoUrl();
            AppUtils.downloadVideo(this, videoUrl);
            ToastUtils.showMessage(this, getString(R.string.downloading_title));

            // A failure while logging analytics is caught, so it cannot crash the click after the
            // download has started.
            try {
                AnalyticsTracker.getInstance(this).logEvent("highlights_download", "userid", String.valueOf(playerId),
                        "matchid", String.valueOf(matchId), "source", "player_highlight_detail");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        binding.ivShare.setOnClickListener(view -> {
            if (highlightVideos.size() > 0) {
                shareVideo();
            }
        });
        binding.ivScoreCard.setOnClickListener(view -> {
            if (highlightVideos.isEmpty()) {
                return;
            }
            // The scorecard intent is stored with setIntent and then read back through getIntent,
            // so from here on getIntent returns it instead of the launching intent.
            setIntent(new Intent(this, ScoreBoardActivity.class));
            getIntent().putExtra("showHeroes", true);
            getIntent().putExtra("fromMatch", true);
            getIntent().putExtra("match_id", highlightVideos.get(currentIndex).getMatchId());
            getIntent().putExtra("extra_from_notification", true);

            startActivity(getIntent());
            AppUtils.applyActivityTransition(this, true);
        });

        // Captured in a local so the lambda reads the binding as it is when the listeners are set.
        HighlightVideosBinding viewBinding = binding;
        binding.ivMuteUnMute.setOnClickListener(view -> {
            BaseVideoView videoView = viewBinding.mVideoView;
            // Flips the mute state, then chooses the icon from the state just set.
            videoView.setMute(!videoView.isMute());
            viewBinding.ivMuteUnMute.setImageResource(viewBinding.mVideoView.isMute() ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);
        });

        // The thumbnail is only visible on a locked clip, so tapping it opens the upgrade sheet,
        // tagged with the source that opened this screen.
        binding.viewThumb.getRoot().setOnClickListener(view -> showInfoSheet());
    }

    /**
     * Returns true only when fromWatch is set and the stored play count is at least the free count
     * from the premium settings. Example: with a free count of 3, a stored count of 3 gives true;
     * with fromWatch false the result is always false.
     */
    public final boolean isFreeLimitReached() {
        SharedPrefs prefs = SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME);
        int playCount = prefs.getInt("pref_key_ch_highlight_play_video_count");
        if (fromWatch && playCount >= NorviRex.getInstance().getPremiumFeaturesSettings().getChHighlightFreeVideoCount()) {
            return true;
        }
        return false;
    }

    /**
     * True for signed-out viewers and for signed-in users whose getIsPro() is 0. Pro users get
     * false, so they are never locked and their plays are never counted.
     */
    public final boolean canWatchFree() {
        return NorviRex.getInstance().isLoggedOut() || !NorviRex.getInstance().isLoggedOut() && NorviRex.getInstance()
                .getCurrentUser().getIsPro() == 0;
    }

    public final void showInfoSheet() {
        GoProBottomSheetFragmentKt sheet = GoProBottomSheetFragmentKt.Companion.newInstance(source);
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    /**
     * Fills the commentary panel for a clip. The label colours follow the first character of the
     * type: "4…" uses the four style, "6…" the six style, and any other type the wicket
     * background.
     */
    public final void showBallInfo(PlayerHighlight highlight) {
        Logger.debug("requestedOrientation " + getRequestedOrientation());
        binding.viewCommentary.getRoot().setVisibility(View.VISIBLE);
        binding.viewCommentary.txtOverCount.setText(formatOver(highlight.getBall()));
        binding.viewCommentary.tvBallLabel.setText(highlight.getType());
        if (highlight.getType().startsWith("4")) {
            binding.viewCommentary.tvBallLabel.setTextColor(
                    ContextCompat.getColor(
                            this,
                            R.color.ball_four
                    )
            );
            binding.viewCommentary.tvBallLabel.setBackgroundResource(R.drawable.commentary_four_background);
        } else if (highlight.getType().startsWith("6")) {
            binding.viewCommentary.tvBallLabel.setTextColor(
                    ContextCompat.getColor(
                            this,
                            R.color.ball_six
                    )
            );
            binding.viewCommentary.tvBallLabel.setBackgroundResource(R.drawable.commentary_six_background);
        } else {
            binding.viewCommentary.tvBallLabel.setTextColor(
                    ContextCompat.getColor(
                            this,
                            R.color.start_match_bg_overlay_color
                    )
            );
            binding.viewCommentary.tvBallLabel.setBackgroundResource(R.drawable.commentary_wicket_background);
        }

        // Cleared on each call so the text from the previous clip does not stay in the panel.
        binding.viewCommentary.tvOutDetail.setText("");
        binding.viewCommentary.tvBallDetail.setText(highlight.getCommentary());
    }

    // Shows an over like "5.0" as the last ball of the previous over ("4.6")
    public final String formatOver(String over) {
        // Example: "12.0" splits into ["12","0"] and becomes "11.6"; "3.4" and a value with no dot
        // are returned unchanged. A non-numeric part before the dot throws NumberFormatException.
        String[] parts = over.split("\\.");

        if (parts.length > 1 && parts[1].equalsIgnoreCase("0")) {
            int result = Integer.parseInt(parts[0]) - 1;
            return result + ".6";
        }

        return over;
    }

    /**
     * Builds the share text from the current clip's player name and a link made of the watch/other
     * segment, playerId and the clip's match id. Both callers check that the list is non-empty,
     * because currentIndex is used directly.
     */
    public final void shareVideo() {
        shareText = getString(
                R.string.player_highlight_share,
                highlightVideos.get(currentIndex).getPlayerName(),
                "https://scores.example/highlight-video/" + (fromWatch ? "watch" : "other") + "/" + playerId + "/"
                        + highlightVideos.get(currentIndex).getMatchId()
        ) + " " + getString(R.string.share_via_app);
        AppUtils.shareImage(
                this, null, "text/plain", "", shareText,
                true, "Share Highlight Video", "Share Highlight Video"
        );
    }

    /**
     * Requests the clips with the device id, access token, playerId, matchId and type. An error
     * response is only logged, leaving the screen unchanged.
     */
    public final void fetchHighlights() {
        Logger.debug("getPlayerHighlightVideos");
        ApiClient.enqueue(
                "get_player_highlight", NorviRex.apiService
                        .getPlayerHighlightVideos(
                                AppUtils.getDeviceId(this),
                                NorviRex.getInstance().getAccessToken2(),
                                playerId, matchId, type
                        ), new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse error, BaseResponse response) {
                        if (error != null) {
                            Logger.debug("get_player_highlight " + error);
                            return;
                        }

                        try {
                            JSONArray jsonObject = response.getJsonArray();
                            Logger.debug("get_player_highlight " + jsonObject);

                            if (jsonObject != null && jsonObject.length() > 0) {
                                // Cleared before parsing so that a repeated response replaces the
                                // list instead of appending to it.
                                getHighlightVideos().clear();

                                Gson gson = new Gson();
                                int length = jsonObject.length();
                                for (int i = 0; i < length; i++) {
                                    getHighlightVideos().add(
                                            gson.fromJson(
                                                    jsonObject.getJSONObject(i).toString(),
                                                    PlayerHighlight.class
                                            )
                                    );
                                }

                                Logger.debug("ballList size " + getHighlightVideos().size());
                                // Playback starts only when at least one object was parsed, so
                                // initPlayback never indexes an empty list.
                                if (getHighlightVideos().size() > 0) {
                                    getBinding(PlayerHighlightVideosActivity.this).layCenter.setVisibility(View.VISIBLE);
                                    initPlaybackFrom(PlayerHighlightVideosActivity.this);
                                }
                            } else {
                                // A null or empty array is routed to showEmptyState with isEmpty
                                // true.
                                showMessage(PlayerHighlightVideosActivity.this, true, "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public final void showEmptyState(boolean isEmpty, String message) {
    }

    /**
     * Loads the stored count into playCount before the first play, so the increments in
     * playHighlight continue from the saved value.
     */
    public final void initPlayback() {
        SharedPrefs prefs = SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME);
        playCount = prefs.getInt("pref_key_ch_highlight_play_video_count");
        setupAdapter();
        playHighlight(currentIndex);
    }

    /**
     * The adapter is given the same list instance that fetchHighlights filled. Selection and
     * scroll are set to currentIndex, and a tap sets the index, refreshes the selection and plays
     * the tapped clip.
     */
    public final void setupAdapter() {
        adapter = new PlayerHighlightVideoAdapterKt(
                this, R.layout.raw_over_commentary_ball,
                highlightVideos
        );
        adapter.setSelectedPosition(currentIndex);
        adapter.notifyDataSetChanged();

        if (binding.recyclerviewBallVideos != null) {
            binding.recyclerviewBallVideos.setAdapter(adapter);
        }
        if (binding.recyclerviewBallVideos != null) {
            binding.recyclerviewBallVideos.scrollToPosition(currentIndex);
        }

        if (binding.recyclerviewBallVideos != null) {
            binding.recyclerviewBallVideos.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    setCurrentIndex(position);
                    if (getAdapter(PlayerHighlightVideosActivity.this) != null) {
                        getAdapter(PlayerHighlightVideosActivity.this).setSelectedPosition(getCurrentIndex());
                        getAdapter(PlayerHighlightVideosActivity.this).notifyDataSetChanged();
                    }

                    playHighlightAt(PlayerHighlightVideosActivity.this, getCurrentIndex());
                }
            });
        }
    }

    /**
     * Precondition: index lies within highlightVideos. The locked branch runs only when the free
     * limit is reached and the viewer is not pro. Example: free count 3, stored count 2, fromWatch
     * set: this play saves 3, and the next call shows the locked thumbnail.
     */
    public final void playHighlight(int index) {
        PlayerHighlight highlight = highlightVideos.get(index);
        if (isFreeLimitReached() && canWatchFree()) {
            binding.viewThumb.getRoot().setVisibility(View.VISIBLE);
            binding.mVideoView.setVisibility(View.GONE);
            // Download is hidden again here because reaching the limit mid-session happens after
            // setupClickListeners has already run.
            binding.ivDownloadVideo.setVisibility(View.GONE);

            binding.viewThumb.tvTitle.setText(buildSummary(highlight));
            binding.viewThumb.ivPlay.setImageResource(R.drawable.ic_lock_white);

            AppUtils.loadImage(
                    this,
                    highlight.getThumbnailUrl(),
                    binding.viewThumb.ivThumbnail,
                    false,
                    true,
                    -1,
                    false,
                    null, "", ""
            );
        } else {
            binding.viewThumb.getRoot().setVisibility(View.GONE);
            binding.mVideoView.setVisibility(View.VISIBLE);

            if (adapter != null) {
                adapter.setSelectedPosition(index);
            }
            Logger.debug("URL " + highlight.getVideoUrl());

            binding.mVideoView.setUrl(highlight.getVideoUrl());
            AppUtils.prepareVideoView(binding.mVideoView);
            PrepareView holder = new PrepareView(this);
            holder.setOnClickToStart();

            controller.addControlComponent(holder);
            // Registered under "list" so that onDestroy can find and remove this exact view.
            VideoViewManager.instance().add(binding.mVideoView, "list");
            binding.mVideoView.start();

            // Only non-pro plays are counted and saved, so the limit checked by isFreeLimitReached
            // grows only for those viewers.
            if (canWatchFree()) {
                playCount += 1;
                SharedPrefs prefs = SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME);
                prefs.putInt("pref_key_ch_highlight_play_video_count", playCount);
            }
        }

        // The commentary panel is filled in both branches, so a locked clip still shows its ball
        // details.
        showBallInfo(highlight);

        try {
            AnalyticsTracker.getInstance(this).logEvent("ch_highlight_video_played", "ballType", highlight.getType(),
                    "source", source);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the summary, "vs", the opponent team and the match date, the date converted from the
     * API's timestamp pattern to day-month-year by AppUtils.formatDate.
     */
    public final String buildSummary(PlayerHighlight highlight) {
        String summary = highlight.getSummary() + " vs " + highlight.getOpponentTeam();
        return summary + " " + AppUtils.formatDate(
                highlight.getMatchDate(),
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd-MM-yyyy"
        );
    }

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity. A message
     * with what 0 logs the downloaded file's size and shows its path in a toast, but only while
     * download is set.
     */
    @SuppressLint("HandlerLeak")
    public Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0 && getDownload() != null) {
                Logger.debug("File lenth " + new File(getDownload().downloadedFilePath).length());
                Logger.verbose("download----   " + getDownload().downloadedFilePath);
                ToastUtils.showSuccessToast(
                        PlayerHighlightVideosActivity.this, getString(R.string.downloaded_at),
                        getDownload().downloadedFilePath
                );
            }
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //  hide unnecessary content
            binding.viewCommentary.getRoot().setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.viewCommentary.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (binding.mVideoView.isPlaying()) {
            binding.mVideoView.pause();
        } else {
            binding.mVideoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        if (fromWatch) {
            intent.setData(Uri.parse("https://scores.example/watch/highlight"));
        } else {
            intent.setData(Uri.parse("https://scores.example/scorecard/" + matchId));
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.mVideoView.release();
        if (VideoViewManager.instance().get("list") == binding.mVideoView) {
            VideoViewManager.instance().remove("list");
        }
    }

    public final int getCurrentIndex() {
        return currentIndex;
    }

    public final void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public final DownloadInfo getDownload() {
        return download;
    }

    public final ArrayList<PlayerHighlight> getHighlightVideos() {
        return highlightVideos;
    }

    /**
     * Static accessors used by the anonymous listener and callback classes to reach this
     * instance's fields and methods.
     */
    public static final PlayerHighlightVideoAdapterKt getAdapter(PlayerHighlightVideosActivity instance) {
        return instance.adapter;
    }

    public static final HighlightVideosBinding getBinding(PlayerHighlightVideosActivity instance) {
        return instance.binding;
    }

    public static final void playHighlightAt(PlayerHighlightVideosActivity instance, int index) {
        instance.playHighlight(index);
    }

    public static final void showMessage(
            PlayerHighlightVideosActivity instance,
            boolean isEmpty,
            String message
    ) {
        instance.showEmptyState(isEmpty, message);
    }

    public static final void initPlaybackFrom(PlayerHighlightVideosActivity instance) {
        instance.initPlayback();
    }

    /**
     * Has no fields or methods; only the single static instance above exists in this class.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
