/*
 * Lists three ways an inning can end and reports the picked one to the host activity, but only if
 * the host implements EndInningListener. Cancel closes the dialog without any callback.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvirex.norvirex.R;

/**
 * Asks how the inning ends: all out, declared or forfeited. The host (EndInningListener) gets the
 * reason and 1 as remaining wickets for all out, else 0.
 */
public class EndInningDialogFragment extends DialogFragment {

    public interface EndInningListener {
        void onEndInnings(String reason, int remainingWickets);
    }

    /**
     * The title goes into the arguments bundle so it is restored with the fragment. Without it,
     * the dialog falls back to the end-innings string.
     */
    public static EndInningDialogFragment newInstance(String title) {
        EndInningDialogFragment fragment = new EndInningDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String[] reasons = {getString(R.string.all_out), getString(R.string.opt_innings_declared), getString(R.string.forieted)};
        return new AlertDialog.Builder(requireActivity())
                .setTitle(getArguments() != null ? getArguments().getString("title") : getString(R.string.end_innings))
                .setItems(reasons, (dialog, which) -> {
                    // which is the tapped index in reasons: 0 (all out) sends 1 as remaining
                    // wickets, while 1 or 2 send 0. A host that does not implement the listener
                    // gets nothing.
                    if (getActivity() instanceof EndInningListener) {
                        ((EndInningListener) getActivity()).onEndInnings(reasons[which], which == 0 ? 1 : 0);
                    }
                })
                .setNegativeButton(R.string.btn_cancel, null)
                .create();
    }
}
