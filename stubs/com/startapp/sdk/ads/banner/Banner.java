// Stand-in for the Start.io (StartApp) SDK's banner view: the real SDK can't run under Robolectric.
// A plain FrameLayout that shows a TextView "Ad" when its load succeeds (same rule as StartAppAd).
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class Banner extends FrameLayout {
    public Banner(Context context) {
        super(context);
    }

    public void loadAd() {
        new StartAppAd(getContext()).loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // Adds a plain TextView reading Ad here, where the real StartApp banner shows a
                // fetched ad.
                TextView text = new TextView(getContext());
                text.setText("Ad");
                addView(text);
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
            }
        });
    }
}
