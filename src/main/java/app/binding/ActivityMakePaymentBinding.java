/*
 * Holds typed references to the views of the payment screen layout, so callers can reach them
 * without repeated id lookups. inflate builds the view tree from R.layout.activity_make_payment,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each required view by
 * id beneath the root and wraps four included sub-layouts in their own binding classes. It then
 * passes everything to the constructor, which stores each reference in a final field once. A
 * missing view stops binding with a NullPointerException that names the first absent id.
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
 * Immutable holder for one inflated payment screen. Its fields point into a single view tree, so
 * instances are only useful while that tree is alive. Obtain one through inflate or bind rather
 * than the constructor, because those methods check that every view exists before building it.
 */
public final class ActivityMakePaymentBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts the root it is given to RelativeLayout,
   * so the layout's outermost element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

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
   * Wraps an included sub-layout through SharePreviewBinding.bind. Reach that layout's own views
   * through this object, not through fields of the outer binding.
   */
  @NonNull
  public final SharePreviewBinding layoutClaimTShirt;

  /**
   * Binding for the included view found under R.id.layoutDownloadChApp. It is created inside bind
   * only after the included view itself is found.
   */
  @NonNull
  public final SuccessStepsBinding layoutDownloadChApp;

  /**
   * Binding for the included view under R.id.layoutPaymentStatus. Like the other nested bindings,
   * it is built from the sub-layout's root and not from this screen's root.
   */
  @NonNull
  public final PaymentStatusBinding layoutPaymentStatus;

  /**
   * Binding for the included view under R.id.layoutProPurchase, built by
   * PaymentSuccessBinding.bind during this class's bind.
   */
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
   * Embedded WebView held like any other child. This binding only stores the reference; loading
   * content and configuring settings happen elsewhere.
   */
  @NonNull
  public final WebView paymentWebView;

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
   * Found through an id from another package's R class, unlike most fields here. See the matching
   * lookup in bind.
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
  public final TextView tvCardSubscriptionText;

  @NonNull
  public final TextView tvChangePlan;

  @NonNull
  public final TextView tvCreditDebitCards;

  @NonNull
  public final TextView tvFinalPrice;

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
  public final TextView tvPricePlanText;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvUPISubscriptionText;

  @NonNull
  public final TextView tvUpi;

  @NonNull
  public final TextView tvWallets;

  public ActivityMakePaymentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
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
      @NonNull LinearLayout lnrEmail, @NonNull LinearLayout lnrMobile,
      @NonNull LinearLayout lnrNetBanking, @NonNull LinearLayout lnrPayment,
      @NonNull LinearLayout lnrPlanDetails, @NonNull LinearLayout lnrUPIOptions,
      @NonNull LinearLayout lnrWallets, @NonNull WebView paymentWebView,
      @NonNull RecyclerView recyclerViewActiveOffers,
      @NonNull RecyclerView recyclerViewPlanFeatures,
      @NonNull RecyclerView recyclerViewUPIOptions, @NonNull RecyclerView recyclerViewWallets,
      @NonNull RelativeLayout rtlCardSubscription, @NonNull RelativeLayout rtlUPISubscription,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull TextView tvActiveOffer, @NonNull TextView tvAppliedPromoCode,
      @NonNull TextView tvApply, @NonNull TextView tvCardSubscriptionText,
      @NonNull TextView tvChangePlan, @NonNull TextView tvCreditDebitCards,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvNetBanking,
      @NonNull TextView tvPlanDetailsTitle, @NonNull TextView tvPlanName,
      @NonNull TextView tvPlanNote, @NonNull TextView tvPrice, @NonNull TextView tvPricePlanText,
      @NonNull TextView tvRemove, @NonNull TextView tvUPISubscriptionText,
      @NonNull TextView tvUpi, @NonNull TextView tvWallets) {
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
    this.tvCardSubscriptionText = tvCardSubscriptionText;
    this.tvChangePlan = tvChangePlan;
    this.tvCreditDebitCards = tvCreditDebitCards;
    this.tvFinalPrice = tvFinalPrice;
    this.tvNetBanking = tvNetBanking;
    this.tvPlanDetailsTitle = tvPlanDetailsTitle;
    this.tvPlanName = tvPlanName;
    this.tvPlanNote = tvPlanNote;
    this.tvPrice = tvPrice;
    this.tvPricePlanText = tvPricePlanText;
    this.tvRemove = tvRemove;
    this.tvUPISubscriptionText = tvUPISubscriptionText;
    this.tvUpi = tvUpi;
    this.tvWallets = tvWallets;
  }

  /**
   * Gives the root of the bound tree, typically passed to setContentView or returned from a
   * fragment's view creation. It is the same object as the rootView field.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment. The resulting root has no parent and is
   * not added anywhere, so the caller must attach it.
   */
  @NonNull
  public static ActivityMakePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the payment layout and then binds it. If attachToParent is true, parent must be
   * non-null, because the code calls parent.addView directly and would throw a
   * NullPointerException on a null parent.
   */
  @NonNull
  public static ActivityMakePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the inflater returns the layout's
    // own root rather than the parent. A non-null parent still lets the inflater build layout
    // params that suit it.
    View root = inflater.inflate(R.layout.activity_make_payment, parent, false);
    // Attachment is done by hand after inflation, so root stays the inflated layout's top view,
    // which bind needs. For example, inflate(inflater, container, true) adds the root as the last
    // child of container and still binds that root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw here, after the view may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Validates and collects every view the binding exposes. Each id is looked up among the
   * descendants of rootView. The method either returns a complete binding or throws, and never
   * returns one with null fields. It can also bind a tree that was inflated some other way, as
   * long as it contains all these ids.
   */
  @NonNull
  public static ActivityMakePaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name below.
    int id;
    // Each null result breaks out of this labeled block to the error code after it, skipping the
    // constructor. Falling off the end is impossible, because the block ends in a return. The code
    // after the block therefore runs only when a view was not found.
    missingId: {
      // Lookups run in a fixed order, and the first failure wins. If both btnPayNow and tvWallets
      // were absent, id would still hold R.id.btnPayNow at the break, and only that name would be
      // reported.
      id = R.id.btnCancel;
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
      // Included layouts are fetched as plain View, because only their root is needed here. Their
      // inner views are checked by the nested bind call that follows.
      View layoutClaimTShirt = ViewBindings.findChildViewById(rootView, id);
      if (layoutClaimTShirt == null) {
        break missingId;
      }
      // The nested bind applies the same checks to the sub-layout. If one of its own views is
      // missing, the exception comes from SharePreviewBinding rather than from the error path of
      // this method.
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

      // This id comes from another package's R class, not this module's. The lookup matches
      // whatever view in the tree has that integer id, so the layout must use that same id for its
      // scroll container.
      id = com.lanbeto.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The toolbar id is also taken from another package's R class. The layout's toolbar must
      // therefore carry that exact id, or binding fails and reports that id's name.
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

      id = R.id.tvCardSubscriptionText;
      TextView tvCardSubscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSubscriptionText == null) {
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

      id = R.id.tvPricePlanText;
      TextView tvPricePlanText = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePlanText == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvUPISubscriptionText;
      TextView tvUPISubscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvUPISubscriptionText == null) {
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

      // The root is cast rather than checked. If the given view is not a RelativeLayout, a
      // ClassCastException is thrown here, after every lookup has succeeded. Nested bindings are
      // passed in place of the raw included views.
      return new ActivityMakePaymentBinding((RelativeLayout) rootView, btnCancel,
          btnMakeCreditDebitCardPayment, btnPayNow, cbIsCardSubscription, cbIsUPISubscription,
          compactCardInput, edtCardHolderName, edtEmail, edtMobile, edtPromoCode, ivPlanIcon,
          layBottom, binding_layoutClaimTShirt, binding_layoutDownloadChApp,
          binding_layoutPaymentStatus, binding_layoutProPurchase, lnrAppliedPromoCode,
          lnrApplyPromoCode, lnrCreditDebitCard, lnrCreditDebitCardDetails, lnrEmail, lnrMobile,
          lnrNetBanking, lnrPayment, lnrPlanDetails, lnrUPIOptions, lnrWallets, paymentWebView,
          recyclerViewActiveOffers, recyclerViewPlanFeatures, recyclerViewUPIOptions,
          recyclerViewWallets, rtlCardSubscription, rtlUPISubscription, scrollView, toolbar,
          tvActiveOffer, tvAppliedPromoCode, tvApply, tvCardSubscriptionText, tvChangePlan,
          tvCreditDebitCards, tvFinalPrice, tvNetBanking, tvPlanDetailsTitle, tvPlanName, tvPlanNote,
          tvPrice, tvPricePlanText, tvRemove, tvUPISubscriptionText, tvUpi, tvWallets);
    }
    // Turns the failing integer id into its full resource name for the message. The id still holds
    // the last value assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers see a missing view as a
    // null-style failure rather than a null field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
