/*
 * Looks up the score board's views by resource id in a source view and stores each one in the
 * matching field of a ScoreBoardActivity. unbind() later sets all of those fields to null. It
 * implements Butterknife's Unbinder, so the constructor must run once per layout and unbind at
 * most once afterwards.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbeto.ads.banner.BannerView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import nl.dionsegijn.konfetti.KonfettiView;

public class ScoreBoardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards marks the bindings as
   * cleared.
   */
  public ScoreBoardActivity target;

  /**
   * Each findRequired call fails with an exception if the id is absent from source or has the
   * wrong type, and it uses the quoted field description in that message. The whole binding
   * therefore fails rather than leaving a field null.
   */
  public ScoreBoardActivity_ViewBinding(ScoreBoardActivity target, View source) {
    this.target = target;

    // Field names do not always match ids: viewPager comes from pagerTeam and tabLayoutScoreCard
    // from tabLayoutScoreBoard, so renaming either side needs both edits.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerTeam, "field 'viewPager'", ViewPager.class);
    target.tabLayoutScoreCard = Utils.findRequiredViewAsType(source, R.id.tabLayoutScoreBoard, "field 'tabLayoutScoreCard'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layBanner = Utils.findRequiredViewAsType(source, R.id.layBanner, "field 'layBanner'", FrameLayout.class);
    target.layAnimation = Utils.findRequiredViewAsType(source, R.id.layAnimation, "field 'layAnimation'", FrameLayout.class);
    target.viewKonfetti = Utils.findRequiredViewAsType(source, R.id.viewKonfetti, "field 'viewKonfetti'", KonfettiView.class);
    target.animateImageView = Utils.findRequiredViewAsType(source, R.id.animateImageView, "field 'animateImageView'", ImageView.class);
    target.ivBannerView = Utils.findRequiredViewAsType(source, R.id.ivBannerView, "field 'ivBannerView'", ImageView.class);
    target.lnrAdHolder = Utils.findRequiredViewAsType(source, R.id.lnrAdHolder, "field 'lnrAdHolder'", LinearLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
    target.lnrAdView = Utils.findRequiredViewAsType(source, R.id.lnrAdView, "field 'lnrAdView'", LinearLayout.class);
    target.tvRemoveAds = Utils.findRequiredViewAsType(source, R.id.tvRemoveAds, "field 'tvRemoveAds'", TextView.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", RelativeLayout.class);
    target.layInReview = Utils.findRequiredViewAsType(source, R.id.layInReview, "field 'layInReview'", LinearLayout.class);
    target.tvLearnMore = Utils.findRequiredViewAsType(source, R.id.tvLearnMore, "field 'tvLearnMore'", TextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youTubePlayerView, "field 'youTubePlayerView'", YouTubePlayerView.class);
    target.ivSwitchStream = Utils.findRequiredViewAsType(source, R.id.ivSwitchStream, "field 'ivSwitchStream'", ImageView.class);
    target.ivSoundController = Utils.findRequiredViewAsType(source, R.id.ivSoundController, "field 'ivSoundController'", ImageView.class);
    target.ivFullScreen = Utils.findRequiredViewAsType(source, R.id.ivFullScreen, "field 'ivFullScreen'", ImageView.class);
    // These two are looked up without a type, so their fields receive a plain View.
    target.layLiveStreamView = Utils.findRequiredView(source, R.id.layLiveStreamView, "field 'layLiveStreamView'");
    target.layGoLive = Utils.findRequiredView(source, R.id.layGoLive, "field 'layGoLive'");
    target.tvTitleGoLive = Utils.findRequiredViewAsType(source, R.id.tvTitleGoLive, "field 'tvTitleGoLive'", TextView.class);
    target.btnGoLive = Utils.findRequiredViewAsType(source, R.id.btnGoLive, "field 'btnGoLive'", Button.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is nulled before the activity's views are released.
    ScoreBoardActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the check above.
    this.target = null;

    // Every view bound in the constructor is set to null here, so the activity keeps no references
    // to the old layout; a field added above needs a matching line here.
    target.viewPager = null;
    target.tabLayoutScoreCard = null;
    target.toolbar = null;
    target.layBanner = null;
    target.layAnimation = null;
    target.viewKonfetti = null;
    target.animateImageView = null;
    target.ivBannerView = null;
    target.lnrAdHolder = null;
    target.bannerView = null;
    target.lnrAdView = null;
    target.tvRemoveAds = null;
    target.layBottom = null;
    target.layInReview = null;
    target.tvLearnMore = null;
    target.collapsingToolbar = null;
    target.youTubePlayerView = null;
    target.ivSwitchStream = null;
    target.ivSoundController = null;
    target.ivFullScreen = null;
    target.layLiveStreamView = null;
    target.layGoLive = null;
    target.tvTitleGoLive = null;
    target.btnGoLive = null;
    target.appBarLayout = null;
  }
}
