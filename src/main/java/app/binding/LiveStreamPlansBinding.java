/*
 * Collects the views of the activity_live_stream_plans layout into one immutable holder whose root
 * is a CoordinatorLayout. Both inflate overloads inflate that layout and delegate to bind. bind
 * looks up forty-four child ids in a fixed order and either builds the holder or throws, naming
 * the first id it could not find. For one of those ids, bind does not store the view; it wraps it
 * in a ShareAppBinding, so this holder also owns a nested holder. Every field is final and
 * assigned only by the constructor, so the references never change after bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBindings;

public final class LiveStreamPlansBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. bind obtains it by casting the view it
   * was given, so the layout's top element has to be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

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
  public final CheckBox cbTerms;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CircleIndicator indicatorHelpVideos;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final LinearLayout layNeed;

  @NonNull
  public final LinearLayout lnrCurrentPlanSection;

  @NonNull
  public final LinearLayout lnrPlanSection;

  @NonNull
  public final LinearLayout lnrStickyHeader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final WrapContentViewPager pagerHelpVideos;

  @NonNull
  public final RecyclerView recyclerViewCards;

  @NonNull
  public final RecyclerView recyclerViewFaq;

  @NonNull
  public final RecyclerView recyclerViewNeed;

  @NonNull
  public final RecyclerView rvPlans;

  /**
   * Unlike the other views, this one is matched against the toolbar id of another package's R
   * class, so the layout element must carry that id value for bind to find it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescExample;

  @NonNull
  public final TextView tvDescNeed;

  @NonNull
  public final TextView tvDescPlan;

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
  public final TextView tvTitleCurrentPlan;

  @NonNull
  public final TextView tvTitleExample;

  @NonNull
  public final TextView tvTitleFaq;

  @NonNull
  public final TextView tvTitleNeed;

  @NonNull
  public final TextView tvTitlePlan;

  @NonNull
  public final TextView tvWhatsAppNow;

  /**
   * Holds no view itself, only the nested binding built from the child with id viewEmpty. The
   * views beneath that child are reached through the nested binding, not through fields of this
   * class.
   */
  @NonNull
  public final ShareAppBinding emptyViewBinding;

  /**
   * Copies forty-five references into the final fields and checks nothing, so a caller that
   * bypasses bind must pass non-null views from one tree. This parameter list must keep the same
   * order as the argument list in bind. Many adjacent parameters share a type, so a swap would
   * still compile but attach the wrong view to a field.
   */
  public LiveStreamPlansBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnCancel, @NonNull Button btnDone,
      @NonNull Button btnViewPlans, @NonNull Button btnViewPlans2,
      @NonNull CardView cardBulkPlanDetails, @NonNull CardView cardUnlimitedPlanDetails,
      @NonNull CheckBox cbTerms, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CircleIndicator indicatorHelpVideos, @NonNull ImageView ivBack,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layMain, @NonNull LinearLayout layNeed,
      @NonNull LinearLayout lnrCurrentPlanSection, @NonNull LinearLayout lnrPlanSection,
      @NonNull LinearLayout lnrStickyHeader, @NonNull NestedScrollView nestedScrollView,
      @NonNull WrapContentViewPager pagerHelpVideos, @NonNull RecyclerView recyclerViewCards,
      @NonNull RecyclerView recyclerViewFaq, @NonNull RecyclerView recyclerViewNeed,
      @NonNull RecyclerView rvPlans, @NonNull Toolbar toolbar, @NonNull TextView tvDesc,
      @NonNull TextView tvDescExample, @NonNull TextView tvDescNeed, @NonNull TextView tvDescPlan,
      @NonNull TextView tvEndDate, @NonNull TextView tvHeaderTitleCurrentPlan,
      @NonNull TextView tvMainTitle, @NonNull TextView tvNoteCurrentPlan, @NonNull TextView tvOr,
      @NonNull TextView tvRemainingMatches, @NonNull TextView tvStartDate,
      @NonNull TextView tvTermOfService, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitleCurrentPlan, @NonNull TextView tvTitleExample,
      @NonNull TextView tvTitleFaq, @NonNull TextView tvTitleNeed, @NonNull TextView tvTitlePlan,
      @NonNull TextView tvWhatsAppNow, @NonNull ShareAppBinding emptyViewBinding) {
    // Assignments are one-to-one with no transformation. emptyViewBinding, assigned last, is the
    // only field that is not itself a view.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.btnViewPlans = btnViewPlans;
    this.btnViewPlans2 = btnViewPlans2;
    this.cardBulkPlanDetails = cardBulkPlanDetails;
    this.cardUnlimitedPlanDetails = cardUnlimitedPlanDetails;
    this.cbTerms = cbTerms;
    this.collapsingToolbar = collapsingToolbar;
    this.indicatorHelpVideos = indicatorHelpVideos;
    this.ivBack = ivBack;
    this.layBottom = layBottom;
    this.layMain = layMain;
    this.layNeed = layNeed;
    this.lnrCurrentPlanSection = lnrCurrentPlanSection;
    this.lnrPlanSection = lnrPlanSection;
    this.lnrStickyHeader = lnrStickyHeader;
    this.nestedScrollView = nestedScrollView;
    this.pagerHelpVideos = pagerHelpVideos;
    this.recyclerViewCards = recyclerViewCards;
    this.recyclerViewFaq = recyclerViewFaq;
    this.recyclerViewNeed = recyclerViewNeed;
    this.rvPlans = rvPlans;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvDescExample = tvDescExample;
    this.tvDescNeed = tvDescNeed;
    this.tvDescPlan = tvDescPlan;
    this.tvEndDate = tvEndDate;
    this.tvHeaderTitleCurrentPlan = tvHeaderTitleCurrentPlan;
    this.tvMainTitle = tvMainTitle;
    this.tvNoteCurrentPlan = tvNoteCurrentPlan;
    this.tvOr = tvOr;
    this.tvRemainingMatches = tvRemainingMatches;
    this.tvStartDate = tvStartDate;
    this.tvTermOfService = tvTermOfService;
    this.tvTitle2 = tvTitle2;
    this.tvTitleCurrentPlan = tvTitleCurrentPlan;
    this.tvTitleExample = tvTitleExample;
    this.tvTitleFaq = tvTitleFaq;
    this.tvTitleNeed = tvTitleNeed;
    this.tvTitlePlan = tvTitlePlan;
    this.tvWhatsAppNow = tvWhatsAppNow;
    this.emptyViewBinding = emptyViewBinding;
  }

  /**
   * Returns the stored root without any lookup, so every call gives the same instance.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root unattached and without layout params from any
   * container; the caller is responsible for attaching it.
   */
  @NonNull
  public static LiveStreamPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStreamPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so attaching happens only through the explicit addView below.
    // A non-null parent still supplies layout params for the root. Calling with attachToParent
    // true and a null parent throws at addView before any binding happens.
    View root = inflater.inflate(com.norvirex.norvirex.R.layout.activity_live_stream_plans,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStreamPlansBinding bind(@NonNull View rootView) {
    // Binds each required child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup writes its id into the shared id variable before searching, so a break leaves id
    // pointing at the failed lookup. The order of lookups decides which id is reported when
    // several are missing. For example, with both btnDone and tvOr absent, the message names
    // btnDone, because the tvOr lookup is never reached.
    missingId: {
      id = com.norvirex.norvirex.R.id.appBarLayout;
      // ViewBindings.findChildViewById searches the descendants below the root rather than
      // matching the root itself. The cast then assumes the declared class, so a view of another
      // class under this id ends in a ClassCastException, not the missing-view message.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.btnDone;
      Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.btnViewPlans;
      Button btnViewPlans = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnViewPlans == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.btnViewPlans2;
      Button btnViewPlans2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnViewPlans2 == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.cardBulkPlanDetails;
      CardView cardBulkPlanDetails = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardBulkPlanDetails == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.cardUnlimitedPlanDetails;
      CardView cardUnlimitedPlanDetails = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardUnlimitedPlanDetails == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.cbTerms;
      CheckBox cbTerms = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.indicatorHelpVideos;
      CircleIndicator indicatorHelpVideos = (CircleIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicatorHelpVideos == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.layBottom;
      LinearLayout layBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.layMain;
      LinearLayout layMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.layNeed;
      LinearLayout layNeed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layNeed == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.lnrCurrentPlanSection;
      LinearLayout lnrCurrentPlanSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrCurrentPlanSection == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.lnrPlanSection;
      LinearLayout lnrPlanSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrPlanSection == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.lnrStickyHeader;
      LinearLayout lnrStickyHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrStickyHeader == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.pagerHelpVideos;
      WrapContentViewPager pagerHelpVideos = (WrapContentViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pagerHelpVideos == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.recyclerViewCards;
      RecyclerView recyclerViewCards = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCards == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.recyclerViewFaq;
      RecyclerView recyclerViewFaq = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFaq == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.recyclerViewNeed;
      RecyclerView recyclerViewNeed = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNeed == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.rvPlans;
      RecyclerView rvPlans = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      // The id comes from another package's R class. The search compares integer ids only, so it
      // finds whichever descendant carries that value.
      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvDescExample;
      TextView tvDescExample = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescExample == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvDescNeed;
      TextView tvDescNeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescNeed == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvDescPlan;
      TextView tvDescPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescPlan == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvEndDate;
      TextView tvEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvHeaderTitleCurrentPlan;
      TextView tvHeaderTitleCurrentPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitleCurrentPlan == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvMainTitle;
      TextView tvMainTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvNoteCurrentPlan;
      TextView tvNoteCurrentPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoteCurrentPlan == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvOr;
      TextView tvOr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvRemainingMatches;
      TextView tvRemainingMatches = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingMatches == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvStartDate;
      TextView tvStartDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvTermOfService;
      TextView tvTermOfService = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTermOfService == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvTitle2;
      TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvTitleCurrentPlan;
      TextView tvTitleCurrentPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCurrentPlan == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvTitleExample;
      TextView tvTitleExample = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExample == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvTitleFaq;
      TextView tvTitleFaq = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFaq == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvTitleNeed;
      TextView tvTitleNeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNeed == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvTitlePlan;
      TextView tvTitlePlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlan == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvWhatsAppNow;
      TextView tvWhatsAppNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsAppNow == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.viewEmpty;
      // This lookup keeps the plain View type because the view is passed on to another binding
      // rather than stored. A null here still reports viewEmpty as the missing id.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // ShareAppBinding.bind treats the found view as its own root and builds the nested holder
      // from it. id is not updated for that call, so an exception raised inside it escapes without
      // passing through this method's message.
      ShareAppBinding emptyViewBinding = ShareAppBinding.bind(viewEmpty);

      // Arguments follow the constructor's parameter order exactly. The cast of rootView happens
      // only here, after all lookups, so a root of the wrong type is detected after every child
      // has been found.
      return new LiveStreamPlansBinding((CoordinatorLayout) rootView, appBarLayout, btnCancel,
          btnDone, btnViewPlans, btnViewPlans2, cardBulkPlanDetails, cardUnlimitedPlanDetails,
          cbTerms, collapsingToolbar, indicatorHelpVideos, ivBack, layBottom, layMain, layNeed,
          lnrCurrentPlanSection, lnrPlanSection, lnrStickyHeader, nestedScrollView,
          pagerHelpVideos, recyclerViewCards, recyclerViewFaq, recyclerViewNeed, rvPlans, toolbar,
          tvDesc, tvDescExample, tvDescNeed, tvDescPlan, tvEndDate, tvHeaderTitleCurrentPlan,
          tvMainTitle, tvNoteCurrentPlan, tvOr, tvRemainingMatches, tvStartDate, tvTermOfService,
          tvTitle2, tvTitleCurrentPlan, tvTitleExample, tvTitleFaq, tvTitleNeed, tvTitlePlan,
          tvWhatsAppNow, emptyViewBinding);
    }
    // For example, if only lnrStickyHeader is missing, the first sixteen lookups succeed and the
    // seventeenth breaks with id equal to that view's id. The message then ends with the full
    // resource name in the form package:id/lnrStickyHeader.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind, and of both inflate overloads,
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
