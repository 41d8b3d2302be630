/*
 * Inflates activity_payment_details, whose root is a NestedScrollView, and holds final references
 * to twelve of its children. These are five SquaredImageView instances, a LinearLayout, a
 * RecyclerView, two RelativeLayouts and three text views. Both inflate overloads end in bind,
 * which performs every lookup before the constructor runs, so no field of a returned binding is
 * null. The binding only finds the RecyclerView and sets nothing on it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class PaymentDetailsBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final SquaredImageView ivCopy;

  @NonNull
  public final SquaredImageView ivQrCode;

  @NonNull
  public final SquaredImageView ivSaveScanTag;

  @NonNull
  public final SquaredImageView ivShareNEFT;

  @NonNull
  public final SquaredImageView ivShareScanTag;

  @NonNull
  public final LinearLayout lnrFullPaymentDetails;

  @NonNull
  public final RecyclerView recyclerNEFT;

  @NonNull
  public final RelativeLayout rtlBankDetails;

  @NonNull
  public final RelativeLayout rtlScanTag;

  @NonNull
  public final TextView tvNEFTDesc;

  @NonNull
  public final TextView tvNEFTTitle;

  @NonNull
  public final TextView tvPaytmTitle;

  public PaymentDetailsBinding(@NonNull NestedScrollView rootView, @NonNull SquaredImageView ivCopy,
      @NonNull SquaredImageView ivQrCode, @NonNull SquaredImageView ivSaveScanTag,
      @NonNull SquaredImageView ivShareNEFT, @NonNull SquaredImageView ivShareScanTag,
      @NonNull LinearLayout lnrFullPaymentDetails, @NonNull RecyclerView recyclerNEFT,
      @NonNull RelativeLayout rtlBankDetails, @NonNull RelativeLayout rtlScanTag,
      @NonNull TextView tvNEFTDesc, @NonNull TextView tvNEFTTitle, @NonNull TextView tvPaytmTitle) {
    // The NonNull annotations are not enforced at run time, so a direct constructor call is not
    // checked. Only a binding produced by bind has each view proven to come from the inflated
    // layout.
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivQrCode = ivQrCode;
    this.ivSaveScanTag = ivSaveScanTag;
    this.ivShareNEFT = ivShareNEFT;
    this.ivShareScanTag = ivShareScanTag;
    this.lnrFullPaymentDetails = lnrFullPaymentDetails;
    this.recyclerNEFT = recyclerNEFT;
    this.rtlBankDetails = rtlBankDetails;
    this.rtlScanTag = rtlScanTag;
    this.tvNEFTDesc = tvNEFTDesc;
    this.tvNEFTTitle = tvNEFTTitle;
    this.tvPaytmTitle = tvPaytmTitle;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as passing a null parent with no attach: the root is left detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout params. Attaching is kept false so that inflate
    // returns the root itself rather than the parent, and bind can search under it.
    View root = inflater.inflate(R.layout.activity_payment_details, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name below.
    int id;
    // The twelve lookups run in order. The first one that returns null leaves this block, so the
    // constructor call at its end runs only when all twelve succeeded.
    missingId: {
      id = R.id.ivCopy;
      SquaredImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      SquaredImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivSaveScanTag;
      SquaredImageView ivSaveScanTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveScanTag == null) {
        break missingId;
      }

      id = R.id.ivShareNEFT;
      SquaredImageView ivShareNEFT = ViewBindings.findChildViewById(rootView, id);
      if (ivShareNEFT == null) {
        break missingId;
      }

      id = R.id.ivShareScanTag;
      SquaredImageView ivShareScanTag = ViewBindings.findChildViewById(rootView, id);
      if (ivShareScanTag == null) {
        break missingId;
      }

      id = R.id.lnrFullPaymentDetails;
      LinearLayout lnrFullPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrFullPaymentDetails == null) {
        break missingId;
      }

      id = R.id.recyclerNEFT;
      // The list view is only located here. Its adapter and layout manager are left to whoever
      // uses the binding.
      RecyclerView recyclerNEFT = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNEFT == null) {
        break missingId;
      }

      id = R.id.rtlBankDetails;
      RelativeLayout rtlBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (rtlBankDetails == null) {
        break missingId;
      }

      id = R.id.rtlScanTag;
      RelativeLayout rtlScanTag = ViewBindings.findChildViewById(rootView, id);
      if (rtlScanTag == null) {
        break missingId;
      }

      id = R.id.tvNEFTDesc;
      TextView tvNEFTDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNEFTDesc == null) {
        break missingId;
      }

      id = R.id.tvNEFTTitle;
      TextView tvNEFTTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNEFTTitle == null) {
        break missingId;
      }

      id = R.id.tvPaytmTitle;
      TextView tvPaytmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaytmTitle == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView makes this cast throw a ClassCastException.
      return new PaymentDetailsBinding((NestedScrollView) rootView, ivCopy, ivQrCode,
          ivSaveScanTag, ivShareNEFT, ivShareScanTag, lnrFullPaymentDetails, recyclerNEFT,
          rtlBankDetails, rtlScanTag, tvNEFTDesc, tvNEFTTitle, tvPaytmTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the five image views and lnrFullPaymentDetails are found but recyclerNEFT is
    // absent, id still holds R.id.recyclerNEFT. The message names that view, and the
    // RelativeLayout and text view lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
