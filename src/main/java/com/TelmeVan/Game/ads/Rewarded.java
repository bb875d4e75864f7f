/*
 * Puts six ad network helpers behind one rewarded-ad API. The constructor connects each helper's
 * callbacks to the single RewardedListener, and loadRewarded and showRewarded both pick the helper
 * by the network name in Config.DATA.Rewarded. A failure reported by a helper sets rewardedState
 * to 2, and a show that finds nothing to show sets it to 1. setRewardedListener must be called
 * before a helper can fire, because every callback calls the listener directly. Load and show read
 * the network name separately, so the name must stay the same between the two calls.
 */
package com.TelmeVan.Game.ads;

import android.app.Activity;
import android.content.Context;

import com.TelmeVan.Game.utils.Config;

/**
 * Loads and shows a rewarded ad from the network named in Config.DATA.Rewarded, and reports it
 * through RewardedListener. rewardedState is 1 when a show was asked and nothing could be shown,
 * and 2 when the ad failed to show; the caller resets it to 0.
 */
public class Rewarded {
    /**
     * Only showRewarded and failed write this field here, and neither sets it back to 0.
     */
    public int rewardedState = 0;

    private final Context context;

    private final Activity activity;

    private final AdsAdmob adGoogle;

    private final AdsFan adFan;

    private final AdsMax adMax;

    private final AdsIron adIron;

    private final AdsUnity adsUnity;

    private final AdsStartapp adStartapp;

    private RewardedListener mRewardedListener;

    public Rewarded(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

        adGoogle = new AdsAdmob();
        // AdsAdmob's listener has no completion callback. The AdMob reward is reported from the
        // show call in show() instead.
        adGoogle.setOnAdListener(new AdsAdmob.OnAdListener() {
            @Override
            public void onAdClosed() {
                mRewardedListener.onAdClosed();
            }

            @Override
            public void onAdFailed() {
                failed();
            }

            @Override
            public void onInterDone() {
                //unused
            }
        });

        // The AdsFan and AdsStartapp listeners have no failure callback, so these two networks
        // never reach failed() and never set rewardedState to 2.
        adFan = new AdsFan();
        adFan.setOnAdListener(new AdsFan.OnAdListener() {
            @Override
            public void onAdClosed() {
                mRewardedListener.onAdClosed();
            }

            @Override
            public void onAdComplete() {
                mRewardedListener.onRewardedCompleted();
            }

            @Override
            public void onInterDone() {
                //unused
            }
        });

        adMax = new AdsMax();
        adMax.setOnAdListener(new AdsMax.OnAdListener() {
            @Override
            public void onAdClosed() {
                mRewardedListener.onAdClosed();
            }

            @Override
            public void onAdComplete() {
                mRewardedListener.onRewardedCompleted();
            }

            @Override
            public void onAdFailed() {
                failed();
            }
        });

        adIron = new AdsIron();
        adIron.setOnAdListener(new AdsIron.OnAdListener() {
            @Override
            public void onAdClosed() {
                mRewardedListener.onAdClosed();
            }

            @Override
            public void onAdCompleted() {
                mRewardedListener.onRewardedCompleted();
            }

            @Override
            public void onAdFailed() {
                failed();
            }
        });

        adsUnity = new AdsUnity();
        adsUnity.setOnAdListener(new AdsUnity.OnAdListener() {
            @Override
            public void onAdFailed() {
                failed();
            }

            @Override
            public void onAdCompleted() {
                mRewardedListener.onRewardedCompleted();
            }

            @Override
            public void onAdClose() {
                mRewardedListener.onAdClosed();
            }
        });

        adStartapp = new AdsStartapp();
        adStartapp.setOnAdListener(new AdsStartapp.OnAdListener() {
            @Override
            public void onAdClosed() {
                mRewardedListener.onAdClosed();
            }

            @Override
            public void onAdCompleted() {
                mRewardedListener.onRewardedCompleted();
            }

            @Override
            public void onInterDone() {
                //unused
            }
        });
    }

    public void loadRewarded() {
        // A name that matches no case loads nothing. A null name throws NullPointerException,
        // because a String switch dereferences its value.
        switch (Config.DATA.Rewarded) {
            case "admob" : adGoogle.loadRewarded(context);
                break;
            case "facebook" : adFan.loadRewarded(context);
                break;
            case "applovin" :
                // Config.DATA.max picks MAX or the AppLovin SDK, as for interstitials.
                if (Config.DATA.max)
                    adMax.loadRewarded(activity);
                else
                    adMax.loadDreward(activity);
                break;
            // The ironsource and applovin helpers take the Activity; admob, facebook and startapp
            // take the Context.
            case "ironsource" : adIron.loadRewarded(activity);
                break;
            case "unity" : adsUnity.loadRewarded();
                break;
            case "startapp" : adStartapp.loadRewarded(context);
                break;
        }
    }

    /**
     * A show that cannot start sets state 1 right away. A failure the network reports later sets
     * state 2 through failed().
     */
    public void showRewarded() {
        if (!show())
            rewardedState = 1;
    }

    // Returns false when the network has nothing loaded to show.
    private boolean show() {
        switch (Config.DATA.Rewarded) {
            case "admob" :
                if (!adGoogle.isRewardedLoaded)
                    return false;
                // For AdMob, the reward reaches the listener through this show callback, not
                // through the helper's listener.
                adGoogle.rewardedAd.show(activity, rewardItem -> mRewardedListener.onRewardedCompleted());
                return true;
            case "facebook" :
                if (!adFan.isRewardedLoaded)
                    return false;
                adFan.rewardedVideoAd.show();
                return true;
            case "applovin" :
                // For applovin, ironsource and unity, the helper itself checks what is loaded and
                // returns whether it showed.
                return Config.DATA.max ? adMax.showRewarded() : adMax.showDreward(activity);
            case "ironsource" :
                return adIron.showRewarded();
            case "unity" :
                return adsUnity.showRewarded(activity);
            case "startapp" :
                // A null ad or one that is not ready counts as nothing loaded.
                if (adStartapp.rewardedAd == null || !adStartapp.rewardedAd.isReady())
                    return false;
                adStartapp.rewardedAd.showAd();
                return true;
            // Unknown network names fall here and count as nothing to show, which gives state 1.
            default:
                return false;
        }
    }

    /**
     * The state is set before the listener runs, so a listener that reads rewardedState already
     * sees 2.
     */
    private void failed() {
        rewardedState = 2;
        mRewardedListener.onRewardedFailed();
    }

    public void setRewardedListener(RewardedListener listener) {
        mRewardedListener = listener;
    }

    /**
     * Completion and close arrive as separate calls, each forwarded from whichever helper is
     * active.
     */
    public interface RewardedListener {
        void onRewardedCompleted();

        void onRewardedFailed();

        void onAdClosed();
    }
}
