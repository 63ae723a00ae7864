/*
 * A JUnit base class for Robolectric tests that drive the app's screens against an HTTP shop
 * server, started once per test class. Before each test it writes the server's address into the
 * app's shared preferences and clears RetrofitUtil's cached instance, so the app's calls go to
 * this class's server. Screens opened through start are recorded and torn down after the test.
 * Helpers let a test wait on the main looper for replies from other threads, send drag and
 * long-press touches, and find views by the text they show. The api helper calls the server
 * directly with a token and asserts that each reply carries code 10000.
 */
package com.velnevik.stroetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velnevik.stroetest.util.SharedPreferencesUtil;
import com.velnevik.stroetest.utils.RetrofitUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** Runs the app in Robolectric against the shop stand-in, started once per test class. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
    /**
     * Shared by all tests of a class: set in startServer and read by the tests and by api.
     */
    protected static ShopServer server;
    /**
     * Every screen built through start, in order, so that closeScreens can take each one down
     * after the test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShopServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() throws Exception {
        // Both stored addresses point at the same server, so the shop calls and the game calls
        // both reach it.
        SharedPreferencesUtil.saveData(app(), "shop_address", server.baseUrl());
        SharedPreferencesUtil.saveData(app(), "game_address", server.baseUrl());
        // RetrofitUtil keeps its API for the process; each test class has a server of its own.
        Field instance = RetrofitUtil.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // setAccessible lets the test write the field whatever its access, and null drops the
        // instance built against an earlier class's server.
        instance.set(null, null);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : controllers) {
            try {
                // A screen that has finished itself may reject a later lifecycle step. The
                // RuntimeException is swallowed so one such screen neither fails the test nor
                // stops the rest from being closed.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the screen itself
            }
        }
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores the seed member's login as the login screen does. */
    protected void loginSeedMember() {
        SharedPreferencesUtil.saveData(app(), "token", ShopServer.SEED_TOKEN);
        SharedPreferencesUtil.saveData(app(), "mobile", ShopServer.SEED_PHONE);
        SharedPreferencesUtil.saveData(app(), "memberId", "1");
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(app(), screen));
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start, resume and visible, so it is shown and
        // takes input when it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // There is a 10 second limit. Each pass runs the pending main-looper tasks, then sleeps 20
        // ms so the server's threads can answer.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Once the deadline has passed and the condition still fails, the test fails with
            // "timed out".
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more idle after the condition holds lets the tasks it queued run before the caller
        // checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent nextStarted() {
        // Robolectric removes the oldest recorded startActivity intent and returns it, or returns
        // null if there is none. A second call therefore gives the next one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until the app starts a screen, and gives its intent. */
    protected static Intent waitForStart() {
        AtomicReference<Intent> started = new AtomicReference<>();
        // Each pass takes an intent out of the queue, so the intent found here no longer comes
        // from nextStarted. The AtomicReference carries it out of the lambda.
        waitFor(() -> {
            started.set(nextStarted());
            return started.get() != null;
        });
        return started.get();
    }

    /** A finger drag down (dy &gt; 0) or up over the middle of the view. */
    protected static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        // Touches start at the view's centre. A view that has not been laid out has size 0×0, so
        // the touch lands at (0, 0).
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger moves halfway, then the full distance, then lifts at the end point, with
        // events 10 ms apart. For example, dy = 200 on a view 400 high goes from y 200 to 300 to
        // 400.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Holds a finger on the view past the long-press time, then lifts it, as a user does. */
    protected static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The looper clock is advanced by twice the long-press timeout, so the view's pending
        // long-press check runs while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2L));
        // The up event is stamped with the advanced clock, so the whole press lasts past the
        // timeout.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls the shop stand-in as the app does (JSON body, X-DS-KEY token). */
    protected static JsonObject api(String path, String token, String body) {
        try {
            // The path goes right after baseUrl followed by "api/", with no separator added.
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            c.setRequestProperty("X-DS-KEY", token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject reply = new JsonParser().parse(in).getAsJsonObject();
                // A reply whose code is not 10000 fails the test, with the whole reply as the
                // message. An HTTP error status makes getInputStream throw, which also ends as an
                // AssertionError.
                assertEquals(reply.toString(), 10000, reply.get("code").getAsInt());
                return reply;
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the shown TextViews under a view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden or gone view adds nothing, and neither do any of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty TextViews are skipped. The walk is depth-first in child order, so texts come out
        // in layout-tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The item at position of a list, scrolled into view. */
    protected static View item(RecyclerView list, int position) {
        // Scrolling and then idling lets the RecyclerView lay out and bind the row.
        // findViewHolderForAdapterPosition gives null for a row that is not bound, and that null
        // throws here.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of a list with a shown TextView that reads this text. */
    protected static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only direct children are returned. Each child is matched by every shown text under
            // it, so a row matches when any nested TextView reads exactly this text.
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The message lists every shown text under the list, to show what was there instead.
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    /** The view under view that reads this text; a text that takes no clicks gives its parent. */
    protected static View withText(View view, String text) {
        // The text must match in full. The search is depth-first, and the first match wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // A TextView that takes no clicks gives its parent, so a click goes to the view that
            // holds the label. A clickable TextView, or one whose parent is not a ViewGroup, is
            // returned itself. The cast is needed because the two branches have the types
            // ViewParent and View.
            return (View) (view.getParent() instanceof ViewGroup && !view.isClickable() ? view.getParent() : view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // A view that neither reads the text nor holds a match gives null.
        return null;
    }
}
