// Stand-in for the Meta Audience Network AdSize: only BANNER_HEIGHT_50, the size the app uses.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
