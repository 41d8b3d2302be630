/*
 * Handles the set-PIN API reply for a SetPinFragment and drives what that screen does next. The
 * progress dialog is dismissed first for either outcome. On an error, the server's message appears
 * in the fragment's error card and the PIN view shakes, is cleared and gets focus again. On
 * success, the error card is hidden, two preferences are saved and the fragment navigates onward,
 * but only while it is still attached.
 */
package app.auth.pin;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.api.ApiCallback;

import app.binding.LoginSetPinBinding;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;

import logging.Logger;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

public final class SetPinCallback extends ApiCallback {
    /**
     * The progress dialog that sendSetPinRequest opened. It is closed here so the spinner goes
     * away whether the call fails or succeeds.
     */
    public final Dialog dialog;
    public final SetPinFragment fragment;

    public SetPinCallback(Dialog dialog, SetPinFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onApiResponse(ErrorResponse err, BaseResponse res) {
        AppUtils.dismissDialog(dialog);
        if (err != null) {
            Logger.log("error: %s", err);
            SetPinFragment pinFragment = fragment;
            String message = err.getMessage();
            // The empty title hides the title line so only the server message shows. Passing the
            // PIN view makes showStatus shake it.
            SetPinFragment.showStatusFor(pinFragment, true, "", message, fragment.getBinding() != null ? fragment.getBinding().edtPinView : null);
            LoginSetPinBinding bindingRef = fragment.getBinding();
            if (bindingRef != null) {
                TextView pinView = bindingRef != null ? bindingRef.edtPinView : null;
                if (pinView != null) {
                    // The cleared view holds zero digits, so the fragment's four-digit auto-submit
                    // cannot fire again until the user types a full PIN.
                    pinView.setText("");
                }
            }
            LoginSetPinBinding binding1 = fragment.getBinding();
            if (binding1 != null) {
                View pinView = binding1 != null ? binding1.edtPinView : null;
                if (pinView != null) {
                    // Posting delays the focus and keyboard request until the view has handled the
                    // text change and the error display.
                    pinView.post(() -> requestPinFocus(fragment));
                }
            }
        } else {
            SetPinFragment pinFragment = fragment;
            String logMessage = "";
            String statusText = "";
            View statusView = null;
            // With show set to false, showStatus only hides the error card and ignores the other
            // arguments.
            SetPinFragment.showStatusFor(pinFragment, false, statusText, logMessage, statusView);
            Logger.log("SET PIN RESPONSE: %s", res);
            // Both flags are stored before navigating. key_is_first_time_user uses the same
            // isNewUser() == 1 rule as navigateAfterVerification. They are stored through the
            // application, so they are kept even when the screen has already gone; only the
            // navigation needs the screen.
            SharedPrefs prefs = SharedPrefs.getInstance(NorviRex.getInstance(), PrefKeys.APP_PREFS);
            prefs.putBoolean("pref_is_set_pin", true);
            boolean isNewUser = fragment.getLoginData() != null && fragment.getLoginData().isNewUser() != null && fragment.getLoginData().isNewUser() == 1;
            prefs.putBoolean("key_is_first_time_user", isNewUser);
            // Navigation calls requireActivity, which throws once the fragment is detached. The
            // preferences above are saved either way.
            if (fragment.isAdded()) {
                SetPinFragment.navigateAfterSetPin(fragment);
            }
        }
    }

    public static final void requestPinFocus(@NonNull SetPinFragment fragment) {
        LoginSetPinBinding binding = fragment.getBinding();
        View edtPinView = binding != null ? binding.edtPinView : null;
        if (edtPinView != null) {
            edtPinView.requestFocus();
        }
        AppUtils.showKeyboard(fragment.requireActivity(), binding != null ? binding.edtPinView : null);
    }
}
