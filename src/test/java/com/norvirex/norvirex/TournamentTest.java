/*
 * Robolectric tests that drive the app's tournament, association and scheduling screens end to end
 * against a local server, which answers each request path from JSON files in a per-test copy of
 * the test data. Each test first writes the answers it needs with TestData.write, then opens a
 * screen through ProgramHost or an Intent and lets time pass with host.idle or settle. It then
 * checks views and adapters, and reads the requests the server recorded through lastCall and
 * calls. Robolectric does not pass results between activities, so tests hand each screen's result
 * back to its caller with receiveResult. Small helpers build JSON from single-quoted text and
 * repeat common paths through the screens.
 */
package com.norvirex.norvirex;

import static com.norvirex.norvirex.TestData.fits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.norvirex.norvirex.association.AssociationActivity;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.association.AssociationFilterActivity;
import com.norvirex.norvirex.association.AssociationFragment;
import com.norvirex.norvirex.association.ClubsActivityKt;
import com.norvirex.norvirex.association.SelectClubPlayersActivity;
import com.norvirex.norvirex.model.AutoScheduleData;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayers;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.tournament.AddTeamInTournamentOptionsActivityKt;
import com.norvirex.norvirex.tournament.AllRepresentativeFragment;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.norvirex.norvirex.tournament.AssociationToursFragment;
import com.norvirex.norvirex.tournament.CalculateNRRActivityKt;
import com.norvirex.norvirex.tournament.GroundListingActivityKt;
import com.norvirex.norvirex.tournament.LeaderBoardListFragment;
import com.norvirex.norvirex.tournament.RepresentativesActivity;
import com.norvirex.norvirex.tournament.ScheduleMatchAutoPreviewActivity;
import com.norvirex.norvirex.tournament.ShareMatchScheduleActivityKt;
import com.norvirex.norvirex.tournament.TournamentAddMoreAwardsActivityKt;
import com.norvirex.norvirex.tournament.TournamentGroupsActivityKt;
import com.norvirex.norvirex.tournament.TournamentHeroesChangeActivityKt;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.norvirex.tournament.TournamentOfficialsActivityKt;
import com.norvirex.norvirex.tournament.TournamentOfficialsFragment;
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity;
import com.norvirex.norvirex.tournament.TournamentRoundsActivityKt;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.android.material.navigation.NavigationView;

import org.json.JSONObject;

import app.adapter.TabPagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.host.ProgramHost;
import stubs.server.StandInServer;

/** The dashboard's grounds and association profile, tournament detail, running a tournament, associations. */
@RunWith(RobolectricTestRunner.class)
public class TournamentTest {
    /**
     * A fresh folder for each test holds the copied data, so answers one test writes do not reach
     * another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Started in startServer over the copied data and shut down in stopServer; tests read the
     * calls it recorded to check what a screen sent.
     */
    StandInServer server;
    /**
     * Root of the copied data. Every TestData.write in a test goes under it, and writing the same
     * path again changes the answer the server gives from then on.
     */
    File data;
    /**
     * Opens screens, waits for the next started one and lets time pass; JUnit makes a new test
     * object for each test, so each test gets its own host.
     */
    ProgramHost host = new ProgramHost();

    /**
     * Runs before each test, after the rule has made the folder, so the copy lands in that test's
     * own folder.
     */
    @Before
    public void startServer() throws Exception {
        // Copies the bundled answers into the temporary root; data points at that copy.
        data = TestData.copy(tmp.getRoot());
        // The server answers from the copied folder, so writes under data change what it serves.
        server = TestData.server(data);
        // Every answer comes 150 ms late, so screens are seen while loading as on a network; a
        // test that wants a slower network raises this and sets it back itself.
        server.delayAnswers(150);
        // Signs in TestData.USER before any screen opens, so every test starts as that user.
        TestData.signedIn(TestData.USER);
    }

    @After
    public void stopServer() throws Exception {
        // Shuts the server down after each test, so the next test's startServer starts with no
        // server still running.
        server.shutdown();
    }

    /** The Intent TournamentListFragment's row click builds (the dashboard's tournaments tab). */
    private TournamentMatchesActivity openTournament(int id) {
        // Carries only the int extra tournamentId; the screen asks for
        // tournament/get-tournament-detail/<id>, so openTournament(5) reads the answer written for
        // detail/5.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentMatchesActivity.class);
        intent.putExtra("tournamentId", id);
        // host.open starts the activity; the cast holds because the Intent names that class.
        TournamentMatchesActivity screen = (TournamentMatchesActivity) host.open(intent);
        // 2.5 s lets the detail answer, 150 ms late, and the screen's follow-up loads arrive
        // before the caller checks anything.
        host.idle(2500);
        return screen;
    }

    @Test
    public void detailShowsHeaderTeamsAndPointsTable() throws Exception {
        // is_organizer true puts the add-teams tile first in the team grid, and organizer_profile
        // fills the About page's organizer card.
        TestData.write(data, "tournament/get-tournament-detail/5", j("{'status': true, 'data': {'tournament_id': 5,"
                + " 'name': 'Harare Cup', 'from_date': '2026-01-01T00:00:00', 'to_date': '2026-01-20T00:00:00', 'city_name': 'Harare',"
                + " 'is_organizer': true, 'teams': [{'team_id': 11, 'team_name': 'Lions'}, {'team_id': 12, 'team_name': 'Eagles'}],"
                + " 'organizer_profile': {'tournament_organizer_id': 3, 'name': 'Harare Events', 'city_name': 'Harare', 'match_count': '4'}}}"));
        // One group with two rows, figures given as strings, as the points table reads them.
        TestData.write(data, "tournament/get-tournament-standing/5", j("{'status': true, 'data': [{'group': 'Group A',"
                + " 'standing': [{'team_id': 11, 'team_name': 'Lions', 'matches': '2', 'won': '2', 'lost': '0',"
                + " 'points': '4', 'net_run_rate': '+1.250'}, {'team_id': 12, 'team_name': 'Eagles', 'matches': '2',"
                + " 'won': '0', 'lost': '2', 'points': '0', 'net_run_rate': '-1.250'}]}]}"));
        TournamentMatchesActivity screen = openTournament(5);
        // The organizer card is visible because organizer_profile was sent.
        assertEquals(View.VISIBLE, screen.aboutFragment.getView().findViewById(R.id.cardOrganizer).getVisibility()); // the About page's organizer card
        fits(screen);

        assertEquals("Harare Cup", screen.tvPlayerName.getText().toString());
        // The header joins city_name, a vertical bar, then from_date and to_date, each turned from
        // an ISO date-time into day, short month, comma, four-digit year, with a dash between
        // them.
        assertEquals("Harare | 01 Jan, 2026 - 20 Jan, 2026", screen.txt_date.getText().toString());
        // vHide, the cover that the later case calls the error cover, is gone once the detail has
        // loaded.
        assertEquals(View.GONE, screen.vHide.getVisibility());
        // the organizer (is_organizer, a boolean as the model types it) gets the add-teams tile first
        assertEquals(3, screen.teamFragment.teamAdapter.getData().size());
        // The tile is held in the adapter as one more team, whose name is the add_teams string
        // upper-cased.
        assertEquals(screen.getString(R.string.add_teams).toUpperCase(), screen.teamFragment.teamAdapter.getData().get(0).getName());
        // Index 2 is Eagles: the tile at 0, then the teams in the answer's order.
        assertEquals("Eagles", screen.teamFragment.teamAdapter.getData().get(2).getName());
        // Tab 2 is the team grid; the idle lets the pager build and lay out that page before fits
        // checks it.
        screen.viewPager.setCurrentItem(2);
        host.idle(500);
        fits(screen);
        // points table: the group header and its two rows
        screen.viewPager.setCurrentItem(3);
        host.idle(500);
        fits(screen);
        // The adapter is read from the RecyclerView that the standings fragment inflated into
        // rootView.
        app.adapter.StandingsAdapter table = (app.adapter.StandingsAdapter) ((androidx.recyclerview.widget.RecyclerView)
                screen.standingsFragment.rootView.findViewById(R.id.rvStandings)).getAdapter();
        // Three items: one header for Group A plus one row per standing entry.
        assertEquals(3, table.getItemCount());
        assertEquals("Group A", table.getData().get(0).header);
        // Rows keep the server's order, and the net_run_rate string stays exactly as sent, sign
        // included.
        assertEquals("Eagles", table.getData().get(2).t.getTeamName());
        assertEquals("-1.250", table.getData().get(2).t.getNetRunRate());

        // a tournament the server does not know: the error cover stays up
        TournamentMatchesActivity unknown = openTournament(6);
        assertEquals(View.VISIBLE, unknown.vHide.getVisibility());
        host.idle(2000); // the error bar's 4 s pass (it lies over the page while it shows)
        fits(unknown);
    }

    /** Tournament detail, the other tabs: matches (upcoming, as no match is live), leaderboard (batting, per team), news load their lists; no photos yet. */
    @Test
    public void detailTabsLoadMatchesLeadersAndNews() throws Exception {
        // A short detail, with the name and two teams that later fill the leaderboard's team
        // spinner.
        TestData.write(data, "tournament/get-tournament-detail/5", j("{'status': true, 'data': {'tournament_id': 5, 'name': 'Harare Cup',"
                + " 'teams': [{'team_id': 11, 'team_name': 'Lions'}, {'team_id': 12, 'team_name': 'Eagles'}]}}"));
        // The matches list is served from this one path; the tournament and the status travel in
        // the query, checked below.
        TestData.write(data, "match/get-matches/-1/-1/-1", j("{'status': true, 'data': [{'match_id': 91, 'team_a': 'Lions', 'team_b': 'Eagles'},"
                + " {'match_id': 92, 'team_a': 'Eagles', 'team_b': 'Lions'}]}"));
        TestData.write(data, "leaderboard/get-batting-leaderboard", j("{'status': true, 'data': [{'player_id': 21, 'player_name': 'Tatenda Chari',"
                + " 'runs': 120}, {'player_id': 22, 'player_name': 'Tafadzwa Kamu', 'runs': 95}]}"));
        TestData.write(data, "other/get-all-local-news/-1", j("{'status': true, 'data': [{'news_id': 1, 'title': 'Lions win'},"
                + " {'news_id': 2, 'title': 'Final set'}]}"));
        // An empty data array gives the media tab nothing to show, so its empty view appears.
        TestData.write(data, "tournament/get-tournament-matches-media/5", j("{'status': true, 'data': []}"));
        TournamentMatchesActivity screen = openTournament(5);
        // settle lets the tabs' delayed loads run, not just the detail request.
        settle();
        screen.viewPager.setCurrentItem(1);
        host.idle(500);
        fits(screen);
        // Both matches land in the upcoming sub-list, the one the tab shows when no match is live.
        assertEquals(2, screen.matchesFragment.frTournamentUpcomingMatches.matchAdapter.getData().size());
        // lastCall gives the latest request to that path; its query shows that the upcoming list
        // asks with status=2 for tournament 5.
        String asked = server.lastCall("match/get-matches").query;
        assertTrue(asked, asked.contains("tournamentid=5") && asked.contains("status=2"));
        LeaderBoardListFragment batting =
                (LeaderBoardListFragment) screen.leaderBoardFragment.pagerAdapter.getFragment(0);
        assertEquals(2, batting.adapter.getData().size());
        assertEquals(3, ((android.widget.Spinner) batting.getView().findViewById(R.id.spinnerFilterTeam)).getCount()); // all teams, Lions, Eagles
        // In this tournament, tab 4 is the news page.
        screen.viewPager.setCurrentItem(4);
        host.idle(500);
        fits(screen);
        // Two news items, kept in the answer's order.
        assertEquals(2, screen.newsFragment.adapter.getData().size());
        assertEquals("Final set", screen.newsFragment.adapter.getData().get(1).getTitle());
        // Tab 7 holds the media gallery.
        screen.viewPager.setCurrentItem(7);
        host.idle(500);
        fits(screen);
        // no photos yet: the gallery says so
        assertEquals(View.VISIBLE, screen.mediaFragment.getView().findViewById(R.id.viewEmpty).getVisibility());
        // Tab 6 is only laid out and checked with fits; nothing about its content is asserted.
        screen.viewPager.setCurrentItem(6);
        host.idle(500);
        fits(screen);
    }

    /** Tournament detail, the rest: About lists the tournament's facts, Heroes pages its heroes, the boundary tracker (no boundary hit yet) says so. */
    @Test
    public void detailAboutHeroesAndBoundaryTabs() throws Exception {
        TestData.write(data, "tournament/get-tournament-detail/5", j("{'status': true, 'data': {'tournament_id': 5, 'name': 'Harare Cup',"
                + " 'from_date': '2026-01-01T00:00:00', 'to_date': '2026-01-20T00:00:00'}}"));
        // Two heroes; each entry's name field is what getHeroesType reads back below.
        TestData.write(data, "tournament/get-tournament-heroes-new/5", j("{'status': true, 'data': [{'player_id': 21, 'name': 'Best Batsman',"
                + " 'player_name': 'Tatenda Chari'}, {'player_id': 22, 'name': 'Best Bowler', 'player_name': 'Tafadzwa Kamu'}]}"));
        // Zero fours and zero sixes: the tracker shows its blank-stat text.
        TestData.write(data, "special/get-tournament-boundary-tracker-detail/5", j("{'status': true, 'data': {'total_boundary':"
                + " {'total_four': '0', 'total_six': '0'}}}"));
        TournamentMatchesActivity screen = openTournament(5);
        settle();
        // visibleTexts gathers the texts shown under the About page's view.
        List<String> about = ProgramHost.visibleTexts(screen.aboutFragment.getView());
        // The About page writes the range as both dates in day, short month, comma, year form,
        // joined by "to".
        assertTrue(about.toString(), about.contains("01 Jan, 2026 to 20 Jan, 2026"));
        fits(screen);
        // setExpanded(false, false) collapses the app bar without animation, so the next check
        // sees the final layout at once.
        screen.appBarLayout.setExpanded(false, false); // the header scrolled away: the facts are still there
        host.idle(300);
        assertTrue(TestData.onScreen(screen.aboutFragment.getView().findViewById(R.id.layTournamentDetail)));
        // Expanded again, so later fits checks see the usual header.
        screen.appBarLayout.setExpanded(true, false);
        // Two heroes from the answer; index 1 carries the second entry's name as its hero type.
        assertEquals(2, screen.heroesFragment.players.size());
        assertEquals("Best Bowler", screen.heroesFragment.players.get(1).getHeroesType());
        screen.viewPager.setCurrentItem(5);
        host.idle(500);
        fits(screen);
        // With both totals at "0", the tracker page shows the boundary_tracker_blank_stat string.
        assertTrue(ProgramHost.visibleTexts(screen.boundaryTrackerFragment.getView()).contains(screen.getString(R.string.boundary_tracker_blank_stat)));
        screen.viewPager.setCurrentItem(8);
        host.idle(500);
        fits(screen);

        // boundaries hit: the Sixes page shows the count's digits, the leaderboard and the teams, with no spinner
        TestData.write(data, "special/get-tournament-boundary-tracker-detail/5", j("{'status': true, 'data': {'total_boundary':"
                + " {'total_four': '9', 'total_six': '12'}, 'six_counter': {'leaderboard': [{'player_id': 21, 'player_name': 'Tatenda Chari',"
                + " 'team_name': 'Lions', 'total_six': 7}]}, 'stats': [{'title': 'Fours', 'value': '9'}]}}"));
        // Fills the Sixes page's team list; each row lists the team name, then the Fours label and
        // count, then the Sixes label and count.
        TestData.write(data, "special/get-tournament-team-boundary-tracker/5", j("{'status': true, 'data': [{'team_id': 11,"
                + " 'team_name': 'Lions', 'total_four': 5, 'total_six': 12}]}"));
        // A new screen is opened rather than reusing the first one, so it loads the tracker answer
        // that was just written.
        TournamentMatchesActivity tracker = openTournament(5);
        tracker.viewPager.setCurrentItem(8); // the boundary tracker's tab
        host.idle(500);
        // The Overall page, statesFragment, shows the stats value 9.
        assertTrue(ProgramHost.visibleTexts(tracker.boundaryTrackerFragment.statesFragment.getView()).contains("9"));
        fits(tracker); // the Overall page: its figures in, no spinner
        ((androidx.viewpager.widget.ViewPager) tracker.boundaryTrackerFragment.getView().findViewById(R.id.leaderPager)).setCurrentItem(1);
        // Page 1 of the tracker's inner leaderPager is the Sixes page.
        host.idle(500);
        List<String> sixes = ProgramHost.visibleTexts(tracker.boundaryTrackerFragment.sixesFragment.getView());
        // The twelve sixes show digit by digit, so "1" and "2" are found as separate texts, and so
        // is "0", beside the leaderboard's player and team.
        assertTrue(sixes.toString(), sixes.containsAll(List.of("0", "1", "2", "Tatenda Chari", "Lions")));
        RecyclerView teams = tracker.boundaryTrackerFragment.sixesFragment.getView().findViewById(R.id.recycle_teams);
        // getChildAt(0) is the first laid-out row, and its texts come in view order.
        assertEquals(List.of("Lions", "Fours", "5", "Sixes", "12"), ProgramHost.visibleTexts(teams.getChildAt(0)));
        fits(tracker);
    }

    /** Association filter: the Tournaments page's filter (no options at first: nothing opens), a year and a status ticked -> the list asks with them. */
    @Test
    public void tournamentsFilteredByYearAndStatus() throws Exception {
        // Keeps the copied data's filter answer text, so it can be served again once the empty
        // case is done.
        String options = new String(Files.readAllBytes(new File(data, "association/get-association-filter.json").toPath()));
        // Empty years and associations leave the filter item nothing to offer.
        TestData.write(data, "association/get-association-filter/5", j("{'status': true, 'data': {'years': [], 'associations': []}}"));
        host.launch();
        // host.launch starts the app from its launcher entry, and next waits up to 10 s for the
        // started dashboard.
        AssociationMainActivity dashboard = (AssociationMainActivity) host.next(10000);
        host.idle(1000); // (the dashboard opens its first page after 0.5 s)
        // bottomNavTwo switches the dashboard to its Tournaments page.
        dashboard.findViewById(R.id.bottomNavTwo).performClick();
        // The Tournaments page's list loads during this wait.
        host.idle(1000);
        fits(dashboard);
        // clickMenuItem calls the activity's options-item handler, as a tap on the toolbar filter
        // would.
        shadowOf(dashboard).clickMenuItem(R.id.action_filter);
        settle();
        // Nothing was started: with no options, the filter screen stays closed and the no_data
        // toast shows instead.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals(dashboard.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());

        TestData.write(data, "association/get-association-filter/5", options); // years 2024/2025, one category, three statuses
        shadowOf(dashboard).clickMenuItem(R.id.action_filter);
        // With options present, the same item starts AssociationFilterActivity.
        AssociationFilterActivity filter = (AssociationFilterActivity) host.next(3000);
        host.idle(500);
        assertEquals(4, filter.pagerAdapter.getCount()); // year, category, status, associations
        fits(filter);
        // Each filter page is a fragment with one recycleFilter list; page 0 holds the years.
        RecyclerView years = filter.pagerAdapter.getFragment(0).getView().findViewById(R.id.recycleFilter);
        host.tap(years, years.getLayoutManager().findViewByPosition(0)); // 2025 (newest first)
        // Page 2 holds the statuses.
        filter.viewPager.setCurrentItem(2);
        host.idle(300);
        fits(filter);
        RecyclerView statuses = filter.pagerAdapter.getFragment(2).getView().findViewById(R.id.recycleFilter);
        host.tap(statuses, statuses.getLayoutManager().findViewByPosition(0)); // Live (sorted by name)
        TestData.write(data, "association/get-tournaments-by-association/5", j("{'status': true, 'filter': {}, 'data': ["
                + "{'tournament_id': 8, 'name': 'Harare Cup'}, {'tournament_id': 9, 'name': 'Bulawayo Shield'}]}"));
        // Apply finishes the filter screen and puts its choices in the result.
        filter.findViewById(R.id.btnApplyFilter).performClick();
        assertTrue(filter.isFinishing());
        // The filter's result Intent is passed by hand to the dashboard's onActivityResult.
        shadowOf(dashboard).receiveResult(filter.getIntent(), Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        host.idle(1500);
        String query = server.lastCall("association/get-tournaments-by-association/5").query;
        // The chosen year and status reach the request as yearId and status, with isResetFilter=0
        // sent alongside.
        assertTrue(query, query.contains("yearId=2") && query.contains("status=2") && query.contains("isResetFilter=0"));
        // The list now holds the two tournaments from the answer written just before Apply.
        assertEquals(2, dashboard.tournamentListFragment.tournaments.size());
        host.idle(3000); // the "filter saved" bar's 4 s pass (it lies over the bottom bar while it shows)
        fits(dashboard);
    }

    /** Clubs (the news feed's CLUBS card): the clubs category of the associations list; a refresh with none left says so. */
    @Test
    public void clubsListedThenNoneLeft() throws Exception {
        // Two clubs; the list asks with a category chosen from the position extra.
        TestData.write(data, "association/get-associations", j("{'status': true, 'data': [{'association_id': 41, 'name': 'Old Hararians'},"
                + " {'association_id': 42, 'name': 'Takashinga'}]}"));
        // position 2 makes the screen the clubs list: its title is cricket_clubs and its query
        // begins with category=4.
        ClubsActivityKt clubs = (ClubsActivityKt) host.open(new Intent(
                RuntimeEnvironment.getApplication(), ClubsActivityKt.class).putExtra("position", 2));
        settle();
        assertEquals(clubs.getString(R.string.cricket_clubs), String.valueOf(clubs.getSupportActionBar().getTitle()));
        // The first fragment in the manager is the AssociationFragment the screen hosts.
        AssociationFragment list = (AssociationFragment) clubs.getSupportFragmentManager().getFragments().get(0);
        assertTrue(server.lastCall("association/get-associations").query.startsWith("category=4"));
        assertEquals(2, list.newsList.size());
        assertEquals("Takashinga", list.newsList.get(1).getName());
        fits(clubs);

        // The next answer is empty, so a refresh clears the list.
        TestData.write(data, "association/get-associations", j("{'status': true, 'data': []}"));
        // onRefresh is called directly, as a pull-to-refresh would call it.
        list.onRefresh();
        settle();
        assertEquals(0, list.newsList.size());
        // An empty refresh shows error_no_more_news in place of rows.
        assertTrue(shows(clubs, clubs.getString(R.string.error_no_more_news)));
        fits(clubs);
    }

    /** Club players (a club team's "add players", MeamberFragment's extras): a ticked member goes back; a search finding nobody says so. */
    @Test
    public void clubPlayerPickedForTeam() throws Exception {
        // The path ends in the association id and then the club id, matching the extras 5 and 41
        // below.
        TestData.write(data, "league/get-league-club-member-list/5/41", j("{'status': true, 'data': [{'player_id': 21, 'name': 'Tatenda Chari'},"
                + " {'player_id': 22, 'name': 'Tafadzwa Kamu'}]}"));
        SelectClubPlayersActivity pick = (SelectClubPlayersActivity) host.open(
                new Intent(RuntimeEnvironment.getApplication(), SelectClubPlayersActivity.class)
                        .putExtra("extra_club_id", "41").putExtra("association_id", "5"));
        settle();
        RecyclerView rows = pick.findViewById(R.id.rvList);
        assertEquals(2, rows.getAdapter().getItemCount());
        fits(pick);
        // Row 1 is the second member, id 22; tapping it ticks it.
        host.tap(rows, rows.getLayoutManager().findViewByPosition(1));
        // Done finishes the screen with the ticked players under "Selected Player".
        pick.findViewById(R.id.btnDone).performClick();
        assertTrue(pick.isFinishing());
        ArrayList<TeamPlayers> chosen = shadowOf(pick).getResultIntent().getParcelableArrayListExtra("Selected Player");
        assertEquals(1, chosen.size());
        assertEquals(22, chosen.get(0).getPlayerId());

        // Opening the same Intent again gives a new screen, which first loads the two members.
        SelectClubPlayersActivity again = (SelectClubPlayersActivity) host.open(pick.getIntent());
        settle();
        // Written after that first load, so only the search sees an empty list.
        TestData.write(data, "league/get-league-club-member-list/5/41", j("{'status': true, 'data': []}"));
        // Typing into the bound search field starts a search, and its text goes into the query as
        // search=zzz.
        again.getBinding().viewSearch.etSearch.setText("zzz");
        settle();
        assertTrue(server.lastCall("league/get-league-club-member-list/5/41").query.contains("search=zzz"));
        // An empty search shows no_player_data_found.
        assertTrue(shows(again, again.getString(R.string.no_player_data_found)));
        fits(again);
    }

    /** Tours, contacts (an app config that offers tours and lists two contacts, one with no e-mail) and About us from the side menu. */
    @Test
    public void sideMenuToursContactsAndAbout() throws Exception {
        // The config file copied with the data; its text is edited rather than rewritten, so every
        // other option keeps its value.
        File config = new File(data, "association/get-associations-your-app-config-data.json");
        // replace matches the exact text with one space after the colon, so a file spelled
        // otherwise would leave the tours item hidden. The second contact has no email field.
        TestData.write(data, "association/get-associations-your-app-config-data/5", new String(Files.readAllBytes(config.toPath()))
                .replace("\"is_having_tours_option\": 0", "\"is_having_tours_option\": 1").replace("\"contact_us_data\": []", j("'contact_us_data': ["
                + "{'name': 'Givemore Makoni', 'role': 'Secretary', 'country_code': '+263', 'mobile': '771234567', 'email': 'gm@example.org'},"
                + " {'name': 'Tinashe Moyo', 'role': 'Media', 'country_code': '+263', 'mobile': '772345678'}]")));
        // Two tours for the list that the menu item opens.
        TestData.write(data, "association/get-association-tours/5", j("{'status': true, 'data': [{'tournament_id': 8, 'name': 'Zambia Tour'},"
                + " {'tournament_id': 9, 'name': 'Kenya Tour'}]}"));
        host.launch();
        AssociationMainActivity dashboard = (AssociationMainActivity) host.next(10000);
        host.idle(1000);
        // Items of the NavigationView's menu are fired by id, as a tap would fire them.
        android.view.Menu menu = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu();
        assertTrue(menu.findItem(R.id.navTours).isVisible());
        // The drawer is opened first, so items fire while it is open, as they do for a user.
        openDrawer(dashboard);
        // performIdentifierAction runs the item's handler; host.next then takes the screen it
        // starts.
        menu.performIdentifierAction(R.id.navTours, 0);
        Activity tours = host.next(3000);
        settle();
        AssociationToursFragment list = (AssociationToursFragment)
                ((androidx.fragment.app.FragmentActivity) tours).getSupportFragmentManager().getFragments().get(0);
        // The tours list holds both tours.
        assertEquals(2, list.tournaments.size());
        fits(tours);

        // Contacts come from the config's contact_us_data, so two rows.
        menu.performIdentifierAction(R.id.navContactUs, 0);
        Activity contacts = host.next(3000);
        host.idle(500);
        RecyclerView rows = contacts.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        fits(contacts);
        // The second contact sent no email, so its mail icon is GONE.
        assertEquals(View.GONE, rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.ivMail).getVisibility());
        // Tapping the first row's call icon starts a dial Intent.
        host.tap(rows, rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.ivCall));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel: URI is the country code and the mobile number joined with no gap.
        assertEquals("tel:+263771234567", dial.getDataString());

        // About us: the association's about text, shown in the page's web view (none: the card is hidden)
        TestData.write(data, "association/get-association-detail/5", j("{'status': true, 'data': {'name': 'Zimbabwe Cricket', 'about_us': '<p>Since 1992</p>'}}"));
        // navAbousUs starts the About page, which shows about_us in a WebView.
        menu.performIdentifierAction(R.id.navAbousUs, 0);
        Activity about = host.next(3000);
        settle();
        // getLastLoadData holds what loadData was given; the page passes the HTML base64-encoded,
        // so it is decoded before the comparison.
        String page = shadowOf((android.webkit.WebView) about.findViewById(R.id.tvAboutUs)).getLastLoadData().data;
        assertEquals("<p>Since 1992</p>", new String(android.util.Base64.decode(page, android.util.Base64.DEFAULT)));
        fits(about);
        // Without about_us, the card holding the web view is hidden.
        TestData.write(data, "association/get-association-detail/5", j("{'status': true, 'data': {'name': 'Zimbabwe Cricket'}}"));
        menu.performIdentifierAction(R.id.navAbousUs, 0);
        Activity none = host.next(3000);
        settle();
        assertEquals(View.GONE, none.findViewById(R.id.cardAbout).getVisibility());
        fits(none);
        // News: the association's news page (no news yet: its blank state, Invite within reach)
        menu.performIdentifierAction(R.id.navNews, 0);
        Activity news = host.next(3000);
        settle();
        fits(news);
    }

    /** Lets answers arrive and the screens' delayed loads (Handler.postDelayed) run, as time passes on a device. */
    private void settle() {
        // Three rounds, each idling the host for 700 ms and then moving the main looper's clock
        // one second. Answers delayed 150 ms, and tasks posted with delays of up to about three
        // seconds in all, run before a test checks, even when a task posts another.
        for (int i = 0; i < 3; i++) {
            host.idle(700);
            // idleMainLooper moves the paused main looper's clock forward and runs each task that
            // falls due within that second.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** Associations as the news feed's DISTRICT_ASSOCIATION card opens them (a search finds none); then the representatives. */
    @Test
    public void associationsListAndSearch() throws Exception {
        // a last page, as servers send it ("next": null): its rows still show
        TestData.write(data, "association/get-associations", j("{'status': true, 'data': [{'association_id': 31,"
                + " 'name': 'Mashonaland Cricket', 'cities': 'Harare'}, {'association_id': 32,"
                + " 'name': 'Matabeleland Cricket', 'cities': 'Bulawayo'}],"
                + " 'page': {'next': null, 'previous': null, 'serverdatetime': 5}}"));
        // The quick search puts the typed text and then 2 in its path; this answer is empty.
        TestData.write(data, "association/get-associations-quick-search/zzz/2", j("{'status': true, 'data': []}"));
        // position 1 opens the pager on its second page, the district associations list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssociationActivity.class).putExtra("position", 1);
        AssociationActivity screen = (AssociationActivity) host.open(intent);
        settle();

        // getFragment(1) is the page that position 1 picked.
        AssociationFragment district = (AssociationFragment) screen.pagerAdapter.getFragment(1);
        // replaceAll drops the first "&" and all that follows, leaving the first query parameter:
        // "category=2&x=1" gives "category=2".
        assertEquals("category=2", server.lastCall("association/get-associations").query.replaceAll("&.*", ""));
        // Both rows show even though page.next was null.
        assertEquals(2, district.newsList.size());
        assertEquals("Matabeleland Cricket", district.newsList.get(1).getName());
        fits(screen);
        // a row opens that association's profile (the list puts its id as an int)
        TestData.write(data, "association/get-association-detail/31", j("{'status': true, 'data': {'name': 'Mashonaland Cricket'}}"));
        // recycleNews is the list's RecyclerView; its row 0 is association 31.
        RecyclerView rows = district.getView().findViewById(R.id.recycleNews);
        // The tap starts AssociationDetailActivity for id 31, which asks for
        // get-association-detail/31.
        host.tap(rows, rows.getLayoutManager().findViewByPosition(0));
        AssociationDetailActivity detail = (AssociationDetailActivity) host.next(3000);
        settle(); // the detail answer arrives
        assertEquals("Mashonaland Cricket", detail.tvTitle.getText().toString());
        fits(detail);

        ((android.widget.EditText) district.getView().findViewById(R.id.edtToolSearch)).setText("zzz");
        // The 2 s idle lets the typed search's delay run out before settle waits for its answer.
        host.idle(2000);
        settle();
        List<String> texts = ProgramHost.visibleTexts(district.getView());
        // The empty quick search shows no_team_found in the list's view.
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.no_team_found)));
        fits(screen);

        // representatives, from the side menu's item (no extras): one tab per role, each listing its people
        TestData.write(data, "association/get-association-officials/5", j("{'status': true, 'data': {'officials_data': ["
                + "{'key': 'Umpires', 'values': [{'name': 'Langton Rusere', 'designation': 'Umpire'},"
                + " {'name': 'Forster Mutizwa', 'designation': 'Umpire'}]},"
                + " {'key': 'Scorers', 'values': [{'name': 'Tatenda Chari', 'designation': 'Scorer'}]}]}}"));
        // With no extras, the screen still asks for association 5's officials.
        RepresentativesActivity officials = (RepresentativesActivity) host.open(new Intent(RuntimeEnvironment.getApplication(),
                RepresentativesActivity.class));
        settle();
        com.google.android.material.tabs.TabLayout tabs = officials.findViewById(R.id.tabLayout);
        // One tab per officials_data key, so two.
        assertEquals(2, tabs.getTabCount());
        assertTrue(TestData.onScreen(tabs.getTabAt(1).view)); // each role's tab is there to pick
        androidx.viewpager.widget.ViewPager pages = officials.findViewById(R.id.viewPager);
        // The TabPagerAdapter holds one AllRepresentativeFragment per key.
        TabPagerAdapter adapter = (TabPagerAdapter) pages.getAdapter();
        assertEquals("Scorers", adapter.getPageTitle(1).toString());
        // Page 0 lists the two people under the first key, in the answer's order.
        AllRepresentativeFragment umpires = (AllRepresentativeFragment) adapter.getItem(0);
        assertEquals(2, umpires.getAdapter().getData().size());
        assertEquals("Forster Mutizwa", umpires.getAdapter().getData().get(1).getName());
        fits(officials);
        // The second tab is selected and checked with fits as well.
        pages.setCurrentItem(1);
        host.idle(300);
        fits(officials);

    }

    /** Register a tournament, as the association detail's primary button opens the form (association_id). */
    @Test
    public void registerTournamentOpensIt() throws Exception {
        // create-tournament returns the new id 9; the form then opens that tournament, whose
        // detail is written next.
        TestData.write(data, "tournament/create-tournament", j("{'status': true, 'message': 'Created', 'data': {'tournament_id': 9}}"));
        TestData.write(data, "tournament/get-tournament-detail/9", j("{'status': true, 'data': {'tournament_id': 9, 'name': 'Harare Cup'}}"));
        // association_id 5, passed the way the association detail's button passes it, is sent with
        // the form.
        TournamentRegistrationActivity form = (TournamentRegistrationActivity) host.open(new Intent(RuntimeEnvironment.getApplication(),
                TournamentRegistrationActivity.class).putExtra("association_id", "5"));
        host.idle(500);
        fits(form);
        // no name yet: the form says so and sends nothing
        form.btnRegister.performClick();
        assertEquals(form.getString(R.string.error_please_enter_name), String.valueOf(form.edtTournamentName.getError()));
        assertEquals(null, server.lastCall("tournament/create-tournament"));

        form.edtTournamentName.setText("Harare Cup");
        // The city field starts a city picker; its Intent is taken so that a result can be sent
        // back to it.
        form.tvCity.performClick();
        Intent cityPick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A City with id 3 is returned under "city_id", as the picker would return it; its id
        // becomes city_id in the request.
        City city = new City();
        city.setPkCityId(3);
        city.setCityName("Harare");
        shadowOf(form).receiveResult(cityPick, Activity.RESULT_OK, new Intent().putExtra("city_id", city));
        form.tvStartDate.setText("2026-01-01"); // as the date pickers set them
        form.tvEndDate.setText("2026-01-20");
        // An organizer number is set; the organizer's name is not typed into this form, yet the
        // request carries one, as checked below.
        form.edtOrganizerNumber.setText("9876543210");
        form.btnRegister.performClick();
        // Register posts create-tournament and then starts the next screen; host.next waits up to
        // 5 s for it.
        Activity next = host.next(5000);

        // The last create-tournament body is parsed as JSON so that each sent field can be read.
        JsonObject sent = JsonParser.parseString(server.lastCall("tournament/create-tournament").body).getAsJsonObject();
        assertEquals("Harare Cup", sent.get("name").getAsString());
        // city_id is the picked City's id, sent as a number, while association_id goes as the
        // string extra.
        assertEquals(3, sent.get("city_id").getAsInt());
        assertEquals("Tendai", sent.get("organizer_name").getAsString());
        assertEquals("5", sent.get("association_id").getAsString());
        assertTrue(next instanceof TournamentMatchesActivity);
        // The new screen's tournamentId is the id from the create answer.
        assertEquals(9, next.getIntent().getIntExtra("tournamentId", 0));
        host.idle(2500);
        fits(next);
    }


    /** The dashboard's side menu, opened as a user opens it: its items are in reach. */
    private void openDrawer(Activity dashboard) {
        ((androidx.drawerlayout.widget.DrawerLayout) dashboard.findViewById(R.id.drawer_layout)).openDrawer(androidx.core.view.GravityCompat.START, false);
        // 300 ms lets the drawer finish opening before fits checks the dashboard with it open.
        host.idle(300);
        fits(dashboard);
    }

    /** JSON written with single quotes, for short answers. */
    private static String j(String json) {
        // Turns single quotes into double: {'a': 'b'} becomes {"a": "b"}. A value can therefore
        // hold no apostrophe, and a backslash before a single quote becomes an escaped double
        // quote.
        return json.replace('\'', '"');
    }

    /**
     * True when the given text is one of the texts ProgramHost.visibleTexts finds on the screen;
     * the whole text must match, not a part of it.
     */
    private static boolean shows(Activity screen, String text) {
        return ProgramHost.visibleTexts(screen).contains(text);
    }

    /** The dashboard's side menu; Grounds lists the association's grounds, Teams, Players, Clubs and Leaderboard open those pages of the association's profile. */
    @Test
    public void sideMenuGroundsAndAssociationProfile() throws Exception {
        // Two grounds for the grounds list; the detail and teams answers below feed the profile
        // pages that the other menu items open.
        TestData.write(data, "association/get-association-grounds/5", j("{'status': true, 'data': [{'ground_id': 3,"
                + " 'name': 'Harare Sports Club', 'city_name': 'Harare'}, {'ground_id': 4, 'name': 'Queens Sports Club', 'city_name': 'Bulawayo'}]}"));
        TestData.write(data, "association/get-association-detail/5", j("{'status': true, 'data': {'name': 'Zimbabwe Cricket', 'city_name': 'Harare'}}"));
        // Lions carries played, won and lost figures and Eagles has none, so a row with figures
        // can be checked.
        TestData.write(data, "association/get-teams-by-association/5", j("{'status': true, 'data': [{'team_id': 11, 'team_name': 'Lions',"
                + " 'match_played': '14', 'match_won': '9', 'match_lost': '5'},"
                + " {'team_id': 12, 'team_name': 'Eagles'}]}"));
        host.launch();
        AssociationMainActivity dashboard = (AssociationMainActivity) host.next(10000);
        host.idle(500);
        android.view.Menu menu = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu();
        openDrawer(dashboard);
        // navGround starts GroundListingActivityKt.
        menu.performIdentifierAction(R.id.navGround, 0);
        GroundListingActivityKt grounds = (GroundListingActivityKt) host.next(3000);
        settle();
        assertEquals(2, grounds.adapter.getData().size());
        assertTrue(shows(grounds, "Queens Sports Club"));
        // With rows present, the empty view's root is GONE.
        assertEquals(View.GONE, grounds.viewEmpty.getRoot().getVisibility());
        fits(grounds);

        // navTeams opens the association profile on its teams page.
        menu.performIdentifierAction(R.id.navTeams, 0);
        AssociationDetailActivity profile = (AssociationDetailActivity) host.next(3000);
        settle();
        assertEquals("Zimbabwe Cricket", profile.tvTitle.getText().toString());
        assertEquals("Harare", profile.tvDetail.getText().toString());
        // The menu item lands the profile's pager on page 5, the TeamFragment.
        assertEquals(5, profile.viewPager.getCurrentItem());
        assertTrue(profile.pagerAdapter.getFragment(5) instanceof com.norvirex.norvirex.login.TeamFragment);
        assertTrue(shows(profile, "Lions"));
        fits(profile);
        // rvMatches is the TeamFragment's list; row 0 is Lions.
        RecyclerView teamRows = profile.pagerAdapter.getFragment(5).getView().findViewById(R.id.rvMatches);
        View lions = teamRows.getLayoutManager().findViewByPosition(0); // a row shows its team's name, whole
        // A row bottom within the list's height means the row is laid out whole, not cut off.
        assertTrue(TestData.onScreen(lions.findViewById(R.id.tvTeamName)) && lions.getBottom() <= teamRows.getHeight());
        for (int figure : new int[]{R.id.txt_played, R.id.txt_player_won, R.id.txt_player_lost}) // played, won, lost on screen
            assertTrue(TestData.onScreen(lions.findViewById(figure)));
        // Played, won and lost read back as 14, 9 and 5, joined with spaces.
        assertEquals("14 9 5", ((TextView) lions.findViewById(R.id.txt_played)).getText() + " "
                + ((TextView) lions.findViewById(R.id.txt_player_won)).getText() + " " + ((TextView) lions.findViewById(R.id.txt_player_lost)).getText());
        // Players, Clubs (the association's teams) and Leaderboard open the pages they name
        menu.performIdentifierAction(R.id.navPlayer, 0);
        AssociationDetailActivity players = (AssociationDetailActivity) host.next(3000);
        settle();
        // The current page is the MeamberFragment, the players page.
        assertTrue(players.pagerAdapter.getFragment(players.viewPager.getCurrentItem()) instanceof com.norvirex.norvirex.team.MeamberFragment);
        // The players page asks for all players of association 5.
        assertTrue(server.lastCall("association/get-all-players-by-association/5") != null);
        fits(players);
        menu.performIdentifierAction(R.id.navClubs, 0);
        AssociationDetailActivity clubs = (AssociationDetailActivity) host.next(3000);
        settle();
        // navClubs also lands on a TeamFragment page.
        assertTrue(clubs.pagerAdapter.getFragment(clubs.viewPager.getCurrentItem()) instanceof com.norvirex.norvirex.login.TeamFragment);
        fits(clubs);
        // Batting leaders with name and total_runs fields, for the leaderboard page.
        TestData.write(data, "leaderboard/get-batting-leaderboard", j("{'status': true, 'data': [{'player_id': 21, 'name': 'Tatenda Chari',"
                + " 'total_runs': 120}, {'player_id': 22, 'name': 'Tafadzwa Kamu', 'total_runs': 95}]}"));
        menu.performIdentifierAction(R.id.navLeaderboard, 0);
        AssociationDetailActivity leaders = (AssociationDetailActivity) host.next(3000);
        settle();
        // The current page is the LeaderBoardFragment; page 0 of its own pager is batting.
        com.norvirex.norvirex.tournament.LeaderBoardFragment board = (com.norvirex.norvirex.tournament.LeaderBoardFragment)
                leaders.pagerAdapter.getFragment(leaders.viewPager.getCurrentItem());
        assertEquals(2, ((LeaderBoardListFragment) board.pagerAdapter.getFragment(0)).adapter.getData().size());
        assertTrue(shows(leaders, "Tatenda Chari"));
        fits(leaders);
        // The association's leaderboard asks with associationid=5.
        assertTrue(server.lastCall("leaderboard/get-batting-leaderboard").query.contains("associationid=5"));

        // an association with no grounds yet
        TestData.write(data, "association/get-association-grounds/5", j("{'status': true, 'data': []}"));
        menu.performIdentifierAction(R.id.navGround, 0);
        GroundListingActivityKt none = (GroundListingActivityKt) host.next(3000);
        settle();
        // The empty view shows, titled no_data.
        assertEquals(View.VISIBLE, none.viewEmpty.getRoot().getVisibility());
        assertEquals(none.getString(R.string.no_data), none.viewEmpty.tvTitle.getText().toString());
        fits(none);
    }

    /** Officials: a match's umpire picked from the tournament's officials (MatchOfficialSelectionActivity.viewUmpire1); one added. */
    @Test
    public void officialsPickUmpireForMatch() throws Exception {
        // The path is the tournament id and then the official type: 5 and 1, from the extras
        // below.
        TestData.write(data, "tournament/get-tournament-officials/5/1", j("{'status': true, 'data': [{'name': 'Langton Rusere',"
                + " 'tournament_official_id': 41, 'service_id': 61}, {'name': 'Forster Mutizwa', 'tournament_official_id': 42, 'service_id': 62}]}"));
        // With these extras, a tapped official is handed back as the screen's result, and position
        // 1 is echoed back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentOfficialsActivityKt.class)
                .putExtra("tournament_id", 5).putExtra("extra_select_tournament", true)
                .putExtra("official_type", 1).putExtra("match_id", 77).putExtra("extra_ground_id", 3).putExtra("position", 1);
        TournamentOfficialsActivityKt screen = (TournamentOfficialsActivityKt) host.open(intent);
        settle();
        // One official type, so one page.
        assertEquals(1, screen.pagerAdapter.getCount());
        TournamentOfficialsFragment umpires = (TournamentOfficialsFragment) screen.pagerAdapter.getItem(0);
        assertEquals(3, umpires.getAdapter().getData().size()); // the "add new" cell, then the two umpires
        fits(screen);
        RecyclerView grid = umpires.getView().findViewById(R.id.rvReviews);
        // Position 2 is the second umpire, behind the add cell and the first umpire.
        host.tap(grid, grid.getLayoutManager().findViewByPosition(2));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("Forster Mutizwa", ((MatchOfficials) result.getParcelableExtra("selected_official")).getName());
        // position comes back as given, so the caller knows which slot to fill.
        assertEquals(1, result.getIntExtra("position", 0));

        // a tournament with no commentators: the empty card offers to add one
        TestData.write(data, "tournament/get-tournament-officials/5/3", j("{'status': true, 'data': []}"));
        // putExtra changes the same Intent to type 3, so this screen asks for
        // get-tournament-officials/5/3, the empty answer.
        TournamentOfficialsActivityKt none = (TournamentOfficialsActivityKt) host.open(intent.putExtra("official_type", 3));
        settle();
        View page = ((TournamentOfficialsFragment) none.pagerAdapter.getItem(0)).getView();
        // With no commentators, the empty view shows and offers title_add_commentator.
        assertEquals(View.VISIBLE, page.findViewById(R.id.viewEmpty).getVisibility());
        assertTrue(ProgramHost.visibleTexts(page).contains(none.getString(R.string.title_add_commentator)));
        fits(none);
        // adding one: the officials search's pick is registered with the tournament
        TestData.write(data, "booking/add-match-official", j("{'status': true, 'data': [{'name': 'Pommie Mbangwa', 'tournament_official_id': 45}]}"));
        // The empty view's button starts the officials search with this page's type, 3.
        page.findViewById(R.id.btnAction).performClick();
        Intent search = shadowOf(none).getNextStartedActivity();
        assertEquals(3, search.getIntExtra("official_type", 0));
        // A MatchOfficials built from JSON with service_id 65, as the search would return it.
        MatchOfficials picked = new MatchOfficials(new JSONObject(j("{'name': 'Pommie Mbangwa', 'service_id': 65}")));
        // The pick's service_id 65 is sent as service_user_id, and official_type 3 as type.
        shadowOf(none).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("selected_official", picked).putExtra("official_type", 3));
        settle();
        JsonObject sent = JsonParser.parseString(server.lastCall("booking/add-match-official").body).getAsJsonObject();
        assertEquals(65, sent.get("service_user_id").getAsInt());
        assertEquals(3, sent.get("type").getAsInt());
        // The entry at index 1 of the page's list is the added official.
        assertEquals("Pommie Mbangwa", ((TournamentOfficialsFragment) none.pagerAdapter.getItem(0)).getAdapter().getData().get(1).getName());
    }

    /** Officials opened for the live streamer (the picker opens at once and covers the screen): back from the picker, the match's officials show. */
    @Test
    public void officialsShownAfterLiveStreamerPicker() throws Exception {
        // The officials of match 77.
        TestData.write(data, "match/get-match-official/77", j("{'status': true, 'data': [{'name': 'Langton Rusere', 'match_official_id': 91, 'match_service_id': 1}]}"));
        server.delayAnswers(2000);   // a slow network: the picker opens before the officials arrive
        // buildActivity with setup() runs create, start, resume and visible on one controller, so
        // the test can later pause, stop and restart that same activity.
        org.robolectric.android.controller.ActivityController<com.norvirex.norvirex.matches.MatchOfficialSelectionActivity> officials = org.robolectric.Robolectric.buildActivity(
                com.norvirex.norvirex.matches.MatchOfficialSelectionActivity.class, new Intent(RuntimeEnvironment.getApplication(), com.norvirex.norvirex.matches.MatchOfficialSelectionActivity.class)
                        .putExtra("match_id", 77).putExtra("extra_ground_id", 3).putExtra("extra_is_live_streaming", true)).setup();
        // With extra_is_live_streaming true, the screen starts SearchLiveStreamerActivity for a
        // result as soon as it opens.
        assertEquals(com.norvirex.norvirex.search.SearchLiveStreamerActivity.class.getName(),
                shadowOf(officials.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
        officials.pause().stop();   // the picker covers the screen
        // The delay goes back to normal, so later answers come quickly.
        server.delayAnswers(150);
        // 2.5 s is longer than the 2 s delay, so the officials answer arrives while the screen is
        // stopped.
        host.idle(2500);
        // restart and then resume bring the same activity back, as after the picker closes.
        officials.restart().resume();   // the user comes back from the picker
        settle();
        assertTrue(ProgramHost.visibleTexts(officials.get()).toString(), ProgramHost.visibleTexts(officials.get()).contains("Langton Rusere"));
        // No dialog is still showing: the loading dialog opened for the request was closed, even
        // though its answer came while the screen was stopped.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));   // no spinner left
    }

    /** What the auto-schedule form hands on (nothing in the tree builds it: its form is not in the first commit). */
    private static Intent autoSchedule() {
        // Round 8, named League, of tournament 5, played on week days "6" and "7"; these go into
        // the generate request and into the screen's title.
        AutoScheduleData d = new AutoScheduleData();
        d.setTournamentId(5);
        d.setTournamentRoundId(8);
        d.setTournamentRoundName("League");
        d.setStartDate("2026-01-02");
        d.setStartTime("09:00");
        // The week days are strings here but are sent as numbers, so the request carries [6,7].
        d.setWeekDays(new ArrayList<>(Arrays.asList("6", "7")));
        d.setMatchOvers("20");
        d.setBallType("LEATHER");
        // The data travels as the extra_auto_schedule_data extra of the preview screen's Intent.
        return new Intent(RuntimeEnvironment.getApplication(), ScheduleMatchAutoPreviewActivity.class).putExtra("extra_auto_schedule_data", d);
    }

    /**
     * One previewed match as JSON: both teams' ids and names, the ground, a fixed city 3, group A
     * and the start time. Names sit inside single quotes before j runs, so a name with an
     * apostrophe would end its string early.
     */
    private static String preview(String teamA, int idA, String teamB, int idB, String ground, int groundId, String time) {
        return j("{'team_a_id': " + idA + ", 'team_a_name': '" + teamA + "', 'team_b_id': " + idB + ", 'team_b_name': '" + teamB
                + "', 'ground_id': " + groundId + ", 'ground_name': '" + ground + "', 'city_id': 3, 'city_name': 'Harare',"
                + " 'group_name': 'Group A', 'match_start_time': '" + time + "'}");
    }

    /** Scheduling: the server's auto-schedule preview is listed; Done creates each match in turn. */
    @Test
    public void autoScheduleCreatesPreviewedMatches() throws Exception {
        // Two matches at the same time on two grounds.
        TestData.write(data, "tournament/generate-tournament-auto-schedule", j("{'status': true, 'data': ["
                + preview("Lions", 11, "Eagles", 12, "Harare Sports Club", 3, "2026-01-03T09:00:00") + ", "
                + preview("Rhinos", 13, "Tuskers", 14, "Takashinga", 4, "2026-01-03T09:00:00") + "]}"));
        // Every create-match call gets this same answer.
        TestData.write(data, "match/create-match", j("{'status': true, 'data': {'match_id': 90}}"));
        ScheduleMatchAutoPreviewActivity screen = (ScheduleMatchAutoPreviewActivity) host.open(autoSchedule());
        settle();
        // The generate request's body carries the round and the week days from autoSchedule().
        JsonObject asked = JsonParser.parseString(server.lastCall("tournament/generate-tournament-auto-schedule").body).getAsJsonObject();
        assertEquals(8, asked.get("tournament_round_id").getAsInt());
        assertEquals("[6,7]", asked.get("week_day").toString());
        // The title is the round name with the match count in brackets: League with 2 previewed
        // matches gives "League(2)".
        assertEquals("League(2)", screen.getSupportActionBar().getTitle().toString());
        assertEquals(2, screen.getAdapter().getItemCount());
        fits(screen);

        // Done posts one create-match per previewed match, one after another.
        screen.findViewById(R.id.btnDone).performClick();
        settle();
        List<JsonObject> created = new ArrayList<>();
        // calls() lists every recorded request in order, so created holds the matches in preview
        // order.
        for (StandInServer.Call c : server.calls()) {
            if (c.path.endsWith("match/create-match")) created.add(JsonParser.parseString(c.body).getAsJsonObject());
        }
        assertEquals(2, created.size());
        // The second match's team_b_id and ground_id go as strings, while tournament_round_id goes
        // as a number.
        assertEquals("14", created.get(1).get("team_b_id").getAsString());
        assertEquals("4", created.get(1).get("ground_id").getAsString());
        assertEquals(8, created.get(1).get("tournament_round_id").getAsInt());
        // After all matches are created, the screen finishes with RESULT_OK.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // a round the server cannot schedule: the screen closes and hands back the server's message
        new File(data, "tournament/generate-tournament-auto-schedule.json").delete();
        ScheduleMatchAutoPreviewActivity failed = (ScheduleMatchAutoPreviewActivity) host.open(autoSchedule());
        settle();
        // A failed preview closes with RESULT_CANCELED and puts the error text in extra_message.
        assertTrue(failed.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).getResultCode());
        assertTrue(shadowOf(failed).getResultIntent().getStringExtra("extra_message").contains("generate-tournament-auto-schedule"));
    }

    /** The preview's filter: each checked category narrows the list in turn; a choice no match fits shows the empty card. */
    @Test
    public void autoScheduleFilterNarrowsPreview() throws Exception {
        // Two matches on different grounds and days, with Lions on a different side in each.
        TestData.write(data, "tournament/generate-tournament-auto-schedule", j("{'status': true, 'data': ["
                + preview("Lions", 11, "Eagles", 12, "Harare Sports Club", 3, "2026-01-03T09:00:00") + ", "
                + preview("Rhinos", 13, "Lions", 11, "Takashinga", 4, "2026-01-04T09:00:00") + "]}"));
        ScheduleMatchAutoPreviewActivity screen = (ScheduleMatchAutoPreviewActivity) host.open(autoSchedule());
        settle();
        fits(screen);
        // the action bar's filter item (its count badge sits inside the item's view)
        TextView badge = screen.getWindow().getDecorView().findViewById(R.id.txtCount);
        ((View) badge.getParent().getParent()).performClick();
        // The click starts the filter screen; its Intent carries the grounds, date-times and teams
        // lists built from the preview.
        Intent asked = shadowOf(screen).getNextStartedActivity();
        // Grounds come in preview order, so index 1 is the second match's ground.
        ArrayList<FilterModel> grounds = asked.getParcelableArrayListExtra("extraGroundList");
        ArrayList<FilterModel> dates = asked.getParcelableArrayListExtra("extra_date_times");
        assertEquals(2, grounds.size());
        assertTrue(asked.<FilterModel>getParcelableArrayListExtra("teams").stream().anyMatch(t -> "Eagles".equals(t.getName()))); // side B only
        grounds.get(1).setCheck(true); // Takashinga
        // The answer copies the asked Intent and replaces only the grounds list, so every other
        // list goes back as it was sent.
        Intent answer = new Intent(asked).putParcelableArrayListExtra("extraGroundList", grounds);
        // Back from the filter, the screen keeps only the matches whose ground is ticked.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, answer);
        host.idle(300);
        // Only the second match remains.
        assertEquals(1, screen.getAdapter().getData().size());
        assertEquals("Rhinos", screen.getAdapter().getData().get(0).getTeamAName());
        // The badge reads 1 after this single checked choice.
        assertEquals("1", badge.getText().toString());
        fits(screen);

        // Takashinga on match 1's day: no match fits both
        ((View) badge.getParent().getParent()).performClick();
        // Each click starts the filter again; the earlier answer Intent still holds the ticked
        // ground.
        asked = shadowOf(screen).getNextStartedActivity();
        // Date index 0 is the first match's day, so the answer now carries both that ground and
        // that date.
        dates.get(0).setCheck(true);
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, answer.putParcelableArrayListExtra("extra_date_times", dates));
        host.idle(300);
        // A ground used only in one match and a day used only in the other leave nothing, and the
        // err_msg_autoschedule_filter text shows.
        assertEquals(0, screen.getAdapter().getData().size());
        assertTrue(shows(screen, screen.getString(R.string.err_msg_autoschedule_filter)));
        fits(screen);
    }

    /** The preview filtered to one ground: its shown match deleted (the row's bin, then Delete), Done creates only the other. */
    @Test
    public void autoScheduleFilteredMatchDeleted() throws Exception {
        TestData.write(data, "tournament/generate-tournament-auto-schedule", j("{'status': true, 'data': ["
                + preview("Lions", 11, "Eagles", 12, "Harare Sports Club", 3, "2026-01-03T09:00:00") + ", "
                + preview("Rhinos", 13, "Lions", 11, "Takashinga", 4, "2026-01-04T09:00:00") + "]}"));
        // Every create-match call gets this answer.
        TestData.write(data, "match/create-match", j("{'status': true, 'data': {'match_id': 90}}"));
        ScheduleMatchAutoPreviewActivity screen = (ScheduleMatchAutoPreviewActivity) host.open(autoSchedule());
        settle();
        TextView badge = screen.getWindow().getDecorView().findViewById(R.id.txtCount);
        ((View) badge.getParent().getParent()).performClick();
        Intent asked = shadowOf(screen).getNextStartedActivity();
        ArrayList<FilterModel> grounds = asked.getParcelableArrayListExtra("extraGroundList");
        grounds.get(1).setCheck(true); // Takashinga: Rhinos v Lions
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent(asked).putParcelableArrayListExtra("extraGroundList", grounds));
        host.idle(300);
        RecyclerView rows = screen.findViewById(R.id.recyclerViewMatches);
        // The row's bin shows a confirm dialog, which is the latest dialog.
        host.tap(rows, rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.ivDelete));
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        fits(confirm.getWindow().getDecorView());
        // btnAction is the dialog's Delete button.
        confirm.findViewById(R.id.btnAction).performClick();
        host.idle(300);
        // The filtered list is empty once its only shown match is deleted.
        assertEquals(0, screen.getAdapter().getData().size());

        // Done creates from the full preview minus the deleted match, not just from the filtered
        // list.
        screen.findViewById(R.id.btnDone).performClick();
        settle();
        List<String> created = new ArrayList<>();
        for (StandInServer.Call c : server.calls()) {
            if (c.path.endsWith("match/create-match")) created.add(JsonParser.parseString(c.body).getAsJsonObject().get("team_a_id").getAsString());
        }
        assertEquals(List.of("11"), created); // Lions v Eagles only
    }

    /** Sharing the upcoming schedule (the upcoming tab's btnShare): the tournament's grounds, its matches under a header per round. */
    @Test
    public void shareScheduleGroupsMatchesByRound() throws Exception {
        // Three matches in two rounds; the schedule groups them under one header per round name.
        TestData.write(data, "match/get-matches/-1/-1/-1", j("{'status': true, 'data': ["
                + "{'match_id': 91, 'team_a': 'Lions', 'team_b': 'Eagles', 'tournament_round_name': 'League', 'match_start_time': '2026-01-03T09:00:00'},"
                + " {'match_id': 92, 'team_a': 'Rhinos', 'team_b': 'Tuskers', 'tournament_round_name': 'League', 'match_start_time': '2026-01-04T09:00:00'},"
                + " {'match_id': 93, 'team_a': 'Lions', 'team_b': 'Rhinos', 'tournament_round_name': 'Final', 'match_start_time': '2026-01-10T09:00:00'}]}"));
        // grounds is a JSON string, not an array: the doubled backslash leaves a backslash before
        // each single quote, which j turns into an escaped double quote inside that string.
        TournamentModel cup = new TournamentModel(new JSONObject(j("{'tournament_id': 5, 'name': 'Harare Cup', 'grounds':"
                + " '[{\\'ground_name\\': \\'Harare Sports Club\\', \\'city_name\\': \\'Harare\\'}, {\\'ground_name\\': \\'Queens\\', \\'city_name\\': \\'Bulawayo\\'}]'}")));
        // The screen gets the tournament model and the share text as extras; tournament_id 5 goes
        // into the matches query.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareMatchScheduleActivityKt.class)
                .putExtra("tournament_id", 5).putExtra("tournament", cup).putExtra("extra_share_text", "Upcoming matches");
        ShareMatchScheduleActivityKt share = (ShareMatchScheduleActivityKt) host.open(intent);
        settle();
        assertTrue(server.lastCall("match/get-matches").query.contains("tournamentid=5"));
        // Grounds show as "name, city" lines joined by a newline, all in one text.
        assertTrue(shows(share, "Harare Sports Club, Harare\nQueens, Bulawayo"));
        assertEquals(5, share.getAdapter().getData().size()); // League, its two matches, Final, its match
        // Index 3 is the second header, after League's header and its two matches.
        assertEquals("Final", share.getAdapter().getData().get(3).header);
        RecyclerView schedule = share.findViewById(R.id.recyclerView);
        assertTrue(TestData.onScreen(schedule.getLayoutManager().findViewByPosition(0)));
        fits(share);
        // a chat app on the phone takes shared images: the schedule goes to it as a picture
        android.content.pm.ResolveInfo chat = new android.content.pm.ResolveInfo();
        chat.activityInfo = new android.content.pm.ActivityInfo();
        chat.activityInfo.packageName = "com.example.chat";
        chat.activityInfo.name = "Share";
        chat.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        shadowOf(share.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("image/*"), chat);
        // btnShare opens ShareBottomSheetFragment, found as the first fragment in the manager.
        share.findViewById(R.id.btnShare).performClick();
        host.idle(500);
        com.norvirex.norvirex.ShareBottomSheetFragment sheet =
                (com.norvirex.norvirex.ShareBottomSheetFragment) share.getSupportFragmentManager().getFragments().get(0);
        fits(sheet.getDialog().getWindow().getDecorView());
        ((RecyclerView) sheet.requireView().findViewById(R.id.rvShareApps)).getChildAt(0).performClick();
        // The sheet's row starts a send Intent aimed at that app's package, with the schedule
        // picture as EXTRA_STREAM.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.chat", sent.getPackage());
        assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM) != null);

        // nothing scheduled yet (an error answer): the list stays hidden
        new File(data, "match/get-matches/-1/-1/-1.json").delete();
        ShareMatchScheduleActivityKt empty = (ShareMatchScheduleActivityKt) host.open(intent);
        settle();
        assertEquals(View.GONE, empty.findViewById(R.id.recyclerView).getVisibility());
        fits(empty);
    }

    /** The points table's NRR calculator (StandingsFragment's button): what a team needs from its next match. */
    @Test
    public void nrrCalculatorAsksServerForTarget() throws Exception {
        // Two teams for the calculator's team fields.
        TestData.write(data, "tournament/get-tournament-detail/5", j("{'status': true, 'data': {'tournament_id': 5, 'name': 'Harare Cup',"
                + " 'teams': [{'team_id': 11, 'team_name': 'Lions'}, {'team_id': 12, 'team_name': 'Eagles'}]}}"));
        // Two result lines, each shown as "title: value".
        TestData.write(data, "tournament/generate-nrr", j("{'status': true, 'data': [{'title': 'Win by', 'value': '31 runs'},"
                + " {'title': 'New NRR', 'value': '+0.405'}]}"));
        TournamentMatchesActivity screen = openTournament(5);
        screen.viewPager.setCurrentItem(3);
        host.idle(500);
        fits(screen);
        // btnNRRCalculate sits on the standings page and starts the calculator.
        screen.standingsFragment.rootView.findViewById(R.id.btnNRRCalculate).performClick();
        CalculateNRRActivityKt calc = (CalculateNRRActivityKt) host.next(3000);
        host.idle(300);
        fits(calc);
        // The tournament name comes over from the detail screen.
        assertEquals("Harare Cup", calc.binding.etTournamentName.getText().toString());
        // no team chosen: the form says so and asks nothing
        calc.binding.btnGenerateNRR.performClick();
        // With no team chosen, ilTeamName shows msg_select_teams and nothing is sent.
        assertEquals(calc.getString(R.string.msg_select_teams), String.valueOf(calc.binding.ilTeamName.getError()));
        assertEquals(null, server.lastCall("tournament/generate-nrr"));

        // Eagles typed as the team is sent as team_id 12.
        calc.binding.etTeamName.setText("Eagles");
        // Opponent spinner selection 0 is sent as next_match_against 11.
        calc.binding.spinTeamNameB.setSelection(0);
        // Position selection 1 is sent as position 2.
        calc.binding.spinPosition.setSelection(1);
        // Runs 160 go as target 160; the overs are entered but not checked in the body.
        calc.binding.edtRuns.setText("160");
        calc.binding.edtOvers.setText("20");
        calc.binding.btnGenerateNRR.performClick();
        settle();
        JsonObject sent = JsonParser.parseString(server.lastCall("tournament/generate-nrr").body).getAsJsonObject();
        assertEquals(12, sent.get("team_id").getAsInt());
        assertEquals(11, sent.get("next_match_against").getAsInt());
        assertEquals(2, sent.get("position").getAsInt());
        assertEquals(160, sent.get("target").getAsInt());
        // Each result line shows as "title: value", so the test looks for "New NRR: +0.405".
        assertTrue(ProgramHost.visibleTexts(calc.binding.layDetail).contains("New NRR: +0.405"));
        fits(calc);
    }

    /**
     * A heroes answer with a fixed best batsman, player 21, and the award objects passed in as
     * text, placed inside the awards array.
     */
    private static String heroes(String awards) {
        return j("{'status': true, 'data': {'best_batsman': {'player_id': 21, 'player_name': 'Tatenda Chari'}, 'awards': [" + awards + "]}}");
    }

    /** Awards: the heroes screen (TournamentHeroesFragment's button) adds an award for a player found by name. */
    @Test
    public void awardAddedForSearchedPlayer() throws Exception {
        // One award mapping, id 3, for player 23.
        String fielder = "{'tournament_award_mapping_id': 3, 'tournament_award_id': 1, 'award_text': 'Best Fielder', 'player_id': 23}";
        TestData.write(data, "tournament/get-tournament-leaderboard-heroes/5", heroes(fielder));
        TestData.write(data, "tournament/get-award-list", j("{'status': true, 'data': [{'tournament_award_id': 1,"
                + " 'award_text': 'Best Fielder'}, {'tournament_award_id': 2, 'award_text': 'Emerging Player'}]}"));
        // The player search puts the tournament id and then the typed text in its path.
        TestData.write(data, "tournament/search-tournament-players/5/Ta", j("{'status': true, 'data': [{'player_id': 21,"
                + " 'player_name': 'Tatenda Chari'}, {'player_id': 22, 'player_name': 'Tafadzwa Kamu'}]}"));
        TestData.write(data, "tournament/set-tournament-award", j("{'status': true, 'data': {}}"));
        TournamentHeroesChangeActivityKt heroes = (TournamentHeroesChangeActivityKt) host.open(new Intent(
                RuntimeEnvironment.getApplication(), TournamentHeroesChangeActivityKt.class).putExtra("tournament_id", 5));
        settle();
        // One award from the heroes answer.
        assertEquals(1, heroes.awards.size());
        assertEquals("Tatenda Chari", heroes.binding.viewBatsman.tvPlayerName.getText().toString());
        fits(heroes);

        // btnAddAward starts the add-award form.
        heroes.binding.btnAddAward.performClick();
        TournamentAddMoreAwardsActivityKt form = (TournamentAddMoreAwardsActivityKt) host.next(3000);
        settle();
        // The form's award list holds both awards from get-award-list.
        assertEquals(2, form.getAwardList().size());
        fits(form);
        // no player chosen yet: the form says so
        form.findViewById(R.id.btnAddAward).performClick();
        // The refusal text shows on the form.
        assertTrue(shows(form, form.getString(R.string.error_select_player)));

        ((android.widget.EditText) form.findViewById(R.id.etPlayerName)).setText("Ta");
        Thread.sleep(1700); // the search waits for typing to pause
        settle();
        RecyclerView found = form.findViewById(R.id.rvSearchResult);
        // Two players found for "Ta".
        assertEquals(2, found.getAdapter().getItemCount());
        fits(form);
        // Row 1 is player 22.
        host.tap(found, found.getLayoutManager().findViewByPosition(1));
        // With a player chosen, Add finishes the form.
        form.findViewById(R.id.btnAddAward).performClick();
        assertTrue(form.isFinishing());
        // The heroes answer gains a second mapping before the result is handed back, so the reload
        // shows two awards.
        TestData.write(data, "tournament/get-tournament-leaderboard-heroes/5", heroes(fielder + ", {'tournament_award_mapping_id': 4,"
                + " 'tournament_award_id': 1, 'award_text': 'Best Fielder', 'player_id': 22}"));
        // The form's result is passed to the heroes screen, which then sends the award and
        // reloads.
        shadowOf(heroes).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        settle();
        // set-tournament-award takes an array of awards; element 0 is the one just added.
        JsonObject sent = JsonParser.parseString(server.lastCall("tournament/set-tournament-award").body).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(22, sent.get("player_id").getAsInt());
        assertEquals(1, sent.get("tournament_award_id").getAsInt());
        assertEquals("Best Fielder", sent.get("award_text").getAsString());
        // Two awards after the reload.
        assertEquals(2, heroes.awards.size());
        View added = heroes.binding.rvGetTournamentAwards.getLayoutManager().findViewByPosition(1);
        assertTrue(TestData.onScreen(added) && added.getBottom() <= heroes.binding.rvGetTournamentAwards.getHeight()); // the whole row
        fits(heroes);
    }

    /** Awards: the organizer's "Set tournament heroes" (none set yet) lists each award with its player and team; an edited award is sent as an edit of its mapping. */
    @Test
    public void awardEditedFromHeroesTab() throws Exception {
        // is_organizer true shows the heroes page's button for setting tournament heroes.
        TestData.write(data, "tournament/get-tournament-detail/5", j("{'status': true, 'data': {'tournament_id': 5, 'name': 'Harare Cup', 'is_organizer': true}}"));
        TestData.write(data, "tournament/get-tournament-leaderboard-heroes/5", heroes("{'tournament_award_mapping_id': 3, 'tournament_award_id': 1,"
                + " 'award_text': 'Best Fielder', 'player_id': 23, 'player_name': 'Ryan Burl', 'team_name': 'Lions'}"));
        TestData.write(data, "tournament/get-award-list", j("{'status': true, 'data': [{'tournament_award_id': 2, 'award_text': 'Emerging Player'},"
                + " {'tournament_award_id': 1, 'award_text': 'Best Fielder'}]}")); // ids not in list order
        TestData.write(data, "tournament/edit-tournament-award", j("{'status': true, 'message': 'Updated', 'data': {}}"));
        TournamentMatchesActivity screen = openTournament(5);
        // In this tournament, tab 5 is the heroes page.
        screen.viewPager.setCurrentItem(5);
        host.idle(500);
        assertTrue(TestData.onScreen(screen.heroesFragment.getView().findViewById(R.id.btnAction)));
        fits(screen);
        // The button starts TournamentHeroesChangeActivityKt.
        screen.heroesFragment.getView().findViewById(R.id.btnAction).performClick();
        TournamentHeroesChangeActivityKt heroes = (TournamentHeroesChangeActivityKt) host.next(3000);
        settle();
        RecyclerView rows = heroes.binding.rvGetTournamentAwards;
        List<String> texts = ProgramHost.visibleTexts(rows);
        // Each award row shows the player's name, and "Team: " before the team name.
        assertTrue(texts.toString(), texts.contains("Ryan Burl") && texts.contains("Team: Lions"));
        fits(heroes);

        View award = rows.getLayoutManager().findViewByPosition(0);
        assertTrue(TestData.onScreen(award) && award.getBottom() <= rows.getHeight()); // the whole row, not a sliver
        // The row's pencil opens the form, filled from that award's mapping.
        host.tap(rows, award.findViewById(R.id.ivEdit));
        TournamentAddMoreAwardsActivityKt form = (TournamentAddMoreAwardsActivityKt) host.next(3000);
        settle();
        fits(form);
        ((android.widget.EditText) form.findViewById(R.id.etAwardName)).setText("Best Catch");
        // With a mapping present, Add sends edit-tournament-award and finishes.
        form.findViewById(R.id.btnAddAward).performClick();
        settle();
        assertTrue(form.isFinishing());
        JsonObject sent = JsonParser.parseString(server.lastCall("tournament/edit-tournament-award").body).getAsJsonObject();
        assertEquals(3, sent.get("tournament_award_mapping_id").getAsInt());
        // The award list holds id 2 before id 1, so the 1 sent here cannot come from the first
        // list entry; it comes from the mapping.
        assertEquals(1, sent.get("tournament_award_id").getAsInt()); // the award being edited
        assertEquals(23, sent.get("player_id").getAsInt());
        assertEquals("Best Catch", sent.get("award_text").getAsString());
        // An edit uses only the edit path; nothing goes to set-tournament-award.
        assertEquals(null, server.lastCall("tournament/set-tournament-award"));
    }

    /** The Teams tab's add button, then the team search's pick (what SearchActivity hands back), as a user adds a team. */
    private void addTeam(TournamentMatchesActivity screen, Team team) {
        // The Teams tab's btnAction starts the add options for tournament 5.
        screen.teamFragment.getView().findViewById(R.id.btnAction).performClick();
        AddTeamInTournamentOptionsActivityKt options = (AddTeamInTournamentOptionsActivityKt) host.next(3000);
        assertEquals(5, options.tournamentId);
        fits(options);
        // Tapping the search view starts the team search with extra_search_type "team".
        options.binding.viewSearch.getRoot().performClick();
        Intent search = shadowOf(options).getNextStartedActivity();
        assertEquals("team", search.getStringExtra("extra_search_type"));
        // The search's pick comes back with from_search true and the Team under "Selected Team";
        // the options screen then finishes with it.
        shadowOf(options).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("from_search", true).putExtra("Selected Team", team));
        assertTrue(options.isFinishing());
        // The options' result goes to the tournament screen, which posts add-teams-in-tournament.
        shadowOf(screen).receiveResult(options.getIntent(), shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        host.idle(1500); // (an error bar stays 4 s)
    }

    /** Teams: the tournament's Teams tab adds a team found by the team search. */
    @Test
    public void teamAddedFromSearch() throws Exception {
        // The detail is left open after Eagles so that writes can finish it: appending "]}}"
        // closes it with two teams, and a later write appends Rhinos before closing.
        String detail = j("{'status': true, 'data': {'tournament_id': 5, 'name': 'Harare Cup', 'teams': [{'team_id': 11, 'team_name': 'Lions'},"
                + " {'team_id': 12, 'team_name': 'Eagles'}");
        TestData.write(data, "tournament/get-tournament-detail/5", detail + "]}}");
        TournamentMatchesActivity screen = openTournament(5);
        screen.viewPager.setCurrentItem(2);
        host.idle(500);
        fits(screen);
        // the server refuses (no answer yet): its message is shown, the teams stay as they were
        addTeam(screen, new Team(13, "Rhinos"));
        // No answer was written for add-teams-in-tournament, so the server refuses, and its error
        // text naming the method and path is shown on the screen.
        assertTrue(shows(screen, "No stand-in answer for POST tournament/add-teams-in-tournament"));
        // Two entries and no add tile, since this detail sets no is_organizer.
        assertEquals(2, screen.teamFragment.teamAdapter.getData().size());

        // The add now succeeds, and the detail gains Rhinos for the reload that follows it.
        TestData.write(data, "tournament/add-teams-in-tournament", j("{'status': true, 'data': []}"));
        TestData.write(data, "tournament/get-tournament-detail/5", detail + j(", {'team_id': 13, 'team_name': 'Rhinos'}]}}"));
        addTeam(screen, new Team(13, "Rhinos"));
        JsonObject sent = JsonParser.parseString(server.lastCall("tournament/add-teams-in-tournament").body).getAsJsonObject();
        assertEquals("5", sent.get("tournament_id").getAsString());
        // Each team goes as an object with team_id inside the teams array; tournament_id is sent
        // as a string.
        assertEquals(13, sent.getAsJsonArray("teams").get(0).getAsJsonObject().get("team_id").getAsInt());
        // Three teams after the reload.
        assertEquals(3, screen.teamFragment.teamAdapter.getData().size());
        fits(screen);
    }

    /** Teams: ten teams bring the search; the one team a name finds opens when tapped; the organizer's search keeps one add tile. */
    @Test
    public void teamSearchOpensFoundTeam() throws Exception {
        StringBuilder teams = new StringBuilder();
        String[] names = {"Lions", "Eagles", "Rhinos", "Tuskers", "Mountaineers", "Rocks", "Tigers", "Heat", "Kudus", "Stars"};
        // Builds ten team objects with ids 11 to 20; i=0 adds no comma, so Lions is 11 and Stars
        // is 20.
        for (int i = 0; i < names.length; i++) teams.append(i == 0 ? "" : ", ").append("{'team_id': " + (11 + i) + ", 'team_name': '" + names[i] + "'}");
        TestData.write(data, "tournament/get-tournament-detail/5", j("{'status': true, 'data': {'tournament_id': 5, 'name': 'Harare Cup', 'teams': [" + teams + "]}}"));
        TestData.write(data, "team/check-player-player-is-in-team", j("{'status': true, 'data': {}}"));
        TournamentMatchesActivity screen = openTournament(5);
        screen.viewPager.setCurrentItem(2);
        host.idle(500);
        ((android.widget.EditText) screen.teamFragment.getView().findViewById(R.id.edt_search)).setText("Eag");
        host.idle(300);
        fits(screen);
        RecyclerView grid = screen.teamFragment.getView().findViewById(R.id.rvTournamentTeams);
        // "Eag" leaves one team and no add tile.
        assertEquals(1, grid.getAdapter().getItemCount());
        host.tap(grid, grid.getLayoutManager().findViewByPosition(0));
        Activity team = host.next(3000);
        // The team page gets the Team under "team_name".
        assertEquals("Eagles", ((Team) team.getIntent().getParcelableExtra("team_name")).getName());

        // The same ten teams, now with is_organizer true.
        TestData.write(data, "tournament/get-tournament-detail/5", j("{'status': true, 'data': {'tournament_id': 5, 'name': 'Harare Cup',"
                + " 'is_organizer': true, 'teams': [" + teams + "]}}"));
        TournamentMatchesActivity own = openTournament(5);
        own.viewPager.setCurrentItem(2);
        host.idle(500);
        ((android.widget.EditText) own.teamFragment.getView().findViewById(R.id.edt_search)).setText("a");
        host.idle(300);
        // The tile is found by its upper-cased add_teams name.
        String add = own.getString(R.string.add_teams).toUpperCase();
        // The filtered list keeps exactly one add tile.
        assertEquals(1, own.teamFragment.teamAdapter.getData().stream().filter(t -> add.equals(t.getName())).count());
    }

    /** Rounds: a round-wise tournament's points-table pencil opens its rounds; none ticked is refused, the ticked ones are sent. */
    @Test
    public void pointsTableRoundsChosen() throws Exception {
        // A detail with type 3; its standings header then offers the rounds pencil.
        TestData.write(data, "tournament/get-tournament-detail/5", j("{'status': true, 'data': {'tournament_id': 5, 'name': 'Harare Cup', 'type': 3}}"));
        TestData.write(data, "tournament/get-tournament-standing/5", j("{'status': true, 'data': [{'group': 'League', 'standing': ["
                + "{'team_id': 11, 'team_name': 'Lions', 'round_id': 1, 'net_run_rate': '0.000'}, {'team_id': 12, 'team_name': 'Eagles', 'round_id': 1, 'net_run_rate': '0.000'}]}]}"));
        // Round robin and knock-out rounds; League comes pre-ticked through is_selected 1.
        TestData.write(data, "tournament/all-rounds", j("{'status': true, 'data': {'round_robin': [{'round_id': 1, 'round_name': 'League',"
                + " 'is_selected': 1}, {'round_id': 2, 'round_name': 'Super Six'}], 'knock_out': [{'round_id': 3, 'round_name': 'Semi Final'},"
                + " {'round_id': 4, 'round_name': 'Final'}]}}"));
        TestData.write(data, "tournament/add-tournament-rounds", j("{'status': true, 'data': {}}"));
        TournamentMatchesActivity screen = openTournament(5);
        screen.viewPager.setCurrentItem(3);
        settle();
        fits(screen);
        screen.appBarLayout.setExpanded(false, false); // (scrolling the page moves the header away)
        host.idle(300);
        RecyclerView table = screen.standingsFragment.rootView.findViewById(R.id.rvStandings);
        // The pencil on header row 0 starts TournamentRoundsActivityKt.
        host.tap(table, table.getLayoutManager().findViewByPosition(0).findViewById(R.id.ivEdit));
        TournamentRoundsActivityKt rounds = (TournamentRoundsActivityKt) host.next(3000);
        settle();
        // The rounds request carries only tournamentId=5.
        assertEquals("tournamentId=5", server.lastCall("tournament/all-rounds").query);
        assertEquals(2, rounds.binding.rvRoundRobin.getAdapter().getItemCount());
        assertTrue(shows(rounds, "Semi Final"));
        fits(rounds);
        // League unticked: no round left, the screen says so and sends nothing
        host.tap(rounds.binding.rvRoundRobin, rounds.binding.rvRoundRobin.getLayoutManager().findViewByPosition(0));
        // Done with no round ticked shows standings_blank_stat and sends nothing.
        rounds.binding.btnDone.performClick();
        assertTrue(shows(rounds, rounds.getString(R.string.standings_blank_stat)));
        assertEquals(null, server.lastCall("tournament/add-tournament-rounds"));

        host.idle(400); // (two taps this close in time would be a double tap)
        // Super Six, id 2, is ticked.
        host.tap(rounds.binding.rvRoundRobin, rounds.binding.rvRoundRobin.getLayoutManager().findViewByPosition(1));
        // Final, row 1 of the knock-out list, id 4, is ticked.
        host.tap(rounds.binding.rvKnockOut, rounds.binding.rvKnockOut.getLayoutManager().findViewByPosition(1));
        rounds.binding.switchBonusPoint.setChecked(true);
        rounds.binding.btnDone.performClick();
        settle();
        JsonObject sent = JsonParser.parseString(server.lastCall("tournament/add-tournament-rounds").body).getAsJsonObject();
        assertEquals(5, sent.get("tournament_id").getAsInt());
        // The ticked ids in order, round robin first and then knock-out: [2,4].
        assertEquals("[2,4]", sent.get("round_ids").toString());
        // The switch turned on is sent as is_bonus_point 1.
        assertEquals(1, sent.get("is_bonus_point").getAsInt());
        assertTrue(rounds.isFinishing());
    }

    /** Teams by PIN: a tournament that shares a PIN shows a visitor the add tile; a short or wrong PIN is refused, the right one opens the add options. */
    @Test
    public void teamAddedAfterPinVerified() throws Exception {
        // is_pin_enabled 1 gives a non-organizer the add tile; the first PIN check answer is a
        // refusal.
        TestData.write(data, "tournament/get-tournament-detail/5", j("{'status': true, 'data': {'tournament_id': 5, 'name': 'Harare Cup', 'is_pin_enabled': 1,"
                + " 'teams': [{'team_id': 11, 'team_name': 'Lions'}, {'team_id': 12, 'team_name': 'Eagles'}]}}"));
        TestData.write(data, "tournament/verify-tournament-pin", j("{'status': false, 'error': {'code': 400, 'message': 'That PIN is not right'}}"));
        TournamentMatchesActivity screen = openTournament(5);
        screen.viewPager.setCurrentItem(2);
        host.idle(500);
        assertEquals(3, screen.teamFragment.teamAdapter.getData().size()); // the add tile, then the two teams
        fits(screen);
        RecyclerView grid = screen.teamFragment.getView().findViewById(R.id.rvTournamentTeams);
        // The tile at position 0 opens the PIN dialog, tagged fragment_alert.
        host.tap(grid, grid.getLayoutManager().findViewByPosition(0));
        host.idle(300);
        androidx.fragment.app.DialogFragment pin = (androidx.fragment.app.DialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        fits(pin.getDialog().getWindow().getDecorView());
        // pinHiddenEdittext takes the typed digits.
        android.widget.EditText digits = pin.getView().findViewById(R.id.pinHiddenEdittext);
        // three digits: refused before anything is sent
        digits.setText("123");
        pin.getView().findViewById(R.id.btnPositive).performClick();
        // Three digits are refused with the error_set_pin_msg toast, and no request goes out.
        assertEquals(pin.getString(R.string.error_set_pin_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.lastCall("tournament/verify-tournament-pin"));
        // a wrong PIN: the server's message, the dialog stays
        digits.setText("1234");
        pin.getView().findViewById(R.id.btnPositive).performClick();
        settle();
        // The refusal's error.message becomes the toast text.
        assertEquals("That PIN is not right", ShadowToast.getTextOfLatestToast());
        // isAdded is still true, so the dialog stays for another try.
        assertTrue(pin.isAdded());
        JsonObject sent = JsonParser.parseString(server.lastCall("tournament/verify-tournament-pin").body).getAsJsonObject();
        assertEquals(5, sent.get("tournament_id").getAsInt());
        // The PIN is sent as a string and the tournament id as a number.
        assertEquals("1234", sent.get("pin").getAsString());

        // The answer switches to success before the next PIN is sent.
        TestData.write(data, "tournament/verify-tournament-pin", j("{'status': true, 'data': {}}"));
        digits.setText("4321");
        pin.getView().findViewById(R.id.btnPositive).performClick();
        AddTeamInTournamentOptionsActivityKt options = (AddTeamInTournamentOptionsActivityKt) host.next(3000);
        assertEquals(5, options.tournamentId);
        // The options screen is told the PIN was checked, with is_set_pin true.
        assertTrue(options.getIntent().getBooleanExtra("is_set_pin", false));
        fits(options);
    }

    /** Scheduling: a previewed match's ground is changed (the row's pencil, the ground search's pick); a ground already taken at that time is refused. */
    @Test
    public void autoScheduleMatchGroundEdited() throws Exception {
        // Both matches start at the same time on different grounds in city 3.
        TestData.write(data, "tournament/generate-tournament-auto-schedule", j("{'status': true, 'data': ["
                + preview("Lions", 11, "Eagles", 12, "Harare Sports Club", 3, "2026-01-03T09:00:00") + ", "
                + preview("Rhinos", 13, "Tuskers", 14, "Takashinga", 4, "2026-01-03T09:00:00") + "]}"));
        TestData.write(data, "match/create-match", j("{'status': true, 'data': {'match_id': 90}}"));
        ScheduleMatchAutoPreviewActivity screen = (ScheduleMatchAutoPreviewActivity) host.open(autoSchedule());
        settle();
        fits(screen);
        // Harare Sports Club, taken by Lions v Eagles at the same time: refused, the row keeps its ground
        editGround(screen, 1, new com.norvirex.norvirex.model.Ground(3, "Harare Sports Club", 3));
        // The refusal is err_ground_team_same_on_same_time, filled with the clashing match's
        // teams, its start as short weekday, day, month and 12-hour time, and the ground name.
        assertTrue(ProgramHost.visibleTexts(screen).toString(), ProgramHost.visibleTexts(screen).contains(screen.getString(
                R.string.err_ground_team_same_on_same_time, "Lions", "Eagles", "Sat 03, Jan (09:00 AM)", "Harare Sports Club")));
        // Row 1 keeps its ground.
        assertEquals("Takashinga", screen.getAdapter().getData().get(1).getGroundName());

        // A free ground, id 5, is accepted.
        editGround(screen, 1, new com.norvirex.norvirex.model.Ground(5, "Old Hararians", 3));
        assertEquals("Old Hararians", screen.getAdapter().getData().get(1).getGroundName());
        screen.findViewById(R.id.btnDone).performClick();
        settle();
        // The loop keeps the last create-match body, which is the second match.
        JsonObject second = null;
        for (StandInServer.Call c : server.calls()) {
            if (c.path.endsWith("match/create-match")) second = JsonParser.parseString(c.body).getAsJsonObject();
        }
        assertEquals("13", second.get("team_a_id").getAsString());
        // The edited ground's id goes to the server as a string.
        assertEquals("5", second.get("ground_id").getAsString());
    }

    /** The preview row's pencil, the edit dialog's ground (CityGroundSearchActivityKt hands back the pick), then Confirm. */
    private void editGround(ScheduleMatchAutoPreviewActivity screen, int row, com.norvirex.norvirex.model.Ground ground) {
        RecyclerView rows = screen.findViewById(R.id.recyclerViewMatches);
        // The row's pencil opens the edit dialog, tagged "Dialog Fragment".
        host.tap(rows, rows.getLayoutManager().findViewByPosition(row).findViewById(R.id.ivEdit));
        host.idle(300);
        androidx.fragment.app.DialogFragment edit = (androidx.fragment.app.DialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("Dialog Fragment");
        // The check names the second preview match's teams, so this helper fits row 1 of the data
        // used here.
        assertEquals("Rhinos vs Tuskers", ((TextView) edit.getView().findViewById(R.id.tvTeamNames)).getText().toString());
        fits(edit.getDialog().getWindow().getDecorView());
        // The ground field starts the ground search with the match's city_id 3.
        edit.getView().findViewById(R.id.tvGround).performClick();
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(3, search.getIntExtra("city_id", 0));
        // The pick comes back as a Ground under extra_ground_id, and the dialog shows its name.
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("extra_ground_id", ground));
        assertEquals(ground.getGroundName(), ((TextView) edit.getView().findViewById(R.id.tvGround)).getText().toString());
        // btnSubmit confirms; a ground another match uses at the same time is refused, and any
        // other ground replaces the row's ground.
        edit.getView().findViewById(R.id.btnSubmit).performClick();
        host.idle(300);
    }

    /** Officials: a match's umpire slot, a tournament with no umpires yet: the add button opens the officials search; an empty search is refused, a number finds two, the one tapped goes back. */
    @Test
    public void officialFoundByNumber() throws Exception {
        // No umpires, so the page shows its empty card with the add button.
        TestData.write(data, "tournament/get-tournament-officials/5/1", j("{'status': true, 'data': []}"));
        // The search path holds the official type, the word "mobile", then the typed number.
        TestData.write(data, "match/search-match-official/1/mobile/771234567", j("{'status': true, 'data': [{'name': 'Langton Rusere',"
                + " 'service_id': 61}, {'name': 'Forster Mutizwa', 'service_id': 62}]}"));
        TournamentOfficialsActivityKt officials = (TournamentOfficialsActivityKt) host.open(new Intent(RuntimeEnvironment.getApplication(),
                TournamentOfficialsActivityKt.class).putExtra("tournament_id", 5).putExtra("extra_select_tournament", true)
                .putExtra("official_type", 1).putExtra("match_id", 77).putExtra("position", 1));
        settle();
        fits(officials);
        ((TournamentOfficialsFragment) officials.pagerAdapter.getItem(0)).getView().findViewById(R.id.btnAction).performClick();
        // The add button starts SearchMatchOfficialsActivity with the page's official type.
        com.norvirex.norvirex.search.SearchMatchOfficialsActivity search = (com.norvirex.norvirex.search.SearchMatchOfficialsActivity) host.next(3000);
        assertEquals(1, search.officialType);
        host.idle(300);
        fits(search);
        search.binding.btnFind.performClick();
        // An empty number sets error_enter_full_phone_number_email, and no search is sent.
        assertEquals(search.getString(R.string.error_enter_full_phone_number_email), String.valueOf(search.binding.edtNumber.getError()));
        assertEquals(null, server.lastCall("match/search-match-official"));

        search.binding.edtNumber.setText("771234567");
        search.binding.btnFind.performClick();
        settle();
        // Two officials found.
        assertEquals(2, search.binding.rvPlayerList.getAdapter().getItemCount());
        fits(search);
        host.tap(search.binding.rvPlayerList, search.binding.rvPlayerList.getLayoutManager().findViewByPosition(0));
        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("Langton Rusere", ((MatchOfficials) result.getParcelableExtra("selected_official")).getName());
        // The result carries the official type and the tournament id the search was started with.
        assertEquals(1, result.getIntExtra("official_type", 0));
        assertEquals(5, result.getIntExtra("tournament_id", 0));
    }

    /** The dashboard's Home page: the association's feed cards; a tournament card opens it, View all goes to the Tournaments page, the gallery card opens the photos. */
    @Test
    public void homeFeedCardsOpenTheirPages() throws Exception {
        // Four cards; "polls" is not a type the feed knows, so three are kept.
        TestData.write(data, "association/get-association-home-feed/5", j("{'status': true, 'data': ["
                + "{'type': 'tournaments', 'title': 'Tournaments', 'view_all': true, 'data': [{'tournament_id': 8, 'name': 'Harare Cup'},"
                + " {'tournament_id': 9, 'name': 'Bulawayo Shield'}]},"
                + " {'type': 'news', 'title': 'Latest news', 'data': [{'news_id': 1, 'title': 'Lions win'}, {'news_id': 2, 'title': 'Final set'}]},"
                + " {'type': 'polls', 'data': [{'poll_id': 1}]},"
                + " {'type': 'gallery', 'title': 'Gallery', 'data': [{'media_id': 1, 'media': 'a.jpg', 'media_type': 'image'}]}]}"));
        // The gallery card opens the album with id 0, whose two photos are served here.
        TestData.write(data, "match/get-matches-media-album/0", j("{'status': true, 'data': [{'media_id': 1, 'media': 'a.jpg', 'media_type': 'image'},"
                + " {'media_id': 2, 'media': 'b.jpg', 'media_type': 'image'}]}"));
        host.launch();
        AssociationMainActivity dashboard = (AssociationMainActivity) host.next(10000);
        host.idle(1000);
        settle();
        assertEquals(3, dashboard.homeFragment.getFeedItems().size()); // the polls card is no type the feed knows
        List<String> texts = ProgramHost.visibleTexts(dashboard.homeFragment.getView());
        assertTrue(texts.toString(), texts.contains("Harare Cup") && texts.contains("Lions win"));
        fits(dashboard);
        RecyclerView feed = dashboard.homeFragment.getView().findViewById(R.id.rvDashboard);
        // The inner list dataViewer of card 0 holds the two tournaments.
        RecyclerView cups = feed.getLayoutManager().findViewByPosition(0).findViewById(R.id.dataViewer);
        assertEquals(2, cups.getAdapter().getItemCount());
        // Tapping row 0 opens tournament 8 through the tournamentId extra.
        host.tap(cups, cups.getLayoutManager().findViewByPosition(0));
        Activity cup = host.next(3000);
        assertEquals(8, cup.getIntent().getIntExtra("tournamentId", 0));

        // View all on the tournaments card switches the dashboard's pager to page 1 instead of
        // starting a screen.
        host.tap(feed, feed.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvViewAll));
        host.idle(500);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) dashboard.findViewById(R.id.viewPager)).getCurrentItem()); // Tournaments
        assertTrue(server.lastCall("association/get-tournaments-by-association") != null);
        settle();
        fits(dashboard);

        // With the polls card dropped, the gallery card sits at position 2.
        feed.scrollToPosition(2);
        host.idle(300);
        host.tap(feed, feed.getLayoutManager().findViewByPosition(2));
        Activity gallery = host.next(3000);
        settle();
        // The gallery screen's first fragment is the MediaFragment2.
        app.adapter.MediaFragment2 media = (app.adapter.MediaFragment2)
                ((androidx.fragment.app.FragmentActivity) gallery).getSupportFragmentManager().getFragments().get(0);
        assertEquals(2, media.pagerAdapter.getCount()); // photos, videos
        assertEquals(2, media.photosFragment.getMediaArrayList().size());
        fits(gallery);

        // an association with nothing to show yet: the blank card instead of the feed
        TestData.write(data, "association/get-association-home-feed/5", j("{'status': true, 'data': []}"));
        // A new launch loads the empty feed.
        host.launch();
        AssociationMainActivity again = (AssociationMainActivity) host.next(10000);
        host.idle(1000);
        settle();
        assertEquals(View.VISIBLE, again.homeFragment.getView().findViewById(R.id.viewEmpty).getVisibility());
        // With no cards, the list's swipe layout is hidden and the blank card shows.
        assertEquals(View.GONE, again.homeFragment.getView().findViewById(R.id.swipeRefreshLayout).getVisibility());
        fits(again);
    }

    /** The Home feed's end asks for the next page with the page and time the first answer gave, and adds its cards. */
    @Test
    public void homeFeedLoadsTheNextPage() throws Exception {
        // page.next holds the next page's pageno and datetime as a query string.
        TestData.write(data, "association/get-association-home-feed/5", j("{'status': true, 'data': [{'type': 'news', 'title': 'Latest news',"
                + " 'data': [{'news_id': 1, 'title': 'Lions win'}]}], 'page': {'next': 'feed?pageno=2&datetime=1765700000'}}"));
        host.launch();
        AssociationMainActivity dashboard = (AssociationMainActivity) host.next(10000);
        // Polls up to 100 times, 100 ms each, until the first feed request is recorded, so the
        // next write changes only the answer for the next page.
        for (int i = 0; i < 100 && server.lastCall("association/get-association-home-feed/5") == null; i++) {
            host.idle(100);
        }
        // the next page is the last
        TestData.write(data, "association/get-association-home-feed/5", j("{'status': true, 'data': [{'type': 'tournaments', 'title': 'Tournaments',"
                + " 'data': [{'tournament_id': 8, 'name': 'Harare Cup'}]}], 'page': {'serverdatetime': 1765700000}}"));
        // settle gives the feed time to ask for the next page and receive the last-page answer.
        settle();
        // String.valueOf turns a null query into "null", so the check then fails with that text as
        // its message.
        String query = String.valueOf(server.lastCall("association/get-association-home-feed/5").query);
        assertTrue(query, query.contains("pageno=2") && query.contains("datetime=1765700000"));
        // One card from each page.
        assertEquals(2, dashboard.homeFragment.getFeedItems().size());
    }

    /** The leaderboard's type filter: a later filter answer without batting hands empties the list, and all types are asked for. */
    @Test
    public void leaderboardTypeFilterGoneWithLaterFilter() throws Exception {
        TestData.write(data, "tournament/get-tournament-detail/5", j("{'status': true, 'data': {'tournament_id': 5, 'name': 'Harare Cup'}}"));
        TestData.write(data, "leaderboard/get-batting-leaderboard", j("{'status': true, 'data': [{'player_id': 21, 'player_name': 'Tatenda Chari', 'runs': 120}]}"));
        // A filter answer offering two batting hands for the type spinner.
        TestData.write(data, "leaderboard/get-leaderboard-filter", j("{'status': true, 'data': {'batting_hand': [{'title': 'Left', 'value': 'LHB'},"
                + " {'title': 'Right', 'value': 'RHB'}]}}"));
        TournamentMatchesActivity screen = openTournament(5);
        screen.viewPager.setCurrentItem(4);
        settle();
        // The first argument is sent as associationid, as the last check shows.
        screen.leaderBoardFragment.applyFilters("7", "2025", null, null);
        settle();
        LeaderBoardListFragment batting = (LeaderBoardListFragment) screen.leaderBoardFragment.pagerAdapter.getFragment(0);
        android.widget.Spinner types = batting.getView().findViewById(R.id.spinnerBattingBowlingTypeFilter);
        // Selection 1 is sent as batting_hand=RHB.
        types.setSelection(1);
        settle();
        assertTrue(server.lastCall("leaderboard/get-batting-leaderboard").query.contains("batting_hand=RHB"));
        // A later filter answer with no batting_hand.
        TestData.write(data, "leaderboard/get-leaderboard-filter", j("{'status': true, 'data': {'batting_filter': []}}"));
        screen.leaderBoardFragment.applyFilters("8", "2025", null, null);
        settle();
        String query = server.lastCall("leaderboard/get-batting-leaderboard").query;
        // The new association 8 is sent, and the hand falls back to -1, so the earlier RHB choice
        // is dropped.
        assertTrue(query, query.contains("associationid=8") && query.contains("batting_hand=-1"));
    }

    /** Profile progress: the side menu's header shows how complete the profile is; after an edit (the flag the profile editor sets) closing the menu asks again, and a complete profile gets the tick, then the bar goes. */
    @Test
    public void sideMenuProfileProgress() throws Exception {
        TestData.write(data, "player/get-player-profile-progres/7", j("{'status': true, 'data': {'progress': 60}}"));
        host.launch();
        AssociationMainActivity dashboard = (AssociationMainActivity) host.next(10000);
        settle();
        openDrawer(dashboard);
        // The side menu's header view holds the progress text, the bar layout and the tick.
        View header = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("60%", ((TextView) header.findViewById(R.id.tvPercentage)).getText().toString());
        assertEquals(View.VISIBLE, header.findViewById(R.id.layProgress).getVisibility());

        TestData.write(data, "player/get-player-profile-progres/7", j("{'status': true, 'data': {'progress': 100}}"));
        // Sets, in the app's shared prefs, the flag that the profile editor sets; it must be set
        // before the drawer closes for the close to ask again.
        utils.SharedPrefs.getInstance(dashboard, utils.PrefKeys.PREF_NAME).putBoolean("is_update_profile", true);
        androidx.drawerlayout.widget.DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        // Opened and then closed without animation; the close is what brings the new request.
        drawer.openDrawer(androidx.core.view.GravityCompat.START, false);
        drawer.closeDrawer(androidx.core.view.GravityCompat.START, false);
        host.idle(1000);
        // Moves the looper clock 1.5 s so the answer arrives and is shown.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals("100%", ((TextView) header.findViewById(R.id.tvPercentage)).getText().toString());
        assertEquals(View.VISIBLE, header.findViewById(R.id.check).getVisibility());
        // After two more seconds, the complete bar is hidden.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, header.findViewById(R.id.layProgress).getVisibility());
    }

    /** Teams: the add options' "from my teams" lists the user's teams; Done with none ticked is refused, the two ticked are added to the tournament. */
    @Test
    public void teamsAddedFromMyTeams() throws Exception {
        String detail = j("{'status': true, 'data': {'tournament_id': 5, 'name': 'Harare Cup', 'teams': [{'team_id': 11, 'team_name': 'Lions'},"
                + " {'team_id': 12, 'team_name': 'Eagles'}");
        TestData.write(data, "tournament/get-tournament-detail/5", detail + "]}}");
        // The user's two teams, ids 13 and 14.
        TestData.write(data, "team/get-my-teams", j("{'status': true, 'data': [{'team_id': 13, 'team_name': 'Rhinos'},"
                + " {'team_id': 14, 'team_name': 'Tuskers'}]}"));
        TestData.write(data, "tournament/add-teams-in-tournament", j("{'status': true, 'data': []}"));
        TournamentMatchesActivity screen = openTournament(5);
        screen.viewPager.setCurrentItem(2);
        host.idle(500);
        fits(screen);
        screen.teamFragment.getView().findViewById(R.id.btnAction).performClick();
        AddTeamInTournamentOptionsActivityKt options = (AddTeamInTournamentOptionsActivityKt) host.next(3000);
        fits(options);
        // lnrAddFromMyTeams starts the my-teams screen.
        options.binding.lnrAddFromMyTeams.performClick();
        Activity mine = host.next(3000);
        settle();
        fits(mine);
        // The view of its first fragment holds the list and the Done button.
        View page = ((androidx.fragment.app.FragmentActivity) mine).getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView teams = page.findViewById(R.id.rvTeams);
        assertEquals(2, teams.getAdapter().getItemCount());
        View first = teams.getLayoutManager().findViewByPosition(0); // a row shows its team's name, whole
        assertTrue(TestData.onScreen(first.findViewById(R.id.tvTeamName)) && first.getBottom() <= teams.getHeight());
        // nothing ticked: the screen says so and stays
        page.findViewById(R.id.btnDone).performClick();
        assertTrue(shows(mine, mine.getString(R.string.msg_select_teams)));
        // The screen stays open after the refusal.
        assertTrue(!mine.isFinishing());

        host.tap(teams, teams.getLayoutManager().findViewByPosition(0));
        host.idle(400); // (two taps this close in time would be a double tap)
        host.tap(teams, teams.getLayoutManager().findViewByPosition(1));
        page.findViewById(R.id.btnDone).performClick();
        assertTrue(mine.isFinishing());
        // The my-teams result goes to the options screen, which finishes at once and passes it on.
        shadowOf(options).receiveResult(mine.getIntent(), shadowOf(mine).getResultCode(), shadowOf(mine).getResultIntent());
        assertTrue(options.isFinishing());
        TestData.write(data, "tournament/get-tournament-detail/5", detail + j(", {'team_id': 13, 'team_name': 'Rhinos'},"
                + " {'team_id': 14, 'team_name': 'Tuskers'}]}}"));
        // The detail now holds four teams, for the reload after the add.
        shadowOf(screen).receiveResult(options.getIntent(), shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        host.idle(1500);
        JsonObject sent = JsonParser.parseString(server.lastCall("tournament/add-teams-in-tournament").body).getAsJsonObject();
        assertEquals(2, sent.getAsJsonArray("teams").size());
        // Teams are sent in row order, 13 then 14.
        assertEquals(14, sent.getAsJsonArray("teams").get(1).getAsJsonObject().get("team_id").getAsInt());
        // Four entries: the two old teams and the two added ones, with no add tile.
        assertEquals(4, screen.teamFragment.teamAdapter.getData().size());
    }

    /** The side menu's leagues item (an app config with the leagues option): the association's child associations, a row opens that league. */
    @Test
    public void sideMenuLeaguesListChildAssociations() throws Exception {
        File config = new File(data, "association/get-associations-your-app-config-data.json");
        // As with tours, this matches the exact text with one space after the colon.
        TestData.write(data, "association/get-associations-your-app-config-data/5", new String(Files.readAllBytes(config.toPath()))
                .replace("\"is_having_league_option\": 0", "\"is_having_league_option\": 1"));
        // The child associations of 5, listed as leagues.
        TestData.write(data, "association/get-child-association-by-id/5", j("{'status': true, 'data': [{'association_id': 51,"
                + " 'name': 'Harare Metropolitan'}, {'association_id': 52, 'name': 'Mashonaland East'}]}"));
        host.launch();
        AssociationMainActivity dashboard = (AssociationMainActivity) host.next(10000);
        host.idle(1000);
        android.view.Menu menu = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu();
        assertTrue(menu.findItem(R.id.navChildAssociation).isVisible());
        // With the option on, the item's title reads "Leagues".
        assertEquals("Leagues", menu.findItem(R.id.navChildAssociation).getTitle().toString());
        openDrawer(dashboard);
        menu.performIdentifierAction(R.id.navChildAssociation, 0);
        Activity leagues = host.next(3000);
        settle();
        assertEquals("Leagues", String.valueOf(((androidx.appcompat.app.AppCompatActivity) leagues).getSupportActionBar().getTitle()));
        AssociationFragment list = (AssociationFragment)
                ((androidx.fragment.app.FragmentActivity) leagues).getSupportFragmentManager().getFragments().get(0);
        assertEquals(2, list.newsList.size());
        assertTrue(shows(leagues, "Harare Metropolitan"));
        fits(leagues);
        // Detail for child 51, the row tapped.
        TestData.write(data, "association/get-association-detail/51", j("{'status': true, 'data': {'name': 'Harare Metropolitan'}}"));
        RecyclerView rows = list.getView().findViewById(R.id.recycleNews);
        host.tap(rows, rows.getLayoutManager().findViewByPosition(0));
        AssociationDetailActivity detail = (AssociationDetailActivity) host.next(3000);
        settle(); // the detail answer arrives
        assertEquals("Harare Metropolitan", detail.tvTitle.getText().toString());
        fits(detail);
    }

    /** The points table's group edit (its header's pencil): the group's teams are set; the header reads the group from the row below it. */
    @Test
    public void pointsTableGroupEdited() throws Exception {
        TestData.write(data, "tournament/get-tournament-detail/5", j("{'status': true, 'data': {'tournament_id': 5, 'name': 'Harare Cup'}}"));
        // Both rows carry group_id 7 and round_id 2, which the header's pencil reads from the row
        // below it.
        TestData.write(data, "tournament/get-tournament-standing/5", j("{'status': true, 'data': [{'group': 'Group A', 'standing': ["
                + "{'team_id': 11, 'team_name': 'Lions', 'group_id': 7, 'round_id': 2, 'net_run_rate': '0.000'},"
                + " {'team_id': 12, 'team_name': 'Eagles', 'group_id': 7, 'round_id': 2, 'net_run_rate': '0.000'}]}]}"));
        // The rounds and teams answers for the group form.
        TestData.write(data, "tournament/tournament-rounds/5", j("{'status': true, 'data': [{'round_id': 2, 'round_name': 'League'}]}"));
        TestData.write(data, "tournament/get-tournament-teams/5", j("{'status': true, 'data': [{'team_id': 11, 'team_name': 'Lions'},"
                + " {'team_id': 12, 'team_name': 'Eagles'}, {'team_id': 13, 'team_name': 'Rhinos'}]}"));
        TestData.write(data, "tournament/add-tournament-group", j("{'status': true, 'data': {}}"));
        TournamentMatchesActivity screen = openTournament(5);
        screen.viewPager.setCurrentItem(3);
        settle();
        fits(screen);
        screen.appBarLayout.setExpanded(false, false); // (scrolling the page moves the header away)
        host.idle(300);
        RecyclerView table = screen.standingsFragment.rootView.findViewById(R.id.rvStandings);
        host.tap(table, table.getLayoutManager().findViewByPosition(0).findViewById(R.id.ivEdit));
        TournamentGroupsActivityKt group = (TournamentGroupsActivityKt) host.next(3000);
        settle();
        // groupId 7 came from the first team row, not from the header.
        assertEquals(7, group.groupId);
        fits(group);
        // no group name: the form says so
        group.binding.btnAdd.performClick();
        assertEquals(group.getString(R.string.error_please_enter_name), String.valueOf(group.binding.ilGroup.getError()));

        group.binding.edtGroup.setText("Group A");
        // Team row 0, Lions.
        host.tap(group.binding.rvTeams, group.binding.rvTeams.getLayoutManager().findViewByPosition(0));
        // Scrolled so that row 1 is laid out before it is found and tapped.
        group.binding.rvTeams.scrollToPosition(1);
        host.idle(200);
        host.tap(group.binding.rvTeams, group.binding.rvTeams.getLayoutManager().findViewByPosition(1));
        group.binding.btnAdd.performClick();
        settle();
        JsonObject sent = JsonParser.parseString(server.lastCall("tournament/add-tournament-group").body).getAsJsonObject();
        assertEquals(7, sent.get("group_id").getAsInt());
        assertEquals(2, sent.get("round_id").getAsInt());
        // The ticked team ids in order, [11,12], with the group and round taken from the row.
        assertEquals("[11,12]", sent.get("team_ids").toString());
        assertTrue(group.isFinishing());
    }

    /** The screen turned to landscape (Android makes it anew, its pages restored): the team grid and the points table still show. */
    @Test
    public void detailKeptWhenScreenTurned() throws Exception {
        TestData.write(data, "tournament/get-tournament-detail/5", j("{'status': true, 'data': {'tournament_id': 5, 'name': 'Harare Cup',"
                + " 'teams': [{'team_id': 11, 'team_name': 'Lions'}, {'team_id': 12, 'team_name': 'Eagles'}]}}"));
        TestData.write(data, "tournament/get-tournament-standing/5", j("{'status': true, 'data': [{'group': 'Group A',"
                + " 'standing': [{'team_id': 11, 'team_name': 'Lions', 'net_run_rate': '+1.250'}, {'team_id': 12, 'team_name': 'Eagles', 'net_run_rate': '-1.250'}]}]}"));
        // buildActivity with setup() keeps a controller, so the same activity can be put through a
        // configuration change.
        org.robolectric.android.controller.ActivityController<TournamentMatchesActivity> turned = org.robolectric.Robolectric.buildActivity(
                TournamentMatchesActivity.class, new Intent(RuntimeEnvironment.getApplication(), TournamentMatchesActivity.class).putExtra("tournamentId", 5)).setup();
        host.idle(2500);
        // "+land" adds the landscape qualifier to the current configuration.
        RuntimeEnvironment.setQualifiers("+land");
        // configurationChange recreates the activity unless it handles the change itself; get()
        // gives the live instance either way.
        TournamentMatchesActivity screen = turned.configurationChange().visible().get();
        host.idle(2500);
        screen.viewPager.setCurrentItem(2);
        host.idle(500);
        // getFragment(2) is the teams page as restored.
        List<String> teams = ProgramHost.visibleTexts(screen.pagerAdapter.getFragment(2).getView());
        assertTrue(teams.toString(), teams.contains("Lions") && teams.contains("Eagles"));
        fits(screen);
        screen.viewPager.setCurrentItem(3);
        host.idle(500);
        List<String> table = ProgramHost.visibleTexts(screen.pagerAdapter.getFragment(3).getView());
        assertTrue(table.toString(), table.contains("Group A") && table.contains("-1.250"));
        fits(screen);
    }

    /** Arrange a match: a team search the server refuses shows the server's word. */
    @Test
    public void arrangeMatchTeamSearchRefusedShowsWhy() throws Exception {
        // A refusal with code 500 and a message.
        TestData.write(data, "match/arrange/search-team-by-name/Lions", j("{'status': false, 'error': {'code': 500, 'message': 'Search is down'}}"));
        // SearchTeamForArrangeMatchFragment is opened as an activity, by its class.
        Activity search = host.open(new Intent(RuntimeEnvironment.getApplication(), com.norvirex.norvirex.team.SearchTeamForArrangeMatchFragment.class));
        ((android.widget.EditText) search.findViewById(R.id.edt_tool_search)).setText("Lions");
        host.idle(2500); // the search goes 1.5 s after the last key
        // The request path ends in the typed text.
        assertTrue(server.calls().toString(), server.lastCall("match/arrange/search-team-by-name/Lions") != null);
        // The error's message is shown on the screen.
        assertTrue(ProgramHost.visibleTexts(search).toString(), shows(search, "Search is down"));
    }
}
