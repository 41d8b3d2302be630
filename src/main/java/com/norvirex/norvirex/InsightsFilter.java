package com.norvirex.norvirex;

/**
 * Host of a filter dialog (insights, leaderboards, language choice ...): told the index of the
 * option picked and the filter type it belongs to.
 */
public interface InsightsFilter {
    void onApplyFilter(Integer selection, String filterType);
}
