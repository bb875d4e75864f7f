// Stand-in for the Meta Audience Network InterstitialAd: the real SDK cannot run offline under
// Robolectric, so a load succeeds for any non-empty placement id and a show reports displayed,
// impression, then dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                if (listener != null) listener.onError(this, new AdError(1002, "Invalid placement id"));
                return;
            }
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** An ad shows once; showing one that is not loaded reports onError and returns false. */
    public boolean show() {
        Handler main = new Handler(Looper.getMainLooper());
        if (!loaded) {
            main.post(() -> {
                if (listener != null) listener.onError(this, new AdError(7004, "Show called before the ad was loaded"));
            });
            return false;
        }
        loaded = false;
        main.post(() -> {
            if (listener != null) listener.onInterstitialDisplayed(this);
        });
        main.post(() -> {
            if (listener != null) listener.onLoggingImpression(this);
        });
        main.post(() -> {
            if (listener != null) listener.onInterstitialDismissed(this);
        });
        return true;
    }

    /** Releases the ad: it reports nothing more and can't be shown. */
    public void destroy() {
        listener = null;
        loaded = false;
    }

    /** The load settings; it is its own builder. */
    public static class LoadAdConfig {
        private InterstitialAdListener listener;

        public LoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
