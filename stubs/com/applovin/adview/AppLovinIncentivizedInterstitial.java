// Stand-in for the AppLovin SDK incentivized (rewarded) interstitial: the real SDK cannot run
// offline under Robolectric, so preload always succeeds and a show reports the verified reward.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.HashMap;

public class AppLovinIncentivizedInterstitial {
    private final Context context;
    private AppLovinAd ad;

    private AppLovinIncentivizedInterstitial(Context context) {
        this.context = context;
    }

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial(context);
    }

    public void preload(AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ad = new AppLovinAd() {};
            if (listener != null) listener.adReceived(ad);
        });
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    /** Shows the preloaded ad once; with none ready nothing happens (no failure call exists). */
    public void show(Context context, AppLovinAdRewardListener rewardListener) {
        // The context argument is ignored, and every show reports userRewardVerified, while the
        // real ad plays in that context and may report over quota, rejected or a failed
        // validation.
        if (ad == null) return;
        AppLovinAd shown = ad;
        ad = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (rewardListener != null) rewardListener.userRewardVerified(shown, new HashMap<>());
        });
    }
}
