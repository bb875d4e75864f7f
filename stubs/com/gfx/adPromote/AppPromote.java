// Stand-in for the GFX AdPromote library's entry point: the real one downloads its ad list, which
// can't happen under Robolectric. It only keeps its arguments; the ad views' loads check the URL.
package com.gfx.adPromote;

import android.content.Context;

public class AppPromote {
    static Context context;
    static String jsonUrl;

    public static void initializeAppPromote(Context context, String jsonUrl) {
        AppPromote.context = context.getApplicationContext();
        AppPromote.jsonUrl = jsonUrl;
    }

    static boolean initialized() {
        return jsonUrl != null && !jsonUrl.isEmpty();
    }
}
