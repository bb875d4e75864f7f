// Stand-in for the AdMob NativeAd: the real SDK cannot run offline under Robolectric, so a loaded
// native ad carries plain fixed texts.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    /**
     * AdMob's NativeAd is abstract, but this one can be constructed.
     */
    public NativeAd() {
    }

    public String getHeadline() {
        return "Ad headline";
    }

    public String getBody() {
        return "Ad body";
    }

    public String getCallToAction() {
        return "Open";
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
