package app.fragments;

import com.norvirex.norvirex.model.MultipleMatchItem;

/**
 * Choices of the resume-match dialog (ResumeOptionDialog), answered by LiveMatchResumer: start
 * live streaming, open the match, resume scoring, or the dialog was closed.
 */
public interface StreamOptionListener {
    void onStreamOptionSelected(int from_screen, MultipleMatchItem selectedMatchItem);

    void onResumeSelected(int from_screen, MultipleMatchItem selectedMatchItem);

    void onResumeRequested(int from_screen, int matchId, MultipleMatchItem selectedMatchItem);

    void onDismissNotice();
}
