/*
 * Robolectric tests that drive the app's ground-booking, services-directory, marketplace and
 * looking-for screens against a local HTTP server, which answers each request path from JSON files
 * kept in a per-test temporary folder. Each test first writes the answers it needs with
 * TestData.write, then opens a screen through ProgramHost (or the open helper), lets the main
 * looper run with host.idle, and acts through clicks, typed text or the tap helper's touch events.
 * It then checks the requests the server recorded (path, query, method and JSON body), the texts
 * the screens show, and, through fits, each screen's layout. The data folder, the server and the
 * host are fields that every test in an instance shares: startServer must run before any screen
 * opens, and stopServer runs after each test. Later screens are reached with host.next, so a test
 * follows the same path a user's taps would take.
 */
package com.norvirex.norvirex;

import static com.norvirex.norvirex.TestData.fits;
import static com.norvirex.norvirex.TestData.explore;
import static com.norvirex.norvirex.TestData.list;
import static com.norvirex.norvirex.TestData.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvirex.norvirex.booking.AddScorerActivityKt;
import com.norvirex.norvirex.booking.BecomeCertifiedUmpireActivityKt;
import com.norvirex.norvirex.booking.BookGroundDetailActivity;
import com.norvirex.norvirex.booking.CoachDetailActivity;
import com.norvirex.norvirex.booking.CricketShopDetailActivity;
import com.norvirex.norvirex.booking.EcosystemListingActivityKt;
import com.norvirex.norvirex.booking.LiveStreamProviderDetailsActivityKt;
import com.norvirex.norvirex.booking.MyAcademiesActivityKt;
import com.norvirex.norvirex.booking.OtherServiceProviderDetailsActivityKt;
import com.norvirex.norvirex.booking.RegisterGroundActivityKt;
import com.norvirex.norvirex.booking.ServicesProfileActivity;
import com.norvirex.norvirex.booking.TournamentOrganizersDetailsActivityKt;
import com.norvirex.norvirex.booking.ViewGroundBookingActivity;
import com.norvirex.norvirex.booking.WriteReviewFragment;
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt;
import com.norvirex.norvirex.groundbooking.BookGroundContactDialog;
import com.norvirex.norvirex.groundbooking.GroundBookingListActivityKt;
import com.norvirex.norvirex.groundbooking.GroundBookingSheet;
import com.norvirex.norvirex.groundbooking.ManageSlotForGroundActivityKt;
import com.norvirex.norvirex.groundbooking.MyGroundBookingListActivityKt;
import com.norvirex.norvirex.groundbooking.PreviewStoryBookGroundSlotActivityKt;
import com.norvirex.norvirex.groundbooking.ReviewBookGroundDetailsActivity;
import com.norvirex.norvirex.groundbooking.SlotBookingBottomSheet;
import com.norvirex.norvirex.groundbooking.UpdateSlotDetailsActivityKt;
import com.norvirex.norvirex.home.ExploreHomeActivityKt;
import com.norvirex.norvirex.lookingfor.LookingForFragment;
import com.norvirex.norvirex.marketplace.ActivityChooseCategoryKt;
import com.norvirex.norvirex.marketplace.ActivityChooseMarketPlacePlan;
import com.norvirex.norvirex.marketplace.MarketMultiplePostActivityKt;
import com.norvirex.norvirex.marketplace.MarketPlaceFilterActivity;
import com.norvirex.norvirex.marketplace.MarketPlaceFragmentKt;
import com.norvirex.norvirex.marketplace.SellerProfileForBuyerActivityKt;
import com.norvirex.norvirex.marketplace.WeeklyReportActivityKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.host.ProgramHost;
import stubs.server.StandInServer;
import utils.PrefKeys;
import utils.SharedPrefs;

/** Ground booking, services directory, marketplace, looking-for posts. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The folder holding the server's answers; TestData.write puts a JSON body here under a
     * request path, and a test can read such a file back as "<path>.json".
     */
    File data;
    /**
     * Serves the files in data and records every request, so tests can look calls up with lastCall
     * (by path start) or walk them in order with calls().
     */
    StandInServer server;
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own host; open,
     * idle, next and tap all go through it.
     */
    ProgramHost host = new ProgramHost();

    @Before
    public void startServer() throws Exception {
        // The data must be copied before the server starts, because the server is given this
        // folder to answer from.
        data = TestData.copy(tmp.getRoot());
        server = TestData.server(data);
        // Each screen in these tests runs as TestData.USER; the comments of the helpers below
        // treat its id as 7, so ground data made by 7 is the signed-in user's own.
        TestData.signedIn(TestData.USER);
    }

    @After
    public void stopServer() throws Exception {
        // Stops the server after each test, even a failed one, so no request from one test reaches
        // the next test's answers.
        server.shutdown();
    }

    /** Opens a screen with the Intent its caller builds. */
    private Activity open(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // The host starts the screen and brings it through its lifecycle; the activity returned is
        // the one later views and calls are checked on.
        Activity activity = host.open(intent);
        // Two seconds of looper time let the screen's first requests reach the server and their
        // answers reach the views before the caller asserts.
        host.idle(2000);
        return activity;
    }

    /** The grounds of the day (feed action BOOK_A_GROUND) at the location an earlier visit saved; two free slots. */
    private Activity groundsOfTheDay() throws Exception {
        // 90 is not the signed-in user's id, so the first ground is someone else's and the list
        // shows it as to a player who books slots.
        return groundsOfTheDay(90);
    }

    /** The grounds of the day, the first made by the given user (7 is the signed-in user: its owner). */
    private Activity groundsOfTheDay(int createdBy) throws Exception {
        // Both coordinates are written before the screen opens; with a saved location the list
        // asks the server at once and requests no permission (compare bookAGroundAsksForLocation).
        SharedPrefs prefs = SharedPrefs.getInstance(RuntimeEnvironment.getApplication(), PrefKeys.PREF_NAME);
        prefs.putDouble("key_eco_latitude", 17.8);
        prefs.putDouble("key_eco_longitude", 31.05);
        // The slot prefix ends right after slot_day_price_config_id, so each use appends its own
        // id, start time and price and closes the object; both slots are free (is_slot_book 0,
        // is_cancel 0) and share day config 5. The second becomes price config 9 at 14:00 for 60,
        // which the booking and cancel tests expect when they tap slot 1.
        String slot = "{\"slot_day_config_id\": 5, \"is_slot_book\": 0, \"is_cancel\": 0, \"slot_day_price_config_id\": ";
        // Two grounds: the first (booking id 1, ground id 11, slot config 3, dated today) holds
        // both slots and the given creator; the second has an empty slot list, so a ground without
        // slots still counts as a row.
        TestData.write(data, "booking/get-booking-app-ground-data", "{\"status\": true, \"data\": [{\"booking_app_ground_id\": 1,"
                + " \"name\": \"Harare Sports Club\", \"is_avail_booking\": 1, \"created_by\": " + createdBy + ", \"slot_config_id\": 3,"
                + " \"ground_id\": 11, \"slot_date\": \"" + today() + "\", \"slot_data\": ["
                + slot + "8, \"slot_start_time\": \"09:00\", \"slot_price\": \"50\"}, " + slot + "9, \"slot_start_time\": \"14:00\", \"slot_price\": \"60\"}]},"
                + " {\"booking_app_ground_id\": 2, \"name\": \"Takashinga Ground\", \"is_avail_booking\": 1, \"slot_data\": []}]}");
        // isFromSource=FEED opens the list as the feed's book-a-ground action would.
        Activity grounds = open(BookAGroundListActivityKt.class, "isFromSource", "FEED");
        fits(grounds);
        return grounds;
    }

    /** The cities the metadata sync stores (the register forms look a typed city up there). */
    private static void cities() throws Exception {
        // org.json's tokener accepts the unquoted names and values here; the two rows give city
        // ids 10 and 11, which the register tests expect to see sent for the two city names.
        org.json.JSONArray rows = new org.json.JSONArray("[{pk_cityID: 10, fk_stateID: 1, fk_countryID: 2, cityName: Harare, isActive: 1},"
                + " {pk_cityID: 11, fk_stateID: 1, fk_countryID: 2, cityName: Bulawayo, isActive: 1}]");
        // One ContentValues per JSON row, in the same order, built through the City model so the
        // columns match what the app reads back.
        android.content.ContentValues[] values = new android.content.ContentValues[rows.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = new com.norvirex.norvirex.model.City(rows.getJSONObject(i)).getContentValue();
        }
        // The register forms look the typed city up in tbl_CityMaster, so a test that types a city
        // must call this before opening the form.
        NorviRex.localStore.bulkInsert("tbl_CityMaster", values);
    }

    /** Today as the app's calendar writes it. */
    private static String today() {
        // Formats the current time as yyyy-MM-dd in the device's time zone; the grounds answer,
        // the cancel query and the story request all compare against this string.
        return android.text.format.DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
    }

    /** A fragment of the given class the activity shows, or null. */
    private static <T> T fragment(Activity a, Class<T> type) {
        // Only the activity's top-level support fragments are searched, and the first instance of
        // the type wins; a non-FragmentActivity makes the cast throw.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Null lets a test assert that a sheet or form did not open, as after a refused Next or a
        // refusal from the server.
        return null;
    }

    /** Book a ground (feed action BOOK_A_GROUND): the day's grounds with their slots, a day with none tells the server's word; my bookings. */
    @Test
    public void bookAGroundListsGroundsOfTheDay() throws Exception {
        // The helper writes the grounds answer and opens the list, so the first request has
        // already been answered when this returns.
        Activity grounds = groundsOfTheDay();

        // The date follows the trailing slash in the path (see the tomorrow check below), so this
        // looks the call up by that path start.
        StandInServer.Call call = server.lastCall("booking/get-booking-app-ground-data/");
        assertNotNull(server.calls().toString(), call);
        // The query carries the saved coordinates exactly as stored: lat=17.8 and long=31.05.
        assertTrue(call.query, call.query.contains("lat=17.8") && call.query.contains("long=31.05"));
        RecyclerView rows = list(grounds.findViewById(R.id.recyclerView));
        assertNotNull(rows);
        // Two rows: the ground with two slots and the one with none.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(grounds).toString(), texts(grounds).contains("Takashinga Ground"));

        // A status of false with an error object is the failure shape these tests use; the screen
        // is expected to show the message text instead of the list.
        TestData.write(data, "booking/get-booking-app-ground-data",
                "{\"status\": false, \"error\": {\"code\": 400, \"message\": \"No grounds free on this day\"}}");
        RecyclerView days = grounds.findViewById(R.id.calendarView);
        // Position 1 of the day strip is the day after today; clicking its view asks the grounds
        // of that day.
        days.getLayoutManager().findViewByPosition(1).performClick();
        host.idle(1500);
        // Tomorrow is now plus 24 × 3600 × 1000 = 86,400,000 ms, formatted like today(), so it
        // matches the date the screen appends to the path.
        String tomorrow = android.text.format.DateFormat.format("yyyy-MM-dd",
                System.currentTimeMillis() + 24L * 3600 * 1000).toString();
        assertEquals("booking/get-booking-app-ground-data/" + tomorrow, server.lastCall("booking/get-booking-app-ground-data/").path);
        assertTrue(texts(grounds).toString(), texts(grounds).contains("No grounds free on this day"));
        // The failure replaces the earlier rows: the slotless ground's name must no longer be on
        // screen.
        assertTrue(texts(grounds).toString(), !texts(grounds).contains("Takashinga Ground"));
        fits(grounds);

        // The filter answer lists upcoming first, so the bookings screen's first request filters
        // by it.
        TestData.write(data, "booking/get-my-booking-filter-data", "{\"status\": true, \"data\": {\"booking_type\": ["
                + "{\"id\": \"upcoming\", \"text\": \"Upcoming\"}, {\"id\": \"past\", \"text\": \"Past\"}]}}");
        TestData.write(data, "booking/get-my-booking-detail-data-by-user-id", "{\"status\": true, \"data\": ["
                + "{\"ground_name\": \"Harare Sports Club\", \"team_name\": \"Harare Hawks\", \"slot_date\": \"2026-12-19T09:00:00\", \"slot_time\": \"09:00\"},"
                + "{\"ground_name\": \"Takashinga Ground\", \"team_name\": \"Harare Hawks\", \"slot_date\": \"2026-12-20T14:00:00\", \"slot_time\": \"14:00\"}]}");
        // The bottom button opens the player's bookings, since the static data does not mark the
        // user as a ground owner here.
        grounds.findViewById(R.id.btnMyBookings).performClick();
        Activity mine = host.next(3000);
        assertTrue("" + mine, mine instanceof MyGroundBookingListActivityKt);
        host.idle(2000);
        String query = server.lastCall("booking/get-my-booking-detail-data-by-user-id").query;
        // The first filter option's id is sent as bookingStatus.
        assertTrue(query, query.contains("bookingStatus=upcoming"));
        // The bookings list is found anywhere in the window, and its two rows match the two
        // bookings written.
        assertEquals(2, list(mine.getWindow().getDecorView()).getAdapter().getItemCount());
        fits(mine);

        // A location saved south of the equator (Harare) is a saved location too.
        SharedPrefs.getInstance(RuntimeEnvironment.getApplication(), PrefKeys.PREF_NAME).putDouble("key_eco_latitude", -17.83);
        TestData.write(data, "booking/get-booking-app-ground-data", "{\"status\": true, \"data\": [{\"booking_app_ground_id\": 2,"
                + " \"name\": \"Takashinga Ground\", \"is_avail_booking\": 1, \"slot_data\": []}]}");
        // A new list screen reads the prefs again, so its first call shows the negative value in
        // the query.
        Activity south = open(BookAGroundListActivityKt.class, "isFromSource", "FEED");
        call = server.lastCall("booking/get-booking-app-ground-data/");
        assertTrue(call.query, call.query.contains("lat=-17.83") && call.query.contains("long=31.05"));
        assertTrue(texts(south).toString(), texts(south).contains("Takashinga Ground"));
        fits(south);
    }
    /** Book a ground with no location saved: the screen asks for the location permission; allowed, the device's location loads the grounds there. */
    @Test
    public void bookAGroundAsksForLocation() throws Exception {
        // No location is saved in this test, so the screen must get one from the device before it
        // asks for grounds.
        TestData.write(data, "booking/get-booking-app-ground-data", "{\"status\": true, \"data\": [{\"booking_app_ground_id\": 2,"
                + " \"name\": \"Takashinga Ground\", \"is_avail_booking\": 1, \"slot_data\": []}]}");
        Activity grounds = open(BookAGroundListActivityKt.class, "isFromSource", "FEED");
        // Robolectric records the permission request instead of showing a system dialog; the test
        // answers it below.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(grounds).getLastRequestedPermission();
        assertNotNull(asked);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(android.Manifest.permission.ACCESS_FINE_LOCATION));
        // Until a location is known, no grounds request may be sent.
        assertEquals(null, server.lastCall("booking/get-booking-app-ground-data/"));

        // Granting in the shadow application makes later permission checks pass; the callback
        // below does not do that by itself.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array holds zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission reads as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        // Robolectric does not call this back on its own, so the test delivers the result the way
        // the system would.
        grounds.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(17.83);
        here.setLongitude(31.04);
        // Pushes a GPS fix of 17.83, 31.04 to the screen's location listeners; those coordinates
        // must then show up in the grounds query.
        Shadows.shadowOf((android.location.LocationManager) grounds.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(here);
        host.idle(1500);
        String query = server.lastCall("booking/get-booking-app-ground-data/").query;
        assertTrue(query, query.contains("lat=17.83") && query.contains("long=31.04"));
        assertTrue(texts(grounds).toString(), texts(grounds).contains("Takashinga Ground"));
        fits(grounds);
    }
    /**
     * Book a free slot: the slot's tap asks the user's teams and opens the contact sheet; no team name is refused
     * there, as is a number of another length than the country's; then the number is checked and the review books
     * that slot of that ground.
     */
    @Test
    public void bookAGroundSlotWithTeamAndContact() throws Exception {
        // Two teams are offered; the contact sheet's team field is filled by hand below, and the
        // booking body must carry that name.
        TestData.write(data, "team/get-my-teams", "{\"status\": true, \"data\": [{\"team_id\": 31, \"team_name\": \"Harare Hawks\"},"
                + " {\"team_id\": 32, \"team_name\": \"Mbare Lions\"}]}");
        TestData.write(data, "booking/check-mobile-is-valid-or-not", "{\"status\": true, \"data\": {}}");
        // The booking answers with id 77, which the booking summary screen must then use to ask
        // the booking's details.
        TestData.write(data, "booking/book-slot", "{\"status\": true, \"data\": {\"user_booking_id\": 77}}");
        Activity grounds = groundsOfTheDay();
        RecyclerView rows = list(grounds.findViewById(R.id.recyclerView));
        // Slot 1 of the first ground is the 14:00 slot with price config 9; the tap goes through
        // touch events because the slot rows react to touches.
        tap(rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.rvBookingAmount), 1);
        host.idle(1500);
        // The user's teams are asked before the contact sheet opens.
        assertNotNull(server.calls().toString(), server.lastCall("team/get-my-teams"));
        Fragment sheet = fragment(grounds, BookGroundContactDialog.class);
        assertNotNull(sheet);
        View form = sheet.requireView();
        // The sheet is a dialog fragment, so its layout is checked on the dialog window, not the
        // activity.
        fits(((DialogFragment) sheet).getDialog().getWindow().getDecorView());
        // Next with an empty team name must set an error on the team field and stop before any
        // number check is sent.
        form.findViewById(R.id.btnNext).performClick();
        host.idle(500);
        assertNotNull(((TextInputLayout) form.findViewById(R.id.ilTeamName)).getError());
        assertEquals(null, server.lastCall("booking/check-mobile-is-valid-or-not"));

        ((TextView) form.findViewById(R.id.atTeamName)).setText("Harare Hawks");
        ((RadioButton) form.findViewById(R.id.rbLeather)).setChecked(true);
        // The team name and ball type are now set, so what is left to refuse is the contact
        // number.
        form.findViewById(R.id.btnNext).performClick(); // the stored 10-digit number: Zimbabwe's numbers have 9
        host.idle(500);
        // The number is refused on the device by length, so the server is still not asked.
        assertNotNull(((TextInputLayout) form.findViewById(R.id.ilContactNumber)).getError());
        assertEquals(null, server.lastCall("booking/check-mobile-is-valid-or-not"));
        ((TextView) form.findViewById(R.id.edtContactNumber)).setText("771234567");
        form.findViewById(R.id.btnNext).performClick();
        // ReviewBookGroundDetailsActivity opens only after the number check succeeds.
        Activity review = host.next(3000);
        assertTrue("" + review, review instanceof ReviewBookGroundDetailsActivity);
        // The check carries the dialing prefix and the typed number as two path segments.
        assertEquals("booking/check-mobile-is-valid-or-not/+263/771234567", server.lastCall("booking/check-mobile-is-valid-or-not").path);
        host.idle(1500);
        fits(review);
        // Paying the full amount sends the booking; its body is checked field by field below.
        review.findViewById(R.id.btnPayFullAmount).performClick();
        host.idle(1500);
        StandInServer.Call book = server.lastCall("booking/book-slot");
        assertNotNull(server.calls().toString(), book);
        JsonObject body = JsonParser.parseString(book.body).getAsJsonObject();
        assertEquals("Harare Hawks", body.get("team_name").getAsString());
        // The leather radio choice is sent as the ball type LEATHER.
        assertEquals("LEATHER", body.get("ball_type").getAsString());
        // 9 is the tapped slot's price config id, and 1 is the first ground's booking id, sent
        // under ground_id.
        assertEquals(9, body.get("slot_day_price_config_id").getAsInt());
        assertEquals(1, body.get("ground_id").getAsInt());
        // After booking, the screen reloads the booking by the id 77 the server returned.
        assertNotNull(server.calls().toString(), server.lastCall("booking/get-booking-detail-by-ground-user-id/77"));
        // Once booked, the pay button must no longer be shown.
        assertTrue("Pay now after the booking", !review.findViewById(R.id.btnPayFullAmount).isShown());
        fits(review);
    }
    /**
     * The ground's owner (the signed-in user made it) books a free slot taken outside the app: the slot's tap opens the
     * owner's booking form; Done with no contact name is refused there; then that slot is sent with team A's contact,
     * the full-slot choice and the ball, and the form closes telling the list to reload.
     */
    @Test
    public void groundOwnerBooksFreeSlotTakenOutsideTheApp() throws Exception {
        // The owner's form saves through this path; its answer only needs a status of true.
        TestData.write(data, "booking/update-slot", "{\"status\": true, \"data\": {\"message\": \"Slot booked\"}}");
        // With creator 7 the signed-in user owns the first ground, so a free slot's tap opens the
        // owner's form instead of the contact sheet.
        Activity grounds = groundsOfTheDay(7);
        RecyclerView legends = grounds.findViewById(R.id.rvLegends);
        RecyclerView times = grounds.findViewById(R.id.rvSlotsTimeFilter);
        // The legend and time-filter strips must have their first items on screen for the owner.
        assertTrue(TestData.onScreen(legends.getLayoutManager().findViewByPosition(0)));
        assertTrue(TestData.onScreen(times.getLayoutManager().findViewByPosition(0)));
        RecyclerView rows = list(grounds.findViewById(R.id.recyclerView));
        RecyclerView slots = rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.rvBookingAmount);
        // The request scrolls the slots row into view, as a user would, so its second slot is on
        // screen and can be touched.
        slots.requestRectangleOnScreen(new android.graphics.Rect(0, 0, slots.getWidth(), slots.getHeight()), true); // scrolled to
        host.idle(100);
        assertTrue(TestData.onScreen(slots.getLayoutManager().findViewByPosition(1)));
        // Slot 1 again is the 14:00 slot with price config 9.
        tap(slots, 1);
        Activity form = host.next(3000);
        // UpdateSlotDetailsActivityKt is the owner's form, and it names the ground of the tapped
        // slot.
        assertTrue("" + form, form instanceof UpdateSlotDetailsActivityKt);
        assertTrue(texts(form).toString(), texts(form).contains("Harare Sports Club"));
        fits(form);
        // Done with no contact name for team A sets an error and sends nothing.
        form.findViewById(R.id.btnDone).performClick();
        host.idle(300);
        assertNotNull(((TextInputLayout) form.findViewById(R.id.ilContactNameTeamA)).getError());
        assertEquals(null, server.lastCall("booking/update-slot"));

        ((TextView) form.findViewById(R.id.etContactNameTeamA)).setText("Farai Moyo");
        ((TextView) form.findViewById(R.id.etContactNumberTeamA)).setText("771234567");
        ((TextView) form.findViewById(R.id.etAmountReceivedTeamA)).setText("60");
        ((RadioButton) form.findViewById(R.id.cbBookFullSlot)).setChecked(true);
        ((RadioButton) form.findViewById(R.id.rbLeather)).setChecked(true);
        form.findViewById(R.id.btnDone).performClick();
        host.idle(1500);
        StandInServer.Call put = server.lastCall("booking/update-slot");
        assertNotNull(server.calls().toString(), put);
        // The slot is updated with PUT, not a new booking's POST.
        assertEquals("PUT", put.method);
        JsonObject body = JsonParser.parseString(put.body).getAsJsonObject();
        assertEquals(9, body.get("slot_day_price_config_id").getAsInt());
        // The slot date is the day shown in the list, which is today.
        assertEquals(today(), body.get("slot_date").getAsString());
        // The full-slot radio sends is_full_slot_book 1.
        assertEquals(1, body.get("is_full_slot_book").getAsInt());
        assertEquals("Farai Moyo", body.get("team_a_contact_name").getAsString());
        assertEquals("771234567", body.get("team_a_mobile").getAsString());
        assertEquals("LEATHER", body.get("ball_type").getAsString());
        // With only team A filled, no team B contact name may appear in the body at all.
        assertTrue(body.toString(), !body.has("team_b_contact_name"));
        assertTrue(form.isFinishing());
        // RESULT_OK is how the form tells the list to reload after it finishes.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());
    }

    /**
     * The owner's slot management (a ground's "manage slots"): the slot range of the chosen day is asked and its days
     * listed; cancel with no slot chosen sends nothing; a chosen free slot is cancelled by its ids.
     */
    @Test
    public void groundOwnerCancelsChosenSlot() throws Exception {
        // Same slot prefix as groundsOfTheDay: day config 5, both slots free.
        String slot = "{\"slot_day_config_id\": 5, \"is_slot_book\": 0, \"is_cancel\": 0, \"slot_day_price_config_id\": ";
        // The range answer lists two days; the first holds the two slots and the second has none,
        // so the day list has two rows.
        TestData.write(data, "booking/get-booking-app-range-detail-by-id", "{\"status\": true, \"data\": ["
                + "{\"slot_date\": \"2026-12-15\", \"day_name\": \"Tuesday\", \"is_avail_booking\": 1, \"is_cancel\": 0, \"slot_data\": ["
                + slot + "8, \"slot_start_time\": \"09:00\", \"slot_price\": \"50\"}, " + slot + "9, \"slot_start_time\": \"14:00\", \"slot_price\": \"60\"}]},"
                + "{\"slot_date\": \"2026-12-16\", \"day_name\": \"Wednesday\", \"is_avail_booking\": 1, \"is_cancel\": 0, \"slot_data\": []}]}");
        TestData.write(data, "booking/cancel-slot", "{\"status\": true, \"data\": {\"message\": \"Slot cancelled\"}}");
        Activity grounds = groundsOfTheDay(7);
        RecyclerView rows = list(grounds.findViewById(R.id.recyclerView));
        // host.tap touches the manage-slot label inside the first ground's row, which only the
        // owner's rows offer.
        host.tap(rows, rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvManageSlot));
        Activity manage = host.next(3000);
        assertTrue("" + manage, manage instanceof ManageSlotForGroundActivityKt);
        host.idle(1500);
        StandInServer.Call asked = server.lastCall("booking/get-booking-app-range-detail-by-id");
        // The range is asked by the ground's slot config id 3, and the query carries today's date.
        assertEquals("booking/get-booking-app-range-detail-by-id/3", asked.path);
        assertTrue(asked.query, asked.query.contains("date=" + today()));
        RecyclerView days = manage.findViewById(R.id.recyclerView);
        assertEquals(2, days.getAdapter().getItemCount());
        fits(manage);

        // Cancel with no slot chosen must send nothing.
        manage.findViewById(R.id.btnCancel).performClick();
        host.idle(500);
        assertEquals(null, server.lastCall("booking/cancel-slot"));
        // Choosing slot 1 of the first day selects price config 9 in day config 5.
        tap(days.getLayoutManager().findViewByPosition(0).findViewById(R.id.rvBookingAmount), 1);
        manage.findViewById(R.id.btnCancel).performClick();
        host.idle(1500);
        StandInServer.Call cancel = server.lastCall("booking/cancel-slot");
        assertNotNull(server.calls().toString(), cancel);
        assertEquals("DELETE", cancel.method);
        // The cancel is a DELETE whose path carries the price config id, the day config id and
        // SLOT, in that order: 9/5/SLOT.
        assertEquals("booking/cancel-slot/9/5/SLOT", cancel.path);
        // RESULT_OK asks the grounds list to reload once the slot is cancelled.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(manage).getResultCode());
    }

    /**
     * A ground owner's bookings (the static data names the user an owner: the bottom button reads "Bookings"): the
     * bookings on the owner's grounds, any status; a booking's tap shows both teams' requests; an error tells the
     * server's word.
     */
    @Test
    public void groundOwnerSeesBookingsOnGrounds() throws Exception {
        // This flag makes the signed-in user a ground owner, so the list's bottom button reads
        // Bookings and opens the owner's list.
        TestData.write(data, "booking/get-booking-app-static-data", "{\"status\": true, \"data\": {\"is_logged_in_user_ground_owner\": 1}}");
        TestData.write(data, "booking/get-my-booking-detail-data-by-user-id", "{\"status\": true, \"data\": ["
                + "{\"slot_book_user_id\": 81, \"ground_name\": \"Harare Sports Club\", \"contact_name\": \"Farai Moyo\", \"team_name\": \"Harare Hawks\", \"slot_date\": \"2026-12-19T09:00:00\"},"
                + "{\"slot_book_user_id\": 82, \"ground_name\": \"Harare Sports Club\", \"contact_name\": \"Kuda Phiri\", \"team_name\": \"Mbare Lions\", \"slot_date\": \"2026-12-20T14:00:00\"}]}");
        // The detail carries the booking with the ground owner's role and a second team's request
        // under team_b_booking_data, each with its own status.
        TestData.write(data, "booking/get-booking-detail-by-ground-user-id", "{\"status\": true, \"data\": {\"user_booking_id\": 82,"
                + " \"ground_name\": \"Harare Sports Club\", \"slot_date\": \"2026-12-20T14:00:00\", \"slot_start_time\": \"14:00\","
                + " \"i_am_role\": \"GROUND_OWNER\", \"contact_name\": \"Kuda Phiri\", \"team_name\": \"Mbare Lions\", \"booking_status\": \"APPROVED\","
                + " \"is_full_slot_book\": 0, \"team_b_booking_data\": {\"contact_name\": \"Farai Moyo\", \"team_name\": \"Harare Hawks\","
                + " \"booking_status\": \"PENDING\", \"is_full_slot_book\": 0}}}");
        Activity grounds = groundsOfTheDay(7);
        TextView button = grounds.findViewById(R.id.btnMyBookings);
        assertEquals(grounds.getString(R.string.bookings), button.getText().toString());
        button.performClick();
        Activity bookings = host.next(3000);
        assertTrue("" + bookings, bookings instanceof GroundBookingListActivityKt);
        host.idle(1500);
        StandInServer.Call asked = server.lastCall("booking/get-my-booking-detail-data-by-user-id");
        // The owner's list asks bookings of every status: the query is either absent or has no
        // bookingStatus.
        assertTrue(asked.query, asked.query == null || !asked.query.contains("bookingStatus"));
        RecyclerView rows = list(bookings.findViewById(R.id.recyclerView));
        assertNotNull(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(bookings).toString(), texts(bookings).contains("Kuda Phiri"));
        fits(bookings);

        // Row 1 is booking 82, so its details are asked by that id.
        tap(rows, 1);
        Activity details = host.next(3000);
        assertTrue("" + details, details instanceof ReviewBookGroundDetailsActivity);
        host.idle(2000);
        assertNotNull(server.calls().toString(), server.lastCall("booking/get-booking-detail-by-ground-user-id/82"));
        List<String> shown = texts(details);
        assertTrue(shown.toString(), shown.contains("Kuda Phiri") && shown.contains("Farai Moyo"));
        // Both statuses are shown, each with the STATUS - prefix: APPROVED for the first team and
        // PENDING for the second.
        assertTrue(shown.toString(), shown.contains("STATUS - APPROVED") && shown.contains("STATUS - PENDING"));
        fits(details);

        // A failing answer on a new owner's list shows the server's message text.
        TestData.write(data, "booking/get-my-booking-detail-data-by-user-id",
                "{\"status\": false, \"error\": {\"code\": 400, \"message\": \"No bookings on your grounds yet\"}}");
        Activity none = open(GroundBookingListActivityKt.class);
        assertTrue(texts(none).toString(), texts(none).contains("No bookings on your grounds yet"));
        fits(none);
    }

    /**
     * My bookings (a player's, book-a-ground's bottom button): a booking's tap opens its details, the booking asked by
     * its id; the Past filter asks past bookings, and none tells the server's word.
     */
    @Test
    public void myBookingOpensItsDetails() throws Exception {
        TestData.write(data, "booking/get-my-booking-filter-data", "{\"status\": true, \"data\": {\"booking_type\": ["
                + "{\"id\": \"upcoming\", \"text\": \"Upcoming\"}, {\"id\": \"past\", \"text\": \"Past\"}]}}");
        TestData.write(data, "booking/get-my-booking-detail-data-by-user-id", "{\"status\": true, \"data\": ["
                + "{\"slot_book_user_id\": 91, \"ground_name\": \"Harare Sports Club\", \"team_name\": \"Harare Hawks\", \"slot_date\": \"2026-12-19T09:00:00\", \"slot_time\": \"09:00\"},"
                + "{\"slot_book_user_id\": 92, \"ground_name\": \"Takashinga Ground\", \"team_name\": \"Harare Hawks\", \"slot_date\": \"2026-12-20T14:00:00\", \"slot_time\": \"14:00\"}]}");
        TestData.write(data, "booking/get-booking-detail-by-ground-user-id", "{\"status\": true, \"data\": {\"user_booking_id\": 92,"
                + " \"ground_name\": \"Takashinga Ground\", \"slot_date\": \"2026-12-20T14:00:00\", \"slot_start_time\": \"14:00\","
                + " \"i_am_role\": \"PLAYER\", \"contact_name\": \"Tendai\", \"mobile\": \"771234567\", \"team_name\": \"Harare Hawks\","
                + " \"booking_status\": \"APPROVED\", \"deposit_amount\": \"60\", \"is_full_slot_book\": 1}}");
        // The flag 0 keeps the bottom button on the player's bookings.
        TestData.write(data, "booking/get-booking-app-static-data", "{\"status\": true, \"data\": {\"is_logged_in_user_ground_owner\": 0}}");
        groundsOfTheDay().findViewById(R.id.btnMyBookings).performClick();
        Activity mine = host.next(3000);
        assertTrue("" + mine, mine instanceof MyGroundBookingListActivityKt);
        host.idle(2000);
        // The two-booking answer is kept as text so it can be written back after the failing Past
        // request below.
        String bookings = new String(java.nio.file.Files.readAllBytes(new File(data, "booking/get-my-booking-detail-data-by-user-id.json").toPath()));
        // The Past filter will get this 404 failure, whose message must appear on the bookings
        // screen.
        TestData.write(data, "booking/get-my-booking-detail-data-by-user-id",
                "{\"status\": false, \"error\": {\"code\": 404, \"message\": \"No past bookings\"}}");
        android.widget.Spinner filter = mine.findViewById(R.id.spinnerFilter);
        // Selecting the spinner's second item, Past, asks again with bookingStatus=past.
        filter.setSelection(1);
        host.idle(1500);
        String query = server.lastCall("booking/get-my-booking-detail-data-by-user-id").query;
        assertTrue(query, query.contains("bookingStatus=past"));
        assertTrue(texts(mine).toString(), texts(mine).contains("No past bookings"));
        fits(mine);

        // Restores the two bookings and selects Upcoming again, so the list has rows to tap.
        TestData.write(data, "booking/get-my-booking-detail-data-by-user-id", bookings);
        filter.setSelection(0);
        host.idle(1500);
        RecyclerView rows = list(mine.getWindow().getDecorView());
        assertNotNull(server.calls().toString(), rows);
        fits(mine);
        // Row 1 is booking 92, which the details screen asks by id.
        tap(rows, 1);
        Activity details = host.next(3000);
        assertTrue("" + details, details instanceof ReviewBookGroundDetailsActivity);
        host.idle(2000);
        assertNotNull(server.calls().toString(), server.lastCall("booking/get-booking-detail-by-ground-user-id/92"));
        List<String> shown = texts(details);
        assertTrue(shown.toString(), shown.contains("Takashinga Ground") && shown.contains("STATUS - APPROVED"));
        // is_full_slot_book 1 is shown with the full_booked string.
        assertTrue(shown.toString(), shown.contains(details.getString(R.string.full_booked)));
        fits(details);

        // A player with no bookings at all: the blank state.
        TestData.write(data, "booking/get-my-booking-detail-data-by-user-id", "{\"status\": true, \"data\": [],"
                + " \"page\": {\"next_page\": 0, \"serverdatetime\": 1765700000}}");
        Activity none = open(MyGroundBookingListActivityKt.class);
        assertTrue(texts(none).toString(), texts(none).contains(none.getString(R.string.relevant_blank_stat_msg)));
        fits(none);
    }

    /** A ground's bookings (the OK after booking a slot): a booking's contact with a ten-digit number (as the signed-in user's) shows it. */
    @Test
    public void groundBookingsShowTheContactNumber() throws Exception {
        // contact_number is a JSON number of ten digits; the screen must still show it as those
        // digits in the contact_number_data text.
        TestData.write(data, "booking/get-booking-detail-by-ground-user-id", "{\"status\": true, \"data\": [{\"title\": \"Booking request\","
                + " \"status\": \"Pending\", \"status_flag\": 0, \"slot_date\": \"" + today() + "\", \"team_name\": \"Harare Hawks\","
                + " \"contact_name\": \"Tendai\", \"contact_number\": 9876543210}]}");
        // The ground is passed as a BookGroundModel built from JSON, so the screen asks the
        // bookings of its booking id 1 with no list behind it.
        Activity bookings = host.open(new Intent(RuntimeEnvironment.getApplication(), ViewGroundBookingActivity.class).putExtra("extra_ground_details",
                new com.norvirex.norvirex.model.BookGroundModel(new org.json.JSONObject("{\"booking_app_ground_id\": 1, \"name\": \"Harare Sports Club\"}"))));
        host.idle(1500);
        assertNotNull(server.calls().toString(), server.lastCall("booking/get-booking-detail-by-ground-user-id/1"));
        // The expected text is the same string resource filled with the ten digits.
        assertTrue(texts(bookings).toString(), texts(bookings).contains(bookings.getString(R.string.contact_number_data, "9876543210")));
        fits(bookings);
    }

    /**
     * A ground's profile (a ground name's tap in book-a-ground): its address, price and rating; contact dials the
     * ground; a ground gone tells the server's word.
     */
    @Test
    public void groundProfileFromBookAGround() throws Exception {
        // total_rating 9 is expected as "(9)", and the price range and address as written.
        TestData.write(data, "booking/get-ground-detail", "{\"status\": true, \"data\": {\"name\": \"Harare Sports Club\","
                + " \"booking_app_ground_id\": 1, \"address\": \"Fifth Street, Harare\", \"city_name\": \"Harare\", \"price\": \"50 - 60\","
                + " \"mobile\": \"+263771234567\", \"rating\": \"4.2\", \"total_rating\": 9, \"book_ground\": 1}}");
        Activity grounds = groundsOfTheDay();
        RecyclerView rows = list(grounds.findViewById(R.id.recyclerView));
        // The ground name's tap opens the profile of that row's ground.
        host.tap(rows, rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvGroundName));
        Activity ground = host.next(3000);
        assertTrue("" + ground, ground instanceof BookGroundDetailActivity);
        host.idle(2000);
        StandInServer.Call asked = server.lastCall("booking/get-ground-detail/");
        assertNotNull(server.calls().toString(), asked);
        // The profile is asked by ground id 11, not by the booking id 1.
        assertEquals("booking/get-ground-detail/11", asked.path);
        List<String> shown = texts(ground);
        assertTrue(shown.toString(), shown.contains("Fifth Street, Harare") && shown.contains("50 - 60") && shown.contains("(9)"));
        fits(ground);
        // Contact starts an ACTION_DIAL intent with a tel: URI of the ground's mobile; the dialer
        // is not started, only recorded.
        ground.findViewById(R.id.tvContact).performClick();
        Intent dial = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+263771234567", dial.getDataString());

        TestData.write(data, "booking/get-ground-detail", "{\"status\": false, \"error\": {\"code\": 404, \"message\": \"This ground is closed\"}}");
        // An int groundId extra opens the profile directly; the 404 message must then be shown.
        Activity gone = host.open(new Intent(RuntimeEnvironment.getApplication(), BookGroundDetailActivity.class).putExtra("groundId", 12));
        host.idle(2000);
        assertTrue(texts(gone).toString(), texts(gone).contains("This ground is closed"));
        fits(gone);
    }

    /**
     * A ground's story of its free slots (the owner's "add story" on a ground with none): the story settings are
     * asked; Next with no kind chosen keeps the sheet; the free-slots kind's Share opens the preview of that day's
     * slots, and Publish sends it.
     */
    @Test
    public void groundOwnerSharesFreeSlotsAsStory() throws Exception {
        // The story settings give the sheet its title; available_story_count is 2.
        TestData.write(data, "booking/get-add-story-config-data", "{\"status\": true, \"data\": {\"title\": \"Tell players about your ground\","
                + " \"description\": \"Share free slots\", \"note\": \"Stories last a day\", \"available_story_count\": 2}}");
        // Two stories come back, so the preview's pager has two pages.
        TestData.write(data, "booking/get-preview-story", "{\"status\": true, \"data\": [{\"story_id\": \"s1\"}, {\"story_id\": \"s2\"}]}");
        TestData.write(data, "booking/booking-share-message", "{\"status\": true, \"data\": {\"message\": \"Story published\"}}");
        Activity grounds = groundsOfTheDay(7);
        RecyclerView rows = list(grounds.findViewById(R.id.recyclerView));
        // The owner's add-story label opens the story sheet after asking the settings for ground
        // id 11.
        host.tap(rows, rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.rtlAddStory));
        host.idle(1500);
        assertNotNull(server.calls().toString(), server.lastCall("booking/get-add-story-config-data/11"));
        GroundBookingSheet sheet = fragment(grounds, GroundBookingSheet.class);
        assertNotNull(sheet);
        View form = sheet.requireView();
        assertTrue(ProgramHost.visibleTexts(form).toString(), ProgramHost.visibleTexts(form).contains("Tell players about your ground"));
        fits(sheet.getDialog().getWindow().getDecorView());
        // Next with no story kind chosen keeps the first sheet and must not open the share sheet.
        form.findViewById(R.id.btnNext).performClick();
        host.idle(500);
        assertNotNull(fragment(grounds, GroundBookingSheet.class));
        assertEquals(null, fragment(grounds, SlotBookingBottomSheet.class));

        ((RadioButton) form.findViewById(R.id.rbAvailableSlots)).setChecked(true);
        form.findViewById(R.id.btnNext).performClick();
        host.idle(500);
        SlotBookingBottomSheet share = fragment(grounds, SlotBookingBottomSheet.class);
        assertNotNull(share);
        fits(share.getDialog().getWindow().getDecorView());
        share.requireView().findViewById(R.id.btnShare).performClick();
        Activity preview = host.next(3000);
        assertTrue("" + preview, preview instanceof PreviewStoryBookGroundSlotActivityKt);
        host.idle(1500);
        // The preview request names the ground by booking id 1 and lists today's date first in
        // slot_dates.
        JsonObject asked = JsonParser.parseString(server.lastCall("booking/get-preview-story").body).getAsJsonObject();
        assertEquals(1, asked.get("booking_app_ground_id").getAsInt());
        assertEquals(today(), asked.getAsJsonArray("slot_dates").get(0).getAsString());
        assertEquals(2, ((ViewPager) preview.findViewById(R.id.viewPager)).getAdapter().getCount());
        fits(preview);
        preview.findViewById(R.id.btnPublish).performClick();
        host.idle(1500);
        // Publish sends the same JSON body the preview asked with, so the shared story matches
        // what was previewed.
        assertEquals(asked, JsonParser.parseString(server.lastCall("booking/booking-share-message").body).getAsJsonObject());
        assertTrue(preview.isFinishing());
    }

    /**
     * The services directory (its landing, as a tournament's officials page opens it): the grid shows the eight kinds
     * and a kind's tap opens it by its "ecosystemType"; each kind's list fragment asks its own path and lists two
     * providers by the name key it reads; a city with none shows the server's word.
     */
    @Test
    public void servicesDirectoryListsEachKind() throws Exception {
        // Eight kinds come back; the last one is marked special and has its own list path in the
        // table below.
        TestData.write(data, "booking/get-eco-system-detail", "{\"status\": true, \"data\": ["
                + "{\"type_text\": \"SCORER\", \"title\": \"Scorers\"}, {\"type_text\": \"ACADEMY\", \"title\": \"Academies\"}, {\"type_text\": \"SHOP\", \"title\": \"Shops\"},"
                + "{\"type_text\": \"GROUND\", \"title\": \"Grounds\"}, {\"type_text\": \"COMMENTATOR\", \"title\": \"Commentators\"},"
                + "{\"type_text\": \"ORGANISER\", \"title\": \"Organisers\"}, {\"type_text\": \"LIVE_STREAM_PROVIDER\", \"title\": \"Streamers\"},"
                + "{\"type_text\": \"PHYSIO\", \"title\": \"Physios\", \"is_special_eco_system\": 1}]}");
        // Each row gives the kind, its list path with a trailing slash, and the key its rows read
        // the name from; SCORER and COMMENTATOR share one list path.
        String[][] kinds = {{"SCORER", "booking/get-services-data/", "name"}, {"ACADEMY", "booking/get-coaching-center-data/", "center_name"},
                {"SHOP", "booking/get-cricket-shops-data/", "shop_name"}, {"GROUND", "booking/get-ground-detail-by-city/", "name"},
                {"COMMENTATOR", "booking/get-services-data/", "name"}, {"ORGANISER", "organizer/get-tournament-organizer-list/", "name"},
                {"LIVE_STREAM_PROVIDER", "booking/get-live-stream-provider-data/", "name"},
                {"PHYSIO", "booking/get-other-service-provider-data/", "name"}};
        Activity landing = open(EcosystemListingActivityKt.class);
        RecyclerView grid = landing.findViewById(R.id.recycleTop);
        assertTrue(texts(landing).toString(), grid.isShown() && texts(landing).contains("Scorers"));
        fits(landing);
        for (int i = 0; i < kinds.length; i++) {
            String[] kind = kinds[i];
            // The answer file is written under the path without its trailing slash, for example
            // booking/get-services-data.
            String path = kind[1].substring(0, kind[1].length() - 1);
            TestData.write(data, path, "{\"status\": true, \"data\": [{\"" + kind[2] + "\": \"" + kind[0] + " one\", \"user_id\": 41},"
                    + " {\"" + kind[2] + "\": \"" + kind[0] + " two\", \"user_id\": 42}]}");
            // Only calls made after this tap are checked; since SCORER and COMMENTATOR share a
            // path, an earlier call would otherwise pass for the later kind.
            int before = server.calls().size();
            // The grid only has views for cells near the screen, so the cell is scrolled to before
            // findViewByPosition can return it.
            grid.scrollToPosition(i);
            host.idle(200);
            host.tap(grid, grid.getLayoutManager().findViewByPosition(i));
            Activity list = host.next(3000);
            // The kind's list screen is opened with the tapped kind's type_text as its
            // ecosystemType extra.
            assertEquals(kind[0], list.getIntent().getStringExtra("ecosystemType"));
            host.idle(1500);
            assertTrue(kind[0], server.calls().subList(before, server.calls().size()).stream().anyMatch(c -> c.path.startsWith(kind[1])));
            // The list is looked up inside the container that holds the kind's fragment.
            RecyclerView rows = list(list.findViewById(R.id.container));
            assertNotNull(kind[0], rows);
            assertEquals(kind[0], 2, rows.getAdapter().getItemCount());
            assertTrue(kind[0] + texts(list), texts(list).contains(kind[0] + " one"));
            fits(list);

            // The same path now fails, and a list opened directly by its ecosystemType must show
            // the kind's own message.
            TestData.write(data, path, "{\"status\": false, \"error\": {\"code\": 404, \"message\": \"No " + kind[0] + " here\"}}");
            Activity none = open(EcosystemListingActivityKt.class, "ecosystemType", kind[0]);
            host.idle(1500);
            assertTrue(kind[0] + texts(none), texts(none).contains("No " + kind[0] + " here"));
            fits(none);
        }
    }
    /** The directory's sort (the header's sort icon, forwarded to the shown kind): a chosen order asks the list again by it. */
    @Test
    public void servicesDirectorySortsByChosenOrder() throws Exception {
        // One kind, SHOP, is enough; the header's sort icon is forwarded to the shown kind's list.
        TestData.write(data, "booking/get-eco-system-detail", "{\"status\": true, \"data\": [{\"type_text\": \"SHOP\", \"title\": \"Shops\"}]}");
        TestData.write(data, "booking/get-cricket-shops-data", "{\"status\": true, \"data\": [{\"shop_name\": \"Bat World\"}, {\"shop_name\": \"Pad Store\"}]}");
        TestData.write(data, "booking/get-ecosystem-sort-list", "{\"status\": true, \"data\": [{\"title\": \"Nearest\", \"value\": \"distance\"},"
                + " {\"title\": \"Top rated\", \"value\": \"rating\"}]}");
        Activity shops = open(EcosystemListingActivityKt.class, "ecosystemType", "SHOP");
        host.idle(1500);
        fits(shops);
        // The sort icon asks the sort options for the kind, SHOP, and shows them in a dialog.
        shops.findViewById(R.id.ivSort).performClick();
        host.idle(1500);
        assertNotNull(server.calls().toString(), server.lastCall("booking/get-ecosystem-sort-list/SHOP"));
        fits(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Row 1 of the dialog's list is "Top rated", whose value rating is sent as sortBy.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rvFilters), 1);
        host.idle(1500);
        String query = server.lastCall("booking/get-cricket-shops-data/").query;
        assertTrue(query, query.contains("sortBy=rating"));

        // No shops at all: the empty state, still there a second later.
        TestData.write(data, "booking/get-cricket-shops-data", "{\"status\": true, \"data\": [],"
                + " \"page\": {\"next_page\": 0, \"serverdatetime\": 1765700000}}");
        Activity none = open(EcosystemListingActivityKt.class, "ecosystemType", "SHOP");
        host.idle(1500);
        assertTrue(texts(none).toString(), texts(none).contains(none.getString(R.string.error_book_ground)));
        fits(none);
    }

    /**
     * Reviews of a scorer (a scorer row's tap opens the profile): the server first tells who may not rate (its word in
     * an alert, no form); the form refuses no rating; a rating of 4 is sent for that scorer.
     */
    @Test
    public void servicesDirectoryReviewNeedsAMatchAndARating() throws Exception {
        // The profile's user id 41 and its SCORER type make up the rating check's path below.
        TestData.write(data, "booking/get-services-detail", "{\"status\": true, \"data\": {\"name\": \"Tinashe Dube\","
                + " \"service_type\": \"SCORER\", \"user_id\": 41, \"rating\": \"4.5\", \"total_rating\": 2}}");
        // The first rating check fails, so the form must not open and the message shows in an
        // alert.
        TestData.write(data, "match/check-user-can-give-rating",
                "{\"status\": false, \"error\": {\"code\": 400, \"message\": \"Rate a scorer after a match they scored for you\"}}");
        TestData.write(data, "booking/rating/give-rate", "{\"status\": true, \"data\": {\"rating_id\": 5}}");
        TestData.write(data, "booking/rating/rating-information-by-type", "{\"status\": true, \"data\": {\"rating\": \"4.5\","
                + " \"total_rating\": 2, \"rating_data\": [], \"comment_list\": []}}");
        TestData.write(data, "booking/rating/rating-information-detail-by-type", "{\"status\": true, \"data\": ["
                + "{\"rating_id\": 1, \"user_id\": 50, \"name\": \"Kuda Moyo\", \"rating\": 5, \"comment\": \"Scored every ball\"},"
                + " {\"rating_id\": 2, \"user_id\": 51, \"name\": \"Nyasha Phiri\", \"rating\": 4, \"comment\": \"On time\"}]}");
        // ecosystemId selects the profile to ask and extra_user_id the user it belongs to; both
        // are 41 here.
        Activity profile = host.open(new Intent(RuntimeEnvironment.getApplication(), ServicesProfileActivity.class)
                .putExtra("ecosystemId", 41).putExtra("extra_user_id", 41));
        host.idle(2000);
        assertNotNull(server.calls().toString(), server.lastCall("booking/get-services-detail/41"));
        ((ViewPager) profile.findViewById(R.id.viewPager)).setCurrentItem(2);
        host.idle(1500);
        assertNotNull(server.calls().toString(), server.lastCall("booking/rating/rating-information-detail-by-type/41"));
        RecyclerView reviews = profile.findViewById(R.id.rvReviews);
        // The adapter's data list holds both written ratings.
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) reviews.getAdapter()).getData().size()); // the profile's reviews
        fits(profile);
        profile.findViewById(R.id.cardWriteReview).performClick();
        host.idle(1500);
        // The check path carries -1, the profile id 41 and the type: -1/41/SCORER.
        assertEquals("match/check-user-can-give-rating/-1/41/SCORER", server.lastCall("match/check-user-can-give-rating").path);
        List<String> alert = ProgramHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(alert.toString(), alert.contains("Rate a scorer after a match they scored for you"));
        fits(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(null, fragment(profile, WriteReviewFragment.class));

        // With the check now passing, the same tap opens the rating form.
        TestData.write(data, "match/check-user-can-give-rating", "{\"status\": true, \"data\": {}}");
        profile.findViewById(R.id.cardWriteReview).performClick();
        host.idle(1500);
        DialogFragment form = fragment(profile, WriteReviewFragment.class);
        assertNotNull(form);
        Dialog dialog = form.getDialog();
        fits(dialog.getWindow().getDecorView());
        // OK with no stars set sends nothing.
        dialog.findViewById(R.id.btnOk).performClick();
        host.idle(500);
        assertEquals(null, server.lastCall("booking/rating/give-rate"));
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
        ((TextView) dialog.findViewById(R.id.edtReviewMessage)).setText("Neat book, on time");
        dialog.findViewById(R.id.btnOk).performClick();
        host.idle(1500);
        JsonObject body = JsonParser.parseString(server.lastCall("booking/rating/give-rate").body).getAsJsonObject();
        assertEquals(41, body.get("ecosystem_id").getAsInt());
        assertEquals(4, body.get("rating").getAsInt());
    }

    /**
     * A provider's profile (a row's tap in a kind's list of the directory): academies, shops, streamers, organisers
     * and other services each open their own profile, which asks that provider by the tapped row's id and shows it.
     */
    @Test
    public void servicesDirectoryRowsOpenTheirProfiles() throws Exception {
        TestData.write(data, "booking/get-eco-system-detail", "{\"status\": true, \"data\": ["
                + "{\"type_text\": \"ACADEMY\", \"title\": \"Academies\"}, {\"type_text\": \"SHOP\", \"title\": \"Shops\"},"
                + "{\"type_text\": \"LIVE_STREAM_PROVIDER\", \"title\": \"Streamers\"}, {\"type_text\": \"ORGANISER\", \"title\": \"Organisers\"},"
                + "{\"type_text\": \"PHYSIO\", \"title\": \"Physios\", \"is_special_eco_system\": 1}]}");
        // Each row gives the kind, its list path, the row's name key, its id key, the profile
        // class, the detail path with a trailing slash and the profile's name key.
        Object[][] kinds = {
                {"ACADEMY", "booking/get-coaching-center-data", "center_name", "center_id", CoachDetailActivity.class, "booking/get-coaching-center-detail/", "name"},
                {"SHOP", "booking/get-cricket-shops-data", "shop_name", "shop_id", CricketShopDetailActivity.class, "booking/get-cricket-shops-detail/", "shop_name"},
                {"LIVE_STREAM_PROVIDER", "booking/get-live-stream-provider-data", "name", "live_stream_provider_id",
                        LiveStreamProviderDetailsActivityKt.class, "booking/get-live-stream-provider-by-id/", "name"},
                {"ORGANISER", "organizer/get-tournament-organizer-list", "name", "service_id",
                        TournamentOrganizersDetailsActivityKt.class, "organizer/get-tournament-organizer-detail/", "name"},
                {"PHYSIO", "booking/get-other-service-provider-data", "name", "service_provider_id",
                        OtherServiceProviderDetailsActivityKt.class, "booking/get-other-service-provider-detail-by-id/", "name"}};
        for (Object[] kind : kinds) {
            String type = (String) kind[0];
            // The two rows carry ids 51 and 52 under the kind's own id key.
            TestData.write(data, (String) kind[1], "{\"status\": true, \"data\": [{\"" + kind[2] + "\": \"" + type + " one\", \"" + kind[3] + "\": 51},"
                    + " {\"" + kind[2] + "\": \"" + type + " two\", \"" + kind[3] + "\": 52}]}");
            String detail = (String) kind[5];
            // The detail answer is written without the trailing slash and names its provider
            // "<kind> two's profile", so the shown name proves the profile used this answer.
            TestData.write(data, detail.substring(0, detail.length() - 1), "{\"status\": true, \"data\": {\"" + kind[6] + "\": \"" + type
                    + " two's profile\", \"" + kind[3] + "\": 52, \"city_name\": \"Harare\", \"user_id\": 60, \"mobile\": \"+263771000052\","
                    + " \"media\": []}}");
            Activity list = open(EcosystemListingActivityKt.class, "ecosystemType", type);
            host.idle(1500);
            RecyclerView rows = list(list.findViewById(R.id.container));
            assertNotNull(type, rows);
            fits(list);
            rows.scrollToPosition(1); // an academy's row is taller than a phone's list
            host.idle(300);
            // Row 1 has id 52, so the profile must ask its detail path followed by 52.
            tap(rows, 1);
            Activity profile = host.next(3000);
            // Each kind must open its own profile class, checked with isInstance.
            assertTrue(type + " " + profile, ((Class<?>) kind[4]).isInstance(profile));
            host.idle(2000);
            assertNotNull(type + server.calls(), server.lastCall(detail + "52"));
            assertTrue(type + texts(profile), texts(profile).contains(type + " two's profile"));
            fits(profile);
        }
    }

    /**
     * An academy's profile (the academies' row): its address, fees and coaches; contact dials the academy; an academy
     * gone tells the server's word.
     */
    @Test
    public void servicesDirectoryAcademyProfileListsCoachesAndDials() throws Exception {
        // The second academy, id 62, is the one tapped below.
        TestData.write(data, "booking/get-coaching-center-data", "{\"status\": true, \"data\": [{\"center_name\": \"Takashinga Academy\","
                + " \"center_id\": 61}, {\"center_name\": \"Harare Cricket School\", \"center_id\": 62}]}");
        // total_rating 12 is expected as "(12)"; the two coaches fill the coaches tab.
        TestData.write(data, "booking/get-coaching-center-detail", "{\"status\": true, \"data\": {\"name\": \"Harare Cricket School\","
                + " \"address\": \"Josiah Tongogara Avenue\", \"city_name\": \"Harare\", \"price\": \"$30 a month\", \"mobile\": \"+263772000062\","
                + " \"rating\": \"4.6\", \"total_rating\": 12, \"coaches\": [{\"contact_person_name\": \"Stuart Matsikenyeri\"}, {\"contact_person_name\": \"Tatenda Taibu\"}]}}");
        TestData.write(data, "booking/get-eco-system-detail", "{\"status\": true, \"data\": [{\"type_text\": \"ACADEMY\", \"title\": \"Academies\"},"
                + " {\"type_text\": \"SHOP\", \"title\": \"Shops\"}]}");
        Activity academies = open(EcosystemListingActivityKt.class, "ecosystemType", "ACADEMY");
        host.idle(1500);
        RecyclerView rows = list(academies.findViewById(R.id.container));
        fits(academies);
        rows.scrollToPosition(1);
        host.idle(300);
        // Answers now wait 150 ms, so the profile's tabs are laid out before its data arrives, as
        // on a device.
        server.delayAnswers(150); // the profile's tabs exist (first frame) before its answer, as on a device
        tap(rows, 1);
        Activity academy = host.next(3000);
        assertTrue("" + academy, academy instanceof CoachDetailActivity);
        host.idle(2000);
        assertNotNull(server.calls().toString(), server.lastCall("booking/get-coaching-center-detail/62"));
        List<String> shown = texts(academy);
        assertTrue(shown.toString(), shown.contains("Josiah Tongogara Avenue") && shown.contains("$30 a month") && shown.contains("(12)"));
        fits(academy);
        ((ViewPager) academy.findViewById(R.id.viewPager)).setCurrentItem(CoachDetailActivity.TAB_COACHES);
        host.idle(1500);
        RecyclerView coaches = ((CoachDetailActivity) academy).tabAdapter.getFragment(CoachDetailActivity.TAB_COACHES).requireView()
                .findViewById(R.id.recycle_news);
        assertNotNull(coaches);
        assertEquals(2, coaches.getAdapter().getItemCount());
        assertTrue(ProgramHost.visibleTexts(coaches).toString(), ProgramHost.visibleTexts(coaches).contains("Tatenda Taibu"));
        fits(academy);
        // Contact dials the academy's mobile with ACTION_DIAL.
        academy.findViewById(R.id.tvContact).performClick();
        Intent dial = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+263772000062", dial.getDataString());

        TestData.write(data, "booking/get-coaching-center-detail", "{\"status\": false, \"error\": {\"code\": 404, \"message\": \"This academy has closed\"}}");
        // A centerId extra opens the profile directly; the 404 message must be shown.
        Activity gone = host.open(new Intent(RuntimeEnvironment.getApplication(), CoachDetailActivity.class).putExtra("centerId", 63));
        host.idle(2000);
        assertTrue(texts(gone).toString(), texts(gone).contains("This academy has closed"));
        fits(gone);
    }

    /** An academy's profile left (home) before its answer came: back on it, the academy shows. */
    @Test
    public void academyProfileLoadsOnReturn() throws Exception {
        TestData.write(data, "booking/get-coaching-center-detail", "{\"status\": true, \"data\": {\"name\": \"Harare Cricket School\","
                + " \"address\": \"Josiah Tongogara Avenue\", \"city_name\": \"Harare\", \"price\": \"$30 a month\"}}");
        // Answers wait three seconds, so the first request is still pending when the screen is
        // left.
        server.delayAnswers(3000); // a slow network: the user leaves before the answer
        // setup() runs the activity through create, start and resume, which sends the detail
        // request.
        ActivityController<CoachDetailActivity> academy = Robolectric.buildActivity(CoachDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CoachDetailActivity.class).putExtra("centerId", 62).putExtra("title", "Harare Cricket School")).setup();
        // The user leaves the screen before the answer comes.
        academy.pause().stop();
        server.delayAnswers(150);
        // Three seconds pass while the screen is stopped, so the answer arrives while the user is
        // away.
        host.idle(3000); // the answer's time passes while the user is away
        // On return the screen must show the academy's address, whether it came from the late
        // answer or a new request.
        academy.restart().resume(); // the user comes back
        host.idle(2000);
        assertTrue(texts(academy.get()).toString(), texts(academy.get()).contains("Josiah Tongogara Avenue"));
    }

    /**
     * A shop's profile (the shops' row): its address and numbers; Message opens a chat with the shop's user; the shop's
     * own creator is offered Promote instead; a shop gone shows the empty page (its code drops the server's word).
     */
    @Test
    public void servicesDirectoryShopProfileMessagesItsOwner() throws Exception {
        TestData.write(data, "booking/get-eco-system-detail", "{\"status\": true, \"data\": [{\"type_text\": \"SHOP\", \"title\": \"Shops\"},"
                + " {\"type_text\": \"ACADEMY\", \"title\": \"Academies\"}]}");
        TestData.write(data, "booking/get-cricket-shops-data", "{\"status\": true, \"data\": [{\"shop_name\": \"Bat World\", \"shop_id\": 53},"
                + " {\"shop_name\": \"Pad Store\", \"shop_id\": 54}]}");
        // The shop answer is left open after created_by, so each use appends the creator and
        // closes both objects.
        String shop = "{\"status\": true, \"data\": {\"shop_name\": \"Pad Store\", \"address\": \"Samora Machel Avenue\", \"city_name\": \"Harare\","
                + " \"primary_mobile\": \"+263773000054\", \"user_id\": 60, \"rating\": \"4.0\", \"total_rating\": 3, \"media\": [], \"created_by\": ";
        // Creator 90 is not the signed-in user, so the contact button reads Message.
        TestData.write(data, "booking/get-cricket-shops-detail", shop + "90}}");
        Activity shops = open(EcosystemListingActivityKt.class, "ecosystemType", "SHOP");
        host.idle(1500);
        fits(shops);
        // Row 1 is shop 54, asked by that id.
        tap(list(shops.findViewById(R.id.container)), 1);
        Activity profile = host.next(3000);
        assertTrue("" + profile, profile instanceof CricketShopDetailActivity);
        host.idle(2000);
        assertNotNull(server.calls().toString(), server.lastCall("booking/get-cricket-shops-detail/54"));
        List<String> shown = texts(profile);
        assertTrue(shown.toString(), shown.contains("Samora Machel Avenue") && shown.contains("+263773000054"));
        fits(profile);
        TextView contact = profile.findViewById(R.id.tvContact);
        assertEquals(profile.getString(R.string.btn_message), contact.getText().toString());
        contact.performClick();
        Activity chat = host.next(3000);
        assertTrue("" + chat, chat instanceof com.norvirex.norvirex.chat.ChatActivity);
        // The chat opens with the shop's user_id 60 as its playerId extra.
        assertEquals(60, chat.getIntent().getIntExtra("playerId", 0));

        // Creator 7 is the signed-in user, so the same profile offers Promote instead of Message.
        TestData.write(data, "booking/get-cricket-shops-detail", shop + "7}}");
        tap(list(shops.findViewById(R.id.container)), 1);
        Activity mine = host.next(3000);
        host.idle(2000);
        assertEquals(mine.getString(R.string.btn_promote), ((TextView) mine.findViewById(R.id.tvContact)).getText().toString());
        fits(mine);

        // A failing detail for shop 53 must show the empty view and hide the main layout; the
        // message text is not checked.
        TestData.write(data, "booking/get-cricket-shops-detail", "{\"status\": false, \"error\": {\"code\": 404, \"message\": \"This shop has closed\"}}");
        tap(list(shops.findViewById(R.id.container)), 0);
        Activity gone = host.next(3000);
        host.idle(2000);
        assertNotNull(server.calls().toString(), server.lastCall("booking/get-cricket-shops-detail/53"));
        assertTrue(gone.findViewById(R.id.viewEmpty).isShown() && !gone.findViewById(R.id.lnrMain).isShown());
        fits(gone);
    }

    /**
     * Registering a ground (the directory's Register on the grounds kind, for a user with none): Save with no name is
     * refused, as is a city the app does not know; then the ground is sent with its city's id and the form closes.
     */
    @Test
    public void servicesDirectoryRegistersGround() throws Exception {
        // The form resolves typed cities from the local table, so the two cities are stored first.
        cities();
        TestData.write(data, "booking/get-eco-system-detail", "{\"status\": true, \"data\": [{\"type_text\": \"GROUND\", \"title\": \"Grounds\"},"
                + " {\"type_text\": \"SHOP\", \"title\": \"Shops\"}]}");
        TestData.write(data, "booking/get-ground-detail-by-city", "{\"status\": true, \"data\": [{\"name\": \"Old Hararians\"}, {\"name\": \"Alexandra Sports Club\"}]}");
        TestData.write(data, "booking/add-ground", "{\"status\": true, \"data\": {\"ground_id\": 70}}");
        Activity grounds = open(EcosystemListingActivityKt.class, "ecosystemType", "GROUND");
        fits(grounds);
        // With no is_my_display flag on the grounds kind, the post button opens the register form.
        grounds.findViewById(R.id.tvPost).performClick();
        Activity form = host.next(3000);
        assertTrue("" + form, form instanceof RegisterGroundActivityKt);
        fits(form);
        // Save with no name sets an error on the name field and sends nothing.
        form.findViewById(R.id.btnSave).performClick();
        host.idle(300);
        assertNotNull(((TextInputLayout) form.findViewById(R.id.ilAcademyName)).getError());
        assertEquals(null, server.lastCall("booking/add-ground"));

        ((TextView) form.findViewById(R.id.etAcademyName)).setText("Mbare Oval");
        ((TextView) form.findViewById(R.id.etContactName)).setText("Farai Moyo");
        ((TextView) form.findViewById(R.id.etAcademyNumber)).setText("771234567");
        ((TextView) form.findViewById(R.id.etAcademyAddress)).setText("Mbare, Harare");
        ((TextView) form.findViewById(R.id.atCity)).setText("Gweru");
        form.findViewById(R.id.btnSave).performClick();
        host.idle(300);
        assertNotNull(((TextInputLayout) form.findViewById(R.id.ilCity)).getError());
        assertEquals(null, server.lastCall("booking/add-ground"));
        ((TextView) form.findViewById(R.id.atCity)).setText("Bulawayo");
        ((TextView) form.findViewById(R.id.etMinFees)).setText("40");
        form.findViewById(R.id.btnSave).performClick();
        host.idle(1500);
        StandInServer.Call sent = server.lastCall("booking/add-ground");
        assertNotNull(server.calls().toString(), sent);
        JsonObject body = JsonParser.parseString(sent.body).getAsJsonObject();
        assertEquals("Mbare Oval", body.get("name").getAsString());
        assertEquals("Farai Moyo", body.get("contact_person_name").getAsString());
        assertEquals("771234567", body.get("primary_mobile").getAsString());
        assertEquals(11, body.get("city_id").getAsInt());
        // min_fees is sent as the typed string "40", not a number.
        assertEquals("40", body.get("min_fees").getAsString());
        assertTrue(form.isFinishing());
    }

    /**
     * Registering as a scorer (the directory's Register on the scorers kind, for a user not listed): the form starts
     * with the user's number; no name is refused; then the scorer is sent as service type 2 in its city.
     */
    @Test
    public void servicesDirectoryRegistersScorer() throws Exception {
        // Harare must resolve to city id 10 from the local table.
        cities();
        TestData.write(data, "booking/get-eco-system-detail", "{\"status\": true, \"data\": [{\"type_text\": \"SCORER\", \"title\": \"Scorers\"},"
                + " {\"type_text\": \"UMPIRE\", \"title\": \"Umpires\"}]}");
        TestData.write(data, "booking/get-services-data", "{\"status\": true, \"data\": [{\"name\": \"Kuda Moyo\"}, {\"name\": \"Nyasha Phiri\"}]}");
        TestData.write(data, "booking/add-services", "{\"status\": true, \"data\": {\"service_id\": 71}}");
        Activity scorers = open(EcosystemListingActivityKt.class, "ecosystemType", "SCORER");
        fits(scorers);
        // With no is_my_display on the scorers kind, the post button opens the scorer form.
        scorers.findViewById(R.id.tvPost).performClick();
        Activity form = host.next(3000);
        assertTrue("" + form, form instanceof AddScorerActivityKt);
        TextView phone = form.findViewById(R.id.etPhoneNumber);
        assertEquals("987654321", phone.getText().toString()); // the stored number, cut to Zimbabwe's 9 digits
        fits(form);
        // Done with no name sets an error on the name field and sends nothing.
        form.findViewById(R.id.btnDone).performClick();
        host.idle(300);
        assertNotNull(((TextInputLayout) form.findViewById(R.id.inputPlayerName)).getError());
        assertEquals(null, server.lastCall("booking/add-services"));

        ((TextView) form.findViewById(R.id.edtPlayerName)).setText("Chipo Ndlovu");
        ((TextView) form.findViewById(R.id.atCity)).setText("Harare");
        phone.setText("771234567");
        ((TextView) form.findViewById(R.id.edtExp)).setText("3");
        form.findViewById(R.id.btnDone).performClick();
        host.idle(1500);
        StandInServer.Call sent = server.lastCall("booking/add-services");
        assertNotNull(server.calls().toString(), sent);
        assertEquals("POST", sent.method);
        // Name and number are checked as quoted JSON strings, so a number sent as a JSON number
        // would fail here.
        assertTrue(sent.body, sent.body.contains("\"Chipo Ndlovu\"") && sent.body.contains("\"771234567\""));
        JsonObject body = JsonParser.parseString(sent.body).getAsJsonObject();
        // A scorer is sent as service type 2, in city 10.
        assertEquals(2, body.get("type").getAsInt());
        assertEquals(10, body.get("city_id").getAsInt());
        assertTrue(form.isFinishing());
    }

    /**
     * The user's own grounds (Register on the grounds kind for a user who has one): the user's grounds are listed and
     * a tap opens that ground's profile; none yet tells the server's word.
     */
    @Test
    public void servicesDirectoryListsMyGrounds() throws Exception {
        // is_my_display 1 on the grounds kind makes the post button open the user's own grounds
        // instead of the register form.
        TestData.write(data, "booking/get-eco-system-detail", "{\"status\": true, \"data\": [{\"type_text\": \"GROUND\", \"title\": \"Grounds\","
                + " \"is_my_display\": 1}, {\"type_text\": \"SHOP\", \"title\": \"Shops\"}]}");
        TestData.write(data, "booking/get-ground-detail-by-city", "{\"status\": true, \"data\": [{\"name\": \"Old Hararians\"}, {\"name\": \"Alexandra Sports Club\"}]}");
        TestData.write(data, "booking/get-my-ground-detail", "{\"status\": true, \"data\": [{\"ground_id\": 81, \"name\": \"Mbare Oval\"},"
                + " {\"ground_id\": 82, \"name\": \"Highfield Ground\"}]}");
        TestData.write(data, "booking/get-ground-detail", "{\"status\": true, \"data\": {\"name\": \"Highfield Ground\", \"address\": \"Highfield, Harare\"}}");
        // The statistics path gets an empty answer, so any request the ground profile sends to it
        // gets one.
        TestData.write(data, "insights/get-ground-statistics", "{\"status\": true, \"data\": {\"statistics\": {\"stats\": [], \"average_score\": []}}}");
        Activity grounds = open(EcosystemListingActivityKt.class, "ecosystemType", "GROUND");
        fits(grounds);
        grounds.findViewById(R.id.tvPost).performClick();
        Activity mine = host.next(3000);
        assertTrue("" + mine, mine instanceof MyAcademiesActivityKt);
        host.idle(1500);
        assertNotNull(server.calls().toString(), server.lastCall("booking/get-my-ground-detail"));
        RecyclerView rows = mine.findViewById(R.id.rvCoaches);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(mine).toString(), texts(mine).contains("Highfield Ground"));
        fits(mine);
        // Row 1 is ground 82, so the profile asks its detail by that id.
        tap(rows, 1);
        Activity ground = host.next(3000);
        assertTrue("" + ground, ground instanceof BookGroundDetailActivity);
        host.idle(1500);
        assertNotNull(server.calls().toString(), server.lastCall("booking/get-ground-detail/82"));
        assertTrue(texts(ground).toString(), texts(ground).contains("Highfield, Harare"));
        fits(ground);

        TestData.write(data, "booking/get-my-ground-detail", "{\"status\": false, \"error\": {\"code\": 404, \"message\": \"You have no grounds yet\"}}");
        // Opened directly for GROUND with a failing answer, the list must show the 404 message.
        Activity none = open(MyAcademiesActivityKt.class, "ecosystemType", "GROUND");
        assertTrue(texts(none).toString(), texts(none).contains("You have no grounds yet"));
        fits(none);
    }

    /**
     * Becoming a certified scorer (a certified scorer's profile, About tab, the "how to become certified" link): the
     * steps for scorers are asked and listed; its primary button opens Contact us for scorers, whose call row dials.
     */
    @Test
    public void servicesDirectoryCertifiedScorerLinkLeadsToContactUs() throws Exception {
        // service_type_id 2 and is_certified 1 give the profile its "how to become certified"
        // link.
        TestData.write(data, "booking/get-services-detail", "{\"status\": true, \"data\": {\"name\": \"Tinashe Dube\","
                + " \"service_type_id\": 2, \"user_id\": 41, \"is_certified\": 1}}");
        TestData.write(data, "booking/get-ecosystem-certification-details", "{\"status\": true, \"data\": {\"header_title\": \"Become a certified scorer\","
                + " \"primary_button_text\": \"Contact us\", \"secondary_button_text\": \"Later\", \"content\": [\"Score five matches\", \"Pass the scorers' test\"]}}");
        Activity profile = host.open(new Intent(RuntimeEnvironment.getApplication(), ServicesProfileActivity.class)
                .putExtra("ecosystemId", 41).putExtra("extra_user_id", 41));
        host.idle(2000);
        TextView link = profile.findViewById(R.id.btnContact);
        // The link text is the resource filled with the type SCORER.
        assertEquals(profile.getString(R.string.how_to_become_certified_umpire, "SCORER"), link.getText().toString());
        fits(profile);
        link.performClick();
        Activity steps = host.next(3000);
        assertTrue("" + steps, steps instanceof BecomeCertifiedUmpireActivityKt);
        host.idle(1500);
        // The steps are asked by the service type id 2; their two content lines become two rows.
        assertNotNull(server.calls().toString(), server.lastCall("booking/get-ecosystem-certification-details/2"));
        assertEquals(2, ((RecyclerView) steps.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(texts(steps).toString(), texts(steps).contains("Become a certified scorer") && texts(steps).contains("Pass the scorers' test"));
        fits(steps);
        steps.findViewById(R.id.btnPrimary).performClick();
        Activity contact = host.next(3000);
        assertTrue("" + contact, contact instanceof ContactUsActivity);
        // The contact screen keeps the type it was opened for in contactType.
        assertEquals("SCORER", ((ContactUsActivity) contact).contactType);
        host.idle(500);
        fits(contact);
        // The call row dials the number held in the cric_contact string.
        contact.findViewById(R.id.rel_call).performClick();
        Intent dial = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + contact.getString(R.string.cric_contact), dial.getDataString());
    }

    /** The marketplace (feed action MARKETPLACE): posts of the user's city; a failed refresh tells the server's word. */
    @Test
    public void marketplaceListsPosts() throws Exception {
        // Two posts of item type 2, each with its market_place_data, make the market list's two
        // rows.
        TestData.write(data, "marketplace/get-market-feeds", "{\"status\": true, \"data\": ["
                + "{\"id\": 61, \"item_type\": 2, \"market_place_id\": 61, \"market_place_data\": {\"market_place_id\": 61,"
                + " \"title\": \"Kookaburra bat, hardly used\", \"price\": \"120\", \"currency_symbol\": \"$\", \"seller_name\": \"Tendai\", \"is_available\": 1}},"
                + "{\"id\": 62, \"item_type\": 2, \"market_place_id\": 62, \"market_place_data\": {\"market_place_id\": 62,"
                + " \"title\": \"Batting pads\", \"price\": \"40\", \"currency_symbol\": \"$\", \"seller_name\": \"Farai\", \"is_available\": 1}}]}");
        // explore opens the Explore home on the market content and waits for its first answer.
        Activity hub = explore(host, ExploreHomeActivityKt.ContentType.MARKET);
        assertNotNull(server.calls().toString(), server.lastCall("marketplace/get-market-feeds"));
        // The market fragment is taken as the first fragment of the activity; another fragment
        // there would make the cast throw.
        MarketPlaceFragmentKt market = (MarketPlaceFragmentKt)
                ((FragmentActivity) hub).getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = list(market.requireView());
        assertNotNull(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(hub).toString(), texts(hub).contains("Kookaburra bat, hardly used"));
        fits(hub);

        TestData.write(data, "marketplace/get-market-feeds",
                "{\"status\": false, \"error\": {\"code\": 400, \"message\": \"Marketplace is resting today\"}}");
        // onRefresh is called directly, as a pull to refresh would, and the failing answer's
        // message must show.
        market.onRefresh();
        host.idle(1500);
        assertTrue(texts(hub).toString(), texts(hub).contains("Marketplace is resting today"));
        fits(hub);
    }
    /**
     * A market post's details (the list's "view details" opens the posts by id at the tapped one), its seller's profile
     * with the seller's posts; a post taken down tells the server's word.
     */
    @Test
    public void marketplacePostShowsDetailsAndSeller() throws Exception {
        // The detail for post 62 names its seller id 9, which the seller profile is asked by.
        TestData.write(data, "marketplace/get-marketplace-detail-data", "{\"status\": true, \"data\": {\"cities\": [{\"pkCityId\": 5, \"cityName\": \"Harare\"}], \"market_place_data\":"
                + " {\"market_place_id\": 62, \"title\": \"Batting pads\", \"price\": \"40\", \"currency_symbol\": \"$\","
                + " \"description\": \"Two seasons old\", \"posted_date\": \"2026-12-10T09:00:00\", \"contact_type\": \"CALL\"},"
                + " \"seller_or_job_user_info\": {\"seller_or_job_user_id\": 9, \"name\": \"Farai Sports\", \"city_name\": \"Harare\"}}}");
        TestData.write(data, "marketplace/get-marketplace-seller-profile", "{\"status\": true, \"data\": {\"name\": \"Farai Sports\","
                + " \"seller_id\": 9, \"city_name\": \"Harare\", \"my_post\": [{\"market_place_id\": 62, \"title\": \"Batting pads\","
                + " \"is_active\": 1, \"is_available\": 1}, {\"market_place_id\": 63, \"title\": \"Helmet\", \"is_active\": 1, \"is_available\": 1}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarketMultiplePostActivityKt.class);
        // The pager gets both ids as a serializable ArrayList, and position 1 opens post 62.
        intent.putExtra("market_place_ids", new ArrayList<>(Arrays.asList(61, 62)));
        intent.putExtra("position", 1);
        Activity post = host.open(intent);
        host.idle(2500);
        assertNotNull(server.calls().toString(), server.lastCall("marketplace/get-marketplace-detail-data/62"));
        assertTrue(texts(post).toString(), texts(post).contains("Batting pads") && texts(post).contains("Farai Sports"));
        fits(post);

        // The pager may keep neighbouring pages' fragments; only the one whose View profile link
        // is shown is clicked.
        for (Fragment f : ((FragmentActivity) post).getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.tvViewProfile).isShown()) {
                f.getView().findViewById(R.id.tvViewProfile).performClick(); // the shown post's seller
            }
        }
        Activity seller = host.next(3000);
        assertTrue("" + seller, seller instanceof SellerProfileForBuyerActivityKt);
        host.idle(2000);
        assertNotNull(server.calls().toString(), server.lastCall("marketplace/get-marketplace-seller-profile/9"));
        // The seller's two posts become two rows.
        assertEquals(2, ((RecyclerView) seller.findViewById(R.id.rvMyPost)).getAdapter().getItemCount());
        fits(seller);

        TestData.write(data, "marketplace/get-marketplace-detail-data",
                "{\"status\": false, \"error\": {\"code\": 404, \"message\": \"This post was taken down\"}}");
        // The same intent is reused with one id, 64, at position 0, so the pager asks only that
        // post and shows its 404 message.
        intent.putExtra("market_place_ids", new ArrayList<>(Arrays.asList(64)));
        intent.putExtra("position", 0);
        Activity gone = host.open(intent);
        host.idle(2500);
        assertTrue(texts(gone).toString(), texts(gone).contains("This post was taken down"));
        fits(gone);
    }
    /**
     * Looking-for posts (Explore, LOOKING): posts of the user's city; the first visit's guide closes on its Skip.
     * A failed refresh falls back to the saved posts.
     * A tapped post-type chip asks that type only; a type with no posts offers "reset filter", which asks all again.
     */
    @Test
    public void lookingForListsPostsAndFiltersByType() throws Exception {
        // Two post types; their chips are the type filter's two items.
        TestData.write(data, "looking/get-looking-for-filter-data", "{\"status\": true, \"data\": {\"type\": ["
                + "{\"type_id\": \"1\", \"type\": \"Looking for a team\", \"type_short_label\": \"Team\"},"
                + "{\"type_id\": \"3\", \"type\": \"Looking for a ground\", \"type_short_label\": \"Ground\"}]}}");
        // Two posts, one for each type.
        TestData.write(data, "looking/get-looking-for-feed", "{\"status\": true, \"data\": ["
                + "{\"_id\": \"a1\", \"user_id\": 51, \"user_name\": \"Kuda Moyo\", \"type\": \"Looking for a team\","
                + " \"text\": \"Opening batsman free on Saturdays\", \"time_ago\": \"2h\"},"
                + "{\"_id\": \"a2\", \"user_id\": 52, \"user_name\": \"Nyasha Phiri\", \"type\": \"Looking for a ground\","
                + " \"text\": \"Need a ground for Sunday\", \"time_ago\": \"5h\"}]}");
        Activity explore = explore(host, ExploreHomeActivityKt.ContentType.LOOKING);
        assertNotNull(server.calls().toString(), server.lastCall("looking/get-looking-for-feed"));
        LookingForFragment looking = fragment(explore, LookingForFragment.class);
        RecyclerView rows = looking.requireView().findViewById(R.id.rvDashboard);
        assertNotNull(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(explore).toString(), texts(explore).contains("Opening batsman free on Saturdays"));
        RecyclerView types = explore.findViewById(R.id.rvLookingTypeFilter);
        assertEquals(2, types.getAdapter().getItemCount());
        fits(explore);
        View skip = explore.getWindow().getDecorView().findViewById(R.id.btnSkip);   // the first visit's mini profile guide
        assertNotNull(skip);
        // tapOn sends the touch through the window, where the guide lies over the screen.
        TestData.tapOn(skip);
        host.idle(100);
        // Once skipped, the guide's views are gone from the window.
        assertNull(explore.getWindow().getDecorView().findViewById(R.id.tvShowCaseLanguage));

        TestData.write(data, "looking/get-looking-for-feed",
                "{\"status\": false, \"error\": {\"code\": 400, \"message\": \"No ground posts near you\"}}");
        // The count before the refresh lets the test read the first call it makes.
        int before = server.calls().size();
        looking.onRefresh();
        host.idle(1500);
        // The refresh asks the feed again but gets a failure, so the two posts already shown must
        // stay.
        assertEquals("looking/get-looking-for-feed", server.calls().get(before).path);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(explore).toString(), texts(explore).contains("Need a ground for Sunday"));

        TestData.tapOn(types.getLayoutManager().findViewByPosition(1));   // through the window, where the guide stood
        host.idle(1500);
        String query = server.lastCall("looking/get-looking-for-feed").query;
        // Chip 1 has type id 3, sent as typeid=3; that request fails, so the empty view shows the
        // server's message.
        assertTrue(query, query != null && query.contains("typeid=3"));
        View empty = explore.findViewById(R.id.viewEmpty);
        assertTrue(texts(explore).toString(), empty.isShown() && texts(explore).contains("No ground posts near you"));
        fits(explore);
        before = server.calls().size();
        // The empty view's action resets the filter, and the next feed request carries no typeid.
        empty.findViewById(R.id.btnAction).performClick();
        host.idle(1500);
        StandInServer.Call again = server.calls().get(before);
        assertEquals("looking/get-looking-for-feed", again.path);
        assertTrue(again.query, again.query == null || !again.query.contains("typeid"));
    }

    /**
     * Posting an ad (the market's post card): a seller who has not paid chooses a plan first; that plan's categories
     * refuse Next with none chosen, then open the post's preview with the chosen one.
     */
    @Test
    public void marketplacePostAdChoosesPlanThenCategory() throws Exception {
        // The country is enabled for the market, so the post card goes on to the payment check.
        TestData.write(data, "marketplace/check-marketplace-country-enable", "{\"status\": true, \"data\": {}}");
        // With this flag the post card leads to the plan choice before the categories.
        TestData.write(data, "marketplace/check-seller-payment-flow", "{\"status\": true, \"data\": {\"is_payment_flag\": true}}");
        TestData.write(data, "marketplace/get-plan-detail", "{\"status\": true, \"data\": {\"plan_card_data\": ["
                + "{\"plan_id\": 1, \"plan_name\": \"Basic\", \"plan_note\": \"One city\", \"save_text\": \"\"},"
                + " {\"plan_id\": 2, \"plan_name\": \"Premium\", \"plan_note\": \"Five cities\", \"save_text\": \"Save 20%\"}]}}");
        // category_limit 1 lets one category be chosen; each category has one subcategory.
        TestData.write(data, "marketplace/get-marketplace-form-data", "{\"status\": true, \"data\": {\"category_limit\": 1, \"category_data\": ["
                + "{\"category_master_id\": 1, \"category_name\": \"Bats\", \"sub_category_data\": [{\"sub_category_master_id\": 11, \"sub_category_name\": \"English willow\"}]},"
                + "{\"category_master_id\": 2, \"category_name\": \"Protective gear\", \"sub_category_data\": [{\"sub_category_master_id\": 21, \"sub_category_name\": \"Pads\"}]}]}}");
        Activity hub = explore(host, ExploreHomeActivityKt.ContentType.MARKET);
        fits(hub);
        hub.findViewById(R.id.cardPost).performClick();
        Activity plans = host.next(3000);
        assertTrue("" + plans, plans instanceof ActivityChooseMarketPlacePlan);
        host.idle(1500);
        // A new post has no id yet, so the plans are asked with marketPlaceId=-1.
        assertTrue(server.calls().toString(), server.lastCall("marketplace/get-plan-detail").query.contains("marketPlaceId=-1"));
        RecyclerView planRows = plans.findViewById(R.id.rvPostPlans);
        assertEquals(2, planRows.getAdapter().getItemCount());
        fits(plans);
        // Plan row 1 is plan 2, sent as planId=2 when the categories are asked.
        tap(planRows, 1);
        plans.findViewById(R.id.btnNext).performClick();
        Activity categories = host.next(3000);
        assertTrue("" + categories, categories instanceof ActivityChooseCategoryKt);
        host.idle(1500);
        assertTrue(server.lastCall("marketplace/get-marketplace-form-data").query.contains("planId=2"));
        fits(categories);

        // Next with no category chosen shows the error_select_category toast and keeps the screen
        // open.
        categories.findViewById(R.id.btnNext).performClick();
        assertEquals(categories.getString(R.string.error_select_category), ShadowToast.getTextOfLatestToast());
        assertTrue(!categories.isFinishing());
        RecyclerView rows = categories.findViewById(R.id.rvCategory);
        rows.scrollToPosition(2); // the user scrolls past the post's fields to the second category
        host.idle(200);
        // Row 2 of the list holds the second category's chips; its first chip is the Pads
        // subcategory, id 21.
        ViewGroup chips = rows.getLayoutManager().findViewByPosition(2).findViewById(R.id.chipCloud);
        assertEquals("Pads", ((TextView) chips.getChildAt(0)).getText().toString());
        chips.getChildAt(0).performClick();
        categories.findViewById(R.id.btnNext).performClick();
        // Next starts the post's preview with an add_post_request extra whose subCategoryIds is
        // the chosen id "21".
        assertEquals("21", ((com.norvirex.norvirex.api.request.AddMarketPlaceDateRequestKt) Shadows.shadowOf(categories)
                .getNextStartedActivity().getSerializableExtra("add_post_request")).subCategoryIds);
    }

    /**
     * Boost: a scorer with a profile is offered once to promote it on the market; yes opens that profile. (The
     * directory's own kind lists are servicesDirectoryListsEachKind.)
     */
    @Test
    public void servicesDirectoryOffersOwnProfileBoostOnce() throws Exception {
        // is_my_display 1 with id 41 tells the scorers kind that the user has a profile, so the
        // boost offer appears on opening.
        TestData.write(data, "booking/get-eco-system-detail", "{\"status\": true, \"data\": [{\"type_text\": \"SCORER\","
                + " \"title\": \"Scorers\", \"is_my_display\": 1, \"id\": 41}, {\"type_text\": \"UMPIRE\", \"title\": \"Umpires\"}]}");
        TestData.write(data, "booking/get-services-detail", "{\"status\": true, \"data\": {\"name\": \"Tendai\", \"service_type\": \"SCORER\"}}");
        Activity scorers = open(EcosystemListingActivityKt.class, "ecosystemType", "SCORER");
        Dialog boost = ShadowDialog.getLatestDialog();
        List<String> offer = ProgramHost.visibleTexts(boost.getWindow().getDecorView());
        // The offer greets the user by the profile's name through the hi_name string.
        assertTrue(offer.toString(), offer.contains(scorers.getString(R.string.hi_name, "Tendai")));
        fits(boost.getWindow().getDecorView());
        // The positive button opens the user's profile, asked by id 41.
        boost.findViewById(R.id.btnPositive).performClick();
        Activity profile = host.next(3000);
        assertTrue("" + profile, profile instanceof ServicesProfileActivity);
        host.idle(1500);
        assertNotNull(server.calls().toString(), server.lastCall("booking/get-services-detail/41"));
        fits(profile);
        // The offer dialog is closed once the profile opens.
        assertTrue(!boost.isShowing());

        open(EcosystemListingActivityKt.class, "ecosystemType", "SCORER");
        // A second opening must show no dialog with the offer's ivCenter view, so the offer comes
        // once.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.ivCenter) != null));
    }

    /**
     * The seller's weekly report (no screen of the tree opens it: opened by its class): a month with none tells the
     * server's word, whose button opens the month filter; the chosen month is asked by number and its weeks listed.
     */
    @Test
    public void marketplaceWeeklyReportByMonth() throws Exception {
        // Two months; row 1 of the filter is November 2026.
        TestData.write(data, "marketplace/get-weekly-report-filter-data", "{\"status\": true, \"data\": ["
                + "{\"month\": 12, \"year\": 2026, \"text\": \"December 2026\"}, {\"month\": 11, \"year\": 2026, \"text\": \"November 2026\"}]}");
        TestData.write(data, "marketplace/get-marketplace-post-weekly-report",
                "{\"status\": false, \"error\": {\"code\": 404, \"message\": \"No report for this month yet\"}}");
        Activity weekly = open(WeeklyReportActivityKt.class);
        // The first request asks month -1, and its failing answer's message must show.
        JsonObject asked = JsonParser.parseString(server.lastCall("marketplace/get-marketplace-post-weekly-report").body).getAsJsonObject();
        assertEquals(-1, asked.get("month").getAsInt());
        assertTrue(texts(weekly).toString(), texts(weekly).contains("No report for this month yet"));
        fits(weekly);

        String stats = "\"statistics\": [{\"title\": \"Views\", \"value\": \"12\"}, {\"title\": \"Clicks\", \"value\": \"4\"},"
                + " {\"title\": \"Calls\", \"value\": \"2\"}, {\"title\": \"Saves\", \"value\": \"1\"}]";
        TestData.write(data, "marketplace/get-marketplace-post-weekly-report", "{\"status\": true, \"data\": {\"reports\": ["
                + "{\"title\": \"Week 1\", " + stats + "}, {\"title\": \"Week 2\", " + stats + "}]}}");
        // The empty view's button opens the month filter.
        weekly.findViewById(R.id.viewEmpty).findViewById(R.id.btnAction).performClick();
        Activity filter = host.next(3000);
        assertTrue("" + filter, filter instanceof MarketPlaceFilterActivity);
        host.idle(1000);
        fits(filter);
        tap(list(filter.getWindow().getDecorView()), 1);
        filter.findViewById(R.id.btnApplyFilter).performClick();
        // The filter's result is handed to the report by the test, since ProgramHost does not
        // route activity results here.
        Shadows.shadowOf(weekly).receiveResult(filter.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(filter).getResultIntent());
        host.idle(1500);
        asked = JsonParser.parseString(server.lastCall("marketplace/get-marketplace-post-weekly-report").body).getAsJsonObject();
        // The chosen month goes by number, 11, with its year 2026.
        assertEquals(11, asked.get("month").getAsInt());
        assertEquals(2026, asked.get("year").getAsInt());
        assertEquals(2, ((RecyclerView) weekly.findViewById(R.id.rvWeeklyReport)).getAdapter().getItemCount());
        // The header adds the chosen month's text in brackets to the weekly-report title.
        assertTrue(texts(weekly).toString(), texts(weekly).contains("Week 1") && texts(weekly).contains(weekly.getString(R.string.header_weekly_report) + " (November 2026)"));
        fits(weekly);
    }


    /** A user's tap on a list row (row listeners watch touches, not clicks; a row's child is found by screen place). */
    private static void tap(RecyclerView list, int position) {
        // The row must be laid out; a row scrolled off returns null and fails here with its
        // position.
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, row);
        int[] at = new int[2];
        int[] origin = new int[2];
        // The row's and the list's screen positions give where to touch and how to turn that into
        // list coordinates.
        row.getLocationOnScreen(at);
        list.getLocationOnScreen(origin);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN at time t and UP 50 ms later (ACTION_UP is 1), both 5 px inside the row's
            // top-left corner; the trailing 0 is the meta state.
            MotionEvent e = MotionEvent.obtain(t, t + (action == 1 ? 50 : 0), action, at[0] + 5, at[1] + 5, 0);
            // dispatchTouchEvent on the list reads the event relative to the list: a row at screen
            // (0, 300) in a list at (0, 200) is touched at (5, 105).
            e.offsetLocation(-origin[0], -origin[1]);
            list.dispatchTouchEvent(e);
        }
    }

    /** The shops' location filter: the city list asks the server for the next page it was told of, and lists both pages' cities. */
    @Test
    public void locationFilterLoadsTheNextCityPage() throws Exception {
        // The first page of cities names its next page, with pageno=2 and a datetime, in its page
        // object.
        TestData.write(data, "booking/get-shop-cities", "{\"status\": true, \"data\": [{\"id\": 1, \"text\": \"Harare\"}],"
                + " \"page\": {\"next\": \"cities?pageno=2&datetime=1765700000\"}}");
        // Delaying answers by 300 ms gives the test time to write the last page before the second
        // request is answered.
        server.delayAnswers(300);
        java.util.HashMap<Integer, String> tabs = new java.util.HashMap<>();
        tabs.put(0, RuntimeEnvironment.getApplication().getString(R.string.location));
        // Tab 0 of the filter is the location list; type "5" selects the shops' cities.
        Activity filter = host.open(new Intent(RuntimeEnvironment.getApplication(), com.norvirex.norvirex.filter.FilterActivity.class)
                .putExtra("filterMap", tabs).putExtra("type", "5"));
        // once the first page is asked for, the server's answer for the next one is its last page
        for (int i = 0; i < 40 && server.lastCall("booking/get-shop-cities") == null; i++) {
            host.idle(100);
        }
        // This page has no next link, so the list stops after it.
        TestData.write(data, "booking/get-shop-cities", "{\"status\": true, \"data\": [{\"id\": 2, \"text\": \"Bulawayo\"}], \"page\": {\"serverdatetime\": 1765700000}}");
        host.idle(2000);
        String query = String.valueOf(server.lastCall("booking/get-shop-cities").query);
        // The second request carries the page number and datetime from the first page's next link.
        assertTrue(query, query.contains("pageno=2") && query.contains("datetime=1765700000"));
        // Both pages' cities are listed: two rows.
        assertEquals(2, ((RecyclerView) filter.findViewById(R.id.recycleFilter)).getAdapter().getItemCount());
    }

    /** A half-booked slot's second team (RangeWiseSlotDetailsActivityKt's slot tap): the booking it sends to the preview names the slot's booking. */
    @Test
    public void halfBookedSlotKeepsItsBookingId() throws Exception {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // is_slot_book 3 with user_booking_id 44 describes a slot that already holds one team's
        // booking.
        Activity slot = host.open(new Intent(RuntimeEnvironment.getApplication(), com.norvirex.norvirex.booking.BookSlotActivityMainKt.class)
                .putExtra("extra_all_slot_data", gson.fromJson("{\"booking_app_ground_id\": 1, \"slot_config_id\": 3, \"slot_day_config_id\": 5,"
                        + " \"slot_date\": \"" + today() + "\"}", com.norvirex.norvirex.model.SlotPerDayData.class))
                .putExtra("extra_slot_data", gson.fromJson("{\"slot_day_price_config_id\": 9, \"slot_start_time\": \"14:00\", \"slot_price\": \"60\","
                        + " \"is_slot_book\": 3, \"user_booking_id\": 44}", com.norvirex.norvirex.model.SlotData.class))
                .putExtra("extra_ground_details", new com.norvirex.norvirex.model.BookGroundModel()));
        host.idle(500);
        // Page 1 of the screen's adapter is the second team's form.
        View form = ((com.norvirex.norvirex.booking.BookSlotActivityMainKt) slot).adapter.getItemAt(1).requireView();
        ((TextView) form.findViewById(R.id.edtNameOfTeam)).setText("Mbare Lions");
        ((TextView) form.findViewById(R.id.edtContactNumber)).setText("771234567");
        // Done starts the preview with the request as a JSON string extra.
        form.findViewById(R.id.btnDone).performClick();
        Intent preview = Shadows.shadowOf(slot).getNextStartedActivity();
        assertNotNull(preview);
        JsonObject sent = JsonParser.parseString(preview.getStringExtra("extra_request_data")).getAsJsonObject();
        // The request is tagged TEAMB and names the slot's existing booking, 44, as
        // slot_book_user_id.
        assertEquals("TEAMB", sent.get("tag").getAsString());
        assertEquals(44, sent.get("slot_book_user_id").getAsInt());
    }
}
