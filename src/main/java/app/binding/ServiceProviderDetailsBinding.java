/*
 * Binds R.layout.activity_other_service_provider_details, whose root is a RelativeLayout, to forty
 * final child fields. These cover the app bar pieces, two ViewPagers with a page indicator, image
 * and text views, containers, a progress bar, a Lottie animation view and two nested bindings.
 * inflate builds the tree and delegates to bind. bind looks up each child by ID in a fixed order
 * and wraps two of them with RetryBinding.bind and ActionRowBinding.bind. The constructor runs
 * only after every lookup has returned a view. A missing child aborts the whole bind with an
 * exception naming that ID, so no partly filled instance is created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class ServiceProviderDetailsBinding {
  /**
   * The inflated RelativeLayout root. getRoot hands out this same object, and every other view
   * field is found beneath it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as TextView, not Button, both here and in the cast in bind. If the layout's view class
   * changes, the field, the constructor parameter and the cast must change together.
   */
  @NonNull
  public final TextView btnViewInsights;

  @NonNull
  public final CardView cardPartner;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * CircleImageView is the app's own view class. A plain ImageView under this ID fails the cast in
   * bind.
   */
  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final AppCompatImageView imgPremiumIcon;

  /**
   * ScrollingPagerIndicator is a separate view. This binding does not connect it to either
   * ViewPager, so linking it to one is left to the code using the binding.
   */
  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivDefault;

  @NonNull
  public final AppCompatImageView ivProTag;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final CoordinatorLayout layCoordinate;

  @NonNull
  public final LinearLayout layInsights;

  /**
   * Holds a RetryBinding built in bind from the child whose ID is layoutNoInternet, not that view
   * itself.
   */
  @NonNull
  public final RetryBinding layoutNoInternet;

  /**
   * Bound from the ID lnr_btm, so the layout must keep that ID for this field to resolve.
   */
  @NonNull
  public final LinearLayout lnrBottom;

  @NonNull
  public final LinearLayout lnrIcons;

  /**
   * Bound from the ID lnr_main rather than a camel-case ID matching the field name.
   */
  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final LinearLayout lnrMainData;

  @NonNull
  public final LinearLayout lnrRating;

  @NonNull
  public final LinearLayout lnrViewData;

  /**
   * Found only by ID and class here. No animation is loaded or started by this binding.
   */
  @NonNull
  public final LottieAnimationView lottieInsights;

  @NonNull
  public final ViewPager pagerImages;

  /**
   * Its ID constant is read from com.razorpay.R instead of the app's R class.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rltMain;

  @NonNull
  public final RelativeLayout rltTop;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The androidx.appcompat Toolbar class, with its ID constant read from com.luck.picture.lib.R.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvInsight;

  @NonNull
  public final TextView tvInsightsMessage;

  @NonNull
  public final TextView tvKms;

  @NonNull
  public final TextView tvPartnerShop;

  @NonNull
  public final TextView tvRatings;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvToolBarTitle;

  @NonNull
  public final TextView tvTotalRatings;

  /**
   * Holds an ActionRowBinding built from the child with ID viewEmpty, in the same way as
   * layoutNoInternet.
   */
  @NonNull
  public final ActionRowBinding viewEmpty;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Assigns all forty-one references in parameter order without checks. Direct callers must pass
   * non-null views from one tree themselves, since bind is the code that ensures this.
   */
  public ServiceProviderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView btnViewInsights,
      @NonNull CardView cardPartner, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CircleImageView imgPlayer, @NonNull AppCompatImageView imgPremiumIcon,
      @NonNull ScrollingPagerIndicator indicator, @NonNull AppCompatImageView ivCamera,
      @NonNull AppCompatImageView ivDefault, @NonNull AppCompatImageView ivProTag,
      @NonNull AppCompatImageView ivShare, @NonNull CoordinatorLayout layCoordinate,
      @NonNull LinearLayout layInsights, @NonNull RetryBinding layoutNoInternet,
      @NonNull LinearLayout lnrBottom, @NonNull LinearLayout lnrIcons,
      @NonNull LinearLayout lnrMain, @NonNull LinearLayout lnrMainData,
      @NonNull LinearLayout lnrRating, @NonNull LinearLayout lnrViewData,
      @NonNull LottieAnimationView lottieInsights, @NonNull ViewPager pagerImages,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rltMain,
      @NonNull RelativeLayout rltTop, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvCenterTitle, @NonNull TextView tvContact,
      @NonNull TextView tvInsight, @NonNull TextView tvInsightsMessage, @NonNull TextView tvKms,
      @NonNull TextView tvPartnerShop, @NonNull TextView tvRatings, @NonNull TextView tvShare,
      @NonNull TextView tvToolBarTitle, @NonNull TextView tvTotalRatings,
      @NonNull ActionRowBinding viewEmpty, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnViewInsights = btnViewInsights;
    this.cardPartner = cardPartner;
    this.collapsingToolbar = collapsingToolbar;
    this.imgPlayer = imgPlayer;
    this.imgPremiumIcon = imgPremiumIcon;
    this.indicator = indicator;
    this.ivCamera = ivCamera;
    this.ivDefault = ivDefault;
    this.ivProTag = ivProTag;
    this.ivShare = ivShare;
    this.layCoordinate = layCoordinate;
    this.layInsights = layInsights;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrBottom = lnrBottom;
    this.lnrIcons = lnrIcons;
    this.lnrMain = lnrMain;
    this.lnrMainData = lnrMainData;
    this.lnrRating = lnrRating;
    this.lnrViewData = lnrViewData;
    this.lottieInsights = lottieInsights;
    this.pagerImages = pagerImages;
    this.progressBar = progressBar;
    this.rltMain = rltMain;
    this.rltTop = rltTop;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvCenterTitle = tvCenterTitle;
    this.tvContact = tvContact;
    this.tvInsight = tvInsight;
    this.tvInsightsMessage = tvInsightsMessage;
    this.tvKms = tvKms;
    this.tvPartnerShop = tvPartnerShop;
    this.tvRatings = tvRatings;
    this.tvShare = tvShare;
    this.tvToolBarTitle = tvToolBarTitle;
    this.tvTotalRatings = tvTotalRatings;
    this.viewEmpty = viewEmpty;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceProviderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching. The root's XML layout params are left
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceProviderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching anything itself. The optional parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_other_service_provider_details, parent, false);
    // When true, addView appends the root to the parent. bind runs afterwards on the same tree
    // either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceProviderDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every lookup below assigns id first. Breaking out of this block therefore leaves id set to
    // the ID that returned null.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById looks beneath rootView by ID. A view found with the wrong class throws
      // ClassCastException here instead of the named exception.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnViewInsights;
      TextView btnViewInsights = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnViewInsights == null) {
        break missingId;
      }

      id = R.id.cardPartner;
      CardView cardPartner = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardPartner == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      // The cast targets the Material CollapsingToolbarLayout, so the layout must use that class
      // under this ID.
      CollapsingToolbarLayout collapsingToolbar =
          (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      CircleImageView imgPlayer = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.imgPremiumIcon;
      AppCompatImageView imgPremiumIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPremiumIcon == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator =
          (ScrollingPagerIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      AppCompatImageView ivCamera = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivDefault;
      AppCompatImageView ivDefault = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.ivProTag;
      AppCompatImageView ivProTag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProTag == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layCoordinate;
      CoordinatorLayout layCoordinate =
          (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (layCoordinate == null) {
        break missingId;
      }

      id = R.id.layInsights;
      LinearLayout layInsights = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layInsights == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Kept as a plain View, with no cast, because it is handed to RetryBinding.bind. The null
      // check comes first, so that call never receives null.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // If RetryBinding.bind throws, control leaves bind at this point and none of the lookups
      // below run.
      RetryBinding binding_layoutNoInternet = RetryBinding.bind(layoutNoInternet);

      // On failure the message names lnr_btm, not lnrBottom.
      id = R.id.lnr_btm;
      LinearLayout lnrBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrBottom == null) {
        break missingId;
      }

      id = R.id.lnrIcons;
      LinearLayout lnrIcons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrIcons == null) {
        break missingId;
      }

      // Same pattern as lnr_btm: the underscore ID feeds the camel-case field lnrMain.
      id = R.id.lnr_main;
      LinearLayout lnrMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrMain == null) {
        break missingId;
      }

      id = R.id.lnrMainData;
      LinearLayout lnrMainData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrMainData == null) {
        break missingId;
      }

      id = R.id.lnrRating;
      LinearLayout lnrRating = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrRating == null) {
        break missingId;
      }

      id = R.id.lnrViewData;
      LinearLayout lnrViewData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrViewData == null) {
        break missingId;
      }

      id = R.id.lottieInsights;
      LottieAnimationView lottieInsights =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieInsights == null) {
        break missingId;
      }

      id = R.id.pagerImages;
      ViewPager pagerImages = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pagerImages == null) {
        break missingId;
      }

      // The ID comes from another package's R class. If no view under rootView carries that ID,
      // bind throws and the message names this progressBar ID.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rltMain;
      RelativeLayout rltMain = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rltMain == null) {
        break missingId;
      }

      id = R.id.rltTop;
      RelativeLayout rltTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rltTop == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Same as progressBar: the ID is taken from com.luck.picture.lib.R, and the found view must
      // be the androidx.appcompat Toolbar to pass the cast.
      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      TextView tvCenterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvInsight;
      TextView tvInsight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInsight == null) {
        break missingId;
      }

      id = R.id.tvInsightsMessage;
      TextView tvInsightsMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInsightsMessage == null) {
        break missingId;
      }

      id = R.id.tvKms;
      TextView tvKms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKms == null) {
        break missingId;
      }

      id = R.id.tvPartnerShop;
      TextView tvPartnerShop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerShop == null) {
        break missingId;
      }

      id = R.id.tvRatings;
      TextView tvRatings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatings == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvToolBarTitle;
      TextView tvToolBarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolBarTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalRatings;
      TextView tvTotalRatings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRatings == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Fetched as a plain View for ActionRowBinding.bind, after the same null check used for
      // layoutNoInternet.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      ActionRowBinding binding_viewEmpty = ActionRowBinding.bind(viewEmpty);

      // viewPager is the last lookup, so a layout missing only this view still runs all the
      // earlier lookups and both nested binds before failing.
      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Here all forty children are known to be non-null, and
      // the two nested bindings are passed in place of their raw views.
      return new ServiceProviderDetailsBinding((RelativeLayout) rootView, appBarLayout,
          btnViewInsights, cardPartner, collapsingToolbar, imgPlayer, imgPremiumIcon, indicator,
          ivCamera, ivDefault, ivProTag, ivShare, layCoordinate, layInsights,
          binding_layoutNoInternet, lnrBottom, lnrIcons, lnrMain, lnrMainData, lnrRating,
          lnrViewData, lottieInsights, pagerImages, progressBar, rltMain, rltTop, tabLayout,
          toolbar, tvAddress, tvCenterTitle, tvContact, tvInsight, tvInsightsMessage, tvKms,
          tvPartnerShop, tvRatings, tvShare, tvToolBarTitle, tvTotalRatings, binding_viewEmpty,
          viewPager);
    }
    // Example: if every lookup through tvInsightsMessage succeeds and tvKms is null, id is
    // R.id.tvKms. Its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
