/*
 * Shows a two-button dialog asking how the current innings should finish and reports the answer to
 * whichever hosting activity accepts it. onCreateView inflates the layout, binds the views, sets
 * the title and message text and registers this fragment as the click listener for both buttons. A
 * click passes a yes/no flag plus the radio selection to MatchScoreCardActivity.declareInnings or
 * TeamPlayerActivity.onDeclareInningSelected, then dismisses the dialog.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.matches.TeamPlayerActivity;

public class DeclareInningFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.rbEndInning)
    RadioButton rbEndInning;
    @BindView(R.id.rbDeclareInning)
    RadioButton rbDeclareInning;
    @BindView(R.id.btnNegative)
    Button btnNegative;
    @BindView(R.id.btnPositive)
    Button btnPositive;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMsg)
    TextView tvMsg;

    @Override
    public void onClick(View view) {
        // Positive passes true and negative false; in both, the second argument is 0 when
        // rbEndInning is checked and 1 otherwise, so rbDeclareInning is never read directly. Any
        // other host activity receives nothing, but the dialog is still dismissed.
        switch (view.getId()) {
            case R.id.btnPositive:
                if (getActivity() != null) {
                    if (getActivity() instanceof MatchScoreCardActivity) {
                        ((MatchScoreCardActivity) getActivity()).declareInnings(true, rbEndInning.isChecked() ? 0 : 1);
                    } else if (getActivity() instanceof TeamPlayerActivity) {
                        ((TeamPlayerActivity) getActivity()).onDeclareInningSelected(true, rbEndInning.isChecked() ? 0 : 1);
                    }
                }
                break;
            case R.id.btnNegative:
                if (getActivity() != null) {
                    if (getActivity() instanceof MatchScoreCardActivity) {
                        ((MatchScoreCardActivity) getActivity()).declareInnings(false, rbEndInning.isChecked() ? 0 : 1);
                    } else if (getActivity() instanceof TeamPlayerActivity) {
                        ((TeamPlayerActivity) getActivity()).onDeclareInningSelected(false, rbEndInning.isChecked() ? 0 : 1);
                    }
                }
                break;
        }
        getDialog().dismiss();
    }

    public static DeclareInningFragment newInstance(Context mContext) {
        return new DeclareInningFragment();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.raw_inning_declare, container);
        ButterKnife.bind(this, view);
        tvTitle.setText(getString(R.string.declare_title));
        tvMsg.setText(getString(R.string.declare_msg));
        btnNegative.setOnClickListener(this);
        btnPositive.setOnClickListener(this);
        return view;
    }
}
