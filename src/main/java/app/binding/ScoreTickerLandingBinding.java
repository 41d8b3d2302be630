/*
 * Holds typed references to the views of the activity_score_ticker_landing layout so callers can
 * reach them without repeated lookups. The static inflate methods inflate that layout and pass its
 * root to bind. bind looks up each required child by resource ID in a fixed order and hands them
 * all to the constructor, which only stores them in public final fields. The included empty-state
 * view is wrapped in its own EmptyViewBinding rather than kept as a raw view, and getRoot returns
 * the CoordinatorLayout at the top of the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentViewPager;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Every field is set once in the constructor and never reassigned, so an instance stays tied to
 * the single view tree it was built from; binding another tree needs another instance.
 */
public final class ScoreTickerLandingBinding {
  /**
   * Same object that bind received, cast to CoordinatorLayout, so it is the top of the bound tree
   * rather than one of its children.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Written with the fully qualified android.widget.LinearLayout name, which is the same type as
   * the imported LinearLayout used by the other fields; it is also the last constructor parameter
   * and the last view bind looks up.
   */
  @NonNull
  public final android.widget.LinearLayout lnrData;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Button here is com.norvirex.android.view.Button from the imports, not android.widget.Button;
   * likewise every TextView field uses com.norvirex.android.view.TextView, so code reading these
   * fields gets those types.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnViewPlans;

  @NonNull
  public final Button btnViewPlans2;

  @NonNull
  public final CardView cardBulkPlanDetails;

  @NonNull
  public final CardView cardUnlimitedPlanDetails;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CircleIndicator indicatorAdditionalHelp;

  @NonNull
  public final CircleIndicator indicatorMedia;

  @NonNull
  public final CircleIndicator indicatorTellMeMore;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout layAdditionalHelp;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final LinearLayout layTellMeMore;

  @NonNull
  public final LinearLayout lnrCurrentPlanSection;

  @NonNull
  public final LinearLayout lnrPlanSection;

  @NonNull
  public final LinearLayout lnrStickyHeader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final WrapContentViewPager pagerAdditionalHelp;

  @NonNull
  public final WrapContentViewPager pagerMedia;

  @NonNull
  public final WrapContentViewPager pagerTellMeMore;

  @NonNull
  public final RecyclerView recyclerViewCards;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescAdditionalHelp;

  @NonNull
  public final TextView tvDescPlan;

  @NonNull
  public final TextView tvDescTellMeMore;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvHeaderTitleCurrentPlan;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvNoteCurrentPlan;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvRemainingMatches;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTermOfService;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitleAdditionalHelp;

  @NonNull
  public final TextView tvTitleCurrentPlan;

  @NonNull
  public final TextView tvTitlePlan;

  @NonNull
  public final TextView tvTitleTellMeMore;

  @NonNull
  public final TextView tvWhatsAppNow;

  /**
   * A nested binding rather than a view: bind finds the included view by R.id.viewEmpty and passes
   * it to EmptyViewBinding.bind, so that layout's own children are reached through this object.
   */
  @NonNull
  public final EmptyViewBinding viewEmpty;

  public ScoreTickerLandingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull Button btnViewPlans,
      @NonNull Button btnViewPlans2, @NonNull CardView cardBulkPlanDetails,
      @NonNull CardView cardUnlimitedPlanDetails, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CircleIndicator indicatorAdditionalHelp, @NonNull CircleIndicator indicatorMedia,
      @NonNull CircleIndicator indicatorTellMeMore, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout layAdditionalHelp, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout layMain, @NonNull LinearLayout layTellMeMore,
      @NonNull LinearLayout lnrCurrentPlanSection, @NonNull LinearLayout lnrPlanSection,
      @NonNull LinearLayout lnrStickyHeader, @NonNull NestedScrollView nestedScrollView,
      @NonNull WrapContentViewPager pagerAdditionalHelp, @NonNull WrapContentViewPager pagerMedia,
      @NonNull WrapContentViewPager pagerTellMeMore, @NonNull RecyclerView recyclerViewCards,
      @NonNull RecyclerView rvPlans, @NonNull Toolbar toolbar, @NonNull TextView tvDesc,
      @NonNull TextView tvDescAdditionalHelp, @NonNull TextView tvDescPlan,
      @NonNull TextView tvDescTellMeMore, @NonNull TextView tvEndDate,
      @NonNull TextView tvHeaderTitleCurrentPlan, @NonNull TextView tvMainTitle,
      @NonNull TextView tvNoteCurrentPlan, @NonNull TextView tvOr,
      @NonNull TextView tvRemainingMatches, @NonNull TextView tvStartDate,
      @NonNull TextView tvTermOfService, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitleAdditionalHelp, @NonNull TextView tvTitleCurrentPlan,
      @NonNull TextView tvTitlePlan, @NonNull TextView tvTitleTellMeMore,
      @NonNull TextView tvWhatsAppNow, @NonNull EmptyViewBinding viewEmpty, @NonNull android.widget.LinearLayout lnrData) {
    // Stores the references exactly as given, with no lookups, copies or checks; each line sets a
    // different field, so the order of these assignments has no effect.
    this.rootView = rootView;
    this.lnrData = lnrData;
    this.animationView = animationView;
    this.appBarLayout = appBarLayout;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.btnViewPlans = btnViewPlans;
    this.btnViewPlans2 = btnViewPlans2;
    this.cardBulkPlanDetails = cardBulkPlanDetails;
    this.cardUnlimitedPlanDetails = cardUnlimitedPlanDetails;
    this.collapsingToolbar = collapsingToolbar;
    this.indicatorAdditionalHelp = indicatorAdditionalHelp;
    this.indicatorMedia = indicatorMedia;
    this.indicatorTellMeMore = indicatorTellMeMore;
    this.ivBack = ivBack;
    this.layAdditionalHelp = layAdditionalHelp;
    this.layBottom = layBottom;
    this.layMain = layMain;
    this.layTellMeMore = layTellMeMore;
    this.lnrCurrentPlanSection = lnrCurrentPlanSection;
    this.lnrPlanSection = lnrPlanSection;
    this.lnrStickyHeader = lnrStickyHeader;
    this.nestedScrollView = nestedScrollView;
    this.pagerAdditionalHelp = pagerAdditionalHelp;
    this.pagerMedia = pagerMedia;
    this.pagerTellMeMore = pagerTellMeMore;
    this.recyclerViewCards = recyclerViewCards;
    this.rvPlans = rvPlans;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvDescAdditionalHelp = tvDescAdditionalHelp;
    this.tvDescPlan = tvDescPlan;
    this.tvDescTellMeMore = tvDescTellMeMore;
    this.tvEndDate = tvEndDate;
    this.tvHeaderTitleCurrentPlan = tvHeaderTitleCurrentPlan;
    this.tvMainTitle = tvMainTitle;
    this.tvNoteCurrentPlan = tvNoteCurrentPlan;
    this.tvOr = tvOr;
    this.tvRemainingMatches = tvRemainingMatches;
    this.tvStartDate = tvStartDate;
    this.tvTermOfService = tvTermOfService;
    this.tvTitle2 = tvTitle2;
    this.tvTitleAdditionalHelp = tvTitleAdditionalHelp;
    this.tvTitleCurrentPlan = tvTitleCurrentPlan;
    this.tvTitlePlan = tvTitlePlan;
    this.tvTitleTellMeMore = tvTitleTellMeMore;
    this.tvWhatsAppNow = tvWhatsAppNow;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns the root passed to bind, which is also the view inflate produced, so callers can place
   * it in a window or parent.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the returned root has no
   * parent and layout parameters from no container; the caller must put getRoot() into a hierarchy
   * itself.
   */
  @NonNull
  public static ScoreTickerLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent may be null and is passed to LayoutInflater only so that the root's layout
   * parameters can be generated from it.
   */
  @NonNull
  public static ScoreTickerLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater.inflate would return the
    // parent instead of the inflated root, and bind needs the root itself; attaching is then done
    // by hand just below.
    View root = inflater.inflate(R.layout.activity_score_ticker_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built only after attaching, so when attachToParent is true the result's
    // getRoot() is already a child of parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a CoordinatorLayout whose descendants carry every ID looked up below;
   * a root of another type ends in a ClassCastException at the final cast, after all lookups have
   * succeeded. Each call builds a new binding; nothing is cached.
   */
  @NonNull
  public static ScoreTickerLandingBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each lookup writes its ID into id before searching, so when a break leaves this labeled
    // block, id still holds the ID that was not found. Lookups run in a fixed order, so if several
    // views are missing only the first in this sequence is reported.
    missingId: {
      id = R.id.animationView;
      // ViewBindings.findChildViewById searches below rootView for the ID and returns null when
      // nothing matches; the result is typed by assignment, so a view with the right ID but an
      // incompatible class fails with a ClassCastException rather than a null.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnViewPlans;
      Button btnViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPlans == null) {
        break missingId;
      }

      id = R.id.btnViewPlans2;
      Button btnViewPlans2 = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPlans2 == null) {
        break missingId;
      }

      id = R.id.cardBulkPlanDetails;
      CardView cardBulkPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardBulkPlanDetails == null) {
        break missingId;
      }

      id = R.id.cardUnlimitedPlanDetails;
      CardView cardUnlimitedPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardUnlimitedPlanDetails == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.indicatorAdditionalHelp;
      CircleIndicator indicatorAdditionalHelp = ViewBindings.findChildViewById(rootView, id);
      if (indicatorAdditionalHelp == null) {
        break missingId;
      }

      id = R.id.indicatorMedia;
      CircleIndicator indicatorMedia = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMedia == null) {
        break missingId;
      }

      id = R.id.indicatorTellMeMore;
      CircleIndicator indicatorTellMeMore = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTellMeMore == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layAdditionalHelp;
      LinearLayout layAdditionalHelp = ViewBindings.findChildViewById(rootView, id);
      if (layAdditionalHelp == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layTellMeMore;
      LinearLayout layTellMeMore = ViewBindings.findChildViewById(rootView, id);
      if (layTellMeMore == null) {
        break missingId;
      }

      id = R.id.lnrCurrentPlanSection;
      LinearLayout lnrCurrentPlanSection = ViewBindings.findChildViewById(rootView, id);
      if (lnrCurrentPlanSection == null) {
        break missingId;
      }

      id = R.id.lnrPlanSection;
      LinearLayout lnrPlanSection = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlanSection == null) {
        break missingId;
      }

      id = R.id.lnrStickyHeader;
      LinearLayout lnrStickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnrStickyHeader == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pagerAdditionalHelp;
      WrapContentViewPager pagerAdditionalHelp = ViewBindings.findChildViewById(rootView, id);
      if (pagerAdditionalHelp == null) {
        break missingId;
      }

      id = R.id.pagerMedia;
      WrapContentViewPager pagerMedia = ViewBindings.findChildViewById(rootView, id);
      if (pagerMedia == null) {
        break missingId;
      }

      id = R.id.pagerTellMeMore;
      WrapContentViewPager pagerTellMeMore = ViewBindings.findChildViewById(rootView, id);
      if (pagerTellMeMore == null) {
        break missingId;
      }

      id = R.id.recyclerViewCards;
      RecyclerView recyclerViewCards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCards == null) {
        break missingId;
      }

      id = R.id.rvPlans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID comes from com.luck.picture.lib.R instead of the app's
      // R; only its integer value is used, both for the search and, if missing, for the reported
      // resource name.
      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescAdditionalHelp;
      TextView tvDescAdditionalHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvDescAdditionalHelp == null) {
        break missingId;
      }

      id = R.id.tvDescPlan;
      TextView tvDescPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPlan == null) {
        break missingId;
      }

      id = R.id.tvDescTellMeMore;
      TextView tvDescTellMeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTellMeMore == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitleCurrentPlan;
      TextView tvHeaderTitleCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitleCurrentPlan == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvNoteCurrentPlan;
      TextView tvNoteCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteCurrentPlan == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvRemainingMatches;
      TextView tvRemainingMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingMatches == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTermOfService;
      TextView tvTermOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermOfService == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitleAdditionalHelp;
      TextView tvTitleAdditionalHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAdditionalHelp == null) {
        break missingId;
      }

      id = R.id.tvTitleCurrentPlan;
      TextView tvTitleCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCurrentPlan == null) {
        break missingId;
      }

      id = R.id.tvTitlePlan;
      TextView tvTitlePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlan == null) {
        break missingId;
      }

      id = R.id.tvTitleTellMeMore;
      TextView tvTitleTellMeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTellMeMore == null) {
        break missingId;
      }

      id = R.id.tvWhatsAppNow;
      TextView tvWhatsAppNow = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsAppNow == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Kept as a plain View because only its presence is checked here; its own children are
      // resolved by EmptyViewBinding.bind on the next step, which runs before the lnrData lookup,
      // so any exception it raises ends this method before lnrData is checked.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      EmptyViewBinding binding_viewEmpty = EmptyViewBinding.bind(viewEmpty);

      // Looked up last; keep this lookup, the constructor parameter and the assignment in step
      // when changing the layout, since nothing links them but the positional call below.
      id = R.id.lnrData;
      android.widget.LinearLayout lnrData = ViewBindings.findChildViewById(rootView, id);
      if (lnrData == null) {
        break missingId;
      }

      // Arguments are matched to constructor parameters by position, not by name, so adding,
      // removing or reordering a view means changing this call and the constructor's parameter
      // list together.
      return new ScoreTickerLandingBinding((CoordinatorLayout) rootView, animationView, appBarLayout,
          btnCancel, btnDone, btnViewPlans, btnViewPlans2, cardBulkPlanDetails,
          cardUnlimitedPlanDetails, collapsingToolbar, indicatorAdditionalHelp, indicatorMedia,
          indicatorTellMeMore, ivBack, layAdditionalHelp, layBottom, layMain, layTellMeMore,
          lnrCurrentPlanSection, lnrPlanSection, lnrStickyHeader, nestedScrollView,
          pagerAdditionalHelp, pagerMedia, pagerTellMeMore, recyclerViewCards, rvPlans, toolbar,
          tvDesc, tvDescAdditionalHelp, tvDescPlan, tvDescTellMeMore, tvEndDate,
          tvHeaderTitleCurrentPlan, tvMainTitle, tvNoteCurrentPlan, tvOr, tvRemainingMatches,
          tvStartDate, tvTermOfService, tvTitle2, tvTitleAdditionalHelp, tvTitleCurrentPlan,
          tvTitlePlan, tvTitleTellMeMore, tvWhatsAppNow, binding_viewEmpty, lnrData);
    }
    // getResourceName returns the package-qualified form package:type/entry; for example, if tvOr
    // were the first missing view, id would hold R.id.tvOr and the message would end in id/tvOr.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with an absent
    // view, so the @NonNull return holds on every path that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
