/*
 * Holds typed references to the views of the activity_cricket_shop_detail_screen layout, so
 * callers can reach them without repeated lookups. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or call bind directly on a root view they
 * already have. bind looks up each required child by id in a fixed order. It builds the binding
 * only when every one was found, and otherwise throws naming the first id that was absent. Once
 * built, the binding does not change: every field is final and set once in the constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.LollipopFixedWebView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances normally come from bind, directly or through inflate. The public constructor performs
 * no lookups or checks, so a caller using it directly must pass views that belong to the same
 * hierarchy.
 */
public final class ActivityCricketShopDetailScreenBinding {
  /**
   * The layout's top-level view, cast from the view given to bind. getRoot returns this same
   * object, and it is the view to place in whatever container should show the screen.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnCallLandLine;

  @NonNull
  public final TextView btnCallPrimary;

  @NonNull
  public final TextView btnCallSecondary;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CardView cardLandLine;

  @NonNull
  public final CardView cardPartnerShop;

  @NonNull
  public final CardView cardPrimary;

  @NonNull
  public final CardView cardSecondary;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final AppCompatImageView imgRight;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final CoordinatorLayout layCoordinate;

  @NonNull
  public final LinearLayout lnrBottom;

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
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactLandLine;

  @NonNull
  public final TextView tvContactPrimary;

  @NonNull
  public final TextView tvContactSecondary;

  @NonNull
  public final TextView tvInsight;

  @NonNull
  public final TextView tvKms;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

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

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtName;

  /**
   * A nested EmptyBinding built by EmptyBinding.bind from the view found under R.id.viewEmpty,
   * rather than the raw view itself.
   */
  @NonNull
  public final EmptyBinding viewEmpty;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LollipopFixedWebView webDesc;

  public ActivityCricketShopDetailScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView btnCallLandLine,
      @NonNull TextView btnCallPrimary, @NonNull TextView btnCallSecondary, @NonNull Button btnShare,
      @NonNull CardView cardLandLine, @NonNull CardView cardPartnerShop,
      @NonNull CardView cardPrimary, @NonNull CardView cardSecondary,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppCompatImageView imgLeft,
      @NonNull AppCompatImageView imgRight, @NonNull ScrollingPagerIndicator indicator,
      @NonNull ImageView ivDefault, @NonNull AppCompatImageView ivShare,
      @NonNull CoordinatorLayout layCoordinate, @NonNull LinearLayout lnrBottom,
      @NonNull LinearLayout lnrIcons, @NonNull LinearLayout lnrMain,
      @NonNull LinearLayout lnrMainData, @NonNull LinearLayout lnrRating,
      @NonNull LinearLayout lnrViewData, @NonNull ViewPager pagerImages,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rltMain,
      @NonNull RelativeLayout rltTop, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvContact, @NonNull TextView tvContactLandLine,
      @NonNull TextView tvContactPrimary, @NonNull TextView tvContactSecondary,
      @NonNull TextView tvInsight, @NonNull TextView tvKms, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvPartnerShop, @NonNull TextView tvRatings,
      @NonNull TextView tvShare, @NonNull TextView tvToolBarTitle,
      @NonNull TextView tvTotalRatings, @NonNull TextView tvTotalViews,
      @NonNull TextView txtLocation, @NonNull TextView txtName, @NonNull EmptyBinding viewEmpty,
      @NonNull ViewPager viewPager, @NonNull LollipopFixedWebView webDesc) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCallLandLine = btnCallLandLine;
    this.btnCallPrimary = btnCallPrimary;
    this.btnCallSecondary = btnCallSecondary;
    this.btnShare = btnShare;
    this.cardLandLine = cardLandLine;
    this.cardPartnerShop = cardPartnerShop;
    this.cardPrimary = cardPrimary;
    this.cardSecondary = cardSecondary;
    this.collapsingToolbar = collapsingToolbar;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.indicator = indicator;
    this.ivDefault = ivDefault;
    this.ivShare = ivShare;
    this.layCoordinate = layCoordinate;
    this.lnrBottom = lnrBottom;
    this.lnrIcons = lnrIcons;
    this.lnrMain = lnrMain;
    this.lnrMainData = lnrMainData;
    this.lnrRating = lnrRating;
    this.lnrViewData = lnrViewData;
    this.pagerImages = pagerImages;
    this.progressBar = progressBar;
    this.rltMain = rltMain;
    this.rltTop = rltTop;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvContact = tvContact;
    this.tvContactLandLine = tvContactLandLine;
    this.tvContactPrimary = tvContactPrimary;
    this.tvContactSecondary = tvContactSecondary;
    this.tvInsight = tvInsight;
    this.tvKms = tvKms;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPartnerShop = tvPartnerShop;
    this.tvRatings = tvRatings;
    this.tvShare = tvShare;
    this.tvToolBarTitle = tvToolBarTitle;
    this.tvTotalRatings = tvTotalRatings;
    this.tvTotalViews = tvTotalViews;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
    this.viewEmpty = viewEmpty;
    this.viewPager = viewPager;
    this.webDesc = webDesc;
  }

  /**
   * Returns the same rootView instance on every call; nothing is inflated again.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root gets no layout params from
   * a parent and the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static ActivityCricketShopDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the parent.addView branch below is
    // never taken on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCricketShopDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed, but with attachToRoot false, so the inflater can build layout
    // params for the root from parent while attachment happens explicitly below. With attachToRoot
    // true, inflate would return parent itself, and bind would then receive the wrong root.
    View root = inflater.inflate(R.layout.activity_cricket_shop_detail_screen, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that every required child exists under rootView and wraps them. rootView must be the
   * layout's RelativeLayout root, because the final step casts it.
   */
  @NonNull
  public static ActivityCricketShopDetailScreenBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that when a lookup fails and the block is left, it still holds
    // the id that failed; the error message below reports that id.
    int id;
    // Labeled block: any break jumps past the return to the exception at the end, so the
    // constructor is reached only if all lookups succeeded. Checks run in the order written, so if
    // both tvName and webDesc are missing, the message names tvName.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id. The target type comes from the variable, so a view of the
      // wrong class fails with a ClassCastException instead of a break.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnCallLandLine;
      TextView btnCallLandLine = ViewBindings.findChildViewById(rootView, id);
      if (btnCallLandLine == null) {
        break missingId;
      }

      id = R.id.btnCallPrimary;
      TextView btnCallPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnCallPrimary == null) {
        break missingId;
      }

      id = R.id.btnCallSecondary;
      TextView btnCallSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnCallSecondary == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cardLandLine;
      CardView cardLandLine = ViewBindings.findChildViewById(rootView, id);
      if (cardLandLine == null) {
        break missingId;
      }

      id = R.id.cardPartnerShop;
      CardView cardPartnerShop = ViewBindings.findChildViewById(rootView, id);
      if (cardPartnerShop == null) {
        break missingId;
      }

      id = R.id.cardPrimary;
      CardView cardPrimary = ViewBindings.findChildViewById(rootView, id);
      if (cardPrimary == null) {
        break missingId;
      }

      id = R.id.cardSecondary;
      CardView cardSecondary = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondary == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.img_left;
      AppCompatImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      AppCompatImageView imgRight = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layCoordinate;
      CoordinatorLayout layCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (layCoordinate == null) {
        break missingId;
      }

      id = R.id.lnrBottom;
      LinearLayout lnrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottom == null) {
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

      id = R.id.pagerImages;
      ViewPager pagerImages = ViewBindings.findChildViewById(rootView, id);
      if (pagerImages == null) {
        break missingId;
      }

      // This id constant is read from a different package's R class rather than
      // com.norvirex.norvirex.R. The lookup succeeds only if that constant equals the id the
      // inflated layout gave its progress bar.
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

      // Like progressBar, the toolbar id is read from another package's R class, so it must match
      // the id used in the inflated layout.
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

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvContactLandLine;
      TextView tvContactLandLine = ViewBindings.findChildViewById(rootView, id);
      if (tvContactLandLine == null) {
        break missingId;
      }

      id = R.id.tvContactPrimary;
      TextView tvContactPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPrimary == null) {
        break missingId;
      }

      id = R.id.tvContactSecondary;
      TextView tvContactSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSecondary == null) {
        break missingId;
      }

      id = R.id.tvInsight;
      TextView tvInsight = ViewBindings.findChildViewById(rootView, id);
      if (tvInsight == null) {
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Looked up as a plain View because the stored value is a nested binding, not this view. A
      // null here still breaks out before EmptyBinding.bind runs.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The result is what the viewEmpty field holds. Any exception thrown inside
      // EmptyBinding.bind propagates from here unchanged.
      EmptyBinding binding_viewEmpty = EmptyBinding.bind(viewEmpty);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The final check, so a missing webDesc is reported only when every view looked up before it
      // exists.
      id = R.id.webDesc;
      LollipopFixedWebView webDesc = ViewBindings.findChildViewById(rootView, id);
      if (webDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found. The arguments follow the constructor's parameter order, which matches the
      // field order above.
      return new ActivityCricketShopDetailScreenBinding((RelativeLayout) rootView, appBarLayout,
          btnCallLandLine, btnCallPrimary, btnCallSecondary, btnShare, cardLandLine, cardPartnerShop,
          cardPrimary, cardSecondary, collapsingToolbar, imgLeft, imgRight, indicator, ivDefault,
          ivShare, layCoordinate, lnrBottom, lnrIcons, lnrMain, lnrMainData, lnrRating, lnrViewData,
          pagerImages, progressBar, rltMain, rltTop, tabLayout, toolbar, tvAddress, tvContact,
          tvContactLandLine, tvContactPrimary, tvContactSecondary, tvInsight, tvKms, tvLocation,
          tvName, tvPartnerShop, tvRatings, tvShare, tvToolBarTitle, tvTotalRatings, tvTotalViews,
          txtLocation, txtName, binding_viewEmpty, viewPager, webDesc);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // turns that id into a package:type/name string, so a missing tvName yields a message ending
    // in :id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with a NullPointerException here. Callers going through either
    // inflate method receive the same exception from inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
