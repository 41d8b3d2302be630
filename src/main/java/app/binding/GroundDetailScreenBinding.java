/*
 * Wraps the activity_ground_detail_screen layout in a holder whose final fields give typed access
 * to its app bar, image pagers, tabs, booking button, text fields and two nested include bindings.
 * The inflate overloads build the view tree from that layout and pass its root to bind. bind
 * resolves every id under that root in a fixed order, wraps the two included subtrees with their
 * own binding classes, and calls the constructor. If any lookup returns null, construction stops
 * there and a NullPointerException names the missing id, so callers get either a fully populated
 * holder or none. The fields are set once and never reassigned.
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
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBindings;

public final class GroundDetailScreenBinding {
  /**
   * Root of the inflated tree; bind gets it by casting the view it was given, so the layout's top
   * element must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnBook;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView imgKmsDivider;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final AppCompatImageView ivDefault;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final CoordinatorLayout layCoordinate;

  @NonNull
  public final LinearLayout layInsights;

  /**
   * Holds a nested binding for an included subtree rather than a plain View; bind finds that
   * subtree's root by id and wraps it with NoInternetBinding.bind.
   */
  @NonNull
  public final NoInternetBinding layoutNoInternet;

  @NonNull
  public final LinearLayout llBottomData;

  @NonNull
  public final LinearLayout lnrContact;

  @NonNull
  public final LinearLayout lnrIcons;

  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final LinearLayout lnrMainData;

  @NonNull
  public final LinearLayout lnrRating;

  @NonNull
  public final LottieAnimationView lottieInsights;

  @NonNull
  public final ViewPager pagerImages;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rltMain;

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
  public final TextView tvLocation;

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
   * Also a nested binding, built the same way from the view found under the viewEmpty id.
   */
  @NonNull
  public final EmptyBinding viewEmpty;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow the field order, and many share a type: eleven TextViews, eight
   * LinearLayouts, three AppCompatImageViews and two ViewPagers. Swapping two of the same type
   * still compiles but binds each field to the other view, so the call at the end of bind must
   * keep exactly this order.
   */
  public GroundDetailScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnBook, @NonNull CardView cardBottom,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatImageView imgKmsDivider, @NonNull ScrollingPagerIndicator indicator,
      @NonNull AppCompatImageView ivDefault, @NonNull AppCompatImageView ivShare,
      @NonNull CoordinatorLayout layCoordinate, @NonNull LinearLayout layInsights,
      @NonNull NoInternetBinding layoutNoInternet, @NonNull LinearLayout llBottomData,
      @NonNull LinearLayout lnrContact, @NonNull LinearLayout lnrIcons,
      @NonNull LinearLayout lnrMain, @NonNull LinearLayout lnrMainData,
      @NonNull LinearLayout lnrRating, @NonNull LottieAnimationView lottieInsights,
      @NonNull ViewPager pagerImages, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rltMain, @NonNull RelativeLayout rltTop, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddress, @NonNull TextView tvCenterTitle,
      @NonNull TextView tvContact, @NonNull TextView tvCost, @NonNull TextView tvInsight,
      @NonNull TextView tvLocation, @NonNull TextView tvRatings, @NonNull TextView tvShare,
      @NonNull TextView tvToolBarTitle, @NonNull TextView tvTotalRatings,
      @NonNull TextView tvTotalViews, @NonNull EmptyBinding viewEmpty,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBook = btnBook;
    this.cardBottom = cardBottom;
    this.collapsingToolbar = collapsingToolbar;
    this.imgKmsDivider = imgKmsDivider;
    this.indicator = indicator;
    this.ivDefault = ivDefault;
    this.ivShare = ivShare;
    this.layCoordinate = layCoordinate;
    this.layInsights = layInsights;
    this.layoutNoInternet = layoutNoInternet;
    this.llBottomData = llBottomData;
    this.lnrContact = lnrContact;
    this.lnrIcons = lnrIcons;
    this.lnrMain = lnrMain;
    this.lnrMainData = lnrMainData;
    this.lnrRating = lnrRating;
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
    this.tvLocation = tvLocation;
    this.tvRatings = tvRatings;
    this.tvShare = tvShare;
    this.tvToolBarTitle = tvToolBarTitle;
    this.tvTotalRatings = tvTotalRatings;
    this.tvTotalViews = tvTotalViews;
    this.viewEmpty = viewEmpty;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root stored at construction; every view field was found in the tree beneath it.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroundDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroundDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the inflater derive the root's layout
    // params from parent, while this method decides separately whether to add the root to it.
    View root = inflater.inflate(R.layout.activity_ground_detail_screen, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the constructor's argument order and stop at the first null. If several ids are
   * absent, only the earliest in this order is reported, and views found before that point are
   * dropped.
   */
  @NonNull
  public static GroundDetailScreenBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error path;
    // control can only leave the block normally through its final return.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBook;
      Button btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.cardBottom;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.imgKmsDivider;
      AppCompatImageView imgKmsDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgKmsDivider == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivDefault;
      AppCompatImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.layoutNoInternet;
      // Found as a plain View because only its presence is checked here; its children are resolved
      // by the nested binding.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The included subtree is wrapped right after its root is found, before the remaining
      // lookups. Any exception NoInternetBinding.bind throws propagates out of this method as is,
      // rather than becoming the missing-id message below.
      NoInternetBinding binding_layoutNoInternet = NoInternetBinding.bind(layoutNoInternet);

      id = R.id.llBottomData;
      LinearLayout llBottomData = ViewBindings.findChildViewById(rootView, id);
      if (llBottomData == null) {
        break missingId;
      }

      id = R.id.lnrContact;
      LinearLayout lnrContact = ViewBindings.findChildViewById(rootView, id);
      if (lnrContact == null) {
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

      id = R.id.lottieInsights;
      LottieAnimationView lottieInsights = ViewBindings.findChildViewById(rootView, id);
      if (lottieInsights == null) {
        break missingId;
      }

      // pagerImages here and viewPager near the end are two distinct ViewPagers found by different
      // ids; each lookup matches only its own id.
      id = R.id.pagerImages;
      ViewPager pagerImages = ViewBindings.findChildViewById(rootView, id);
      if (pagerImages == null) {
        break missingId;
      }

      // This id constant comes from the com.razorpay R class rather than the app's R, so the match
      // succeeds only if the layout's progress bar carries an id equal to that constant's value.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rltMain;
      LinearLayout rltMain = ViewBindings.findChildViewById(rootView, id);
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

      // Same pattern for the toolbar: the id is read from the com.luck.picture.lib R class, and
      // the lookup matches only a view whose id equals that value.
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

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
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

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Wrapped the same way as layoutNoInternet, with any exception from EmptyBinding.bind
      // propagating as is.
      EmptyBinding binding_viewEmpty = EmptyBinding.bind(viewEmpty);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast to RelativeLayout, so a layout
      // with a different root type passes every id check and still fails here with
      // ClassCastException.
      return new GroundDetailScreenBinding((RelativeLayout) rootView, appBarLayout, btnBook,
          cardBottom, collapsingToolbar, imgKmsDivider, indicator, ivDefault, ivShare,
          layCoordinate, layInsights, binding_layoutNoInternet, llBottomData, lnrContact, lnrIcons,
          lnrMain, lnrMainData, lnrRating, lottieInsights, pagerImages, progressBar, rltMain,
          rltTop, tabLayout, toolbar, tvAddress, tvCenterTitle, tvContact, tvCost, tvInsight,
          tvLocation, tvRatings, tvShare, tvToolBarTitle, tvTotalRatings, tvTotalViews,
          binding_viewEmpty, viewPager);
    }
    // Reached only through a break; id then holds the constant of the failed lookup, and
    // getResourceName turns it into a readable name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
