/*
 * A dialog that lets the current user send a free-text note of interest in one tournament.
 * onCreateDialog inflates the layout, binds both buttons and the text field, reads the tournament
 * id and name from the fragment arguments and routes both buttons to onClick. Ok calls
 * sendInterest, which posts the id, name, user and trimmed text under the "set_interested" tag. On
 * success the dialog closes and a toast confirms; on an error the response is only logged and the
 * dialog stays open. onStop cancels that tag, so a request still pending is dropped once the
 * dialog stops.
 */
package com.norvirex.norvirex.tournament;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.TournamentInterest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.User;

import app.api.ApiCallback;
import app.api.ApiClient;

import utils.AppUtils;
import utils.ToastUtils;

import logging.Logger;

public class TournamentInterestedFragment extends DialogFragment implements View.OnClickListener{
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.edtTournamentInterest)
    EditText edtTournamentInterest;
    /**
     * tournamentId falls back to 0 when the argument is absent, and dialogWidth holds 30% of the
     * screen width once onCreateDialog has run.
     */
    public int tournamentId,dialogWidth;
    public String tournamentName;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnOk:
                sendInterest();
                break;
            case R.id.btnCancel:
                getDialog().dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the no-title style and DialogStyle theme are in place before
        // onCreateDialog builds the dialog.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder pBuilder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.raw_interested_tournament, null);
        ButterKnife.bind(this,view);
        // Arguments must be set before the dialog is shown; the name is read under the key
        // "TOURNAMENT NAME" and is null if absent.
        Bundle bundle = getArguments();
        tournamentId = bundle.getInt("tournament_id",0);
        tournamentName = bundle.getString("TOURNAMENT NAME");
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        dialogWidth = displayMetrics.widthPixels;
        // Multiplying before dividing keeps integer precision, e.g. 1080 px gives 1080 * 30 =
        // 32400, then / 100 = 324.
        dialogWidth = (dialogWidth * 30) / 100;
        pBuilder.setView(view);
        return pBuilder.create();
    }

    @Override
    public void onStop() {
        ApiClient.cancel("set_interested");
        super.onStop();
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public final void sendInterest() {
        User user = NorviRex.getInstance().getCurrentUser();
        // The note is trimmed but not checked, so an empty note is still sent.
        TournamentInterest tournamentInterest = new TournamentInterest(tournamentId,tournamentName,user,edtTournamentInterest.getText().toString().trim());

        // Tagged "set_interested" so onStop can cancel it by the same name.
        ApiClient.enqueue("set_interested", NorviRex.apiService.setInterested(AppUtils.getDeviceId(getActivity()),NorviRex.getInstance().getAccessToken2(),tournamentInterest), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errResponse, BaseResponse response) {
                if (errResponse != null) {
                    Logger.log("err " + errResponse);
                } else {
                    try {

                        // The reply can arrive after the dialog is gone, hence the null check; the
                        // try also catches getString failing once the fragment is detached.
                        if(getDialog() != null)
                            getDialog().dismiss();
                        ToastUtils.showToast(getActivity(), "", getString(R.string.request_sent));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
