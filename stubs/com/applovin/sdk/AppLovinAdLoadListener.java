// Stand-in for the AppLovin SDK AppLovinAdLoadListener: result of a stub ad load.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
