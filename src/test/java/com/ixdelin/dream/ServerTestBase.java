package com.ixdelin.dream;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixdelin.dream.server.StubServer;
import com.ixdelin.dream.store.AppSessionManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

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
