/*
 * Dialog for per-match scoring options: counting no-ball runs, wagon wheel for small runs, dot
 * balls and boundaries. The checkboxes start from app preferences keyed by the match id. When the
 * dialog closes, the values are written back for a positive match id. Otherwise they are handed to
 * StartMatchActivityNew, for a match not yet created. Both paths keep one rule: while the wagon
 * wheel is checked, boundaries is forced on and locked.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.matches.StartMatchActivityNew;

/**
 * Use the {@link MatchSettingsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MatchSettingsFragment extends DialogFragment {

    /**
     * Stays 0 when no arguments were given, and 0 selects the hand-to-activity path instead of
     * preferences.
     */
    public int matchId;
    public Button doneButton, cancelButton;
    public Context context;
    public CheckBox noBallRunCountBox, wagonWheelBox, dotBallBox,boundariesBox;

    public static MatchSettingsFragment newInstance(int matchId) {
        MatchSettingsFragment fragment = new MatchSettingsFragment();
        Bundle args = new Bundle();
        args.putInt("match_id", matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for preference and keyboard calls made from click handlers.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
        if (getArguments() != null) {
            matchId = getArguments().getInt("match_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.raw_dialog_fragment_match_settings, container, false);

        noBallRunCountBox = view.findViewById(R.id.cbNoBallRunCount);
        wagonWheelBox = view.findViewById(R.id.cbWagonWheel);
        dotBallBox = view.findViewById(R.id.cbWagonWheelDotBall);
        boundariesBox = view.findViewById(R.id.cbWagonWheelBoundaries);
        // The no-ball key is the bare match id, for example "42" with default false. The wagon
        // wheel keys append the id, such as "waagon_eneble_small_runs-42", and default to true.
        noBallRunCountBox.setChecked(PreferenceUtil.getInstance(context, AppConstants.APP_PREF).getBoolean(matchId + "", false));
        wagonWheelBox.setChecked(PreferenceUtil.getInstance(context, AppConstants.APP_PREF).getBoolean("waagon_eneble_small_runs-"+matchId, true));
        dotBallBox.setChecked(PreferenceUtil.getInstance(context, AppConstants.APP_PREF).getBoolean("waagon_eneble_dot_ball-"+matchId, true));
        // The stored boundaries value is read only when the wagon wheel is off, since a checked
        // wagon wheel fixes boundaries to checked.
        if(wagonWheelBox.isChecked()){
            boundariesBox.setChecked(true);
            boundariesBox.setEnabled(false);
        }else{
            boundariesBox.setEnabled(true);
            boundariesBox.setChecked(PreferenceUtil.getInstance(context, AppConstants.APP_PREF).getBoolean("waagon_eneble_boundaries-"+matchId, true));
        }
        // Unchecking the wagon wheel only unlocks boundaries and leaves it checked, so the user
        // must clear it by hand.
        wagonWheelBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheked) {
                if(isCheked){
                    boundariesBox.setChecked(true);
                    boundariesBox.setEnabled(false);
                }else{
                    boundariesBox.setEnabled(true);
                }
            }
        });
        doneButton = view.findViewById(com.norvirex.zimbabwecricket.R.id.btnDone);
        cancelButton = view.findViewById(com.norvirex.zimbabwecricket.R.id.btnCancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideKeyboard(context, view);
                // Re-applies the boundaries rule before saving so the stored pair stays
                // consistent.
                if(wagonWheelBox.isChecked()){
                    boundariesBox.setChecked(true);
                }
                if (matchId > 0) {
                    PreferenceUtil.getInstance(context, AppConstants.APP_PREF).putBoolean(matchId + "", noBallRunCountBox.isChecked());
                    PreferenceUtil.getInstance(context, AppConstants.APP_PREF).putBoolean("waagon_eneble_small_runs-"+matchId, wagonWheelBox.isChecked());
                    PreferenceUtil.getInstance(context, AppConstants.APP_PREF).putBoolean("waagon_eneble_boundaries-"+matchId, boundariesBox.isChecked());
                } else {
                    // With no saved match, the values go straight to the hosting activity; any
                    // other host receives nothing.
                    if (getActivity() instanceof StartMatchActivityNew) {
                        ((StartMatchActivityNew) getActivity()).setMatchSettingsValue(noBallRunCountBox.isChecked(), wagonWheelBox.isChecked(),dotBallBox.isChecked(), boundariesBox.isChecked());
                    }
                }
                // Warns when boundaries stays on without the wagon wheel; the values are still
                // kept.
                if(!wagonWheelBox.isChecked() && boundariesBox.isChecked()){
                    Utils.showToast(getActivity(), getString(R.string.wagon_wheel_msg_for_boundary), 2, true);
                }
                dismissDialog();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideKeyboard(context, view);
                if(wagonWheelBox.isChecked()){
                    boundariesBox.setChecked(true);
                }
                // For match 42 this writes "42", "waagon_eneble_small_runs-42",
                // "waagon_eneble_dot_ball-42" and "waagon_eneble_boundaries-42".
                if (matchId > 0) {
                    PreferenceUtil.getInstance(context, AppConstants.APP_PREF).putBoolean(matchId + "", noBallRunCountBox.isChecked());
                    PreferenceUtil.getInstance(context, AppConstants.APP_PREF).putBoolean("waagon_eneble_small_runs-"+matchId, wagonWheelBox.isChecked());
                    PreferenceUtil.getInstance(context, AppConstants.APP_PREF).putBoolean("waagon_eneble_dot_ball-"+matchId, dotBallBox.isChecked());
                    PreferenceUtil.getInstance(context, AppConstants.APP_PREF).putBoolean("waagon_eneble_boundaries-"+matchId, boundariesBox.isChecked());
                } else {
                    if (getActivity() instanceof StartMatchActivityNew) {
                        ((StartMatchActivityNew) getActivity()).setMatchSettingsValue(noBallRunCountBox.isChecked(), wagonWheelBox.isChecked(),dotBallBox.isChecked(), boundariesBox.isChecked());
                    }
                }
                if(!wagonWheelBox.isChecked() && boundariesBox.isChecked()){
                    Utils.showToast(getActivity(), getString(R.string.wagon_wheel_msg_for_boundary), 2, true);
                }
                dismissDialog();
            }
        });

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Closes the dialog window directly through the Dialog that DialogFragment created.
     */
    public void dismissDialog() {
        this.getDialog().dismiss();
    }

}
