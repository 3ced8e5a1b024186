// Stand-in for Google Play services' com.google.android.gms.maps.GoogleMap, written for this app:
// draws nothing, but keeps the last camera move and the markers added, which a test can read
// through getCameraUpdate and getMarkers (not in the real API). Only what the app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    private CameraUpdate cameraUpdate;
    private final List<MarkerOptions> markers = new ArrayList<>();

    GoogleMap() {
    }

    public void moveCamera(CameraUpdate update) {
        cameraUpdate = update;
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public CameraUpdate getCameraUpdate() {
        return cameraUpdate;
    }

    public List<MarkerOptions> getMarkers() {
        return markers;
    }
}
