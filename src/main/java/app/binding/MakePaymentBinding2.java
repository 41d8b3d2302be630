/*
 * Holds direct references to every view with an id in the payment layout
 * R.layout.activity_make_payment_google_play, so callers can reach them without repeated lookups.
 * Callers either call inflate, which builds the view tree and hands it to bind, or call bind on a
 * tree they inflated themselves. bind resolves each required id in a fixed order and wraps four
 * included sub-layouts in their own binding classes. It then either returns a fully filled
 * instance or throws, naming the first id it could not find. An instance keeps no state beyond the
 * final view references set in the constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class MakePaymentBinding2 {
  /**
   * Outermost view of the layout. bind casts the passed root to RelativeLayout, so a layout whose
   * root is another type fails with a ClassCastException rather than a missing-id error.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final CheckBox cbIsUPISubscription;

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
   * This field and the next three hold bindings for included sub-layouts, not raw views. Their
   * inner views are reached through the nested binding's own fields, for example a field of
   * PaymentStatusBinding reached via layoutPaymentStatus.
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
  public final LinearLayout lnrEmail;

  @NonNull
  public final LinearLayout lnrMobile;

  @NonNull
  public final LinearLayout lnrPayment;

  @NonNull
  public final LinearLayout lnrPlanDetails;

  @NonNull
  public final LinearLayout lnrUPIOptions;

  /**
   * The three RecyclerView fields are only looked up in this class; no adapter or layout manager
   * is attached here, so the owning screen has to set both before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerViewActiveOffers;

  @NonNull
  public final RecyclerView recyclerViewPlanFeatures;

  @NonNull
  public final RecyclerView recyclerViewUPIOptions;

  @NonNull
  public final RelativeLayout rtlUPISubscription;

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
  public final TextView tvFinalPrice;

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

  public MakePaymentBinding2(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnPayNow, @NonNull CheckBox cbIsUPISubscription, @NonNull EditText edtEmail,
      @NonNull EditText edtMobile, @NonNull EditText edtPromoCode,
      @NonNull AppCompatImageView ivPlanIcon, @NonNull LinearLayout layBottom,
      @NonNull SharePreviewBinding layoutClaimTShirt,
      @NonNull SuccessStepsBinding layoutDownloadChApp,
      @NonNull PaymentStatusBinding layoutPaymentStatus,
      @NonNull PaymentSuccessBinding layoutProPurchase, @NonNull LinearLayout lnrAppliedPromoCode,
      @NonNull LinearLayout lnrApplyPromoCode, @NonNull LinearLayout lnrEmail,
      @NonNull LinearLayout lnrMobile, @NonNull LinearLayout lnrPayment,
      @NonNull LinearLayout lnrPlanDetails, @NonNull LinearLayout lnrUPIOptions,
      @NonNull RecyclerView recyclerViewActiveOffers,
      @NonNull RecyclerView recyclerViewPlanFeatures, @NonNull RecyclerView recyclerViewUPIOptions,
      @NonNull RelativeLayout rtlUPISubscription, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvActiveOffer,
      @NonNull TextView tvAppliedPromoCode, @NonNull TextView tvApply,
      @NonNull TextView tvChangePlan, @NonNull TextView tvFinalPrice,
      @NonNull TextView tvPlanDetailsTitle, @NonNull TextView tvPlanName,
      @NonNull TextView tvPlanNote, @NonNull TextView tvPrice, @NonNull TextView tvPriceDesc,
      @NonNull TextView tvPricePlanText, @NonNull TextView tvProductId, @NonNull TextView tvRemove,
      @NonNull TextView tvUpi) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPayNow = btnPayNow;
    this.cbIsUPISubscription = cbIsUPISubscription;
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
    this.lnrEmail = lnrEmail;
    this.lnrMobile = lnrMobile;
    this.lnrPayment = lnrPayment;
    this.lnrPlanDetails = lnrPlanDetails;
    this.lnrUPIOptions = lnrUPIOptions;
    this.recyclerViewActiveOffers = recyclerViewActiveOffers;
    this.recyclerViewPlanFeatures = recyclerViewPlanFeatures;
    this.recyclerViewUPIOptions = recyclerViewUPIOptions;
    this.rtlUPISubscription = rtlUPISubscription;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvActiveOffer = tvActiveOffer;
    this.tvAppliedPromoCode = tvAppliedPromoCode;
    this.tvApply = tvApply;
    this.tvChangePlan = tvChangePlan;
    this.tvFinalPrice = tvFinalPrice;
    this.tvPlanDetailsTitle = tvPlanDetailsTitle;
    this.tvPlanName = tvPlanName;
    this.tvPlanNote = tvPlanNote;
    this.tvPrice = tvPrice;
    this.tvPriceDesc = tvPriceDesc;
    this.tvPricePlanText = tvPricePlanText;
    this.tvProductId = tvProductId;
    this.tvRemove = tvRemove;
    this.tvUpi = tvUpi;
  }

  /**
   * Returns the same RelativeLayout that was given to bind, suited to passing to setContentView or
   * adding to a container.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Because LayoutInflater gets a null parent, the
   * layout_ attributes on the layout's root element are not turned into layout params here.
   */
  @NonNull
  public static MakePaymentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static MakePaymentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent is used
    // here only to build matching layout params, and the attach is done below as a separate
    // addView.
    View root = inflater.inflate(R.layout.activity_make_payment_google_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs every lookup on the new root; when attachToParent was true, the root is already a child
    // of parent at this point.
    return bind(root);
  }

  /**
   * Binds an existing tree whose root must be a RelativeLayout and which must contain all 39
   * required ids.
   */
  @NonNull
  public static MakePaymentBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Labeled block: any failed lookup breaks out with id still set to the failing id, so control
    // falls to the throw below. The only other exit is the return at the end, reached once all
    // lookups succeed.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById has a generic return type, so the cast to Button happens at this
      // assignment. A view with the right id but an incompatible class fails here with a
      // ClassCastException, not through the null check.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      // Lookups run top to bottom, so when several ids are missing only the first in this order is
      // reported. For example, with both btnPayNow and tvUpi absent, the message names btnPayNow.
      Button btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.cbIsUPISubscription;
      CheckBox cbIsUPISubscription = ViewBindings.findChildViewById(rootView, id);
      if (cbIsUPISubscription == null) {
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
      // An included layout is fetched as a plain View and handed to the nested binding's bind,
      // which does its own lookups and may throw for ids inside the sub-layout.
      View layoutClaimTShirt = ViewBindings.findChildViewById(rootView, id);
      if (layoutClaimTShirt == null) {
        break missingId;
      }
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

      id = R.id.rtlUPISubscription;
      RelativeLayout rtlUPISubscription = ViewBindings.findChildViewById(rootView, id);
      if (rtlUPISubscription == null) {
        break missingId;
      }

      // This id and the toolbar id below are read from other packages' R classes rather than the
      // app's own R, so the value searched for is whatever those classes define.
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

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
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

      // Reached only when none of the 39 lookups returned null. The cast of rootView happens here,
      // after all child lookups, so a wrong root type is detected last.
      return new MakePaymentBinding2((RelativeLayout) rootView, btnCancel, btnPayNow,
          cbIsUPISubscription, edtEmail, edtMobile, edtPromoCode, ivPlanIcon, layBottom,
          binding_layoutClaimTShirt, binding_layoutDownloadChApp, binding_layoutPaymentStatus,
          binding_layoutProPurchase, lnrAppliedPromoCode, lnrApplyPromoCode, lnrEmail, lnrMobile,
          lnrPayment, lnrPlanDetails, lnrUPIOptions, recyclerViewActiveOffers,
          recyclerViewPlanFeatures, recyclerViewUPIOptions, rtlUPISubscription, scrollView, toolbar,
          tvActiveOffer, tvAppliedPromoCode, tvApply, tvChangePlan, tvFinalPrice, tvPlanDetailsTitle,
          tvPlanName, tvPlanNote, tvPrice, tvPriceDesc, tvPricePlanText, tvProductId, tvRemove,
          tvUpi);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string. For example, a
    // missing edtEmail yields a name ending in "id/edtEmail", which keeps the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
