package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.norvirex.norvirex.insights.GroundInsightsActivityKt;
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.tournament.AssociationMainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.host.ProgramHost;
import stubs.server.StandInServer;

/** Insights (issues 12, 13): player, match, tournament/ground and team insights, comparisons; pro-locked where the app locks them. */
@RunWith(RobolectricTestRunner.class)
public class InsightsTest {
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    static StandInServer server;
    static File data;
    ProgramHost host = new ProgramHost();

    /** The app reads the server's address when it is created, before @Before: one stand-in for the class. */
    @BeforeClass
    public static void startServer() throws Exception {
        data = TestData.copy(tmp.getRoot());
        String config = new String(Files.readAllBytes(new File(data, "association/get-associations-your-app-config-data.json").toPath()));
        TestData.write(data, "association/get-associations-your-app-config-data", config.replace("\"is_having_insights\": 0", "\"is_having_insights\": 1"));
        server = TestData.server(data);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    /** Signs in, opens the dashboard; the side menu answer (other/get-home-data) says whether the user is pro. */
    private AssociationMainActivity dashboard(int isPro) throws Exception {
        TestData.write(data, "other/get-home-data/-1", "{\"status\": true, \"data\": {\"is_pro\": " + isPro + ", \"is_valid_device\": 1,"
                + " \"pro_plan_type\": \"yearly\", \"insights\": {\"title\": \"Devices\", \"devices\": []}}}");
        TestData.signedIn(TestData.USER);
        host.launch();
        Activity next = host.next(10000);
        assertTrue(next instanceof AssociationMainActivity);
        host.idle(1500);
        return (AssociationMainActivity) next;
    }

    /** Runs the main looper for about ms of real time, moving its clock on too (the screens post delayed loads). */
    private static void run(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /** A pro user's side menu -> My Insights: the player insights screen of the signed-in player (7). */
    private PlayerInsighsActivity myInsights() throws Exception {
        TestData.write(data, "insights/get-player-profile-insights/7", "{\"status\": true, \"data\": {\"player_id\": 7, \"name\": \"Tendai Moyo\","
                + " \"dob\": \"2000-01-02\", \"age\": 26, \"batting_hand\": \"Left hand bat\", \"playing_role\": \"Opener\"}}");
        TestData.write(data, "insights/get-player-filter-insights-new/7", "{\"status\": true, \"data\": {\"tournaments\": ["
                + "{\"tournament_id\": 3, \"tournament_name\": \"Harare Cup\"}, {\"tournament_id\": 4, \"tournament_name\": \"Bulawayo League\"}],"
                + " \"years\": [\"2025\", \"2026\"]}}");
        AssociationMainActivity dashboard = dashboard(1);
        NavigationView menu = dashboard.findViewById(R.id.nav_view);
        assertTrue(menu.getMenu().findItem(R.id.navMyInsights).isVisible());
        menu.getMenu().performIdentifierAction(R.id.navMyInsights, 0);
        Activity next = host.next(5000);
        assertTrue(next instanceof PlayerInsighsActivity);
        run(3000);
        return (PlayerInsighsActivity) next;
    }

    private static String graph(String name) {
        return "{\"name\": \"" + name + "\", \"x_axis_text\": \"x\", \"y_axis_text\": \"y\"}";
    }

    /** Issue 12 job 1: My Insights (side menu, pro user) -> player insights: profile header and the batting tab's statistics. */
    @Test
    public void playerInsightsShowProfileAndBattingStats() throws Exception {
        String cfg = "{\"statistics\": " + graph("Stats") + ", \"current_form\": " + graph("Form") + ", \"playing_style\": " + graph("Style")
                + ", \"out_type\": " + graph("Out") + ", \"out_between_runs\": " + graph("Runs") + ", \"out_between_balls\": " + graph("Balls")
                + ", \"batting_position\": " + graph("Position") + ", \"types_of_runs\": " + graph("Types") + ", \"wagon_wheel_graph_data\": " + graph("Wheel") + "}";
        TestData.write(data, "insights/get-player-batting-insights/7", "{\"status\": true, \"data\": {\"graph_config\": " + cfg + ","
                + " \"statistics\": [{\"title\": \"Runs\", \"value\": \"412\"}, {\"title\": \"Average\", \"value\": \"34.3\"}],"
                + " \"statements\": {}, \"playing_style_graph_data\": {\"all\": []}, \"playing_position_graph_data\": {\"all\": []}}}");
        Activity next = myInsights();
        assertEquals("Left hand bat", ((TextView) next.findViewById(R.id.txtBattingStyle)).getText().toString());
        assertEquals(View.GONE, next.findViewById(R.id.btnBecomePro).getVisibility());
        assertEquals("Stats", ((TextView) next.findViewById(R.id.tvStats)).getText().toString());
        RecyclerView stats = next.findViewById(R.id.rvStates);
        assertEquals(2, stats.getAdapter().getItemCount());
        assertEquals(View.GONE, next.findViewById(R.id.viewStatsLock).getVisibility());
    }

    private Activity open(Class<?> screen, String... extras) {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return host.open(intent);
    }

    /** Issue 13 job 1: team insights for a user who is not pro (match info's team link): team header, stats grid under the lock. */
    @Test
    public void teamInsightsShowStatsLockedForFreeUser() throws Exception {
        TestData.write(data, "insights/get-team-profile-insights/11", "{\"status\": true, \"data\": {\"team_id\": 11, \"team_name\": \"Mashonaland Eagles\","
                + " \"total_matches\": 24, \"total_tournaments\": 3}}");
        TestData.write(data, "insights/get-team-stat-insights/11", "{\"status\": true, \"data\": {\"graph_config\": {\"statistics\": {\"name\": \"Team stats\","
                + " \"is_locked\": 1, \"lock_text\": \"Go Pro to see team stats\", \"lock_button_text\": \"Unlock\"}, \"extras\": {\"name\": \"Extras\"}},"
                + " \"statistics\": [{\"title\": \"Won\", \"value\": \"15\"}, {\"title\": \"Lost\", \"value\": \"9\"}], \"last_matches\": [], \"statements\": {\"extras\": []}}}");
        TestData.signedIn(TestData.USER);
        Activity team = open(com.norvirex.norvirex.insights.team.TeamInsighsActivity.class, "pro_from_tag", "match_info_tab", "teamId", "11");
        run(3000);
        List<String> texts = ProgramHost.visibleTexts(team);
        assertTrue(texts.contains("24"));
        assertTrue(texts.contains("Team stats"));
        assertTrue(texts.contains("Go Pro to see team stats"));
        // team compare: choosing team B is pro only, a free user is sent to the plans
        ((com.google.android.material.tabs.TabLayout) team.findViewById(R.id.tabLayout)).getTabAt(1).select();
        run(1000);
        team.findViewById(R.id.lnrSelectTeamB).performClick();
        Intent started = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(started.getComponent().getClassName().endsWith("ActivityChooseProPlan"));
    }

    /** Issue 12 job 3: ground insights (match info's ground link): boundaries card from the answer; no answer shows the error. */
    @Test
    public void groundInsightsShowBoundaries() throws Exception {
        TestData.write(data, "insights/tournament/get-tournament-ground-insights-data/-1/5", "{\"status\": true, \"data\": {\"total_boundaries\":"
                + " {\"graph_config\": {\"name\": \"Boundaries here\"}, \"data\": [{\"title\": \"Fours\", \"value\": \"120\"}, {\"title\": \"Sixes\", \"value\": \"44\"}]}}}");
        TestData.signedIn(TestData.USER);
        Activity ground = host.open(new Intent(RuntimeEnvironment.getApplication(), GroundInsightsActivityKt.class)
                .putExtra("extra_ground_id", 5).putExtra("extra_ground_name", "Harare Sports Club").putExtra("pro_from_tag", "MatchInfoFragment"));
        run(3000);
        List<String> texts = ProgramHost.visibleTexts(ground);
        assertTrue(texts.contains("Boundaries here"));
        assertEquals(2, ((RecyclerView) ground.findViewById(R.id.rvTotalBoundaries)).getAdapter().getItemCount());

        Activity other = host.open(new Intent(RuntimeEnvironment.getApplication(), GroundInsightsActivityKt.class)
                .putExtra("extra_ground_id", 6).putExtra("extra_ground_name", "Old Hararians"));
        run(2000);
        assertTrue(ProgramHost.visibleTexts(other).contains("Try again"));
    }

    /** Issue 12 job 2: past match insights (the scorecard summary's insights link): batting tab's head-to-head card; no answer hides it. */
    @Test
    public void pastMatchInsightsShowHeadToHead() throws Exception {
        TestData.write(data, "insights/match/past/get-match-head-to-head/101", "{\"status\": true, \"data\": {\"graph_config\": {\"name\": \"Head to head\"},"
                + " \"match_info\": {\"team_a_name\": \"Eagles\", \"team_b_name\": \"Rhinos\"}, \"team_head_to_head_stats\": ["
                + "{\"title\": \"Won\", \"team_a_stats\": \"6\", \"team_b_stats\": \"4\"}, {\"title\": \"Highest\", \"team_a_stats\": \"212\", \"team_b_stats\": \"198\"}]}}");
        TestData.signedIn(TestData.USER);
        Activity match = host.open(new Intent(RuntimeEnvironment.getApplication(), PastMatchInsightActivityKT.class)
                .putExtra("pro_from_tag", "SummaryTab").putExtra("match_id", 101));
        run(3000);
        List<String> texts = ProgramHost.visibleTexts(match);
        assertTrue(texts.containsAll(Arrays.asList("Head to head", "Eagles", "Rhinos")));
        assertEquals(2, ((RecyclerView) match.findViewById(R.id.recycleStatementQuickInsights)).getAdapter().getItemCount());

        Activity other = host.open(new Intent(RuntimeEnvironment.getApplication(), PastMatchInsightActivityKT.class)
                .putExtra("pro_from_tag", "SummaryTab").putExtra("match_id", 102));
        run(2000);
        assertEquals(View.GONE, other.findViewById(R.id.cardQuickInsights).getVisibility());
    }

    /** Issue 13 job 2: face-off tab -> select player (search "Far", two answers) -> the batter-vs-bowler stats of the chosen one. */
    @Test
    public void faceOffShowsStatsAgainstChosenPlayer() throws Exception {
        TestData.write(data, "player/search-players/Far", "{\"status\": true, \"data\": [{\"player_id\": 21, \"name\": \"Farai Chari\"},"
                + " {\"player_id\": 22, \"name\": \"Farhan Ali\"}]}");
        TestData.write(data, "insights/get-player-faceoff-batting-insights/7/22", "{\"status\": true, \"data\": {\"batting_stat\":"
                + " [{\"title\": \"Balls\", \"value\": \"31\"}, {\"title\": \"Runs\", \"value\": \"40\"}]}}");
        PlayerInsighsActivity insights = myInsights();
        ((com.google.android.material.tabs.TabLayout) insights.findViewById(R.id.tabLayoutPlayer)).getTabAt(3).select();
        run(1000);
        insights.faceOffFragment.requireView().findViewById(R.id.lnrSelectPlayer).performClick();
        Activity picker = host.next(3000);
        assertNotNull(picker);
        android.widget.EditText search = picker.findViewById(R.id.edtToolSearch);
        search.setText("Zzz");
        run(1500);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.viewEmpty).getVisibility());
        search.setText("Far");
        run(1500);
        RecyclerView results = picker.findViewById(R.id.rvTeams);
        assertEquals(2, results.getAdapter().getItemCount());
        results.measure(0, 0);
        results.layout(0, 0, 1000, 1000);
        results.getChildAt(1).performClick();
        picker.findViewById(R.id.btnDone).performClick();
        org.robolectric.Shadows.shadowOf(insights).receiveResult(new Intent(insights, picker.getClass()), Activity.RESULT_OK,
                org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        run(2000);
        assertTrue(ProgramHost.visibleTexts(insights.faceOffFragment.requireView()).containsAll(Arrays.asList("Farhan Ali", "31", "40")));
    }
}
