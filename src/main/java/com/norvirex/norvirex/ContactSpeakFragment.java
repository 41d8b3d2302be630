/*
 * Shows contact phone numbers and a tournament registration entry point. ButterKnife binds the
 * views in onCreateView, and the click listeners are attached in onActivityCreated, which runs
 * after the view exists, so the bound fields are already set. Tapping the call row or the number
 * opens the dialer prefilled with the number currently shown. The tournament button asks the user
 * to log in first, then shows a confirmation dialog before opening registration and closing the
 * host activity.
 */
package com.norvirex.norvirex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity;

import utils.AppUtils;
import utils.ToastUtils;

public class ContactSpeakFragment extends Fragment {

    @BindView(R.id.rel_call)
    RelativeLayout relCall;
    @BindView(R.id.btnTournament)
    TextView btnTournament;
    @BindView(R.id.txtPhoneSecond)
    TextView txtPhoneSecond;
    @BindView(R.id.txt_phone)
    TextView txt_phone;

    @BindView(R.id.lnrPlanTournament)
    LinearLayout lnrPlanTournament;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The number is replaced only when the fragment sits in ContactUsActivity; other hosts
        // keep whatever text the layout defines.
        if (getActivity() instanceof ContactUsActivity) {
            txt_phone.setText(getText(R.string.cric_contact));
        }
        relCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The number is read when the user clicks, so it reflects any text set above.
                    // ACTION_DIAL only fills in the dialer and places no call.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + txt_phone.getText().toString()));
                    dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dialIntent);

                } catch (Exception e) {
                    e.printStackTrace();

                    // Reached when no activity can handle the dial intent, for example on a device
                    // without telephony, so the user gets an error toast instead of a crash.
                    ToastUtils.showError(getActivity(), getString(R.string.error_device_not_supported));
                }
            }
        });

        txt_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + txt_phone.getText().toString()));
                    dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dialIntent);

                } catch (Exception e) {
                    e.printStackTrace();

                    ToastUtils.showError(getActivity(), getString(R.string.error_device_not_supported));
                }

            }
        });

        btnTournament.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user only sees a message, and no dialog is shown.
                if (NorviRex.getInstance().isLoggedOut()) {
                    ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
                } else {
                    View.OnClickListener alertYesNo = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Only a click on the view with id btnAction starts registration; a
                            // click with any other id does nothing.
                            if (v.getId() == R.id.btnAction) {
                                Intent intent = new Intent(getActivity(), TournamentRegistrationActivity.class);
                                startActivity(intent);
                                // Finishing the host removes the contact screen, so Back from
                                // registration does not return to it.
                                getActivity().finish();
                            }

                        }
                    };

                    AppUtils.showAlertDialog(getActivity(), getString(R.string.title_tournament_registration), getString(R.string.tournament_registration_detail), "", false, 3, getString(R.string.btn_register), getString(R.string.btn_cancel), alertYesNo, false);

                }


            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.speak_screen, container, false);
        ButterKnife.bind(this, v);

        // INVISIBLE hides the tournament plan area but still keeps its space in the layout, unlike
        // GONE.
        lnrPlanTournament.setVisibility(View.INVISIBLE);

        txtPhoneSecond.setVisibility(View.VISIBLE);
        return v;
    }


}
