/*
 * Asks which of resume scoring, start streaming or view scorecard to do for a match. The caller
 * must set the match, roles and listener through the setters before showing it, because
 * onViewCreated reads those fields. Each button dismisses the dialog first and then reports the
 * choice to the StreamOptionListener. onDismiss sends onDismissNotice when the dialog closes.
 */
package app.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.binding.RawScoreOrResumeMatchBinding;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MultipleMatchItem;

/**
 * Offered when a match the user may score or stream is opened from a match list: resume scoring
 * (scorers), start live streaming (streamers) or just view the scorecard. The choice goes to the
 * StreamOptionListener (LiveMatchResumer).
 */
public class ResumeOptionDialog extends DialogFragment {
    private int fromScreen;
    private int matchId;
    private MultipleMatchItem matchItem;
    /**
     * 1 means the user may score this match. Any other value hides the resume-scoring option.
     */
    private int isScorer;
    /**
     * 1 means the user may stream this match. Any other value hides the start-streaming option.
     */
    private int isStreamer;
    private StreamOptionListener listener;
    private RawScoreOrResumeMatchBinding binding;

    public void setFromScreen(int fromScreen) {
        this.fromScreen = fromScreen;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchItem(MultipleMatchItem matchItem) {
        this.matchItem = matchItem;
    }

    public void setIsScorer(int isScorer) {
        this.isScorer = isScorer;
    }

    public void setIsStreamer(int isStreamer) {
        this.isStreamer = isStreamer;
    }

    public void setListener(StreamOptionListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RawScoreOrResumeMatchBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvTitle.setText(getString(R.string.resume_scoring_msg));
        binding.lnrResumeScoring.setVisibility(View.VISIBLE);
        // Each option is shown only for its role. The default choice is resume scoring for a
        // scorer, else streaming for a streamer. For isScorer 0 and isStreamer 1, only streaming
        // is shown and it starts checked.
        binding.rbResumeScoring.setVisibility(isScorer == 1 ? View.VISIBLE : View.GONE);
        binding.rbStartStreaming.setVisibility(isStreamer == 1 ? View.VISIBLE : View.GONE);
        binding.rbResumeScoring.setChecked(isScorer == 1);
        binding.rbStartStreaming.setChecked(isScorer != 1 && isStreamer == 1);

        // This shortcut resumes scoring directly, without looking at the radio group.
        binding.btnResume.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onResumeRequested(fromScreen, matchId, matchItem);
        });
        // Reports that the match should be opened, here for viewing its scorecard.
        binding.btnScoreCard.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onResumeSelected(fromScreen, matchItem);
        });
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnDone.setOnClickListener(v -> {
            dismiss();
            if (listener == null) return;
            // If no option is checked, for example when the user has neither role and picked
            // nothing, the listener gets no choice call.
            int checked = binding.radioGroup.getCheckedRadioButtonId();
            if (checked == R.id.rbResumeScoring) {
                listener.onResumeRequested(fromScreen, matchId, matchItem);
            } else if (checked == R.id.rbViewScoreCard) {
                listener.onResumeSelected(fromScreen, matchItem);
            } else if (checked == R.id.rbStartStreaming) {
                listener.onStreamOptionSelected(fromScreen, matchItem);
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs however the dialog closes, whether by a button, cancel or back, so the listener
        // always hears that the dialog is gone.
        super.onDismiss(dialog);
        if (listener != null) listener.onDismissNotice();
    }
}
