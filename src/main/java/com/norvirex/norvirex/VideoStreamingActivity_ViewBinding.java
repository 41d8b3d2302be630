/*
 * Finds the activity's three bound views by id in the given root view and stores them in its
 * fields; unbind sets those fields back to null. Only one unbind call is allowed: a second call
 * throws IllegalStateException.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * The type Video streaming activity view binding.
 */
public class VideoStreamingActivity_ViewBinding implements Unbinder {
    /**
     * The Target.
     */
    public VideoStreamingActivity target;

    /**
     * Instantiates a new Video streaming activity view binding.
     *
     * @param target the target
     * @param source the source
     */
    public VideoStreamingActivity_ViewBinding(VideoStreamingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the view is missing or has another type, and the
        // error names the field given here.
        target.videoview = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'videoview'", VideoView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
        target.recyclerviewBallVideos = Utils.findRequiredViewAsType(source, R.id.recyclerviewBallVideos, "field 'recyclerviewBallVideos'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VideoStreamingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later unbind fails the check above.
        this.target = null;

        target.videoview = null;
        target.ivShare = null;
        target.recyclerviewBallVideos = null;
    }
}
