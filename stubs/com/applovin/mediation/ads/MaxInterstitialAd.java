// Stand-in for the AppLovin MAX MaxInterstitialAd: the real SDK cannot run offline under
// Robolectric, so a load succeeds for any non-empty ad unit id and a show reports displayed, then
// hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private MaxAd ad;
    private boolean ready;

    /**
     * The activity is kept but never read, unlike the real ad, which presents its full-screen ad
     * from that activity.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                ready = false;
                if (listener != null) listener.onAdLoadFailed(adUnitId, new MaxError(-5001, "Invalid ad unit id"));
                return;
            }
            ad = new MaxAd() {};
            ready = true;
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** An ad shows once; showing when not ready reports onAdDisplayFailed. */
    public void showAd() {
        Handler main = new Handler(Looper.getMainLooper());
        MaxAd shown = ad;
        if (!ready) {
            main.post(() -> {
                if (listener != null) listener.onAdDisplayFailed(shown, new MaxError(-24, "Ad is not ready"));
            });
            return;
        }
        ready = false;
        main.post(() -> {
            if (listener != null) listener.onAdDisplayed(shown);
        });
        main.post(() -> {
            if (listener != null) listener.onAdHidden(shown);
        });
    }
}
