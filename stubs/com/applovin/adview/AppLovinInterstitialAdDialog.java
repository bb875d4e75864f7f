// Stand-in for the AppLovin SDK interstitial dialog: the real SDK cannot run offline under
// Robolectric, so showAndRender reports displayed, then hidden, on the main looper.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAdDialog {
    private final AppLovinSdk sdk;
    private final Context context;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAd shownAd;

    /**
     * The sdk and context are kept but never read, so nothing is drawn, unlike the real dialog,
     * which renders the ad full screen.
     */
    AppLovinInterstitialAdDialog(AppLovinSdk sdk, Context context) {
        this.sdk = sdk;
        this.context = context;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        this.displayListener = listener;
    }

    /** A null ad, or one this dialog already showed, shows nothing; the listener has no failure call. */
    public void showAndRender(AppLovinAd ad) {
        if (ad == null || ad == shownAd) return;
        shownAd = ad;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (displayListener != null) displayListener.adDisplayed(ad);
        });
        main.post(() -> {
            if (displayListener != null) displayListener.adHidden(ad);
        });
    }
}
