/*
 * Wraps one inflated screen layout by holding a typed, final reference to each view that the code
 * looks up in it, so callers reach those views through fields instead of searching by id again. An
 * instance comes from inflate, which inflates the layout resource and hands the result to bind, or
 * from bind called directly on a view that is already inflated. bind looks up every view by id in
 * a fixed order and stops at the first one it cannot find, throwing with that id's resource name.
 * When all are found, it passes them to the constructor in one call. The object holds no other
 * state, and no field changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentViewPager;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Every public field below matches one lookup in bind, one constructor parameter and one argument
 * in bind's constructor call, all in the same order. Adding or removing a view means changing all
 * four together. Many parameters share a type (eight Buttons, many TextViews), so two arguments
 * swapped in position would still compile and silently bind the wrong views.
 */
public final class LiveStreamLandingBinding {
  /**
   * The top of the hierarchy. bind casts the view it receives to this type, so the layout's root
   * element must be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Button here is the class from the imported com.norvirex view package, not
   * android.widget.Button. The CheckBox and TextView fields below likewise use that package's
   * classes, so the layout must declare those exact classes for the lookups in bind to succeed.
   */
  @NonNull
  public final Button btnCouponCode;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnInquireNow;

  @NonNull
  public final Button btnLiveStreamNow;

  @NonNull
  public final Button btnPurchaseLiveStream;

  @NonNull
  public final Button btnRenewPlan;

  @NonNull
  public final Button btnUpgradePlan;

  @NonNull
  public final Button btnViewPlans;

  @NonNull
  public final CardView cardBulkPlanDetails;

  @NonNull
  public final CardView cardUnlimitedPlanDetails;

  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView imgMedia;

  @NonNull
  public final AppCompatImageView imgPlanSectionDivider;

  @NonNull
  public final AppCompatImageView imgTitle;

  /**
   * Only the reference is held. This class makes no link between the indicator and either pager
   * field.
   */
  @NonNull
  public final CircleIndicator indicatorHelpVideos;

  @NonNull
  public final LinearLayout layCurrentPlan;

  @NonNull
  public final LinearLayout layLanding;

  @NonNull
  public final LinearLayout layNeed;

  @NonNull
  public final LinearLayout lnrCouponCode;

  @NonNull
  public final LinearLayout lnrCurrentPlanSection;

  /**
   * Although it shares the lnr prefix of the layout fields around it, this field holds an
   * AppCompatImageView, and bind looks it up as one.
   */
  @NonNull
  public final AppCompatImageView lnrCurrentPlanSectionDivider;

  /**
   * Unlike the other lnr fields, this one is a RelativeLayout. Its layout element must be of that
   * type, or the assignment in bind fails.
   */
  @NonNull
  public final RelativeLayout lnrGetSection;

  @NonNull
  public final LinearLayout lnrPlanSection;

  @NonNull
  public final LinearLayout lnrRenewSection;

  @NonNull
  public final LinearLayout lnrStickyHeader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * One of two WrapContentViewPager fields. This one and viewPager are found by different ids and
   * are independent views.
   */
  @NonNull
  public final WrapContentViewPager pagerHelpVideos;

  @NonNull
  public final RecyclerView recyclerViewFaq;

  @NonNull
  public final RecyclerView recyclerViewNeed;

  @NonNull
  public final RecyclerView recyclerViewPlan;

  /**
   * The androidx appcompat Toolbar. bind looks it up with an id taken from a different R class
   * than every other field.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCouponText;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescExample;

  @NonNull
  public final TextView tvDescNeed;

  @NonNull
  public final TextView tvDescPlan;

  @NonNull
  public final TextView tvDescriptionRenew;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvHeaderTitleCurrentPlan;

  @NonNull
  public final TextView tvHeaderTitleRenew;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvNoteCurrentPlan;

  @NonNull
  public final TextView tvOfferNote;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvPriceNote;

  @NonNull
  public final TextView tvRemainingMatches;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTermOfService;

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

  @NonNull
  public final WrapContentViewPager viewPager;

  public LiveStreamLandingBinding(@NonNull CoordinatorLayout root,
      @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnCouponCode, @NonNull Button btnDone, @NonNull Button btnInquireNow,
      @NonNull Button btnLiveStreamNow, @NonNull Button btnPurchaseLiveStream,
      @NonNull Button btnRenewPlan, @NonNull Button btnUpgradePlan, @NonNull Button btnViewPlans,
      @NonNull CardView cardBulkPlanDetails, @NonNull CardView cardUnlimitedPlanDetails,
      @NonNull CheckBox cbTerms, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatImageView imgMedia, @NonNull AppCompatImageView imgPlanSectionDivider,
      @NonNull AppCompatImageView imgTitle, @NonNull CircleIndicator indicatorHelpVideos,
      @NonNull LinearLayout layCurrentPlan, @NonNull LinearLayout layLanding,
      @NonNull LinearLayout layNeed, @NonNull LinearLayout lnrCouponCode,
      @NonNull LinearLayout lnrCurrentPlanSection,
      @NonNull AppCompatImageView lnrCurrentPlanSectionDivider,
      @NonNull RelativeLayout lnrGetSection, @NonNull LinearLayout lnrPlanSection,
      @NonNull LinearLayout lnrRenewSection, @NonNull LinearLayout lnrStickyHeader,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull WrapContentViewPager pagerHelpVideos, @NonNull RecyclerView recyclerViewFaq,
      @NonNull RecyclerView recyclerViewNeed, @NonNull RecyclerView recyclerViewPlan,
      @NonNull Toolbar toolbar, @NonNull TextView tvCouponText, @NonNull TextView tvDesc,
      @NonNull TextView tvDescExample, @NonNull TextView tvDescNeed, @NonNull TextView tvDescPlan,
      @NonNull TextView tvDescriptionRenew, @NonNull TextView tvEndDate,
      @NonNull TextView tvHeaderTitleCurrentPlan, @NonNull TextView tvHeaderTitleRenew,
      @NonNull TextView tvMainTitle, @NonNull TextView tvNoteCurrentPlan,
      @NonNull TextView tvOfferNote, @NonNull TextView tvOr, @NonNull TextView tvPriceNote,
      @NonNull TextView tvRemainingMatches, @NonNull TextView tvStartDate,
      @NonNull TextView tvTermOfService, @NonNull TextView tvTitleCurrentPlan,
      @NonNull TextView tvTitleExample, @NonNull TextView tvTitleFaq,
      @NonNull TextView tvTitleNeed, @NonNull TextView tvTitlePlan, @NonNull TextView tvWhatsAppNow,
      @NonNull WrapContentViewPager viewPager) {
    // The assignments follow the declaration order of the fields, which is also the order of
    // bind's lookups. Keeping the three in step makes it easy to check each field against its
    // argument.
    this.root = root;
    this.animationView = animationView;
    this.appBarLayout = appBarLayout;
    this.btnCouponCode = btnCouponCode;
    this.btnDone = btnDone;
    this.btnInquireNow = btnInquireNow;
    this.btnLiveStreamNow = btnLiveStreamNow;
    this.btnPurchaseLiveStream = btnPurchaseLiveStream;
    this.btnRenewPlan = btnRenewPlan;
    this.btnUpgradePlan = btnUpgradePlan;
    this.btnViewPlans = btnViewPlans;
    this.cardBulkPlanDetails = cardBulkPlanDetails;
    this.cardUnlimitedPlanDetails = cardUnlimitedPlanDetails;
    this.cbTerms = cbTerms;
    this.collapsingToolbar = collapsingToolbar;
    this.imgMedia = imgMedia;
    this.imgPlanSectionDivider = imgPlanSectionDivider;
    this.imgTitle = imgTitle;
    this.indicatorHelpVideos = indicatorHelpVideos;
    this.layCurrentPlan = layCurrentPlan;
    this.layLanding = layLanding;
    this.layNeed = layNeed;
    this.lnrCouponCode = lnrCouponCode;
    this.lnrCurrentPlanSection = lnrCurrentPlanSection;
    this.lnrCurrentPlanSectionDivider = lnrCurrentPlanSectionDivider;
    this.lnrGetSection = lnrGetSection;
    this.lnrPlanSection = lnrPlanSection;
    this.lnrRenewSection = lnrRenewSection;
    this.lnrStickyHeader = lnrStickyHeader;
    this.nestedScrollView = nestedScrollView;
    this.pagerHelpVideos = pagerHelpVideos;
    this.recyclerViewFaq = recyclerViewFaq;
    this.recyclerViewNeed = recyclerViewNeed;
    this.recyclerViewPlan = recyclerViewPlan;
    this.toolbar = toolbar;
    this.tvCouponText = tvCouponText;
    this.tvDesc = tvDesc;
    this.tvDescExample = tvDescExample;
    this.tvDescNeed = tvDescNeed;
    this.tvDescPlan = tvDescPlan;
    this.tvDescriptionRenew = tvDescriptionRenew;
    this.tvEndDate = tvEndDate;
    this.tvHeaderTitleCurrentPlan = tvHeaderTitleCurrentPlan;
    this.tvHeaderTitleRenew = tvHeaderTitleRenew;
    this.tvMainTitle = tvMainTitle;
    this.tvNoteCurrentPlan = tvNoteCurrentPlan;
    this.tvOfferNote = tvOfferNote;
    this.tvOr = tvOr;
    this.tvPriceNote = tvPriceNote;
    this.tvRemainingMatches = tvRemainingMatches;
    this.tvStartDate = tvStartDate;
    this.tvTermOfService = tvTermOfService;
    this.tvTitleCurrentPlan = tvTitleCurrentPlan;
    this.tvTitleExample = tvTitleExample;
    this.tvTitleFaq = tvTitleFaq;
    this.tvTitleNeed = tvTitleNeed;
    this.tvTitlePlan = tvTitlePlan;
    this.tvWhatsAppNow = tvWhatsAppNow;
    this.viewPager = viewPager;
  }

  /**
   * Returns the view stored at construction. When the binding came from inflate or bind, this is
   * the top of the inflated hierarchy that every other field sits under.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and no attaching. LayoutInflater then has no parent to build layout
   * parameters from, so layout_ attributes on the layout's root element are not applied to the
   * returned root.
   */
  @NonNull
  public static LiveStreamLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates so that inflation and binding run along a single path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and binds its views. When attachToParent is
   * true, parent must be non-null.
   */
  @NonNull
  public static LiveStreamLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always with attach set to false. The inflater uses parent only to build
    // the root's layout parameters from the layout file, and adding the view is left to the
    // explicit step below.
    View root = inflater.inflate(R.layout.activity_live_stream_landing_v1, parent, false);
    // If attachToParent is true and parent is null, the addView call throws NullPointerException
    // before any binding happens.
    if (attachToParent) {
      // The view is added to parent before bind runs. If bind then throws for a missing view, the
      // root stays attached to parent with no binding returned.
      parent.addView(root);
    }
    // Any missing or wrongly typed view makes this throw. The exception passes straight through to
    // the caller of inflate.
    return bind(root);
  }

  /**
   * Builds a binding from a view that is already inflated. rootView must be a CoordinatorLayout,
   * and it must contain every id looked up below with a view of the matching class. Otherwise the
   * call throws, and no binding is returned.
   */
  @NonNull
  public static LiveStreamLandingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The labeled block is the only route to success. Any break jumps past the final return to the
    // code after the block, where id still holds the id of the view that was not found.
    missingId: {
      // The lookups run in the same order as the fields. When several views are missing, only the
      // first in this order is reported.
      id = R.id.animationView;
      // findChildViewById returns null when no view with the id is found. Its generic result is
      // assigned to a typed local, so a view of an incompatible class throws ClassCastException
      // here instead of producing the missing-view error.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        // Leaves the whole block immediately, so none of the later lookups run once one view is
        // absent.
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnCouponCode;
      Button btnCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponCode == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnInquireNow;
      Button btnInquireNow = ViewBindings.findChildViewById(rootView, id);
      if (btnInquireNow == null) {
        break missingId;
      }

      id = R.id.btnLiveStreamNow;
      Button btnLiveStreamNow = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveStreamNow == null) {
        break missingId;
      }

      id = R.id.btnPurchaseLiveStream;
      Button btnPurchaseLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseLiveStream == null) {
        break missingId;
      }

      id = R.id.btnRenewPlan;
      Button btnRenewPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnRenewPlan == null) {
        break missingId;
      }

      id = R.id.btnUpgradePlan;
      Button btnUpgradePlan = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradePlan == null) {
        break missingId;
      }

      id = R.id.btnViewPlans;
      Button btnViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPlans == null) {
        break missingId;
      }

      // Both cards are required. A layout variant that leaves out either one cannot be bound by
      // this method.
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

      id = R.id.cbTerms;
      CheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.imgMedia;
      AppCompatImageView imgMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgMedia == null) {
        break missingId;
      }

      id = R.id.imgPlanSectionDivider;
      AppCompatImageView imgPlanSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgPlanSectionDivider == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      AppCompatImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.indicatorHelpVideos;
      CircleIndicator indicatorHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHelpVideos == null) {
        break missingId;
      }

      id = R.id.layCurrentPlan;
      LinearLayout layCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (layCurrentPlan == null) {
        break missingId;
      }

      id = R.id.layLanding;
      LinearLayout layLanding = ViewBindings.findChildViewById(rootView, id);
      if (layLanding == null) {
        break missingId;
      }

      id = R.id.layNeed;
      LinearLayout layNeed = ViewBindings.findChildViewById(rootView, id);
      if (layNeed == null) {
        break missingId;
      }

      id = R.id.lnrCouponCode;
      LinearLayout lnrCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (lnrCouponCode == null) {
        break missingId;
      }

      id = R.id.lnrCurrentPlanSection;
      LinearLayout lnrCurrentPlanSection = ViewBindings.findChildViewById(rootView, id);
      if (lnrCurrentPlanSection == null) {
        break missingId;
      }

      id = R.id.lnrCurrentPlanSectionDivider;
      AppCompatImageView lnrCurrentPlanSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (lnrCurrentPlanSectionDivider == null) {
        break missingId;
      }

      // This lookup needs a RelativeLayout. A LinearLayout with this id would be found but would
      // fail the type check on assignment.
      id = R.id.lnrGetSection;
      RelativeLayout lnrGetSection = ViewBindings.findChildViewById(rootView, id);
      if (lnrGetSection == null) {
        break missingId;
      }

      id = R.id.lnrPlanSection;
      LinearLayout lnrPlanSection = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlanSection == null) {
        break missingId;
      }

      id = R.id.lnrRenewSection;
      LinearLayout lnrRenewSection = ViewBindings.findChildViewById(rootView, id);
      if (lnrRenewSection == null) {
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

      // The first of the two pager lookups. The second, viewPager, is the last lookup in the
      // method.
      id = R.id.pagerHelpVideos;
      WrapContentViewPager pagerHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (pagerHelpVideos == null) {
        break missingId;
      }

      id = R.id.recyclerViewFaq;
      RecyclerView recyclerViewFaq = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFaq == null) {
        break missingId;
      }

      id = R.id.recyclerViewNeed;
      RecyclerView recyclerViewNeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNeed == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlan;
      RecyclerView recyclerViewPlan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlan == null) {
        break missingId;
      }

      // This id is read from a separate R class, not from this app's R like the rest. The lookup
      // succeeds only if that integer equals the id that the inflated layout actually gave its
      // toolbar.
      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // From here on, the TextView lookups follow the same alphabetical run as the TextView
      // fields, which makes each one easy to match with its field.
      id = R.id.tvCouponText;
      TextView tvCouponText = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponText == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescExample;
      TextView tvDescExample = ViewBindings.findChildViewById(rootView, id);
      if (tvDescExample == null) {
        break missingId;
      }

      id = R.id.tvDescNeed;
      TextView tvDescNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDescNeed == null) {
        break missingId;
      }

      id = R.id.tvDescPlan;
      TextView tvDescPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPlan == null) {
        break missingId;
      }

      id = R.id.tvDescriptionRenew;
      TextView tvDescriptionRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionRenew == null) {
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

      id = R.id.tvHeaderTitleRenew;
      TextView tvHeaderTitleRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitleRenew == null) {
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

      id = R.id.tvOfferNote;
      TextView tvOfferNote = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferNote == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvPriceNote;
      TextView tvPriceNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNote == null) {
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

      id = R.id.tvTitleCurrentPlan;
      TextView tvTitleCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCurrentPlan == null) {
        break missingId;
      }

      id = R.id.tvTitleExample;
      TextView tvTitleExample = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExample == null) {
        break missingId;
      }

      id = R.id.tvTitleFaq;
      TextView tvTitleFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFaq == null) {
        break missingId;
      }

      id = R.id.tvTitleNeed;
      TextView tvTitleNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNeed == null) {
        break missingId;
      }

      id = R.id.tvTitlePlan;
      TextView tvTitlePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlan == null) {
        break missingId;
      }

      id = R.id.tvWhatsAppNow;
      TextView tvWhatsAppNow = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsAppNow == null) {
        break missingId;
      }

      // The last required lookup. Getting past this check means every local declared in the block
      // is non-null.
      id = R.id.viewPager;
      WrapContentViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast throws ClassCastException if
      // rootView is not a CoordinatorLayout, and that check happens only after all the child
      // lookups have run.
      return new LiveStreamLandingBinding((CoordinatorLayout) rootView, animationView, appBarLayout,
          btnCouponCode, btnDone, btnInquireNow, btnLiveStreamNow, btnPurchaseLiveStream,
          btnRenewPlan, btnUpgradePlan, btnViewPlans, cardBulkPlanDetails,
          cardUnlimitedPlanDetails, cbTerms, collapsingToolbar, imgMedia, imgPlanSectionDivider,
          imgTitle, indicatorHelpVideos, layCurrentPlan, layLanding, layNeed, lnrCouponCode,
          lnrCurrentPlanSection, lnrCurrentPlanSectionDivider, lnrGetSection, lnrPlanSection,
          lnrRenewSection, lnrStickyHeader, nestedScrollView, pagerHelpVideos, recyclerViewFaq,
          recyclerViewNeed, recyclerViewPlan, toolbar, tvCouponText, tvDesc, tvDescExample,
          tvDescNeed, tvDescPlan, tvDescriptionRenew, tvEndDate, tvHeaderTitleCurrentPlan,
          tvHeaderTitleRenew, tvMainTitle, tvNoteCurrentPlan, tvOfferNote, tvOr, tvPriceNote,
          tvRemainingMatches, tvStartDate, tvTermOfService, tvTitleCurrentPlan, tvTitleExample,
          tvTitleFaq, tvTitleNeed, tvTitlePlan, tvWhatsAppNow, viewPager);
    }
    // Turns the numeric id of the failing lookup into its full resource name, in the form
    // package:id/entry. For example, if the btnDone lookup broke out, id was last set to
    // R.id.btnDone, so the message ends with the app package followed by :id/btnDone.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException carrying that name, not as a null return.
    // Callers of bind and inflate therefore never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
