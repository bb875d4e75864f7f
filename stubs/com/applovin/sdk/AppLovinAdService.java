// Stand-in for the AppLovin SDK ad service: the real SDK cannot run offline under Robolectric, so
// loadNextAd always delivers an empty ad on the main looper.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {
    AppLovinAdService() {
    }

    /**
     * adSize is ignored and the load never calls failedToReceiveAd, unlike the real service, which
     * requests an ad of that size over the network.
     */
    public void loadNextAd(AppLovinAdSize adSize, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.adReceived(new AppLovinAd() {});
        });
    }
}
