/*
 * Provides the base for the shots player screens. onCreate sets the layout from getLayoutResId(),
 * then calls initView(), where a subclass builds its views and assigns mVideoView. The lifecycle
 * hooks then pause, resume and release that video view, and the back key goes to it first.
 */
package com.norvirex.norvirex.shots;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.norvirex.norvirex.BaseActivity;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Base of the full screen shots player: inflates getLayoutResId(), then initView(); the video view
 * follows the screen (paused in the background, released when closed, back leaves full screen).
 */
public class ShotsBaseActivity<T extends VideoView> extends BaseActivity {
    /**
     * Null until a subclass assigns it, which is why every hook below checks it.
     */
    protected T mVideoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass that returns 0 sets no layout here and must set its own content in initView.
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
        }
        initView();
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void initView() {
    }

    /**
     * Draws the content under a transparent status bar.
     */
    protected void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Lets the content lay out under the status bar while keeping the layout from jumping
            // when system bars change.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when there is no video view or the video view does not consume
        // the key, for example because it is not leaving full screen.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
