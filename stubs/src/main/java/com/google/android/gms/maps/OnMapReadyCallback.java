// Stand-in for Google Play services' com.google.android.gms.maps.OnMapReadyCallback, written for
// this app. Only what the app calls.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
