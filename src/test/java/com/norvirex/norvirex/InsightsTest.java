/*
 * Robolectric tests of the insights screens: player, team, ground, tournament, past, live and
 * upcoming match insights, comparisons, face-offs, filters, history, help and payment. One server
 * and one data folder serve the whole class. @BeforeClass copies the sample answers, switches the
 * config to is_having_insights 1 and starts the server. Each test writes the answers it needs with
 * TestData.write before opening a screen, either through the dashboard's side menu (dashboard,
 * myInsights) or straight by Intent with the extras its callers put (screen, open, host.open).
 * Because screens post delayed and network loads, run() drives the main looper against real time.
 * scrollToEnd and scrollSections scroll pages so sections that load on coming into view send their
 * requests, which are then checked with server.lastCall. Pro and free users are signed in as
 * PRO_USER and TestData.USER.
 */
package com.norvirex.norvirex;

import static com.norvirex.norvirex.TestData.fits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.TabPagerAdapter;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.insights.*;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.insights.team.TeamInsighsActivity;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.tournament.AssociationMainActivity;

import org.json.JSONObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.host.ProgramHost;
import stubs.server.StandInServer;

/** Insights: player, match, tournament/ground and team insights, comparisons; pro-locked where the app locks them. */
@RunWith(RobolectricTestRunner.class)
public class InsightsTest {
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    static StandInServer server;
    static File data;
    /**
     * JUnit makes a new instance for each test, so each test drives its own ProgramHost while
     * sharing the server.
     */
    ProgramHost host = new ProgramHost();

    /** The app reads the server's address when it is created, before @Before: one stand-in for the class. */
    @BeforeClass
    public static void startServer() throws Exception {
        data = TestData.copy(tmp.getRoot());
        // Reads the config answer file, which is stored as the path plus ".json".
        String config = new String(Files.readAllBytes(new File(data, "association/get-associations-your-app-config-data.json").toPath()));
        // replace looks for the exact text with one space after the colon; if the sample were
        // written otherwise the config would stay unchanged, and the My Insights item the tests
        // rely on would not be turned on.
        TestData.write(data, "association/get-associations-your-app-config-data", config.replace("\"is_having_insights\": 0", "\"is_having_insights\": 1"));
        server = TestData.server(data);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    /** Signs in, opens the dashboard; the side menu answer (other/get-home-data) says whether the user is pro. */
    private AssociationMainActivity dashboard(int isPro) throws Exception {
        // The side menu's answer, written for each call, so is_pro follows the argument: 1 shows
        // My Insights, as myInsights asserts.
        TestData.write(data, "other/get-home-data/-1", "{\"status\": true, \"data\": {\"is_pro\": " + isPro + ", \"is_valid_device\": 1,"
                + " \"pro_plan_type\": \"yearly\", \"insights\": {\"title\": \"Devices\", \"devices\": []}}}");
        TestData.signedIn(TestData.USER);
        // Launches the whole app, so a signed-in user lands on the dashboard, checked by the
        // instanceof below.
        host.launch();
        Activity next = host.next(10000);
        assertTrue(next instanceof AssociationMainActivity);
        // Lets the dashboard's answers, the side menu's among them, arrive before the caller uses
        // the menu.
        host.idle(1500);
        fits(next);
        return (AssociationMainActivity) next;
    }


    /** Runs the main looper for about ms of real time, moving its clock on too (the screens post delayed loads). */
    private static void run(long ms) throws InterruptedException {
        // The end time is fixed once. Each pass idles the looper 50 ms of its own clock, then
        // sleeps 20 ms of real time so answers from the server can arrive. Example: run(3000)
        // makes at most 150 passes, moving the looper clock on by at most 7.5 seconds.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /** A pro user's side menu -> My Insights: the player insights screen of the signed-in player (7). */
    /** Player 7's profile and filter answers (the player insights screen loads its tabs once the filters are in). */
    private static void playerAnswers() throws Exception {
        // The profile answer for player 7, the signed-in player; its batting_hand is what the
        // header's batting style shows.
        TestData.write(data, "insights/get-player-profile-insights/7", "{\"status\": true, \"data\": {\"player_id\": 7, \"name\": \"Tendai Moyo\","
                + " \"dob\": \"2000-01-02\", \"age\": 26, \"batting_hand\": \"Left hand bat\", \"playing_role\": \"Opener\"}}");
        // Two tournaments and two years for the filter screen. The tournament list is shown
        // sorted, with Bulawayo League (id 4) first and Harare Cup (id 3) second, which the filter
        // test relies on.
        TestData.write(data, "insights/get-player-filter-insights-new/7", "{\"status\": true, \"data\": {\"tournaments\": ["
                + "{\"tournament_id\": 3, \"tournament_name\": \"Harare Cup\"}, {\"tournament_id\": 4, \"tournament_name\": \"Bulawayo League\"}],"
                + " \"years\": [\"2025\", \"2026\"]}}");
    }

    private PlayerInsighsActivity myInsights() throws Exception {
        // Written before the dashboard opens, because the insights screen asks for the profile and
        // filters as soon as it starts.
        playerAnswers();
        AssociationMainActivity dashboard = dashboard(1);
        NavigationView menu = dashboard.findViewById(R.id.nav_view);
        // The item is visible only because the config turned insights on and the menu answer says
        // the user is pro.
        assertTrue(menu.getMenu().findItem(R.id.navMyInsights).isVisible());
        menu.getMenu().performIdentifierAction(R.id.navMyInsights, 0);
        Activity next = host.next(5000);
        assertTrue(next instanceof PlayerInsighsActivity);
        // Three seconds of looper time let the filters arrive and the tabs they trigger load.
        run(3000);
        fits(next);
        return (PlayerInsighsActivity) next;
    }

    private static String graph(String name) {
        // A graph config entry. The name is what the screen shows as a section's title: "Stats"
        // reappears as tvStats' text.
        return "{\"name\": \"" + name + "\", \"x_axis_text\": \"x\", \"y_axis_text\": \"y\"}";
    }

    /** The batting tab's answer for player 7 (two statistics). */
    private static void battingAnswer() throws Exception {
        battingAnswer("");
    }

    /**
     * extra is pasted after the last field of data, so it must begin with a comma. A key it
     * repeats (playing_style_graph_data) comes later in the text than the default.
     */
    private static void battingAnswer(String extra) throws Exception {
        String cfg = "{\"statistics\": " + graph("Stats") + ", \"current_form\": " + graph("Form") + ", \"playing_style\": " + graph("Style")
                + ", \"out_type\": " + graph("Out") + ", \"out_between_runs\": " + graph("Runs") + ", \"out_between_balls\": " + graph("Balls")
                + ", \"batting_position\": " + graph("Position") + ", \"types_of_runs\": " + graph("Types") + ", \"wagon_wheel_graph_data\": " + graph("Wheel") + "}";
        // The two statistics (Runs, Average) are why the stats list is expected to hold 2 rows for
        // both pro and free users.
        TestData.write(data, "insights/get-player-batting-insights/7", "{\"status\": true, \"data\": {\"graph_config\": " + cfg + ","
                + " \"statistics\": [{\"title\": \"Runs\", \"value\": \"412\"}, {\"title\": \"Average\", \"value\": \"34.3\"}],"
                + " \"statements\": {}, \"playing_style_graph_data\": {\"all\": []}, \"playing_position_graph_data\": {\"all\": []}" + extra + "}}");
    }

    /** The batting tab's current form (5 matches) -> View all: the player's matches, page by page. */
    @Test
    public void currentFormViewAllListsPlayersMatches() throws Exception {
        // One match row, used for both the batting answer's last_matches and the view-all list.
        String m = "{\"match_id\": 101, \"team_a_name\": \"Rhinos\", \"team_b_name\": \"Eagles\", \"runs\": \"45\", \"overs\": \"20\", \"match_date_time\": \"2026-11-02T10:00:00\"}";
        // Five copies of the row give the current form section the five matches that show its View
        // all link.
        battingAnswer(", \"last_matches\": [" + String.join(",", m, m, m, m, m) + "]");
        // Only two rows here, match 101 and a copy renumbered 102. The view-all list showing 2
        // rather than 5 proves it loads its own request, not the batting answer's.
        TestData.write(data, "insights/get-player-batting-current-form/7", "{\"status\": true, \"data\": [" + m + "," + m.replace("101", "102") + "]}");
        PlayerInsighsActivity screen = myInsights();
        View all = screen.findViewById(R.id.tvCurrentFormViewAll);
        assertEquals(View.VISIBLE, all.getVisibility());
        all.performClick();
        Activity next = host.next(3000);
        assertTrue(next instanceof CurrentFormViewAllActivity);
        run(2000);
        // The title is the player's name from the profile answer, not from the view-all request.
        assertEquals("Tendai Moyo", ((androidx.appcompat.app.AppCompatActivity) next).getSupportActionBar().getTitle().toString());
        RecyclerView list = next.findViewById(R.id.rvList);
        // The list's adapter is a BaseQuickAdapter; getData counts the rows it holds, laid out or
        // not.
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        fits(next);
    }

    /** My Insights (side menu, pro user) -> player insights: profile header and the batting tab's statistics. */
    @Test
    public void playerInsightsShowProfileAndBattingStats() throws Exception {
        battingAnswer(", \"playing_style_graph_data\": {\"all\": [{\"ball\": 10, \"cruns\": 12}, {\"ball\": 20, \"cruns\": 31}], \"one\": [{\"ball\": 12, \"cruns\": 18}]}");   // replaces the empty default
        Activity next = myInsights();
        // The header's batting style text comes straight from the profile answer's batting_hand.
        assertEquals("Left hand bat", ((TextView) next.findViewById(R.id.txtBattingStyle)).getText().toString());
        // For a pro user the Become Pro button is hidden; the free user test checks it shows.
        assertEquals(View.GONE, next.findViewById(R.id.btnBecomePro).getVisibility());
        assertEquals("Stats", ((TextView) next.findViewById(R.id.tvStats)).getText().toString());
        RecyclerView stats = next.findViewById(R.id.rvStates);
        // The two statistics from battingAnswer, Runs and Average.
        assertEquals(2, stats.getAdapter().getItemCount());
        assertTrue(TestData.onScreen(stats.getChildAt(0)));   // the figures come first
        assertEquals(View.GONE, next.findViewById(R.id.viewStatsLock).getVisibility());
        // the sections below load as the user scrolls to them; scrolled to its end, the page has sent each one's request and shows its figures
        String[][] lazy = {{"get-performance-against-spin-pace", "'graph_data': [{'bowling_type': 'Pace', 'runs': 310, 'average': '31.0', 'strike_rate': '118.4', 'outs': '10'}]", "310"},
                {"get-performance-against-bowling-types", "'performance_against_bowling_type_data': [{'bowling_type': 'Leg spin', 'average': '41.5', 'strike_rate': '120.2', 'wicket': 2}]", "41.5"},
                {"get-player-performance-by-match-inning-batting", "'graph_data': {'headers': ['Inning', 'Runs'], 'stat_data': [{'Inning': '1st', 'Runs': '250'}]}", "250"},
                {"get-player-state-year-by-year-batting", "'graph_data': [{'year': '2025', 'innings': '14', 'runs': '402'}]", "402"},
                {"get-player-top-five-partnership", "'top_five_partnerships': [{'player_a_name': 'Farai Chari', 'player_b_name': 'Tendai Moyo', 'total_runs': 110, 'total_balls': 70,"
                        + " 'match_date_time': '2026-11-02T10:00:00', 'highlight_team': 'Rhinos'}]", "110 (70)"},
                {"get-player-partnership-breakup-details", "'graph_data': [{'percentage': 50, 'slot': '0-29'}, {'percentage': 30, 'slot': '30-49'}, {'percentage': 20, 'slot': '50+'}]", "30-49 Runs"},
                {"get-ball-wise-boundary-batting", "'graph_data': [{'title': '1st ball', 'value': '18%'}]", "18%"}};
        // Each row of lazy holds three strings: the endpoint, the answer fields, and one figure
        // expected on screen. Each answer's graph_config name is the endpoint itself, so the
        // section's shown title equals section[0]. Single quotes are swapped for double quotes
        // before writing, to keep the literals readable.
        for (String[] section : lazy) {
            TestData.write(data, "insights/player/" + section[0] + "/7", ("{'status': true, 'data': {'graph_config': {'name': '" + section[0] + "', 'color': ['#ff0000', '#0000ff']}, " + section[1] + "}}").replace('\'', '"'));
        }
        ((com.google.android.material.appbar.AppBarLayout) next.findViewById(R.id.appBarLayout)).setExpanded(false, false);   // the header scrolls away with the page
        // The scroll view inside the batting tab, which holds the sections that load lazily.
        androidx.core.widget.NestedScrollView page = ((PlayerInsighsActivity) next).battingFragment.requireView().findViewById(R.id.nestedScrollView);
        // 150 px steps, small enough that each section passes through view on the way down.
        scrollToEnd(page, 150);
        for (String[] section : lazy) {
            // lastCall is non-null only if the page sent that section's request while scrolling.
            assertNotNull(section[0], server.lastCall("insights/player/" + section[0] + "/7"));
            // Both the title (section[0]) and its figure (section[2]) must be on screen, so the
            // answer was bound, not just requested.
            assertTrue(section[0], ProgramHost.visibleTexts(page).containsAll(Arrays.asList(section[0], section[2])));
        }
        assertTrue(!ProgramHost.visibleTexts(page).contains(next.getString(R.string.become_pro)));   // no lock for a pro user
        fits(next);
        // the playing style chart filtered to the 1st innings shows that innings' points
        page.findViewById(R.id.ivFilterPlayingStyle).performClick();
        // The filter icon shows a dialog fragment tagged fragment_alert, looked up on the next
        // line.
        run(500);
        android.app.Dialog filter = ((androidx.fragment.app.DialogFragment) ((PlayerInsighsActivity) next).getSupportFragmentManager().findFragmentByTag("fragment_alert")).getDialog();
        RecyclerView innings = filter.findViewById(R.id.rvFilters);
        // The second row of the filter list is picked, and the chart then shows the one point of
        // the "one" series.
        host.tap(innings, innings.getChildAt(1));
        filter.findViewById(R.id.btnDone).performClick();
        run(500);
        // The "one" series has one point (ball 12) where "all" has two, so an entry count of 1
        // shows that the filter took effect.
        assertEquals(1, ((com.github.mikephil.charting.charts.LineChart) page.findViewById(R.id.chartPlayingStyle)).getData().getDataSetByIndex(0).getEntryCount());
    }

    /** The user scrolls the page down to its end, step px at a time (sections that load as they come into view load on the way). */
    private static void scrollToEnd(androidx.core.widget.NestedScrollView page, int step) throws InterruptedException {
        // At most 300 steps, so a page that keeps growing cannot loop forever. With 150 px steps
        // that is 45,000 px.
        for (int i = 0; i < 300 && page.canScrollVertically(1); i++) {
            page.scrollBy(0, step);
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(page.getViewTreeObserver(), "dispatchOnScrollChanged"); // the device's next frame reports the scroll
            // Lets each section that came into view start its request and bind its answer before
            // the next step.
            run(100);
        }
        // A final wait, so the last sections' answers arrive before the caller checks them.
        run(1000);
    }

    /** A user's tap at the middle of v's place on the screen: the window hands it to whatever is shown there. */
    private static void tap(View v) {
        int[] at = new int[2];
        // Window coordinates are what the root view's touch dispatch expects.
        v.getLocationInWindow(at);
        // A DOWN then an UP at the same point is a tap. Unlike performClick on v, it reaches
        // whatever view lies on top there, such as a lock or a guide.
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            // The point is v's centre. Example: v at (100, 400), 200 by 60 px, gives (200, 430).
            android.view.MotionEvent e = android.view.MotionEvent.obtain(0, 0, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
            v.getRootView().dispatchTouchEvent(e);
            // Each obtained MotionEvent is returned to the pool once dispatched.
            e.recycle();
        }
        // Runs what the tap posted, such as a click handler or a screen start.
        ShadowLooper.idleMainLooper();
    }

    /** The share sheet the screen shows; its arguments name what it shares. */
    private static androidx.fragment.app.DialogFragment shareSheet(Activity screen) {
        // Finds the first ShareBottomSheetFragment among the screen's fragments; get() throws if
        // none is shown, failing the test.
        return (androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof ShareBottomSheetFragment).findFirst().get();
    }

    private static Intent screen(Class<?> activity) {
        // An explicit Intent for the activity class, built on the application context.
        return new Intent(RuntimeEnvironment.getApplication(), activity);
    }

    /** Taps the button that starts a picker for result and hands the picker's answer (key -> item) back to the screen. */
    private static Intent pick(Activity screen, View button, String key, Parcelable item) throws InterruptedException {
        button.performClick();
        // getNextStartedActivity takes the Intent the click just started, so its extras can be
        // checked by the caller.
        Intent picker = Shadows.shadowOf(screen).getNextStartedActivity();
        // Hands the picker's answer back as RESULT_OK, the way the app's own picker would, with
        // key naming the extra the screen reads.
        Shadows.shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(key, item));
        // The screen loads data for the picked item after the result, so the looper runs while
        // that answer arrives.
        run(2000);
        return picker;
    }

    private Activity open(Class<?> screen, String... extras) {
        Intent intent = screen(screen);
        // extras are name and value pairs; an odd count makes extras[i + 1] go past the end and
        // throw. Values go in as String extras, so teamId arrives as "11".
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return host.open(intent);
    }

    /** A team's top bowler row -> his wagon wheel and types of wickets (Intents as VelriLinFragment's row builds them). */
    @Test
    public void bowlerWagonWheelAndTypesOfWickets() throws Exception {
        // Placeholders in order: run, is_boundary, wagon_degrees, wagon_percentage.
        String shot = "{\"run\": %d, \"is_boundary\": %d, \"wagon_degrees\": \"%s\", \"wagon_percentage\": \"%s\", \"inning\": 1}";
        // Player 21 of team 11 has two shots with positions, so the wheel shows its legend, not
        // its empty view.
        TestData.write(data, "insights/get-team-best-bowler-wagon-wheel/21/11", "{\"status\": true, \"data\": {\"wagon_wheel_data\": ["
                + String.format(shot, 4, 1, "45", "80") + "," + String.format(shot, 1, 0, "200", "40") + "]}}");
        // Player 22's only shot is at 0 degrees and 0 percent, the no-position case the empty view
        // is checked for.
        TestData.write(data, "insights/get-team-best-bowler-wagon-wheel/22/11", "{\"status\": true, \"data\": {\"wagon_wheel_data\": ["
                + String.format(shot, 1, 0, "0", "0") + "]}}");
        // 3 bowled plus 2 caught give the total 5 and a pie with two slices.
        TestData.write(data, "insights/get-team-best-bowler-types-of-wickets/21/11", "{\"status\": true, \"data\": {\"all\": ["
                + "{\"dismisstype_type\": \"Bowled\", \"total_wickets\": 3}, {\"dismisstype_type\": \"Caught\", \"total_wickets\": 2}]}}");
        TestData.signedIn(TestData.USER);
        // isBatsman false, so the screen asks for the bowler's wagon wheel endpoint.
        Intent row = screen(PlayerWagonWheelActivityKt.class).putExtra("playerId", 21).putExtra("playerName", "Farai").putExtra("teamId", 11).putExtra("isBatsman", false);
        Activity wheel = host.open(row);
        run(1500);
        assertEquals(View.GONE, wheel.findViewById(R.id.layEmptyView).getVisibility());
        assertEquals(View.VISIBLE, wheel.findViewById(R.id.recycleWagonLegend).getVisibility());
        fits(wheel);
        // The same extras, so the types of wickets screen asks for player 21 of team 11 as well.
        Activity wickets = host.open(new Intent(row).setClass(wheel, PlayerTypesOfWicketsActivityKt.class));
        run(1500);
        // The total is shown with a leading space: 3 + 2 gives " 5".
        assertEquals(" 5", ((TextView) wickets.findViewById(R.id.tvTypeOfWicketTotalWickets)).getText().toString());
        assertEquals(2, ((com.github.mikephil.charting.charts.PieChart) wickets.findViewById(R.id.chartTypeOfWicket)).getData().getEntryCount());
        fits(wickets);
        // shots with no position (0/0): the wheel's empty view
        Activity empty = host.open(new Intent(row).putExtra("playerId", 22));
        run(1500);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.layEmptyView).getVisibility());
        fits(empty);
        // an answer with no shot list at all (a bowler with no shots yet): the empty view, the progress dialog closed
        TestData.write(data, "insights/get-team-best-bowler-wagon-wheel/23/11", "{\"status\": true, \"data\": {}}");
        Activity none = host.open(new Intent(row).putExtra("playerId", 23));
        run(1500);
        assertEquals(View.VISIBLE, none.findViewById(R.id.layEmptyView).getVisibility());
        // The progress dialog shown while loading must be closed even though the answer lacked a
        // shot list.
        assertTrue(!org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        fits(none);
    }

    /** Team insights for a user who is not pro (match info's team link): team header, stats grid under the lock. */
    @Test
    public void teamInsightsShowStatsLockedForFreeUser() throws Exception {
        // total_matches 24 is the figure checked on screen below.
        TestData.write(data, "insights/get-team-profile-insights/11", "{\"status\": true, \"data\": {\"team_id\": 11, \"team_name\": \"Mashonaland Eagles\","
                + " \"total_matches\": 24, \"total_tournaments\": 3}}");
        // is_locked 1 with a lock_text puts the statistics card under a lock for a user who is not
        // pro.
        TestData.write(data, "insights/get-team-stat-insights/11", "{\"status\": true, \"data\": {\"graph_config\": {\"statistics\": {\"name\": \"Team stats\","
                + " \"is_locked\": 1, \"lock_text\": \"Go Pro to see team stats\", \"lock_button_text\": \"Unlock\"}, \"extras\": {\"name\": \"Extras\"}},"
                + " \"statistics\": [{\"title\": \"Won\", \"value\": \"15\"}, {\"title\": \"Lost\", \"value\": \"9\"}], \"last_matches\": [], \"statements\": {\"extras\": []}}}");
        TestData.signedIn(TestData.USER);
        // teamId goes in as the String "11" through open().
        Activity team = open(TeamInsighsActivity.class, "pro_from_tag", "match_info_tab", "teamId", "11");
        run(3000);
        List<String> texts = ProgramHost.visibleTexts(team);
        assertTrue(texts.contains("24"));
        assertTrue(texts.contains("Team stats"));
        assertTrue(texts.contains("Go Pro to see team stats"));
        fits(team);
        // team compare: choosing team B is pro only, a free user is sent to the plans
        ((TabLayout) team.findViewById(R.id.tabLayout)).getTabAt(1).select();
        run(1000);
        fits(team);
        team.findViewById(R.id.lnrSelectTeamB).performClick();
        // The free user's click starts the plan screen; the class is matched by name suffix alone.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(started.getComponent().getClassName().endsWith("ActivityChooseProPlan"));
    }

    /** Ground insights (match info's ground link): boundaries card from the answer; no answer shows the error. */
    @Test
    public void groundInsightsShowBoundaries() throws Exception {
        // The same endpoint serves the tournament screen. Here the ground screen for ground 5 asks
        // for -1/5; the tournament test's screen, for tournament 3, asks for 3/-1.
        TestData.write(data, "insights/tournament/get-tournament-ground-insights-data/-1/5", "{\"status\": true, \"data\": {\"total_boundaries\":"
                + " {\"graph_config\": {\"name\": \"Boundaries here\"}, \"data\": [{\"title\": \"Fours\", \"value\": \"120\"}, {\"title\": \"Sixes\", \"value\": \"44\"}]}}}");
        TestData.signedIn(TestData.USER);
        Activity ground = host.open(screen(GroundInsightsActivityKt.class)
                .putExtra("extra_ground_id", 5).putExtra("extra_ground_name", "Harare Sports Club").putExtra("pro_from_tag", "MatchInfoFragment"));
        run(3000);
        List<String> texts = ProgramHost.visibleTexts(ground);
        assertTrue(texts.contains("Boundaries here"));
        // One row per entry of the boundaries data: Fours and Sixes.
        assertEquals(2, ((RecyclerView) ground.findViewById(R.id.rvTotalBoundaries)).getAdapter().getItemCount());
        fits(ground);

        // Ground 6 has no answer written, so the screen shows its error with "Try again".
        Activity other = host.open(screen(GroundInsightsActivityKt.class)
                .putExtra("extra_ground_id", 6).putExtra("extra_ground_name", "Old Hararians"));
        run(2000);
        assertTrue(ProgramHost.visibleTexts(other).contains("Try again"));
        fits(other);
    }

    /** Past match insights (the scorecard summary's insights link): batting tab's head-to-head card; no answer hides it.
     *  Scrolled to its end (a pro user), the batting tab has loaded each section as it came into view, with its figure. */
    @Test
    public void pastMatchInsightsShowHeadToHead() throws Exception {
        TestData.write(data, "insights/match/past/get-match-head-to-head/101", "{\"status\": true, \"data\": {\"graph_config\": {\"name\": \"Head to head\"},"
                + " \"match_info\": {\"team_a_name\": \"Eagles\", \"team_b_name\": \"Rhinos\"}, \"team_head_to_head_stats\": ["
                + "{\"title\": \"Won\", \"team_a_stats\": \"6\", \"team_b_stats\": \"4\"}, {\"title\": \"Highest\", \"team_a_stats\": \"212\", \"team_b_stats\": \"198\"}]}}");
        TestData.write(data, "insights/match/past/get-match-score/101", "{\"status\": true, \"data\": {\"match_inning\": 1, \"match_summary\": \"Eagles won\","
                + " \"team_a\": {\"name\": \"Eagles\", \"summary\": \"150/3\"}, \"team_b\": {\"name\": \"Rhinos\", \"summary\": \"149/9\"}}}");
        // Each section here loads as the batting tab scrolls, and scrollSections checks each one.
        String[] sections = {"get-batting-runs-comparison", "get-highest-runs-in-over", "get-overs-comparison", "get-batting-boundaries-comparison",
                "get-best-batting-five-overs", "get-maiden-overs-in-an-innings", "get-best-batting-performance-in-an-innings", "get-best-partnership-in-an-innings"};
        // Every section gets the two rows of PAST_ROWS: team 11 in inning 1 and team 12 in inning
        // 2.
        answerSections(sections, PAST_ROWS);
        // The highest runs in an over is then rewritten with team A's row only, so team B's over
        // card is expected to be hidden.
        answerSections(new String[]{"get-highest-runs-in-over"}, "\"graph_data\": [" + PAST_ROW.replace("%d", "11").replace("%i", "1") + "]");   // one innings played: team A's over only
        // A pro user, so the sections show with no lock over them.
        TestData.signedIn(PRO_USER);
        Activity match = host.open(screen(PastMatchInsightActivityKT.class)
                .putExtra("pro_from_tag", "SummaryTab").putExtra("match_id", 101));
        run(3000);
        List<String> texts = ProgramHost.visibleTexts(match);
        assertTrue(texts.containsAll(Arrays.asList("Head to head", "Eagles", "Rhinos")));
        // Two rows in the quick insights list for this answer.
        assertEquals(2, ((RecyclerView) match.findViewById(R.id.recycleStatementQuickInsights)).getAdapter().getItemCount());
        fits(match);
        // a tap at a card's share, its section not yet loaded (the section holds the share and shows once loaded)
        View batting = page(match, MatchBattingInsightFragment.class);
        // The batting tab's own scroll view, found within the fragment's view, not the activity.
        androidx.core.widget.NestedScrollView scroll = batting.findViewById(R.id.nestedScrollView);
        View share = batting.findViewById(R.id.ivShareBoundaryComparision);
        int[] at = new int[2];
        int[] pageAt = new int[2];
        share.getLocationInWindow(at);
        scroll.getLocationInWindow(pageAt);
        // Scrolls by the share's bottom minus the page's bottom, so the share ends at the foot of
        // the page. Example: share top 1400, height 40, page top 200, height 1000 gives 1400 + 40
        // - 200 - 1000 = 240.
        scroll.scrollBy(0, at[1] + share.getHeight() - pageAt[1] - scroll.getHeight());   // the share at the page's foot, its section below
        // A window tap, not performClick, so it lands on whatever is drawn at that point while the
        // section is not yet loaded.
        tap(share);
        // Back to the top, so scrollSections passes every section from the start.
        scroll.scrollTo(0, 0);
        scrollSections(batting, sections);
        // 41 is the runs of the single team A row; the text adds the app's runs string after a
        // space.
        assertEquals("41 " + match.getString(R.string.runs), ((TextView) batting.findViewById(R.id.tvTotalRunTeamA)).getText().toString());
        assertEquals(View.GONE, batting.findViewById(R.id.cardTeamBOver).getVisibility());
        fits(match);

        Activity other = host.open(screen(PastMatchInsightActivityKT.class)
                .putExtra("pro_from_tag", "SummaryTab").putExtra("match_id", 102));
        run(2000);
        // Match 102 has no head-to-head answer, so the quick insights card is hidden.
        assertEquals(View.GONE, other.findViewById(R.id.cardQuickInsights).getVisibility());
        fits(other);
    }

    /** A past match section's row for team %d in inning %i, with the fields each section's rows read. */
    static final String PAST_ROW = "{\"team_id\": %d, \"inning\": %i, \"over_slot\": \"1-5\", \"slot\": \"1-5\", \"runs\": 41, \"wicket\": 1, \"over\": 3,"
            + " \"batsmen_list\": [\"Tendai Moyo\"], \"bowlers_list\": [\"Tino Dube\"], \"batsmen_data\": [], \"bowler_data\": [], \"over_data\": [{\"run\": 6, \"current_over\": 3}],"
            + " \"player_id\": 7, \"player_name\": \"Tendai Moyo\", \"player_aname\": \"Tendai Moyo\", \"player_bname\": \"Sean Ncube\", \"for_wicket\": \"2\","
            + " \"balls\": 30, \"player_aruns\": \"20\", \"player_aballs\": \"15\", \"player_bruns\": \"21\", \"player_bballs\": \"15\", \"wides\": \"2\", \"no_balls\": \"1\","
            + " \"byes\": \"0\", \"leg_byes\": \"1\", \"penalty\": \"0\", \"total_count\": \"4\", \"dismiss_type\": \"Caught\", \"dismiss_type_id\": 1, \"total_runs\": 41, \"bowler_name\": [\"Tino Dube\"]}";
    /**
     * Team 11 in inning 1 and team 12 in inning 2, the two teams and innings the sections split
     * by.
     */
    static final String PAST_ROWS = "\"graph_data\": [" + PAST_ROW.replace("%d", "11").replace("%i", "1") + ", " + PAST_ROW.replace("%d", "12").replace("%i", "2") + "]";

    /** Match 101's answer for each section: its figure ("41 in <section>") in its statement and wherever rest says %s. */
    private static void answerSections(String[] sections, String rest) throws Exception {
        // Each %s in rest becomes "41 in <section>", the same text as the statement, so the figure
        // check passes wherever the section shows it.
        for (String s : sections) {
            // Four colours, more than any section's chart here needs; match_info names team 11 as
            // A and 12 as B, as PAST_ROWS does.
            TestData.write(data, "insights/match/past/" + s + "/101", "{\"status\": true, \"data\": {\"graph_config\": {\"name\": \"" + s + "\","
                    + " \"color\": [\"#111111\", \"#222222\", \"#333333\", \"#444444\"]}, \"match_info\": {\"inning\": 1, \"team_a_id\": 11, \"team_b_id\": 12,"
                    + " \"team_a_name\": \"Eagles\", \"team_b_name\": \"Rhinos\"}, \"statement\": [\"41 in " + s + "\"], " + rest.replace("%s", "41 in " + s) + "}}");
        }
    }

    private static View page(Activity match, Class<?> fragment) {
        // The first fragment of the given class; get() throws if the page is not there, failing
        // the test.
        return ((androidx.fragment.app.FragmentActivity) match).getSupportFragmentManager().getFragments().stream()
                .filter(fragment::isInstance).findFirst().get().requireView();
    }

    /** Scrolls a past match page to its end: each section that loads as it comes into view has sent its request and shows its figure. */
    private static void scrollSections(View page, String[] sections) throws Exception {
        androidx.core.widget.NestedScrollView scroll = page.findViewById(R.id.nestedScrollView);
        // A tenth of the page height per step. Example: a 900 px page scrolls 90 px at a time.
        scrollToEnd(scroll, scroll.getHeight() / 10);
        for (String s : sections) {
            // Each section must have sent its request for match 101 while the page scrolled.
            assertNotNull(s, server.lastCall("insights/match/past/" + s + "/101"));
            assertTrue(s, ProgramHost.visibleTexts(page).contains("41 in " + s));
        }
    }

    /** Face-off tab -> select player (search "Far", two answers) -> the batter-vs-bowler stats of the chosen one. */
    @Test
    public void faceOffShowsStatsAgainstChosenPlayer() throws Exception {
        // The search query is the last part of the path, so only "Far" has an answer; "Zzz" below
        // gets none.
        TestData.write(data, "player/search-players/Far", "{\"status\": true, \"data\": [{\"player_id\": 21, \"name\": \"Farai Chari\"},"
                + " {\"player_id\": 22, \"name\": \"Farhan Ali\"}]}");
        // The face-off answer exists only for player 22, the second search result picked below.
        TestData.write(data, "insights/get-player-faceoff-batting-insights/7/22", "{\"status\": true, \"data\": {\"batting_stat\":"
                + " [{\"title\": \"Balls\", \"value\": \"31\"}, {\"title\": \"Runs\", \"value\": \"40\"}]}}");
        PlayerInsighsActivity insights = myInsights();
        ((TabLayout) insights.findViewById(R.id.tabLayoutPlayer)).getTabAt(3).select();
        run(1000);
        fits(insights);
        insights.faceOffFragment.requireView().findViewById(R.id.lnrSelectPlayer).performClick();
        Activity picker = host.next(3000);
        assertNotNull(picker);
        android.widget.EditText search = picker.findViewById(R.id.edtToolSearch);
        // No answer for "Zzz", so the picker shows its empty view.
        search.setText("Zzz");
        run(1500);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.viewEmpty).getVisibility());
        search.setText("Far");
        run(1500);
        RecyclerView results = picker.findViewById(R.id.rvTeams);
        assertEquals(2, results.getAdapter().getItemCount());
        fits(picker);
        // The second result is player 22.
        results.getChildAt(1).performClick();
        picker.findViewById(R.id.btnDone).performClick();
        // The picker's result is handed to the insights screen by hand, with the picker's own
        // result Intent.
        Shadows.shadowOf(insights).receiveResult(new Intent(insights, picker.getClass()), Activity.RESULT_OK,
                Shadows.shadowOf(picker).getResultIntent());
        run(2000);
        // The picked player's name and the two figures of the face-off answer.
        assertTrue(ProgramHost.visibleTexts(insights.faceOffFragment.requireView()).containsAll(Arrays.asList("Farhan Ali", "31", "40")));
        assertEquals(View.GONE, insights.faceOffFragment.requireView().findViewById(R.id.viewSelectPlayerLock).getVisibility());   // no lock for a pro user
        fits(insights);
    }

    /**
     * USER's JSON with is_pro 1 and is_valid_device 1 added before its closing brace.
     */
    static final String PRO_USER = TestData.USER.replace("}", ", \"is_pro\": 1, \"is_valid_device\": 1}");

    /** Live match insights (the summary tab's insights link for a live match): score, quick insights, target, batsmen tabs; no answer hides a card. */
    @Test
    public void liveMatchInsightsShowScoreTargetAndBatsmen() throws Exception {
        TestData.write(data, "insights/match/live/get-match-score/101", "{\"status\": true, \"data\": {\"tournament_name\": \"Harare Cup\", \"match_summary\": \"Eagles need 40 runs\","
                + " \"team_a\": {\"name\": \"Eagles\", \"summary\": \"150/3\", \"overs_played\": \"16.2\"}, \"team_b\": {\"name\": \"Rhinos\", \"summary\": \"189/7\", \"overs_played\": \"20\"}}}");
        TestData.write(data, "insights/match/live/get-set-target-score-insights/101", "{\"status\": true, \"data\": {\"graph_config\": {\"name\": \"Target\"}, \"target_run\": \"190\", \"crr\": \"9.2\", \"rrr\": \"10.4\"}}");
        TestData.write(data, "insights/match/live/get-attacking-batsmen-insights/101", "{\"status\": true, \"data\": {\"graph_config\": {\"name\": \"Attacking batsmen\"},"
                + " \"match_info\": {\"team_a_id\": 11, \"team_b_id\": 12, \"team_a_name\": \"Eagles\", \"team_b_name\": \"Rhinos\"}, \"graph_data\": {\"team_a\":"
                + " [{\"player_id\": 7, \"player_name\": \"Tendai Moyo\"}, {\"player_id\": 8, \"player_name\": \"Sean Ncube\"}], \"team_b\": []}}}");
        TestData.signedIn(PRO_USER);
        // Two quick insights passed as an extra give the quick insights list its 2 rows.
        Activity live = host.open(screen(LiveMatchInsightsActivityKt.class).putExtra("match_id", 101)
                .putExtra("pro_from_tag", "SummaryTab").putStringArrayListExtra("extra_quick_insights", new java.util.ArrayList<>(Arrays.asList("Eagles won 6", "Rhinos chase"))));
        run(3000);
        // The match summary, both teams' scores, the target card's name and figures, and the
        // attacking batsmen card's name.
        assertTrue(ProgramHost.visibleTexts(live).containsAll(Arrays.asList("Eagles need 40 runs", "150/3", "189/7", "Target", "190", "10.4", "Attacking batsmen")));
        assertEquals(2, ((RecyclerView) live.findViewById(R.id.recycleStatementQuickInsights)).getAdapter().getItemCount());
        assertTrue(live.findViewById(R.id.nestedScrollView).canScrollVertically(1));   // the id names the page's own scroll view
        TabLayout tabs = live.findViewById(R.id.batsmanAnalysisTabLayout);
        // The second tab is named from match_info's team_b_name.
        assertEquals("Rhinos", tabs.getTabAt(1).getText().toString());
        fits(live);
        // no answer for the fighting total or the bowlers: their cards are hidden
        assertEquals(View.GONE, live.findViewById(R.id.cardFightingTotal).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.cardBowlerAnalysis).getVisibility());
    }

    /** Upcoming match insights (a match search hit): header, ground card under the lock for a free user; the match going live closes the screen. */
    @Test
    public void upcomingMatchInsightsLockedForFreeUserClosesWhenLive() throws Exception {
        // start_datetime and overs become one header line: the date, then the 12-hour time, then
        // the overs, separated by " | ".
        TestData.write(data, "insights/match/upcoming/get-match-details/201", "{\"status\": true, \"data\": {\"match_id\": 201, \"overs\": 20, \"team_a_name\": \"Eagles\","
                + " \"team_b_name\": \"Rhinos\", \"start_datetime\": \"2026-12-20T14:30:00\"}}");
        // is_locked 1 with lock_text: a free user sees the card under a lock showing that text.
        // The percentage 62 is shown as "62%".
        TestData.write(data, "insights/match/upcoming/v2/get-ground-insights/201", "{\"status\": true, \"data\": {\"graph_config\": {\"name\": \"Ground\", \"is_locked\": 1,"
                + " \"lock_text\": \"Go Pro for ground\", \"lock_button_text\": \"Unlock\"}, \"graph_data\": {\"ground_name\": \"Harare Sports Club\","
                + " \"pace_wickets_percentage\": \"62\", \"statements\": [\"Pace wins\", \"Chasing is easy\"]}}}");
        TestData.signedIn(TestData.USER);
        Activity up = host.open(screen(UpcomingMatchInsightsActivityKt.class)
                .putExtra("match_id", 201).putExtra("pro_from_tag", "PRO_LANDING_SEARCH"));
        run(3000);
        assertTrue(ProgramHost.visibleTexts(up).containsAll(Arrays.asList("Dec 20, 2026 | 02:30 PM | 20 Overs", "Eagles", "Rhinos", "Harare Sports Club", "62%")));
        // Two statements in the ground answer.
        assertEquals(2, ((RecyclerView) up.findViewById(R.id.rvGroundInsightsStatement)).getAdapter().getItemCount());
        assertEquals("Go Pro for ground", ((TextView) up.findViewById(R.id.viewGroundInsightsLock).findViewById(R.id.tvLockMessage)).getText().toString());
        assertTrue(up.findViewById(R.id.viewGroundInsightsLock).isShown());   // the locked card's lock, for a free user
        fits(up);
        // the sections below load as the page scrolls to them (the highest scores with their figures)
        TestData.write(data, "insights/match/upcoming/v2/get-highest-scores/201", "{\"status\": true, \"data\": {\"graph_config\": {\"name\": \"Highest scores\"},"
                + " \"graph_data\": {\"team_a\": {\"team_name\": \"Eagles\", \"highest_runs_in_first_inning\": \"212\"}, \"team_b\": {\"team_name\": \"Rhinos\"}}}}");
        // the bowlers to analyse (one a side) and a bowler's analysis: one list request, the first bowler's analysis shows
        String bowler = "{\"player_id\": 30, \"team_id\": %d, \"player_name\": \"Tino Dube\", \"wickets\": \"9\"}";
        TestData.write(data, "insights/match/upcoming/v2/get-analyze-bowlers-list/201", "{\"status\": true, \"data\": {\"graph_config\": {\"name\": \"Analyse bowlers\", \"is_locked\": 0},"
                + " \"match_info\": {\"team_a_name\": \"Eagles\", \"team_b_name\": \"Rhinos\"}, \"graph_data_best_batsman\": {\"team_a\": [" + String.format(bowler, 11) + "], \"team_b\": [" + String.format(bowler, 12) + "]}}}");
        TestData.write(data, "insights/match/upcoming/v2/get-analyze-bowler/201", "{\"status\": true, \"data\": {\"player_id\": 30, \"name\": \"Tino Dube\", \"wickets\": \"9\", \"eco\": \"6.2\"}}");
        // The upcoming screen's own scroll view, stepped a tenth of its height at a time below.
        androidx.core.widget.NestedScrollView upPage = up.findViewById(R.id.nestedScrollView);
        scrollToEnd(upPage, upPage.getHeight() / 10);
        // The bowler list is requested exactly once while scrolling, even though it stays in view
        // over many steps.
        assertEquals(1, server.calls().stream().filter(c -> c.path.startsWith("insights/match/upcoming/v2/get-analyze-bowlers-list/201")).count());
        // The first bowler's analysis is bound from the second answer, shown by its name.
        assertEquals("Tino Dube", ((TextView) up.findViewById(R.id.tvAnalyseBowlersBatterName)).getText().toString());
        // Each of these sections must have sent its request while the page scrolled.
        for (String s : new String[]{"toss-insights", "analyze-batters-list", "analyze-bowlers-list", "highest-scores", "last-five-matches-results", "last-playing-squad"}) {
            assertNotNull(s, server.lastCall("insights/match/upcoming/v2/get-" + s + "/201"));
        }
        assertTrue(ProgramHost.visibleTexts(up).containsAll(Arrays.asList("Highest scores", "212")));
        fits(up);
        // sendBroadcastSync delivers at once on this thread. The topic names this match (201), and
        // the message with type 1 makes the screen show a dialog.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(up).sendBroadcastSync(new Intent("intent_filter_mqtt_data")
                .putExtra("extra_topic", "matchevent-201").putExtra("extra_mqtt_msg", "{\"type\": 1}"));
        android.app.Dialog live = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        fits(live.getWindow().getDecorView());
        // The dialog's action button finishes the screen.
        live.findViewById(R.id.btnAction).performClick();
        assertTrue(up.isFinishing());
    }

    /** The my-insights hub (pages the answer shows) -> its history button -> insights history: a pro user's players; a free user gets no player/team tabs. */
    @Test
    public void myInsightsHubLeadsToHistory() throws Exception {
        // With claim_tshirt_data shown and partner_shop_data hidden, the hub's pager is expected
        // to hold 2 pages.
        TestData.write(data, "insights/get-my-insights-static-screen", "{\"status\": true, \"data\": {\"my_insights_data\": {\"header_text_one\": \"Hi Tendai\","
                + " \"primary_button_text\": \"My insights\", \"secondary_button_text\": \"History\", \"footer_note\": \"Updated daily\"}, \"claim_tshirt_data\": {\"is_display\": 1, \"footer_note\": \"While stocks last\"}, \"partner_shop_data\": {\"is_display\": 0}}}");
        TestData.write(data, "insights/get-insights-history/player", "{\"status\": true, \"data\": [{\"player_id\": 21, \"name\": \"Farai Chari\"}, {\"player_id\": 22, \"name\": \"Farhan Ali\"}]}");
        TestData.signedIn(PRO_USER);
        Activity hub = host.open(screen(MyInsightsLandingActivityKt.class));
        run(2000);
        assertEquals("Hi Tendai", ((TextView) hub.findViewById(R.id.tvName)).getText().toString());
        ViewPager pages = hub.findViewById(R.id.viewPager);
        assertEquals(2, pages.getAdapter().getCount());
        fits(hub);
        // The history button is the secondary action, found within the pager's views.
        pages.findViewById(R.id.btnSecondaryAction).performClick();
        Activity history = host.next(3000);
        run(2000);
        // The two players from the player history answer.
        assertTrue(ProgramHost.visibleTexts(history).containsAll(Arrays.asList("Farai Chari", "Farhan Ali")));
        fits(history);
        TabLayout tabs = history.findViewById(R.id.tabLayout);
        // A pro user's history has four tabs.
        assertEquals(4, tabs.getTabCount());
        // an empty answer (last page) on the teams tab shows the blank state
        TestData.write(data, "insights/get-insights-history/team", "{\"status\": true, \"data\": [], \"page\": {\"serverdatetime\": 1765700000}}");
        // Tab 1 is the teams tab; its answer is empty, with a page object marking the last page.
        tabs.getTabAt(1).select();
        run(2000);
        assertTrue(ProgramHost.visibleTexts(history).contains(history.getString(R.string.team_viewed_blank_state)));
        fits(history);

        // The same screen for a free user, who gets no tab bar and two pages.
        TestData.signedIn(TestData.USER);
        Activity free = host.open(screen(history.getClass()));
        assertEquals(View.GONE, free.findViewById(R.id.tabLayout).getVisibility());
        assertEquals(2, ((ViewPager) free.findViewById(R.id.pager)).getAdapter().getCount());
        fits(free);
    }

    /** Insights FAQs (Go Pro's FAQ link): both lists in English, the menu switches to Hindi; an error answer keeps the lists. */
    @Test
    public void insightsFaqsSwitchLanguage() throws Exception {
        String faq = "insights/match/get-match-insights-faq";
        // Two questions in each list.
        TestData.write(data, faq, "{\"status\": true, \"data\": {\"match_insights\": [{\"question\": \"What is live?\", \"answer\": \"A\"}, {\"question\": \"Q2\", \"answer\": \"B\"}],"
                + " \"norvirex_pro\": [{\"question\": \"Why pro?\", \"answer\": \"C\"}, {\"question\": \"Q4\", \"answer\": \"D\"}]}}");
        TestData.signedIn(TestData.USER);
        Activity faqs = host.open(screen(InsightsFaqsActivity.class));
        run(2000);
        assertTrue(ProgramHost.visibleTexts(faqs).containsAll(Arrays.asList("What is live?", "Q2", "Why pro?", "Q4")));
        fits(faqs);
        // The answer after the switch holds one match question and no pro questions.
        TestData.write(data, faq, "{\"status\": true, \"data\": {\"match_insights\": [{\"question\": \"Hindi Q\", \"answer\": \"A\"}], \"norvirex_pro\": []}}");
        // The language menu item sends the request again with language=hn.
        Shadows.shadowOf(faqs).clickMenuItem(R.id.action_lang);
        run(2000);
        assertTrue(server.lastCall(faq).toString().contains("language=hn"));
        assertEquals(Arrays.asList("Hindi Q"), ProgramHost.visibleTexts(faqs.findViewById(R.id.recycleFaqMatch)));
        fits(faqs);
        // Deleting the answer file leaves the path unanswered, so the next switch gets an error.
        Files.delete(new File(data, faq + ".json").toPath());
        Shadows.shadowOf(faqs).clickMenuItem(R.id.action_lang);
        run(2000);
        assertTrue(server.lastCall(faq).toString().contains("language=en"));
        // After the failed request the list still holds the question it showed before.
        assertEquals(Arrays.asList("Hindi Q"), ProgramHost.visibleTexts(faqs.findViewById(R.id.recycleFaqMatch)));
    }

    /** The toss coin flip (no screen starts it: opened by its Intent): a tap shows the side drawn, Done closes it. */
    @Test
    public void coinFlipShowsDrawnSide() throws Exception {
        TestData.signedIn(TestData.USER);
        CoinFlipActivityKt coin = (CoinFlipActivityKt) host.open(
                screen(CoinFlipActivityKt.class));
        // The positive button stays hidden until the flip has ended.
        assertEquals(View.GONE, coin.findViewById(R.id.btnPositive).getVisibility());
        fits(coin);
        coin.findViewById(R.id.ivCoin).performClick();
        // the flip, stepped through (Robolectric draws no frames): it ends on the face the text names
        android.widget.ImageView face = coin.findViewById(R.id.ivCoin);
        android.view.animation.Animation flip = face.getAnimation();
        // An Animation needs its sizes before getTransformation works; 100 px each is enough here.
        flip.initialize(100, 100, 100, 100);
        // Steps the animation's clock 50 ms at a time until it reports it has ended, so its end
        // listener runs.
        for (long t = 0; !flip.hasEnded(); t += 50) {
            flip.getTransformation(t, new android.view.animation.Transformation());
        }
        run(1500);
        // getCoinResult 0 means heads: the title and the coin's drawable must both match the side
        // drawn.
        assertEquals(coin.getString(coin.getCoinResult() == 0 ? R.string.it_s_head : R.string.it_s_tail), ((TextView) coin.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(coin.getCoinResult() == 0 ? R.drawable.heads : R.drawable.tails, Shadows.shadowOf(face.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, coin.findViewById(R.id.tvTryAgain).getVisibility());
        fits(coin);
        coin.findViewById(R.id.btnPositive).performClick();
        assertTrue(coin.isFinishing());
    }

    /** The payment screen when the store prices saved are for other products only: the plan shows with the server's price. */
    @Test
    public void paymentScreenShowsServerPriceWithoutStorePrice() throws Exception {
        TestData.signedIn(TestData.USER);
        // Saved store prices exist only for pro_monthly, so the yearly plan has no store price.
        utils.SharedPrefs.getInstance(RuntimeEnvironment.getApplication(), utils.PrefKeys.PREF_NAME).putString("pref_key_pro_plan_and_price",
                "[{\"productId\": \"pro_monthly\", \"productPrice\": \"$2.99\"}]");
        TestData.write(data, "insights/get-payment-screen-plan-data/2", "{\"status\": true, \"data\": {\"plan_id\": 2, \"title\": \"Yearly Pro\","
                + " \"product_id\": \"pro_yearly\", \"price\": \"699\", \"currency\": \"Rs\"}}");
        // The Intent's payment details, plan 2 for pro_yearly, matching the answer's path and
        // product.
        com.norvirex.norvirex.model.PaymentRequestDetails plan = new com.norvirex.norvirex.model.PaymentRequestDetails();
        plan.setTitle("Yearly");
        plan.setPaymentFor("go_pro");
        plan.setPlanId(2);
        plan.setPrice("699");
        plan.setProductId("pro_yearly");
        Activity pay = host.open(screen(MakePaymentGooglePlayActivityKt.class).putExtra("extra_payment_details", plan));
        run(1500);
        assertEquals("Yearly Pro", ((TextView) pay.findViewById(R.id.tvPlanName)).getText().toString());
        // With no store price the final price is the server's currency then price: "Rs" + "699"
        // gives "Rs699".
        assertEquals("Rs699", ((TextView) pay.findViewById(R.id.tvFinalPrice)).getText().toString());
    }

    /** Player insights' Compare tab -> select player (the picker's answer handed back): no answer shows the error, then both players' batting stats. */
    @Test
    public void playerCompareShowsBothPlayersStats() throws Exception {
        String comparison = "{\"status\": true, \"data\": {\"statistics\": {\"graph_config\": {\"name\": \"Batting stats\"},"
                + " \"player_a\": [{\"title\": \"Runs\", \"value\": \"412\"}, {\"title\": \"Average\", \"value\": \"34.3\"}], \"player_b\": [{\"title\": \"Runs\", \"value\": \"380\"},"
                + " {\"title\": \"Average\", \"value\": \"29.1\"}]}, \"playing_style_graph_data\": {}, \"last_matches\": {}, \"playing_position_graph_data\": {\"player_a\": {},"
                + " \"player_b\": {}}, \"badges_data\": {}, \"awards_details\": {}, \"out_type_graph_data\": {}, \"out_between_graph_data\": {}, \"out_between_balls_graph_data\": {},"
                + " \"types_of_runs_graph_data\": {\"graph_config\": {\"name\": \"Types\"}}, \"wagon_wheel_data\": {}}}";
        // Only 7/22 is answered at first, so picking player 21 gets an error.
        TestData.write(data, "insights/player/compare/get-player-compare-batting-insights/7/22", comparison);
        PlayerInsighsActivity insights = myInsights();
        ((TabLayout) insights.findViewById(R.id.tabLayoutPlayer)).getTabAt(2).select();
        run(1000);
        fits(insights);
        View compare = insights.compareFragment.requireView();
        // Player 21 first, which gets "Try again"; then player 22, whose answer was there from the
        // start.
        for (int id : new int[]{21, 22}) {
            Intent picker = pick(insights, compare.findViewById(R.id.lnrSelectPlayer), "Selected Player",
                    new Player(new JSONObject("{\"player_id\": " + id + ", \"name\": \"Farhan Ali\"}")));
            // The picker Intent carries isComapre, spelled as the screen spells it.
            assertTrue(picker.getBooleanExtra("isComapre", false));
            assertEquals(id == 21, ProgramHost.visibleTexts(compare).contains("Try again"));
            if (id == 21) {   // Try again loads the comparison with the player picked
                TestData.write(data, "insights/player/compare/get-player-compare-batting-insights/7/21", comparison);
                // Once 7/21 has an answer, Try again in the first tab loads the comparison again.
                insights.compareFragment.getFirstTabFragment().requireView().findViewById(R.id.btnAction).performClick();
                run(2000);
                // The last comparison call was for player 21, so Try again used the player just
                // picked.
                assertEquals("insights/player/compare/get-player-compare-batting-insights/7/21", server.lastCall("insights/player/compare/get-player-compare-batting-insights").path);
                assertTrue(ProgramHost.visibleTexts(compare).containsAll(Arrays.asList("Batting stats", "412", "380")) && !ProgramHost.visibleTexts(compare).contains("Try again"));
            }
        }
        // Both players' names and figures, after picking player 22.
        assertTrue(ProgramHost.visibleTexts(compare).containsAll(Arrays.asList("Batting stats", "Tendai Moyo", "Farhan Ali", "412", "380", "29.1")));
        assertEquals(View.GONE, compare.findViewById(R.id.viewSelectPlayerLock).getVisibility());   // no lock for a pro user
        // the batters-against-bowling section loads once the user scrolls to it
        TestData.write(data, "insights/player/compare/get-player-compare-performance-against-bowling-types/7/22", ("{'status': true, 'data': {'graph_config': {'name': 'Against bowling'},"
                + " 'graph_data': {'player_a_data': [{'bowling_type': 'Off spin', 'average': '22.5', 'strike_rate': '101.3', 'wicket': 3}],"
                + " 'player_b_data': [{'bowling_type': 'Off spin', 'average': '36.4', 'strike_rate': '97.0', 'wicket': 2}]}}}").replace('\'', '"'));
        ((com.google.android.material.appbar.AppBarLayout) insights.findViewById(R.id.appBarLayout)).setExpanded(false, false);
        // The compare fragment's root view is itself the NestedScrollView, hence the cast.
        scrollToEnd((androidx.core.widget.NestedScrollView) compare, 150);
        // The against-bowling section was requested only once it came into view.
        assertNotNull(server.lastCall("insights/player/compare/get-player-compare-performance-against-bowling-types/7/22"));
        assertTrue(ProgramHost.visibleTexts(compare).containsAll(Arrays.asList("Against bowling", "22.5", "36.4")));
        fits(insights);
    }

    /** Tournament insights (match info's tournament link, free user): the cup's own card, the team analysis card the ground screen hides. */
    @Test
    public void tournamentInsightsShowCupBoundaries() throws Exception {
        TestData.write(data, "insights/tournament/get-tournament-ground-insights-data/3/-1", "{\"status\": true, \"data\": {\"total_boundaries\": {\"graph_config\":"
                + " {\"name\": \"Boundaries in cup\"}, \"data\": [{\"title\": \"Fours\", \"value\": \"120\"}, {\"title\": \"Sixes\", \"value\": \"44\"}]}}}");
        // The overall stats answer for tournament 3, checked by its name and its single figure 31.
        TestData.write(data, "insights/tournament/get-tournament-overall-stat/3", "{\"status\": true, \"data\": {\"graph_config\": {\"name\": \"Cup stats\"},"
                + " \"graph_data\": [{\"title\": \"Matches\", \"value\": \"31\"}]}}");
        // One team for the team analysis card.
        TestData.write(data, "insights/tournament/get-tournament-teams-detail/3", "{\"status\": true, \"data\": [{\"team_id\": 11, \"team_name\": \"Mashonaland Eagles\"}]}");
        TestData.signedIn(TestData.USER);
        // The title extra is the name the screen shows, checked among its texts below.
        Activity cup = host.open(screen(TournamentInsightsActivityKt.class)
                .putExtra("tournament_id", 3).putExtra("title", "Harare Cup").putExtra("pro_from_tag", "match_info_tab"));
        run(3000);
        assertTrue(ProgramHost.visibleTexts(cup).containsAll(Arrays.asList("Harare Cup", "Boundaries in cup", "120", "44")));
        fits(cup);
        // The team analysis card shows here, while the ground screen hides it.
        assertEquals(View.VISIBLE, cup.findViewById(R.id.cardTeamAnalysis).getVisibility());
        // scrolled to its end, each section that loads in view sends its request and shows its figures; no lock shows ("Become pro" there does nothing)
        androidx.core.widget.NestedScrollView page = cup.findViewById(R.id.focusAwareView);
        scrollToEnd(page, 24);   // a drag's small steps
        // Each of these sections must have sent its request for tournament 3 while the page
        // scrolled.
        for (String section : new String[]{"get-tournament-overall-stat", "get-tournament-teams-detail", "get-tournament-types-of-wicket-spin-pace"}) {
            assertNotNull(section, server.lastCall("insights/tournament/" + section + "/3"));
        }
        List<String> texts = ProgramHost.visibleTexts(cup);
        assertTrue(texts.containsAll(Arrays.asList("Cup stats", "31", "Mashonaland Eagles")));
        assertTrue(!texts.contains(cup.getString(R.string.become_pro)));
        fits(cup);
    }

    /** Curated insights (a team's matches tab): Next needs both teams; the two picked teams, ground and overs reach the upcoming match insights. */
    @Test
    public void curatedInsightsOpenUpcomingForPickedTeams() throws Exception {
        TestData.signedIn(PRO_USER);
        Activity details = host.open(screen(GenerateCuratedInsightsMatchDetailsActivity.class)
                .putExtra("pro_from_tag", "TEAM_MATCHES"));
        // Nothing is filled yet, so the first Next below has nothing to send on.
        fits(details);
        details.findViewById(R.id.btnNext).performClick();
        // Next with no teams chosen starts no screen.
        assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        for (String team : new String[]{"{\"team_id\": 11, \"team_name\": \"Eagles\"}", "{\"team_id\": 12, \"team_name\": \"Rhinos\"}"}) {
            // Team 11 goes to team A's picker and team 12 to team B's, decided by the id in the
            // JSON.
            pick(details, details.findViewById(team.contains("11") ? R.id.lnrTeamA : R.id.lnrTeamB), "Selected Team", new Team(new JSONObject(team)));
        }
        // The match data fields (ground, overs) show once both teams are chosen.
        assertEquals(View.VISIBLE, details.findViewById(R.id.layoutMatchData).getVisibility());
        fits(details);
        ((TextView) details.findViewById(R.id.edtGround)).setText("Harare Sports Club");
        ((TextView) details.findViewById(R.id.etOvers)).setText("20");
        details.findViewById(R.id.btnNext).performClick();
        Activity up = host.next(3000);
        run(2000);
        // The typed ground and overs make the header's line; both team names show too.
        assertTrue(ProgramHost.visibleTexts(up).containsAll(Arrays.asList("Harare Sports Club | 20 Overs", "Eagles", "Rhinos")));
        assertEquals(View.GONE, up.findViewById(R.id.viewGroundInsightsLock).getVisibility());   // a pro user sees no lock
        fits(up);
        // the page stops scrolling with a card's title on screen and stays open past the card's view log (5 s on)
        up.findViewById(R.id.nestedScrollView).scrollBy(0, 1);
        // Six seconds of looper time, past the five after which the card's view is logged.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // The ground request after the view carries team B's name, so the picked teams reached the
        // upcoming screen.
        assertTrue(server.lastCall("insights/match/upcoming/v2/get-ground-insights").toString().contains("teamBName=Rhinos"));
    }

    /** Team compare for a pro user: the team picker's answer handed back -> team B and the face-off card; a team without an answer hides it. */
    @Test
    public void teamCompareShowsFaceOffForProUser() throws Exception {
        TestData.write(data, "insights/get-team-profile-insights/11", "{\"status\": true, \"data\": {\"team_id\": 11, \"team_name\": \"Mashonaland Eagles\", \"total_matches\": 24}}");
        TestData.write(data, "insights/team/compare/get-team-compare-faceoff-data/11/12", "{\"status\": true, \"data\": {\"graph_config\": {\"name\": \"Face off\"},"
                + " \"face_off_data\": [{\"title\": \"Won\", \"value\": \"6\"}, {\"title\": \"Lost\", \"value\": \"4\"}], \"team_b\": [{\"title\": \"Won\", \"value\": \"4\"},"
                + " {\"title\": \"Lost\", \"value\": \"6\"}], \"statements\": []}}");
        TestData.write(data, "insights/get-team-stat-insights/11", "{\"status\": true, \"data\": {\"graph_config\": {\"statistics\": {\"name\": \"Team stats\","
                + " \"is_locked\": 1, \"lock_text\": \"Go Pro to see team stats\", \"lock_button_text\": \"Unlock\"}, \"extras\": {\"name\": \"Extras\"}},"
                + " \"statistics\": [{\"title\": \"Won\", \"value\": \"15\"}], \"last_matches\": [], \"statements\": {\"extras\": []}}}");
        TestData.signedIn(PRO_USER);
        Activity team = open(TeamInsighsActivity.class, "pro_from_tag", "match_info_tab", "teamId", "11");
        run(3000);
        // a pro user's team insights: the card the answer locks shows with no lock, and its share does not lead to the plans
        assertTrue(ProgramHost.visibleTexts(team).contains("15") && !ProgramHost.visibleTexts(team).contains("Go Pro to see team stats"));
        team.findViewById(R.id.ivShareStat).performClick();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Any screen the share started must not be the plan screen; no start at all, or an Intent
        // with no component, also passes.
        assertTrue(next == null || next.getComponent() == null || !next.getComponent().getClassName().endsWith("ActivityChooseProPlan"));
        ((TabLayout) team.findViewById(R.id.tabLayout)).getTabAt(1).select();
        run(1000);
        fits(team);
        // Team 13 has no face-off answer, so the card hides; team 12 then shows it.
        for (int id : new int[]{13, 12}) {
            Intent picker = pick(team, team.findViewById(R.id.lnrSelectTeamB), "Selected Team", new Team(new JSONObject("{\"team_id\": " + id + ", \"team_name\": \"Rhinos\"}")));
            // The team picker Intent carries isSelectTeam.
            assertTrue(picker.getBooleanExtra("isSelectTeam", false));
            assertEquals(id == 12 ? View.VISIBLE : View.GONE, team.findViewById(R.id.cardFaceOff).getVisibility());
        }
        // Team B's name, the face-off card's name, and its figures.
        assertTrue(ProgramHost.visibleTexts(team).containsAll(Arrays.asList("Rhinos", "Face off", "Won", "6", "4")));
        fits(team);
        // the statistics card loads once the user scrolls it into view
        TestData.write(data, "insights/team/compare/get-team-compare-stats/11/12", "{\"status\": true, \"data\": {\"graph_config\": {\"name\": \"Team stats\"},"
                + " \"team_a\": [{\"title\": \"Matches\", \"value\": \"24\"}], \"team_b\": [{\"title\": \"Matches\", \"value\": \"19\"}]}}");
        TestData.write(data, "insights/team/compare/get-team-compare-toss/11/12", "{\"status\": true, \"data\": {\"graph_config\": {\"name\": \"Toss record\"},"
                + " \"team_a\": {\"won_toss\": \"7\", \"lost_toss\": \"5\"}, \"team_b\": {\"won_toss\": \"4\", \"lost_toss\": \"8\"}}}");
        TestData.write(data, "insights/team/compare/get-team-compare-extras/11/12", "{\"status\": true, \"data\": {\"team_a\": [{\"type\": \"Wide\", \"extra_runs\": 9}]}}");
        // The stats card has not been requested yet, before it comes into view.
        assertEquals(null, server.lastCall("insights/team/compare/get-team-compare-stats"));
        // The compare page is the pager's second fragment, whose root is the scroll view.
        androidx.core.widget.NestedScrollView page = (androidx.core.widget.NestedScrollView) ((TabPagerAdapter) ((ViewPager) team.findViewById(R.id.viewPager)).getAdapter()).getFragment(1).requireView();
        int[] cardAt = new int[2];
        int[] pageAt = new int[2];
        page.findViewById(R.id.cardStats).getLocationInWindow(cardAt);   // the compare page's own card (the insights page has one too)
        page.getLocationInWindow(pageAt);
        // Scrolls by the card's top minus the page's top, so the card starts at the top of the
        // page.
        page.scrollBy(0, cardAt[1] - pageAt[1]);
        for (int card : new int[]{R.id.cardStats, R.id.cardToss, R.id.ivShareExtras}) {   // a tap on a card or its share before its answer is in (it read none); each card shows with its answer
            if (page.findViewById(card).isShown()) page.findViewById(card).performClick();
        }
        // The scroll is reported now, so the cards in view send their requests.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(page.getViewTreeObserver(), "dispatchOnScrollChanged"); // the device's next frame reports the scroll
        run(2000);
        // The stats card was requested once it was in view.
        assertEquals("insights/team/compare/get-team-compare-stats/11/12", server.lastCall("insights/team/compare/get-team-compare-stats").path);
        assertTrue(ProgramHost.visibleTexts(team).containsAll(Arrays.asList("Team stats", "24", "19")));
        fits(team);
        // a tap on the stats card shares what it shows, while the page's foot (overall insights) has not loaded
        assertEquals(null, server.lastCall("insights/team/compare/get-team-compare-overall-insights"));
        // A tap on the stats card opens the share sheet for it.
        page.findViewById(R.id.cardStats).performClick();
        run(500);
        androidx.fragment.app.DialogFragment sheet = shareSheet(team);
        // The share sheet's arguments name the card shared.
        assertEquals("Team stats", sheet.requireArguments().getString("extra_share_content_name"));
        // Dismissed at once so it does not cover the page for the scrolling below.
        sheet.dismissNow();
        // a highest partnership row (overs and score as the server counts them) and a top batter row
        TestData.write(data, "insights/team/compare/get-team-compare-partnership/11/12", "{\"status\": true, \"data\": {\"graph_config\": {\"name\": \"Highest partnership\","
                + " \"color\": [\"#AD2112\", \"#1E88E5\"]}, \"team_a\": [{\"player_a_name\": \"Tendai Moyo\", \"player_b_name\": \"Farai Dube\", \"runs\": 112, \"balls\": 80,"
                + " \"player_a_runs\": \"70\", \"player_a_balls\": 45, \"player_b_runs\": \"42\", \"player_b_balls\": 35, \"team_a_name\": \"Eagles\", \"team_b_name\": \"Rhinos\","
                + " \"match_over\": \"20\", \"from_over\": 4, \"to_over\": 17, \"from_run\": 31, \"to_run\": 143, \"for_wicket\": \"3rd\"}]}}");
        // One top batter for team A, whose wagon wheel link is tapped at the end.
        TestData.write(data, "insights/team/compare/get-team-compare-top-batsman/11/12", "{\"status\": true, \"data\": {\"graph_config\": {\"name\": \"Top batters\"},"
                + " \"team_a\": [{\"player_id\": 21, \"player_name\": \"Farai Dube\", \"total_match\": 12, \"total_runs\": 412, \"4s\": \"40\", \"6s\": \"12\", \"s_r\": \"130.5\"}]}}");
        // scrolled to its end (the app bar folds away as the user scrolls), each section loads as it comes into view
        ((com.google.android.material.appbar.AppBarLayout) team.findViewById(R.id.appBarLayout)).setExpanded(false, false);
        for (int pass = 0; pass < 3; pass++) {   // a section with no answer folds away: a later pass reaches those it moved up
            page.scrollTo(0, 0);
            for (int i = 0; i < 80 && page.canScrollVertically(1); i++) {   // each step laid out before the frame reports it
                // A fifth of the page height per step, with the looper run before the scroll is
                // reported.
                page.scrollBy(0, page.getHeight() / 5);
                run(200);
                org.robolectric.util.ReflectionHelpers.callInstanceMethod(page.getViewTreeObserver(), "dispatchOnScrollChanged");
            }
            run(1000);
        }
        // Each of these compare sections must have sent its request for 11 against 12 during the
        // passes.
        for (String section : new String[]{"current-form", "toss", "avg-run-scored", "avg-run-given", "types-of-run-scored", "types-of-run-given",
                "extras", "top-batsman", "top-bowler", "overall-insights", "partnership"}) {
            assertNotNull(section, server.lastCall("insights/team/compare/get-team-compare-" + section + "/11/12"));
        }
        List<String> shown = ProgramHost.visibleTexts(team);
        assertTrue(shown.containsAll(Arrays.asList("Toss record", "7", "8")));
        assertEquals("Extras", ProgramHost.visibleTexts(page.findViewById(R.id.cardExtras)).get(0));   // the extras card shows under its title
        assertTrue(page.findViewById(R.id.ivShareExtras).isShown());   // extras for team A only: the card keeps its share icon
        // Besides the partnership figures, the top batters card shows its name, the player and the
        // "Wagon wheel" link.
        assertTrue(shown.containsAll(Arrays.asList("Highest partnership", "4", "17", "31", "143", "3rd Wicket", "Top batters", "Farai Dube", "Wagon wheel")));
        assertTrue(!shown.contains(team.getString(R.string.become_pro)));   // a pro user: no lock on either tab
        fits(team);
        RecyclerView batters = page.findViewById(R.id.rvTeamATopBatsman);
        // Tapping the first top batter's wagon wheel link opens that player's wagon wheel.
        host.tap(batters, batters.getChildAt(0).findViewById(R.id.tvTopPlayerWagonWheel));
        assertEquals(PlayerWagonWheelActivityKt.class.getName(), Shadows.shadowOf(team).getNextStartedActivity().getComponent().getClassName());
    }

    /** The insights page's team compare (CompareTeamFragment): each team's top batter opens his wagon wheel, each top bowler his wagon wheel and types of wickets. */
    @Test
    public void insightsPageTeamCompareOpensTopPlayers() throws Exception {
        TestData.write(data, "insights/get-team-profile-insights/11", "{\"status\": true, \"data\": {\"team_id\": 11, \"team_name\": \"Mashonaland Eagles\", \"total_matches\": 24}}");
        // player_id is a quoted string here; each %d is filled twice, once for the id and once for
        // the name.
        String row = "{\"player_id\": \"%d\", \"player_name\": \"Player %d\", \"total_match\": 12, \"total_runs\": 412, \"overs\": \"40\", \"total_wickets\": 20}";
        for (String list : new String[]{"top-batsman", "top-bowler"}) {
            // For teams 11 and 15: team A's player is 21 and team B's is 31, in both lists.
            TestData.write(data, "insights/team/compare/get-team-compare-" + list + "/11/15", "{\"status\": true, \"data\": {\"graph_config\": {\"name\": \"" + list
                    + "\"}, \"team_a\": [" + String.format(row, 21, 21) + "], \"team_b\": [" + String.format(row, 31, 31) + "]}}");
        }
        // The extras card's help text is checked in the tip the info icon shows.
        TestData.write(data, "insights/team/compare/get-team-compare-extras/11/15", "{\"status\": true, \"data\": {\"graph_config\": {\"name\": \"Extras\", \"help_text\": \"Extras each side gave\"},"
                + " \"team_a\": [{\"type\": \"Wide\", \"extra_runs\": 9}], \"team_b\": [{\"type\": \"Bye\", \"extra_runs\": 4}]}}");
        TestData.signedIn(PRO_USER);
        Activity team = open(com.norvirex.norvirex.insights.TeamInsighsActivity.class, "teamId", "11");
        run(3000);
        ((TabLayout) team.findViewById(R.id.tabLayout)).getTabAt(1).select();
        run(1000);
        fits(team);
        // The compare page is the pager's second fragment; its scroll view holds the cards.
        androidx.core.widget.NestedScrollView page = ((com.norvirex.norvirex.tournament.CommonPagerAdapter) ((ViewPager) team.findViewById(R.id.viewPager)).getAdapter())
                .getFragment(1).requireView().findViewById(R.id.nestedScrollView);
        // Team B is 15, so the answers written above for 11/15 apply.
        pick(team, page.findViewById(R.id.lnrSelectTeamB), "Selected Team", new Team(new JSONObject("{\"team_id\": 15, \"team_name\": \"Rhinos\"}")));
        ((com.google.android.material.appbar.AppBarLayout) team.findViewById(R.id.appBarLayout)).setExpanded(false, false);
        for (int pass = 0; pass < 3; pass++) {   // a section with no answer folds away: a later pass reaches those it moved up
            page.scrollTo(0, 0);
            scrollToEnd(page, page.getHeight() / 5);
        }
        fits(team);
        // Each triple is the list, the link in its first row, and the player the started Intent
        // must carry.
        int[][] taps = {{R.id.rvTeamATopBatsman, R.id.tvTopPlayerWagonWheel, 21}, {R.id.rvTeamBTopBatsman, R.id.tvTopPlayerWagonWheel, 31},
                {R.id.rvTeamATopBowler, R.id.tvTopPlayerWagonWheel, 21}, {R.id.rvTeamBTopBowler, R.id.tvTopPlayerWagonWheel, 31},
                {R.id.rvTeamATopBowler, R.id.tvTopPlayerTypesOfWickets, 21}, {R.id.rvTeamBTopBowler, R.id.tvTopPlayerTypesOfWickets, 31}};
        for (int[] t : taps) {
            RecyclerView list = page.findViewById(t[0]);
            host.tap(list, list.getChildAt(0).findViewById(t[1]));
            Intent started = Shadows.shadowOf(team).getNextStartedActivity();
            assertEquals(t[1] == R.id.tvTopPlayerWagonWheel ? PlayerWagonWheelActivityKt.class.getName() : PlayerTypesOfWicketsActivityKt.class.getName(),
                    started.getComponent().getClassName());
            assertEquals(t[2], started.getIntExtra("playerId", 0));
            // Player 21 belongs to team 11 and player 31 to team 15, so each link passes its own
            // team.
            assertEquals(t[2] == 21 ? 11 : 15, started.getIntExtra("teamId", 0));
        }
        // the extras card's info shows its help text, its share sends the card and brings the icons back
        View decor = team.getWindow().getDecorView();
        TestData.tapAt(decor, 5, decor.getHeight() - 5);   // a tap at the foot closes the tab guide shown on a first visit
        View info = page.findViewById(R.id.ivInfoExtras);
        // Scrolls the info icon into view, so the window tap lands on it.
        info.requestRectangleOnScreen(new android.graphics.Rect(0, 0, info.getWidth(), info.getHeight()), true);
        tap(info);
        android.widget.PopupWindow tip = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing() && ProgramHost.visibleTexts(tip.getContentView()).contains("Extras each side gave"));
        tap(tip.getContentView());   // a touch closes the tip
        // Permission to write storage is granted, so the share goes through.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(page.findViewById(R.id.ivShareExtras));
        run(500);
        androidx.fragment.app.DialogFragment sheet = shareSheet(team);
        // The share sheet names the extras card as what it shares.
        assertEquals("Extras", sheet.requireArguments().getString("extra_share_content_name"));
        // After the share the tip is closed, and the info and share icons are shown again.
        assertTrue(!tip.isShowing() && info.isShown() && page.findViewById(R.id.ivShareExtras).isShown());
    }

    /** A free user's own insights (the profile stats tab's link): statistics stay under the pro lock, whose button leads to the plans. */
    @Test
    public void playerInsightsLockedForFreeUser() throws Exception {
        // Answers for player 7 are written, since this test opens the screen by Intent and not
        // through myInsights.
        battingAnswer();
        playerAnswers();
        TestData.signedIn(TestData.USER);
        // Opened as the profile stats tab opens it, with the player and its pro_from_tag.
        Activity own = host.open(screen(PlayerInsighsActivity.class).putExtra("playerId", 7).putExtra("pro_from_tag", "StatsTab"));
        run(3000);
        assertEquals(View.VISIBLE, own.findViewById(R.id.btnBecomePro).getVisibility());
        // The two statistics are still listed; the lock lies over them.
        assertEquals(2, ((RecyclerView) own.findViewById(R.id.rvStates)).getAdapter().getItemCount());
        View lock = own.findViewById(R.id.viewStatsLock);
        assertEquals(View.VISIBLE, lock.getVisibility());
        fits(own);
        lock.findViewById(R.id.lnrUnlockPro).performClick();
        // The lock's unlock button starts the plan screen.
        assertTrue(Shadows.shadowOf(own).getNextStartedActivity().getComponent().getClassName().endsWith("ActivityChooseProPlan"));
        // the first-or-second-innings card (it loads as the page scrolls to it) is locked too, and its lock leads to the plans
        TestData.write(data, "insights/player/get-player-performance-by-match-inning-batting/7", ("{'status': true, 'data': {'graph_config': {'name': 'By innings'},"
                + " 'graph_data': {'headers': ['Inning', 'Runs'], 'stat_data': [{'Inning': '1st', 'Runs': '250'}]}}}").replace('\'', '"'));
        ((com.google.android.material.appbar.AppBarLayout) own.findViewById(R.id.appBarLayout)).setExpanded(false, false);
        // Scrolling the batting tab to its end loads the innings card, which brings its own lock.
        scrollToEnd(((PlayerInsighsActivity) own).battingFragment.requireView().findViewById(R.id.nestedScrollView), 150);
        View inningLock = own.findViewById(R.id.viewPerformanceByMatchInningLock);
        // isShown requires every parent to be visible too, so the lock shows on screen.
        assertTrue(inningLock.isShown());
        fits(own);
        inningLock.findViewById(R.id.lnrUnlockPro).performClick();
        assertTrue(Shadows.shadowOf(own).getNextStartedActivity().getComponent().getClassName().endsWith("ActivityChooseProPlan"));
        for (int tab : new int[]{2, 3}) {   // compare and face-off: the player to pick lies under the lock (the lock starts gone)
            ((TabLayout) own.findViewById(R.id.tabLayoutPlayer)).getTabAt(tab).select();
            run(1000);
            PlayerInsighsActivity insights = (PlayerInsighsActivity) own;
            View page = tab == 2 ? insights.compareFragment.requireView() : insights.faceOffFragment.requireView();
            // On both tabs the lock over SELECT PLAYER becomes visible for a free user.
            assertEquals(View.VISIBLE, page.findViewById(R.id.viewSelectPlayerLock).getVisibility());
            fits(own);
            for (int i = 0; i < 3 && own.findViewById(R.id.tvShowCaseLanguage) != null; i++) {
                tap(page.findViewById(R.id.lnrSelectPlayer));   // a first-use guide over the page (it opens the app bar): a tap closes it
            }
            ((com.google.android.material.appbar.AppBarLayout) own.findViewById(R.id.appBarLayout)).setExpanded(false, false);
            run(200);
            tap(page.findViewById(R.id.lnrSelectPlayer));   // a tap on SELECT PLAYER reaches the lock over it: the plans, not the picker
            assertTrue(Shadows.shadowOf(own).getNextStartedActivity().getComponent().getClassName().endsWith("ActivityChooseProPlan"));
        }
    }

    /** The bowling tab of a pro user's insights: wickets and overs by bowling position; no year-by-year answer leaves that chart empty. */
    @Test
    public void playerBowlingTabShowsWicketsByPosition() throws Exception {
        // Two bowling positions, first change (30 overs, 9 wickets) and opening (22 overs, 4
        // wickets), in that order.
        TestData.write(data, "insights/get-player-bowling-insights/7", "{\"status\": true, \"data\": {\"bowling_position_graph_data\": ["
                + "{\"position\": \"1st change\", \"runs\": \"210\", \"over\": 30, \"total_wickets\": 9}, {\"position\": \"Opening\", \"runs\": \"150\", \"over\": 22, \"total_wickets\": 4}]}}");
        PlayerInsighsActivity insights = myInsights();
        ((TabLayout) insights.findViewById(R.id.tabLayoutPlayer)).getTabAt(1).select();
        run(2000);
        View bowling = insights.bowlingFragment.requireView();
        com.github.mikephil.charting.charts.BarChart wickets = bowling.findViewById(R.id.chartTotalWickets);
        // One bar per position.
        assertEquals(2, wickets.getData().getEntryCount());
        // Index 1 is the opening row, with 4 wickets.
        assertEquals(4f, wickets.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
        // Index 0 of the overs chart is the first change row, with 30 overs.
        assertEquals(30f, ((com.github.mikephil.charting.charts.BarChart) bowling.findViewById(R.id.chartOverCount)).getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        // No year-by-year answer, so that chart's data stays null.
        assertEquals(null, ((com.github.mikephil.charting.charts.BarChart) bowling.findViewById(R.id.chartStatsYearByYearGraph)).getData());
        fits(insights);
    }

    /** Past match insights' bowling tab: best bowlers of the first innings per team and the statement; scrolled to its end, each section loaded with its figure. */
    @Test
    public void pastMatchBowlingTabShowsBestBowlers() throws Exception {
        // Two team 11 rows in inning 2 and one team 12 row in inning 1.
        TestData.write(data, "insights/match/past/get-best-bowling-performance-in-an-innings/101", "{\"status\": true, \"data\": {\"graph_config\": {\"name\": \"Best bowlers\"},"
                + " \"match_info\": {\"inning\": 2, \"team_a_id\": 11, \"team_b_id\": 12, \"team_a_name\": \"Eagles\", \"team_b_name\": \"Rhinos\"}, \"statement\": [\"Spin won it\"],"
                + " \"graph_data\": [{\"player_id\": 7, \"player_name\": \"Tendai Moyo\", \"team_id\": 11, \"inning\": 2, \"wickets\": \"3\"},"
                + " {\"player_id\": 8, \"player_name\": \"Sean Ncube\", \"team_id\": 11, \"inning\": 2}, {\"player_id\": 30, \"player_name\": \"Tino Dube\", \"team_id\": 12, \"inning\": 1}]}}");
        TestData.signedIn(PRO_USER);
        Activity match = host.open(screen(PastMatchInsightActivityKT.class).putExtra("pro_from_tag", "SummaryTab").putExtra("match_id", 101));
        run(2000);
        ((TabLayout) match.findViewById(R.id.tabLayoutTournament)).getTabAt(1).select();
        run(2000);
        View bowling = ((androidx.fragment.app.FragmentActivity) match).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MatchBowlingInsightFragment).findFirst().get().requireView();
        assertTrue(ProgramHost.visibleTexts(bowling).containsAll(Arrays.asList("Best bowlers", "Spin won it", "Tendai Moyo", "Tino Dube")));
        // Team A's list holds the two team 11 rows; team B's list holds the one team 12 row.
        assertEquals(2, ((RecyclerView) bowling.findViewById(R.id.recycleTeamABestBatsman)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) bowling.findViewById(R.id.recycleTeamBBestBatsman)).getAdapter().getItemCount());
        fits(match);
        String[] sections = {"get-extras-given-in-an-innings", "get-types-of-wickets-in-an-innings", "get-best-bowling-five-overs",
                "get-boundaries-given-on-first-or-last-ball-in-over", "get-ball-wise-boundary-bowling", "get-match-captaincy-grid-data"};
        // The captaincy grid is added to the two rows; its %s is the captain's name and becomes
        // the figure text.
        answerSections(sections, PAST_ROWS + ", \"captaincy_grid_data\": {\"team_aname\": \"Eagles\", \"captain_aname\": \"%s\","
                + " \"team_abowler_data\": [{\"player_id\": 30, \"player_name\": \"Tino Dube\"}], \"team_bbatsman_data\": [{\"player_id\": 7, \"player_name\": \"Tendai Moyo\"}]}");
        // The ball-wise boundary section is rewritten with its own graph_data shape, with the
        // figure in team_a_name.
        answerSections(new String[]{"get-ball-wise-boundary-bowling"}, "\"graph_data\": {\"team_a_name\": \"%s\", \"team_a_data\": [{\"title\": \"1st ball\", \"value\": \"41\"}]}");
        // Scrolls the bowling tab to its end, checking each section's request and figure.
        scrollSections(bowling, sections);
        fits(match);
    }

    /** Player insights' filter (pro): a tournament ticked narrows the batting request; an empty list says so; a free user is sent to the plans. */
    @Test
    public void insightsFilterNarrowsBattingRequest() throws Exception {
        battingAnswer();
        playerAnswers();
        TestData.signedIn(PRO_USER);
        PlayerInsighsActivity own = (PlayerInsighsActivity) host.open(screen(PlayerInsighsActivity.class).putExtra("playerId", 7));
        run(3000);
        String batting = "insights/get-player-batting-insights/7";
        // The first batting request has no tournament filter.
        assertTrue(!server.lastCall(batting).toString().contains("tournamentId"));
        fits(own);
        // The filter is an action view on the menu item, so its click is triggered on that view.
        own.filterMenuItem.getActionView().performClick();
        Activity filter = host.next(3000);
        run(2000);
        TabLayout tabs = filter.findViewById(R.id.tabLayout);
        // Tab 4 is the tournament tab.
        assertEquals(filter.getString(R.string.title_tournament), tabs.getTabAt(4).getText().toString());
        TabPagerAdapter pages = (TabPagerAdapter) ((ViewPager) filter.findViewById(R.id.viewPager)).getAdapter();
        assertEquals(View.VISIBLE, pages.getFragment(0).requireView().findViewById(R.id.viewEmpty).getVisibility()); // overs: none in the answer
        tabs.getTabAt(4).select();
        run(500);
        RecyclerView list = pages.getFragment(4).requireView().findViewById(R.id.recycle_filter);
        // Two tournaments from the filter answer.
        assertEquals(2, list.getAdapter().getItemCount());
        fits(filter);
        host.tap(list, list.getChildAt(1)); // sorted: Bulawayo League, Harare Cup
        filter.findViewById(R.id.btnApplyFilter).performClick();
        // The filter's result is handed back by hand, as the app would receive it.
        Shadows.shadowOf(own).receiveResult(new Intent(own, filter.getClass()), Activity.RESULT_OK, Shadows.shadowOf(filter).getResultIntent());
        run(2000);
        // The second sorted row is Harare Cup, id 3, so the next batting request carries
        // tournamentId=3.
        assertTrue(server.lastCall(batting).toString().contains("tournamentId=3"));
        fits(own);

        TestData.signedIn(TestData.USER);
        PlayerInsighsActivity free = (PlayerInsighsActivity) host.open(screen(PlayerInsighsActivity.class).putExtra("playerId", 7));
        // A free user's filter starts the plan screen instead of the filter.
        free.filterMenuItem.getActionView().performClick();
        assertTrue(Shadows.shadowOf(free).getNextStartedActivity().getComponent().getClassName().endsWith("ActivityChooseProPlan"));
    }

    /** Team insights' filter (pro, the insights page's TeamInsighsActivity): a year ticked narrows the team stats request. */
    @Test
    public void teamInsightsFilterNarrowsStatsByYear() throws Exception {
        TestData.write(data, "insights/get-team-profile-insights/11", "{\"status\": true, \"data\": {\"team_id\": 11, \"team_name\": \"Mashonaland Eagles\", \"total_matches\": 24}}");
        TestData.write(data, "insights/get-team-stat-insights/11", "{\"status\": true, \"data\": {\"graph_config\": {\"statistics\": {\"name\": \"Team stats\"}, \"extras\": {\"name\": \"Extras\"}},"
                + " \"statistics\": [{\"title\": \"Won\", \"value\": \"15\"}], \"last_matches\": [], \"statements\": {\"extras\": []}}}");
        // Two years for the team filter, shown sorted.
        TestData.write(data, "team/get-team-filter-new/11", "{\"status\": true, \"data\": {\"years\": [\"2025\", \"2026\"]}}");
        TestData.signedIn(PRO_USER);
        Activity team = open(com.norvirex.norvirex.insights.TeamInsighsActivity.class, "teamId", "11");
        run(3000);
        String stats = "insights/get-team-stat-insights/11";
        // No year filter yet on the first stats request.
        assertTrue(!server.lastCall(stats).toString().contains("year="));
        ((androidx.appcompat.widget.Toolbar) team.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_filter).getActionView().performClick();
        Activity filter = host.next(3000);
        run(2000);
        TabLayout tabs = filter.findViewById(R.id.tabLayout);
        // Tab 3 is the year tab.
        assertEquals(filter.getString(R.string.year), tabs.getTabAt(3).getText().toString());
        tabs.getTabAt(3).select();
        run(500);
        RecyclerView years = ((TabPagerAdapter) ((ViewPager) filter.findViewById(R.id.viewPager)).getAdapter()).getFragment(3).requireView().findViewById(R.id.recycle_filter);
        fits(filter);
        host.tap(years, years.getChildAt(0)); // sorted: 2025, 2026
        filter.findViewById(R.id.btnApplyFilter).performClick();
        Shadows.shadowOf(team).receiveResult(new Intent(team, filter.getClass()), Activity.RESULT_OK, Shadows.shadowOf(filter).getResultIntent());
        run(2000);
        // The first row is 2025, so the next stats request carries year=2025.
        assertTrue(server.lastCall(stats).toString(), server.lastCall(stats).toString().contains("year=2025"));
    }

    /** Past match insights' fielding tab: dropped catches of both innings; a match with none shows the no-data text; scrolled to its end, each section loaded with its figure. */
    @Test
    public void pastMatchFieldingTabShowsDroppedCatches() throws Exception {
        String drop = "{\"player_name\": \"%s\", \"batsman_name\": \"Sean Ncube\", \"statement\": \"Dropped at slip\", \"dropped_at_score\": \"45\"}";
        // Two innings with one dropped catch each, so the list holds 2 rows for match 101.
        TestData.write(data, "insights/match/past/get-dropped-catch/101", "{\"status\": true, \"data\": {\"title\": \"Dropped catches\", \"inning\": ["
                + "{\"title\": \"1st innings\", \"fielding_data\": [" + String.format(drop, "Tendai Moyo") + "]}, {\"title\": \"2nd innings\", \"fielding_data\": [" + String.format(drop, "Tino Dube") + "]}]}}");
        // Match 103 has an empty innings list, so its fielding tab shows the no-data text.
        TestData.write(data, "insights/match/past/get-dropped-catch/103", "{\"status\": true, \"data\": {\"title\": \"Dropped catches\", \"inning\": []}}");
        String[] sections = {"get-brilliant-catch", "get-missed-runs", "get-saved-runs", "get-fielding-wagon-wheel-data"};
        // Each fielding section's answer with its figure text in the statement and the wagon wheel
        // value.
        answerSections(sections, "\"title\": \"Fielding\", \"inning\": [{\"title\": \"1st innings\", \"fielding_data\": [{\"player_name\": \"Tino Dube\", \"statement\": \"%s\"}]}],"
                + " \"wagon_wheel_statistics\": [{\"title\": \"Catches\", \"value\": \"%s\", \"type\": \"DC\"}], \"wagon_wheel_data\": []");
        TestData.signedIn(PRO_USER);
        for (int id : new int[]{101, 103}) {
            Activity match = host.open(screen(PastMatchInsightActivityKT.class).putExtra("pro_from_tag", "SummaryTab").putExtra("match_id", id));
            run(1500);
            ((TabLayout) match.findViewById(R.id.tabLayoutTournament)).getTabAt(2).select();
            run(2000);
            View fielding = ((androidx.fragment.app.FragmentActivity) match).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof MatchFieldingInsightFragment).findFirst().get().requireView();
            // An adapter never set counts as 0 rows, the case for a match with no dropped catches.
            assertEquals(id == 101 ? 2 : 0, ((RecyclerView) fielding.findViewById(R.id.recycleDroppedCatch)).getAdapter() == null ? 0
                    : ((RecyclerView) fielding.findViewById(R.id.recycleDroppedCatch)).getAdapter().getItemCount());
            assertEquals(id == 101 ? View.GONE : View.VISIBLE, fielding.findViewById(R.id.tvDroppedCatchNoData).getVisibility());
            assertTrue(ProgramHost.visibleTexts(fielding).containsAll(id == 101 ? Arrays.asList("Dropped catches", "Tendai Moyo", "Tino Dube", "45") : Arrays.asList("Dropped catches")));
            fits(match);
            if (id == 101) {
                scrollSections(fielding, sections);
                fits(match);
            }
        }
    }

    /** Player compare's bowling and fielding tabs (pro, player picked): both players' bowling stats and fielding matches. */
    @Test
    public void playerCompareBowlingAndFieldingTabs() throws Exception {
        // An empty pair for player A and player B with a chart name, used for three charts of the
        // bowling answer.
        String pair = "{\"player_a\": {}, \"player_b\": {}, \"graph_config\": {\"name\": \"x\"}}";
        TestData.write(data, "insights/player/compare/get-player-compare-bowling-insights/7/22", "{\"status\": true, \"data\": {\"statistics\": {\"graph_config\": {\"name\": \"Bowling stats\"},"
                + " \"player_a\": [{\"title\": \"Wickets\", \"value\": \"31\"}, {\"title\": \"Economy\", \"value\": \"6.1\"}], \"player_b\": [{\"title\": \"Wickets\", \"value\": \"27\"},"
                + " {\"title\": \"Economy\", \"value\": \"7.4\"}]}, \"types_of_wickets\": {\"data\": {\"all\": []}}, \"last_matches\": {}, \"badges_data\": {}, \"wicket_match_info_graph_graph_data\": {},"
                + " \"types_of_runs_graph_data\": " + pair + ", \"extras_graph_data\": " + pair + ", \"bowling_position_graph_data\": " + pair + ", \"wagon_wheel_data\": {}}}");
        TestData.write(data, "insights/player/compare/get-player-compare-fielding-insights/7/22", "{\"status\": true, \"data\": {\"matches\": {\"graph_config\": {\"name\": \"Fielding matches\","
                + " \"color\": [\"#ff0000\", \"#0000ff\"]}, \"data\": {\"player_a_count\": 30, \"player_b_count\": 25}}, \"out_type_graph_data\": {\"data\": []}, \"badges_data\": {}}}");
        playerAnswers();
        TestData.signedIn(PRO_USER);
        PlayerInsighsActivity insights = (PlayerInsighsActivity) host.open(screen(PlayerInsighsActivity.class).putExtra("playerId", 7));
        run(3000);
        ((TabLayout) insights.findViewById(R.id.tabLayoutPlayer)).getTabAt(2).select();
        run(1000);
        fits(insights);
        View compare = insights.compareFragment.requireView();
        // Player 22, for whom both compare answers exist.
        pick(insights, compare.findViewById(R.id.lnrSelectPlayer), "Selected Player", new Player(new JSONObject("{\"player_id\": 22, \"name\": \"Farhan Ali\"}")));
        // txtFielder2 switches to the second (bowling) tab of the comparison.
        compare.findViewById(R.id.txtFielder2).performClick();
        run(2000);
        // Both players' wickets and economy figures on the bowling page.
        assertTrue(ProgramHost.visibleTexts(insights.compareFragment.getSecondTabFragment().requireView()).containsAll(Arrays.asList("Bowling stats", "31", "6.1", "27", "7.4")));
        fits(insights);
        // the bowling page's section against batters loads once the user scrolls to it
        TestData.write(data, "insights/player/compare/get-player-compare-performance-against-batsman/7/22", ("{'status': true, 'data': {'graph_config': {'name': 'Against batters'},"
                + " 'graph_data': [{'title': 'Left hand bat', 'player_a_value': 12, 'player_b_value': 9}]}}").replace('\'', '"'));
        ((com.google.android.material.appbar.AppBarLayout) insights.findViewById(R.id.appBarLayout)).setExpanded(false, false);
        // Scrolling the compare page to its end loads the against-batters section.
        scrollToEnd((androidx.core.widget.NestedScrollView) compare, 150);
        assertNotNull(server.lastCall("insights/player/compare/get-player-compare-performance-against-batsman/7/22"));
        assertTrue(ProgramHost.visibleTexts(insights.compareFragment.getSecondTabFragment().requireView()).containsAll(Arrays.asList("Against batters", "Left hand bat", "12", "9")));
        fits(insights);
        ((androidx.core.widget.NestedScrollView) compare).scrollTo(0, 0);
        // Back at the top, txtFielding switches to the third (fielding) tab.
        compare.findViewById(R.id.txtFielding).performClick();
        run(2000);
        // The fielding matches card shows both players' counts.
        assertTrue(ProgramHost.visibleTexts(insights.compareFragment.getThirdTabFragment().requireView()).containsAll(Arrays.asList("Fielding matches", "30", "25")));
        fits(insights);
    }

    /** Help videos (started, with no extras, by the news feed's CRICINSIGHT_VIDEO action): each tab lists its category, a tap plays the video; a category without videos stays empty. */
    @Test
    public void helpVideosListEachCategory() throws Exception {
        String v = "{\"video_id\": \"%s\", \"name\": \"%s\"}";
        // Two videos in one category and one in another; no other category is answered.
        TestData.write(data, "staticcontent/get-insights-education-videos", "{\"status\": true, \"data\": {\"PLAYER_INSIGHTS\": [" + String.format(v, "yt1", "Batting insights")
                + "," + String.format(v, "yt2", "Wagon wheel") + "], \"PRE_MATCH_INSIGHTS\": [" + String.format(v, "yt3", "Toss") + "]}}");
        TestData.signedIn(TestData.USER);
        server.delayAnswers(1500); // the pages exist (first frame) before the answer, as on a device
        Activity videos = host.open(screen(InsightsHelpVideosActivityKt.class));
        run(3000);
        // The delay is set back to 0, as the class's server is shared with the tests after this
        // one.
        server.delayAnswers(0);
        TabPagerAdapter pages = (TabPagerAdapter) ((ViewPager) videos.findViewById(R.id.pagerTeam)).getAdapter();
        RecyclerView list = pages.getFragment(0).requireView().findViewById(R.id.rvMatches);
        assertTrue(ProgramHost.visibleTexts(list).containsAll(Arrays.asList("Batting insights", "Wagon wheel")));
        fits(videos);
        // The second row is the video with id yt2, whose id goes to the player screen.
        host.tap(list, list.getChildAt(1));
        assertEquals("yt2", Shadows.shadowOf(videos).getNextStartedActivity().getStringExtra("extra_video_id"));
        for (int tab : new int[]{1, 4}) {
            ((TabLayout) videos.findViewById(R.id.tabLayoutScoreBoard)).getTabAt(tab).select();
            run(500);
            // Tab 1 lists one video and tab 4 none, an empty category staying empty.
            assertEquals(tab == 1 ? 1 : 0, ((RecyclerView) pages.getFragment(tab).requireView().findViewById(R.id.rvMatches)).getAdapter().getItemCount());
        }
    }

    /** What is CricInsights (Go Pro personalised's "Know more" starts it, no extras, for result): the features; a feature's sample opens its sample insights; Go Pro answers OK. */
    @Test
    public void whatIsInsightsOpensSampleAndGoPro() throws Exception {
        String f = "{\"id\": %d, \"title\": \"%s\", \"description\": \"d\", \"background_color\": \"#112233\"}";
        // Two features; feature 7 is the one whose sample is opened below.
        TestData.write(data, "insights/get-insights-what-you-get-data", "{\"status\": true, \"data\": {\"title\": \"What you get\", \"what_you_get_data\": ["
                + String.format(f, 7, "Player insights") + "," + String.format(f, 11, "Team insights") + "]}}");
        TestData.signedIn(TestData.USER);
        Activity what = host.open(screen(WhatCricInsightsActivityKt.class));
        run(1500);
        RecyclerView list = what.findViewById(R.id.rvList);
        List<?> features = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals(2, features.size()); // a feature fills the screen: one row shown at a time
        assertTrue(ProgramHost.visibleTexts(list).contains("Player insights"));
        fits(what);
        // The sample button on the first feature's row.
        host.tap(list, list.getChildAt(0).findViewById(R.id.btnSample));
        Intent sample = Shadows.shadowOf(what).getNextStartedActivity();
        assertEquals(PlayerInsighsActivity.class.getName(), sample.getComponent().getClassName());
        // The sample opens the player insights of id 7, from the feature's id, with isSample set.
        assertEquals(7, sample.getIntExtra("playerId", 0));
        assertTrue(sample.getBooleanExtra("isSample", false));
        host.tap(list, list.getChildAt(0).findViewById(R.id.btnGoPro));
        // Go Pro answers RESULT_OK to the screen that started it for result, then finishes.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(what).getResultCode());
        assertTrue(what.isFinishing());
    }

    /** The face-off list's bowling page (Face off tab, a player picked): the user as a bowler against him; a player with no answer gets the empty view. */
    @Test
    public void faceOffBowlingPageShowsStats() throws Exception {
        // Only player 22's bowling face-off is answered, so player 23 gets the empty view.
        TestData.write(data, "insights/get-player-faceoff-bowling-insights/7/22", "{\"status\": true, \"data\": {\"batting_stat\":"
                + " [{\"title\": \"Wickets\", \"value\": \"3\"}, {\"title\": \"Economy\", \"value\": \"7.5\"}]}}");
        playerAnswers();
        TestData.signedIn(PRO_USER);
        PlayerInsighsActivity insights = (PlayerInsighsActivity) host.open(screen(PlayerInsighsActivity.class).putExtra("playerId", 7));
        run(3000);
        ((TabLayout) insights.findViewById(R.id.tabLayoutPlayer)).getTabAt(3).select();
        run(1000);
        fits(insights);
        View faceOff = insights.faceOffFragment.requireView();
        for (int id : new int[]{23, 22}) {
            pick(insights, faceOff.findViewById(R.id.lnrSelectPlayer), "Selected Player", new Player(new JSONObject("{\"player_id\": " + id + ", \"name\": \"Farhan Ali\"}")));
            // txtFielder2 switches to the bowling page.
            faceOff.findViewById(R.id.txtFielder2).performClick();
            run(500);
            // The bowling page is the face-off fragment's second child fragment.
            View bowling = insights.faceOffFragment.getChildFragmentManager().getFragments().get(1).requireView();
            assertEquals(id == 23 ? View.VISIBLE : View.GONE, bowling.findViewById(R.id.viewEmpty).getVisibility());
            if (id == 22) {
                // The heading joins the user's name with " as a Bowler", then the two figures.
                assertTrue(ProgramHost.visibleTexts(bowling).containsAll(Arrays.asList("Tendai Moyo as a Bowler", "Wickets", "3", "7.5")));
                fits(insights);
            }
        }
    }

    /** Career wagon wheel (Intent as the profile stats tab's "wagon wheel" builds): the 2 shots' legend and 2 statements; a player whose shots have no position gets the no-data view. */
    @Test
    public void careerWagonWheelShowsShotsAndStatements() throws Exception {
        String shot = "{\"run\": %d, \"wagon_degrees\": \"%s\", \"wagon_percentage\": \"%s\"}";
        // Player 7 has two shots with positions and two statements.
        TestData.write(data, "insights/player/get-batsman-career-wagon-wheel/7", "{\"status\": true, \"data\": {\"type_of_runs_graph_data\": [" + String.format(shot, 4, "45", "80")
                + "," + String.format(shot, 6, "300", "95") + "], \"wagon_wheel_statement_data\": [{\"text\": \"Favourite\", \"value\": \"Cover\", \"span_size\": 1},"
                + " {\"text\": \"Sixes\", \"value\": \"12\", \"span_size\": 1}]}}");
        // Player 8's only shot has no position, so the no-data view shows.
        TestData.write(data, "insights/player/get-batsman-career-wagon-wheel/8", "{\"status\": true, \"data\": {\"type_of_runs_graph_data\": [" + String.format(shot, 1, "0", "0") + "]}}");
        TestData.signedIn(PRO_USER);
        for (int id : new int[]{7, 8}) {
            // Opened as the profile stats tab's link opens it, with isBatsman true and an empty
            // ball_type.
            Activity wheel = host.open(screen(PlayerCareerWagonWheelActivityKt.class).putExtra("playerId", id).putExtra("playerName", "Tendai Moyo")
                    .putExtra("isBatsman", true).putExtra("ball_type", ""));
            run(1500);
            // Player 7 shows the wheel with its legend; player 8 shows no data and no legend.
            assertEquals(id == 7 ? View.GONE : View.VISIBLE, wheel.findViewById(R.id.layoutNoData).getVisibility());
            assertEquals(id == 7 ? View.VISIBLE : View.GONE, wheel.findViewById(R.id.recycleWagonLegend).getVisibility());
            fits(wheel);
            if (id == 7) {
                assertTrue(ProgramHost.visibleTexts(wheel.findViewById(R.id.rvWagonWheelStatement)).containsAll(Arrays.asList("Favourite", "Cover", "12")));
            }
        }
    }

    /** Insights history's Tournament page (the hub's history button): viewed tournaments; a pro user's tap opens the cup's insights, a free user's (page reached by swiping) the Go Pro screen. */
    @Test
    public void historyTournamentsOpenInsightsOrGoPro() throws Exception {
        TestData.write(data, "insights/tournament/get-tournament-insights-history", "{\"status\": true, \"data\": [{\"tournament_id\": 3, \"name\": \"Harare Cup\"},"
                + " {\"tournament_id\": 4, \"name\": \"Bulawayo League\"}]}");
        // The players tab is answered with an empty last page, so a pro user sees its blank state.
        TestData.write(data, "insights/get-insights-history/player", "{\"status\": true, \"data\": [], \"page\": {\"serverdatetime\": 1765700000}}");   // no players viewed (last page)
        // The pro user first, then the free user; comparing with == works because user is always
        // one of these two constants.
        for (String user : new String[]{PRO_USER, TestData.USER}) {
            // the dashboard behind the start tells the same as the stored user (is_pro)
            TestData.write(data, "other/get-home-data/-1", "{\"status\": true, \"data\": {\"is_pro\": " + (user == PRO_USER ? 1 : 0) + ", \"is_valid_device\": 1,"
                    + " \"pro_plan_type\": \"yearly\", \"insights\": {\"title\": \"Devices\", \"devices\": []}}}");
            TestData.signedIn(user);
            Activity history = host.open(screen(InsightsHistoryActivityKt.class));
            run(1000);
            if (user == PRO_USER) {   // the Players tab, first, shows its blank state
                assertTrue(ProgramHost.visibleTexts(history).contains(history.getString(R.string.player_viewed_blank_state)));
            }
            ViewPager pager = history.findViewById(R.id.pager);
            // The last page of the pager is the tournament page, reached by setting the page
            // rather than through tabs.
            int last = pager.getAdapter().getCount() - 1;
            pager.setCurrentItem(last);
            run(1500);
            RecyclerView list = ((TabPagerAdapter) pager.getAdapter()).getFragment(last).requireView().findViewById(R.id.rvMatches);
            assertTrue(ProgramHost.visibleTexts(list).containsAll(Arrays.asList("Harare Cup", "Bulawayo League")));
            fits(history);
            host.tap(list, list.getChildAt(0));
            Intent started = Shadows.shadowOf(history).getNextStartedActivity();
            // A pro user's tap opens the tournament's insights; a free user's opens Go Pro.
            assertEquals(user == PRO_USER ? TournamentInsightsActivityKt.class.getName() : GoProActivityKt.class.getName(), started.getComponent().getClassName());
            // Both carry tournament 3, the first row, under their own extra.
            assertEquals(3, started.getIntExtra(user == PRO_USER ? "tournament_id" : "isProFromTypeId", 0));
        }
    }

    /** Insights history opened as a trial (extra_is_trial): its players, teams and matches tabs list the trial data (insights/get-trial-data-list). */
    @Test
    public void trialHistoryListsTrialData() throws Exception {
        // One path answers every tab; it is rewritten before each tab switch.
        TestData.write(data, "insights/get-trial-data-list", "{\"status\": true, \"data\": [{\"player_id\": 31, \"name\": \"Trial Batter\"}]}");
        TestData.signedIn(PRO_USER);
        Activity history = host.open(screen(InsightsHistoryActivityKt.class).putExtra("extra_is_trial", true));
        run(2000);
        assertTrue(ProgramHost.visibleTexts(history).contains("Trial Batter"));
        fits(history);
        TestData.write(data, "insights/get-trial-data-list", "{\"status\": true, \"data\": [{\"team_id\": 41, \"team_name\": \"Trial Rhinos\"}]}");
        ((TabLayout) history.findViewById(R.id.tabLayout)).getTabAt(1).select();
        run(2000);
        assertTrue(ProgramHost.visibleTexts(history).contains("Trial Rhinos"));
        // The teams tab asks for the same path with type=team.
        assertTrue(server.lastCall("insights/get-trial-data-list").toString().contains("type=team"));
        TestData.write(data, "insights/get-trial-data-list", "{\"status\": true, \"data\": [{\"type\": 3, \"match_id\": 51, \"team_a\": \"Trial Lions\", \"team_b\": \"Trial Hawks\"}]}");
        ((TabLayout) history.findViewById(R.id.tabLayout)).getTabAt(2).select();
        run(2000);
        assertTrue(ProgramHost.visibleTexts(history).toString(), ProgramHost.visibleTexts(history).contains("Trial Lions"));
    }

    /** The my-insights hub when Android makes it anew (a turn of the phone): its first card still shows its button text. */
    @Test
    public void myInsightsHubCardKeptWhenScreenTurned() throws Exception {
        TestData.write(data, "insights/get-my-insights-static-screen", "{\"status\": true, \"data\": {\"my_insights_data\": {\"header_text_one\": \"Hi Tendai\","
                + " \"primary_button_text\": \"My insights\", \"secondary_button_text\": \"History\"}, \"claim_tshirt_data\": {\"is_display\": 0}, \"partner_shop_data\": {\"is_display\": 0}}}");
        TestData.signedIn(PRO_USER);
        org.robolectric.android.controller.ActivityController<MyInsightsLandingActivityKt> turned = org.robolectric.Robolectric.buildActivity(
                MyInsightsLandingActivityKt.class, screen(MyInsightsLandingActivityKt.class)).setup();
        run(2000);
        // recreate destroys the activity and builds a new one from its saved state.
        Activity hub = turned.recreate().get();
        run(2000);
        // The primary button text from the answer shows on the remade screen's first card.
        assertEquals("My insights", ((TextView) hub.findViewById(R.id.viewPager).findViewById(R.id.btnPrimaryAction)).getText().toString());
    }

    /** Go Pro personalised's attacking batsmen card removed while its answer is on the way: its progress spinner goes with it. */
    @Test
    public void attackingBatsmenSpinnerGoesWhenCardRemoved() throws Exception {
        TestData.signedIn(PRO_USER);
        // Answers are delayed, so the card is removed while its request is still pending.
        server.delayAnswers(1500);
        Activity pro = host.open(screen(GoProPersonalizedActivityKt.class).putExtra("extra_pro_pesonalized_data",
                new com.google.gson.Gson().fromJson("{\"chart_types\": {\"attacking_batsmen\": 1}}", com.norvirex.norvirex.model.GetProPersonalizedModel.class)));
        // The progress dialog the screen shows while its answer is on the way.
        android.app.Dialog spinner = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(spinner instanceof android.app.ProgressDialog && spinner.isShowing());
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) pro).getSupportFragmentManager();
        // commitNow removes the card's fragment at once, before the answer arrives.
        fm.beginTransaction().remove(fm.getFragments().stream().filter(f -> f instanceof ProPersonalizedMatchInsightsFragmentKt).findFirst().get()).commitNow();
        // 2.5 seconds outlast the 1.5 second delay, so the answer arrives after the removal.
        run(2500);
        // Set back to 0 so the class's later tests get answers at once.
        server.delayAnswers(0);
        assertTrue(!spinner.isShowing());
    }

    /** Go Pro personalised's attacking batsmen card, made anew by Android (a turn of the phone): it still knows its kind and loads its batsmen again. */
    @Test
    public void attackingBatsmenCardKeptWhenScreenTurned() throws Exception {
        TestData.signedIn(PRO_USER);
        org.robolectric.android.controller.ActivityController<GoProPersonalizedActivityKt> turned = org.robolectric.Robolectric.buildActivity(GoProPersonalizedActivityKt.class,
                screen(GoProPersonalizedActivityKt.class).putExtra("extra_pro_pesonalized_data",
                        new com.google.gson.Gson().fromJson("{\"chart_types\": {\"attacking_batsmen\": 1}}", com.norvirex.norvirex.model.GetProPersonalizedModel.class))).setup();
        run(2000);
        // The count of attacking batsmen requests before the screen is remade.
        long before = server.calls().stream().filter(c -> c.path.contains("get-attacking-batsmen-insights")).count();
        turned.recreate();
        run(2000);
        // The remade card sends the request again, so the count grows.
        assertTrue(server.calls().stream().filter(c -> c.path.contains("get-attacking-batsmen-insights")).count() > before);
    }

    /** The register-user dialog (no screen shows it: shown on a screen here): a registration the server accepts closes the dialog. */
    @Test
    public void registerUserDialogClosesWhenRegistered() throws Exception {
        // The user's city id 10 must match a city in the local store, inserted next.
        TestData.signedIn(TestData.USER.replace("}", ", \"city_id\": 10}"));
        android.content.ContentValues harare = new android.content.ContentValues();   // the user's city, as the metadata sync stores it
        harare.put("pk_cityID", 10);
        harare.put("fk_stateID", 1);
        harare.put("fk_countryID", 2);
        harare.put("cityName", "Harare");
        harare.put("isActive", 1);
        // The city row the dialog reads for the user's city.
        NorviRex.localStore.bulkInsert("tbl_CityMaster", new android.content.ContentValues[] {harare});
        // The server accepts the registration with this answer.
        TestData.write(data, "user/create-user", "{\"status\": true, \"data\": {\"user_id\": 31, \"name\": \"Farai Chari\", \"mobile\": \"771234567\"}}");
        // The FAQ screen only hosts the dialog here.
        Activity screen = host.open(screen(InsightsFaqsActivity.class));
        RegisterUserFragment register = RegisterUserFragment.Companion.newInstance();
        register.show(((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager(), "register");
        run(500);
        ((android.widget.EditText) register.requireDialog().findViewById(R.id.edtName)).setText("Farai Chari");
        // Register sends the form with the typed name.
        register.requireDialog().findViewById(R.id.btnRegister).performClick();
        run(2000);
        assertTrue(server.lastCall("user/create-user") != null);
        // The dialog is closed: either gone or no longer shown.
        assertTrue(register.getDialog() == null || !register.getDialog().isShowing());
    }
}
