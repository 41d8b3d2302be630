package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.norvirex.badges.BadgeDetailActivity;
import com.norvirex.norvirex.leaderboard.BadgesLeaderBoardActivityKt;
import com.norvirex.norvirex.login.BadgesFragment;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.model.TeamData;
import com.norvirex.norvirex.team.ArrangeMatchActivityKt;
import com.norvirex.norvirex.team.CricPayExpensesActivityKt;
import com.norvirex.norvirex.team.MeamberFragment;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;

import com.norvirex.norvirex.yearlyinnings.PlayerYearlyInningsActivityKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.host.ProgramHost;
import stubs.server.StandInServer;

/** Issue 11: teams, player profile, badges. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    StandInServer server;
    File data;
    ProgramHost host = new ProgramHost();

    @Before
    public void startServer() throws Exception {
        data = TestData.copy(tmp.getRoot());
        server = TestData.server(data);
        withLatency(server);
        TestData.signedIn(TestData.USER);
    }

    /**
     * A device's first frame lays out a screen's pages long before a server answers; the stand-in answers at once, so
     * its answers are held 150 ms, as a network would, else they reach a screen before its pages exist.
     */
    static void withLatency(StandInServer server) throws Exception {
        java.lang.reflect.Field field = StandInServer.class.getDeclaredField("server");
        field.setAccessible(true);
        okhttp3.mockwebserver.MockWebServer web = (okhttp3.mockwebserver.MockWebServer) field.get(server);
        okhttp3.mockwebserver.Dispatcher answers = web.getDispatcher();
        web.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) throws InterruptedException {
                return answers.dispatch(request).setHeadersDelay(150, TimeUnit.MILLISECONDS);
            }
        });
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Lets answers arrive and the screens' delayed loads (Handler.postDelayed) run, as time passes on a device. */
    private void settle() {
        for (int i = 0; i < 3; i++) {
            host.idle(700);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** Opens a screen and lets its first frame lay out its pages, as a device does before any answer arrives. */
    private android.app.Activity open(Intent intent) {
        android.app.Activity screen = host.open(intent);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return screen;
    }

    private Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Team profile as TournamentTeamFragment's team tap opens it: header from the profile, members tab from the members list. */
    @Test
    public void teamProfileShowsHeaderAndMembers() throws Exception {
        TestData.write(data, "team/get-team-profile/11", "{\"status\": true, \"data\": {\"team_id\": 11, \"team_name\": \"Lions\","
                + " \"city_name\": \"Harare\", \"club_name\": \"Takashinga\"}}");
        TestData.write(data, "team/get-team-member/11", "{\"status\": true, \"data\": {\"members\": ["
                + "{\"player_id\": 21, \"name\": \"Sean Williams\"}, {\"player_id\": 22, \"name\": \"Blessing Muzarabani\"}]}}");
        TeamDetailProfileActivity screen = (TeamDetailProfileActivity) open(intent(TeamDetailProfileActivity.class)
                .putExtra("teamId", "11").putExtra("tournamentId", 5));
        settle();

        assertEquals("Lions", screen.tvPlayerName.getText().toString());
        assertEquals("Harare", screen.tvDetail.getText().toString());
        assertEquals("Takashinga", screen.tvClubName.getText().toString());
        MeamberFragment members = (MeamberFragment) screen.adapter.getFragment(0);
        assertEquals(2, members.players.size());
        assertEquals("Blessing Muzarabani", members.players.get(1).getName());

        // a team the server does not know: its error shows
        TeamDetailProfileActivity unknown = (TeamDetailProfileActivity) open(intent(TeamDetailProfileActivity.class).putExtra("teamId", "12"));
        settle();
        assertEquals(View.VISIBLE, unknown.txt_error.getVisibility());
        assertTrue(unknown.txt_error.getText().toString().contains("team/get-team-profile/12"));
    }

    /** Player profile as the profile links open it (playerId): header and the teams tab. */
    @Test
    public void playerProfileShowsHeaderAndTeams() throws Exception {
        TestData.write(data, "player/get-player-profile-info/21", "{\"status\": true, \"data\": {\"player_id\": 21,"
                + " \"name\": \"Sean Williams\", \"city_name\": \"Bulawayo\", \"playing_role\": \"All-rounder\","
                + " \"year_story\": {\"player_year_story\": []}}}");
        TestData.write(data, "player/get-player-team/21", "{\"status\": true, \"data\": [{\"team_id\": \"11\", \"team_name\": \"Lions\"},"
                + " {\"team_id\": \"12\", \"team_name\": \"Eagles\"}]}");
        PlayerProfileActivity screen = (PlayerProfileActivity) open(intent(PlayerProfileActivity.class).putExtra("playerId", 21));
        settle();

        assertEquals("Sean Williams", screen.tvPlayerName.getText().toString());
        assertEquals("Bulawayo", screen.tvCityName.getText().toString());
        assertEquals("All-rounder", screen.tvSkills.getText().toString());
        screen.tabLayoutScoreCard.getTabAt(PlayerProfileActivity.TAB_TEAMS).select();
        settle();
        RecyclerView teams = screen.adapter.getFragment(PlayerProfileActivity.TAB_TEAMS).getView().findViewById(R.id.rvMatches);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) teams.getAdapter();
        assertEquals(2, list.getData().size());
        assertEquals("Eagles", ((TeamData) list.getData().get(1)).getTeamName());

        // a player the server does not know: the error is shown as a toast
        open(intent(PlayerProfileActivity.class).putExtra("playerId", 99));
        settle();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("player/get-player-profile-info/99"));
    }

    /** Badges: the profile's Badges tab lists them, a badge opens its detail, whose button leads to that badge's leaderboard. */
    @Test
    public void badgesListDetailAndLeaderboard() throws Exception {
        TestData.write(data, "player/get-player-profile-info/21", "{\"status\": true, \"data\": {\"player_id\": 21,"
                + " \"name\": \"Sean Williams\", \"year_story\": {\"player_year_story\": []}}}");
        TestData.write(data, "player/get-player-gamification/21", "{\"status\": true, \"data\": ["
                + "{\"gamification_id\": 3, \"name\": \"Century Maker\", \"is_locked\": false},"
                + " {\"gamification_id\": 4, \"name\": \"Hat-trick Hero\", \"is_locked\": true}]}");
        PlayerProfileActivity profile = (PlayerProfileActivity) open(intent(PlayerProfileActivity.class).putExtra("playerId", 21));
        settle();
        profile.tabLayoutScoreCard.getTabAt(PlayerProfileActivity.TAB_BADGES).select();
        settle();
        BadgesFragment badges = (BadgesFragment) profile.adapter.getFragment(PlayerProfileActivity.TAB_BADGES);
        assertEquals(2, badges.gamifications.size());
        assertEquals("Hat-trick Hero", badges.gamifications.get(1).getName());

        // the extras BadgesFragment's badge tap puts
        BadgeDetailActivity detail = (BadgeDetailActivity) open(intent(BadgeDetailActivity.class).putExtra("position", 1)
                .putExtra("playerId", 21).putExtra("my_badges", false).putExtra("Selected Player", "Sean Williams")
                .putExtra("badges_list", badges.gamifications));
        settle();
        assertEquals(detail.getString(R.string.badge_locked), ((TextView) detail.findViewById(R.id.tvAward)).getText().toString());
        detail.findViewById(R.id.btnViewAll).performClick();
        Intent board = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BadgesLeaderBoardActivityKt.class.getName(), board.getComponent().getClassName());
        assertEquals(4, board.getIntExtra("gamification_id", 0));

        // a player with no badges yet: the badges tab says so
        TestData.write(data, "player/get-player-profile-info/22", "{\"status\": true, \"data\": {\"player_id\": 22,"
                + " \"name\": \"Tony Munyonga\", \"year_story\": {\"player_year_story\": []}}}");
        TestData.write(data, "player/get-player-gamification/22", "{\"status\": true, \"data\": []}");
        PlayerProfileActivity other = (PlayerProfileActivity) open(intent(PlayerProfileActivity.class).putExtra("playerId", 22));
        settle();
        other.tabLayoutScoreCard.getTabAt(PlayerProfileActivity.TAB_BADGES).select();
        settle();
        List<String> texts = ProgramHost.visibleTexts(other.adapter.getFragment(PlayerProfileActivity.TAB_BADGES).getView());
        assertTrue(texts.toString(), texts.contains(other.getString(R.string.no_badges_found)));
    }

    /** Arrange a match, as the news feed's arrange-match card opens it: teams around you, then the challenges for you. */
    @Test
    public void arrangeMatchFindsTeamsAndChallenges() throws Exception {
        TestData.write(data, "match/arrange/get-team-list-by-city", "{\"status\": true, \"data\": ["
                + "{\"team_id\": 11, \"team_name\": \"Lions\"}, {\"team_id\": 12, \"team_name\": \"Eagles\"}]}");
        TestData.write(data, "match/arrange/history-arrange-match/CHALLENGES_FOR_YOU", "{\"status\": true, \"data\": ["
                + "{\"arrange_match_id\": 5, \"team_id\": 11, \"team_name\": \"Lions\", \"statement\": \"Lions challenged you\"},"
                + " {\"arrange_match_id\": 6, \"team_id\": 12, \"team_name\": \"Eagles\", \"statement\": \"Eagles challenged you\"}]}");
        ArrangeMatchActivityKt screen = (ArrangeMatchActivityKt) open(intent(ArrangeMatchActivityKt.class));
        settle();
        BaseQuickAdapter<?, ?> teams = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.adapter.getFragment(0).getView()
                .findViewById(R.id.rvMatches)).getAdapter();
        assertEquals(2, teams.getData().size());

        screen.tabLayout.getTabAt(1).select();
        settle();
        BaseQuickAdapter<?, ?> challenges = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.adapter.getFragment(1).getView()
                .findViewById(R.id.rvMatches)).getAdapter();
        assertEquals(2, challenges.getData().size());
        List<String> texts = ProgramHost.visibleTexts(screen.adapter.getFragment(1).getView());
        assertTrue(texts.toString(), texts.toString().contains("Eagles"));
    }

    /** Team expenses, opened as YourExpenseHistoryFragmentKt's team row does (teamId, team_name). */
    @Test
    public void teamExpensesListed() throws Exception {
        TestData.write(data, "cricpay/get-expense-list/TEAM/11", "{\"status\": true, \"data\": ["
                + "{\"expense_title\": \"Ground fee\", \"total_expense\": \"1200\", \"amount_payable\": \"100\"},"
                + " {\"expense_title\": \"Balls\", \"total_expense\": \"600\", \"amount_payable\": \"50\"}]}");
        TestData.write(data, "cricpay/get-expense-list/TEAM/12", "{\"status\": true, \"data\": []}");
        CricPayExpensesActivityKt screen = (CricPayExpensesActivityKt) open(intent(CricPayExpensesActivityKt.class)
                .putExtra("teamId", 11).putExtra("team_name", "Lions"));
        settle();
        assertEquals(2, screen.expenses.size());
        assertEquals("Balls", screen.expenses.get(1).getExpenseTitle());

        // a team with no expenses yet
        CricPayExpensesActivityKt empty = (CricPayExpensesActivityKt) open(intent(CricPayExpensesActivityKt.class)
                .putExtra("teamId", 12).putExtra("team_name", "Eagles"));
        settle();
        TextView error = empty.findViewById(R.id.txtError);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(empty.getString(R.string.no_data), error.getText().toString());
    }

    /** The yearly innings recap, as the news feed's year story (type 21) opens it for the signed-in user. */
    @Test
    public void yearlyInningsShowsSectionsOrFallsBackToProfile() throws Exception {
        File recap = new File(data, "special/get-innings-of-data-new/7.json");
        TestData.write(data, "special/get-innings-of-data-new/7", "{\"status\": true, \"data\": {\"story_year\": \"2025\","
                + " \"player_name\": \"Tendai\", \"batting\": {}, \"bowling\": {}, \"thank_you_message\": \"Thanks for 2025\"}}");
        PlayerYearlyInningsActivityKt screen = (PlayerYearlyInningsActivityKt) open(intent(PlayerYearlyInningsActivityKt.class)
                .putExtra("playerId", 7).putExtra("year", "2025").putExtra("extra_from_scource", "story"));
        settle();
        assertEquals("year=2025", server.lastCall("special/get-innings-of-data-new/7").query);
        assertEquals(3, screen.pagerAdapter.getCount()); // intro, batting, bowling
        assertEquals("Thanks for 2025", ((TextView) screen.findViewById(R.id.tvThankYouMessage)).getText().toString());

        // a year with no recap: the player's profile opens instead
        recap.delete();
        PlayerYearlyInningsActivityKt none = (PlayerYearlyInningsActivityKt) open(intent(PlayerYearlyInningsActivityKt.class)
                .putExtra("playerId", 7).putExtra("year", "2019").putExtra("extra_from_scource", "story"));
        android.app.Activity next = host.next(3000);
        assertTrue(next instanceof PlayerProfileActivity);
        assertEquals(7, next.getIntent().getIntExtra("playerId", 0));
        assertTrue(none.isFinishing());
    }
}
