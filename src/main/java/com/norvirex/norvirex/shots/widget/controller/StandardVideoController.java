/*
 * Controls the highlight players by building on the gesture controller and its show and hide of
 * added components. It adds a loading spinner from its own layout, which shows only while the
 * video prepares or buffers. When the player is in full screen, the back key leaves full screen
 * instead of closing the screen.
 */
package com.norvirex.norvirex.shots.widget.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.norvirex.R;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Video controller of the highlight players: taps show or hide the added control components, and
 * a loading spinner shows while the video prepares or buffers.
 */
public class StandardVideoController extends GestureVideoController {
    public ProgressBar loadingView;

    public StandardVideoController(@NonNull Context context) {
        super(context);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shots_standard_controller;
    }

    @Override
    protected void initView() {
        // The base initView inflates getLayoutId(), so it must run before the spinner can be
        // found.
        super.initView();
        loadingView = findViewById(R.id.loading);
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        // The base class handles the state first, so the added components still receive it.
        super.onPlayStateChanged(playState);
        // Every state except preparing and buffering hides the spinner.
        switch (playState) {
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                loadingView.setVisibility(View.VISIBLE);
                break;
            default:
                loadingView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // In full screen, back returns the result of stopFullScreen; otherwise it falls through to
        // the base behaviour.
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }
}
