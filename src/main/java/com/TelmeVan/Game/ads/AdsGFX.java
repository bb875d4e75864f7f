/*
 * Shows in-house promotion ads from the com.gfx.adPromote library as an interstitial, a banner and
 * a native view. loadInterstitial builds and styles a new InterstitialPromote whose listener keeps
 * isInterLoaded current. showInterstitial then either shows it or, if it isn't loaded, calls
 * onAdClosed at once, so the caller always gets one close callback. The banner and native methods
 * configure views already present in the activity layout and reveal them only when their ad loads.
 */
package com.TelmeVan.Game.ads;

import android.app.Activity;
import android.view.View;

import com.TelmeVan.Game.R;
import com.gfx.adPromote.BannerPromote;
import com.gfx.adPromote.Interfaces.OnBannerListener;
import com.gfx.adPromote.Interfaces.OnInterstitialAdListener;
import com.gfx.adPromote.Interfaces.OnNativeListener;
import com.gfx.adPromote.InterstitialPromote;
import com.gfx.adPromote.InterstitialStyle;
import com.gfx.adPromote.NativePromote;

public class AdsGFX {
    /**
     * Tracks the interstitial's load state; showInterstitial reads the library's isAdLoaded
     * instead.
     */
    public boolean isInterLoaded;
    private OnAdListener mOnAdListener;
    public InterstitialPromote interstitialPromote;

    public boolean isNativeLoaded = false;

    /**
     * A click clears the flag. The caller moves on when the ad is closed, which showInterstitial
     * reports once.
     */
    public void loadInterstitial(Activity activity){
        isInterLoaded = false;
        interstitialPromote = null;
        // A new InterstitialPromote replaces the previous one on every call; the styling and
        // listener below apply only to this instance.
        interstitialPromote = new InterstitialPromote(activity);
        interstitialPromote.setStyle(InterstitialStyle.Advance);
        interstitialPromote.setInstallColor( activity.getResources().getColor(R.color.buttonsColor));
        interstitialPromote.setInstallTitle("Get It Now");
        // Passed as 2 to setTimer.
        interstitialPromote.setTimer(2);
        interstitialPromote.setRadiusButton(20);
        interstitialPromote.setOnInterstitialAdListener(new OnInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoaded() {
                isInterLoaded = true;
            }

            @Override
            public void onInterstitialAdClosed() {
                isInterLoaded = false;
            }

            @Override
            public void onInterstitialAdClicked() {
                isInterLoaded = false;
            }

            @Override
            public void onInterstitialAdFailedToLoad(String s) {
                isInterLoaded = false;
            }
        });
    }
    /**
     * Requires loadInterstitial to have been called first, since interstitialPromote is used
     * without a null check, and the listener must be set.
     */
    public void showInterstitial(){
        if (interstitialPromote.isAdLoaded()) {
            interstitialPromote.show();
            // The close handler is registered after show and is the only path here that reports
            // the close of a shown ad.
            interstitialPromote.setOnAdClosed(() -> {
                isInterLoaded = false;
                mOnAdListener.onAdClosed();
            });
        }
        else  {
            isInterLoaded = false;
            // When nothing is loaded, the caller is told at once that the ad closed, so its flow
            // continues without an ad.
            mOnAdListener.onAdClosed();
       }
    }
    public void setOnAdListener(AdsGFX.OnAdListener listener){
        mOnAdListener = listener;
    }

    //===================================BANNER==============================================
    public void loadGfxBanner(Activity activity){

        // The activity must contain banner_view and bannerContainer; the container is shown at
        // once, but the banner itself becomes visible only on load.
        BannerPromote bannerPromote = activity.findViewById(R.id.banner_view);
        bannerPromote.setInstallColor( activity.getResources().getColor(R.color.buttonsColor));
        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);

        bannerPromote.setOnBannerListener(new OnBannerListener() {
            @Override
            public void onBannerAdLoaded() {
                bannerPromote.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerAdClicked() {

            }

            @Override
            public void onBannerAdFailedToLoad(String s) {

            }
        });
    }

    /**
     * The only callback this class reports, for both a shown ad and a missing one.
     */
    public interface OnAdListener{
        void onAdClosed();
    }

    //===================================NATIVE GFX==========================================
    public void loadGFXNative(Activity activity){
        // The activity must contain native_ad and native_ad_temp; the placeholder is hidden only
        // when the ad loads, and a failure leaves it in place.
        NativePromote nativeAd = activity.findViewById(R.id.native_ad);
        nativeAd.setButtonColor(activity.getResources().getColor(R.color.buttonsColor));
        nativeAd.setButtonTitle("Get It Now");
        nativeAd.setRadiusButton(10);
        nativeAd.setOnNativeListener(new OnNativeListener() {
            @Override
            public void onNativeAdLoaded() {
                activity.findViewById(R.id.native_ad_temp).setVisibility(View.GONE);
                nativeAd.setVisibility(View.VISIBLE);
                isNativeLoaded = true;
            }

            @Override
            public void onNativeAdClicked() {
            }

            @Override
            public void onNativeAdFailedToLoad(String s) {
                isNativeLoaded = false;
            }
        });
    }



}
