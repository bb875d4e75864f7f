// Stand-in for the Start.io (StartApp) SDK's rewarded video listener: the real SDK can't run under Robolectric.
package com.startapp.sdk.adsbase.adlisteners;

public interface VideoListener {
    void onVideoCompleted();
}
