// Stand-in for the Google Mobile Ads (AdMob) AdError: the real SDK needs Play services and a
// network, so the stubs build this error themselves when a load or show fails.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ")";
    }
}
