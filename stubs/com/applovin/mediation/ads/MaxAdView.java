// Stand-in for the AppLovin MAX banner view: the real SDK cannot run offline under Robolectric, so
// a successful load shows a plain "Ad" text.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    /** An empty or missing ad unit id fails like the real SDK: nothing is shown. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) return;
            TextView text = new TextView(getContext());
            text.setText("Ad");
            removeAllViews();
            addView(text);
        });
    }
}
