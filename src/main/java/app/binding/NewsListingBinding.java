/*
 * Holds typed references to the views of the news listing layout, whose root is a DrawerLayout.
 * Callers either call inflate, which inflates the layout and passes the result to bind, or call
 * bind on a view that is already inflated. bind looks up each required child by id in a fixed
 * order and builds the binding only when every one is found; otherwise it throws. All fields are
 * final and set once in the constructor, and getRoot hands back the drawer root, for example to
 * set as a screen's content view.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class NewsListingBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A nested binding for the included retry layout rather than a plain view, so its own children
   * are reached through it.
   */
  @NonNull
  public final RetryBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrSampleNote;

  @NonNull
  public final RelativeLayout mainLayoutForTab;

  @NonNull
  public final ViewPager pagerNews;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The root the whole binding was built from; bind casts it to DrawerLayout.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final TabLayout tabLayoutTournament;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBecomePro;

  @NonNull
  public final TextView txtError;

  /**
   * Only stores the given references; all lookup and checking of the views happens in bind before
   * this is called.
   */
  public NewsListingBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull RetryBinding layoutNoInternet,
      @NonNull LinearLayout lnrSampleNote, @NonNull RelativeLayout mainLayoutForTab,
      @NonNull ViewPager pagerNews, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabLayoutTournament, @NonNull Toolbar toolbar,
      @NonNull TextView tvBecomePro, @NonNull TextView txtError) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrSampleNote = lnrSampleNote;
    this.mainLayoutForTab = mainLayoutForTab;
    this.pagerNews = pagerNews;
    this.progressBar = progressBar;
    this.tabLayoutTournament = tabLayoutTournament;
    this.toolbar = toolbar;
    this.tvBecomePro = tvBecomePro;
    this.txtError = txtError;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static NewsListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false here, so the inflater can use the parent to
    // create layout params while attaching stays under this method's control; when attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_news_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListingBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id naming
    // exactly the view that failed; steps after it never run.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Binds the included layout's children at once, so a problem inside it surfaces while this
      // binding is being built.
      RetryBinding binding_layoutNoInternet = RetryBinding.bind(layoutNoInternet);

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

      id = R.id.pagerNews;
      ViewPager pagerNews = ViewBindings.findChildViewById(rootView, id);
      if (pagerNews == null) {
        break missingId;
      }

      // This id is taken from a different R class than the other views, yet it is looked up in the
      // same root.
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

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a DrawerLayout.
      return new NewsListingBinding((DrawerLayout) rootView, appBarLayout, collapsingToolbar,
          binding_layoutNoInternet, lnrSampleNote, mainLayoutForTab, pagerNews, progressBar,
          tabLayoutTournament, toolbar, tvBecomePro, txtError);
    }
    // Turns the numeric id into its resource name for the message; for example, if only txtError
    // is absent, id still holds R.id.txtError here and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
