// Stand-in for the Meta Audience Network banner AdView: the real SDK cannot run offline under
// Robolectric, so a successful load shows a plain "Ad" text instead of a served banner.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private final String placementId;
    private final AdSize adSize;
    private boolean destroyed;

    /**
     * adSize is kept but never read, unlike the real AdView, which sizes the banner from it.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    /** An empty or missing placement id fails like the real SDK: nothing is shown. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || placementId == null || placementId.isEmpty()) return;
            TextView text = new TextView(getContext());
            text.setText("Ad");
            removeAllViews();
            addView(text);
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
