/*
 * Collects typed references to the views of the activity_ch_leader_board layout, including three
 * included sub-layouts that are exposed as binding objects rather than raw views. inflate builds
 * the tree and passes its root to bind. bind looks up each required id in a fixed order, wraps the
 * included views through their own bind methods and hands everything to the constructor. The first
 * id not found ends the lookups with an exception naming it, and every field is final and set
 * once.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class LeaderBoardBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnCreateTeam;

  @NonNull
  public final Button btnNotNow;

  @NonNull
  public final Button btnTurnOnNotification;

  @NonNull
  public final CardView cardNotificationNudge;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final LinearLayout layProgress;

  /**
   * Holds the binding made from the view found at this id, not the view itself, so the included
   * layout's children are reached through this object.
   */
  @NonNull
  public final NoInternetBinding layoutNoInternet;

  @NonNull
  public final RelativeLayout mainLayoutForTab;

  @NonNull
  public final ViewPager pager;

  /**
   * Looked up in bind under an id from a library package's R class, unlike its sibling
   * progressBarContact.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarContact;

  @NonNull
  public final RelativeLayout rtlProgress;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContactStatusDetail;

  @NonNull
  public final TextView tvContactStatusTitle;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvToolBarTitle;

  /**
   * Like layoutNoInternet and viewEmpty, a nested binding built in bind from the view at this id.
   */
  @NonNull
  public final AdBannerBinding viewAd;

  @NonNull
  public final EmptyViewBinding viewEmpty;

  /**
   * Stores the references without checks. The argument order must match the call in bind: several
   * neighbours share a type (three Buttons, two ProgressBars, two RelativeLayouts, four
   * TextViews), so a swap still compiles but wires the wrong views.
   */
  public LeaderBoardBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnCreateTeam, @NonNull Button btnNotNow,
      @NonNull Button btnTurnOnNotification, @NonNull CardView cardNotificationNudge,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppCompatImageView ivBanner,
      @NonNull LinearLayout layProgress, @NonNull NoInternetBinding layoutNoInternet,
      @NonNull RelativeLayout mainLayoutForTab, @NonNull ViewPager pager,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarContact,
      @NonNull RelativeLayout rtlProgress, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvContactStatusDetail, @NonNull TextView tvContactStatusTitle,
      @NonNull TextView tvPercentage, @NonNull TextView tvToolBarTitle,
      @NonNull AdBannerBinding viewAd, @NonNull EmptyViewBinding viewEmpty) {
    this.root = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCreateTeam = btnCreateTeam;
    this.btnNotNow = btnNotNow;
    this.btnTurnOnNotification = btnTurnOnNotification;
    this.cardNotificationNudge = cardNotificationNudge;
    this.collapsingToolbar = collapsingToolbar;
    this.ivBanner = ivBanner;
    this.layProgress = layProgress;
    this.layoutNoInternet = layoutNoInternet;
    this.mainLayoutForTab = mainLayoutForTab;
    this.pager = pager;
    this.progressBar = progressBar;
    this.progressBarContact = progressBarContact;
    this.rtlProgress = rtlProgress;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvContactStatusDetail = tvContactStatusDetail;
    this.tvContactStatusTitle = tvContactStatusTitle;
    this.tvPercentage = tvPercentage;
    this.tvToolBarTitle = tvToolBarTitle;
    this.viewAd = viewAd;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static LeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root element's layout_ attributes are not
    // applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the new root rather than parent, while a non-null
    // parent still lets layout params be built from the XML.
    View root = inflater.inflate(R.layout.activity_ch_leader_board, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderBoardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run top to bottom, and the first null breaks to the throw. Example: if
    // cardNotificationNudge is absent, the three Buttons before it are found and discarded, the
    // message names cardNotificationNudge, and the later lookups, including the three nested
    // binds, never run.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnCreateTeam;
      Button btnCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTeam == null) {
        break missingId;
      }

      id = R.id.btnNotNow;
      Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnTurnOnNotification;
      Button btnTurnOnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOnNotification == null) {
        break missingId;
      }

      id = R.id.cardNotificationNudge;
      CardView cardNotificationNudge = ViewBindings.findChildViewById(rootView, id);
      if (cardNotificationNudge == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.layProgress;
      LinearLayout layProgress = ViewBindings.findChildViewById(rootView, id);
      if (layProgress == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Looked up as a plain View, so no particular class is required at this id; the view is
      // wrapped on the next step.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Runs only after the null check above, so NoInternetBinding.bind is always given a found
      // view.
      NoInternetBinding binding_layoutNoInternet = NoInternetBinding.bind(layoutNoInternet);

      id = R.id.mainLayoutForTab;
      RelativeLayout mainLayoutForTab = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutForTab == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // This id is read from a library package's R class instead of the app's, so the lookup
      // relies on that value being the one the layout gives this ProgressBar.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarContact;
      ProgressBar progressBarContact = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContact == null) {
        break missingId;
      }

      id = R.id.rtlProgress;
      RelativeLayout rtlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rtlProgress == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The toolbar id likewise comes from a library package's R class.
      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvContactStatusDetail;
      TextView tvContactStatusDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvContactStatusDetail == null) {
        break missingId;
      }

      id = R.id.tvContactStatusTitle;
      TextView tvContactStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvToolBarTitle;
      TextView tvToolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolBarTitle == null) {
        break missingId;
      }

      id = R.id.viewAd;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      AdBannerBinding binding_viewAd = AdBannerBinding.bind(viewAd);

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      EmptyViewBinding binding_viewEmpty = EmptyViewBinding.bind(viewEmpty);

      // The cast requires the layout's top element to be a CoordinatorLayout; another class throws
      // ClassCastException here, after all lookups and nested binds have succeeded.
      return new LeaderBoardBinding((CoordinatorLayout) rootView, appBarLayout, btnCreateTeam,
          btnNotNow, btnTurnOnNotification, cardNotificationNudge, collapsingToolbar, ivBanner,
          layProgress, binding_layoutNoInternet, mainLayoutForTab, pager, progressBar,
          progressBarContact, rtlProgress, tabLayout, toolbar, tvContactStatusDetail,
          tvContactStatusTitle, tvPercentage, tvToolBarTitle, binding_viewAd, binding_viewEmpty);
    }
    // Reached only through a break; the last id tried is turned into its package:type/entry name,
    // and getResourceName throws Resources.NotFoundException if that number is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
