/*
 * Dialog that lets the user pick a new match length and passes the chosen value as a string to the
 * host activity. For hundred-ball matches it lists ball counts in steps of five up to 100. For
 * other matches it lists over counts from the current over up to the match's overs plus 25. The
 * Match and BallStatistics come from the fragment arguments in onCreateView, and the choice is
 * delivered only when OK is pressed.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;

import utils.AppUtils;

public class ChangeMaxOverFragment extends DialogFragment implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.spOverPicker)
    Spinner spOverPicker;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvMessage1)
    TextView tvMessage1;

    /**
     * Spinner position chosen before display: the starting ball count in the hundred-ball list, or
     * the match's current overs in the over list, otherwise 0.
     */
    public int selectedIndex = 0;
    public Match match;
    public BallStatistics ballStatistics;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    /**
     * Commits with commitAllowingStateLoss, so showing the dialog does not throw when the host's
     * state is already saved, but the dialog may be lost if the state is restored.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.raw_change_max_over, container);
        ButterKnife.bind(this, v);

        // Arguments are required, because getArguments() is dereferenced without a check; "match"
        // must hold a Match, and "extra_ball_statistics" may be missing.
        match = getArguments().getParcelable("match");
        ballStatistics = getArguments().getParcelable("extra_ball_statistics");
        String[] arr;

        if (AppUtils.isHundredBallMatch(match)) {
            tvMessage.setText(R.string.title_change_match_balls);
            tvMessage1.setText(R.string.msg_you_cannot_change_max_balls_in_second_innings);
            int over;
            if (ballStatistics != null) {
                over = Math.max(ballStatistics.getBalls(), 1);
            } else {
                over = 1;
            }
            // Rounds the start up to a multiple of five. For 37 balls, a = 2 and over = 40, so b =
            // 60, the array holds 13 entries (40, 45 … 100) and the index is 0. With no statistics
            // or 0 balls the list starts at 5.
            int a = over % 5;
            if (a != 0) {
                over = over + (5 - a);
            }
            // If the start passes 100, b is negative, the array size is 0 and the loop adds
            // nothing, so the spinner is empty.
            int b = 100 - over;
            arr = new String[(b / 5) + 1];
            int idx = 0;
            for (int i = over; i <= 100; i = i + 5) {
                String ob = String.valueOf(i);
                arr[idx++] = ob;
                if (i == over) {
                    selectedIndex = idx - 1;
                }
            }

        } else {
            int over1;
            if (ballStatistics != null) {
                over1 = ballStatistics.getCurrentOver();
            } else {
                over1 = 0;
            }
            // getOvers() is parsed as an integer, so a non-numeric value throws
            // NumberFormatException here.
            int maxOver = Integer.parseInt(match.getOvers()) + 25;
            if (over1 == 0) {
                over1 = 1;
            }
            // With 20 match overs and current over 7, maxOver is 45 and the 39 entries run 7 … 45,
            // with 20 preselected at index 13. If the current over is already past 20, no entry
            // matches and the index stays 0.
            arr = new String[maxOver - over1 + 1];
            int idx = 0;
            for (int i = over1; i <= maxOver; i++) {
                String ob = String.valueOf(i);
                arr[idx++] = ob;
                if (i == Integer.parseInt(match.getOvers())) {
                    selectedIndex = idx - 1;
                }
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, arr);

        spOverPicker.setAdapter(adapter);

        spOverPicker.setOnItemSelectedListener(this);
        spOverPicker.setSelection(selectedIndex);

        btnCancel.setOnClickListener(view -> {
            getDialog().dismiss();
        });

        // The host activity must implement OverSelectionListener, otherwise the cast throws
        // ClassCastException when OK is pressed.
        btnOk.setOnClickListener(view -> {
            ((OverSelectionListener) getActivity()).onOverSelected(spOverPicker.getSelectedItem().toString());
            getDialog().dismiss();
        });


        return v;
    }

    public static ChangeMaxOverFragment newInstance() {
        return new ChangeMaxOverFragment();
    }

    /**
     * Left empty on purpose: the selection is read only when OK is pressed.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public interface OverSelectionListener {
        void onOverSelected(String over);
    }
}
