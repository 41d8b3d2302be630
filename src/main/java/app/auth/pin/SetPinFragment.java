/*
 * Collects a four-digit PIN during login and sends it to the server to be stored. setupPinView
 * reads the LoginFlowData argument, masks the digits and sizes each box from the screen width.
 * setupListeners opens the keyboard and wires back, next and auto-submit. Typing the fourth digit
 * clicks next, so manual and automatic submits both go through submitPin's check. submitPin calls
 * sendSetPinRequest, which picks an endpoint by login state and passes a SetPinCallback. That
 * callback calls back into showStatus and navigateAfterVerification through the static helpers
 * here. loginData is set in setupPinView and read later by the request body, the navigation and
 * the callback.
 */
package app.auth.pin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import animation.AnimationUtils2;

import app.api.ApiClient;

import app.binding.LoginSetPinBinding;
import app.binding.ViewErrorBinding;

import com.norvirex.android.pin.PinView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.LoginFlowData;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.google.gson.JsonObject;

import kotlin.text.StringsKt;

import logging.Logger;

import utils.AppUtils;
import util.CryptoUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

public final class SetPinFragment extends Fragment {
    public LoginSetPinBinding binding;
    /**
     * Stays null when the arguments hold no "extra_login_data". Every reader checks for null, and
     * a null value counts as a returning user.
     */
    public LoginFlowData loginData;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LoginSetPinBinding.inflate(inflater, container, false);
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPinView();
        setupListeners();
    }

    public final void setupPinView() {
        // Reading the arguments here means loginData is ready before any listener can submit.
        loginData = getArguments() != null ? getArguments().getParcelable("extra_login_data") : null;
        PinView edtPinView = binding != null ? binding.edtPinView : null;
        if (edtPinView != null) {
            edtPinView.setPasswordHidden(true);
        }

        try {
            int width = requireActivity().getResources().getDisplayMetrics().widthPixels;
            // Each box gets 21% of the screen width, using integer arithmetic. For example, 1080
            // px gives 1080 * 21 / 100 = 226 px.
            int pinWidth = (width * 21) / 100;
            PinView edtPinView1 = binding != null ? binding.edtPinView : null;
            if (edtPinView1 != null) {
                edtPinView1.setItemWidth(pinWidth);
            }
        } catch (Exception e) {
            /* ignore */
        }
    }

    public final void setupListeners() {
        if (binding != null) {
            PinView edtPinView = binding.edtPinView;
            if (edtPinView != null) {
                // Posted so that focus and the keyboard are requested once the view is attached.
                edtPinView.post(() -> showKeyboard(this));
            }
        }
        if (binding != null) {
            View ivBack = binding.ivBack;
            if (ivBack != null) {
                ivBack.setOnClickListener(view -> navigateBack(this, view));
            }
        }
        if (binding != null) {
            PinView edtPinView = binding.edtPinView;
            if (edtPinView != null) {
                edtPinView.setAnimationEnable(true);
            }
        }

        if (binding != null) {
            View btnNext = binding.btnNext;
            if (btnNext != null) {
                btnNext.setOnClickListener(view -> submitPin(this, view));
            }
        }

        if (binding != null) {
            PinView edtPinView = binding.edtPinView;
            if (edtPinView != null) {
                edtPinView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        Logger.log("otp lenth " + s.length());
                        // submit automatically once all four digits are entered
                        if (s.length() == 4) {
                            LoginSetPinBinding currentBinding = getBinding();
                            View btnNext = currentBinding != null ? currentBinding.btnNext : null;
                            if (btnNext != null) {
                                // Clicking the button in code runs submitPin just as a real tap
                                // does, so both paths share the same check.
                                btnNext.callOnClick();
                            }
                        }
                    }
                });
            }
        }
    }

    public static final void submitPin(@NonNull SetPinFragment fragment, @NonNull View view) {
        // An incomplete PIN shows the reset_pin_msg text and shakes the PIN view, and nothing is
        // sent.
        if (!fragment.isPinComplete()) {
            String statusMessages = fragment.getString(R.string.reset_pin_msg);
            fragment.showStatus(true, "", statusMessages, fragment.binding != null ? fragment.binding.edtPinView : null);
        } else {
            // Hides any earlier error card before the request goes out.
            fragment.showStatus(false, "", "", null);
            PinView edtPinView = fragment.binding != null ? fragment.binding.edtPinView : null;
            fragment.sendSetPinRequest(String.valueOf(edtPinView != null ? edtPinView.getText() : null));
            // Analytics runs after the request is queued. Its failure is only printed and does not
            // affect the submit.
            try {
                AnalyticsTracker tracker = AnalyticsTracker.getInstance(fragment.requireActivity());
                tracker.logEvent("onboarding_set_pin");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final boolean isPinComplete() {
        LoginSetPinBinding currentBinding = binding;
        PinView edtPinView = currentBinding != null ? currentBinding.edtPinView : null;
        // True only for text of exactly four characters. For example, "12" gives false and "1234"
        // gives true.
        return !AppUtils.isEmptyString(String.valueOf(edtPinView != null ? edtPinView.getText() : null)) && String.valueOf(edtPinView != null ? edtPinView.getText() : null).length() == 4;
    }

    public final void sendSetPinRequest(String pin) {
        // The dialog is passed to SetPinCallback, which dismisses it when the reply arrives.
        Dialog progressDialog = AppUtils.showProgressDialog(getActivity(), true);
        JsonObject request = new JsonObject();
        try {
            // Both the property names and the values are encrypted. If encryption throws, the
            // object keeps only the properties added before the failure.
            request.addProperty(CryptoUtils.encrypt("sudo_id"), CryptoUtils.encrypt(SharedPrefs.getInstance(getActivity(), PrefKeys.APP_PREFS).getString("key_pseudo_id")));
            request.addProperty(CryptoUtils.encrypt("pin"), CryptoUtils.encrypt(pin));
        } catch (Exception ex) {
            // no-op
        }
        Logger.log("request  " + request);
        // When the app is logged out, the forgot-PIN endpoint receives buildRequestBody's user_id
        // and pin. Otherwise setPin receives the pseudo-id and pin object built above. Both calls
        // send the device id and access token.
        ApiClient.enqueue("set_pin",
                NorviRex.getInstance().isLoggedOut()
                        ? NorviRex.apiService.setUserPinInCaseOfForgot(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), buildRequestBody(pin))
                        : NorviRex.apiService.setPin(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), request),
                new SetPinCallback(progressDialog, this));
    }

    public final JsonObject buildRequestBody(String pin) {
        JsonObject request = new JsonObject();
        try {
            // The user id comes from loginData first, then from the current user if one is logged
            // in. If neither is available, the body holds only the pin.
            if (loginData != null && loginData.getUserId() != null) {
                String encryptedKey = CryptoUtils.encrypt("user_id");
                String encryptedUserId = CryptoUtils.encrypt(String.valueOf(loginData.getUserId()));
                request.addProperty(encryptedKey, encryptedUserId);
            } else if (!NorviRex.getInstance().isLoggedOut()) {
                request.addProperty(CryptoUtils.encrypt("user_id"), CryptoUtils.encrypt(String.valueOf(NorviRex.getInstance().getCurrentUser().getUserId())));
            }

            String encryptedPin = CryptoUtils.encrypt("pin");
            String encryptedPinValue = CryptoUtils.encrypt(pin);
            request.addProperty(encryptedPin, encryptedPinValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.log("request " + request);
        return request;
    }

    public static final void showKeyboard(@NonNull SetPinFragment fragment) {
        LoginSetPinBinding currentBinding = fragment.binding;
        View edtPinView = currentBinding != null ? currentBinding.edtPinView : null;
        if (edtPinView != null) {
            edtPinView.requestFocus();
        }
        AppUtils.showKeyboard(fragment.requireActivity(), currentBinding != null ? currentBinding.edtPinView : null);
    }

    public static final void navigateBack(@NonNull SetPinFragment fragment, @NonNull View view) {
        fragment.requireActivity().getSupportFragmentManager().popBackStack();
    }

    public final void navigateAfterVerification() {
        // Only an isNewUser value of 1 counts as new. A null value or loginData counts as a
        // returning user, who is popped back instead.
        boolean isNewUser = loginData != null && loginData.isNewUser() != null && loginData.isNewUser() == 1;
        if (isNewUser) {
            // association flow or welcome screen
            boolean isAssociation = StringsKt.equals("1", "1", true);
            if (isAssociation) {
                Intent i = new Intent(requireActivity(), AssociationMainActivity.class);
                // Together, NEW_TASK and CLEAR_TASK drop the existing task, so Back cannot return
                // to the login screens. The finish call then ends this activity too.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.putExtra("cityId", loginData != null ? loginData.getCityId() : null);
                startActivity(i);
                requireActivity().finish();
            } else {
                requireActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(
                                R.anim.activity_start_in,
                                R.anim.activity_start_out,
                                R.anim.activity_end_in,
                                R.anim.activity_end_out
                        )
                        .replace(R.id.layContainer, new WelcomeFragment())
                        .addToBackStack("verification")
                        .commitAllowingStateLoss();
            }
        } else {
            requireActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * With show set to true, the error card fades in and becomes visible. The title and
     * description lines are shown only when their text is non-empty, and stateView shakes if one
     * is given. With show set to false, the card is only hidden.
     */
    public final void showStatus(boolean show, String title, String description, @Nullable View stateView) {
        if (show) {
            if (binding != null) {
                ViewErrorBinding errorCard = binding.viewError;
                if (errorCard != null && errorCard.getRoot() != null) {
                    // The fade-in lasts 500 ms, and the card is made visible right after the
                    // animation starts.
                    AnimationUtils2.startAnimation(errorCard.getRoot(), "FADE_IN", 500L, null);
                }
            }
            View errorRoot = binding != null && binding.viewError != null ? binding.viewError.getRoot() : null;
            if (errorRoot != null) {
                errorRoot.setVisibility(View.VISIBLE);
            }

            LoginSetPinBinding currentBinding = binding;
            View title1 = currentBinding != null && currentBinding.viewError != null ? currentBinding.viewError.tvTitle : null;
            if (title1 != null) {
                title1.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
            }

            LoginSetPinBinding currentBinding1 = binding;
            View descTextView = currentBinding1 != null && currentBinding1.viewError != null ? currentBinding1.viewError.tvDescription : null;
            if (descTextView != null) {
                descTextView.setVisibility(description == null || description.length() == 0 ? View.GONE : View.VISIBLE);
            }

            TextView title2 = currentBinding1 != null && currentBinding1.viewError != null ? currentBinding1.viewError.tvTitle : null;
            if (title2 != null) {
                title2.setText(title);
            }

            com.norvirex.android.view.TextView description1 = currentBinding1 != null && currentBinding1.viewError != null ? currentBinding1.viewError.tvDescription : null;
            if (description1 != null) {
                description1.setText(description);
            }

            if (stateView != null) {
                AnimationUtils2.startAnimation(stateView, "ATTENTION_SHAKE", 500L, null);
            }
        } else {
            LoginSetPinBinding currentBinding = binding;
            View errorCard = currentBinding != null && currentBinding.viewError != null ? currentBinding.viewError.getRoot() : null;
            if (errorCard != null) {
                errorCard.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static helper used by SetPinCallback to run navigation on this fragment.
     */
    public static final void navigateAfterSetPin(@NonNull SetPinFragment fragment) {
        fragment.navigateAfterVerification();
    }

    /**
     * Static helper used by SetPinCallback to show or hide this fragment's error card.
     */
    public static final void showStatusFor(@NonNull SetPinFragment fragment, boolean show, String title, String description, @Nullable View stateView) {
        fragment.showStatus(show, title, description, stateView);
    }

    public final LoginSetPinBinding getBinding() {
        return binding;
    }

    public final LoginFlowData getLoginData() {
        return loginData;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
