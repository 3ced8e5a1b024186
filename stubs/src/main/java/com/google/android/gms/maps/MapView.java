// Stand-in for Google Play services' com.google.android.gms.maps.MapView, written for this app:
// an empty view whose lifecycle calls do nothing; getMapAsync hands the callback this view's one
// GoogleMap on the main thread, later, as Play services does. Only what the app calls.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final GoogleMap googleMap = new GoogleMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(googleMap));
    }
}
