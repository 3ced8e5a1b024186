// Stand-in for Google Play services' com.google.android.gms.ads.AdView, written for this app:
// a banner that loads nothing and shows a plain grey "Ad" box. Only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setText("Ad");
    }
}
