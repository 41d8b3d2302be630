package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import com.google.gson.JsonParser;
import com.norvirex.norvirex.home.ExploreHomeActivityKt;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.host.ProgramHost;
import stubs.server.StandInServer;

/** A test's own copy of the server stand-in's sample folder, with answers a test writes in. */
class TestData {
    /** The app reads its server's address once per run (ApiConstants), so every test's stand-in listens on one port. */
    static final int PORT = 18080;

    static final String USER = "{\"user_id\": 7, \"name\": \"Tendai\", \"access_token\": \"t-7\", \"mobile\": \"9876543210\","
            + " \"country_id\": 2, \"country_code\": \"+263\"}";

    /** The state after a first start (which loads the metadata) and a sign-in: the next start leads to the dashboard. */
    static void signedIn(String userJson) {
        ProgramHost first = new ProgramHost();
        first.launch();
        first.next(10000);
        NorviRex.getInstance().saveCurrentUser(JsonParser.parseString(userJson).getAsJsonObject());
    }

    static StandInServer server(File folder) throws IOException {
        StandInServer server = new StandInServer(folder);
        server.start(PORT);
        server.useAsAppServer();
        return server;
    }

    static File copy(File to) throws IOException {
        Path from = new File(System.getProperty("stubs.dir"), "server/data").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path target = to.toPath().resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return to;
    }

    /** Writes the answer for a request path (path.json). */
    static void write(File folder, String path, String json) throws IOException {
        File file = new File(folder, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** ExploreHomeActivityKt showing one kind of content, as the app's callers start it. */
    static Activity explore(ProgramHost host, ExploreHomeActivityKt.ContentType type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExploreHomeActivityKt.class);
        intent.putExtra("Content Type", type);
        Activity activity = host.open(intent);
        // its page is handed its city 500 ms after it shows
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        host.idle(3000);
        return activity;
    }

    /** The texts the activity shows. */
    static List<String> texts(Activity a) {
        return ProgramHost.visibleTexts(a);
    }

    /** Whether a user sees the view on a phone's screen: shown, and not clipped away by the screen or its parents. */
    static boolean onScreen(View view) {
        if (view != null) {   // the device's next frame (Robolectric draws none): a pager's turn to a tab scrolls to its end
            View root = view.getRootView();
            root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()),
                    Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
        }
        return view != null && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** The first shown RecyclerView under root that holds rows. */
    static RecyclerView list(View root) {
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
}
