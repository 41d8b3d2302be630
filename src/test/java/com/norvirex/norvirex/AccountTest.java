/*
 * Robolectric tests that drive the app's account screens as a user would and check what it shows
 * and what it sends to a local HTTP server. Each test writes canned JSON answers per endpoint with
 * TestData.write, then moves through screens with ProgramHost: launch, next to take the next
 * started activity, idle to let the main looper run, tap and open. Several tests rewrite an answer
 * in the middle and then see the new result, so the server reads an endpoint's answer when the
 * call arrives, not when it starts. The server and its data folder are created once for the class
 * and shared, while the host belongs to each test instance. Most steps end by asserting that
 * TestData.phoneSizeFaults returns an empty list, and by reading server.lastCall for the path,
 * query, method or body of the latest matching call.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;

import com.norvirex.norvirex.insights.GoProActivityKt;
import com.norvirex.norvirex.insights.GoProABTestingActivityKtV1;
import com.norvirex.norvirex.insights.GoProABTestingActivityKtV2;
import com.norvirex.norvirex.insights.GoProABTestingActivityKtV3;
import com.norvirex.norvirex.insights.MakePaymentActivityKt;
import com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt;
import com.norvirex.norvirex.insights.MakePaymentGooglePlayActivityKt;
import com.norvirex.norvirex.model.PaymentRequestDetails;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.notification.NotificationActivity;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.notification.NotificationCategoriesActivityKt;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.norvirex.norvirex.user.ConnectionsActivityKt;
import com.norvirex.norvirex.user.DiscoveredProFeatureDialogKt;
import com.norvirex.norvirex.user.EditUserProfileActivityKt;
import com.norvirex.norvirex.user.FollowPlayersFragment;
import com.norvirex.norvirex.user.GoProUnlockBottomSheetFragmentKt;
import com.norvirex.norvirex.user.InviteContactsFragment;
import com.norvirex.norvirex.model.ContactInviteModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.norvirex.user.UserProfileActivityKt;
import com.norvirex.norvirex.user.PurchaseHistoryActivityKt;
import com.norvirex.norvirex.tournament.AssociationMainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubs.host.ProgramHost;
import stubs.server.StandInServer;

/** The account jobs of a signed-in user, from the start through the dashboard: Go Pro, edit profile, find friends, notifications. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Shared by every test and started once. A test can ask it for the latest call to an endpoint.
     * A null result means no such call was recorded, and the same object before and after an
     * action means the action sent nothing new.
     */
    static StandInServer server;
    /**
     * The folder the server reads its answers from. TestData.write replaces one endpoint's answer
     * file in it, so a write takes effect from the next call to that endpoint.
     */
    static File data;
    /**
     * An instance field, not static. JUnit builds a new test object for each test method, so every
     * test drives its screens through its own host.
     */
    ProgramHost host = new ProgramHost();

    /** Before the app's first start: the app reads its server's address (norvirex.api.url) when it starts. */
    @BeforeClass
    public static void startServer() throws Exception {
        // The data is copied into the temporary folder before the server is built on it. The
        // server must exist before any activity starts, because the app reads the server's address
        // at start.
        data = TestData.copy(tmp.getRoot());
        // The server answers from the copied folder and not from the source data, so the writes
        // the tests make never touch the originals.
        server = TestData.server(data);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Runs once, after the last test, so the server stays up across all the tests in between.
        server.shutdown();
    }

    /**
     * The default answer for the profile endpoint. Tests build variants from it with
     * String.replace on exact substrings, and replace returns the string unchanged when nothing
     * matches, so a change in spacing here would quietly give back the default answer. Its
     * player_id 7 is the id later checked in call paths (such as PLAYER/7) and bodies
     * ("user_id":7), and its is_pro 0 matches the getIsPro() checks that expect a non-pro user.
     */
    static final String PROFILE = "{\"status\": true, \"data\": {\"my_profile_data\": {\"data\":"
            + " {\"player_id\": 7, \"name\": \"Tendai\", \"is_email_verified\": 1, \"is_pro\": 0, \"progress\": 60}},"
            + " \"my_pro_membership\": {\"title\": \"Go Pro\", \"footer_button_1_text\": \"Become a Pro\"},"
            + " \"my_cricket_profile\": {\"footer_button_1_text\": \"My cricket profile\"}, \"my_scan_tag\": {}, \"my_connections\": {\"title\": \"Friends\", \"header_button_1_text\": \"Add friends\", \"data\": []}}}";

    /**
     * Runs before each test, in this order: the data copy first, then the profile answer, then the
     * sign-in. Every test therefore starts signed in with PROFILE as its profile answer unless it
     * writes another one.
     */
    @Before
    public void signIn() throws Exception {
        // Called again on the data folder ahead of the write below. Because the write comes after
        // it, this call cannot replace the profile answer the tests rely on.
        TestData.copy(data);
        TestData.write(data, "player/get-player-profile-info", PROFILE);
        // Each test starts signed in as TestData.USER. The tests that need the login screen call
        // logout() themselves before host.launch().
        TestData.signedIn(TestData.USER);
    }

    @Test
    public void goProShowsPlansAndUnpaidPaymentIsRefused() throws Exception {
        // A version-three Go Pro answer with three plans. Only the middle plan carries a currency
        // (USD), and the later assertions show that currency before its actual_price rather than
        // its price text.
        TestData.write(data, "insights/get-purchase-pro-screen-data-version-three", "{\"status\": true, \"data\": {\"title\": \"Be a Pro\","
                + " \"primary_button_text\": \"View plans\", \"secondary_button_text\": \"Learn more\","
                + " \"footer_button_text\": \"Become a Pro\", \"what_you_get_data\": {\"title\": \"You get\", \"data\": [{\"title\": \"Insights\", \"primary_button_text\": \"Become a Pro\"},"
                + " {\"title\": \"No ads\", \"primary_button_text\": \"Become a Pro\"}]}, \"pro_plan_data\": {\"title\": \"Plans\", \"features_list\": [], \"plans\": ["
                + "{\"plan_id\": 1, \"title\": \"Monthly\", \"actual_price\": \"99\", \"price\": \"Rs99 Pay\"}, {\"plan_id\": 2, \"title\": \"Yearly\", \"actual_price\": \"699\", \"price\": \"US$699 Pay\", \"currency\": \"USD\"},"
                + " {\"plan_id\": 3, \"title\": \"Infinity\", \"actual_price\": \"1999\", \"price\": \"Rs1999 Pay\"}]}}}");
        // Dashboard, then the side menu header, then the user's own profile. The profile stays
        // underneath, so it can be pressed again later in the test.
        Activity profile = profile();
        press(profile.findViewById(R.id.btnBecomePro));
        // GoProActivityKt starts first and passes on to a variant screen. The second activity the
        // host takes is the screen the user actually sees.
        assertTrue(host.next(5000) instanceof GoProActivityKt);
        Activity goPro = host.next(5000);
        assertTrue(goPro instanceof GoProABTestingActivityKtV1);
        host.idle(1500);
        assertEquals(List.of(), TestData.phoneSizeFaults(goPro));
        // replace strips the endpoint prefix from the recorded path, so only the suffix is
        // compared. For example, a path of
        // insights/get-purchase-pro-screen-data-version-three/PLAYER/7 becomes PLAYER/7, the
        // player type and the player_id 7 from PROFILE.
        assertEquals("PLAYER/7", server.lastCall("insights/get-purchase-pro-screen-data-version-three").path
                .replace("insights/get-purchase-pro-screen-data-version-three/", ""));
        RecyclerView list = goPro.findViewById(R.id.recyclerViewInsights);
        // Three cards: the intro at position 0, the benefits at 1 and the plans at 2. The later
        // scrolls use these positions.
        assertEquals(3, list.getAdapter().getItemCount());
        // the intro card holds none of the plan card's views
        assertFalse(list.getLayoutManager().findViewByPosition(0).findViewById(com.norvirex.zimbabwecricket.R.id.btnMakePayment).isShown());
        // the benefits card: its title over the pager, none of the other cards' views
        list.scrollToPosition(1);
        host.idle(300);
        assertEquals(List.of(), TestData.phoneSizeFaults(goPro));
        View benefits = list.getLayoutManager().findViewByPosition(1);
        // Compares pixel edges in the card's coordinates: the title's bottom must not pass below
        // the pager's top.
        assertTrue(benefits.findViewById(R.id.tvTitle).getBottom() <= benefits.findViewById(R.id.viewPager).getTop());
        // findViewById must find every id in the benefits row, because isShown on a null would
        // throw. So the row's layout holds all these views, and each one that does not belong to
        // this card must be hidden.
        for (int id : new int[] {R.id.ivIntroImage, R.id.rightArrow, R.id.btnLearnMore, R.id.btnViewPlan, R.id.tvIntoTitle, R.id.tvIntoInfo,
                com.norvirex.zimbabwecricket.R.id.btnMakePayment, R.id.tvPlanName, R.id.ivPlanIcon, R.id.tvPlanPrice}) {
            assertFalse(benefits.findViewById(id).isShown());
        }
        // the user scrolls down to the plans
        list.scrollToPosition(2);
        host.idle(300);
        View plans = list.getLayoutManager().findViewByPosition(2);
        // the second-to-last plan is chosen at first
        assertEquals("Yearly", ((TextView) plans.findViewById(R.id.tvPlanName)).getText().toString());
        // host.tap aims at a view inside the list rather than calling performClick, so the tap
        // reaches the view through the list.
        host.tap(list, plans.findViewById(com.norvirex.zimbabwecricket.R.id.btnMakePayment));
        Activity pay = host.next(5000);
        assertTrue(pay instanceof MakePaymentActivityKt);
        assertEquals("Yearly", ((TextView) pay.findViewById(R.id.tvPlanName)).getText().toString());
        // The price is the plan's currency code followed by its actual_price (USD plus 699), not
        // its price text.
        assertEquals("USD699", ((TextView) pay.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals(List.of(), TestData.phoneSizeFaults(pay));
        // Change offers the plans in a sheet: the monthly one is picked
        TestData.write(data, "insights/get-pro-drawer-plan-data", "{\"status\": true, \"data\": {\"plans\": [{\"plan_id\": 1, \"title\": \"Monthly\", \"actual_price\": \"99\", \"price\": \"US$99\","
                + " \"currency\": \"USD\"}, {\"plan_id\": 2, \"title\": \"Yearly\", \"actual_price\": \"699\", \"price\": \"US$699\"}, {\"plan_id\": 3, \"title\": \"Infinity\", \"actual_price\": \"1999\", \"price\": \"US$1999\"}]}}");
        press(pay.findViewById(R.id.tvChangePlan));
        host.idle(1000);
        // The sheet is a fragment added under the tag plans. Its view is measured through its root
        // view because the sheet has its own window.
        View sheet = ((AppCompatActivity) pay).getSupportFragmentManager().findFragmentByTag("plans").getView();
        assertEquals(List.of(), TestData.phoneSizeFaults(sheet.getRootView()));
        RecyclerView planList = sheet.findViewById(R.id.recyclerViewPlans);
        assertTrue(planList.getChildCount() > 0);
        // Row 0 of the sheet is the first plan in the drawer answer, Monthly. The choice only
        // takes effect once Done is pressed.
        host.tap(planList, planList.getChildAt(0));
        press(sheet.findViewById(R.id.tvDone));
        host.idle(300);
        assertEquals("Monthly", ((TextView) pay.findViewById(R.id.tvPlanName)).getText().toString());
        assertEquals("USD99", ((TextView) pay.findViewById(R.id.tvPrice)).getText().toString());
        // an offer code the server accepts: the discounted amount is to pay
        TestData.write(data, "special/apply-coupon-code", "{\"status\": true, \"data\": {\"message\": \"Code applied\", \"discount_amount\": \"499\"}}");
        ((EditText) pay.findViewById(R.id.edtPromoCode)).setText("NEW200");
        press(pay.findViewById(R.id.tvApply));
        host.idle(1000);
        // The coupon goes in the JSON body as coupon_code, written without spaces.
        assertTrue(server.lastCall("special/apply-coupon-code").body.contains("\"coupon_code\":\"NEW200\""));
        assertEquals("USD499", ((TextView) pay.findViewById(R.id.tvFinalPrice)).getText().toString());
        assertTrue(ProgramHost.visibleTexts(pay).contains("NEW200"));
        assertEquals(List.of(), TestData.phoneSizeFaults(pay));
        // the card typed goes with the card method (the gateway stand-in still answers unpaid)
        org.json.JSONObject[] sent = {null};
        ((MakePaymentActivityKt) pay).razorpay = new com.razorpay.Razorpay(pay, "") {
            @Override
            public void submit(org.json.JSONObject payload, com.razorpay.PaymentResultWithDataListener listener) {
                sent[0] = payload;
                super.submit(payload, listener);
            }
        };
        // The card fields are filled in before any payment method is chosen. The first Pay Now
        // below is therefore refused for the missing method, not for missing card data.
        com.tenbis.library.views.CompactCreditCardInput card = pay.findViewById(R.id.compactCardInput);
        ((EditText) pay.findViewById(R.id.edtCardHolderName)).setText("Tendai Moyo");
        card.getCardNumberInput().setText("4111 1111 1111 1111");
        card.getCardExpirationDateInput().setText("09/30");
        card.getCardCvvNumberInput().setText("123");

        // No payment method chosen yet, so the screen shows the select-a-method toast and submits
        // nothing.
        pay.findViewById(R.id.btnPayNow).performClick();
        assertEquals(pay.getString(R.string.error_select_payment_method), ShadowToast.getTextOfLatestToast());
        // Choosing the card method is what lets the next Pay Now submit the typed card.
        pay.findViewById(R.id.lnrCreditDebitCard).performClick();
        pay.findViewById(R.id.btnPayNow).performClick();
        host.idle(500);
        // Expected payload, as a worked case. The amount is 49900, which is the final price 499
        // times 100. The currency is USD. The card number is sent with its spaces removed. The
        // expiry typed as 09/30 is split into month 09 and year 30, and the cvv is sent as typed.
        assertEquals("49900 USD Tendai Moyo 4111111111111111 09 30 123", sent[0].optString("amount") + " " + sent[0].optString("currency") + " "
                + sent[0].optString("card[name]") + " " + sent[0].optString("card[number]") + " " + sent[0].optString("card[expiry_month]")
                + " " + sent[0].optString("card[expiry_year]") + " " + sent[0].optString("card[cvv]"));
        // the payment stand-in answers unpaid: refused, the screen stays, the user is no pro
        assertEquals(pay.getString(R.string.payment_fail), ShadowToast.getTextOfLatestToast());
        // The payment screen stays open after the refusal, and the current user is still not pro.
        assertFalse(pay.isFinishing());
        assertEquals(0, NorviRex.getInstance().getCurrentUser().getIsPro());
        // back on the profile, a pro screen answer with one plan, its price without a space: that plan is chosen, paying opens the payment screen
        TestData.write(data, "insights/get-purchase-pro-screen-data-version-three", "{\"status\": true, \"data\": {\"title\": \"Be a Pro\", \"primary_button_text\": \"View plans\","
                + " \"secondary_button_text\": \"Learn more\", \"footer_button_text\": \"Become a Pro\", \"what_you_get_data\": {\"title\": \"You get\", \"data\": []},"
                + " \"pro_plan_data\": {\"title\": \"Plans\", \"features_list\": [], \"plans\": [{\"plan_id\": 1, \"title\": \"Monthly\", \"actual_price\": \"99\", \"price\": \"Rs99\"}]}}}");
        // press asserts isShown, so the profile's button must still count as shown while the
        // payment screen is on top.
        press(profile.findViewById(R.id.btnBecomePro));
        assertTrue(host.next(5000) instanceof GoProActivityKt);
        Activity onePlan = host.next(5000);
        host.idle(1500);
        list = onePlan.findViewById(R.id.recyclerViewInsights);
        list.scrollToPosition(2);
        host.idle(300);
        plans = list.getLayoutManager().findViewByPosition(2);
        // The only plan is the chosen one, and its price text Rs99 is shown whole.
        assertEquals("Monthly Rs99", ((TextView) plans.findViewById(R.id.tvPlanName)).getText() + " " + ((TextView) plans.findViewById(R.id.tvPlanPrice)).getText());
        assertEquals(List.of(), TestData.phoneSizeFaults(onePlan));
        host.tap(list, plans.findViewById(com.norvirex.zimbabwecricket.R.id.btnMakePayment));
        pay = host.next(5000);
        assertEquals("Monthly", ((TextView) pay.findViewById(R.id.tvPlanName)).getText().toString());
        assertEquals(0, NorviRex.getInstance().getCurrentUser().getIsPro());
    }

    /**
     * A refused coupon leaves the price as it was, and a plan chosen in the sheet replaces both
     * prices.
     */
    @Test
    public void offerCodeRefusedKeepsThePrice() throws Exception {
        // Settings for the alternate payment screen. They enable cards and give a gateway key.
        TestData.write(data, "payment/get-payment-screen-setting", "{\"status\": true, \"data\": {\"card\": {\"title\": \"Cards\", \"is_enable\": 1}, \"upi\": {\"title\": \"UPI\"},"
                + " \"razorpay_settings\": {\"key_id\": \"rzp_test_1\"}}}");
        // The coupon endpoint refuses with status false. The test expects the error's message as a
        // toast.
        TestData.write(data, "special/apply-coupon-code", "{\"status\": false, \"error\": {\"code\": 400, \"message\": \"This code has expired\"}}");
        // the Go Pro sheet (InsightsDialogFragment.startPayment) opens this screen when alternate billing is on
        Activity pay = pay(MakePaymentAlternatePaymentActivityKt.class, null);
        host.idle(1500);
        // The plan name comes from the plan passed in the intent.
        assertEquals("Yearly", ((TextView) pay.findViewById(R.id.tvPlanName)).getText().toString());
        assertEquals(List.of(), TestData.phoneSizeFaults(pay));
        View apply = pay.findViewById(R.id.tvApply);
        // An empty code field. The screen shows the enter-code error as a visible text and sends
        // no request.
        press(apply);
        host.idle(300);
        assertTrue(ProgramHost.visibleTexts(pay).contains(pay.getString(R.string.err_enter_promo_code)));
        assertEquals(List.of(), TestData.phoneSizeFaults(pay));
        // Null proves the empty code never reached the server.
        assertNull(server.lastCall("special/apply-coupon-code"));

        ((EditText) pay.findViewById(R.id.edtPromoCode)).setText("OLD50");
        press(apply);
        host.idle(1000);
        assertTrue(server.lastCall("special/apply-coupon-code").body.contains("\"coupon_code\":\"OLD50\""));
        // The server's error message is shown as a toast.
        assertEquals("This code has expired", ShadowToast.getTextOfLatestToast());
        // No code is shown as applied after the refusal.
        assertEquals("", ((TextView) pay.findViewById(R.id.tvAppliedPromoCode)).getText().toString());
        // No currency was given with the plan, so the price uses the rupees string followed by the
        // plan's price of 699.
        assertEquals(pay.getString(R.string.rupees) + "699", ((TextView) pay.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals(0, NorviRex.getInstance().getCurrentUser().getIsPro());
        // Change offers the plans in a sheet: one priced in rand is picked, both prices show rand
        TestData.write(data, "insights/get-pro-drawer-plan-data", "{\"status\": true, \"data\": {\"plans\": [{\"plan_id\": 4, \"title\": \"Monthly\", \"actual_price\": \"270\", \"currency\": \"ZAR\"}]}}");
        press(pay.findViewById(R.id.tvChangePlan));
        host.idle(1000);
        // The sheet is looked up by its fragment class through tab(), not by a tag.
        View sheet = tab(pay, com.norvirex.norvirex.insights.GoProPlansBottomSheetFragmentKt.class);
        RecyclerView planList = sheet.findViewById(R.id.recyclerViewPlans);
        host.tap(planList, planList.getChildAt(0));
        press(sheet.findViewById(R.id.tvDone));
        host.idle(1000);
        // Both the price and the final price become ZAR270, the currency code followed by
        // actual_price.
        assertEquals("ZAR270 ZAR270", ((TextView) pay.findViewById(R.id.tvPrice)).getText() + " " + ((TextView) pay.findViewById(R.id.tvFinalPrice)).getText());
    }

    /**
     * A Play purchase that ends with nothing paid reports nothing to the server and leaves the
     * user non-pro.
     */
    @Test
    public void googlePlayPurchaseUnpaidLeavesUserFree() throws Exception {
        // the store lists the plan's product; its purchase flow completes with nothing paid
        com.android.billingclient.api.BillingClient.setTestProducts(java.util.Collections.singletonList(
                new com.android.billingclient.api.ProductDetails("{\"productId\": \"pro_yearly\", \"type\": \"inapp\", \"title\": \"Yearly\"}")));
        // the Go Pro sheet (InsightsDialogFragment.startPayment) opens this screen when alternate billing is off
        Activity pay = pay(MakePaymentGooglePlayActivityKt.class, "pro_yearly");
        host.idle(1000);
        assertEquals("Yearly", ((TextView) pay.findViewById(R.id.tvPlanName)).getText().toString());
        assertEquals(List.of(), TestData.phoneSizeFaults(pay));
        press(pay.findViewById(R.id.btnPayNow));
        host.idle(1000);
        // This is static state in the billing class, so it is cleared before the assertions.
        // Otherwise it would still be set in any later test.
        com.android.billingclient.api.BillingClient.setTestProducts(null);
        assertTrue(ProgramHost.visibleTexts(pay).contains(pay.getString(R.string.payment_fail)));
        assertEquals(List.of(), TestData.phoneSizeFaults(pay));
        // With nothing paid, no purchase details are sent to the server.
        assertNull(server.lastCall("payment/add-google-in-app-purchase-details"));
        assertFalse(pay.isFinishing());
        assertEquals(0, NorviRex.getInstance().getCurrentUser().getIsPro());
    }

    @Test
    public void editProfileSavesNameAndCity() throws Exception {
        // the metadata sync the edit screen starts when it has no cities
        TestData.write(data, "metadata/get-metadata", "{\"status\": true, \"data\": {\"tbl_CityMaster\": ["
                + "{\"pk_cityID\": 10, \"fk_stateID\": 1, \"fk_countryID\": 2, \"cityName\": \"Harare\", \"isActive\": 1},"
                + " {\"pk_cityID\": 11, \"fk_stateID\": 1, \"fk_countryID\": 2, \"cityName\": \"Bulawayo\", \"isActive\": 1}]},"
                + " \"page\": {\"next_page\": 0, \"serverdatetime\": 1765700000}}");
        // The answer to the profile save.
        TestData.write(data, "user/v2/edit-profile", "{\"status\": true, \"data\": {\"is_pro\": 0, \"gender\": 0}}");
        // the profile with two year stories: both shown side by side in its stories row, checked with the rest of the profile
        TestData.write(data, "player/get-player-profile-info", PROFILE.replace("\"my_scan_tag\": {}", "\"my_scan_tag\": {},"
                + " \"my_year_story\": [{\"title\": \"2025\", \"value\": 0}, {\"title\": \"2024\", \"value\": 1}]"));
        Activity profile = profile();
        // getChildCount counts the rows laid out, so both stories must fit in the row together.
        assertEquals(2, ((RecyclerView) profile.findViewById(R.id.rvStories)).getChildCount());
        // Set on the in-memory user before the edit screen opens. The spinner must show the
        // matching label, and the saved body must carry LHB.
        NorviRex.getInstance().getCurrentUser().setBattingHand("LHB"); // a left-hander: his hand shows as picked and is sent back
        press(profile.findViewById(R.id.tvEditProfile));
        Activity edit = host.next(5000);
        assertTrue(edit instanceof EditUserProfileActivityKt);
        // Robolectric records started services but does not run them. This runs them, including
        // the metadata sync that fills the city list.
        runStartedServices();
        host.idle(1500);
        EditText name = edit.findViewById(R.id.edtName);
        assertEquals("Tendai", name.getText().toString());
        // The spinner shows the label that stands for the user's LHB value.
        assertEquals("Left hand bat", ((android.widget.Spinner) edit.findViewById(R.id.spinBatingStyle)).getSelectedItem());
        assertEquals(List.of(), TestData.phoneSizeFaults(edit));

        name.setText("");
        // Kept so that an identity check after the refused save shows that no new call was
        // recorded.
        StandInServer.Call earlier = server.lastCall("user/v2/edit-profile");
        edit.findViewById(R.id.btnUpdate).performClick();
        // An empty name is refused with a toast before any request.
        assertEquals(edit.getString(R.string.error_please_enter_name), ShadowToast.getTextOfLatestToast());
        // The same object means the last recorded call is still the earlier one, so nothing was
        // sent.
        assertTrue(earlier == server.lastCall("user/v2/edit-profile"));

        name.setText("Tendai Moyo");
        ((EditText) edit.findViewById(R.id.edtLocation)).setText("Bulawayo");
        edit.findViewById(R.id.btnUpdate).performClick();
        host.idle(1500);
        String body = server.lastCall("user/v2/edit-profile").body;
        assertTrue(body, body.contains("\"name\":\"Tendai Moyo\""));
        // The body carries city_id 11 and the batting_hand LHB set above.
        assertTrue(body, body.contains("\"city_id\":11") && body.contains("\"batting_hand\":\"LHB\""));
        // A successful save closes the edit screen and updates the in-memory user's name and city
        // id.
        assertTrue(edit.isFinishing());
        assertEquals("Tendai Moyo", NorviRex.getInstance().getCurrentUser().getName());
        assertEquals(11, NorviRex.getInstance().getCurrentUser().getCityId());
    }

    @Test
    public void appLoginCodeShownUntilItExpires() throws Exception {
        // Cast so that the profile's fragment manager can be searched for the sheet.
        AppCompatActivity profile = (AppCompatActivity) profile();
        // a code good for 4 more seconds
        String expiry = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US).format(new java.util.Date(System.currentTimeMillis() + 4000));
        TestData.write(data, "user/get-app-code", "{\"status\": true, \"data\": {\"title\": \"Log in on your TV\", \"description\": \"Enter this code\","
                + " \"app_code\": \"482913\", \"expiry_datetime\": \"" + expiry + "\"}}");
        press(profile.findViewById(R.id.tvAppCode));
        host.idle(1000);
        // The sheet is found by its class among the profile's fragments. get() throws if it is not
        // there.
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) profile.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.norvirex.norvirex.user.AppLoginCodeSheet).findFirst().get();
        List<String> shown = ProgramHost.visibleTexts(sheet.getDialog().getWindow().getDecorView());
        // The countdown text starts with 00:0, for example 00:03, because less than ten seconds
        // remain.
        assertTrue(shown.toString(), shown.contains("482913") && shown.contains("Log in on your TV") && shown.toString().contains("00:0"));
        assertEquals(List.of(), TestData.phoneSizeFaults(sheet.getDialog().getWindow().getDecorView()));
        // Copy puts the plain code on the system clipboard as the first item of the primary clip.
        sheet.getView().findViewById(R.id.ivCopy).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) profile.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("482913", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // the code runs out (the looper's clock moved past it): the sheet closes
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        // The sheet counts as closed if its dialog is gone or no longer showing.
        assertFalse(sheet.getDialog() != null && sheet.getDialog().isShowing());
    }

    @Test
    public void findFriendsFollowsAPlayer() throws Exception {
        // Two players to follow, both not yet followed. The first one's id, 21, is checked in the
        // follow request.
        TestData.write(data, "user/uploaded-contact-follow-player", "{\"status\": true, \"data\": ["
                + "{\"player_id\": 21, \"name\": \"Ravi Dube\", \"city_name\": \"Harare\", \"is_follow\": 0},"
                + " {\"player_id\": 22, \"name\": \"Sean Ncube\", \"city_name\": \"Bulawayo\", \"is_follow\": 0}]}");
        TestData.write(data, "player/follow-player", "{\"status\": true, \"data\": {}}");
        Activity profile = profile();
        press(profile.findViewById(R.id.tvAddFriends));
        Activity friends = host.next(5000);
        // The Add friends link opens the connections screen, whose follow tab is read below.
        assertTrue(friends instanceof ConnectionsActivityKt);
        host.idle(1500);
        assertEquals(List.of(), TestData.phoneSizeFaults(friends));
        // The follow tab's list. Both tabs use the id recycleNews, so the list is looked up inside
        // the tab's own view.
        RecyclerView list = tab(friends, FollowPlayersFragment.class).findViewById(R.id.recycleNews);
        // Every row is scrolled into view, because rows that are not laid out give no texts.
        List<String> shown = scrollThrough(list);
        assertTrue(shown.toString(), shown.contains("Ravi Dube"));
        assertTrue(shown.toString(), shown.contains("Sean Ncube"));

        // Scrolls back to the first row, which may have left the screen during scrollThrough.
        list.scrollToPosition(0);
        host.idle(100);
        View row = list.getLayoutManager().findViewByPosition(0);
        host.tap(list, row.findViewById(R.id.btnFollow));
        host.idle(1000);
        // The follow request carries the first player's id, 21.
        assertTrue(server.lastCall("player/follow-player").body.contains("21"));
        // The row is looked up again after the idle, because the list may rebind the row.
        assertEquals(friends.getString(R.string.following),
                ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.btnFollow)).getText().toString());

        // nobody left to follow: the empty state offers the invite tab
        TestData.write(data, "user/uploaded-contact-follow-player", "{\"status\": true, \"data\": []}");
        // The profile screen is still underneath, so Add friends opens a new connections screen
        // that loads this empty answer.
        press(profile.findViewById(R.id.tvAddFriends));
        friends = host.next(5000);
        host.idle(1500);
        View invite = tab(friends, FollowPlayersFragment.class).findViewById(R.id.btnAction);
        assertEquals(View.VISIBLE, invite.getVisibility());
        assertEquals(List.of(), TestData.phoneSizeFaults(friends));
        invite.performClick();
        // The action button switches the pager to index 1, the invite tab.
        assertEquals(1, ((ConnectionsActivityKt) friends).pager.getCurrentItem());
    }

    @Test
    public void inviteContactsSendsAnSmsInvite() throws Exception {
        // One contact with a +91 code and one with +263. Only the first is offered an SMS invite.
        TestData.write(data, "user/uploaded-contact-invite-player", "{\"status\": true, \"data\": ["
                + "{\"contact_name\": \"Farai Moyo\", \"country_code\": \"+91\", \"mobile\": \"9876512345\", \"is_invite\": 0},"
                + " {\"contact_name\": \"Chipo Dube\", \"country_code\": \"+263\", \"mobile\": \"772345678\", \"is_invite\": 0}]}");
        TestData.write(data, "user/uploaded-contact-invite-to-player", "{\"status\": true, \"data\": {\"message\": \"Join me\"}}");
        // The answer for the quick search, an empty list, used by the search at the end.
        TestData.write(data, "user/uploaded-contact-invite-player-quick-search", "{\"status\": true, \"data\": []}");
        press(profile().findViewById(R.id.tvAddFriends));
        ConnectionsActivityKt friends = (ConnectionsActivityKt) host.next(5000);
        // Switches to the invite tab at once, without the page animation.
        friends.pager.setCurrentItem(1, false);
        host.idle(1500);
        assertEquals(List.of(), TestData.phoneSizeFaults(friends));
        // Kept as the tab's view so that the search field and texts below are read from this tab
        // only.
        View invite = tab(friends, InviteContactsFragment.class);
        RecyclerView list = invite.findViewById(R.id.recycleNews);
        List<String> shown = scrollThrough(list);
        assertTrue(shown.toString(), shown.contains("Farai Moyo") && shown.contains("Chipo Dube"));

        // an SMS invite is offered for +91 numbers only; the other row has WhatsApp alone
        BaseQuickAdapter<?, ?> contacts = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The adapter's positions start after its headers, so the first contact sits at the header
        // count.
        int at = contacts.getHeaderLayoutCount();
        // The second contact (+263) has its SMS button hidden.
        list.scrollToPosition(at + 1);
        host.idle(100);
        assertFalse(list.getLayoutManager().findViewByPosition(at + 1).findViewById(R.id.frmInviteSendSMS).isShown());
        list.scrollToPosition(at);
        host.idle(100);
        // An SMS invite to the first contact.
        host.tap(list, list.getLayoutManager().findViewByPosition(at).findViewById(R.id.frmInviteSendSMS));
        host.idle(1000);
        // The path ends with the country code joined to the number, then /sms. Here that is +91
        // followed by 9876512345.
        assertEquals("user/uploaded-contact-invite-to-player/+919876512345/sms", server.lastCall("user/uploaded-contact-invite-to-player").path);
        // The adapter's own data is updated: the first contact is now marked invited.
        assertTrue(((ContactInviteModel) contacts.getData().get(0)).isInvite());
        // an invited contact is not invited twice
        host.tap(list, list.getLayoutManager().findViewByPosition(at).findViewById(R.id.frmInviteSendSMS));
        host.idle(500);
        // Counts every recorded call, not just the last one, so a second invite would raise the
        // count to 2.
        assertEquals(1, server.calls().stream().filter(c -> c.path.startsWith("user/uploaded-contact-invite-to-player")).count());

        // a name nobody has
        ((EditText) invite.findViewById(R.id.edtSearch)).setText("Zz");
        host.idle(2500);
        // The query goes in the path, after the quick-search endpoint.
        assertEquals("user/uploaded-contact-invite-player-quick-search/Zz", server.lastCall("user/uploaded-contact-invite-player-quick-search").path);
        // With no match, the tab shows the no_team_found text.
        assertTrue(ProgramHost.visibleTexts(invite).toString(), ProgramHost.visibleTexts(invite).contains(friends.getString(R.string.no_team_found)));
        assertEquals(List.of(), TestData.phoneSizeFaults(friends));
    }

    @Test
    public void swipeRemovesANotification() throws Exception {
        // Two notifications, ids 11 and 12. The swipe below removes id 12.
        TestData.write(data, "association/notification/get-in-app-notification", "{\"status\": true, \"data\": ["
                + "{\"notification_id\": 11, \"message\": \"Your match starts at 10\", \"date_time\": \"2026-12-14T08:00:00\"},"
                + " {\"notification_id\": 12, \"message\": \"Ravi follows you\", \"date_time\": \"2026-12-13T18:00:00\"}]}");
        TestData.write(data, "association/notification/remove-in-app-notifications", "{\"status\": true, \"data\": {}}");
        // The notifications screen, reached from the dashboard's bell.
        RecyclerView list = notifications().findViewById(R.id.recycle_tournament);
        int row = 0;
        // Scrolls down one row at a time until the row with the second message is on screen. row
        // then holds its adapter position.
        while (!ProgramHost.visibleTexts(list.getLayoutManager().findViewByPosition(row)).contains("Ravi follows you")) {
            list.scrollToPosition(++row);
            host.idle(100);
        }
        // The swipe callback is taken from the ItemTouchHelper attached to the list as an item
        // decoration, through its private field mCallback, so a swipe can be delivered without a
        // touch gesture.
        ItemTouchHelper.Callback swipe = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                java.lang.reflect.Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
                f.setAccessible(true);
                swipe = (ItemTouchHelper.Callback) f.get(list.getItemDecorationAt(i));
            }
        }
        // Delivers a left swipe for the view holder at the found position, as the helper would at
        // the end of a gesture.
        swipe.onSwiped(list.findViewHolderForAdapterPosition(row), ItemTouchHelper.LEFT);
        host.idle(1000);
        // this edition lists the association's notifications: the swipe removes it there
        StandInServer.Call call = server.lastCall("association/notification/remove-in-app-notifications");
        // A DELETE whose path ends with the removed notification's id, 12.
        assertEquals("DELETE association/notification/remove-in-app-notifications/12", call.method + " " + call.path);
        // After the removal, only the first notification's message is left in the list.
        List<String> shown = scrollThrough(list);
        assertFalse(shown.toString(), shown.contains("Ravi follows you"));
        assertTrue(shown.toString(), shown.contains("Your match starts at 10"));
    }

    @Test
    public void tappedNotificationOpensTheScreenOfItsType() throws Exception {
        // Three notifications with the types MATCH, PROMOTIONAL_MSG and REPLY_FEED_COMMENT. Only
        // the first is UNREAD. The reply carries a comment id of 301 and a post id of 77.
        TestData.write(data, "association/notification/get-in-app-notification", "{\"status\": true, \"data\": ["
                + "{\"notification_id\": 11, \"message\": \"Lions v Eagles has started\", \"status\": \"UNREAD\", \"type\": \"MATCH\", \"id\": \"42\","
                + " \"date_time\": \"2026-12-14T08:00:00\"}, {\"notification_id\": 12, \"message\": \"Score with us this season\", \"status\": \"READ\","
                + " \"type\": \"PROMOTIONAL_MSG\", \"date_time\": \"2026-12-13T18:00:00\"}, {\"notification_id\": 13, \"message\": \"Ravi replied\","
                + " \"status\": \"READ\", \"type\": \"REPLY_FEED_COMMENT\", \"id\": \"301\", \"newsfeed_id\": 77, \"reply_id\": 5,"
                + " \"date_time\": \"2026-12-13T17:00:00\"}]}");
        TestData.write(data, "association/notification/mark-notification-read", "{\"status\": true, \"data\": {}}");
        NotificationActivity screen = notifications();
        RecyclerView list = screen.findViewById(R.id.recycle_tournament);
        // an unread match: marked read, then its scorecard opens, and nothing after it
        host.tap(list, rowShowing(list, "Lions v Eagles has started"));
        Activity match = host.next(5000);
        assertTrue("" + match, match instanceof com.norvirex.norvirex.scorecard.ScoreBoardActivity);
        // The id string 42 is passed on as an int extra, match_id.
        assertEquals(42, match.getIntent().getIntExtra("match_id", 0));
        // An unread notification is marked read with a PUT.
        assertEquals("PUT", server.lastCall("association/notification/mark-notification-read").method);
        // Null after 1.5 seconds means no second screen was started after the scorecard.
        assertNull(host.next(1500));
        assertEquals(List.of(), TestData.phoneSizeFaults(match));
        // a type with no screen of its own opens nothing
        host.tap(list, rowShowing(list, "Score with us this season"));
        // A promotional message has no screen, so nothing starts.
        assertNull(host.next(1500));
        // a reply to the user's comment: the replies of that comment on its post
        host.tap(list, rowShowing(list, "Ravi replied"));
        Activity replies = host.next(5000);
        assertTrue("" + replies, replies instanceof com.norvirex.norvirex.newsfeed.NewsFeedCommentActivity);
        // The post id 77 from newsfeed_id and the comment id 301 from id are passed on as string
        // extras.
        assertEquals("77", replies.getIntent().getStringExtra("extra_post_feed_id"));
        assertEquals("301", replies.getIntent().getStringExtra("extra_comment_id"));
        host.idle(1000);
        assertEquals(List.of(), TestData.phoneSizeFaults(replies));
    }

    @Test
    public void notificationsListAndSettings() throws Exception {
        TestData.write(data, "association/notification/get-in-app-notification", "{\"status\": true, \"data\": ["
                + "{\"notification_id\": 11, \"message\": \"Your match starts at 10\", \"date_time\": \"2026-12-14T08:00:00\"},"
                + " {\"notification_id\": 12, \"message\": \"Ravi follows you\", \"date_time\": \"2026-12-13T18:00:00\"}]}");
        // Two categories, ids 1 and 2. The settings below belong to category 1.
        TestData.write(data, "notifications/get-notifications-settings", "{\"status\": true, \"data\": ["
                + "{\"category_id\": 1, \"category_name\": \"Matches\"}, {\"category_id\": 2, \"category_name\": \"Followers\"}]}");
        // Two sub-categories of category 1, ids 5 and 6, both enabled. The tap below turns 6 off.
        TestData.write(data, "association/get-association-notification-pref-setting", "{\"status\": true, \"data\": ["
                + "{\"sub_category_id\": 5, \"category_id\": 1, \"subcategory_name\": \"Match start\", \"is_enable\": 1},"
                + " {\"sub_category_id\": 6, \"category_id\": 1, \"subcategory_name\": \"Match result\", \"is_enable\": 1}]}");
        // The answer to the settings save.
        TestData.write(data, "notifications/update-notifications-settings-for-user", "{\"status\": true, \"data\": {\"message\": \"Saved\"}}");
        NotificationActivity list = notifications();
        List<String> shown = scrollThrough(list.findViewById(R.id.recycle_tournament));
        assertTrue(shown.toString(), shown.contains("Your match starts at 10"));
        assertTrue(shown.toString(), shown.contains("14-Dec-26 08:00 AM"));   // the time as the app's dates read, not the server's
        assertTrue(shown.toString(), shown.contains("Ravi follows you"));

        // nothing new on a pull to refresh: the empty state
        TestData.write(data, "association/notification/get-in-app-notification", "{\"status\": true, \"data\": []}");
        // the pull on the list shown (the page's, around recycle_tournament); its spinner's animations need frames Robolectric
        // does not draw, so the listener a pull calls is called alone
        SwipeRefreshLayout pull = (SwipeRefreshLayout) list.findViewById(R.id.recycle_tournament).getParent();
        // Calls the refresh listener that the layout keeps in its private field, the same one a
        // pull would call.
        refreshListener(pull).onRefresh();
        host.idle(1000);
        // The empty answer after the refresh leads to the no-notification text.
        assertTrue(ProgramHost.visibleTexts(list).contains(list.getString(R.string.no_notification_data_found)));
        assertEquals(List.of(), TestData.phoneSizeFaults(list));

        // Sends the activity a menu selection with item id 1, which opens the categories screen.
        shadowOf(list).clickMenuItem(1);
        Activity categories = host.next(5000);
        assertTrue(categories instanceof NotificationCategoriesActivityKt);
        host.idle(1000);
        RecyclerView rows = categories.findViewById(R.id.recycleNotification);
        // One row for each category in the answer.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(List.of(), TestData.phoneSizeFaults(categories));
        // The first row, category 1, opens its settings.
        host.tap(rows, rows.getChildAt(0));
        Activity settings = host.next(5000);
        assertTrue(settings instanceof NotificationSettingsActivityKt);
        host.idle(1000);
        rows = settings.findViewById(R.id.recycleNotification);
        // One row for each sub-category, 5 and 6.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(List.of(), TestData.phoneSizeFaults(settings));
        rows.scrollToPosition(1);
        host.idle(100);
        // A tap on the second row turns sub-category 6 off. Sub-category 5 keeps its is_enable of
        // 1.
        host.tap(rows, rows.getLayoutManager().findViewByPosition(1));
        settings.findViewById(R.id.btnDone).performClick();
        host.idle(1000);
        String body = server.lastCall("notifications/update-notifications-settings-for-user").body;
        // The body lists each sub-category id with its is_enable, in that order and with no
        // spaces.
        assertTrue(body, body.contains("\"sub_category_id\":5,\"is_enable\":1"));
        assertTrue(body, body.contains("\"sub_category_id\":6,\"is_enable\":0"));
        // Done saves the settings and closes the screen.
        assertTrue(settings.isFinishing());
    }

    /** A next page that fails leaves the list's footer ready to try again, not loading for good; a tap on it loads the page once served. */
    @Test
    public void notificationsRetryAFailedNextPage() throws Exception {
        // Builds twelve notification rows, numbered 1 to 12, as one comma-separated JSON array.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            rows.append(i > 1 ? ", " : "").append("{\"notification_id\": " + i + ", \"message\": \"Notice " + i + "\","
                    + " \"date_time\": \"2026-12-14T08:00:00\"}");
        }
        // The first page ends with a next-page link whose query has pageno=2.
        TestData.write(data, "association/notification/get-in-app-notification", "{\"status\": true, \"data\": [" + rows + "], \"page\":"
                + " {\"next\": \"http://localhost:18080/association/notification/get-in-app-notification?pageno=2&datetime=1765700000\"}}");
        NotificationActivity screen = notifications();
        RecyclerView list = screen.findViewById(R.id.recycle_tournament);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Swapped in after the first page has loaded, so only the next-page request gets this
        // error.
        TestData.write(data, "association/notification/get-in-app-notification", "{\"status\": false, \"error\": {\"code\": 500,"
                + " \"title\": \"\", \"message\": \"Try again\"}}");
        // Scrolling to the last adapter position makes the list ask for the next page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        host.idle(1000);
        // The failed request was the second page.
        assertTrue(server.lastCall("association/notification/get-in-app-notification").query.contains("pageno=2"));
        // After the failure the adapter is no longer loading, so the footer can be tapped to try
        // again.
        assertFalse("the footer still loads", adapter.isLoading());

        // A working second page with one more row and no next link, so loading stops after it.
        TestData.write(data, "association/notification/get-in-app-notification", "{\"status\": true, \"data\": [{\"notification_id\": 13,"
                + " \"message\": \"Notice 13\", \"date_time\": \"2026-12-14T07:00:00\"}], \"page\": {\"serverdatetime\": 1765700000}}");
        // Taps the last adapter position, where the footer sits after the twelve rows, to load the
        // page again.
        host.tap(list, list.getLayoutManager().findViewByPosition(adapter.getItemCount() - 1));
        host.idle(1000);
        List<String> shown = scrollThrough(list);
        // The thirteenth notice from the second page is now in the list.
        assertTrue(shown.toString(), shown.contains("Notice 13"));
        assertFalse(adapter.isLoading());
    }

    @Test
    public void pinSignInRefusesAWrongPin() throws Exception {
        // Wrong PIN answer. Its message should appear in the description text.
        TestData.write(data, "user/user-signin-pin", "{\"status\": false, \"error\": {\"code\": 400, \"message\": \"That PIN is not right\"}}");
        // Signs out, so the launch below opens the login screen instead of the dashboard.
        NorviRex.getInstance().logout();
        host.launch();
        Activity login = host.next(10000);
        assertTrue(login instanceof LoginActivity);
        host.idle(300);
        assertEquals(List.of(), TestData.phoneSizeFaults(login));
        // Chooses mobile sign-in, which shows the number field.
        login.findViewById(R.id.btnMobile).performClick();
        host.idle(300);
        ((EditText) login.findViewById(R.id.edtMobileNumber)).setText("9876543210");
        press(login.findViewById(R.id.btnPinLogin));
        host.idle(500);
        assertEquals(List.of(), TestData.phoneSizeFaults(login));
        EditText pin = login.findViewById(R.id.edtPinView);
        // Two digits and Next are refused locally with the set-PIN message, and nothing is sent.
        pin.setText("12");
        login.findViewById(R.id.btnNext).performClick();
        assertEquals(login.getString(R.string.error_set_pin_msg), ((TextView) login.findViewById(R.id.tvDescription)).getText().toString());
        assertNull(server.lastCall("user/user-signin-pin"));

        // A fourth digit sends the PIN by itself, without Next. After the idle, the server's
        // refusal is the description.
        pin.setText("1111");
        host.idle(1500);
        assertEquals("That PIN is not right", ((TextView) login.findViewById(R.id.tvDescription)).getText().toString());
        assertEquals(List.of(), TestData.phoneSizeFaults(login));
        // The PIN field is cleared after the refusal.
        assertEquals("", pin.getText().toString());

        // A successful answer with access token t-8 and user id 8.
        TestData.write(data, "user/user-signin-pin", "{\"status\": true, \"access_token\": \"t-8\", \"data\": {\"user_id\": 8,"
                + " \"name\": \"Ravi\", \"mobile\": \"9876543210\", \"country_id\": 2}}");
        pin.setText("4321");
        // A correct PIN is sent as it is typed and leads to the dashboard.
        landed(host.next(10000));
        String body = server.lastCall("user/user-signin-pin").body;
        // The body carries the PIN and the number as CryptoUtils.encrypt gives them. The check
        // only works if encrypting the same text always gives the same result.
        assertTrue(body, body.contains(util.CryptoUtils.encrypt("4321")) && body.contains(util.CryptoUtils.encrypt("9876543210")));
        assertEquals(8, NorviRex.getInstance().getCurrentUser().getUserId());
        // The access token from the answer is stored.
        assertEquals("t-8", NorviRex.getInstance().getAccessToken2());
    }

    @Test
    public void newUserSignsUpWithProfileAndPin() throws Exception {
        // The server reports a new user with no PIN. That leads to the profile step and then the
        // PIN step.
        TestData.write(data, "user/user-signin", "{\"status\": true, \"data\": {\"is_new\": true, \"user_id\": 9, \"is_pin\": false}}");
        // The OTP answer carries an empty name, which is why the profile step follows.
        TestData.write(data, "user/v2/verify-otp", "{\"status\": true, \"access_token\": \"t-9\", \"data\": {\"user_id\": 9,"
                + " \"name\": \"\", \"mobile\": \"9876500000\", \"country_id\": 2, \"is_new\": true}}");
        TestData.write(data, "user/v2/edit-profile", "{\"status\": true, \"data\": {\"user_id\": 9, \"name\": \"Farai Moyo\", \"mobile\": \"9876500000\"}}");
        TestData.write(data, "user/v2/set-user-pin", "{\"status\": true, \"data\": {}}");
        NorviRex.getInstance().logout();
        host.launch();
        Activity login = host.next(10000);
        host.idle(300);
        assertEquals(List.of(), TestData.phoneSizeFaults(login));
        login.findViewById(R.id.btnMobile).performClick();
        host.idle(300);
        ((EditText) login.findViewById(R.id.edtMobileNumber)).setText("9876500000");
        // Sends the number to the sign-in endpoint, which leads to the OTP step.
        login.findViewById(R.id.btnLatsPlay).performClick();
        host.idle(1500);
        assertEquals(List.of(), TestData.phoneSizeFaults(login));
        // five digits send the OTP
        ((EditText) login.findViewById(R.id.edtPinView)).setText("12345");
        host.idle(4000);
        // a new user with no name: the profile step; no name is refused
        androidx.fragment.app.FragmentManager fm = ((AppCompatActivity) login).getSupportFragmentManager();
        // The container now holds the profile fragment.
        assertTrue("" + fm.findFragmentById(R.id.layContainer), fm.findFragmentById(R.id.layContainer) instanceof com.norvirex.norvirex.onboarding.LoginProfileFragment);
        assertEquals(List.of(), TestData.phoneSizeFaults(login));
        StandInServer.Call earlier = server.lastCall("user/v2/edit-profile");
        // Next with no name is refused in the description, and no profile call is made.
        login.findViewById(R.id.btnNext).performClick();
        assertEquals(login.getString(R.string.error_please_enter_name), ((TextView) login.findViewById(R.id.tvDescription)).getText().toString());
        assertTrue(earlier == server.lastCall("user/v2/edit-profile"));
        ((EditText) login.findViewById(R.id.edtUserName)).setText("Farai Moyo");
        ((EditText) login.findViewById(R.id.acCityName)).setText("Harare");
        login.findViewById(R.id.btnNext).performClick();
        host.idle(1500);
        String body = server.lastCall("user/v2/edit-profile").body;
        assertTrue(body, body.contains("\"name\":\"Farai Moyo\"") && body.contains("\"city_name\":\"Harare\""));
        // then a PIN: a short one is refused, four digits set it and open the dashboard
        assertTrue(fm.findFragmentById(R.id.layContainer) instanceof app.auth.pin.SetPinFragment);
        assertEquals(List.of(), TestData.phoneSizeFaults(login));
        EditText pin = login.findViewById(R.id.edtPinView);
        // Two digits are refused with the reset-PIN message before any call.
        pin.setText("12");
        login.findViewById(R.id.btnNext).performClick();
        assertEquals(login.getString(R.string.reset_pin_msg), ((TextView) login.findViewById(R.id.tvDescription)).getText().toString());
        assertNull(server.lastCall("user/v2/set-user-pin"));
        // Four digits send the PIN, and the sign-up ends on the dashboard.
        pin.setText("2468");
        landed(host.next(10000));
        // The PIN is sent encrypted, the same way as in the sign-in.
        assertTrue(server.lastCall("user/v2/set-user-pin").body.contains(util.CryptoUtils.encrypt("2468")));
        assertEquals("Farai Moyo", NorviRex.getInstance().getCurrentUser().getName());
        assertEquals("t-9", NorviRex.getInstance().getAccessToken2());
    }

    @Test
    public void editProfileSetsAPin() throws Exception {
        // The answer's message, PIN set, is what the closing alert must show.
        TestData.write(data, "user/update-user-pin", "{\"status\": true, \"data\": {\"message\": \"PIN set\"}}");
        press(profile().findViewById(R.id.tvEditProfile));
        AppCompatActivity edit = (AppCompatActivity) host.next(5000);
        host.idle(1000);
        assertEquals(List.of(), TestData.phoneSizeFaults(edit));
        // no PIN yet: the set-PIN sheet
        press(edit.findViewById(R.id.tvChangePin));
        host.idle(500);
        // The sheet must refuse the two-digit PIN, send the four-digit one and close the edit
        // screen.
        pinSheetSends(edit, "13", "1357", "PIN set");
        // The edit screen finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    @Test
    public void verifyEmailFromTheProfileBanner() throws Exception {
        // Marks the email as not verified, so the profile shows its verify banner.
        TestData.write(data, "player/get-player-profile-info", PROFILE.replace("\"is_email_verified\": 1", "\"is_email_verified\": 0"));
        TestData.write(data, "user/send-user-email-otp", "{\"status\": true, \"data\": {\"message\": \"Code sent\"}}");
        TestData.write(data, "user/verify-user-email-otp", "{\"status\": true, \"data\": {\"message\": \"Email verified\"}}");
        AppCompatActivity profile = (AppCompatActivity) profile();
        press(profile.findViewById(R.id.lnrVerifyEmail));
        host.idle(500);
        // The email dialog is the fragment tagged fragment_alert.
        View dialog = profile.getSupportFragmentManager().findFragmentByTag("fragment_alert").getView();
        assertEquals(List.of(), TestData.phoneSizeFaults(dialog.getRootView()));
        EditText email = dialog.findViewById(R.id.edtEmail);
        // An address with nothing after the at sign is refused with a toast, and no code is sent.
        email.setText("tendai@");
        dialog.findViewById(R.id.btnPositive).performClick();
        assertEquals(profile.getString(R.string.error_please_enter_valid_email), ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCall("user/send-user-email-otp"));
        email.setText("tendai@example.com");
        dialog.findViewById(R.id.btnPositive).performClick();
        host.idle(1000);
        // The send-code call carries the typed address.
        assertTrue(server.lastCall("user/send-user-email-otp").body.contains("tendai@example.com"));
        // the code step
        dialog = profile.getSupportFragmentManager().findFragmentByTag("fragment_alert").getView();
        assertTrue(ProgramHost.visibleTexts(dialog).contains("tendai@example.com"));
        assertEquals(List.of(), TestData.phoneSizeFaults(dialog.getRootView()));
        ((EditText) dialog.findViewById(R.id.etCode)).setText("4821");
        dialog.findViewById(R.id.btnVerify).performClick();
        host.idle(1000);
        assertTrue(server.lastCall("user/verify-user-email-otp").body.contains("\"otp\":\"4821\""));
        // After verification, the banner is hidden. The address is shown on the profile and stored
        // on the current user.
        assertFalse(profile.findViewById(R.id.lnrVerifyEmail).isShown());
        assertEquals("tendai@example.com", ((TextView) profile.findViewById(R.id.tvEmail)).getText().toString());
        assertEquals("tendai@example.com", NorviRex.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void viewQrShowsTheUserAndSavesIt() throws Exception {
        // the profile stores the player's role, batting hand and bowling style on the user
        TestData.write(data, "player/get-player-profile-info", PROFILE.replace("\"progress\": 60", "\"progress\": 60,"
                + " \"playing_role\": \"All-rounder\", \"batting_hand\": \"Right hand bat\", \"bowling_style\": \"\""));
        Activity profile = profile();
        press(profile.findViewById(R.id.cardQrCode));
        Activity qr = host.next(5000);
        assertTrue(qr instanceof com.norvirex.norvirex.user.ViewQRActivityKt);
        host.idle(500);
        assertEquals(List.of(), TestData.phoneSizeFaults(qr));
        // The QR screen's title is the user's name from the profile.
        assertEquals("Tendai", ((TextView) qr.findViewById(R.id.tvScanTagTitle)).getText().toString());
        // the empty bowling type is left out
        assertEquals("All-rounder, Right hand bat", ((TextView) qr.findViewById(R.id.tvScanTagMobile)).getText().toString());
        press(qr.findViewById(R.id.ivSaveScanTag));
        host.idle(500);
        // Saved under the app's pictures folder, in a subfolder named after the package with
        // qr-code under it.
        File[] saved = new File(qr.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), qr.getPackageName() + "/qr-code").listFiles();
        assertEquals(1, saved.length);
        // Exactly one non-empty file whose name starts with qr-code-, then the name in lower case,
        // then a dash.
        assertTrue(saved[0].getName(), saved[0].getName().startsWith("qr-code-tendai-") && saved[0].length() > 0);
        // The save button is still shown after saving.
        assertTrue(qr.findViewById(R.id.ivSaveScanTag).isShown());
    }

    @Test
    public void profileWithoutAProMembershipStillShowsTheRest() throws Exception {
        // an answer with no "my_pro_membership", a scan tag with its texts, for a user who has set a PIN
        TestData.write(data, "player/get-player-profile-info", PROFILE.replace(" \"my_pro_membership\": {\"title\": \"Go Pro\", \"footer_button_1_text\": \"Become a Pro\"},", "")
                .replace("\"my_scan_tag\": {}", "\"my_scan_tag\": {\"title\": \"My QR code\", \"description\": \"Show it at the gate\"}"));
        // Marks a PIN as set, so the profile shows it masked as four stars.
        utils.SharedPrefs.getInstance(RuntimeEnvironment.getApplication(), utils.PrefKeys.PREF_NAME).putBoolean("pref_is_set_pin", true);
        Activity profile = profile();
        assertEquals("****", ((TextView) profile.findViewById(R.id.tvPin)).getText().toString());
        assertEquals("My QR code", ((TextView) profile.findViewById(R.id.tvScanTagTitle)).getText().toString());
        assertEquals("Show it at the gate", ((TextView) profile.findViewById(R.id.tvScanTagMessage)).getText().toString());
    }

    @Test
    public void deleteAccountAfterAnOtpSignsOut() throws Exception {
        // Three answers for the three steps: send the OTP, verify it, then remove the profile.
        TestData.write(data, "user/send-otp-delete-user", "{\"status\": true, \"data\": {\"message\": \"Code sent\"}}");
        TestData.write(data, "user/verify-otp-delete-user", "{\"status\": true, \"data\": {}}");
        TestData.write(data, "user/remove-user-profile", "{\"status\": true, \"data\": {}}");
        press(profile().findViewById(R.id.tvDeleteAccount));
        AppCompatActivity landing = (AppCompatActivity) host.next(5000);
        assertTrue(landing instanceof com.norvirex.norvirex.user.DeleteUserLandingActivityKt);
        host.idle(500);
        // The landing page's Next is checked only after the page finishes.
        android.webkit.WebView page = landing.findViewById(R.id.webView); // its page finishes (Robolectric's WebView reports no loads)
        // Calls the page's WebViewClient as the end of a load would.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        assertEquals(List.of(), TestData.phoneSizeFaults(landing));
        press(landing.findViewById(R.id.btnNext));
        host.idle(500);
        // The bottom sheet is found by its class among the landing's fragments.
        com.norvirex.norvirex.user.InfoDialogFragment sheet = (com.norvirex.norvirex.user.InfoDialogFragment) landing.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof com.norvirex.norvirex.user.InfoDialogFragment).findFirst().get();
        assertEquals(List.of(), TestData.phoneSizeFaults(sheet.getDialog().getWindow().getDecorView()));
        // The field is filled in with the signed-in user's mobile.
        assertEquals("9876543210", sheet.binding.etEmailOrMobile.getText().toString());
        // the first step offers only the OTP; the code and the delete come after it
        assertFalse(sheet.binding.etCode.isShown() || sheet.binding.btnVerifyOtp.isShown() || sheet.binding.btnConfirmDelete.isShown());
        press(sheet.binding.btnGetOtp);
        host.idle(1000);
        // The OTP request names the user by id 7.
        assertTrue(server.lastCall("user/send-otp-delete-user").body.contains("\"user_id\":7"));
        // After the code is sent, the code field appears and the Get OTP and delete buttons are
        // hidden.
        assertTrue(sheet.binding.etCode.isShown());
        assertEquals(List.of(), TestData.phoneSizeFaults(sheet.getDialog().getWindow().getDecorView()));
        assertFalse(sheet.binding.btnGetOtp.isShown() || sheet.binding.btnConfirmDelete.isShown());
        // no code typed: refused on the field
        press(sheet.binding.btnVerifyOtp);
        // An empty code is refused with an error on the code's input layout.
        assertEquals(landing.getString(R.string.error_enter_otp), "" + sheet.binding.ilCode.getError());
        assertNull(server.lastCall("user/verify-otp-delete-user"));
        sheet.binding.etCode.setText("24680");
        press(sheet.binding.btnVerifyOtp);
        host.idle(1000);
        assertTrue(server.lastCall("user/verify-otp-delete-user").body.contains("\"otp\":\"24680\""));
        // Verifying does not delete anything. Deletion waits for the separate confirm button.
        assertNull(server.lastCall("user/remove-user-profile"));
        assertFalse(sheet.binding.btnVerifyOtp.isShown());
        assertEquals(List.of(), TestData.phoneSizeFaults(sheet.getDialog().getWindow().getDecorView()));
        press(sheet.binding.btnConfirmDelete);
        Activity next = host.next(5000);
        // The delete is sent as a PUT, after which the user is signed out and sees the login
        // screen.
        assertEquals("PUT", server.lastCall("user/remove-user-profile").method);
        assertTrue("" + next, next instanceof LoginActivity);
        assertTrue(NorviRex.getInstance().isLoggedOut());
        host.idle(300);
        assertEquals(List.of(), TestData.phoneSizeFaults(next));
    }

    /** The delete-account page's file (a data: URL) saved twice: the second copy takes a new name, the first is kept. */
    @Test
    public void pageDownloadKeepsTheEarlierFile() throws Exception {
        press(profile().findViewById(R.id.tvDeleteAccount));
        // The landing screen's web view. Its download listener is called directly below.
        android.webkit.WebView page = host.next(5000).findViewById(R.id.webView);
        for (String text : new String[] {"first", "second"}) {
            // A data: URL holding the base64 of each text, with receipt.txt named in the content
            // disposition. The same name is used both times.
            shadowOf(page).getDownloadListener().onDownloadStart("data:text/plain;base64," + android.util.Base64.encodeToString(text.getBytes(), android.util.Base64.NO_WRAP),
                    "", "attachment; filename=receipt.txt", "text/plain", text.length());
        }
        File downloads = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
        // The first download keeps the plain name.
        assertEquals("first", new String(java.nio.file.Files.readAllBytes(new File(downloads, "receipt.txt").toPath())));
        // The second gets (1) added before the extension, and the first file is left as it was.
        assertEquals("second", new String(java.nio.file.Files.readAllBytes(new File(downloads, "receipt (1).txt").toPath())));
    }

    @Test
    public void chooseLanguageFromTheSideMenu() throws Exception {
        // The dashboard from a fresh launch, still signed in.
        Activity dashboard = dashboard();
        android.view.Menu menu = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu();
        // The language item is visible in the side menu.
        assertTrue(menu.findItem(R.id.navChangesLanguage).isVisible());
        // Runs the menu item's action as if it were tapped.
        menu.performIdentifierAction(R.id.navChangesLanguage, 0);
        Activity language = host.next(5000);
        assertTrue(language instanceof com.norvirex.norvirex.association.MultiLangWhiteLabelActivityKt);
        host.idle(500);
        assertEquals(List.of(), TestData.phoneSizeFaults(language));
        // The language list, read through the screen's view binding.
        RecyclerView list = ((com.norvirex.norvirex.association.MultiLangWhiteLabelActivityKt) language).binding.rvLanguage;
        assertTrue(ProgramHost.visibleTexts(list).contains(language.getString(R.string.english)));
        // the first row shows as chosen, so apply takes it without a tap
        press(language.findViewById(R.id.btnApplyFilter));
        assertTrue(language.isFinishing());
        // Apply stores the language code en and closes the screen.
        assertEquals("en", utils.SharedPrefs.getInstance(language, utils.PrefKeys.PREF_FILE).getString("pref_key_app_guide_language"));
        // the result goes back to the dashboard (as the system hands it), which opens again in the chosen language
        shadowOf(dashboard).receiveResult(language.getIntent(), shadowOf(language).getResultCode(), shadowOf(language).getResultIntent());
        Activity again = host.next(5000);
        // A new dashboard instance, not the same object, which means it was started again.
        assertTrue("" + again, again instanceof AssociationMainActivity && again != dashboard);
        landed(again);
    }

    /** Start (signed in): the dashboard. */
    @Test
    public void purchaseHistoryListsPurchases() throws Exception {
        // Two purchases. Only the first has an expiry date, so both of its dates are checked
        // below.
        TestData.write(data, "payment/get-user-purchase-history", "{\"status\": true, \"data\": [{\"feature_name\": \"Go Pro\","
                + " \"price_summery\": \"Rs699\", \"purchase_datetime\": \"2026-11-12T10:00:00\", \"expiry_datetime\": \"2027-11-12T10:00:00\"},"
                + " {\"feature_name\": \"Insights\", \"price_summery\": \"Rs99\", \"purchase_datetime\": \"2026-10-01T09:00:00\"}]}");
        // the profile hides its purchase history item (PlayerProfileCallback): opened with the Intent its listener builds
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PurchaseHistoryActivityKt.class);
        Activity history = host.open(open);
        host.idle(1500);
        assertEquals(List.of(), TestData.phoneSizeFaults(history));
        // The list is requested with pagesize=12 in the query.
        assertTrue(server.lastCall("payment/get-user-purchase-history").query.contains("pagesize=12"));
        List<String> texts = scrollThrough(history.findViewById(R.id.rvPurchaseHistory));
        // Dates are shown as day, short month name and year.
        assertTrue(texts.toString(), texts.containsAll(List.of("Go Pro", "Rs699", "12 Nov 2026", "12 Nov 2027", "Insights", "Rs99")));
        assertFalse(history.findViewById(R.id.tvEmpty).isShown());
        // no purchases: the empty state
        TestData.write(data, "payment/get-user-purchase-history", "{\"status\": true, \"data\": []}");
        // Finished and opened again, so the new screen loads the empty answer.
        history.finish();
        history = host.open(open);
        host.idle(1500);
        assertEquals(List.of(), TestData.phoneSizeFaults(history));
        // With no purchases, the empty text is shown.
        assertTrue(history.findViewById(R.id.tvEmpty).isShown());
    }

    @Test
    public void goProV2ShowsPlansAndPaysTheChosenOne() throws Exception {
        // The same plans go into both sections of the answer below. Only the second plan has a
        // note.
        String plans = "\"plans\": [{\"plan_id\": 1, \"title\": \"Monthly\", \"price\": \"99 a month\", \"plan_type\": \"pro\"},"
                + " {\"plan_id\": 2, \"title\": \"Yearly\", \"price\": \"699 a year\", \"plan_type\": \"pro\", \"note\": \"Best value\"}]";
        // The version-four answer, with available plans for the buttons and plan data for the
        // list.
        TestData.write(data, "insights/get-purchase-pro-screen-data-version-four", "{\"status\": true, \"data\": {\"footer_button_text\": \"Become a Pro\", \"features\": [],"
                + " \"pro_available_plans\": {\"title\": \"Plans\", " + plans + "}, \"pro_plan_data\": {\"features_list\": [], " + plans + "}}}");
        // no screen of the app opens this variant: opened with the extras GoProActivityKt hands on
        dashboard();
        // The extras give the type player and the id 7.
        Activity goPro = host.open(new Intent(RuntimeEnvironment.getApplication(), GoProABTestingActivityKtV2.class)
                .putExtra("isProFromType", "player").putExtra("isProFromTypeId", 7));
        host.idle(1500);
        assertEquals(List.of(), TestData.phoneSizeFaults(goPro));
        // The type goes into the path in upper case with the id, as PLAYER/7, and the language
        // goes in the query.
        assertTrue(server.lastCall("insights/get-purchase-pro-screen-data-version-four/PLAYER/7").query.contains("language=en"));
        assertEquals(2, ((RecyclerView) goPro.findViewById(R.id.recyclerViewPlan)).getAdapter().getItemCount());
        RecyclerView planButtons = goPro.findViewById(R.id.recyclerViewAvailablePlans);
        // The first plan button must be inside the screen.
        assertTrue(TestData.onScreen(planButtons.getLayoutManager().findViewByPosition(0)));
        // the second plan is chosen at first: its name, price before the space and note
        assertEquals("Yearly", ((TextView) goPro.findViewById(R.id.tvPlanName)).getText().toString());
        // The price text 699 a year is shown up to its first space, as 699.
        assertEquals("699", ((TextView) goPro.findViewById(R.id.tvPlanPrice)).getText().toString());
        assertEquals("Best value", ((TextView) goPro.findViewById(R.id.tvPlanWiseNote)).getText().toString());
        // Pays for the chosen plan, Yearly.
        goPro.findViewById(R.id.btnMakePayment).performClick();
        Activity pay = host.next(5000);
        assertEquals(List.of(), TestData.phoneSizeFaults(pay));
        assertTrue(pay instanceof MakePaymentActivityKt);
        assertEquals("Yearly", ((TextView) pay.findViewById(R.id.tvPlanName)).getText().toString());
        assertEquals(0, NorviRex.getInstance().getCurrentUser().getIsPro());
    }

    @Test
    public void goProV3PlanChosenGoesToPayment() throws Exception {
        // The version-five answer with two plans. Only Monthly has a note.
        TestData.write(data, "insights/landingscreen/get-pro-landing-screen-version-five", "{\"status\": true, \"data\": {\"plans\": ["
                + "{\"plan_id\": 1, \"title\": \"Monthly\", \"price\": \"99\", \"currency\": \"Rs\", \"note\": \"Billed monthly\", \"features\": []},"
                + " {\"plan_id\": 2, \"title\": \"Yearly\", \"price\": \"699\", \"currency\": \"Rs\", \"features\": [\"Insights\", \"No ads\"]}],"
                + " \"faq_section\": {\"title\": \"FAQs\", \"data\": [{\"question\": \"Refund?\", \"answer\": \"No\"}]}}}");
        // no screen of the app opens this variant: opened with the extras GoProActivityKt hands on
        dashboard();
        Activity goPro = host.open(new Intent(RuntimeEnvironment.getApplication(), GoProABTestingActivityKtV3.class)
                .putExtra("isProFromType", "player").putExtra("isProFromTypeId", 7));
        host.idle(1500);
        assertEquals(List.of(), TestData.phoneSizeFaults(goPro));
        // This endpoint takes only the id, 7, in its path.
        assertTrue(server.lastCall("insights/landingscreen/get-pro-landing-screen-version-five/7").query.contains("language=en"));
        RecyclerView plans = goPro.findViewById(R.id.recyclerViewPlan);
        // The names in list order, Monthly then Yearly.
        assertEquals(List.of("Monthly", "Yearly"), List.of(planName(plans, 0), planName(plans, 1)));
        // the second plan is chosen at first; the user taps the first
        assertFalse(goPro.findViewById(R.id.tvPlanWiseNote).isShown());
        // Tapping Monthly shows its note.
        host.tap(plans, plans.getLayoutManager().findViewByPosition(0));
        assertEquals("Billed monthly", ((TextView) goPro.findViewById(R.id.tvPlanWiseNote)).getText().toString());
        // Continue opens payment for the plan chosen now.
        press(goPro.findViewById(R.id.btnContinueWithPlan));
        Activity pay = host.next(5000);
        assertEquals(List.of(), TestData.phoneSizeFaults(pay));
        assertTrue(pay instanceof MakePaymentActivityKt);
        assertEquals("Monthly", ((TextView) pay.findViewById(R.id.tvPlanName)).getText().toString());
        assertEquals(0, NorviRex.getInstance().getCurrentUser().getIsPro());
    }

    @Test
    public void emailSignInLinksAMobileNumber() throws Exception {
        // The email sign-in answer: a known user with no PIN.
        TestData.write(data, "user/user-signin-email", "{\"status\": true, \"data\": {\"is_new\": false, \"user_id\": 12, \"is_pin\": false}}");
        // The verified account has an empty mobile, which leads to the link-a-number step.
        TestData.write(data, "user/v2/verify-email-otp", "{\"status\": true, \"access_token\": \"t-12\", \"data\": {\"user_id\": 12,"
                + " \"name\": \"Chipo Dube\", \"email\": \"chipo@example.com\", \"mobile\": \"\", \"country_id\": 2}}");
        TestData.write(data, "user/send-email-otp-without-user", "{\"status\": true, \"data\": {\"message\": \"Code sent\"}}");
        // A refusal first. It is swapped for success once the wrong code has been checked.
        TestData.write(data, "user/verify-mobile-otp-without-user", "{\"status\": false, \"error\": {\"code\": 400, \"message\": \"That OTP is not right\"}}");
        NorviRex.getInstance().logout();
        host.launch();
        AppCompatActivity login = (AppCompatActivity) host.next(10000);
        assertTrue(login instanceof LoginActivity);
        host.idle(300);
        assertEquals(List.of(), TestData.phoneSizeFaults(login));
        // the first country (India) has no email sign-in: the user picks Zimbabwe from the country list
        assertFalse(login.findViewById(R.id.layEmail).isShown());
        press(login.findViewById(R.id.layCountry));
        host.idle(300);
        assertEquals(List.of(), TestData.phoneSizeFaults(login));
        RecyclerView countries = login.findViewById(R.id.recycleCountry);
        // The country list has three entries.
        assertEquals(3, countries.getAdapter().getItemCount());
        ((EditText) login.findViewById(R.id.edtSearchCountry)).setText("zim");
        host.idle(300);
        assertEquals(List.of("Zimbabwe"), ProgramHost.visibleTexts(countries));
        // Picking the only row sets the country and shows the email option.
        host.tap(countries, countries.getChildAt(0));
        host.idle(500);
        assertEquals("Zimbabwe", ((TextView) login.findViewById(R.id.tvCountryName)).getText().toString());
        assertTrue(login.findViewById(R.id.layEmail).isShown());
        press(login.findViewById(R.id.btnEmail));
        host.idle(300);
        assertEquals(List.of(), TestData.phoneSizeFaults(login));
        androidx.fragment.app.FragmentManager fm = login.getSupportFragmentManager();
        EditText email = login.findViewById(R.id.edtEmail);
        email.setText("chipo@");
        // An address with nothing after the at sign is refused in the description, and no call is
        // made.
        login.findViewById(R.id.btnLatsPlay).performClick();
        assertEquals(login.getString(R.string.error_please_enter_valid_email), ((TextView) login.findViewById(R.id.tvDesc)).getText().toString());
        assertNull(server.lastCall("user/user-signin-email"));
        email.setText("chipo@example.com");
        login.findViewById(R.id.btnLatsPlay).performClick();
        host.idle(1500);
        assertEquals(List.of(), TestData.phoneSizeFaults(login));
        assertTrue(server.lastCall("user/user-signin-email").body.contains("chipo@example.com"));
        // The email leads to the OTP step in the container.
        assertTrue("" + fm.findFragmentById(R.id.layContainer), fm.findFragmentById(R.id.layContainer) instanceof com.norvirex.norvirex.onboarding.LoginOTPVerificationFragment);
        assertTrue(ProgramHost.visibleTexts(login).toString().contains("chipo@example.com"));
        // five digits verify the email OTP
        ((EditText) login.findViewById(R.id.edtPinView)).setText("24680");
        host.idle(1500);
        assertEquals(List.of(), TestData.phoneSizeFaults(login));
        String body = server.lastCall("user/v2/verify-email-otp").body;
        // The code and the address are sent encrypted, the same way as the other sign-ins.
        assertTrue(body, body.contains(util.CryptoUtils.encrypt("24680")) && body.contains(util.CryptoUtils.encrypt("chipo@example.com")));
        // no mobile number on the account: linking one is offered
        com.norvirex.norvirex.onboarding.LoginMobileVerificationFragment link = (com.norvirex.norvirex.onboarding.LoginMobileVerificationFragment) fm.findFragmentById(R.id.layContainer);
        // The link step starts with the code of the country picked before, +263.
        assertEquals("+263", link.binding.countryCodeText.getText().toString());
        press(link.binding.linkButton);
        // No number typed: the error view shows the enter-phone message, and nothing is sent.
        assertEquals(login.getString(R.string.error_please_enter_phone_number), link.binding.errorView.tvDesc.getText().toString());
        assertNull(server.lastCall("user/send-email-otp-without-user"));
        link.binding.mobileNumberEdit.setText("771234567");
        press(link.binding.linkButton);
        host.idle(1000);
        body = server.lastCall("user/send-email-otp-without-user").body;
        // The number and the email are sent encrypted to request a code.
        assertTrue(body, body.contains(util.CryptoUtils.encrypt("771234567")) && body.contains(util.CryptoUtils.encrypt("chipo@example.com")));
        // a wrong code: the server's message, the field emptied, still signed in without a mobile
        link.binding.pinView.setText("11111");
        press(link.binding.linkButton);
        host.idle(1000);
        // The server's message is shown, and the code field is cleared.
        assertEquals("That OTP is not right", link.binding.errorView.tvDesc.getText().toString());
        assertEquals("", link.binding.pinView.getText().toString());
        TestData.write(data, "user/verify-mobile-otp-without-user", "{\"status\": true, \"access_token\": \"t-12\", \"data\": {\"user_id\": 12,"
                + " \"name\": \"Chipo Dube\", \"email\": \"chipo@example.com\", \"mobile\": \"771234567\", \"country_id\": 2}}");
        link.binding.pinView.setText("13579");
        press(link.binding.linkButton);
        // The right code signs in and reaches the dashboard.
        landed(host.next(10000));
        assertTrue(server.lastCall("user/verify-mobile-otp-without-user").body.contains(util.CryptoUtils.encrypt("13579")));
        assertEquals(12, NorviRex.getInstance().getCurrentUser().getUserId());
        // The current user now has the linked mobile and the returned token.
        assertEquals("771234567", NorviRex.getInstance().getCurrentUser().getMobile());
        assertEquals("t-12", NorviRex.getInstance().getAccessToken2());
    }

    @Test
    public void guestPicksACityAndExplores() throws Exception {
        // Three cities. Two start with B, which the suggestions below depend on.
        TestData.write(data, "other/get-all-cities", "{\"status\": true, \"data\": ["
                + "{\"pk_cityID\": 10, \"fk_stateID\": 1, \"fk_countryID\": 2, \"cityName\": \"Harare\", \"isActive\": 1},"
                + " {\"pk_cityID\": 11, \"fk_stateID\": 1, \"fk_countryID\": 2, \"cityName\": \"Bulawayo\", \"isActive\": 1},"
                + " {\"pk_cityID\": 12, \"fk_stateID\": 1, \"fk_countryID\": 2, \"cityName\": \"Beitbridge\", \"isActive\": 1}]}");
        NorviRex.getInstance().logout();
        host.launch();
        Activity login = host.next(10000);
        host.idle(300);
        assertEquals(List.of(), TestData.phoneSizeFaults(login));
        // Later lets the user go on as a guest, after picking a country and a city.
        press(login.findViewById(R.id.btnLater));
        host.idle(300);
        assertEquals(List.of(), TestData.phoneSizeFaults(login));
        // The country shown at first.
        assertEquals("India", ((TextView) login.findViewById(R.id.tvCountryName)).getText().toString());
        // Zimbabwe from the country list: its cities come from the server
        press(login.findViewById(R.id.layCountry));
        host.idle(300);
        assertEquals(List.of(), TestData.phoneSizeFaults(login));
        RecyclerView countries = login.findViewById(R.id.recycleCountry);
        countries.scrollToPosition(1);
        host.idle(100);
        // Position 1 in the country list is the second country. Picking it loads that country's
        // cities.
        host.tap(countries, countries.getLayoutManager().findViewByPosition(1));
        host.idle(1500);
        assertEquals("Zimbabwe", ((TextView) login.findViewById(R.id.tvCountryName)).getText().toString());
        // The cities call carries the country id, 2, in its path.
        assertEquals("other/get-all-cities/2", server.lastCall("other/get-all-cities").path);
        // "B" suggests two cities; the user takes the second
        android.widget.AutoCompleteTextView city = login.findViewById(R.id.acCityName);
        city.setText("B");
        host.idle(1000);
        // The letter B gives two suggestions.
        assertEquals(2, city.getAdapter().getCount());
        city.showDropDown();
        host.idle(300);
        // The suggestion list is reached through the private mPopup field of AutoCompleteTextView,
        // so a row can be clicked directly.
        java.lang.reflect.Field popup = android.widget.AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        android.widget.ListView suggestions = ((android.widget.ListPopupWindow) popup.get(city)).getListView();
        // The second row may not be laid out. In that case the adapter builds its view for the
        // click.
        View second = suggestions.getChildAt(1) != null ? suggestions.getChildAt(1) : suggestions.getAdapter().getView(1, null, suggestions);
        suggestions.performItemClick(second, 1, suggestions.getItemIdAtPosition(1));
        host.idle(300);
        // The second suggestion is the third city, whose id is 12.
        assertEquals("Beitbridge", city.getText().toString());
        press(login.findViewById(R.id.btnLatsPlay));
        Activity next = host.next(5000);
        assertTrue("" + next, next instanceof AssociationMainActivity);
        // Going on this way leaves the user signed out, a guest.
        assertTrue(NorviRex.getInstance().isLoggedOut());
        // The chosen city's id, 12, is stored in the preferences.
        assertEquals(12, utils.SharedPrefs.getInstance(next, utils.PrefKeys.PREF_NAME).getInt("pref_city_id"));
        landed(next);
    }

    /** A guest picks a city, then another country, and goes on without a city for it: the first city's id is not kept. */
    @Test
    public void guestChangesCountryAfterPickingACity() throws Exception {
        // One city, which is matched by the H typed below.
        TestData.write(data, "other/get-all-cities", "{\"status\": true, \"data\": ["
                + "{\"pk_cityID\": 10, \"fk_stateID\": 1, \"fk_countryID\": 2, \"cityName\": \"Harare\", \"isActive\": 1}]}");
        NorviRex.getInstance().logout();
        host.launch();
        Activity login = host.next(10000);
        host.idle(300);
        press(login.findViewById(R.id.btnLater));
        host.idle(300);
        // Harare picked under Zimbabwe
        press(login.findViewById(R.id.layCountry));
        host.idle(300);
        RecyclerView countries = login.findViewById(R.id.recycleCountry);
        host.tap(countries, countries.getLayoutManager().findViewByPosition(1));
        host.idle(1500);
        android.widget.AutoCompleteTextView city = login.findViewById(R.id.acCityName);
        city.setText("H");
        host.idle(1000);
        city.showDropDown();
        host.idle(300);
        java.lang.reflect.Field popup = android.widget.AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        android.widget.ListView suggestions = ((android.widget.ListPopupWindow) popup.get(city)).getListView();
        // The row is always built by the adapter, because the popup's list may not be laid out.
        suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, suggestions.getItemIdAtPosition(0));
        host.idle(300);
        assertEquals("Harare", city.getText().toString());
        // then India, and Continue with no city picked for it: Harare's id (10) is not stored
        press(login.findViewById(R.id.layCountry));
        host.idle(300);
        countries = login.findViewById(R.id.recycleCountry);
        // Position 0 is the first country, which has no city picked.
        host.tap(countries, countries.getLayoutManager().findViewByPosition(0));
        host.idle(1500);
        assertEquals("India", ((TextView) login.findViewById(R.id.tvCountryName)).getText().toString());
        press(login.findViewById(R.id.btnLatsPlay));
        Activity next = host.next(5000);
        // 0 is read back, not the earlier city's id of 10.
        assertEquals(0, utils.SharedPrefs.getInstance(next, utils.PrefKeys.PREF_NAME).getInt("pref_city_id"));
        landed(next);
    }

    @Test
    public void changeMobileNumberAfterAnOtp() throws Exception {
        // Sending the code succeeds.
        TestData.write(data, "user/update-user-mobile-number", "{\"status\": true, \"data\": {\"message\": \"Code sent\"}}");
        // Verification refuses at first, so a wrong code can be checked before the right one.
        TestData.write(data, "user/verify-change-mobile-number-otp", "{\"status\": false, \"error\": {\"code\": 400, \"message\": \"That OTP is not right\"}}");
        press(profile().findViewById(R.id.tvEditProfile));
        Activity edit = host.next(5000);
        host.idle(1000);
        assertEquals(List.of(), TestData.phoneSizeFaults(edit));
        press(edit.findViewById(R.id.tvChangeMobile));
        Activity change = host.next(5000);
        assertTrue(change instanceof com.norvirex.norvirex.user.ChangeNumberActivity);
        host.idle(300);
        assertEquals(List.of(), TestData.phoneSizeFaults(change));
        // The country code comes from the user's country.
        assertEquals("+263", ((TextView) change.findViewById(R.id.tvCountryCode)).getText().toString());
        EditText number = change.findViewById(R.id.etPhoneNumber);
        // A two-digit number is refused with an error on the number's input layout, and nothing is
        // sent.
        number.setText("12");
        press(change.findViewById(R.id.btnDone));
        assertEquals(change.getString(R.string.error_please_enter_valid__phone_number),
                "" + ((com.google.android.material.textfield.TextInputLayout) change.findViewById(R.id.ilPhoneNumber)).getError());
        assertNull(server.lastCall("user/update-user-mobile-number"));
        number.setText("772000111");
        press(change.findViewById(R.id.btnDone));
        host.idle(1000);
        String body = server.lastCall("user/update-user-mobile-number").body;
        // The number and the country code are sent as plain JSON fields.
        assertTrue(body, body.contains("\"mobile\":\"772000111\"") && body.contains("\"country_code\":\"+263\""));
        Activity verify = host.next(5000);
        assertTrue("" + verify, verify instanceof com.norvirex.norvirex.login.VerificationActivity);
        // The change screen closes once the verification screen has started.
        assertTrue(change.isFinishing());
        host.idle(300);
        assertEquals(List.of(), TestData.phoneSizeFaults(verify));
        // a wrong code: the server's message, the number unchanged
        EditText code = verify.findViewById(R.id.etCode);
        code.setText("11111");
        press(verify.findViewById(R.id.btnVerifyOtp));
        host.idle(1000);
        assertEquals(List.of(), TestData.phoneSizeFaults(verify));
        // The server's message is shown as a visible text.
        assertTrue(ProgramHost.visibleTexts(verify).toString(), ProgramHost.visibleTexts(verify).contains("That OTP is not right"));
        // The stored mobile is unchanged after the refusal.
        assertEquals("9876543210", NorviRex.getInstance().getCurrentUser().getMobile());
        TestData.write(data, "user/verify-change-mobile-number-otp", "{\"status\": true, \"data\": {}}");
        code.setText("24680");
        press(verify.findViewById(R.id.btnVerifyOtp));
        // The right code leads to the dashboard.
        Activity next = host.next(5000);
        assertTrue("" + next, next instanceof AssociationMainActivity);
        body = server.lastCall("user/verify-change-mobile-number-otp").body;
        // The new number and the code are sent encrypted.
        assertTrue(body, body.contains(util.CryptoUtils.encrypt("772000111")) && body.contains(util.CryptoUtils.encrypt("24680")));
        // The current user now has the new number.
        assertEquals("772000111", NorviRex.getInstance().getCurrentUser().getMobile());
        landed(next);
    }

    @Test
    public void editProfileResetsAPinAfterAnOtp() throws Exception {
        // The resend answer's message contains a code, and the verification screen fills it in.
        TestData.write(data, "user/v2/resend-otp", "{\"status\": true, \"data\": {\"message\": \"Your code is 13579\"}}");
        // Verification succeeds and opens the PIN sheet.
        TestData.write(data, "user/v2/verify-otp", "{\"status\": true, \"data\": {\"message\": \"Verified\", \"user_id\": 7}}");
        TestData.write(data, "user/update-user-pin", "{\"status\": true, \"data\": {\"message\": \"PIN changed\"}}");
        Activity profile = profile();
        // a user who has a PIN resets it through a code sent to the number
        utils.SharedPrefs.getInstance(profile, utils.PrefKeys.PREF_NAME).putBoolean("pref_is_set_pin", true);
        press(profile.findViewById(R.id.tvEditProfile));
        AppCompatActivity edit = (AppCompatActivity) host.next(5000);
        host.idle(1000);
        assertEquals(List.of(), TestData.phoneSizeFaults(edit));
        press(edit.findViewById(R.id.tvChangePin));
        // The confirm dialog is the latest one shown.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog shows the phone formatted with the country code +263.
        assertTrue(ProgramHost.visibleTexts(confirm.getWindow().getDecorView()).contains(edit.getString(R.string.phone_number_with_country_code, "+263", "9876543210")));
        assertEquals(List.of(), TestData.phoneSizeFaults(confirm.getWindow().getDecorView()));
        // Yes requests a code to the user's number.
        confirm.findViewById(R.id.dialog_txt_yes).performClick();
        host.idle(1000);
        String body = server.lastCall("user/v2/resend-otp").body;
        assertTrue(body, body.contains(util.CryptoUtils.encrypt("9876543210")));
        AppCompatActivity verify = (AppCompatActivity) host.next(5000);
        assertTrue("" + verify, verify instanceof com.norvirex.norvirex.login.VerificationActivity);
        host.idle(300);
        assertEquals(List.of(), TestData.phoneSizeFaults(verify));
        // the code in the server's message is filled in
        assertEquals("13579", ((EditText) verify.findViewById(R.id.etCode)).getText().toString());
        press(verify.findViewById(R.id.btnVerifyOtp));
        host.idle(1000);
        // The filled-in code is sent encrypted.
        assertTrue(server.lastCall("user/v2/verify-otp").body.contains(util.CryptoUtils.encrypt("13579")));
        // The PIN sheet on the verification screen: a two-digit PIN is refused, and the four-digit
        // PIN is sent.
        pinSheetSends(verify, "97", "9753", "PIN changed");
        // the result goes back to the edit screen (as the system hands it), which closes
        shadowOf(edit).receiveResult(verify.getIntent(), shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    @Test
    public void goProPartnerOffersLeadToThePlans() throws Exception {
        // Two benefit cards, an insights card and a partner-offer card. The partner card has its
        // own view-offer text.
        TestData.write(data, "insights/get-purchase-pro-screen-data-version-three", "{\"status\": true, \"data\": {\"title\": \"Be a Pro\","
                + " \"primary_button_text\": \"View plans\", \"secondary_button_text\": \"Learn more\","
                + " \"footer_button_text\": \"Become a Pro\", \"what_you_get_data\": {\"title\": \"You get\", \"data\": ["
                + "{\"title\": \"Insights\", \"card_type\": \"CRICINSIGHTS\", \"primary_button_text\": \"Become a Pro\"},"
                + " {\"title\": \"Partner deals\", \"card_type\": \"THIRD_PARTY_OFFER\", \"primary_button_text\": \"Become a Pro\", \"view_offer_button_text\": \"View offers\"}]},"
                + " \"pro_plan_data\": {\"title\": \"Plans\", \"features_list\": [], \"plans\": ["
                + "{\"plan_id\": 1, \"title\": \"Monthly\", \"actual_price\": \"99\", \"price\": \"Rs99 Pay\"}, {\"plan_id\": 2, \"title\": \"Yearly\", \"actual_price\": \"699\", \"price\": \"Rs699 Pay\"}]}}}");
        // Two offers, so the list below has two rows.
        TestData.write(data, "insights/get-view-offer-data", "{\"status\": true, \"data\": [{\"offer_image\": \"https://media.example/offer-1.png\"},"
                + " {\"offer_image\": \"https://media.example/offer-2.png\"}]}");
        press(profile().findViewById(R.id.btnBecomePro));
        assertTrue(host.next(5000) instanceof GoProActivityKt);
        Activity goPro = host.next(5000);
        assertTrue(goPro instanceof GoProABTestingActivityKtV1);
        host.idle(1500);
        assertEquals(List.of(), TestData.phoneSizeFaults(goPro));
        // the benefit cards: the partner card offers its deals
        RecyclerView list = goPro.findViewById(R.id.recyclerViewInsights);
        list.scrollToPosition(1);
        host.idle(300);
        // The benefits pager holds one page for each card in what_you_get_data.
        androidx.viewpager.widget.ViewPager cards = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.viewPager);
        assertEquals(2, cards.getAdapter().getCount());
        // Moves to the partner card without the page animation.
        cards.setCurrentItem(1, false);
        host.idle(300);
        assertEquals(List.of(), TestData.phoneSizeFaults(goPro));
        View viewOffers = null;
        // The pager keeps neighbouring pages as children, so the link is chosen by its text and by
        // being shown. If none matches, viewOffers stays null and the press fails.
        for (int i = 0; i < cards.getChildCount(); i++) {
            TextView link = cards.getChildAt(i).findViewById(R.id.tvLearnMore);
            if (link.isShown() && "View offers".contentEquals(link.getText())) {
                viewOffers = link;
            }
        }
        press(viewOffers);
        Activity offers = host.next(5000);
        assertTrue("" + offers, offers instanceof com.norvirex.norvirex.user.LimitedOfferListActivityKt);
        host.idle(1000);
        assertEquals(List.of(), TestData.phoneSizeFaults(offers));
        // The offer list was requested.
        assertTrue(server.lastCall("insights/get-view-offer-data") != null);
        RecyclerView rows = offers.findViewById(R.id.rvList);
        assertEquals(2, rows.getAdapter().getItemCount());
        // A user who is not pro sees the primary action.
        assertTrue(offers.findViewById(R.id.btnPrimaryAction).isShown());
        // an offer tapped by a user who is no pro: the plans to choose from
        host.tap(rows, rows.getChildAt(1));
        Activity plans = host.next(5000);
        assertEquals(List.of(), TestData.phoneSizeFaults(plans));
        assertTrue("" + plans, plans instanceof com.norvirex.norvirex.user.ActivityChooseProPlan);
        // The plan choice is told it came from the limited offers.
        assertEquals("LIMITED_OFFERS", plans.getIntent().getStringExtra("pro_from_tag"));
        assertEquals(0, NorviRex.getInstance().getCurrentUser().getIsPro());
    }

    @Test
    public void netBankingPaysWithABankFromTheList() throws Exception {
        // Settings that enable net banking with popular and full bank lists, plus a gateway key.
        TestData.write(data, "payment/get-payment-screen-setting", "{\"status\": true, \"data\": {\"card\": {\"title\": \"Cards\", \"is_enable\": 1}, \"upi\": {\"title\": \"UPI\"},"
                + " \"net_banking\": {\"title\": \"Net banking\", \"is_enable\": 1, \"popular_banks\": [{\"title\": \"CBZ Bank\", \"code\": \"CBZ\"},"
                + " {\"title\": \"Stanbic Bank\", \"code\": \"SBIC\"}], \"banks\": [{\"title\": \"CBZ Bank\", \"code\": \"CBZ\"}, {\"title\": \"FBC Bank\", \"code\": \"FBC\"},"
                + " {\"title\": \"Steward Bank\", \"code\": \"STW\"}]}, \"razorpay_settings\": {\"key_id\": \"rzp_test_1\"}}}");
        // Saves the email typed on the payment screen.
        TestData.write(data, "user/update-profile", "{\"status\": true, \"data\": {}}");
        // The order answer for the payment.
        TestData.write(data, "youtube/add-live-streaming-payment", "{\"status\": true, \"data\": {\"order_id\": \"order_7\", \"amount\": 69900, \"currency\": \"INR\"}}");
        // the Go Pro sheet (InsightsDialogFragment.startPayment) opens this screen when alternate billing is on
        Activity pay = pay(MakePaymentAlternatePaymentActivityKt.class, null);
        host.idle(1500);
        assertEquals(List.of(), TestData.phoneSizeFaults(pay));
        // the user has no email on record: the bank list waits for one
        press(pay.findViewById(R.id.lnrNetBanking));
        assertEquals(pay.getString(R.string.error_enter_email), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        ((EditText) pay.findViewById(R.id.edtEmail)).setText("tendai@example.com");
        // With an email typed, the bank list opens.
        press(pay.findViewById(R.id.lnrNetBanking));
        Activity banks = host.next(5000);
        assertTrue("" + banks, banks instanceof com.norvirex.norvirex.insights.BankListActivity);
        host.idle(500);
        assertEquals(List.of(), TestData.phoneSizeFaults(banks));
        RecyclerView popular = banks.findViewById(R.id.recyclerViewPopularBanks);
        // The popular banks in the order given.
        assertEquals(List.of("CBZ Bank", "Stanbic Bank"), scrollThrough(popular));
        RecyclerView all = banks.findViewById(R.id.recyclerViewAllBanks);
        assertEquals(List.of("CBZ Bank", "FBC Bank", "Steward Bank"), scrollThrough(all));
        // a name no bank has, then a part of one
        EditText search = banks.findViewById(R.id.edtSearch);
        search.setText("zz");
        host.idle(300);
        // A query that matches nothing empties the full list.
        assertEquals(0, all.getAdapter().getItemCount());
        search.setText("ste");
        host.idle(300);
        // The query ste matches the bank starting with Ste, which means matching ignores case.
        assertEquals(List.of("Steward Bank"), scrollThrough(all));
        host.tap(all, all.getLayoutManager().findViewByPosition(0));
        // Choosing a bank closes the list.
        assertTrue(banks.isFinishing());
        // the chosen bank goes back to the payment screen (as the system hands it), which pays with it: unpaid
        shadowOf(pay).receiveResult(banks.getIntent(), shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        host.idle(1500);
        String body = server.lastCall("user/update-profile").body;
        // The typed email is saved through the profile endpoint.
        assertTrue(body, body.contains("\"email\":\"tendai@example.com\""));
        body = server.lastCall("youtube/add-live-streaming-payment").body;
        // The order is made for plan id 2, with payment_id 2.
        assertTrue(body, body.contains("\"plan_id\":2") && body.contains("\"payment_id\":2"));
        // the payment stand-in answers unpaid: a retry is offered and the user stays no pro
        assertEquals(List.of(), TestData.phoneSizeFaults(pay));
        // The unpaid answer offers a retry, and the screen stays open.
        assertTrue(ProgramHost.visibleTexts(pay).toString(), ProgramHost.visibleTexts(pay).contains(pay.getString(R.string.retry_payment)));
        assertFalse(pay.isFinishing());
        assertEquals(0, NorviRex.getInstance().getCurrentUser().getIsPro());
    }

    @Test
    public void otpFromTheRetrievedSmsSignsIn() throws Exception {
        // A known user who has a PIN.
        TestData.write(data, "user/user-signin", "{\"status\": true, \"data\": {\"is_new\": false, \"user_id\": 8, \"is_pin\": true}}");
        // The OTP verification answer with token t-8.
        TestData.write(data, "user/v2/verify-otp", "{\"status\": true, \"access_token\": \"t-8\", \"data\": {\"user_id\": 8,"
                + " \"name\": \"Ravi\", \"mobile\": \"9876543210\", \"country_id\": 1}}");
        NorviRex.getInstance().logout();
        host.launch();
        Activity login = host.next(10000);
        host.idle(300);
        assertEquals(List.of(), TestData.phoneSizeFaults(login));
        login.findViewById(R.id.btnMobile).performClick();
        host.idle(300);
        ((EditText) login.findViewById(R.id.edtMobileNumber)).setText("9876543210");
        // Sends the number, which leads to the OTP step with an empty field.
        login.findViewById(R.id.btnLatsPlay).performClick();
        host.idle(1500);
        assertEquals(List.of(), TestData.phoneSizeFaults(login));
        EditText otp = login.findViewById(R.id.edtPinView);
        assertEquals("", otp.getText().toString());
        // Play services hands the app what its SMS retriever got: first a timeout (nothing happens), then the SMS
        StandInServer.Call earlier = server.lastCall("user/v2/verify-otp");
        // The action the SMS retriever broadcasts with, sent to this package only.
        Intent retrieved = new Intent(com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(login.getPackageName());
        // A TIMEOUT status: the field stays empty and nothing is sent.
        login.sendBroadcast(new Intent(retrieved).putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_STATUS,
                new com.google.android.gms.common.api.Status(com.google.android.gms.common.api.CommonStatusCodes.TIMEOUT)));
        host.idle(500);
        assertEquals("", otp.getText().toString());
        // The same object means no verify call was recorded after the timeout.
        assertTrue(earlier == server.lastCall("user/v2/verify-otp"));
        // A SUCCESS status with the message. The code in it is filled in and sent without a tap.
        login.sendBroadcast(new Intent(retrieved).putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_STATUS,
                new com.google.android.gms.common.api.Status(com.google.android.gms.common.api.CommonStatusCodes.SUCCESS))
                .putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_SMS_MESSAGE, "<#> 24680 is your NorviRex code. FA+9qCX9VSu"));
        // the code is filled in and sent as read from the SMS
        landed(host.next(10000));
        String body = server.lastCall("user/v2/verify-otp").body;
        // The otp is plain in the body. The auto-read flag is sent as the encrypted key with the
        // encrypted value 1.
        assertTrue(body, body.contains("\"otp\":\"24680\"")
                && body.contains(util.CryptoUtils.encrypt("is_auto_read_sms") + "\":\"" + util.CryptoUtils.encrypt("1")));
        assertEquals(8, NorviRex.getInstance().getCurrentUser().getUserId());
    }

    @Test
    public void newProfilePhotoIsUploaded() throws Exception {
        // Adds a photo to the profile, so tapping the photo opens the photo screen.
        TestData.write(data, "player/get-player-profile-info", PROFILE.replace("\"name\": \"Tendai\",", "\"name\": \"Tendai\", \"profile_photo\": \"https://media.example/tendai.jpg\","));
        // The upload answer with the new photo's address.
        TestData.write(data, "other/upload", "{\"status\": true, \"data\": {\"url\": \"https://media.example/tendai-2.jpg\"}}");
        // Camera permission is granted up front, so the photo screen can open without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity profile = profile();
        // a photo on record: the photo screen, which lets the user pick a new one
        press(profile.findViewById(R.id.imgUserPhoto));
        Activity process = host.next(5000);
        assertTrue("" + process, process instanceof com.norvirex.squarecamera.stickercamera.app.camera.ui.PhotoProcessActivity);
        assertEquals(List.of(), TestData.phoneSizeFaults(process));
        // The photo screen starts a pick-content activity for a result.
        Intent pick = shadowOf(process).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // the gallery hands back a picture (as the system does)
        File picked = tmp.newFile("picked.jpg");
        java.nio.file.Files.write(picked.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        // Delivers the picked file to the photo screen, which then finishes.
        shadowOf(process).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        assertTrue(process.isFinishing());
        // back on the profile, which uploads it
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(profile);
        host.idle(1500);
        StandInServer.Call upload = server.lastCall("other/upload");
        // A multipart body with a file named with the profile_photo_ prefix and a user_id field.
        assertTrue("" + upload, upload != null && upload.body.contains("filename=\"profile_photo_") && upload.body.contains("name=\"user_id\""));
    }

    /** The pro-feature dialog's Watch ad when no ad comes (no fill): the spinner goes, the dialog stays. */
    @Test
    public void watchAdWithNoAdHidesTheSpinner() throws Exception {
        // The host for the dialog below.
        AppCompatActivity profile = (AppCompatActivity) profile();
        // as the player stats build it where a rewarded ad may open the table
        DiscoveredProFeatureDialogKt dialog = DiscoveredProFeatureDialogKt.Companion.newInstance("PLAYER_STATS_PAYWALL", true, "ad-unit", reward -> { });
        dialog.show(profile.getSupportFragmentManager(), "pro");
        host.idle(500);
        // Watch ad with no ad loaded.
        press(dialog.requireView().findViewById(R.id.btnWatchAd));
        host.idle(500);
        // The spinner is hidden again.
        assertFalse(dialog.getProgressDialog().isShowing());
        // The dialog stays attached.
        assertTrue(dialog.isAdded());
    }

    /** The go-pro unlock sheet given content without a media list: it shows, with its own texts. */
    @Test
    public void goProUnlockSheetWithoutMediaKeepsItsTexts() throws Exception {
        // The feed screen, opened directly, as the sheet's host.
        NewsFeedActivity feed = (NewsFeedActivity) host.open(new Intent(RuntimeEnvironment.getApplication(), NewsFeedActivity.class));
        host.idle(500);
        // Content with only a plan note and no media list.
        GoProUnlockBottomSheetFragmentKt sheet = GoProUnlockBottomSheetFragmentKt.Companion.newInstance(new org.json.JSONObject("{\"plan_note\": \"Pro from 99 a month\"}"));
        sheet.show(feed.getSupportFragmentManager(), "pro_unlock");
        host.idle(500);
        // The button keeps the app's own become-pro text.
        assertEquals(feed.getString(R.string.become_pro), ((TextView) sheet.requireView().findViewById(R.id.tvBecomePro)).getText().toString());
    }

    /** The go-pro unlock sheet open when Android makes the feed anew (a turn of the phone): it still shows its content. */
    @Test
    public void goProUnlockSheetKeptWhenScreenTurned() throws Exception {
        // Built through a controller so the same activity can be recreated below.
        org.robolectric.android.controller.ActivityController<NewsFeedActivity> turned = Robolectric.buildActivity(NewsFeedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsFeedActivity.class)).setup();
        host.idle(500);
        // Content with one media item, a note and two button texts.
        GoProUnlockBottomSheetFragmentKt.Companion.newInstance(new org.json.JSONObject("{\"media\": [{\"title\": \"Wagon wheels\", \"description\": \"Where every run went\"}],"
                + " \"plan_note\": \"Pro from 99 a month\", \"primary_button_text\": \"Go Pro\", \"secondary_button_text\": \"Later\"}"))
                .show(turned.get().getSupportFragmentManager(), "pro_unlock");
        host.idle(500);
        // recreate() builds a new feed activity. The sheet is restored by the fragment manager.
        NewsFeedActivity feed = turned.recreate().get();
        host.idle(500);
        // Found again by its tag on the new activity.
        View sheet = feed.getSupportFragmentManager().findFragmentByTag("pro_unlock").requireView();
        assertEquals("Pro from 99 a month", ((TextView) sheet.findViewById(R.id.tvDescription)).getText().toString());
        // One row for the one media item.
        assertEquals(1, ((RecyclerView) sheet.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }


    /**
     * Reads the name in a laid-out row. A row that is not laid out gives null and throws.
     */
    private static String planName(RecyclerView plans, int row) {
        return ((TextView) plans.getLayoutManager().findViewByPosition(row).findViewById(R.id.tvPlanName)).getText().toString();
    }

    /**
     * Starts the app as it stands, signed in or not, and takes the first activity within ten
     * seconds. landed asserts it is the dashboard.
     */
    private Activity dashboard() {
        host.launch();
        Activity dashboard = host.next(10000);
        return landed(dashboard);
    }

    /** The dashboard a start or a sign-in leads to, loaded; checked at a phone's size. */
    private Activity landed(Activity dashboard) {
        // A sign-in or a start must end on the association dashboard.
        assertTrue("" + dashboard, dashboard instanceof AssociationMainActivity);
        host.idle(1500);
        assertEquals(List.of(), TestData.phoneSizeFaults(dashboard));
        return dashboard;
    }

    /** Start, dashboard, its bell: the notifications, loaded. */
    private NotificationActivity notifications() {
        // The count badge has no click listener of its own, so its parents are walked up until one
        // has one.
        View bell = dashboard().findViewById(R.id.txtCount);
        while (!bell.hasOnClickListeners()) {
            bell = (View) bell.getParent();
        }
        // That parent is the bell, and press asserts it is shown.
        press(bell);
        NotificationActivity screen = (NotificationActivity) host.next(5000);
        host.idle(2000);
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));
        return screen;
    }

    /** Start, dashboard, the side menu's header: the user's own profile, loaded. */
    private Activity profile() {
        // The side menu header's layout opens the profile.
        NavigationView menu = dashboard().findViewById(R.id.nav_view);
        menu.getHeaderView(0).findViewById(R.id.layHeader).performClick();
        Activity profile = host.next(5000);
        assertTrue(profile instanceof UserProfileActivityKt);
        host.idle(1500);
        assertEquals(List.of(), TestData.phoneSizeFaults(profile));
        return profile;
    }

    /** The PIN sheet on a screen: a short PIN refused, then a good one sent; the server's alert, dismissed, closes the screen. */
    private void pinSheetSends(AppCompatActivity screen, String tooShort, String good, String message) {
        // The sheet is the fragment tagged with the verify string.
        View sheet = screen.getSupportFragmentManager().findFragmentByTag(screen.getString(R.string.verify)).getView();
        assertEquals(List.of(), TestData.phoneSizeFaults(sheet.getRootView()));
        EditText pin = sheet.findViewById(R.id.pinHiddenEdittext);
        // The short PIN must be refused with the reset-PIN toast and no call.
        pin.setText(tooShort);
        StandInServer.Call earlier = server.lastCall("user/update-user-pin");
        sheet.findViewById(R.id.btnDone).performClick();
        assertEquals(screen.getString(R.string.reset_pin_msg), ShadowToast.getTextOfLatestToast());
        // The same object means no PIN call was recorded.
        assertTrue(earlier == server.lastCall("user/update-user-pin"));
        pin.setText(good);
        sheet.findViewById(R.id.btnDone).performClick();
        host.idle(1000);
        // The good PIN appears in the body as a quoted value.
        assertTrue(server.lastCall("user/update-user-pin").body.contains("\"" + good + "\""));
        // The latest dialog is the alert with the server's message.
        android.app.Dialog done = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ProgramHost.visibleTexts(done.getWindow().getDecorView()).contains(message));
        assertEquals(List.of(), TestData.phoneSizeFaults(done.getWindow().getDecorView()));
        // Dismissing the alert closes the screen.
        done.findViewById(R.id.btnAction).performClick();
        host.idle(300);
        assertTrue(screen.isFinishing());
    }

    /** A payment screen for the yearly Go Pro plan, opened with the plan InsightsDialogFragment.startPayment hands on. */
    private Activity pay(Class<? extends Activity> screen, String productId) {
        // The plan the Go Pro sheet passes on: Yearly, for go_pro, plan id 2, price 699.
        PaymentRequestDetails plan = new PaymentRequestDetails();
        plan.setTitle("Yearly");
        plan.setPaymentFor("go_pro");
        plan.setPlanId(2);
        plan.setPrice("699");
        // null for the alternate screen. The Play screen gets a product id so it can find the
        // store product.
        plan.setProductId(productId);
        return host.open(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("extra_payment_details", plan));
    }

    /** A press on a shown view. */
    private static void press(View view) {
        // performClick also works on hidden views, so this check makes sure the test only presses
        // what a user could see.
        assertTrue(view.isShown());
        view.performClick();
    }

    /** The view of a find-friends tab (follow or invite). */
    private static View tab(Activity friends, Class<? extends Fragment> kind) {
        // Returns the view of the first fragment of that class. Throws if there is none.
        for (Fragment f : ((AppCompatActivity) friends).getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + kind);
    }

    /** Runs the services the app started, as the system does. */
    private void runStartedServices() {
        // Keeps taking started services until none are left, so services started while others run
        // are run too.
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                // The class comes from the started intent's component. Its absence is rethrown as
                // an IllegalStateException.
                Class<? extends Service> cls = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
                // Creates the service and gives it one start command, with flags 0 and start id 1.
                Robolectric.buildService(cls, started).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The row of a list that shows the text, scrolled to. */
    private View rowShowing(RecyclerView list, String text) {
        // Scrolls row by row until a row shows the text, and returns that laid-out row. Throws if
        // no row shows it.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            host.idle(100);
            View row = list.getLayoutManager().findViewByPosition(i);
            if (ProgramHost.visibleTexts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The texts a list shows as the user scrolls through it, row by row. */
    private List<String> scrollThrough(RecyclerView list) {
        // Texts are collected in row order, and duplicates are kept. Each row is scrolled into
        // view before it is read.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            host.idle(100);
            texts.addAll(ProgramHost.visibleTexts(list.getLayoutManager().findViewByPosition(i)));
        }
        return texts;
    }

    /** The listener a pull on the list calls. */
    private static SwipeRefreshLayout.OnRefreshListener refreshListener(View layout) throws Exception {
        // The listener is read from SwipeRefreshLayout's private field mListener. A rename of that
        // field would throw NoSuchFieldException.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) f.get(layout);
    }

    @Test
    public void teamAdminEditsAPlayersNationalId() throws Exception {
        // The answer to the edit, with the same player id.
        TestData.write(data, "user/edit-player-registration", "{\"status\": true, \"data\": {\"player_id\": 21, \"name\": \"Ravi Dube\"}}");
        dashboard();
        // opened with the Intent TeamPlayerActionsDialog builds on a team profile when players are added by national id
        com.norvirex.norvirex.model.TeamPlayers player = new com.norvirex.norvirex.model.TeamPlayers(new org.json.JSONObject(
                "{\"player_id\": 21, \"name\": \"Ravi Dube\", \"user_registration_id\": 88, \"registration_id\": \"63-123456A\", \"is_national_id\": 1}"));
        // Extras: the player, and the team with id 5.
        Activity edit = host.open(new Intent(RuntimeEnvironment.getApplication(), com.norvirex.norvirex.login.EditPlayerProfileViaNationalIdActivity.class)
                .putExtra("Selected Player", player).putExtra("team_name", new com.norvirex.norvirex.model.Team(5, "Harare Lions")));
        host.idle(500);
        assertEquals(List.of(), TestData.phoneSizeFaults(edit));
        EditText name = edit.findViewById(R.id.etSearchName);
        // The fields start with the player's name and registration id.
        assertEquals("Ravi Dube", name.getText().toString());
        EditText id = edit.findViewById(R.id.etNationalId);
        assertEquals("63-123456A", id.getText().toString());
        // no id: refused on the field
        id.setText("");
        press(edit.findViewById(R.id.btnAdd));
        // An empty id is refused with an error on its input layout, and nothing is sent.
        assertEquals(edit.getString(R.string.error_enter_player_id), "" + ((com.google.android.material.textfield.TextInputLayout) edit.findViewById(R.id.tilNationalId)).getError());
        assertNull(server.lastCall("user/edit-player-registration"));
        id.setText("63-654321B");
        press(edit.findViewById(R.id.btnAdd));
        host.idle(1000);
        String body = server.lastCall("user/edit-player-registration").body;
        // The body has the new registration id, team id 5 from the team extra, and is_national_id
        // 1.
        assertTrue(body, body.contains("\"registration_id\":\"63-654321B\"") && body.contains("\"team_id\":5") && body.contains("\"is_national_id\":1"));
        assertTrue(edit.isFinishing());
        // A successful edit closes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }
}
