/*
 * Keeps typed references to the views of an ad-banner layout whose root is a LinearLayout, so
 * callers reach them without repeated lookups. bind looks up four child views by ID in a fixed
 * order and stops at the first one that is absent, throwing with that view's resource name. When
 * all four are found, it builds the binding with the root cast to LinearLayout. No inflate method
 * is offered, so callers must pass a view that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lanbeto.ads.banner.BannerView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class AdBannerBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull public final BannerView bannerView;
    @NonNull public final LinearLayout lnrAdHolder;
    @NonNull public final LinearLayout lnrAdView;
    @NonNull public final TextView tvRemoveAds;

    public AdBannerBinding(@NonNull LinearLayout rootView, @NonNull BannerView bannerView, @NonNull LinearLayout lnrAdHolder, @NonNull LinearLayout lnrAdView, @NonNull TextView tvRemoveAds) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.lnrAdHolder = lnrAdHolder;
        this.lnrAdView = lnrAdView;
        this.tvRemoveAds = tvRemoveAds;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdBannerBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a check fails the throw below names the
        // view that was missing, not one checked earlier.
        int id = R.id.bannerView;
        BannerView bannerView = (BannerView) ViewBindings.findChildViewById(rootView, id);
        if (bannerView != null) {
            id = R.id.lnrAdHolder;
            LinearLayout lnrAdHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnrAdHolder != null) {
                id = R.id.lnrAdView;
                LinearLayout lnrAdView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (lnrAdView != null) {
                    id = R.id.tvRemoveAds;
                    TextView tvRemoveAds = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvRemoveAds != null) {
                        // The cast requires the passed view to be the layout's root LinearLayout;
                        // any other view type throws ClassCastException here instead of the
                        // missing-view error.
                        return new AdBannerBinding((LinearLayout) rootView, bannerView, lnrAdHolder, lnrAdView, tvRemoveAds);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
