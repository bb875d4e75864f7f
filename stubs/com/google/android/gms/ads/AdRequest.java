// Stand-in for the AdMob AdRequest: the real SDK cannot run offline under Robolectric; a request
// carries nothing here.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
