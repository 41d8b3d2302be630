package com.norvirex.norvirex;

import android.text.SpannableString;

/**
 * Host of a player analysis filter dialog: told the innings (or other) selection, the chosen
 * batsman and bowler ids ("-1" for all), the filter type and the title to show for the filter.
 */
public interface AnalysisFilterPlayer {
    void onApplyFilter(Integer selection, String batsmanId, String bowlerId, String filterType, SpannableString title);
}
