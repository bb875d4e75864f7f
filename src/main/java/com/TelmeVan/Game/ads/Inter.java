/*
 * Coordinates interstitial ads across several providers, choosing one by the
 * Config.DATA.Interstitial string for both loading and showing. showInterstitial puts up a
 * non-cancelable loading dialog, waits two seconds and checks the network; showInter then pauses
 * game audio and dispatches to the matching show method. Each show method sets a provider listener
 * whose close callback reloads the next ad, resumes audio and notifies the caller through
 * OnInterListener. When no ad is ready, it takes that same path at once. An OnInterListener must
 * be set before showing, and loadInter should run beforehand so an ad can be ready.
 */
package com.TelmeVan.Game.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.TelmeVan.Game.R;
import com.TelmeVan.Game.utils.Config;
import com.TelmeVan.Game.utils.Internet;

public class Inter {
    private final Context context;

    private final Activity activity;

    private final AdsIron adIron;

    private final AdsMax adMax;

    private final AdsFan adFan;

    private final AdsAdmob adGoogle;

    public final AdsGFX adsGFX;

    private final AdsUnity adsUnity;


    private final AdsStartapp adStartapp;

    private Dialog loadingAdsDialog;

    /**
     * The loading dialog is built first so it exists before any show. Each provider object belongs
     * to this Inter only, so loads and shows must go through the same instance.
     */
    public Inter(Activity activity, Context context) {

        this.activity = activity;

        this.context = context;

        setLoadingAdsDialog();

        adIron = new AdsIron();

        adMax = new AdsMax();

        adGoogle = new AdsAdmob();

        adsGFX = new AdsGFX();

        adStartapp = new AdsStartapp();
      
        adFan = new AdsFan();

        adsUnity = new AdsUnity();
    }

    private void loadAdmobInter() {
        adGoogle.loadInterstitial(context);
    }
    private void loadGFXInter() { adsGFX.loadInterstitial(activity); }

    private void loadFacebookInter() {
        adFan.loadInterstitial(context);
    }

    private void loadIronSourceInter() {
        adIron.loadInterstitial(activity);
    }

    private void loadStartappInter() {
        adStartapp.loadInterstitial(activity);
    }

    private void loadApplovinInter() {
        // Config.DATA.max selects between two load paths on the same provider object.
        // showApplovinInter checks the same flag, so the matching show method is used.
        if (Config.DATA.max) {
            adMax.loadInterstitial(activity);
        } else {
            adMax.load_D_inter(activity);
        }
    }

    private void loadUnityInter(){
        adsUnity.loadInterstitial();
    }

    /**
     * There is no default case, so an unknown setting loads nothing; showInter then takes its own
     * default and releases the caller at once.
     */
    public void loadInter() {
        switch (Config.DATA.Interstitial) {
            case "ironsource" : loadIronSourceInter();
                break;
            case "admob" : loadAdmobInter();
                break;
            case "applovin" : loadApplovinInter();
                break;
            case "facebook" : loadFacebookInter();
                break;
            case "unity" : loadUnityInter();
                break;
            case "custom" : loadGFXInter();
                break;
            case "startapp" : loadStartappInter();
                break;
        }
    }
    private void showIronSourceInter(){
        adIron.setOnAdListener(new AdsIron.OnAdListener() {
            @Override
            public void onAdCompleted() {
                //unused
            }

            @Override
            public void onAdFailed() {
                //unused
            }

            @Override
            public void onAdClosed() {
                // Reloading inside the close callback queues the next ad without the caller
                // asking.
                loadInter();
                play();
                mOnInterListener.onInterDismissed();
            }
        });
        // When nothing is loaded, the dismissal steps run immediately, so the caller still
        // receives onInterDismissed.
        if (adIron.isInterLoaded) {
            adIron.showInterstitial();
        } else {
            loadInter();
            play();
            mOnInterListener.onInterDismissed();
        }
    }

    private void showGFXInter(){
        // The lambda is the only way back to the caller on this path, because no readiness check
        // comes before the show.
        adsGFX.setOnAdListener(() -> {
            loadInter();
            play();
            mOnInterListener.onInterDismissed();
        });
        adsGFX.showInterstitial();
    }

    private void showApplovinInter() {
        adMax.setOnAdListener(new AdsMax.OnAdListener() {
            @Override
            public void onAdComplete() {
                //unused
            }

            @Override
            public void onAdFailed() {
                //unused
            }

            @Override
            public void onAdClosed() {
                loadInter();
                play();
                mOnInterListener.onInterDismissed();
            }
        });
        if (Config.DATA.max) {
            if (adMax.isInterLoaded) {
                adMax.showInterstitial();
            } else {
                loadInter();
                play();
                mOnInterListener.onInterDismissed();
            }
        } else {
            if (adMax.isInterLoaded) {
                adMax.show_D_Inter();
            } else {
                loadInter();
                play();
                mOnInterListener.onInterDismissed();
            }
        }
    }

    private void showStartappInter(){
       adStartapp.setOnAdListener(new AdsStartapp.OnAdListener() {
           @Override
           public void onAdCompleted() {
               //unused
           }

           @Override
           public void onInterDone() {
               //unused
           }

           @Override
           public void onAdClosed() {
               loadInter();
               play();
               mOnInterListener.onInterDismissed();
           }
       });
        // Readiness here is read from the provider's ad object itself rather than from a flag.
        if (adStartapp.mInterstitialAd.isReady()){
           adStartapp.showInterstitial();
        } else {
            loadInter();
            play();
            mOnInterListener.onInterDismissed();
        }


    }

    private void showAdmobInter() {
        adGoogle.setOnAdListener(new AdsAdmob.OnAdListener() {
            @Override
            public void onInterDone() {
                //unused
            }

            @Override
            public void onAdFailed() {
                //unused
            }

            @Override
            public void onAdClosed() {
                loadInter();
                play();
                mOnInterListener.onInterDismissed();
            }
        });
        if (adGoogle.isInterLoaded){
            // Shows through the provider's public ad object, with this activity as the host.
            adGoogle.interstitialAd.show(activity);
        } else {
            loadInter();
            play();
            mOnInterListener.onInterDismissed();
        }

    }

    private void showFacebookInter() {
        adFan.setOnAdListener(new AdsFan.OnAdListener() {
            @Override
            public void onInterDone() {
                //unused
            }

            @Override
            public void onAdComplete() {
                //unused
            }

            @Override
            public void onAdClosed() {
                loadInter();
                play();
                mOnInterListener.onInterDismissed();
            }
        });
        if (adFan.isInterLoaded) {
            adFan.interstitialAd.show();
        } else {
            loadInter();
            play();
            mOnInterListener.onInterDismissed();
        }
    }
   
    private void showUnityInter() {
        adsUnity.setOnAdListener(new AdsUnity.OnAdListener() {
            @Override
            public void onAdCompleted() {
                //unused
            }

            @Override
            public void onAdFailed() {
                //unused
                
            }

            @Override
            public void onAdClose() {
                loadInter();
                play();
                mOnInterListener.onInterDismissed();
            }
        });
        // AdsUnity clears isInterReady after every show result, so a second show needs a fresh
        // load; the close callback starts that load.
        if (adsUnity.isInterReady) {
            adsUnity.showInterstitial(activity);
        } else {
            loadInter();
            play();
            mOnInterListener.onInterDismissed();
        }
    }

    /**
     * The two-second delay keeps the loading dialog up before anything else happens. With no
     * network, the loading dialog closes and the no-internet dialog appears, and neither the audio
     * pause nor onInterDismissed takes place.
     */
    public void showInterstitial() {
        loadingAdsDialog.show();

        // Handler() with no Looper binds to the calling thread's looper, so this must be called on
        // a thread that has one, such as the main thread.
        new Handler().postDelayed(() -> {
            Internet internet = new Internet(context);
            if (internet.isNetworkAvailable()) {
                showInter();
            } else {
                internet.showNoInternetDialog();
                loadingAdsDialog.dismiss();
            }
        }, 2000);
    }

    /**
     * The one callback a caller gets after an attempt that reaches showInter ends, whether the ad
     * was shown and closed or skipped.
     */
    public interface OnInterListener{
        void onInterDismissed();
    }

    private OnInterListener mOnInterListener;
    public void setOnInterListener(OnInterListener onInterListener){
        this.mOnInterListener = onInterListener;
    }

    private void showInter() {

        // Audio is paused before dispatch so that every branch, including the default, resumes it
        // through play().
        pause();
        switch (Config.DATA.Interstitial) {
            case "unity" : showUnityInter();
                break;
            case "facebook" : showFacebookInter();
                break;
            case "ironsource" : showIronSourceInter();
                break;
            case "admob" : showAdmobInter();
                break;
            case "applovin" : showApplovinInter();
                break;
            case "custom" : showGFXInter();
                break;
            case "startapp" : showStartappInter();
                break;
            // Covers values with no provider, so the caller is released immediately.
            default :
                play();
                mOnInterListener.onInterDismissed();
                break;
        }
        // Closes the loading dialog half a second after dispatch, whether the ad is still opening,
        // on screen or already skipped.
        new Handler().postDelayed(() -> {
            loadingAdsDialog.dismiss();
        }, 500);
    }

    /**
     * Config.mediaPlayerManager can be null when no player is set, so play and pause then do
     * nothing.
     */
    private void play() {
        if (Config.mediaPlayerManager != null)
            Config.mediaPlayerManager.play();

    }

    private void pause() {
        if (Config.mediaPlayerManager != null)
            Config.mediaPlayerManager.pause();

    }

    /**
     * Builds a full-width, content-height, centred dialog with a transparent window background, so
     * only the dialog_loading_ads layout shows. It is not cancelable, so the user cannot dismiss
     * it while waiting.
     */
    private void setLoadingAdsDialog() {
        loadingAdsDialog = new Dialog(context);
        loadingAdsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingAdsDialog.setCancelable(false);
        loadingAdsDialog.setContentView(R.layout.dialog_loading_ads);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(loadingAdsDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        loadingAdsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingAdsDialog.getWindow().setAttributes(layoutParams);
    }
}
