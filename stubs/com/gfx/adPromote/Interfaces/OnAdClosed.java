// Stand-in for the GFX AdPromote library's interstitial close listener: the real library can't run under Robolectric.
package com.gfx.adPromote.Interfaces;

public interface OnAdClosed {
    void onAdClosed();
}
