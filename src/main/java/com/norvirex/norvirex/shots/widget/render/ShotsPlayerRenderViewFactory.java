/*
 * Plugs ShotsPlayerRenderView into the video player's render factory hook. Each render view the
 * player requests is then a TextureRenderView wrapped with the portrait center-crop rule.
 */
package com.norvirex.norvirex.shots.widget.render;

import android.content.Context;

import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

public class ShotsPlayerRenderViewFactory extends RenderViewFactory {
    @Override
    public IRenderView createRenderView(Context context) {
        return new ShotsPlayerRenderView(new TextureRenderView(context));
    }

    public static ShotsPlayerRenderViewFactory create() {
        return new ShotsPlayerRenderViewFactory();
    }
}
