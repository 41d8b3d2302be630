/*
 * Holds typed references to the views of the pro landing layout so callers can reach them without
 * their own id lookups. A caller gets an instance from inflate or inflateWithAttach, which inflate
 * R.layout.activity_pro_landing_screen, or from bind when the view tree already exists; both
 * inflate paths end in bind. bind looks up each view by id in a fixed order, stops at the first
 * one it cannot find and throws a NullPointerException naming that id, so a binding returned by
 * bind has every field filled. The no-internet section is kept as its own NoInternetBinding rather
 * than as a plain view, and getRoot hands back the CoordinatorLayout that bind received as its
 * root.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBindings;

/**
 * The class is final and its fields are public and final, and it has no behaviour beyond the three
 * static factories and getRoot. Any state such as text, visibility or adapters lives in the views
 * themselves, never in this object, so two bindings over the same tree would share that state
 * through the views.
 */
public final class ProLandingBinding {
  /**
   * This is the top of the tree. bind casts the rootView it was given to CoordinatorLayout and
   * stores it here, so this field and getRoot always return the same reference.
   */
  @NonNull
  public final CoordinatorLayout root;

  /**
   * Like every field here, it is set once in the constructor and cannot be reassigned, because it
   * is final. Nothing in this class checks it again after construction.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The type comes from com.norvirex.android.view, not android.widget, because of the imports
   * above. bind therefore requires the view under R.id.btnBecomePro to be assignable to that
   * custom type.
   */
  @NonNull
  public final Button btnBecomePro;

  @NonNull
  public final Button btnBottomUpgradePro;

  /**
   * This field is declared with the custom TextView type even though its name starts with btn. The
   * declared type, not the name, decides what bind requires of the view under
   * R.id.btnCancelSubscription.
   */
  @NonNull
  public final TextView btnCancelSubscription;

  @NonNull
  public final Button btnClaimTShirt;

  @NonNull
  public final Button btnFeedBackCardSubmit;

  @NonNull
  public final Button btnHeaderUpgrade;

  /**
   * This field is also typed as TextView rather than Button. bind assigns whatever view carries
   * R.id.btnHistory to this type.
   */
  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final Button btnLiveStreaming;

  @NonNull
  public final Button btnMyInsights;

  @NonNull
  public final Button btnRenew;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final CardView cardBecomePro;

  @NonNull
  public final CardView cardGroundInsights;

  @NonNull
  public final CardView cardMatchInsights;

  /**
   * cardMyInsight and cardMyInsights below are two separate fields, filled from two separate ids,
   * R.id.cardMyInsight and R.id.cardMyInsights. Removing either id from the layout makes bind fail
   * at that lookup, even if the other id is still present.
   */
  @NonNull
  public final CardView cardMyInsight;

  /**
   * Looked up right after cardMyInsight. If both ids were missing, only cardMyInsight would be
   * named in the exception, because bind stops at the first miss.
   */
  @NonNull
  public final CardView cardMyInsights;

  @NonNull
  public final CardView cardPartner;

  @NonNull
  public final CardView cardPlayerInsights;

  @NonNull
  public final CardView cardRenew;

  @NonNull
  public final CardView cardVelriLin;

  @NonNull
  public final CardView cardTournamentInsights;

  @NonNull
  public final CardView cardUpgrade;

  /**
   * This type comes from the Material components library, as does appBarLayout. The element under
   * R.id.collapsingToolbar must therefore be that exact class or a subclass of it.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * This is the only field declared with the custom EditText type. It is bound from
   * R.id.edtFeedBack and stored without any listener or initial text being set here.
   */
  @NonNull
  public final EditText edtFeedBack;

  @NonNull
  public final ImageView imgAdsFree;

  @NonNull
  public final ImageView imgBgGraphic;

  @NonNull
  public final ImageView imgClaimed;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final ImageView imgHighlights;

  @NonNull
  public final ImageView imgLiveStreaming;

  /**
   * Unlike the plain ImageView fields, this one is declared as the custom CircleImageView. A
   * layout element under R.id.imgPlayer that is only an ImageView would fail the assignment in
   * bind with a ClassCastException, not with the missing-id message.
   */
  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final ImageView imgPremiumIcon;

  /**
   * This field is typed as AppCompatImageView rather than plain ImageView. Under the same rule as
   * imgPlayer, the inflated element must be at least that class.
   */
  @NonNull
  public final AppCompatImageView imgProTypeTag;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivProTag;

  @NonNull
  public final LinearLayout layBilling;

  @NonNull
  public final LinearLayout layGoProCardPrice;

  /**
   * This field is not a view but a nested binding. bind creates it by passing the view under
   * R.id.layoutNoInternet to NoInternetBinding.bind, so its children are reached through this
   * object rather than by new lookups on root.
   */
  @NonNull
  public final NoInternetBinding layoutNoInternet;

  /**
   * lnrActivated and lnrExpired are two independent containers, each with its own id. This class
   * never shows, hides or links them; any such logic belongs to the caller.
   */
  @NonNull
  public final LinearLayout lnrActivated;

  @NonNull
  public final LinearLayout lnrBottomUpgradePro;

  @NonNull
  public final LinearLayout lnrCardAdsFree;

  @NonNull
  public final LinearLayout lnrCardClaimTShirt;

  @NonNull
  public final LinearLayout lnrCardHighlights;

  @NonNull
  public final LinearLayout lnrCardLimitedOffer;

  @NonNull
  public final LinearLayout lnrCardLiveStreaming;

  @NonNull
  public final LinearLayout lnrCardPartners;

  @NonNull
  public final LinearLayout lnrExpired;

  @NonNull
  public final LinearLayout lnrFirstRow;

  @NonNull
  public final LinearLayout lnrProButtons;

  @NonNull
  public final LinearLayout lnrProDateDetails;

  @NonNull
  public final LinearLayout lnrProLine;

  @NonNull
  public final LinearLayout lnrUserInfo;

  /**
   * The scroll container is stored like any other child. bind finds it by id beneath rootView, not
   * by its position in the tree.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The type is imported from com.norvirex.android.util, unlike the other custom widgets, which
   * come from com.norvirex.android.view.
   */
  @NonNull
  public final CircleIndicator pagerTshirtIndicator;

  @NonNull
  public final RelativeLayout rlHeaderPart;

  @NonNull
  public final RelativeLayout rlUserImage;

  /**
   * This field is declared as LinearLayout, while rlHeaderPart and rlUserImage are RelativeLayout.
   * The declared type is what bind enforces, whatever the prefix suggests.
   */
  @NonNull
  public final LinearLayout rltGoPro;

  @NonNull
  public final RelativeLayout rtlCricInsights;

  @NonNull
  public final RelativeLayout rtlFeedBackCard;

  /**
   * This is one of three RecyclerViews in the binding. None of them gets an adapter or layout
   * manager here, so whoever uses the binding must set both before items can appear.
   */
  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final RecyclerView rvLimitedOffers;

  @NonNull
  public final RecyclerView rvPartners;

  /**
   * This is the androidx.appcompat Toolbar. bind finds it under an id constant taken from another
   * library's R class rather than this app's R.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActivatedDate;

  @NonNull
  public final TextView tvActiveDevices;

  @NonNull
  public final TextView tvAdsFreeCardDesc;

  @NonNull
  public final TextView tvAdsFreeCardFooter;

  @NonNull
  public final TextView tvAdsFreeCardTitle;

  /**
   * This field is declared as the custom Button even though its name starts with tv. The same
   * holds for tvClaimTShirtCardUpgrade, tvHighlightseCardUpgrade, tvLimitedOfferUpgrade,
   * tvLiveStreamingCardUpgrade and tvPartnerCardUpgrade.
   */
  @NonNull
  public final Button tvAdsFreeCardUpgrade;

  @NonNull
  public final TextView tvBillingDate;

  @NonNull
  public final TextView tvCardCricInsightsDesc;

  @NonNull
  public final TextView tvCardCricInsightsTitle;

  @NonNull
  public final TextView tvCircleOverlayButton;

  @NonNull
  public final TextView tvClaimTShirtCardDesc;

  @NonNull
  public final TextView tvClaimTShirtCardFooter;

  @NonNull
  public final TextView tvClaimTShirtCardTitle;

  @NonNull
  public final Button tvClaimTShirtCardUpgrade;

  @NonNull
  public final TextView tvDeviceNote;

  @NonNull
  public final TextView tvEditFeedBack;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvFeedBackCardTitle;

  /**
   * tvGoProCardPrice1 and tvGoProCardPrice2 are separate views with separate ids, and likewise
   * tvGoProCardUnit1 and tvGoProCardUnit2. bind checks each of the four on its own.
   */
  @NonNull
  public final TextView tvGoProCardPrice1;

  @NonNull
  public final TextView tvGoProCardPrice2;

  @NonNull
  public final TextView tvGoProCardTitle;

  @NonNull
  public final TextView tvGoProCardUnit1;

  @NonNull
  public final TextView tvGoProCardUnit2;

  @NonNull
  public final TextView tvGroundInsights;

  @NonNull
  public final TextView tvHeaderRenew;

  @NonNull
  public final TextView tvHelpVideo;

  @NonNull
  public final TextView tvHighlightsCardDesc;

  @NonNull
  public final TextView tvHighlightsCardFooter;

  @NonNull
  public final TextView tvHighlightsCardTitle;

  /**
   * The field name is used exactly as it appears in R.id.tvHighlightseCardUpgrade. Renaming the
   * field without renaming the id would break the lookup in bind.
   */
  @NonNull
  public final Button tvHighlightseCardUpgrade;

  @NonNull
  public final TextView tvLimitedOfferCardTitle;

  @NonNull
  public final Button tvLimitedOfferUpgrade;

  @NonNull
  public final TextView tvLimitedOffersCardFooter;

  @NonNull
  public final TextView tvLiveStreamingCardDesc;

  @NonNull
  public final TextView tvLiveStreamingCardFooter;

  @NonNull
  public final TextView tvLiveStreamingCardTitle;

  @NonNull
  public final Button tvLiveStreamingCardUpgrade;

  @NonNull
  public final TextView tvMatchInsight;

  @NonNull
  public final TextView tvMyCricketProfile;

  @NonNull
  public final TextView tvMyInsights;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvPartnerCardDesc;

  @NonNull
  public final TextView tvPartnerCardFooter;

  @NonNull
  public final TextView tvPartnerCardTitle;

  @NonNull
  public final Button tvPartnerCardUpgrade;

  @NonNull
  public final TextView tvPlanActivatedOn;

  @NonNull
  public final TextView tvPlanExpiredOn;

  @NonNull
  public final TextView tvPlayerInsights;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvProCardDescription;

  @NonNull
  public final TextView tvRenewText;

  @NonNull
  public final TextView tvVelriLin;

  @NonNull
  public final TextView tvTournamentInsights;

  /**
   * This is the last field and also the last lookup in bind. A layout that lacks only this view
   * still runs every earlier lookup before it fails.
   */
  @NonNull
  public final ViewPager viewPagerTshirt;

  public ProLandingBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnBecomePro, @NonNull Button btnBottomUpgradePro,
      @NonNull TextView btnCancelSubscription, @NonNull Button btnClaimTShirt,
      @NonNull Button btnFeedBackCardSubmit, @NonNull Button btnHeaderUpgrade,
      @NonNull TextView btnHistory, @NonNull Button btnLiveStreaming, @NonNull Button btnMyInsights,
      @NonNull Button btnRenew, @NonNull Button btnUpgrade, @NonNull CardView cardBecomePro,
      @NonNull CardView cardGroundInsights, @NonNull CardView cardMatchInsights,
      @NonNull CardView cardMyInsight, @NonNull CardView cardMyInsights,
      @NonNull CardView cardPartner, @NonNull CardView cardPlayerInsights,
      @NonNull CardView cardRenew, @NonNull CardView cardVelriLin,
      @NonNull CardView cardTournamentInsights, @NonNull CardView cardUpgrade,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull EditText edtFeedBack,
      @NonNull ImageView imgAdsFree, @NonNull ImageView imgBgGraphic, @NonNull ImageView imgClaimed,
      @NonNull ImageView imgDivider, @NonNull ImageView imgHighlights,
      @NonNull ImageView imgLiveStreaming, @NonNull CircleImageView imgPlayer,
      @NonNull ImageView imgPremiumIcon, @NonNull AppCompatImageView imgProTypeTag,
      @NonNull ImageView ivCamera, @NonNull ImageView ivProTag, @NonNull LinearLayout layBilling,
      @NonNull LinearLayout layGoProCardPrice, @NonNull NoInternetBinding layoutNoInternet,
      @NonNull LinearLayout lnrActivated, @NonNull LinearLayout lnrBottomUpgradePro,
      @NonNull LinearLayout lnrCardAdsFree, @NonNull LinearLayout lnrCardClaimTShirt,
      @NonNull LinearLayout lnrCardHighlights, @NonNull LinearLayout lnrCardLimitedOffer,
      @NonNull LinearLayout lnrCardLiveStreaming, @NonNull LinearLayout lnrCardPartners,
      @NonNull LinearLayout lnrExpired, @NonNull LinearLayout lnrFirstRow,
      @NonNull LinearLayout lnrProButtons, @NonNull LinearLayout lnrProDateDetails,
      @NonNull LinearLayout lnrProLine, @NonNull LinearLayout lnrUserInfo,
      @NonNull NestedScrollView nestedScrollView, @NonNull CircleIndicator pagerTshirtIndicator,
      @NonNull RelativeLayout rlHeaderPart, @NonNull RelativeLayout rlUserImage,
      @NonNull LinearLayout rltGoPro, @NonNull RelativeLayout rtlCricInsights,
      @NonNull RelativeLayout rtlFeedBackCard, @NonNull RecyclerView rvDevices,
      @NonNull RecyclerView rvLimitedOffers, @NonNull RecyclerView rvPartners,
      @NonNull Toolbar toolbar, @NonNull TextView tvActivatedDate, @NonNull TextView tvActiveDevices,
      @NonNull TextView tvAdsFreeCardDesc, @NonNull TextView tvAdsFreeCardFooter,
      @NonNull TextView tvAdsFreeCardTitle, @NonNull Button tvAdsFreeCardUpgrade,
      @NonNull TextView tvBillingDate, @NonNull TextView tvCardCricInsightsDesc,
      @NonNull TextView tvCardCricInsightsTitle, @NonNull TextView tvCircleOverlayButton,
      @NonNull TextView tvClaimTShirtCardDesc, @NonNull TextView tvClaimTShirtCardFooter,
      @NonNull TextView tvClaimTShirtCardTitle, @NonNull Button tvClaimTShirtCardUpgrade,
      @NonNull TextView tvDeviceNote, @NonNull TextView tvEditFeedBack,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvFeedBack,
      @NonNull TextView tvFeedBackCardTitle, @NonNull TextView tvGoProCardPrice1,
      @NonNull TextView tvGoProCardPrice2, @NonNull TextView tvGoProCardTitle,
      @NonNull TextView tvGoProCardUnit1, @NonNull TextView tvGoProCardUnit2,
      @NonNull TextView tvGroundInsights, @NonNull TextView tvHeaderRenew,
      @NonNull TextView tvHelpVideo, @NonNull TextView tvHighlightsCardDesc,
      @NonNull TextView tvHighlightsCardFooter, @NonNull TextView tvHighlightsCardTitle,
      @NonNull Button tvHighlightseCardUpgrade, @NonNull TextView tvLimitedOfferCardTitle,
      @NonNull Button tvLimitedOfferUpgrade, @NonNull TextView tvLimitedOffersCardFooter,
      @NonNull TextView tvLiveStreamingCardDesc, @NonNull TextView tvLiveStreamingCardFooter,
      @NonNull TextView tvLiveStreamingCardTitle, @NonNull Button tvLiveStreamingCardUpgrade,
      @NonNull TextView tvMatchInsight, @NonNull TextView tvMyCricketProfile,
      @NonNull TextView tvMyInsights, @NonNull TextView tvOr, @NonNull TextView tvPartnerCardDesc,
      @NonNull TextView tvPartnerCardFooter, @NonNull TextView tvPartnerCardTitle,
      @NonNull Button tvPartnerCardUpgrade, @NonNull TextView tvPlanActivatedOn,
      @NonNull TextView tvPlanExpiredOn, @NonNull TextView tvPlayerInsights,
      @NonNull TextView tvPlayerName, @NonNull TextView tvProCardDescription,
      @NonNull TextView tvRenewText, @NonNull TextView tvVelriLin,
      @NonNull TextView tvTournamentInsights, @NonNull ViewPager viewPagerTshirt) {
    // The parameter is named rootView, while the field is named root. getRoot reads the field.
    this.root = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBecomePro = btnBecomePro;
    this.btnBottomUpgradePro = btnBottomUpgradePro;
    this.btnCancelSubscription = btnCancelSubscription;
    this.btnClaimTShirt = btnClaimTShirt;
    this.btnFeedBackCardSubmit = btnFeedBackCardSubmit;
    this.btnHeaderUpgrade = btnHeaderUpgrade;
    this.btnHistory = btnHistory;
    this.btnLiveStreaming = btnLiveStreaming;
    this.btnMyInsights = btnMyInsights;
    this.btnRenew = btnRenew;
    this.btnUpgrade = btnUpgrade;
    this.cardBecomePro = cardBecomePro;
    this.cardGroundInsights = cardGroundInsights;
    this.cardMatchInsights = cardMatchInsights;
    this.cardMyInsight = cardMyInsight;
    this.cardMyInsights = cardMyInsights;
    this.cardPartner = cardPartner;
    this.cardPlayerInsights = cardPlayerInsights;
    this.cardRenew = cardRenew;
    this.cardVelriLin = cardVelriLin;
    this.cardTournamentInsights = cardTournamentInsights;
    this.cardUpgrade = cardUpgrade;
    this.collapsingToolbar = collapsingToolbar;
    this.edtFeedBack = edtFeedBack;
    this.imgAdsFree = imgAdsFree;
    this.imgBgGraphic = imgBgGraphic;
    this.imgClaimed = imgClaimed;
    this.imgDivider = imgDivider;
    this.imgHighlights = imgHighlights;
    this.imgLiveStreaming = imgLiveStreaming;
    this.imgPlayer = imgPlayer;
    this.imgPremiumIcon = imgPremiumIcon;
    this.imgProTypeTag = imgProTypeTag;
    this.ivCamera = ivCamera;
    this.ivProTag = ivProTag;
    this.layBilling = layBilling;
    this.layGoProCardPrice = layGoProCardPrice;
    // What is stored here is the nested binding object built in bind, not the raw included view.
    this.layoutNoInternet = layoutNoInternet;
    this.lnrActivated = lnrActivated;
    this.lnrBottomUpgradePro = lnrBottomUpgradePro;
    this.lnrCardAdsFree = lnrCardAdsFree;
    this.lnrCardClaimTShirt = lnrCardClaimTShirt;
    this.lnrCardHighlights = lnrCardHighlights;
    this.lnrCardLimitedOffer = lnrCardLimitedOffer;
    this.lnrCardLiveStreaming = lnrCardLiveStreaming;
    this.lnrCardPartners = lnrCardPartners;
    this.lnrExpired = lnrExpired;
    this.lnrFirstRow = lnrFirstRow;
    this.lnrProButtons = lnrProButtons;
    this.lnrProDateDetails = lnrProDateDetails;
    this.lnrProLine = lnrProLine;
    this.lnrUserInfo = lnrUserInfo;
    this.nestedScrollView = nestedScrollView;
    this.pagerTshirtIndicator = pagerTshirtIndicator;
    this.rlHeaderPart = rlHeaderPart;
    this.rlUserImage = rlUserImage;
    this.rltGoPro = rltGoPro;
    this.rtlCricInsights = rtlCricInsights;
    this.rtlFeedBackCard = rtlFeedBackCard;
    this.rvDevices = rvDevices;
    this.rvLimitedOffers = rvLimitedOffers;
    this.rvPartners = rvPartners;
    this.toolbar = toolbar;
    this.tvActivatedDate = tvActivatedDate;
    this.tvActiveDevices = tvActiveDevices;
    this.tvAdsFreeCardDesc = tvAdsFreeCardDesc;
    this.tvAdsFreeCardFooter = tvAdsFreeCardFooter;
    this.tvAdsFreeCardTitle = tvAdsFreeCardTitle;
    this.tvAdsFreeCardUpgrade = tvAdsFreeCardUpgrade;
    this.tvBillingDate = tvBillingDate;
    this.tvCardCricInsightsDesc = tvCardCricInsightsDesc;
    this.tvCardCricInsightsTitle = tvCardCricInsightsTitle;
    this.tvCircleOverlayButton = tvCircleOverlayButton;
    this.tvClaimTShirtCardDesc = tvClaimTShirtCardDesc;
    this.tvClaimTShirtCardFooter = tvClaimTShirtCardFooter;
    this.tvClaimTShirtCardTitle = tvClaimTShirtCardTitle;
    this.tvClaimTShirtCardUpgrade = tvClaimTShirtCardUpgrade;
    this.tvDeviceNote = tvDeviceNote;
    this.tvEditFeedBack = tvEditFeedBack;
    this.tvExpiryDate = tvExpiryDate;
    this.tvFeedBack = tvFeedBack;
    this.tvFeedBackCardTitle = tvFeedBackCardTitle;
    this.tvGoProCardPrice1 = tvGoProCardPrice1;
    this.tvGoProCardPrice2 = tvGoProCardPrice2;
    this.tvGoProCardTitle = tvGoProCardTitle;
    this.tvGoProCardUnit1 = tvGoProCardUnit1;
    this.tvGoProCardUnit2 = tvGoProCardUnit2;
    this.tvGroundInsights = tvGroundInsights;
    this.tvHeaderRenew = tvHeaderRenew;
    this.tvHelpVideo = tvHelpVideo;
    this.tvHighlightsCardDesc = tvHighlightsCardDesc;
    this.tvHighlightsCardFooter = tvHighlightsCardFooter;
    this.tvHighlightsCardTitle = tvHighlightsCardTitle;
    this.tvHighlightseCardUpgrade = tvHighlightseCardUpgrade;
    this.tvLimitedOfferCardTitle = tvLimitedOfferCardTitle;
    this.tvLimitedOfferUpgrade = tvLimitedOfferUpgrade;
    this.tvLimitedOffersCardFooter = tvLimitedOffersCardFooter;
    this.tvLiveStreamingCardDesc = tvLiveStreamingCardDesc;
    this.tvLiveStreamingCardFooter = tvLiveStreamingCardFooter;
    this.tvLiveStreamingCardTitle = tvLiveStreamingCardTitle;
    this.tvLiveStreamingCardUpgrade = tvLiveStreamingCardUpgrade;
    this.tvMatchInsight = tvMatchInsight;
    this.tvMyCricketProfile = tvMyCricketProfile;
    this.tvMyInsights = tvMyInsights;
    this.tvOr = tvOr;
    this.tvPartnerCardDesc = tvPartnerCardDesc;
    this.tvPartnerCardFooter = tvPartnerCardFooter;
    this.tvPartnerCardTitle = tvPartnerCardTitle;
    this.tvPartnerCardUpgrade = tvPartnerCardUpgrade;
    this.tvPlanActivatedOn = tvPlanActivatedOn;
    this.tvPlanExpiredOn = tvPlanExpiredOn;
    this.tvPlayerInsights = tvPlayerInsights;
    this.tvPlayerName = tvPlayerName;
    this.tvProCardDescription = tvProCardDescription;
    this.tvRenewText = tvRenewText;
    this.tvVelriLin = tvVelriLin;
    this.tvTournamentInsights = tvTournamentInsights;
    this.viewPagerTshirt = viewPagerTshirt;
  }

  /**
   * This passes a null parent and false. With no parent, LayoutInflater cannot build layout params
   * for the layout's root, so the root element's layout_ attributes are dropped until the caller
   * adds the view to a container.
   */
  @NonNull
  public static ProLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithAttach(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null: the addView call below would otherwise
   * throw a NullPointerException. If attachToParent is false, parent may be null, and a non-null
   * parent only supplies layout params without attaching.
   */
  @NonNull
  public static ProLandingBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // Passing parent still lets the inflater build layout params for that root when parent is
    // non-null.
    View root = inflater.inflate(R.layout.activity_pro_landing_screen, parent, false);
    if (attachToParent) {
      // The view is attached manually after inflation. addView keeps the layout params that
      // inflate set from parent, so the root's layout_ attributes take effect.
      parent.addView(root);
    }
    // bind searches beneath root, not beneath parent. Views that parent already held are never
    // matched, even if they share an id with this layout.
    return bind(root);
  }

  /**
   * bind turns an existing tree into a binding. It succeeds only if all of the ids are found
   * beneath rootView with assignable types and rootView itself is a CoordinatorLayout; otherwise
   * it throws, and it never returns null.
   */
  @NonNull
  public static ProLandingBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that it still holds the id of the lookup that
    // failed after a break. The code that builds the exception message reads it there.
    int id;
    // The label marks the block that every break leaves. The block's only normal exit is the
    // return at its end, so reaching the statements after it means exactly one lookup returned
    // null.
    missingId: {
      // Each step follows the same pattern: set id first, then look up, then break on null.
      // Setting id before the lookup is what lets the error name the view that failed. For
      // example, if the layout lacked btnRenew, the lookups from appBarLayout through
      // btnMyInsights would succeed, id would become R.id.btnRenew, the lookup would return null
      // and the break would make the message end in id/btnRenew.
      id = R.id.appBarLayout;
      // findChildViewById is generic, so the cast to AppBarLayout happens at this assignment. A
      // view with the right id but an unrelated class throws ClassCastException here instead of
      // taking the break path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBecomePro;
      Button btnBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomePro == null) {
        break missingId;
      }

      id = R.id.btnBottomUpgradePro;
      Button btnBottomUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomUpgradePro == null) {
        break missingId;
      }

      id = R.id.btnCancelSubscription;
      // The result is assigned to the custom TextView type, matching the field. A Button here
      // would still be assignable only if that Button class extends this TextView class.
      TextView btnCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSubscription == null) {
        break missingId;
      }

      id = R.id.btnClaimTShirt;
      Button btnClaimTShirt = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimTShirt == null) {
        break missingId;
      }

      id = R.id.btnFeedBackCardSubmit;
      Button btnFeedBackCardSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedBackCardSubmit == null) {
        break missingId;
      }

      id = R.id.btnHeaderUpgrade;
      Button btnHeaderUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderUpgrade == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      TextView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnLiveStreaming;
      Button btnLiveStreaming = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveStreaming == null) {
        break missingId;
      }

      id = R.id.btnMyInsights;
      Button btnMyInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnMyInsights == null) {
        break missingId;
      }

      id = R.id.btnRenew;
      Button btnRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.cardBecomePro;
      CardView cardBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (cardBecomePro == null) {
        break missingId;
      }

      id = R.id.cardGroundInsights;
      CardView cardGroundInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardGroundInsights == null) {
        break missingId;
      }

      id = R.id.cardMatchInsights;
      CardView cardMatchInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardMatchInsights == null) {
        break missingId;
      }

      id = R.id.cardMyInsight;
      CardView cardMyInsight = ViewBindings.findChildViewById(rootView, id);
      if (cardMyInsight == null) {
        break missingId;
      }

      id = R.id.cardMyInsights;
      CardView cardMyInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardMyInsights == null) {
        break missingId;
      }

      id = R.id.cardPartner;
      CardView cardPartner = ViewBindings.findChildViewById(rootView, id);
      if (cardPartner == null) {
        break missingId;
      }

      id = R.id.cardPlayerInsights;
      CardView cardPlayerInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerInsights == null) {
        break missingId;
      }

      id = R.id.cardRenew;
      CardView cardRenew = ViewBindings.findChildViewById(rootView, id);
      if (cardRenew == null) {
        break missingId;
      }

      id = R.id.cardVelriLin;
      CardView cardVelriLin = ViewBindings.findChildViewById(rootView, id);
      if (cardVelriLin == null) {
        break missingId;
      }

      id = R.id.cardTournamentInsights;
      CardView cardTournamentInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardTournamentInsights == null) {
        break missingId;
      }

      id = R.id.cardUpgrade;
      CardView cardUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgrade == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.edtFeedBack;
      EditText edtFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedBack == null) {
        break missingId;
      }

      id = R.id.imgAdsFree;
      ImageView imgAdsFree = ViewBindings.findChildViewById(rootView, id);
      if (imgAdsFree == null) {
        break missingId;
      }

      id = R.id.imgBgGraphic;
      ImageView imgBgGraphic = ViewBindings.findChildViewById(rootView, id);
      if (imgBgGraphic == null) {
        break missingId;
      }

      id = R.id.imgClaimed;
      ImageView imgClaimed = ViewBindings.findChildViewById(rootView, id);
      if (imgClaimed == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgHighlights;
      ImageView imgHighlights = ViewBindings.findChildViewById(rootView, id);
      if (imgHighlights == null) {
        break missingId;
      }

      id = R.id.imgLiveStreaming;
      ImageView imgLiveStreaming = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveStreaming == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      // The cast to CircleImageView happens at this assignment. It is the first lookup where the
      // required type is narrower than a standard Android image view.
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.imgPremiumIcon;
      ImageView imgPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPremiumIcon == null) {
        break missingId;
      }

      id = R.id.imgProTypeTag;
      // The view must be an AppCompatImageView or a subclass of it. A plain ImageView found under
      // this id would fail with ClassCastException at this assignment.
      AppCompatImageView imgProTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (imgProTypeTag == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivProTag;
      ImageView ivProTag = ViewBindings.findChildViewById(rootView, id);
      if (ivProTag == null) {
        break missingId;
      }

      id = R.id.layBilling;
      LinearLayout layBilling = ViewBindings.findChildViewById(rootView, id);
      if (layBilling == null) {
        break missingId;
      }

      id = R.id.layGoProCardPrice;
      LinearLayout layGoProCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (layGoProCardPrice == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // This lookup is typed as plain View because only the view's presence is checked here. What
      // the included view must contain is left to NoInternetBinding.bind.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups. If a later view is missing,
      // this object is simply dropped when the exception is thrown, and nothing is partly stored.
      NoInternetBinding binding_layoutNoInternet = NoInternetBinding.bind(layoutNoInternet);

      id = R.id.lnrActivated;
      LinearLayout lnrActivated = ViewBindings.findChildViewById(rootView, id);
      if (lnrActivated == null) {
        break missingId;
      }

      id = R.id.lnrBottomUpgradePro;
      LinearLayout lnrBottomUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottomUpgradePro == null) {
        break missingId;
      }

      id = R.id.lnrCardAdsFree;
      LinearLayout lnrCardAdsFree = ViewBindings.findChildViewById(rootView, id);
      if (lnrCardAdsFree == null) {
        break missingId;
      }

      id = R.id.lnrCardClaimTShirt;
      LinearLayout lnrCardClaimTShirt = ViewBindings.findChildViewById(rootView, id);
      if (lnrCardClaimTShirt == null) {
        break missingId;
      }

      id = R.id.lnrCardHighlights;
      LinearLayout lnrCardHighlights = ViewBindings.findChildViewById(rootView, id);
      if (lnrCardHighlights == null) {
        break missingId;
      }

      id = R.id.lnrCardLimitedOffer;
      LinearLayout lnrCardLimitedOffer = ViewBindings.findChildViewById(rootView, id);
      if (lnrCardLimitedOffer == null) {
        break missingId;
      }

      id = R.id.lnrCardLiveStreaming;
      LinearLayout lnrCardLiveStreaming = ViewBindings.findChildViewById(rootView, id);
      if (lnrCardLiveStreaming == null) {
        break missingId;
      }

      id = R.id.lnrCardPartners;
      LinearLayout lnrCardPartners = ViewBindings.findChildViewById(rootView, id);
      if (lnrCardPartners == null) {
        break missingId;
      }

      id = R.id.lnrExpired;
      LinearLayout lnrExpired = ViewBindings.findChildViewById(rootView, id);
      if (lnrExpired == null) {
        break missingId;
      }

      id = R.id.lnrFirstRow;
      LinearLayout lnrFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (lnrFirstRow == null) {
        break missingId;
      }

      id = R.id.lnrProButtons;
      LinearLayout lnrProButtons = ViewBindings.findChildViewById(rootView, id);
      if (lnrProButtons == null) {
        break missingId;
      }

      id = R.id.lnrProDateDetails;
      LinearLayout lnrProDateDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrProDateDetails == null) {
        break missingId;
      }

      id = R.id.lnrProLine;
      LinearLayout lnrProLine = ViewBindings.findChildViewById(rootView, id);
      if (lnrProLine == null) {
        break missingId;
      }

      id = R.id.lnrUserInfo;
      LinearLayout lnrUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrUserInfo == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pagerTshirtIndicator;
      CircleIndicator pagerTshirtIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerTshirtIndicator == null) {
        break missingId;
      }

      id = R.id.rlHeaderPart;
      RelativeLayout rlHeaderPart = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderPart == null) {
        break missingId;
      }

      id = R.id.rlUserImage;
      RelativeLayout rlUserImage = ViewBindings.findChildViewById(rootView, id);
      if (rlUserImage == null) {
        break missingId;
      }

      id = R.id.rltGoPro;
      // The lookup uses LinearLayout to match the field declared above, so the layout element
      // under R.id.rltGoPro must be a LinearLayout.
      LinearLayout rltGoPro = ViewBindings.findChildViewById(rootView, id);
      if (rltGoPro == null) {
        break missingId;
      }

      id = R.id.rtlCricInsights;
      RelativeLayout rtlCricInsights = ViewBindings.findChildViewById(rootView, id);
      if (rtlCricInsights == null) {
        break missingId;
      }

      id = R.id.rtlFeedBackCard;
      RelativeLayout rtlFeedBackCard = ViewBindings.findChildViewById(rootView, id);
      if (rtlFeedBackCard == null) {
        break missingId;
      }

      id = R.id.rvDevices;
      // All three RecyclerView lookups run one after another. The first of them that is missing is
      // the one named in the error.
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.rvLimitedOffers;
      RecyclerView rvLimitedOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvLimitedOffers == null) {
        break missingId;
      }

      id = R.id.rvPartners;
      RecyclerView rvPartners = ViewBindings.findChildViewById(rootView, id);
      if (rvPartners == null) {
        break missingId;
      }

      // The toolbar id comes from the picture selector library's resources
      id = com.luck.picture.lib.R.id.toolbar;
      // If this lookup fails, the error message names the resource behind the library's id
      // constant, because getResourceName resolves whatever integer id holds at that point.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvActivatedDate;
      TextView tvActivatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivatedDate == null) {
        break missingId;
      }

      id = R.id.tvActiveDevices;
      TextView tvActiveDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveDevices == null) {
        break missingId;
      }

      id = R.id.tvAdsFreeCardDesc;
      TextView tvAdsFreeCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsFreeCardDesc == null) {
        break missingId;
      }

      id = R.id.tvAdsFreeCardFooter;
      TextView tvAdsFreeCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsFreeCardFooter == null) {
        break missingId;
      }

      id = R.id.tvAdsFreeCardTitle;
      TextView tvAdsFreeCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsFreeCardTitle == null) {
        break missingId;
      }

      id = R.id.tvAdsFreeCardUpgrade;
      // The view is assigned to Button despite the tv prefix. A TextView under this id would fail
      // here with ClassCastException if the custom TextView is not a subtype of that Button.
      Button tvAdsFreeCardUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsFreeCardUpgrade == null) {
        break missingId;
      }

      id = R.id.tvBillingDate;
      TextView tvBillingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingDate == null) {
        break missingId;
      }

      id = R.id.tvCardCricInsightsDesc;
      TextView tvCardCricInsightsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCricInsightsDesc == null) {
        break missingId;
      }

      id = R.id.tvCardCricInsightsTitle;
      TextView tvCardCricInsightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCricInsightsTitle == null) {
        break missingId;
      }

      id = R.id.tvCircleOverlayButton;
      TextView tvCircleOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleOverlayButton == null) {
        break missingId;
      }

      id = R.id.tvClaimTShirtCardDesc;
      TextView tvClaimTShirtCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimTShirtCardDesc == null) {
        break missingId;
      }

      id = R.id.tvClaimTShirtCardFooter;
      TextView tvClaimTShirtCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimTShirtCardFooter == null) {
        break missingId;
      }

      id = R.id.tvClaimTShirtCardTitle;
      TextView tvClaimTShirtCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimTShirtCardTitle == null) {
        break missingId;
      }

      id = R.id.tvClaimTShirtCardUpgrade;
      Button tvClaimTShirtCardUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimTShirtCardUpgrade == null) {
        break missingId;
      }

      id = R.id.tvDeviceNote;
      TextView tvDeviceNote = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNote == null) {
        break missingId;
      }

      id = R.id.tvEditFeedBack;
      TextView tvEditFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvEditFeedBack == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvFeedBack;
      TextView tvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tvFeedBackCardTitle;
      TextView tvFeedBackCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBackCardTitle == null) {
        break missingId;
      }

      id = R.id.tvGoProCardPrice1;
      TextView tvGoProCardPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardPrice1 == null) {
        break missingId;
      }

      id = R.id.tvGoProCardPrice2;
      TextView tvGoProCardPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardPrice2 == null) {
        break missingId;
      }

      id = R.id.tvGoProCardTitle;
      TextView tvGoProCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardTitle == null) {
        break missingId;
      }

      id = R.id.tvGoProCardUnit1;
      TextView tvGoProCardUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardUnit1 == null) {
        break missingId;
      }

      id = R.id.tvGoProCardUnit2;
      TextView tvGoProCardUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardUnit2 == null) {
        break missingId;
      }

      id = R.id.tvGroundInsights;
      TextView tvGroundInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsights == null) {
        break missingId;
      }

      id = R.id.tvHeaderRenew;
      TextView tvHeaderRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderRenew == null) {
        break missingId;
      }

      id = R.id.tvHelpVideo;
      TextView tvHelpVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpVideo == null) {
        break missingId;
      }

      id = R.id.tvHighlightsCardDesc;
      TextView tvHighlightsCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightsCardDesc == null) {
        break missingId;
      }

      id = R.id.tvHighlightsCardFooter;
      TextView tvHighlightsCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightsCardFooter == null) {
        break missingId;
      }

      id = R.id.tvHighlightsCardTitle;
      TextView tvHighlightsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightsCardTitle == null) {
        break missingId;
      }

      id = R.id.tvHighlightseCardUpgrade;
      // The resource name keeps the same spelling as the field. Both the id and the field must
      // change together.
      Button tvHighlightseCardUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightseCardUpgrade == null) {
        break missingId;
      }

      id = R.id.tvLimitedOfferCardTitle;
      TextView tvLimitedOfferCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedOfferCardTitle == null) {
        break missingId;
      }

      id = R.id.tvLimitedOfferUpgrade;
      Button tvLimitedOfferUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedOfferUpgrade == null) {
        break missingId;
      }

      id = R.id.tvLimitedOffersCardFooter;
      TextView tvLimitedOffersCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedOffersCardFooter == null) {
        break missingId;
      }

      id = R.id.tvLiveStreamingCardDesc;
      TextView tvLiveStreamingCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreamingCardDesc == null) {
        break missingId;
      }

      id = R.id.tvLiveStreamingCardFooter;
      TextView tvLiveStreamingCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreamingCardFooter == null) {
        break missingId;
      }

      id = R.id.tvLiveStreamingCardTitle;
      TextView tvLiveStreamingCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreamingCardTitle == null) {
        break missingId;
      }

      id = R.id.tvLiveStreamingCardUpgrade;
      Button tvLiveStreamingCardUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreamingCardUpgrade == null) {
        break missingId;
      }

      id = R.id.tvMatchInsight;
      TextView tvMatchInsight = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchInsight == null) {
        break missingId;
      }

      id = R.id.tvMyCricketProfile;
      TextView tvMyCricketProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCricketProfile == null) {
        break missingId;
      }

      id = R.id.tvMyInsights;
      TextView tvMyInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInsights == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvPartnerCardDesc;
      TextView tvPartnerCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerCardDesc == null) {
        break missingId;
      }

      id = R.id.tvPartnerCardFooter;
      TextView tvPartnerCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerCardFooter == null) {
        break missingId;
      }

      id = R.id.tvPartnerCardTitle;
      TextView tvPartnerCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerCardTitle == null) {
        break missingId;
      }

      id = R.id.tvPartnerCardUpgrade;
      Button tvPartnerCardUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerCardUpgrade == null) {
        break missingId;
      }

      id = R.id.tvPlanActivatedOn;
      TextView tvPlanActivatedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanActivatedOn == null) {
        break missingId;
      }

      id = R.id.tvPlanExpiredOn;
      TextView tvPlanExpiredOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanExpiredOn == null) {
        break missingId;
      }

      id = R.id.tvPlayerInsights;
      TextView tvPlayerInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerInsights == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvProCardDescription;
      TextView tvProCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProCardDescription == null) {
        break missingId;
      }

      id = R.id.tvRenewText;
      TextView tvRenewText = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewText == null) {
        break missingId;
      }

      id = R.id.tvVelriLin;
      TextView tvVelriLin = ViewBindings.findChildViewById(rootView, id);
      if (tvVelriLin == null) {
        break missingId;
      }

      id = R.id.tvTournamentInsights;
      TextView tvTournamentInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentInsights == null) {
        break missingId;
      }

      id = R.id.viewPagerTshirt;
      // This is the final lookup. Once it passes, every local needed by the constructor is
      // non-null.
      ViewPager viewPagerTshirt = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTshirt == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all lookups have succeeded. A root of
      // another type therefore throws ClassCastException here rather than the missing-id error.
      // The arguments follow the constructor's parameter order, with binding_layoutNoInternet in
      // the NoInternetBinding slot.
      return new ProLandingBinding((CoordinatorLayout) rootView, appBarLayout, btnBecomePro,
          btnBottomUpgradePro, btnCancelSubscription, btnClaimTShirt, btnFeedBackCardSubmit,
          btnHeaderUpgrade, btnHistory, btnLiveStreaming, btnMyInsights, btnRenew, btnUpgrade,
          cardBecomePro, cardGroundInsights, cardMatchInsights, cardMyInsight, cardMyInsights,
          cardPartner, cardPlayerInsights, cardRenew, cardVelriLin, cardTournamentInsights,
          cardUpgrade, collapsingToolbar, edtFeedBack, imgAdsFree, imgBgGraphic, imgClaimed,
          imgDivider, imgHighlights, imgLiveStreaming, imgPlayer, imgPremiumIcon, imgProTypeTag,
          ivCamera, ivProTag, layBilling, layGoProCardPrice, binding_layoutNoInternet, lnrActivated,
          lnrBottomUpgradePro, lnrCardAdsFree, lnrCardClaimTShirt, lnrCardHighlights,
          lnrCardLimitedOffer, lnrCardLiveStreaming, lnrCardPartners, lnrExpired, lnrFirstRow,
          lnrProButtons, lnrProDateDetails, lnrProLine, lnrUserInfo, nestedScrollView,
          pagerTshirtIndicator, rlHeaderPart, rlUserImage, rltGoPro, rtlCricInsights,
          rtlFeedBackCard, rvDevices, rvLimitedOffers, rvPartners, toolbar, tvActivatedDate,
          tvActiveDevices, tvAdsFreeCardDesc, tvAdsFreeCardFooter, tvAdsFreeCardTitle,
          tvAdsFreeCardUpgrade, tvBillingDate, tvCardCricInsightsDesc, tvCardCricInsightsTitle,
          tvCircleOverlayButton, tvClaimTShirtCardDesc, tvClaimTShirtCardFooter,
          tvClaimTShirtCardTitle, tvClaimTShirtCardUpgrade, tvDeviceNote, tvEditFeedBack,
          tvExpiryDate, tvFeedBack, tvFeedBackCardTitle, tvGoProCardPrice1, tvGoProCardPrice2,
          tvGoProCardTitle, tvGoProCardUnit1, tvGoProCardUnit2, tvGroundInsights, tvHeaderRenew,
          tvHelpVideo, tvHighlightsCardDesc, tvHighlightsCardFooter, tvHighlightsCardTitle,
          tvHighlightseCardUpgrade, tvLimitedOfferCardTitle, tvLimitedOfferUpgrade,
          tvLimitedOffersCardFooter, tvLiveStreamingCardDesc, tvLiveStreamingCardFooter,
          tvLiveStreamingCardTitle, tvLiveStreamingCardUpgrade, tvMatchInsight, tvMyCricketProfile,
          tvMyInsights, tvOr, tvPartnerCardDesc, tvPartnerCardFooter, tvPartnerCardTitle,
          tvPartnerCardUpgrade, tvPlanActivatedOn, tvPlanExpiredOn, tvPlayerInsights, tvPlayerName,
          tvProCardDescription, tvRenewText, tvVelriLin, tvTournamentInsights, viewPagerTshirt);
    }
    // This line is reached only through a break. The String local shares the label's name, but
    // Java keeps labels and variables in separate namespaces. getResourceName returns the
    // package:type/entry form and throws Resources.NotFoundException if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the resolved name after the fixed prefix. Because
    // bind either returns a full binding or throws, callers never need to check its result for
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * getRoot returns the stored root field, so repeated calls give the same CoordinatorLayout and
   * never run a new lookup.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }
}
