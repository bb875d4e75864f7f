// Stand-in for the AppLovin MAX MaxAd: the real SDK cannot run offline under Robolectric; the
// stubs hand out empty ad objects of this type.
package com.applovin.mediation;

public interface MaxAd {
}
