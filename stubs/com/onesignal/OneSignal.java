// Stand-in for the OneSignal push SDK: the real SDK registers with its servers, which can't happen
// under Robolectric. Each call only keeps its arguments in static fields; nothing is sent anywhere.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum LOG_LEVEL { NONE, VERBOSE }

    static LOG_LEVEL logCatLevel;
    static LOG_LEVEL visualLogLevel;
    static Context appContext;
    static String appId;
    static boolean promptedForPush;

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLogLevel) {
        OneSignal.logCatLevel = logCatLevel;
        OneSignal.visualLogLevel = visualLogLevel;
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
    }

    /**
     * Only sets a flag here; real OneSignal shows the notification permission prompt.
     */
    public static void promptForPushNotifications() {
        promptedForPush = true;
    }
}
