/*
 * Draws over a playing shot as a player component. The video player reports its state through
 * onPlayStateChanged, which swaps between the thumbnail, the video itself and a play sign. The
 * view ignores the player's show and hide, lock and progress calls, so it stays on screen whatever
 * the user taps.
 */
package com.norvirex.norvirex.shots.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.norvirex.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The page over a playing shot: thumbnail until the video plays, a play sign while paused, and the
 * shot's texts and buttons (found by the adapter).
 */
public class ShotsPlayerView extends FrameLayout implements IControlComponent {
    public ImageView thumb;
    public ImageView playButton;
    /**
     * Stored on attach but not read in this class.
     */
    public ControlWrapper controlWrapper;

    public ShotsPlayerView(@NonNull Context context) {
        super(context);
        init();
    }

    public ShotsPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        // Attaching the layout to this view makes its views children here, which is what lets the
        // findViewById calls on the next lines find them.
        LayoutInflater.from(getContext()).inflate(R.layout.shots_player_view, this, true);
        thumb = findViewById(R.id.iv_thumb);
        playButton = findViewById(R.id.play_btn);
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
            case VideoView.STATE_IDLE:
                thumb.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
                thumb.setVisibility(GONE);
                playButton.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                thumb.setVisibility(GONE);
                playButton.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARED:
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
}
