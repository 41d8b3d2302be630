/*
 * Binds the post details screen: it inflates that layout, finds every named child under a
 * RelativeLayout root and exposes them as final public fields, with three containers wrapped in
 * their own binding classes. Control runs from either inflate overload into bind, which checks
 * each lookup in a fixed order and only then calls the constructor, so a returned object has every
 * field filled. A missing view stops binding with a NullPointerException naming the resource. The
 * fields are assigned once and never change after construction.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.LollipopFixedWebView;
import com.norvirex.android.view.SquaredFrameLayout;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds strong references to the views, so as long as an instance is reachable its whole view tree
 * stays in memory.
 */
public final class PostDetailsBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CircleImageView imgPostByIcon;

  @NonNull
  public final ImageView imgSellerProfileDivider;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final CoordinatorLayout layCoordinate;

  /**
   * Stored as the nested NoInternetBinding for that container rather than as a plain View, so its
   * inner views are reached through this object.
   */
  @NonNull
  public final NoInternetBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final LinearLayout lnrSellerName;

  @NonNull
  public final ViewPager pagerImages;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rltMain;

  @NonNull
  public final SquaredFrameLayout rltTop;

  @NonNull
  public final RelativeLayout rtlRelatedAds;

  @NonNull
  public final RelativeLayout rtlSellerProfile;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final RecyclerView rvRelatedAds;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as LollipopFixedWebView, not one of the TextView types used by the fields around it.
   */
  @NonNull
  public final LollipopFixedWebView tvDescription;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPostByName;

  @NonNull
  public final TextView tvPostDate;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRelatedAdsTitle;

  @NonNull
  public final TextView tvTotalViews;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final TextView tvViewProfile;

  /**
   * These two fields hold the nested CityBinding and EmptyBinding wrappers, each built from its
   * container view during bind.
   */
  @NonNull
  public final CityBinding viewCity;

  @NonNull
  public final EmptyBinding viewEmpty;

  public PostDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull Button btnShare,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CircleImageView imgPostByIcon,
      @NonNull ImageView imgSellerProfileDivider, @NonNull ScrollingPagerIndicator indicator,
      @NonNull ImageView ivDefault, @NonNull LinearLayout layBottom,
      @NonNull CoordinatorLayout layCoordinate, @NonNull NoInternetBinding layoutNoInternet,
      @NonNull LinearLayout lnrMain, @NonNull LinearLayout lnrSellerName,
      @NonNull ViewPager pagerImages, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rltMain, @NonNull SquaredFrameLayout rltTop,
      @NonNull RelativeLayout rtlRelatedAds, @NonNull RelativeLayout rtlSellerProfile,
      @NonNull RecyclerView rvCities, @NonNull RecyclerView rvRelatedAds, @NonNull Toolbar toolbar,
      @NonNull LollipopFixedWebView tvDescription, @NonNull TextView tvLocation,
      @NonNull TextView tvNote, @NonNull TextView tvPostByName, @NonNull TextView tvPostDate,
      @NonNull TextView tvPostTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvRelatedAdsTitle, @NonNull TextView tvTotalViews,
      @NonNull TextView tvViewAll, @NonNull TextView tvViewProfile, @NonNull CityBinding viewCity,
      @NonNull EmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnShare = btnShare;
    this.collapsingToolbar = collapsingToolbar;
    this.imgPostByIcon = imgPostByIcon;
    this.imgSellerProfileDivider = imgSellerProfileDivider;
    this.indicator = indicator;
    this.ivDefault = ivDefault;
    this.layBottom = layBottom;
    this.layCoordinate = layCoordinate;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrMain = lnrMain;
    this.lnrSellerName = lnrSellerName;
    this.pagerImages = pagerImages;
    this.progressBar = progressBar;
    this.rltMain = rltMain;
    this.rltTop = rltTop;
    this.rtlRelatedAds = rtlRelatedAds;
    this.rtlSellerProfile = rtlSellerProfile;
    this.rvCities = rvCities;
    this.rvRelatedAds = rvRelatedAds;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvLocation = tvLocation;
    this.tvNote = tvNote;
    this.tvPostByName = tvPostByName;
    this.tvPostDate = tvPostDate;
    this.tvPostTitle = tvPostTitle;
    this.tvPrice = tvPrice;
    this.tvRelatedAdsTitle = tvRelatedAdsTitle;
    this.tvTotalViews = tvTotalViews;
    this.tvViewAll = tvViewAll;
    this.tvViewProfile = tvViewProfile;
    this.viewCity = viewCity;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns the same root instance on every call; this is the view to place in a window or
   * container.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static PostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added afterwards with
    // addView, so parent must then be non-null. A non-null parent is still useful with
    // attachToParent false, as it supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_post_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, set just before each search, so that after a break it names
    // the view that was not found.
    int id;
    // Each lookup breaks out of this labeled block on null, jumping straight to the error code
    // below. Lookups run in a fixed order and stop at the first miss: if both btnShare and tvPrice
    // were absent, only btnShare would be reported.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches below rootView, and the cast assumes the found view has the
      // declared class. A view with this ID but another class fails with ClassCastException rather
      // than the missing-view error.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      Button btnNegative = (Button) ViewBindings.findChildViewById(rootView, R.id.btnNegative);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = (Button) ViewBindings.findChildViewById(rootView, R.id.btnPositive);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = (Button) ViewBindings.findChildViewById(rootView, R.id.btnShare);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.collapsingToolbar);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.imgPostByIcon;
      CircleImageView imgPostByIcon = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.imgPostByIcon);
      if (imgPostByIcon == null) {
        break missingId;
      }

      id = R.id.imgSellerProfileDivider;
      ImageView imgSellerProfileDivider = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgSellerProfileDivider);
      if (imgSellerProfileDivider == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(rootView, R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivDefault;
      ImageView ivDefault = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivDefault);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layBottom);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layCoordinate;
      CoordinatorLayout layCoordinate = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.layCoordinate);
      if (layCoordinate == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Fetched as a plain View and handed to NoInternetBinding.bind, whose result is what gets
      // stored. The null check here covers only the container, and if that nested bind throws,
      // none of the lookups below run.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, R.id.layoutNoInternet);
      if (layoutNoInternet == null) {
        break missingId;
      }
      NoInternetBinding binding_layoutNoInternet = NoInternetBinding.bind(layoutNoInternet);

      // The resource entry is lnr_main while the field is lnrMain; code that searches by ID needs
      // the underscore form.
      id = R.id.lnr_main;
      LinearLayout lnrMain = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnr_main);
      if (lnrMain == null) {
        break missingId;
      }

      id = R.id.lnrSellerName;
      LinearLayout lnrSellerName = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnrSellerName);
      if (lnrSellerName == null) {
        break missingId;
      }

      id = R.id.pagerImages;
      ViewPager pagerImages = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.pagerImages);
      if (pagerImages == null) {
        break missingId;
      }

      // This ID constant is taken from a library package's R class rather than the app's. id is
      // set from the same constant, so a miss still reports the name that constant resolves to.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, com.razorpay.R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rltMain;
      RelativeLayout rltMain = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rltMain);
      if (rltMain == null) {
        break missingId;
      }

      id = R.id.rltTop;
      SquaredFrameLayout rltTop = (SquaredFrameLayout) ViewBindings.findChildViewById(rootView, R.id.rltTop);
      if (rltTop == null) {
        break missingId;
      }

      id = R.id.rtlRelatedAds;
      RelativeLayout rtlRelatedAds = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rtlRelatedAds);
      if (rtlRelatedAds == null) {
        break missingId;
      }

      id = R.id.rtlSellerProfile;
      RelativeLayout rtlSellerProfile = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rtlSellerProfile);
      if (rtlSellerProfile == null) {
        break missingId;
      }

      id = R.id.rvCities;
      RecyclerView rvCities = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvCities);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.rvRelatedAds;
      RecyclerView rvRelatedAds = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvRelatedAds);
      if (rvRelatedAds == null) {
        break missingId;
      }

      // The toolbar is found the same way, through another library package's R class.
      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, com.luck.picture.lib.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      LollipopFixedWebView tvDescription = (LollipopFixedWebView) ViewBindings.findChildViewById(rootView, R.id.tvDescription);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLocation);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNote);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPostByName;
      TextView tvPostByName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPostByName);
      if (tvPostByName == null) {
        break missingId;
      }

      id = R.id.tvPostDate;
      TextView tvPostDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPostDate);
      if (tvPostDate == null) {
        break missingId;
      }

      id = R.id.tvPostTitle;
      TextView tvPostTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPostTitle);
      if (tvPostTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPrice);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRelatedAdsTitle;
      TextView tvRelatedAdsTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRelatedAdsTitle);
      if (tvRelatedAdsTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalViews;
      TextView tvTotalViews = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTotalViews);
      if (tvTotalViews == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvViewAll);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.tvViewProfile;
      TextView tvViewProfile = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvViewProfile);
      if (tvViewProfile == null) {
        break missingId;
      }

      id = R.id.viewCity;
      View viewCity = ViewBindings.findChildViewById(rootView, R.id.viewCity);
      if (viewCity == null) {
        break missingId;
      }
      // The city container is wrapped before the empty-state lookup runs, so a failure inside
      // CityBinding.bind hides whether viewEmpty exists.
      CityBinding binding_viewCity = CityBinding.bind(viewCity);

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, R.id.viewEmpty);
      if (viewEmpty == null) {
        break missingId;
      }
      EmptyBinding binding_viewEmpty = EmptyBinding.bind(viewEmpty);

      // Reached only when every lookup above returned a view. The root is cast to RelativeLayout
      // only here, so a root of another type fails with ClassCastException, and only after all
      // children were found.
      return new PostDetailsBinding((RelativeLayout) rootView, appBarLayout, btnNegative,
          btnPositive, btnShare, collapsingToolbar, imgPostByIcon, imgSellerProfileDivider,
          indicator, ivDefault, layBottom, layCoordinate, binding_layoutNoInternet, lnrMain,
          lnrSellerName, pagerImages, progressBar, rltMain, rltTop, rtlRelatedAds,
          rtlSellerProfile, rvCities, rvRelatedAds, toolbar, tvDescription, tvLocation, tvNote,
          tvPostByName, tvPostDate, tvPostTitle, tvPrice, tvRelatedAdsTitle, tvTotalViews,
          tvViewAll, tvViewProfile, binding_viewCity, binding_viewEmpty);
    }
    // getResourceName gives the full package:type/entry form of the ID for the message; an ID
    // absent from the resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller can get a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
