/*
 * Collects the views of a tabbed screen layout rooted in a CoordinatorLayout into one object with
 * twenty-one child references, one of them a nested binding for an included sub-layout. inflate
 * turns the layout resource into a view tree and passes its root to bind. bind resolves each child
 * by id in declaration order, stopping at the first that is missing and throwing with its resource
 * name. Otherwise it calls the constructor with the root cast to CoordinatorLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.lanbeto.ads.banner.BannerView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBindings;

public final class TournamentBinding2 {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as the ad library's banner class; the lookup is generic, so a view of another class with
   * this id fails with ClassCastException at the assignment in bind rather than returning null.
   */
  @NonNull
  public final BannerView bannerView;

  /**
   * Declared as TextView despite the name, so only TextView members are available without a cast,
   * and bind requires the layout's view to be a TextView or subclass.
   */
  @NonNull
  public final TextView btnContact;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Holds a binding for an included sub-layout, not a view; bind finds that sub-layout's root
   * first and then wraps it with NoInternetBinding.bind.
   */
  @NonNull
  public final NoInternetBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrAdHolder;

  @NonNull
  public final LinearLayout lnrAdView;

  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final LinearLayout lnrSampleNote;

  @NonNull
  public final RelativeLayout mainLayoutForTab;

  @NonNull
  public final ViewPager pagerTournament;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayoutTournament;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBecomePro;

  @NonNull
  public final TextView tvRemoveAds;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtTourTitle;

  /**
   * Twenty-two parameters in a fixed order that bind matches by position; several share a type
   * (seven TextViews, four LinearLayouts), so swapping two of them still compiles but stores the
   * wrong views.
   */
  public TournamentBinding2(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBarLayout,
      @NonNull BannerView bannerView, @NonNull TextView btnContact, @NonNull TextView btnRegister,
      @NonNull CardView cardTop, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull NoInternetBinding layoutNoInternet, @NonNull LinearLayout lnrAdHolder,
      @NonNull LinearLayout lnrAdView, @NonNull LinearLayout lnrBtm,
      @NonNull LinearLayout lnrSampleNote, @NonNull RelativeLayout mainLayoutForTab,
      @NonNull ViewPager pagerTournament, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabLayoutTournament, @NonNull Toolbar toolbar,
      @NonNull TextView tvBecomePro, @NonNull TextView tvRemoveAds, @NonNull TextView tvTopTitle,
      @NonNull TextView txtError, @NonNull TextView txtTourTitle) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.bannerView = bannerView;
    this.btnContact = btnContact;
    this.btnRegister = btnRegister;
    this.cardTop = cardTop;
    this.collapsingToolbar = collapsingToolbar;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrAdHolder = lnrAdHolder;
    this.lnrAdView = lnrAdView;
    this.lnrBtm = lnrBtm;
    this.lnrSampleNote = lnrSampleNote;
    this.mainLayoutForTab = mainLayoutForTab;
    this.pagerTournament = pagerTournament;
    this.progressBar = progressBar;
    this.tabLayoutTournament = tabLayoutTournament;
    this.toolbar = toolbar;
    this.tvBecomePro = tvBecomePro;
    this.tvRemoveAds = tvRemoveAds;
    this.tvTopTitle = tvTopTitle;
    this.txtError = txtError;
    this.txtTourTitle = txtTourTitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static TournamentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as the inflated
    // CoordinatorLayout that bind casts, rather than the parent; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentBinding2 bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so breaking out of this block leaves id naming the
    // view that was not found, and the lookups after it are never tried.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btnContact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cardTop;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Found as a plain View so the shared null check applies, then wrapped in its own binding
      // before the later lookups run.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      NoInternetBinding binding_layoutNoInternet = NoInternetBinding.bind(layoutNoInternet);

      id = R.id.lnrAdHolder;
      LinearLayout lnrAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (lnrAdHolder == null) {
        break missingId;
      }

      id = R.id.lnrAdView;
      LinearLayout lnrAdView = ViewBindings.findChildViewById(rootView, id);
      if (lnrAdView == null) {
        break missingId;
      }

      id = R.id.lnrBtm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      id = R.id.lnrSampleNote;
      LinearLayout lnrSampleNote = ViewBindings.findChildViewById(rootView, id);
      if (lnrSampleNote == null) {
        break missingId;
      }

      id = R.id.mainLayoutForTab;
      RelativeLayout mainLayoutForTab = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutForTab == null) {
        break missingId;
      }

      id = R.id.pagerTournament;
      ViewPager pagerTournament = ViewBindings.findChildViewById(rootView, id);
      if (pagerTournament == null) {
        break missingId;
      }

      // Both this id and the toolbar's below come from library R classes rather than the app's;
      // each lookup works only when the layout's view carries that same id value.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayoutTournament;
      TabLayout tabLayoutTournament = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTournament == null) {
        break missingId;
      }

      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBecomePro;
      TextView tvBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomePro == null) {
        break missingId;
      }

      id = R.id.tvRemoveAds;
      TextView tvRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAds == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // The resource id is txt_tour_title while the field is txtTourTitle; a missing view is
      // reported under the resource name, so the error message shows the underscored form.
      id = R.id.txt_tour_title;
      TextView txtTourTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTourTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the unchecked cast throws
      // ClassCastException if the layout's top view is not a CoordinatorLayout.
      return new TournamentBinding2((CoordinatorLayout) rootView, appBarLayout, bannerView,
          btnContact, btnRegister, cardTop, collapsingToolbar, binding_layoutNoInternet,
          lnrAdHolder, lnrAdView, lnrBtm, lnrSampleNote, mainLayoutForTab, pagerTournament,
          progressBar, tabLayoutTournament, toolbar, tvBecomePro, tvRemoveAds, tvTopTitle, txtError,
          txtTourTitle);
    }
    // Worked case: if appBarLayout is present but bannerView is absent, the second check breaks
    // out with id equal to the banner's id. The message then reads Missing required view with ID:
    // followed by its package:id/bannerView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
