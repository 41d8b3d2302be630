/*
 * Looks up each view of the verification screen under a root view and stores it in the matching
 * field of a VerificationActivity. Construction fails if a required view is missing or has the
 * wrong type. Five clickable views also get debouncing listeners that forward each click to the
 * activity method of the same name. The class keeps its own reference to those five views so that
 * unbind, which may run only once, can detach their listeners after clearing the activity's
 * fields.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public class VerificationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is what marks the bindings as already released.
   */
  public VerificationActivity target;

  /**
   * Raw references to the clickable views, kept only so unbind can remove their listeners after
   * the activity's typed fields are nulled.
   */
  public View btnVerifyOtpView;

  public View btnResendView;

  public View btnLoginViaOtpView;

  public View btnLaterView;

  public View ivBackView;

  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts the view; the quoted text
    // names the field in the exception thrown when the view is absent or of another class.
    target.ilayoutEnterCode = Utils.findRequiredViewAsType(source, R.id.ilCode, "field 'ilayoutEnterCode'", TextInputLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvForgotPinMsg = Utils.findRequiredViewAsType(source, R.id.tvForgotPinMsg, "field 'tvForgotPinMsg'", TextView.class);
    target.tvSmsAcknoledge = Utils.findRequiredViewAsType(source, R.id.tvSmsAcknoledge, "field 'tvSmsAcknoledge'", TextView.class);
    target.tvActivationCode = Utils.findRequiredViewAsType(source, R.id.tvActivationCode, "field 'tvActivationCode'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    // Clickable views are found and cast in two steps, so the untyped view can be kept for
    // listener removal while the typed one goes to the activity.
    View view = Utils.findRequiredView(source, R.id.btnVerifyOtp, "field 'btnVerifyOtp' and method 'btnVerifyOtp'");
    target.btnVerifyOtp = Utils.castView(view, R.id.btnVerifyOtp, "field 'btnVerifyOtp'", Button.class);
    btnVerifyOtpView = view;
    // The anonymous listener captures target, so the activity stays reachable from this view until
    // unbind clears the listener; debouncing drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnVerifyOtp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResend, "field 'btnResend' and method 'btnResend'");
    target.btnResend = Utils.castView(view, R.id.btnResend, "field 'btnResend'", TextView.class);
    btnResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnResend(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoginViaOTP, "field 'btnLoginViaOTP' and method 'btnLoginViaOTP'");
    target.btnLoginViaOTP = Utils.castView(view, R.id.btnLoginViaOTP, "field 'btnLoginViaOTP'", Button.class);
    btnLoginViaOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLoginViaOTP(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLater, "field 'btnLater' and method 'btnLater'");
    target.btnLater = Utils.castView(view, R.id.btnLater, "field 'btnLater'", Button.class);
    btnLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLater(p0);
      }
    });
    target.layOr = Utils.findRequiredViewAsType(source, R.id.layOr, "field 'layOr'", LinearLayout.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.GifImageView, "field 'gifImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first means a second unbind call sees null
    // and throws instead of touching views that were already released.
    VerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ilayoutEnterCode = null;
    target.etCode = null;
    target.tvPhoneNumber = null;
    target.tvForgotPinMsg = null;
    target.tvSmsAcknoledge = null;
    target.tvActivationCode = null;
    target.tvTimer = null;
    target.btnVerifyOtp = null;
    target.btnResend = null;
    target.btnLoginViaOTP = null;
    target.btnLater = null;
    target.layOr = null;
    target.layoutNoInternet = null;
    target.gifImageView = null;
    target.ivBack = null;
    target.scrollView = null;

    // Each listener holds the activity, so a listener left set would keep the activity referenced
    // from its view after the fields are cleared.
    btnVerifyOtpView.setOnClickListener(null);
    btnVerifyOtpView = null;
    btnResendView.setOnClickListener(null);
    btnResendView = null;
    btnLoginViaOtpView.setOnClickListener(null);
    btnLoginViaOtpView = null;
    btnLaterView.setOnClickListener(null);
    btnLaterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
