/*
 * Delivers one reply's results to the tabs on the UI thread, in the order players, teams,
 * tournaments, matches. Each kind needs both a non-null array and an entry in tabPositions. It
 * then looks up that tab's fragment and, if the fragment is attached, shows the rows and ends
 * further loading when the array is empty or that kind's stored response has no page info. Finally
 * it sets searchCompleted, which lets loadPage request more.
 */
package com.norvirex.norvirex;

public class SearchResultsRunnable implements Runnable {

    /**
     * Source of the arrays and, through its callback, of the activity.
     */
    private final SearchDelayTask task;

    public SearchResultsRunnable(SearchDelayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // A kind without a tab is skipped even when its array exists. On a fresh reply an empty
        // array has no tab, because no tab is made for empty kinds.
        if (task.players != null && task.callback.searchActivity.tabPositions.containsKey(task.callback.searchActivity.getString(R.string.fr_players))) {
            // searchFragment is overwritten for each kind, so after this run it points at the last
            // kind delivered.
            task.callback.searchActivity.searchFragment = (GlobalSearchFragment) task.callback.searchActivity.pagerAdapter.getFragment(task.callback.searchActivity.tabPositions.get(task.callback.searchActivity.getString(R.string.fr_players)));
            // A fragment not yet attached to an activity is skipped and gets nothing from this
            // reply.
            if (task.callback.searchActivity.searchFragment != null && task.callback.searchActivity.searchFragment.getActivity() != null) {
                task.callback.searchActivity.searchFragment.showPlayers(task.players);

                // An empty page means there is nothing more to load.
                if (task.players.length() == 0) {
                    task.callback.searchActivity.searchFragment.endLoadMoreDelayed(task.callback.searchActivity.getString(R.string.fr_players));
                }

                // A response without page info offers no paging, so loading ends for this tab as
                // well.
                if (task.callback.searchActivity.playerResponse != null && !task.callback.searchActivity.playerResponse.hasPage()) {
                    task.callback.searchActivity.searchFragment.endLoadMoreDelayed(task.callback.searchActivity.getString(R.string.fr_players));

                }
            }
        }

        if (task.teams != null && task.callback.searchActivity.tabPositions.containsKey(task.callback.searchActivity.getString(R.string.title_teams))) {
            task.callback.searchActivity.searchFragment = (GlobalSearchFragment) task.callback.searchActivity.pagerAdapter.getFragment(task.callback.searchActivity.tabPositions.get(task.callback.searchActivity.getString(R.string.title_teams)));
            if (task.callback.searchActivity.searchFragment != null && task.callback.searchActivity.searchFragment.getActivity() != null) {
                task.callback.searchActivity.searchFragment.showTeams(task.teams);

                if (task.teams.length() == 0) {
                    task.callback.searchActivity.searchFragment.endLoadMoreDelayed(task.callback.searchActivity.getString(R.string.title_teams));
                }

                if (task.callback.searchActivity.teamResponse != null && !task.callback.searchActivity.teamResponse.hasPage()) {
                    task.callback.searchActivity.searchFragment.endLoadMoreDelayed(task.callback.searchActivity.getString(R.string.title_teams));

                }
            }
        }

        if (task.tournaments != null && task.callback.searchActivity.tabPositions.containsKey(task.callback.searchActivity.getString(R.string.title_tournament))) {
            task.callback.searchActivity.searchFragment = (GlobalSearchFragment) task.callback.searchActivity.pagerAdapter.getFragment(task.callback.searchActivity.tabPositions.get(task.callback.searchActivity.getString(R.string.title_tournament)));
            if (task.callback.searchActivity.searchFragment != null && task.callback.searchActivity.searchFragment.getActivity() != null) {
                // Tournaments also receive selectTournament from the launching intent.
                task.callback.searchActivity.searchFragment.showTournaments(task.tournaments, task.callback.searchActivity.selectTournament);

                if (task.tournaments.length() == 0) {
                    task.callback.searchActivity.searchFragment.endLoadMoreDelayed(task.callback.searchActivity.getString(R.string.title_tournament));
                }

                if (task.callback.searchActivity.tournamentResponse != null && !task.callback.searchActivity.tournamentResponse.hasPage()) {
                    task.callback.searchActivity.searchFragment.endLoadMoreDelayed(task.callback.searchActivity.getString(R.string.title_tournament));
                }
            }
        }

        if (task.matches != null && task.callback.searchActivity.tabPositions.containsKey(task.callback.searchActivity.getString(R.string.tab_title_matches))) {
            task.callback.searchActivity.searchFragment = (GlobalSearchFragment) task.callback.searchActivity.pagerAdapter.getFragment(task.callback.searchActivity.tabPositions.get(task.callback.searchActivity.getString(R.string.tab_title_matches)));
            if (task.callback.searchActivity.searchFragment != null && task.callback.searchActivity.searchFragment.getActivity() != null) {
                task.callback.searchActivity.searchFragment.showMatches(task.matches);

                if (task.matches.length() == 0) {
                    task.callback.searchActivity.searchFragment.endLoadMoreDelayed(task.callback.searchActivity.getString(R.string.tab_title_matches));
                }

                if (task.callback.searchActivity.matchResponse != null && !task.callback.searchActivity.matchResponse.hasPage()) {
                    task.callback.searchActivity.searchFragment.endLoadMoreDelayed(task.callback.searchActivity.getString(R.string.tab_title_matches));

                }
            }
        }

        // Set last, after every kind is handled, so loadPage cannot ask for a page while rows are
        // still being shown.
        task.callback.searchActivity.searchCompleted = true;
    }
}
