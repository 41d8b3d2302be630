/*
 * Presents a bottom sheet where the scorer picks a reason for a match interruption, or a reason
 * for leaving scoring, and reports it to the hosting activity. onCreateView reads the match and a
 * leave-scoring flag from the arguments, adjusts titles and which reasons are offered, and wires
 * the radio group, OK, Cancel and contact-dialing actions. On OK the chosen reason and an optional
 * description are passed to ScoreUpdateListener.onMatchEventSelected and the sheet is dismissed.
 * The arguments must be set before the fragment is shown.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.model.Match;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import logging.Logger;
import utils.AppUtils;

public class MatchEventDialogFragment extends BottomSheetDialogFragment {


    @BindView(R.id.rbRain)
    RadioButton rbRain;
    @BindView(R.id.rbTea)
    RadioButton rbTea;
    @BindView(R.id.rbDrink)
    RadioButton rbDrink;
    @BindView(R.id.rbLunch)
    RadioButton rbLunch;

    @BindView(R.id.rbOther)
    RadioButton rbOther;
    @BindView(R.id.edtDesc)
    EditText edtDesc;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.tvMatchOver)
    TextView tvMatchOver;
    @BindView(R.id.tvSelectReason)
    TextView tvSelectReason;
    @BindView(R.id.tvInfoMsg)
    TextView tvInfoMsg;
    @BindView(R.id.rbTimeOut)
    RadioButton rbTimeOut;
    @BindView(R.id.rbStumps)
    RadioButton rbStumps;
    /**
     * Read from the "match" argument; only its inning decides which reasons are visible.
     */
    public Match match;
    /**
     * When true, the sheet asks why the user is leaving scoring rather than why play stopped, and
     * an "other" reason needs no typed description.
     */
    public boolean leaveScoring;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.lnrContact)
    LinearLayout lnrContact;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, for the bottom sheet
        // theme to apply.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.raw_dialog_fragment_match_event, container, false);
        ButterKnife.bind(this, v);

        // Without arguments, or without a "match" parcelable, this method fails with a
        // NullPointerException.
        Bundle args = getArguments();
        match = args.getParcelable("match");
        leaveScoring = args.getBoolean("leave_scoring");

        if (leaveScoring) {
            tvMatchOver.setText(R.string.title_leave_scoring);
            tvSelectReason.setText(R.string.desc_leave_scoring);
            tvInfoMsg.setVisibility(View.VISIBLE);
            // The info message is built from HTML and includes the current user's mobile number.
            tvInfoMsg.setText(Html.fromHtml(getString(R.string.leave_scoring_match_event_info_msg, NorviRex.getInstance().getCurrentUser().getMobile())));
        }

        // In inning 1, lunch, rain and timeout are offered and tea is hidden. In any other inning,
        // lunch and tea are offered and rain and timeout are hidden. The drink, other and stumps
        // options are not changed here.
        if (match.getInning() == 1) {
            rbLunch.setVisibility(View.VISIBLE);
            rbTea.setVisibility(View.GONE);

            rbRain.setVisibility(View.VISIBLE);
            rbTimeOut.setVisibility(View.VISIBLE);

        } else {
            rbLunch.setVisibility(View.VISIBLE);
            rbTea.setVisibility(View.VISIBLE);

            rbRain.setVisibility(View.GONE);
            rbTimeOut.setVisibility(View.GONE);
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                // Clears the description on every change, so text typed for one reason is never
                // sent with another reason.
                edtDesc.setText("");
                // "Other" shows the description field and opens the keyboard. "Stumps" shows it
                // with its own hint but no keyboard. Every other reason hides the field and the
                // keyboard.
                if (rg.getCheckedRadioButtonId() == rbOther.getId()) {
                    edtDesc.setVisibility(View.VISIBLE);
                    edtDesc.setHint(R.string.enter_status_here);
                    edtDesc.requestFocus();
                    AppUtils.showKeyboard(getActivity(), edtDesc);
                } else if (rg.getCheckedRadioButtonId() == rbStumps.getId()) {
                    edtDesc.setVisibility(View.VISIBLE);
                    edtDesc.setHint(R.string.match_event_stumps_desc);
                } else {
                    edtDesc.setVisibility(View.GONE);
                    AppUtils.hideKeyboard(getActivity(), edtDesc);
                }
            }
        });

        // The hosting activity must implement ScoreUpdateListener, or this cast throws when the view
        // is created.
        final ScoreUpdateListener callback = (ScoreUpdateListener) getActivity();

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is sent or dismissed without a network connection; the user only sees a
                // toast.
                if (AppUtils.isNetworkAvailable(getActivity())) {

                    String matchStatus = "";

                    // Turns the checked button into a status text from its label. The timeout
                    // option sends a fixed string instead, and when nothing is checked the status
                    // stays empty.
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.rbRain:
                            matchStatus = rbRain.getText().toString();
                            break;
                        case R.id.rbTea:
                            matchStatus = rbTea.getText().toString();
                            break;
                        case R.id.rbLunch:
                            matchStatus = rbLunch.getText().toString();
                            break;
                        case R.id.rbDrink:
                            matchStatus = rbDrink.getText().toString();
                            break;
                        case R.id.rbOther:
                            matchStatus = rbOther.getText().toString();
                            break;
                        case R.id.rbTimeOut:
                            matchStatus = "Strategic Timeout";
                            break;
                        case R.id.rbStumps:
                            matchStatus = rbStumps.getText().toString();
                            break;
                        default:
                            break;
                    }
                    Logger.debug("REASON " + matchStatus);
                    // An empty status means no reason was picked, so the sheet stays open with a
                    // validation toast.
                    if (AppUtils.isEmptyString(matchStatus)) {
                        AppUtils.showToast(getActivity(), getString(R.string.event_validation), 1, false);
                        return;
                    } else if (matchStatus.equalsIgnoreCase(getString(R.string.opt_event_other))) {

                        // For "other", typed text is sent as the description. With no text,
                        // leaving scoring sends the reason as its own description, and any other
                        // case keeps the sheet open with a toast.
                        if (AppUtils.isNotEmpty(edtDesc)) {
                            getDialog().dismiss();
                            callback.onMatchEventSelected(matchStatus, edtDesc.getText().toString(), leaveScoring);
                        } else if (leaveScoring) {
                            // When leaving scoring the reason itself is enough as description
                            getDialog().dismiss();
                            callback.onMatchEventSelected(matchStatus, matchStatus, leaveScoring);
                        } else {
                            AppUtils.showToast(getActivity(), getString(R.string.other_event_validation), 1, false);
                            return;
                        }

                    } else {
                        // The remaining reasons are sent with whatever description is in the
                        // field, which is empty unless stumps was chosen and text was typed.
                        getDialog().dismiss();
                        callback.onMatchEventSelected(matchStatus, edtDesc.getText().toString(), leaveScoring);
                    }
                } else {
                    AppUtils.showToast(getActivity(), getString(R.string.alert_no_internet_found), 1, false);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });


        lnrContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens the dialer prefilled with the contact number. If the device has
                    // nothing to handle the intent, the exception is caught and a not-supported
                    // toast is shown.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contact_phone_number)));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    AppUtils.showToast(getActivity(), getString(R.string.error_device_not_supported), 1, false);
                }
            }
        });

        return v;
    }


    /**
     * Adds the fragment with commitAllowingStateLoss, so showing the sheet after the activity has
     * saved its state does not throw; in that case the sheet may not be restored later.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
