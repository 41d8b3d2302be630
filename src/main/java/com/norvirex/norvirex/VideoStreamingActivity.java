/*
 * Plays videos in a VideoView and, when it is given a list, lets the user move through that list,
 * which is shown in a RecyclerView below the player. onCreate picks one of three sources from the
 * intent: the static commentaryBalls list in share mode, a parcelable list of highlights, or a
 * single URL. The selected index is kept in currentPosition and the URL to play in videoUrl. List
 * taps, the media controller's next and previous buttons and the end of playback all update both
 * values, move the adapter's highlight and call playVideo. In share mode the share icon downloads
 * the current ball video, and downloadHandler shares the saved file once the download task reports
 * back.
 */
package com.norvirex.norvirex;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.model.CommentaryModel;
import com.norvirex.norvirex.model.PlayerHighlightVideo;
import com.norvirex.norvirex.scorecard.BallByBallVideoAdaperKt;
import com.norvirex.norvirex.scorecard.HighlightVideoAdapterKt;

import java.util.ArrayList;

import logging.Logger;
import utils.AppUtils;
import util.DownloadInfo;

/**
 * The type Video streaming activity.
 */
public class VideoStreamingActivity extends ScreenCaptureActivity {
    /**
     * The constant commentaryBalls.
     */
    public static ArrayList<CommentaryModel> commentaryBalls = new ArrayList<>();
    /**
     * The Videoview.
     */
    @BindView(R.id.VideoView)
    VideoView videoview;
    /**
     * The Iv share.
     */
    @BindView(R.id.ivShare)
    ImageView ivShare;
    /**
     * The Recyclerview ball videos.
     */
    @BindView(R.id.recyclerviewBallVideos)
    RecyclerView recyclerviewBallVideos;
    /**
     * The Saved position.
     */
    public int savedPosition = 0;
    /**
     * URL that setupVideoPlayer and playVideo parse, so it must be assigned before either of them
     * runs.
     */
    public String videoUrl;
    public Dialog progressDialog;
    /**
     * Set only when share mode shows the share icon; in single-URL mode it keeps the activity open
     * after playback ends.
     */
    public boolean shareEnabled = false;
    public boolean shareMode;
    /**
     * onCreate creates at most one of the two adapters, and none for a single URL; every listener
     * tests ballByBallAdapter first to tell which list is active.
     */
    public BallByBallVideoAdaperKt ballByBallAdapter;
    public HighlightVideoAdapterKt highlightAdapter;
    public ArrayList<PlayerHighlightVideo> highlightVideos = new ArrayList<>();
    public String commentary;
    /**
     * Kept so that downloadHandler can read the downloaded file path once the task has posted its
     * message.
     */
    public DownloadInfo downloadTask;
    /**
     * Index into whichever list is active; it starts at 0, so highlight mode always opens on the
     * first video.
     */
    public int currentPosition = 0;
    /**
     * Receives the download task's result; only what == 0 is handled, and the file is shared only
     * if the task left a non-empty path.
     */
    public Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (downloadTask != null) {
                    Logger.debug("download---- " + "  " + downloadTask.downloadedFilePath);
                    if (!AppUtils.isEmptyString(downloadTask.downloadedFilePath)) {
                        //share the downloaded video
                        AppUtils.shareFile(VideoStreamingActivity.this, "video/*",
                                downloadTask.downloadedFilePath, "Share via", getString(R.string.share_ball_video_msg, commentary), true, "Commentary ball video", "");
                    }
                }
            }
        }
    };

    /**
     * getSupportActionBar returns null when the theme has no action bar, hence the check.
     */
    public final void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_streaming);
        ButterKnife.bind(this);
        hideActionBar();

        // The extras bundle is used without a null check, so the launching intent must carry
        // extras.
        Bundle bundle = getIntent().getExtras();
        shareMode = bundle.getBoolean("extra_is_share", false);

        if (shareMode) {
            // position indexes the static commentaryBalls list, which the caller must fill before
            // starting this activity.
            int position = getIntent().getExtras().getInt("position");
            currentPosition = position;
            videoUrl = commentaryBalls.get(position).getVideoUrl();

            ballByBallAdapter = new BallByBallVideoAdaperKt(this, R.layout.raw_over_commentary_ball, commentaryBalls);
            ballByBallAdapter.setSelectedPosition(currentPosition);
            ballByBallAdapter.notifyDataSetChanged();
            recyclerviewBallVideos.setAdapter(ballByBallAdapter);
            recyclerviewBallVideos.scrollToPosition(currentPosition);
        } else if (getIntent().hasExtra("extra_live_streaming_data")) {
            // currentPosition is still 0 here, so the first highlight is both played and selected.
            highlightVideos = getIntent().getParcelableArrayListExtra("extra_live_streaming_data");
            videoUrl = highlightVideos.get(currentPosition).getVideoUrl();

            highlightAdapter = new HighlightVideoAdapterKt(this, R.layout.raw_over_commentary_ball, highlightVideos);
            highlightAdapter.setSelectedPosition(currentPosition);
            highlightAdapter.notifyDataSetChanged();
            recyclerviewBallVideos.setAdapter(highlightAdapter);
            recyclerviewBallVideos.scrollToPosition(currentPosition);

            Logger.info("Videos " + highlightVideos.size());
        } else {
            // Neither adapter is created in this branch, so the next and previous listeners do
            // nothing and completion ends the activity unless sharing is on.
            videoUrl = getIntent().getStringExtra("extra_video_url");
        }

        // A tap selects the tapped row in whichever adapter exists, takes that row's URL and
        // restarts playback through playVideo.
        recyclerviewBallVideos.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentPosition = position;
                if (ballByBallAdapter != null) {
                    ballByBallAdapter.setSelectedPosition(currentPosition);
                    ballByBallAdapter.notifyDataSetChanged();
                    videoUrl = commentaryBalls.get(currentPosition).getVideoUrl();
                } else if (highlightAdapter != null) {
                    highlightAdapter.setSelectedPosition(currentPosition);
                    highlightAdapter.notifyDataSetChanged();
                    videoUrl = highlightVideos.get(currentPosition).getVideoUrl();
                }
                playVideo();
            }
        });

        // Runs after one of the branches above has set videoUrl.
        setupVideoPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores the playback offset in milliseconds so that onResume can seek back to it.
        savedPosition = videoview.getCurrentPosition();
        if (videoview.isPlaying())
            videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoview != null) {
            // On the first resume savedPosition is still 0, so playback starts from the beginning.
            videoview.seekTo(savedPosition);
            videoview.start();
        }
    }

    public final void setupVideoPlayer() {
        // The dialog stays on screen until the onPrepared listener below dismisses it.
        progressDialog = AppUtils.showProgressDialog(this, true);
        try {
            //set the media controller buttons
            MediaController controller = new MediaController(this);
            controller.setAnchorView(videoview);


            //set the uri of the video to be played
            Uri uri = Uri.parse(videoUrl);
            // The first listener is next: it advances only while a later item exists, so with 5
            // items and currentPosition 4 nothing happens.
            controller.setPrevNextListeners(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ballByBallAdapter != null) {
                        if (currentPosition < commentaryBalls.size() - 1) {
                            currentPosition += 1;
                            ballByBallAdapter.setSelectedPosition(currentPosition);
                            ballByBallAdapter.notifyDataSetChanged();
                            recyclerviewBallVideos.scrollToPosition(currentPosition);
                            videoUrl = commentaryBalls.get(currentPosition).getVideoUrl();
                            playVideo();
                        }
                    } else if (highlightAdapter != null) {
                        if (currentPosition < highlightVideos.size() - 1) {
                            currentPosition += 1;
                            highlightAdapter.setSelectedPosition(currentPosition);
                            highlightAdapter.notifyDataSetChanged();
                            recyclerviewBallVideos.scrollToPosition(currentPosition);
                            videoUrl = highlightVideos.get(currentPosition).getVideoUrl();
                            playVideo();
                        }
                    }
                }

            }, new View.OnClickListener() {
                // The second listener is previous: it steps back only while currentPosition is
                // above 0.
                @Override
                public void onClick(View view) {
                    if (currentPosition > 0) {
                        if (ballByBallAdapter != null) {
                            currentPosition -= 1;
                            ballByBallAdapter.setSelectedPosition(currentPosition);
                            ballByBallAdapter.notifyDataSetChanged();
                            recyclerviewBallVideos.scrollToPosition(currentPosition);
                            videoUrl = commentaryBalls.get(currentPosition).getVideoUrl();
                            playVideo();
                        } else if (highlightAdapter != null) {
                            currentPosition -= 1;
                            highlightAdapter.setSelectedPosition(currentPosition);
                            highlightAdapter.notifyDataSetChanged();
                            recyclerviewBallVideos.scrollToPosition(currentPosition);
                            videoUrl = highlightVideos.get(currentPosition).getVideoUrl();
                            playVideo();
                        }
                    }
                }
            });
            videoview.setMediaController(controller);
            videoview.setVideoURI(uri);

        } catch (Exception e) {
            // An unparsable URI is only logged, and start is still called below.
            Logger.debug("Error", e.getMessage());
            e.printStackTrace();
        }

        videoview.requestFocus();
        // VideoView accepts start before the media is prepared and begins playing once preparation
        // finishes.
        videoview.start();

        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                AppUtils.dismissDialog(progressDialog);
            }
        });

        // In list modes, playback moves on to the next item and finishes the activity after the
        // last one; in single-URL mode it finishes unless sharing is enabled.
        videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                if (ballByBallAdapter != null) {
                    if (currentPosition < commentaryBalls.size() - 1) {
                        currentPosition += 1;
                        ballByBallAdapter.setSelectedPosition(currentPosition);
                        ballByBallAdapter.notifyDataSetChanged();
                        recyclerviewBallVideos.scrollToPosition(currentPosition);
                        videoUrl = commentaryBalls.get(currentPosition).getVideoUrl();
                        playVideo();
                    } else {
                        finish();
                    }
                } else if (highlightAdapter != null) {
                    if (currentPosition < highlightVideos.size() - 1) {
                        currentPosition += 1;
                        highlightAdapter.setSelectedPosition(currentPosition);
                        highlightAdapter.notifyDataSetChanged();
                        recyclerviewBallVideos.scrollToPosition(currentPosition);
                        videoUrl = highlightVideos.get(currentPosition).getVideoUrl();
                        playVideo();
                    } else {
                        finish();
                    }
                } else {
                    if (!shareEnabled)
                        finish();
                }
            }
        });

        // Share mode shows the icon and sets shareEnabled, which stops completion from closing the
        // screen in single-URL mode.
        if (shareMode) {
            ivShare.setVisibility(View.VISIBLE);
            shareEnabled = true;
        }
        //handle share
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    downloadVideo();
                } else {
                    downloadVideo();

                }
            }
        });
    }

    public final void downloadVideo() {
        // The share message text always comes from commentaryBalls at currentPosition, whatever
        // list is active.
        commentary = commentaryBalls.get(currentPosition).getCommentry();
        // The handler is passed in so that the task can post its result back to downloadHandler.
        downloadTask = new DownloadInfo(this, downloadHandler);
        downloadTask.execute(videoUrl);
    }

    /**
     * Loads videoUrl into the existing VideoView, reusing the media controller and completion
     * listener that setupVideoPlayer installed, and shows a new progress dialog until the source
     * is prepared.
     */
    public final void playVideo() {
        progressDialog = AppUtils.showProgressDialog(this, true);
        try {
            //set the uri of the video to be played
            Uri uri = Uri.parse(videoUrl);
            videoview.setVideoURI(uri);
        } catch (Exception e) {
            Logger.debug("Error", e.getMessage());
            e.printStackTrace();
        }

        videoview.requestFocus();
        videoview.start();

        // The listener reads the progressDialog field when it fires, so it dismisses the dialog
        // that is current at that moment.
        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                AppUtils.dismissDialog(progressDialog);
            }
        });

    }


    @Override
    public void onDestroy() {
        // The dialog may still be showing if the video never prepared, so it is dismissed before
        // the activity is destroyed.
        AppUtils.dismissDialog(progressDialog);
        super.onDestroy();
    }
}
