// Stand-in for the AdMob LoadAdError: the error handed to onAdFailedToLoad when a stub load fails
// (null or empty ad unit id).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
