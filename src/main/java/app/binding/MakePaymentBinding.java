/*
 * Holds typed references to the views of the activity_make_payment_alternate_payment layout, so
 * callers can reach each view without looking it up by id. A caller either inflates the layout
 * through one of the two inflate methods, both of which end in bind, or passes an already inflated
 * root to bind directly. bind looks up each required view under the root in a fixed order and
 * wraps the four included layouts in their own binding classes. It then hands everything to the
 * constructor, which also fetches four offer views itself. If a required view is absent, bind
 * stops at the first one and throws instead of returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.tenbis.library.views.CompactCreditCardInput;

/**
 * All fields are final and set once in the constructor, so a binding keeps pointing at the views
 * of the tree it was built from; inflating again produces a new binding rather than updating this
 * one.
 */
public final class MakePaymentBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind casts the root it receives to
   * RelativeLayout, so a layout whose root is another view type fails there with a
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Button, CheckBox, EditText and TextView here are the imported custom classes, not the
   * android.widget ones, so the layout must declare these classes or subclasses of them, or the
   * typed lookups in bind fail with a ClassCastException.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnMakeCreditDebitCardPayment;

  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final CheckBox cbIsCardSubscription;

  @NonNull
  public final CheckBox cbIsUPISubscription;

  /**
   * Card entry widget from an outside library; bind only confirms that a view with this id exists
   * and has this type.
   */
  @NonNull
  public final CompactCreditCardInput compactCardInput;

  @NonNull
  public final EditText edtCardHolderName;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final EditText edtPromoCode;

  @NonNull
  public final AppCompatImageView ivPlanIcon;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * This field and the next three hold binding objects, not views: bind finds each included root
   * by id and passes it to that binding's own bind, so views inside an include are reached through
   * the nested binding's fields.
   */
  @NonNull
  public final SharePreviewBinding layoutClaimTShirt;

  @NonNull
  public final SuccessStepsBinding layoutDownloadChApp;

  @NonNull
  public final PaymentStatusBinding layoutPaymentStatus;

  @NonNull
  public final PaymentSuccessBinding layoutProPurchase;

  @NonNull
  public final LinearLayout lnrAppliedPromoCode;

  @NonNull
  public final LinearLayout lnrApplyPromoCode;

  @NonNull
  public final LinearLayout lnrCreditDebitCard;

  @NonNull
  public final LinearLayout lnrCreditDebitCardDetails;

  @NonNull
  public final LinearLayout lnrEmail;

  @NonNull
  public final LinearLayout lnrGooglePlay;

  @NonNull
  public final LinearLayout lnrMobile;

  @NonNull
  public final LinearLayout lnrNetBanking;

  @NonNull
  public final LinearLayout lnrPayment;

  @NonNull
  public final LinearLayout lnrPlanDetails;

  @NonNull
  public final LinearLayout lnrUPIOptions;

  @NonNull
  public final LinearLayout lnrWallets;

  /**
   * Guaranteed present once bind succeeds; nothing in this class loads content into it or
   * configures it.
   */
  @NonNull
  public final WebView paymentWebView;

  /**
   * The four RecyclerViews are only located here; each shows no rows until an adapter and a layout
   * manager are set on it elsewhere.
   */
  @NonNull
  public final RecyclerView recyclerViewActiveOffers;

  @NonNull
  public final RecyclerView recyclerViewPlanFeatures;

  @NonNull
  public final RecyclerView recyclerViewUPIOptions;

  @NonNull
  public final RecyclerView recyclerViewWallets;

  @NonNull
  public final RelativeLayout rtlCardSubscription;

  @NonNull
  public final RelativeLayout rtlUPISubscription;

  /**
   * bind looks this view up with an id constant from a different R class than most other views, so
   * the layout must give the scroll view that same id value.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActiveOffer;

  @NonNull
  public final TextView tvAppliedPromoCode;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvChangePlan;

  @NonNull
  public final TextView tvCreditDebitCards;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvGooglePlay;

  @NonNull
  public final TextView tvNetBanking;

  @NonNull
  public final TextView tvPlanDetailsTitle;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanNote;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvPricePlanText;

  @NonNull
  public final TextView tvProductId;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvUpi;

  @NonNull
  public final TextView tvWallets;

  /** The two offers shown above the promo code, each a check box in its own row. */
  @NonNull
  public final LinearLayout layOfferPrimary;

  /**
   * This field and the other three offer fields are not constructor parameters; the constructor
   * fills them itself after all passed-in fields are assigned.
   */
  @NonNull
  public final CheckBox cbOfferPrimary;

  @NonNull
  public final LinearLayout layOfferSecondary;

  @NonNull
  public final CheckBox cbOfferSecondary;

  /**
   * Only stores references and does no checking of the passed-in views, so it is normally reached
   * through bind, which supplies only views it has found. Many neighbouring parameters share a
   * type, so swapping two arguments would still compile and silently wire the wrong view to a
   * field; the argument order must match this list exactly.
   */
  public MakePaymentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnMakeCreditDebitCardPayment, @NonNull Button btnPayNow,
      @NonNull CheckBox cbIsCardSubscription, @NonNull CheckBox cbIsUPISubscription,
      @NonNull CompactCreditCardInput compactCardInput, @NonNull EditText edtCardHolderName,
      @NonNull EditText edtEmail, @NonNull EditText edtMobile, @NonNull EditText edtPromoCode,
      @NonNull AppCompatImageView ivPlanIcon, @NonNull LinearLayout layBottom,
      @NonNull SharePreviewBinding layoutClaimTShirt,
      @NonNull SuccessStepsBinding layoutDownloadChApp,
      @NonNull PaymentStatusBinding layoutPaymentStatus,
      @NonNull PaymentSuccessBinding layoutProPurchase,
      @NonNull LinearLayout lnrAppliedPromoCode, @NonNull LinearLayout lnrApplyPromoCode,
      @NonNull LinearLayout lnrCreditDebitCard, @NonNull LinearLayout lnrCreditDebitCardDetails,
      @NonNull LinearLayout lnrEmail, @NonNull LinearLayout lnrGooglePlay,
      @NonNull LinearLayout lnrMobile, @NonNull LinearLayout lnrNetBanking,
      @NonNull LinearLayout lnrPayment, @NonNull LinearLayout lnrPlanDetails,
      @NonNull LinearLayout lnrUPIOptions, @NonNull LinearLayout lnrWallets,
      @NonNull WebView paymentWebView, @NonNull RecyclerView recyclerViewActiveOffers,
      @NonNull RecyclerView recyclerViewPlanFeatures,
      @NonNull RecyclerView recyclerViewUPIOptions, @NonNull RecyclerView recyclerViewWallets,
      @NonNull RelativeLayout rtlCardSubscription, @NonNull RelativeLayout rtlUPISubscription,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull TextView tvActiveOffer, @NonNull TextView tvAppliedPromoCode,
      @NonNull TextView tvApply, @NonNull TextView tvChangePlan,
      @NonNull TextView tvCreditDebitCards, @NonNull TextView tvFinalPrice,
      @NonNull TextView tvGooglePlay, @NonNull TextView tvNetBanking,
      @NonNull TextView tvPlanDetailsTitle, @NonNull TextView tvPlanName,
      @NonNull TextView tvPlanNote, @NonNull TextView tvPrice, @NonNull TextView tvPriceDesc,
      @NonNull TextView tvPricePlanText, @NonNull TextView tvProductId,
      @NonNull TextView tvRemove, @NonNull TextView tvUpi, @NonNull TextView tvWallets) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMakeCreditDebitCardPayment = btnMakeCreditDebitCardPayment;
    this.btnPayNow = btnPayNow;
    this.cbIsCardSubscription = cbIsCardSubscription;
    this.cbIsUPISubscription = cbIsUPISubscription;
    this.compactCardInput = compactCardInput;
    this.edtCardHolderName = edtCardHolderName;
    this.edtEmail = edtEmail;
    this.edtMobile = edtMobile;
    this.edtPromoCode = edtPromoCode;
    this.ivPlanIcon = ivPlanIcon;
    this.layBottom = layBottom;
    this.layoutClaimTShirt = layoutClaimTShirt;
    this.layoutDownloadChApp = layoutDownloadChApp;
    this.layoutPaymentStatus = layoutPaymentStatus;
    this.layoutProPurchase = layoutProPurchase;
    this.lnrAppliedPromoCode = lnrAppliedPromoCode;
    this.lnrApplyPromoCode = lnrApplyPromoCode;
    this.lnrCreditDebitCard = lnrCreditDebitCard;
    this.lnrCreditDebitCardDetails = lnrCreditDebitCardDetails;
    this.lnrEmail = lnrEmail;
    this.lnrGooglePlay = lnrGooglePlay;
    this.lnrMobile = lnrMobile;
    this.lnrNetBanking = lnrNetBanking;
    this.lnrPayment = lnrPayment;
    this.lnrPlanDetails = lnrPlanDetails;
    this.lnrUPIOptions = lnrUPIOptions;
    this.lnrWallets = lnrWallets;
    this.paymentWebView = paymentWebView;
    this.recyclerViewActiveOffers = recyclerViewActiveOffers;
    this.recyclerViewPlanFeatures = recyclerViewPlanFeatures;
    this.recyclerViewUPIOptions = recyclerViewUPIOptions;
    this.recyclerViewWallets = recyclerViewWallets;
    this.rtlCardSubscription = rtlCardSubscription;
    this.rtlUPISubscription = rtlUPISubscription;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvActiveOffer = tvActiveOffer;
    this.tvAppliedPromoCode = tvAppliedPromoCode;
    this.tvApply = tvApply;
    this.tvChangePlan = tvChangePlan;
    this.tvCreditDebitCards = tvCreditDebitCards;
    this.tvFinalPrice = tvFinalPrice;
    this.tvGooglePlay = tvGooglePlay;
    this.tvNetBanking = tvNetBanking;
    this.tvPlanDetailsTitle = tvPlanDetailsTitle;
    this.tvPlanName = tvPlanName;
    this.tvPlanNote = tvPlanNote;
    this.tvPrice = tvPrice;
    this.tvPriceDesc = tvPriceDesc;
    this.tvPricePlanText = tvPricePlanText;
    this.tvProductId = tvProductId;
    this.tvRemove = tvRemove;
    this.tvUpi = tvUpi;
    this.tvWallets = tvWallets;
    // Unlike the views above, these come from View.findViewById on rootView, which tests the root
    // itself before its descendants; bind's labelled lookup block does not include these ids.
    this.layOfferPrimary = rootView.findViewById(R.id.layOfferPrimary);
    this.cbOfferPrimary = rootView.findViewById(R.id.cbOfferPrimary);
    this.layOfferSecondary = rootView.findViewById(R.id.layOfferSecondary);
    this.cbOfferSecondary = rootView.findViewById(R.id.cbOfferSecondary);
  }

  /**
   * Returns the exact RelativeLayout that bind received, the top of the tree every field belongs
   * to; this is the view to place on screen, for example with Activity.setContentView.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent by passing null and false, so the root's layout_ attributes are not
   * resolved against any container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static MakePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it; the returned binding's root
   * is always the layout's own top view.
   */
  @NonNull
  public static MakePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params during
    // inflation. LayoutInflater returns the parent instead of the inflated view when it attaches,
    // and bind needs the inflated view.
    View root = inflater.inflate(R.layout.activity_make_payment_alternate_payment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so if a required view is missing, the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves each required view under rootView in field order and returns a binding only when all
   * are found. Example: if the layout lacks btnPayNow, the btnCancel and
   * btnMakeCreditDebitCardPayment lookups succeed, id is left as R.id.btnPayNow, the break skips
   * every later lookup, and the exception names that id.
   */
  @NonNull
  public static MakePaymentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed, which the code after the block turns into a readable name.
    int id;
    // Every failed lookup breaks out of this block, and the block itself ends in a return, so the
    // code after it runs only when some view was not found.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type on assignment, so a view of another class under this id fails
      // with a ClassCastException here rather than with the missing-view error.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnMakeCreditDebitCardPayment;
      Button btnMakeCreditDebitCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeCreditDebitCardPayment == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      Button btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.cbIsCardSubscription;
      CheckBox cbIsCardSubscription = ViewBindings.findChildViewById(rootView, id);
      if (cbIsCardSubscription == null) {
        break missingId;
      }

      id = R.id.cbIsUPISubscription;
      CheckBox cbIsUPISubscription = ViewBindings.findChildViewById(rootView, id);
      if (cbIsUPISubscription == null) {
        break missingId;
      }

      id = R.id.compactCardInput;
      CompactCreditCardInput compactCardInput = ViewBindings.findChildViewById(rootView, id);
      if (compactCardInput == null) {
        break missingId;
      }

      id = R.id.edtCardHolderName;
      EditText edtCardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (edtCardHolderName == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edtPromoCode;
      EditText edtPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPromoCode == null) {
        break missingId;
      }

      id = R.id.ivPlanIcon;
      AppCompatImageView ivPlanIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanIcon == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layoutClaimTShirt;
      // Included layouts are fetched as plain View and then wrapped; the nested bind call runs
      // right after this check, before any later view of this layout is looked up.
      View layoutClaimTShirt = ViewBindings.findChildViewById(rootView, id);
      if (layoutClaimTShirt == null) {
        break missingId;
      }
      // The include's own root is what SharePreviewBinding.bind receives, so the ids inside the
      // include are resolved against that subtree rather than against rootView.
      SharePreviewBinding binding_layoutClaimTShirt = SharePreviewBinding.bind(layoutClaimTShirt);

      id = R.id.layoutDownloadChApp;
      View layoutDownloadChApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadChApp == null) {
        break missingId;
      }
      SuccessStepsBinding binding_layoutDownloadChApp = SuccessStepsBinding.bind(layoutDownloadChApp);

      id = R.id.layoutPaymentStatus;
      View layoutPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentStatus == null) {
        break missingId;
      }
      PaymentStatusBinding binding_layoutPaymentStatus = PaymentStatusBinding.bind(layoutPaymentStatus);

      id = R.id.layoutProPurchase;
      View layoutProPurchase = ViewBindings.findChildViewById(rootView, id);
      if (layoutProPurchase == null) {
        break missingId;
      }
      PaymentSuccessBinding binding_layoutProPurchase = PaymentSuccessBinding.bind(layoutProPurchase);

      id = R.id.lnrAppliedPromoCode;
      LinearLayout lnrAppliedPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (lnrAppliedPromoCode == null) {
        break missingId;
      }

      id = R.id.lnrApplyPromoCode;
      LinearLayout lnrApplyPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (lnrApplyPromoCode == null) {
        break missingId;
      }

      id = R.id.lnrCreditDebitCard;
      LinearLayout lnrCreditDebitCard = ViewBindings.findChildViewById(rootView, id);
      if (lnrCreditDebitCard == null) {
        break missingId;
      }

      id = R.id.lnrCreditDebitCardDetails;
      LinearLayout lnrCreditDebitCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrCreditDebitCardDetails == null) {
        break missingId;
      }

      id = R.id.lnrEmail;
      LinearLayout lnrEmail = ViewBindings.findChildViewById(rootView, id);
      if (lnrEmail == null) {
        break missingId;
      }

      id = R.id.lnrGooglePlay;
      LinearLayout lnrGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (lnrGooglePlay == null) {
        break missingId;
      }

      id = R.id.lnrMobile;
      LinearLayout lnrMobile = ViewBindings.findChildViewById(rootView, id);
      if (lnrMobile == null) {
        break missingId;
      }

      id = R.id.lnrNetBanking;
      LinearLayout lnrNetBanking = ViewBindings.findChildViewById(rootView, id);
      if (lnrNetBanking == null) {
        break missingId;
      }

      id = R.id.lnrPayment;
      LinearLayout lnrPayment = ViewBindings.findChildViewById(rootView, id);
      if (lnrPayment == null) {
        break missingId;
      }

      id = R.id.lnrPlanDetails;
      LinearLayout lnrPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlanDetails == null) {
        break missingId;
      }

      id = R.id.lnrUPIOptions;
      LinearLayout lnrUPIOptions = ViewBindings.findChildViewById(rootView, id);
      if (lnrUPIOptions == null) {
        break missingId;
      }

      id = R.id.lnrWallets;
      LinearLayout lnrWallets = ViewBindings.findChildViewById(rootView, id);
      if (lnrWallets == null) {
        break missingId;
      }

      id = R.id.paymentWebView;
      WebView paymentWebView = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebView == null) {
        break missingId;
      }

      id = R.id.recyclerViewActiveOffers;
      RecyclerView recyclerViewActiveOffers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActiveOffers == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlanFeatures;
      RecyclerView recyclerViewPlanFeatures = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlanFeatures == null) {
        break missingId;
      }

      id = R.id.recyclerViewUPIOptions;
      RecyclerView recyclerViewUPIOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUPIOptions == null) {
        break missingId;
      }

      id = R.id.recyclerViewWallets;
      RecyclerView recyclerViewWallets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWallets == null) {
        break missingId;
      }

      id = R.id.rtlCardSubscription;
      RelativeLayout rtlCardSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rtlCardSubscription == null) {
        break missingId;
      }

      id = R.id.rtlUPISubscription;
      RelativeLayout rtlUPISubscription = ViewBindings.findChildViewById(rootView, id);
      if (rtlUPISubscription == null) {
        break missingId;
      }

      // Both this lookup and the toolbar lookup use id constants from other R classes; each
      // succeeds only if the view in the layout carries that same id value.
      id = com.lanbeto.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvActiveOffer;
      TextView tvActiveOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveOffer == null) {
        break missingId;
      }

      id = R.id.tvAppliedPromoCode;
      TextView tvAppliedPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAppliedPromoCode == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvChangePlan;
      TextView tvChangePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePlan == null) {
        break missingId;
      }

      id = R.id.tvCreditDebitCards;
      TextView tvCreditDebitCards = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditDebitCards == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvGooglePlay;
      TextView tvGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvGooglePlay == null) {
        break missingId;
      }

      id = R.id.tvNetBanking;
      TextView tvNetBanking = ViewBindings.findChildViewById(rootView, id);
      if (tvNetBanking == null) {
        break missingId;
      }

      id = R.id.tvPlanDetailsTitle;
      TextView tvPlanDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvPlanNote;
      TextView tvPlanNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanNote == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceDesc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvPricePlanText;
      TextView tvPricePlanText = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePlanText == null) {
        break missingId;
      }

      id = R.id.tvProductId;
      TextView tvProductId = ViewBindings.findChildViewById(rootView, id);
      if (tvProductId == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvUpi;
      TextView tvUpi = ViewBindings.findChildViewById(rootView, id);
      if (tvUpi == null) {
        break missingId;
      }

      id = R.id.tvWallets;
      TextView tvWallets = ViewBindings.findChildViewById(rootView, id);
      if (tvWallets == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // RelativeLayout; the four nested bindings are passed in place of the raw included views, in
      // the constructor's parameter order.
      return new MakePaymentBinding((RelativeLayout) rootView, btnCancel,
          btnMakeCreditDebitCardPayment, btnPayNow, cbIsCardSubscription, cbIsUPISubscription,
          compactCardInput, edtCardHolderName, edtEmail, edtMobile, edtPromoCode, ivPlanIcon,
          layBottom, binding_layoutClaimTShirt, binding_layoutDownloadChApp,
          binding_layoutPaymentStatus, binding_layoutProPurchase, lnrAppliedPromoCode,
          lnrApplyPromoCode, lnrCreditDebitCard, lnrCreditDebitCardDetails, lnrEmail, lnrGooglePlay,
          lnrMobile, lnrNetBanking, lnrPayment, lnrPlanDetails, lnrUPIOptions, lnrWallets,
          paymentWebView, recyclerViewActiveOffers, recyclerViewPlanFeatures,
          recyclerViewUPIOptions, recyclerViewWallets, rtlCardSubscription, rtlUPISubscription,
          scrollView, toolbar, tvActiveOffer, tvAppliedPromoCode, tvApply, tvChangePlan,
          tvCreditDebitCards, tvFinalPrice, tvGooglePlay, tvNetBanking, tvPlanDetailsTitle,
          tvPlanName, tvPlanNote, tvPrice, tvPriceDesc, tvPricePlanText, tvProductId, tvRemove,
          tvUpi, tvWallets);
    }
    // getResourceName returns the full package:type/entry form, so in the btnPayNow example the
    // message ends with the package name followed by id/btnPayNow.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a null or partly built binding, which keeps the
    // @NonNull return type true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
