package com.ixdelin.dream;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixdelin.dream.server.StubServer;
import com.ixdelin.dream.store.AppSessionManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Starts the server stand-in on a free loopback port for each test and points the app at it.
 */
public abstract class ServerTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0);
        System.setProperty("api.server", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.server");
    }

    /**
     * Replaces the answer of a path until the returned action puts it back: null answers 404 (the
     * app's non-2xx branch), a route that throws drops the connection (the app's onFailure).
     */
    protected Runnable replaceRoute(String name, StubServer.Route with) {
        StubServer.Route route = server.route(name);
        server.route(name, with);
        return () -> server.route(name, route);
    }

    /**
     * Holds every answer of a path until the returned action runs, so that a test can leave the
     * screen while its request is still on the way; the action lets the answers go (a held answer
     * goes by itself after 10 s, so that a failing test can't hang the server).
     */
    protected Runnable holdRoute(String name) {
        CountDownLatch latch = new CountDownLatch(1);
        StubServer.Route route = server.route(name);
        server.route(name, form -> {
            try {
                latch.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return route.answer(form);
        });
        return () -> {
            server.route(name, route);
            latch.countDown();
        };
    }

    /** Runs the main looper until the condition holds (the server's answer has arrived). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores the session that a login of the seeded member "jane" creates. */
    protected static void loginAsJane() {
        new AppSessionManager(RuntimeEnvironment.getApplication()).createLoginSession("101", "jane", "secret1", "",
                "member", "Jane Roe", "House 4, Road 2, Dhaka", "Sample Network Ltd", "http://api.example/",
                "uploads/u101.jpg", "01711000101");
    }
}
