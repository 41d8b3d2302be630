/*
 * Shows a back button and a title over a video, only while the player is in full screen.
 * onPlayerStateChanged shows the bar on entering full screen and hides it on leaving, and
 * onVisibilityChanged follows the player's show and hide of its controls only while full screen
 * lasts. The back button leaves full screen through the attached control wrapper.
 */
package com.norvirex.norvirex.shots.widget.component;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvirex.norvirex.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * Title bar of a video in full screen: back (leaves full screen) and the title.
 */
public class VideoTitleComponent extends FrameLayout implements IControlComponent {
    public ControlWrapper controlWrapper;
    public final LinearLayout titleContainer;
    public final TextView title;

    public VideoTitleComponent(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.shots_title_view, this, true);
        titleContainer = findViewById(R.id.title_container);
        title = findViewById(R.id.title);
        // The click does nothing before attach, outside full screen, or when no activity can be
        // found from the view's context.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // scanForActivity walks the context chain, since the view's context may wrap the
                // activity instead of being it.
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && controlWrapper != null && controlWrapper.isFullScreen()) {
                    controlWrapper.toggleFullScreen(activity);
                }
            }
        });
    }

    /**
     * Only changes the text; whether the bar shows still depends on the full screen state.
     */
    public void setTitle(String text) {
        title.setText(text);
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
        // Outside full screen the show and hide calls are ignored, so the bar stays hidden there.
        if (controlWrapper != null && controlWrapper.isFullScreen()) {
            titleContainer.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Every player state other than full screen hides the bar, even while the other controls
        // are showing.
        titleContainer.setVisibility(playerState == VideoView.PLAYER_FULL_SCREEN ? VISIBLE : GONE);
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
