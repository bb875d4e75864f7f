// Stand-in for the GFX AdPromote library's interstitial style constants: the real library can't
// run under Robolectric. Only the style the project uses.
package com.gfx.adPromote;

public class InterstitialStyle {
    public static final int Advance = 2;
}
