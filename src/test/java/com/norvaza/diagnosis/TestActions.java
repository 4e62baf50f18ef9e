package com.norvaza.diagnosis;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.norvaza.diagnosis.http.HttpClient;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.time.Duration;

import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

/** What a user does to a screen beyond a tap, and a network that is down. */
public final class TestActions {

    private TestActions() {
    }

    /**
     * Drags a finger down (dy > 0) or up a refresh layout by dy pixels and lets it go; returns how far its content
     * had followed the finger.
     */
    public static float pull(ViewGroup view, float dy) {
        float x = view.getWidth() / 2f;
        float y = dy > 0 ? view.getHeight() / 4f : view.getHeight() * 3 / 4f;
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
