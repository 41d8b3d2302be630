/*
 * Drives mobile-number sign-in against a StandInServer that serves JSON answers from each test's
 * own copy of the sample data folder. Setup writes a sign-in answer and a failing OTP answer, and
 * tests may overwrite the OTP answer before or between tries. Each test launches the program
 * through a ProgramHost, acts on views and idles the host so requests and screen changes can
 * finish. Tests then check which fragment or activity shows and what the server received.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.onboarding.LoginOTPVerificationFragment;
import com.norvirex.norvirex.onboarding.LoginProfileFragment;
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
import util.CryptoUtils;
import stubs.server.StandInServer;

/** Sign-in with a mobile number and an OTP, from the start: empty number, wrong OTP, then the right one. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    StandInServer server;
    File data;

    @Before
    public void startServer() throws Exception {
        // Writes go into a copy under the temporary folder, so the shared sample folder under
        // stubs.dir stays unchanged for other tests.
        data = TestData.copy(tmp.getRoot());
        TestData.write(data, "user/user-signin", "{\"status\": true, \"data\": {\"is_new\": 0, \"user_id\": 7, \"is_pin\": 0},"
                + " \"message\": \"OTP sent\"}");
        TestData.write(data, "user/v2/verify-otp", "{\"status\": false, \"error\": {\"code\": 400, \"title\": \"\","
                + " \"message\": \"That OTP is not right\"}}");
        // The server listens on TestData.PORT, the same port for every test, so the @After
        // shutdown is needed before the next test can start its own.
        server = TestData.server(data);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void mobileAndOtpSignInLeadsToDashboard() throws Exception {
        ProgramHost host = new ProgramHost();
        Activity login = mobileSignIn(host);

        // With the number field still empty, the click should only show the error text in tvDesc.
        login.findViewById(R.id.btnLatsPlay).performClick();
        assertEquals(login.getString(R.string.error_please_enter_phone_number),
                ((TextView) login.findViewById(R.id.tvDesc)).getText().toString());

        ((EditText) login.findViewById(R.id.edtMobileNumber)).setText("9876543210");
        login.findViewById(R.id.btnLatsPlay).performClick();
        // 1500 ms lets the sign-in request return and the OTP fragment replace the number screen.
        host.idle(1500);
        assertTrue(((LoginActivity) login).getSupportFragmentManager().findFragmentById(R.id.layContainer)
                instanceof LoginOTPVerificationFragment);
        // The request body holds the number encrypted by CryptoUtils, not in plain text.
        assertTrue(server.lastCall("user/user-signin").body.contains(CryptoUtils.encrypt("9876543210")));

        ((EditText) login.findViewById(R.id.edtPinView)).setText("11111");
        login.findViewById(R.id.btnNext).performClick();
        host.idle(1500);
        // The shown text is the message of the failing answer's error object written in setup.
        assertEquals("That OTP is not right", ((TextView) login.findViewById(R.id.tvDescription)).getText().toString());

        // Overwriting the answer file between tries makes the second OTP get the success answer;
        // the test relies on the server reading the file per request.
        TestData.write(data, "user/v2/verify-otp", "{\"status\": true, \"access_token\": \"t-7\", \"data\": {\"user_id\": 7,"
                + " \"name\": \"Tendai\", \"mobile\": \"9876543210\", \"country_id\": 1}}");
        ((EditText) login.findViewById(R.id.edtPinView)).setText("12345");
        login.findViewById(R.id.btnNext).performClick();
        // next waits up to 10000 ms for the next activity to open.
        Activity next = host.next(10000);
        assertTrue(next instanceof AssociationMainActivity);
        // user_id 7 and access_token t-7 come from the success answer just written.
        assertEquals(7, NorviRex.getInstance().getCurrentUser().getUserId());
        assertEquals("t-7", NorviRex.getInstance().getAccessToken2());
    }

    /** Launches the program and picks sign-in by mobile on the login screen it leads to. */
    private static Activity mobileSignIn(ProgramHost host) throws Exception {
        host.launch();
        Activity login = host.next(10000);
        assertTrue(login instanceof LoginActivity);
        host.idle(300);
        login.findViewById(R.id.btnMobile).performClick();
        host.idle(300);
        return login;
    }

    /** A new user (the verified OTP's answer says "is_new": 1, as a number, and has no name) is asked for a profile, not sent to the dashboard. */
    @Test
    public void newUserWithoutANameIsAskedForAProfile() throws Exception {
        // Written before launch, this replaces the failing OTP answer from setup for the whole
        // test.
        TestData.write(data, "user/v2/verify-otp", "{\"status\": true, \"access_token\": \"t-7\", \"data\": {\"user_id\": 7,"
                + " \"is_new\": 1, \"mobile\": \"9876543210\", \"country_id\": 1}}");
        ProgramHost host = new ProgramHost();
        Activity login = mobileSignIn(host);
        ((EditText) login.findViewById(R.id.edtMobileNumber)).setText("9876543210");
        login.findViewById(R.id.btnLatsPlay).performClick();
        host.idle(1500);
        ((EditText) login.findViewById(R.id.edtPinView)).setText("12345");   // five digits send the OTP
        // No btnNext click here: entering five digits is expected to send the OTP by itself.
        host.idle(1500);
        Object shown = ((LoginActivity) login).getSupportFragmentManager().findFragmentById(R.id.layContainer);
        // On failure the message names the fragment actually shown.
        assertTrue("" + shown, shown instanceof LoginProfileFragment);
        // A null result means no new activity opened within 1000 ms, so the flow stayed on the
        // profile step.
        assertNull(host.next(1000));
    }

    /** The way in by touch from the first screen on a 360 x 740 dp phone, drawn as a device draws: sign-in, then each page of the dashboard and its side menu. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    public void walkFromTheStartByTouch() throws Exception {
        // The OTP answer carries only user_id and name, which is enough to reach the dashboard.
        TestData.write(data, "user/v2/verify-otp", "{\"status\": true, \"access_token\": \"t-7\", \"data\": {\"user_id\": 7, \"name\": \"Tendai\"}}");
        ProgramHost host = new ProgramHost();
        host.launch();
        Activity login = host.next(10000);
        host.idle(300);
        // fits fails on any fault phoneSizeFaults finds on the current screen.
        TestData.fits(login);
        // tapOn sends down and up events at the view's middle, so a view drawn over the button
        // takes the tap and the step fails, unlike performClick.
        TestData.tapOn(login.findViewById(R.id.btnMobile));
        host.idle(300);
        TestData.fits(login);
        ((EditText) login.findViewById(R.id.edtMobileNumber)).setText("9876543210");
        TestData.tapOn(login.findViewById(R.id.btnLatsPlay));
        host.idle(1500);
        TestData.fits(login);
        ((EditText) login.findViewById(R.id.edtPinView)).setText("12345");
        TestData.tapOn(login.findViewById(R.id.btnNext));
        Activity dashboard = host.next(10000);
        host.idle(1500);
        TestData.fits(dashboard);
        com.google.android.material.bottomnavigation.BottomNavigationView pages = dashboard.findViewById(R.id.navigation);
        // Menu items are tapped in menu order, and the pager index is expected to equal the item's
        // position.
        for (int i = 0; i < pages.getMenu().size(); i++) {
            TestData.tapOn(pages.findViewById(pages.getMenu().getItem(i).getItemId()));
            host.idle(1500);
            assertEquals(i, ((androidx.viewpager.widget.ViewPager) dashboard.findViewById(R.id.viewPager)).getCurrentItem());
            TestData.fits(dashboard);
        }
        android.view.ViewGroup bar = dashboard.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) {   // the side menu's button
                TestData.tapOn(bar.getChildAt(i));
            }
        }
        androidx.drawerlayout.widget.DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        // Up to 50 rounds of 20 ms: onScreen draws a frame each time, which lets the drawer's
        // slide advance.
        for (int i = 0; i < 50 && !drawer.isDrawerOpen(android.view.Gravity.START); i++) {   // it slides in as frames are drawn
            TestData.onScreen(drawer);
            host.idle(20);
        }
        assertTrue(drawer.isDrawerOpen(android.view.Gravity.START));
        // Closed drawers are skipped by the fault walk, so only now are the side menu's views
        // checked.
        TestData.fits(dashboard);
    }
}
