/*
 * Shows a dialog of three ball-type radio buttons and reports the chosen one back to the host
 * activity. The starting type comes in through the arguments under "ball_type". onCreateView
 * inflates and binds the views, then onViewCreated checks the button whose label matches that
 * type. Done sends the checked label, upper-cased, to ScoreboardEditActivityKt.onBallTypeSelected
 * and dismisses; Cancel only dismisses.
 */
package com.norvirex.norvirex.scorecardedit;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.RadioButton;
import com.norvirex.norvirex.R;

public class BallTypeSelectionFragment extends DialogFragment {
    /**
     * Holds the starting type read in onViewCreated; btnAllBadges uses a local of the same name,
     * so this field is never updated with the user's choice.
     */
    public String ballType;
    @BindView(R.id.rbLeather)
    RadioButton rbLeather;
    @BindView(R.id.rbOther)
    RadioButton rbOther;
    @BindView(R.id.rbTennis)
    RadioButton rbTennis;

    public static BallTypeSelectionFragment newInstance(String ballType) {
        BallTypeSelectionFragment fragment = new BallTypeSelectionFragment();
        Bundle bundle = new Bundle();
        // Read back under the same key in onViewCreated.
        bundle.putString("ball_type", ballType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ballType = getArguments().getString("ball_type");
        // Matching ignores case, so an upper-cased value reported by btnAllBadges matches its
        // label again; if no label matches, no button is checked.
        if (ballType.equalsIgnoreCase(rbTennis.getText().toString())) {
            rbTennis.setChecked(true);
        } else if (ballType.equalsIgnoreCase(rbLeather.getText().toString())) {
            rbLeather.setChecked(true);
        } else if (ballType.equalsIgnoreCase(rbOther.getText().toString())) {
            rbOther.setChecked(true);
        }
    }

    @OnClick(R.id.btnDone)
    public void btnAllBadges(View view) {
        String ballType = null;
        // Other is the fallback, so it is also reported when neither of the other two buttons is
        // checked.
        if (rbTennis.isChecked()) {
            ballType = rbTennis.getText().toString().toUpperCase();
        } else if (rbLeather.isChecked()) {
            ballType = rbLeather.getText().toString().toUpperCase();
        } else {
            ballType = rbOther.getText().toString().toUpperCase();
        }
        ((ScoreboardEditActivityKt) getActivity()).onBallTypeSelected(ballType);
        getDialog().dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears the dialog window's default background so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_city_ground_balltype_selection, container);
        // Binding here fills the radio-button fields before onViewCreated reads them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    // Commits with state loss allowed so showing never throws after onSaveInstanceState
    @Override
    public void show(FragmentManager fm, String tag) {
        try {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            // Failures are only logged, so the caller gets no dialog and no error.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btnCancel)
    public void btnBack(View view) {
        // Dismisses without calling the host, so the host keeps its current ball type.
        getDialog().dismiss();
    }
}
