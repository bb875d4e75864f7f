// Stand-in for the GFX AdPromote library's interstitial listener: the real library can't run under Robolectric.
package com.gfx.adPromote.Interfaces;

public interface OnInterstitialAdListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdClosed();

    void onInterstitialAdClicked();

    void onInterstitialAdFailedToLoad(String error);
}
