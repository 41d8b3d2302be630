/*
 * Shows a cover over a video player, with a thumbnail, a start button and a loading indicator, and
 * switches them as the player reports play states. The control layer calls attach to hand over its
 * ControlWrapper, then calls onPlayStateChanged on each change. getView returns this frame so the
 * layer can add it as a component. Clicks start playback only after setOnClickToStart has been
 * called.
 */
package com.norvirex.norvirex.shots.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.norvirex.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * 视频准备就绪
 */
public class PrepareView extends FrameLayout implements IControlComponent {

    public final ImageView startPlayView;
    public final ImageView thumbView;
    public final ProgressBar loadingView;
    /**
     * Stays null until attach runs; the listener from setOnClickToStart reads it when the view is
     * clicked, so attach must come before any click.
     */
    public ControlWrapper controlWrapper;

    public PrepareView(@NonNull Context context) {
        super(context);
        // Inflates with attachToRoot true so the layout's children become children of this frame;
        // the findViewById lookups below depend on that.
        LayoutInflater.from(getContext()).inflate(R.layout.raw_video_prepare, this, true);
        thumbView = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
        loadingView = findViewById(R.id.loading);
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.raw_video_prepare, this, true);
        thumbView = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
        loadingView = findViewById(R.id.loading);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // For these states only the whole frame is hidden, so the children keep whatever
            // visibility the last shown state gave them.
            case -1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                setVisibility(GONE);
                break;
            case 0:
                // idle: show the thumbnail with the start button
                setVisibility(VISIBLE);
                bringToFront();
                loadingView.setVisibility(GONE);
                startPlayView.setVisibility(VISIBLE);
                thumbView.setVisibility(VISIBLE);
                break;
            case 1:
                // preparing: swap the start button for the loading indicator
                bringToFront();
                setVisibility(VISIBLE);
                // The thumbnail is not touched here, so it stays as state 0 left it.
                startPlayView.setVisibility(GONE);
                loadingView.setVisibility(VISIBLE);
                break;
            // Shows the frame again without resetting its children, so the loading indicator or
            // start button stays as it was before.
            case 8:
                setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    public void setOnClickToStart(){
        setOnClickListener(v -> this.controlWrapper.start());
    }
}
