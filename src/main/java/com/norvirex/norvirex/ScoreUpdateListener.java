package com.norvirex.norvirex;

/**
 * Scoring screen as host of the match event dialogs (drinks, rain, scoring mistake ...): told the
 * event, its description, and whether scoring should be left.
 */
public interface ScoreUpdateListener {
    void onMatchEventSelected(String title, String detail, boolean leaveScoring);
}
