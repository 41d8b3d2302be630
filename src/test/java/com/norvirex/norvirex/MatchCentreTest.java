/*
 * Robolectric tests that drive the app's match screens against a local server. Each test writes
 * JSON answers into a copied data folder through ok() or fail(), opens screens through
 * ProgramHost, and asserts on the views, on the requests the server logged, and on the activities,
 * services and notifications that were started. setUp copies fresh data, writes three default
 * association match lists, starts the server and signs in; tearDown shuts the server down, so no
 * test sees another's files. The helpers build JSON by formatting templates and by string
 * replacement, and ok() swaps single quotes for double quotes only at the end. The live-scorecard
 * test also starts a local mosquitto broker and publishes MQTT messages to the screen.
 */
package com.norvirex.norvirex;

import static com.norvirex.norvirex.TestData.fits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.home.ExploreHomeActivityKt;
import com.norvirex.norvirex.scorecard.PlayerMatchDetailActivity;
import com.norvirex.norvirex.matches.MatchFilterActivity;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.norvirex.norvirex.premium.MapStreamingVideoLinkWithMatchActivityKt;
import com.norvirex.norvirex.premium.PremiumFeatureActivity;
import com.norvirex.norvirex.premium.PremiumFeatureLandingActivity;
import com.norvirex.norvirex.premium.ScoreTickerLandingActivityKt;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecard.MatchScoreNotificationService;
import com.norvirex.norvirex.scorecard.MatchYoutubeVideosActivity;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.norvirex.norvirex.tournament.TournamentFragment;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import stubs.host.ProgramHost;
import stubs.server.StandInServer;

/** Match centre: match lists, scorecard, media, live updates, streaming, premium. */
@RunWith(RobolectricTestRunner.class)
public class MatchCentreTest {
    /**
     * Gives each test a fresh root folder, deleted afterwards, which holds the copied server data,
     * the broker config and log, and the picked logo file.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Folder the server answers from: each request path maps to a file under it, and ok(), fail()
     * and TestData.write put answers there.
     */
    File data;
    /**
     * Started in startServer and shut down in stopServer, so each test gets its own server and its
     * own call log for lastCall() and calls().
     */
    StandInServer server;
    /**
     * Each test class instance gets its own host. JUnit creates a new instance for every test
     * method, so no host state carries over between tests.
     */
    final ProgramHost host = new ProgramHost();

    /**
     * Uses single quotes for JSON's double quotes, which ok() swaps back. The five placeholders
     * are id, type, the two team names and the summary. Team ids (11 and 12), batting side,
     * result, ground and overs are the same in every match. The template holds exactly one closing
     * brace, which is why a later replace("}", …) can append fields to a match.
     */
    static final String MATCH = "{'match_id': %d, 'type': %d, 'team_a': '%s', 'team_b': '%s', 'team_a_id': 11,"
            + " 'team_b_id': 12, 'bat_first_team_id': 11, 'match_result': 'Resulted', 'winby': 'runs',"
            + " 'match_summary': '%s', 'ground_name': 'Harare Sports Club', 'overs': 20}";

    /**
     * For example, match(401, 1, "Harare Hawks", "Bulawayo Bats", "Hawks need 20 runs") yields
     * {'match_id': 401, 'type': 1, 'team_a': 'Harare Hawks', …, 'match_summary': 'Hawks need 20
     * runs', …}. A name or summary containing an apostrophe would break the JSON once ok() swaps
     * the quotes.
     */
    static String match(int id, int type, String a, String b, String summary) {
        return String.format(MATCH, id, type, a, b, summary);
    }

    /**
     * Runs before every test. The match lists written here are what the dashboard's Matches page
     * loads by default; a test can overwrite any of them with ok() before the screen asks.
     */
    @Before
    public void startServer() throws Exception {
        // Works on a copy inside the temporary folder, so the writes a test makes never reach the
        // shared test data.
        data = TestData.copy(tmp.getRoot());
        // Live tab answer: the Matches page's first tab reads this path, as the first test shows
        // by finding "Hawks need 20 runs" there.
        ok("match/get-matches-by-association/1", "["
                + match(401, 1, "Harare Hawks", "Bulawayo Bats", "Hawks need 20 runs") + ","
                + match(402, 1, "Mutare Lions", "Gweru Kings", "Lions batting") + "]");
        // An empty list for the upcoming path, so the Upcoming tab shows its empty state rather
        // than rows.
        ok("match/get-matches-by-association/2", "[]");
        // Past tab answer. The first test selects tab 2 and checks that the last request ended in
        // "/3", then finds these two results.
        ok("match/get-matches-by-association/3", "["
                + match(301, 3, "Harare Hawks", "Gweru Kings", "Hawks won by 12 runs") + ","
                + match(302, 3, "Mutare Lions", "Bulawayo Bats", "Bats won by 3 wickets") + "]");
        // The server reads answers from the data folder, and tests keep writing files after it has
        // started. Those later writes serve the requests that follow them, which the filter and
        // refresh steps depend on.
        server = TestData.server(data);
        // Signs in as TestData.USER before any screen opens, since the dashboard and the My
        // Cricket requests run as that user.
        TestData.signedIn(TestData.USER);
        // every video url a player is given plays (5 s); Robolectric's MediaPlayer needs to know its media
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    @After
    public void stopServer() throws Exception {
        // Stops the server even when a test failed; the JUnit runner still calls @After methods
        // then.
        server.shutdown();
    }

    /** Writes the stand-in's answer {"status": true, "data": json} for a request path (json written with ' for "). */
    private void ok(String path, String json) throws Exception {
        // Every single quote in json becomes a double quote, values included. For example, ok("x",
        // "{'a': 1}") writes {"status": true, "data": {"a": 1}}. Text that is already
        // double-quoted, such as miniScore()'s, passes through unchanged.
        TestData.write(data, path, "{\"status\": true, \"data\": " + json.replace('\'', '"') + "}");
    }

    static Application app() {
        // The Robolectric application, used as the context for intents, system services and the
        // shadows that record started activities and services.
        return RuntimeEnvironment.getApplication();
    }

    private AssociationMainActivity dashboard() {
        // Starts the app as a user would, then takes the first activity it opens, allowing up to
        // 10000 ms.
        host.launch();
        Activity next = host.next(10000);
        // The launch must land on the association dashboard; the message prints whatever opened
        // instead.
        assertTrue(String.valueOf(next), next instanceof AssociationMainActivity);
        // Gives the dashboard time to finish its first loads before callers click its bottom bar.
        host.idle(1000);
        return (AssociationMainActivity) next;
    }

    /** The dashboard's Matches page, its live/upcoming/past tabs loaded. */
    private MatchesFragmentHome matchesPage(AssociationMainActivity dashboard) {
        // The third bottom-bar item shows the Matches page, which is page 2 of the dashboard's
        // pager.
        dashboard.findViewById(R.id.bottomNavThree).performClick();
        // Lets the page load its tabs' lists from the server before the cast and the list reads.
        host.idle(1500);
        // Callers pass the returned page to list(), which reaches into that page's own pager.
        return (MatchesFragmentHome) dashboard.pagerAdapter.getItem(2);
    }

    private static RecyclerView list(MatchesFragmentHome page, int tab) {
        // Tab 0 is Live, 1 Upcoming and 2 Past. Each tab's fragment must already have a view, so
        // call this only after the tab has been shown.
        return page.pagerAdapter.getItem(tab).getView().findViewById(R.id.rvMatches);
    }


    /** A user's tap on a list row (the row listeners watch touches, not clicks). */
    private static void tap(RecyclerView list, int position) {
        // findViewByPosition only returns rows that are laid out, so a row off screen must first
        // be brought in with swipeTo, or the assert fails.
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, row);
        // Touches 5 px inside the row's top-left corner. The row's left and top are in the list's
        // coordinates, which is what the list's dispatchTouchEvent expects.
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        // Both events share the same down time; the up comes 50 ms later, so the row sees a short
        // press rather than a long press or a drag.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The Matches page lists live and past matches from the server, a tab with none says so; My Cricket lists my matches. */
    @Test
    public void matchesPageListsLiveUpcomingAndPast() throws Exception {
        // The My Cricket hub's own list: one past and one type-2 match, the second with an empty
        // summary.
        ok("match/get-my-matches", "[" + match(501, 3, "Kwekwe Eagles", "Gweru Kings",
                "Eagles won by 5 runs") + "," + match(502, 2, "Kwekwe Eagles", "Mutare Lions", "") + "]");
        // Because match() has a single "}", this replace appends match_inning and one team_a
        // inning to match 301 only. That gives its Past row an innings score of "150/6".
        ok("match/get-matches-by-association/3", "[" + match(301, 3, "Harare Hawks", "Gweru Kings", "Hawks won by 12 runs").replace("}",
                ", 'match_inning': 1, 'team_a_innings': [{'inning': 1, 'score_summary': '150/6', 'over_summary': '(20.0)'}]}") + ","
                + match(302, 3, "Mutare Lions", "Bulawayo Bats", "Bats won by 3 wickets") + "]");
        AssociationMainActivity dashboard = dashboard();
        MatchesFragmentHome page = matchesPage(dashboard);
        RecyclerView live = list(page, 0);
        // The two rows from the default /1 answer written in startServer.
        assertEquals(2, live.getAdapter().getItemCount());
        assertTrue(ProgramHost.visibleTexts(live).toString(), ProgramHost.visibleTexts(live).contains("Hawks need 20 runs"));
        // Checks that the summary of the first row is inside the visible area, not merely bound.
        assertTrue(TestData.onScreen(live.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvSummary))); // a row's summary line shows in the list
        fits(dashboard);

        page.tabLayoutMatches.getTabAt(2).select();
        host.idle(1500);
        // Selecting the third tab must fetch the "/3" list; lastCall with a path prefix returns
        // the newest matching request.
        assertTrue(server.lastCall("match/get-matches-by-association/").path.endsWith("/3"));
        assertEquals(2, list(page, 2).getAdapter().getItemCount());
        assertTrue(ProgramHost.visibleTexts(list(page, 2)).toString(), ProgramHost.visibleTexts(list(page, 2)).contains("Hawks won by 12 runs"));
        // a past match's row shows its team's innings score
        assertEquals("150/6", ((TextView) list(page, 2).getLayoutManager().findViewByPosition(0).findViewById(R.id.tvTeamAScore)).getText().toString());
        fits(dashboard);

        // no upcoming match: the empty state, not an empty list
        page.tabLayoutMatches.getTabAt(1).select();
        host.idle(1500);
        // The Upcoming fragment read the empty "[]" written for /2 in startServer.
        View upcoming = page.pagerAdapter.getItem(1).getView();
        assertEquals(View.VISIBLE, upcoming.findViewById(R.id.viewEmpty).getVisibility());
        // The empty state reuses the error_live_matches string even on the Upcoming tab.
        assertEquals(page.getString(R.string.error_live_matches), ((TextView) upcoming.findViewById(R.id.tvTitle)).getText().toString());
        fits(dashboard);

        // the My Cricket hub: the user's own matches
        dashboard.findViewById(R.id.bottomNavFour).performClick();
        host.idle(2000);
        // The hub's request carries the association as a query parameter.
        assertTrue(server.lastCall("match/get-my-matches").query.contains("associationId=5"));
        assertTrue(ProgramHost.visibleTexts(dashboard).contains("Eagles won by 5 runs"));
        // TestData.list finds the hub's list inside the page's view.
        RecyclerView mine = TestData.list(dashboard.pagerAdapter.getItem(3).requireView());
        assertTrue(TestData.onScreen(mine.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvSummary)));
        fits(dashboard);
    }

    /** The Matches page's filter: options from the server (none: its message), a ball and match type checked -> the live list asks with them. */
    @Test
    public void matchFilterNarrowsLiveList() throws Exception {
        AssociationMainActivity dashboard = dashboard();
        MatchesFragmentHome page = matchesPage(dashboard);
        // No filter answer exists yet, so the first menu tap gets the server's error text, which
        // the next line finds on screen.
        shadowOf(dashboard).clickMenuItem(R.id.action_filter);
        host.idle(1500);
        // Searches the joined text, because the message may sit inside a longer string.
        assertTrue(ProgramHost.visibleTexts(dashboard).toString(), ProgramHost.visibleTexts(dashboard).toString().contains("No stand-in answer"));
        host.idle(3000); // the error bar's 4 s pass (it lies over the bottom bar while it shows)
        fits(dashboard);
        // A failed options fetch must not open the filter screen; peekNextStartedActivity reads
        // without consuming.
        assertEquals(null, shadowOf(app()).peekNextStartedActivity());

        // Three filter groups for association 1: associations, ball types (Tennis at index 0,
        // Leather at 1) and inning types (id 1 at index 0).
        ok("match/get-matches-filter/1", "{'association_data': [{'association_id': 21,"
                + " 'name': 'Harare Metro'}, {'association_id': 22, 'name': 'Bulawayo'}], 'ball_type': ['Tennis', 'Leather'],"
                + " 'inning': [{'inning_type_id': 1, 'inning_type': 'Limited Overs'}, {'inning_type_id': 2, 'inning_type': 'Test'}]}");
        shadowOf(dashboard).clickMenuItem(R.id.action_filter);
        // This time the options arrive, so the menu tap starts MatchFilterActivity.
        Activity opened = host.next(3000);
        assertTrue(String.valueOf(opened), opened instanceof MatchFilterActivity);
        MatchFilterActivity filter = (MatchFilterActivity) opened;
        host.idle(500);
        // One pager page for each group in the answer.
        assertEquals(3, filter.pagerAdapter.getCount());
        fits(filter);
        // Checks row 1 of page 1, which is Leather; the later query and getBallTypeList().get(1)
        // both confirm this row.
        tap((RecyclerView) filter.pagerAdapter.getFragment(1).getView().findViewById(R.id.recycleFilter), 1);
        // Checks row 0 of page 2, inning_type_id 1, which the query shows as inning_type=1.
        tap((RecyclerView) filter.pagerAdapter.getFragment(2).getView().findViewById(R.id.recycleFilter), 0);
        // Replaces the live answer before Apply, so the refreshed list can be told apart from the
        // old one: one row instead of two.
        ok("match/get-matches-by-association/1", "["
                + match(403, 1, "Harare Hawks", "Kwekwe Eagles", "Eagles need 4 runs") + "]");
        filter.btnApply.performClick();
        assertTrue(filter.isFinishing());
        // Robolectric does not deliver activity results by itself, so the filter's result intent
        // is handed to the dashboard directly.
        shadowOf(dashboard).receiveResult(filter.getIntent(), Activity.RESULT_OK,
                shadowOf(filter).getResultIntent());
        host.idle(1500);
        String query = server.lastCall("match/get-matches-by-association/1").query;
        // Only the checked values travel: Leather and inning type 1. The unchecked Tennis must not
        // appear.
        assertTrue(query, query.contains("ball_type=Leather") && query.contains("inning_type=1") && !query.contains("Tennis"));
        // The list's data holds only the one match from the new answer.
        assertEquals(1, ((BaseQuickAdapter) list(page, 0).getAdapter()).getData().size());
        assertTrue(ProgramHost.visibleTexts(list(page, 0)).contains("Eagles need 4 runs"));
        fits(dashboard);

        // again: the options already held (no second fetch), checked as left; Reset all unchecks them
        int fetches = server.calls().toString().split("get-matches-filter").length;
        shadowOf(dashboard).clickMenuItem(R.id.action_filter);
        MatchFilterActivity again = (MatchFilterActivity) host.next(3000);
        // An unchanged count shows the second opening reused the options it already held.
        assertEquals(fetches, server.calls().toString().split("get-matches-filter").length);
        // The reopened screen keeps Leather checked, as it was left.
        assertTrue(again.getBallTypeList().get(1).isCheck());
        // Reset all, then Apply, must send a request with no filter parameters at all.
        again.layReset.performClick();
        again.btnApply.performClick();
        // As before, the result is handed over by hand.
        shadowOf(dashboard).receiveResult(again.getIntent(), Activity.RESULT_OK, shadowOf(again).getResultIntent());
        host.idle(1500);
        query = server.lastCall("match/get-matches-by-association/1").query;
        assertTrue(query, !query.contains("ball_type") && !query.contains("inning_type"));
    }

    /** The match lists' search button (MatchesLiveFragment's intent): a name typed finds its matches on the match tab. */
    @Test
    public void matchSearchFindsMatchesByName() throws Exception {
        // The search request path ends with the typed text.
        ok("search/global-search-all/4/Hawks", "[" + match(401, 1, "Harare Hawks", "Bulawayo Bats", "Hawks need 20 runs") + "]");
        // "matches" makes the search screen open with the match tab only, checked by the tab count
        // below.
        Activity search = host.open(new Intent(app(), GlobalSearchActivityV1.class).putExtra("extra_search_type", "matches"));
        host.idle(1000); // its one tab comes half a second after the screen
        assertEquals(1, ((TabLayout) search.findViewById(R.id.tabLayout)).getTabCount());
        // the search bar, the screen's last view (a results page holds views of the same ids)
        android.view.ViewGroup screen = (android.view.ViewGroup) ((android.view.ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
        android.widget.EditText box = screen.getChildAt(screen.getChildCount() - 1).findViewById(R.id.edtSearch);
        box.setText("Hawks");
        // The keyboard's search action, not a button, starts the request.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        host.idle(2000);
        assertEquals("search/global-search-all/4/Hawks", server.lastCall("search/global-search-all").path);
        // The match rows live inside the results pager.
        RecyclerView rows = search.findViewById(R.id.viewPager).findViewById(R.id.rvMatches);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(ProgramHost.visibleTexts(rows).toString(), ProgramHost.visibleTexts(rows).contains("Hawks need 20 runs"));
        fits(search);
    }

    /**
     * Returns the first child fragment of the given type. Fails with an AssertionError naming the
     * type when the parent holds none, so a missing child shows up as a clear failure instead of a
     * null.
     */
    private static <T> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type);
    }

    /** Explore (as the home feed's and Looking-for's buttons open it): matches tab; tournaments tab, an error then Reset filter drops the city. */
    @Test
    public void exploreListsMatchesAndTournaments() throws Exception {
        // The path Explore's match list reads, not the association path the dashboard uses.
        ok("match/get-matches/1/-1/-1", "[" + match(401, 1, "Harare Hawks", "Bulawayo Bats",
                "Hawks need 20 runs") + "," + match(402, 1, "Mutare Lions", "Gweru Kings", "Lions batting") + "]");
        // The MATCHES content type opens Explore on its match content.
        Activity explore = host.open(new Intent(app(), ExploreHomeActivityKt.class)
                .putExtra("Content Type", ExploreHomeActivityKt.ContentType.MATCHES));
        host.idle(2000);
        // Explore's page is found by its fragment tag, and its live list is a child fragment
        // within it.
        Fragment page = ((FragmentActivity) explore).getSupportFragmentManager().findFragmentByTag("ExploreFragment");
        View matches = child(page, MatchesLiveFragment.class).getView();
        assertEquals(2, ((BaseQuickAdapter) ((RecyclerView) matches.findViewById(R.id.rvMatches)).getAdapter()).getData().size());
        assertTrue(ProgramHost.visibleTexts(matches).toString(), ProgramHost.visibleTexts(matches).contains("Hawks need 20 runs"));
        fits(explore);
        // a pull to refresh answered without data ({"status": true}): an empty page with its message, no crash
        TestData.write(data, "match/get-matches/1/-1/-1", "{\"status\": true}");
        // Calls the refresh callback directly, as a pull to refresh would.
        child(page, MatchesLiveFragment.class).onRefresh();
        host.idle(1500);
        View empty = matches.findViewById(R.id.viewEmpty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(explore.getString(R.string.error_live_matches), ((TextView) empty.findViewById(R.id.tvTitle)).getText().toString());

        ((TabLayout) explore.findViewById(R.id.tabLayoutTournament)).getTabAt(1).select();
        host.idle(1500);
        View tournaments = child(page, TournamentFragment.class).getView();
        // The first tournaments request carries a city parameter; no answer exists yet, so the tab
        // shows the server's error.
        assertTrue(server.lastCall("tournament/get-tournaments/-1").query.contains("city="));
        assertTrue(((TextView) tournaments.findViewById(R.id.tvTitle)).getText().toString().startsWith("No stand-in answer"));
        fits(explore);
        // Written before Reset, so the request Reset makes finds data.
        ok("tournament/get-tournaments/-1", "[{'tournament_id': 5, 'name': 'Harare Cup', 'type': 1},"
                + " {'tournament_id': 6, 'name': 'Gweru Shield', 'type': 1}]");
        // The error view's action button is Reset filter; the next request must drop city=.
        tournaments.findViewById(R.id.btnAction).performClick();
        host.idle(1500);
        assertTrue(!server.lastCall("tournament/get-tournaments/-1").query.contains("city="));
        assertTrue(ProgramHost.visibleTexts(tournaments).toString(), ProgramHost.visibleTexts(tournaments).contains("Gweru Shield"));
        fits(explore);
    }

    /** Two Explore screens open at once, each with its live matches list: each list keeps its own resume helper, on its own screen. */
    @Test
    public void twoLiveMatchListsKeepTheirOwnHelpers() throws Exception {
        ok("match/get-matches/1/-1/-1", "[" + match(401, 1, "Harare Hawks", "Bulawayo Bats", "Hawks need 20 runs") + "]");
        Intent intent = new Intent(app(), ExploreHomeActivityKt.class).putExtra("Content Type", ExploreHomeActivityKt.ContentType.MATCHES);
        // Opens the same intent twice; new Intent(intent) gives the second screen its own copy.
        FragmentActivity first = (FragmentActivity) host.open(intent);
        FragmentActivity second = (FragmentActivity) host.open(new Intent(intent));
        host.idle(1500);
        MatchesLiveFragment a = child(first.getSupportFragmentManager().findFragmentByTag("ExploreFragment"), MatchesLiveFragment.class);
        MatchesLiveFragment b = child(second.getSupportFragmentManager().findFragmentByTag("ExploreFragment"), MatchesLiveFragment.class);
        // Each list's helper must point back at its own fragment and its own activity, not at the
        // other screen's.
        assertTrue(a.liveMatchHelper.navigator == a && a.liveMatchHelper.activity == first);
        assertTrue(b.liveMatchHelper.navigator == b && b.liveMatchHelper.activity == second);
    }

    /** The scorecard screen of a list row, with the extras MatchesFragmentHomeChild.openMatchDetail puts. */
    private ScoreBoardActivity scoreboard(int matchId, boolean live) {
        // The opposite live and showHeroes flags make scoreboard(id, false) open a past scorecard
        // with heroes, and scoreboard(id, true) a live one without them.
        Intent intent = new Intent(app(), ScoreBoardActivity.class)
                .putExtra("isLiveMatch", live).putExtra("showHeroes", !live).putExtra("fromMatch", true)
                .putExtra("team1", "Harare Hawks").putExtra("team2", "Gweru Kings").putExtra("teamId_A", 11)
                .putExtra("teamId_B", 12).putExtra("groundName", "Harare Sports Club").putExtra("match_id", matchId);
        // host.open starts the activity directly, with no tap to reach it, so tests can open any
        // match id.
        ScoreBoardActivity board = (ScoreBoardActivity) host.open(intent);
        host.idle(1500);
        return board;
    }

    /**
     * Two batsmen (player ids 1 and 2) and one bowler. For example, inning(1, "Harare Hawks",
     * "Ace", 45, "Bo", 30) gives Ace 45 off 30 balls and Bo 30 off 20.
     */
    static String inning(int inning, String team, String bat1, int runs1, String bat2, int runs2) {
        return "{'inning': " + inning + ", 'team_name': '" + team + "', 'batting': [{'player_id': 1, 'name': '" + bat1
                + "', 'runs': " + runs1 + ", 'balls': 30}, {'player_id': 2, 'name': '" + bat2 + "', 'runs': " + runs2
                + ", 'balls': 20}], 'bowling': [{'player_id': 5, 'name': 'Dan', 'overs': '4', 'runs': 30, 'wickets': 2}]}";
    }

    /** A past match's scorecard (Matches page, Past tab, a row): summary tab shows the result, scorecard tab each inning's batsmen; an unknown one the error. */
    @Test
    public void scorecardShowsSummaryAndInnings() throws Exception {
        // The summary answer for 301: the result line and the tournament name checked on the
        // summary tab.
        ok("scorecard/get-summary-scorecard/301", "{'match_id': 301,"
                + " 'tournament_name': 'Harare Cup', 'match_type': 'Limited Overs', 'match_summary': {'summary': 'Hawks won by 12 runs'},"
                + " 'team_a': {'id': 11, 'name': 'Harare Hawks', 'innings': []}, 'team_b': {'id': 13, 'name': 'Gweru Kings', 'innings': []}, 'match_notes': []}");
        // Team A's inning 1 holds Ace and Bo, team B's inning 2 holds Cy and Eli. The assertions
        // after tab 3 find Cy and Eli.
        ok("scorecard/get-scorecard/301", "{"
                + "'team_a': {'name': 'Harare Hawks', 'innings': [" + inning(1, "Harare Hawks", "Ace", 45, "Bo", 30) + "]},"
                + "'team_b': {'name': 'Gweru Kings', 'innings': [" + inning(2, "Gweru Kings", "Cy", 50, "Eli", 5) + "]}}");
        // from the dashboard: Matches, Past, the first row
        MatchesFragmentHome page = matchesPage(dashboard());
        page.tabLayoutMatches.getTabAt(2).select();
        host.idle(1500);
        fits(page.requireActivity());
        // Row 0 of the Past tab is match 301; the next line takes the scorecard screen that row
        // opened.
        tap(list(page, 2), 0);
        Activity opened = host.next(5000);
        assertTrue(String.valueOf(opened), opened instanceof ScoreBoardActivity);
        ScoreBoardActivity board = (ScoreBoardActivity) opened;
        host.idle(1500);
        // The row passes its match id as the match_id extra.
        assertEquals(301, board.getIntent().getIntExtra("match_id", 0));
        assertEquals("Hawks won by 12 runs", ((TextView) board.findViewById(R.id.txtWinBy)).getText().toString());
        assertTrue(ProgramHost.visibleTexts(board).contains("Harare Cup"));
        assertTrue(TestData.onScreen(board.findViewById(R.id.txtWinBy))); // the result comes first
        fits(board);

        // Selecting this tab is what fetches get-scorecard/301, which the next line checks.
        board.tabLayoutScoreCard.getTabAt(3).select();
        host.idle(1500);
        assertNotNull(server.lastCall("scorecard/get-scorecard/301"));
        List<String> texts = ProgramHost.visibleTexts(board);
        assertTrue(texts.toString(), texts.contains("Cy") && texts.contains("Eli"));
        fits(board);
        // the first inning opened, its batting list to its end: Ace's and Bo's rows, no more
        com.norvirex.norvirex.scorecard.TeamFullScoreFragment first = (com.norvirex.norvirex.scorecard.TeamFullScoreFragment)
                board.teamScoreCardFragment.getChildFragmentManager().findFragmentByTag("fragment_1");
        // Opens the first inning so its batting list lays out.
        first.showInning();
        RecyclerView batting = first.requireView().findViewById(R.id.recycleBatting);
        // Scrolls to the last row so every row is bound. A child count of 2 equals the item count,
        // showing the list has no rows beyond Ace's and Bo's.
        batting.scrollToPosition(batting.getAdapter().getItemCount() - 1);
        host.idle(500);
        assertEquals(2, batting.getAdapter().getItemCount());
        assertEquals(2, batting.getChildCount());

        // the Info tab (the first): the teams and the tournament, on the screen
        board.tabLayoutScoreCard.getTabAt(0).select();
        host.idle(1500);
        // The Info tab's team name, from the intent's team1 extra or the loaded match.
        TextView teamA = board.matchInfoFragment.requireView().findViewById(R.id.tvTeamAName);
        assertEquals("Harare Hawks", teamA.getText().toString());
        assertTrue(TestData.onScreen(teamA) && TestData.onScreen(board.matchInfoFragment.requireView().findViewById(R.id.tvTournamentName)));
        fits(board);

        // a match the server does not know: its message, no result line
        ScoreBoardActivity missing = scoreboard(302, false);
        TextView error = missing.findViewById(R.id.txt_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue(error.getText().toString(), error.getText().toString().startsWith("No stand-in answer"));
        fits(missing);
    }

    /** A scoreboard opened on a match of unknown state (as a badge or a shot opens it) hands a match not begun on to its info; info of one since begun hands on to its scoreboard. */
    @Test
    public void matchOfUnknownStateOpensInfoOrScoreboard() throws Exception {
        // Match-type answers: 402 is type 2, which the scoreboard hands to the upcoming info
        // screen; 401 is type 1, which info hands back to a scoreboard.
        ok("match/get-match-type/402", "{'type': 2}");
        ok("match/get-match-type/401", "{'type': 1}");
        // The info screen's content: the team names joined as "A vs B", the overs and the ground.
        ok("scorecard/get-mini-scorecard/402", "{'match_id': 402, 'overs': 20,"
                + " 'team_a': {'name': 'Mutare Lions'}, 'team_b': {'name': 'Gweru Kings'}, 'ground_name': 'Mutare Club', 'match_notes': []}");
        // Opens without isLiveMatch, as a notification badge does, so the screen must ask the
        // match type first.
        Intent intent = new Intent(app(), ScoreBoardActivity.class).putExtra("showHeroes", true).putExtra("fromMatch", true)
                .putExtra("extra_from_notification", true).putExtra("match_id", 402);
        Activity board = host.open(intent);
        Activity info = host.next(3000);
        assertTrue(String.valueOf(info), info instanceof com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt);
        // The scoreboard finishes itself after handing over, so back does not return to it.
        assertTrue(board.isFinishing());
        host.idle(1500);
        assertEquals("Mutare Lions vs Gweru Kings", ((TextView) info.findViewById(R.id.tvTeams)).getText().toString());
        assertTrue(ProgramHost.visibleTexts(info).containsAll(Arrays.asList("20 overs", "Mutare Club")));
        fits(info);

        // Copies the info intent with a different match id; 401's type-1 answer makes info start a
        // scoreboard and finish.
        Activity started = host.open(new Intent(info.getIntent()).putExtra("matchId", 401));
        Activity live = host.next(3000);
        assertTrue(String.valueOf(live), live instanceof ScoreBoardActivity && started.isFinishing());
        assertEquals(401, live.getIntent().getIntExtra("match_id", 0));
        host.idle(1500);
        fits(live);
    }

    /**
     * Builds a past summary with the given streaming_details array; the other fields are fixed.
     */
    static String summary(int id, String streams) {
        return "{'match_id': " + id + ", 'tournament_name': 'Harare Cup', 'match_summary': {'summary': 'Hawks won by 12 runs'}, 'team_a': {'id': 11,"
                + " 'name': 'Harare Hawks', 'innings': []}, 'team_b': {'id': 13, 'name': 'Gweru Kings', 'innings': []}, 'match_notes': [], 'streaming_details': " + streams + "}";
    }

    /** Streaming, the viewer's side: a match's linked YouTube stream plays from the summary's play button; with two streams, their list. */
    @Test
    public void linkedStreamPlaysFromScorecard() throws Exception {
        // One stream, so the play button goes straight to the player. stream_start_time '12'
        // becomes a 12-second seek.
        ok("scorecard/get-summary-scorecard/301", summary(301, "[{'streaming_url': 'abc123', 'stream_start_time': '12', 'status': 'live'}]"));
        // Two streams, one official and one not, so the play button opens the list instead.
        ok("scorecard/get-summary-scorecard/302", summary(302, "[{'streaming_url': 'abc123', 'is_official': 1}, {'streaming_url': 'def456', 'stream_name': 'Fan cam'}]"));
        ScoreBoardActivity board = scoreboard(301, false);
        fits(board);
        board.findViewById(R.id.ivPlay).performClick();
        Activity player = host.next(3000);
        assertTrue(String.valueOf(player), player instanceof VideoYouTubePlayerActivity);
        assertEquals("abc123", player.getIntent().getStringExtra("extra_video_id"));
        assertEquals(12f, ((VideoYouTubePlayerActivity) player).seekSeconds, 0f);
        fits(player);
        player.findViewById(R.id.lnrWatchOnYoutube).performClick();
        // Watch on YouTube starts a view of the standard watch URL built from the video id.
        assertEquals("https://www.youtube.com/watch?v=abc123", shadowOf(app()).getNextStartedActivity().getDataString());

        scoreboard(302, false).findViewById(R.id.ivPlay).performClick();
        MatchYoutubeVideosActivity list = (MatchYoutubeVideosActivity) host.next(3000);
        host.idle(500);
        assertEquals(2, list.pagerAdapter.getCount());   // official, unofficial
        fits(list);
        // Tab 1 holds the unofficial stream, def456.
        list.binding.tabLayoutTournament.getTabAt(1).select();
        host.idle(500);
        fits(list);
        // The page fragment's root view is the list itself, hence the cast.
        tap((RecyclerView) list.pagerAdapter.getFragment(1).getView(), 0);
        Activity fan = host.next(3000);
        assertEquals("def456", fan.getIntent().getStringExtra("extra_video_id"));
    }

    /** The url a video view was given (dkplayer keeps it in BaseVideoView.mUrl). */
    static String url(xyz.doikki.videoplayer.player.BaseVideoView view) throws Exception {
        // Reads the private field by reflection, since the player keeps the URL it was given in
        // mUrl. Returns null when no URL was set.
        java.lang.reflect.Field f = xyz.doikki.videoplayer.player.BaseVideoView.class.getDeclaredField("mUrl");
        f.setAccessible(true);
        return (String) f.get(view);
    }

    static String ball(int id, String over) {
        return "{'ball_id': " + id + ", 'ball': '" + over + "', 'video_url': 'http://localhost/b" + id + ".mp4', 'commentry': 'Four', 'match_id': 301}";
    }

    /** A past summary's best batsmen: one's play button plays his balls (the others have none); a name opens his match detail (his videos; none: its message). */
    @Test
    public void summaryBatsmanPlaysHighlightsAndOpensDetail() throws Exception {
        // Gson's fromJson(String) reads leniently, so the single-quoted JSON parses.
        NorviRex.getInstance().savePremiumFeaturesSettings(new com.google.gson.Gson().fromJson("{'ch_highlight_free_video_count': 3}",
                com.norvirex.norvirex.model.PremiumFeaturesSettings.class));   // as the dashboard stores them
        // replaceFirst("\\}$") swaps the summary's final brace for a best_performances block. The
        // appended text ends in "]}}", closing the batting array, the block and the summary.
        ok("scorecard/get-summary-scorecard/301", summary(301, "[]").replaceFirst("\\}$", ", 'best_performances': {'batting': ["
                + "{'player_id': 1, 'name': 'Ace', 'runs': 45, 'balls': 30, 'inning': 1, 'ch_video_highlights': [" + ball(1, "0.4") + ", " + ball(2, "3.2") + "]},"
                + "{'player_id': 2, 'name': 'Bo', 'runs': 30, 'balls': 20, 'inning': 1}]}}"));
        // Path 1/301 is Ace's player_id 1 and match 301. Bo's path 2/301 has no file, which gives
        // the empty detail later on.
        ok("highlights/get-match-highlights/1/301", "[" + ball(3, "1.1") + ", " + ball(4, "2.5") + "]");
        ScoreBoardActivity board = scoreboard(301, false);
        RecyclerView batsmen = board.findViewById(R.id.recyclerViewBatsman);
        assertEquals(2, batsmen.getAdapter().getItemCount());
        fits(board);
        // Bo's row has no ch_video_highlights, so its play icon is hidden.
        assertTrue(batsmen.getLayoutManager().findViewByPosition(1).findViewById(R.id.ivVideoPlay).getVisibility() != View.VISIBLE);
        host.tap(batsmen, batsmen.getLayoutManager().findViewByPosition(0).findViewById(R.id.ivVideoPlay));
        Activity reel = host.next(3000);
        assertTrue(String.valueOf(reel), reel instanceof MatchHighlightVideoPlayerActivity);
        host.idle(1000);
        // The reel plays the batsman's two balls from the summary, the first at once.
        PlayerHighlightFragment balls = ((MatchHighlightVideoPlayerActivity) reel).battingFragment;
        assertEquals(2, balls.recyclerView.getAdapter().getItemCount());
        assertEquals("http://localhost/b1.mp4", url(balls.videoView));
        fits(reel);
        // Row 1 must be on screen before tap() can find it.
        swipeTo(balls.recyclerView, 1);
        tap(balls.recyclerView, 1);
        assertEquals("http://localhost/b2.mp4", url(balls.videoView));

        // Tapping Ace's name opens his match detail, which fetches his highlights with
        // type=batting.
        host.tap(batsmen, batsmen.getLayoutManager().findViewByPosition(0).findViewById(R.id.txtName));
        PlayerMatchDetailActivity detail = (PlayerMatchDetailActivity) host.next(3000);
        host.idle(1000);
        assertTrue(server.lastCall("highlights/get-match-highlights/1/301").query.contains("type=batting"));
        PlayerHighlightFragment page = (PlayerHighlightFragment) detail.pagerAdapter.getFragment(0);
        // The detail page plays the first of the fetched balls, b3.
        assertEquals("http://localhost/b3.mp4", url(page.videoView));
        assertEquals(2, page.recyclerView.getAdapter().getItemCount());
        assertTrue(TestData.onScreen(page.recyclerView.getLayoutManager().findViewByPosition(0)));
        fits(detail);
        // Bo: no videos of his on the server
        host.tap(batsmen, batsmen.getLayoutManager().findViewByPosition(1).findViewById(R.id.txtName));
        PlayerMatchDetailActivity none = (PlayerMatchDetailActivity) host.next(3000);
        host.idle(1000);
        TextView empty = ((PlayerHighlightFragment) none.pagerAdapter.getFragment(0)).tvEmpty;
        // With no answer for Bo, the page shows the server's error text in its empty view.
        assertTrue(empty.getText().toString(), empty.getVisibility() == View.VISIBLE && empty.getText().toString().startsWith("No stand-in answer"));
        assertTrue(TestData.onScreen(empty));
        fits(none);
    }

    /** A past summary's best bowler with videos: his row's play button plays his balls. */
    @Test
    public void summaryBowlerPlaysHighlights() throws Exception {
        NorviRex.getInstance().savePremiumFeaturesSettings(new com.google.gson.Gson().fromJson("{'ch_highlight_free_video_count': 3}",
                com.norvirex.norvirex.model.PremiumFeaturesSettings.class));   // as the dashboard stores them
        // Same splice as the batsman test, but with a single bowler whose one ball has a video.
        ok("scorecard/get-summary-scorecard/301", summary(301, "[]").replaceFirst("\\}$", ", 'best_performances': {'bowling': ["
                + "{'player_id': 3, 'name': 'Cy', 'overs': '4', 'wickets': 2, 'inning': 1, 'ch_video_highlights': [" + ball(5, "1.2") + "]}]}}"));
        ScoreBoardActivity board = scoreboard(301, false);
        RecyclerView bowlers = board.findViewById(R.id.recyclerViewBowler);
        host.tap(bowlers, bowlers.getLayoutManager().findViewByPosition(0).findViewById(R.id.ivVideoPlay));
        Activity reel = host.next(3000);
        assertTrue(String.valueOf(reel), reel instanceof MatchHighlightVideoPlayerActivity);
    }

    /** A past match's Highlights tab lists the balls with video of the shown inning, the first playing; none: the empty state. */
    @Test
    public void highlightsTabPlaysFirstBall() throws Exception {
        // Writes a summary for both 301 and 302 with match_inning 1 and one inning for each team.
        // Only 301 gets highlights below.
        for (int id = 301; id <= 302; id++) {
            ok("scorecard/get-summary-scorecard/" + id, summary(id, "[]").replace("'match_id'", "'match_inning': 1, 'match_id'").replace("'innings': []}, 'team_b'", "'innings': [{'inning': 1, 'team_id': 11,"
                    + " 'team_name': 'Harare Hawks'}]}, 'team_b'").replace("'innings': []}, 'match_notes'", "'innings': [{'inning': 2, 'team_id': 13,"
                    + " 'team_name': 'Gweru Kings'}]}, 'match_notes'"));
        }
        // The highlights answer is an object holding a highlight_video array, not a bare list.
        ok("scorecard/get-highlights/301", "{'highlight_video': [" + ball(1, "0.4") + ", " + ball(2, "3.2") + "]}");
        ScoreBoardActivity board = scoreboard(301, false);
        // Selecting tab 7 fetches the highlights; the request must carry the summary's
        // match_inning, 1.
        board.tabLayoutScoreCard.getTabAt(7).select();
        host.idle(1000);
        assertTrue(server.lastCall("scorecard/get-highlights/301").query, server.lastCall("scorecard/get-highlights/301").query.contains("inning=1"));
        RecyclerView balls = board.highlightFragment.requireView().findViewById(R.id.recyclerViewHighlight);
        assertEquals(2, balls.getAdapter().getItemCount());
        assertEquals("http://localhost/b1.mp4", url(board.highlightFragment.getMVideoView()));   // the first ball plays at once
        fits(board);

        ScoreBoardActivity none = scoreboard(302, false);
        none.tabLayoutScoreCard.getTabAt(7).select();
        host.idle(1000);
        // 302 has no highlights file, so the tab shows its empty view.
        assertEquals(View.VISIBLE, none.highlightFragment.requireView().findViewById(R.id.viewEmpty).getVisibility());
        fits(none);
    }

    /** The videos screen (Explore, highlights) opens on its Shots: none, the empty state; two, a tap plays that shot, its score button opens its match. */
    @Test
    public void shotsTabPlaysTappedShot() throws Exception {
        // The HIGHLIGHTS content type opens Explore on its videos screen, whose Shots page is read
        // by shotsOf().
        Intent intent = new Intent(app(), ExploreHomeActivityKt.class).putExtra("Content Type", ExploreHomeActivityKt.ContentType.HIGHLIGHTS);
        // No shots answer has been written yet, so this first screen is empty.
        com.norvirex.norvirex.newsfeed.ShotsFragment shots = shotsOf(host.open(intent));
        assertEquals(View.VISIBLE, shots.requireView().findViewById(R.id.viewEmpty).getVisibility());
        fits(shots.requireActivity());
        // Written after the first screen loaded, so a second screen is opened to fetch it again.
        ok("shots/get-shots", "[{'id': 'sh1', 'match_id': 301, 'title': 'Cover drive', 'shot_url': 'http://localhost/s1.mp4'},"
                + " {'id': 'sh2', 'match_id': 302, 'title': 'Yorker', 'shot_url': 'http://localhost/s2.mp4'}]");
        Activity explore = host.open(intent);
        RecyclerView list = shotsOf(explore).requireView().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        fits(explore);
        swipeTo(list, 1);
        // The tap starts the player with a shared-element transition; the next two steps replace
        // it.
        tap(list, 1);
        // Robolectric cannot draw the shared-element exit transition: the list screen leaves the window, the player opens without it
        explore.getWindowManager().removeViewImmediate(explore.getWindow().getDecorView());
        // Opens the started intent by hand, copied, since the transition could not run.
        Activity player = host.open(new Intent(shadowOf(app()).getNextStartedActivity()));
        assertTrue(String.valueOf(player), player instanceof com.norvirex.norvirex.shots.ShotsPlayerActivity);
        host.idle(1000);
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child.
        RecyclerView pages = (RecyclerView) ((androidx.viewpager2.widget.ViewPager2) player.findViewById(R.id.viewPager)).getChildAt(0);
        fits(player);
        // Page 1 is the second shot, of match 302; its score button must open that match's
        // scorecard.
        pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvScore).performClick();
        Intent card = shadowOf(app()).getNextStartedActivity();
        assertEquals(ScoreBoardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(302, card.getIntExtra("match_id", 0));
    }

    private com.norvirex.norvirex.newsfeed.ShotsFragment shotsOf(Activity screen) {
        // Waits for the videos screen to load before reading its fragment.
        host.idle(1500);
        return ((com.norvirex.norvirex.newsfeed.HomeVideosFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("HomeVideosFragment")).getShotsFragment();
    }

    /** A player's highlights (as the feed's Highlights tab opens them): the first plays, a tapped one next, the scorecard button opens its match; none: nothing shown. */
    @Test
    public void playerHighlightsPlayAndOpenScorecard() throws Exception {
        NorviRex.getInstance().savePremiumFeaturesSettings(new com.google.gson.Gson().fromJson("{'ch_highlight_free_video_count': 3}",
                com.norvirex.norvirex.model.PremiumFeaturesSettings.class));
        // Path 22/502 is the playerId and match_id extras used below; a second screen with match
        // 503 finds no file.
        ok("highlights/get-match-highlights/22/502", "[{'match_id': 502, 'ball': '1.1', 'type': 'W', 'video_url': 'http://localhost/h1.mp4',"
                + " 'summary': 'Hat-trick'}, {'match_id': 502, 'ball': '1.2', 'type': '4', 'video_url': 'http://localhost/h2.mp4'}]");
        // Shared base intent: each open copies it and adds its own match_id.
        Intent watch = new Intent(app(), PlayerHighlightVideosActivity.class).putExtra("playerId", 22).putExtra("extra_from_watch", true)
                .putExtra("extra_from_scource", "highlights_watch").putExtra("extra_tyep", "all");
        PlayerHighlightVideosActivity player = (PlayerHighlightVideosActivity) host.open(new Intent(watch).putExtra("match_id", 502));
        host.idle(1500);
        // The extra_tyep value "all" is sent as the type query parameter.
        assertTrue(server.lastCall("highlights/get-match-highlights/22/502").query.contains("type=all"));
        RecyclerView balls = player.binding.recyclerviewBallVideos;
        assertEquals(2, balls.getAdapter().getItemCount());
        assertEquals("http://localhost/h1.mp4", url(player.binding.mVideoView));
        fits(player);
        ((View) balls.getParent().getParent()).scrollTo(0, balls.getBottom());   // the user scrolls what lies under the video to the balls
        // Brings row 1 into the laid-out set so its position can be read.
        swipeTo(balls, 1);
        View ball = balls.getLayoutManager().findViewByPosition(1);
        int[] at = new int[2], video = new int[2];
        ball.getLocationInWindow(at);
        player.binding.mVideoView.getLocationInWindow(video);
        // Compares window positions: the ball's top must be at or below the video's bottom edge.
        assertTrue(TestData.onScreen(ball) && at[1] >= video[1] + player.binding.mVideoView.getHeight());   // not under the video
        tap(balls, 1);
        host.idle(300);
        assertEquals("http://localhost/h2.mp4", url(player.binding.mVideoView));
        // The scorecard button opens the match of the highlights shown, 502.
        player.binding.ivScoreCard.performClick();
        Intent card = shadowOf(app()).getNextStartedActivity();
        assertEquals(ScoreBoardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(502, card.getIntExtra("match_id", 0));

        PlayerHighlightVideosActivity none = (PlayerHighlightVideosActivity) host.open(new Intent(watch).putExtra("match_id", 503));
        host.idle(1500);
        // With no answer, no adapter is set and the video view gets no URL.
        assertTrue(none.binding.recyclerviewBallVideos.getAdapter() == null && url(none.binding.mVideoView) == null);
        fits(none);
    }

    /** A real broker (Debian's mosquitto) at the address the app was given (norvirex.mqtt.url). */
    private Process broker() throws Exception {
        // The broker listens on the port of the URL the app connects to, so the app's own client
        // reaches it.
        int port = java.net.URI.create(app.api.ApiConstants.MQTT_MATCH_HOST).getPort();
        File conf = new File(tmp.getRoot(), "mosquitto.conf");
        // Listens on localhost only and lets clients connect without credentials. The user line
        // names the account running the test, so mosquitto runs as that account.
        java.nio.file.Files.write(conf.toPath(), ("listener " + port + " localhost\nallow_anonymous true\nuser "
                + System.getProperty("user.name") + "\n").getBytes("UTF-8"));
        // Output goes to a log in the temporary folder; destroying the process in the test's
        // finally block stops it.
        Process broker = new ProcessBuilder("mosquitto", "-c", conf.getPath()).redirectErrorStream(true)
                .redirectOutput(new File(tmp.getRoot(), "mosquitto.log")).start();
        // Gives the broker time to open its port before the publisher connects.
        Thread.sleep(500);
        return broker;
    }

    private static void publish(MqttClient client, String topic, String message) throws Exception {
        // QoS 1, not retained. A message sent before the app subscribes is not kept for it, which
        // is why the test waits for isMatchConnected before publishing.
        client.publish(topic, message.getBytes("UTF-8"), 1, false);
    }

    /**
     * Built with double quotes, so it can be published as-is and also passed through ok()
     * unchanged. The team summaries are "140/6" and "121/4", which the notification shows.
     */
    static String miniScore(String status, String summary) {
        return "{\"match_id\": 401, \"status\": \"" + status + "\", \"is_display_view\": 1, \"tournament_name\": \"Harare Cup\","
                + " \"overs\": 20, \"match_summary\": {\"summary\": \"" + summary + "\"}, \"match_notes\": [], \"commentary_with_extended_summary\": [],"
                + " \"team_a\": {\"id\": 11, \"name\": \"Harare Hawks\", \"summary\": \"140/6\", \"innings\": []},"
                + " \"team_b\": {\"id\": 12, \"name\": \"Bulawayo Bats\", \"summary\": \"121/4\", \"innings\": []}}";
    }

    /** A live scorecard follows the broker: mini scorecard, viewer count and scorecard tab of its match only; pinned, the score notification follows it, a swipe removes it. */
    @Test
    public void liveScorecardFollowsBrokerMessages() throws Exception {
        ok("scorecard/get-mini-scorecard/401", miniScore("live", "Hawks need 20 runs"));
        // Ace has 44 here; the message published later raises him to 51.
        ok("scorecard/get-scorecard/401", "{'team_a': {'name': 'Harare Hawks', 'innings': [" + inning(1, "Harare Hawks", "Ace", 44, "Bo", 30) + "]}, 'team_b': {'name': 'Bulawayo Bats', 'innings': []}}");
        Process broker = broker();
        // MemoryPersistence keeps the client's in-flight state off disk.
        MqttClient publisher = new MqttClient(app.api.ApiConstants.MQTT_MATCH_HOST, "test-publisher", new MemoryPersistence());
        try {
            publisher.connect();
            ScoreBoardActivity board = scoreboard(401, true);
            TextView result = board.findViewById(R.id.txtWinBy);
            assertEquals("Hawks need 20 runs", result.getText().toString());
            // Polls every 100 ms, up to 50 times (about 5 s), until the app's MQTT client has
            // connected.
            for (int i = 0; i < 50 && !NorviRex.getInstance().isMatchConnected(); i++) {
                host.idle(100);
            }
            host.idle(1000);

            // another match's score is not this screen's
            publish(publisher, "miniscorecard-402", "{\"data\": " + miniScore("live", "Lions need 3 runs") + "}");
            publish(publisher, "miniscorecard-401", "{\"data\": " + miniScore("live", "Hawks need 8 runs") + "}");
            publish(publisher, "viewercount-401", "{\"data\": \"57\"}");
            // Waits for the viewer count, the last of the three messages, before checking the
            // result line.
            for (int i = 0; i < 50 && !"57".equals(((TextView) board.findViewById(R.id.tvLiveViews)).getText().toString()); i++) {
                host.idle(100);
            }
            assertEquals("Hawks need 8 runs", result.getText().toString());
            assertEquals("57", ((TextView) board.findViewById(R.id.tvLiveViews)).getText().toString());
            assertTrue(TestData.onScreen(result) && TestData.onScreen(board.findViewById(R.id.tvLiveViews))); // the result and the viewers show as the summary opens
            fits(board);

            // the scorecard tab: Ace's 44, then the pushed 51
            board.tabLayoutScoreCard.getTabAt(2).select();
            host.idle(1500);
            assertTrue(ProgramHost.visibleTexts(board.teamScoreCardFragment.requireView()).contains("44"));
            // publish does not swap quotes the way ok() does, so this message is converted here
            // before sending.
            publish(publisher, "scorecard-401", ("{'data': {'team_a': {'name': 'Harare Hawks', 'innings': [" + inning(1, "Harare Hawks", "Ace", 51, "Bo", 30)
                    + "]}, 'team_b': {'name': 'Bulawayo Bats', 'innings': []}}}").replace('\'', '"'));
            // Waits up to about 5 s for the pushed innings to redraw.
            for (int i = 0; i < 50 && !ProgramHost.visibleTexts(board.teamScoreCardFragment.requireView()).contains("51"); i++) {
                host.idle(100);
            }
            assertTrue(ProgramHost.visibleTexts(board.teamScoreCardFragment.requireView()).toString(), ProgramHost.visibleTexts(board.teamScoreCardFragment.requireView()).contains("51"));
            RecyclerView batting = board.teamScoreCardFragment.requireView().findViewById(R.id.recycleBatting);
            assertTrue(TestData.onScreen(batting.getLayoutManager().findViewByPosition(0))); // the pushed innings is on screen
            fits(board);

            // pinned: the ongoing score notification of this match
            board.findViewById(R.id.tvPinScore).performClick();
            Intent pin = shadowOf(app()).getNextStartedService();
            assertEquals(MatchScoreNotificationService.class.getName(), pin.getComponent().getClassName());
            // Robolectric records started services without running them, so the service is built
            // and started with the captured intent (flags 0, start id 1).
            org.robolectric.Robolectric.buildService(MatchScoreNotificationService.class, pin).create().startCommand(0, 1);
            host.idle(500);
            android.app.NotificationManager bar = (android.app.NotificationManager) app().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
            // The service posts the notification under the match id, 401.
            android.app.Notification shown = shadowOf(bar).getNotification(401);
            assertNotNull(shown);
            // Checks the ongoing bit, which keeps the notification from being swiped without the
            // delete path.
            assertTrue((shown.flags & android.app.Notification.FLAG_ONGOING_EVENT) != 0);
            // Inflates the notification's RemoteViews into a throwaway layout so its texts can be
            // read.
            List<String> card = ProgramHost.visibleTexts(shown.contentView.apply(app(), new android.widget.FrameLayout(app())));
            assertTrue(card.toString(), card.containsAll(Arrays.asList("Harare Hawks", "140/6", "Bulawayo Bats", "121/4")));
            // a pushed score: the notification shows it, the striker in its expanded view
            publish(publisher, "matchnotification-401", "{\"data\": " + miniScore("live", "").replace("140/6", "146/6").replace("\"status\"",
                    "\"type\": 1, \"batsmen\": {\"sb\": {\"name\": \"Ace\", \"runs\": 51, \"balls\": 35}}, \"status\"") + "}");
            // Posting creates a new Notification object, so the loop waits until the object under
            // id 401 is no longer the one already read.
            for (int i = 0; i < 50 && shadowOf(bar).getNotification(401) == shown; i++) {
                host.idle(100);
            }
            shown = shadowOf(bar).getNotification(401);
            card = ProgramHost.visibleTexts(shown.bigContentView.apply(app(), new android.widget.FrameLayout(app())));
            // The striker shows in the expanded view as runs(balls): 51(35).
            assertTrue(card.toString(), card.containsAll(Arrays.asList("146/6", "Ace", "51(35)")));
            // a type-1 score whose bowlers hold only the non-striking one: the notification still follows
            publish(publisher, "matchnotification-401", "{\"data\": " + miniScore("live", "").replace("140/6", "150/6").replace("\"status\"",
                    "\"type\": 1, \"bowlers\": {\"nsb\": {\"name\": \"Dan\", \"overs\": \"3\", \"runs\": 24, \"wickets\": 1}}, \"status\"") + "}");
            for (int i = 0; i < 50 && shadowOf(bar).getNotification(401) == shown; i++) {
                host.idle(100);
            }
            shown = shadowOf(bar).getNotification(401);
            card = ProgramHost.visibleTexts(shown.bigContentView.apply(app(), new android.widget.FrameLayout(app())));
            assertTrue(card.toString(), card.contains("150/6"));
            // swiped away: NotificationActionReceiver removes it and stops the score service
            shown.deleteIntent.send();
            host.idle(300);
            assertEquals(null, shadowOf(bar).getNotification(401));
            // The swipe must also stop the score service, not only remove the notification.
            assertEquals(MatchScoreNotificationService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        } finally {
            // Runs even when an assert failed, so the broker process does not outlive the test and
            // keep its port bound.
            publisher.disconnect();
            broker.destroy();
        }
    }

    /** The photos tab lists the match's media; a photo opens the slideshow, a video the player; no media, the empty view. */
    @Test
    public void photosTabOpensSlideshowAndVideo() throws Exception {
        // Three media items: photos at positions 0 and 2, a video at position 1 with its own video
        // URL.
        ok("match/get-match-media/301", "["
                + "{'media_id': 1, 'media': 'http://localhost/p1.jpg', 'is_photo': 1, 'uploaded_by': 'Ace'},"
                + "{'media_id': 2, 'media': 'http://localhost/v1.jpg', 'video': 'http://localhost/v1.mp4', 'is_photo': 0},"
                + "{'media_id': 3, 'media': 'http://localhost/p2.jpg', 'is_photo': 1}]");
        ok("match/get-match-media/302", "[]");
        ScoreBoardActivity board = scoreboard(301, false);
        // Selecting tab 8 loads the media; the tab's fragment is read from the pager adapter's
        // list at the same index.
        board.tabLayoutScoreCard.getTabAt(8).select();
        host.idle(1000);
        View photos = board.pagerAdapter.getFragments().get(8).getView();
        RecyclerView list = photos.findViewById(R.id.rvTeams);
        fits(board);

        assertEquals(3, list.getAdapter().getItemCount());
        // the photos tab keeps each tile's media-type icon
        assertEquals(View.VISIBLE, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.imMedia).getVisibility());

        // Tapping the photo at position 2 opens the slideshow over all three items, at item 2.
        tap(list, 2);
        host.idle(500);
        // the slideshow over the match's media, at the tapped photo
        View slides = ((androidx.fragment.app.DialogFragment) board.getSupportFragmentManager().findFragmentByTag("slideshow")).requireView();
        ViewPager pager = slides.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        fits(board.getSupportFragmentManager().findFragmentByTag("slideshow"));
        // Removes the slideshow dialog at once so the video tile can be tapped.
        board.getSupportFragmentManager().beginTransaction().remove(board.getSupportFragmentManager().findFragmentByTag("slideshow")).commitNow();
        tap(list, 1);
        Activity player = host.next(3000);
        assertTrue(String.valueOf(player), player instanceof VideoStreamingActivity);
        host.idle(500);
        // The Robolectric shadow records the URI the VideoView was given.
        assertEquals("http://localhost/v1.mp4", shadowOf((android.widget.VideoView) player.findViewById(R.id.VideoView)).getVideoURIString());
        fits(player);

        ScoreBoardActivity empty = scoreboard(302, false);
        empty.tabLayoutScoreCard.getTabAt(8).select();
        host.idle(1000);
        View none = empty.pagerAdapter.getFragments().get(8).getView();
        assertEquals(View.VISIBLE, none.findViewById(R.id.viewEmpty).getVisibility());
        fits(empty);
    }

    /** A streamer taps a live match, the resume popup's streaming choice opens that match's streaming options: score ticker landing; YouTube link: a bad link is refused, a good one posted. */
    @Test
    public void streamingOptionsLinkYoutubeVideo() throws Exception {
        // Answers the check the app makes before letting the user work on the match.
        ok("match/check-user-can-start-match", "{'is_streamer': 1}");
        ok("youtube/get-live-streaming-options-data/401", "["
                + "{'title': 'Score ticker', 'type': 'SCORE_TICKER'}, {'title': 'Link a YouTube video', 'type': 'YOUTUBE_LINK'}]");
        ok("team/get-match-team-players/401", "{'team_a': {'name': 'Harare Hawks'},"
                + " 'team_b': {'name': 'Bulawayo Bats'}}");
        ok("youtube/obsticker/get-ticker-streaming-landing-data/401", "{'title':"
                + " 'Your score on your stream', 'description': 'A ticker for OBS', 'cards': [], 'get_ticker_button_text': 'Get ticker',"
                + " 'tell_more_section': {'title': 'How', 'description': 'Add it to OBS'}, 'help_section': {'title': 'Help',"
                + " 'description': 'Call us'}, 'plan_section': {'title': 'Plans', 'description': 'Per match'}}");
        ok("match/set-match-social-media-streaming-url", "{'message': 'Linked'}");
        AssociationMainActivity dashboard = dashboard();
        // Taps the first live row, match 401, which here opens the resume popup rather than the
        // scorecard.
        tap(list(matchesPage(dashboard), 0), 0);
        host.idle(1000);
        // The popup is the last fragment the dashboard's manager holds.
        Fragment popup = dashboard.getSupportFragmentManager().getFragments().get(dashboard.getSupportFragmentManager().getFragments().size() - 1);
        assertTrue(String.valueOf(popup), popup instanceof app.fragments.ResumeOptionDialog);
        fits(popup);
        ((androidx.fragment.app.DialogFragment) popup).getDialog().findViewById(R.id.btnDone).performClick();
        Activity options = host.next(3000);
        assertTrue(String.valueOf(options), options instanceof LiveStreamingOptionSelectionActivityKt);
        assertEquals(401, options.getIntent().getIntExtra("match_id", 0));
        host.idle(1500);
        RecyclerView list = options.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        fits(options);
        // the score ticker option: its landing for this match
        tap(list, 0);
        // The score ticker option opens its landing page, fed by the landing-data answer for 401.
        Activity ticker = host.next(3000);
        assertTrue(String.valueOf(ticker), ticker instanceof ScoreTickerLandingActivityKt);
        host.idle(1500);
        assertTrue(ProgramHost.visibleTexts(ticker).contains("Your score on your stream"));
        assertTrue(TestData.onScreen(ticker.findViewById(R.id.tvMainTitle)));
        fits(ticker);

        // The options screen stays open underneath, so its list can be tapped again for the second
        // option.
        tap(list, 1);
        Activity link = host.next(3000);
        assertTrue(String.valueOf(link), link instanceof MapStreamingVideoLinkWithMatchActivityKt);
        host.idle(1500);
        // The team names come from the match-team-players answer.
        assertTrue(ProgramHost.visibleTexts(link).contains("Bulawayo Bats"));
        fits(link);

        android.widget.EditText url = link.findViewById(R.id.edtYoutubeLink);
        url.setText("not a link");
        // Text that is not a link must be refused without a request.
        link.findViewById(R.id.btnAdd).performClick();
        host.idle(500);
        assertEquals(null, server.lastCall("match/set-match-social-media-streaming-url"));
        // Picks YouTube as the link's type; the request body then carries url_type youtube.
        link.findViewById(R.id.rbYoutube).performClick();
        url.setText("https://www.youtube.com/watch?v=abc123");
        link.findViewById(R.id.btnAdd).performClick();
        host.idle(1500);
        // The body is the JSON the server logged, checked for the match id, the type and the video
        // id.
        String body = server.lastCall("match/set-match-social-media-streaming-url").body;
        assertTrue(body, body.contains("\"match_id\":401") && body.contains("\"url_type\":\"youtube\"") && body.contains("abc123"));
    }

    /** A tournament's Sponsors tab (as the tournament list opens it): sponsors under their headers, one opens its card; none: the empty state. */
    @Test
    public void tournamentSponsorsTabListsSponsors() throws Exception {
        // The server holds each answer back 150 ms; the long idles after each open leave room for
        // this.
        server.delayAnswers(150);
        for (int id = 5; id <= 6; id++) {
            // Detail answers for both tournaments, 5 and 6, since each screen loads its detail
            // first.
            ok("tournament/get-tournament-detail/" + id, "{'tournament_id': " + id + ", 'name': 'Harare Cup'}");
        }
        // Two sponsor groups of one sponsor each give four rows: header, sponsor, header, sponsor.
        // That is why "Media partners" is at position 2 and a sponsor at position 1.
        ok("tournament/get-tournament-sponsor-detail/5", "[{'key': 'Gold sponsors', 'values':"
                + " [{'sponsor_id': 1, 'logo': 'http://localhost/a.png', 'description': 'Bats and balls', 'is_published': 1}]},"
                + " {'key': 'Media partners', 'values': [{'sponsor_id': 2, 'logo': 'http://localhost/b.png', 'is_published': 1}]}]");
        ok("tournament/get-tournament-sponsor-detail/6", "[]");
        Intent intent = new Intent(app(), TournamentMatchesActivity.class);
        TournamentMatchesActivity cup = (TournamentMatchesActivity) host.open(new Intent(intent).putExtra("tournamentId", 5));
        // Switches the screen to its sponsors tab by that tab's name.
        cup.selectTabByName("sponsered");
        host.idle(2500);
        View tab = cup.sponsorsFragment.getView();
        RecyclerView list = tab.findViewById(R.id.rvSponsor);
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(ProgramHost.visibleTexts(list).toString(), ProgramHost.visibleTexts(list).contains("Gold sponsors"));
        fits(cup);
        swipeTo(list, 2);
        assertTrue(ProgramHost.visibleTexts(list).toString(), ProgramHost.visibleTexts(list).contains("Media partners"));
        swipeTo(list, 1);
        // A sponsor row hides its txtSponsors line when it would be empty.
        assertEquals(View.GONE, list.getLayoutManager().findViewByPosition(1).findViewById(R.id.txtSponsors).getVisibility());   // no empty line in a sponsor row
        // Tapping a sponsor opens its card as a dialog fragment tagged fragment_alert.
        tap(list, 1);
        host.idle(500);
        assertNotNull(cup.getSupportFragmentManager().findFragmentByTag("fragment_alert"));
        fits(cup.getSupportFragmentManager().findFragmentByTag("fragment_alert"));

        // Add sponsor: refused without a logo; with a picked logo and a tag line, sent, and the tab loads again
        ok("tournament/sponsor/add-tournament-sponsor", "{}");
        tab.findViewById(R.id.btnAddSponsor).performClick();
        Activity add = host.next(3000);
        assertTrue(String.valueOf(add), add instanceof com.norvirex.norvirex.tournament.AddTournamentSponsorActivityKt);
        fits(add);
        ((TextView) add.findViewById(R.id.etTagLine)).setText("Bats and balls since 1990");
        add.findViewById(R.id.btnAdd).performClick();
        host.idle(500);
        assertEquals(null, server.lastCall("tournament/sponsor/add-tournament-sponsor"));
        // Writes a real 40 × 40 PNG into the temporary folder, so the picked file decodes into a
        // bitmap.
        File logo = new File(tmp.getRoot(), "logo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(logo)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        add.findViewById(R.id.tvAddPhoto).performClick();
        // Takes the picker intent the screen asked for, then answers it with the file's URI as if
        // the user had picked it.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(logo)));
        // Preview: the banner made of the logo and tag line, in its dialog
        add.findViewById(R.id.tvPreview).performClick();
        host.idle(300);
        View preview = ((androidx.fragment.app.DialogFragment) ((FragmentActivity) add).getSupportFragmentManager().findFragmentByTag("sponsor_preview")).requireView();
        android.graphics.drawable.Drawable banner = ((android.widget.ImageView) preview.findViewById(R.id.ivBanner)).getDrawable();
        // The preview must hold a decoded bitmap of nonzero width made from the logo.
        assertTrue(String.valueOf(banner), banner instanceof android.graphics.drawable.BitmapDrawable && ((android.graphics.drawable.BitmapDrawable) banner).getBitmap().getWidth() > 0);
        assertEquals("Bats and balls since 1990", ((TextView) add.findViewById(R.id.tvSponsorTagLine)).getText().toString());
        fits(((FragmentActivity) add).getSupportFragmentManager().findFragmentByTag("sponsor_preview"));
        add.findViewById(R.id.btnAdd).performClick();
        host.idle(1500);
        String body = server.lastCall("tournament/sponsor/add-tournament-sponsor").body;
        assertTrue(body, body.contains("Bats and balls since 1990") && add.isFinishing());
        // Marks the request-log size, so only requests made after the result count.
        int loads = server.calls().size();
        // Returns OK to the tournament screen, which must reload sponsors for tournament 5.
        shadowOf(cup).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        host.idle(1000);
        assertTrue(server.calls().subList(loads, server.calls().size()).toString().contains("get-tournament-sponsor-detail/5"));

        // Tournament 6's "[]" gives the sponsors tab's empty view.
        TournamentMatchesActivity none = (TournamentMatchesActivity) host.open(new Intent(intent).putExtra("tournamentId", 6));
        host.idle(2500);
        assertEquals(View.VISIBLE, none.sponsorsFragment.getView().findViewById(R.id.viewEmpty).getVisibility());
        fits(none);
        // A reply with no sponsor array at all: the same empty state, no crash
        TestData.write(data, "tournament/get-tournament-sponsor-detail/6", "{\"status\": true}");
        TournamentMatchesActivity bare = (TournamentMatchesActivity) host.open(new Intent(intent).putExtra("tournamentId", 6));
        host.idle(2500);
        assertEquals(View.VISIBLE, bare.sponsorsFragment.getView().findViewById(R.id.viewEmpty).getVisibility());
    }

    /** A swipe along a list to the given row: the list brings it on screen and lays itself out. */
    private void swipeTo(RecyclerView list, int position) {
        // scrollToPosition only asks for the scroll; the idle lets the list lay out, so the row's
        // view exists for findViewByPosition.
        list.scrollToPosition(position);
        host.idle(100);
    }

    /** Adding a match's live streamer (as the match officials screen opens it): an empty search refused; two found, one removed, Done returns the other. */
    @Test
    public void liveStreamerSearchReturnsChosenOne() throws Exception {
        // The request path carries the number typed into the box; both results share that number.
        ok("match/search-match-official/5/mobile/9876500001", "[{'match_official_id': 31, 'name': 'Tino Streams', 'primary_number': '9876500001'},"
                + " {'match_official_id': 32, 'name': 'Rudo Live', 'primary_number': '9876500001'}]");
        Activity search = host.open(new Intent(app(), com.norvirex.norvirex.search.SearchLiveStreamerActivity.class).putExtra("official_type", 7)
                .putExtra("match_id", 401).putExtra("extra_ground_id", 3).putExtra("match_official_id", 0));
        // With an empty number box, Find must not send a search.
        search.findViewById(R.id.btnFind).performClick();
        host.idle(500);
        assertEquals(null, server.lastCall("match/search-match-official"));
        ((TextView) search.findViewById(R.id.edtNumber)).setText("9876500001");
        search.findViewById(R.id.btnFind).performClick();
        host.idle(1500);
        RecyclerView found = search.findViewById(R.id.rvPlayerList);
        assertEquals(2, found.getAdapter().getItemCount());
        fits(search);
        // Removes the first result, so Done returns the second, official id 32.
        host.tap(found, found.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvRemove));
        search.findViewById(R.id.btnAddAll).performClick();
        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals(401, result.getIntExtra("match_id", 0));
        // The chosen official comes back as a Parcelable MatchOfficials under selected_official.
        assertEquals(32, ((com.norvirex.norvirex.model.MatchOfficials) result.getParcelableExtra("selected_official")).getMatchOfficialId());
    }

    /** Score ticker themes (opened as after a ticker purchase): a theme starts the ticker and shares its link; a match with none says so. */
    @Test
    public void tickerThemeStartsTickerAndSharesLink() throws Exception {
        // Two themes for 401, an empty list for 402.
        ok("youtube/obsticker/get-ticker-streaming-theme-data/401", "[{'ticker_id': 1, 'name': 'Classic',"
                + " 'url': 'http://localhost/t/1'}, {'ticker_id': 2, 'name': 'Night', 'url': 'http://localhost/t/2'}]");
        ok("youtube/obsticker/get-ticker-streaming-theme-data/402", "[]");
        ok("youtube/obsticker/start-ticker-streaming", "{}");
        Intent intent = new Intent(app(), ScoreTickerThemeSelectionActivityKt.class).putExtra("afterPaymentScreen", 1);
        Activity themes = host.open(new Intent(intent).putExtra("match_id", 401));
        host.idle(1500);
        RecyclerView list = themes.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(ProgramHost.visibleTexts(list).contains("Night"));
        fits(themes);
        // Tapping the Night theme posts a start request with match 401 and ticker 2, then shares
        // that theme's URL.
        tap(list, 1);
        host.idle(1500);
        String body = server.lastCall("youtube/obsticker/start-ticker-streaming").body;
        assertTrue(body, body.contains("\"match_id\":401") && body.contains("\"ticker_id\":2"));
        Intent share = shadowOf(app()).getNextStartedActivity();
        // The share goes through a chooser, which carries the real share intent in EXTRA_INTENT;
        // its text is the theme's URL.
        assertEquals("http://localhost/t/2", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        Activity none = host.open(new Intent(intent).putExtra("match_id", 402));
        host.idle(1500);
        // An empty theme list shows the no_data string.
        assertEquals(none.getString(R.string.no_data), ((TextView) none.findViewById(R.id.tvEmpty)).getText().toString());
        fits(none);
    }

    /** A premium feature's page (as a news feed premium card opens it) shows the server's page; one without a page stays empty. */
    @Test
    public void premiumFeaturePageShowsServerPage() throws Exception {
        ok("staticcontent/get-super-sponsor-page-data", "{'title': 'Super sponsor',"
                + " 'sub_title': 'Your brand on every scorecard', 'description': 'Shown in all matches'}");
        Intent card = new Intent(app(), PremiumFeatureActivity.class);
        // The feature type extra chooses the page-data request: SUPER_SPONSOR reads
        // get-super-sponsor-page-data.
        Activity sponsor = host.open(new Intent(card).putExtra("PREMIUM_FEATURE_TYPE", "SUPER_SPONSOR"));
        host.idle(1500);
        assertNotNull(server.lastCall("staticcontent/get-super-sponsor-page-data"));
        List<String> texts = ProgramHost.visibleTexts(sponsor);
        assertTrue(texts.toString(), texts.contains("Your brand on every scorecard") && texts.contains("Shown in all matches"));
        fits(sponsor);

        // no page for this feature on the server: nothing shown
        Activity promote = host.open(new Intent(card).putExtra("PREMIUM_FEATURE_TYPE", "POWER_PROMOTE"));
        host.idle(1500);
        assertNotNull(server.lastCall("staticcontent/get-power-promote-page-data"));
        // With no page, the main content stays hidden.
        assertEquals(View.GONE, promote.findViewById(R.id.lnrMainContent).getVisibility());
        fits(promote);
    }

    /** The premium features landing (as the news feed opens it): a tournament card opens its feature page. */
    @Test
    public void premiumLandingOpensFeaturePage() throws Exception {
        // Two sections, of players and of tournaments. The tournaments section's title and cards
        // fill the bottom title and the second pager.
        ok("staticcontent/get-premium-feature-landing-screen-data", "["
                + "{'title': 'For players', 'cards': [{'type': 'PRO', 'media': ''}, {'type': 'LIVE_STREAM', 'media': ''}],"
                + " 'contact_us_section': {}},"
                + "{'title': 'For tournaments', 'cards': [{'type': 'SUPER_SPONSOR', 'media': ''}, {'type': 'POWER_PROMOTE', 'media': ''}]}]");
        ok("staticcontent/get-super-sponsor-page-data", "{'title': 'Super sponsor',"
                + " 'sub_title': 'Your brand on every scorecard', 'description': 'Shown in all matches'}");
        Activity landing = host.open(new Intent(app(), PremiumFeatureLandingActivity.class));
        host.idle(1500);
        assertEquals("For tournaments", ((TextView) landing.findViewById(R.id.tvBottomTitle)).getText().toString());
        ViewPager cards = landing.findViewById(R.id.viewPageForTournament);
        assertEquals(2, cards.getAdapter().getCount());
        fits(landing);

        // The pager's first child is the SUPER_SPONSOR card; its header opens that feature's page.
        cards.getChildAt(0).findViewById(R.id.card_header).performClick();
        Activity sponsor = host.next(3000);
        assertTrue(String.valueOf(sponsor), sponsor instanceof PremiumFeatureActivity);
        host.idle(1500);
        assertTrue(ProgramHost.visibleTexts(sponsor).contains("Your brand on every scorecard"));
        fits(sponsor);
    }

    /** Writes the stand-in's error answer {"status": false, "error": {code, message}} for a request path. */
    private void fail(String path, int code, String message) throws Exception {
        // Writes an error answer carrying code, title and message. The message goes into the JSON
        // unescaped, so it must not contain a double quote.
        TestData.write(data, path, "{\"status\": false, \"error\": {\"code\": " + code + ", \"title\": \"Error\", \"message\": \"" + message + "\"}}");
    }

    /** A past match's summary with one inning of each team (Hawks, then Kings). */
    static String summaryWithInnings(int id) {
        // Each replace relies on what follows the innings array: the one before ", 'team_b'" is
        // team A's (inning 1, team 11), the one before ", 'match_notes'" is team B's (inning 2,
        // team 13). The status 'past' and match_inning 1 are spliced in before match_id.
        return summary(id, "[]").replace("'match_id'", "'status': 'past', 'match_inning': 1, 'match_id'").replace("'innings': []}, 'team_b'",
                "'innings': [{'inning': 1, 'team_id': 11, 'team_name': 'Harare Hawks'}]}, 'team_b'").replace("'innings': []}, 'match_notes'",
                "'innings': [{'inning': 2, 'team_id': 13, 'team_name': 'Gweru Kings'}]}, 'match_notes'");
    }

    /** A past summary's Full commentary opens the commentary tab: the balls of the last inning, one plays its video; the Wickets and Overs types; none: its message. */
    @Test
    public void commentaryTabListsBallsAndFilters() throws Exception {
        ok("scorecard/get-summary-scorecard/301", summaryWithInnings(301));
        ok("scorecard/get-summary-scorecard/302", summaryWithInnings(302));
        // Two balls of the last inning; only the first has a video, so only a tap on it opens a
        // player.
        ok("scorecard/get-commentary/301", "{'commentary_with_extended_summary': ["
                + "{'item_type': 11, 'ball': '19.6', 'run': 4, 'is_boundry': 1, 'commentry': 'Dan to Cy, FOUR', 'video_url': 'http://localhost/c1.mp4'},"
                + "{'item_type': 11, 'ball': '19.5', 'run': 1, 'commentry': 'Dan to Eli, one run'}]}");
        // The Overs view's rows, newest over first; "Ov 20" is checked later.
        ok("scorecard/get-over-commentary/301", "[{'over': 20, 'runs': 9, 'commentary': '4 1 1 2 0 1'}, {'over': 19, 'runs': 6, 'commentary': '1 1 1 1 1 1'}]");
        ok("scorecard/get-commentary/302", "{'commentary_with_extended_summary': []}");
        ScoreBoardActivity board = scoreboard(301, false);
        board.summaryFragment.btnFullCommentary.performClick();
        host.idle(2000);
        // Full commentary moves the scoreboard's pager to index 2.
        assertEquals(2, board.viewPager.getCurrentItem());
        String query = server.lastCall("scorecard/get-commentary/301").query;
        // The request names the last inning: team B (13), inning 2, both taken from
        // summaryWithInnings.
        assertTrue(query, query.contains("teamId=13") && query.contains("inning=2"));
        View tab = board.commentaryFragment.scoreFragment.requireView();
        RecyclerView balls = tab.findViewById(R.id.recyclerView);
        assertEquals(2, balls.getAdapter().getItemCount());
        swipeTo(balls, 1);
        assertTrue(ProgramHost.visibleTexts(balls).toString(), ProgramHost.visibleTexts(balls).contains("Dan to Eli, one run"));
        swipeTo(balls, 0);
        assertTrue(TestData.onScreen(balls.getLayoutManager().findViewByPosition(0)));
        fits(board);
        tap(balls, 0);
        Activity player = host.next(3000);
        assertTrue(String.valueOf(player), player instanceof VideoStreamingActivity);
        // The ball's video URL goes to VideoStreamingActivity as extra_video_url.
        assertEquals("http://localhost/c1.mp4", player.getIntent().getStringExtra("extra_video_url"));

        // the commentary types, as the spinner names them
        android.widget.Spinner types = board.findViewById(R.id.spinnerCommentaryType);
        List<String> names = new java.util.ArrayList<>();
        // Reads the type names from the spinner, so selections go by name and not by a fixed
        // index.
        for (int i = 0; i < types.getAdapter().getCount(); i++) names.add(String.valueOf(types.getAdapter().getItem(i)));
        types.setSelection(names.indexOf("Wickets"));
        host.idle(1000);
        query = server.lastCall("scorecard/get-commentary/301").query;
        // The Wickets type sends wickets=1 and no boundaries parameter.
        assertTrue(query, query.contains("wickets=1") && !query.contains("boundaries"));
        types.setSelection(names.indexOf("Overs"));
        host.idle(1000);
        // The Overs type uses its own path of match, team and inning: 301, 13, 2.
        assertNotNull(server.lastCall("scorecard/get-over-commentary/301/13/2"));
        assertEquals(2, balls.getAdapter().getItemCount());
        assertTrue(ProgramHost.visibleTexts(balls).toString(), ProgramHost.visibleTexts(balls).contains("Ov 20"));
        fits(board);

        ScoreBoardActivity none = scoreboard(302, false);
        none.summaryFragment.btnFullCommentary.performClick();
        host.idle(2000);
        View empty = none.commentaryFragment.scoreFragment.requireView();
        // An empty commentary array shows the error_no_commentary_data message.
        assertEquals(none.getString(R.string.error_no_commentary_data), ((TextView) empty.findViewById(R.id.tvTitle)).getText().toString());
        fits(none);
    }

    /** A live summary's commentary: play on a ball with two videos gives the player each of them; the ball's row keeps its own. */
    @Test
    public void commentaryBallWithTwoVideosPlaysEach() throws Exception {
        NorviRex.getInstance().saveYourAppConfig(new com.google.gson.Gson().fromJson("{'is_having_livestream': 1}",
                com.norvirex.norvirex.model.YourAppConfig.class));   // as the dashboard stores it and the premium settings
        NorviRex.getInstance().savePremiumFeaturesSettings(new com.google.gson.Gson().fromJson("{'ch_highlight_free_video_count': 3}",
                com.norvirex.norvirex.model.PremiumFeaturesSettings.class));
        // Replaces the empty commentary array with one ball carrying both a single video_url and a
        // two-item videos_url. ok() then turns the single quotes inside the replacement into
        // double quotes.
        ok("scorecard/get-mini-scorecard/401", miniScore("live", "Hawks need 20 runs").replace("\"commentary_with_extended_summary\": []",
                "'commentary_with_extended_summary': [{'item_type': 11, 'ball_id': 7, 'ball': '0.3', 'commentry': 'Dan to Ace, SIX',"
                        + " 'video_url': 'http://localhost/v1.mp4', 'videos_url': ['http://localhost/v1.mp4', 'http://localhost/v2.mp4']}]"));
        ScoreBoardActivity board = scoreboard(401, true);
        RecyclerView balls = board.summaryFragment.commentaryRecyclerView;
        host.tap(balls, balls.getLayoutManager().findViewByPosition(0).findViewById(R.id.ivPlay));
        Activity player = host.next(3000);
        assertTrue(String.valueOf(player), player instanceof MatchHighlightVideoPlayerActivity);
        List<String> played = new java.util.ArrayList<>();
        // The player's reel is the static ballList; there must be one entry for each of the two
        // URLs.
        for (com.norvirex.norvirex.model.CommentaryModel ball : MatchHighlightVideoPlayerActivity.ballList) played.add(ball.getVideoUrl());
        assertTrue(played.toString(), played.size() == 2 && played.containsAll(Arrays.asList("http://localhost/v1.mp4", "http://localhost/v2.mp4")));
        // Building the reel must leave the row's own model on its first URL.
        assertEquals("http://localhost/v1.mp4", ((com.norvirex.norvirex.model.CommentaryModel) ((BaseQuickAdapter) balls.getAdapter()).getData().get(0)).getVideoUrl());
    }

    /** A past match's Awards tab shows its heroes; a Like is sent and its count shown; a match without heroes says so. */
    @Test
    public void awardsTabShowsHeroesAndLikes() throws Exception {
        // All three heroes in order: player of the match, best batsman (Cy, player 3), best
        // bowler.
        ok("match/get-match-heroes/301", "{"
                + "'player_of_the_match': {'player_id': 1, 'player_name': 'Ace', 'team_name': 'Harare Hawks', 'run_scored': 45, 'ball_faced': 30},"
                + "'best_batsman': {'player_id': 3, 'player_name': 'Cy', 'team_name': 'Gweru Kings', 'run_scored': 50, 'ball_faced': 31},"
                + "'best_bowler': {'player_id': 5, 'player_name': 'Dan', 'team_name': 'Harare Hawks', 'overs': '4', 'runs': 30, 'wickets': 2}}");
        ok("match/get-match-heroes/302", "{}");
        // The Like answer: total_endorse_count 5 becomes the button's "LIKE (5)".
        ok("player/endorse-player", "{'total_endorse_count': 5, 'is_loggedin_endorse': 1}");
        ScoreBoardActivity board = scoreboard(301, false);
        // Tab 4 is the awards tab; its heroes list is inside a child fragment.
        board.tabLayoutScoreCard.getTabAt(4).select();
        host.idle(1500);
        RecyclerView heroes = child(board.matchHeroesFragment, com.norvirex.norvirex.scorecard.HeroesFragmentChild.class).requireView().findViewById(R.id.recyclerView);
        assertEquals(3, heroes.getAdapter().getItemCount());
        assertTrue(ProgramHost.visibleTexts(heroes).toString(), ProgramHost.visibleTexts(heroes).contains("Ace"));
        swipeTo(heroes, 1);
        assertTrue(ProgramHost.visibleTexts(heroes).toString(), ProgramHost.visibleTexts(heroes).contains("Cy"));
        assertTrue(TestData.onScreen(heroes.getLayoutManager().findViewByPosition(1)));
        fits(board);

        // Likes the card at position 1, the best batsman. The body carries match 301 and type "2".
        host.tap(heroes, heroes.getLayoutManager().findViewByPosition(1).findViewById(R.id.layEndorseRaw));
        host.idle(1000);
        String body = server.lastCall("player/endorse-player").body;
        assertTrue(body, body.contains("301") && body.contains("\"2\""));
        assertEquals("LIKE (5)", ((TextView) heroes.getLayoutManager().findViewByPosition(1).findViewById(R.id.btnEndorseRaw)).getText().toString());

        // no player of the match: the first card is the best batter's, its Like is sent as a best batter's ("2")
        ok("match/get-match-heroes/303", "{"
                + "'best_batsman': {'player_id': 3, 'player_name': 'Cy', 'team_name': 'Gweru Kings', 'run_scored': 50, 'ball_faced': 31},"
                + "'best_bowler': {'player_id': 5, 'player_name': 'Dan', 'team_name': 'Harare Hawks', 'overs': '4', 'runs': 30, 'wickets': 2}}");
        // 303 has no player of the match, so its first card is the best batsman's.
        ScoreBoardActivity two = scoreboard(303, false);
        two.tabLayoutScoreCard.getTabAt(4).select();
        host.idle(1500);
        RecyclerView twoHeroes = child(two.matchHeroesFragment, com.norvirex.norvirex.scorecard.HeroesFragmentChild.class).requireView().findViewById(R.id.recyclerView);
        assertEquals(2, twoHeroes.getAdapter().getItemCount());
        View batter = twoHeroes.getLayoutManager().findViewByPosition(0);
        assertTrue(ProgramHost.visibleTexts(batter).toString(), ProgramHost.visibleTexts(batter).contains("Cy"));
        host.tap(twoHeroes, batter.findViewById(R.id.layEndorseRaw));
        host.idle(1000);
        body = server.lastCall("player/endorse-player").body;
        // The Like still goes out as type "2" to Cy's player id, 3.
        assertTrue(body, body.contains("303") && body.contains("\"type\":\"2\"") && body.contains("\"to_user_id\":3"));

        // 302's heroes answer is "{}", which gives the match_heroes_mesg empty state.
        ScoreBoardActivity none = scoreboard(302, false);
        none.tabLayoutScoreCard.getTabAt(4).select();
        host.idle(1500);
        View child = child(none.matchHeroesFragment, com.norvirex.norvirex.scorecard.HeroesFragmentChild.class).requireView();
        assertEquals(View.VISIBLE, child.findViewById(R.id.viewEmpty).getVisibility());
        assertEquals(none.getString(R.string.match_heroes_mesg), ((TextView) child.findViewById(R.id.tvTitle)).getText().toString());
        fits(none);
    }

    /** The MVP tab ranks the match's players, a row opens its details; not yet worked out: the server's message, which links to its help. */
    @Test
    public void mvpTabRanksPlayers() throws Exception {
        // Two ranked players with totals as strings; the first row shows "9.5".
        ok("mvp/get-match-player-mvp/301", "[{'player_id': 1, 'name': 'Ace', 'rank': 1, 'team_name': 'Harare Hawks', 'total': '9.5', 'is_player_pro': 0,"
                + " 'batting': '6.5', 'bowling': '2', 'fielding': '1'}, {'player_id': 5, 'name': 'Dan', 'rank': 2, 'team_name': 'Harare Hawks',"
                + " 'total': '7', 'is_player_pro': 0, 'batting': '0', 'bowling': '7', 'fielding': '0'}]");
        // Error written by hand because it carries a help_link field, which fail() does not write.
        TestData.write(data, "mvp/get-match-player-mvp/302", "{\"status\": false, \"error\": {\"code\": 404, \"message\": \"MVP is worked out after the match\","
                + " \"help_link\": \"http://localhost/mvp-help\"}}");
        ScoreBoardActivity board = scoreboard(301, false);
        board.tabLayoutScoreCard.getTabAt(6).select();
        host.idle(1500);
        RecyclerView players = board.matchMVPFragment.requireView().findViewById(R.id.recycle_MVPPlayer);
        assertEquals(2, ((BaseQuickAdapter) players.getAdapter()).getData().size());
        List<String> texts = ProgramHost.visibleTexts(players);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Ace", "9.5")));
        swipeTo(players, 1);
        assertTrue(ProgramHost.visibleTexts(players).toString(), ProgramHost.visibleTexts(players).contains("Dan"));
        View detail = players.getLayoutManager().findViewByPosition(1).findViewById(R.id.layDetail);
        // The row's detail block starts hidden and a tap on the row shows it.
        assertEquals(View.GONE, detail.getVisibility());
        tap(players, 1);
        host.idle(500);
        assertEquals(View.VISIBLE, detail.getVisibility());
        fits(board);

        ScoreBoardActivity none = scoreboard(302, false);
        none.tabLayoutScoreCard.getTabAt(6).select();
        host.idle(1500);
        TextView error = none.matchMVPFragment.requireView().findViewById(R.id.tvMvpError);
        assertEquals("MVP is worked out after the match", error.getText().toString());
        fits(none);
        // Tapping the error text opens the help link from the error answer.
        error.performClick();
        assertEquals("http://localhost/mvp-help", shadowOf(app()).getNextStartedActivity().getDataString());
    }

    static String over(int inning, int over, int runs, int total) {
        // Inning 1 belongs to team 11 and any other inning to team 13. run_rate repeats runs as a
        // string. For example, over(1, 2, 12, 18) is the Hawks' second over: 12 runs, 18 total.
        return "{'inning': " + inning + ", 'team_id': " + (inning == 1 ? 11 : 13) + ", 'over': " + over + ", 'runs': " + runs
                + ", 'total_score': " + total + ", 'run_rate': '" + runs + "'}";
    }

    /** The Graphs tab draws each team's runs an over (Manhattan) and its score (worm); a match without graphs: the server's message. */
    @Test
    public void graphsTabDrawsOversOfBothTeams() throws Exception {
        // Two overs for each team; the Manhattan chart plots each over's runs, not the running
        // total.
        ok("graph/get-match-over-summary/301", "{'match_info': {'team_a_name': 'Harare Hawks', 'team_b_name': 'Gweru Kings',"
                + " 'team_a_id': 11, 'team_b_id': 13, 'inning': 1}, 'graph_data': [" + over(1, 1, 6, 6) + ", " + over(1, 2, 12, 18) + ", "
                + over(2, 1, 3, 3) + ", " + over(2, 2, 8, 11) + "]}");
        // fail() writes code 32006 with the message the empty view must show.
        fail("graph/get-match-over-summary/302", 32006, "No graphs for this match");
        ScoreBoardActivity board = scoreboard(301, false);
        board.tabLayoutScoreCard.getTabAt(5).select();
        host.idle(1500);
        View graphs = board.graphFragment.requireView();
        com.github.mikephil.charting.charts.BarChart manhattan = graphs.findViewById(R.id.chartManhattan);
        List<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> teams = manhattan.getBarData().getDataSets();
        assertEquals(2, teams.size());
        assertEquals("Harare Hawks", teams.get(0).getLabel());
        // Index 1 of the first data set is over(1, 2, 12, 18), so its y is 12 runs.
        assertEquals(12f, teams.get(0).getEntryForIndex(1).getY(), 0f);
        assertEquals("Gweru Kings", teams.get(1).getLabel());
        // Index 0 of the second data set is over(2, 1, 3, 3), so 3 runs.
        assertEquals(3f, teams.get(1).getEntryForIndex(0).getY(), 0f);
        fits(board);

        ScoreBoardActivity none = scoreboard(302, false);
        none.tabLayoutScoreCard.getTabAt(5).select();
        host.idle(1500);
        View empty = none.graphFragment.requireView();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.viewEmpty).getVisibility());
        assertEquals("No graphs for this match", ((TextView) empty.findViewById(R.id.tvTitle)).getText().toString());
        fits(none);
    }

    /** Streaming with the app (the streaming options' third choice): its plans; Buy refused until the terms are accepted, then the chosen plan goes to payment (unpaid). */
    @Test
    public void liveStreamPlansSendChosenPlanToPayment() throws Exception {
        // A third option, LIVE_STREAM, after the two of the earlier streaming test; swipeTo brings
        // it on screen.
        ok("youtube/get-live-streaming-options-data/401", "[{'title': 'Score ticker', 'type': 'SCORE_TICKER'},"
                + " {'title': 'Link a YouTube video', 'type': 'YOUTUBE_LINK'}, {'title': 'Stream with the app', 'type': 'LIVE_STREAM'}]");
        ok("youtube/get-live-streaming-landing-data/20/1", "{'is_enable_for_payment': 1, 'title': 'Stream your match', 'cards': [],"
                + " 'examples_section': {'title': 'Examples', 'description': 'Streams by others'}, 'need_section': {'title': 'You need', 'description': 'A phone'},"
                + " 'plan_section': {'title': 'Pick a plan', 'plans': ["
                + "{'plan_id': 1, 'plan_name': 'One match', 'plan_type': 'MATCH', 'plan_price': '150', 'currency': 'USD', 'product_id': 'live_one'},"
                + "{'plan_id': 2, 'plan_name': 'All season', 'plan_type': 'UNLIMITED', 'plan_price': '900', 'currency': 'USD'}]}}");
        // Opened directly with the extras the resume popup would pass.
        Activity options = host.open(new Intent(app(), LiveStreamingOptionSelectionActivityKt.class).putExtra("match_id", 401)
                .putExtra("overs", 20).putExtra("current_inning", 1).putExtra("isFromSource", "RESUME_SCORING_POPUP"));
        host.idle(1500);
        RecyclerView choices = options.findViewById(R.id.recyclerView);
        fits(options);
        swipeTo(choices, 2);
        tap(choices, 2);
        Activity plans = host.next(3000);
        assertTrue(String.valueOf(plans), plans instanceof com.norvirex.norvirex.scorecard.LiveStreamPlansActivityKt);
        host.idle(1500);
        // The landing request carries the match id and the language.
        assertTrue(server.lastCall("youtube/get-live-streaming-landing-data/20/1").query.contains("matchId=401&language=en"));
        RecyclerView list = plans.findViewById(R.id.rvPlans);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(ProgramHost.visibleTexts(list).toString(), ProgramHost.visibleTexts(list).containsAll(Arrays.asList("One match", "All season")));
        fits(plans);
        // Chooses the first plan, One match, whose id and price reach the payment details.
        tap(list, 0);
        int[] plansAt = new int[2], buyAt = new int[2];   // Buy at the foot, below the plans
        list.getLocationOnScreen(plansAt);
        plans.findViewById(R.id.btnDone).getLocationOnScreen(buyAt);
        // Compares screen positions: the Buy button's top at or below the plan list's bottom.
        assertTrue(buyAt[1] + " " + plansAt[1], buyAt[1] >= plansAt[1] + list.getHeight());
        plans.findViewById(R.id.btnDone).performClick();
        host.idle(300);
        // With the terms unchecked, Buy only shows the error_term_condition toast and starts
        // nothing.
        assertEquals(plans.getString(R.string.error_term_condition), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app()).getNextStartedActivity());

        ((android.widget.CheckBox) plans.findViewById(R.id.cbTerms)).setChecked(true);
        plans.findViewById(R.id.btnDone).performClick();
        // With the terms checked, Buy shows a dialog whose action button leads to payment.
        fits(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        Intent pay = shadowOf(app()).getNextStartedActivity();
        assertEquals(com.norvirex.norvirex.insights.MakePaymentGooglePlayActivityKt.class.getName(), pay.getComponent().getClassName());
        // The chosen plan travels as a Parcelable PaymentRequestDetails: plan 1 at "150".
        com.norvirex.norvirex.model.PaymentRequestDetails details = pay.getParcelableExtra("extra_payment_details");
        assertEquals(Integer.valueOf(1), details.getPlanId());
        assertEquals("150", details.getPrice());
        assertEquals(401, pay.getIntExtra("match_id", 0));
        // Pay now asks the billing stand-in for the plan's product; its purchase flow answers unpaid (4: item unavailable)
        com.android.billingclient.api.BillingClient.setTestProducts(List.of(new com.android.billingclient.api.ProductDetails("{'productId': 'live_one'}")));
        Activity paying = host.open(pay);
        host.idle(1500);
        fits(paying);
        assertTrue(ProgramHost.visibleTexts(paying).toString(), !ProgramHost.visibleTexts(paying).contains("150"));   // the price only with its currency
        paying.findViewById(R.id.btnPayNow).performClick();
        host.idle(1000);
        // Clears the products so later tests start with none.
        com.android.billingclient.api.BillingClient.setTestProducts(null);
        // The purchase callback's result code is read from the Robolectric log.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogs().stream().anyMatch(l -> "onPurchasesUpdated 4".equals(l.msg)));
        assertTrue(ProgramHost.visibleTexts(paying).contains(paying.getString(R.string.payment_fail)));
        fits(paying);
    }

    /** The premium landing's Payment details: the bank details from the server, copied as text; the server's error shown. */
    @Test
    public void premiumPaymentDetailsListAndCopy() throws Exception {
        // The landing needs only one section here; what is tested is its menu.
        ok("staticcontent/get-premium-feature-landing-screen-data", "[{'title': 'For players', 'cards': [{'type': 'PRO', 'media': ''}]}]");
        // The first visit to Payment details gets this error, which the screen shows.
        fail("staticcontent/get-power-promote-data", 500, "Try again later");
        Activity landing = host.open(new Intent(app(), PremiumFeatureLandingActivity.class));
        host.idle(1500);
        fits(landing);
        shadowOf(landing).clickMenuItem(R.id.action_payment_details);
        Activity details = host.next(3000);
        assertTrue(String.valueOf(details), details instanceof com.norvirex.norvirex.premium.PremiumFeaturePaymentDetailsActivity);
        host.idle(1000);
        assertTrue(ProgramHost.visibleTexts(details).toString(), ProgramHost.visibleTexts(details).toString().contains("Try again later"));
        fits(details);

        // The second visit finds two rows of details. The branch value holds an HTML break tag.
        ok("staticcontent/get-power-promote-data", "{'neft_header_title': 'Bank transfer', 'neft_body': ["
                + "{'title': 'Account', 'value': '0012345'}, {'title': 'Branch', 'value': 'Harare<br/>Central'}]}");
        shadowOf(landing).clickMenuItem(R.id.action_payment_details);
        details = host.next(3000);
        host.idle(1000);
        RecyclerView rows = details.findViewById(R.id.recyclerNEFT);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(ProgramHost.visibleTexts(details).containsAll(Arrays.asList("Bank transfer", "Account", "0012345")));
        fits(details);
        details.findViewById(R.id.ivCopy).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) app().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Rows are copied as "title : value" lines joined by "\n ". The break tag is dropped
        // without a space, giving "HarareCentral".
        assertEquals("Account : 0012345\n Branch : HarareCentral", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The My Cricket hub's other tabs: my tournaments; my teams, a team opens its profile; no opponents: its message. */
    @Test
    public void myCricketHubListsMyTournamentsAndTeams() throws Exception {
        ok("tournament/get-my-tournaments", "[{'tournament_id': 5, 'name': 'Harare Cup', 'type': 1}, {'tournament_id': 6, 'name': 'Gweru Shield', 'type': 1}]");
        ok("team/get-my-teams", "[{'team_id': 11, 'team_name': 'Harare Hawks'}, {'team_id': 14, 'team_name': 'Kwekwe Eagles'}]");
        ok("team/get-my-opponent-teams", "[]");
        AssociationMainActivity dashboard = dashboard();
        dashboard.findViewById(R.id.bottomNavFour).performClick();
        host.idle(2000);
        Fragment hub = dashboard.pagerAdapter.getItem(3);
        // Tab 1 of the hub lists my tournaments, tab 2 my teams.
        TabLayout tabs = hub.requireView().findViewById(R.id.tabLayoutTournament);
        tabs.getTabAt(1).select();
        host.idle(2000);
        assertNotNull(server.lastCall("tournament/get-my-tournaments"));
        View tournaments = ((MyCricketFragmentHome) hub).pagerAdapter.getFragment(1).requireView();
        assertTrue(ProgramHost.visibleTexts(tournaments).toString(), ProgramHost.visibleTexts(tournaments).containsAll(Arrays.asList("Harare Cup", "Gweru Shield")));
        fits(dashboard);

        tabs.getTabAt(2).select();
        host.idle(2000);
        Fragment teamsTab = ((MyCricketFragmentHome) hub).pagerAdapter.getFragment(2);
        // The teams tab keeps two child pages: page 0 lists my teams, page 1 my opponent teams.
        List<Fragment> pages = teamsTab.getChildFragmentManager().getFragments();
        RecyclerView mine = pages.get(0).requireView().findViewById(R.id.rvTeams);
        swipeTo(mine, 1);
        assertEquals(2, mine.getAdapter().getItemCount());
        assertTrue(ProgramHost.visibleTexts(mine).toString(), ProgramHost.visibleTexts(mine).contains("Kwekwe Eagles"));
        fits(dashboard);
        // Tapping Kwekwe Eagles opens its profile with the team id as the string "14".
        tap(mine, 1);
        Intent profile = shadowOf(app()).getNextStartedActivity();
        assertEquals("14", profile.getStringExtra("teamId"));
        ((ViewPager) teamsTab.requireView().findViewById(R.id.leaderPager)).setCurrentItem(1);
        host.idle(1500);
        assertNotNull(server.lastCall("team/get-my-opponent-teams"));
        TextView none = pages.get(1).requireView().findViewById(R.id.tvError);
        // An empty opponent list shows the no_team_found string.
        assertEquals(hub.getString(R.string.no_team_found), none.getText().toString());
        fits(dashboard);
    }
}
