// Stand-in for the GFX AdPromote library's native ad listener: the real library can't run under Robolectric.
package com.gfx.adPromote.Interfaces;

public interface OnNativeListener {
    void onNativeAdLoaded();

    void onNativeAdClicked();

    void onNativeAdFailedToLoad(String error);
}
