/*
 * Binds the player stats layout, giving typed fields for its children and for two included
 * sub-layouts. inflate builds the tree detached, optionally attaches it, and hands the root to
 * bind. bind looks up each child in order. It wraps each of the two included views in its own
 * binding by calling that binding's bind, and it treats the root view itself as rlRoot. The first
 * child it cannot find ends the method with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class PlayerStatsBinding {
  /**
   * Holds the same RelativeLayout instance as rlRoot; bind passes one object for both.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnViewInsights;

  @NonNull
  public final CardView cardAnalyse;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivDivider2;

  @NonNull
  public final ViewPager leaderPager;

  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final LinearLayout lnrMainData;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nested binding built from the view found under rawIncludeDiscoveredPro; the included layout's
   * children are reached through its fields.
   */
  @NonNull
  public final ProUpgradeBinding rawIncludeDiscoveredPro;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final Spinner spinnerFilter;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvInsightsMessage;

  @NonNull
  public final TextView tvMVP;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtFielder1;

  @NonNull
  public final TextView txtFielder2;

  @NonNull
  public final TextView txtFielding;

  /**
   * Nested binding built from the view found under viewEmpty.
   */
  @NonNull
  public final EmptyViewBinding viewEmpty;

  public PlayerStatsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnViewInsights,
      @NonNull CardView cardAnalyse, @NonNull CardView cardTop, @NonNull ImageView ivDivider,
      @NonNull ImageView ivDivider2, @NonNull ViewPager leaderPager, @NonNull LinearLayout lnrBtm,
      @NonNull LinearLayout lnrMainData, @NonNull ProgressBar progressBar,
      @NonNull ProUpgradeBinding rawIncludeDiscoveredPro, @NonNull RelativeLayout rlRoot,
      @NonNull Spinner spinnerFilter, @NonNull TabLayout tabLayout,
      @NonNull TextView tvInsightsMessage, @NonNull TextView tvMVP, @NonNull TextView txtError,
      @NonNull TextView txtFielder1, @NonNull TextView txtFielder2, @NonNull TextView txtFielding,
      @NonNull EmptyViewBinding viewEmpty) {
    // No null checks are made here; only bind guarantees that every reference, nested bindings
    // included, was found.
    this.rootView = rootView;
    this.btnViewInsights = btnViewInsights;
    this.cardAnalyse = cardAnalyse;
    this.cardTop = cardTop;
    this.ivDivider = ivDivider;
    this.ivDivider2 = ivDivider2;
    this.leaderPager = leaderPager;
    this.lnrBtm = lnrBtm;
    this.lnrMainData = lnrMainData;
    this.progressBar = progressBar;
    this.rawIncludeDiscoveredPro = rawIncludeDiscoveredPro;
    this.rlRoot = rlRoot;
    this.spinnerFilter = spinnerFilter;
    this.tabLayout = tabLayout;
    this.tvInsightsMessage = tvInsightsMessage;
    this.tvMVP = tvMVP;
    this.txtError = txtError;
    this.txtFielder1 = txtFielder1;
    this.txtFielder2 = txtFielder2;
    this.txtFielding = txtFielding;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params, because attaching is done separately.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_player_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerStatsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Several ids here use underscores (btn_ViewInsights, lnr_btm, txt_fielder1, txt_fielder2,
    // txt_fielding) while the fields are camel case, so search layouts by the id form.
    missingId: {
      id = R.id.btn_ViewInsights;
      TextView btnViewInsights = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnViewInsights == null) {
        break missingId;
      }

      id = R.id.cardAnalyse;
      CardView cardAnalyse = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardAnalyse == null) {
        break missingId;
      }

      id = R.id.cardTop;
      CardView cardTop = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      ImageView ivDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.ivDivider2;
      ImageView ivDivider2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDivider2 == null) {
        break missingId;
      }

      id = R.id.leaderPager;
      ViewPager leaderPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (leaderPager == null) {
        break missingId;
      }

      id = R.id.lnr_btm;
      LinearLayout lnrBtm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      id = R.id.lnrMainData;
      LinearLayout lnrMainData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrMainData == null) {
        break missingId;
      }

      // This id constant comes from another package's R class, but the lookup still searches only
      // under this root.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rawIncludeDiscoveredPro;
      View rawIncludeDiscoveredPro = ViewBindings.findChildViewById(rootView, id);
      if (rawIncludeDiscoveredPro == null) {
        break missingId;
      }
      // The included view is found as a plain View and handed to the nested bind. Any exception
      // that call throws for its own missing children propagates from here unchanged, with its own
      // message rather than this method's.
      ProUpgradeBinding binding_rawIncludeDiscoveredPro = ProUpgradeBinding.bind(rawIncludeDiscoveredPro);

      // rlRoot is the root itself, not a child, so it is cast rather than looked up and id is not
      // updated. A root that is not a RelativeLayout fails here with a ClassCastException, only
      // after the lookups above have succeeded.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.spinnerFilter;
      Spinner spinnerFilter = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvInsightsMessage;
      TextView tvInsightsMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInsightsMessage == null) {
        break missingId;
      }

      id = R.id.tvMVP;
      TextView tvMVP = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMVP == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_fielder1;
      TextView txtFielder1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFielder1 == null) {
        break missingId;
      }

      id = R.id.txt_fielder2;
      TextView txtFielder2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFielder2 == null) {
        break missingId;
      }

      id = R.id.txt_fielding;
      TextView txtFielding = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFielding == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // As with the other include, a failure inside the nested bind surfaces as that binding's own
      // exception.
      EmptyViewBinding binding_viewEmpty = EmptyViewBinding.bind(viewEmpty);

      // rlRoot is passed twice, once as rootView and once as the rlRoot field.
      return new PlayerStatsBinding(rlRoot, btnViewInsights, cardAnalyse,
          cardTop, ivDivider, ivDivider2, leaderPager, lnrBtm, lnrMainData, progressBar,
          binding_rawIncludeDiscoveredPro, rlRoot, spinnerFilter, tabLayout, tvInsightsMessage, tvMVP,
          txtError, txtFielder1, txtFielder2, txtFielding, binding_viewEmpty);
    }
    // Reached only by a break, with id naming the first absent view, e.g.
    // "<package>:id/tabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
