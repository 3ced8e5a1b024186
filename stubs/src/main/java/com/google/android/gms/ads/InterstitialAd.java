// Stand-in for Google Play services' com.google.android.gms.ads.InterstitialAd, written for this
// app: an interstitial that never loads, so it is never shown. Only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
