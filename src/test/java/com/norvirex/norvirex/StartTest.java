package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonParser;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.tournament.AssociationMainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubs.host.ProgramHost;
import stubs.server.StandInServer;

/** The start: the launcher's splash fetches the app config, checks the version, loads metadata and routes. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestData.server(new File(System.getProperty("stubs.dir") + "/server/data"));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void signedOutStartLeadsToLogin() {
        ProgramHost host = new ProgramHost();
        Activity splash = host.launch();
        assertTrue(splash instanceof SplashActivity);
        Activity next = host.next(10000);
        assertNotNull("the splash opened no screen", next);
        assertTrue(next instanceof LoginActivity);
        assertNotNull(server.lastCall("association/get-associations-your-app-config-data"));
        assertNotNull(server.lastCall("setting/check-app-version"));
        assertNotNull(server.lastCall("metadata/get-metadata"));
        // the countries of the metadata answer are in the local database
        assertTrue(NorviRex.getInstance().getLocalStore().getActiveCountries().size() > 1);
    }

    @Test
    public void storedUserStartLeadsToDashboard() {
        // the first start loads the metadata; a user signs in; the next start goes to the dashboard
        ProgramHost first = new ProgramHost();
        first.launch();
        assertTrue(first.next(10000) instanceof LoginActivity);
        NorviRex.getInstance().saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Test User\", \"access_token\": \"t-7\", \"mobile\": \"700000\"}").getAsJsonObject());
        ProgramHost host = new ProgramHost();
        host.launch();
        Activity next = host.next(10000);
        assertTrue(next instanceof AssociationMainActivity);
        assertEquals("t-7", server.lastCall("association/get-associations-your-app-config-data").header("Authorization"));
    }

    /** The scorer connects a Bluetooth scoreboard whose service UUIDs the phone has not cached yet: it connects, nothing crashes. */
    @Test
    public void bluetoothScoreboardConnectsWithoutCachedUuids() throws Exception {
        org.robolectric.Shadows.shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        NorviRex.getInstance().connectBluetooth("Scoreboard", "00:11:22:33:AA:BB");
        NorviRex.bluetoothConnectThread.join(5000);
        assertTrue(NorviRex.bluetoothConnected);
        NorviRex.getInstance().resetBluetooth();
    }
}
