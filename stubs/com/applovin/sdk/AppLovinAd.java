// Stand-in for the AppLovin SDK AppLovinAd: the real SDK cannot run offline under Robolectric; the
// stubs hand out empty ad objects of this type.
package com.applovin.sdk;

public interface AppLovinAd {
}
