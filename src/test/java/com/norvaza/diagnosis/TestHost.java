package com.norvaza.diagnosis;

import android.os.Looper;

import com.norvaza.server.ApiServer;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the web API stand-in once and points the app's host setting at it before any app class reads it.
 */
public final class TestHost {

    public static final ApiServer SERVER = start();

    private TestHost() {
    }

    private static ApiServer start() {
        ApiServer server = ApiServer.start(0);
        System.setProperty("norvaza.host", server.url());
        return server;
    }

    /** Runs the main looper until the condition holds: replies arrive on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
