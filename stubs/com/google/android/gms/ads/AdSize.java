// Stand-in for the AdMob AdSize: only the BANNER size (320x50 dp) the app uses.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
