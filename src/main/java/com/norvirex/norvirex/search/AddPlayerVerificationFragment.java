/*
 * Shows a dialog that adds a player only after the user enters the last five digits of the
 * player's mobile number, or the player's full email for an email login. newInstance packs the
 * player, flags and list position into arguments, onCreate unpacks them, and onCreateDialog
 * inflates the layout, binds the views and fills them from the player, so the player must be set
 * before the dialog is built. onClick routes taps to the PIN panel switch, verification, closing
 * or a code resend. A match either notifies a parent MyPlayerFragment or returns the player to the
 * host activity as its result and finishes it.
 */
package com.norvirex.norvirex.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.SigninRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.MyPlayerFragment;
import com.norvirex.norvirex.model.Player;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiClient;

public class AddPlayerVerificationFragment extends  DialogFragment  implements View.OnClickListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvPlayerName)
    TextView tvPlayerName;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.ilCode)
    TextInputLayout ilCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.raw_pin_view)
    View raw_pin_view;
    @BindView(R.id.btnVerify)
    Button btnVerify;
    @BindView(R.id.btnDontHaveOtpLeft)
    Button btnDontHaveOtpLeft;
    @BindView(R.id.btnDontHaveOtpCenter)
    Button btnDontHaveOtpCenter;
    @BindView(R.id.btnResendCode)
    Button btnResendCode;
    @BindView(R.id.imgPlayer)
    CircleImageView imgPlayer;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ilEmail)
    TextInputLayout ilEmail;
    @BindView(R.id.etEmail)
    EditText etEmail;

    public View dialogView;
    public Player player;
    public Context context;
    public boolean isAddScorer;
    public boolean isMultipleSelection;
    public int position;

    /**
     * The argument keys here must match those read in onCreate; position reaches
     * MyPlayerFragment.onPlayerVerified unchanged when multiple selection is on.
     */
    public static AddPlayerVerificationFragment newInstance(Player player, boolean isAddScorer, int position, boolean isMultipleSelection) {
        AddPlayerVerificationFragment dialogFragment = new AddPlayerVerificationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Selected Player", player);
        bundle.putBoolean("isAddScorer", isAddScorer);
        bundle.putBoolean("extra_is_multiple_selection", isMultipleSelection);
        bundle.putInt("position", position);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep Java defaults: player stays null and position is 0,
        // not the -1 fallback below.
        if (getArguments() != null) {
            player = getArguments().getParcelable("Selected Player");
            isAddScorer = getArguments().getBoolean("isAddScorer", false);
            // The -1 is used only when the bundle has no "position" key.
            position = getArguments().getInt("position", -1);
            isMultipleSelection = getArguments().getBoolean("extra_is_multiple_selection", false);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getActivity() is dereferenced for the builder and the inflater, so this runs only while
        // the fragment is attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialogStyle);

        View view = getActivity().getLayoutInflater().inflate(R.layout.raw_dialog_fragment_add_player_verify, null);
        Logger.log("onCreateDialog ");
        // Binding must happen before any bound field is used below;
        // AddPlayerVerificationFragment_ViewBinding assigns each field from this inflated view.
        ButterKnife.bind(this, view);

        btnDontHaveOtpCenter.setOnClickListener(this);
        btnDontHaveOtpLeft.setOnClickListener(this);
        btnResendCode.setOnClickListener(this);
        btnVerify.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        // player is dereferenced here, so the fragment needs a "Selected Player" argument, which
        // newInstance always supplies.
        tvTitle.setText(getString(R.string.wants_to_add, player.getName()));
        tvPlayerName.setText(player.getName());

        // Any login type other than 0 takes the email branch, which swaps the code input for the
        // email input so that btnVerify's email branch has a field to read.
        if(player.getPrimaryLoginType()==0){
            //mobile
            tvDesc.setText(Html.fromHtml(getString(R.string.add_player_verify_msg, player.getName())));
        } else {
            //email
            ilCode.setVisibility(View.GONE);
            ilEmail.setVisibility(View.VISIBLE);
            tvDesc.setText(Html.fromHtml(getString(R.string.add_player_verify_msg_email, player.getName())));
        }
        // With no photo, imgPlayer keeps whatever image the layout gives it.
        if (!AppUtils.isEmptyString(player.getPhoto())) {
            AppUtils.loadImage(getContext(), player.getPhoto(), imgPlayer, true, true, -1, false, null, "s", "user_profile/");
        }
        this.dialogView = view;
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both "don't have OTP" buttons share one case and lead to the same PIN panel.
            case R.id.btnDontHaveOtpLeft:
            case R.id.btnDontHaveOtpCenter:
                //switch to PIN verification
                raw_pin_view.setVisibility(View.VISIBLE);
                ilCode.setVisibility(View.GONE);
                btnDontHaveOtpCenter.setVisibility(View.GONE);
                btnDontHaveOtpLeft.setVisibility(View.GONE);
                btnResendCode.setVisibility(View.GONE);
                btnVerify.setText(getString(R.string.verify));
                tvTitle.setText(getString(R.string.dont_have_otp));
                tvDesc.setText(Html.fromHtml(getString(R.string.add_player_pin_verify_msg, player.getName())));

                break;
            case R.id.btnVerify:
                if(player.getPrimaryLoginType()==0){
                    if (validateCode()) {
                        verifyByNumber(etCode.getText().toString());
                    }
                } else {
                    if (validateEmail()) {
                        verifyByEmail(etEmail.getText().toString().trim());
                    }
                }
                break;
            case R.id.ivClose:
                // Closing only dismisses the dialog; the host activity keeps running and no result
                // is set.
                getDialog().dismiss();
                break;
            case R.id.btnResendCode:
                resendOtp();
                break;
        }
    }

    /**
     * Sends a fresh sign-in request built from the player's mobile number, country code and
     * country id; the callback shows the server's message and, when that message contains a
     * five-digit run, prefills etCode with it.
     */
    public final void resendOtp() {
        SigninRequest signinRequest = new SigninRequest(player.getMobile(), player.getCountryCode(), player.getCountryId());
        ApiClient.enqueue("sign_in", NorviRex.apiService.signIn(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), signinRequest), new ApiCallback() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse errorResponse, @Nullable BaseResponse response) {
                // On error only a toast with the server's message is shown, and the code field is
                // left as it is.
                if (errorResponse != null) {

                    Logger.logFormat("OTP in response: %s", errorResponse.getCode());
                    ToastUtils.showError(getActivity(), errorResponse.getMessage());
                    return;
                }
                Logger.log("OTP response received");

                // The success data is cast to a Gson JsonObject and reparsed with org.json, whose
                // optString yields an empty string when "message" is absent.
                JsonObject object = (JsonObject) response.getData();
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    ToastUtils.showSuccessToast(getActivity(), "", jsonObject.optString("message"));

                    // pick the 5-digit code out of the message to prefill it
                    String m = AppUtils.extractMatch(object.get("message").getAsString(), "\\d{5}");
                    // Example: a message "Your code is 12345" fills etCode with "12345"; when
                    // extractMatch returns null, the field keeps what the user typed.
                    if (m != null) {
                        etCode.setText(m);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Validating form
     */
    public final boolean validateEmail() {

        // The keyboard is hidden on both outcomes, and the check trims the entry, so an entry made
        // only of spaces fails.
        AppUtils.hideKeyboard(getActivity(), etEmail);
        if (etEmail.getText().toString().trim().isEmpty()) {
            ilEmail.setError(getString(R.string.hint_full_email));
            etEmail.requestFocus();
            return false;
        }
        // Turning the error off removes a message left over from an earlier failed attempt.
        ilEmail.setErrorEnabled(false);
        return true;
    }
    public final boolean validateCode() {

        // Only emptiness is checked here; whether the digits are right is decided by the
        // comparison in verifyByNumber.
        AppUtils.hideKeyboard(getActivity(), etCode);
        if (etCode.getText().toString().trim().isEmpty()) {
            ilCode.setError(getString(R.string.hint_code_last_5));
            etCode.requestFocus();
            return false;
        }
        ilCode.setErrorEnabled(false);
        return true;
    }

    public final void verifyByEmail(String email) {

        Logger.log("Digit " + email);
        // The caller trims the entry and the comparison ignores case, so letter case and
        // surrounding spaces in the typed email do not matter.
        if (player.getEmail().equalsIgnoreCase(email)) {
            // On a match the player goes back under the same "Selected Player" key used for the
            // arguments, with RESULT_OK, and the host activity finishes.
            Intent intent = new Intent();
            intent.putExtra("Selected Player",player);
            getActivity().setResult(Activity.RESULT_OK,intent);
            getDialog().dismiss();
            getActivity().finish();
        } else {
            AppUtils.showToast(getActivity(), getString(R.string.error_player_verify_by_email), Toast.LENGTH_LONG, true);
        }
    }

    public final void verifyByNumber(String digit) {
        // the last 5 digits of the player's mobile number are the expected code
        String digits = player.getMobile().substring((player.getMobile().length()) - 5, player.getMobile().length());
        if (digits.equalsIgnoreCase(digit)) {

            if (isMultipleSelection) {
                // With multiple selection, a MyPlayerFragment parent receives the player and its
                // list position and the activity stays open; any other parent gets the same
                // result-and-finish path as single selection.
                if (getParentFragment() instanceof MyPlayerFragment) {
                    ((MyPlayerFragment) getParentFragment()).onPlayerVerified(player, position);
                    getDialog().dismiss();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("Selected Player",player);
                    getActivity().setResult(Activity.RESULT_OK,intent);
                    getDialog().dismiss();
                    getActivity().finish();
                }
            } else {
                // Single selection always ends the host activity, with the verified player as its
                // result.
                Intent intent = new Intent();
                intent.putExtra("Selected Player",player);
                getActivity().setResult(Activity.RESULT_OK,intent);
                getDialog().dismiss();
                getActivity().finish();
            }

        } else {
            // On a mismatch the dialog stays open, so the user can enter the code again.
            AppUtils.showToast(getActivity(), getString(R.string.error_player_verify_by_number), Toast.LENGTH_LONG, true);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // The fragment is added by tag in its own transaction instead of through
            // DialogFragment's default show.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(AddPlayerVerificationFragment.this, tag);
            // commitAllowingStateLoss lets the dialog be added after the host has saved its state,
            // where a plain commit would throw IllegalStateException; a dialog added this way may
            // not come back when that state is restored.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            // Any failure is only printed, so callers of show never receive an exception.
            e.printStackTrace();
        }
    }
}
