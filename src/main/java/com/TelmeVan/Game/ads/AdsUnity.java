/*
 * Wraps Unity Ads for three formats: a fixed-size banner added to the activity layout, and a
 * rewarded and an interstitial placement that are loaded first and shown later. Each load sets a
 * readiness flag for its format from the load callback, and the show callbacks clear that flag
 * again, so a fresh load is needed before the flag reads true. Show outcomes go through the single
 * OnAdListener field, which both formats share, so the last listener set receives events from
 * either format.
 */
package com.TelmeVan.Game.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.TelmeVan.Game.R;
import com.TelmeVan.Game.utils.Config;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class AdsUnity {
    private OnAdListener mOnAdListener;

    /**
     * True only between a successful interstitial load and the next show result or failed load;
     * Inter reads it to decide whether to show or skip straight to its dismissal path.
     */
    public boolean isInterReady = false;
    public boolean isRewReady=false;

    public void loadUnityBanner(Activity mainActivity){

        // The activity layout must hold both R.id.bannerAd and R.id.bannerContainer. The container
        // is made visible before the 320x50 banner is attached and loaded, so the space appears
        // even while the banner is still loading.
        RelativeLayout adRel=mainActivity.findViewById(R.id.bannerAd);
     
     BannerView bottomBanner=new BannerView(mainActivity,Config.DATA.unity_banner_id,new UnityBannerSize(320,50));
     View view=mainActivity.findViewById(R.id.bannerContainer);
     view.setVisibility(View.VISIBLE);
     adRel.addView(bottomBanner);
     bottomBanner.load();
    }
    public void loadRewarded(){
        UnityAds.load(Config.DATA.unity_rewarded_id, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                isRewReady=true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                isRewReady=false;
                Log.d("tagg","failed to load");
            }
        });
    }
    /**
     * Returns false without calling the SDK when no rewarded ad has loaded. A true result only
     * means a show was requested; the real outcome arrives later through onAdFailed or
     * onAdCompleted.
     */
    public boolean showRewarded(Activity mActivity){
        if (isRewReady){
            UnityAds.show(mActivity, Config.DATA.unity_rewarded_id, new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    isRewReady=false;
                    Log.d("tagg","failed to show");
                    // The listener is called without a null check, so setOnAdListener must run
                    // before any show.
                    mOnAdListener.onAdFailed();
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {

                }

                @Override
                public void onUnityAdsShowClick(String placementId) {

                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    // The state argument is not inspected, so both a skipped and a finished ad
                    // reach onAdCompleted.
                    isRewReady=false;
                    Log.d("tagg","onUnityAdsShowComplete");
                    mOnAdListener.onAdCompleted();
                }
            });
            return true;
        }
        return false;
    }

    public void loadInterstitial(){
        UnityAds.load(Config.DATA.unity_interstitial_id, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                isInterReady=true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                isInterReady=false;
            }
        });
    }
    public void showInterstitial(Activity mActivity){
        // Failure and completion both end in onAdClose, so the caller resumes the same way whether
        // or not the ad appeared.
        UnityAds.show(mActivity, Config.DATA.unity_interstitial_id, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                isInterReady=false;
                mOnAdListener.onAdClose();
            }
     
            @Override
            public void onUnityAdsShowStart(String placementId) {
     
            }
     
            @Override
            public void onUnityAdsShowClick(String placementId) {
     
            }
     
            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                isInterReady=false;
                mOnAdListener.onAdClose();
            }
        });
     }
    /**
     * onAdFailed and onAdCompleted are reported only by rewarded shows, and onAdClose only by
     * interstitial shows.
     */
    public interface OnAdListener{
        void onAdFailed();
        void onAdCompleted();
        void onAdClose();
    }
    public void setOnAdListener(OnAdListener onAdListener) {
        this.mOnAdListener = onAdListener;
    }
}
