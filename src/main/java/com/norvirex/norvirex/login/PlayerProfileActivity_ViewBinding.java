/*
 * Wires a PlayerProfileActivity's view fields to views inside a given root view, and releases them
 * again. The constructor looks up every required view by its id, checks its type and stores it on
 * the target. unbind drops the target and nulls the same fields, and it may run only once. The
 * activity must not use these fields before the constructor runs or after unbind.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbeto.ads.banner.BannerView;
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class PlayerProfileActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set by the constructor and cleared to null by unbind, which is how
     * a second unbind is detected.
     */
    public PlayerProfileActivity target;

    /**
     * source is the view tree searched for each id. Each lookup fails at once if the id is absent
     * or the view has another class, and the quoted field name goes into that error, so a layout
     * change breaks here rather than later with a null field.
     */
    public PlayerProfileActivity_ViewBinding(PlayerProfileActivity target, View source) {
        this.target = target;

        // The id and the field name differ here (pagerPlayer into viewPager); renaming either side
        // must keep this pairing.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerPlayer, "field 'viewPager'", ViewPager.class);
        // The generic id container fills layoutPlayerProfile and must be a RelativeLayout or a
        // subclass.
        target.layoutPlayerProfile = Utils.findRequiredViewAsType(source, R.id.container, "field 'layoutPlayerProfile'", RelativeLayout.class);
        target.layoutcollapse = Utils.findRequiredViewAsType(source, R.id.layoutcollapse, "field 'layoutcollapse'", RelativeLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        // The id tabLayoutPlayer fills the field named tabLayoutScoreCard.
        target.tabLayoutScoreCard = Utils.findRequiredViewAsType(source, R.id.tabLayoutPlayer, "field 'tabLayoutScoreCard'", TabLayout.class);
        target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.imgPlayer, "field 'imgPlayer'", ImageView.class);
        target.imgBlurBackground = Utils.findRequiredViewAsType(source, R.id.imgBlurBackground, "field 'imgBlurBackground'", ImageView.class);
        target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
        target.layFollow = Utils.findRequiredViewAsType(source, R.id.layFollow, "field 'layFollow'", LinearLayout.class);
        target.ivFollow = Utils.findRequiredViewAsType(source, R.id.ivFollow, "field 'ivFollow'", ImageView.class);
        // btnFollow and btnInsights are bound as the app's own TextView class, not as Button, so
        // the layout must declare them with that class or a subclass.
        target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'btnFollow'", TextView.class);
        target.btnInsights = Utils.findRequiredViewAsType(source, R.id.btnInsights, "field 'btnInsights'", TextView.class);
        target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        // btnRetry, by contrast, must be an android.widget.Button or a subclass.
        target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The field keeps its underscore name, while the layout id is collapsingToolbar.
        target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
        target.tvViewer = Utils.findRequiredViewAsType(source, R.id.tvViewer, "field 'tvViewer'", TextView.class);
        target.tvPlayerRegistrationId = Utils.findRequiredViewAsType(source, R.id.tvPlayerRegistrationId, "field 'tvPlayerRegistrationId'", TextView.class);
        target.tvSkills = Utils.findRequiredViewAsType(source, R.id.tvSkills, "field 'tvSkills'", TextView.class);
        target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tvCityName, "field 'tvCityName'", TextView.class);
        target.tvBatterCategory = Utils.findRequiredViewAsType(source, R.id.tvBatterCategory, "field 'tvBatterCategory'", TextView.class);
        target.tvBowlerCategory = Utils.findRequiredViewAsType(source, R.id.tvBowlerCategory, "field 'tvBowlerCategory'", TextView.class);
        target.ivProTag = Utils.findRequiredViewAsType(source, R.id.ivProTag, "field 'ivProTag'", ImageView.class);
        target.ivCamera = Utils.findRequiredViewAsType(source, R.id.ivCamera, "field 'ivCamera'", ImageView.class);
        target.tvAssociationTag = Utils.findRequiredViewAsType(source, R.id.tvAssociationTag, "field 'tvAssociationTag'", TextView.class);
        target.rlLogo = Utils.findRequiredViewAsType(source, R.id.rlLogo, "field 'rlLogo'", RelativeLayout.class);
        target.lnrIcons = Utils.findRequiredViewAsType(source, R.id.lnrIcons, "field 'lnrIcons'", LinearLayout.class);
        target.lottieInsights = Utils.findRequiredViewAsType(source, R.id.lottieInsights, "field 'lottieInsights'", LottieAnimationView.class);
        target.layInsights = Utils.findRequiredViewAsType(source, R.id.layInsights, "field 'layInsights'", LinearLayout.class);
        target.lnrAdHolder = Utils.findRequiredViewAsType(source, R.id.lnrAdHolder, "field 'lnrAdHolder'", LinearLayout.class);
        // The banner ad view is also a required lookup, so any layout without bannerView fails
        // during construction.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
        target.lnrAdView = Utils.findRequiredViewAsType(source, R.id.lnrAdView, "field 'lnrAdView'", LinearLayout.class);
        target.tvRemoveAds = Utils.findRequiredViewAsType(source, R.id.tvRemoveAds, "field 'tvRemoveAds'", TextView.class);
        // The view must be an AppCompatImageView or a subclass, or the type check fails.
        target.ivAwardWreath = Utils.findRequiredViewAsType(source, R.id.ivAwardWreath, "field 'ivAwardWreath'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local so the field can be cleared before the views are
        // released.
        PlayerProfileActivity target = this.target;
        // A second call finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the activity from holding these views after unbind, so they can
        // be collected with the old layout.
        target.viewPager = null;
        target.layoutPlayerProfile = null;
        target.layoutcollapse = null;
        target.drawerLayout = null;
        target.tabLayoutScoreCard = null;
        target.imgPlayer = null;
        target.imgBlurBackground = null;
        target.tvPlayerName = null;
        target.layFollow = null;
        target.ivFollow = null;
        target.btnFollow = null;
        target.btnInsights = null;
        target.layoutNoInternet = null;
        target.appBarLayout = null;
        target.btnRetry = null;
        target.toolbar = null;
        target.collapsing_toolbar = null;
        target.tvViewer = null;
        target.tvPlayerRegistrationId = null;
        target.tvSkills = null;
        target.tvCityName = null;
        target.tvBatterCategory = null;
        target.tvBowlerCategory = null;
        target.ivProTag = null;
        target.ivCamera = null;
        target.tvAssociationTag = null;
        target.rlLogo = null;
        target.lnrIcons = null;
        target.lottieInsights = null;
        target.layInsights = null;
        target.lnrAdHolder = null;
        target.bannerView = null;
        target.lnrAdView = null;
        target.tvRemoveAds = null;
        target.ivAwardWreath = null;
    }
}
