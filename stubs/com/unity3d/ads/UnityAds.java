// Stand-in for the Unity Ads SDK: the real SDK needs its servers and can't run under Robolectric.
// A load succeeds when initialize got a non-empty game id and the placement id is non-empty;
// every result is posted to the main looper. No network.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public enum UnityAdsLoadError { INITIALIZE_FAILED, INVALID_ARGUMENT }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED }

    static Context context;
    static String gameId;
    static boolean testMode;
    private static final Set<String> loaded = new HashSet<>();

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Only stores arguments; the real initialize starts the SDK.
     */
    public static void initialize(Context context, String gameId, boolean testMode) {
        UnityAds.context = context.getApplicationContext();
        UnityAds.gameId = gameId;
        UnityAds.testMode = testMode;
    }

    // True once initialize got a non-empty game id (the real SDK has this check too).
    public static boolean isInitialized() {
        return !empty(gameId);
    }

    /**
     * Outcome rests only on the two ids here; the real SDK fetches the ad online.
     */
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (empty(gameId)) {
            post(() -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "Unity Ads is not initialized with a game id"));
        } else if (empty(placementId)) {
            post(() -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "Placement id is empty"));
        } else {
            post(() -> {
                loaded.add(placementId);
                listener.onUnityAdsAdLoaded(placementId);
            });
        }
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (!loaded.remove(placementId)) {
            post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement " + placementId + " is not loaded"));
            return;
        }
        // Start and completion fire at once here; the real SDK waits for playback to end.
        post(() -> listener.onUnityAdsShowStart(placementId));
        post(() -> listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED));
    }
}
