/*
 * Wraps another IRenderView and passes every call straight through to it, except setVideoSize.
 * setVideoSize drops sizes that are not positive and switches portrait video to center-crop
 * scaling. ShotsPlayerRenderViewFactory builds this wrapper around a TextureRenderView.
 */
package com.norvirex.norvirex.shots.widget.render;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.render.IRenderView;

public class ShotsPlayerRenderView implements IRenderView {
    /**
     * The wrapped view does all the real rendering; this class only changes what reaches it
     * through setVideoSize.
     */
    public final IRenderView renderView;

    public ShotsPlayerRenderView(@NonNull IRenderView renderView) {
        this.renderView = renderView;
    }

    @Override
    public void setScaleType(int scaleType) {
        renderView.setScaleType(scaleType);
    }

    @Override
    public void setVideoRotation(int degree) {
        renderView.setVideoRotation(degree);
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // A size with zero or negative width or height is ignored completely, so the wrapped view
        // keeps its previous size and scale type.
        if (videoWidth>0 && videoHeight>0) {
            renderView.setVideoSize(videoWidth, videoHeight);
            // Video taller than wide, for example 720x1280, forces center-crop. This happens on
            // every such size update, so it overrides any scale type set earlier through
            // setScaleType. Landscape and square sizes leave the scale type alone.
            if (videoHeight>videoWidth) {
                renderView.setScaleType(BaseVideoView.SCREEN_SCALE_CENTER_CROP); // portrait video
            }
        }
    }

    @Override
    public Bitmap doScreenShot() {
        return renderView.doScreenShot();
    }

    @Override
    public void attachToPlayer(@NonNull AbstractPlayer player) {
        renderView.attachToPlayer(player);
    }

    @Override
    public View getView() {
        return renderView.getView();
    }

    @Override
    public void release() {
        renderView.release();
    }
}
