/*
 * Carries one reply's four result arrays from the result Timer's background thread to the UI
 * thread, where SearchResultsRunnable hands them to the tabs.
 */
package com.norvirex.norvirex;

import java.util.TimerTask;

import org.json.JSONArray;

public class SearchDelayTask extends TimerTask {

    public final JSONArray                     players;
    public final JSONArray                     teams;
    public final JSONArray                     tournaments;
    public final JSONArray                     matches;
    public final SearchResponseCallback        callback;

    public SearchDelayTask(SearchResponseCallback callback, JSONArray playersArray, JSONArray teamsArray, JSONArray tournamentsArray, JSONArray matchesArray) {
        this.callback = callback;
        players = playersArray;
        teams = teamsArray;
        tournaments = tournamentsArray;
        matches = matchesArray;
    }

    /**
     * Runs on the Timer thread, so it only posts the work to the activity's UI thread.
     */
    @Override public void run() {
        callback.searchActivity.runOnUiThread(new SearchResultsRunnable(this));
    }

}
