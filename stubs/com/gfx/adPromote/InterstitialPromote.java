// Stand-in for the GFX AdPromote library's interstitial: the real one downloads its ads and can't
// run under Robolectric. Setting the listener loads (succeeds once AppPromote got a non-empty URL);
// results are posted to the main looper. One show per load. No network.
package com.gfx.adPromote;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.gfx.adPromote.Interfaces.OnAdClosed;
import com.gfx.adPromote.Interfaces.OnInterstitialAdListener;

/**
 * Setting the listener checks AppPromote.initialized and posts the result to the main looper as
 * loaded plus a callback; show consumes one load, posting the listener's close before onAdClosed,
 * or a failure if unloaded.
 */
public class InterstitialPromote {
    private final Activity activity;
    private int style;
    private int installColor;
    private String installTitle;
    private int timer;
    private int radiusButton;
    private OnInterstitialAdListener listener;
    private OnAdClosed onAdClosed;
    private boolean loaded;

    public InterstitialPromote(Activity activity) {
        this.activity = activity;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setInstallColor(int color) {
        installColor = color;
    }

    public void setInstallTitle(String title) {
        installTitle = title;
    }

    public void setTimer(int seconds) {
        timer = seconds;
    }

    public void setRadiusButton(int radius) {
        radiusButton = radius;
    }

    public void setOnInterstitialAdListener(OnInterstitialAdListener listener) {
        this.listener = listener;
        boolean ok = AppPromote.initialized();
        post(() -> {
            loaded = ok;
            if (ok) {
                listener.onInterstitialAdLoaded();
            } else {
                listener.onInterstitialAdFailedToLoad("AppPromote was not initialized with an ad list URL");
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            if (listener != null) {
                post(() -> listener.onInterstitialAdFailedToLoad("Failed to show: no ad loaded"));
            }
            return;
        }
        loaded = false;
        post(() -> {
            if (listener != null) {
                listener.onInterstitialAdClosed();
            }
        });
        post(() -> {
            if (onAdClosed != null) {
                onAdClosed.onAdClosed();
            }
        });
    }

    public void setOnAdClosed(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }
}
