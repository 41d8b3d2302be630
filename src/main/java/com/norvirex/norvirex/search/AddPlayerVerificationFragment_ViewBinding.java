/*
 * Connects AddPlayerVerificationFragment's annotated view fields to the views under a given layout
 * root, and clears them again. The constructor looks up each id in source and assigns the matching
 * field, and unbind nulls those same fields and drops the target, so each instance can be unbound
 * once.
 */
package com.norvirex.norvirex.search;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public class AddPlayerVerificationFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  public AddPlayerVerificationFragment target;

  public AddPlayerVerificationFragment_ViewBinding(AddPlayerVerificationFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field given in the quoted string, if the id is missing from
    // source or the view has another type, so the layout must contain every one of these ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.ilCode = Utils.findRequiredViewAsType(source, R.id.ilCode, "field 'ilCode'", TextInputLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // raw_pin_view is a plain View, so no type check is done for it.
    target.raw_pin_view = Utils.findRequiredView(source, R.id.raw_pin_view, "field 'raw_pin_view'");
    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btnVerify, "field 'btnVerify'", Button.class);
    target.btnDontHaveOtpLeft = Utils.findRequiredViewAsType(source, R.id.btnDontHaveOtpLeft, "field 'btnDontHaveOtpLeft'", Button.class);
    target.btnDontHaveOtpCenter = Utils.findRequiredViewAsType(source, R.id.btnDontHaveOtpCenter, "field 'btnDontHaveOtpCenter'", Button.class);
    target.btnResendCode = Utils.findRequiredViewAsType(source, R.id.btnResendCode, "field 'btnResendCode'", Button.class);
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.imgPlayer, "field 'imgPlayer'", CircleImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.ilEmail = Utils.findRequiredViewAsType(source, R.id.ilEmail, "field 'ilEmail'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPlayerVerificationFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.tvPlayerName = null;
    target.tvNumber = null;
    target.ilCode = null;
    target.etCode = null;
    target.raw_pin_view = null;
    target.btnVerify = null;
    target.btnDontHaveOtpLeft = null;
    target.btnDontHaveOtpCenter = null;
    target.btnResendCode = null;
    target.imgPlayer = null;
    target.ivClose = null;
    target.ilEmail = null;
    target.etEmail = null;
  }
}
