/*
 * Shows the bottom bar of a video player: a play/pause button, the current position and length, a
 * seek bar and a full screen button. The player reports its state and progress to this component,
 * and the view acts back through the attached ControlWrapper to play or pause, seek and enter or
 * leave full screen. While the user drags the seek bar, isDragging stops progress updates from
 * moving the thumb, and the seek happens once on release. Clicks before attach would use a null
 * wrapper, so the player must attach the component first.
 */
package com.norvirex.norvirex.shots.widget.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvirex.norvirex.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * Bottom bar of a video on demand: play/pause, position, seek bar, length and full screen.
 */
public class VodControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public ControlWrapper controlWrapper;
    public final LinearLayout bottomContainer;
    public final ImageView playButton;
    public final TextView currTime;
    public final TextView totalTime;
    public final SeekBar seekBar;
    public final ImageView fullScreen;
    /**
     * True from touch-down to release on the seek bar, so progress updates do not move the thumb
     * under the user's finger.
     */
    public boolean isDragging;

    public VodControlView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.shots_vod_control_view, this, true);
        bottomContainer = findViewById(R.id.bottom_container);
        playButton = findViewById(R.id.iv_play);
        currTime = findViewById(R.id.curr_time);
        totalTime = findViewById(R.id.total_time);
        seekBar = findViewById(R.id.seekBar);
        fullScreen = findViewById(R.id.fullscreen);
        playButton.setOnClickListener(this);
        fullScreen.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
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
        // Only the bar is shown or hidden, not the whole view, which playback state controls
        // separately.
        bottomContainer.setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // When stopped or finished the whole component is hidden and the seek bar goes back to
            // the start.
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                seekBar.setProgress(0);
                break;
            case VideoView.STATE_PLAYING:
                setVisibility(VISIBLE);
                playButton.setImageResource(android.R.drawable.ic_media_pause);
                // Starts the progress updates that call setProgress while the video plays.
                controlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                playButton.setImageResource(android.R.drawable.ic_media_play);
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
        if (isDragging) {
            return;
        }
        // A duration of 0 or less leaves the seek bar where it is, which also avoids dividing by
        // zero; the time labels are still updated.
        if (duration > 0) {
            // For example, a position of 30000 ms in a 120000 ms video with a seek bar maximum of
            // 1000 gives 0.25 × 1000 = 250.
            seekBar.setProgress((int) (position * 1.0 / duration * seekBar.getMax()));
        }
        totalTime.setText(PlayerUtils.stringForTime(duration));
        currTime.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar and unlocking shows it, through the same path the controller uses.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fullscreen) {
            controlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
        } else if (v.getId() == R.id.iv_play) {
            controlWrapper.togglePlay();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Multiplying before dividing keeps whole-number division from truncating to zero. For
            // example, 120000 ms at progress 250 of 1000 gives 30000 ms. Only the label changes
            // while dragging; the seek waits for release.
            long newPosition = controlWrapper.getDuration() * progress / seekBar.getMax();
            currTime.setText(PlayerUtils.stringForTime((int) newPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isDragging = true;
        // Stopping the progress updates and the fade-out keeps the bar on screen and keeps the
        // thumb from being reset during the drag.
        controlWrapper.stopProgress();
        controlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long newPosition = controlWrapper.getDuration() * seekBar.getProgress() / seekBar.getMax();
        // The seek happens once on release, and then updates and fade-out resume in the order they
        // were stopped.
        controlWrapper.seekTo(newPosition);
        isDragging = false;
        controlWrapper.startProgress();
        controlWrapper.startFadeOut();
    }
}
