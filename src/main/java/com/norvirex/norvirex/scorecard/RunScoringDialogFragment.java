/*
 * Dialog that takes a base run count and an extra id, lets the user pick additional runs from a
 * fixed list or type them, and shows the running total. Companion.newInstance stores both values
 * in the arguments, which onCreate reads back. The selected value is kept in the hidden etRun
 * field, so the Done button reads it the same way whether it was picked or typed. Done and Cancel
 * both dismiss the dialog and call openWagonWheel on the host, which must be a
 * MatchScoreCardActivity. A global layout listener tracks keyboard visibility and is removed in
 * onDestroyView.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.search.RunSelectionAdapter;

import app.binding.RawDialogFragmentBonusRunsBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import utils.AppUtils;

import java.util.ArrayList;

/**
 * A simple {@link DialogFragment} subclass.
 * Use {@link Companion#newInstance(int, int)} to
 * create an instance of this fragment.
 */
public final class RunScoringDialogFragment extends DialogFragment {
    public static final Companion companion = new Companion();
    /**
     * Base runs from the arguments; shown unchanged in tvRun and added to the extra runs for the
     * total.
     */
    public int run;
    public int extraId = 0;
    public RawDialogFragmentBonusRunsBinding binding;
    public ArrayList<String> runItems = new ArrayList<String>();
    /**
     * Extra runs sent to the host; written only by onExtraConfirmClick, so it is 0 unless Done was
     * used.
     */
    public int extraRuns;
    public boolean keyboardVisible = false;
    public RunSelectionAdapter runAdapter;
    public Context context;
    /**
     * Kept together with the listener so onDestroyView can unregister exactly what
     * registerKeyboardListener added.
     */
    private View keyboardRootView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    public final int getRun() {
        return this.run;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments run and extraId keep their defaults of 0.
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
        if (this.getArguments() != null) {
            Bundle arguments = this.requireArguments();

            this.run = arguments.getInt("run");
            this.extraId = this.requireArguments().getInt("extra_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = RawDialogFragmentBonusRunsBinding.inflate(inflater, container, false);
        // The binding exists only between this call and onDestroyView; the other methods check it
        // or the views it holds.
        return binding != null ? this.binding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener sits on the activity's content view, which outlives this dialog, so it must
        // be removed here.
        if (this.keyboardRootView != null && this.keyboardLayoutListener != null) {
            this.keyboardRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.keyboardLayoutListener);
        }
        this.keyboardRootView = null;
        this.keyboardLayoutListener = null;
        this.binding = null;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setupRunSelection fills etRun before the text watcher is attached below, so it sets the
        // first total itself.
        registerKeyboardListener();
        this.setupRunSelection();

        final RawDialogFragmentBonusRunsBinding viewBinding = this.binding;

        if (viewBinding != null) {
            viewBinding.tvRun.setText(String.valueOf(this.run));

            Intrinsics.checkNotNull(viewBinding.btnCancel);
            // Cancel still opens the wagon wheel, only without reading the typed runs.
            viewBinding.btnCancel.setOnClickListener(v -> onConfirmClick(RunScoringDialogFragment.this, v));

            Intrinsics.checkNotNull(viewBinding.btnDone);
            viewBinding.btnDone.setOnClickListener(v -> onExtraConfirmClick(RunScoringDialogFragment.this, viewBinding, v));

            viewBinding.etRun.addTextChangedListener(new RunTextWatcher(viewBinding, this));
        }
    }

    public final RunSelectionAdapter getRunAdapter() {
        return this.runAdapter;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the dialog be shown even after the host saved its state, at
        // the cost of the dialog not being restored with it.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public final void dismissDialog() {
        Dialog dialog = this.getDialog();
        // Requires the dialog to be showing; with no dialog checkNotNull throws.
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
    }

    // Sends the selected runs together with the extra runs saved so far
    public static final void onConfirmClick(RunScoringDialogFragment fragment, View v) {
        AppUtils.hideKeyboard(fragment.context, v);
        fragment.dismissDialog();
        // The context from onAttach must be a MatchScoreCardActivity or this cast fails.
        MatchScoreCardActivity scoreCardActivity = (MatchScoreCardActivity) fragment.context;
        Intrinsics.checkNotNull(scoreCardActivity);

        scoreCardActivity.openWagonWheel(fragment.run, fragment.extraId, fragment.extraRuns);

    }

    // Reads the typed extra runs (empty means 0) and sends them with the selected runs
    public static final void onExtraConfirmClick(RunScoringDialogFragment fragment, final RawDialogFragmentBonusRunsBinding viewBinding, View v) {
        AppUtils.hideKeyboard(fragment.context, v);
        fragment.dismissDialog();
        EditText runInput = viewBinding.etRun;

        Intrinsics.checkNotNull(runInput);
        int typedRuns;
        // An empty field counts as 0; otherwise the text is parsed, so run 1 with "4" typed calls
        // openWagonWheel(1, extraId, 4).
        if (StringsKt.equals(String.valueOf(runInput.getText()), "", true)) {
            typedRuns = 0;
        } else {
            runInput = viewBinding.etRun;

            Intrinsics.checkNotNull(runInput);
            typedRuns = Integer.parseInt(String.valueOf(runInput.getText()));
        }

        fragment.extraRuns = typedRuns;

        MatchScoreCardActivity scoreCardActivity = (MatchScoreCardActivity) fragment.context;
        Intrinsics.checkNotNull(scoreCardActivity);
        scoreCardActivity.openWagonWheel(fragment.run, fragment.extraId, fragment.extraRuns);


    }

    /**
     * Counts the keyboard as shown when the window's root view is more than 100 pixels taller than
     * the content view; 2000 and 1200 give 800, so it is visible.
     */
    public static final void updateKeyboardState(View rootView, RunScoringDialogFragment fragment) {

        int heightDifference = rootView.getRootView().getHeight() - rootView.getHeight();
        if (heightDifference > 100) {
            if (!fragment.keyboardVisible) {
                fragment.keyboardVisible = true;
                // Keyboard is now visible
            }
        } else {
            if (fragment.keyboardVisible) {
                fragment.keyboardVisible = false;
                // Keyboard is now hidden
            }
        }

    }

    /**
     * If the activity or its content view is unavailable the exception is ignored, both fields
     * stay null and onDestroyView has nothing to remove.
     */
    public final void registerKeyboardListener() {
        // Set up the global layout listener to detect keyboard visibility
        try {
            View rootView = this.requireActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            // The listener runs on every layout of the activity's content view until it is
            // removed in onDestroyView.
            this.keyboardRootView = rootView;
            this.keyboardLayoutListener = () -> updateKeyboardState(rootView, RunScoringDialogFragment.this);
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(this.keyboardLayoutListener);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the run list, attaches it to the RecyclerView, selects position 0 and puts the
     * selected value into the hidden field so the total starts correct.
     */
    public final void setupRunSelection() {
        final RawDialogFragmentBonusRunsBinding viewBinding = this.binding;

        if (viewBinding != null) {
            RecyclerView recyclerView = viewBinding.recyclerviewRuns;
            Intrinsics.checkNotNull(recyclerView);
            recyclerView.setVisibility(View.VISIBLE);

            // Order sets the positions: 0,1,2,3,4,6 occupy positions 0 to 5 and "+" is position 6,
            // which the click handler checks.
            this.runItems.add("0");

            this.runItems.add("1");

            this.runItems.add("2");

            this.runItems.add("3");

            this.runItems.add("4");

            this.runItems.add("6");

            this.runItems.add("+");

            this.runAdapter = new RunSelectionAdapter(this.getActivity(), R.layout.raw_select_run_scoring, this.runItems);

            recyclerView = viewBinding.recyclerviewRuns;
            Intrinsics.checkNotNull(recyclerView);

            recyclerView.setAdapter(this.runAdapter);

            recyclerView = viewBinding.recyclerviewRuns;
            Intrinsics.checkNotNull(recyclerView);

            // Clicks arrive after onViewCreated has attached the text watcher, so each setText
            // below also updates the total.
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                    RunSelectionAdapter selectionAdapter = RunScoringDialogFragment.this.getRunAdapter();

                    Intrinsics.checkNotNull(selectionAdapter);
                    selectionAdapter.setSelection(position);

                    // The last item ("+") opens the field for typing the runs
                    if (position == 6) {
                        RecyclerView runsList = viewBinding.recyclerviewRuns;

                        Intrinsics.checkNotNull(runsList);
                        runsList.scrollToPosition(6);

                        View runInputView = viewBinding.etRun;

                        Intrinsics.checkNotNull(runInputView);
                        runInputView.setVisibility(View.VISIBLE);

                        TextView runInput = viewBinding.etRun;

                        Intrinsics.checkNotNull(runInput);
                        // Clearing the field makes the total fall back to the base runs until the
                        // user types a number.
                        runInput.setText((CharSequence) "");
                    } else {
                        View runInputView = viewBinding.etRun;
                        Intrinsics.checkNotNull(runInputView);

                        runInputView.setVisibility(View.GONE);

                        TextView runInput = viewBinding.etRun;
                        Intrinsics.checkNotNull(runInput);

                        RunSelectionAdapter currentAdapter = RunScoringDialogFragment.this.getRunAdapter();
                        Intrinsics.checkNotNull(currentAdapter);
                        // A preset value is still written into the hidden field, because Done
                        // reads the runs only from etRun.
                        runInput.setText(currentAdapter.selectedRun);
                    }
                }

            });

            RunSelectionAdapter selectionAdapter = this.runAdapter;

            Intrinsics.checkNotNull(selectionAdapter);
            // Starts on position 0, the "0" item, with the typing field hidden.
            selectionAdapter.setSelection(0);

            View runInputView = viewBinding.etRun;
            Intrinsics.checkNotNull(runInputView);

            runInputView.setVisibility(View.GONE);

            TextView runInput = viewBinding.etRun;

            Intrinsics.checkNotNull(runInput);

            selectionAdapter = this.runAdapter;

            Intrinsics.checkNotNull(selectionAdapter);
            runInput.setText((CharSequence) selectionAdapter.selectedRun);

            // The total is set by hand here because the text watcher is not attached yet; with run
            // 2 and "0" in the field it shows "2".
            if (!AppUtils.isEmptyString(String.valueOf(viewBinding.etRun.getText()))) {
                viewBinding.tvTotalRuns.setText(String.valueOf(this.run + Integer.parseInt(String.valueOf(viewBinding.etRun.getText()))));
            } else {
                viewBinding.tvTotalRuns.setText(String.valueOf(this.run));
            }

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Static holder for the factory; callers use
     * RunScoringDialogFragment.companion.newInstance(run, extraId).
     */
    public static final class Companion {
        public Companion() {
        }

        public final RunScoringDialogFragment newInstance(int run, int extra_id) {
            RunScoringDialogFragment fragment = new RunScoringDialogFragment();
            Bundle args = new Bundle();
            args.putInt("run", run);
            args.putInt("extra_id", extra_id);
            fragment.setArguments(args);
            return fragment;
        }

    }
}
