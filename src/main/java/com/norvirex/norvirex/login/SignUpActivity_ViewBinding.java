/*
 * Looks up every view the sign-up screen needs in an inflated layout and stores it in the matching
 * field of a SignUpActivity, then clears those fields again on request. ButterKnife.bind finds
 * this class by the activity's name and runs the constructor once the layout exists; unbind may
 * follow at most once, and afterwards the activity's view fields are null. Between the two calls
 * the binding holds the activity in target. unbind uses that reference both to reach the fields
 * and to detect a second call.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public class SignUpActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    public SignUpActivity target;

    /**
     * Each lookup requires the id to exist under source and the view to be of the given class.
     * Otherwise ButterKnife throws and names the field through the quoted description, so renaming
     * an id in the layout without updating it here fails at bind time rather than later as a null.
     * Assignments run in order, so a failure leaves earlier fields set and later ones untouched.
     */
    public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
        this.target = target;

        target.spCountryPicker = Utils.findRequiredViewAsType(source, R.id.spCountryPicker, "field 'spCountryPicker'", AppCompatSpinner.class);
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
        target.tvTermOfService = Utils.findRequiredViewAsType(source, R.id.tvTermOfService, "field 'tvTermOfService'", TextView.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
        target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
        target.btnLoginWithSMS = Utils.findRequiredViewAsType(source, R.id.btnLoginWithSMS, "field 'btnLoginWithSMS'", TextView.class);
        target.btnPin = Utils.findRequiredViewAsType(source, R.id.btnPin, "field 'btnPin'", TextView.class);
        target.btnLater = Utils.findRequiredViewAsType(source, R.id.btnLater, "field 'btnLater'", Button.class);
        target.btnPhoneNumber = Utils.findRequiredViewAsType(source, R.id.btnPhoneNumber, "field 'btnPhoneNumber'", Button.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
        target.layoutSignUp = Utils.findRequiredViewAsType(source, R.id.layoutSignUp, "field 'layoutSignUp'", LinearLayout.class);
        target.lnrCallVerify = Utils.findRequiredViewAsType(source, R.id.lnrCallVerify, "field 'lnrCallVerify'", LinearLayout.class);
        target.lottieAnim = Utils.findRequiredViewAsType(source, R.id.lottieAnim, "field 'lottieAnim'", com.airbnb.lottie.LottieAnimationView.class);
        target.tvCallVerifyMessage = Utils.findRequiredViewAsType(source, R.id.tvCallVerifyMessage, "field 'tvCallVerifyMessage'", TextView.class);
        target.tvLoginOptions = Utils.findRequiredViewAsType(source, R.id.tvLoginOptions, "field 'tvLoginOptions'", TextView.class);
        target.layoutPhoneNumber = Utils.findRequiredViewAsType(source, R.id.layoutPhoneNumber, "field 'layoutPhoneNumber'", LinearLayout.class);
        target.ilEmail = Utils.findRequiredViewAsType(source, R.id.ilEmail, "field 'ilEmail'", TextInputLayout.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
        target.layTimer = Utils.findRequiredViewAsType(source, R.id.layTimer, "field 'layTimer'", LinearLayout.class);
        target.btnTryAgain = Utils.findRequiredViewAsType(source, R.id.btnTryAgain, "field 'btnTryAgain'", TextView.class);

        // The login-option buttons and their containers below are bound the same way, and each of
        // them must be present in the layout.
        target.btnWhatsApp = Utils.findRequiredViewAsType(source, R.id.btnWhatsApp, "field 'btnWhatsApp'", Button.class);
        target.btnMobile = Utils.findRequiredViewAsType(source, R.id.btnMobile, "field 'btnMobile'", Button.class);
        target.btnEmail = Utils.findRequiredViewAsType(source, R.id.btnEmail, "field 'btnEmail'", Button.class);
        target.layLoginOptions = Utils.findRequiredViewAsType(source, R.id.layLoginOptions, "field 'layLoginOptions'", LinearLayout.class);
        target.layCountryPicker = Utils.findRequiredViewAsType(source, R.id.layCountryPicker, "field 'layCountryPicker'", LinearLayout.class);
        target.layTeams = Utils.findRequiredViewAsType(source, R.id.layTeams, "field 'layTeams'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.layWhatsapp = Utils.findRequiredViewAsType(source, R.id.layWhatsapp, "field 'layWhatsapp'", LinearLayout.class);
        target.layMobile = Utils.findRequiredViewAsType(source, R.id.layMobile, "field 'layMobile'", LinearLayout.class);
        target.layEmail = Utils.findRequiredViewAsType(source, R.id.layEmail, "field 'layEmail'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so any later call stops at the check above.
        this.target = null;

        // Every field set in the constructor is reset here; a field added there must also be added
        // here, or the activity keeps that view after unbinding.
        target.spCountryPicker = null;
        target.tvCountryCode = null;
        target.tvTermOfService = null;
        target.etPhoneNumber = null;
        target.btnDone = null;
        target.btnLoginWithSMS = null;
        target.btnPin = null;
        target.btnLater = null;
        target.btnPhoneNumber = null;
        target.scrollView = null;
        target.layoutNoInternet = null;
        target.layoutSignUp = null;
        target.lnrCallVerify = null;
        target.lottieAnim = null;
        target.tvCallVerifyMessage = null;
        target.tvLoginOptions = null;
        target.layoutPhoneNumber = null;
        target.ilEmail = null;
        target.etEmail = null;
        target.tvTimer = null;
        target.layTimer = null;
        target.btnTryAgain = null;

        target.btnWhatsApp = null;
        target.btnMobile = null;
        target.btnEmail = null;
        target.layLoginOptions = null;
        target.layCountryPicker = null;
        target.layTeams = null;
        target.ivBack = null;
        target.layWhatsapp = null;
        target.layMobile = null;
        target.layEmail = null;
    }
}
