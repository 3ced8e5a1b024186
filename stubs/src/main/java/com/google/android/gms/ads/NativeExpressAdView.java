// Stand-in for Google Play services' com.google.android.gms.ads.NativeExpressAdView, written for
// this app: a native ad that loads nothing and shows a plain grey "Ad" box. Only what the app
// calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class NativeExpressAdView extends TextView {

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setText("Ad");
    }
}
