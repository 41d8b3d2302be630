package com.norvirex.norvirex.shots.widget.controller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Controller of the full screen shots: no controls of its own (the page's ShotsPlayerView is its
 * component) and no mobile-network warning.
 */
public class ShotsPlayerController extends BaseVideoController {
    public ShotsPlayerController(@NonNull Context context) {
        super(context);
    }

    public ShotsPlayerController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        return false;
    }
}
