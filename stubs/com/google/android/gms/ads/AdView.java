// Stand-in for the AdMob banner AdView: the real SDK cannot run offline under Robolectric, so a
// successful load shows a plain "Ad" text instead of a served banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** An empty or missing ad unit id fails like the real SDK: nothing is shown. */
    public void loadAd(AdRequest request) {
        // AdMob's AdView throws IllegalStateException if the ad size is unset before loadAd; this
        // stub never checks adSize.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) return;
            TextView text = new TextView(getContext());
            text.setText("Ad");
            removeAllViews();
            addView(text);
        });
    }
}
