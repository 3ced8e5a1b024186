/*
 * Launches SplashActivity under Robolectric against the shared replacement server. It watches two
 * things: the server's device list and the registration flag in preferences. With no token nothing
 * is posted; with a stored token one post carries it; a later launch posts nothing once the flag
 * is set. Token and flag are reset both before and after, so neither carries into another test.
 */
package com.soltador.totalfootball.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.soltador.totalfootball.TestServer;
import com.soltador.totalfootball.model.AppPreferences;
import com.soltador.totalfootball.ui.activities.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 1: the launch registers a stored push token with the server once. */
@RunWith(RobolectricTestRunner.class)
public class FcmRegistrarTest {

    @Before
    @After
    public void reset() { // preferences outlive each test
        AppPreferences.getInstance().putString("key_fcm_token", null);
        AppPreferences.getInstance().putBoolean("key_fcm_token_registration", false);
    }

    private static boolean registered() {
        return AppPreferences.getInstance().getBoolean("key_fcm_token_registration", false);
    }

    /**
     * Launches, then idles the main looper for 300 ms. The only stop condition is the deadline, so
     * this gives unwanted work time to show up rather than waiting for a result.
     */
    private static void launchAndSettle() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        long end = System.currentTimeMillis() + 300;
        TestServer.idleUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void aStoredTokenIsRegisteredOnceAndNoneIsSentWithout() {
        // The server is static and kept across tests, so devices may already be listed. Counts are
        // therefore taken relative to before, and this same list is read again after each launch.
        List<JsonObject> devices = TestServer.start().devices();
        int before = devices.size();
        launchAndSettle();
        assertEquals(before, devices.size());
        assertFalse(registered());

        AppPreferences.getInstance().putString("key_fcm_token", "token-1");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // This waits at most idleUntil's 15 s cap; the next assertion fails if the cap ran out
        // first.
        TestServer.idleUntil(() -> registered());
        assertTrue(registered());
        assertEquals(before + 1, devices.size());
        assertEquals("token-1", devices.get(before).get("token").getAsString());

        // The flag set by the second launch is still true, so this third launch with the same
        // token adds no device.
        launchAndSettle();
        assertEquals(before + 1, devices.size());
    }
}
