// Stand-in for the Start.io (StartApp) SDK entry point: the real SDK needs its servers and can't
// run under Robolectric. init only keeps its arguments; ad loads check the app id kept here.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    static Context context;
    static String appId;
    static boolean returnAdsEnabled;

    /**
     * Only stores arguments; the real init starts the SDK.
     */
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        StartAppSDK.context = context.getApplicationContext();
        StartAppSDK.appId = appId;
        StartAppSDK.returnAdsEnabled = returnAdsEnabled;
    }
}
