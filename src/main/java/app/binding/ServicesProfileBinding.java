/*
 * Gathers the 35 required child views of the activity_services_profile layout, under a
 * RelativeLayout root, into typed final fields. One of those fields holds the binding of an
 * included layout. Either inflate overload creates the tree and passes its root to bind. bind
 * finds each view by id in a fixed order, casts it to its field's type, and calls the constructor
 * once all are present. A missing view stops bind at that point with a NullPointerException naming
 * the id, so any binding that is returned has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Fields are public and final, so callers read views straight from the object. Changing a view's
 * class in the layout means updating its field, its constructor parameter and its cast in bind
 * together.
 */
public final class ServicesProfileBinding {
  /**
   * This is the top of the inflated tree, returned by getRoot. Its type is fixed by the
   * RelativeLayout cast at the end of bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnEdit;

  /**
   * bind casts the view with this id to LinearLayout, so the layout must keep it a LinearLayout or
   * a subclass of one.
   */
  @NonNull
  public final LinearLayout btnMyMessage;

  @NonNull
  public final CardView cardPartner;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Found through an id constant from another package's R class, as is toolbar. The match is made
   * against whatever integer that constant holds.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imgBlurBackground;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final ImageView imgPremiumIcon;

  /**
   * The lookup uses R.id.img_shadow, not an id spelled like this field. Renaming only one side
   * breaks the lookup, and a failure reports the img_shadow name.
   */
  @NonNull
  public final ImageView imgShadow;

  @NonNull
  public final AppCompatImageView ivAwardWreath;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final ImageView ivProTag;

  @NonNull
  public final LinearLayout layCenter;

  /**
   * Holds the binding built in bind by passing the found included root to NoInternetBinding.bind,
   * not the raw view.
   */
  @NonNull
  public final NoInternetBinding layoutNoInternet;

  /**
   * Found by R.id.layoutcollapse, whose spelling differs from this field's, so an error names
   * layoutcollapse.
   */
  @NonNull
  public final RelativeLayout layoutCollapse;

  @NonNull
  public final LinearLayout lnrBottomNudge;

  @NonNull
  public final LinearLayout lnrPartner;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAssociationTag;

  @NonNull
  public final TextView tvBottomNudgeMessage;

  @NonNull
  public final TextView tvChatCount;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvPartnerShop;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvRatings;

  @NonNull
  public final TextView tvRatingsCount;

  @NonNull
  public final TextView tvServiceType;

  /**
   * Kept as a plain View, so bind does no cast and any view class with this id is accepted.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments must follow field order. Many neighbours share a type (nine TextViews run in a row
   * near the end), so swapping two compiles but binds the wrong views.
   */
  public ServicesProfileBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnCall, @NonNull Button btnEdit, @NonNull LinearLayout btnMyMessage,
      @NonNull CardView cardPartner, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RelativeLayout container, @NonNull ImageView imgBlurBackground,
      @NonNull CircleImageView imgPlayer, @NonNull ImageView imgPremiumIcon,
      @NonNull ImageView imgShadow, @NonNull AppCompatImageView ivAwardWreath,
      @NonNull ImageView ivBadge, @NonNull ImageView ivCamera, @NonNull AppCompatImageView ivNotification,
      @NonNull ImageView ivProTag, @NonNull LinearLayout layCenter,
      @NonNull NoInternetBinding layoutNoInternet, @NonNull RelativeLayout layoutCollapse,
      @NonNull LinearLayout lnrBottomNudge, @NonNull LinearLayout lnrPartner,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvAssociationTag, @NonNull TextView tvBottomNudgeMessage,
      @NonNull TextView tvChatCount, @NonNull TextView tvCost, @NonNull TextView tvPartnerShop,
      @NonNull TextView tvPlayerName, @NonNull TextView tvRatings, @NonNull TextView tvRatingsCount,
      @NonNull TextView tvServiceType, @NonNull View viewDivider, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCall = btnCall;
    this.btnEdit = btnEdit;
    this.btnMyMessage = btnMyMessage;
    this.cardPartner = cardPartner;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.imgBlurBackground = imgBlurBackground;
    this.imgPlayer = imgPlayer;
    this.imgPremiumIcon = imgPremiumIcon;
    this.imgShadow = imgShadow;
    this.ivAwardWreath = ivAwardWreath;
    this.ivBadge = ivBadge;
    this.ivCamera = ivCamera;
    this.ivNotification = ivNotification;
    this.ivProTag = ivProTag;
    this.layCenter = layCenter;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutCollapse = layoutCollapse;
    this.lnrBottomNudge = lnrBottomNudge;
    this.lnrPartner = lnrPartner;
    this.ratingBar = ratingBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvAssociationTag = tvAssociationTag;
    this.tvBottomNudgeMessage = tvBottomNudgeMessage;
    this.tvChatCount = tvChatCount;
    this.tvCost = tvCost;
    this.tvPartnerShop = tvPartnerShop;
    this.tvPlayerName = tvPlayerName;
    this.tvRatings = tvRatings;
    this.tvRatingsCount = tvRatingsCount;
    this.tvServiceType = tvServiceType;
    this.viewDivider = viewDivider;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment. Layout attributes on the root therefore get no
   * parent-derived params, and the returned root is not attached to anything.
   */
  @NonNull
  public static ServicesProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params from the
    // parent's type. The root is added by the next step only when requested, and bind runs on it
    // either way.
    View root = inflater.inflate(R.layout.activity_services_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the shared throw below; reaching the return
    // means all 35 lookups passed. For example, if ivCamera is missing, the lookups from
    // appBarLayout through ivBadge succeed, id holds R.id.ivCamera at the break, and the message
    // carries that name; views after it are never searched.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches below rootView and returns null on no match. A match of the
      // wrong class fails the cast with ClassCastException before the null check.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnCall;
      Button btnCall = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnMyMessage;
      LinearLayout btnMyMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnMyMessage == null) {
        break missingId;
      }

      id = R.id.cardPartner;
      CardView cardPartner = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardPartner == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The id comes from another package's R class. Its integer is compared with the ids in this
      // tree, and a miss is reported under that constant's resource name.
      id = com.msa.dateedittext.R.id.container;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgBlurBackground;
      ImageView imgBlurBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBlurBackground == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      CircleImageView imgPlayer = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.imgPremiumIcon;
      ImageView imgPremiumIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPremiumIcon == null) {
        break missingId;
      }

      // The resource entry is img_shadow, so this is the name that appears in the error if the
      // view is missing.
      id = R.id.img_shadow;
      ImageView imgShadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShadow == null) {
        break missingId;
      }

      id = R.id.ivAwardWreath;
      AppCompatImageView ivAwardWreath = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAwardWreath == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      ImageView ivBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      AppCompatImageView ivNotification = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivProTag;
      ImageView ivProTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProTag == null) {
        break missingId;
      }

      id = R.id.layCenter;
      LinearLayout layCenter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layCenter == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included root is found. Anything it throws ends this
      // bind before layoutCollapse and the later views are looked up.
      NoInternetBinding binding_layoutNoInternet = NoInternetBinding.bind(layoutNoInternet);

      id = R.id.layoutcollapse;
      RelativeLayout layoutCollapse = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCollapse == null) {
        break missingId;
      }

      id = R.id.lnrBottomNudge;
      LinearLayout lnrBottomNudge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrBottomNudge == null) {
        break missingId;
      }

      id = R.id.lnrPartner;
      LinearLayout lnrPartner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrPartner == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // As with container, this id constant is read from another package's R class.
      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAssociationTag;
      TextView tvAssociationTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAssociationTag == null) {
        break missingId;
      }

      id = R.id.tvBottomNudgeMessage;
      TextView tvBottomNudgeMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBottomNudgeMessage == null) {
        break missingId;
      }

      id = R.id.tvChatCount;
      TextView tvChatCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatCount == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvPartnerShop;
      TextView tvPartnerShop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerShop == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvRatings;
      TextView tvRatings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatings == null) {
        break missingId;
      }

      id = R.id.tvRatingsCount;
      TextView tvRatingsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingsCount == null) {
        break missingId;
      }

      id = R.id.tvServiceType;
      TextView tvServiceType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // No cast is applied here, so this lookup can fail only by returning null.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root cast requires a
      // RelativeLayout at the top and otherwise throws ClassCastException after every child lookup
      // has passed.
      return new ServicesProfileBinding((RelativeLayout) rootView, appBarLayout, btnCall, btnEdit,
          btnMyMessage, cardPartner, collapsingToolbar, container, imgBlurBackground, imgPlayer,
          imgPremiumIcon, imgShadow, ivAwardWreath, ivBadge, ivCamera, ivNotification, ivProTag,
          layCenter, binding_layoutNoInternet, layoutCollapse, lnrBottomNudge, lnrPartner,
          ratingBar, tabLayout, toolbar, tvAssociationTag, tvBottomNudgeMessage, tvChatCount, tvCost,
          tvPartnerShop, tvPlayerName, tvRatings, tvRatingsCount, tvServiceType, viewDivider,
          viewPager);
    }
    // Runs only after a break. id then holds the first lookup, in order, that found nothing, so
    // each failure names at most one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
