/*
 * Connects a TournamentMatchesActivity to the views of its layout and later releases them. The
 * constructor searches the given root view once per field by resource id and stores each match in
 * the activity's field of the same role. After that the activity can use the fields, until
 * unbind() sets them all back to null. Binding has to come before any use of the fields. unbind()
 * works only once: a second call throws.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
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
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalMarqueeTextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public class TournamentMatchesActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while it is bound. unbind() sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  public TournamentMatchesActivity target;

  /**
   * source is the root view searched for every id. Each lookup throws IllegalStateException if the
   * id is absent or the view is not of the stated class, and the quoted field name goes into that
   * message. So a layout missing any of these views fails here, not later with a null field.
   */
  public TournamentMatchesActivity_ViewBinding(TournamentMatchesActivity target, View source) {
    this.target = target;

    // The id and the field name differ here (pagerPlayer to viewPager). The mapping is kept as
    // written, so renaming either side needs a change on this line.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerPlayer, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.layoutcollapse = Utils.findRequiredViewAsType(source, R.id.layoutcollapse, "field 'layoutcollapse'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // This is an untyped lookup with no class check, so vHide stays a plain View and the layout
    // element can be of any View type.
    target.vHide = Utils.findRequiredView(source, R.id.layoutNoInternet, "field 'vHide'");
    // The id tabLayoutPlayer is stored in tabLayoutScoreCard, which is another case where the id
    // and the field name do not match.
    target.tabLayoutScoreCard = Utils.findRequiredViewAsType(source, R.id.tabLayoutPlayer, "field 'tabLayoutScoreCard'", TabLayout.class);
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.imgPlayer, "field 'imgPlayer'", CircleImageView.class);
    target.imgBlurBackground = Utils.findRequiredViewAsType(source, R.id.imgBlurBackground, "field 'imgBlurBackground'", ImageView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", VerticalMarqueeTextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    // This field is typed as the project's TextView, not as a button, so the layout element with
    // this id must be that class or the cast check throws.
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'btnFollow'", TextView.class);
    target.layFollow = Utils.findRequiredViewAsType(source, R.id.layFollow, "field 'layFollow'", LinearLayout.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.ivFollow, "field 'ivFollow'", ImageView.class);
    target.btnInsights = Utils.findRequiredViewAsType(source, R.id.btnInsights, "field 'btnInsights'", TextView.class);
    target.tvParticipate = Utils.findRequiredViewAsType(source, R.id.tvParticipate, "field 'tvParticipate'", TextView.class);
    target.tvViewer = Utils.findRequiredViewAsType(source, R.id.tvViewer, "field 'tvViewer'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.lnrDownloadYourApp = Utils.findRequiredViewAsType(source, R.id.lnrDownloadYourApp, "field 'lnrDownloadYourApp'", LinearLayout.class);
    target.tvDownloadMsg = Utils.findRequiredViewAsType(source, R.id.tvDownloadMsg, "field 'tvDownloadMsg'", TextView.class);
    target.indicatorVideos = Utils.findRequiredViewAsType(source, R.id.indicatorVideos, "field 'indicatorVideos'", CircleIndicator.class);
    // This is a second ViewPager, separate from viewPager above, and it is bound from its own id
    // pagerVideos.
    target.pagerVideos = Utils.findRequiredViewAsType(source, R.id.pagerVideos, "field 'pagerVideos'", ViewPager.class);
    target.imgPremiumIcon = Utils.findRequiredViewAsType(source, R.id.imgPremiumIcon, "field 'imgPremiumIcon'", ImageView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.tvShowHideVideos = Utils.findRequiredViewAsType(source, R.id.tvShowHideVideos, "field 'tvShowHideVideos'", TextView.class);
    target.lnrShowHelpVideos = Utils.findRequiredViewAsType(source, R.id.lnrShowHelpVideos, "field 'lnrShowHelpVideos'", LinearLayout.class);
    target.lnrHelpVideos = Utils.findRequiredViewAsType(source, R.id.lnrHelpVideos, "field 'lnrHelpVideos'", LinearLayout.class);
    target.layInsights = Utils.findRequiredViewAsType(source, R.id.layInsights, "field 'layInsights'", LinearLayout.class);
    // Button here is the project's com.norvirex.android.view.Button, not android.widget.Button.
    // The element in the layout must match that class.
    target.btnPrimaryAction = Utils.findRequiredViewAsType(source, R.id.btnPrimaryAction, "field 'btnPrimaryAction'", Button.class);
    target.btnSecondaryAction = Utils.findRequiredViewAsType(source, R.id.btnSecondaryAction, "field 'btnSecondaryAction'", Button.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.ivHelp, "field 'ivHelp'", ImageView.class);
    // The lookup requires AppCompatImageView specifically. A plain ImageView in the layout would
    // fail the type check.
    target.ivAwardWreath = Utils.findRequiredViewAsType(source, R.id.ivAwardWreath, "field 'ivAwardWreath'", AppCompatImageView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tvCall, "field 'tvCall'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.ivNext, "field 'ivNext'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tv_help_line = Utils.findRequiredViewAsType(source, R.id.tv_help_line, "field 'tv_help_line'", TextView.class);
    target.lottieInsights = Utils.findRequiredViewAsType(source, R.id.lottieInsights, "field 'lottieInsights'", LottieAnimationView.class);
    target.lnrAdHolder = Utils.findRequiredViewAsType(source, R.id.lnrAdHolder, "field 'lnrAdHolder'", LinearLayout.class);
    target.lnrAdView = Utils.findRequiredViewAsType(source, R.id.lnrAdView, "field 'lnrAdView'", LinearLayout.class);
    // The banner comes from the ads library's BannerView class, so the layout must declare that
    // exact view type.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
    target.tvRemoveAds = Utils.findRequiredViewAsType(source, R.id.tvRemoveAds, "field 'tvRemoveAds'", TextView.class);
    target.layInReview = Utils.findRequiredViewAsType(source, R.id.layInReview, "field 'layInReview'", LinearLayout.class);
    target.tvLearnMore = Utils.findRequiredViewAsType(source, R.id.tvLearnMore, "field 'tvLearnMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TournamentMatchesActivity target = this.target;
    // The target reference is read and cleared before the fields are touched. Because of that
    // order, any later call finds null here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree, so after unbinding any
    // field read returns null. This class sets no listeners, so there is nothing else to detach.
    target.viewPager = null;
    target.appBarLayout = null;
    target.layoutcollapse = null;
    target.drawerLayout = null;
    target.vHide = null;
    target.tabLayoutScoreCard = null;
    target.imgPlayer = null;
    target.imgBlurBackground = null;
    target.tvPlayerName = null;
    target.txt_date = null;
    target.btnFollow = null;
    target.layFollow = null;
    target.ivFollow = null;
    target.btnInsights = null;
    target.tvParticipate = null;
    target.tvViewer = null;
    target.toolbar = null;
    target.collapsing_toolbar = null;
    target.lnrDownloadYourApp = null;
    target.tvDownloadMsg = null;
    target.indicatorVideos = null;
    target.pagerVideos = null;
    target.imgPremiumIcon = null;
    target.navigationView = null;
    target.tvShowHideVideos = null;
    target.lnrShowHelpVideos = null;
    target.lnrHelpVideos = null;
    target.layInsights = null;
    target.btnPrimaryAction = null;
    target.btnSecondaryAction = null;
    target.ivHelp = null;
    target.ivAwardWreath = null;
    target.tvCall = null;
    target.ivNext = null;
    target.ivBack = null;
    target.tv_help_line = null;
    target.lottieInsights = null;
    target.lnrAdHolder = null;
    target.lnrAdView = null;
    target.bannerView = null;
    target.tvRemoveAds = null;
    target.layInReview = null;
    // The list here must match the constructor field for field. A field bound there but not
    // cleared here would keep its view referenced after unbind.
    target.tvLearnMore = null;
  }
}
