package com.lanbeto.ads.banner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbeto.ads.display.BannerAdManager;
import com.lanbeto.ads.display.BannerPlacement;
import com.lanbeto.ads.display.BannerPlacementBuilder;
import com.lanbeto.lifecycle.LanbetoBooter;

/**
 * The container a banner is shown in. Once the ad library has booted, attaching it to a window asks the banner
 * manager for a banner for this placement (named by the view's id).
 */
public class BannerView extends FrameLayout {
    private BannerPlacementAttachment attachment;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerPlacementAttachment(BannerPlacementAttachment attachment) {
        this.attachment = attachment;
    }

    public BannerPlacementAttachment getBannerPlacementAttachment() {
        return attachment;
    }

    /** True when the view is shown and at least part of it is on screen. */
    public boolean isVisible() {
        return isShown() && getGlobalVisibleRect(new Rect());
    }

    /** Stops refreshing and removes the banner. */
    public void destroy() {
        if (attachment != null) {
            attachment.disableRefresh();
        }
        removeAllViews();
    }

    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Activity activity = activity();
        if (!LanbetoBooter.isBooted() || activity == null) {
            return;
        }
        String name = getId() != View.NO_ID ? getResources().getResourceEntryName(getId()) : "banner";
        BannerPlacement placement = new BannerPlacementBuilder(activity, name).build();
        BannerAdManager.getInstance().showBannerAd(new BannerPlacementAttachment(placement, this, null));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (attachment != null) {
            attachment.disableRefresh();
        }
        super.onDetachedFromWindow();
    }
}
