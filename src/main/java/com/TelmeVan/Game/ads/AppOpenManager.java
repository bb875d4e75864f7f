/*
 * Shows a Google Mobile Ads app-open ad each time the app process comes to the foreground.
 * Activity lifecycle callbacks keep currentActivity pointing at the latest started or resumed
 * activity. That activity is used both to read the ad unit id from shared preferences and to
 * present the ad. The process-level ON_START event calls showAdIfAvailable, which shows a cached
 * ad or else calls fetchAd. Dismissing a shown ad clears it and fetches the next one, and a cached
 * ad counts as usable for four hours after it loaded.
 */
package com.TelmeVan.Game.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.TelmeVan.Game.utils.AppClass;
import com.TelmeVan.Game.utils.Shared;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

  private static final String LOG_TAG = "AppOpenManager";
  /**
   * Static, so the flag is shared by every instance; it blocks a second show while an ad is on
   * screen.
   */
  private static boolean isShowingAd = false;

  private AppOpenAd appOpenAd = null;
  private AppOpenAd.AppOpenAdLoadCallback loadCallback;

  private final AppClass myAppClass;
  private Activity currentActivity;
  /**
   * Wall-clock milliseconds at which the cached ad loaded; it stays 0 until the first load
   * succeeds.
   */
  private long loadTime = 0;


  /**
   * Both registrations drive the class: the activity callbacks set currentActivity, and the
   * process observer triggers the show on foreground.
   */
  public AppOpenManager(AppClass myApplication) {
    this.myAppClass = myApplication;
    this.myAppClass.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  private AdRequest getAdRequest() {
    return new AdRequest.Builder().build();
  }


  /**
   * Compares elapsed milliseconds against the hours converted to milliseconds. Example: numHours 4
   * gives a limit of 14,400,000; an ad loaded 3 hours ago gives a difference of 10,800,000, so the
   * result is true, while at 5 hours it is false.
   */
  private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
    long dateDifference = (new Date()).getTime() - this.loadTime;
    long numMilliSecondsPerHour = 3600000;
    return (dateDifference < (numMilliSecondsPerHour * numHours));
  }

  public boolean isAdAvailable() {
    // An ad older than four hours is treated as absent, so the next fetch replaces it.
    return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
  }

  public void fetchAd() {
    // Have unused ad, no need to fetch another.
    if (isAdAvailable()) {
      return;
    }

    // Needs a started activity, since currentActivity is null after its destroy. An unset key
    // yields "def".
    String admobOpenAppUnitId = Shared.getString(currentActivity.getApplicationContext(), "admob open app", "def");

    Log.d(LOG_TAG, "id = " + admobOpenAppUnitId);


    // A failed load only logs and leaves appOpenAd null, so the next foreground or dismissal tries
    // the fetch again.
    loadCallback =
            new AppOpenAd.AppOpenAdLoadCallback() {
              @Override
              public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
                Log.d(LOG_TAG, "onAdLoaded");
              }

              @Override
              public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(LOG_TAG, "onAdFailedToLoad " +  loadAdError);
              }
            };
    AdRequest request = getAdRequest();

    // Loads with the application context in portrait orientation; the result arrives
    // asynchronously in loadCallback.
    AppOpenAd.load(
            myAppClass, admobOpenAppUnitId, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,  loadCallback);




  }

  public void showAdIfAvailable() {
    // While an ad is already on screen, the else branch still calls fetchAd, which returns early
    // as long as that ad is cached and fresh.
    if (!isShowingAd && isAdAvailable()) {
      Log.d(LOG_TAG, "Will show ad.");

      FullScreenContentCallback fullScreenContentCallback =
              new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                  // Clearing before fetchAd matters: otherwise isAdAvailable would still report
                  // the used ad and no new one would load.
                  appOpenAd = null;
                  isShowingAd = false;
                  fetchAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                  // An ad that can't show is dropped, so the next foreground fetches a fresh one.
                  appOpenAd = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                  // Set only once the ad is actually on screen, not when show is called.
                  isShowingAd = true;
                }
              };
      appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
      appOpenAd.show(currentActivity);

      
    } else {
      Log.d(LOG_TAG, "Can not show ad.");
      fetchAd();
    }
  }


  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {
    // An earlier activity can be destroyed after the next one has started; that one stays.
    if (currentActivity == activity) currentActivity = null;
  }


  /**
   * Fires when the app as a whole moves to the foreground, not on each activity start.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    showAdIfAvailable();
    Log.d(LOG_TAG, "onStart");
  }
}
