// Stand-in for Google Play services' com.google.android.gms.maps.MapsInitializer, written for this
// app: there is nothing to initialize, so it reports success (ConnectionResult.SUCCESS, 0).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static int initialize(Context context) {
        return 0;
    }
}
