/*
 * Holds references to the views of the activity_ground_insights layout, whose root is a
 * DrawerLayout. Both inflate overloads end in bind. bind resolves nine IDs in a fixed order, wraps
 * the view found for layoutNoInternet in its own NoInternetBinding, and builds the instance only
 * when every lookup succeeds. On the first null lookup it throws a NullPointerException carrying
 * that ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBindings;

public final class GroundInsightsActivityBinding { 
  /**
   * The root itself. getRoot returns this DrawerLayout, and bind throws a ClassCastException if
   * the given root is of another type.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout container;

  /**
   * A nested binding rather than a View, built by NoInternetBinding.bind from the view with ID
   * layoutNoInternet.
   */
  @NonNull
  public final NoInternetBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrSampleNote;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rtlMainContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBecomePro;

  public GroundInsightsActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout container, @NonNull NoInternetBinding layoutNoInternet,
      @NonNull LinearLayout lnrSampleNote, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rtlMainContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvBecomePro) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrSampleNote = lnrSampleNote;
    this.progressBar = progressBar;
    this.rtlMainContainer = rtlMainContainer;
    this.toolbar = toolbar;
    this.tvBecomePro = tvBecomePro;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroundInsightsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params and leaves it detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroundInsightsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than parent, which is
    // the view bind expects. parent, if given, only supplies layout params before the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_ground_insights, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroundInsightsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // This constant, like those for progressBar and toolbar below, comes from a different R
      // class; only its integer value is used for the lookup and the error name.
      id = com.msa.dateedittext.R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Looked up as a plain View, since only its presence is checked here. NoInternetBinding.bind
      // then builds the nested binding from it before the later lookups run, and that binding is
      // dropped if one of them fails.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      NoInternetBinding binding_layoutNoInternet = NoInternetBinding.bind(layoutNoInternet);

      id = R.id.lnrSampleNote;
      LinearLayout lnrSampleNote = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrSampleNote == null) {
        break missingId;
      }

      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rtlMainContainer;
      RelativeLayout rtlMainContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rtlMainContainer == null) {
        break missingId;
      }

      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBecomePro;
      TextView tvBecomePro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBecomePro == null) {
        break missingId;
      }

      // This line runs only when all nine lookups have succeeded.
      return new GroundInsightsActivityBinding((DrawerLayout) rootView, appBarLayout,
          collapsingToolbar, container, binding_layoutNoInternet, lnrSampleNote, progressBar,
          rtlMainContainer, toolbar, tvBecomePro);
    }
    // id still holds the failing constant, for example R.id.lnrSampleNote when that is the first
    // absent view, and getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
