// Stand-in for the AppLovin SDK banner view: the real SDK cannot run offline under Robolectric, so
// loadNextAd always shows a plain "Ad" text.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAdSize;

public class AppLovinAdView extends FrameLayout {
    private final AppLovinAdSize adSize;

    public AppLovinAdView(AppLovinAdSize adSize, Context context) {
        super(context);
        this.adSize = adSize;
    }

    /**
     * The view's ad size is never read, and this stub shows the same text for every size, unlike
     * the real view, which loads an ad of that size.
     */
    public void loadNextAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView text = new TextView(getContext());
            text.setText("Ad");
            removeAllViews();
            addView(text);
        });
    }
}
