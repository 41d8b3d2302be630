/*
 * Runs a dialog that takes a team player through verification with a one-time code, in three modes
 * picked by the dialog-type argument: a send screen, a code-entry screen, and an explanation
 * screen. The player, team, country code and number come from the arguments bundle. Whenever the
 * code checks the player's primary login type, zero selects phone wording, inputs and endpoints,
 * and any other value selects email. A successful send replaces this dialog with a verify dialog
 * that shares the same arguments. A successful verify dismisses it and has the hosting
 * TeamProfileActivity reload the team's players.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ResendOtpRequest;
import com.norvirex.norvirex.api.request.VerifyOtpRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.login.EditPlayerProfileActivity;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayers;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import app.ui.dialog.type.DialogType;

import retrofit2.Call;

public class VerificationDialogFragment extends DialogFragment {

    /**
     * Bundle key for the dialog type. The value is the DialogType's toString(), and onCreateView
     * compares it the same way to choose a layout branch.
     */
    public static final String EXTRA_DIALOG_TYPE = "dialogtype";
    public final String TAG = getClass().getSimpleName();

    //view declaration
    public TextView titleText, mobileNumberText, messageText, haveOtpTextView;
    public ImageButton closeButton;
    public EditText codeEditText, phoneEditText, emailEditText;
    public TextInputLayout codeInputLayout, phoneInputLayout, emailInputLayout;
    public Button doneButton, changeNumberButton, sendOtpButton, understoodButton, whyVerifyButton;
    public LinearLayout sendOtpLayout, verifyOtpLayout;
    /**
     * Holds the type read from the arguments in onCreateView. It starts empty only so it is
     * non-null before that point.
     */
    public String mdialogType = "", phoneNumber;
    public Context context;

    public String countryCode;
    public String playerName = "";
    public TeamPlayers selectedPlayer;
    public Team team;

    public VerificationDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Stores only the dialog type. Callers that need the send or verify screens must add
     * countryCode, number, name, "Selected Player" and "team_name" to the arguments themselves,
     * because onCreateView reads those keys.
     */
    public static VerificationDialogFragment newInstance(DialogType dialogType) {
        VerificationDialogFragment fragment = new VerificationDialogFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_DIALOG_TYPE, dialogType.toString());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens a verify-code dialog that carries over this dialog's data. The same Bundle object is
     * retyped to VERIFYOTP in place and passed to the new fragment, so both fragments hold that
     * Bundle. This dialog closes only when isFromSendotp is true; otherwise the two dialogs stay
     * stacked.
     */
    public final void showVerifyOtp(boolean isFromSendotp) {
        DialogType dialogType = DialogType.VERIFYOTP;
        VerificationDialogFragment newFragment = VerificationDialogFragment.newInstance(dialogType);
        Bundle newargs = getArguments();
        getArguments().putString(EXTRA_DIALOG_TYPE, dialogType.toString());
        newFragment.setArguments(newargs);
        newFragment.setCancelable(true);
        // This goes through the overridden show below, so it commits with state loss allowed and
        // does not throw if the activity has already saved its state.
        newFragment.show(getActivity().getSupportFragmentManager(), "Dialog Fragment");
        if (isFromSendotp)
            dismiss();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // A missing type argument gives null here, and the equals calls below then throw. Every
        // instance must therefore come from newInstance or carry the key.
        mdialogType = getArguments().getString(EXTRA_DIALOG_TYPE);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog cannot be dismissed by back or outside touches. Each screen closes only
        // through its own buttons or after a successful API call.
        getDialog().setCancelable(false);

        countryCode = getArguments().getString("countryCode");
        phoneNumber = getArguments().getString("number");
        playerName = getArguments().getString("name");
        // On the send and verify branches this parcelable is dereferenced with no null check. The
        // WHYVERIFY instance does not carry it, but its branch never reads it.
        selectedPlayer = getArguments().getParcelable("Selected Player");
        team = getArguments().getParcelable("team_name");

        View rootView = inflater.inflate(R.layout.raw_dialog_fragment_verificationcode, container);
        rootView.setBackgroundResource(R.color.colordialog);

        // Each branch re-inflates its own layout and looks up only the views it uses. Views left
        // unassigned here stay null, so methods such as setOtpCode only work on a VERIFYOTP
        // instance.
        if (mdialogType.equals(DialogType.SENDVERIFICATIONCODE.toString())) {
            rootView = inflater.inflate(R.layout.raw_dialog_fragment_verificationcode, container);

            sendOtpButton = rootView.findViewById(R.id.btnSendVerification);
            changeNumberButton = rootView.findViewById(R.id.btnChangeNumber);
            haveOtpTextView = rootView.findViewById(R.id.btnHaveOtp);

            titleText = rootView.findViewById(com.norvirex.zimbabwecricket.R.id.tvTitle);
            messageText = rootView.findViewById(com.norvirex.zimbabwecricket.R.id.tvMessage);
            mobileNumberText = rootView.findViewById(com.norvirex.zimbabwecricket.R.id.tvMobileNumber);

            sendOtpLayout = rootView.findViewById(R.id.lnrSendOtpView);
            verifyOtpLayout = rootView.findViewById(R.id.lnrVerifyOtpView);

            closeButton = rootView.findViewById(com.norvirex.zimbabwecricket.R.id.btnClose);

            // The same layout holds both the send and verify sections, and visibility decides
            // which one the user sees.
            sendOtpLayout.setVisibility(View.VISIBLE);
            verifyOtpLayout.setVisibility(View.GONE);

            messageText.setText(messageText.getText().toString());
            // With login type 0, the number is shown as country code, a space, then the number.
            // Any other type shows the email in a smaller 18sp text and relabels the change button
            // for email.
            if (selectedPlayer.getPrimaryLoginType() == 0) {
                mobileNumberText.setText(countryCode + " " + phoneNumber);
            } else {
                mobileNumberText.setText(selectedPlayer.getEmail());
                mobileNumberText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                changeNumberButton.setText(R.string.change_email);
            }

            // Set title
            titleText.setText(R.string.verify_player);

            // Send verification code click
            sendOtpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendOtpClick(countryCode, phoneNumber, true);
                }
            });

            // Already have verification code click
            haveOtpTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips sending and jumps to code entry. Passing true closes this send dialog
                    // after the verify one is shown.
                    showVerifyOtp(true);
                }
            });

            // Close dialog fragment
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                }
            });

            // Change number click
            changeNumberButton.setOnClickListener(new View.OnClickListener() {
                // Closes the dialog first, then opens profile editing with the player and team
                // under the same keys this fragment reads. It starts only when hosted by
                // TeamProfileActivity, with request code 22 so that activity can tell this result
                // apart. Other hosts get nothing.
                @Override
                public void onClick(View v) {
                    dismiss();
                    Intent iChangephonenumber = new Intent(getActivity(), EditPlayerProfileActivity.class);
                    iChangephonenumber.putExtra("Selected Player", selectedPlayer);
                    iChangephonenumber.putExtra("team_name", team);

                    if (getActivity() instanceof TeamProfileActivity) {
                        ((TeamProfileActivity) getActivity()).startActivityForResult(iChangephonenumber, 22);
                    }
                }
            });

        } else if (mdialogType.equals(DialogType.VERIFYOTP.toString())) {
            rootView = inflater.inflate(R.layout.raw_dialog_fragment_verificationcode, container);

            titleText = rootView.findViewById(com.norvirex.zimbabwecricket.R.id.tvTitle);
            messageText = rootView.findViewById(com.norvirex.zimbabwecricket.R.id.tvMessage);

            whyVerifyButton = rootView.findViewById(R.id.btnWhyVerify);

            doneButton = rootView.findViewById(com.norvirex.zimbabwecricket.R.id.btnDone);
            sendOtpButton = rootView.findViewById(com.norvirex.zimbabwecricket.R.id.btnResend);

            codeInputLayout = rootView.findViewById(com.norvirex.zimbabwecricket.R.id.ilCode);
            codeEditText = rootView.findViewById(com.norvirex.zimbabwecricket.R.id.etCode);
            emailInputLayout = rootView.findViewById(R.id.ilEmail);
            emailEditText = rootView.findViewById(R.id.etEmail);

            closeButton = rootView.findViewById(com.norvirex.zimbabwecricket.R.id.btnClose);

            sendOtpLayout = rootView.findViewById(R.id.lnrSendOtpView);
            verifyOtpLayout = rootView.findViewById(R.id.lnrVerifyOtpView);

            sendOtpLayout.setVisibility(View.GONE);
            verifyOtpLayout.setVisibility(View.VISIBLE);

            // set title
            titleText.setText(R.string.enter_otp);

            // For phone login the number is put into the message and passed again as the span
            // target so it is styled inside the text. Email login does the same with the email,
            // and swaps the code input for the email input so that validate and verifyOtpClick
            // read the right field.
            if (selectedPlayer.getPrimaryLoginType() == 0) {
                messageText.setText(Utils.getSpanTextSingle(getActivity(), getString(R.string.verify_player_otp_msg, countryCode + " " + phoneNumber), countryCode + " " + phoneNumber));
            } else {
                messageText.setText(Utils.getSpanTextSingle(getActivity(), getString(R.string.verify_player_otp_msg, selectedPlayer.getEmail()), selectedPlayer.getEmail()));
                codeInputLayout.setVisibility(View.GONE);
                emailInputLayout.setVisibility(View.VISIBLE);
            }

            // done click click
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty input stops here with focus moved to the field, so no progress dialog
                    // or API call starts.
                    if (!validate()) {
                        return;
                    }
                    Utils.hideKeyboard(getActivity(), v);
                    verifyOtpClick(countryCode, phoneNumber);
                }
            });

            // Resend verification code click
            sendOtpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A resend also passes true. After the API succeeds, this verify dialog is
                    // dismissed and a fresh VERIFYOTP dialog with the same arguments replaces it.
                    sendOtpClick(countryCode, phoneNumber, true);
                }
            });

            // Close
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Why verify click
            whyVerifyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The explanation dialog is created without this fragment's arguments. Its
                    // branch needs only the type, and closing it does not reopen code entry.
                    dismiss();
                    VerificationDialogFragment newFragment = VerificationDialogFragment.newInstance(DialogType.WHYVERIFY);
                    newFragment.show(getActivity().getSupportFragmentManager(), "Dialog Fragment");
                }
            });

            // The keyboard's Done action goes through the same click path as the button, so
            // validation and keyboard hiding still apply. Other actions return false and keep the
            // default handling.
            codeEditText.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(android.widget.TextView textView, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        doneButton.performClick();
                        return true;
                    }
                    return false;
                }
            });

            emailEditText.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(android.widget.TextView textView, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        doneButton.performClick();
                        return true;
                    }
                    return false;
                }
            });
        } else {

            // Any type other than the two above, including WHYVERIFY, lands here and shows only an
            // acknowledge button.
            rootView = inflater.inflate(R.layout.raw_dialog_fragment_why_verify, container);
            understoodButton = rootView.findViewById(R.id.btnUnderstood);

            understoodButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        return rootView;
    }

    @Override
    public void onStop() {
        // Cancels the calls enqueued under the two tags used in this class. The tags must match
        // the strings given to ApiCallManager.enqueue below.
        ApiCallManager.cancelCall("resend_otp");
        ApiCallManager.cancelCall("verify_otp");

        super.onStop();
    }

    /**
     * Chooses the phone or email resend endpoint by login type. Both send the device id from
     * Utils.udid, and the email request also carries the player's email. The countryCode and
     * phoneNumber parameters shadow the fields with the same names.
     */
    public void sendOtpClick(final String countryCode, final String phoneNumber, final boolean isFromSendotp) {
        final ProgressDialog progressDialog = Utils.showProgress(getActivity(), getString(R.string.please_wait), false);
        Call<JsonObject> call = null;
        if (selectedPlayer.getPrimaryLoginType() == 0) {
            ResendOtpRequest request = new ResendOtpRequest(phoneNumber, countryCode);
            call = NorviRex.apiService.resendOtp(Utils.udid(getActivity()), request);
        } else {
            ResendOtpRequest request = new ResendOtpRequest(phoneNumber, countryCode, selectedPlayer.getEmail());
            call = NorviRex.apiService.resendOtpViaEmail(Utils.udid(getActivity()), request);
        }

        ApiCallManager.enqueue("resend_otp", call, new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse br) {
                        // If the fragment is no longer attached, the callback returns at once so
                        // it never touches getActivity() or the views after detachment.
                        if (!isAdded()) {
                            return;
                        }
                        Utils.hideProgress(progressDialog);
                        if (errorResponse != null) {
                            Utils.showToast(getActivity(), errorResponse.getMessage(), 1, true);
                            return;
                        }
                        Logger.d("verify otp response: %s", br);
                        // On success the data is expected to be a JSON object with a string
                        // "message". That text is shown as a toast before the verify dialog opens.
                        JsonObject res = (JsonObject) br.getData();
                        String msg = res.get("message").getAsString();
                        Utils.showToast(getActivity(), msg, 2, false);

                        showVerifyOtp(isFromSendotp);
                    }
                }
        );
    }

    /**
     * Fills the code field, puts the cursor at the end, and submits through the Done button, so
     * the usual validation and verify request run. Only valid on a VERIFYOTP instance, where
     * codeEditText and doneButton have been assigned.
     */
    public void setOtpCode(String otpCode) {
        codeEditText.setText(otpCode);
        codeEditText.setSelection(codeEditText.getText().length());
        doneButton.performClick();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment in its own transaction and commits with state loss allowed. Showing
        // after onSaveInstanceState does not throw, but the dialog may be lost if the activity is
        // recreated.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Checks the field that matches the login type: the code field for type 0, the email field
     * otherwise. The input is trimmed first, so whitespace alone counts as empty. On success any
     * error shown on that input layout is turned off.
     */
    public boolean validate() {

        if (selectedPlayer.getPrimaryLoginType() == 0) {
            String code = codeEditText.getText().toString().trim();
            if (code.isEmpty()) {
                //code is empty
                codeEditText.requestFocus();
                return false;
            } else {
                codeInputLayout.setErrorEnabled(false);
                return true;
            }
        } else {
            String email = emailEditText.getText().toString().trim();
            if (email.isEmpty()) {
                //code is empty
                emailEditText.requestFocus();
                return false;
            } else {
                emailInputLayout.setErrorEnabled(false);
                return true;
            }
        }
    }

    public boolean validatePhoneNumber() {
        String mobile = phoneEditText.getText().toString().trim();
        if (mobile.isEmpty()) {
            //phone number is empty
            phoneInputLayout.setError(getString(R.string.error_please_enter_phone_number));
            phoneEditText.requestFocus();
            return false;
        } else {
            phoneInputLayout.setErrorEnabled(false);
            return true;
        }
    }

    /**
     * Phone login sends the country code, the phone number, the untrimmed code text and the pseudo
     * id stored under "key_pseudo_id" in app preferences. Email login sends the player's email
     * plus the email field's text instead. The request also carries the device id.
     */
    public void verifyOtpClick(final String countryCode, final String phone) {
        final ProgressDialog progressDialog = Utils.showProgress(getActivity(), getString(R.string.verifying_otp), false);
        Call<JsonObject> call = null;

        if (selectedPlayer.getPrimaryLoginType() == 0) {

            VerifyOtpRequest request = new VerifyOtpRequest(countryCode, phone, codeEditText.getText().toString(), PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("key_pseudo_id"));
            call = NorviRex.apiService.verifyOtp(Utils.udid(getActivity()), request);

        } else {

            VerifyOtpRequest request = new VerifyOtpRequest(countryCode, phone, selectedPlayer.getEmail(), emailEditText.getText().toString());
            call = NorviRex.apiService.verifyOtpViaEmail(Utils.udid(getActivity()), request);

        }

        ApiCallManager.enqueue("verify_otp", call, new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse br) {
                        if (!isAdded()) {
                            return;
                        }

                        // The progress dialog is hidden before error handling, so it closes on
                        // both failure and success.
                        Utils.hideProgress(progressDialog);

                        if (errorResponse != null) {
                            Utils.showToast(getActivity(), errorResponse.getMessage(), 1, true);
                            return;
                        }
                        Logger.d("verify otp response: %s", br);


                        JsonObject res = (JsonObject) br.getData();
                        // On success the dialog is dismissed and the host is cast to
                        // TeamProfileActivity to reload the team's players. Any other host would
                        // make this cast throw.
                        dismiss();

                        ((TeamProfileActivity) getActivity()).getTeamPlayer(team);
                    }
                }
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the attach-time context in a field so other code can reach it.
        this.context = context;
    }
}
