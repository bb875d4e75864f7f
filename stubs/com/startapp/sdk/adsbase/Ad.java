// Stand-in for the Start.io (StartApp) SDK's ad base type: the real SDK can't run under Robolectric.
// Only passed to the listeners.
package com.startapp.sdk.adsbase;

public abstract class Ad {
    Ad() {
    }
}
