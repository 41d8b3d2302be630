/*
 * Gives typed access to every view with an id in the plan landing layout, so screen code can reach
 * each one through a field instead of looking it up by id. The inflate methods turn the layout
 * resource into a view tree and pass its root to bind. bind looks up each child by id in a fixed
 * order and, once all are found, hands them with the root to the constructor. If any lookup
 * returns null, bind throws at once and names the first absent id, so a binding built through bind
 * never holds a null view. Every field is final and set once in the constructor, so an instance
 * does not change after it is built.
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

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are made by the constructor, which bind calls after all lookups succeed and which
 * inflate reaches through bind. Because the class is final, the set of views it exposes is exactly
 * the fields declared below.
 */
public final class PlanLandingBinding {

    // ── Root view of the layout ──────────────────────────────────────────
    @NonNull
    public final CoordinatorLayout rootView;

    // ── Declared Views ──────────────────────────────────────────────

    @NonNull
    public final LottieAnimationView animationView;         // R.id.animationView
    /**
     * Each field from here down is assigned once in the constructor. It is non-null whenever the
     * instance came from bind, because bind throws before construction if any lookup fails.
     */
    @NonNull
    public final AppBarLayout appBarLayout;         // R.id.appBarLayout
    /**
     * The button fields use the Button class imported from the app's own view package, not the
     * platform widget. bind casts each found view to that class, so a layout that declares some
     * other view type under one of these ids fails with a ClassCastException when bind runs.
     */
    @NonNull
    public final Button btnCouponCode;         // R.id.btnCouponCode
    @NonNull
    public final Button btnDone;         // R.id.btnDone
    @NonNull
    public final Button btnInquireNow;         // R.id.btnInquireNow
    @NonNull
    public final Button btnLiveStreamNow;         // R.id.btnLiveStreamNow
    @NonNull
    public final Button btnPurchaseLiveStream;         // R.id.btnPurchaseLiveStream
    @NonNull
    public final Button btnRenewPlan;         // R.id.btnRenewPlan
    @NonNull
    public final Button btnUpgradePlan;         // R.id.btnUpgradePlan
    @NonNull
    public final Button btnViewPlans;         // R.id.btnViewPlans
    /**
     * Both card fields are plain androidx CardView containers. bind finds them the same way as the
     * other fields and treats them no differently.
     */
    @NonNull
    public final CardView cardBulkPlanDetails;         // R.id.cardBulkPlanDetails
    @NonNull
    public final CardView cardUnlimitedPlanDetails;         // R.id.cardUnlimitedPlanDetails
    /**
     * cbTerms uses the imported CheckBox class, so the view in the layout must be an instance of
     * that class or the cast in bind fails.
     */
    @NonNull
    public final CheckBox cbTerms;         // R.id.cbTerms
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;         // R.id.collapsingToolbar
    @NonNull
    public final AppCompatImageView imgMedia;         // R.id.imgMedia
    @NonNull
    public final AppCompatImageView imgPlanDivider;         // R.id.imgPlanDivider
    /**
     * The indicator and pagerHowIntegrateSection are separate fields with separate ids. Nothing in
     * this class connects one to the other, so any pairing between them must be set up by the code
     * that uses the binding.
     */
    @NonNull
    public final CircleIndicator indicatorHowIntegrateSection;         // R.id.indicatorHowIntegrateSection
    @NonNull
    public final LinearLayout layCurrentPlan;         // R.id.layCurrentPlan
    @NonNull
    public final LinearLayout layLanding;         // R.id.layLanding
    @NonNull
    public final LinearLayout lnrCouponCode;         // R.id.lnrCouponCode
    @NonNull
    public final LinearLayout lnrCurrentPlanSection;         // R.id.lnrCurrentPlanSection
    /**
     * lnrGetSection is typed RelativeLayout, unlike its LinearLayout neighbours. bind casts to
     * RelativeLayout, so changing this view's type in the layout means changing the field, the
     * constructor parameter and the cast together.
     */
    @NonNull
    public final RelativeLayout lnrGetSection;         // R.id.lnrGetSection
    @NonNull
    public final LinearLayout lnrPlanSection;         // R.id.lnrPlanSection
    @NonNull
    public final LinearLayout lnrRenewSection;         // R.id.lnrRenewSection
    @NonNull
    public final LinearLayout lnrStickyHeader;         // R.id.lnrStickyHeader
    /**
     * The scroll container is held as an androidx NestedScrollView. The cast in bind requires the
     * layout to declare that class, or a subclass of it, under this id.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;         // R.id.nestedScrollView
    @NonNull
    public final WrapContentViewPager pagerHowIntegrateSection;         // R.id.pagerHowIntegrateSection
    @NonNull
    public final RecyclerView recyclerViewPlan;         // R.id.recyclerViewPlan
    /**
     * The toolbar field is the appcompat Toolbar. Its id is read from a different R class than
     * every other id (see bind), but the lookup still searches the same root view.
     */
    @NonNull
    public final Toolbar toolbar;         // R.id.toolbar
    /**
     * All TextView fields use the imported TextView class rather than the platform one. A layout
     * view under any of these ids must be that class or a subclass of it, or bind throws a
     * ClassCastException.
     */
    @NonNull
    public final TextView tvCouponText;         // R.id.tvCouponText
    @NonNull
    public final TextView tvDesc;         // R.id.tvDesc
    @NonNull
    public final TextView tvDescHowIntegrateSection;         // R.id.tvDescHowIntegrateSection
    @NonNull
    public final TextView tvDescPlan;         // R.id.tvDescPlan
    @NonNull
    public final TextView tvDescriptionRenew;         // R.id.tvDescriptionRenew
    @NonNull
    public final TextView tvEndDate;         // R.id.tvEndDate
    @NonNull
    public final TextView tvHeaderTitleCurrentPlan;         // R.id.tvHeaderTitleCurrentPlan
    @NonNull
    public final TextView tvHeaderTitleRenew;         // R.id.tvHeaderTitleRenew
    @NonNull
    public final TextView tvMainTitle;         // R.id.tvMainTitle
    @NonNull
    public final TextView tvNoteCurrentPlan;         // R.id.tvNoteCurrentPlan
    @NonNull
    public final TextView tvOfferNote;         // R.id.tvOfferNote
    @NonNull
    public final TextView tvOr;         // R.id.tvOr
    @NonNull
    public final TextView tvPriceNote;         // R.id.tvPriceNote
    /**
     * Like its neighbours, tvRemainingMatches is only a reference to the view. Nothing in this
     * class sets, formats or checks its text.
     */
    @NonNull
    public final TextView tvRemainingMatches;         // R.id.tvRemainingMatches
    @NonNull
    public final TextView tvStartDate;         // R.id.tvStartDate
    @NonNull
    public final TextView tvTermOfService;         // R.id.tvTermOfService
    @NonNull
    public final TextView tvTitleCurrentPlan;         // R.id.tvTitleCurrentPlan
    @NonNull
    public final TextView tvTitleGetSection;         // R.id.tvTitleGetSection
    @NonNull
    public final TextView tvTitleHowIntegrateSection;         // R.id.tvTitleHowIntegrateSection
    @NonNull
    public final TextView tvTitlePlan;         // R.id.tvTitlePlan
    @NonNull
    public final TextView tvWhatsAppNow;         // R.id.tvWhatsAppNow
    /**
     * viewPager is a second WrapContentViewPager, separate from pagerHowIntegrateSection. Each is
     * found under its own id, so the two are never confused at lookup time.
     */
    @NonNull
    public final WrapContentViewPager viewPager;         // R.id.viewPager
    /**
     * Takes the root, then one argument per field in field declaration order. Many parameters
     * share a type; for example, twenty-two are TextView. Swapping two of them in a call still
     * compiles but binds the wrong views, so the argument order in bind must match this list
     * exactly.
     */
    public PlanLandingBinding(
            @NonNull CoordinatorLayout rootView
            ,
        @NonNull LottieAnimationView animationView,
        @NonNull AppBarLayout appBarLayout,
        @NonNull Button btnCouponCode,
        @NonNull Button btnDone,
        @NonNull Button btnInquireNow,
        @NonNull Button btnLiveStreamNow,
        @NonNull Button btnPurchaseLiveStream,
        @NonNull Button btnRenewPlan,
        @NonNull Button btnUpgradePlan,
        @NonNull Button btnViewPlans,
        @NonNull CardView cardBulkPlanDetails,
        @NonNull CardView cardUnlimitedPlanDetails,
        @NonNull CheckBox cbTerms,
        @NonNull CollapsingToolbarLayout collapsingToolbar,
        @NonNull AppCompatImageView imgMedia,
        @NonNull AppCompatImageView imgPlanDivider,
        @NonNull CircleIndicator indicatorHowIntegrateSection,
        @NonNull LinearLayout layCurrentPlan,
        @NonNull LinearLayout layLanding,
        @NonNull LinearLayout lnrCouponCode,
        @NonNull LinearLayout lnrCurrentPlanSection,
        @NonNull RelativeLayout lnrGetSection,
        @NonNull LinearLayout lnrPlanSection,
        @NonNull LinearLayout lnrRenewSection,
        @NonNull LinearLayout lnrStickyHeader,
        @NonNull NestedScrollView nestedScrollView,
        @NonNull WrapContentViewPager pagerHowIntegrateSection,
        @NonNull RecyclerView recyclerViewPlan,
        @NonNull Toolbar toolbar,
        @NonNull TextView tvCouponText,
        @NonNull TextView tvDesc,
        @NonNull TextView tvDescHowIntegrateSection,
        @NonNull TextView tvDescPlan,
        @NonNull TextView tvDescriptionRenew,
        @NonNull TextView tvEndDate,
        @NonNull TextView tvHeaderTitleCurrentPlan,
        @NonNull TextView tvHeaderTitleRenew,
        @NonNull TextView tvMainTitle,
        @NonNull TextView tvNoteCurrentPlan,
        @NonNull TextView tvOfferNote,
        @NonNull TextView tvOr,
        @NonNull TextView tvPriceNote,
        @NonNull TextView tvRemainingMatches,
        @NonNull TextView tvStartDate,
        @NonNull TextView tvTermOfService,
        @NonNull TextView tvTitleCurrentPlan,
        @NonNull TextView tvTitleGetSection,
        @NonNull TextView tvTitleHowIntegrateSection,
        @NonNull TextView tvTitlePlan,
        @NonNull TextView tvWhatsAppNow,
        @NonNull WrapContentViewPager viewPager
    ) {
        // The root is stored first and is the same object bind received, already cast to
        // CoordinatorLayout.
        this.rootView = rootView
                ; 
                // No null checks are made here. @NonNull only documents the contract and is not
                // enforced at run time, so a direct caller that skips bind could store a null.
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
                this.imgPlanDivider = imgPlanDivider; 
                this.indicatorHowIntegrateSection = indicatorHowIntegrateSection; 
                this.layCurrentPlan = layCurrentPlan; 
                this.layLanding = layLanding; 
                this.lnrCouponCode = lnrCouponCode; 
                this.lnrCurrentPlanSection = lnrCurrentPlanSection; 
                this.lnrGetSection = lnrGetSection; 
                this.lnrPlanSection = lnrPlanSection; 
                this.lnrRenewSection = lnrRenewSection; 
                this.lnrStickyHeader = lnrStickyHeader; 
                // Plain field copies like this one carry no logic. Their order has no effect,
                // since none of them reads another field.
                this.nestedScrollView = nestedScrollView; 
                this.pagerHowIntegrateSection = pagerHowIntegrateSection; 
                this.recyclerViewPlan = recyclerViewPlan; 
                this.toolbar = toolbar; 
                this.tvCouponText = tvCouponText; 
                this.tvDesc = tvDesc; 
                this.tvDescHowIntegrateSection = tvDescHowIntegrateSection; 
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
                this.tvTitleGetSection = tvTitleGetSection; 
                this.tvTitleHowIntegrateSection = tvTitleHowIntegrateSection; 
                this.tvTitlePlan = tvTitlePlan; 
                this.tvWhatsAppNow = tvWhatsAppNow; 
                // After the last assignment every final field is set, which Java requires before
                // the constructor can finish.
                this.viewPager = viewPager; 
    }

    /**
     * getRootView returns the stored layout root rather than any child field. It is the same view
     * that bind was given and that inflate produced.
     */
    @NonNull
    public CoordinatorLayout getRootView() {
        // Returns the field as is, so repeated calls yield the same CoordinatorLayout instance.
        return rootView;
    }

    /**
     * Works on a view tree that is already inflated. The view passed in must be the
     * CoordinatorLayout root of this layout, because the final step casts it to that type.
     */
    @NonNull
    public static PlanLandingBinding bind(@NonNull View view) {
        // id holds the id of whichever lookup is in progress. It is declared outside the labelled
        // block so the throwing code after the block can still read it once a break leaves the
        // block.
        int id;
        // Each lookup records its id first so a missing view can be reported by resource name.
        missingId: {
                    // Lookups run from top to bottom, and the first null result breaks out of the
                    // block at once. Views after the failing one are never checked, so the error
                    // reports only one id even when several are absent. For example, if both tvOr
                    // and viewPager are missing, only tvOr is reported.
                    id = com.norvirex.norvirex.R.id.animationView;
                    // ViewBindings.findChildViewById searches below the given root for the id and
                    // returns null, rather than throwing, when nothing matches. That null is what
                    // each check below relies on.
                    LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
                        if (animationView == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.appBarLayout;
                    AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
                        if (appBarLayout == null) {
                            break missingId;
                        }
                
                    // The buttons are looked up in the same order as the constructor parameters,
                    // so each local variable lines up with its place in the final constructor
                    // call.
                    id = com.norvirex.norvirex.R.id.btnCouponCode;
                    Button btnCouponCode = (Button) ViewBindings.findChildViewById(view, id);
                        if (btnCouponCode == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.btnDone;
                    Button btnDone = (Button) ViewBindings.findChildViewById(view, id);
                        if (btnDone == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.btnInquireNow;
                    Button btnInquireNow = (Button) ViewBindings.findChildViewById(view, id);
                        if (btnInquireNow == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.btnLiveStreamNow;
                    Button btnLiveStreamNow = (Button) ViewBindings.findChildViewById(view, id);
                        if (btnLiveStreamNow == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.btnPurchaseLiveStream;
                    Button btnPurchaseLiveStream = (Button) ViewBindings.findChildViewById(view, id);
                        if (btnPurchaseLiveStream == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.btnRenewPlan;
                    Button btnRenewPlan = (Button) ViewBindings.findChildViewById(view, id);
                        if (btnRenewPlan == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.btnUpgradePlan;
                    Button btnUpgradePlan = (Button) ViewBindings.findChildViewById(view, id);
                        if (btnUpgradePlan == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.btnViewPlans;
                    Button btnViewPlans = (Button) ViewBindings.findChildViewById(view, id);
                        if (btnViewPlans == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.cardBulkPlanDetails;
                    CardView cardBulkPlanDetails = (CardView) ViewBindings.findChildViewById(view, id);
                        if (cardBulkPlanDetails == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.cardUnlimitedPlanDetails;
                    CardView cardUnlimitedPlanDetails = (CardView) ViewBindings.findChildViewById(view, id);
                        if (cardUnlimitedPlanDetails == null) {
                            break missingId;
                        }
                
                    // The cast here is to the imported CheckBox class. A view of another type
                    // under this id throws a ClassCastException, which is not turned into the
                    // missing-view message.
                    id = com.norvirex.norvirex.R.id.cbTerms;
                    CheckBox cbTerms = (CheckBox) ViewBindings.findChildViewById(view, id);
                        if (cbTerms == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.collapsingToolbar;
                    CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, id);
                        if (collapsingToolbar == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.imgMedia;
                    AppCompatImageView imgMedia = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (imgMedia == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.imgPlanDivider;
                    AppCompatImageView imgPlanDivider = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (imgPlanDivider == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.indicatorHowIntegrateSection;
                    CircleIndicator indicatorHowIntegrateSection = (CircleIndicator) ViewBindings.findChildViewById(view, id);
                        if (indicatorHowIntegrateSection == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.layCurrentPlan;
                    LinearLayout layCurrentPlan = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (layCurrentPlan == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.layLanding;
                    LinearLayout layLanding = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (layLanding == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.lnrCouponCode;
                    LinearLayout lnrCouponCode = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (lnrCouponCode == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.lnrCurrentPlanSection;
                    LinearLayout lnrCurrentPlanSection = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (lnrCurrentPlanSection == null) {
                            break missingId;
                        }
                
                    // This lookup casts to RelativeLayout. It must stay in step with the
                    // lnrGetSection field type, or the code will not compile.
                    id = com.norvirex.norvirex.R.id.lnrGetSection;
                    RelativeLayout lnrGetSection = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (lnrGetSection == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.lnrPlanSection;
                    LinearLayout lnrPlanSection = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (lnrPlanSection == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.lnrRenewSection;
                    LinearLayout lnrRenewSection = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (lnrRenewSection == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.lnrStickyHeader;
                    LinearLayout lnrStickyHeader = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (lnrStickyHeader == null) {
                            break missingId;
                        }
                
                    // The scroll container is checked like any other child. If it is absent, bind
                    // stops here and none of the later lookups run.
                    id = com.norvirex.norvirex.R.id.nestedScrollView;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                        if (nestedScrollView == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.pagerHowIntegrateSection;
                    WrapContentViewPager pagerHowIntegrateSection = (WrapContentViewPager) ViewBindings.findChildViewById(view, id);
                        if (pagerHowIntegrateSection == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.recyclerViewPlan;
                    RecyclerView recyclerViewPlan = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerViewPlan == null) {
                            break missingId;
                        }
                
                    // The only id taken from a library package's R class instead of the app's. If
                    // the layout gives its toolbar a different id, this lookup returns null and
                    // bind reports the toolbar as missing.
                    id = com.luck.picture.lib.R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                        if (toolbar == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.tvCouponText;
                    TextView tvCouponText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvCouponText == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.tvDesc;
                    TextView tvDesc = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvDesc == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.tvDescHowIntegrateSection;
                    TextView tvDescHowIntegrateSection = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvDescHowIntegrateSection == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.tvDescPlan;
                    TextView tvDescPlan = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvDescPlan == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.tvDescriptionRenew;
                    TextView tvDescriptionRenew = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvDescriptionRenew == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.tvEndDate;
                    TextView tvEndDate = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvEndDate == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.tvHeaderTitleCurrentPlan;
                    TextView tvHeaderTitleCurrentPlan = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvHeaderTitleCurrentPlan == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.tvHeaderTitleRenew;
                    TextView tvHeaderTitleRenew = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvHeaderTitleRenew == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.tvMainTitle;
                    TextView tvMainTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvMainTitle == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.tvNoteCurrentPlan;
                    TextView tvNoteCurrentPlan = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvNoteCurrentPlan == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.tvOfferNote;
                    TextView tvOfferNote = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvOfferNote == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.tvOr;
                    TextView tvOr = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvOr == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.tvPriceNote;
                    TextView tvPriceNote = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvPriceNote == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.tvRemainingMatches;
                    TextView tvRemainingMatches = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvRemainingMatches == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.tvStartDate;
                    TextView tvStartDate = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvStartDate == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.tvTermOfService;
                    TextView tvTermOfService = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvTermOfService == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.tvTitleCurrentPlan;
                    TextView tvTitleCurrentPlan = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvTitleCurrentPlan == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.tvTitleGetSection;
                    TextView tvTitleGetSection = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvTitleGetSection == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.tvTitleHowIntegrateSection;
                    TextView tvTitleHowIntegrateSection = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvTitleHowIntegrateSection == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.tvTitlePlan;
                    TextView tvTitlePlan = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvTitlePlan == null) {
                            break missingId;
                        }
                
                    id = com.norvirex.norvirex.R.id.tvWhatsAppNow;
                    TextView tvWhatsAppNow = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvWhatsAppNow == null) {
                            break missingId;
                        }
                
                    // This is the last lookup. Passing its check means all fifty-one child views
                    // were found and none of them is null.
                    id = com.norvirex.norvirex.R.id.viewPager;
                    WrapContentViewPager viewPager = (WrapContentViewPager) ViewBindings.findChildViewById(view, id);
                        // If viewPager alone is missing, control leaves the block with id still
                        // set to the viewPager id, and the message names viewPager.
                        if (viewPager == null) {
                            break missingId;
                        }
                
        // Reached only when no check broke out of the block. The root cast throws a
        // ClassCastException if view is not a CoordinatorLayout, and the arguments must follow the
        // constructor's parameter order.
        return new PlanLandingBinding((CoordinatorLayout) view,
                            animationView,
                            appBarLayout,
                            btnCouponCode,
                            btnDone,
                            btnInquireNow,
                            btnLiveStreamNow,
                            btnPurchaseLiveStream,
                            btnRenewPlan,
                            btnUpgradePlan,
                            btnViewPlans,
                            cardBulkPlanDetails,
                            cardUnlimitedPlanDetails,
                            cbTerms,
                            collapsingToolbar,
                            imgMedia,
                            imgPlanDivider,
                            indicatorHowIntegrateSection,
                            layCurrentPlan,
                            layLanding,
                            lnrCouponCode,
                            lnrCurrentPlanSection,
                            lnrGetSection,
                            lnrPlanSection,
                            lnrRenewSection,
                            lnrStickyHeader,
                            nestedScrollView,
                            pagerHowIntegrateSection,
                            recyclerViewPlan,
                            toolbar,
                            tvCouponText,
                            tvDesc,
                            tvDescHowIntegrateSection,
                            tvDescPlan,
                            tvDescriptionRenew,
                            tvEndDate,
                            tvHeaderTitleCurrentPlan,
                            tvHeaderTitleRenew,
                            tvMainTitle,
                            tvNoteCurrentPlan,
                            tvOfferNote,
                            tvOr,
                            tvPriceNote,
                            tvRemainingMatches,
                            tvStartDate,
                            tvTermOfService,
                            tvTitleCurrentPlan,
                            tvTitleGetSection,
                            tvTitleHowIntegrateSection,
                            tvTitlePlan,
                            tvWhatsAppNow,
                            viewPager);
        }
            // Runs only after a break, with id still holding the id whose lookup returned null.
            // getResourceName turns it into the "package:type/entry" form, so a missing tvOr is
            // reported as a name ending in ":id/tvOr" rather than as a bare number.
            String missingId = view.getResources().getResourceName(id);
            // The exception is unchecked, so callers need no try block. A layout that lacks a
            // required view fails as soon as bind runs, not later when a field is first used.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and without attaching. With a null parent, LayoutInflater cannot
     * build LayoutParams for the root from its layout_width and layout_height attributes, so the
     * caller must supply params when adding the view.
     */
    @NonNull
    public static PlanLandingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates to the three-argument form. Passing false means the null parent is never used
        // by the attach step.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When a parent is given, the inflater uses it to build LayoutParams for the root even though
     * attaching is left to the check below.
     */
    @NonNull
    public static PlanLandingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, so only the attachToParent check decides whether
        // the view is attached. Passing true would make inflate return the parent instead of the
        // inflated root, and bind would then search the wrong tree and cast the wrong view.
        View view = layoutInflater.inflate(com.norvirex.norvirex.R.layout.activity_score_ticker_landing_v1, parent, false);
        // With attachToParent true the caller must also pass a non-null parent, because addView is
        // called on it directly.
        if (attachToParent) {
            // The view is added before bind runs. If a required view is missing, the exception is
            // thrown after the incomplete tree is already a child of parent.
            parent.addView(view);
        }
        // bind receives the inflated root itself, not the parent. The root is a CoordinatorLayout
        // whenever the layout resource's top element is one, as the cast in bind requires.
        return bind(view);
    }
}
