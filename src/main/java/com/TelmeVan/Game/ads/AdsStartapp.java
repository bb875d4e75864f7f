/*
 * Wraps StartApp SDK ads: an interstitial whose readiness is tracked in isInterLoaded, a rewarded
 * video that reports completion, and a banner placed at the bottom of bannerAd. showInterstitial
 * must follow loadInterstitial, which creates the ad object it uses. setOnAdListener must come
 * before any show, because the display and video callbacks call the listener directly.
 */
package com.TelmeVan.Game.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.TelmeVan.Game.R;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class AdsStartapp {

    /**
     * Set when an interstitial arrives; cleared on a load failure and after a show ends or is not
     * displayed.
     */
    public boolean isInterLoaded = false;
    public interface OnAdListener {
        void onAdClosed();
        void onAdCompleted();
        void onInterDone();
    }
    private OnAdListener mOnAdListener;
    StartAppAd mInterstitialAd;
    public void loadInterstitial(Context context) {
        // A new ad object is created on each call, replacing the previous one.
        mInterstitialAd = new StartAppAd(context);
        mInterstitialAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                isInterLoaded = true;
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                isInterLoaded = false;
            }
        });
    }
    public void showInterstitial()
    {
        mInterstitialAd.showAd(new AdDisplayListener()
        {
            @Override
            public void adHidden(Ad ad)
            {
                isInterLoaded = false;
                // Hidden and not displayed both report onAdClosed, so the caller resumes the same
                // way in either case.
                mOnAdListener.onAdClosed();
            }

            @Override
            public void adDisplayed(Ad ad)
            {

            }

            @Override
            public void adClicked(Ad ad)
            {

            }

            @Override
            public void adNotDisplayed(Ad ad)
            {
                isInterLoaded = false;
                mOnAdListener.onAdClosed();
            }
        });
    }

    StartAppAd rewardedAd;
    public void loadRewarded(Context context) {
        rewardedAd = new StartAppAd(context);
        rewardedAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
        Log.d("TAG_REW", "loadRewarded");
        // The video listener raises onAdCompleted when the video completes; no close or failure is
        // reported for the rewarded video here.
        rewardedAd.setVideoListener(() -> {
            Log.d("TAG_REW", "onAdComplete");
            mOnAdListener.onAdCompleted();
        });
    }
    public void setOnAdListener(OnAdListener listener) {
        mOnAdListener = listener;
    }
    public void loadStartappBanner(Activity activity, Context context) {
        RelativeLayout bannerAd = activity.findViewById(R.id.bannerAd);
        com.startapp.sdk.ads.banner.Banner startAppBanner = new com.startapp.sdk.ads.banner.Banner(context);
        // Sized to wrap its content, centred horizontally and pinned to the bottom of bannerAd.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerAd.addView(startAppBanner, params);
        // The container is made visible before loading starts, so the banner area shows even if no
        // ad arrives.
        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        startAppBanner.loadAd();
    }
    public void loadStartappNative(Activity activity, Context context) {
    }
}
