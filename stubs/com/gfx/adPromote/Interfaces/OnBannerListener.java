// Stand-in for the GFX AdPromote library's banner listener: the real library can't run under Robolectric.
package com.gfx.adPromote.Interfaces;

public interface OnBannerListener {
    void onBannerAdLoaded();

    void onBannerAdClicked();

    void onBannerAdFailedToLoad(String error);
}
