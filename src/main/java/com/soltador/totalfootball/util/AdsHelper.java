/*
 * Shows or hides ads based on the stored ad-free flag and the controller's ads-enabled setting.
 * Banner and native views are made visible and loaded only when the app is not ad-free and ads are
 * enabled; otherwise they are set to GONE, so they take no layout space. The interstitial path
 * skips the ads-enabled check and uses the static AppController.interstitialShown flag instead.
 */
package com.soltador.totalfootball.util;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.model.AppPreferences;

public class AdsHelper {

	public static void showBannerAd(AdView adView) {

		// The default of false means a missing preference counts as not ad-free, so ads can show.
		if (!AppPreferences.getInstance().getBoolean("key_ad_free", false)) {
			if (AppController.getInstance().isAdsEnabled()) {
				adView.setVisibility(View.VISIBLE);
				adView.loadAd(new AdRequest.Builder().build());
			}
			else {
				adView.setVisibility(View.GONE);
			}
		}
		else {
			adView.setVisibility(View.GONE);
		}
	}

	/**
	 * Same logic as showBannerAd, applied to a native express view.
	 */
	public static void showNativeAd(NativeExpressAdView adView) {

		if (!AppPreferences.getInstance().getBoolean("key_ad_free", false)) {
			if (AppController.getInstance().isAdsEnabled()) {
				adView.setVisibility(View.VISIBLE);
				adView.loadAd(new AdRequest.Builder().build());
			}
			else {
				adView.setVisibility(View.GONE);
			}
		}
		else {
			adView.setVisibility(View.GONE);
		}
	}

	public static void showInterstitialAd() {

		// Only one interstitial is shown per app session
		if (!AppPreferences.getInstance().getBoolean("key_ad_free", false) && !AppController.interstitialShown) {

			final AdRequest adRequest = new AdRequest.Builder().build();

			final InterstitialAd interstitialAd = new InterstitialAd(AppController.getInstance());
			interstitialAd.setAdUnitId(AppController.getInstance().getString(R.string.interstatial_ad_unit_id));
			interstitialAd.loadAd(adRequest);
			// The flag is set only after the ad has loaded, so a failed load leaves it false and a
			// later call can try again.
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					if (interstitialAd.isLoaded()) {
						// The flag is set before show, so any call made after this point skips
						// creating another interstitial.
						AppController.interstitialShown = true;
						interstitialAd.show();
					}
				}
			});
		}
	}
}
