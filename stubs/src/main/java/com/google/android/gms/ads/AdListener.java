// Stand-in for Google Play services' com.google.android.gms.ads.AdListener, written for this app:
// only the callback the app overrides. Only what the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
