package com.norvirex.norvirex;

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

/** Issue 15: leaderboards, scorer contests, global search. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    File data;
    StandInServer server;
    ProgramHost host = new ProgramHost();

    @Before
    public void startServer() throws Exception {
        data = TestData.copy(tmp.getRoot());
        server = TestData.server(data);
        TestData.signedIn(TestData.USER);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Opens a screen with the Intent its caller builds. */
    private Activity open(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Activity activity = host.open(intent);
        host.idle(1500);
        return activity;
    }

    private static List<String> texts(Activity a) {
        return ProgramHost.visibleTexts(a);
    }

    /** The first RecyclerView under root that holds rows. */
    private static RecyclerView list(View root) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null
                && ((RecyclerView) root).getAdapter().getItemCount() > 0 && root.isShown()) {
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = list(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** From the start, the dashboard's search action: a query gives one tab a kind; an empty query and no results are told. */
    @Test
    public void globalSearchShowsPlayersAndTeams() throws Exception {
        TestData.write(data, "search/global-search", "{\"status\": true, \"data\": {"
                + "\"players\": [{\"player_id\": 11, \"name\": \"Tendai Chisoro\"}, {\"player_id\": 12, \"name\": \"Sean Williams\"}],"
                + "\"teams\": [{\"team_id\": 3, \"team_name\": \"Harare Hawks\", \"city_name\": \"Harare\"},"
                + " {\"team_id\": 4, \"team_name\": \"Bulawayo Braves\", \"city_name\": \"Bulawayo\"}]}}");
        host.launch();
        Activity dashboard = host.next(10000);
        assertTrue("" + dashboard, dashboard instanceof com.norvirex.norvirex.tournament.AssociationMainActivity);
        host.idle(1000);
        org.robolectric.Shadows.shadowOf(dashboard).clickMenuItem(R.id.action_search);
        Activity search = host.next(3000);
        assertTrue("" + search, search instanceof GlobalSearchActivity);
        EditText box = search.findViewById(R.id.edtToolSearch);

        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.idle(500);
        assertTrue(texts(search).toString(), texts(search).contains(search.getString(R.string.search_validation)));
        assertEquals(null, server.lastCall("search/global-search"));

        box.setText("Ten");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        for (int i = 0; i < 20 && list(search.findViewById(R.id.viewPager)) == null; i++) {
            host.idle(500);
        }
        StandInServer.Call call = server.lastCall("search/global-search");
        assertNotNull(server.calls().toString(), call);
        assertEquals("search/global-search/5/Ten", call.path);
        TabLayout tabs = search.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        RecyclerView rows = list(search.findViewById(R.id.viewPager));
        assertNotNull(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(search).toString(), texts(search).contains("Tendai Chisoro"));

        TestData.write(data, "search/global-search", "{\"status\": true, \"data\": {\"players\": [], \"teams\": []}}");
        box.setText("Zzz");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.idle(3000);
        assertEquals("search/global-search/5/Zzz", server.lastCall("search/global-search").path);
        assertEquals(View.GONE, search.findViewById(R.id.mainLayoutForTab).getVisibility());
        assertTrue(texts(search).toString(), texts(search).contains(search.getString(R.string.search_error)));
    }
    /** The global leaderboard (search shortcut "ch_leaderboard"): filters, then the batsmen; a page with none tells the server's word. */
    @Test
    public void globalLeaderboardListsBatsmen() throws Exception {
        TestData.write(data, "leaderboard/global/get-global-leaderboard-filter", "{\"status\": true, \"data\": {"
                + "\"batting\": [{\"text\": \"Most runs\", \"value\": \"MR\"}], \"bowling\": [{\"text\": \"Most wickets\", \"value\": \"MW\"}],"
                + "\"fielding\": [{\"text\": \"Most dismissal\", \"value\": \"MD\"}],"
                + "\"year\": [{\"text\": \"All Time\", \"value\": \"-1\"}, {\"text\": \"2026\", \"value\": \"2026\", \"is_default\": 1}],"
                + "\"over_slot\": [{\"text\": \"All\", \"value\": \"-1\", \"is_default\": 1}]}}");
        TestData.write(data, "leaderboard/global/get-global-batting-leaderboard", "{\"status\": true, \"data\": ["
                + "{\"player_id\": 11, \"name\": \"Tendai Chisoro\", \"rank\": 1, \"total_runs\": \"812\", \"innings\": \"14\"},"
                + "{\"player_id\": 12, \"name\": \"Sean Williams\", \"rank\": 2, \"total_runs\": \"640\", \"innings\": \"9\"}]}");
        TestData.write(data, "leaderboard/global/get-global-bowling-leaderboard",
                "{\"status\": false, \"error\": {\"code\": 24000, \"message\": \"No bowlers for these filters\"}}");
        Activity board = open(com.norvirex.norvirex.sidemenu.GlobalLeaderBoardActivityKt.class, "isFromSource", "SEARCH_SHORTCUT");
        host.idle(2500);

        StandInServer.Call call = server.lastCall("leaderboard/global/get-global-batting-leaderboard");
        assertNotNull(server.calls().toString(), call);
        assertTrue(call.path, call.path.contains("/LEATHER/") && call.path.endsWith("/MR"));
        RecyclerView rows = list(board.findViewById(R.id.pager));
        assertNotNull(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(board).toString(), texts(board).contains("Tendai Chisoro"));

        androidx.viewpager.widget.ViewPager inner = board.findViewById(R.id.leader_pager);
        inner.setCurrentItem(1);
        host.idle(2000);
        assertTrue(server.lastCall("leaderboard/global/get-global-bowling-leaderboard").path.endsWith("/MW"));
        assertTrue(texts(board).toString(), texts(board).contains("No bowlers for these filters"));
    }

    /** The monthly scorer contest: its page, then its leaderboard of this month's scorers; a month with none says so. */
    @Test
    public void scorerContestOpensScorerLeaderboard() throws Exception {
        TestData.write(data, "sqs/get-sqs-text", "{\"status\": true, \"data\": {\"title\": \"Scorer of the Month\","
                + " \"html\": \"<p>Score every ball</p>\", \"terms_condition\": \"<p>Terms</p>\", \"price_media\": [\"a.png\", \"b.png\"]}}");
        TestData.write(data, "sqs/get-sqs2-filter", "{\"status\": true, \"data\": {"
                + "\"month\": [{\"text\": \"November\", \"value\": \"11\"}, {\"text\": \"December\", \"value\": \"12\", \"is_default\": 1}],"
                + "\"year\": [{\"text\": \"2026\", \"value\": \"2026\", \"is_default\": 1}]}}");
        TestData.write(data, "sqs/get-sqs2-leaderboard", "{\"status\": true, \"message\": \"Updated 2 hours ago\", \"data\": ["
                + "{\"score_id\": 31, \"user_id\": 31, \"score_name\": \"Ravi Ncube\", \"rank\": 1, \"sqs_percentage\": \"96\", \"detail\": []},"
                + "{\"score_id\": 32, \"user_id\": 32, \"score_name\": \"Farai Moyo\", \"rank\": 2, \"sqs_percentage\": \"91\", \"detail\": []}]}");
        Activity contest = open(com.norvirex.norvirex.livecontests.MonthlyScorerContestActivity.class);
        assertTrue(texts(contest).toString(), texts(contest).contains("Scorer of the Month"));
        contest.findViewById(R.id.btnLeaderBoard).performClick();
        Activity board = host.next(3000);
        assertTrue("" + board, board instanceof com.norvirex.norvirex.livecontests.ScorerLeaderBoardActivityKt);
        host.idle(2500);
        assertEquals("sqs/get-sqs2-leaderboard/2026/12/-1/-1/-1", server.lastCall("sqs/get-sqs2-leaderboard").path);
        RecyclerView rows = list(board.getWindow().getDecorView());
        assertNotNull(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(board).toString(), texts(board).contains("Ravi Ncube"));

        TestData.write(data, "sqs/get-sqs2-leaderboard", "{\"status\": true, \"message\": \"Updated now\", \"data\": []}");
        contest.findViewById(R.id.btnLeaderBoard).performClick();
        Activity empty = host.next(3000);
        host.idle(2500);
        assertTrue(texts(empty).toString(), texts(empty).contains(empty.getString(R.string.scorer_leaderboard_empty_state_msg)));
    }
}
