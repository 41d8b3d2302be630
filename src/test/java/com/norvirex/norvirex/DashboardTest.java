/*
 * Robolectric tests of the association dashboard that the app opens for a signed-in user. Each
 * test gets a fresh copy of the sample answers in a temporary folder. In that copy the config's
 * bottom navigation is rewritten to HOME, MATCHES, GALLERY and NEWS, and the in-app notification
 * count is set to 4. A server answering from that folder is started before each test and shut down
 * after it. Tests launch through ProgramHost, wait for the dashboard with next(), let the main
 * looper settle with idle(), then check pages, the bell badge, a feed card, the side menu's header
 * and sign out. Most screens shown are also checked to have no TestData.phoneSizeFaults.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.norvirex.norvirex.tournament.AssociationMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubs.host.ProgramHost;
import stubs.server.StandInServer;

/** The association dashboard: its pages follow the app config's bottom navigation; the notification badge its count. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * A fresh folder for each test, removed after it, so answers one test writes never reach
     * another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set in startServer and read by the tests: the server for its recorded calls, data for
     * answers a test writes before launching.
     */
    StandInServer server;
    File data;

    @Before
    public void startServer() throws Exception {
        // The tests write into this copy, never into the shared sample answers.
        data = TestData.copy(tmp.getRoot());
        // TestData.write(data, path, ...) stores an answer as path plus ".json" under data, so
        // this reads the config answer that the dashboard loads.
        String config = new String(java.nio.file.Files.readAllBytes(
                new File(data, "association/get-associations-your-app-config-data.json").toPath()));
        // The regex matches the "bottom_navigation" key and its list up to the first closing
        // bracket. The list is swapped for four typed entries. If the sample config lacked that
        // exact text, nothing would change and the page count check would fail.
        TestData.write(data, "association/get-associations-your-app-config-data", config.replaceFirst("\"bottom_navigation\": \\[[^]]*]",
                "\"bottom_navigation\": [{\"type\": \"HOME\", \"title\": \"Home\"}, {\"type\": \"MATCHES\", \"title\": \"Matches\"},"
                        + " {\"type\": \"GALLERY\", \"title\": \"Gallery\"}, {\"type\": \"NEWS\", \"title\": \"News\"}]"));
        // The count the bell badge is expected to show as "4" after a notification broadcast.
        TestData.write(data, "association/notification/get-in-app-notification-count", "{\"status\": true, \"data\": {\"count\": 4}}");
        // The leaderboard test writes answers after this line and they still apply, so the server
        // reads the folder when each request arrives.
        server = TestData.server(data);
        // Signed in before launch, so the app opens the dashboard rather than a guest start; the
        // sign-out test checks that this session's token, t-7, goes with the signout request.
        TestData.signedIn(TestData.USER);
    }

    @After
    public void stopServer() throws Exception {
        // Shut down after every test so the next @Before can start its own server.
        server.shutdown();
    }

    @Test
    public void pagesFollowConfigAndBadgeShowsCount() {
        ProgramHost host = new ProgramHost();
        host.launch();
        // Waits for the activity the launch leads to; a different screen fails the instanceof
        // check on the next line.
        Activity next = host.next(10000);
        assertTrue(next instanceof AssociationMainActivity);
        AssociationMainActivity dashboard = (AssociationMainActivity) next;
        // Gives the dashboard's answers (config, feed, pages) time to arrive and bind before any
        // view is read.
        host.idle(1500);
        assertEquals("NorviRex", ((TextView) dashboard.findViewById(R.id.tvToolBarName)).getText().toString());
        // the Home page: the sample's feed, a tournament, a match and (scrolled to) a news item
        RecyclerView feed = dashboard.homeFragment.getView().findViewById(R.id.rvDashboard);
        // Only rows the RecyclerView has laid out are read, which is why the news item needs a
        // scroll first.
        java.util.List<String> home = ProgramHost.visibleTexts(feed);
        // The list is the failure message, so a failure shows what was on screen.
        assertTrue(home.toString(), home.containsAll(java.util.List.of("Harare Premier League", "Harare Lions", "Bulawayo Eagles")));
        assertEquals(java.util.List.of(), TestData.phoneSizeFaults(dashboard));
        // Position 2 is brought into view so its row is bound; idle then lets the layout run.
        feed.scrollToPosition(2);
        host.idle(300);
        assertTrue(ProgramHost.visibleTexts(feed).contains("Harare Premier League starts in September"));
        // GALLERY is no page type the dashboard knows: skipped
        assertEquals(3, dashboard.pagerAdapter.getCount());
        // Of the four entries GALLERY is dropped, so NEWS moves from index 3 to index 2. The title
        // is the page type "NEWS", not the config's title "News".
        assertEquals("NEWS", dashboard.pagerAdapter.getPageTitle(2).toString());
        // a push notification arrives: the dashboard fetches the count again and shows it on the bell
        dashboard.sendBroadcast(new Intent("intent_notification_broadcast"));
        // The broadcast makes the dashboard request the count again; idle lets that answer arrive
        // and update the badge.
        host.idle(1000);
        // Read after the broadcast because the badge lives in the toolbar menu, which the next
        // test shows can be rebuilt.
        TextView badge = dashboard.notificationCountView;
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("4", badge.getText().toString());
        assertEquals(java.util.List.of(), TestData.phoneSizeFaults(dashboard));
    }

    /** Switching pages rebuilds the toolbar's menu: back on Home, the bell still shows the count it had. */
    @Test
    public void badgeKeepsCountWhenPagesSwitch() throws Exception {
        ProgramHost host = new ProgramHost();
        host.launch();
        AssociationMainActivity dashboard = (AssociationMainActivity) host.next(10000);
        host.idle(1500);
        // The badge first gets its count from the broadcast, so the check after switching pages
        // has a known starting value of 4.
        dashboard.sendBroadcast(new Intent("intent_notification_broadcast"));
        host.idle(1000);
        assertEquals("4", dashboard.notificationCountView.getText().toString());
        // Leaving Home for the second tab and coming back rebuilds the toolbar menu; the count
        // must survive that rebuild.
        dashboard.findViewById(R.id.bottomNavTwo).performClick();
        host.idle(1000);
        dashboard.findViewById(R.id.bottomNavOne).performClick();
        host.idle(1000);
        // The field is read again after the switches, so the assertions look at the badge in the
        // rebuilt menu.
        TextView badge = dashboard.notificationCountView;
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("4", badge.getText().toString());
        assertEquals(java.util.List.of(), TestData.phoneSizeFaults(dashboard));
    }

    /** The home feed's leaderboard card: "Check leaderboard" opens the association's leaderboard page (not in the bottom bar here). */
    @Test
    public void leaderboardCardOpensTheLeaderboardPage() throws Exception {
        // The feed is replaced by a single leaderboard card with view_all true, so it sits at
        // position 0 and carries the check link.
        TestData.write(data, "association/get-association-home-feed", "{\"status\": true, \"data\": [{\"type\": \"leaderboard\", \"title\": \"Leaders\","
                + " \"view_all\": true, \"data\": [{\"title\": \"Most runs\", \"player_id\": 21, \"player_name\": \"Tatenda Chari\", \"main_stats\": \"120 runs\"}]}]}");
        // The detail answer for association 5, the one the leaderboard page opens in this sample.
        TestData.write(data, "association/get-association-detail/5", "{\"status\": true, \"data\": {\"name\": \"Zimbabwe Cricket\", \"city_name\": \"Harare\"}}");
        // Gives the leaderboard page's batting list an answer, so the page can load rather than
        // show an error.
        TestData.write(data, "leaderboard/get-batting-leaderboard", "{\"status\": true, \"data\": [{\"player_id\": 21, \"name\": \"Tatenda Chari\", \"total_runs\": 120}]}");
        ProgramHost host = new ProgramHost();
        host.launch();
        AssociationMainActivity dashboard = (AssociationMainActivity) host.next(10000);
        host.idle(1500);
        RecyclerView feed = dashboard.homeFragment.getView().findViewById(R.id.rvDashboard);
        // findViewByPosition(0) is non-null only because the card is laid out after the idle
        // above.
        TextView check = feed.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvViewAll);
        // The link text comes from the app's string resource, not from the answer's title.
        assertEquals(dashboard.getString(R.string.check_leaderboard), check.getText().toString());
        assertEquals(java.util.List.of(), TestData.phoneSizeFaults(dashboard));
        // host.tap goes through the list, as a user's touch would, rather than calling the view's
        // click handler directly.
        host.tap(feed, check);
        Activity next = host.next(5000);
        // String.valueOf(next) as the message names whatever screen opened instead.
        assertTrue(String.valueOf(next), next instanceof com.norvirex.norvirex.association.AssociationDetailActivity);
        com.norvirex.norvirex.association.AssociationDetailActivity board = (com.norvirex.norvirex.association.AssociationDetailActivity) next;
        for (int i = 0; i < 3; i++) {   // the screen and its pages settle
            host.idle(700);
            // Unlike idle alone, this also moves the looper clock a second, so delayed posts made
            // while pages settle run too.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        // The page opened on is the one whose fragment is the leaderboard.
        assertTrue("" + board.pagerAdapter.getFragment(board.viewPager.getCurrentItem()),
                board.pagerAdapter.getFragment(board.viewPager.getCurrentItem()) instanceof com.norvirex.norvirex.tournament.LeaderBoardFragment);
        // The selected tab's label must be the leaderboard string as well, so the tab bar and
        // pager agree.
        assertEquals(board.getString(R.string.leaderboard), board.tabLayout.getTabAt(board.tabLayout.getSelectedTabPosition()).getText().toString());
        assertEquals(java.util.List.of(), TestData.phoneSizeFaults(board));
    }

    @Test
    public void headerOpensTheProfileOfAUserWithNoRole() throws Exception {
        // the signed-in user's answer has no player_role, batting_hand or bowling_type
        ProgramHost host = new ProgramHost();
        host.launch();
        AssociationMainActivity dashboard = (AssociationMainActivity) host.next(10000);
        host.idle(500);
        assertEquals(java.util.List.of(), TestData.phoneSizeFaults(dashboard));
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.imgVUser).performClick();
        // Tapping the header picture is expected to open the profile screen of the signed-in user.
        Activity profile = host.next(5000);
        assertTrue(String.valueOf(profile), profile instanceof com.norvirex.norvirex.user.UserProfileActivityKt);
        host.idle(1500);
        assertEquals(java.util.List.of(), TestData.phoneSizeFaults(profile));
        // With no role in the user's answer, the playing role field shows "-" instead of being
        // empty.
        assertEquals("-", ((TextView) profile.findViewById(R.id.tvPlayingRole)).getText().toString());
    }

    @Test
    public void signOutFromSideMenuRestartsAsGuest() throws Exception {
        ProgramHost host = new ProgramHost();
        host.launch();
        AssociationMainActivity dashboard = (AssociationMainActivity) host.next(10000);
        host.idle(500);
        assertEquals(java.util.List.of(), TestData.phoneSizeFaults(dashboard));
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.navLogOut, 0);
        // Signing out restarts the app at a new dashboard, which is the next activity.
        Activity next = host.next(5000);
        assertTrue(String.valueOf(next), next instanceof AssociationMainActivity);
        // The last signout request must still carry the old session's token in its Authorization
        // header.
        assertEquals("t-7", server.lastCall("user/signout").header("Authorization"));
        assertTrue(NorviRex.getInstance().isLoggedOut());
        // The new dashboard's side menu hides log out, as befits a guest.
        assertFalse(((NavigationView) next.findViewById(R.id.nav_view)).getMenu().findItem(R.id.navLogOut).isVisible());
        host.idle(1500);
        assertEquals(java.util.List.of(), TestData.phoneSizeFaults(next));
    }
}
