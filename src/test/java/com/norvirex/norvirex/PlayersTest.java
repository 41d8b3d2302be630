/*
 * Robolectric tests that drive the app's team, player-profile, badge, match-arranging, expense and
 * yearly-recap screens against a StandInServer, which answers from JSON files in a per-test copy
 * of the test data. Each test first writes the answers it needs with serve() or TestData.write,
 * then opens a screen through ProgramHost. It lets time pass with settle() or answer(), then
 * asserts on the views, on the requests the server recorded (lastCall, calls) and on
 * TestData.phoneSizeFaults returning no faults. A path with no answer file makes the request fail,
 * and several tests expect the resulting error text to contain that path. Answers can be rewritten
 * or deleted mid-test, so what a screen shows depends on the file present when its request is
 * made.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.norvirex.norvirex.badges.BadgeDetailActivity;
import com.norvirex.norvirex.leaderboard.BadgesLeaderBoardActivityKt;
import com.norvirex.norvirex.login.BadgesFragment;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.login.PlayerStatsParentFragmentKt;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamData;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.team.AddPlayerViaPhoneNumberActivityKt;
import com.norvirex.norvirex.team.ArrangeMatchActivityKt;
import com.norvirex.norvirex.team.BecomeVerifiedTeamActivityKt;
import com.norvirex.norvirex.team.CricPayExpensesActivityKt;
import com.norvirex.norvirex.team.MeamberFragment;
import com.norvirex.norvirex.team.SimilarTeamsActivity;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.team.TeamLeaderBoardFragment;
import com.norvirex.norvirex.team.ViewCricPayUpiQRActivityKt;

import com.norvirex.norvirex.yearlyinnings.PlayerYearlyInningsActivityKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.host.ProgramHost;
import stubs.server.StandInServer;

/** Teams, player profile, badges. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    /**
     * JUnit makes a fresh folder before each test and removes it afterwards, so the answer files
     * written by one test and the picked image file created by another never carry over to the
     * next test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Built anew for each test from the copied data in startServer; the tests read its recorded
     * requests through lastCall(prefix) and calls(), checking each request's path, query, method
     * and body.
     */
    StandInServer server;
    /**
     * Root of this test's copy of the data. Each answer is a file named after its request path
     * plus ".json", as the recap test's deleted file shows, so writing or deleting a file here
     * changes the next answer for that path.
     */
    File data;
    /**
     * Opens screens, moves its clock forward with idle(ms), taps views inside lists, hands back
     * the next screen started (waiting up to a given number of milliseconds) and lists the texts a
     * view shows.
     */
    ProgramHost host = new ProgramHost();

    /**
     * Runs before every test. The order matters: the data must be copied before the server that
     * reads it is built, and the user is signed in before any screen opens, because screens read
     * the signed-in user when they start.
     */
    @Before
    public void startServer() throws Exception {
        data = TestData.copy(tmp.getRoot());
        server = TestData.server(data);
        // Every answer now waits 150 ms, as on a real network, so a screen first draws without
        // data. The setting holds for the rest of the test: tests that need a slower network raise
        // it to 300 or 3000 ms.
        server.delayAnswers(150);
        TestData.signedIn(TestData.USER);
    }


    @After
    public void stopServer() throws Exception {
        // JUnit runs this after each test, even one that failed, so one test's server is always
        // shut down before the next test builds its own.
        server.shutdown();
    }

    /** Lets answers arrive and the screens' delayed loads (Handler.postDelayed) run, as time passes on a device. */
    private void settle() {
        // Three rounds are needed because one answer can trigger another request: the profile
        // arrives, then its tabs ask for their lists. Each round moves the host clock 700 ms,
        // which is well past the 150 ms answer delay, then runs main-looper tasks due within one
        // second, which includes postDelayed loads. The total is about 5.1 s.
        for (int i = 0; i < 3; i++) {
            host.idle(700);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** Writes the stand-in's success answer for a request path; the data is JSON written with ' for ". */
    private void serve(String path, String json) throws Exception {
        // Wraps the data the way a successful answer looks. For example, serve("p", "{'a': 1}")
        // writes {"status": true, "data": {"a": 1}} for path p. Every ' becomes ", so a value
        // cannot contain an apostrophe of its own. Failure answers are written with TestData.write
        // instead.
        TestData.write(data, path, "{\"status\": true, \"data\": " + json.replace('\'', '"') + "}");
    }

    /** Lets a stand-in answer arrive (a bar it shows stays 4 s; settle() would outlast it). */
    private void answer() {
        // 600 ms is enough for a 150 ms answer to arrive and be handled. The 4 s message is then
        // still on screen when the test checks it, whereas settle's roughly 5.1 s would let it go.
        host.idle(600);
    }

    /** Opens a screen and lets its first frame lay out its pages, as a device does before any answer arrives. */
    private android.app.Activity open(Intent intent) {
        // The host opens the screen and runs its start-up; the cast to the specific screen class
        // is left to each caller.
        android.app.Activity screen = host.open(intent);
        // 50 ms runs the first layout pass, so page adapters and views exist. The loading that
        // follows is left to the test's own settle() or answer().
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return screen;
    }

    /**
     * An explicit intent for a screen of the app. Tests chain putExtra on it, using the same
     * extras and value types that the screen's real callers put.
     */
    private Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Team profile as TournamentTeamFragment's team tap opens it: header from the profile, members tab from the members list. */
    @Test
    public void teamProfileShowsHeaderAndMembers() throws Exception {
        // Both answers must exist before the screen opens, because it asks for the profile and the
        // member list as it starts. The header fields come from the profile answer.
        serve("team/get-team-profile/11", "{'team_id': 11, 'team_name': 'Lions',"
                + " 'city_name': 'Harare', 'club_name': 'Takashinga'}");
        serve("team/get-team-member/11", "{'members': ["
                + "{'player_id': 21, 'name': 'Sean Williams'}, {'player_id': 22, 'name': 'Blessing Muzarabani'}]}");
        // teamId is put as a String here, as in every test that opens this screen, while
        // tournamentId is an int. Android's typed extras return nothing when a value is read back
        // with a different type.
        TeamDetailProfileActivity screen = (TeamDetailProfileActivity) open(intent(TeamDetailProfileActivity.class)
                .putExtra("teamId", "11").putExtra("tournamentId", 5));
        settle();

        assertEquals("Lions", screen.tvPlayerName.getText().toString());
        assertEquals("Harare", screen.tvDetail.getText().toString());
        assertEquals("Takashinga", screen.tvClubName.getText().toString());
        // Page 0 of the profile's pager is the members tab. Its `players` list keeps the answer's
        // order, so index 1 is the second member in the served JSON.
        MeamberFragment members = (MeamberFragment) screen.adapter.getFragment(0);
        assertEquals(2, members.players.size());
        assertEquals("Blessing Muzarabani", members.players.get(1).getName());
        // phoneSizeFaults returns the layout problems it finds for the screen at phone size.
        // Comparing with an empty list puts any fault it finds into the failure message.
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));

        // a team the server does not know: its error shows
        TeamDetailProfileActivity unknown = (TeamDetailProfileActivity) open(intent(TeamDetailProfileActivity.class).putExtra("teamId", "12"));
        settle();
        assertEquals(View.VISIBLE, unknown.txt_error.getVisibility());
        assertTrue(unknown.txt_error.getText().toString().contains("team/get-team-profile/12"));
        assertEquals(List.of(), TestData.phoneSizeFaults(unknown));
    }

    /** A team admin's Add players (the members tab) opens the club picker with the team's club and association, from its profile; the picker lists the club's players. */
    @Test
    public void teamAdminAddsPlayersFromTheClub() throws Exception {
        // is_admin 1 gives the admin's Add players button in the members tab. club_id and
        // association_id are the values the club picker is expected to receive.
        serve("team/get-team-profile/11", "{'team_id': 11, 'team_name': 'Lions', 'is_admin': 1,"
                + " 'club_id': 41, 'club_name': 'Takashinga', 'association_id': 5}");
        serve("team/get-team-member/11", "{'members': [{'player_id': 21, 'name': 'Sean Williams'},"
                + " {'player_id': 24, 'name': 'Craig Ervine'}, {'player_id': 25, 'name': 'Ryan Burl'}]}"); // Add players stays in reach below three
        // The picker's request path carries the association id and then the club id, in that
        // order, so this file answers only for association 5 and club 41.
        serve("league/get-league-club-member-list/5/41", "[{'player_id': 22, 'name': 'Tatenda Chari'},"
                + " {'player_id': 23, 'name': 'Tafadzwa Kamu'}]");
        TeamDetailProfileActivity screen = (TeamDetailProfileActivity) open(intent(TeamDetailProfileActivity.class).putExtra("teamId", "11"));
        settle();
        // In the members tab the admin's btnDone reads add_players. The view is read from the
        // fragment at page 0, which is the members tab.
        TextView add = screen.adapter.getFragment(0).getView().findViewById(R.id.btnDone);
        assertEquals(screen.getString(R.string.add_players), add.getText().toString());
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));
        add.performClick();
        // next(3000) waits up to 3 s for the screen that the click started. The cast fails if any
        // other screen opened.
        com.norvirex.norvirex.association.SelectClubPlayersActivity pick = (com.norvirex.norvirex.association.SelectClubPlayersActivity) host.next(3000);
        settle();
        // The profile had club_id and association_id as JSON numbers, yet both extras are read
        // back as Strings, so the profile screen passes them on as text.
        assertEquals("41", pick.getIntent().getStringExtra("extra_club_id"));
        assertEquals("5", pick.getIntent().getStringExtra("association_id"));
        // Both club players must be among the texts the picker shows. Their order is not checked.
        List<String> rows = ProgramHost.visibleTexts(pick.findViewById(R.id.rvList));
        assertTrue(rows.toString(), rows.contains("Tatenda Chari") && rows.contains("Tafadzwa Kamu"));
        assertEquals(List.of(), TestData.phoneSizeFaults(pick));
    }

    /** A team admin narrows the members by name and removes the one shown: the confirm names him and his id is sent. */
    @Test
    public void teamAdminRemovesTheSearchedPlayer() throws Exception {
        serve("team/get-team-profile/11", "{'team_id': 11, 'team_name': 'Lions', 'is_admin': 1,"
                + " 'club_id': 41, 'club_name': 'Takashinga', 'association_id': 5}");
        serve("team/get-team-member/11", "{'members': [{'player_id': 21, 'name': 'Sean Williams'},"
                + " {'player_id': 24, 'name': 'Craig Ervine'}, {'player_id': 25, 'name': 'Ryan Burl'}]}");
        // Served up front, but the remove request is only sent once the confirm dialog's positive
        // button is pressed.
        serve("team/remove-player-from-team", "{'message': 'Player removed'}");
        TeamDetailProfileActivity screen = (TeamDetailProfileActivity) open(intent(TeamDetailProfileActivity.class).putExtra("teamId", "11"));
        settle();
        View members = screen.adapter.getFragment(0).getView();
        ((EditText) members.findViewById(R.id.edtToolSearch)).setText("Craig");
        // 100 ms of host time lets the text watcher's filtering finish and the list lay out again.
        host.idle(100);
        RecyclerView list = members.findViewById(R.id.rvMatches);
        // Taps the remove button inside row 0, the one row left after filtering. This opens the
        // confirm dialog.
        host.tap(list, row(list, 0).findViewById(R.id.btnRemove));
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        List<String> asked = ProgramHost.visibleTexts(ask.getWindow().getDecorView());
        // The confirm text is the alert_msg_remove_player_from_team format filled with the
        // filtered member's name, so the right player is named.
        assertTrue(asked.toString(), asked.contains(screen.getString(R.string.alert_msg_remove_player_from_team, "Craig Ervine")));
        assertEquals(List.of(), TestData.phoneSizeFaults(ask.getWindow().getDecorView()));
        ((androidx.appcompat.app.AlertDialog) ask).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        answer();
        // The body carries the removed member's id, 24, as a quoted string under player_ids.
        assertTrue(server.lastCall("team/remove-player-from-team").body.contains("\"player_ids\":\"24\""));
        // After the answer, the removed member's name no longer appears anywhere on the screen.
        assertFalse(texts(screen).toString(), texts(screen).contains("Craig Ervine"));
    }

    /** Player profile as the profile links open it (playerId): header and the teams tab. */
    @Test
    public void playerProfileShowsHeaderAndTeams() throws Exception {
        serve("player/get-player-profile-info/21", "{'player_id': 21,"
                + " 'name': 'Sean Williams', 'city_name': 'Bulawayo', 'playing_role': 'All-rounder',"
                + " 'year_story': {'player_year_story': []}}");
        // team_id is a String in this answer. Only the second team carries played, won and lost
        // counts (12, 8, 4), which the later row check reads.
        serve("player/get-player-team/21", "[{'team_id': '11', 'team_name': 'Lions'},"
                + " {'team_id': '12', 'team_name': 'Eagles', 'match_played': 12, 'match_won': 8, 'match_lost': 4}]");
        PlayerProfileActivity screen = (PlayerProfileActivity) open(intent(PlayerProfileActivity.class).putExtra("playerId", 21));
        settle();

        assertEquals("Sean Williams", screen.tvPlayerName.getText().toString());
        assertEquals("Bulawayo", screen.tvCityName.getText().toString());
        assertEquals("All-rounder", screen.tvSkills.getText().toString());
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));
        // Selecting the tab and then settling lets the teams tab's list request be answered before
        // the list is read.
        screen.tabLayoutScoreCard.getTabAt(PlayerProfileActivity.TAB_TEAMS).select();
        settle();
        RecyclerView teams = screen.adapter.getFragment(PlayerProfileActivity.TAB_TEAMS).getView().findViewById(R.id.rvMatches);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) teams.getAdapter();
        // The adapter holds both teams in the answer's order, so index 1 is the second team.
        assertEquals(2, list.getData().size());
        assertEquals("Eagles", ((TeamData) list.getData().get(1)).getTeamName());
        assertTrue(ProgramHost.visibleTexts(teams).toString(), ProgramHost.visibleTexts(teams).contains("Lions"));
        // Scrolling first is needed because findViewByPosition gives no view for a row that has
        // not been laid out.
        List<String> eagles = ProgramHost.visibleTexts(scrolledTo(teams, 1)); // the row shows the team's counts
        // The three counts are checked as separate texts of the row: played 12, won 8, lost 4.
        assertTrue(eagles.toString(), eagles.containsAll(List.of("Eagles", "12", "8", "4")));
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));

        // his teams can be searched: the search box shows once they are in, a name narrows the list, clearing it brings all back
        View teamsTab = screen.adapter.getFragment(PlayerProfileActivity.TAB_TEAMS).getView();
        // isShown is true only if the view and all its ancestors are visible, so the whole search
        // area must be on screen.
        assertTrue("the search box is shown", teamsTab.findViewById(R.id.viewSearch).isShown());
        EditText search = teamsTab.findViewById(R.id.edt_tool_search);
        // A lowercase fragment is expected to match a name that starts with a capital, so the
        // filter ignores case.
        search.setText("eag");
        settle();
        // After filtering, the adapter's data is exactly the one matching team. The team names are
        // mapped out of its data to compare as a list.
        assertEquals(List.of("Eagles"), ((BaseQuickAdapter<?, ?>) teams.getAdapter()).getData().stream().map(t -> ((TeamData) t).getTeamName()).toList());
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));
        // Clearing the box is expected to restore the full list that the answer gave, without a
        // new request being needed.
        search.setText("");
        settle();
        assertTrue(ProgramHost.visibleTexts(teams).toString(), ProgramHost.visibleTexts(teams).containsAll(List.of("Lions", "Eagles")));

        // a player the server does not know: the error is shown as a toast
        open(intent(PlayerProfileActivity.class).putExtra("playerId", 99));
        settle();
        // String.valueOf makes a missing toast read as "null", so the assertion fails cleanly
        // instead of throwing.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("player/get-player-profile-info/99"));
    }

    /** Badges: the profile's Badges tab lists them, a badge opens its detail, whose button leads to that badge's leaderboard. */
    @Test
    public void badgesListDetailAndLeaderboard() throws Exception {
        serve("player/get-player-profile-info/21", "{'player_id': 21,"
                + " 'name': 'Sean Williams', 'year_story': {'player_year_story': []}}");
        // The second badge is locked. Its is_locked flag decides the label that the detail screen
        // shows later.
        serve("player/get-player-gamification/21", "["
                + "{'gamification_id': 3, 'name': 'Century Maker', 'is_locked': false},"
                + " {'gamification_id': 4, 'name': 'Hat-trick Hero', 'is_locked': true}]");
        PlayerProfileActivity profile = (PlayerProfileActivity) open(intent(PlayerProfileActivity.class).putExtra("playerId", 21));
        settle();
        profile.tabLayoutScoreCard.getTabAt(PlayerProfileActivity.TAB_BADGES).select();
        settle();
        // The badges tab keeps the answer in `gamifications`, in the answer's order.
        BadgesFragment badges = (BadgesFragment) profile.adapter.getFragment(PlayerProfileActivity.TAB_BADGES);
        assertEquals(2, badges.gamifications.size());
        assertEquals("Hat-trick Hero", badges.gamifications.get(1).getName());
        assertEquals(List.of(), TestData.phoneSizeFaults(profile));

        // the extras BadgesFragment's badge tap puts
        BadgeDetailActivity detail = (BadgeDetailActivity) open(intent(BadgeDetailActivity.class).putExtra("position", 1)
                .putExtra("playerId", 21).putExtra("my_badges", false).putExtra("Selected Player", "Sean Williams")
                .putExtra("badges_list", badges.gamifications));
        settle();
        // Because the badge at position 1 is locked, tvAward shows the badge_locked text.
        assertEquals(detail.getString(R.string.badge_locked), ((TextView) detail.findViewById(R.id.tvAward)).getText().toString());
        assertEquals(List.of(), TestData.phoneSizeFaults(detail));
        detail.findViewById(R.id.btnViewAll).performClick();
        // getNextStartedActivity takes the recorded intent without running the leaderboard screen.
        Intent board = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BadgesLeaderBoardActivityKt.class.getName(), board.getComponent().getClassName());
        // 4 is the id of the badge at position 1, passed as an int. A missing extra would read as
        // the default 0.
        assertEquals(4, board.getIntExtra("gamification_id", 0));

        // a player with no badges yet: the badges tab says so
        serve("player/get-player-profile-info/22", "{'player_id': 22,"
                + " 'name': 'Tony Munyonga', 'year_story': {'player_year_story': []}}");
        // "[]" is a successful answer with no rows. It is different from an error, which is what a
        // missing file would give.
        serve("player/get-player-gamification/22", "[]");
        PlayerProfileActivity other = (PlayerProfileActivity) open(intent(PlayerProfileActivity.class).putExtra("playerId", 22));
        settle();
        other.tabLayoutScoreCard.getTabAt(PlayerProfileActivity.TAB_BADGES).select();
        settle();
        List<String> texts = ProgramHost.visibleTexts(other.adapter.getFragment(PlayerProfileActivity.TAB_BADGES).getView());
        assertTrue(texts.toString(), texts.contains(other.getString(R.string.no_badges_found)));
        assertEquals(List.of(), TestData.phoneSizeFaults(other));
    }

    /** Arrange a match, as the news feed's arrange-match card opens it: teams around you (a team's profile offers no Challenge: there is none to accept), then the challenges for you. */
    @Test
    public void arrangeMatchFindsTeamsAndChallenges() throws Exception {
        // The list of teams near the user comes from one path. Its two teams make up page 0.
        serve("match/arrange/get-team-list-by-city", "["
                + "{'team_id': 11, 'team_name': 'Lions'}, {'team_id': 12, 'team_name': 'Eagles'}]");
        // The path segment after history-arrange-match names the list. The same path serves page
        // 1, Challenges for you.
        serve("match/arrange/history-arrange-match/CHALLENGES_FOR_YOU", "["
                + "{'arrange_match_id': 5, 'team_id': 11, 'team_name': 'Lions', 'statement': 'Lions challenged you'},"
                + " {'arrange_match_id': 6, 'team_id': 12, 'team_name': 'Eagles', 'statement': 'Eagles challenged you'}]");
        ArrangeMatchActivityKt screen = (ArrangeMatchActivityKt) open(intent(ArrangeMatchActivityKt.class));
        settle();
        // Each page of the arrange screen has its list under rvMatches. Page 0 holds the teams
        // near the user.
        BaseQuickAdapter<?, ?> teams = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.adapter.getFragment(0).getView()
                .findViewById(R.id.rvMatches)).getAdapter();
        assertEquals(2, teams.getData().size());
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));
        RecyclerView around = screen.adapter.getFragment(0).getView().findViewById(R.id.rvMatches);
        host.tap(around, row(around, 0));   // a team around you: no challenge of its own to accept
        // The tap opens the team's profile. No challenge is passed with it, so btnChallengeTeam is
        // expected to stay GONE.
        TeamDetailProfileActivity team = (TeamDetailProfileActivity) host.next(3000);
        assertEquals(View.GONE, team.btnChallengeTeam.getVisibility());

        // Tab 1 is Challenges for you. Its list loads once the tab is selected and time is let
        // pass.
        screen.tabLayout.getTabAt(1).select();
        settle();
        BaseQuickAdapter<?, ?> challenges = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.adapter.getFragment(1).getView()
                .findViewById(R.id.rvMatches)).getAdapter();
        assertEquals(2, challenges.getData().size());
        List<String> texts = ProgramHost.visibleTexts(screen.adapter.getFragment(1).getView());
        // The whole list of texts is turned into one string, so a team name that sits inside a
        // longer text still matches.
        assertTrue(texts.toString(), texts.toString().contains("Eagles"));
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));

        // a guest (the feed's challenge-a-team shortcut asks no sign-in): with no city to look in, teams around you stops loading
        NorviRex.getInstance().logout();
        ArrangeMatchActivityKt guest = (ArrangeMatchActivityKt) open(intent(ArrangeMatchActivityKt.class));
        settle();
        // A GONE progress bar shows that loading stopped, even though the guest has no city to
        // search in.
        assertEquals(View.GONE, guest.adapter.getFragment(0).getView().findViewById(R.id.progressBar).getVisibility());
        assertEquals(List.of(), TestData.phoneSizeFaults(guest));
    }

    /** Challenges for you when there are none: the empty state says so, and a pull to refresh lists the ones sent since. */
    @Test
    public void noChallengesForYouThenARefreshListsThem() throws Exception {
        // An empty list for Challenges for you should show viewEmpty with the
        // error_msg_challenge_for_you text.
        serve("match/arrange/history-arrange-match/CHALLENGES_FOR_YOU", "[]");
        ArrangeMatchActivityKt screen = (ArrangeMatchActivityKt) open(intent(ArrangeMatchActivityKt.class));
        settle();
        screen.tabLayout.getTabAt(1).select();
        settle();
        View page = screen.adapter.getFragment(1).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.viewEmpty).getVisibility());
        assertTrue(ProgramHost.visibleTexts(page).toString(), ProgramHost.visibleTexts(page).contains(screen.getString(R.string.error_msg_challenge_for_you)));
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));

        // Rewriting the file changes the next answer without reopening the screen. The refresh
        // below picks it up.
        serve("match/arrange/history-arrange-match/CHALLENGES_FOR_YOU", "["
                + "{'arrange_match_id': 5, 'team_id': 11, 'team_name': 'Lions', 'statement': 'Lions challenged you'},"
                + " {'arrange_match_id': 6, 'team_id': 12, 'team_name': 'Eagles', 'statement': 'Eagles challenged you'}]");
        ((com.norvirex.norvirex.team.ChallengesListFragmentKt) screen.adapter.getFragment(1)).onRefresh(); // the pull's listener, as a pull calls it
        settle();
        RecyclerView list = page.findViewById(R.id.rvMatches);
        // The null check makes a list that never got an adapter count as 0 rows, so the assertion
        // fails with a message instead of throwing.
        assertEquals(2, list.getAdapter() == null ? 0 : list.getAdapter().getItemCount());
        // Once rows arrive, the empty view is hidden again.
        assertEquals(View.GONE, page.findViewById(R.id.viewEmpty).getVisibility());
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));
    }

    /** Team expenses, opened as YourExpenseHistoryFragmentKt's team row does (teamId, team_name). */
    @Test
    public void teamExpensesListed() throws Exception {
        // The path is the expense kind, TEAM, followed by the team id. The amounts are given as
        // strings.
        serve("cricpay/get-expense-list/TEAM/11", "["
                + "{'expense_title': 'Ground fee', 'total_expense': '1200', 'amount_payable': '100'},"
                + " {'expense_title': 'Balls', 'total_expense': '600', 'amount_payable': '50'}]");
        serve("cricpay/get-expense-list/TEAM/12", "[]");
        // teamId is put as an int here, unlike the team profile's String extra. Each screen reads
        // the type its callers put.
        CricPayExpensesActivityKt screen = (CricPayExpensesActivityKt) open(intent(CricPayExpensesActivityKt.class)
                .putExtra("teamId", 11).putExtra("team_name", "Lions"));
        settle();
        // `expenses` keeps the answer's order, so index 1 is the second expense.
        assertEquals(2, screen.expenses.size());
        assertEquals("Balls", screen.expenses.get(1).getExpenseTitle());
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));

        // a team with no expenses yet
        CricPayExpensesActivityKt empty = (CricPayExpensesActivityKt) open(intent(CricPayExpensesActivityKt.class)
                .putExtra("teamId", 12).putExtra("team_name", "Eagles"));
        settle();
        // An empty list shows txtError with the no_data text.
        TextView error = empty.findViewById(R.id.txtError);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(empty.getString(R.string.no_data), error.getText().toString());
        assertEquals(List.of(), TestData.phoneSizeFaults(empty));
    }

    /** The yearly innings recap, as the news feed's year story (type 21) opens it for the signed-in user. */
    @Test
    public void yearlyInningsShowsSectionsOrFallsBackToProfile() throws Exception {
        // The file holding this path's answer is kept so that it can be deleted later, before the
        // second open.
        File recap = new File(data, "special/get-innings-of-data-new/7.json");
        serve("special/get-innings-of-data-new/7", "{'story_year': '2025',"
                + " 'player_name': 'Tendai', 'batting': {}, 'bowling': {}, 'thank_you_message': 'Thanks for 2025'}");
        PlayerYearlyInningsActivityKt screen = (PlayerYearlyInningsActivityKt) open(intent(PlayerYearlyInningsActivityKt.class)
                .putExtra("playerId", 7).putExtra("year", "2025").putExtra("extra_from_scource", "story"));
        settle();
        // The year extra is sent as the query, exactly year=<year>, while the player id is in the
        // path.
        assertEquals("year=2025", server.lastCall("special/get-innings-of-data-new/7").query);
        // The two sections are empty objects, yet each still adds a page. A section is expected to
        // get a page because it is present in the answer, whatever it contains.
        assertEquals(3, screen.pagerAdapter.getCount()); // intro, batting, bowling
        assertEquals("Thanks for 2025", ((TextView) screen.findViewById(R.id.tvThankYouMessage)).getText().toString());
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));

        // a year with no recap: the player's profile opens instead
        recap.delete();
        PlayerYearlyInningsActivityKt none = (PlayerYearlyInningsActivityKt) open(intent(PlayerYearlyInningsActivityKt.class)
                .putExtra("playerId", 7).putExtra("year", "2019").putExtra("extra_from_scource", "story"));
        // On that failure the recap is expected to start the player's profile and finish itself.
        android.app.Activity next = host.next(3000);
        assertTrue(next instanceof PlayerProfileActivity);
        // The player id is passed on to the profile as the int 7.
        assertEquals(7, next.getIntent().getIntExtra("playerId", 0));
        assertTrue(none.isFinishing());
    }

    /** The yearly recap's intro with no background animation in the recap: the player's name still comes in. */
    @Test
    public void yearlyIntroWithoutBackgroundShowsName() throws Exception {
        // The answer has no background animation field, which is the case under test.
        serve("special/get-innings-of-data-new/7", "{'story_year': '2025', 'title': 'Innings of', 'player_name': 'Tendai', 'batting': {}}");
        PlayerYearlyInningsActivityKt screen = (PlayerYearlyInningsActivityKt) open(intent(PlayerYearlyInningsActivityKt.class)
                .putExtra("playerId", 7).putExtra("year", "2025").putExtra("extra_from_scource", "story"));
        settle();
        View intro = screen.pagerAdapter.getItem(0).getView();
        // The intro shows player_name with 's added, so a name X reads as X's.
        assertEquals("Tendai's", ((TextView) intro.findViewById(R.id.tvName)).getText().toString());
    }

    /** A ground's photo status (BookAGroundListActivityKt opens it) whose upload the server refuses: its error shows and the screen does not close as posted. */
    @Test
    public void photoStatusUploadErrorShows() throws Exception {
        // Written raw because serve always writes status true. Here the server refuses the upload
        // with code 500 and a message.
        TestData.write(data, "media/bmg-story-with-photo-caption", "{\"status\": false, \"error\": {\"code\": 500, \"message\": \"Upload failed\"}}");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Both extras are Parcelables built by Gson from small JSON objects: the slot carries a
        // ground id of 77, and the settings allow 3 stories.
        android.app.Activity status = open(intent(com.norvirex.norvirex.addstory.ActivityAddPhotoStatusKt.class)
                .putExtra("extra_all_slot_data", gson.fromJson("{'booking_app_ground_id': 77}", com.norvirex.norvirex.model.SlotPerDayData.class))
                .putExtra("market_place_setting_data", gson.fromJson("{'available_story_count': 3}", com.norvirex.norvirex.model.AddStorySettingForGround.class)));
        Intent picked = new Intent().setType("image/png");
        picked.setClipData(android.content.ClipData.newRawUri("", android.net.Uri.fromFile(tmp.newFile("nets.png"))));
        // The screen asks for an image as soon as it opens. receiveResult answers that recorded
        // request with RESULT_OK and the picked file's URI in the clip data.
        shadowOf(status).receiveResult(shadowOf(status).getNextStartedActivity(), android.app.Activity.RESULT_OK, picked);
        settle();
        ((androidx.viewpager.widget.ViewPager) status.findViewById(R.id.viewPagerImages)).getChildAt(0).findViewById(R.id.ivSend).performClick();
        settle();
        // The screen finishes even on failure. What shows the refusal is the server's message in
        // the toast and a result code that is not RESULT_OK.
        assertTrue(status.isFinishing());
        assertEquals("Upload failed", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(status).getResultCode() != android.app.Activity.RESULT_OK);
    }

    /** The stats tabs when Android makes the profile anew (a turn of the phone): the bowling tab is still the bowling one. */
    @Test
    public void statsTabsKeepTheirKindWhenScreenTurned() throws Exception {
        serve("player/get-player-profile-info/21", "{'player_id': 21, 'name': 'Sean Williams', 'year_story': {'player_year_story': []}}");
        // A controller is built here instead of using host.open, because recreate() is only
        // available on the controller. setup() runs create, start and resume.
        org.robolectric.android.controller.ActivityController<PlayerProfileActivity> turned = org.robolectric.Robolectric.buildActivity(PlayerProfileActivity.class,
                intent(PlayerProfileActivity.class).putExtra("playerId", 21)).setup();
        settle();
        // The stats tab is selected so that its child fragments exist before the screen is
        // rebuilt.
        turned.get().tabLayoutScoreCard.getTabAt(PlayerProfileActivity.TAB_STATS).select();
        settle();
        // recreate() destroys and rebuilds the activity as a configuration change does. The
        // fragment manager restores the fragments, which is where a tab could come back with the
        // wrong stat type.
        PlayerProfileActivity profile = turned.recreate().get();
        settle();
        List<String> kinds = new java.util.ArrayList<>();
        // Looks through every top-level fragment's child fragments and collects the stat type of
        // each stats child it finds.
        for (androidx.fragment.app.Fragment tab : profile.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (child instanceof com.norvirex.norvirex.login.PlayerStatsChildFragmentKt) {
                    kinds.add(((com.norvirex.norvirex.login.PlayerStatsChildFragmentKt) child).getStatType());
                }
            }
        }
        // Sorting makes the check independent of fragment order. Each of the four kinds must
        // appear exactly once, so a duplicated or swapped type would change the string.
        java.util.Collections.sort(kinds);
        assertEquals("[batting, bowling, captain, fielding]", kinds.toString());
    }

    /**
     * Gives null for a position that is not laid out. Rows that may be below the screen are
     * fetched with scrolledTo instead.
     */
    private static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The row at position once the list is scrolled to it, as a user scrolls down to a row below the screen. */
    private View scrolledTo(RecyclerView list, int position) {
        // The scroll is only requested here. The 100 ms idle lets the layout pass place the row
        // before it is looked up.
        list.scrollToPosition(position);
        host.idle(100);
        return row(list, position);
    }

    /**
     * Lists every text the screen shows. Failing asserts print this list as their message.
     */
    private static List<String> texts(android.app.Activity screen) {
        return ProgramHost.visibleTexts(screen);
    }

    /** Adding a player by phone (an Indian user: 10-digit numbers): empty and short numbers are refused before any request; a known number joins the list, an unknown one becomes a new player's row. */
    @Test
    public void addPlayerByPhoneChecksTheNumber() throws Exception {
        // Saves a signed-in user whose country code means 10-digit numbers. The number checks
        // below depend on that code.
        NorviRex.getInstance().saveCurrentUser(JsonParser.parseString("{\"user_id\": 7, \"access_token\": \"t-7\", \"country_id\": 1, \"country_code\": \"+91\"}").getAsJsonObject());
        AddPlayerViaPhoneNumberActivityKt screen = (AddPlayerViaPhoneNumberActivityKt) open(intent(AddPlayerViaPhoneNumberActivityKt.class));
        settle();
        EditText number = screen.findViewById(R.id.edtNumber);
        View find = screen.findViewById(R.id.btnFind);

        // With the field empty, the search_validation message is shown and no request is sent.
        find.performClick();
        assertTrue(texts(screen).toString(), texts(screen).contains(screen.getString(R.string.search_validation)));
        // Five digits is short of the 10 required, so error_please_enter_valid__phone_number is
        // shown instead.
        number.setText("98765");
        find.performClick();
        assertTrue(texts(screen).toString(), texts(screen).contains(screen.getString(R.string.error_please_enter_valid__phone_number)));
        // A null lastCall shows that neither refused tap reached the server.
        assertNull(server.lastCall("player/get-player-profile-details"));

        // Served only now, after the checks. The number itself is added to the request path.
        serve("player/get-player-profile-details", "{'player_id': 21, 'name': 'Sean Williams'}");
        number.setText("9876543210");
        find.performClick();
        settle();
        // The path ends with the entered number, so the lookup is by number in the path.
        assertTrue(server.lastCall("player/get-player-profile-details").path.endsWith("/9876543210"));
        RecyclerView chosen = screen.findViewById(R.id.rvPlayerList);
        // A known number adds that player to rvPlayerList, which now has one row.
        assertEquals(1, chosen.getAdapter().getItemCount());

        // A refusal with an error code makes the screen treat the number as belonging to a new
        // player.
        TestData.write(data, "player/get-player-profile-details", "{\"status\": false, \"error\": {\"code\": 19051, \"message\": \"No player\"}}");
        number.setText("9123456789");
        find.performClick();
        settle();
        RecyclerView fresh = screen.findViewById(R.id.rvNewPlayerList);
        assertEquals(View.VISIBLE, fresh.getVisibility());
        // An unknown number adds one row to rvNewPlayerList, which is now shown.
        assertEquals(1, fresh.getAdapter().getItemCount());
        // the chosen player's row, now below the new one, is scrolled to and seen
        chosen.requestRectangleOnScreen(new android.graphics.Rect(0, 0, chosen.getWidth(), chosen.getHeight()), true);
        assertTrue(TestData.onScreen(chosen.getLayoutManager().findViewByPosition(0)));
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));
    }

    /** Your challenges: cancelling one (after the confirm dialog) drops its row; a cancel the server refuses keeps the row and shows why. */
    @Test
    public void cancelChallengeDropsItsRow() throws Exception {
        // Both of the user's own challenges have status SEND, so each row offers a cancel.
        serve("match/arrange/history-arrange-match/YOUR_CHALLENGES", "["
                + "{'arrange_match_id': 5, 'team_id': 11, 'team_name': 'Lions', 'statement': 'You challenged Lions', 'status': 'SEND'},"
                + " {'arrange_match_id': 6, 'team_id': 12, 'team_name': 'Eagles', 'statement': 'You challenged Eagles', 'status': 'SEND'}]");
        // Only challenge 5 has a cancel answer. The cancel for challenge 6 gets no file, so the
        // server refuses it.
        serve("match/arrange/cancel-challenge/5", "{'message': 'Challenge cancelled'}");
        ArrangeMatchActivityKt screen = (ArrangeMatchActivityKt) open(intent(ArrangeMatchActivityKt.class));
        settle();
        // Tab 2 is the user's own challenges.
        screen.tabLayout.getTabAt(2).select();
        settle();
        RecyclerView list = screen.adapter.getFragment(2).getView().findViewById(R.id.rvMatches);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));

        // On this tab, btnIgnore in row 0 is the cancel button. It opens a confirm dialog, whose
        // btnAction goes ahead.
        host.tap(list, row(list, 0).findViewById(R.id.btnIgnore));
        assertEquals(List.of(), TestData.phoneSizeFaults(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        answer();
        // The cancel is a POST. Its path ends with the challenge id, 5.
        assertEquals("POST", server.lastCall("match/arrange/cancel-challenge").method);
        assertTrue(server.lastCall("match/arrange/cancel-challenge").path.endsWith("/5"));
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // One row is left, so challenge 6 moves up to row 0.
        assertEquals(1, rows.getData().size());
        // The server's message from the cancel answer is shown on screen.
        assertTrue(texts(screen).toString(), texts(screen).contains("Challenge cancelled"));

        // the server refuses the second cancel (no answer for challenge 6): the row stays, the error shows
        host.tap(list, row(list, 0).findViewById(R.id.btnIgnore));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        answer();
        assertTrue(server.lastCall("match/arrange/cancel-challenge").path.endsWith("/6"));
        // The refused cancel keeps the row, and the error text names the failing path.
        assertEquals(1, rows.getData().size());
        assertTrue(texts(screen).toString(), texts(screen).toString().contains("cancel-challenge/6"));
    }

    /** Challenges for you: "View challenge" opens the challenging team's profile, whose Challenge hands that challenge back to be accepted: Yes sends the accept and the row turns to "Call captain". */
    @Test
    public void challengeForYouOpensTheTeam() throws Exception {
        // Status ACCEPT makes each row's btnAccept read btn_view_challenge.
        serve("match/arrange/history-arrange-match/CHALLENGES_FOR_YOU", "["
                + "{'arrange_match_id': 5, 'team_id': 11, 'team_name': 'Lions', 'statement': 'Lions challenged you', 'status': 'ACCEPT'},"
                + " {'arrange_match_id': 6, 'team_id': 12, 'team_name': 'Eagles', 'statement': 'Eagles challenged you', 'status': 'ACCEPT'}]");
        // Only team 12's profile is served, because row 1 is the one that will be tapped.
        serve("team/get-team-profile/12", "{'team_id': 12, 'team_name': 'Eagles'}");
        ArrangeMatchActivityKt screen = (ArrangeMatchActivityKt) open(intent(ArrangeMatchActivityKt.class));
        settle();
        screen.tabLayout.getTabAt(1).select();
        settle();
        RecyclerView list = screen.adapter.getFragment(1).getView().findViewById(R.id.rvMatches);
        TextView view = row(list, 1).findViewById(R.id.btnAccept);
        assertEquals(screen.getString(R.string.btn_view_challenge), view.getText().toString());
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));
        host.tap(list, view);
        // Tapping row 1 opens the profile of that row's team, 12.
        TeamDetailProfileActivity team = (TeamDetailProfileActivity) host.next(3000);
        settle();
        assertEquals("Eagles", team.tvPlayerName.getText().toString());
        // This time a challenge was handed over with the team, so btnChallengeTeam is shown.
        assertEquals(View.VISIBLE, team.btnChallengeTeam.getVisibility());
        assertTrue(texts(team).toString(), texts(team).contains(team.getString(R.string.challenge)));
        assertEquals(List.of(), TestData.phoneSizeFaults(team));
        // Served before the tap, but the accept is only sent after the user says Yes. Its name and
        // number fill the dialog that follows.
        serve("match/arrange/accept-challenge/6", "{'statement': 'You took up the Eagles challenge', 'player_name': 'Tino', 'country_code': '+263', 'mobile': '771234567'}");
        team.btnChallengeTeam.performClick();   // the team hands the challenge back to the list, which asks to accept it
        assertTrue(team.isFinishing());
        // Robolectric does not pass results between screens by itself. This hands the team's
        // result intent to the list screen, matched by the intent that started the team screen.
        shadowOf(screen).receiveResult(team.getIntent(), android.app.Activity.RESULT_OK, shadowOf(team).getResultIntent());
        host.idle(200);
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(List.of(), TestData.phoneSizeFaults(ask.getWindow().getDecorView()));
        assertTrue(ProgramHost.visibleTexts(ask.getWindow().getDecorView()).contains(screen.getString(R.string.contact_phone_number))); // whose number
        // The dialog only asks at this point, so no accept has been sent yet.
        assertNull(server.lastCall("match/arrange/accept-challenge"));
        ask.findViewById(R.id.btnPositive).performClick();
        answer();
        // The accept path carries the challenge id, 6, from row 1.
        assertEquals("match/arrange/accept-challenge/6", server.lastCall("match/arrange/accept-challenge").path);
        android.app.Dialog accepted = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The second dialog shows the captain's name from the accept answer.
        assertTrue(ProgramHost.visibleTexts(accepted.getWindow().getDecorView()).contains("Tino"));
        assertEquals(List.of(), TestData.phoneSizeFaults(accepted.getWindow().getDecorView()));
        // The negative button closes the dialog. The row's button then reads btn_call_captain.
        accepted.findViewById(R.id.btnNegative).performClick();
        host.idle(200);
        assertEquals(screen.getString(R.string.btn_call_captain), ((TextView) row(list, 1).findViewById(R.id.btnAccept)).getText().toString());
    }

    /** The pending/settled filter of the team expense history (YourExpenseHistoryFragmentKt, in a team expenses screen): switched to settled, a team's row shows its settled amount, in the settled colour. */
    @Test
    public void expenseHistorySwitchedToSettledShowsSettledAmounts() throws Exception {
        // The expense list is empty, so the host screen has nothing of its own. The history
        // fragment is added over it.
        serve("cricpay/get-expense-list/TEAM/11", "[]");
        // Pending and settled amounts come from separate paths, and the filter picks which one is
        // asked for.
        serve("cricpay/get-pending-expense-list", "[{'team_id': 11, 'team_name': 'Lions', 'amount_payable': '100', 'amount_settled': '0'}]");
        serve("cricpay/get-settled-expense-list", "[{'team_id': 11, 'team_name': 'Lions', 'amount_payable': '0', 'amount_settled': '250'}]");
        androidx.fragment.app.FragmentActivity screen = (androidx.fragment.app.FragmentActivity) open(intent(CricPayExpensesActivityKt.class)
                .putExtra("teamId", 11).putExtra("team_name", "Lions"));
        settle();
        com.norvirex.norvirex.team.YourExpenseHistoryFragmentKt history = new com.norvirex.norvirex.team.YourExpenseHistoryFragmentKt();
        // commitNow adds the fragment right away, so requireView works in the following lines.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, history).commitNow();
        history.setFilterType(true); // pending
        settle();
        RecyclerView list = history.requireView().findViewById(R.id.rvMatches);
        // The amount follows a space at the end of the text. Only that ending is checked.
        assertTrue(((TextView) row(list, 0).findViewById(R.id.tvExpenseAmount)).getText().toString().endsWith(" 100"));
        history.setFilterType(false); // settled
        settle();
        TextView amount = row(list, 0).findViewById(R.id.tvExpenseAmount);
        // After switching to settled, the same row shows the settled amount, 250, in place of 100.
        assertTrue(amount.getText().toString(), amount.getText().toString().endsWith(" 250"));
        // Settled amounts use the win_team colour.
        assertEquals(screen.getColor(R.color.win_team), amount.getCurrentTextColor());
    }

    /** CricPay rows follow who paid: the payer may settle, a member who owes sees the amount and Pay (only when the payer has a UPI id); Pay opens the payer's QR. */
    @Test
    public void expenseRowsShowSettleOrPayAndOpenTheQr() throws Exception {
        // Row 0 was paid by the user and is not settled, so it offers Settle. Row 1 is owed to a
        // payer who has a UPI id, so it offers Pay. Row 2 is owed but has no UPI id, so it shows
        // only the amount.
        serve("cricpay/get-expense-list/TEAM/11", "["
                + "{'expense_title': 'Ground fee', 'is_user_paid_by': 1, 'is_settle_up': 0, 'amount_payable': 100},"
                + " {'expense_title': 'Balls', 'is_user_paid_by': 0, 'amount_payable': 50,"
                + " 'paid_by_users': 'Ravi', 'paid_by_users_ids': 8, 'payer_upi_id': 'ravi@upi'},"
                + " {'expense_title': 'Kit', 'is_user_paid_by': 0, 'amount_payable': 30}]");
        CricPayExpensesActivityKt screen = (CricPayExpensesActivityKt) open(intent(CricPayExpensesActivityKt.class)
                .putExtra("teamId", 11).putExtra("team_name", "Lions"));
        settle();
        RecyclerView list = screen.recyclerView;
        // Rows 0 and 1 are laid out without scrolling.
        View paid = row(list, 0), owes = row(list, 1);
        assertEquals(View.VISIBLE, paid.findViewById(R.id.btnSettle).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.btnPay).getVisibility());
        assertEquals(View.GONE, owes.findViewById(R.id.btnSettle).getVisibility());
        assertEquals(View.VISIBLE, owes.findViewById(R.id.btnPay).getVisibility());
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));
        // The amount owed, 50, appears in row 1's tvAmountToPay.
        assertTrue(((TextView) owes.findViewById(R.id.tvAmountToPay)).getText().toString().contains("50"));
        // Row 2 may be below the screen, so the list is scrolled to it before it is read.
        View noUpi = scrolledTo(list, 2);
        assertEquals(View.VISIBLE, noUpi.findViewById(R.id.tvAmountToPay).getVisibility());
        assertEquals(View.GONE, noUpi.findViewById(R.id.btnPay).getVisibility());

        // Scrolls back up to row 1 before tapping its Pay button.
        host.tap(list, scrolledTo(list, 1).findViewById(R.id.btnPay));
        ViewCricPayUpiQRActivityKt qr = (ViewCricPayUpiQRActivityKt) host.next(3000);
        // The QR screen shows the payer's name and UPI id taken from the row.
        assertEquals("Ravi", ((TextView) qr.findViewById(R.id.tvName)).getText().toString());
        assertEquals("ravi@upi", ((TextView) qr.findViewById(R.id.tvUPI)).getText().toString());
        assertEquals(View.GONE, qr.findViewById(R.id.btnShareQr).getVisibility()); // only the payer shares it
        assertEquals(List.of(), TestData.phoneSizeFaults(qr));
        qr.findViewById(R.id.tvCopy).performClick(); // Copy copies the UPI id to pay to
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) qr.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Copy puts exactly the UPI id on the clipboard, as the first item of the primary clip.
        assertEquals("ravi@upi", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The team's leaderboard tab: batting then bowling lists from their own requests; a tab the server has nothing for shows the empty state. */
    @Test
    public void teamLeaderboardTabs() throws Exception {
        // Tab 3 of the team profile is the leaderboard. Its inner tabs are batting 0, bowling 1,
        // fielding 2 and partnerships 3.
        serve("team/get-team-profile/11", "{'team_id': 11, 'team_name': 'Lions'}");
        // Runs come as strings. A row is expected to show them with a label, for example 412 shown
        // as "Runs: 412".
        serve("leaderboard/get-team-batting-leaderboard/11", "["
                + "{'player_id': 21, 'name': 'Sean Williams', 'total_runs': '412'}, {'player_id': 22, 'name': 'Craig Ervine', 'total_runs': '300'}]");
        // The second bowler has no wickets field, yet the list still takes him.
        serve("leaderboard/get-team-bowling-leaderboard/11", "["
                + "{'player_id': 23, 'name': 'Richard Ngarava', 'total_wickets': '19'}, {'player_id': 24, 'name': 'Tendai Chatara'}]");
        TeamDetailProfileActivity screen = (TeamDetailProfileActivity) open(intent(TeamDetailProfileActivity.class).putExtra("teamId", "11"));
        settle();
        screen.tabLayoutScoreCard.getTabAt(3).select();
        settle();
        TeamLeaderBoardFragment board = (TeamLeaderBoardFragment) screen.adapter.getFragment(3);
        // getItem(0) of the inner pager is the batting page. Each page has its own list under
        // rvLeaderBoard.
        RecyclerView batting = board.pagerAdapter.getItem(0).getView().findViewById(R.id.rvLeaderBoard);
        List<String> rows = ProgramHost.visibleTexts(batting);
        assertTrue(rows.toString(), rows.contains("Sean Williams") && rows.toString().contains("Runs: 412"));
        // Scrolls to row 1 to see the second batter.
        assertTrue(ProgramHost.visibleTexts(scrolledTo(batting, 1)).contains("Craig Ervine"));
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));

        ((TabLayout) board.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        settle();
        RecyclerView bowling = board.pagerAdapter.getItem(1).getView().findViewById(R.id.rvLeaderBoard);
        List<String> bowlers = ProgramHost.visibleTexts(bowling);
        // Wickets are shown with a label, for example 19 shown as "W: 19".
        assertTrue(bowlers.toString(), bowlers.contains("Richard Ngarava") && bowlers.toString().contains("W: 19"));
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));

        // fielding: the server has no answer
        ((TabLayout) board.getView().findViewById(R.id.tabLayout)).getTabAt(2).select();
        settle();
        View fielding = board.pagerAdapter.getItem(2).getView();
        assertEquals(View.VISIBLE, fielding.findViewById(R.id.viewEmpty).getVisibility());
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));
    }

    /** A member follows the team, then leaves it after the confirm; the server refusing the first leave keeps the screen open with its message. */
    @Test
    public void memberFollowsThenLeavesTheTeam() throws Exception {
        // is_member 1 shows the Leave button. Follow starts in the not-following state.
        serve("team/get-team-profile/11", "{'team_id': 11, 'team_name': 'Lions', 'is_member': 1}");
        // An empty data object is enough for a successful answer.
        serve("team/follow-unfollow-team", "{}");
        TeamDetailProfileActivity screen = (TeamDetailProfileActivity) open(intent(TeamDetailProfileActivity.class).putExtra("teamId", "11"));
        settle();
        TextView follow = screen.findViewById(R.id.btnFollow);
        assertEquals(screen.getString(R.string.follow), follow.getText().toString());
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));
        // Taps at the view's place on screen, the way a finger does, rather than calling
        // performClick.
        TestData.tapOn(follow);
        answer();
        // The path ends with the team id followed by 1.
        assertTrue(server.lastCall("team/follow-unfollow-team").path.endsWith("/11/1"));
        // After the answer, the button reads following.
        assertEquals(screen.getString(R.string.following), follow.getText().toString());

        assertEquals(View.VISIBLE, screen.btnLeaveTeam.getVisibility());
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));
        screen.btnLeaveTeam.performClick();
        assertEquals(List.of(), TestData.phoneSizeFaults(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        answer();
        // The remove path has no file yet, so leaving fails with a toast that names the path, and
        // the screen stays open.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("team/remove-player-from-team"));
        assertFalse(screen.isFinishing());

        // The answer is served now and time is passed before the retry.
        serve("team/remove-player-from-team", "{}");
        host.idle(1000);
        screen.btnLeaveTeam.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        answer();
        // This time the body carries the signed-in member's id, 7, under player_ids, and success
        // closes the screen.
        assertTrue(server.lastCall("team/remove-player-from-team").body.contains("\"player_ids\":\"7\""));
        assertTrue(screen.isFinishing());
    }

    /** The team's awards tab: a like adds one to the card's count, a second tap takes it back. */
    @Test
    public void teamAwardLikeToggles() throws Exception {
        serve("team/get-team-profile/11", "{'team_id': 11, 'team_name': 'Lions'}");
        // Two award cards with feed ids 41 and 42 and like counts 3 and 0. Tab 4 of the team
        // profile lists them.
        serve("team/record/get-champion-and-runner-up/11", "["
                + "{'tournament_name': 'Logan Cup', 'is_winner': 1, 'news_feed_id': 41, 'total_likes': 3},"
                + " {'tournament_name': 'Pro50', 'is_runner_up': 1, 'news_feed_id': 42, 'total_likes': 0}]");
        // The like and unlike calls have paths that run past this one, with the feed id and the
        // action added. Both are expected to succeed from this file.
        serve("newsfeed/news-feed-like", "{}");
        TeamDetailProfileActivity screen = (TeamDetailProfileActivity) open(intent(TeamDetailProfileActivity.class).putExtra("teamId", "11"));
        settle();
        screen.tabLayoutScoreCard.getTabAt(4).select();
        settle();
        RecyclerView awards = screen.adapter.getFragment(4).getView().findViewById(R.id.rvLeaderBoard);
        List<String> cards = ProgramHost.visibleTexts(awards);
        assertTrue(cards.toString(), cards.contains("Logan Cup") && cards.contains("Pro50"));
        // Row 0 is the first card, with feed id 41, starting at 3 likes.
        TextView likes = row(awards, 0).findViewById(R.id.tvLike);
        assertEquals("3", likes.getText().toString());
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));
        // The first tap on the like area sends like for feed 41, and the count goes from 3 to 4.
        host.tap(awards, row(awards, 0).findViewById(R.id.layLike));
        answer();
        assertTrue(server.lastCall("newsfeed/news-feed-like").path.endsWith("/41/like"));
        assertEquals("4", ((TextView) row(awards, 0).findViewById(R.id.tvLike)).getText().toString());
        // A second tap sends unlike, and the count goes back from 4 to 3.
        host.tap(awards, row(awards, 0).findViewById(R.id.layLike));
        answer();
        assertTrue(server.lastCall("newsfeed/news-feed-like").path.endsWith("/41/unlike"));
        assertEquals("3", ((TextView) row(awards, 0).findViewById(R.id.tvLike)).getText().toString());
        // a team with no awards: the tab says so
        serve("team/get-team-profile/12", "{'team_id': 12, 'team_name': 'Eagles'}");
        serve("team/record/get-champion-and-runner-up/12", "[]");
        screen = (TeamDetailProfileActivity) open(intent(TeamDetailProfileActivity.class).putExtra("teamId", "12"));
        settle();
        screen.tabLayoutScoreCard.getTabAt(4).select();
        settle();
        assertEquals(View.VISIBLE, screen.adapter.getFragment(4).getView().findViewById(R.id.viewEmpty).getVisibility());
    }

    /** Becoming a verified team: the steps from the server, and the primary button leads to the user's teams; an error answer shows its message. */
    @Test
    public void verifiedTeamStepsAndError() throws Exception {
        // The heading, two content steps and the button texts all come from the answer.
        serve("staticcontent/become-verified-team", "{'header_title': 'Get the blue tick',"
                + " 'content': ['Play 10 matches', 'Add 11 players'], 'primary_button_text': 'My teams', 'secondary_button_text': 'Table toppers'}");
        BecomeVerifiedTeamActivityKt screen = (BecomeVerifiedTeamActivityKt) open(intent(BecomeVerifiedTeamActivityKt.class));
        settle();
        assertEquals("Get the blue tick", screen.binding.tvHeading.getText().toString());
        // The list has one row per content entry, which gives 2.
        assertEquals(2, screen.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));
        screen.binding.btnPrimary.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The primary button opens the feed screen with a link whose path ends in
        // /my-cricket/my-teams.
        assertEquals(NewsFeedActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getDataString().endsWith("/my-cricket/my-teams"));

        // Deleting the file makes the next open's request fail.
        new File(data, "staticcontent/become-verified-team.json").delete();
        BecomeVerifiedTeamActivityKt failed = (BecomeVerifiedTeamActivityKt) open(intent(BecomeVerifiedTeamActivityKt.class));
        // answer() is used instead of settle() so the error message is still on screen when it is
        // checked.
        answer();
        assertTrue(texts(failed).toString(), texts(failed).toString().contains("staticcontent/become-verified-team"));
        assertEquals(List.of(), TestData.phoneSizeFaults(failed));
    }

    /** The profile's Stats tab: the figures shown are the total row's (is_total), not the last row's; a stat type with no figures says so. */
    @Test
    public void playerStatsShowTheTotalsRow() throws Exception {
        serve("player/get-player-profile-info/21", "{'player_id': 21,"
                + " 'name': 'Sean Williams', 'year_story': {'player_year_story': []}}");
        // Headers name the columns. The first stat row is the total, marked is_total "1", with 412
        // runs. The last row has 250, and its figures must not be the ones shown.
        serve("player/get-player-stat-ball-type-wise/21/BATTING", "{"
                + "'headers': ['title', 'Mat', 'Runs'], 'overall_stat': ["
                + "{'title': 'Total', 'Mat': '12', 'Runs': '412', 'is_total': '1'},"
                + " {'title': '2025', 'Mat': '7', 'Runs': '250'}]}");
        // The bowling answer has headers but no rows, which leads to the empty state checked at
        // the end.
        serve("player/get-player-stat-ball-type-wise/21/BOWLING", "{'headers': ['title', 'Mat', 'Wkts']}");
        PlayerProfileActivity profile = (PlayerProfileActivity) open(intent(PlayerProfileActivity.class).putExtra("playerId", 21));
        settle();
        profile.tabLayoutScoreCard.getTabAt(PlayerProfileActivity.TAB_STATS).select();
        settle();
        View stats = profile.adapter.getFragment(PlayerProfileActivity.TAB_STATS).getView();
        RecyclerView grid = stats.findViewById(R.id.recyclerViewOverAllGridView);
        // The grid shows 412 from the total row and not 250 from the last row.
        List<String> figures = ProgramHost.visibleTexts(grid);
        assertTrue(figures.toString(), figures.contains("412"));
        assertFalse(figures.toString(), figures.contains("250"));
        assertEquals(List.of(), TestData.phoneSizeFaults(profile));

        // the first-use guide over the switch: a tap away from its target closes it
        View decor = profile.getWindow().getDecorView();
        // A non-null tvShowCaseLanguage means the first-use guide is showing over the switch.
        assertTrue(profile.findViewById(R.id.tvShowCaseLanguage) != null);
        // The switch's place in the window decides where the tap goes. If the switch is in the
        // lower half, the tap is 2 px from the bottom, otherwise 2 px from the top, and always 2
        // px from the left edge.
        int[] target = new int[2];
        stats.findViewById(R.id.imgOverAllSwitchView).getLocationInWindow(target);
        TestData.tapAt(decor, 2, target[1] > decor.getHeight() / 2 ? decor.getHeight() - 2 : 2); // away from the guide's texts too
        // The tap away from the target removes the guide.
        assertNull(profile.findViewById(R.id.tvShowCaseLanguage));

        // the switch beside the figures turns them into the table, which the user scrolls to: its Total row
        PlayerStatsParentFragmentKt parent = (PlayerStatsParentFragmentKt) profile.adapter.getFragment(PlayerProfileActivity.TAB_STATS);
        View batting = parent.getBattingStatsChildFragmentKt().getView();
        // The switch changes the batting figures from the grid to the table.
        batting.findViewById(R.id.imgOverAllSwitchView).performClick();
        settle();
        assertEquals(List.of(), TestData.phoneSizeFaults(profile)); // (with the header shown: the check reads a collapsed header as off screen)
        com.google.android.material.appbar.AppBarLayout appBar = profile.findViewById(R.id.appBarLayout);
        // Collapsing the app bar without animation gives the table room before the scroll.
        appBar.setExpanded(false, false);
        settle();
        // Scrolls the batting page to the top of the table view.
        batting.scrollTo(0, batting.findViewById(R.id.lnrOverAllTableView).getTop());
        RecyclerView table = batting.findViewById(R.id.recyclerViewOverAllLeftTitle);
        // Position 1 of the table's title column is expected to be the Total row, on screen.
        assertEquals("Total", ((TextView) table.getLayoutManager().findViewByPosition(1).findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(TestData.onScreen(table.getLayoutManager().findViewByPosition(1)));

        ((TabLayout) stats.findViewById(R.id.tabLayout)).getTabAt(1).select();
        appBar.setExpanded(true, false); // the user scrolls back up to the header
        settle();
        View bowling = parent.getBowlingStatsChildFragmentKt().getView();
        assertEquals(View.VISIBLE, bowling.findViewById(R.id.viewEmpty).getVisibility());
        // The empty text is err_msg_stats filled with the stat kind, bowling.
        assertEquals(profile.getString(R.string.err_msg_stats, "bowling"), ((TextView) bowling.findViewById(R.id.viewEmpty).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(List.of(), TestData.phoneSizeFaults(profile));
    }

    /** Another player's profile: follow, then unfollow; his connections tab lists them. One's own profile (myProfile, as UserProfileActivityKt opens it) has no follow button; no connections answer leaves the empty state. */
    @Test
    public void playerFollowAndConnections() throws Exception {
        // Profiles are served for player 21 and for the user's own id, 7.
        for (int id : new int[]{21, 7}) {
            serve("player/get-player-profile-info/" + id, "{'player_id': " + id + ", 'name': 'P', 'year_story': {'player_year_story': []}}");
        }
        // Only player 21 has connections. The own profile gets no file and stays in its empty
        // state.
        serve("player/get-player-connections/21", "[{'player_id': 31, 'name': 'Ryan Burl'}, {'player_id': 32, 'name': 'Wessly Madhevere'}]");
        serve("player/follow-player", "{}");
        serve("player/unfollow-player", "{}");
        PlayerProfileActivity profile = (PlayerProfileActivity) open(intent(PlayerProfileActivity.class).putExtra("playerId", 21));
        settle();
        // The list is read before its tab is selected, because the connections are asked for once
        // the profile has arrived.
        List<String> people = ProgramHost.visibleTexts(profile.adapter.getFragment(PlayerProfileActivity.TAB_CONNECTIONS).getView().findViewById(R.id.rvStates));
        assertTrue(people.toString(), people.contains("Wessly Madhevere"));
        assertEquals(List.of(), TestData.phoneSizeFaults(profile));
        TextView follow = profile.findViewById(R.id.btnFollow);
        TestData.tapOn(follow); // a finger on the Follow the user sees
        answer();
        // lastCall("player/") is the latest call under player/, so its path ending in
        // follow-player shows that the follow was the last request. The body carries the followed
        // id, 21.
        assertTrue(server.lastCall("player/").path.endsWith("player/follow-player") && server.lastCall("player/follow-player").body.contains("21"));
        assertEquals(profile.getString(R.string.following), follow.getText().toString());
        TestData.tapOn(follow);
        answer();
        // The second tap on the same button sends unfollow, and the label goes back to follow.
        assertTrue(server.lastCall("player/").path.endsWith("player/unfollow-player"));
        assertEquals(profile.getString(R.string.follow), follow.getText().toString());

        // a connection's row opens his mini profile (FollowsListFragment), which fits; its Share opens the share sheet
        serve("player/get-player-profile-mini/32", "{'player_id': 32, 'name': 'Wessly Madhevere', 'city_name': 'Harare', 'statistics': [{'title': 'Runs', 'value': '1200'}]}");
        profile.tabLayoutScoreCard.getTabAt(PlayerProfileActivity.TAB_CONNECTIONS).select();
        settle();
        RecyclerView connections = profile.adapter.getFragment(PlayerProfileActivity.TAB_CONNECTIONS).getView().findViewById(R.id.rvStates);
        // Row 1 is the second connection, id 32, whose mini profile is served just above.
        host.tap(connections, row(connections, 1));
        settle();
        // The mini profile is found by its type among the profile screen's fragments.
        androidx.fragment.app.DialogFragment mini = (androidx.fragment.app.DialogFragment) profile.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.norvirex.norvirex.login.MiniPlayerProfileFragment).findFirst().get();
        assertTrue(ProgramHost.visibleTexts(mini.getView()).toString(), ProgramHost.visibleTexts(mini.getView()).contains("Wessly Madhevere"));
        TestData.fits(mini);
        mini.getView().findViewById(R.id.ivShare).performClick();
        answer();
        // Share adds a ShareBottomSheetFragment to the profile screen.
        assertTrue(profile.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.norvirex.norvirex.ShareBottomSheetFragment));

        // With myProfile true, the follow area is hidden, and the connections tab shows
        // no_followers_connections.
        PlayerProfileActivity mine = (PlayerProfileActivity) open(intent(PlayerProfileActivity.class).putExtra("playerId", 7).putExtra("myProfile", true));
        settle();
        assertEquals(View.GONE, mine.layFollow.getVisibility());
        List<String> none = ProgramHost.visibleTexts(mine.adapter.getFragment(PlayerProfileActivity.TAB_CONNECTIONS).getView());
        assertTrue(none.toString(), none.contains(mine.getString(R.string.no_followers_connections)));
        assertEquals(List.of(), TestData.phoneSizeFaults(mine));
    }

    /** The badge leaderboard opened for a badge (as the badge detail's View all does) ranks that badge's holders; opened with none it takes the default badge. */
    @Test
    public void badgeLeaderboardRanksTheChosenBadge() throws Exception {
        // Badge 3 is the default. Badge 4 is a bowling badge, so its rows show the wickets label.
        serve("sqs/get-sqs-filter", "[{'id': 3, 'badge_name': 'Century Maker', 'badge_type': 'Batting', 'is_default': 1},"
                + " {'id': 4, 'badge_name': 'Hat-trick Hero', 'badge_type': 'Bowling'}]");
        // The badge id is the last segment of the leaderboard path. The answer also has a message
        // besides the data.
        TestData.write(data, "leaderboard/badge/get-badge-leaderboard/-1/-1/-1/4", "{\"status\": true, \"message\": \"Updated today\", \"data\": [{\"name\": \"Blessing Muzarabani\", \"total_value\": 3},"
                + " {\"name\": \"Richard Ngarava\", \"total_value\": 2}]}");
        TestData.write(data, "leaderboard/badge/get-badge-leaderboard/-1/-1/-1/3", "{\"status\": true, \"message\": \"Updated today\", \"data\": []}");
        // With gamification_id 4, the request path ends in /4.
        android.app.Activity board = open(intent(BadgesLeaderBoardActivityKt.class).putExtra("gamification_id", 4));
        settle();
        RecyclerView list = board.findViewById(R.id.rvList);
        List<String> rows = ProgramHost.visibleTexts(list);
        assertTrue(rows.toString(), rows.contains("Richard Ngarava") && rows.contains(board.getString(R.string.wickets)));
        assertEquals(List.of(), TestData.phoneSizeFaults(board));

        // Opened with no badge id, the screen falls back to the default badge, 3, whose empty list
        // shows scorer_leaderboard_empty_state_msg.
        android.app.Activity any = open(intent(BadgesLeaderBoardActivityKt.class));
        settle();
        assertTrue(server.lastCall("leaderboard/badge/").path.endsWith("/3"));
        assertTrue(texts(any).toString(), texts(any).contains(any.getString(R.string.scorer_leaderboard_empty_state_msg)));
        assertEquals(List.of(), TestData.phoneSizeFaults(any));
    }

    /** Similar teams (as SimilarTeamExistsCallback opens them while a match is made): the team itself is left out; a team the server refuses for this match asks for another; a team the user runs is taken. */
    @Test
    public void similarTeamNeedsTheRightToPlay() throws Exception {
        // The server lists three similar teams, including team 11 itself. Team 12 is created by
        // the user, id 7, as an admin.
        serve("team/get-similar-teams-exists/Lions/5", "[{'team_id': 11, 'team_name': 'Lions'},"
                + " {'team_id': 12, 'team_name': 'Lions XI', 'created_by': 7, 'is_creator_team_admin': 1}, {'team_id': 13, 'team_name': 'Lions Club'}]");
        // The path is the team name and then the city id. teamId 11 is the team the list must
        // leave out.
        android.app.Activity screen = open(intent(SimilarTeamsActivity.class).putExtra("team_name", "Lions")
                .putExtra("city_id", 5).putExtra("teamId", 11).putExtra("tournament_id", 0).putExtra("is_tournament_match", false));
        settle();
        RecyclerView list = screen.findViewById(R.id.rvList);
        BaseQuickAdapter<?, ?> teams = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Two of the three remain once team 11 is dropped.
        assertEquals(2, teams.getData().size());
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));
        // The note sits above the rows as header views, so adapter positions are shifted by the
        // header count. With one header, the two teams would be at positions 1 and 2.
        int header = teams.getHeaderLayoutCount();
        assertTrue(ProgramHost.visibleTexts(scrolledTo(list, header + 1)).contains("Lions Club")); // below the note and Lions XI
        // Tapping team 13's name sends the check-user-can-create-match request. It has no file, so
        // it is refused.
        host.tap(list, row(list, header + 1).findViewById(R.id.tvTeamName)); // the team's name in its row
        answer();
        assertTrue(server.lastCall("match/check-user-can-create-match").body.contains("13"));
        List<String> refusal = ProgramHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The refusal shows msg_team_selection in a dialog, and the screen stays open.
        assertTrue(refusal.toString(), refusal.contains(screen.getString(R.string.msg_team_selection)));
        assertEquals(List.of(), TestData.phoneSizeFaults(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertFalse(screen.isFinishing());

        ShadowDialog.getLatestDialog().dismiss();
        // Served now, so the next check succeeds.
        serve("match/check-user-can-create-match", "{}");
        // Scrolls back to the first team row, team 12, and taps its name.
        host.tap(list, scrolledTo(list, header).findViewById(R.id.tvTeamName));
        answer();
        assertTrue(screen.isFinishing());
        Intent chosen = shadowOf(screen).getResultIntent();
        // The screen finishes with team 12 as the parcelable Selected Team.
        assertEquals(12, ((Team) chosen.getParcelableExtra("Selected Team")).getPk_teamID());
    }

    /** The team leaderboard's Partnerships tab: the best partnerships listed, a row asks before opening its scoreboard; the other kind picked in the spinner asks for that list, and the server having none keeps the rows shown. */
    @Test
    public void teamPartnershipLeaderboard() throws Exception {
        serve("team/get-team-profile/11", "{'team_id': 11, 'team_name': 'Lions'}");
        // The path ends with the list kind. The first partnership is broken and the second is not.
        serve("team/record/get-best-partnerships/11/highest_partnership", "["
                + "{'player_a_name': 'Sean Williams', 'player_b_name': 'Sikandar Raza', 'runs': 151, 'balls': 102,"
                + " 'player_a_runs': 80, 'player_a_balls': 50, 'player_b_runs': 71, 'player_b_balls': 52, 'for_wicket': 4, 'is_broken': 1, 'match_id': 901},"
                + " {'player_a_name': 'Craig Ervine', 'player_b_name': 'Ryan Burl', 'runs': 98, 'balls': 70, 'for_wicket': 5, 'is_broken': 0, 'match_id': 902}]");
        TeamDetailProfileActivity screen = (TeamDetailProfileActivity) open(intent(TeamDetailProfileActivity.class).putExtra("teamId", "11"));
        settle();
        screen.tabLayoutScoreCard.getTabAt(3).select();
        settle();
        TeamLeaderBoardFragment board = (TeamLeaderBoardFragment) screen.adapter.getFragment(3);
        ((TabLayout) board.getView().findViewById(R.id.tabLayout)).getTabAt(3).select();
        settle();
        View partnerships = board.pagerAdapter.getItem(3).getView();
        RecyclerView list = partnerships.findViewById(R.id.rvLeaderBoard);
        List<String> rows = ProgramHost.visibleTexts(list);
        // Runs and balls are shown as runs(balls): 151 off 102 gives "151(102)".
        assertTrue(rows.toString(), rows.contains("Sikandar Raza") && rows.contains("151(102)"));
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));

        // Tapping a row asks first. btnAction then opens the scoreboard for that row's match, 901.
        host.tap(list, row(list, 0));
        assertEquals(List.of(), TestData.phoneSizeFaults(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        Intent scoreboard = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.norvirex.norvirex.scorecard.ScoreBoardActivity.class.getName(), scoreboard.getComponent().getClassName());
        assertEquals(901, scoreboard.getIntExtra("match_id", 0));
        // An unbroken partnership (is_broken 0) gets a trailing *, so 98 off 70 shows as
        // "98(70)*".
        assertTrue(ProgramHost.visibleTexts(scrolledTo(list, 1)).contains("98(70)*"));

        ((android.widget.Spinner) partnerships.findViewById(R.id.spinnerFilter)).setSelection(1);
        settle();
        assertTrue(server.lastCall("team/record/get-best-partnerships/").path.endsWith("/11/most_partnership_runs"));
        assertTrue(ProgramHost.visibleTexts(list).toString(), ProgramHost.visibleTexts(list).contains("Ryan Burl"));
    }

    /** The team profile's Stats tab: the figures the server gives for the team in the tournament it was opened from; a team with none says so. */
    @Test
    public void teamStatsTab() throws Exception {
        serve("team/get-team-profile/11", "{'team_id': 11, 'team_name': 'Lions'}");
        // Team statistics are title and value pairs. Tab 1 of the team profile shows them.
        serve("team/get-team-statistic/11", "[{'title': 'Matches', 'value': '24'}, {'title': 'Won', 'value': '15'}, {'title': 'Lost', 'value': '9'}]");
        TeamDetailProfileActivity screen = (TeamDetailProfileActivity) open(intent(TeamDetailProfileActivity.class)
                .putExtra("teamId", "11").putExtra("tournamentId", 5));
        settle();
        screen.tabLayoutScoreCard.getTabAt(1).select();
        settle();
        List<String> cells = ProgramHost.visibleTexts(screen.adapter.getFragment(1).getView().findViewById(R.id.rvStates));
        assertTrue(cells.toString(), cells.contains("Won") && cells.contains("15") && cells.contains("Lost"));
        // The tournament extra, 5, is sent as tournamentId in the query.
        assertTrue(server.lastCall("team/get-team-statistic/11").query.contains("tournamentId=5"));
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));

        serve("team/get-team-profile/12", "{'team_id': 12, 'team_name': 'Eagles'}");
        serve("team/get-team-statistic/12", "[]");
        // Opened without a tournament. An empty list shows the fixed "No team statistics found."
        // text.
        TeamDetailProfileActivity none = (TeamDetailProfileActivity) open(intent(TeamDetailProfileActivity.class).putExtra("teamId", "12"));
        settle();
        none.tabLayoutScoreCard.getTabAt(1).select();
        settle();
        List<String> texts = ProgramHost.visibleTexts(none.adapter.getFragment(1).getView());
        assertTrue(texts.toString(), texts.contains("No team statistics found."));
        assertEquals(List.of(), TestData.phoneSizeFaults(none));
    }

    /** The profile's Awards tab: the player's match awards; the tournaments tab, which the server does not answer, shows why. */
    @Test
    public void playerAwardsTab() throws Exception {
        serve("player/get-player-profile-info/21", "{'player_id': 21, 'name': 'Sean Williams', 'year_story': {'player_year_story': []}}");
        // The award path ends with the kind, match. The tournament kind has no file.
        serve("player/get-player-award-new/21/match", "["
                + "{'award_name': 'Player of the Match', 'team_name': 'Lions', 'opp_team_name': 'Eagles', 'match_id': 901},"
                + " {'award_name': 'Best Batter', 'team_name': 'Lions', 'opp_team_name': 'Tigers', 'match_id': 902}]");
        PlayerProfileActivity profile = (PlayerProfileActivity) open(intent(PlayerProfileActivity.class).putExtra("playerId", 21));
        settle();
        profile.tabLayoutScoreCard.getTabAt(PlayerProfileActivity.TAB_AWARDS).select();
        settle();
        com.norvirex.norvirex.login.AwardFragment awards = (com.norvirex.norvirex.login.AwardFragment) profile.adapter.getFragment(PlayerProfileActivity.TAB_AWARDS);
        // Page 0 of the awards pager is the match awards.
        List<String> rows = ProgramHost.visibleTexts((RecyclerView) awards.pagerAdapter.getItem(0).getView().findViewById(R.id.rvMatches));
        assertTrue(rows.toString(), rows.contains("Player of the Match") && rows.contains("Best Batter"));
        assertEquals(List.of(), TestData.phoneSizeFaults(profile));

        ((TabLayout) awards.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        settle();
        List<String> tournament = ProgramHost.visibleTexts(awards.pagerAdapter.getItem(1).getView());
        // The tournament page shows an error naming its own path.
        assertTrue(tournament.toString(), tournament.toString().contains("player/get-player-award-new/21/tournament"));
        assertEquals(List.of(), TestData.phoneSizeFaults(profile));
    }

    /** A slow network: the user leaves the profile (home) before it arrives, and again while its tabs load; back each time, the profile and its tabs' lists show. */
    @Test
    public void playerProfileLoadsWhenUserComesBack() throws Exception {
        serve("player/get-player-profile-info/21", "{'player_id': 21, 'name': 'Sean Williams', 'year_story': {'player_year_story': []}}");
        serve("player/get-player-connections/21", "[{'player_id': 31, 'name': 'Ryan Burl'}]");
        serve("player/get-player-award-new/21/match", "[{'award_name': 'Player of the Match', 'team_name': 'Lions', 'opp_team_name': 'Eagles', 'match_id': 901}]");
        serve("player/get-player-gamification/21", "[{'gamification_id': 3, 'name': 'Century Maker', 'is_locked': false}]");
        serve("player/get-player-team/21", "[{'team_id': '11', 'team_name': 'Lions'}]");
        serve("highlights/get-player-batting-highlights/21", "[{'summary': '82 (45)', 'opponent_team': 'Eagles', 'match_date': '2025-05-01T10:00:00', 'match_id': 901}]");
        open(intent(PlayerProfileActivity.class).putExtra("playerId", 22));   // a profile seen before: the next opens at a phone's pace
        // From here on every answer takes 3 s, so the profile arrives while the screen is stopped.
        server.delayAnswers(3000);
        // A controller is built so the test can drive pause, stop, restart and resume directly.
        org.robolectric.android.controller.ActivityController<PlayerProfileActivity> left = org.robolectric.Robolectric.buildActivity(PlayerProfileActivity.class,
                intent(PlayerProfileActivity.class).putExtra("playerId", 21)).setup();
        // The user leaves before the profile's 3 s answer can arrive.
        left.pause().stop();
        host.idle(3000);   // the profile is in; connections and awards are asked for
        left.restart().resume();
        host.idle(600);   // back a moment: the teams and highlights tabs ask for theirs too
        left.pause().stop();
        host.idle(3500);
        left.restart().resume();
        settle();
        PlayerProfileActivity profile = left.get();
        assertEquals("Sean Williams", profile.tvPlayerName.getText().toString());
        List<String> people = ProgramHost.visibleTexts(profile.adapter.getFragment(PlayerProfileActivity.TAB_CONNECTIONS).getView().findViewById(R.id.rvStates));
        assertTrue(people.toString(), people.contains("Ryan Burl"));
        profile.tabLayoutScoreCard.getTabAt(PlayerProfileActivity.TAB_AWARDS).select();
        settle();
        com.norvirex.norvirex.login.AwardFragment awards = (com.norvirex.norvirex.login.AwardFragment) profile.adapter.getFragment(PlayerProfileActivity.TAB_AWARDS);
        List<String> rows = ProgramHost.visibleTexts((RecyclerView) awards.pagerAdapter.getItem(0).getView().findViewById(R.id.rvMatches));
        assertTrue(rows.toString(), rows.contains("Player of the Match"));
        assertEquals(List.of(), TestData.phoneSizeFaults(profile));
        // Indexed by tab minus TAB_BADGES, which relies on the badges, teams and highlights tabs
        // being numbered one after another in that order. A highlight reads as summary, "vs",
        // opponent, then the match date as day-month-year.
        String[] shown = {"Century Maker", "Lions", "82 (45) vs Eagles 01-05-2025"};   // the badges, teams and highlights tabs too
        for (int tab : new int[]{PlayerProfileActivity.TAB_BADGES, PlayerProfileActivity.TAB_TEAMS, PlayerProfileActivity.TAB_HIGHLIGHTS}) {
            profile.tabLayoutScoreCard.getTabAt(tab).select();
            settle();
            List<String> texts = ProgramHost.visibleTexts(profile.adapter.getFragment(tab).getView());
            // TAB_TITLES gives the failing tab's name for the message.
            assertTrue(PlayerProfileActivity.TAB_TITLES[tab] + " " + texts, texts.contains(shown[tab - PlayerProfileActivity.TAB_BADGES]));
        }
    }

    /** The profile's Highlights tab: the batting highlights listed; a user without pro who taps one is offered pro, not the video; the bowling tab, unanswered, shows why. */
    @Test
    public void playerHighlightsTab() throws Exception {
        serve("player/get-player-profile-info/21", "{'player_id': 21, 'name': 'Sean Williams', 'year_story': {'player_year_story': []}}");
        serve("highlights/get-player-batting-highlights/21", "["
                + "{'summary': '82 (45)', 'opponent_team': 'Eagles', 'match_date': '2025-05-01T10:00:00', 'match_id': 901},"
                + " {'summary': '64 (40)', 'opponent_team': 'Tigers', 'match_date': '2025-06-01T10:00:00', 'match_id': 902}]");
        PlayerProfileActivity profile = (PlayerProfileActivity) open(intent(PlayerProfileActivity.class).putExtra("playerId", 21));
        settle();
        profile.tabLayoutScoreCard.getTabAt(PlayerProfileActivity.TAB_HIGHLIGHTS).select();
        settle();
        com.norvirex.norvirex.login.PlayerHighlightParentFragmentKt parent =
                (com.norvirex.norvirex.login.PlayerHighlightParentFragmentKt) profile.adapter.getFragment(PlayerProfileActivity.TAB_HIGHLIGHTS);
        com.norvirex.norvirex.login.PlayerHighlightChildFragment batting = parent.getBattingHighlightChildFragment();
        RecyclerView list = batting.getView().findViewById(R.id.recyclerViewHighlight);
        assertEquals(2, list.getAdapter().getItemCount()); // each highlight once, asked once, as the other tabs' lists
        // Each of these three paths was asked for exactly once, counted by path prefix over all
        // recorded calls.
        for (String asked : new String[]{"highlights/get-player-batting-highlights/21", "player/get-player-award-new/21/match", "player/get-player-team/21"}) {
            assertEquals(asked, 1, server.calls().stream().filter(c -> c.path.startsWith(asked)).count());
        }
        List<String> rows = ProgramHost.visibleTexts(list);
        // Each row joins the summary, "vs", the opponent and the match date as day-month-year.
        assertTrue(rows.toString(), rows.contains("82 (45) vs Eagles 01-05-2025") && rows.contains("64 (40) vs Tigers 01-06-2025"));
        assertEquals(List.of(), TestData.phoneSizeFaults(profile));
        // Tapping a highlight starts no screen. The user has no pro, so the offer sheet opens
        // inside the batting fragment instead.
        host.tap(list, row(list, 1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(batting.getChildFragmentManager().getFragments().toString(), batting.getChildFragmentManager().getFragments().get(0)
                instanceof com.norvirex.norvirex.insights.GoProBottomSheetFragmentKt);
        assertEquals(List.of(), TestData.phoneSizeFaults(((androidx.fragment.app.DialogFragment) batting.getChildFragmentManager().getFragments().get(0)).getDialog().getWindow().getDecorView()));

        ((TabLayout) parent.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        settle();
        List<String> bowling = ProgramHost.visibleTexts(parent.getBowlingHighlightChildFragment().getView());
        assertTrue(bowling.toString(), bowling.toString().contains("highlights/get-player-bowling-highlights/21"));
        assertEquals(List.of(), TestData.phoneSizeFaults(profile));

        // a player with no highlights yet (the server's one, last, page is empty): the tab says so
        serve("player/get-player-profile-info/22", "{'player_id': 22, 'name': 'Tony Munyonga', 'year_story': {'player_year_story': []}}");
        // A successful answer with no rows and a page that gives no next link. The tab shows
        // error_no_highlight_data.
        TestData.write(data, "highlights/get-player-batting-highlights/22", "{\"status\": true, \"data\": [], \"page\": {\"serverdatetime\": 1765700000}}");
        PlayerProfileActivity other = (PlayerProfileActivity) open(intent(PlayerProfileActivity.class).putExtra("playerId", 22));
        settle();
        other.tabLayoutScoreCard.getTabAt(PlayerProfileActivity.TAB_HIGHLIGHTS).select();
        settle();
        View none = ((com.norvirex.norvirex.login.PlayerHighlightParentFragmentKt) other.adapter.getFragment(PlayerProfileActivity.TAB_HIGHLIGHTS))
                .getBattingHighlightChildFragment().getView();
        List<String> noneTexts = ProgramHost.visibleTexts(none);
        assertTrue(noneTexts.toString(), noneTexts.contains(other.getString(R.string.error_no_highlight_data)));
        assertEquals(List.of(), TestData.phoneSizeFaults(other));
    }

    /** The highlight balls' chips (PlayerHighlightBallsAdapterKt) in a list: each row is made from the ball chip, the chosen ball highlighted and the others plain. */
    @Test
    public void highlightBallChipsMakeTheirRows() throws Exception {
        // The constructor is not public, so it is taken by reflection.
        java.lang.reflect.Constructor<com.norvirex.norvirex.login.PlayerHighlightBallsAdapterKt> make =
                com.norvirex.norvirex.login.PlayerHighlightBallsAdapterKt.class.getDeclaredConstructor();
        make.setAccessible(true); // its list's screen, in its own package, makes it
        com.norvirex.norvirex.login.PlayerHighlightBallsAdapterKt balls = make.newInstance();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Two balls, with runs 4 and 6. They are passed in a mutable ArrayList.
        balls.setNewData(new java.util.ArrayList<>(List.of(gson.fromJson("{'run': 4}", com.norvirex.norvirex.model.PlayerHighlightVideo.class),
                gson.fromJson("{'run': 6}", com.norvirex.norvirex.model.PlayerHighlightVideo.class))));
        // Served only so the host screen opens with its own list empty.
        serve("cricpay/get-expense-list/TEAM/11", "[]");
        android.app.Activity screen = open(intent(CricPayExpensesActivityKt.class).putExtra("teamId", 11).putExtra("team_name", "Lions"));
        // A horizontal list is added over the screen's content to lay the chips out.
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(screen, RecyclerView.HORIZONTAL, false));
        list.setAdapter(balls);
        ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).addView(list);
        // 100 ms of looper time runs the layout, so both rows exist.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Row 0 is the chosen ball, in orange_dark, and row 1 is plain white, so the first ball
        // starts out chosen.
        assertEquals(screen.getColor(R.color.orange_dark), ((androidx.cardview.widget.CardView) row(list, 0).findViewById(R.id.cardTop)).getCardBackgroundColor().getDefaultColor());
        assertEquals(screen.getColor(R.color.white), ((androidx.cardview.widget.CardView) row(list, 1).findViewById(R.id.cardTop)).getCardBackgroundColor().getDefaultColor());
    }

    /** The Highlights tab's list, at its end, asks the server for the next page it was told of, and shows it after the first, once. */
    @Test
    public void playerHighlightsLoadTheNextPage() throws Exception {
        serve("player/get-player-profile-info/21", "{'player_id': 21, 'name': 'Sean Williams', 'year_story': {'player_year_story': []}}");
        // The first page's next link carries pageno=2 and a datetime. The list is expected to ask
        // with these.
        TestData.write(data, "highlights/get-player-batting-highlights/21", "{\"status\": true, \"data\": [{\"summary\": \"82 (45)\","
                + " \"opponent_team\": \"Eagles\", \"match_date\": \"2025-05-01T10:00:00\", \"match_id\": 901}],"
                + " \"page\": {\"next\": \"highlights?pageno=2&datetime=1765700000\"}}");
        // 300 ms gives the loop time to see the first request and swap the file before the next
        // one.
        server.delayAnswers(300);
        PlayerProfileActivity profile = (PlayerProfileActivity) open(intent(PlayerProfileActivity.class).putExtra("playerId", 21));
        // the tab's first page is asked for as the profile loads; then the server's answer for the next one is its last page
        // (the one row shown is the list's end)
        for (int i = 0; i < 100 && server.lastCall("highlights/get-player-batting-highlights/21") == null; i++) {
            host.idle(100);
        }
        // The next answer has no next link, so it is the last page.
        TestData.write(data, "highlights/get-player-batting-highlights/21", "{\"status\": true, \"data\": [{\"summary\": \"64 (40)\","
                + " \"opponent_team\": \"Tigers\", \"match_date\": \"2025-06-01T10:00:00\", \"match_id\": 902}], \"page\": {\"serverdatetime\": 1765700000}}");
        settle();
        profile.tabLayoutScoreCard.getTabAt(PlayerProfileActivity.TAB_HIGHLIGHTS).select();
        settle();
        com.norvirex.norvirex.login.PlayerHighlightChildFragment batting = ((com.norvirex.norvirex.login.PlayerHighlightParentFragmentKt)
                profile.adapter.getFragment(PlayerProfileActivity.TAB_HIGHLIGHTS)).getBattingHighlightChildFragment();
        String query = String.valueOf(server.lastCall("highlights/get-player-batting-highlights/21").query);
        // The second request carries both query values from the next link.
        assertTrue(query, query.contains("pageno=2") && query.contains("datetime=1765700000"));
        // Two rows, the first page and then the second, each shown once.
        assertEquals(2, ((RecyclerView) batting.getView().findViewById(R.id.recyclerViewHighlight)).getAdapter().getItemCount());
    }

    /** One's own followers (the profile's connections, myProfile): following one back, and blocking another after the confirm; a block the server refuses leaves the row as it was. */
    @Test
    public void ownFollowersFollowBackAndBlock() throws Exception {
        serve("player/get-player-profile-info/7", "{'player_id': 7, 'name': 'Tendai', 'year_story': {'player_year_story': []}}");
        // is_follow 0 gives row 0 a follow-back button. Row 1, already followed, shows Block.
        serve("player/get-player-connections/7", "[{'player_id': 31, 'name': 'Ryan Burl', 'is_follow': 0},"
                + " {'player_id': 32, 'name': 'Wessly Madhevere', 'is_follow': 1}]");
        serve("player/follow-player", "{}");
        PlayerProfileActivity mine = (PlayerProfileActivity) open(intent(PlayerProfileActivity.class).putExtra("playerId", 7).putExtra("myProfile", true));
        settle();
        mine.tabLayoutScoreCard.getTabAt(PlayerProfileActivity.TAB_CONNECTIONS).select();
        settle();
        RecyclerView list = mine.adapter.getFragment(PlayerProfileActivity.TAB_CONNECTIONS).getView().findViewById(R.id.rvStates);
        assertTrue(ProgramHost.visibleTexts(list).toString(), ProgramHost.visibleTexts(list).contains("Wessly Madhevere"));
        assertEquals(List.of(), TestData.phoneSizeFaults(mine));
        // Follow back on row 0 sends follow-player with id 31, and the button reads following.
        host.tap(list, row(list, 0).findViewById(R.id.btnFollow));
        answer();
        assertTrue(server.lastCall("player/follow-player").body.contains("31"));
        assertEquals(mine.getString(R.string.following), ((TextView) row(list, 0).findViewById(R.id.btnFollow)).getText().toString());

        TextView block = row(list, 1).findViewById(R.id.tvBlock);
        assertEquals(View.VISIBLE, block.getVisibility());
        host.tap(list, block);
        assertEquals(List.of(), TestData.phoneSizeFaults(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        answer();
        // The block call has no file yet, so it is refused after the path is sent. The path ends
        // with the follower id and then 1.
        assertTrue(server.lastCall("player/block-unblock-follower-player").path.endsWith("/32/1"));
        // After the refusal, the label stays block.
        assertEquals(mine.getString(R.string.block), ((TextView) row(list, 1).findViewById(R.id.tvBlock)).getText().toString());

        // Served now, so this block succeeds and the label reads unblock.
        serve("player/block-unblock-follower-player", "{}");
        host.tap(list, row(list, 1).findViewById(R.id.tvBlock));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        answer();
        assertEquals(mine.getString(R.string.unblock), ((TextView) row(list, 1).findViewById(R.id.tvBlock)).getText().toString());
    }

    /** The Info tabs: a player's figures from his profile ("--" where it has nothing); a team's, for its admin, its QR, which opens full screen. */
    @Test
    public void infoTabsOfPlayerAndTeam() throws Exception {
        // The figures come from the profile. There is no date of birth, so that field shows "--".
        serve("player/get-player-profile-info/21", "{'player_id': 21, 'name': 'Sean Williams', 'matches': '120', 'runs': '3650',"
                + " 'wickets': '75', 'catches': '40', 'city_name': 'Bulawayo', 'batting_hand': 'Left-hand bat', 'year_story': {'player_year_story': []}}");
        PlayerProfileActivity profile = (PlayerProfileActivity) open(intent(PlayerProfileActivity.class).putExtra("playerId", 21));
        settle();
        profile.tabLayoutScoreCard.getTabAt(PlayerProfileActivity.TAB_INFO).select();
        settle();
        View info = profile.adapter.getFragment(PlayerProfileActivity.TAB_INFO).getView();
        List<String> texts = ProgramHost.visibleTexts(info);
        assertTrue(texts.toString(), texts.contains("3650") && texts.contains("75") && texts.contains("Left-hand bat"));
        // tvDOB shows "--" when the profile has no date of birth.
        assertEquals("--", ((TextView) info.findViewById(R.id.tvDOB)).getText().toString());
        assertEquals(List.of(), TestData.phoneSizeFaults(profile));

        // An ISO date shows as day, short month, comma and year. is_admin 1 shows the QR card.
        serve("team/get-team-profile/11", "{'team_id': 11, 'team_name': 'Lions', 'city': 'Harare', 'date': '2020-03-15T10:20:00', 'is_admin': 1}");
        TeamDetailProfileActivity team = (TeamDetailProfileActivity) open(intent(TeamDetailProfileActivity.class).putExtra("teamId", "11"));
        settle();
        // Tab 6 of the team profile is Info.
        team.tabLayoutScoreCard.getTabAt(6).select();
        settle();
        View teamInfo = team.adapter.getFragment(6).getView();
        assertEquals("15 Mar, 2020", ((TextView) teamInfo.findViewById(R.id.tvDOB)).getText().toString());
        assertEquals(View.VISIBLE, teamInfo.findViewById(R.id.cardQrCode).getVisibility());
        assertEquals(List.of(), TestData.phoneSizeFaults(team));
        teamInfo.findViewById(R.id.ivFullScreen).performClick();
        Intent qr = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.norvirex.norvirex.user.ViewQRActivityKt.class.getName(), qr.getComponent().getClassName());
        // The full-screen QR opens with barcodeScanType "team".
        assertEquals("team", qr.getStringExtra("barcodeScanType"));
    }

    /** The yearly recap plays its stories one after another, each drawn from the recap (batting, badges, awards), then the finish screen thanks the player; Start again goes back to the first, and a tap on the right half shows the next, on the left half the one before. */
    @Test
    public void yearlyRecapPagesThroughItsStories() throws Exception {
        // A short story_duration, 600, lets settle's host time run every story through to the
        // finish screen.
        serve("special/get-innings-of-data-new/7", "{'story_year': '2025', 'title': 'Innings of', 'story_duration': 600, 'player_name': 'Tendai',"
                + " 'thank_you_message': 'Thanks for 2025',"
                + " 'batting': {'inning_type_title': 'Batting', 'title': '812 runs'},"
                + " 'badges': {'inning_type_title': 'Badges', 'title': 'Badges won', 'count_value': '6', 'statistics': ['Century Maker', 'Fifty Club']},"
                + " 'award': {'inning_type_title': 'Awards', 'title': 'Player of the Match x3', 'statistics': [{'title': 'Logan Cup final', 'value': '1'}]}}");
        PlayerYearlyInningsActivityKt screen = (PlayerYearlyInningsActivityKt) open(intent(PlayerYearlyInningsActivityKt.class)
                .putExtra("playerId", 7).putExtra("year", "2025").putExtra("extra_from_scource", "story"));
        settle(); // the host's clock runs the stories' timers through to the end
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.viewPagerStories);
        // One page for the intro and one per section present: batting, badges and award.
        assertEquals(4, screen.pagerAdapter.getCount()); // intro, batting, badges, awards
        View badges = screen.pagerAdapter.getItem(2).getView(), awards = screen.pagerAdapter.getItem(3).getView();
        // (their texts fade in with animations, so what each page was given is read from its views)
        assertEquals("Badges won", ((TextView) badges.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("6", ((TextView) badges.findViewById(R.id.tvCountValue)).getText().toString());
        // tvInningsOf is the title, a space, then story_year.
        assertEquals("Innings of 2025", ((TextView) badges.findViewById(R.id.tvInningsOf)).getText().toString());
        assertEquals("Player of the Match x3", ((TextView) awards.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rtlFinishContent).getVisibility());
        assertTrue(texts(screen).toString(), texts(screen).contains("Thanks for 2025"));
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));

        // Start again hides the finish view and goes back to page 0.
        screen.findViewById(R.id.tvStartAgain).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.rtlFinishContent).getVisibility());
        assertEquals(0, pager.getCurrentItem());
        com.teresaholfeld.stories.StoriesProgressView stories = screen.findViewById(R.id.storiesView);
        stories.pause(); // a hold keeps each story on while the check looks at it (its wait would run the stories out)
        TestData.fits(screen); // the intro, then each story: its views read one under another
        screen.badgesFragment.showViews(); // as its end animation does (Lottie waits here: Robolectric marks windows not shown)
        View next = screen.findViewById(R.id.next), previous = screen.findViewById(R.id.previous);
        // Three taps move forward through pages 1 to 3. Each tap lands at x 310 near the top, on
        // the right half.
        for (int page = 1; page < 4; page++) {
            TestData.tapAt(next.getRootView(), 310, 10); // a finger on the page's top right, through the window, over the page's views
            stories.pause();
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // the page slides in
            assertEquals(page, pager.getCurrentItem());
            TestData.fits(screen); // batting, badges, awards
        }
        View awardsPage = screen.awardsFragment.requireView(); // had its opening animation ended before its closing one: header, trophy, title and list fade in and stay
        // Sets the awards fragment's storyEnded field back to false, then ends its Lottie
        // animation. Its views then fade in over the 1600 ms that follow.
        org.robolectric.util.ReflectionHelpers.setField(screen.awardsFragment, "storyEnded", false);
        ((com.airbnb.lottie.LottieDrawable) org.robolectric.util.ReflectionHelpers.getField(awardsPage.findViewById(R.id.lottieView), "lottieDrawable")).endAnimation();
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        for (int id : new int[] {R.id.viewHeader, R.id.lottieViewTrophy, R.id.tvTitle, R.id.recyclerView}) {
            assertTrue(awardsPage.getResources().getResourceEntryName(id), awardsPage.findViewById(id).isShown());
        }
        TestData.tapAt(previous.getRootView(), 10, 10); // on the top left it goes back (the middle is the awards list's)
        // From page 3, a tap on the left goes back to page 2.
        assertEquals(2, pager.getCurrentItem());
    }

    /** The yearly recap's awards story shared to an app from its footer: the share goes to that app and the footer comes back, so the story can be shared again. */
    @Test
    public void yearlyAwardsStorySharesAgain() throws Exception {
        // Only the award section is present, so page 1 is the awards story, after the intro at
        // page 0.
        serve("special/get-innings-of-data-new/7", "{'story_year': '2025', 'title': 'Innings of', 'story_duration': 600, 'player_name': 'Tendai', 'share_message': 'My 2025',"
                + " 'award': {'inning_type_title': 'Awards', 'title': 'Player of the Match x3', 'statistics': [{'title': 'Logan Cup final', 'value': '1'}]}}");
        PlayerYearlyInningsActivityKt screen = (PlayerYearlyInningsActivityKt) open(intent(PlayerYearlyInningsActivityKt.class)
                .putExtra("playerId", 7).putExtra("year", "2025").putExtra("extra_from_scource", "story"));
        settle();
        View footer = screen.pagerAdapter.getItem(1).requireView().findViewById(R.id.viewFooter);
        // Shares twice. The second share only works if the footer is visible again after the
        // first.
        for (int share = 0; share < 2; share++) {
            footer.findViewById(R.id.ivFacebook).performClick();
            Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Each share targets the footer button's app package and carries share_message as
            // EXTRA_TEXT.
            assertEquals("com.facebook.katana", sent.getPackage());
            assertEquals("My 2025", sent.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals(View.VISIBLE, footer.getVisibility());
        }
    }

    /** The yearly recap kept in a Parcel (as an Intent's extra or saved state keeps it) comes back whole: its backgrounds, story length, year and note too. */
    @Test
    public void yearlyRecapComesBackFromAParcel() {
        // Gson builds the model from JSON with every field the check reads back.
        com.norvirex.norvirex.model.YearlyInningsModel recap = new com.google.gson.Gson().fromJson("{'story_bg': 'bg.json', 'intro_footer_image': 'footer.png',"
                + " 'story_duration': 12, 'story_year': '2025', 'title': 'Innings of', 'note': 'Best year yet', 'share_message': 'My 2025'}",
                com.norvirex.norvirex.model.YearlyInningsModel.class);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        recap.writeToParcel(parcel, 0);
        // Moves back to the start so reading begins at the first written value.
        parcel.setDataPosition(0);
        com.norvirex.norvirex.model.YearlyInningsModel back = com.norvirex.norvirex.model.YearlyInningsModel.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after the model has been read from it.
        parcel.recycle();
        assertEquals("bg.json", back.getStoryBg());
        assertEquals("footer.png", back.getIntroFooterImage());
        // The getter returns a boxed Integer, so the expected value is boxed too for
        // assertEquals(Object, Object).
        assertEquals(Integer.valueOf(12), back.getStoryDuration());
        assertEquals("2025", back.getStoryYear());
        assertEquals("Innings of", back.getTitle());
        assertEquals("Best year yet", back.getNote());
        assertEquals("My 2025", back.getShareMessage());
    }

    /** The badge leaderboard's filter (its menu's filter item): it offers only the chosen badge type's badges, with the badge's description; applying a bowling badge ranks that badge's holders. */
    @Test
    public void badgeLeaderboardFilterPicksABadge() throws Exception {
        // Two batting badges and one bowling badge. Only the bowling one has a description.
        serve("sqs/get-sqs-filter", "[{'id': 3, 'badge_name': 'Century Maker', 'badge_type': 'Batting', 'match_type': 'T20', 'is_default': 1},"
                + " {'id': 5, 'badge_name': 'Fifty Club', 'badge_type': 'Batting', 'match_type': 'T20'},"
                + " {'id': 4, 'badge_name': 'Hat-trick Hero', 'badge_type': 'Bowling', 'match_type': 'T20', 'description': 'Three in three'}]");
        // The default badge 3 gets an empty list.
        TestData.write(data, "leaderboard/badge/get-badge-leaderboard/-1/-1/-1/3", "{\"status\": true, \"message\": \"Updated today\", \"data\": []}");
        // A file for the path before any segments. Badge 4's request, whose path runs past it, is
        // expected to be answered from it.
        TestData.write(data, "leaderboard/badge/get-badge-leaderboard", "{\"status\": true, \"message\": \"Updated today\", \"data\": [{\"name\": \"Blessing Muzarabani\", \"total_value\": 3},"
                + " {\"name\": \"Richard Ngarava\", \"total_value\": 2}]}");
        android.app.Activity board = open(intent(BadgesLeaderBoardActivityKt.class));
        settle();
        // Opened with no badge, the first request is for the default badge, 3.
        assertTrue(server.lastCall("leaderboard/badge/").path.endsWith("/3"));
        // Clicks the filter item in the screen's options menu.
        shadowOf(board).clickMenuItem(R.id.action_filter_simple);
        com.norvirex.norvirex.leaderboard.BadgeLeaderboardFilterActivity filter = (com.norvirex.norvirex.leaderboard.BadgeLeaderboardFilterActivity) host.next(3000);
        settle();
        android.widget.Spinner badges = filter.binding.badgeSpinner;
        // The badge type starts as batting, which has 2 badges.
        assertEquals(2, badges.getAdapter().getCount()); // the batting badges
        // Type position 1 is bowling, which leaves one badge, with its description shown.
        filter.binding.badgeTypeSpinner.setSelection(1);
        settle();
        assertEquals(1, badges.getAdapter().getCount());
        assertEquals("Hat-trick Hero", ((com.norvirex.norvirex.model.FilterModel) badges.getSelectedItem()).getName());
        assertEquals("Three in three", filter.binding.badgeDescText.getText().toString());
        assertEquals(List.of(), TestData.phoneSizeFaults(filter));
        filter.binding.applyFilterButton.performClick();
        // Apply finishes the filter with its result.
        assertTrue(filter.isFinishing());

        // getNextStartedActivityForResult gives the filter request as the board made it.
        // receiveResult hands the filter's result back to the board.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(board).getNextStartedActivityForResult();
        shadowOf(board).receiveResult(asked.intent, android.app.Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        settle();
        // After the filter's result, the board asks for badge 4.
        assertTrue(server.lastCall("leaderboard/badge/").path, server.lastCall("leaderboard/badge/").path.endsWith("/4"));
        List<String> rows = ProgramHost.visibleTexts(board.findViewById(R.id.rvList));
        assertTrue(rows.toString(), rows.contains("Richard Ngarava"));
        assertEquals(List.of(), TestData.phoneSizeFaults(board));
    }
}
