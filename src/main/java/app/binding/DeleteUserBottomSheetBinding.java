/*
 * Wraps the views of the delete_user_bottom_sheet_dialog layout in one object of typed, final
 * references, so callers reach the email or mobile field, the code field, the six buttons and the
 * sections without repeated ID lookups. inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, and hands the root to bind. bind resolves all nineteen child
 * views by ID and throws as soon as one is absent, so a binding only exists when every field is
 * filled. getRoot returns the NestedScrollView at the top of the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the single view
 * tree it was built from and never refreshes if views are later replaced.
 */
public final class DeleteUserBottomSheetBinding {
  /**
   * Holds the layout's top view; bind casts the passed root to NestedScrollView, so the layout
   * must keep that type at its top.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnConfirmDelete;

  @NonNull
  public final Button btnGetOtp;

  @NonNull
  public final Button btnNotNow;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnResendCode;

  @NonNull
  public final Button btnVerifyOtp;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmailOrMobile;

  @NonNull
  public final TextInputLayout ilCode;

  @NonNull
  public final TextInputLayout ilEmailOrMobile;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final LinearLayout layResend;

  @NonNull
  public final LinearLayout lnrConfirm;

  @NonNull
  public final LinearLayout lnrEnterOtp;

  @NonNull
  public final LinearLayout lnrGetOtp;

  @NonNull
  public final LinearLayout lnrMessageView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  public DeleteUserBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnConfirmDelete, @NonNull Button btnGetOtp, @NonNull Button btnNotNow,
      @NonNull Button btnOk, @NonNull Button btnResendCode, @NonNull Button btnVerifyOtp,
      @NonNull EditText etCode, @NonNull EditText etEmailOrMobile, @NonNull TextInputLayout ilCode,
      @NonNull TextInputLayout ilEmailOrMobile, @NonNull AppCompatImageView imgDivider,
      @NonNull LinearLayout layResend, @NonNull LinearLayout lnrConfirm,
      @NonNull LinearLayout lnrEnterOtp, @NonNull LinearLayout lnrGetOtp,
      @NonNull LinearLayout lnrMessageView, @NonNull TextView tvDescription,
      @NonNull TextView tvTimer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirmDelete = btnConfirmDelete;
    this.btnGetOtp = btnGetOtp;
    this.btnNotNow = btnNotNow;
    this.btnOk = btnOk;
    this.btnResendCode = btnResendCode;
    this.btnVerifyOtp = btnVerifyOtp;
    this.etCode = etCode;
    this.etEmailOrMobile = etEmailOrMobile;
    this.ilCode = ilCode;
    this.ilEmailOrMobile = ilEmailOrMobile;
    this.imgDivider = imgDivider;
    this.layResend = layResend;
    this.lnrConfirm = lnrConfirm;
    this.lnrEnterOtp = lnrEnterOtp;
    this.lnrGetOtp = lnrGetOtp;
    this.lnrMessageView = lnrMessageView;
    this.tvDescription = tvDescription;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same instance on each call, so callers can add or reuse it without the binding
   * creating new views.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * This class offers no single-argument inflate, so callers always pass a parent, or null, and an
   * explicit attach flag.
   */
  @NonNull
  public static DeleteUserBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachment off but with parent passed, which lets the inflater
    // build layout params from parent while still returning the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.delete_user_bottom_sheet_dialog, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the view is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected IDs, not only one returned by inflate,
   * since each lookup searches the descendants of rootView.
   */
  @NonNull
  public static DeleteUserBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id set to the last ID tried; for example, if etCode is
    // absent after the six buttons were found, the error names R.id.etCode.
    missingId: {
      id = R.id.btnConfirmDelete;
      // The generic lookup takes its type from the assignment, so a view that has this ID but
      // another class fails with ClassCastException instead of the missing-view error below.
      Button btnConfirmDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDelete == null) {
        break missingId;
      }

      id = R.id.btnGetOtp;
      Button btnGetOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOtp == null) {
        break missingId;
      }

      id = R.id.btnNotNow;
      Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnResendCode;
      Button btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.btnVerifyOtp;
      Button btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etEmailOrMobile;
      EditText etEmailOrMobile = ViewBindings.findChildViewById(rootView, id);
      if (etEmailOrMobile == null) {
        break missingId;
      }

      id = R.id.ilCode;
      TextInputLayout ilCode = ViewBindings.findChildViewById(rootView, id);
      if (ilCode == null) {
        break missingId;
      }

      id = R.id.ilEmailOrMobile;
      TextInputLayout ilEmailOrMobile = ViewBindings.findChildViewById(rootView, id);
      if (ilEmailOrMobile == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.layResend;
      LinearLayout layResend = ViewBindings.findChildViewById(rootView, id);
      if (layResend == null) {
        break missingId;
      }

      id = R.id.lnrConfirm;
      LinearLayout lnrConfirm = ViewBindings.findChildViewById(rootView, id);
      if (lnrConfirm == null) {
        break missingId;
      }

      id = R.id.lnrEnterOtp;
      LinearLayout lnrEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (lnrEnterOtp == null) {
        break missingId;
      }

      id = R.id.lnrGetOtp;
      LinearLayout lnrGetOtp = ViewBindings.findChildViewById(rootView, id);
      if (lnrGetOtp == null) {
        break missingId;
      }

      id = R.id.lnrMessageView;
      LinearLayout lnrMessageView = ViewBindings.findChildViewById(rootView, id);
      if (lnrMessageView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all nineteen lookups succeed, so a root that is not a
      // NestedScrollView throws ClassCastException here.
      return new DeleteUserBottomSheetBinding((NestedScrollView) rootView, btnConfirmDelete,
          btnGetOtp, btnNotNow, btnOk, btnResendCode, btnVerifyOtp, etCode, etEmailOrMobile, ilCode,
          ilEmailOrMobile, imgDivider, layResend, lnrConfirm, lnrEnterOtp, lnrGetOtp,
          lnrMessageView, tvDescription, tvTimer, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so the message points at
    // the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time keeps a broken layout from surfacing later as a null field deep in
    // dialog code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
