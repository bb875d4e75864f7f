// Stand-in for the IronSource mediation SDK: the real SDK needs its servers and can't run under
// Robolectric. Loads succeed when the app key (and banner placement) is non-empty; every result
// is posted to the main looper. No network.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO, BANNER }

    static String appKey;
    static AD_UNIT[] adUnits;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady;
    private static boolean rewardedAvailable;
    private static boolean rewardedLoading;

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.appKey = appKey;
        IronSource.adUnits = adUnits;
        for (AD_UNIT unit : adUnits) {
            // The real SDK fetches rewarded videos by itself once initialised for them.
            if (unit == AD_UNIT.REWARDED_VIDEO && !empty(appKey)) {
                loadRewardedVideo();
            }
        }
    }

    private static void loadRewardedVideo() {
        if (rewardedAvailable || rewardedLoading) {
            return;
        }
        rewardedLoading = true;
        post(() -> {
            rewardedLoading = false;
            rewardedAvailable = true;
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
            }
        });
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        // Unlike the real SDK, no ad is fetched, so any non-empty app key makes the interstitial
        // ready.
        boolean ok = !empty(appKey);
        post(() -> {
            interstitialReady = ok;
            if (interstitialListener == null) {
                return;
            }
            if (ok) {
                interstitialListener.onInterstitialAdReady();
            } else {
                interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(508, "init() was not called with an app key"));
            }
        });
    }

    public static void showInterstitial(String placementName) {
        InterstitialListener listener = interstitialListener;
        if (!interstitialReady) {
            post(() -> listener.onInterstitialAdShowFailed(new IronSourceError(509, "No interstitial is loaded")));
            return;
        }
        interstitialReady = false;
        // The real SDK opens a full-screen ad; here no activity starts and these three events
        // follow back to back with no user action.
        post(listener::onInterstitialAdOpened);
        post(listener::onInterstitialAdShowSucceeded);
        post(listener::onInterstitialAdClosed);
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedAvailable;
    }

    public static void showRewardedVideo(String placementName) {
        RewardedVideoListener listener = rewardedVideoListener;
        if (!rewardedAvailable) {
            post(() -> listener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No rewarded video is available")));
            return;
        }
        rewardedAvailable = false;
        Placement placement = new Placement(placementName);
        // The real SDK grants the reward only after the video is watched; here no video plays and
        // every event is posted at once.
        post(listener::onRewardedVideoAdOpened);
        post(() -> listener.onRewardedVideoAvailabilityChanged(false));
        post(listener::onRewardedVideoAdStarted);
        post(listener::onRewardedVideoAdEnded);
        post(() -> listener.onRewardedVideoAdRewarded(placement));
        post(listener::onRewardedVideoAdClosed);
        // Like the real SDK, the next video is fetched without a call from the app.
        post(IronSource::loadRewardedVideo);
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        // Unlike the real SDK, nothing is fetched and the banner size is never applied to the
        // layout.
        boolean ok = !empty(appKey) && !empty(placementName);
        post(() -> {
            if (ok && !banner.isDestroyed()) {
                TextView ad = new TextView(banner.getContext());
                ad.setText("Ad");
                banner.addView(ad);
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroy();
    }
}
