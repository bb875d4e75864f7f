// Stand-in for the AppLovin MAX MaxRewardedAd: the real SDK cannot run offline under Robolectric,
// so a load succeeds for any non-empty ad unit id and a show reports displayed, video started and
// completed, the reward, then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    /** One instance per ad unit id for the whole process, like the real SDK. */
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private MaxAd ad;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The activity argument is ignored here, unlike the real ad, which presents its full-screen
     * video from it.
     */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd rewardedAd = instances.get(adUnitId);
        if (rewardedAd == null) {
            rewardedAd = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, rewardedAd);
        }
        return rewardedAd;
    }

    public void setListener(MaxRewardedAdListener listener) {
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
            if (listener != null) listener.onRewardedVideoStarted(shown);
        });
        main.post(() -> {
            if (listener != null) listener.onRewardedVideoCompleted(shown);
        });
        main.post(() -> {
            if (listener != null) listener.onUserRewarded(shown, new MaxReward());
        });
        main.post(() -> {
            if (listener != null) listener.onAdHidden(shown);
        });
    }
}
