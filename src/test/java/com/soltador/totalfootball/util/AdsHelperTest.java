/*
 * Checks that banner and interstitial ads follow the ad-free preference and the one-interstitial
 * flag on AppController. The shadow on InterstitialAd reports an ad as loaded as soon as a
 * listener is set and counts calls to show; instrumentedPackages lets Robolectric shadow that
 * class. setUp clears the flag and the counter, and tearDown turns the preference off.
 */
package com.soltador.totalfootball.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.model.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Job 16. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdsHelperTest.LoadingInterstitial.class, instrumentedPackages = "com.google.android.gms.ads")
public class AdsHelperTest {

    /** An interstitial that loads at once (the stand-in never loads); counts what is shown. */
    @Implements(value = InterstitialAd.class, isInAndroidSdk = false)
    public static class LoadingInterstitial {
        /**
         * Static, because the shadow instance is tied to each ad object while the test reads one
         * total.
         */
        static int shown;

        @Implementation
        protected void setAdListener(AdListener listener) {
            // Calls onAdLoaded synchronously as soon as a listener is set, so any show-on-load
            // code runs inside the helper's call.
            listener.onAdLoaded();
        }

        @Implementation
        protected boolean isLoaded() {
            return true;
        }

        @Implementation
        protected void show() {
            shown++;
        }
    }

    @Before
    public void setUp() {
        // Cleared so each test starts as if this process had shown no interstitial yet.
        AppController.interstitialShown = false;
        LoadingInterstitial.shown = 0;
    }

    @After
    public void tearDown() {
        AppPreferences.getInstance().putBoolean("key_ad_free", false);
    }

    @Test
    public void bannerShowsWhileAdsAreOnAndHidesOnceAdFree() {
        AdView banner = new AdView(RuntimeEnvironment.getApplication());
        banner.setVisibility(View.GONE);
        AdsHelper.showBannerAd(banner);
        assertEquals(View.VISIBLE, banner.getVisibility());

        AppPreferences.getInstance().putBoolean("key_ad_free", true);
        AdsHelper.showBannerAd(banner);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void oneInterstitialPerProcessAndNoneOnceAdFree() {
        AdsHelper.showInterstitialAd();
        // The second call must be blocked by the flag that the first call set, leaving the count
        // at one.
        AdsHelper.showInterstitialAd();
        assertEquals(1, LoadingInterstitial.shown);
        assertTrue(AppController.interstitialShown);

        // With the flag cleared, only the ad-free preference can stop this third call.
        AppController.interstitialShown = false;
        AppPreferences.getInstance().putBoolean("key_ad_free", true);
        AdsHelper.showInterstitialAd();
        assertEquals(1, LoadingInterstitial.shown);
    }
}
