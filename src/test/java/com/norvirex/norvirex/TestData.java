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
import java.util.ArrayList;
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

    /** A finger's tap on the middle of a view, given to its window as a device does; no time passes. */
    static void tapOn(View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        tapAt(target.getRootView(), at[0] + target.getWidth() / 2f, at[1] + target.getHeight() / 2f);
    }

    /** A finger's tap at a point of the window (x, y in the root's pixels); no time passes. */
    static void tapAt(View root, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + (action == android.view.MotionEvent.ACTION_UP ? 50 : 0), action, x, y, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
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

    /** What a user can't see or use on a phone's screen (../shared/phone-size.md, 1 and 4): none on a screen that works. */
    /** Asserts the phone-size check passes on a screen a job passes: an Activity, a dialog (or its fragment) or a root view. */
    static void fits(Object screen) {
        View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView()
                : screen instanceof androidx.fragment.app.DialogFragment ? ((androidx.fragment.app.DialogFragment) screen).getDialog().getWindow().getDecorView()
                : screen instanceof android.app.Dialog ? ((android.app.Dialog) screen).getWindow().getDecorView() : (View) screen;
        org.junit.Assert.assertEquals(List.of(), phoneSizeFaults(root));
    }

    static List<String> phoneSizeFaults(Activity a) {
        return phoneSizeFaults(a.getWindow().getDecorView());
    }

    /**
     * Each shown view with content (a text, an image, a field, a list with rows, a listened control) that is 0 px, or
     * lies off the screen with no scrolling parent to bring it on; each listened control (itself or through its row's
     * adapter) with no label, empty field with no hint, blank button, and vertical list whose first row is taller than
     * the list; two shown texts drawn over each other, a shown button nothing listens to, a spinner once the data is in
     * (phone-size.md 6), a listened control that a finger's tap at its middle does not reach (5). Views the user is not
     * meant to see now (not VISIBLE, a pager's other page, a closed drawer) are not counted.
     */
    static List<String> phoneSizeFaults(View root) {
        onScreen(root);
        ShadowLooper.idleMainLooper();
        List<String> out = new ArrayList<>();
        List<android.widget.TextView> texts = new ArrayList<>();
        List<View> controls = new ArrayList<>();
        walk(root, root, out, texts, controls);
        for (long end = System.currentTimeMillis() + 5000; out.stream().anyMatch(f -> f.endsWith("still loading")) && System.currentTimeMillis() < end; ) {
            try {   // a slow machine's data still on its way
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            out.clear();
            texts.clear();
            controls.clear();
            walk(root, root, out, texts, controls);
        }
        out.addAll(touchFaults(root, controls));
        for (int i = 0; i < texts.size(); i++) {
            for (int j = i + 1; j < texts.size(); j++) {
                if (android.graphics.Rect.intersects(drawn(texts.get(i)), drawn(texts.get(j))) && !layered(texts.get(i), texts.get(j))) {
                    out.add(name(texts.get(i)) + " and " + name(texts.get(j)) + ": texts overlap");
                }
            }
        }
        return out;
    }

    /** The part of the window a text's letters take. */
    private static android.graphics.Rect drawn(android.widget.TextView t) {
        int[] at = new int[2];
        t.getLocationInWindow(at);
        android.text.Layout l = t.getLayout();
        float left = Float.MAX_VALUE;
        float right = 0;
        for (int i = 0; l != null && i < l.getLineCount(); i++) {
            left = Math.min(left, l.getLineLeft(i));
            right = Math.max(right, l.getLineRight(i));
        }
        int x = at[0] + t.getTotalPaddingLeft() - t.getScrollX();
        int y = at[1] + t.getTotalPaddingTop();
        android.graphics.Rect r = l == null ? new android.graphics.Rect()
                : new android.graphics.Rect(x + (int) left, y, x + (int) right, y + l.getHeight());
        for (View v = t; r.intersect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight()); v = (View) v.getParent()) {
            if (!(v.getParent() instanceof View)) {
                return r;   // as much as its parents show
            }
            ((View) v.getParent()).getLocationInWindow(at);
        }
        return new android.graphics.Rect();
    }

    /** Whether one text lies in a layer drawn over the other: inside a later child of their common parent, a group that paints (a guide, a bar, a card). */
    private static boolean layered(View a, View b) {
        List<View> up = new ArrayList<>();
        for (View v = a; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            up.add(v);
        }
        View cb = b;
        while (cb.getParent() instanceof View && !up.contains((View) cb.getParent())) {
            cb = (View) cb.getParent();
        }
        if (!(cb.getParent() instanceof ViewGroup)) {
            return false;
        }
        ViewGroup common = (ViewGroup) cb.getParent();
        View ca = up.get(up.indexOf(common) - 1);
        boolean aOnTop = common.indexOfChild(ca) > common.indexOfChild(cb);
        for (View v = aOnTop ? a : b; v != common; v = (View) v.getParent()) {
            if (v instanceof ViewGroup && (v.getBackground() != null || !v.willNotDraw())) {
                return true;
            }
        }
        return false;
    }

    private static String name(View v) {
        return v.getId() == View.NO_ID ? "(no id)" : v.getId() < 0x01000000 ? "#" + v.getId() : v.getResources().getResourceEntryName(v.getId());
    }

    private static void walk(View root, View v, List<String> out, List<android.widget.TextView> texts, List<View> controls) {
        if (v.getVisibility() != View.VISIBLE || v.getAlpha() == 0) {
            return;
        }
        boolean listened = (v.hasOnClickListeners() || rowListens(v)) && v.getId() != com.google.android.material.R.id.touch_outside; // a sheet's outside: a tap closes it
        boolean field = v instanceof android.widget.EditText;
        boolean content = listened || field || hasText(v)
                || v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null
                || v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0
                || v instanceof android.widget.AdapterView && ((android.widget.AdapterView<?>) v).getCount() > 0;
        String fault = null;
        if (content && (v.getWidth() == 0 || v.getHeight() == 0)) {
            fault = "0 px";
        } else if (content && !reachable(root, v)) {
            fault = "off screen, nothing scrolls to it";
        } else if (listened && !labelled(v) && v.getImportantForAccessibility() != View.IMPORTANT_FOR_ACCESSIBILITY_NO) {   // not a scrim
            fault = "listened, no label";
        } else if (field && !labelled(v) && !labelBeside(v)) {
            fault = "field, no label";
        } else if (v instanceof android.widget.Button && !labelled(v)) {
            fault = "blank button";
        } else if (firstRowTaller(v)) {
            fault = "row taller than its list";
        } else if ((v instanceof android.widget.CheckBox || v instanceof android.widget.Switch || v instanceof androidx.appcompat.widget.SwitchCompat)
                && !hasText(v) && !labelBeside(v)) {
            fault = "switch, no label";
        } else if (v instanceof android.widget.Button && !(v instanceof android.widget.CompoundButton) && !listened && !parentListens(v)
                && !(v instanceof com.google.android.material.button.MaterialButton && ((com.google.android.material.button.MaterialButton) v).isCheckable())) {
            fault = "button does nothing";
        } else if (v instanceof android.widget.ProgressBar && ((android.widget.ProgressBar) v).isIndeterminate() && v.getWidth() > 0 && v.getHeight() > 0) {
            fault = "still loading";
        }
        if (hasText(v) && v.getWidth() > 0 && v.getHeight() > 0) {
            texts.add((android.widget.TextView) v);
        }
        if (listened) {
            controls.add(v);
        }
        if (fault != null) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            String id = name(v);
            out.add(id + " (" + v.getClass().getSimpleName() + ") " + v.getWidth() + "x" + v.getHeight() + " at "
                    + at[0] + "," + at[1] + ": " + fault);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                boolean otherPage = (g instanceof androidx.viewpager.widget.ViewPager
                        || g instanceof RecyclerView && g.getParent() instanceof androidx.viewpager2.widget.ViewPager2)
                        && (c.getRight() <= g.getScrollX() || c.getLeft() >= g.getScrollX() + g.getWidth());
                boolean closedDrawer = g instanceof androidx.drawerlayout.widget.DrawerLayout
                        && ((androidx.drawerlayout.widget.DrawerLayout.LayoutParams) c.getLayoutParams()).gravity != 0
                        && !((androidx.drawerlayout.widget.DrawerLayout) g).isDrawerVisible(c);
                if (!otherPage && !closedDrawer) {
                    walk(root, c, out, texts, controls);
                }
            }
        }
    }

    private static boolean hasText(View v) {
        return v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().trim().length() > 0;
    }

    /** A row's view that the row's adapter listens to (BaseViewHolder.addOnClickListener). */
    private static boolean rowListens(View v) {
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            if (c.getParent() instanceof RecyclerView) {
                RecyclerView.ViewHolder h = ((RecyclerView) c.getParent()).getChildViewHolder(c);
                return h instanceof com.chad.library.adapter.base.BaseViewHolder
                        && ((com.chad.library.adapter.base.BaseViewHolder) h).getChildClickViewIds().contains(v.getId());
            }
        }
        return false;
    }

    /** A parent up to the view's row (a list's child) that is listened to: a tap on the view reaches it. */
    private static boolean parentListens(View v) {
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            View p = (View) c.getParent();
            if (p instanceof android.widget.AdapterView) {
                return ((android.widget.AdapterView<?>) p).getOnItemClickListener() != null;
            }
            if (p instanceof RecyclerView) {
                return false;
            }
            if (p.hasOnClickListeners() || rowListens(p)) {
                return true;
            }
        }
        return false;
    }

    /** A shown text beside a field, in the same parent (a label, or the hint a screen shows in the field's place). */
    private static boolean labelBeside(View v) {
        ViewGroup g = (ViewGroup) v.getParent();
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c != v && !(c instanceof android.widget.EditText) && textIn(c)) {
                return true;
            }
        }
        return false;
    }

    private static boolean textIn(View c) {
        if (c.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (hasText(c)) {
            return true;
        }
        for (int i = 0; c instanceof ViewGroup && i < ((ViewGroup) c).getChildCount(); i++) {
            if (textIn(((ViewGroup) c).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** A vertical list whose first row is taller than the list. */
    private static boolean firstRowTaller(View v) {
        boolean vertical = v instanceof android.widget.AbsListView
                || v instanceof RecyclerView && ((RecyclerView) v).getLayoutManager() instanceof androidx.recyclerview.widget.LinearLayoutManager
                && ((androidx.recyclerview.widget.LinearLayoutManager) ((RecyclerView) v).getLayoutManager()).getOrientation() == RecyclerView.VERTICAL;
        return vertical && ((ViewGroup) v).getChildCount() > 0 && ((ViewGroup) v).getChildAt(0).getHeight() > v.getHeight();
    }

    /** A text, an image or a field's hint (its own or its TextInputLayout's) in the view or a shown view inside it. */
    private static boolean labelled(View v) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) {
            return false;
        }
        if (hasText(v)   // a text, or the hint an empty field or picker shows in its place
                || v instanceof android.widget.TextView && ((android.widget.TextView) v).getHint() != null && ((android.widget.TextView) v).getHint().length() > 0
                || v instanceof android.widget.EditText && v.getParent() != null && v.getParent().getParent() instanceof com.google.android.material.textfield.TextInputLayout
                && ((com.google.android.material.textfield.TextInputLayout) v.getParent().getParent()).getHint() != null
                || v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null
                || v instanceof com.google.android.material.button.MaterialButton && ((com.google.android.material.button.MaterialButton) v).getIcon() != null
                || v instanceof android.widget.CompoundButton && ((android.widget.CompoundButton) v).getButtonDrawable() != null
                || v instanceof androidx.appcompat.widget.SwitchCompat || v instanceof android.widget.Switch   // its thumb
                || v instanceof xyz.doikki.videoplayer.player.BaseVideoView) {   // a video player: the video it shows (Robolectric draws no frames)
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (labelled(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whether at least half the view (or as much as its clipping parent holds) is on the screen, or can be brought there:
     * at each scrolling parent the part to reach becomes that parent's own frame.
     */
    private static boolean reachable(View root, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        android.graphics.Rect r = new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
        View child = v;
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            View parent = (View) p;
            parent.getLocationInWindow(at);
            android.graphics.Rect frame = new android.graphics.Rect(at[0], at[1], at[0] + parent.getWidth(), at[1] + parent.getHeight());
            int range = parent instanceof androidx.coordinatorlayout.widget.CoordinatorLayout ? appBarRange((ViewGroup) parent) : 0;
            if (scrolls(parent)) {
                r = frame;
            } else {
                frame.bottom += range;   // a collapsing app bar scrolls what lies up to its range below the frame
                frame.top -= range;      // and, collapsed, brings back what it scrolled away above it
                if (!halfIn(r, frame)) {
                    return false;
                }
                r.intersect(frame);
                if (range > 0) {
                    frame.bottom -= range;
                    frame.top += range;
                    r = frame;
                }
            }
            child = parent;
            if (parent == root) {
                break;
            }
        }
        return child == root;
    }

    private static boolean scrolls(View p) {
        return p instanceof android.widget.ScrollView || p instanceof androidx.core.widget.NestedScrollView
                || p instanceof android.widget.HorizontalScrollView || p instanceof RecyclerView
                || p instanceof android.widget.AbsListView || p instanceof androidx.viewpager.widget.ViewPager;
    }

    private static int appBarRange(ViewGroup coordinator) {
        for (int i = 0; i < coordinator.getChildCount(); i++) {
            if (coordinator.getChildAt(i) instanceof com.google.android.material.appbar.AppBarLayout) {
                return ((com.google.android.material.appbar.AppBarLayout) coordinator.getChildAt(i)).getTotalScrollRange();
            }
        }
        return 0;
    }

    private static boolean halfIn(android.graphics.Rect r, android.graphics.Rect frame) {
        android.graphics.Rect in = new android.graphics.Rect(r);
        return in.intersect(frame) && in.width() * 2 >= Math.min(r.width(), frame.width())
                && in.height() * 2 >= Math.min(r.height(), frame.height());
    }

    /** Each listened control a user sees (walk's) whose middle a finger's tap, sent to the window, does not reach (phone-size.md 5). */
    private static List<String> touchFaults(View root, List<View> controls) {
        List<String> out = new ArrayList<>();
        for (View v : controls) {
            android.graphics.Rect r = new android.graphics.Rect();
            if (!underScrim(v) && v.getGlobalVisibleRect(r) && r.intersect(0, 0, root.getWidth(), root.getHeight())) {
                View t = touched(root, r.centerX(), r.centerY());
                View in = t;   // a tap on a view inside the control is the control's; one on a first-use guide closes the guide; a pro lock over it offers pro
                while (in != null && in != v && !in.getClass().getName().endsWith("ShowcaseViewBuilder$OverlayView") && !name(in).endsWith("Lock")) {
                    in = in.getParent() instanceof View ? (View) in.getParent() : null;
                }
                View up = v;   // a row's view that its adapter listens to gets the taps its list takes there
                while (!v.hasOnClickListeners() && up != null && up != t) {
                    up = up.getParent() instanceof View ? (View) up.getParent() : null;
                }
                if (in == null && (v.hasOnClickListeners() || up == null)) {
                    out.add(name(v) + " (" + v.getClass().getSimpleName() + ") at " + r.centerX() + "," + r.centerY()
                            + ": a tap goes to " + (t == null ? "nothing" : name(t) + " (" + t.getClass().getSimpleName() + ")"));
                }
            }
        }
        return out;
    }

    /** Whether the view lies in an open drawer's content, under its scrim. */
    private static boolean underScrim(View v) {
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            if (c.getParent() instanceof androidx.drawerlayout.widget.DrawerLayout) {
                androidx.drawerlayout.widget.DrawerLayout d = (androidx.drawerlayout.widget.DrawerLayout) c.getParent();
                if (((androidx.drawerlayout.widget.DrawerLayout.LayoutParams) c.getLayoutParams()).gravity == 0
                        && (d.isDrawerOpen(android.view.Gravity.START) || d.isDrawerOpen(android.view.Gravity.END))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The view a finger's tap at (x, y) of the window goes to: the top-most shown view there that takes touches. */
    private static View touched(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            List<View> kids = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                kids.add(((ViewGroup) v).getChildAt(i));
            }
            kids.sort(java.util.Comparator.comparing(View::getZ));   // drawn order: the last on top
            for (int i = kids.size() - 1; i >= 0; i--) {
                View t = touched(kids.get(i), x, y);
                if (t != null) {
                    return t;
                }
            }
        }
        return v.isClickable() || v.isLongClickable() || scrolls(v) && ((ViewGroup) v).getChildCount() > 0 ? v : null;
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
