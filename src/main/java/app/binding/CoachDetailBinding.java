/*
 * Builds a typed holder for the views of the R.layout.activity_coach_detail_screen tree, so
 * callers reach each child through a final field instead of repeated lookups. Callers either
 * inflate the layout (optionally attaching it to a parent) or bind a tree that already exists;
 * both paths end in bind. bind finds each required child by id in a fixed order and wraps two
 * included subtrees in their own binding types. It throws on the first child it cannot find, so
 * every field of a returned instance is filled, and it sets up no listeners or data.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come from the constructor or the static factories, and every field is final, so a
 * binding refers to one view tree for its whole life; a different tree needs a new bind call.
 */
public final class CoachDetailBinding {
  /**
   * The top of the bound tree, typed as RelativeLayout because bind casts the view it receives to
   * that class; the lookups in bind search beneath this view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnViewInsights;

  @NonNull
  public final CardView cardPartner;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final CoordinatorLayout layCoordinate;

  @NonNull
  public final LinearLayout layInsights;

  /**
   * Holds a nested binding over the subtree found under R.id.layoutNoInternet, not that view
   * itself; the field name differs from the layout id, so search the layout for layoutNoInternet,
   * not noInternet.
   */
  @NonNull
  public final RetryBinding noInternet;

  @NonNull
  public final LinearLayout llBottomData;

  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final LinearLayout lnrIcons;

  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final LinearLayout lnrMainData;

  @NonNull
  public final LinearLayout lnrRating;

  @NonNull
  public final LinearLayout lnrViewData;

  @NonNull
  public final LottieAnimationView lottieInsights;

  /**
   * One of two ViewPager fields; pagerImages and viewPager are separate views found under
   * different ids, so code that drives one does not affect the other.
   */
  @NonNull
  public final ViewPager pagerImages;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rltMain;

  @NonNull
  public final RelativeLayout rltTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvInsight;

  @NonNull
  public final TextView tvInsightsMessage;

  @NonNull
  public final TextView tvKms;

  @NonNull
  public final TextView tvLocation;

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

  @NonNull
  public final TextView tvTotalViews;

  /**
   * Like noInternet, this is a nested binding: it wraps the subtree at R.id.viewEmpty through
   * ActionRowBinding.bind, so callers reach that row's views through the ActionRowBinding.
   */
  @NonNull
  public final ActionRowBinding viewEmpty;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores each argument without checks; the non-null guarantee comes from bind, so a caller
   * building an instance directly must supply every view itself, including the two nested
   * bindings.
   */
  public CoachDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView btnViewInsights, @NonNull CardView cardPartner,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull ScrollingPagerIndicator indicator,
      @NonNull ImageView ivDefault, @NonNull ImageView ivShare,
      @NonNull CoordinatorLayout layCoordinate, @NonNull LinearLayout layInsights,
      @NonNull RetryBinding noInternet, @NonNull LinearLayout llBottomData,
      @NonNull LinearLayout lnrBtm, @NonNull LinearLayout lnrIcons, @NonNull LinearLayout lnrMain,
      @NonNull LinearLayout lnrMainData, @NonNull LinearLayout lnrRating,
      @NonNull LinearLayout lnrViewData, @NonNull LottieAnimationView lottieInsights,
      @NonNull ViewPager pagerImages, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rltMain, @NonNull RelativeLayout rltTop, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddress, @NonNull TextView tvCenterTitle,
      @NonNull TextView tvContact, @NonNull TextView tvCost, @NonNull TextView tvInsight,
      @NonNull TextView tvInsightsMessage, @NonNull TextView tvKms, @NonNull TextView tvLocation,
      @NonNull TextView tvPartnerShop, @NonNull TextView tvRatings, @NonNull TextView tvShare,
      @NonNull TextView tvToolBarTitle, @NonNull TextView tvTotalRatings,
      @NonNull TextView tvTotalViews, @NonNull ActionRowBinding viewEmpty,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnViewInsights = btnViewInsights;
    this.cardPartner = cardPartner;
    this.collapsingToolbar = collapsingToolbar;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.indicator = indicator;
    this.ivDefault = ivDefault;
    this.ivShare = ivShare;
    this.layCoordinate = layCoordinate;
    this.layInsights = layInsights;
    this.noInternet = noInternet;
    this.llBottomData = llBottomData;
    this.lnrBtm = lnrBtm;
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
    this.tvCost = tvCost;
    this.tvInsight = tvInsight;
    this.tvInsightsMessage = tvInsightsMessage;
    this.tvKms = tvKms;
    this.tvLocation = tvLocation;
    this.tvPartnerShop = tvPartnerShop;
    this.tvRatings = tvRatings;
    this.tvShare = tvShare;
    this.tvToolBarTitle = tvToolBarTitle;
    this.tvTotalRatings = tvTotalRatings;
    this.tvTotalViews = tvTotalViews;
    this.viewEmpty = viewEmpty;
    this.viewPager = viewPager;
  }

  /**
   * Returns the RelativeLayout passed at construction, typed narrowly so callers can use
   * RelativeLayout methods on it without a cast.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the tree is created detached and without layout
   * params from a parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static CoachDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; when attachToParent is true, parent must be
   * non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static CoachDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the root itself rather than the parent, so root is always the
    // view bind receives; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_coach_detail_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Maps an inflated tree onto the fields. Each required child is fetched by id in a fixed order,
   * and the first absent one ends the whole bind, so a partly filled binding is never returned.
   * rootView must itself be a RelativeLayout, or the cast in the final return throws
   * ClassCastException.
   */
  @NonNull
  public static CoachDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A successful bind returns from inside this block, so the code after it runs only when a
    // break fired and id holds the unresolved view.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnViewInsights;
      TextView btnViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnViewInsights == null) {
        break missingId;
      }

      id = R.id.cardPartner;
      CardView cardPartner = ViewBindings.findChildViewById(rootView, id);
      if (cardPartner == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivDefault;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layCoordinate;
      CoordinatorLayout layCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (layCoordinate == null) {
        break missingId;
      }

      id = R.id.layInsights;
      LinearLayout layInsights = ViewBindings.findChildViewById(rootView, id);
      if (layInsights == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View and must exist before it is wrapped; if
      // it is absent, control breaks out here and RetryBinding.bind is never called.
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      RetryBinding noInternet = RetryBinding.bind(layoutNoInternet);

      id = R.id.llBottomData;
      LinearLayout llBottomData = ViewBindings.findChildViewById(rootView, id);
      if (llBottomData == null) {
        break missingId;
      }

      id = R.id.lnr_btm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      id = R.id.lnrIcons;
      LinearLayout lnrIcons = ViewBindings.findChildViewById(rootView, id);
      if (lnrIcons == null) {
        break missingId;
      }

      id = R.id.lnrMain;
      LinearLayout lnrMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrMain == null) {
        break missingId;
      }

      id = R.id.lnrMainData;
      LinearLayout lnrMainData = ViewBindings.findChildViewById(rootView, id);
      if (lnrMainData == null) {
        break missingId;
      }

      id = R.id.lnrRating;
      LinearLayout lnrRating = ViewBindings.findChildViewById(rootView, id);
      if (lnrRating == null) {
        break missingId;
      }

      id = R.id.lnrViewData;
      LinearLayout lnrViewData = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewData == null) {
        break missingId;
      }

      id = R.id.lottieInsights;
      LottieAnimationView lottieInsights = ViewBindings.findChildViewById(rootView, id);
      if (lottieInsights == null) {
        break missingId;
      }

      id = R.id.pagerImages;
      ViewPager pagerImages = ViewBindings.findChildViewById(rootView, id);
      if (pagerImages == null) {
        break missingId;
      }

      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rltMain;
      RelativeLayout rltMain = ViewBindings.findChildViewById(rootView, id);
      if (rltMain == null) {
        break missingId;
      }

      id = R.id.rltTop;
      RelativeLayout rltTop = ViewBindings.findChildViewById(rootView, id);
      if (rltTop == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvInsight;
      TextView tvInsight = ViewBindings.findChildViewById(rootView, id);
      if (tvInsight == null) {
        break missingId;
      }

      id = R.id.tvInsightsMessage;
      TextView tvInsightsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightsMessage == null) {
        break missingId;
      }

      id = R.id.tvKms;
      TextView tvKms = ViewBindings.findChildViewById(rootView, id);
      if (tvKms == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPartnerShop;
      TextView tvPartnerShop = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerShop == null) {
        break missingId;
      }

      id = R.id.tvRatings;
      TextView tvRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvRatings == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvToolBarTitle;
      TextView tvToolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolBarTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalRatings;
      TextView tvTotalRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRatings == null) {
        break missingId;
      }

      id = R.id.tvTotalViews;
      TextView tvTotalViews = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalViews == null) {
        break missingId;
      }

      // Same pattern as the no-internet include: a lookup as View, a null check, then
      // ActionRowBinding.bind on the subtree found; the constructor receives that binding rather
      // than the raw view.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      ActionRowBinding binding_viewEmpty = ActionRowBinding.bind(viewEmpty);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every required view was found. Arguments must follow the constructor's
      // parameter order exactly, because many neighbours share a type, such as the two ViewPagers
      // or the run of TextViews; a swap would still compile but bind the wrong view.
      return new CoachDetailBinding((RelativeLayout) rootView, appBarLayout, btnViewInsights,
          cardPartner, collapsingToolbar, imgLeft, imgRight, indicator, ivDefault, ivShare,
          layCoordinate, layInsights, noInternet, llBottomData, lnrBtm, lnrIcons, lnrMain,
          lnrMainData, lnrRating, lnrViewData, lottieInsights, pagerImages, progressBar, rltMain,
          rltTop, tabLayout, toolbar, tvAddress, tvCenterTitle, tvContact, tvCost, tvInsight,
          tvInsightsMessage, tvKms, tvLocation, tvPartnerShop, tvRatings, tvShare, tvToolBarTitle,
          tvTotalRatings, tvTotalViews, binding_viewEmpty, viewPager);
    }
    // Turns the numeric id left by the failed check into its resource name for the message; for
    // example, if both tvCost and tvKms were missing, tvCost is checked first, so its name is the
    // one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
