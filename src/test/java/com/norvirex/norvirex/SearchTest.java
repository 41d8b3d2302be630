/*
 * Robolectric tests that drive the search, leaderboard and contest screens against a StandInServer
 * that answers from a per-test copy of the test data. Each test first writes the JSON body an
 * endpoint returns with TestData.write, then opens a screen through ProgramHost and idles so its
 * requests finish. It then checks the request path the server logged, which carries the chosen
 * filters as path segments, along with the rows and text a user would see. The data folder, server
 * and signed-in user are set up fresh before each test, and the server is shut down after it.
 */
package com.norvirex.norvirex;

import static com.norvirex.norvirex.TestData.fits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import stubs.host.ProgramHost;
import stubs.server.StandInServer;

/** Leaderboards, scorer contests, global search. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * JUnit makes a new folder for each test and deletes it afterwards, so bodies written in one
     * test never reach another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The test's own copy of the data files; TestData.write changes the server's answers only
     * through this folder.
     */
    File data;
    /**
     * Built from data in startServer and shut down in stopServer; its lastCall and calls let a
     * test check the exact request path a screen sent.
     */
    StandInServer server;
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own host.
     */
    ProgramHost host = new ProgramHost();

    /**
     * Runs before every test in this order: copy the data, start the server on that copy, then
     * sign in, so each screen a test opens already has a user.
     */
    @Before
    public void startServer() throws Exception {
        // The copy must exist before the server is built from it on the next line.
        data = TestData.copy(tmp.getRoot());
        server = TestData.server(data);
        TestData.signedIn(TestData.USER);
    }

    /**
     * The spinner property is a JVM-wide system property, so it is cleared here or it would still
     * be set in later tests; only scorerLeaderboardFilterSetsTheQuery sets it.
     */
    @After
    public void stopServer() throws Exception {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        server.shutdown();
    }

    /** Opens a screen with the Intent its caller builds. */
    private Activity open(Class<?> screen, String... extras) {
        // The caller passes extras as alternating key and value strings; open(X,
        // "extra_search_type", "ecosystem") adds one String extra. An odd count makes extras[i +
        // 1] run past the end and throws.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // Idles for 1500 ms after the start so the screen's first requests can answer before the
        // caller asserts; tests that expect slower loads idle more on their own.
        Activity activity = host.open(intent);
        host.idle(1500);
        return activity;
    }

    /**
     * Short form so each assertion can print the whole visible text list as its failure message.
     */
    private static List<String> texts(Activity a) {
        return ProgramHost.visibleTexts(a);
    }

    /** The first RecyclerView under root that holds rows. */
    private static RecyclerView list(View root) {
        // Searches depth first, parent before children. A RecyclerView counts only if it has an
        // adapter with at least one item and is shown, so empty lists and lists on pages that are
        // not shown are skipped.
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null
                && ((RecyclerView) root).getAdapter().getItemCount() > 0 && root.isShown()) {
            return (RecyclerView) root;
        }
        // Children are searched in index order and the first match wins, so with several filled
        // lists the earliest one in the tree is returned.
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = list(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        // Returns null when no list has rows yet; the global search test polls on this null until
        // rows arrive.
        return null;
    }

    /** The first shown field under root. */
    private static EditText shownField(View root) {
        // Only a shown EditText counts, so a hidden field earlier in the tree is skipped. Null
        // means no field is on screen.
        if (root instanceof EditText && root.isShown()) {
            return (EditText) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                EditText e = shownField(((android.view.ViewGroup) root).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** From the start, the dashboard's search action: a query gives one tab a kind; an empty query and no results are told. */
    @Test
    public void globalSearchShowsPlayersAndTeams() throws Exception {
        // Two players and two teams, so the search screen can fill both result tabs.
        TestData.write(data, "search/global-search", "{\"status\": true, \"data\": {"
                + "\"players\": [{\"player_id\": 11, \"name\": \"Tendai Chisoro\"}, {\"player_id\": 12, \"name\": \"Sean Williams\"}],"
                + "\"teams\": [{\"team_id\": 3, \"team_name\": \"Harare Hawks\", \"city_name\": \"Harare\"},"
                + " {\"team_id\": 4, \"team_name\": \"Bulawayo Braves\", \"city_name\": \"Bulawayo\"}]}}");
        // Starts the app from its launcher and waits up to 10 s for the first screen, which must
        // be the association dashboard.
        host.launch();
        Activity dashboard = host.next(10000);
        assertTrue("" + dashboard, dashboard instanceof com.norvirex.norvirex.tournament.AssociationMainActivity);
        host.idle(1000);
        fits(dashboard);
        // Presses the dashboard's search menu item as the toolbar would, without a real toolbar
        // tap.
        org.robolectric.Shadows.shadowOf(dashboard).clickMenuItem(R.id.action_search);
        Activity search = host.next(3000);
        assertTrue("" + search, search instanceof GlobalSearchActivity);
        EditText box = shownField(search.getWindow().getDecorView());   // the one search box a user sees
        assertNotNull(box);
        fits(search);
        // The no-results text must not show before any search has run.
        assertTrue(texts(search).toString(), !texts(search).contains(search.getString(R.string.search_error)));

        // Submitting an empty box must show the validation text and send nothing; the null
        // lastCall proves no request left.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.idle(500);
        assertTrue(texts(search).toString(), texts(search).contains(search.getString(R.string.search_validation)));
        assertEquals(null, server.lastCall("search/global-search"));

        box.setText("Ten");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Polls at most 20 times at 500 ms each, so it waits up to 10 s and stops as soon as a
        // list with rows appears under the pager.
        for (int i = 0; i < 20 && list(search.findViewById(R.id.viewPager)) == null; i++) {
            host.idle(500);
        }
        StandInServer.Call call = server.lastCall("search/global-search");
        assertNotNull(server.calls().toString(), call);
        // The typed query is the last path segment, so "Ten" ends the path with /Ten.
        assertEquals("search/global-search/5/Ten", call.path);
        TabLayout tabs = search.findViewById(R.id.tabLayout);
        // Two tabs, one for each result kind in the body.
        assertEquals(2, tabs.getTabCount());
        RecyclerView rows = list(search.findViewById(R.id.viewPager));
        assertNotNull(rows);
        // The shown list has the two entries written for that kind.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(search).toString(), texts(search).contains("Tendai Chisoro"));
        fits(search);

        // Clears both result lists so the next search comes back with nothing.
        TestData.write(data, "search/global-search", "{\"status\": true, \"data\": {\"players\": [], \"teams\": []}}");
        box.setText("Zzz");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.idle(3000);
        // A new query sends a new request rather than reusing the earlier one: the last path now
        // ends with /Zzz.
        assertEquals("search/global-search/5/Zzz", server.lastCall("search/global-search").path);
        // With no results the tab area is hidden and the no-results text is shown in its place.
        assertEquals(View.GONE, search.findViewById(R.id.mainLayoutForTab).getVisibility());
        assertTrue(texts(search).toString(), texts(search).contains(search.getString(R.string.search_error)));
        fits(search);
    }

    /** The ecosystem search: a query runs on the first tab (Scorer, "11"), and the Commentator tab ("12") then searches it too. */
    @Test
    public void ecosystemSearchSearchesEachTab() throws Exception {
        // Only the segment-12 endpoint has rows, so rows can appear only after the Commentator tab
        // has run its own search.
        TestData.write(data, "search/global-search-all/12", "{\"status\": true, \"data\": ["
                + "{\"user_id\": 41, \"service_id\": 41, \"name\": \"Ravi Ncube\", \"city_name\": \"Harare\"},"
                + " {\"user_id\": 42, \"service_id\": 42, \"name\": \"Farai Moyo\", \"city_name\": \"Gweru\"}]}");
        // The extra picks the ecosystem search mode of GlobalSearchActivityV1.
        Activity search = open(GlobalSearchActivityV1.class, "extra_search_type", "ecosystem");
        EditText box = shownField(search.getWindow().getDecorView());
        box.setText("Ravi");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.idle(2000);
        // The first tab's search sends segment 11 before the query; that request gets no written
        // body with rows.
        assertEquals("search/global-search-all/11/Ravi", server.lastCall("search/global-search-all").path);
        TabLayout tabs = search.findViewById(R.id.tabLayout);
        // The fourth tab, index 3, must be labelled with the commentator string before it is
        // selected.
        assertEquals(search.getString(R.string.commentator), tabs.getTabAt(3).getText().toString());
        tabs.getTabAt(3).select();
        host.idle(2000);
        // Selecting the tab runs the same query again with that tab's segment, 12, in place of 11.
        assertEquals("search/global-search-all/12/Ravi", server.lastCall("search/global-search-all").path);
        RecyclerView rows = list(search.findViewById(R.id.viewPager));
        assertNotNull(rows);
        // The two rows are the two users written for segment 12.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(search).toString(), texts(search).contains("Farai Moyo"));
    }

    /**
     * The global leaderboard (search shortcut "ch_leaderboard"): filters, then the batsmen; the screen's bar picks the ball
     * type and each ball type's page has its own batting, bowling and fielding bar; a page with none tells the server's word.
     */
    @Test
    public void globalLeaderboardListsBatsmen() throws Exception {
        // Each skill list has one stat. The year and over_slot lists each mark one entry
        // is_default, so the first request uses those defaults.
        TestData.write(data, "leaderboard/global/get-global-leaderboard-filter", "{\"status\": true, \"data\": {"
                + "\"batting\": [{\"text\": \"Most runs\", \"value\": \"MR\"}], \"bowling\": [{\"text\": \"Most wickets\", \"value\": \"MW\"}],"
                + "\"fielding\": [{\"text\": \"Most dismissal\", \"value\": \"MD\"}],"
                + "\"year\": [{\"text\": \"All Time\", \"value\": \"-1\"}, {\"text\": \"2026\", \"value\": \"2026\", \"is_default\": 1}],"
                + "\"over_slot\": [{\"text\": \"All\", \"value\": \"-1\", \"is_default\": 1}]}}");
        TestData.write(data, "leaderboard/global/get-global-batting-leaderboard", "{\"status\": true, \"data\": ["
                + "{\"player_id\": 11, \"name\": \"Tendai Chisoro\", \"rank\": 1, \"total_runs\": \"812\", \"innings\": \"14\"},"
                + "{\"player_id\": 12, \"name\": \"Sean Williams\", \"rank\": 2, \"total_runs\": \"640\", \"innings\": \"9\"}]}");
        // Bowling answers with status false, so that page should show the error's message instead
        // of rows.
        TestData.write(data, "leaderboard/global/get-global-bowling-leaderboard",
                "{\"status\": false, \"error\": {\"code\": 24000, \"message\": \"No bowlers for these filters\"}}");
        // The isFromSource extra marks the screen as opened from the search shortcut.
        Activity board = open(com.norvirex.norvirex.sidemenu.GlobalLeaderBoardActivityKt.class, "isFromSource", "SEARCH_SHORTCUT");
        host.idle(2500);

        StandInServer.Call call = server.lastCall("leaderboard/global/get-global-batting-leaderboard");
        assertNotNull(server.calls().toString(), call);
        // The first request is for batting on the leather page with the batting stat, so the path
        // holds /LEATHER/ and ends with MR.
        assertTrue(call.path, call.path.contains("/LEATHER/") && call.path.endsWith("/MR"));
        // Rows are looked for only under the pager, which holds the ball-type pages.
        RecyclerView rows = list(board.findViewById(R.id.pager));
        assertNotNull(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(board).toString(), texts(board).contains("Tendai Chisoro"));
        fits(board);

        // the screen's own bar, on screen, picks the ball type; each page's own bar picks batting, bowling or fielding
        TabLayout ballTypes = board.findViewById(R.id.tabLayout);
        // getLocationOnScreen fills at with x then y. The bar's bottom, y plus its height, must
        // not pass the window's height, so the whole bar is on screen.
        int[] at = new int[2];
        ballTypes.getLocationOnScreen(at);
        assertTrue(ballTypes.isShown() && at[1] + ballTypes.getHeight() <= board.getWindow().getDecorView().getHeight());
        // Index 1 of the screen's bar is the tennis-ball page; index 0 is the leather page shown
        // first.
        assertEquals(board.getString(R.string.tennis_ball), ballTypes.getTabAt(1).getText().toString());
        // The skill bar is searched inside the leather page fragment's view, since R.id.tabLayout
        // also names the screen's own bar.
        TabLayout skills = ((com.norvirex.norvirex.sidemenu.GlobalLeaderBoardActivityKt) board).getLeatherBallFragment()
                .requireView().findViewById(R.id.tabLayout);
        // Three skill tabs: batting, bowling and fielding, in that order.
        assertEquals(3, skills.getTabCount());
        // Bowling, at index 1, sends its own request ending with the bowling stat MW, still on the
        // leather page.
        skills.getTabAt(1).select();
        host.idle(2000);
        String path = server.lastCall("leaderboard/global/get-global-bowling-leaderboard").path;
        assertTrue(path, path.contains("/LEATHER/") && path.endsWith("/MW"));
        // The server's error message is shown as text on the page.
        assertTrue(texts(board).toString(), texts(board).contains("No bowlers for these filters"));
        fits(board);
        // Fielding, at index 2, requests its own list, still for the leather ball type.
        skills.getTabAt(2).select();
        host.idle(1500);
        assertTrue(server.lastCall("leaderboard/global/get-global-fielding-leaderboard").path.contains("/LEATHER/"));

        // Switching the ball type to tennis loads that page's batting list with /TENNIS/ in the
        // path.
        ballTypes.getTabAt(1).select();
        host.idle(2000);
        assertTrue(server.lastCall("leaderboard/global/get-global-batting-leaderboard").path.contains("/TENNIS/"));
    }

    /** The monthly scorer contest: its page, then its leaderboard of this month's scorers; a month with none says so. */
    @Test
    public void scorerContestOpensScorerLeaderboard() throws Exception {
        // The contest page's title and two prize images; the images fill the prizes list checked
        // below.
        TestData.write(data, "sqs/get-sqs-text", "{\"status\": true, \"data\": {\"title\": \"Scorer of the Month\","
                + " \"html\": \"<p>Score every ball</p>\", \"terms_condition\": \"<p>Terms</p>\", \"price_media\": [\"a.png\", \"b.png\"]}}");
        // December and the single year are marked is_default, so the leaderboard's first request
        // uses them.
        TestData.write(data, "sqs/get-sqs2-filter", "{\"status\": true, \"data\": {"
                + "\"month\": [{\"text\": \"November\", \"value\": \"11\"}, {\"text\": \"December\", \"value\": \"12\", \"is_default\": 1}],"
                + "\"year\": [{\"text\": \"2026\", \"value\": \"2026\", \"is_default\": 1}]}}");
        // The message field goes with two scorer rows; the detail lists are empty.
        TestData.write(data, "sqs/get-sqs2-leaderboard", "{\"status\": true, \"message\": \"Updated 2 hours ago\", \"data\": ["
                + "{\"score_id\": 31, \"user_id\": 31, \"score_name\": \"Ravi Ncube\", \"rank\": 1, \"sqs_percentage\": \"96\", \"detail\": []},"
                + "{\"score_id\": 32, \"user_id\": 32, \"score_name\": \"Farai Moyo\", \"rank\": 2, \"sqs_percentage\": \"91\", \"detail\": []}]}");
        Activity contest = open(com.norvirex.norvirex.livecontests.MonthlyScorerContestActivity.class);
        assertTrue(texts(contest).toString(), texts(contest).contains("Scorer of the Month"));
        RecyclerView prizes = ((com.norvirex.norvirex.livecontests.MonthlyScorerContestActivity) contest).binding.recyclerView;
        // The first prize row must be laid out and lie on screen.
        assertTrue(TestData.onScreen(prizes.getLayoutManager().findViewByPosition(0)));
        fits(contest);
        // The leaderboard button opens the scorer leaderboard as a new screen, which host.next
        // must see within 3 s.
        contest.findViewById(R.id.btnLeaderBoard).performClick();
        Activity board = host.next(3000);
        assertTrue("" + board, board instanceof com.norvirex.norvirex.livecontests.ScorerLeaderBoardActivityKt);
        host.idle(2500);
        // Segments are the default year, then the default month value 12, then -1 for each of the
        // three remaining filters.
        assertEquals("sqs/get-sqs2-leaderboard/2026/12/-1/-1/-1", server.lastCall("sqs/get-sqs2-leaderboard").path);
        // Rows are searched in the whole window, since this screen has no pager id to start from.
        RecyclerView rows = list(board.getWindow().getDecorView());
        assertNotNull(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(board).toString(), texts(board).contains("Ravi Ncube"));
        fits(board);

        // The same endpoint now answers with no rows, so a second visit to the leaderboard shows
        // the empty state.
        TestData.write(data, "sqs/get-sqs2-leaderboard", "{\"status\": true, \"message\": \"Updated now\", \"data\": []}");
        // The contest screen is still open, so its button can start a second leaderboard screen.
        contest.findViewById(R.id.btnLeaderBoard).performClick();
        Activity empty = host.next(3000);
        host.idle(2500);
        assertTrue(texts(empty).toString(), texts(empty).contains(empty.getString(R.string.scorer_leaderboard_empty_state_msg)));
        fits(empty);
    }
    /** Table toppers (feed card TABLE_TOPPER): default filters in the request; the filter screen's choices make the next one; none found is told. */
    @Test
    public void tableToppersFilterSetsTheQuery() throws Exception {
        // The defaults are Most wins, Yearly, the last year and the T20 slot, value 1; no month is
        // marked default.
        TestData.write(data, "leaderboard/tabletopper/get-team-table-topper-leaderboard-filter", "{\"status\": true, \"data\": {"
                + "\"type\": [{\"text\": \"Most matches\", \"value\": \"MM\"}, {\"text\": \"Most wins\", \"value\": \"MW\", \"is_default\": 1}],"
                + "\"time\": [{\"text\": \"Monthly\", \"value\": \"M\"}, {\"text\": \"Yearly\", \"value\": \"Y\", \"is_default\": 1}],"
                + "\"month\": [{\"text\": \"November\", \"value\": \"11\"}, {\"text\": \"December\", \"value\": \"12\"}],"
                + "\"year\": [{\"text\": \"2025\", \"value\": \"2025\"}, {\"text\": \"2026\", \"value\": \"2026\", \"is_default\": 1}],"
                + "\"over_slot\": [{\"text\": \"T20\", \"value\": \"1\", \"is_default\": 1}, {\"text\": \"50\", \"value\": \"2\"}]}}");
        String toppers = "leaderboard/tabletopper/get-team-table-topper-leaderboard";
        TestData.write(data, toppers, "{\"status\": true, \"data\": ["
                + "{\"team_id\": 3, \"name\": \"Harare Hawks\", \"rank\": 1, \"won\": 9, \"matches\": 10, \"drawn\": \"0\", \"nr\": \"0\"},"
                + "{\"team_id\": 4, \"name\": \"Bulawayo Braves\", \"rank\": 2, \"won\": 7, \"matches\": 10, \"drawn\": \"0\", \"nr\": \"0\"}]}");
        Activity board = open(com.norvirex.norvirex.sidemenu.TableToppersActivityKt.class);
        host.idle(2000);
        String path = server.lastCall(toppers).path;
        // With the defaults the path starts with the default year, -1 for the month, LEATHER and
        // over slot 1, and ends with the type value MW.
        assertTrue(path, path.startsWith(toppers + "/2026/-1/LEATHER/1/") && path.endsWith("/MW"));
        RecyclerView rows = list(board.findViewById(R.id.pager));
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(board).toString(), texts(board).contains("Harare Hawks"));
        fits(board);

        // The next request gets no rows, so the board should then show its empty-state text.
        TestData.write(data, toppers, "{\"status\": true, \"data\": []}");
        // The filter menu item opens TableTopperFilterActivity, which host.next returns.
        org.robolectric.Shadows.shadowOf(board).clickMenuItem(R.id.action_filter_simple);
        com.norvirex.norvirex.filter.TableTopperFilterActivity filter = (com.norvirex.norvirex.filter.TableTopperFilterActivity) host.next(3000);
        host.idle(1000);
        fits(filter);
        // Index 0 of each list is its first entry: Monthly, November (11), Most matches (MM);
        // overs index 1 is the second entry, 50 (value 2).
        filter.spinnerTime.setSelection(0);
        filter.spinnerMonth.setSelection(0);
        filter.spinnerType.setSelection(0);
        filter.spinnerOvers.setSelection(1);
        filter.findViewById(R.id.btnApplyFilter).performClick();
        // Robolectric does not hand a result back by itself, so the filter's result Intent is
        // passed to the board as its activity result.
        org.robolectric.Shadows.shadowOf(board).receiveResult(filter.getIntent(), Activity.RESULT_OK,
                org.robolectric.Shadows.shadowOf(filter).getResultIntent());
        host.idle(2000);
        path = server.lastCall(toppers).path;
        // With Monthly the year segment becomes -1 and the month segment 11; slot 2 and type MM
        // follow from the choices above.
        assertTrue(path, path.startsWith(toppers + "/-1/11/LEATHER/2/") && path.endsWith("/MM"));
        // The empty list written before opening the filter gives the no-data text.
        assertTrue(texts(board).toString(), texts(board).contains(board.getString(R.string.daily_top_performers_empty_stat)));
        fits(board);
    }
    /** Table toppers whose filters failed to load: the filter button asks once more and, lists empty, opens the filter screen. */
    @Test
    public void tableToppersFilterOpensWithEmptyLists() throws Exception {
        String filters = "leaderboard/tabletopper/get-team-table-topper-leaderboard-filter";
        // The board's first filter request fails, so the board holds no filter lists.
        TestData.write(data, filters, "{\"status\": false, \"error\": {\"code\": 500, \"message\": \"Filters are down\"}}");
        Activity board = open(com.norvirex.norvirex.sidemenu.TableToppersActivityKt.class);
        // The second answer succeeds but has no lists, so the filter screen opens with its
        // spinners empty.
        TestData.write(data, filters, "{\"status\": true, \"data\": {}}");
        org.robolectric.Shadows.shadowOf(board).clickMenuItem(R.id.action_filter_simple);
        Activity filter = host.next(3000);
        host.idle(1000);
        // Exactly two filter requests: one when the board opened, and one more when the filter
        // button was pressed after the first failed.
        assertEquals(2, server.calls().stream().filter(c -> c.path.startsWith(filters)).count());
        assertTrue("" + filter, filter instanceof com.norvirex.norvirex.filter.TableTopperFilterActivity);
        fits(filter);
    }
    /** Daily top performers (feed card DAILY_TOP_PERFORMER): today's list; the filter's period and country, state, city make the next request; none found is told. */
    @Test
    public void topPerformersFilterSetsTheQuery() throws Exception {
        // Over range 0-11 is the default for leather. The two week entries feed the weekly request
        // after filtering.
        TestData.write(data, "leaderboard/get-top-performers-filter", "{\"status\": true, \"data\": {"
                + "\"leather\": [{\"text\": \"0-11\", \"value\": \"0-11\", \"is_default\": 1}, {\"text\": \"12-20\", \"value\": \"12-20\"}],"
                + "\"week_filter\": [{\"text\": \"Week 49\", \"value\": \"49\"}, {\"text\": \"Week 50\", \"value\": \"50\"}]}}");
        String players = "{\"status\": true, \"data\": [{\"player_id\": 11, \"name\": \"Tendai Chisoro\", \"rank\": 1, \"total\": \"95\"},"
                + " {\"player_id\": 12, \"name\": \"Sean Williams\", \"rank\": 2, \"total\": \"80\"}]}";
        TestData.write(data, "leaderboard/get-daily-top-performers", players);
        // The weekly list is empty, so the board shows the empty text after the filter switches to
        // weekly.
        TestData.write(data, "leaderboard/get-weekly-top-performers", "{\"status\": true, \"data\": []}");
        TestData.write(data, "metadata/get-states", "{\"status\": true, \"data\": [{\"pk_stateID\": 5, \"fk_countryID\": 2, \"isActive\": 1,"
                + " \"stateName\": \"Mashonaland\"}, {\"pk_stateID\": 6, \"fk_countryID\": 2, \"isActive\": 1, \"stateName\": \"Matabeleland\"}]}");
        TestData.write(data, "metadata/get-cities", "{\"status\": true, \"data\": [{\"pk_cityID\": 10, \"fk_stateID\": 5, \"cityName\": \"Harare\"},"
                + " {\"pk_cityID\": 12, \"fk_stateID\": 5, \"cityName\": \"Chitungwiza\"}]}");
        // The extra starts the board on the daily list.
        Activity board = open(com.norvirex.norvirex.newsfeed.DailyTopPerformersActivityKt.class, "extra_time_filter", "Daily");
        host.idle(2000);
        // The current year is read from the device clock, as the screen does, so the expected path
        // follows the year the test runs in.
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        String path = server.lastCall("leaderboard/get-daily-top-performers").path;
        // Country, state and city are -1 at first, then come the current year, a segment of digits
        // and dashes, LEATHER and the default over range 0-11.
        assertTrue(path, path.matches("leaderboard/get-daily-top-performers/-1/-1/-1/" + year + "/[0-9-]+/LEATHER/0-11"));
        RecyclerView rows = list(board.findViewById(R.id.pager));
        // Counts the adapter's data list, not its item count.
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        assertTrue(texts(board).toString(), texts(board).contains("Tendai Chisoro"));
        fits(board);

        // Tapping the period label opens TopPerformerFilterActivity.
        View period = board.findViewById(R.id.tvFilterTime);
        period.performClick();
        com.norvirex.norvirex.filter.TopPerformerFilterActivity filter = (com.norvirex.norvirex.filter.TopPerformerFilterActivity) host.next(3000);
        host.idle(1000);
        // Index 1 of the time list selects the weekly period, which the request after applying
        // shows.
        filter.spinnerTime.setSelection(1);
        // Picking a country sends a states request for that country: index 1 gives id 2 in the
        // path.
        filter.spinnerCountry.setSelection(1);
        host.idle(1000);
        assertEquals("metadata/get-states/2", server.lastCall("metadata/get-states").path);
        // State index 1 is the state with id 5, so cities are requested for country 2 and state 5.
        filter.spinnerState.setSelection(1);
        host.idle(1000);
        assertEquals("metadata/get-cities/2/5", server.lastCall("metadata/get-cities").path);
        // City index 1 is the city with id 10, which appears in the final path.
        filter.spinnerCity.setSelection(1);
        host.idle(300);
        fits(filter);
        filter.findViewById(R.id.btnApplyFilter).performClick();
        org.robolectric.Shadows.shadowOf(board).receiveResult(filter.getIntent(), Activity.RESULT_OK,
                org.robolectric.Shadows.shadowOf(filter).getResultIntent());
        host.idle(2000);
        path = server.lastCall("leaderboard/get-weekly-top-performers").path;
        // The weekly path carries country 2, state 5, city 10, the current year, week 50, LEATHER
        // and 0-11.
        assertEquals("leaderboard/get-weekly-top-performers/2/5/10/" + year + "/50/LEATHER/0-11", path);
        // The chosen city's name is shown on the board, and so is the empty text from the weekly
        // list.
        assertTrue(texts(board).toString(), texts(board).contains("Harare"));
        assertTrue(texts(board).toString(), texts(board).contains(board.getString(R.string.daily_top_performers_empty_stat)));
        fits(board);
    }
    /** Scorer leaderboard: with no filter answer it still loads, unfiltered; the filter button asks again, and its month and country make the next request. */
    @Test
    public void scorerLeaderboardFilterSetsTheQuery() throws Exception {
        // The filter request fails, so the leaderboard must load without filter values.
        TestData.write(data, "sqs/get-sqs2-filter", "{\"status\": false, \"error\": {\"code\": 500, \"message\": \"Filters are down\"}}");
        TestData.write(data, "sqs/get-sqs2-leaderboard", "{\"status\": true, \"message\": \"Updated now\", \"data\": ["
                + "{\"score_id\": 31, \"user_id\": 31, \"score_name\": \"Ravi Ncube\", \"rank\": 1, \"sqs_percentage\": \"96\", \"detail\": []},"
                + "{\"score_id\": 32, \"user_id\": 32, \"score_name\": \"Farai Moyo\", \"rank\": 2, \"sqs_percentage\": \"91\", \"detail\": []}]}");
        TestData.write(data, "metadata/get-states", "{\"status\": true, \"data\": [{\"pk_stateID\": 5, \"fk_countryID\": 2, \"isActive\": 1,"
                + " \"stateName\": \"Mashonaland\"}, {\"pk_stateID\": 6, \"fk_countryID\": 2, \"isActive\": 1, \"stateName\": \"Matabeleland\"}]}");
        Activity board = open(com.norvirex.norvirex.livecontests.ScorerLeaderBoardActivityKt.class);
        host.idle(1500);
        // With no filters every segment is -1, including the year and month.
        assertEquals("sqs/get-sqs2-leaderboard/-1/-1/-1/-1/-1", server.lastCall("sqs/get-sqs2-leaderboard").path);
        // The filter error message is shown while the two scorer rows still load.
        assertTrue(texts(board).toString(), texts(board).contains("Filters are down"));
        assertTrue(texts(board).toString(), texts(board).contains("Farai Moyo"));
        fits(board);

        // The filter now answers, with December and the year marked as defaults.
        TestData.write(data, "sqs/get-sqs2-filter", "{\"status\": true, \"data\": {"
                + "\"month\": [{\"text\": \"November\", \"value\": \"11\"}, {\"text\": \"December\", \"value\": \"12\", \"is_default\": 1}],"
                + "\"year\": [{\"text\": \"2026\", \"value\": \"2026\", \"is_default\": 1}]}}");
        // spinners tell their listeners the selected row as a device does (Robolectric's own way passes no row)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The filter button opens ScorerLeaderboardFilterActivityV2; the states body above answers
        // its country pick.
        org.robolectric.Shadows.shadowOf(board).clickMenuItem(R.id.action_filter_simple);
        com.norvirex.norvirex.livecontests.ScorerLeaderboardFilterActivityV2 filter = (com.norvirex.norvirex.livecontests.ScorerLeaderboardFilterActivityV2) host.next(3000);
        host.idle(1000);
        ((android.widget.Spinner) filter.findViewById(R.id.spinnerMonth)).setSelection(0);
        ((android.widget.Spinner) filter.findViewById(R.id.spinnerCountry)).setSelection(1);
        // Picking country index 1 sends a states request for country id 2.
        host.idle(1000);
        assertEquals("metadata/get-states/2", server.lastCall("metadata/get-states").path);
        fits(filter);
        filter.findViewById(R.id.btnApplyFilter).performClick();
        org.robolectric.Shadows.shadowOf(board).receiveResult(filter.getIntent(), Activity.RESULT_OK,
                org.robolectric.Shadows.shadowOf(filter).getResultIntent());
        host.idle(1500);
        // The default year comes first, then November (11) and country 2, with -1 for state and
        // city.
        assertEquals("sqs/get-sqs2-leaderboard/2026/11/2/-1/-1", server.lastCall("sqs/get-sqs2-leaderboard").path);
    }
    /** Hundreds, fifties and five-fors (a story's "see more"): the day's centurions per ball type; a type with none that day is told. */
    @Test
    public void centuriesOfTheDayListedPerBallType() throws Exception {
        // Help text for the award page, with only a title.
        TestData.write(data, "leaderboard/get-daily-top-performers-award-help-text", "{\"status\": true, \"data\": {\"title\": \"Centuries\"}}");
        // Bodies are written per type code and ball type: 21 with LEATHER has two rows, and 21
        // with TENNIS has none.
        TestData.write(data, "leaderboard/get-daily-top-performers-award/21/LEATHER", "{\"status\": true, \"data\": ["
                + "{\"player_id\": 11, \"name\": \"Tendai Chisoro\", \"rank\": 1, \"total\": \"112\"},"
                + " {\"player_id\": 12, \"name\": \"Sean Williams\", \"rank\": 2, \"total\": \"101\"}]}");
        TestData.write(data, "leaderboard/get-daily-top-performers-award/21/TENNIS", "{\"status\": true, \"data\": []}");
        // The story's type code becomes the 21 segment of each award request.
        com.norvirex.norvirex.model.StoryHome story = new com.norvirex.norvirex.model.StoryHome();
        story.setTypeCode(21);
        // The init date extra becomes the date segment that follows the ball type in each request
        // path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.norvirex.norvirex.newsfeed.CenturyFiftyFiferLeaderBoardActivityKt.class)
                .putExtra("extra_init_date", "2026-12-13").putExtra("overs", "20").putExtra("position", 1).putExtra("extra_story", story);
        // The Intent is built here and not with open(), since open() takes only String extras
        // while this needs an int and a story object.
        Activity board = host.open(intent);
        host.idle(2500);
        // The leather request carries code 21 and the date from the extra.
        assertTrue(server.lastCall("leaderboard/get-daily-top-performers-award/21").path.startsWith("leaderboard/get-daily-top-performers-award/21/LEATHER/2026-12-13/"));
        RecyclerView rows = list(board.findViewById(R.id.pager));
        // Counts the adapter's data list for the leather page: the two rows written for it.
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        assertTrue(texts(board).toString(), texts(board).contains("Tendai Chisoro"));
        fits(board);

        // the tennis-ball page had none that day
        assertTrue(server.calls().stream().anyMatch(c -> c.path.startsWith("leaderboard/get-daily-top-performers-award/21/TENNIS/2026-12-13/")));
        ((TabLayout) board.findViewById(R.id.tabLayout)).getTabAt(0).select();
        // Idles so the selected page can show its empty text.
        host.idle(500);
        assertTrue(texts(board).toString(), texts(board).contains(board.getString(R.string.daily_top_performers_empty_stat)));
        fits(board);
    }
    /** Live contests (feed): only the contests the server has on are offered; the scorer contest opens; no answer closes the page. */
    @Test
    public void liveContestsOfferOnlyRunningContests() throws Exception {
        // is_sqs 1 turns on the monthly scorer card, and is_refer_and_earn_start 0 leaves
        // refer-and-earn off.
        TestData.write(data, "other/get-live-contest-data", "{\"status\": true, \"data\": {\"is_sqs\": 1, \"is_refer_and_earn_start\": 0}}");
        Activity contests = open(com.norvirex.norvirex.livecontests.LiveContentsLandingActivity.class);
        // The contest that is off has its card gone, not just hidden.
        assertEquals(View.GONE, contests.findViewById(R.id.cardReferAndEarn).getVisibility());
        View scorer = contests.findViewById(R.id.cardMonthlyScorer);
        assertTrue(scorer.isShown());
        fits(contests);
        // The scorer card opens MonthlyScorerContestActivity.
        scorer.performClick();
        assertTrue(host.next(3000) instanceof com.norvirex.norvirex.livecontests.MonthlyScorerContestActivity);

        // A failed answer gives no contests, so the landing screen must already be finishing once
        // open() returns.
        TestData.write(data, "other/get-live-contest-data", "{\"status\": false, \"error\": {\"code\": 500, \"message\": \"Down\"}}");
        assertTrue(open(com.norvirex.norvirex.livecontests.LiveContentsLandingActivity.class).isFinishing());
    }
}
