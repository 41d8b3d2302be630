/*
 * Drives the marketplace and looking-for screens under Robolectric against a local server whose
 * answers each test writes as files under a copied data folder, then asserts what the screens show
 * and which requests reached the server. Each test opens a screen through the shared ProgramHost,
 * acts as a user would (taps on rows and views, popup menus, dialog buttons, typed text), and
 * takes each newly started activity from host.next. Results between activities are handed back by
 * hand with receiveResult. Answers must be written before the action that requests them, because
 * the screens ask the server when they open or are tapped.
 */
package com.norvirex.norvirex;

import static com.norvirex.norvirex.TestData.fits;
import static com.norvirex.norvirex.TestData.explore;
import static com.norvirex.norvirex.TestData.list;
import static com.norvirex.norvirex.TestData.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvirex.norvirex.chat.ChatActivity;
import com.norvirex.norvirex.home.ExploreHomeActivityKt;
import com.norvirex.norvirex.lookingfor.LookingForBottomSheet;
import com.norvirex.norvirex.lookingfor.LookingForFragment;
import com.norvirex.norvirex.lookingfor.LookingForPostActivity;
import com.norvirex.norvirex.lookingfor.MyLookingForPostListActivityKt;
import com.norvirex.norvirex.lookingfor.RelevantLookingForPostListActivityKt;
import com.norvirex.norvirex.marketplace.ActivityChooseCategoryKt;
import com.norvirex.norvirex.marketplace.ActivityPostListKt;
import com.norvirex.norvirex.marketplace.ActivityWhatsInMarketKt;
import com.norvirex.norvirex.marketplace.MarketBrandDetailsActivityKt;
import com.norvirex.norvirex.marketplace.MarketMultiplePostActivityKt;
import com.norvirex.norvirex.marketplace.MarketPlaceFilterActivity;
import com.norvirex.norvirex.marketplace.MarketPlaceFilterFragment;
import com.norvirex.norvirex.marketplace.MarketPlaceFragmentKt;
import com.norvirex.norvirex.marketplace.MarketPlacePostDetailActivity;
import com.norvirex.norvirex.marketplace.SellerProfileActivityKt;
import com.norvirex.norvirex.marketplace.SellerProfileForBuyerActivityKt;
import com.norvirex.norvirex.marketplace.StoryMarketMediaActivityKt;
import com.norvirex.norvirex.marketplace.WeeklyReportActivityKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import stubs.host.ProgramHost;
import stubs.server.StandInServer;

/** The marketplace and looking-for posts, beyond what BookingTest drives. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {
    /**
     * A fresh folder for each test, so the answers one test writes never reach another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The test's own copy of the shared test data, which the server answers from. TestData.write
     * replaces an answer in it, and the tests rely on a later request seeing the new one.
     */
    File data;
    /**
     * Records the requests it receives. lastCall gives the newest one for a path, or null when
     * there is none, and calls lists them in order.
     */
    StandInServer server;
    /**
     * Opens activities, runs the main looper for a given number of milliseconds (idle) and hands
     * out the activity started next (next), giving null when none starts within the wait.
     */
    ProgramHost host = new ProgramHost();

    /**
     * The data is copied first because the server is started on that copy. Sign-in then stores the
     * test user, so the screens load as that user.
     */
    @Before
    public void startServer() throws Exception {
        data = TestData.copy(tmp.getRoot());
        server = TestData.server(data);
        TestData.signedIn(TestData.USER);
    }

    @After
    public void stopServer() throws Exception {
        // Stops the server started for this test.
        server.shutdown();
    }

    /** A fragment of the given class the activity (or one of its fragments) shows, or null. */
    private static <T> T fragment(Activity a, Class<T> type) {
        // Searches each fragment the activity's manager holds and, under each one, a single level
        // of its child fragments, returning the first instance of type. A fragment nested deeper
        // is not found, and the cast means the activity must be a FragmentActivity.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c)) {
                    return type.cast(c);
                }
            }
        }
        // Null lets callers assert that a fragment is present, as the bottom-sheet check does.
        return null;
    }

    /** A user's tap on a list row (row listeners watch touches, not clicks; a row's child is found by screen place). */
    private static void tap(RecyclerView list, int position) {
        // row may scroll the list first, so the screen places are read only after it returns.
        View row = row(list, position);
        int[] at = new int[2];
        int[] origin = new int[2];
        // The event aims 5 pixels in from the row's top-left corner and is then shifted into the
        // list's own coordinates, because the list expects coordinates relative to itself. For
        // example, a row at screen (0, 240) in a list at (0, 200) gets the event at (5, 45).
        row.getLocationOnScreen(at);
        list.getLocationOnScreen(origin);
        // Both events share one down time. ACTION_UP has the value 1, so only the up event is
        // stamped 50 ms later, and the pair reads as a quick tap.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t + (action == 1 ? 50 : 0), action, at[0] + 5, at[1] + 5, 0);
            e.offsetLocation(-origin[0], -origin[1]);
            // The list receives the events, not the row, so touch listeners that work through the
            // list and find the child under the point see a down followed by an up.
            list.dispatchTouchEvent(e);
        }
    }

    /** A list's row, scrolled to first when it is off screen (as the user would). */
    private static View row(RecyclerView list, int position) {
        // findViewByPosition gives null for a position that is not laid out, which is how an
        // off-screen row is detected.
        View row = list.getLayoutManager().findViewByPosition(position);
        if (row == null) {
            // Scrolling only requests a layout. Idling the main looper runs that layout, so the
            // row exists before the second lookup.
            list.scrollToPosition(position);
            ShadowLooper.idleMainLooper();
            row = list.getLayoutManager().findViewByPosition(position);
        }
        // Fails, naming the position, when even the scrolled list has no such row, for example a
        // position past the adapter's count.
        assertNotNull("row " + position, row);
        return row;
    }

    /** The chip at index of a category row (ActivityChooseCategoryKt), the row scrolled fully on screen. */
    private static View chip(RecyclerView list, int position, int index) {
        // Scrolls even when the row is already attached, so a row only partly on screen is brought
        // into view before its chip is taken.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        // The row must hold a chip container with that id. getChildAt gives null for an index past
        // its chips.
        return ((ViewGroup) row(list, position).findViewById(R.id.chipCloud)).getChildAt(index);
    }

    /** A category row's chips, 1 for each marked one. */
    private static String marks(RecyclerView list, int position) {
        // One digit per chip in child order, 1 when the chip is selected. A row of three chips
        // with the first two chosen reads "110".
        ViewGroup cloud = row(list, position).findViewById(R.id.chipCloud);
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < cloud.getChildCount(); i++) {
            marks.append(cloud.getChildAt(i).isSelected() ? 1 : 0);
        }
        return marks.toString();
    }

    /** Chooses the item of that title in the shown popup menu (the newest window holding a list). */
    private void choose(String title) {
        // WindowManagerGlobal is a hidden framework class, so it is loaded by name and its
        // singleton is fetched by reflection. Its mViews list holds the root view of each added
        // window, in the order the windows were added.
        Object windows = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                getClass().getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> roots = ReflectionHelpers.getField(windows, "mViews");
        // Walks from the newest window back, so a popup just opened is searched before older
        // windows. A window with no ListView is skipped, and a list without the title lets the
        // loop go on to older windows.
        for (int r = roots.size() - 1; r >= 0; r--) {
            ListView items = find(roots.get(r), ListView.class);
            if (items == null) {
                continue;
            }
            for (int i = 0; i < items.getAdapter().getCount(); i++) {
                // Items are compared by String.valueOf, so an item's toString must equal the shown
                // title exactly.
                if (title.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                    // performItemClick runs the list's item-click listener with a view freshly
                    // built by the adapter, as a tap on that row would. The following second of
                    // idling lets the chosen action's request and screen changes finish.
                    items.performItemClick(items.getAdapter().getView(i, null, items), i, items.getAdapter().getItemId(i));
                    host.idle(1000);
                    return;
                }
            }
        }
        // Reached when no window's list holds the title, for example when the menu never opened.
        throw new AssertionError("no menu item " + title);
    }

    /**
     * Depth-first search that returns root itself when it matches, otherwise the first match among
     * its children in child order. It gives null when no view in the tree is of that type.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }


    /** The newest shown dialog's view of that id. */
    private static View dialogView(int id) {
        // ShadowDialog keeps the most recently created dialog. Checking isShowing keeps a
        // dismissed dialog from being used, and findViewById can still give null when the dialog
        // has no view with that id.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog.findViewById(id);
    }

    // ---------------------------------------------------------------- looking-for posts

    private static final String TEAM_TYPE = "{\"type_id\": 1, \"type\": \"Looking for a team\", \"what_label_text\": \"Your role\","
            + " \"what_value_list\": [\"Batsman\", \"Bowler\"], \"where_label_text\": \"Where do you play\","
            + " \"comment_label_text\": \"More about you\", \"ball_type_label_text\": \"Ball type\"}";
    /**
     * A second type, so the type list has two rows. Its type_id 3 is also the type of the post
     * loaded for editing in the my-posts test. The team type above supplies the labels the form
     * shows, and its what label is also the empty-field error asserted later.
     */
    private static final String GROUND_TYPE = "{\"type_id\": 3, \"type\": \"Looking for a ground\", \"what_label_text\": \"Match type\","
            + " \"where_label_text\": \"City\", \"when_label_text\": \"When\"}";

    /**
     * Writes the two answers the looking-for tab asks for when it opens: the filter types, with
     * one type, and the feed. posts is one JSON object or several joined by commas.
     */
    private void lookingFeed(String posts) throws Exception {
        TestData.write(data, "looking/get-looking-for-filter-data", "{\"status\": true, \"data\": {\"type\": ["
                + "{\"type_id\": \"1\", \"type\": \"Looking for a team\", \"type_short_label\": \"Team\"}]}}");
        TestData.write(data, "looking/get-looking-for-feed", "{\"status\": true, \"data\": [" + posts + "]}");
    }

    /**
     * A new looking-for post (Explore, LOOKING: the post card): no type chosen and an empty first field are refused
     * with nothing sent; the post sends its type and fields; the server's relevant-posts offer opens those posts.
     */
    @Test
    public void lookingForNewPostRefusesEmptyFieldThenSends() throws Exception {
        // A single post, so the tab has a feed before the new-post card is tapped.
        lookingFeed("{\"_id\": \"a1\", \"user_id\": 51, \"user_name\": \"Kuda Moyo\", \"type\": \"team\", \"text\": \"Need an opener\"}");
        // Both types are offered, so the adapter count below is 2 and tap(types, 0) picks the team
        // type.
        TestData.write(data, "looking/get-looking-for-type-list", "{\"status\": true, \"data\": [" + TEAM_TYPE + ", " + GROUND_TYPE + "]}");
        // The answer carries the offer's message and button texts, and the city ids [5, 6]. These
        // ids later reach the relevant feed's query joined by a comma, with the comma encoded as
        // %2C.
        TestData.write(data, "looking/add-looking-for", "{\"status\": true, \"data\": {\"type\": \"team\", \"is_relevant\": 1,"
                + " \"city_id\": [5, 6], \"ground_id\": [], \"message\": \"2 teams near you need a batsman\","
                + " \"primary_button_text\": \"See them\", \"secondary_button_text\": \"Later\"}}");
        TestData.write(data, "looking/get-relevant-looking-for-feed", "{\"status\": true, \"data\": ["
                + "{\"_id\": \"r1\", \"user_id\": 61, \"user_name\": \"Harare Hawks\", \"type\": \"player\", \"text\": \"Batsman wanted for Sunday\", \"item_type\": 1},"
                + "{\"_id\": \"r2\", \"user_id\": 62, \"user_name\": \"Mbare Lions\", \"type\": \"player\", \"text\": \"Opener needed\", \"item_type\": 1}]}");
        Activity explore = explore(host, ExploreHomeActivityKt.ContentType.LOOKING);
        fits(explore);
        explore.findViewById(R.id.cardPost).performClick();
        // Waits up to 3 seconds for the activity the card starts.
        Activity post = host.next(3000);
        assertTrue("" + post, post instanceof LookingForPostActivity);
        host.idle(1500);
        // The message lists every call made, which shows what was asked when the type list was
        // not.
        assertNotNull(server.calls().toString(), server.lastCall("looking/get-looking-for-type-list"));
        RecyclerView types = post.findViewById(R.id.recycleLookingOptions);
        assertEquals(2, types.getAdapter().getItemCount());
        fits(post);

        // Done with no type chosen is refused with a toast before any field is checked.
        post.findViewById(R.id.btnDone).performClick();
        assertEquals(post.getString(R.string.what_are_you_looking_for), ShadowToast.getTextOfLatestToast());
        // The form sits in a scroll view. Scrolling it to the list's top puts the type rows on
        // screen, so the screen places that tap reads land on them.
        post.findViewById(R.id.nestedScrollView).scrollTo(0, types.getTop()); // the user scrolls the form down to the types
        host.idle(200);
        tap(types, 0);
        host.idle(500);
        // Choosing the team type relabels the first field with that type's what_label_text.
        TextInputLayout what = post.findViewById(R.id.ilWhat);
        assertEquals("Your role", String.valueOf(what.getHint()));
        // Done with that field still empty sets the label as the field's error and sends nothing,
        // so add-looking-for still has no call.
        post.findViewById(R.id.btnDone).performClick();
        host.idle(500);
        assertEquals("Your role", String.valueOf(what.getError()));
        assertEquals(null, server.lastCall("looking/add-looking-for"));

        ((TextView) post.findViewById(R.id.atWhat)).setText("Batsman");
        ((TextView) post.findViewById(R.id.atWhere)).setText("Harare, Bulawayo");
        ((android.widget.CheckBox) post.findViewById(R.id.cbLeather)).setChecked(true);
        // The where text "Harare, Bulawayo" must arrive split at the comma as a JSON array, the
        // checked leather box as ball type [2], and the chosen type as type_id 1.
        post.findViewById(R.id.btnDone).performClick();
        host.idle(1500);
        StandInServer.Call sent = server.lastCall("looking/add-looking-for");
        assertNotNull(server.calls().toString(), sent);
        JsonObject body = JsonParser.parseString(sent.body).getAsJsonObject();
        assertEquals(1, body.get("type_id").getAsInt());
        assertEquals("Batsman", body.get("what_selected_value").getAsString());
        assertEquals("[\"Harare\",\"Bulawayo\"]", body.get("where_selected_value").toString());
        assertEquals("[2]", body.get("ball_type_selected_value").toString());
        // The form finishes on success. Robolectric does not deliver its result to the opener, so
        // the next step passes it by hand.
        assertTrue(post.isFinishing());

        // receiveResult runs the explore screen's result handling with the form's start intent and
        // result intent. That handling is what shows the relevant-posts offer.
        Shadows.shadowOf(explore).receiveResult(post.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(post).getResultIntent());
        host.idle(500);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(ProgramHost.visibleTexts(offer.getWindow().getDecorView()).toString(),
                ProgramHost.visibleTexts(offer.getWindow().getDecorView()).contains("2 teams near you need a batsman"));
        fits(offer.getWindow().getDecorView());
        // The offer's positive button opens the relevant posts for the type and cities in the add
        // answer.
        offer.findViewById(R.id.btnPositive).performClick();
        Activity relevant = host.next(3000);
        assertTrue("" + relevant, relevant instanceof RelevantLookingForPostListActivityKt);
        host.idle(1500);
        String query = server.lastCall("looking/get-relevant-looking-for-feed").query;
        // The query carries the answer's type and its city ids, not the where text that was sent.
        assertTrue(query, query.contains("type=team") && query.contains("cityid=5%2C6"));
        // Both posts of the relevant feed answer are listed.
        assertEquals(2, list(relevant.getWindow().getDecorView()).getAdapter().getItemCount());
        assertTrue(texts(relevant).toString(), texts(relevant).contains("Opener needed"));
        fits(relevant);
    }

    /**
     * My looking-for posts (Explore, LOOKING: the add-post button): two posts listed; a row's menu removes that post on
     * the server and from the list; the other's edit loads it by id and sends the edit under its id.
     */
    @Test
    public void lookingForMyPostsRemoveAndEdit() throws Exception {
        lookingFeed("{\"_id\": \"a1\", \"user_id\": 51, \"user_name\": \"Kuda Moyo\", \"type\": \"team\", \"text\": \"Need an opener\"}");
        // Two own posts with m1 first, so the first row's menu acts on m1 and, once m1 is gone,
        // the first row is m2.
        TestData.write(data, "looking/get-my-looking-for-feed", "{\"status\": true, \"data\": ["
                + "{\"_id\": \"m1\", \"user_id\": 7, \"type\": \"team\", \"text\": \"Batsman looking for a team\", \"time_ago\": \"1d\"},"
                + "{\"_id\": \"m2\", \"user_id\": 7, \"type\": \"ground\", \"text\": \"Ground wanted on Saturday\", \"time_ago\": \"3d\"}]}");
        TestData.write(data, "looking/remove-looking-for", "{\"status\": true, \"data\": {}}");
        // The edit answer prefills the ground type's fields: T20 for what and a single where
        // value.
        TestData.write(data, "looking/get-edit-looking-for", "{\"status\": true, \"data\": {\"type_id\": 3, \"type\": \"Looking for a ground\","
                + " \"what_label_text\": \"Match type\", \"what_selected_value\": \"T20\", \"where_label_text\": \"City\","
                + " \"where_selected_value\": [\"Harare\"]}}");
        TestData.write(data, "looking/edit-looking-for", "{\"status\": true, \"data\": {}}");
        Activity explore = explore(host, ExploreHomeActivityKt.ContentType.LOOKING);
        fits(explore);
        // The add-post button opens the user's own posts, not the form.
        explore.findViewById(R.id.btnAddPost).performClick();
        Activity mine = host.next(3000);
        assertTrue("" + mine, mine instanceof MyLookingForPostListActivityKt);
        host.idle(1500);
        RecyclerView rows = list(mine.getWindow().getDecorView());
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(mine).toString(), texts(mine).contains("Ground wanted on Saturday"));
        fits(mine);

        // host.tap taps a view inside a row, here the menu icon, which opens a popup menu that
        // choose then searches.
        host.tap(rows, row(rows, 0).findViewById(R.id.imgMenu));
        choose(mine.getString(R.string.remove));
        // The remove request carries the post id in its path, and the adapter drops to one row.
        assertNotNull(server.calls().toString(), server.lastCall("looking/remove-looking-for/m1"));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(texts(mine).toString(), !texts(mine).contains("Batsman looking for a team"));

        host.tap(rows, row(rows, 0).findViewById(R.id.imgMenu));
        // The remaining row is now m2, so edit loads that post by its id.
        choose(mine.getString(R.string.edit_post));
        Activity edit = host.next(3000);
        assertTrue("" + edit, edit instanceof LookingForPostActivity);
        host.idle(1500);
        assertNotNull(server.calls().toString(), server.lastCall("looking/get-edit-looking-for/m2"));
        fits(edit);
        // The form shows the loaded what value before it is changed.
        assertEquals("T20", ((TextView) edit.findViewById(R.id.atWhat)).getText().toString());
        ((TextView) edit.findViewById(R.id.atWhat)).setText("T10");
        edit.findViewById(R.id.btnDone).performClick();
        host.idle(1500);
        // The edit carries the post id in its body, the loaded type 3, the changed what value and
        // the unchanged where list.
        JsonObject body = JsonParser.parseString(server.lastCall("looking/edit-looking-for").body).getAsJsonObject();
        assertEquals("m2", body.get("id").getAsString());
        assertEquals(3, body.get("type_id").getAsInt());
        assertEquals("T10", body.get("what_selected_value").getAsString());
        assertEquals("[\"Harare\"]", body.get("where_selected_value").toString());
    }

    /**
     * Another user's post with more to say (Explore, LOOKING: a row's tap) opens the post's sheet; its contact asks
     * the user to agree to the notes first, then opens a chat with that user. The user's own post opens the posts
     * relevant to it, which tells when there are none.
     */
    @Test
    public void lookingForPostSheetContactsAndOwnPostShowsRelevant() throws Exception {
        // The first post belongs to user 51 and carries a comment, a contact method and a contact
        // message. The second has user_id 7, plus city and ground ids that the relevant feed's
        // query must carry.
        lookingFeed("{\"_id\": \"a1\", \"user_id\": 51, \"user_name\": \"Kuda Moyo\", \"type\": \"team\", \"text\": \"Need an opener\","
                + " \"comment\": \"We play leather ball on Saturdays\", \"how_to_contact\": \"NORVIREX DM\", \"contact_message_text\": \"Hi Kuda\"},"
                + "{\"_id\": \"a2\", \"user_id\": 7, \"user_name\": \"Tendai\", \"type\": \"player\", \"text\": \"I keep wicket\", \"city_id\": [5],"
                + " \"ground_id\": [8]}");
        // An empty relevant feed, so the relevant list shows its blank-state message.
        TestData.write(data, "looking/get-relevant-looking-for-feed", "{\"status\": true, \"data\": []}");
        Activity explore = explore(host, ExploreHomeActivityKt.ContentType.LOOKING);
        fits(explore);
        // The tab's fragment holds the feed list and is reached through the fragment helper, since
        // the explore screen hosts it.
        LookingForFragment looking = fragment(explore, LookingForFragment.class);
        RecyclerView rows = looking.requireView().findViewById(R.id.rvDashboard);
        assertEquals(2, rows.getAdapter().getItemCount());

        host.tap(rows, row(rows, 0).findViewById(R.id.tvMsg)); // the post's text (its photo opens the poster's profile)
        host.idle(1000);
        // The sheet is a fragment of the explore screen, so the same helper finds it once the tap
        // has been idled.
        LookingForBottomSheet sheet = fragment(explore, LookingForBottomSheet.class);
        assertNotNull(sheet);
        fits(sheet.getDialog().getWindow().getDecorView());
        // Contact first shows a notes dialog. No activity starts until the notes are agreed to,
        // which host.next(300) giving null confirms.
        sheet.getDialog().findViewById(R.id.btnContact).performClick();
        host.idle(500);
        assertEquals(null, host.next(300));
        // android.R.id.button1 is the positive button of a standard alert dialog.
        View agree = ShadowDialog.getLatestDialog().findViewById(android.R.id.button1);
        assertNotNull(agree);
        fits(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        agree.performClick();
        // The chat targets the poster's user id 51 and opens with the post's contact_message_text.
        Activity chat = host.next(3000);
        assertTrue("" + chat, chat instanceof ChatActivity);
        assertEquals(51, chat.getIntent().getIntExtra("playerId", -1));
        assertEquals("Hi Kuda", chat.getIntent().getStringExtra("extra_message"));

        // The user's own post opens the relevant list instead of the sheet.
        host.tap(rows, row(rows, 1).findViewById(R.id.tvMsg));
        Activity relevant = host.next(3000);
        assertTrue("" + relevant, relevant instanceof RelevantLookingForPostListActivityKt);
        host.idle(1500);
        String query = server.lastCall("looking/get-relevant-looking-for-feed").query;
        // The type, city and ground come from the tapped post's fields: type player, city_id [5]
        // and ground_id [8].
        assertTrue(query, query.contains("type=player") && query.contains("cityid=5") && query.contains("groundid=8"));
        assertTrue(texts(relevant).toString(), texts(relevant).contains(relevant.getString(R.string.relevant_blank_stat_msg)));
        fits(relevant);
    }

    // ---------------------------------------------------------------- marketplace

    private static String marketPost(int id, String title, String price) {
        // One marketplace feed item with item_type 2, the same number as both id and
        // market_place_id, seller id 12 and is_available 1. Title and price are pasted in as they
        // are, so they must hold no quotes.
        return "{\"id\": " + id + ", \"item_type\": 2, \"market_place_id\": " + id + ", \"market_place_data\": {\"market_place_id\": " + id
                + ", \"title\": \"" + title + "\", \"price\": \"" + price + "\", \"currency_symbol\": \"$\", \"seller_name\": \"Farai\", \"seller_id\": 12, \"is_available\": 1}}";
    }

    /** The marketplace (Explore, MARKET) with two posts of the user's city. */
    private Activity market() throws Exception {
        // The feed answer is written before Explore opens, since the market asks for its feed when
        // shown. The assert then checks that this request reached the server.
        TestData.write(data, "marketplace/get-market-feeds", "{\"status\": true, \"data\": ["
                + marketPost(61, "Kookaburra bat, hardly used", "120") + ", " + marketPost(62, "Batting pads", "40") + "]}");
        Activity hub = explore(host, ExploreHomeActivityKt.ContentType.MARKET);
        fits(hub);
        assertNotNull(server.calls().toString(), server.lastCall("marketplace/get-market-feeds"));
        return hub;
    }

    /** The market screen's own view of that id (its rows hold views of the same ids; its header comes before them). */
    private static View own(MarketPlaceFragmentKt market, int id) {
        // findViewById searches the tree depth-first, and the header comes before the rows, so the
        // first match should be the header's own view. Walking up the parents fails if the match
        // sits inside a list row instead.
        View own = market.requireView().findViewById(id);
        assertNotNull("no view " + id, own);
        for (android.view.ViewParent p = own.getParent(); p != null; p = p.getParent()) {
            assertTrue("a row's view " + id, !(p instanceof RecyclerView));
        }
        return own;
    }

    /**
     * The market tab's fragment, or null when the hub shows none.
     */
    private static MarketPlaceFragmentKt marketOf(Activity hub) {
        return fragment(hub, MarketPlaceFragmentKt.class);
    }

    /** The filter tab of that key in the marketplace filter screen. */
    private static RecyclerView filterTab(Activity filter, String key) {
        // Each filter tab is a MarketPlaceFilterFragment carrying a filterKey argument, and the
        // first one whose key matches gives its list. requireArguments throws for a fragment with
        // no arguments.
        for (Fragment f : ((FragmentActivity) filter).getSupportFragmentManager().getFragments()) {
            if (f instanceof MarketPlaceFilterFragment && key.equals(f.requireArguments().getString("filterKey"))) {
                return f.requireView().findViewById(R.id.recycleFilter);
            }
        }
        throw new AssertionError("no tab " + key);
    }

    /**
     * Filter the marketplace (its "location in the square"): a failed filter list tells the server's word and opens
     * nothing; the filter screen shows the cities and the categories' services and products; a chosen city and
     * product ask the posts again by them, and the bar names the city.
     */
    @Test
    public void marketplaceFiltersByCityAndProduct() throws Exception {
        // A failed filter answer: status false, with an error message the market must show as it
        // is.
        TestData.write(data, "marketplace/get-market-place-filter",
                "{\"status\": false, \"error\": {\"code\": 400, \"message\": \"Filters are not ready\"}}");
        Activity hub = market();
        MarketPlaceFragmentKt market = marketOf(hub);
        // The location bar asks for the filters first and opens the filter screen only once they
        // load.
        own(market, R.id.tvChangeLocation).performClick();
        host.idle(1500);
        assertNotNull(server.calls().toString(), server.lastCall("marketplace/get-market-place-filter"));
        assertTrue(texts(hub).toString(), texts(hub).contains("Filters are not ready"));
        // No activity starts within 300 ms of the failure.
        assertEquals(null, host.next(300));

        // Two cities and two categories. Category 1, with one sub category, fills the service tab,
        // and category 2, with two sub categories, fills the product tab, as the tab counts below
        // show.
        TestData.write(data, "marketplace/get-market-place-filter", "{\"status\": true, \"data\": {\"cities\": ["
                + "{\"city_id\": 905, \"city_name\": \"Kwekwe\"}, {\"city_id\": 906, \"city_name\": \"Gweru\"}],"
                + " \"category_data\": [{\"category_id\": 1, \"sub_category_data\": [{\"sub_category_master_id\": 11, \"sub_category_name\": \"Coaching\"}]},"
                + " {\"category_id\": 2, \"sub_category_data\": [{\"sub_category_master_id\": 21, \"sub_category_name\": \"Bats\"},"
                + " {\"sub_category_master_id\": 22, \"sub_category_name\": \"Pads\"}]}]}}");
        own(market, R.id.tvChangeLocation).performClick();
        Activity filter = host.next(3000);
        assertTrue("" + filter, filter instanceof MarketPlaceFilterActivity);
        host.idle(1000);
        RecyclerView cities = filterTab(filter, MarketPlaceFilterActivity.KEY_LOCATION);
        assertEquals(2, cities.getAdapter().getItemCount());
        assertEquals(1, filterTab(filter, MarketPlaceFilterActivity.KEY_SERVICE).getAdapter().getItemCount());
        RecyclerView products = filterTab(filter, MarketPlaceFilterActivity.KEY_PRODUCT);
        assertEquals(2, products.getAdapter().getItemCount());
        fits(filter);
        // Index 1 picks city 906 and sub category 22, the values the next feed query must carry.
        tap(cities, 1);
        tap(products, 1);
        // Applying finishes the filter screen, and its result is then passed to the hub by hand.
        filter.findViewById(R.id.btnApplyFilter).performClick();
        assertTrue(filter.isFinishing());
        Shadows.shadowOf(hub).receiveResult(filter.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(filter).getResultIntent());
        host.idle(1500);
        String query = server.lastCall("marketplace/get-market-feeds").query;
        assertTrue(query, query.contains("cityId=906") && query.contains("subCategoryId=22"));
        // With one city and one product chosen, the bar names the chosen city followed by "+ 1
        // more".
        assertEquals("Gweru + 1 more", ((TextView) own(market, R.id.tvChangeLocation)).getText().toString());
        fits(hub);

        // a filtered load the market fails to read (an answer with the server's paging, in Explore) must not block the
        // next one: the user's swipe-down then loads the posts
        TestData.write(data, "marketplace/get-market-feeds", "{\"status\": true, \"data\": [" + marketPost(63, "Gweru helmet", "30") + "],"
                + " \"page\": {\"next\": \"http://localhost:18080/marketplace/get-market-feeds?pageno=2&datetime=1765700000\", \"serverdatetime\": 1765700000}}");
        // Reopening the filter and applying it asks for the feed again, which is now answered with
        // a page block the market fails to read.
        own(market, R.id.tvChangeLocation).performClick();
        Activity again = host.next(3000);
        host.idle(1000);
        again.findViewById(R.id.btnApplyFilter).performClick();
        Shadows.shadowOf(hub).receiveResult(again.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(again).getResultIntent());
        host.idle(1500);
        // The same post without the page block, so the refresh that follows reads it as a plain
        // list.
        TestData.write(data, "marketplace/get-market-feeds", "{\"status\": true, \"data\": [" + marketPost(63, "Gweru helmet", "30") + "]}");
        // onRefresh is what the swipe-down calls. The helmet post appearing shows the refresh
        // loaded despite the earlier unread answer.
        market.onRefresh();
        host.idle(1500);
        assertTrue(texts(hub).toString(), texts(hub).contains("Gweru helmet"));
        fits(hub);
    }

    /** The weekly report's month filter takes one month: a second month tapped replaces the first, and that month is asked. */
    @Test
    public void weeklyReportFilterTakesOneMonth() throws Exception {
        // Two months: month 12 at index 0 and month 11 at index 1.
        TestData.write(data, "marketplace/get-weekly-report-filter-data", "{\"status\": true, \"data\": ["
                + "{\"month\": 12, \"year\": 2026, \"text\": \"December 2026\"}, {\"month\": 11, \"year\": 2026, \"text\": \"November 2026\"}]}");
        // The report fails at first, so the screen shows its empty view, whose action button opens
        // the filter.
        TestData.write(data, "marketplace/get-marketplace-post-weekly-report",
                "{\"status\": false, \"error\": {\"code\": 404, \"message\": \"No report for this month yet\"}}");
        Activity weekly = host.open(new Intent(RuntimeEnvironment.getApplication(), WeeklyReportActivityKt.class));
        host.idle(2000);
        // The action button lives inside the empty view, so it is looked up there.
        weekly.findViewById(R.id.viewEmpty).findViewById(R.id.btnAction).performClick();
        Activity filter = host.next(3000);
        host.idle(1000);
        RecyclerView months = filterTab(filter, MarketPlaceFilterActivity.KEY_WEEKLY_REPORT);
        // Tapping index 1 and then index 0 leaves only index 0 chosen, so the request asks for
        // month 12, not 11.
        tap(months, 1);
        tap(months, 0);
        filter.findViewById(R.id.btnApplyFilter).performClick();
        Shadows.shadowOf(weekly).receiveResult(filter.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(filter).getResultIntent());
        host.idle(1500);
        // The report request carries the month in its JSON body.
        JsonObject asked = JsonParser.parseString(server.lastCall("marketplace/get-marketplace-post-weekly-report").body).getAsJsonObject();
        assertEquals(12, asked.get("month").getAsInt());
    }

    /** The signed-in user as a seller (the user the app stores after sign-in, with its seller id). */
    private static void asSeller() {
        // Adds seller_id 9 to the stored test user, so the seller screens ask for profile and ads
        // by that id.
        JsonObject user = JsonParser.parseString(TestData.USER).getAsJsonObject();
        user.addProperty("seller_id", 9);
        NorviRex.getInstance().saveCurrentUser(user);
    }

    /**
     * A post as the seller's lists hold it: active, available and not a draft.
     */
    private static String ownPost(int id, String title) {
        return "{\"market_place_id\": " + id + ", \"title\": \"" + title + "\", \"is_active\": 1, \"is_available\": 1, \"is_draft\": 0}";
    }

    /**
     * A profile answer for seller 9 that lists the given posts as its my_post array.
     */
    private void sellerProfile(String posts) throws Exception {
        TestData.write(data, "marketplace/get-marketplace-seller-profile", "{\"status\": true, \"data\": {\"name\": \"Tendai Sports\","
                + " \"seller_id\": 9, \"city_name\": \"Harare\", \"created_date\": \"2025-03-01T10:00:00\", \"my_post\": [" + posts + "]}}");
    }

    /**
     * The seller's own profile (the market's "you" card): a failed load tells the server's word; the profile lists the
     * seller's posts; an own post's details offer "mark as sold", which asks first and sends that post as sold; its
     * delete then removes it, and the profile loads again.
     */
    @Test
    public void marketplaceOwnProfileMarksPostSoldThenDeletes() throws Exception {
        // The user must be a seller before the market opens.
        asSeller();
        // The profile fails at first. Its message may show on the screen or as a toast, and the
        // assert below accepts either.
        TestData.write(data, "marketplace/get-marketplace-seller-profile",
                "{\"status\": false, \"error\": {\"code\": 400, \"message\": \"Seller profile is resting\"}}");
        Activity hub = market();
        own(marketOf(hub), R.id.cardYou).performClick();
        Activity failed = host.next(3000);
        assertTrue("" + failed, failed instanceof SellerProfileActivityKt);
        host.idle(1500);
        // The profile request carries seller id 9 in its path.
        assertNotNull(server.calls().toString(), server.lastCall("marketplace/get-marketplace-seller-profile/9"));
        assertTrue(texts(failed).toString() + ShadowToast.getTextOfLatestToast(), texts(failed).contains("Seller profile is resting")
                || "Seller profile is resting".equals(ShadowToast.getTextOfLatestToast()));
        fits(failed);

        // Two own posts, so tap(posts, 1) later opens the second one, post 72.
        sellerProfile(ownPost(71, "Kookaburra bat") + ", " + ownPost(72, "Helmet"));
        own(marketOf(hub), R.id.cardYou).performClick();
        Activity profile = host.next(3000);
        host.idle(1500);
        RecyclerView posts = profile.findViewById(R.id.rvMyPost);
        assertEquals(2, posts.getAdapter().getItemCount());
        assertTrue(texts(profile).toString(), texts(profile).contains("Helmet") && texts(profile).contains("Tendai Sports"));
        fits(profile);

        // Details for post 72 as its own seller sees them: available and active, so the positive
        // button offers mark as sold.
        TestData.write(data, "marketplace/get-marketplace-detail-data", "{\"status\": true, \"data\": {\"cities\": [{\"pkCityId\": 5, \"cityName\": \"Harare\"}], \"market_place_data\":"
                + " {\"market_place_id\": 72, \"title\": \"Helmet\", \"price\": \"30\", \"currency_symbol\": \"$\", \"description\": \"Size M\","
                + " \"posted_date\": \"2026-12-10T09:00:00\", \"is_available\": 1, \"is_active\": 1, \"is_publish\": 1, \"contact_type\": \"CALL_ME\"},"
                + " \"seller_or_job_user_info\": {\"seller_or_job_user_id\": 9, \"user_id\": 7, \"name\": \"Tendai Sports\"}}}");
        TestData.write(data, "marketplace/mark-post-as-sold", "{\"status\": true, \"data\": {\"message\": \"Marked as sold\"}}");
        TestData.write(data, "marketplace/remove-market-place-data", "{\"status\": true, \"data\": {}}");
        tap(posts, 1);
        Activity detail = host.next(3000);
        assertTrue("" + detail, detail instanceof MarketPlacePostDetailActivity);
        host.idle(2000);
        assertNotNull(server.calls().toString(), server.lastCall("marketplace/get-marketplace-detail-data/72"));
        TextView positive = detail.findViewById(R.id.btnPositive);
        assertEquals(detail.getString(R.string.btn_mark_as_sold), positive.getText().toString());
        fits(detail);
        // Mark as sold asks first, and nothing is sent until the dialog's action button is
        // pressed.
        positive.performClick();
        host.idle(300);
        assertEquals(null, server.lastCall("marketplace/mark-post-as-sold"));
        fits(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        dialogView(R.id.btnAction).performClick();
        host.idle(1500);
        // The sold request names the post and sends is_sold 1. After it, the positive button
        // offers to copy the post.
        JsonObject sold = JsonParser.parseString(server.lastCall("marketplace/mark-post-as-sold").body).getAsJsonObject();
        assertEquals(72, sold.get("market_place_id").getAsInt());
        assertEquals(1, sold.get("is_sold").getAsInt());
        assertEquals(detail.getString(R.string.copy_post), positive.getText().toString());

        // The number of requests so far, so that only the calls made after the delete are searched
        // for the profile reload.
        int asked = server.calls().size();
        // The negative button deletes, again behind a dialog. The delete is an HTTP DELETE with
        // the post id in the path.
        detail.findViewById(R.id.btnNegative).performClick();
        host.idle(300);
        fits(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        dialogView(R.id.btnAction).performClick();
        host.idle(1500);
        StandInServer.Call removed = server.lastCall("marketplace/remove-market-place-data/72");
        assertNotNull(server.calls().toString(), removed);
        assertEquals("DELETE", removed.method);
        assertTrue(detail.isFinishing());
        // Passing the detail screen's result code back with no intent makes the profile load
        // itself again.
        Shadows.shadowOf(profile).receiveResult(detail.getIntent(), Shadows.shadowOf(detail).getResultCode(), null);
        host.idle(1500);
        // The reload shows up as a profile request for seller 9 among the later calls.
        assertTrue(server.calls().subList(asked, server.calls().size()).toString(), server.calls().subList(asked, server.calls().size())
                .stream().anyMatch(c -> c.path.equals("marketplace/get-marketplace-seller-profile/9")));
    }

    /**
     * All the seller's ads (the own profile's "see all", shown with three posts): the ads are asked by seller id and
     * listed; an ad's menu deletes it after asking, and it leaves the list.
     */
    @Test
    public void marketplaceSellerAdsListDeletesAnAd() throws Exception {
        asSeller();
        // Three posts in the profile so its see-all link is shown, while the full ads answer holds
        // four.
        sellerProfile(ownPost(71, "Kookaburra bat") + ", " + ownPost(72, "Helmet") + ", " + ownPost(73, "Gloves"));
        TestData.write(data, "marketplace/get-marketplace-whole-data", "{\"status\": true, \"data\": ["
                + ownPost(71, "Kookaburra bat") + ", " + ownPost(72, "Helmet") + ", " + ownPost(73, "Gloves") + ", " + ownPost(74, "Stumps") + "]}");
        TestData.write(data, "marketplace/remove-market-place-data", "{\"status\": true, \"data\": {\"message\": \"Ad deleted\"}}");
        Activity hub = market();
        own(marketOf(hub), R.id.cardYou).performClick();
        Activity profile = host.next(3000);
        assertTrue("" + profile, profile instanceof SellerProfileActivityKt);
        host.idle(1500);
        View seeAll = profile.findViewById(R.id.tvMyPostSeeAll);
        // isShown holds only when the link and all its ancestors are visible and attached.
        assertTrue(seeAll.isShown());
        fits(profile);
        seeAll.performClick();
        Activity ads = host.next(3000);
        assertTrue("" + ads, ads instanceof ActivityPostListKt);
        host.idle(1500);
        // All the ads are asked for with seller id 9 in the path.
        assertNotNull(server.calls().toString(), server.lastCall("marketplace/get-marketplace-whole-data/9"));
        RecyclerView rows = list(ads.getWindow().getDecorView());
        assertEquals(4, rows.getAdapter().getItemCount());
        fits(ads);

        // Row 1 is post 72, the one the delete must name.
        host.tap(rows, row(rows, 1).findViewById(R.id.imgMenu));
        // choose matches the menu text as it is shown.
        choose("Delete");
        // No delete request is sent until the dialog is confirmed.
        assertEquals(null, server.lastCall("marketplace/remove-market-place-data"));
        fits(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        dialogView(R.id.btnAction).performClick();
        host.idle(1500);
        assertEquals("DELETE", server.lastCall("marketplace/remove-market-place-data/72").method);
        // The list drops from four rows to three, and the deleted post's title is gone.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(texts(ads).toString(), !texts(ads).contains("Helmet"));
    }

    /**
     * A featured shop (the marketplace's featured-shops card, first row): the tapped shop's details and its posts only
     * (asked by its id); "view details" pages through the shop's posts at the tapped one. A shop with no posts tells
     * the server's word.
     */
    @Test
    public void marketplaceFeaturedShopShowsItsPosts() throws Exception {
        // Two featured shops with ids 4 and 5. The feed then holds the shops row followed by the
        // two posts.
        TestData.write(data, "marketplace/get-marketplace-brand-data", "{\"status\": true, \"data\": {\"data\": ["
                + "{\"marketplace_brand_id\": 4, \"marketplace_brand_name\": \"Gray Nicolls Harare\"},"
                + " {\"marketplace_brand_id\": 5, \"marketplace_brand_name\": \"Bulawayo Cricket Store\"}]}}");
        // The detail answer for shop 5, the one tapped first.
        TestData.write(data, "marketplace/get-marketplace-brand-detail-info", "{\"status\": true, \"data\": {\"marketplace_brand_id\": 5,"
                + " \"marketplace_brand_name\": \"Bulawayo Cricket Store\", \"marketplace_brand_description\": \"Kit for every club\"}}");
        Activity hub = market();
        RecyclerView feed = list(marketOf(hub).requireView());
        // Three rows: the featured-shops row first, then the two posts.
        assertEquals(3, feed.getAdapter().getItemCount());
        RecyclerView shops = row(feed, 0).findViewById(R.id.recyclerViewBrands);
        assertEquals(2, shops.getAdapter().getItemCount());

        // The feed answer is rewritten before the tap because the shop screen asks for the feed
        // filtered by its shop id.
        TestData.write(data, "marketplace/get-market-feeds", "{\"status\": true, \"data\": ["
                + marketPost(81, "Store bat", "200") + ", " + marketPost(82, "Store gloves", "25") + "]}");
        // Index 1 is shop 5.
        tap(shops, 1);
        Activity shop = host.next(3000);
        assertTrue("" + shop, shop instanceof MarketBrandDetailsActivityKt);
        host.idle(2000);
        assertNotNull(server.calls().toString(), server.lastCall("marketplace/get-marketplace-brand-detail-info/5"));
        String query = server.lastCall("marketplace/get-market-feeds").query;
        assertTrue(query, query.contains("marketBrandId=5"));
        assertTrue(texts(shop).toString(), texts(shop).contains("Kit for every club") && texts(shop).contains("Store bat"));
        fits(shop);
        RecyclerView posts = shop.findViewById(R.id.recyclerView);
        assertEquals(2, posts.getAdapter().getItemCount());
        // View details on the second post opens the pager with both post ids and position 1.
        host.tap(posts, row(posts, 1).findViewById(R.id.layViewDetails));
        Activity details = host.next(3000);
        assertTrue("" + details, details instanceof MarketMultiplePostActivityKt);
        assertEquals("[81, 82]", String.valueOf(details.getIntent().getSerializableExtra("market_place_ids")));
        assertEquals(1, details.getIntent().getIntExtra("position", -1));

        // A failed feed answer for the next shop.
        TestData.write(data, "marketplace/get-market-feeds", "{\"status\": false, \"error\": {\"code\": 404, \"message\": \"No posts from this shop yet\"}}");
        // Index 0 is shop 4, whose feed query carries marketBrandId=4.
        tap(shops, 0);
        Activity empty = host.next(3000);
        host.idle(2000);
        assertTrue(server.lastCall("marketplace/get-market-feeds").query.contains("marketBrandId=4"));
        assertTrue(texts(empty).toString(), texts(empty).contains("No posts from this shop yet"));
        fits(empty);
    }

    /**
     * What is the marketplace (the market's info card): a failed load tells the server's word; the language switch asks
     * the page in Hindi and shows its plans; a chosen plan's continue (a seller who has not paid) opens the categories
     * of that plan for a new post.
     */
    @Test
    public void marketplaceIntroShowsPlansAndContinuesWithChosenPlan() throws Exception {
        // The plans fail at first, and the intro shows the server's message as a toast.
        TestData.write(data, "marketplace/get-plan-detail", "{\"status\": false, \"error\": {\"code\": 400, \"message\": \"Plans are resting\"}}");
        Activity hub = market();
        own(marketOf(hub), R.id.cardWhatIsMarketPlace).performClick();
        Activity intro = host.next(3000);
        assertTrue("" + intro, intro instanceof ActivityWhatsInMarketKt);
        host.idle(1500);
        // The first request asks for the page in English.
        assertTrue(server.lastCall("marketplace/get-plan-detail").query.contains("language=en"));
        assertEquals("Plans are resting", String.valueOf(ShadowToast.getTextOfLatestToast()));
        fits(intro);

        TestData.write(data, "marketplace/get-plan-detail", "{\"status\": true, \"data\": {\"screen_header\": \"Bazaar\","
                + " \"plan_card_title\": \"Choose a plan\", \"plan_card_button_text\": \"Continue\", \"post_ad_button_text\": \"Post an ad\","
                + " \"help_button_text\": \"Ask us\", \"footer_button_text\": \"Start selling\", \"post_ad_cards\": [\"Sell fast\", \"Reach clubs\"],"
                + " \"plan_card_data\": [{\"plan_id\": 1, \"plan_name\": \"Basic\", \"plan_note\": \"One city\", \"save_text\": \"\", \"currency\": \"$\", \"plan_price\": \"10\"},"
                + " {\"plan_id\": 2, \"plan_name\": \"Premium\", \"plan_note\": \"Five cities\", \"save_text\": \"Save 20%\", \"currency\": \"$\", \"plan_price\": \"25\"}]}}");
        // These answers are written before continue is pressed, so the checks it makes before
        // opening the categories find them.
        TestData.write(data, "marketplace/check-marketplace-country-enable", "{\"status\": true, \"data\": {}}");
        TestData.write(data, "marketplace/check-seller-payment-flow", "{\"status\": true, \"data\": {\"is_payment_flag\": true}}");
        // clickMenuItem runs the options menu's language item, which asks for the page again with
        // the other language code.
        Shadows.shadowOf(intro).clickMenuItem(R.id.action_lang);
        host.idle(1500);
        assertTrue(server.lastCall("marketplace/get-plan-detail").query.contains("language=hn"));
        // "$10" is the first plan's currency and price shown together.
        assertTrue(texts(intro).toString(), texts(intro).contains("Bazaar") && texts(intro).contains("$10"));
        RecyclerView plans = intro.findViewById(R.id.rvPostPlans);
        assertEquals(2, plans.getAdapter().getItemCount());
        assertTrue(texts(intro).toString(), texts(intro).contains("Sell fast"));
        fits(intro);

        // Index 1 is plan 2.
        tap(plans, 1);
        intro.findViewById(R.id.btnContinue).performClick();
        Activity categories = host.next(3000);
        assertTrue("" + categories, categories instanceof ActivityChooseCategoryKt);
        assertEquals(2, categories.getIntent().getIntExtra("extra_plan_id", -1));
        // The default 0 passed to getIntExtra means the asserted -1 was put in the intent by the
        // intro itself.
        assertEquals(-1, categories.getIntent().getIntExtra("market_place_id", 0));
    }

    /**
     * Posting an ad (the market's Post card, no plan to pay): the post step loads the categories (its chips marked as
     * held, across a switch of category) and takes the title, price, description and city; its preview publishes after
     * asking, the ad reaches the server with what was entered, and the market, told the ad was posted, shows it.
     */
    @Test
    public void marketplacePostCardPublishesAnAd() throws Exception {
        // A city row in the app's local store with id 10, so the typed city resolves to city_ids
        // 10 in the sent ad.
        android.content.ContentValues harare = new android.content.ContentValues();
        harare.put("pk_cityID", 10);
        harare.put("fk_countryID", 2);
        harare.put("cityName", "Harare");
        harare.put("isActive", 1);
        NorviRex.localStore.bulkInsert("tbl_CityMaster", new android.content.ContentValues[] {harare});
        // No payment flag, so the Post card goes straight to the form.
        TestData.write(data, "marketplace/check-marketplace-country-enable", "{\"status\": true, \"data\": {\"is_payment_flag\": false}}");
        // A limit of two sub categories. Bats has three chips (41, 42, 43) and Helmets has one
        // (51), and the tests address these as rows 1 and 2 of the category list.
        TestData.write(data, "marketplace/get-marketplace-form-data", "{\"status\": true, \"data\": {\"category_limit\": 2, \"category_data\": ["
                + "{\"category_master_id\": 1, \"category_name\": \"Bats\", \"sub_category_data\": [{\"sub_category_master_id\": 41, \"sub_category_name\": \"English willow\"},"
                + " {\"sub_category_master_id\": 42, \"sub_category_name\": \"Kashmir willow\"}, {\"sub_category_master_id\": 43, \"sub_category_name\": \"Junior bat\"}]},"
                + " {\"category_master_id\": 2, \"category_name\": \"Helmets\", \"sub_category_data\": [{\"sub_category_master_id\": 51, \"sub_category_name\": \"Helmet\"}]}]}}");
        TestData.write(data, "marketplace/add-market-place", "{\"status\": true, \"data\": {\"market_place_id\": 81, \"seller_id\": 9}}");
        TestData.write(data, "marketplace/check-seller-payment-flow", "{\"status\": true, \"data\": {\"is_payment_flag\": false, \"is_active_flag\": false}}");
        Activity hub = market();
        own(marketOf(hub), R.id.cardPost).performClick();
        Activity form = host.next(3000);
        assertTrue("" + form, form instanceof ActivityChooseCategoryKt);
        host.idle(1500);
        ((TextView) form.findViewById(R.id.edtTitle)).setText("Gray-Nicolls bat");
        ((TextView) form.findViewById(R.id.edtPrice)).setText("95");
        ((TextView) form.findViewById(R.id.edtDescription)).setText("Barely used");
        ((TextView) form.findViewById(R.id.atCity)).setText("Harare");
        RecyclerView categories = form.findViewById(R.id.rvCategory);
        // two bats (the limit), a helmet, then back to bats: the marked chips are the ones held, within the limit
        for (int[] p : new int[][]{{1, 0}, {1, 2}, {2, 0}}) {
            // Each tap is idled so its handling finishes before the next chip is looked up.
            TestData.tapOn(chip(categories, p[0], p[1]));
            host.idle(300);
        }
        // After bats 41 and 43 and then the helmet, the bat chips read 000 and the helmet reads 1:
        // marking a chip in another category unmarks those of the first.
        assertEquals("000 1", marks(categories, 1) + " " + marks(categories, 2));
        // Tapping bats 41, 42 and 43 again holds the first two and refuses the third at the limit
        // of two, while the helmet is unmarked, giving "110 0".
        for (int[] p : new int[][]{{1, 0}, {1, 1}, {1, 2}}) {
            TestData.tapOn(chip(categories, p[0], p[1]));
            host.idle(300);
        }
        assertEquals("110 0", marks(categories, 1) + " " + marks(categories, 2));
        fits(form);
        // Next opens a preview of the ad; nothing is sent yet.
        form.findViewById(R.id.btnNext).performClick();
        Activity preview = host.next(3000);
        assertTrue("" + preview, preview instanceof MarketPlacePostDetailActivity);
        host.idle(1000);
        assertTrue(texts(preview).toString(), texts(preview).contains("Gray-Nicolls bat"));
        fits(preview);
        TextView publish = preview.findViewById(R.id.btnPositive);
        assertEquals(preview.getString(R.string.publish), publish.getText().toString());
        // Publish asks first, and the dialog's action button is what sends the ad.
        publish.performClick();
        host.idle(300);
        dialogView(R.id.btnAction).performClick();
        host.idle(1500);
        JsonObject sent = JsonParser.parseString(server.lastCall("marketplace/add-market-place").body).getAsJsonObject();
        assertEquals("Gray-Nicolls bat", sent.get("title").getAsString());
        assertEquals("95", sent.get("price").getAsString());
        assertEquals("Barely used", sent.get("description").getAsString());
        assertEquals("10", sent.get("city_ids").getAsString());
        // Sub categories are sent as ids joined by commas in chip order: 41,42.
        assertEquals("41,42", sent.get("sub_category_ids").getAsString());
        assertEquals(1, sent.get("is_publish").getAsInt());
        assertTrue(preview.isFinishing());
        // The preview's result goes back to the form, which then finishes with RESULT_OK. The
        // form's result in turn goes to the hub.
        Shadows.shadowOf(form).receiveResult(preview.getIntent(), Shadows.shadowOf(preview).getResultCode(), Shadows.shadowOf(preview).getResultIntent());
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());
        // The feed answer is replaced before the hub gets the result, so its reload finds the new
        // ad.
        TestData.write(data, "marketplace/get-market-feeds", "{\"status\": true, \"data\": [" + marketPost(81, "Gray-Nicolls bat", "95") + "]}");
        Shadows.shadowOf(hub).receiveResult(form.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(form).getResultIntent());
        host.idle(1500);
        assertTrue(texts(hub).toString(), texts(hub).contains("Gray-Nicolls bat"));
    }

    /**
     * A post's story (the marketplace row's tap): the seller's name from the seller's profile and the post's action;
     * contacting asks the user to agree to the notes (cancel contacts no one), then opens a chat with the seller and
     * tells the server the post was called; its info opens the posts' details at the tapped one.
     */
    @Test
    public void marketplacePostStoryContactsSellerAfterNotes() throws Exception {
        // The second feed item has a string id f62 separate from its post id 62, a chat contact
        // type, user id 33 and an action label.
        TestData.write(data, "marketplace/get-market-feeds", "{\"status\": true, \"data\": [" + marketPost(61, "Kookaburra bat, hardly used", "120")
                + ", {\"id\": \"f62\", \"item_type\": 2, \"market_place_id\": 62, \"market_place_data\": {\"market_place_id\": 62, \"title\": \"Batting pads\","
                + " \"price\": \"40\", \"seller_name\": \"Farai\", \"seller_id\": 12, \"user_id\": 33, \"contact_type\": \"CHAT\","
                + " \"action_button_name\": \"chat NOW\", \"is_available\": 1}}]}");
        // The profile answer giving the seller name the story shows.
        TestData.write(data, "marketplace/get-marketplace-seller-profile", "{\"status\": true, \"data\": {\"name\": \"Farai Sports\"}}");
        TestData.write(data, "marketplace/set-market-place-feed-view-and-click", "{\"status\": true, \"data\": {}}");
        Activity hub = explore(host, ExploreHomeActivityKt.ContentType.MARKET);
        fits(hub);
        RecyclerView feed = list(marketOf(hub).requireView());
        // The last feed row is the second post, which the tap opens.
        int row = feed.getAdapter().getItemCount() - 1;
        tap(feed, row);
        Activity story = host.next(3000);
        assertTrue("" + story, story instanceof StoryMarketMediaActivityKt);
        host.idle(1500);
        // The seller's name is asked for by seller id 12 in the path.
        assertNotNull(server.calls().toString(), server.lastCall("marketplace/get-marketplace-seller-profile/12"));
        // The action label "chat NOW" is expected to show as "Chat now".
        assertTrue(texts(story).toString(), texts(story).contains("Farai Sports") && texts(story).contains("Chat now"));
        fits(story);

        story.findViewById(R.id.lnrAction).performClick();
        fits(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // button2 is the alert's negative button. After it no chat opens and no request marks the
        // post as called.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        assertEquals(null, host.next(300));
        assertTrue(server.calls().toString(), server.calls().stream().noneMatch(c -> c.body != null && c.body.contains("\"is_called\":1")));
        story.findViewById(R.id.lnrAction).performClick();
        // Agreeing opens a chat with the post's user id 33, not the seller id 12.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Activity chat = host.next(3000);
        assertTrue("" + chat, chat instanceof ChatActivity);
        assertEquals(33, chat.getIntent().getIntExtra("playerId", -1));
        host.idle(1000);
        // The click report uses the feed item's string id f62 and sends is_called 1.
        JsonObject called = JsonParser.parseString(server.lastCall("marketplace/set-market-place-feed-view-and-click").body).getAsJsonObject();
        assertEquals("f62", called.get("id").getAsString());
        assertEquals(1, called.get("is_called").getAsInt());

        story.findViewById(R.id.lnrInfo).performClick();
        Activity details = host.next(3000);
        assertTrue("" + details, details instanceof MarketMultiplePostActivityKt);
        // Info opens the pager with both feed posts' ids at position 1, and the story finishes.
        assertEquals("[61, 62]", String.valueOf(details.getIntent().getSerializableExtra("market_place_ids")));
        assertEquals(1, details.getIntent().getIntExtra("position", -1));
        assertTrue(story.isFinishing());
    }

    /** The post-details page of the pager that shows that title. */
    private static View postPage(Activity pager, String title) {
        // Only pages whose view exists are compared, and each is expected to hold a tvPostTitle
        // text view.
        for (Fragment f : ((FragmentActivity) pager).getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && title.equals(((TextView) f.getView().findViewById(R.id.tvPostTitle)).getText().toString())) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + title);
    }

    /**
     * Contacting a seller from a post's details (the marketplace row's "view details"): the post's chat action opens a
     * chat with the seller's user, with a message naming seller and buyer; a sold post's action only tells it is sold.
     */
    @Test
    public void marketplacePostDetailsContactsSellerOrTellsSold() throws Exception {
        // The tail shared by both detail answers: seller 12 with user id 33, which also closes the
        // JSON.
        String seller = ", \"seller_or_job_user_info\": {\"seller_or_job_user_id\": 12, \"user_id\": 33, \"name\": \"Farai Sports\"}}}";
        // Post 61 is not available, so its page offers only a sold button.
        TestData.write(data, "marketplace/get-marketplace-detail-data/61", "{\"status\": true, \"data\": {\"cities\": [{\"pkCityId\": 5, \"cityName\": \"Harare\"}], \"market_place_data\":"
                + " {\"market_place_id\": 61, \"title\": \"Kookaburra bat\", \"price\": \"120\", \"description\": \"Sold last week\","
                + " \"is_available\": 0, \"contact_type\": \"CHAT\"}" + seller);
        // Post 62 is available, with a chat contact and its own action label.
        TestData.write(data, "marketplace/get-marketplace-detail-data/62", "{\"status\": true, \"data\": {\"cities\": [{\"pkCityId\": 5, \"cityName\": \"Harare\"}], \"market_place_data\":"
                + " {\"market_place_id\": 62, \"title\": \"Batting pads\", \"price\": \"40\", \"description\": \"Two seasons old\","
                + " \"is_available\": 1, \"contact_type\": \"CHAT\", \"action_button_name\": \"Chat with seller\"}" + seller);
        Activity hub = market();
        RecyclerView feed = list(marketOf(hub).requireView());
        // The last feed row is post 62 from market(), whose feed item names no contact type.
        int last = feed.getAdapter().getItemCount() - 1;
        // the list's own contact button, on a post that names no way to contact: after the note, nothing opens
        host.tap(feed, row(feed, last).findViewById(R.id.layAction));
        // Agreeing to the note still opens nothing.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals(null, host.next(300));
        host.tap(feed, row(feed, last).findViewById(R.id.layViewDetails));
        Activity pager = host.next(3000);
        assertTrue("" + pager, pager instanceof MarketMultiplePostActivityKt);
        // The longer idle lets both pages load their details.
        host.idle(2500);
        assertNotNull(server.calls().toString(), server.lastCall("marketplace/get-marketplace-detail-data/62"));
        fits(pager);

        TextView chat = postPage(pager, "Batting pads").findViewById(R.id.btnPositive);
        assertEquals("Chat with seller", chat.getText().toString());
        chat.performClick();
        Activity chatScreen = host.next(3000);
        assertTrue("" + chatScreen, chatScreen instanceof ChatActivity);
        assertEquals(33, chatScreen.getIntent().getIntExtra("playerId", -1));
        // The opening message is the contact text filled with the seller's name and the buyer's
        // name.
        assertEquals(pager.getString(R.string.market_contact_text, "Farai Sports", "Tendai"), chatScreen.getIntent().getStringExtra("extra_message"));

        TextView sold = postPage(pager, "Kookaburra bat").findViewById(R.id.btnPositive);
        assertEquals(pager.getString(R.string.sold), sold.getText().toString());
        sold.performClick();
        // Sold shows the sold-out message and starts nothing.
        assertTrue(texts(pager).toString(), texts(pager).contains(pager.getString(R.string.sold_out_msg)));
        fits(pager);
        assertEquals(null, host.next(300));
    }

    /**
     * A seller's active ads for a buyer (a post's "view profile", then the profile's "see all", shown with three
     * posts): the seller's active posts are asked by seller id and listed, a tapped one opens its details; a seller
     * with none tells the server's word.
     */
    @Test
    public void marketplaceSellerActiveAdsForBuyer() throws Exception {
        // A detail answer naming seller 9 and user 33. The profile answer lists three posts, so
        // its see-all link is shown.
        TestData.write(data, "marketplace/get-marketplace-detail-data", "{\"status\": true, \"data\": {\"cities\": [{\"pkCityId\": 5, \"cityName\": \"Harare\"}], \"market_place_data\":"
                + " {\"market_place_id\": 62, \"title\": \"Batting pads\", \"price\": \"40\", \"description\": \"Two seasons old\","
                + " \"is_available\": 1, \"contact_type\": \"CHAT\"}, \"seller_or_job_user_info\": {\"seller_or_job_user_id\": 9, \"user_id\": 33,"
                + " \"name\": \"Farai Sports\"}}}");
        TestData.write(data, "marketplace/get-marketplace-seller-profile", "{\"status\": true, \"data\": {\"name\": \"Farai Sports\","
                + " \"seller_id\": 9, \"my_post\": [" + ownPost(62, "Batting pads") + ", " + ownPost(63, "Helmet") + ", " + ownPost(64, "Gloves") + "]}}");
        // Four active posts, with post 63 in row 1.
        TestData.write(data, "marketplace/get-seller-active-posts", "{\"status\": true, \"data\": [" + ownPost(62, "Batting pads") + ", "
                + ownPost(63, "Helmet") + ", " + ownPost(64, "Gloves") + ", " + ownPost(65, "Stumps") + "]}");
        Activity hub = market();
        RecyclerView feed = list(marketOf(hub).requireView());
        // View details on the last feed row opens the pager.
        host.tap(feed, row(feed, feed.getAdapter().getItemCount() - 1).findViewById(R.id.layViewDetails));
        Activity pager = host.next(3000);
        host.idle(2500);
        fits(pager);
        // View profile on the post's page opens the seller's profile as a buyer sees it.
        postPage(pager, "Batting pads").findViewById(R.id.tvViewProfile).performClick();
        Activity seller = host.next(3000);
        assertTrue("" + seller, seller instanceof SellerProfileForBuyerActivityKt);
        host.idle(2000);
        fits(seller);
        seller.findViewById(R.id.tvMyPostSeeAll).performClick();
        Activity ads = host.next(3000);
        assertTrue("" + ads, ads instanceof ActivityPostListKt);
        host.idle(1500);
        // Active posts are asked for with seller id 9 in the path.
        assertNotNull(server.calls().toString(), server.lastCall("marketplace/get-seller-active-posts/9"));
        RecyclerView rows = list(ads.getWindow().getDecorView());
        assertEquals(4, rows.getAdapter().getItemCount());
        fits(ads);
        tap(rows, 1);
        Activity details = host.next(3000);
        assertTrue("" + details, details instanceof MarketPlacePostDetailActivity);
        // The tapped row's post id reaches the details screen as market_place_id.
        assertEquals(63, details.getIntent().getIntExtra("market_place_id", -1));

        // A failed answer, so the list shows the server's message.
        TestData.write(data, "marketplace/get-seller-active-posts",
                "{\"status\": false, \"error\": {\"code\": 404, \"message\": \"This seller has no active ads\"}}");
        seller.findViewById(R.id.tvMyPostSeeAll).performClick();
        Activity none = host.next(3000);
        host.idle(1500);
        assertTrue(texts(none).toString(), texts(none).contains("This seller has no active ads"));
        fits(none);

        // the server's answer may also be an empty last page: the list tells there is nothing
        TestData.write(data, "marketplace/get-seller-active-posts", "{\"status\": true, \"data\": [], \"page\": {\"next\": null, \"serverdatetime\": 1765700000}}");
        // A successful answer whose data is an empty array and whose page has no next leaves
        // nothing to list.
        seller.findViewById(R.id.tvMyPostSeeAll).performClick();
        Activity empty = host.next(3000);
        host.idle(1500);
        assertTrue(texts(empty).toString(), texts(empty).contains(empty.getString(R.string.no_data)));
        fits(empty);
    }
}
