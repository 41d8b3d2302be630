/*
 * Binds the scoreboard layout to typed fields. The layout is a CoordinatorLayout holding an app
 * bar with a collapsing toolbar and tabs, a team pager, banner and animation frames, a progress
 * bar, a confetti view and three included sub-layouts. inflate builds the tree, and bind runs
 * sixteen required lookups in a fixed order, stopping at the first that returns null and throwing
 * with that id's resource name. Included sub-layouts are first found as plain Views by their
 * include id and then passed to their own binding class's bind. As a result, goLive,
 * liveStreamView and viewAd hold nested bindings rather than views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import nl.dionsegijn.konfetti.KonfettiView;

public final class ScoreBoardBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Filled from the id animateImageView, whose name differs from the field's.
   */
  @NonNull
  public final AppCompatImageView animateImage;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout layAnimation;

  @NonNull
  public final FrameLayout layBanner;

  @NonNull
  public final RelativeLayout layBottom;

  /**
   * A nested binding built from the view found under the id layGoLive, not a View itself; its
   * child views are reached through that binding's fields.
   */
  @NonNull
  public final GoLiveBinding goLive;

  @NonNull
  public final LinearLayout layInReview;

  /**
   * A nested binding built from the view with id layLiveStreamView.
   */
  @NonNull
  public final VideoPlayerBinding liveStreamView;

  @NonNull
  public final ViewPager pagerTeam;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayoutScoreBoard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLearnMore;

  /**
   * A nested binding built from the view with id viewAd; inside bind it is carried as
   * binding_viewAd because viewAd there already names the found View.
   */
  @NonNull
  public final AdBannerBinding viewAd;

  @NonNull
  public final KonfettiView viewKonfetti;

  public ScoreBoardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView animateImage, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout layAnimation,
      @NonNull FrameLayout layBanner, @NonNull RelativeLayout layBottom,
      @NonNull GoLiveBinding goLive, @NonNull LinearLayout layInReview,
      @NonNull VideoPlayerBinding liveStreamView, @NonNull ViewPager pagerTeam,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayoutScoreBoard,
      @NonNull Toolbar toolbar, @NonNull TextView tvLearnMore, @NonNull AdBannerBinding viewAd,
      @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.animateImage = animateImage;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.layAnimation = layAnimation;
    this.layBanner = layBanner;
    this.layBottom = layBottom;
    this.goLive = goLive;
    this.layInReview = layInReview;
    this.liveStreamView = liveStreamView;
    this.pagerTeam = pagerTeam;
    this.progressBar = progressBar;
    this.tabLayoutScoreBoard = tabLayoutScoreBoard;
    this.toolbar = toolbar;
    this.tvLearnMore = tvLearnMore;
    this.viewAd = viewAd;
    this.viewKonfetti = viewKonfetti;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, for callers such as an activity that
    // set the root as content themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_score_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreBoardBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order, and the first null breaks out with id still set. For
    // example, if tabLayoutScoreBoard is missing, the eleven earlier lookups and the nested binds
    // for go-live and live-stream have already run, id equals R.id.tabLayoutScoreBoard, and
    // toolbar, tvLearnMore, viewAd and viewKonfetti are never searched.
    missingId: {
      id = R.id.animateImageView;
      AppCompatImageView animateImage = ViewBindings.findChildViewById(rootView, id);
      if (animateImage == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.layAnimation;
      FrameLayout layAnimation = ViewBindings.findChildViewById(rootView, id);
      if (layAnimation == null) {
        break missingId;
      }

      id = R.id.layBanner;
      FrameLayout layBanner = ViewBindings.findChildViewById(rootView, id);
      if (layBanner == null) {
        break missingId;
      }

      id = R.id.layBottom;
      RelativeLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layGoLive;
      View layGoLive = ViewBindings.findChildViewById(rootView, id);
      if (layGoLive == null) {
        break missingId;
      }
      // Runs right after its include is found, before id moves on; this method catches nothing
      // that the nested bind throws.
      GoLiveBinding goLive = GoLiveBinding.bind(layGoLive);

      id = R.id.layInReview;
      LinearLayout layInReview = ViewBindings.findChildViewById(rootView, id);
      if (layInReview == null) {
        break missingId;
      }

      id = R.id.layLiveStreamView;
      View layLiveStreamView = ViewBindings.findChildViewById(rootView, id);
      if (layLiveStreamView == null) {
        break missingId;
      }
      // Same pattern: the include is checked here for presence, and the nested binding class then
      // looks up its own children.
      VideoPlayerBinding liveStreamView = VideoPlayerBinding.bind(layLiveStreamView);

      id = R.id.pagerTeam;
      ViewPager pagerTeam = ViewBindings.findChildViewById(rootView, id);
      if (pagerTeam == null) {
        break missingId;
      }

      // The progress bar id, like the toolbar id below, comes from an R class of another package
      // rather than the app's R, so the layout must declare those exact ids.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayoutScoreBoard;
      TabLayout tabLayoutScoreBoard = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutScoreBoard == null) {
        break missingId;
      }

      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLearnMore;
      TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.viewAd;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      AdBannerBinding binding_viewAd = AdBannerBinding.bind(viewAd);

      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a layout with any other top element throws
      // ClassCastException here. The arguments must stay in the constructor's parameter order,
      // since several share a type and a swap would still compile.
      return new ScoreBoardBinding((CoordinatorLayout) rootView, animateImage, appBarLayout,
          collapsingToolbar, layAnimation, layBanner, layBottom, goLive, layInReview,
          liveStreamView, pagerTeam, progressBar, tabLayoutScoreBoard, toolbar, tvLearnMore,
          binding_viewAd, viewKonfetti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
