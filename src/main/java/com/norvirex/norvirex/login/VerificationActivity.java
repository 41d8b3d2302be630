/*
 * Runs the one-time-code step of sign-in, and also handles the code checks for PIN reset,
 * mobile-number change and a Truecaller verification. onCreate copies intent extras or the current
 * user into fields such as phoneNumber, email, countryCode, countryId and the flow flags.
 * btnVerifyOtp later reads those fields to choose an endpoint and a request body. A countdown
 * broadcast from NorviRex fills the timer text, and a delayed handler, timer expiry and failed
 * resends turn the resend link back on. After a successful check the user is saved through
 * NorviRex and the local store, metadata is synced, and navigateAfterLogin sends new users to
 * profile or mobile setup and everyone else home.
 */
package com.norvirex.norvirex.login;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MetaDataIntentJobService;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ResendOtpRequest;
import com.norvirex.norvirex.api.request.SigninRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BowlingType;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.DismissType;
import com.norvirex.norvirex.model.ExtraType;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.MatchNoteType;
import com.norvirex.norvirex.model.PlayingRole;
import com.norvirex.norvirex.model.ShotType;
import com.norvirex.norvirex.model.State;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.truecaller.android.sdk.TrueException;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TruecallerSDK;
import com.truecaller.android.sdk.clients.VerificationCallback;

import app.database.BowlingTypeTable;
import app.database.CityMasterTable;
import app.database.CountryMasterTable;
import app.database.DismissTypeTable;
import app.database.ExtraTypeTable;
import app.database.GroundMasterTable;
import database.MatchNoteTypeTable;
import app.database.PlayingRoleTable;
import app.database.ShotTypeTable;
import app.database.StateMasterTable;
import app.database.UserMasterTable;

import com.truecaller.android.sdk.clients.VerificationDataBundle;

import androidx.core.content.ContextCompat;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import utils.AppUtils;
import util.CryptoUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.BowlingTypeJsonKeys;
import app.api.CityJsonKeys;
import app.api.CountryJsonKeys;
import app.api.DismissTypeJsonKeys;
import app.api.ExtraTypeJsonKeys;
import app.api.GroundJsonKeys;
import app.api.MatchNoteTypeJsonKeys;
import app.api.PlayingRoleJsonKeys;
import app.api.ShotTypeJsonKeys;
import app.api.SkillsJsonKeys;
import app.api.StateJsonKeys;

import logging.Logger;

public class VerificationActivity extends BaseActivity implements View.OnClickListener {
    public final int requestCode = 123;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.ilCode)
    TextInputLayout ilayoutEnterCode;
    @BindView(R.id.btnVerifyOtp)
    Button btnVerifyOtp;
    @BindView(R.id.tvTimer)
    TextView tvTimer;
    @BindView(R.id.btnResend)
    TextView btnResend;
    @BindView(R.id.btnLoginViaOTP)
    Button btnLoginViaOTP;
    @BindView(R.id.GifImageView)
    ImageView gifImageView;
    @BindView(R.id.layOr)
    LinearLayout layOr;
    @BindView(R.id.btnLater)
    Button btnLater;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvSmsAcknoledge)
    TextView tvSmsAcknoledge;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.tvActivationCode)
    TextView tvActivationCode;
    @BindView(R.id.tvForgotPinMsg)
    TextView tvForgotPinMsg;
    /**
     * Identity fields filled in onCreate from intent extras or from the current user.
     * navigateAfterLogin forwards phoneNumber and email unchanged to the next screen. otp holds
     * the last code sent by verifyOtpWithServer or by the phone-login branch.
     */
    public String phoneNumber;
    public String countryCode;
    public String email;
    public String otp;
    /**
     * On phone login newUser comes from the new_user extra, but verifyOtpWithServer and signIn
     * overwrite it from the server's is_new flag; navigateAfterLogin branches on it.
     */
    public boolean newUser;
    public boolean campaignStart;
    /**
     * Stays null until loadMetadata shows its loading dialog. navigateAfterLogin dismisses
     * whatever this holds, so the paths that never ran metadata paging pass it a null dialog.
     */
    public ProgressDialog progressDialog = null;
    /**
     * onCreate sets at most one of resetFlow and changeNumberFlow, because they come from the two
     * arms of one if/else on the intent extras. Among the flags, btnVerifyOtp tests resetFlow
     * first.
     */
    public boolean resetFlow = false;
    public boolean changeNumberFlow = false;
    /**
     * True for SMS codes and false for email codes. onCreate sets it false when an email target is
     * shown. When the email extra is present, it is recomputed as true exactly when that email is
     * empty. It selects the resend endpoint, the reset endpoint and the on-screen wording.
     */
    public boolean phoneLogin = true;
    /**
     * Stays 0 unless an extra_country_id extra is read; the change-number path falls back to 1
     * when that extra is absent.
     */
    public int countryId;
    /**
     * Runs on every layout pass of the scroll view's tree and infers whether the soft keyboard
     * covers the window. It adds the navigation bar and status bar heights to the visible frame
     * height and compares the sum with the root view height.
     */
    public ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // navigation bar + status bar + visible frame height
            int result = 0;
            // getIdentifier returns 0 when the platform has no such dimension, so that bar then
            // counts as zero height.
            int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result += getResources().getDimensionPixelSize(resourceId);
            }
            int resourceIdStatus = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceIdStatus > 0) {
                result += getResources().getDimensionPixelSize(resourceIdStatus);
            }

            Rect rectgle = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rectgle);
            result += rectgle.height();

            // Example: root height 2340, status bar 63, navigation bar 126 and visible frame 2151
            // give a difference of 0, so the form scrolls to the top. A 900 px keyboard shrinks
            // the frame to 1251, the difference becomes 900, and the form scrolls to the bottom.
            int heightDiff = scrollView.getRootView().getHeight() - result;
            if (heightDiff <= 0) {
                scrollView.fullScroll(View.FOCUS_UP);
            } else {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }
    };

    /**
     * Switches between the waiting state and the resend state. Passing true hides the loader image
     * and the timer and shows an enabled red resend link. Passing false shows the loader and
     * timer, greys and disables the link, and also hides the PIN sign-in button and its separator,
     * which the true branch does not show again.
     */
    public final void setResendState(boolean isResendEnable) {
        if (isResendEnable) {
            gifImageView.clearAnimation();
            gifImageView.setVisibility(View.GONE);
            btnResend.setVisibility(View.VISIBLE);
            btnResend.setTextColor(ContextCompat.getColor(this, R.color.red_link));
            btnResend.setEnabled(true);
            tvTimer.setVisibility(View.GONE);
        } else {
            gifImageView.setVisibility(View.VISIBLE);

            btnResend.setTextColor(ContextCompat.getColor(this, R.color.gray_divider));
            btnResend.setEnabled(false);
            btnLoginViaOTP.setVisibility(View.GONE);
            layOr.setVisibility(View.GONE);

            tvTimer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Skips verification: marks the login as done and opens the home screen with NEW_TASK and
     * CLEAR_TASK, so this screen and the screens beneath it leave the back stack.
     */
    @OnClick(R.id.btnLater)
    public void btnLater(View view) {
        SharedPrefs.getInstance(VerificationActivity.this, PrefKeys.PREF_NAME).getInt("pref_city_id");
        AppUtils.onLoginSuccess(this);
        Intent mainActivity = new Intent(this, AssociationMainActivity.class);
        mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainActivity);
        finish();
    }

    /**
     * Opens PIN sign-in with the same phone number and country code. This screen is not finished,
     * so Back from there returns here. onCreate hides this button, and setResendState(false) hides
     * it again.
     */
    @OnClick(R.id.btnLoginViaOTP)
    public void btnLoginViaOTP(View view) {

        Intent intentSignInWithPin = new Intent(this, SignInWithPinActivity.class);
        intentSignInWithPin.putExtra("phone_no", phoneNumber);
        intentSignInWithPin.putExtra("country_code", countryCode);
        startActivity(intentSignInWithPin);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initActivity();

        AnalyticsTracker.getInstance(this);
        setContentView(R.layout.activity_verification);
        // ButterKnife.bind must run after setContentView and before any bound view is touched,
        // since it looks up the @BindView ids in the inflated layout.
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);
        // The keyboard's Done action runs the same handler as the verify button, including its
        // empty-input check.
        etCode.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {

                btnVerifyOtp(btnVerifyOtp);
                return true;
            }
            return false;
        });
        // Reset flow. When logged out, the target comes only from the extras, and an email extra
        // replaces the phone label and turns off phoneLogin. When logged in, the current user's
        // record supplies the target: a primary-login value of 0 takes the mobile path and any
        // other value takes the email path.
        if (getIntent().hasExtra("extra_is_reset_flow")) {
            resetFlow = getIntent().getBooleanExtra("extra_is_reset_flow", false);
            if (resetFlow) {
                if (NorviRex.getInstance().isLoggedOut()) {
                    if (getIntent() != null && getIntent().hasExtra("phone_no")) {
                        phoneNumber = getIntent().getExtras().getString("phone_no");
                        tvPhoneNumber.setText(AppUtils.getHighlightedText(VerificationActivity.this, getString(R.string.verify_number), getString(R.string.send_otp)));
                        tvSmsAcknoledge.setText(getString(R.string.verify_otp_msg));
                    }
                    if (getIntent() != null && getIntent().hasExtra("extra_email_address")) {
                        email = getIntent().getExtras().getString("extra_email_address");
                        tvPhoneNumber.setText(email);
                        tvSmsAcknoledge.setText(R.string.label_smssendacknowledge_email);
                        phoneLogin = false;
                    }
                    if (getIntent() != null && getIntent().hasExtra("country_code")) {
                        countryCode = getIntent().getExtras().getString("country_code");
                    }
                    if (getIntent() != null && getIntent().hasExtra("extra_country_id")) {
                        countryId = getIntent().getExtras().getInt("extra_country_id");
                    }
                } else {
                    countryCode = NorviRex.getInstance().getCurrentUser().getCountryCode();
                    if (NorviRex.getInstance().getCurrentUser().getIsPrimaryLogin() == 0) {
                        phoneNumber = NorviRex.getInstance().getCurrentUser().getMobile();
                        tvPhoneNumber.setText(AppUtils.getHighlightedText(VerificationActivity.this, getString(R.string.verify_number), getString(R.string.send_otp)));
                        tvSmsAcknoledge.setText(getString(R.string.verify_otp_msg));
                    } else {
                        email = NorviRex.getInstance().getCurrentUser().getEmail();
                        tvPhoneNumber.setText(email);
                        tvSmsAcknoledge.setText(R.string.label_smssendacknowledge_email);
                        phoneLogin = false;
                    }
                }
                // A successful reset check ends in the PIN sheet, so setPin starts true, and the
                // activation hint and Later button are hidden in favour of the forgot-PIN message.
                setPin = true;
                newUser = false;
                tvActivationCode.setVisibility(View.GONE);
                btnLater.setVisibility(View.GONE);
                tvForgotPinMsg.setVisibility(View.VISIBLE);
            }
        } else if (getIntent().hasExtra("extra_is_change_number_flow")) {
            changeNumberFlow = getIntent().getBooleanExtra("extra_is_change_number_flow", false);
            if (changeNumberFlow) {
                phoneNumber = NorviRex.getInstance().getCurrentUser().getMobile();
                countryCode = NorviRex.getInstance().getCurrentUser().getCountryCode();
                tvPhoneNumber.setText(getText(R.string.verify_number));
                newUser = false;
                tvSmsAcknoledge.setText(getString(R.string.verify_otp_msg));
                tvActivationCode.setVisibility(View.GONE);
                btnLater.setVisibility(View.GONE);
                btnVerifyOtp.setText(getString(R.string.verify));
                countryId = getIntent().getIntExtra("extra_country_id", 1);
            }
        }

        // These generic reads run after both flow blocks, so any of these extras that is present
        // replaces the value set above. For example, a phone_no extra resets setPin to the
        // is_set_pin extra, which defaults to false.
        if (getIntent().hasExtra("phone_no")) {
            phoneNumber = getIntent().getStringExtra("phone_no");
            countryCode = getIntent().getStringExtra("country_code");
            newUser = getIntent().getBooleanExtra("new_user", false);
            campaignStart = getIntent().getBooleanExtra("is_campaign_start", false);
            setPin = getIntent().getBooleanExtra("is_set_pin", false);
        }
        if (getIntent().hasExtra("extra_email_address")) {
            email = getIntent().getStringExtra("extra_email_address");
            // phoneLogin becomes true exactly when the supplied email is empty, so an empty email
            // extra keeps the SMS path.
            phoneLogin = AppUtils.isEmptyString(email);
        }
        if (getIntent().hasExtra("extra_country_id")) {
            countryId = getIntent().getIntExtra("extra_country_id", 1);
        }
        // Phone mode shows the code and number joined by a space, e.g. "+1" and "5550100" give "+1
        // 5550100". Email mode shows the address and swaps in the email wording.
        if (phoneLogin)
            tvPhoneNumber.setText(String.format(Locale.getDefault(), "%s %s", countryCode, phoneNumber));
        else {
            tvPhoneNumber.setText(email);
            tvSmsAcknoledge.setText(R.string.label_smssendacknowledge_email);
            tvActivationCode.setText(R.string.label_enter6digit_email);
        }

        // A code returned by the earlier API call is prefilled here. The text watcher is attached
        // only near the end of onCreate, so this prefill does not submit the code on its own.
        if (getIntent().hasExtra("otp_from_api_response")) {
            String otp = getIntent().getStringExtra("otp_from_api_response");
            etCode.setText(otp);
        }

        // Marks the Truecaller path, which btnVerifyOtp checks after the reset and change-number
        // flags.
        if (getIntent().hasExtra("is_true_caller"))
            trueCallerFlow = getIntent().getBooleanExtra("is_true_caller", false);

        // Without a network, the base-class helper receives the no-internet and verification
        // layout ids, with this activity as click listener.
        if (!AppUtils.isNetworkAvailable(this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.layoutVerification, this);
        }

        // Loads the animated loader, shown while waiting for the code, into gifImageView.
        AppUtils.loadImage(VerificationActivity.this, "https://media.cdn.example/android_resources/player_batting_bowling.gif", gifImageView, false, false, -1, false, null, "", "");
        btnLoginViaOTP.setVisibility(View.GONE);
        layOr.setVisibility(View.GONE);
        // Registers the keyboard listener above, so every layout change re-scrolls the form.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        ivBack.setVisibility(View.VISIBLE);
        // A scroll to the bottom runs once after one second, separately from the keyboard
        // listener.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 1000);
        // display resend button after 65 seconds
        resendHandler.postDelayed(new Runnable() {
            // This runnable re-enables resend after 65 seconds even if no timer broadcast arrives,
            // for example while the receiver is unregistered in onPause. onDestroy removes it from
            // resendHandler.
            @Override
            public void run() {
                setResendState(true);
            }
        }, 65000);
        try {
            AnalyticsTracker.getInstance(this).logEvent("otp_screen");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Order matters here: startOtpTimer receives countryCode, which must already be read from
        // the extras above. The watcher is attached only now, after every prefill in onCreate.
        addOtpTextWatcher();
        startSmsRetriever2();
        setResendState(false);
        NorviRex.getInstance().startOtpTimer(countryCode);
    }

    /**
     * The timer receiver is registered only between onResume and onPause. Ticks sent while the
     * screen is paused are dropped, and the next tick after resuming updates the text.
     */
    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(timerReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(timerReceiver, new IntentFilter("intent_filter_timer_data"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The static instance is set on every start and cleared in onDestroy, so getInstance()
        // does not return a destroyed screen.
        instance = this;
    }

    /**
     * Requests a new code. Phone mode sends a ResendOtpRequest. Email mode builds a body whose
     * keys and values each pass through CryptoUtils.encrypt. The callback re-enables resend on any
     * error. On success it disables resend again, restarts the timer and prefills any code found
     * in the reply.
     */
    @OnClick(R.id.btnResend)
    public void btnResend(View view) {
        final ProgressDialog dialog = AppUtils.showProgressDialog(this, getString(R.string.please_wait), false);
        Call<JsonObject> call;
        if (phoneLogin) {
            ResendOtpRequest request = new ResendOtpRequest(phoneNumber, countryCode);
            call = NorviRex.apiService.resendOtp(AppUtils.getDeviceId(this), request);
        } else {
            JsonObject jsonObject = new JsonObject();
            try {
                // If encryption throws, the stack trace is printed and the call is still made with
                // whatever properties were already added.
                jsonObject.addProperty(CryptoUtils.encrypt("country_id"), CryptoUtils.encrypt(String.valueOf(countryId)));
                jsonObject.addProperty(CryptoUtils.encrypt("email"), CryptoUtils.encrypt(email));
            } catch (Exception e) {
                e.printStackTrace();
            }
            call = NorviRex.apiService.resendEmailOtp(AppUtils.getDeviceId(this), jsonObject);
        }
        ApiClient.enqueue("resend_otp", call, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);
                // tvError is looked up by id rather than bound, and is hidden at the start of each
                // response so an earlier error does not linger.
                TextView tvError = (TextView) findViewById(R.id.tvError);
                tvError.setVisibility(View.GONE);
                if (errorResponse != null) {
                    // this error code disables further resend attempts
                    if (errorResponse.getCode() == 17004) {
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText(errorResponse.getMessage());
                        setResendState(true);
                        // setResendState(true) enables the link first, then the clicked view is
                        // disabled again. For this error code the link therefore stays visible but
                        // cannot be tapped.
                        view.setEnabled(false);

                    } else {
                        setResendState(true);
                    }
                    return;
                }

                // On success the waiting state returns and the application's countdown restarts.
                setResendState(false);
                NorviRex.getInstance().startOtpTimer(countryCode);
                Logger.logFormat("verify otp response: %s", baseResponse);
                JsonObject data = (JsonObject) baseResponse.getData();
                // extractMatch is given a five-digit pattern: a message containing "48213" yields
                // "48213". Setting that fills the field to length 5, so the text watcher clicks
                // verify at once. When nothing matches, the field is left unchanged.
                String message = AppUtils.extractMatch(data.get("message").getAsString(), "\\d{5}");
                if (message != null) {
                    etCode.setText(message);
                }
            }
        });
    }

    /**
     * Links typing to submission. afterTextChanged reads the field's full text, so a paste, a
     * resend prefill or setReceivedOtp all count, and a length of exactly 5 clicks the verify
     * button.
     */
    public final void addOtpTextWatcher() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // submit automatically once a full 5 digit code is entered
                if (etCode.getText().length() == 5) {
                    btnVerifyOtp.performClick();
                } else if (AppUtils.isEmptyString(etCode.getText().toString())) {
                    // Clearing the field resets the auto-read marker, so a code typed by hand
                    // after an SMS fill is reported with is_auto_read_sms 0.
                    autoReadSms = 0;
                }
            }
        });
    }

    /**
     * Verifies an email login code. btnVerifyOtp calls this only when an email is present and no
     * reset, change-number or Truecaller flag is set. Keys and values are encrypted, and sudo_id
     * carries the pseudo id kept in shared preferences.
     */
    public final void verifyOtpWithServer() {
        // The trimmed code is kept in otp because navigateAfterLogin and the profile intent
        // forward it as extra_otp.
        otp = etCode.getText().toString().trim();
        final Dialog dialog = AppUtils.showProgressDialog(this, true);
        JsonObject jsonObject = new JsonObject();

        try {
            jsonObject.addProperty(CryptoUtils.encrypt("country_id"), CryptoUtils.encrypt(String.valueOf(countryId)));
            jsonObject.addProperty(CryptoUtils.encrypt("country_code"), CryptoUtils.encrypt(countryCode));
            jsonObject.addProperty(CryptoUtils.encrypt("email"), CryptoUtils.encrypt(email));
            jsonObject.addProperty(CryptoUtils.encrypt("otp"), CryptoUtils.encrypt(otp));
            jsonObject.addProperty(CryptoUtils.encrypt("sudo_id"), CryptoUtils.encrypt(SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).getString("key_pseudo_id")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.enqueue("verify_otp", NorviRex.apiService.verifyEmailOtp(AppUtils.getDeviceId(this), jsonObject), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);
                if (errorResponse != null) {
                    ToastUtils.showError(VerificationActivity.this, errorResponse.getMessage());
                    return;
                }

                Logger.logFormat("verify otp response: %s", baseResponse);
                try {
                    // optBoolean gives false when is_new is missing, so such a reply takes the
                    // existing-user branch.
                    newUser = baseResponse.getJsonObject().optBoolean("is_new");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Logger.log("newUser " + newUser + "  emailAddress " + email);
                // onLoginSuccess runs before the branch, so both new and existing users are marked
                // logged in before any screen change.
                AppUtils.onLoginSuccess(VerificationActivity.this);
                // new verified users without a name go to profile setup
                if (newUser) {
                    try {
                        JSONObject dataObj = baseResponse.getJsonObject();
                        // Profile setup opens straight away only when a token came back, the data
                        // has no name, and either is_verified or is_email_verified is 1. A new
                        // user with a non-empty name falls to navigateAfterLogin, which opens
                        // MobileVerificationActivity because an email is present.
                        if (!AppUtils.isEmptyString(baseResponse.getAccessToken()) && AppUtils.isEmptyString(dataObj.optString("name")) && (dataObj.optInt("is_verified") == 1 || dataObj.optInt("is_email_verified") == 1)) {
                            JsonObject jsonObj = (JsonObject) baseResponse.getData();
                            jsonObj.addProperty("access_token", baseResponse.getAccessToken());
                            User mUser = User.fromJson(jsonObj);
                            NorviRex.getInstance().saveCurrentUser((JsonObject) baseResponse.getData());
                            NorviRex.getInstance().localStore.bulkInsert(UserMasterTable.tableName, new ContentValues[]{mUser.getContentValue()});
                            Intent registrationIntent = new Intent(VerificationActivity.this, ProfileActivity.class);
                            registrationIntent.putExtra("phone_no", phoneNumber);
                            registrationIntent.putExtra("extra_email_address", email);
                            registrationIntent.putExtra("country_code", countryCode);
                            registrationIntent.putExtra("new_user", newUser);
                            registrationIntent.putExtra("is_campaign_start", campaignStart);
                            registrationIntent.putExtra("extra_country_id", countryId);
                            registrationIntent.putExtra("extra_otp", otp);
                            // CLEAR_TASK removes this activity as well, so no finish call follows.
                            registrationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(registrationIntent);
                        } else {
                            navigateAfterLogin(progressDialog);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Existing users: the token is added to the data object before User.fromJson
                    // builds the row written to the user table.
                    JsonObject jsonObj = (JsonObject) baseResponse.getData();
                    jsonObj.addProperty("access_token", baseResponse.getAccessToken());
                    User mUser = User.fromJson(jsonObj);
                    try {
                        // campaignStart is true only when is_refer_and_earn_start equals 1. setPin
                        // comes from is_pin and is also written to pref_is_set_pin.
                        campaignStart = (baseResponse.getJsonObject().optInt("is_refer_and_earn_start") == 1);
                        setPin = baseResponse.getJsonObject().optBoolean("is_pin");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SharedPrefs.getInstance(VerificationActivity.this, PrefKeys.PREF_NAME).putBoolean("pref_is_set_pin", setPin);
                    NorviRex.getInstance().saveCurrentUser((JsonObject) baseResponse.getData());
                    NorviRex.getInstance().localStore.bulkInsert(UserMasterTable.tableName, new ContentValues[]{mUser.getContentValue()});
                    syncMetadataAndNavigate();
                }
            }
        });
    }

    /**
     * Only the resend_otp and verify_otp tags are cancelled when the screen stops; sign_in and
     * get_metadata requests are left running.
     */
    @Override
    public void onStop() {
        ApiClient.cancel("resend_otp");
        ApiClient.cancel("verify_otp");
        super.onStop();
    }

    /**
     * Returns false for an empty or whitespace-only field, showing the error on the input layout
     * and focusing the field; otherwise it clears the error state. The keyboard is hidden in both
     * cases, and the code's length is not checked here.
     */
    public final boolean validateOtpInput() {
        AppUtils.hideKeyboard(this, getCurrentFocus());
        if (etCode.getText().toString().trim().isEmpty()) {
            ilayoutEnterCode.setError(getString(R.string.error_valid_code));
            etCode.requestFocus();
            return false;
        } else {
            ilayoutEnterCode.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Dispatches one verification call. The email login path comes first when an email is set and
     * no flow flag is on. Otherwise a progress dialog opens and the flags are tried in order:
     * reset, change number, Truecaller, then plain phone login. Example: resetFlow with an email
     * still takes the reset branch, because the first test needs resetFlow to be false.
     */
    @OnClick(R.id.btnVerifyOtp)
    public void btnVerifyOtp(View view) {
        if (!validateOtpInput()) {
            return;
        }

        if (!resetFlow && !changeNumberFlow && !trueCallerFlow && !AppUtils.isEmptyString(email)) {
            verifyOtpWithServer();
        } else {
            // Each server callback below dismisses this dialog first, before checking for an
            // error.
            final Dialog dialog = AppUtils.showProgressDialog(this, true);
            if (resetFlow) {
                Call<JsonObject> call;
                // Phone reset sends encrypted keys and values with the second access token. Email
                // reset sends plain keys and values to the user email endpoint.
                if (phoneLogin) {
                    JsonObject jsonObject = new JsonObject();
                    try {
                        jsonObject.addProperty(CryptoUtils.encrypt("country_code"), CryptoUtils.encrypt(countryCode));
                        jsonObject.addProperty(CryptoUtils.encrypt("mobile"), CryptoUtils.encrypt(phoneNumber));
                        jsonObject.addProperty(CryptoUtils.encrypt("otp"), CryptoUtils.encrypt(etCode.getText().toString().trim()));
                        jsonObject.addProperty(CryptoUtils.encrypt("sudo_id"), CryptoUtils.encrypt(SharedPrefs.getInstance(VerificationActivity.this, PrefKeys.PREF_NAME).getString("key_pseudo_id")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    call = NorviRex.apiService.verifyOtp(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), jsonObject);
                } else {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("country_code", countryCode);
                    jsonObject.addProperty("email", email);
                    jsonObject.addProperty("otp", etCode.getText().toString().trim());
                    jsonObject.addProperty("sudo_id", SharedPrefs.getInstance(VerificationActivity.this, PrefKeys.PREF_NAME).getString("key_pseudo_id"));

                    call = NorviRex.apiService.verifyUserEmailOtp(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), jsonObject);

                }
                ApiClient.enqueue("verify_otp", call, new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        AppUtils.dismissDialog(dialog);
                        if (errorResponse != null) {
                            ToastUtils.showError(VerificationActivity.this, errorResponse.getMessage());
                            return;
                        }

                        Logger.logFormat("verify User otp: %s", baseResponse);

                        try {
                            JsonObject data = (JsonObject) baseResponse.getData();
                            if (data != null) {
                                JSONObject jsonObject = new JSONObject(data.toString());
                                ToastUtils.showSuccessToast(VerificationActivity.this, "", jsonObject.optString("message"));
                                // The server's user_id is stored on this activity's own intent,
                                // where getIntent can read it after this callback; optInt gives 0
                                // if it is missing.
                                getIntent().putExtra("extra_user_id", jsonObject.optInt("user_id"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The PIN sheet opens after any successful reply, even when data is null
                        // or parsing failed. Back and outside taps cannot dismiss it.
                        SetResetPinBottomSheetFragmentKt verifyDialogFragment = SetResetPinBottomSheetFragmentKt.Companion.newInstance();
                        verifyDialogFragment.setCancelable(false);
                        verifyDialogFragment.show(getSupportFragmentManager(), getString(R.string.verify));

                    }
                });
            } else if (changeNumberFlow) {
                // Change-number body: every key and value is encrypted, including country_id and
                // the mobile number being confirmed.
                JsonObject jsonObject = new JsonObject();
                try {
                    jsonObject.addProperty(CryptoUtils.encrypt("country_id"), CryptoUtils.encrypt(String.valueOf(countryId)));
                    jsonObject.addProperty(CryptoUtils.encrypt("country_code"), CryptoUtils.encrypt(countryCode));
                    jsonObject.addProperty(CryptoUtils.encrypt("mobile"), CryptoUtils.encrypt(phoneNumber));
                    jsonObject.addProperty(CryptoUtils.encrypt("otp"), CryptoUtils.encrypt(etCode.getText().toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ApiClient.enqueue("verify_otp", NorviRex.apiService.verifyChangeNumberOtp(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), jsonObject), new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        AppUtils.dismissDialog(dialog);
                        if (errorResponse != null) {
                            ToastUtils.showError(VerificationActivity.this, errorResponse.getMessage());
                            return;
                        }

                        Logger.logFormat("verify User otp: %s", baseResponse);

                        try {
                            JsonObject data = (JsonObject) baseResponse.getData();
                            if (data != null) {
                                new JSONObject(data.toString());
                            }
                            AppUtils.showToast(VerificationActivity.this, "Mobile number updated successfully.", 2, true);
                            // The cached user takes the new number, country code and country id.
                            // It is then written both through saveCurrentUser and into the user
                            // table, and the country id preference is updated to match.
                            User user = NorviRex.getInstance().getCurrentUser();
                            user.setMobile(phoneNumber);
                            user.setCountryCode(countryCode);
                            user.setCountryId(countryId);
                            NorviRex.getInstance().saveCurrentUser(user.toJson());
                            NorviRex.getInstance().localStore.bulkInsert(UserMasterTable.tableName, new ContentValues[]{user.getContentValue()});
                            SharedPrefs.getInstance(VerificationActivity.this, PrefKeys.PREF_NAME).putInt("pref_country_id", countryId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Intent dashboardIntent = new Intent(VerificationActivity.this, AssociationMainActivity.class);
                        // Removing sync_date_time before enqueueing the job means the metadata job
                        // finds no previous sync time.
                        SharedPrefs.getInstance(VerificationActivity.this, PrefKeys.PREF_NAME).remove("sync_date_time");
                        Intent intent = new Intent(VerificationActivity.this, MetaDataIntentJobService.class);
                        MetaDataIntentJobService.enqueueSync(VerificationActivity.this, intent);
                        // Home opens as a new task with the old task cleared, and finish also ends
                        // this screen.
                        dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(dashboardIntent);
                        finish();

                    }
                });
            } else if (trueCallerFlow) {
                TrueProfile trueProfile = new TrueProfile.Builder("test", "test").build();
                // The outcome arrives in trueCallerCallback, not through ApiClient.
                TruecallerSDK.getInstance().verifyOtp(trueProfile, etCode.getText().toString().trim(), trueCallerCallback);
            } else {
                // Plain phone login: body keys are plain except is_auto_read_sms, whose key and
                // value are encrypted, e.g. the value "1" after setReceivedOtp filled the field.
                // The second header argument is the encrypted app version, which stays null if
                // encryption throws.
                otp = etCode.getText().toString().trim();
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("country_code", countryCode);
                jsonObject.addProperty("mobile", phoneNumber);
                jsonObject.addProperty("otp", etCode.getText().toString().trim());
                jsonObject.addProperty("country_id", countryId);
                jsonObject.addProperty("sudo_id", SharedPrefs.getInstance(VerificationActivity.this, PrefKeys.PREF_NAME).getString("key_pseudo_id"));
                try {
                    jsonObject.addProperty(CryptoUtils.encrypt("is_auto_read_sms"), CryptoUtils.encrypt(String.valueOf(autoReadSms)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String apiVersion = null;
                try {
                    apiVersion = CryptoUtils.encrypt(AppUtils.getAppVersion(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ApiClient.enqueue("verify_otp", NorviRex.apiService.verifyOtp(AppUtils.getDeviceId(this), apiVersion, jsonObject), new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        AppUtils.dismissDialog(dialog);
                        if (errorResponse != null) {
                            // A failed check resets the auto-read marker, so a retry is not
                            // reported as auto-read.
                            autoReadSms = 0;
                            ToastUtils.showError(VerificationActivity.this, errorResponse.getMessage());
                            return;
                        }

                        Logger.logFormat("verify otp response: %s", baseResponse);
                        // The access token is added to the data object before the user row is
                        // built, and onLoginSuccess runs before navigation.
                        JsonObject jsonObj = (JsonObject) baseResponse.getData();
                        jsonObj.addProperty("access_token", baseResponse.getAccessToken());

                        User mUser = User.fromJson(jsonObj);
                        NorviRex.getInstance().saveCurrentUser((JsonObject) baseResponse.getData());
                        NorviRex.getInstance().localStore.bulkInsert(UserMasterTable.tableName, new ContentValues[]{mUser.getContentValue()});

                        AppUtils.onLoginSuccess(VerificationActivity.this);

                        // Here newUser is the new_user intent extra. New users go straight to
                        // navigateAfterLogin without the metadata job; existing users enqueue the
                        // job first.
                        if (newUser) {
                            navigateAfterLogin(progressDialog);
                        } else {
                            syncMetadataAndNavigate();
                        }
                    }
                });
            }
        }
    }

    /**
     * Enqueues the background metadata job and navigates at once. Navigation does not wait for the
     * job, unlike the paged loadMetadata path.
     */
    public final void syncMetadataAndNavigate() {
        Intent intent = new Intent(VerificationActivity.this, MetaDataIntentJobService.class);
        MetaDataIntentJobService.enqueueSync(VerificationActivity.this, intent);
        navigateAfterLogin(progressDialog);
    }

    /**
     * Set from the is_true_caller extra and cleared by signIn when it falls back to an ordinary
     * sign-in.
     */
    public boolean trueCallerFlow;
    /**
     * Created during construction on the main thread, so the Handler binds to the main looper and
     * its runnables may touch views. onDestroy removes every pending runnable.
     */
    public final Handler resendHandler = new Handler();

    @Override
    public void onDestroy() {
        resendHandler.removeCallbacksAndMessages(null);
        // Clears the static reference only if it still points here, so destroying an older
        // instance does not wipe a newer one that started later.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public static VerificationActivity instance;

    /**
     * Returns the last started instance, or null before any onStart and after that instance's
     * onDestroy, so callers must check for null.
     */
    public static VerificationActivity getInstance() {
        return instance;
    }

    /**
     * Fills in a code read from an SMS. autoReadSms is set to 1 before setText because setText
     * fires the watcher synchronously: a five-character code clicks verify at once, and the
     * request reads the marker. Example: "52817" sets the marker and fills the field, and the
     * phone branch sends is_auto_read_sms 1.
     */
    public void setReceivedOtp(String otp) {
        try {
            Logger.log("onOTPReceived");
            autoReadSms = 1;
            etCode.setText(otp);
            // Moves the cursor after the last character.
            etCode.setSelection(etCode.getText().length());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Last step of each successful login path: dismisses the given dialog, stops the OTP
     * countdown, logs the login event, then picks the next screen.
     */
    public final void navigateAfterLogin(ProgressDialog progressDialog) {
        AppUtils.dismissDialog(progressDialog);
        NorviRex.getInstance().cancelOtpTimer();
        try {
            // IS_EMAIL is reported as "true" whenever phoneNumber is empty, whichever flow ran.
            AnalyticsTracker.getInstance(this).logEvent("log_in", "item_name", "OTP", "IS_EMAIL", AppUtils.isEmptyString(phoneNumber) ? "true" : "false", "is_new", String.valueOf(newUser));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // new users go to profile setup (or mobile verification after an email login), others to the home screen
        if (newUser) {
            Intent intent = new Intent(VerificationActivity.this, ProfileActivity.class);
            if (!AppUtils.isEmptyString(email))
                intent = new Intent(VerificationActivity.this, MobileVerificationActivity.class);
            else
                intent = new Intent(VerificationActivity.this, ProfileActivity.class);
            // The identity, flags and verified code are forwarded as extras, and the task is
            // cleared so Back cannot return here.
            intent.putExtra("phone_no", phoneNumber);
            intent.putExtra("extra_email_address", email);
            intent.putExtra("country_code", countryCode);
            intent.putExtra("new_user", newUser);
            intent.putExtra("is_campaign_start", campaignStart);
            intent.putExtra("extra_country_id", countryId);
            intent.putExtra("extra_otp", otp);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        } else {
            openHomeScreen();
        }
    }

    /**
     * Opens home as a fresh task, passing setPin as is_set_pin, and finishes this screen.
     */
    public void openHomeScreen() {
        Intent dashboardIntent = new Intent(VerificationActivity.this, AssociationMainActivity.class);
        dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        dashboardIntent.putExtra("is_set_pin", setPin);
        startActivity(dashboardIntent);
        finish();
    }

    /**
     * Like openHomeScreen, but marks the login as done first and adds no task flags, so activities
     * below this one stay on the back stack.
     */
    public void continueToHome() {
        AppUtils.onLoginSuccess(this);
        startActivity(new Intent(this, AssociationMainActivity.class));
        finish();
    }

    /**
     * Receives the result of TruecallerSDK.verifyOtp. A failure falls back to an ordinary sign-in
     * request. A success signs in with the returned profile only when both the profile and its
     * access token are present; otherwise nothing happens.
     */
    public final VerificationCallback trueCallerCallback = new VerificationCallback() {
        @Override
        public void onRequestFailure(int requestCode, @NonNull TrueException e) {
            Logger.log("onRequestFailure: " + requestCode + " " + e.getExceptionMessage());
            signIn(false, null);
        }

        @Override
        public void onRequestSuccess(int requestCode, @Nullable VerificationDataBundle response) {
            Logger.log("onVerificationRequired: " + requestCode);
            if (response != null) {
                Logger.log("onVerificationRequired: " + "accessToken received");
                if (response.getProfile() != null && response.getProfile().accessToken != null) {
                    Logger.log("onVerificationRequired: " + "avatarUrl" + response.getProfile().avatarUrl);
                    Logger.log("onVerificationRequired: " + "firstName" + response.getProfile().firstName);
                    signIn(true, response.getProfile());
                }
            }
        }
    };
    public boolean setPin;

    /**
     * Calls either the Truecaller sign-in with the profile or the plain sign-in with phone,
     * country code and country id. It reads is_new, is_refer_and_earn_start and is_pin from the
     * reply before branching.
     */
    public final void signIn(boolean isTrueCaller, TrueProfile trueProfile) {
        String countryCodeNumber = getString(R.string.phone_number_with_country_code, countryCode, phoneNumber);
        final Dialog dialog = AppUtils.showProgressDialog(this, true);
        SigninRequest signinRequest = new SigninRequest(phoneNumber, countryCode, countryId);
        ApiClient.enqueue("sign_in", isTrueCaller ? NorviRex.apiService.signInWithTruecaller(AppUtils.getDeviceId(this), trueProfile) : NorviRex.apiService.signIn(AppUtils.getDeviceId(this), signinRequest), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);
                if (errorResponse != null) {
                    Logger.logFormat("sign in response: %s", errorResponse.getCode());
                    ToastUtils.showError(VerificationActivity.this, errorResponse.getMessage());
                    return;
                }

                Logger.logFormat("sign in response: %s", baseResponse);
                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                try {
                    JSONObject jsonObj = new JSONObject(jsonObject.toString());
                    newUser = jsonObj.optBoolean("is_new");
                    campaignStart = (jsonObj.optInt("is_refer_and_earn_start") == 1);
                    setPin = jsonObj.optBoolean("is_pin");
                    // The PIN flag is saved to preferences before the branch, so both paths store
                    // it.
                    SharedPrefs.getInstance(VerificationActivity.this, PrefKeys.PREF_NAME).putBoolean("pref_is_set_pin", setPin);

                    if (isTrueCaller) {
                        JsonObject jsonObj2 = (JsonObject) baseResponse.getData();
                        jsonObj2.addProperty("access_token", baseResponse.getAccessToken());
                        NorviRex.getInstance().saveCurrentUser((JsonObject) baseResponse.getData());

                        jsonObj.optString("mobile");
                        // countryCode is replaced by the server's value, which later navigation
                        // forwards.
                        countryCode = jsonObj.optString("country_code");
                        User mUser = User.fromJson(jsonObj2);
                        NorviRex.getInstance().localStore.bulkInsert(UserMasterTable.tableName, new ContentValues[]{mUser.getContentValue()});
                        AppUtils.onLoginSuccess(VerificationActivity.this);
                        if (newUser) {
                            NorviRex.getInstance().saveTrueProfile(trueProfile);
                            String myPlayerIds = SharedPrefs.getInstance(VerificationActivity.this, PrefKeys.PREF_NAME).getString("my_player_ids");
                            // Adds the new user's id to the comma list my_player_ids unless it is
                            // already there. Wrapping in commas makes the check whole-item: for
                            // list "12,34" and id 3, ",12,34," does not contain ",3,", so the list
                            // becomes "12,34,3". An empty list becomes "3".
                            if (!("," + myPlayerIds + ",").contains("," + mUser.getUserId() + ",")) {
                                if (myPlayerIds.equalsIgnoreCase("")) {
                                    myPlayerIds = String.valueOf(mUser.getUserId());
                                } else {
                                    myPlayerIds += "," + mUser.getUserId();
                                }
                                SharedPrefs.getInstance(VerificationActivity.this, PrefKeys.PREF_NAME).putString("my_player_ids", myPlayerIds);
                            }
                            // Metadata loading starts from the first page with no paging values.
                            // The country code loses its plus sign, e.g. "+44" becomes "44", and
                            // the stored pref_country_id goes in the last argument.
                            loadMetadata(AppUtils.getDeviceId(VerificationActivity.this), null, null, null, mUser.getCountryCode().replace("+", ""), SharedPrefs.getInstance(VerificationActivity.this, PrefKeys.PREF_NAME).getInt("pref_country_id"));
                        } else {
                            syncMetadataAndNavigate();
                        }
                    } else {
                        // Ordinary sign-in: a five-digit code found in the reply message is
                        // prefilled. Clearing trueCallerFlow makes later taps on verify take the
                        // phone-login branch.
                        String message = AppUtils.extractMatch(jsonObject.get("message").getAsString(), "\\d{5}");
                        if (message != null) {
                            etCode.setText(message);
                        }
                        trueCallerFlow = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Downloads master data page by page and writes each page into the local store. It recurses
     * with the next page number and that page's datetime until no next page is reported, then
     * navigates. An error response navigates at once and keeps whatever earlier pages stored.
     */
    public final void loadMetadata(final String apiKey, final Long nextPage, final Long datetime, final Long getOnlyUpdates, final String countryCode, final int stateId) {
        // The progress dialog and beginMetadataSync run only on the first page, because later
        // pages find progressDialog already set. If the dialog cannot be shown, progressDialog
        // stays null and a later page tries to show it again; master data is cleared only on the
        // first page.
        if (progressDialog == null) {
            if (!isFinishing()) {
                try {
                    progressDialog = AppUtils.showProgressDialog(this, getString(R.string.loadin_country_data), false);
                } catch (Exception e) {

                }
                if (nextPage == null) {
                    NorviRex.getInstance().localStore.deleteAllMasterData();
                }
            }
        }
        // nextPage, datetime and getOnlyUpdates are null on the first call from signIn and are
        // passed through unchanged. Later pages carry the values from the previous reply.
        ApiClient.enqueue("get_metadata", NorviRex.apiService.metadataNew(apiKey, nextPage, datetime, getOnlyUpdates, 6000, countryCode,
                stateId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    navigateAfterLogin(progressDialog);
                    return;
                }

                try {
                    // Every table is optional in a page: a missing or empty array is skipped. Each
                    // present array is parsed into model objects, whose ContentValues go to one
                    // bulk insert per table.
                    JSONArray countryArray = null, stateArray = null, cityArray = null, groundArray = null, skillsArray = null, extraTypeArray = null,
                            bowlingTypeArray = null, playingRoleArray = null, dismissTypeArray = null, matchNoteArray = null, shotTypeArray = null;

                    JsonObject dataObject = (JsonObject) baseResponse.getData();

                    JSONObject jsonObject = new JSONObject(dataObject.toString());
                    countryArray = jsonObject.optJSONArray(CountryJsonKeys.KEY);
                    stateArray = jsonObject.optJSONArray(StateJsonKeys.KEY);
                    cityArray = jsonObject.optJSONArray(CityJsonKeys.KEY);
                    groundArray = jsonObject.optJSONArray(GroundJsonKeys.KEY);
                    extraTypeArray = jsonObject.optJSONArray(ExtraTypeJsonKeys.KEY);
                    bowlingTypeArray = jsonObject.optJSONArray(BowlingTypeJsonKeys.KEY);
                    playingRoleArray = jsonObject.optJSONArray(PlayingRoleJsonKeys.KEY);
                    dismissTypeArray = jsonObject.optJSONArray(DismissTypeJsonKeys.KEY);
                    skillsArray = jsonObject.optJSONArray(SkillsJsonKeys.KEY);
                    matchNoteArray = jsonObject.optJSONArray(MatchNoteTypeJsonKeys.KEY);
                    shotTypeArray = jsonObject.optJSONArray(ShotTypeJsonKeys.KEY);

                    // The skills list is kept only as its JSON text in preferences, not in a
                    // table.
                    if (skillsArray != null)
                        SharedPrefs.getInstance(VerificationActivity.this, PrefKeys.PREF_NAME).putString("skills", skillsArray.toString());

                    Logger.log("countryArray " + countryArray);

                    if (countryArray != null && countryArray.length() > 0) {
                        ContentValues[] cvEvents = new ContentValues[countryArray.length()];
                        for (int i = 0; i < countryArray.length(); i++) {
                            Country country = new Country(countryArray.getJSONObject(i));
                            cvEvents[i] = country.getContentValue();
                        }

                        // Countries use bulkInsertCountries, while the other tables go through the
                        // generic bulkInsert.
                        NorviRex.getInstance().localStore.bulkInsertCountries(CountryMasterTable.tableName, cvEvents);
                    }

                    if (stateArray != null && stateArray.length() > 0) {
                        ContentValues[] cvEvents = new ContentValues[stateArray.length()];
                        for (int i = 0; i < stateArray.length(); i++) {
                            State state = new State(stateArray.getJSONObject(i));
                            cvEvents[i] = state.getContentValue();
                        }

                        NorviRex.getInstance().localStore.bulkInsert(StateMasterTable.tableName, cvEvents);
                    }

                    if (cityArray != null && cityArray.length() > 0) {
                        ContentValues[] cvEvents = new ContentValues[cityArray.length()];
                        for (int i = 0; i < cityArray.length(); i++) {
                            City city = new City(cityArray.getJSONObject(i));
                            cvEvents[i] = city.getContentValue();
                        }
                        NorviRex.getInstance().localStore.bulkInsert(CityMasterTable.tableName, cvEvents);
                    }

                    if (groundArray != null && groundArray.length() > 0) {
                        ContentValues[] cvEvents = new ContentValues[groundArray.length()];
                        for (int i = 0; i < groundArray.length(); i++) {
                            Ground ground = new Ground(groundArray.getJSONObject(i));
                            cvEvents[i] = ground.getContentValue();
                        }
                        NorviRex.getInstance().localStore.bulkInsert(GroundMasterTable.tableName, cvEvents);
                    }

                    if (extraTypeArray != null && extraTypeArray.length() > 0) {
                        final ContentValues[] cvEvents = new ContentValues[extraTypeArray.length()];
                        for (int i = 0; i < extraTypeArray.length(); i++) {
                            ExtraType currentObj = new ExtraType(extraTypeArray.getJSONObject(i));
                            cvEvents[i] = currentObj.getContentValue();
                        }
                        NorviRex.getInstance().localStore.bulkInsert(ExtraTypeTable.tableName, cvEvents);
                    }

                    if (bowlingTypeArray != null && bowlingTypeArray.length() > 0) {
                        final ContentValues[] cvEvents = new ContentValues[bowlingTypeArray.length()];
                        for (int i = 0; i < bowlingTypeArray.length(); i++) {
                            BowlingType currentObj = new BowlingType(bowlingTypeArray.getJSONObject(i));
                            cvEvents[i] = currentObj.getContentValue();
                        }
                        NorviRex.getInstance().localStore.bulkInsert(BowlingTypeTable.tableName, cvEvents);
                    }

                    if (playingRoleArray != null && playingRoleArray.length() > 0) {
                        final ContentValues[] cvEvents = new ContentValues[playingRoleArray.length()];
                        for (int i = 0; i < playingRoleArray.length(); i++) {
                            PlayingRole currentObj = new PlayingRole(playingRoleArray.getJSONObject(i));
                            cvEvents[i] = currentObj.getContentValue();
                        }
                        NorviRex.getInstance().localStore.bulkInsert(PlayingRoleTable.tableName, cvEvents);
                    }

                    if (dismissTypeArray != null && dismissTypeArray.length() > 0) {
                        final ContentValues[] cvEvents = new ContentValues[dismissTypeArray.length()];
                        for (int i = 0; i < dismissTypeArray.length(); i++) {
                            DismissType currentObj = new DismissType(dismissTypeArray.getJSONObject(i));
                            cvEvents[i] = currentObj.getContentValue();
                        }
                        NorviRex.getInstance().localStore.bulkInsert(DismissTypeTable.tableName, cvEvents);
                    }

                    if (matchNoteArray != null && matchNoteArray.length() > 0) {
                        final ContentValues[] cvEvents = new ContentValues[matchNoteArray.length()];
                        for (int i = 0; i < matchNoteArray.length(); i++) {
                            MatchNoteType currentObj = new MatchNoteType(matchNoteArray.getJSONObject(i));
                            cvEvents[i] = currentObj.getContentValue();
                        }
                        NorviRex.getInstance().localStore.bulkInsert(MatchNoteTypeTable.tableName, cvEvents);
                    }

                    if (shotTypeArray != null && shotTypeArray.length() > 0) {
                        final ContentValues[] cvEvents = new ContentValues[shotTypeArray.length()];
                        for (int i = 0; i < shotTypeArray.length(); i++) {
                            ShotType currentObj = new ShotType(shotTypeArray.getJSONObject(i));
                            cvEvents[i] = currentObj.getContentValue();
                        }
                        NorviRex.getInstance().localStore.bulkInsert(ShotTypeTable.tableName, cvEvents);
                    }

                } catch (JSONException e) {
                    // A JSONException stops parsing the rest of this page, but the paging check
                    // below still runs, so later pages are still requested.
                    e.printStackTrace();
                }

                // Example: page 1 reports next page 2, so loadMetadata runs again with nextPage 2.
                // progressDialog is already set and nextPage is non-null, so no second dialog
                // appears and no data is deleted.
                if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                    loadMetadata(apiKey, baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), getOnlyUpdates, countryCode, stateId);
                } else {
                    // The last page's server time is saved as sync_date_time. This branch also
                    // runs when the response has no page object, and then saves no time.
                    if (baseResponse.hasPage()) {
                        Logger.log("datetime " + baseResponse.getPage().getServerdatetime());
                        SharedPrefs.getInstance(VerificationActivity.this, PrefKeys.PREF_NAME).putLong("sync_date_time", baseResponse.getPage().getServerdatetime());
                    }
                    navigateAfterLogin(progressDialog);
                }
            }
        });
    }

    /**
     * Marker sent as is_auto_read_sms. setReceivedOtp sets it to 1; clearing the field or a failed
     * phone-login check sets it back to 0.
     */
    public int autoReadSms = 0;

    /**
     * Asks Play services to start listening for an incoming verification SMS. The task only
     * reports whether listening began, and both listeners just log; the message itself does not
     * arrive through this task.
     */
    public final void startSmsRetriever2() {
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Logger.log("Successfully started retriever");
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Logger.log("Failed to start retriever");
            }
        });
    }

    /**
     * Handles countdown broadcasts. isFinishActivity true stops the timer and enables resend;
     * otherwise extra_time_stamp is shown as minutes and leftover seconds. Example: 65000 ms gives
     * 1 minute and 65 − 60 = 5 seconds, shown as "(01:05)". A missing extra reads as 0 and shows
     * "(00:00)".
     */
    public BroadcastReceiver timerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean expired = intent.getBooleanExtra("isFinishActivity", false);
            long millis = intent.getLongExtra("extra_time_stamp", 0);
            if (expired) {
                NorviRex.getInstance().cancelOtpTimer();
                setResendState(true);
            } else {
                tvTimer.setText("(" + String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis),
                        TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)))
                        + ")");
            }
        }
    };

    /**
     * Finishes only this screen and sets no task flags, so whatever sits below it on the back
     * stack returns.
     */
    @OnClick(R.id.ivBack)
    public void ivBack(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
}
