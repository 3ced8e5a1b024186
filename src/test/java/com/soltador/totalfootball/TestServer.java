package com.soltador.totalfootball;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soltador.totalfootball.model.AppPreferences;
import com.soltador.totalfootball.model.database.AppDatabase;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.io.IOException;

import stubserver.FootballServer;

/** Starts the replacement server once and points the app at it, as README's start does. */
public final class TestServer {

    private static FootballServer server;

    private TestServer() {
    }

    public static FootballServer start() {
        try {
            if (server == null) server = FootballServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        pointAt(server.port());
        return server;
    }

    /** The app reads this setting when it first builds its network service. */
    public static void pointAt(int port) {
        AppPreferences.getInstance().putString("key_api_base_url", "http://127.0.0.1:" + port + "/app/rest/");
    }

    /** Points the app at a server that has stopped, as when the server is down. */
    public static void pointAtStoppedServer() {
        try {
            FootballServer gone = FootballServer.start(0);
            gone.stop();
            pointAt(gone.port());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Empties the database, which outlives each test as a static instance. */
    public static void clear() {
        AppDatabase.getInstance(AppController.getInstance()).clearAllTables();
    }

    /** Runs the main looper until the main thread has seen the end of the stream. */
    public static <T> TestObserver<T> await(Observable<T> source) {
        TestObserver<T> observer = source.test();
        idleUntil(observer::isTerminated);
        return observer;
    }

    public static void idleUntil(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
