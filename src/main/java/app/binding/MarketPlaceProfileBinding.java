/*
 * Turns one inflated layout into a set of typed, non-null view references, so callers reach each
 * view through a field instead of looking it up. Control enters through either inflate overload.
 * It inflates R.layout.activity_market_place_profile, optionally adds the result to a parent, and
 * hands the layout root to bind. bind looks up every required id in a fixed order and throws at
 * the first one it cannot find. When all are present it passes them to the constructor, which only
 * stores them. The object holds no state beyond these final references, one of which is a nested
 * RetryBinding rather than a view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the tree it
 * was built from. If the layout is inflated again, a new binding has to be made through inflate or
 * bind. The views themselves stay mutable, and callers change visibility, text and adapters
 * through these references.
 */
public final class MarketPlaceProfileBinding {
  /**
   * Root of the bound tree, typed as CoordinatorLayout because bind casts the view it receives to
   * that class. getRoot returns this same instance, and it is the view a caller attaches when it
   * uses a binding built by the one-argument inflate.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Filled from the lookup of R.id.appBarLayout, so the field name and the layout id differ. The
   * layout element must keep that id, and not one named appBar, for bind to succeed.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as the library's Button, not the platform one. A layout element with this id must be
   * that class or a subclass, or the assignment in bind fails with ClassCastException instead of
   * the missing-id error.
   */
  @NonNull
  public final Button btnAdBanner;

  @NonNull
  public final Button btnBecomeSeller;

  /**
   * Declared as the library TextView, matching the local that bind assigns from the lookup. Code
   * that needs Button-only methods here would have to change both the layout element and this
   * declaration together.
   */
  @NonNull
  public final TextView btnCancelSubscription;

  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final Button btnMyInsights;

  @NonNull
  public final Button btnRenew;

  @NonNull
  public final Button btnStartSelling;

  @NonNull
  public final CardView cardBecomeSeller;

  @NonNull
  public final CardView cardMyInsights;

  @NonNull
  public final CardView cardRenew;

  /**
   * Looked up with the id constant from androidx.media2.widget.R, not the app's R. The element in
   * the layout must therefore carry an id whose value equals that library constant.
   */
  @NonNull
  public final ImageView check;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Like check, this uses an id constant from another library's R class, com.msa.dateedittext.R,
   * so that constant's value is what the layout has to match.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgBlurBackground;

  @NonNull
  public final CircleImageView imgEditBg;

  /**
   * CircleImageView comes from the same library package as Button and TextView. The layout element
   * with id imgPlayer must be that class for the cast in bind to hold.
   */
  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final ImageView imgPremiumIcon;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivProTag;

  @NonNull
  public final LinearLayout layBilling;

  @NonNull
  public final LinearLayout layPaymentCardPrice;

  @NonNull
  public final LinearLayout layProgress;

  /**
   * Unlike every other field, this is not a view but a RetryBinding built over the view found at
   * R.id.layoutNoInternet. The views inside that section are reached through its fields, not
   * through this class.
   */
  @NonNull
  public final RetryBinding layoutNoInternet;

  /**
   * The matching lookup uses R.id.layoutcollapse, all lower case, so the field name and the id
   * differ by letter case. Renaming the id in the layout means renaming the constant used in bind.
   */
  @NonNull
  public final RelativeLayout layoutCollapse;

  @NonNull
  public final LinearLayout lnrActivated;

  @NonNull
  public final LinearLayout lnrExpired;

  @NonNull
  public final LinearLayout lnrNoAdBanner;

  @NonNull
  public final LinearLayout lnrNoPost;

  @NonNull
  public final LinearLayout lnrNoSavedPost;

  @NonNull
  public final LinearLayout lnrPaymentDateDetails;

  @NonNull
  public final LinearLayout lnrProButtons;

  @NonNull
  public final LinearLayout lnrProLine;

  @NonNull
  public final LinearLayout lnrUserInfo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBarProfile;

  @NonNull
  public final RelativeLayout rlUserImage;

  @NonNull
  public final RelativeLayout rltMyAdBanner;

  @NonNull
  public final RelativeLayout rltMyPost;

  @NonNull
  public final RelativeLayout rltMySavedPost;

  /**
   * Bound as LinearLayout, the same type bind uses for its local. A layout element with this id
   * that is not a LinearLayout makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rltPayment;

  /**
   * This and the two RecyclerView fields after it are stored without any adapter or layout
   * manager. Whatever attaches those does so after binding.
   */
  @NonNull
  public final RecyclerView rvMyAdBannerPost;

  @NonNull
  public final RecyclerView rvMyPost;

  @NonNull
  public final RecyclerView rvMySavedPost;

  /**
   * The AppCompat Toolbar, looked up through com.luck.picture.lib.R.id.toolbar. Like check and
   * container, its id constant comes from a library's R class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActivatedDate;

  @NonNull
  public final TextView tvAssociationTag;

  @NonNull
  public final TextView tvBillingDate;

  @NonNull
  public final TextView tvCircleOverlayButton;

  @NonNull
  public final TextView tvCompletedProfile;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvLableWebsite;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvMyAdBannerAdd;

  @NonNull
  public final TextView tvMyAdBannerTitle;

  @NonNull
  public final TextView tvMyCricketProfile;

  @NonNull
  public final TextView tvMyPostSeeAll;

  @NonNull
  public final TextView tvMyPostTitle;

  @NonNull
  public final TextView tvMyProfile;

  @NonNull
  public final TextView tvMySavedPostTitle;

  @NonNull
  public final TextView tvNoAdBannerMsg;

  @NonNull
  public final TextView tvNoPostMsg;

  @NonNull
  public final TextView tvNoSavedPostMsg;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvPaymentCardDescription;

  @NonNull
  public final TextView tvPaymentCardPrice1;

  @NonNull
  public final TextView tvPaymentCardPrice2;

  @NonNull
  public final TextView tvPaymentCardTitle;

  @NonNull
  public final TextView tvPaymentCardUnit1;

  @NonNull
  public final TextView tvPaymentCardUnit2;

  @NonNull
  public final TextView tvPaymentNote;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvPlanActivatedOn;

  @NonNull
  public final TextView tvPlanExpiredOn;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvSavedPostSeeAll;

  @NonNull
  public final TextView tvSinceDate;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final TextView tvWeeklyReport;

  public MarketPlaceProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnAdBanner, @NonNull Button btnBecomeSeller,
      @NonNull TextView btnCancelSubscription, @NonNull TextView btnHistory,
      @NonNull Button btnMyInsights, @NonNull Button btnRenew, @NonNull Button btnStartSelling,
      @NonNull CardView cardBecomeSeller, @NonNull CardView cardMyInsights,
      @NonNull CardView cardRenew, @NonNull ImageView check,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout container,
      @NonNull ImageView imgBlurBackground, @NonNull CircleImageView imgEditBg,
      @NonNull CircleImageView imgPlayer, @NonNull ImageView imgPremiumIcon,
      @NonNull ImageView ivCamera, @NonNull ImageView ivProTag,
      @NonNull LinearLayout layBilling, @NonNull LinearLayout layPaymentCardPrice,
      @NonNull LinearLayout layProgress, @NonNull RetryBinding layoutNoInternet,
      @NonNull RelativeLayout layoutCollapse, @NonNull LinearLayout lnrActivated,
      @NonNull LinearLayout lnrExpired, @NonNull LinearLayout lnrNoAdBanner,
      @NonNull LinearLayout lnrNoPost, @NonNull LinearLayout lnrNoSavedPost,
      @NonNull LinearLayout lnrPaymentDateDetails, @NonNull LinearLayout lnrProButtons,
      @NonNull LinearLayout lnrProLine, @NonNull LinearLayout lnrUserInfo,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBarProfile,
      @NonNull RelativeLayout rlUserImage, @NonNull RelativeLayout rltMyAdBanner,
      @NonNull RelativeLayout rltMyPost, @NonNull RelativeLayout rltMySavedPost,
      @NonNull LinearLayout rltPayment, @NonNull RecyclerView rvMyAdBannerPost,
      @NonNull RecyclerView rvMyPost, @NonNull RecyclerView rvMySavedPost,
      @NonNull Toolbar toolbar, @NonNull TextView tvActivatedDate,
      @NonNull TextView tvAssociationTag, @NonNull TextView tvBillingDate,
      @NonNull TextView tvCircleOverlayButton, @NonNull TextView tvCompletedProfile,
      @NonNull TextView tvEditProfile, @NonNull TextView tvEmail, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvLableWebsite, @NonNull TextView tvLocation,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvMyAdBannerAdd,
      @NonNull TextView tvMyAdBannerTitle, @NonNull TextView tvMyCricketProfile,
      @NonNull TextView tvMyPostSeeAll, @NonNull TextView tvMyPostTitle,
      @NonNull TextView tvMyProfile, @NonNull TextView tvMySavedPostTitle,
      @NonNull TextView tvNoAdBannerMsg, @NonNull TextView tvNoPostMsg,
      @NonNull TextView tvNoSavedPostMsg, @NonNull TextView tvOr,
      @NonNull TextView tvPaymentCardDescription, @NonNull TextView tvPaymentCardPrice1,
      @NonNull TextView tvPaymentCardPrice2, @NonNull TextView tvPaymentCardTitle,
      @NonNull TextView tvPaymentCardUnit1, @NonNull TextView tvPaymentCardUnit2,
      @NonNull TextView tvPaymentNote, @NonNull TextView tvPercentage,
      @NonNull TextView tvPlanActivatedOn, @NonNull TextView tvPlanExpiredOn,
      @NonNull TextView tvPlayerName, @NonNull TextView tvSavedPostSeeAll,
      @NonNull TextView tvSinceDate, @NonNull TextView tvWebsite,
      @NonNull TextView tvWeeklyReport) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAdBanner = btnAdBanner;
    this.btnBecomeSeller = btnBecomeSeller;
    this.btnCancelSubscription = btnCancelSubscription;
    this.btnHistory = btnHistory;
    this.btnMyInsights = btnMyInsights;
    this.btnRenew = btnRenew;
    this.btnStartSelling = btnStartSelling;
    this.cardBecomeSeller = cardBecomeSeller;
    this.cardMyInsights = cardMyInsights;
    this.cardRenew = cardRenew;
    this.check = check;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.imgBlurBackground = imgBlurBackground;
    this.imgEditBg = imgEditBg;
    this.imgPlayer = imgPlayer;
    this.imgPremiumIcon = imgPremiumIcon;
    this.ivCamera = ivCamera;
    this.ivProTag = ivProTag;
    this.layBilling = layBilling;
    this.layPaymentCardPrice = layPaymentCardPrice;
    this.layProgress = layProgress;
    // Receives the nested binding, not the raw view that bind found for R.id.layoutNoInternet.
    this.layoutNoInternet = layoutNoInternet;
    this.layoutCollapse = layoutCollapse;
    this.lnrActivated = lnrActivated;
    this.lnrExpired = lnrExpired;
    this.lnrNoAdBanner = lnrNoAdBanner;
    this.lnrNoPost = lnrNoPost;
    this.lnrNoSavedPost = lnrNoSavedPost;
    this.lnrPaymentDateDetails = lnrPaymentDateDetails;
    this.lnrProButtons = lnrProButtons;
    this.lnrProLine = lnrProLine;
    this.lnrUserInfo = lnrUserInfo;
    this.nestedScrollView = nestedScrollView;
    this.progressBarProfile = progressBarProfile;
    this.rlUserImage = rlUserImage;
    this.rltMyAdBanner = rltMyAdBanner;
    this.rltMyPost = rltMyPost;
    this.rltMySavedPost = rltMySavedPost;
    this.rltPayment = rltPayment;
    this.rvMyAdBannerPost = rvMyAdBannerPost;
    this.rvMyPost = rvMyPost;
    this.rvMySavedPost = rvMySavedPost;
    this.toolbar = toolbar;
    this.tvActivatedDate = tvActivatedDate;
    this.tvAssociationTag = tvAssociationTag;
    this.tvBillingDate = tvBillingDate;
    this.tvCircleOverlayButton = tvCircleOverlayButton;
    this.tvCompletedProfile = tvCompletedProfile;
    this.tvEditProfile = tvEditProfile;
    this.tvEmail = tvEmail;
    this.tvExpiryDate = tvExpiryDate;
    this.tvLableWebsite = tvLableWebsite;
    this.tvLocation = tvLocation;
    this.tvMobileNumber = tvMobileNumber;
    this.tvMyAdBannerAdd = tvMyAdBannerAdd;
    this.tvMyAdBannerTitle = tvMyAdBannerTitle;
    this.tvMyCricketProfile = tvMyCricketProfile;
    this.tvMyPostSeeAll = tvMyPostSeeAll;
    this.tvMyPostTitle = tvMyPostTitle;
    this.tvMyProfile = tvMyProfile;
    this.tvMySavedPostTitle = tvMySavedPostTitle;
    this.tvNoAdBannerMsg = tvNoAdBannerMsg;
    this.tvNoPostMsg = tvNoPostMsg;
    this.tvNoSavedPostMsg = tvNoSavedPostMsg;
    this.tvOr = tvOr;
    this.tvPaymentCardDescription = tvPaymentCardDescription;
    this.tvPaymentCardPrice1 = tvPaymentCardPrice1;
    this.tvPaymentCardPrice2 = tvPaymentCardPrice2;
    this.tvPaymentCardTitle = tvPaymentCardTitle;
    this.tvPaymentCardUnit1 = tvPaymentCardUnit1;
    this.tvPaymentCardUnit2 = tvPaymentCardUnit2;
    this.tvPaymentNote = tvPaymentNote;
    this.tvPercentage = tvPercentage;
    this.tvPlanActivatedOn = tvPlanActivatedOn;
    this.tvPlanExpiredOn = tvPlanExpiredOn;
    this.tvPlayerName = tvPlayerName;
    this.tvSavedPostSeeAll = tvSavedPostSeeAll;
    this.tvSinceDate = tvSinceDate;
    this.tvWebsite = tvWebsite;
    this.tvWeeklyReport = tvWeeklyReport;
  }

  /**
   * Returns the stored root, the same instance bind received before its cast. It is the top of the
   * inflated layout, never the parent passed to inflate.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout root is created with no ViewGroup from which to build
   * layout parameters. Its own layout_ attributes are not applied until the caller adds it to a
   * hierarchy. Nothing is attached here.
   */
  @NonNull
  public static MarketPlaceProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with false, the one combination in which the three-argument form never
    // touches parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static MarketPlaceProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, even when attachToParent is true. LayoutInflater.inflate
    // with true returns the parent, not the layout root, and bind needs the root to cast and
    // search from. Passing parent still lets the inflater build layout parameters suited to that
    // parent's type.
    View root = inflater.inflate(R.layout.activity_market_place_profile, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If bind then throws for a missing id, the root is
      // already in parent and stays there.
      parent.addView(root);
    }
    // Searches from the layout root rather than from parent, so lookups see only this layout's
    // views and not siblings already inside parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a CoordinatorLayout and which holds every required id, so a
   * view inflated elsewhere can be bound afterwards. Lookups run in the fixed order below, and the
   * first miss decides the error. Later ids are not checked, so supplying one missing view can
   * expose the next on the following run.
   */
  @NonNull
  public static MarketPlaceProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. The code after the block turns that id into the error message.
    int id;
    // Labeled block used as a forward jump. Each failed lookup breaks out to one shared error path
    // instead of repeating the throw, and the only normal exit is the return at its end.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and takes the first match in child order if an id occurs twice. The result is cast
      // to the local's declared type, so a view of the wrong class throws ClassCastException here,
      // not the missing-id error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        // Leaving now keeps id equal to R.id.appBarLayout, so the message names that view.
        break missingId;
      }

      id = R.id.btnAdBanner;
      Button btnAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnAdBanner == null) {
        break missingId;
      }

      id = R.id.btnBecomeSeller;
      Button btnBecomeSeller = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomeSeller == null) {
        break missingId;
      }

      id = R.id.btnCancelSubscription;
      TextView btnCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSubscription == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      TextView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnMyInsights;
      Button btnMyInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnMyInsights == null) {
        break missingId;
      }

      id = R.id.btnRenew;
      // Worked case: if the layout lacks this view, the six lookups above have already succeeded
      // and id now holds R.id.btnRenew. The break then reaches the throw, whose message ends in
      // id/btnRenew, and nothing below is searched.
      Button btnRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }

      id = R.id.btnStartSelling;
      Button btnStartSelling = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSelling == null) {
        break missingId;
      }

      id = R.id.cardBecomeSeller;
      CardView cardBecomeSeller = ViewBindings.findChildViewById(rootView, id);
      if (cardBecomeSeller == null) {
        break missingId;
      }

      id = R.id.cardMyInsights;
      CardView cardMyInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardMyInsights == null) {
        break missingId;
      }

      id = R.id.cardRenew;
      CardView cardRenew = ViewBindings.findChildViewById(rootView, id);
      if (cardRenew == null) {
        break missingId;
      }

      // Uses androidx.media2.widget.R.id.check, matching how the field is described above. A
      // layout view carrying an app-defined id of a different value would not be found.
      id = androidx.media2.widget.R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // Same case as check: the id comes from com.msa.dateedittext.R, and a miss reports that
      // library's resource name.
      id = com.msa.dateedittext.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgBlurBackground;
      ImageView imgBlurBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBlurBackground == null) {
        break missingId;
      }

      id = R.id.imgEditBg;
      CircleImageView imgEditBg = ViewBindings.findChildViewById(rootView, id);
      if (imgEditBg == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.imgPremiumIcon;
      ImageView imgPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPremiumIcon == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivProTag;
      ImageView ivProTag = ViewBindings.findChildViewById(rootView, id);
      if (ivProTag == null) {
        break missingId;
      }

      id = R.id.layBilling;
      LinearLayout layBilling = ViewBindings.findChildViewById(rootView, id);
      if (layBilling == null) {
        break missingId;
      }

      id = R.id.layPaymentCardPrice;
      LinearLayout layPaymentCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (layPaymentCardPrice == null) {
        break missingId;
      }

      id = R.id.layProgress;
      LinearLayout layProgress = ViewBindings.findChildViewById(rootView, id);
      if (layProgress == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Found as a plain View because only the nested binding cares about its type. It still goes
      // through the same null check, so a tree lacking this section stops here with id set to
      // R.id.layoutNoInternet.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The nested binding is built from this view before the remaining lookups run. Its result,
      // not the View, is what goes to the constructor.
      RetryBinding binding_layoutNoInternet = RetryBinding.bind(layoutNoInternet);

      // Note the lower-case constant name layoutcollapse. A miss here reports the resource under
      // that spelling.
      id = R.id.layoutcollapse;
      RelativeLayout layoutCollapse = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollapse == null) {
        break missingId;
      }

      id = R.id.lnrActivated;
      LinearLayout lnrActivated = ViewBindings.findChildViewById(rootView, id);
      if (lnrActivated == null) {
        break missingId;
      }

      id = R.id.lnrExpired;
      LinearLayout lnrExpired = ViewBindings.findChildViewById(rootView, id);
      if (lnrExpired == null) {
        break missingId;
      }

      id = R.id.lnrNoAdBanner;
      LinearLayout lnrNoAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (lnrNoAdBanner == null) {
        break missingId;
      }

      id = R.id.lnrNoPost;
      LinearLayout lnrNoPost = ViewBindings.findChildViewById(rootView, id);
      if (lnrNoPost == null) {
        break missingId;
      }

      id = R.id.lnrNoSavedPost;
      LinearLayout lnrNoSavedPost = ViewBindings.findChildViewById(rootView, id);
      if (lnrNoSavedPost == null) {
        break missingId;
      }

      id = R.id.lnrPaymentDateDetails;
      LinearLayout lnrPaymentDateDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrPaymentDateDetails == null) {
        break missingId;
      }

      id = R.id.lnrProButtons;
      LinearLayout lnrProButtons = ViewBindings.findChildViewById(rootView, id);
      if (lnrProButtons == null) {
        break missingId;
      }

      id = R.id.lnrProLine;
      LinearLayout lnrProLine = ViewBindings.findChildViewById(rootView, id);
      if (lnrProLine == null) {
        break missingId;
      }

      id = R.id.lnrUserInfo;
      LinearLayout lnrUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrUserInfo == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBarProfile;
      // Bound as the platform ProgressBar, unlike the library Button and TextView types used
      // elsewhere. The layout element must be a ProgressBar or a subclass of it.
      ProgressBar progressBarProfile = ViewBindings.findChildViewById(rootView, id);
      if (progressBarProfile == null) {
        break missingId;
      }

      id = R.id.rlUserImage;
      RelativeLayout rlUserImage = ViewBindings.findChildViewById(rootView, id);
      if (rlUserImage == null) {
        break missingId;
      }

      id = R.id.rltMyAdBanner;
      RelativeLayout rltMyAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (rltMyAdBanner == null) {
        break missingId;
      }

      id = R.id.rltMyPost;
      RelativeLayout rltMyPost = ViewBindings.findChildViewById(rootView, id);
      if (rltMyPost == null) {
        break missingId;
      }

      id = R.id.rltMySavedPost;
      RelativeLayout rltMySavedPost = ViewBindings.findChildViewById(rootView, id);
      if (rltMySavedPost == null) {
        break missingId;
      }

      id = R.id.rltPayment;
      LinearLayout rltPayment = ViewBindings.findChildViewById(rootView, id);
      if (rltPayment == null) {
        break missingId;
      }

      id = R.id.rvMyAdBannerPost;
      RecyclerView rvMyAdBannerPost = ViewBindings.findChildViewById(rootView, id);
      if (rvMyAdBannerPost == null) {
        break missingId;
      }

      id = R.id.rvMyPost;
      RecyclerView rvMyPost = ViewBindings.findChildViewById(rootView, id);
      if (rvMyPost == null) {
        break missingId;
      }

      id = R.id.rvMySavedPost;
      RecyclerView rvMySavedPost = ViewBindings.findChildViewById(rootView, id);
      if (rvMySavedPost == null) {
        break missingId;
      }

      // The id constant comes from com.luck.picture.lib.R. The view found must also be an
      // AppCompat Toolbar for the implicit cast to succeed.
      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvActivatedDate;
      TextView tvActivatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivatedDate == null) {
        break missingId;
      }

      id = R.id.tvAssociationTag;
      TextView tvAssociationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociationTag == null) {
        break missingId;
      }

      id = R.id.tvBillingDate;
      TextView tvBillingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingDate == null) {
        break missingId;
      }

      id = R.id.tvCircleOverlayButton;
      TextView tvCircleOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleOverlayButton == null) {
        break missingId;
      }

      id = R.id.tvCompletedProfile;
      TextView tvCompletedProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedProfile == null) {
        break missingId;
      }

      id = R.id.tvEditProfile;
      TextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvLableWebsite;
      TextView tvLableWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvLableWebsite == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvMyAdBannerAdd;
      TextView tvMyAdBannerAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAdBannerAdd == null) {
        break missingId;
      }

      id = R.id.tvMyAdBannerTitle;
      TextView tvMyAdBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAdBannerTitle == null) {
        break missingId;
      }

      id = R.id.tvMyCricketProfile;
      TextView tvMyCricketProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCricketProfile == null) {
        break missingId;
      }

      id = R.id.tvMyPostSeeAll;
      TextView tvMyPostSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPostSeeAll == null) {
        break missingId;
      }

      id = R.id.tvMyPostTitle;
      TextView tvMyPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPostTitle == null) {
        break missingId;
      }

      id = R.id.tvMyProfile;
      TextView tvMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfile == null) {
        break missingId;
      }

      id = R.id.tvMySavedPostTitle;
      TextView tvMySavedPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMySavedPostTitle == null) {
        break missingId;
      }

      id = R.id.tvNoAdBannerMsg;
      TextView tvNoAdBannerMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAdBannerMsg == null) {
        break missingId;
      }

      id = R.id.tvNoPostMsg;
      TextView tvNoPostMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPostMsg == null) {
        break missingId;
      }

      id = R.id.tvNoSavedPostMsg;
      TextView tvNoSavedPostMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSavedPostMsg == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvPaymentCardDescription;
      TextView tvPaymentCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCardDescription == null) {
        break missingId;
      }

      id = R.id.tvPaymentCardPrice1;
      TextView tvPaymentCardPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCardPrice1 == null) {
        break missingId;
      }

      id = R.id.tvPaymentCardPrice2;
      TextView tvPaymentCardPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCardPrice2 == null) {
        break missingId;
      }

      id = R.id.tvPaymentCardTitle;
      TextView tvPaymentCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCardTitle == null) {
        break missingId;
      }

      id = R.id.tvPaymentCardUnit1;
      TextView tvPaymentCardUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCardUnit1 == null) {
        break missingId;
      }

      id = R.id.tvPaymentCardUnit2;
      TextView tvPaymentCardUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCardUnit2 == null) {
        break missingId;
      }

      id = R.id.tvPaymentNote;
      TextView tvPaymentNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentNote == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvPlanActivatedOn;
      TextView tvPlanActivatedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanActivatedOn == null) {
        break missingId;
      }

      id = R.id.tvPlanExpiredOn;
      TextView tvPlanExpiredOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanExpiredOn == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvSavedPostSeeAll;
      TextView tvSavedPostSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedPostSeeAll == null) {
        break missingId;
      }

      id = R.id.tvSinceDate;
      TextView tvSinceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSinceDate == null) {
        break missingId;
      }

      id = R.id.tvWebsite;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.tvWeeklyReport;
      // Last required lookup. Once it passes, every local above is non-null, which is what lets
      // the return below meet the constructor's @NonNull parameters.
      TextView tvWeeklyReport = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyReport == null) {
        break missingId;
      }

      // The cast assumes the bound root is a CoordinatorLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed, rather than the missing-id error.
      // Arguments follow the constructor's order, with binding_layoutNoInternet in the slot typed
      // RetryBinding.
      return new MarketPlaceProfileBinding((CoordinatorLayout) rootView, appBar, btnAdBanner,
          btnBecomeSeller, btnCancelSubscription, btnHistory, btnMyInsights, btnRenew,
          btnStartSelling, cardBecomeSeller, cardMyInsights, cardRenew, check, collapsingToolbar,
          container, imgBlurBackground, imgEditBg, imgPlayer, imgPremiumIcon, ivCamera, ivProTag,
          layBilling, layPaymentCardPrice, layProgress, binding_layoutNoInternet, layoutCollapse,
          lnrActivated, lnrExpired, lnrNoAdBanner, lnrNoPost, lnrNoSavedPost, lnrPaymentDateDetails,
          lnrProButtons, lnrProLine, lnrUserInfo, nestedScrollView, progressBarProfile,
          rlUserImage, rltMyAdBanner, rltMyPost, rltMySavedPost, rltPayment, rvMyAdBannerPost,
          rvMyPost, rvMySavedPost, toolbar, tvActivatedDate, tvAssociationTag, tvBillingDate,
          tvCircleOverlayButton, tvCompletedProfile, tvEditProfile, tvEmail, tvExpiryDate,
          tvLableWebsite, tvLocation, tvMobileNumber, tvMyAdBannerAdd, tvMyAdBannerTitle,
          tvMyCricketProfile, tvMyPostSeeAll, tvMyPostTitle, tvMyProfile, tvMySavedPostTitle,
          tvNoAdBannerMsg, tvNoPostMsg, tvNoSavedPostMsg, tvOr, tvPaymentCardDescription,
          tvPaymentCardPrice1, tvPaymentCardPrice2, tvPaymentCardTitle, tvPaymentCardUnit1,
          tvPaymentCardUnit2, tvPaymentNote, tvPercentage, tvPlanActivatedOn, tvPlanExpiredOn,
          tvPlayerName, tvSavedPostSeeAll, tvSinceDate, tvWebsite, tvWeeklyReport);
    }
    // Reached only through a break, so id is the first required id not found. getResourceName
    // gives the full package:type/entry name, for example one ending in id/btnRenew. If id is not
    // a resource known to rootView's Resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's result. Callers
    // never receive a partly filled binding, and the message names exactly one id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
