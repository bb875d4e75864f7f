// Stand-in for the Unity Ads SDK's banner view: the real SDK can't run under Robolectric.
// A plain RelativeLayout that shows a TextView "Ad" once load() succeeds (posted to the main looper).
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

public class BannerView extends RelativeLayout {
    private final String placementId;
    private final UnityBannerSize size;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public void load() {
        boolean ok = placementId != null && !placementId.isEmpty() && UnityAds.isInitialized();
        new Handler(Looper.getMainLooper()).post(() -> {
            // Failure is silent here; success adds a TextView saying Ad, not a fetched ad.
            if (ok) {
                TextView ad = new TextView(getContext());
                ad.setText("Ad");
                addView(ad);
            }
        });
    }
}
