// Stand-in for Google Play services' com.google.android.gms.ads.AdRequest, written for this app:
// an empty request built by its Builder. Only what the app calls.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
