package com.cydarel.house;

import com.cydarel.house.server.HouseServer;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Test helpers: one server stand-in for the test run, reset before each use with the app pointed
 * at it, and a wait that
 * keeps the main looper running while a request is on its way.
 */
public final class TestServer {
    private static HouseServer server;

    private TestServer() {
    }

    public static synchronized HouseServer start() throws Exception {
        if (server == null) {
            server = new HouseServer().start(0);
        }
        System.setProperty("house.server", "http://127.0.0.1:" + server.port() + "/");
        server.store.reset();
        return server;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
