package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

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
import utils.PrefKeys;
import utils.SharedPrefs;

/** Issue 16: ground booking, services directory, marketplace, looking-for posts. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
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
        host.idle(2000);
        return activity;
    }

    /** ExploreHomeActivityKt showing one kind of content, as the app's callers start it. */
    private Activity explore(com.norvirex.norvirex.home.ExploreHomeActivityKt.ContentType type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.norvirex.norvirex.home.ExploreHomeActivityKt.class);
        intent.putExtra("Content Type", type);
        Activity activity = host.open(intent);
        // its page is handed its city 500 ms after it shows
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        host.idle(3000);
        return activity;
    }

    private static List<String> texts(Activity a) {
        return ProgramHost.visibleTexts(a);
    }

    /** The first shown RecyclerView under root that holds rows. */
    private static RecyclerView list(View root) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null
                && ((RecyclerView) root).getAdapter().getItemCount() > 0 && root.isShown()) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = list(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Book a ground (feed action BOOK_A_GROUND): the day's grounds with their slots, a day with none tells the server's word; my bookings. */
    @Test
    public void bookAGroundListsGroundsOfTheDay() throws Exception {
        // the location an earlier visit saved (BookAGroundListActivityKt.onLocationChanged)
        SharedPrefs prefs = SharedPrefs.getInstance(RuntimeEnvironment.getApplication(), PrefKeys.PREF_NAME);
        prefs.putDouble("key_eco_latitude", 17.8);
        prefs.putDouble("key_eco_longitude", 31.05);
        TestData.write(data, "booking/get-booking-app-ground-data", "{\"status\": true, \"data\": ["
                + "{\"booking_app_ground_id\": 1, \"ground_id\": 21, \"name\": \"Harare Sports Club\", \"is_avail_booking\": 1,"
                + " \"slot_data\": [{\"slot_day_config_id\": 5, \"slot_start_time\": \"09:00\", \"slot_end_time\": \"12:00\", \"slot_price\": \"50\"}]},"
                + "{\"booking_app_ground_id\": 2, \"ground_id\": 22, \"name\": \"Takashinga Ground\", \"is_avail_booking\": 1, \"slot_data\": []}]}");
        Activity grounds = open(com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt.class, "isFromSource", "FEED");

        StandInServer.Call call = server.lastCall("booking/get-booking-app-ground-data/");
        assertNotNull(server.calls().toString(), call);
        assertTrue(call.query, call.query.contains("lat=17.8") && call.query.contains("long=31.05"));
        RecyclerView rows = list(grounds.findViewById(R.id.recyclerView));
        assertNotNull(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(grounds).toString(), texts(grounds).contains("Takashinga Ground"));

        TestData.write(data, "booking/get-booking-app-ground-data",
                "{\"status\": false, \"error\": {\"code\": 400, \"message\": \"No grounds free on this day\"}}");
        RecyclerView days = grounds.findViewById(R.id.calendarView);
        days.getLayoutManager().findViewByPosition(1).performClick();
        host.idle(1500);
        String tomorrow = android.text.format.DateFormat.format("yyyy-MM-dd",
                System.currentTimeMillis() + 24L * 3600 * 1000).toString();
        assertEquals("booking/get-booking-app-ground-data/" + tomorrow, server.lastCall("booking/get-booking-app-ground-data/").path);
        assertTrue(texts(grounds).toString(), texts(grounds).contains("No grounds free on this day"));

        TestData.write(data, "booking/get-my-booking-filter-data", "{\"status\": true, \"data\": {\"booking_type\": ["
                + "{\"id\": \"upcoming\", \"text\": \"Upcoming\"}, {\"id\": \"past\", \"text\": \"Past\"}]}}");
        TestData.write(data, "booking/get-my-booking-detail-data-by-user-id", "{\"status\": true, \"data\": ["
                + "{\"ground_name\": \"Harare Sports Club\", \"team_name\": \"Harare Hawks\", \"slot_date\": \"2026-12-19\", \"slot_time\": \"09:00\"},"
                + "{\"ground_name\": \"Takashinga Ground\", \"team_name\": \"Harare Hawks\", \"slot_date\": \"2026-12-20\", \"slot_time\": \"14:00\"}]}");
        grounds.findViewById(R.id.btnMyBookings).performClick();
        Activity mine = host.next(3000);
        assertTrue("" + mine, mine instanceof com.norvirex.norvirex.groundbooking.MyGroundBookingListActivityKt);
        host.idle(2000);
        String query = server.lastCall("booking/get-my-booking-detail-data-by-user-id").query;
        assertTrue(query, query.contains("bookingStatus=upcoming"));
        assertEquals(2, list(mine.getWindow().getDecorView()).getAdapter().getItemCount());
    }
    /** The services directory (ecosystem card "SCORER"): scorers of the user's city; a city with none tells the server's word. */
    @Test
    public void servicesDirectoryListsScorers() throws Exception {
        TestData.write(data, "booking/get-eco-system-detail", "{\"status\": true, \"data\": ["
                + "{\"type_text\": \"SCORER\", \"title\": \"Scorers\", \"is_my_display\": 0, \"is_special_eco_system\": 0},"
                + "{\"type_text\": \"UMPIRE\", \"title\": \"Umpires\", \"is_my_display\": 0, \"is_special_eco_system\": 0}]}");
        TestData.write(data, "booking/get-services-data", "{\"status\": true, \"data\": ["
                + "{\"service_id\": 41, \"user_id\": 41, \"name\": \"Tinashe Dube\", \"city_name\": \"Harare\", \"match_count\": \"120\", \"rating\": \"4.5\"},"
                + "{\"service_id\": 42, \"user_id\": 42, \"name\": \"Rudo Banda\", \"city_name\": \"Harare\", \"match_count\": \"80\", \"rating\": \"4.1\"}]}");
        Activity services = open(com.norvirex.norvirex.booking.EcosystemListingActivityKt.class, "ecosystemType", "SCORER");
        host.idle(1500);

        StandInServer.Call call = server.lastCall("booking/get-services-data/");
        assertNotNull(server.calls().toString(), call);
        assertTrue(call.path, call.path.endsWith("/2"));
        RecyclerView rows = list(services.findViewById(R.id.container));
        assertNotNull(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(services).toString(), texts(services).contains("Tinashe Dube"));

        TestData.write(data, "booking/get-services-data",
                "{\"status\": false, \"error\": {\"code\": 404, \"message\": \"No scorers in your city yet\"}}");
        Activity none = open(com.norvirex.norvirex.booking.EcosystemListingActivityKt.class, "ecosystemType", "SCORER");
        host.idle(1500);
        assertTrue(texts(none).toString(), texts(none).contains("No scorers in your city yet"));
    }
    /** The marketplace (feed action MARKETPLACE): posts of the user's city; a failed refresh tells the server's word. */
    @Test
    public void marketplaceListsPosts() throws Exception {
        TestData.write(data, "marketplace/get-market-feeds", "{\"status\": true, \"data\": ["
                + "{\"id\": 61, \"item_type\": 2, \"market_place_id\": 61, \"market_place_data\": {\"market_place_id\": 61,"
                + " \"title\": \"Kookaburra bat, hardly used\", \"price\": \"120\", \"currency_symbol\": \"$\", \"seller_name\": \"Tendai\", \"is_available\": 1}},"
                + "{\"id\": 62, \"item_type\": 2, \"market_place_id\": 62, \"market_place_data\": {\"market_place_id\": 62,"
                + " \"title\": \"Batting pads\", \"price\": \"40\", \"currency_symbol\": \"$\", \"seller_name\": \"Farai\", \"is_available\": 1}}]}");
        Activity hub = explore(com.norvirex.norvirex.home.ExploreHomeActivityKt.ContentType.MARKET);
        assertNotNull(server.calls().toString(), server.lastCall("marketplace/get-market-feeds"));
        com.norvirex.norvirex.marketplace.MarketPlaceFragmentKt market = (com.norvirex.norvirex.marketplace.MarketPlaceFragmentKt)
                ((androidx.fragment.app.FragmentActivity) hub).getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = list(market.requireView());
        assertNotNull(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(hub).toString(), texts(hub).contains("Kookaburra bat, hardly used"));

        TestData.write(data, "marketplace/get-market-feeds",
                "{\"status\": false, \"error\": {\"code\": 400, \"message\": \"Marketplace is resting today\"}}");
        market.onRefresh();
        host.idle(1500);
        assertTrue(texts(hub).toString(), texts(hub).contains("Marketplace is resting today"));
    }
    /** Looking-for posts (Explore, LOOKING): posts of the user's city; a failed refresh falls back to the saved posts. */
    @Test
    public void lookingForListsPosts() throws Exception {
        TestData.write(data, "looking/get-looking-for-feed", "{\"status\": true, \"data\": ["
                + "{\"_id\": \"a1\", \"user_id\": 51, \"user_name\": \"Kuda Moyo\", \"type\": \"Looking for a team\","
                + " \"text\": \"Opening batsman free on Saturdays\", \"time_ago\": \"2h\"},"
                + "{\"_id\": \"a2\", \"user_id\": 52, \"user_name\": \"Nyasha Phiri\", \"type\": \"Looking for a ground\","
                + " \"text\": \"Need a ground for Sunday\", \"time_ago\": \"5h\"}]}");
        Activity explore = explore(com.norvirex.norvirex.home.ExploreHomeActivityKt.ContentType.LOOKING);
        StandInServer.Call call = server.lastCall("looking/get-looking-for-feed");
        assertNotNull(server.calls().toString(), call);
        com.norvirex.norvirex.lookingfor.LookingForFragment looking = (com.norvirex.norvirex.lookingfor.LookingForFragment)
                ((androidx.fragment.app.FragmentActivity) explore).getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = list(looking.requireView());
        assertNotNull(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(explore).toString(), texts(explore).contains("Opening batsman free on Saturdays"));

        TestData.write(data, "looking/get-looking-for-feed",
                "{\"status\": false, \"error\": {\"code\": 400, \"message\": \"No posts near you yet\"}}");
        int before = server.calls().size();
        looking.onRefresh();
        host.idle(1500);
        assertEquals("looking/get-looking-for-feed", server.calls().get(before).path);
        assertEquals(2, list(looking.requireView()).getAdapter().getItemCount());
        assertTrue(texts(explore).toString(), texts(explore).contains("Need a ground for Sunday"));
    }
}
