// Stand-in for the AppLovin SDK AppLovinAdDisplayListener: show events of the stub interstitial
// dialog.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
