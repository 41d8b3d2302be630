/*
 * Keeps the total-runs label equal to the dialog's base runs plus whatever number is currently in
 * the run field. Only afterTextChanged does anything; the dialog attaches it after the field's
 * initial value is set.
 */
package com.norvirex.norvirex.scorecard;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.RawDialogFragmentBonusRunsBinding;

import utils.AppUtils;

/**
 * Updates the total runs whenever the typed runs change.
 */
public final class RunTextWatcher implements TextWatcher {
    public final RawDialogFragmentBonusRunsBinding binding;
    public final RunScoringDialogFragment fragment;

    public RunTextWatcher(RawDialogFragmentBonusRunsBinding binding, RunScoringDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        if (!AppUtils.isEmptyString(String.valueOf(this.binding.etRun.getText()))) {
            this.binding.tvTotalRuns.setText(String.valueOf(this.fragment.getRun() + Integer.parseInt(String.valueOf(this.binding.etRun.getText()))));
        } else {
            this.binding.tvTotalRuns.setText(String.valueOf(this.fragment.getRun()));
        }
    }

}
