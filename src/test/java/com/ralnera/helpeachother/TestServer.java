package com.ralnera.helpeachother;

import static org.junit.Assert.fail;

import com.ralnera.helpeachother.model.data.DataServer;

import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.util.function.BooleanSupplier;

import server.HelpServer;

/**
 * The server stand-in of this test JVM, on the port of helpeachother.server. It is kept in the system
 * properties, which every Robolectric sandbox shares; a sandbox with its own HelpServer class stops the
 * other's server and starts its own.
 */
public final class TestServer {
    private static final String KEY = "helpeachother.testserver";

    public static synchronized HelpServer get() {
        Object running = System.getProperties().get(KEY);
        if (running instanceof HelpServer) return (HelpServer) running;
        try {
            if (running != null) running.getClass().getMethod("stop").invoke(running);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        HelpServer server = HelpServer.start(URI.create(System.getProperty("helpeachother.server", "http://localhost:8080/")).getPort());
        System.getProperties().put(KEY, server);
        return server;
    }

    /** Idles the main looper, where Volley delivers, until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met within 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Resets the app's static login state, so a test starts signed out. */
    public static void signOut() {
        DataServer.getInstance().LogOut();
    }
}
