// Stand-in for the IronSource SDK's ISBannerSize: the real SDK can't run under Robolectric.
// Written from the project's callers; only the BANNER size is used.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(320, 50);

    final int width;
    final int height;

    private ISBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
