/*
 * Collects the views of the activity_seller_profile_for_buyer layout into one object of typed
 * final fields, rooted at a CoordinatorLayout. inflate creates the view tree and passes its root
 * to bind. bind looks up each required child by id in a fixed order, wraps the included
 * no-internet layout in its own binding, and then calls the constructor. The first lookup that
 * returns null stops bind with an exception naming that id, so a returned instance never holds a
 * missing view. Instances hold only these references and keep no other state.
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
import androidx.appcompat.widget.Toolbar;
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
 * create label: SellerProfileBuyerBinding
 * purpose: use for binding object of UI element
 *
 */
public final class SellerProfileBuyerBinding {
  /**
   * The layout's top view; bind casts rootView to CoordinatorLayout, so a layout whose root has
   * another type fails there with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The Button and TextView fields in this class use the imported Button and TextView classes
   * rather than the android.widget ones, and bind casts the found views to exactly those classes.
   */
  @NonNull
  public final Button btnStartSelling;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Looked up with an id taken from another library's R class, not this app's own; see bind.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final ImageView imgPremiumIcon;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivProTag;

  @NonNull
  public final LinearLayout layCenter;

  @NonNull
  public final LinearLayout layoutActiveSince;

  @NonNull
  public final LinearLayout layoutLocation;

  /**
   * Not a view but the binding object for the view under R.id.layoutNoInternet, built by
   * NoInternetBinding.bind.
   */
  @NonNull
  public final NoInternetBinding layoutNoInternet;

  @NonNull
  public final RelativeLayout layoutcollapse;

  @NonNull
  public final LinearLayout lnrNoPost;

  @NonNull
  public final LinearLayout lnrSellerInfo;

  @NonNull
  public final RelativeLayout rltMyPost;

  @NonNull
  public final RecyclerView rvMyPost;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; its id also comes from
   * another library's R class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAssociationTag;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMyPostSeeAll;

  @NonNull
  public final TextView tvMyPostTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoPostMsg;

  @NonNull
  public final TextView tvSinceDate;

  /**
   * Assigns each argument to its field without lookups or checks. The long parameter list must
   * keep the same order as the argument list in bind, because many neighbouring parameters share a
   * type, so a swap would still compile.
   */
  public SellerProfileBuyerBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnStartSelling, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull NestedScrollView container, @NonNull CircleImageView imgPlayer,
      @NonNull ImageView imgPremiumIcon, @NonNull ImageView ivCamera, @NonNull ImageView ivProTag,
      @NonNull LinearLayout layCenter, @NonNull LinearLayout layoutActiveSince,
      @NonNull LinearLayout layoutLocation, @NonNull NoInternetBinding layoutNoInternet,
      @NonNull RelativeLayout layoutcollapse, @NonNull LinearLayout lnrNoPost,
      @NonNull LinearLayout lnrSellerInfo, @NonNull RelativeLayout rltMyPost,
      @NonNull RecyclerView rvMyPost, @NonNull Toolbar toolbar, @NonNull TextView tvAssociationTag,
      @NonNull TextView tvLocation, @NonNull TextView tvMyPostSeeAll,
      @NonNull TextView tvMyPostTitle, @NonNull TextView tvName, @NonNull TextView tvNoPostMsg,
      @NonNull TextView tvSinceDate) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.btnStartSelling = btnStartSelling;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.imgPlayer = imgPlayer;
    this.imgPremiumIcon = imgPremiumIcon;
    this.ivCamera = ivCamera;
    this.ivProTag = ivProTag;
    this.layCenter = layCenter;
    this.layoutActiveSince = layoutActiveSince;
    this.layoutLocation = layoutLocation;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutcollapse = layoutcollapse;
    this.lnrNoPost = lnrNoPost;
    this.lnrSellerInfo = lnrSellerInfo;
    this.rltMyPost = rltMyPost;
    this.rvMyPost = rvMyPost;
    this.toolbar = toolbar;
    this.tvAssociationTag = tvAssociationTag;
    this.tvLocation = tvLocation;
    this.tvMyPostSeeAll = tvMyPostSeeAll;
    this.tvMyPostTitle = tvMyPostTitle;
    this.tvName = tvName;
    this.tvNoPostMsg = tvNoPostMsg;
    this.tvSinceDate = tvSinceDate;
  }

  /**
   * Returns the CoordinatorLayout that bind received as rootView.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static SellerProfileBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerProfileBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that this call returns the layout's own root. With true
    // it would return parent, and bind would then search and cast the wrong view. A non-null
    // parent still supplies layout params here.
    View root = inflater.inflate(R.layout.activity_seller_profile_for_buyer, parent, false);
    // The manual attach reads parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerProfileBuyerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of this block with its id for the error below.
    int id;
    // Lookups run in this order and each one sets id first, so when several views are absent the
    // exception names the earliest; e.g. with both ivCamera and tvName missing, ivCamera is
    // reported.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // A found view of the wrong class is not reported here; it fails at the cast instead.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnStartSelling;
      Button btnStartSelling = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnStartSelling == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar =
          (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The id constant comes from another library's R class, so the lookup matches only if the
      // layout's view carries that same id value.
      id = com.msa.dateedittext.R.id.container;
      NestedScrollView container = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.ivCamera;
      ImageView ivCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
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

      id = R.id.layoutActiveSince;
      LinearLayout layoutActiveSince = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveSince == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // The included layout is fetched as a plain View and null-checked before
      // NoInternetBinding.bind runs, so a missing include is reported with this id rather than
      // from inside the nested bind.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The nested bind does its own lookups and can throw for a view missing inside the include,
      // before any of the later lookups below run.
      NoInternetBinding binding_layoutNoInternet = NoInternetBinding.bind(layoutNoInternet);

      id = R.id.layoutcollapse;
      RelativeLayout layoutcollapse = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutcollapse == null) {
        break missingId;
      }

      id = R.id.lnrNoPost;
      LinearLayout lnrNoPost = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrNoPost == null) {
        break missingId;
      }

      id = R.id.lnrSellerInfo;
      LinearLayout lnrSellerInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrSellerInfo == null) {
        break missingId;
      }

      id = R.id.rltMyPost;
      RelativeLayout rltMyPost = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rltMyPost == null) {
        break missingId;
      }

      id = R.id.rvMyPost;
      RecyclerView rvMyPost = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMyPost == null) {
        break missingId;
      }

      // As with container above, this id is taken from another library's R class, and the layout's
      // toolbar must carry that id value for the lookup to succeed.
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

      id = R.id.tvLocation;
      TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMyPostSeeAll;
      TextView tvMyPostSeeAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyPostSeeAll == null) {
        break missingId;
      }

      id = R.id.tvMyPostTitle;
      TextView tvMyPostTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyPostTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoPostMsg;
      TextView tvNoPostMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoPostMsg == null) {
        break missingId;
      }

      id = R.id.tvSinceDate;
      TextView tvSinceDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSinceDate == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups returned views; the argument order mirrors the
      // constructor's parameter order.
      return new SellerProfileBuyerBinding((CoordinatorLayout) rootView, appBarLayout,
          btnStartSelling, collapsingToolbar, container, imgPlayer, imgPremiumIcon, ivCamera,
          ivProTag, layCenter, layoutActiveSince, layoutLocation, binding_layoutNoInternet,
          layoutcollapse, lnrNoPost, lnrSellerInfo, rltMyPost, rvMyPost, toolbar, tvAssociationTag,
          tvLocation, tvMyPostSeeAll, tvMyPostTitle, tvName, tvNoPostMsg, tvSinceDate);
    }
    // getResourceName maps the numeric id back to its full name in package:type/entry form, so the
    // message shows a readable name, such as one ending in :id/tvName, instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, which keeps the
    // @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
