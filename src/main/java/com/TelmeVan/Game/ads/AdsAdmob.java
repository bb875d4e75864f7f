/*
 * Loads AdMob interstitial, rewarded, banner and native ads. The latest interstitial and rewarded
 * objects and their ready flags sit in public fields that callers read before showing an ad. When
 * activate_ecpm is set, an interstitial load walks a High, Medium, Normal chain of unit ids
 * through the failure callback; otherwise it loads the single configured id. Each successful
 * interstitial or rewarded load attaches a full-screen callback that clears the flags and reports
 * to the OnAdListener, so setOnAdListener must be called before such an ad is shown.
 */
package com.TelmeVan.Game.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.TelmeVan.Game.R;
import com.TelmeVan.Game.ads.nativeTemplate.NativeTemplateStyle;
import com.TelmeVan.Game.ads.nativeTemplate.TemplateView;
import com.TelmeVan.Game.utils.Config;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdsAdmob {
    /**
     * Holds the last successfully loaded interstitial, or null while a request is pending, after a
     * failure, or once the ad has been shown.
     */
    public InterstitialAd interstitialAd;
    /**
     * True only from a successful load until the ad is shown, dismissed or fails to show; callers
     * use it to decide whether to show.
     */
    public boolean isInterLoaded;
    private OnAdListener mOnAdListener;

    public RewardedAd rewardedAd;
    public boolean isRewardedLoaded;

    /**
     * Set only when a native ad arrives and never cleared in this class.
     */
    public boolean isNativeLoaded = false;


    public void loadInterstitial(Context context){
        if (Config.DATA.activate_ecpm){
            // The fallback picks the next id by matching the failed id against High, then Medium,
            // then Normal. If two tiers were equal, a failed lower tier would match the higher
            // branch and request itself again without end. Rewriting a lower tier that repeats a
            // higher one to a distinct string keeps the chain finite while High keeps its id, so
            // one unit set for every tier still loads. The rewrite stays in Config.DATA.
            if (Config.DATA.admob_interstitial_High.equals(Config.DATA.admob_interstitial_Medium))
                Config.DATA.admob_interstitial_Medium= "00";
            // Normal is checked against both higher tiers because it can repeat either one.
            // Example: all three are "a"; Medium becomes "00", and Normal still equals High, so it
            // becomes "000".
            if (Config.DATA.admob_interstitial_Normal.equals(Config.DATA.admob_interstitial_High)
                    || Config.DATA.admob_interstitial_Normal.equals(Config.DATA.admob_interstitial_Medium))
                Config.DATA.admob_interstitial_Normal= "000";
            Log.d("TAG_ADS", "admob loadInterstitial High");
            Log.d("TAG_ADS", "");
            // Only High is requested here; Medium and Normal are requested later, one at a time,
            // from the failure callback in checkECPM.
            checkECPM(context ,  Config.DATA.admob_interstitial_High);
        }
        else {Log.d("TAG_ECPM", "not active");
            // Without eCPM a single unit id is loaded and there is no fallback.
            doNotCheckECPM(context);
        }
    }
    public void doNotCheckECPM(Context context){
        Log.d("TAG_ADS", "loadInterstitial");
        Log.d("TAG_ADS", Config.DATA.admob_interstitial);
        // Clearing the state before the request means the old ad can't be shown while the new one
        // loads; if the request fails, both stay cleared.
        isInterLoaded = false;
        interstitialAd = null;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, Config.DATA.admob_interstitial, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitial) {
                        interstitialAd = interstitial;
                        isInterLoaded = true;
                        Log.d("TAG_ADS", "onAdLoaded");
                        // The full-screen callback is attached only after the field is assigned,
                        // because interstitialListener reads interstitialAd.
                        interstitialListener();
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isInterLoaded = false;
                        interstitialAd = null;
                        Log.d("TAG_ADS", "onAdFailedToLoad " + loadAdError);
                    }
                }
        );
    }
    /**
     * Loads one tier and, on failure, calls itself with the next tier, so each tier is requested
     * only after the previous one has failed.
     */
    private void checkECPM(Context context, String id){
        isInterLoaded = false;
        interstitialAd = null;
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, id, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitial) {
                        interstitialAd = interstitial;
                        isInterLoaded = true;
                        // The tier is found by comparing the captured id with the current Config
                        // values; the outcome only changes the log message, not the stored ad.
                        if (id.equals(Config.DATA.admob_interstitial_High)){Log.d("TAG_ADS", "admob loaded High");}
                        else if (id.equals(Config.DATA.admob_interstitial_Medium)){Log.d("TAG_ADS", "admob loaded Medium");}
                        else if (id.equals(Config.DATA.admob_interstitial_Normal)){Log.d("TAG_ADS", "admob loaded Normal");}
                        else {Log.d("TAG_ADS", "admob loaded something wrong");}
                        interstitialListener();
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isInterLoaded = false;
                        interstitialAd = null;
                        // Example: High fails, so Medium is requested; Medium fails, so Normal is
                        // requested; Normal fails and the chain stops with isInterLoaded false and
                        // interstitialAd null.
                        if (id.equals(Config.DATA.admob_interstitial_High)){Log.d("TAG_ADS", "admob failed High");Log.d("TAG_ADS", "admob try Medium");checkECPM(context,Config.DATA.admob_interstitial_Medium);}
                        else if (id.equals(Config.DATA.admob_interstitial_Medium)){Log.d("TAG_ADS", "admob failed Medium");Log.d("TAG_ADS", "admob try Normal");checkECPM(context,Config.DATA.admob_interstitial_Normal);}
                        else if (id.equals(Config.DATA.admob_interstitial_Normal)){Log.d("TAG_ADS", "admob failed Normal");}
                        else {Log.d("TAG_ADS", "admob something wrong");}
                    }
                }
        );
    }

    /**
     * Requires interstitialAd to be non-null; it is called only from the load callbacks right
     * after the field is assigned.
     */
    private void interstitialListener(){

        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                isInterLoaded = false;
                Log.d("TAG_ADS", "onAdDismissed");
                // interstitialAd isn't cleared here because onAdShowedFullScreenContent has
                // already set it to null.
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                isInterLoaded = false;
                interstitialAd = null;
                Log.d("TAG_ADS", "onAdFailedToShow " + adError);
                // A failed show still reports onAdClosed, so the caller continues as if the ad had
                // been closed.
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                interstitialAd = null;
                // Both are cleared as soon as the ad appears, so the same object is never shown
                // twice; a new load is needed.
                isInterLoaded = false;
                Log.d("TAG_ADS", "onAdShowed");
            }
        });
    }

    /**
     * Loads one rewarded unit with no tier fallback; the flag and field are reset first, so a
     * stale ad isn't reported as ready.
     */
    public void loadRewarded(Context context){
        isRewardedLoaded = false;
        rewardedAd = null;
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(context, Config.DATA.admob_rewarded, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                isRewardedLoaded = true;
                rewardedListener();
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isRewardedLoaded = false;
                // A failed load gives no callback to the listener; the caller sees only
                // isRewardedLoaded staying false.
                rewardedAd = null;

            }
        });
    }

    private void rewardedListener(){
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                isRewardedLoaded = false;
                rewardedAd = null;
                // Unlike the interstitial, a rewarded ad that fails to show reports onAdFailed
                // rather than onAdClosed.
                mOnAdListener.onAdFailed();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                isRewardedLoaded = false;
                rewardedAd = null;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                isRewardedLoaded = false;
                mOnAdListener.onAdClosed();
            }
        });
    }

    /**
     * The listener stored here is called directly by the full-screen callbacks, so it has to be
     * set before an ad is shown.
     */
    public void setOnAdListener(OnAdListener listener){
        mOnAdListener = listener;
    }

    //===================================BANNER ADMOB============================================
    public void loadAdmobBanner(Activity activity, Context context){

        // The activity must contain bannerAd and bannerContainer; the new AdView is added to
        // bannerAd and the container is made visible before the ad loads.
        RelativeLayout mAdView = activity.findViewById(R.id.bannerAd);
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Config.DATA.admob_banner);
        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        mAdView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    //===================================NATIVE ADMOB============================================
    public void loadAdmobNative(Activity activity, Context context){
        // The template and the native_ad_temp placeholder are switched only when an ad arrives; on
        // failure the layout is left unchanged.
        TemplateView template = activity.findViewById(R.id.admobNativeLayout);

        AdLoader adLoader = new AdLoader.Builder(context, Config.DATA.admob_native)
                .forNativeAd(nativeAd -> {
            isNativeLoaded = true;
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                    template.setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.native_ad_temp).setVisibility(View.GONE);
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }




    /**
     * Of these methods, this class calls only onAdClosed and onAdFailed.
     */
    public interface OnAdListener{
        void onAdClosed();
        void onAdFailed();
        void onInterDone();
    }
}
