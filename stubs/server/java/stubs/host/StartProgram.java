/*
 * The start command's program (tools/start.sh): starts the app server stand-in on this machine on the folder the
 * command names, points the app at it, then starts the program from the manifest's launcher under Robolectric
 * (the host here) and prints each screen that opens with the texts it shows. A stored user, when the command names a
 * user file, is saved the way the program saves a signed-in user (NorviRex.saveCurrentUser) after a first start, and
 * the program starts again.
 * Run by surefire on its own (-Dtest=StartProgram); its name keeps it out of the test run.
 */
package stubs.host;

import android.app.Activity;
import android.app.Dialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvirex.norvirex.NorviRex;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StartProgram {
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(new File(System.getProperty("start.data", System.getProperty("stubs.dir") + "/server/data")));
        server.start();
        server.useAsAppServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void run() throws Exception {
        String userFile = System.getProperty("start.user", "");
        long wait = Long.parseLong(System.getProperty("start.wait", "8000"));
        if (!userFile.isEmpty()) {
            // the device's first start (it loads the metadata); then the user signs in, and the program starts again
            start(wait);
            String json = new String(Files.readAllBytes(new File(userFile).toPath()), StandardCharsets.UTF_8);
            NorviRex.getInstance().saveCurrentUser(JsonParser.parseString(json).getAsJsonObject());
            System.out.println("signed in: " + userFile);
        }
        start(wait);
        for (StandInServer.Call call : server.calls()) {
            System.out.println("request: " + call.method + " " + call.path);
        }
    }

    static void start(long wait) {
        ProgramHost host = new ProgramHost();
        Activity screen = host.launch();
        while (screen != null) {
            host.idle(1500);
            print(screen);
            screen = host.next(wait);
        }
    }

    static void print(Activity screen) {
        System.out.println("screen: " + screen.getClass().getName() + (screen.isFinishing() ? " (finished)" : ""));
        for (String text : ProgramHost.visibleTexts(screen)) {
            System.out.println("  text: " + text);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:");
            for (String text : ProgramHost.visibleTexts(dialog.getWindow().getDecorView())) {
                System.out.println("    text: " + text);
            }
        }
    }
}
