// Stand-in for the AdMob RewardedAd: the real SDK cannot run offline under Robolectric, so a load
// succeeds for any non-empty ad unit id and a show reports showed, the reward, then dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedAdLoadCallback loadCallback) {
        // Unlike AdMob, the request is ignored and nothing is fetched, so every non-empty ad unit
        // id loads.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
            } else {
                loadCallback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** An ad shows once; a second show reports onAdFailedToShowFullScreenContent and no reward. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            main.post(() -> {
                if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(3, "The ad has already been shown"));
            });
            return;
        }
        shown = true;
        // Unlike AdMob, no video plays: the reward is posted right after showed, with no viewing
        // or user action.
        main.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
        main.post(() -> {
            if (rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem(1, "reward"));
        });
        main.post(() -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
