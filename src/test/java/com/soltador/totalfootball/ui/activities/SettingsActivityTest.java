/*
 * Exercises the settings screen's rows and the credits list, checking the intents they start and
 * how the ad-free flag controls three views. The ad-free preference is process-wide, so tearDown
 * turns it off and every test starts with ads on. tap clicks a row, idles the main looper and
 * returns the next started intent, which the assertions then inspect. A purchase result is built
 * by reflection, because the billing helper in this build never reports one.
 */
package com.soltador.totalfootball.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.inappbilling.BillingHelper;
import com.soltador.totalfootball.model.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;

/** Jobs 14 (settings) and 15 (credits). */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * These three views are shown while ads are on and hidden together once the ad-free flag is
     * set.
     */
    private static final int[] AD_FREE_VIEWS = {R.id.tv_ad_free, R.id.tv_ad_free_holder, R.id.ad_view};

    @After
    public void tearDown() {
        // Without this reset, a test that sets the flag would hide the rows in every later test.
        AppPreferences.getInstance().putBoolean("key_ad_free", false);
    }

    private static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static void assertShown(Activity activity, int visibility) {
        for (int id : AD_FREE_VIEWS) assertEquals(visibility, activity.findViewById(id).getVisibility());
    }

    /** Taps a row; idling lets ButterKnife's click debouncing take the next tap. */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null if the tap started nothing, as in the no-mail-app case.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheVersionAndTheAdFreeRowsOnlyWhileAdsAreOn() {
        SettingsActivity activity = open();
        assertEquals("Version 2.2", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        assertShown(activity, View.VISIBLE);

        AppPreferences.getInstance().putBoolean("key_ad_free", true);
        // A new activity is opened to see the flag, because the existing one was laid out while
        // ads were on.
        assertShown(open(), View.GONE);
    }

    @Test
    public void mailToSupportAsksForAMailAppOrShowsTheMessage() {
        SettingsActivity activity = open();
        Intent mail = tap(activity, R.id.tv_support);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"support@company.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback about Football Calendar", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // With activity checking on, Robolectric finds no handler for the send intent, so the
        // screen falls back to its toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        tap(activity, R.id.tv_support);
        assertEquals("No email app\nSet up an email account to write to us.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareRateMoreAppsAndCreditsFireTheirIntents() {
        SettingsActivity activity = open();
        // Sharing goes through a chooser, whose EXTRA_INTENT holds the send intent checked here.
        Intent share = tap(activity, R.id.tv_share_app).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Try Football Calendar", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(": https://football-calendar.example.com/"));

        Intent rate = tap(activity, R.id.tv_rate_app);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://football-calendar.example.com/", rate.getDataString());
        assertEquals("https://apps.example.com/publisher/", tap(activity, R.id.tv_get_more_apps).getDataString());
        assertEquals(CreditsActivity.class.getName(), tap(activity, R.id.tv_credits).getComponent().getClassName());
    }

    @Test
    public void creditsListTheCreditsAndATapAsksToViewTheLink() {
        CreditsActivity activity = Robolectric.buildActivity(CreditsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measuring and laying out the list makes it create its child views; without this,
        // getChildAt(0) is null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Each credit row's item view is itself a TextView.
        TextView first = (TextView) list.getChildAt(0);
        assertEquals("Android Support Library", first.getText().toString());

        first.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://developer.android.com/topic/libraries/support-library", view.getDataString());
    }

    @Test
    public void buyingAdFreeIsRefusedByTheBillingStandIn() {
        SettingsActivity activity = open();
        // The billing helper refuses the purchase: an error toast appears, the flag stays off and
        // the rows stay visible.
        tap(activity, R.id.tv_ad_free);
        assertEquals(activity.getString(R.string.in_app_error), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.getInstance().getBoolean("key_ad_free", false));
        assertShown(activity, View.VISIBLE);
    }

    /** A paid result exists only here: the stand-in never gives one. */
    @Test
    public void aPurchaseOfTheAdFreeItemSetsTheFlagAndHidesTheRows() throws Exception {
        // Result's int constructor is not public, so reflection is used to build one with code 0,
        // which this test treats as a completed payment.
        Constructor<BillingHelper.Result> result = BillingHelper.Result.class.getDeclaredConstructor(int.class);
        result.setAccessible(true);
        SettingsActivity activity = open();
        // The listener field is called directly, with a lambda that gives the ad-free item's
        // product id as the purchase.
        activity.purchaseListener.onPurchaseFinished(result.newInstance(0), () -> "com.soccer.manunited.calendar.adfree");
        assertTrue(AppPreferences.getInstance().getBoolean("key_ad_free", false));
        assertShown(activity, View.GONE);
    }
}
