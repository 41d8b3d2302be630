/*
 * Binds the views of activity_team_insights, rooted in a CoordinatorLayout, to typed final fields,
 * including a nested RetryBinding for an included layout. inflate builds the tree and passes the
 * root to bind, which runs twenty id lookups in a fixed order. bind builds the nested binding as
 * soon as its host view is found, and casts the root once for both rootView and main. Any missing
 * id stops bind and throws naming that id; otherwise every field is set once and never reassigned.
 * Two ids come from other packages' R classes rather than this app's.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class VelriLinBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final SquaredImageView imgPlayer;

  /**
   * A child binding, not a View: bind wraps the view found by the layoutNoInternet id through
   * RetryBinding.bind and stores the result here.
   */
  @NonNull
  public final RetryBinding layoutNoInternet;

  @NonNull
  public final RelativeLayout layoutcollapse;

  @NonNull
  public final LinearLayout lnrInsights;

  @NonNull
  public final LinearLayout lnrSampleNote;

  /**
   * Same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBecomePro;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtBattingOrderText;

  @NonNull
  public final TextView txtDOB;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtPlayerStyleText;

  @NonNull
  public final TextView txtTotalMatches;

  @NonNull
  public final TextView txtTotalTournaments;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes every reference as given. Nothing here checks for null, so code calling this constructor
   * directly has to supply complete views.
   */
  public VelriLinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RelativeLayout container, @NonNull ImageView imgBg,
      @NonNull SquaredImageView imgPlayer, @NonNull RetryBinding layoutNoInternet,
      @NonNull RelativeLayout layoutcollapse, @NonNull LinearLayout lnrInsights,
      @NonNull LinearLayout lnrSampleNote, @NonNull CoordinatorLayout main,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvBecomePro,
      @NonNull TextView tvTitle, @NonNull TextView txtBattingOrderText, @NonNull TextView txtDOB,
      @NonNull TextView txtError, @NonNull TextView txtPlayerStyleText,
      @NonNull TextView txtTotalMatches, @NonNull TextView txtTotalTournaments,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.imgBg = imgBg;
    this.imgPlayer = imgPlayer;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutcollapse = layoutcollapse;
    this.lnrInsights = lnrInsights;
    this.lnrSampleNote = lnrSampleNote;
    this.main = main;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvBecomePro = tvBecomePro;
    this.tvTitle = tvTitle;
    this.txtBattingOrderText = txtBattingOrderText;
    this.txtDOB = txtDOB;
    this.txtError = txtError;
    this.txtPlayerStyleText = txtPlayerStyleText;
    this.txtTotalMatches = txtTotalMatches;
    this.txtTotalTournaments = txtTotalTournaments;
    this.viewPager = viewPager;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VelriLinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VelriLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params here. Attaching is done by addView, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_team_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VelriLinBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each break exits this block and reaches the throw with id set to the last constant assigned;
    // the return at the end is the only exit without an error.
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

      // This id constant comes from another package's R class. The lookup finds the view only when
      // that constant equals the id given to the container in the inflated layout.
      id = com.msa.dateedittext.R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      SquaredImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Found as a plain View because it hosts an included layout; the null check here covers only
      // this host, not the views inside it.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The nested binding is built right away, before the later ids are checked, so it runs even
      // if a later lookup then fails and bind throws.
      RetryBinding binding_layoutNoInternet = RetryBinding.bind(layoutNoInternet);

      id = R.id.layoutcollapse;
      RelativeLayout layoutcollapse = ViewBindings.findChildViewById(rootView, id);
      if (layoutcollapse == null) {
        break missingId;
      }

      id = R.id.lnrInsights;
      LinearLayout lnrInsights = ViewBindings.findChildViewById(rootView, id);
      if (lnrInsights == null) {
        break missingId;
      }

      id = R.id.lnrSampleNote;
      LinearLayout lnrSampleNote = ViewBindings.findChildViewById(rootView, id);
      if (lnrSampleNote == null) {
        break missingId;
      }

      // Cast, not a lookup, so this step cannot take the missing-id path. A root that is not a
      // CoordinatorLayout throws ClassCastException here, before tabLayout and the ids after it
      // are checked.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Like container, toolbar uses an id constant from another package's R class and matches
      // only if it equals the id in this layout.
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtBattingOrderText;
      TextView txtBattingOrderText = ViewBindings.findChildViewById(rootView, id);
      if (txtBattingOrderText == null) {
        break missingId;
      }

      id = R.id.txtDOB;
      TextView txtDOB = ViewBindings.findChildViewById(rootView, id);
      if (txtDOB == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtPlayerStyleText;
      TextView txtPlayerStyleText = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerStyleText == null) {
        break missingId;
      }

      id = R.id.txtTotalMatches;
      TextView txtTotalMatches = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalMatches == null) {
        break missingId;
      }

      id = R.id.txtTotalTournaments;
      TextView txtTotalTournaments = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTournaments == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and main receive the same cast root, and the nested binding is passed instead of
      // the raw layoutNoInternet view.
      return new VelriLinBinding((CoordinatorLayout) rootView, appBarLayout, collapsingToolbar,
          container, imgBg, imgPlayer, binding_layoutNoInternet, layoutcollapse, lnrInsights,
          lnrSampleNote, main, tabLayout, toolbar, tvBecomePro, tvTitle, txtBattingOrderText,
          txtDOB, txtError, txtPlayerStyleText, txtTotalMatches, txtTotalTournaments, viewPager);
    }
    // For example, if every view up to txtError exists but txtPlayerStyleText does not, id equals
    // R.id.txtPlayerStyleText here and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
