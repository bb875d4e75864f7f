/*
 * Wraps AppLovin ads and reports their outcomes to one OnAdListener. setOnAdListener must install
 * it before any ad closes or rewards, because the callbacks call it directly. Interstitials take
 * one of three paths: the direct pair load_D_inter and show_D_Inter, which share static fields; a
 * single MAX unit; or a MAX chain that drops from the High id to Medium to Normal on each load
 * failure. Every interstitial path sets isInterLoaded when an ad arrives and clears it when a load
 * fails or the ad is hidden. Rewarded, banner and native methods build their ads from Config.DATA
 * ids and attach them to views found in the activity.
 */
package com.TelmeVan.Game.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.TelmeVan.Game.R;
import com.TelmeVan.Game.utils.Config;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.Map;

/**
 * Wraps AppLovin ads. show_D_Inter, load_D_inter, showDreward and loadDreward use the AppLovin SDK
 * ad service directly. The other methods use MAX interstitial (with optional eCPM tier fallback),
 * MAX rewarded, banners and native ads.
 */
public class AdsMax {

    /**
     * Shared by every interstitial path, so it reflects whichever load, failure or hide happened
     * last.
     */
    public boolean isInterLoaded = false;

    /**
     * Does nothing until load_D_inter has created applovinFull. It replaces that listener with one
     * that clears isInterLoaded and reports onAdClosed.
     */
    public void show_D_Inter() {
        if (applovinFull != null) {
            AppLovinAdDisplayListener adDisplayListener = new AppLovinAdDisplayListener()
            {
                @Override
                public void adDisplayed(AppLovinAd ad)
                {

                }

                @Override
                public void adHidden(AppLovinAd ad)
                {
                    isInterLoaded = false;
                    mOnAdListener.onAdClosed();
                }
            };
            // Installs the same behaviour as the listener set in load_D_inter, again, just before
            // showing.
            applovinFull.setAdDisplayListener(adDisplayListener);
            // Renders applovinInterAd, the ad stored by the last adReceived.
            applovinFull.showAndRender(applovinInterAd);
        }
    }

    /**
     * Both fields are static, so they are shared by all AdsMax instances, and a load_D_inter from
     * any instance replaces what show_D_Inter uses.
     */
    public static AppLovinAd applovinInterAd;
    private static AppLovinInterstitialAdDialog applovinFull;

    public void load_D_inter(Activity activity) {
        // The load is asynchronous. applovinInterAd is set only in adReceived, which can run after
        // the dialog below is created.
        AppLovinSdk.getInstance(activity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                isInterLoaded = true;
                // Stores the ad for show_D_Inter, which renders it from this static field.
                applovinInterAd = ad;
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                isInterLoaded = false;
            }
        });
        // A new dialog is built on every call and bound to this activity, replacing any earlier
        // one in the static field.
        applovinFull = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
        applovinFull.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {

            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                isInterLoaded = false;
                mOnAdListener.onAdClosed();
            }
        });
    }


    private OnAdListener mOnAdListener;
    private MaxInterstitialAd maxInterstitialAd;
    /**
     * Shows the MaxInterstitialAd most recently built by doNotCheckECPM or checkECPM; the field is
     * set only there, so loadInterstitial has to run first.
     */
    public void showInterstitial() {
        maxInterstitialAd.showAd();
    }
    public void loadInterstitial(Activity activity) {
        // activate_ecpm selects the tiered chain; otherwise one fixed unit is loaded.
        if (Config.DATA.activate_ecpm) {
            Log.d("TAG_ECPM", "active");
            // checkECPM finds the tier by comparing ids. If High equalled Medium, a failed High
            // load would retry that same id forever. Replacing a lower tier that repeats a higher
            // one with a distinct value keeps the tiers apart; High keeps its id.
            if (Config.DATA.applovin_interstitial_id_High.equals(Config.DATA.applovin_interstitial_id_Medium))
                Config.DATA.applovin_interstitial_id_Medium = "00";
            // This check runs after Medium may already have been replaced, so it compares against
            // the new Medium. Example: with High a, Medium a and Normal a, Medium becomes 00, and
            // Normal becomes 000 because it still equals High. These writes change Config.DATA
            // itself, so they persist for later calls.
            if (Config.DATA.applovin_interstitial_id_Normal.equals(Config.DATA.applovin_interstitial_id_High)
                    || Config.DATA.applovin_interstitial_id_Normal.equals(Config.DATA.applovin_interstitial_id_Medium))
                Config.DATA.applovin_interstitial_id_Normal = "000";
            Log.d("TAG_ADS", "applovin loadInterstitial High");
            Log.d("TAG_ADS", "");
            // The chain always starts at High; lower tiers are loaded only after a failure.
            checkECPM(activity, Config.DATA.applovin_interstitial_id_High);
        }  else {
            Log.d("TAG_ECPM", "not active");
            doNotCheckECPM(activity);
        }
    }

    /**
     * Uses the single applovin_interstitial_id; a load failure only clears the flag and is not
     * retried.
     */
    public void doNotCheckECPM(Activity activity) {
        maxInterstitialAd = null;
        maxInterstitialAd = new MaxInterstitialAd(Config.DATA.applovin_interstitial_id, activity);
        maxInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                isInterLoaded = true;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                isInterLoaded = false;
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                isInterLoaded = false;
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                isInterLoaded = false;
                // A failed display reports onAdClosed like a hidden ad, so the caller continues
                // the same way.
                mOnAdListener.onAdClosed();
            }
        });
        maxInterstitialAd.loadAd();
    }

    /**
     * Each call replaces maxInterstitialAd with a new ad for id, and its listener calls checkECPM
     * again with the next tier when the load fails. Trace: if High fails, Medium is built and
     * loaded; if Medium fails, Normal is; if Normal fails, the chain stops with isInterLoaded
     * false and maxInterstitialAd holding the Normal ad. The tier is identified by comparing id
     * with the Config.DATA values current at callback time.
     */
    private void checkECPM(Activity activity, final String id) {
        maxInterstitialAd = null;
        maxInterstitialAd = new MaxInterstitialAd(id, activity);
        maxInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                isInterLoaded = true;
                // This only logs; an ad from any tier sets the flag the same way.
                if (id.equals(Config.DATA.applovin_interstitial_id_High)) {
                    Log.d("TAG_ADS", "applovin loaded High");
                } else if (id.equals(Config.DATA.applovin_interstitial_id_Medium)) {
                    Log.d("TAG_ADS", "applovin loaded Medium");
                } else {
                    Log.d("TAG_ADS", "applovin loaded Normal");
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                isInterLoaded = false;
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                isInterLoaded = false;
                // The tests run High first, so an id equal to two tiers is treated as the higher
                // one; loadInterstitial keeps the three ids distinct so each failure moves down
                // exactly one step.
                if (id.equals(Config.DATA.applovin_interstitial_id_High)) {
                    Log.d("TAG_ADS", "applovin failed High");
                    Log.d("TAG_ADS", "applovin try Medium");
                    // Runs from the failure callback and reuses the activity passed to the first
                    // call.
                    checkECPM(activity, Config.DATA.applovin_interstitial_id_Medium);
                } else if (id.equals(Config.DATA.applovin_interstitial_id_Medium)) {
                    Log.d("TAG_ADS", "applovin failed Medium");
                    Log.d("TAG_ADS", "applovin try Normal");
                    checkECPM(activity, Config.DATA.applovin_interstitial_id_Normal);
                } else if (id.equals(Config.DATA.applovin_interstitial_id_Normal)) {
                    Log.d("TAG_ADS", "applovin failed Normal");
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                isInterLoaded = false;
                mOnAdListener.onAdClosed();
            }
        });
        maxInterstitialAd.loadAd();
    }

    /**
     * Static and shared by all instances; loadDreward replaces it and showDreward reads it.
     */
    public static AppLovinIncentivizedInterstitial applovinFullReward;

    /**
     * Returns false when loadDreward has not run or its ad is not preloaded. Only a verified reward
     * reaches the listener; rejection, over quota and failed validation produce no callback.
     */
    public boolean showDreward(Activity activity) {
        if (applovinFullReward != null && applovinFullReward.isAdReadyToDisplay()) {
            applovinFullReward.show(activity, new AppLovinAdRewardListener() {
                @Override
                public void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> map) {
                    mOnAdListener.onAdComplete();

                }

                @Override
                public void userOverQuota(AppLovinAd appLovinAd, Map<String, String> map) {}

                @Override
                public void userRewardRejected(AppLovinAd appLovinAd, Map<String, String> map) {
                }

                @Override
                public void validationRequestFailed(AppLovinAd appLovinAd, int i) {
                }
            });
            // True means the show started, not that a reward was earned; the reward arrives later
            // through userRewardVerified.
            return true;
        }
        return false;
    }

    public void loadDreward(Activity activity){
        // A new object is created on each call, replacing the static one.
        applovinFullReward= AppLovinIncentivizedInterstitial.create(activity);
        applovinFullReward.preload(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {

            }

            @Override
            public void failedToReceiveAd(int i) {
                // Retries once after a failure; the retry passes no listener, so its result is not
                // observed here and this code starts no further retry.
                applovinFullReward.preload(null);
            }
        });
    }

    private MaxRewardedAd maxRewardedAd;
    public boolean showRewarded() {
        // maxRewardedAd is set only in loadRewarded, which has to run first; an ad that is not
        // ready returns false without showing.
        if (maxRewardedAd.isReady()) {
            maxRewardedAd.showAd();
            return true;
        }
        return false;
    }
    public void loadRewarded(Activity activity) {
        maxRewardedAd = null;
        // The listener is set and a load requested on the instance for applovin_rewarded_id each
        // time this method runs.
        maxRewardedAd = MaxRewardedAd.getInstance(Config.DATA.applovin_rewarded_id, activity);
        maxRewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onRewardedVideoStarted(MaxAd ad) {

            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                // The reward is reported once, from onUserRewarded.
            }

            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Reported on every hide, rewarded or not, so a rewarded view produces both
                // onAdComplete and onAdClosed.
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            // A failed load is not retried, so showRewarded returns false until loadRewarded runs
            // again.
            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                mOnAdListener.onAdFailed();
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                mOnAdListener.onAdComplete();
            }
        });
        maxRewardedAd.loadAd();
    }
    public void setOnAdListener(OnAdListener listener) {
        mOnAdListener = listener;
    }
    public void loadApplovinBanner(Activity activity) {
        RelativeLayout bannerAd = activity.findViewById(R.id.bannerAd);
        // Config.DATA.max selects a MAX banner with a fixed height; otherwise a direct SDK banner
        // is sized for the device.
        if (Config.DATA.max) {
            MaxAdView adView = new MaxAdView(Config.DATA.applovin_banner_id, activity);
            // Stretch to the width of the screen
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Banner height from resources, in pixels
            int heightPx = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
            // Full width, with height taken from the banner_height dimension in pixels.
            adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));
            activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
            // bannerAd is not cleared first, so each call adds one more banner view to it.
            bannerAd.addView(adView);

            // Load the ad
            adView.loadAd();
        } else {
            AppLovinAdSize adSize;
            // Tablets get the LEADER size and phones the BANNER size.
            if (AppLovinSdkUtils.isTablet(activity)) {
                adSize = AppLovinAdSize.LEADER;
            } else {
                adSize = AppLovinAdSize.BANNER;
            }
            AppLovinAdView bannerAdView = new AppLovinAdView(adSize, activity);
            activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
            bannerAd.addView(bannerAdView);
            bannerAdView.loadNextAd();
        }
    }

    private MaxAd nativeAdApplovin;
    /**
     * Binds each asset of the native_max layout to its view id and loads an ad into that view.
     * Once loaded, the ad is shown in applovin_native_layout and the native_ad_temp view is
     * hidden.
     */
    public void loadApplovinNative(Activity activity) {
        FrameLayout nativeAdLayout = activity.findViewById(R.id.applovin_native_layout);
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_max)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        MaxNativeAdView maxNativeAdView = new MaxNativeAdView(binder, activity);
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(Config.DATA.applovin_native_id, activity);
        nativeAdLoader.loadAd(maxNativeAdView);


        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd nativeAd) {
                super.onNativeAdLoaded(nativeAdView, nativeAd);
                // Destroys the ad kept from an earlier load before storing the new one, so the
                // field holds only the latest native ad.
                if (nativeAdApplovin != null) {
                    nativeAdLoader.destroy(nativeAdApplovin);
                }
                nativeAdApplovin = nativeAd;
                // Clears the layout first so only one native view is shown at a time.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(maxNativeAdView);
                nativeAdLayout.setVisibility(View.VISIBLE);
                // Hides native_ad_temp once a real ad is in place.
                activity.findViewById(R.id.native_ad_temp).setVisibility(View.GONE);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {

            }
        });
    }

    /**
     * onAdClosed ends each interstitial and a hidden MAX rewarded ad, onAdComplete marks a
     * verified reward from either rewarded path, and onAdFailed is raised only when a MAX rewarded
     * ad fails to display.
     */
    public interface OnAdListener {
        void onAdClosed();
        void onAdComplete();
        void onAdFailed();
    }
}
