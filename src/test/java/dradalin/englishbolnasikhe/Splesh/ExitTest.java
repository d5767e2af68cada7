/*
 * Tests the exit screen, which lists other apps from a JSON feed cached in `PrefStore`. A loopback
 * `HttpServer` answers "/exit/<appCode>" with the current body and status while counting hits;
 * every other path gets 404, and `AppGlobals.baseUrl` points at it. `open` seeds the cached JSON,
 * its time stamp and the network state, then builds the screen; tests read hits, stored values and
 * the grid. Fetches finish off the main thread, so `waitFor` polls while idling the main looper.
 * The default time zone and base URL are saved and restored around each test.
 */
package dradalin.englishbolnasikhe.Splesh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import common.app.helper.AppGlobals;
import common.app.helper.PrefStore;
import dradalin.englishbolnasikhe.R;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    /**
     * Two-app feed served by default; its links differ from `OLD`'s, so the grid shows whether
     * cache or fetch was used.
     */
    private static final String JSON = "{\"data\":["
            + "{\"name\":\"Grammar Guide\",\"link\":\"market://details?id=a.grammar\",\"icon\":\"icons/g.png\"},"
            + "{\"name\":\"Daily Words\",\"link\":\"market://details?id=a.words\",\"icon\":\"icons/w.png\"}]}";
    private static final String OLD =
            "{\"data\":[{\"name\":\"Old App\",\"link\":\"market://details?id=a.old\",\"icon\":\"i.png\"}]}";
    /**
     * Written by server threads and read by the test, hence the atomic counter and the volatile
     * fields.
     */
    private final AtomicInteger hits = new AtomicInteger();
    private volatile int status = 200;
    private volatile String body = JSON;
    private HttpServer server;
    private PrefStore store;
    private TimeZone zone;
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        zone = TimeZone.getDefault();
        baseUrl = AppGlobals.baseUrl;
        // Stamps are formatted and parsed in the default zone; fixing it to UTC makes them
        // independent of the host.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        AppGlobals.appCode = "englishbolnasikhe";
        // Port 0 picks a free port; a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            boolean list = ex.getRequestURI().getPath().equals("/exit/" + AppGlobals.appCode);
            byte[] b = list ? body.getBytes("UTF-8") : new byte[0];
            if (list) {
                hits.incrementAndGet();
            }
            // A length of -1 sends headers only, so errors and 404s carry no body.
            ex.sendResponseHeaders(list ? status : 404, list && status == 200 ? b.length : -1);
            if (list && status == 200) {
                ex.getResponseBody().write(b);
            }
            ex.close();
        });
        server.start();
        AppGlobals.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        store = PrefStore.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop(0);
        TimeZone.setDefault(zone);
        AppGlobals.baseUrl = baseUrl;
    }

    /** Back on the first screen opens the exit screen, which fetches, stores and shows the apps; a tap opens the link. */
    @Test
    public void exitScreenFetchesShowsAndOpensApps() {
        setOnline(true);
        Activity first = Robolectric.buildActivity(First_App_Activity.class).setup().get();
        first.onBackPressed();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(exit_activity.class.getName(), next.getComponent().getClassName());
        exit_activity exit = Robolectric.buildActivity(exit_activity.class, next).setup().get();
        GridView grid = exit.findViewById(R.id.gvAppList);
        // Waits up to 10 s for the fetched list to appear as grid children.
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0, 10000));
        assertEquals(1, hits.get());
        assertEquals(JSON, store.getString("exit_json"));
        long age = System.currentTimeMillis() - parse(store.getString("time_of_get_app_EXIT"));
        // The stamp keeps whole seconds only, so a small negative age is allowed; it must be under
        // a minute old.
        assertTrue("stamp age " + age, age >= -1000 && age < 60000);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Grammar Guide", ((TextView) grid.getChildAt(0).findViewById(R.id.app_name)).getText().toString());
        // Taps the second app, whose link must be opened with `ACTION_VIEW`.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent view = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=a.words", view.getDataString());
    }

    /** Back shows the dialog with the ad banner online; No opens the first screen and closes the exit screen. */
    @Test
    public void exitDialogNoReturnsToFirstScreen() {
        // Fresh cache while online: no fetch, only the dialog is checked.
        exit_activity exit = open(OLD, 0, true);
        Dialog dialog = backDialog(exit);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.adsize).getVisibility());
        dialog.findViewById(R.id.btn_no).performClick();
        // Runs the work posted by the No button before checking the started intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(exit).getNextStartedActivity();
        assertEquals(First_App_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(exit.isFinishing());
        assertFalse(dialog.isShowing());
        assertNotNull(Robolectric.buildActivity(First_App_Activity.class, next).setup().get());
    }

    /** Cache age and network decide between the cache and a fetch: under 12 h cached, 12 h or a future stamp fetches, offline always cached. */
    @Test
    public void cacheAgeAndNetworkDecideFetch() {
        // Each case is {minutes ago, online, expect fetch}. 719 min is cached and 720 fetches.
        // −120 (a stamp two hours ahead) fetches. 6000 min offline stays cached.
        Object[][] cases = {{11 * 60 + 59, true, false}, {12 * 60, true, true}, {-120, true, true}, {100 * 60, false, false}};
        for (Object[] c : cases) {
            hits.set(0);
            exit_activity exit = open(OLD, (Integer) c[0], (Boolean) c[1]);
            GridView grid = exit.findViewById(R.id.gvAppList);
            String what = "minutes ago " + c[0] + " online " + c[1];
            if ((Boolean) c[2]) {
                assertTrue(what, waitFor(() -> grid.getAdapter() != null, 10000));
                assertEquals(what, 1, hits.get());
                assertEquals(what, JSON, store.getString("exit_json"));
                // The adapter's item is the app's link.
                assertEquals(what, "market://details?id=a.grammar", grid.getAdapter().getItem(0));
            } else {
                assertEquals(what, 1, grid.getAdapter().getCount());
                assertEquals(what, "market://details?id=a.old", grid.getAdapter().getItem(0));
                // Waits the full 0.5 s to confirm no request was made.
                assertFalse(what, waitFor(() -> hits.get() > 0, 500));
                assertEquals(what, OLD, store.getString("exit_json"));
            }
        }
    }

    /** A cached element missing a key leaves the grid empty; an empty body or a server error stores nothing, shows nothing and fetches once. */
    @Test
    public void badJsonAndServerErrorLeaveGridAndStore() {
        // The cached element lacks "icon"; with a fresh stamp nothing is fetched, and the grid
        // gets no adapter.
        exit_activity exit = open("{\"data\":[{\"name\":\"A\",\"link\":\"market://x\"}]}", 0, true);
        assertNull(((GridView) exit.findViewById(R.id.gvAppList)).getAdapter());
        assertFalse(waitFor(() -> hits.get() > 0, 500));

        body = "";
        // An empty cache and empty stamp force a fetch of the empty body, which must happen
        // exactly once.
        open("", null, true);
        assertTrue(waitFor(() -> hits.get() > 0, 10000));
        assertFalse(waitFor(() -> hits.get() > 1, 500));
        assertEquals("", store.getString("time_of_get_app_EXIT"));

        hits.set(0);
        status = 500;
        exit = open("", null, true);
        GridView grid = exit.findViewById(R.id.gvAppList);
        assertTrue(waitFor(() -> hits.get() > 0, 10000));
        // Over 0.5 s, the 500 response must fill neither the store nor the grid.
        assertFalse(waitFor(() -> !store.getString("exit_json").isEmpty() || grid.getAdapter() != null, 500));
        assertEquals("", store.getString("time_of_get_app_EXIT"));
        assertEquals(1, hits.get());
    }

    /** Offline the dialog hides the ad banner; smiley 1 opens nothing, smileys 3 and 4 open this app's store page. */
    @Test
    public void dialogOfflineAndSmileRating() {
        exit_activity exit = open(OLD, 0, false);
        Dialog dialog = backDialog(exit);
        assertEquals(View.GONE, dialog.findViewById(R.id.adsize).getVisibility());
        View smile = dialog.findViewById(R.id.smile_rating);
        // Touch positions below depend on the laid-out width.
        assertTrue(smile.getWidth() > 0);
        for (int face : new int[] {1, 3, 4}) {
            // The width is split into five slots and the touch lands mid-slot; face 1 gives x =
            // 1.5/5 of the width.
            float x = (face + 0.5f) * smile.getWidth() / 5;
            long t = SystemClock.uptimeMillis();
            // Only an `ACTION_UP` is sent, with down time equal to event time.
            smile.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, smile.getHeight() / 2f, 0));
            Intent started = shadowOf(exit).getNextStartedActivity();
            if (face == 1) {
                assertNull(started);
            } else {
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                assertEquals("market://details?id=" + exit.getPackageName(), started.getDataString());
            }
        }
    }

    private exit_activity open(String json, Integer minutesAgo, boolean online) {
        store.putString("exit_json", json);
        // A null age writes an empty stamp; otherwise the time that many minutes back, in the
        // format the test parses.
        store.putString("time_of_get_app_EXIT", minutesAgo == null ? ""
                : new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - minutesAgo * 60000L)));
        setOnline(online);
        return Robolectric.buildActivity(exit_activity.class).setup().get();
    }

    private Dialog backDialog(exit_activity exit) {
        exit.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void setOnline(boolean online) {
        Application app = RuntimeEnvironment.getApplication();
        // Offline is modelled as no active network; online as connected Wi-Fi.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
                : null);
    }

    private static long parse(String stamp) {
        try {
            return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(stamp).getTime();
        } catch (Exception e) {
            throw new AssertionError("bad stamp '" + stamp + "'", e);
        }
    }

    /**
     * Idles the main looper, then checks. It returns true as soon as `done` holds, and false only
     * after `millis` has passed, checking every 20 ms. Negative checks therefore wait the full
     * time.
     */
    private static boolean waitFor(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
