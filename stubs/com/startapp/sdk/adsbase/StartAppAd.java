// Stand-in for the Start.io (StartApp) SDK's full-screen ad: the real SDK needs its servers and
// can't run under Robolectric. A load succeeds when StartAppSDK.init got a non-empty app id;
// every result is posted to the main looper. One show per load. No network.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public class StartAppAd extends Ad {
    public enum AdMode { AUTOMATIC, REWARDED_VIDEO }

    private final Context context;
    private AdMode mode = AdMode.AUTOMATIC;
    private boolean ready;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
        this.context = context;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void loadAd(AdEventListener listener) {
        load(AdMode.AUTOMATIC, listener);
    }

    public void loadAd(AdMode mode) {
        load(mode, null);
    }

    private void load(AdMode mode, AdEventListener listener) {
        this.mode = mode;
        // Success depends only on the app id set via StartAppSDK.init; the real SDK fetches an ad
        // over the network.
        boolean ok = StartAppSDK.appId != null && !StartAppSDK.appId.isEmpty();
        post(() -> {
            ready = ok;
            if (listener == null) {
                return;
            }
            if (ok) {
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public boolean showAd() {
        return showAd(null);
    }

    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            if (listener != null) {
                post(() -> listener.adNotDisplayed(this));
            }
            return false;
        }
        ready = false;
        if (listener != null) {
            post(() -> listener.adDisplayed(this));
        }
        // Completion and adHidden fire at once here; the real SDK waits for the user to watch and
        // close the ad.
        if (mode == AdMode.REWARDED_VIDEO) {
            post(() -> {
                if (videoListener != null) {
                    videoListener.onVideoCompleted();
                }
            });
        }
        if (listener != null) {
            post(() -> listener.adHidden(this));
        }
        return true;
    }
}
