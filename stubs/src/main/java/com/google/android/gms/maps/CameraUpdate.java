// Stand-in for Google Play services' com.google.android.gms.maps.CameraUpdate, written for this
// app: the target and zoom the camera is moved to (public here so a test can read them).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    public final LatLng target;
    public final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
