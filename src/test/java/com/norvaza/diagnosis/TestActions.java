package com.norvaza.diagnosis;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norvaza.diagnosis.http.HttpClient;
import com.norvaza.diagnosis.ui.MainActivity;
import com.norvaza.diagnosis.ui.login.activity.LoginActivity;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.time.Duration;

import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

/** What a user does beyond a tap (a pull, a screen, a tab, a login), and a network that is down. */
public final class TestActions {

    private TestActions() {
    }

    /**
     * Drags a finger down (dy > 0) or up a refresh layout by dy pixels and lets it go; returns how far its content
     * had followed the finger.
     */
    public static float pull(ViewGroup view, float dy) {
        return pull(view, view.getWidth() / 2f, dy > 0 ? view.getHeight() / 4f : view.getHeight() * 3 / 4f, dy);
    }

    /** The same drag, from the point (x, y) of the view. */
    public static float pull(ViewGroup view, float x, float y, float dy) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        float moved = view.getChildAt(view.getChildCount() - 1).getTranslationY();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return moved;
    }

    /** Opens the screen an intent names, as the system does for the activity that started it. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a tab of the main screen; returns the fragment it shows. */
    public static Fragment openTab(MainActivity main, int tab) {
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** Logs in on the login screen. */
    public static void logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_name)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        TestHost.waitFor(login::isFinishing);
    }

    /**
     * Takes the app off the network until closed: its calls go through a proxy that refuses them, as when the
     * connection is down.
     */
    public static AutoCloseable offline() {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
            System.setProperty("http.nonProxyHosts", "");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // connections kept from earlier calls would go around the proxy: let the calls under way end, then drop them
        OkHttpClient client = HttpClient.getInstance().client;
        try {
            TestHost.waitFor(() -> client.dispatcher().runningCallsCount() == 0
                    && client.connectionPool().connectionCount() == client.connectionPool().idleConnectionCount());
        } catch (AssertionError e) {
            online();
            throw e;
        }
        client.connectionPool().evictAll();
        return TestActions::online;
    }

    private static void online() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("http.nonProxyHosts");
    }
}
