/*
 * Wraps the IronSource SDK for interstitial, rewarded video and banner ads, and reports results to
 * one OnAdListener. setOnAdListener must install that listener before any ad event fires, because
 * each reporting callback calls it directly. Each load method first initialises IronSource for its
 * own ad unit with the app key from Config.DATA. loadInterstitial also requests an ad, while
 * loadRewarded requests nothing itself and showRewarded asks the SDK whether a video is available.
 * The banner layout is kept in a field so destroyIronSource can remove the one
 * loadIronSourceBanner created.
 */
package com.TelmeVan.Game.ads;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.TelmeVan.Game.R;
import com.TelmeVan.Game.utils.Config;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class AdsIron {

    /**
     * True from onInterstitialAdReady until the next load failure, close or failed show;
     * showInterstitial does not read it, so callers check it themselves.
     */
    public boolean isInterLoaded = false;
    /**
     * onAdClosed ends an interstitial or rewarded show, onAdCompleted marks an earned reward, and
     * onAdFailed is raised only for a rewarded show that failed.
     */
    public interface OnAdListener {
        void onAdClosed();
        void onAdCompleted();
        void onAdFailed();
    }
    private OnAdListener mOnAdListener;
    public void showInterstitial() {
        // Shows the ad using the configured interstitial id as the placement name.
        IronSource.showInterstitial(Config.DATA.ironsource_interstitial_id);
    }
    public void loadInterstitial(Activity activity) {
        IronSource.init(activity, Config.DATA.ironsource_app_key, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                isInterLoaded = true;
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                isInterLoaded = false;
            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                // A close and a failed show both report onAdClosed, so the caller resumes the same
                // way in either case; the flag stays false until another load succeeds.
                isInterLoaded = false;
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                isInterLoaded = false;
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onInterstitialAdClicked() {

            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }
        });
        // The request is made only after the listener is set, so the ready or failed callback is
        // already in place when it fires.
        IronSource.loadInterstitial();
    }

    public boolean showRewarded() {
        // Returns false without showing anything when no video is available, leaving the caller to
        // decide what to do next.
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo(Config.DATA.ironsource_rewarded_id);
            return true;
        }
        return false;
    }
    public void loadRewarded(Activity activity) {
        IronSource.init(activity, Config.DATA.ironsource_app_key,IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean b) {

            }

            @Override
            public void onRewardedVideoAdStarted() {

            }

            @Override
            public void onRewardedVideoAdEnded() {
                // The video ending is not its close: onRewardedVideoAdClosed reports that once.
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                // The reward is reported separately from the close, so a rewarded show produces
                // both onAdCompleted and onAdClosed.
                mOnAdListener.onAdCompleted();
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                mOnAdListener.onAdFailed();
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {

            }
        });
    }
    public void setOnAdListener(OnAdListener listener) {
        mOnAdListener = listener;
    }
    private IronSourceBannerLayout ironSourceBannerLayout;
    public void loadIronSourceBanner(Activity activity) {
        RelativeLayout bannerAd = activity.findViewById(R.id.bannerAd);
        IronSource.init(activity, Config.DATA.ironsource_app_key, IronSource.AD_UNIT.BANNER);
        // The banner is created and attached under bannerAd, and loadBanner runs last, so the
        // layout is already in the view tree when an ad arrives.
        ironSourceBannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER);
        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        bannerAd.addView(ironSourceBannerLayout);
        IronSource.loadBanner(ironSourceBannerLayout, Config.DATA.ironsource_banner_id);
    }
    public void destroyIronSource() {
        // Destroys the layout stored by the most recent loadIronSourceBanner call.
        IronSource.destroyBanner(ironSourceBannerLayout);
    }
}
